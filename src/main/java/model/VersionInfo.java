package model;

/**
 * The latest version of the app, from the app config (ver): its version code, the message of the
 * update prompt, the APK's URL and whether the update is forced.
 */
public class VersionInfo {
    /**
     * code is an int and reads 0 when absent; force is false when absent.
     */
    public int code;
    public String msg;
    public String apk;
    public boolean force;
}

package util;

/**
 * The app id the Sigmob SDK keeps from an earlier start. SigmobAdapter starts the SDK anew when it
 * differs from the configured one, and clears it before such a start.
 */
public class AppIdStore {
    private static String storedAppId;

    /**
     * The kept app id; null when none is kept.
     */
    public static String getStoredAppId() {
        return storedAppId;
    }

    public static void clearStoredAppId() {
        // After this, getStoredAppId answers null, as when no id was ever kept.
        storedAppId = null;
    }
}

package com.mob.adsdk;

/**
 * The settings the app starts the ad SDK with.
 */
public class AdConfig {
    private String appId;
    /**
     * Sent with every reward video load.
     */
    private String userId;
    private String wxAppId;
    private boolean debug;
    /**
     * Both this flag and debug are copied into the init params of each adapter as it starts.
     */
    private boolean multiProcess;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The WeChat app id the ads may open mini programs with; none is set here.
     */
    public String getWxAppId() {
        return wxAppId;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isMultiProcess() {
        return multiProcess;
    }

    public void setMultiProcess(boolean multiProcess) {
        this.multiProcess = multiProcess;
    }
}

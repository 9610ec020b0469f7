package com.mob.adsdk;

import config.response.AppAdConfig;

/**
 * Holds the ad config fetched from the ad server; null until it has arrived.
 */
public class AdSdkManager {
    /**
     * Created when the class loads, so getInstance always returns this one object.
     */
    private static final AdSdkManager INSTANCE = new AdSdkManager();

    private AppAdConfig config;

    public static AdSdkManager getInstance() {
        return INSTANCE;
    }

    public AppAdConfig getConfig() {
        return config;
    }

    public void setConfig(AppAdConfig config) {
        this.config = config;
    }
}

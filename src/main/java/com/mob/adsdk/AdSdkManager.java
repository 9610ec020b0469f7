package com.mob.adsdk;

import config.response.AdConfig2;

/**
 * Holds the ad config fetched from the ad server; null until it has arrived.
 */
public class AdSdkManager {
    private static final AdSdkManager INSTANCE = new AdSdkManager();

    private AdConfig2 config;

    public static AdSdkManager getInstance() {
        return INSTANCE;
    }

    public AdConfig2 getConfig() {
        return config;
    }

    public void setConfig(AdConfig2 config) {
        this.config = config;
    }
}

/*
 * Stand-in for the Sigmob ad SDK (com.sigmob.windad), an ad service that can't be had here: a
 * splash ad's request.
 */
package com.sigmob.windad.Splash;

import java.util.Map;

public class WindSplashAdRequest {
    final String placementId;
    boolean disableAutoHideAd;

    public WindSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }

    /**
     * Whether the ad stays in its container after it closes (the app then removes it).
     */
    public void setDisableAutoHideAd(boolean disableAutoHideAd) {
        this.disableAutoHideAd = disableAutoHideAd;
    }

    /**
     * How many seconds a load may take; with no network work a load answers at once.
     */
    public void setFetchDelay(int seconds) {
    }
}

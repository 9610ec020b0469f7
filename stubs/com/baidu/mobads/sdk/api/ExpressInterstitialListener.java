/*
 * Stand-in for com.baidu.mobads.sdk.api.ExpressInterstitialListener (Baidu's ad SDK, an ad service
 * that can't be had here): what an ExpressInterstitialAd reports.
 */
package com.baidu.mobads.sdk.api;

public interface ExpressInterstitialListener {

    void onADLoaded();

    void onAdFailed(int code, String reason);

    void onNoAd(int code, String reason);

    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();

    void onADExposed();

    void onADExposureFailed();

    void onAdClick();

    void onAdClose();

    void onLpClosed();
}

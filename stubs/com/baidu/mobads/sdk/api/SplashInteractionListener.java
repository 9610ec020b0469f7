/*
 * Stand-in for com.baidu.mobads.sdk.api.SplashInteractionListener (Baidu's ad SDK, an ad service
 * that can't be had here): what a splash ad reports.
 */
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {

    void onADLoaded();

    void onAdFailed(String reason);

    void onAdPresent();

    void onAdClick();

    void onAdDismissed();

    void onLpClosed();

    void onAdCacheSuccess();

    void onAdCacheFailed();
}

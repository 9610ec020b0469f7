/*
 * Forwards the network's splash events to the SplashCallback: close becomes onAdDismiss, and
 * display errors become -90000 with a fixed message.
 */
package com.mob.adsdk.adapter;

import com.iBookStar.YmSplashAd;

public class YmSplashInteraction implements YmSplashAd.SplashAdInteractionListener {
    private final YmSplashLoadListener loadListener;

    public YmSplashInteraction(YmSplashLoadListener ymSplashLoadListener) {
        loadListener = ymSplashLoadListener;
    }

    @Override
    public void onAdClick() {
        loadListener.listener.onAdClick();
    }

    @Override
    public void onAdClose() {
        loadListener.listener.onAdDismiss();
    }

    @Override
    public void onAdError() {
        loadListener.listener.onError(-90000,"广告展示出错");
    }

    @Override
    public void onAdShow() {
        loadListener.listener.onAdShow();
    }

    /**
     * A skip sends nothing here; the caller learns that the splash ended only if onAdClose is
     * called.
     */
    @Override
    public void onAdSkip() {

    }
}

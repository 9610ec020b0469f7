/*
 * Forwards the network's interstitial interaction events to the InterstitialCallback held by its
 * load listener.
 */
package com.mob.adsdk.adapter;

import com.iBookStar.YmInterstitialAd;

public class YmInterstitialInteraction implements YmInterstitialAd.InterstitialAdInteractionListener {
    private final YmInterstitialLoadListener loadListener;

    public YmInterstitialInteraction(YmInterstitialLoadListener ymInterstitialLoadListener) {
        loadListener = ymInterstitialLoadListener;
    }

    @Override
    public void onAdClick() {
        loadListener.listener.onAdClick();
    }

    @Override
    public void onAdClose() {
        loadListener.listener.onAdClose();
    }

    @Override
    public void onAdError() {
        // The network's error event has no arguments, so the code -90003 and the message are fixed
        // here.
        loadListener.listener.onError(-90003, "广告展示出错");
    }

    @Override
    public void onAdShow() {
        loadListener.listener.onAdShow();
    }
}

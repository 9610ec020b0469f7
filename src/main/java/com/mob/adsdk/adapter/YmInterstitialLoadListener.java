/*
 * Receives the network's interstitial load result. Errors pass straight to the
 * InterstitialCallback. A loaded ad gets a YmInterstitialInteraction and is shown at once in the
 * Activity captured at load time.
 */
package com.mob.adsdk.adapter;

import android.app.Activity;

import com.iBookStar.YmInterstitialAd;
import com.iBookStar.YmLoadManager;

public class YmInterstitialLoadListener implements YmLoadManager.InterstitialAdListener {
    public final AdAdapter.InterstitialCallback listener;
    public final Activity activity;

    public YmInterstitialLoadListener(YmAdapter adapter, AdAdapter.InterstitialCallback interstitialCallback, Activity activity) {
        listener = interstitialCallback;
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        listener.onError(code, message);
    }

    @Override
    public void onInterstitialAdLoad(YmInterstitialAd ymInterstitialAd) {
        // The listener is attached before the ad is shown, so show, click and close events from
        // this display reach the callback.
        ymInterstitialAd.setInterstitialAdInteractionListener(new YmInterstitialInteraction(this));
        ymInterstitialAd.showInterstitialAd(activity);
    }
}

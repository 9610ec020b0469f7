/*
 * Stand-in for com.meishu.sdk.core.ad.interstitial.InterstitialAdLoader (Meishu ad SDK, which
 * can't be had here): loads a plain interstitial (see PlainAdLoader).
 */
package com.meishu.sdk.core.ad.interstitial;

import android.app.Activity;

import com.meishu.sdk.core.loader.PlainAdLoader;

public class InterstitialAdLoader extends PlainAdLoader {
    private final InterstitialAdListener listener;

    public InterstitialAdLoader(Activity activity, String posId, InterstitialAdListener listener) {
        super(activity, posId, listener);
        this.listener = listener;
    }

    @Override
    protected Object newAd() {
        return new InterstitialAd(activity, listener);
    }
}

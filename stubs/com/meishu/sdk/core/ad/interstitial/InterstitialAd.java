/*
 * Stand-in for com.meishu.sdk.core.ad.interstitial.InterstitialAd (Meishu ad SDK, which can't be
 * had here): a plain ad shown over the activity.
 */
package com.meishu.sdk.core.ad.interstitial;

import android.app.Activity;

import com.meishu.sdk.core.loader.PlainAd;

public class InterstitialAd extends PlainAd {
    InterstitialAd(Activity activity, InterstitialAdListener listener) {
        super(activity, listener);
    }

    public void showAd() {
        show(null);
    }
}

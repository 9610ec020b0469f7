/*
 * Stand-in for com.baidu.mobads.sdk.api.SplashAd (Baidu's ad SDK, an ad service that can't be had
 * here): a plain splash ad, with no network work. A place id answers a loaded ad, which shows at
 * once in the container; an empty one answers onAdFailed.
 */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

public class SplashAd {
    private final Activity activity;
    private final String adPlaceId;
    private final SplashInteractionListener listener;

    public SplashAd(Activity activity, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.activity = activity;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void loadAndShow(final ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adPlaceId)) {
                listener.onAdFailed("no ad place id");
                return;
            }
            listener.onADLoaded();
            container.addView(new PlainAdView(activity, "Baidu splash " + adPlaceId, v -> listener.onAdClick(), listener::onAdDismissed),
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onAdPresent();
        });
    }
}

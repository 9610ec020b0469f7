/*
 * Stand-in for com.baidu.mobads.sdk.api.ExpressInterstitialAd (Baidu's ad SDK, an ad service that
 * can't be had here): a plain interstitial, with no network work. A place id answers a loaded ad,
 * shown in a dialog over the activity; an empty one answers onAdFailed.
 */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class ExpressInterstitialAd {
    /**
     * The error code of a load without a place id.
     */
    public static final int ERROR_NO_PLACE_ID = 1;

    private final String adPlaceId;
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void setLoadListener(ExpressInterstitialListener loadListener) {
        listener = loadListener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adPlaceId)) {
                listener.onAdFailed(ERROR_NO_PLACE_ID, "no ad place id");
                return;
            }
            listener.onADLoaded();
        });
    }

    public void show(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(new PlainAdView(activity, "Baidu interstitial " + adPlaceId, v -> listener.onAdClick(), () -> {
            dialog.dismiss();
            listener.onAdClose();
        }));
        dialog.setCancelable(false);
        dialog.show();
        listener.onADExposed();
    }
}

/*
 * Stand-in for com.iBookStar.YmInterstitialAd (the Ym SDK's interstitial, an ad service that
 * can't be had here): shown, a plain view over the screen that reports a click on it and a close
 * on its close control.
 */
package com.iBookStar;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;

import standin.PlainAdView;

public class YmInterstitialAd {
    private final String posId;
    private InterstitialAdInteractionListener listener;

    public interface InterstitialAdInteractionListener {
        void onAdClick();

        void onAdClose();

        void onAdError();

        void onAdShow();
    }

    YmInterstitialAd(String posId) {
        this.posId = posId;
    }

    public void setInterstitialAdInteractionListener(InterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setContentView(PlainAdView.create(activity, Color.rgb(106, 27, 154), "Ym interstitial " + posId, v -> listener.onAdClick(), v -> {
            dialog.dismiss();
            listener.onAdClose();
        }));
        dialog.show();
        listener.onAdShow();
    }
}

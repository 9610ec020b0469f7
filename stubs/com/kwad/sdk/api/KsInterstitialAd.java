/*
 * Stand-in for com.kwad.sdk.api.KsInterstitialAd of the KS ad SDK (an ad service that can't be had
 * here): a loaded interstitial, shown as a plain full-screen view; its close control dismisses it.
 */
package com.kwad.sdk.api;

import android.app.Activity;
import android.app.Dialog;

public class KsInterstitialAd {
    private final KsScene scene;
    private AdInteractionListener listener;

    KsInterstitialAd(KsScene scene) {
        this.scene = scene;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdClosed();

        void onAdShow();

        void onPageDismiss();

        void onSkippedAd();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayStart();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(new PlainAdView(activity, "KS interstitial " + scene.posId, "Close",
                () -> listener.onAdShow(), () -> listener.onAdClicked(), () -> {
                    listener.onAdClosed();
                    dialog.dismiss();
                }, null));
        dialog.setOnDismissListener(d -> listener.onPageDismiss());
        dialog.show();
    }
}

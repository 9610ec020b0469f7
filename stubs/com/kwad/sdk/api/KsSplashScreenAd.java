/*
 * Stand-in for com.kwad.sdk.api.KsSplashScreenAd of the KS ad SDK (an ad service that can't be had
 * here): a loaded splash ad, a plain view with a skip control that ends after PLAY_SECONDS.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.model.AdExposureFailedReason;

public class KsSplashScreenAd {
    private final KsScene scene;

    KsSplashScreenAd(KsScene scene) {
        this.scene = scene;
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowEnd();

        void onAdShowError(int code, String msg);

        void onAdShowStart();

        void onDownloadTipsDialogCancel();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogShow();

        void onSkippedAd();
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        return new PlainAdView(context, "KS splash " + scene.posId, "Skip", listener::onAdShowStart,
                listener::onAdClicked, listener::onSkippedAd, listener::onAdShowEnd);
    }

    /**
     * The price the network bid; the stand-in asks no server for one.
     */
    public int getECPM() {
        return 0;
    }

    /**
     * The price this ad won at, for the network's server; the stand-in reports nothing.
     */
    public void setBidEcpm(int ecpm) {
    }

    /**
     * Why this ad was not shown, for the network's server; the stand-in reports nothing.
     */
    public void reportAdExposureFailed(int reason, AdExposureFailedReason detail) {
    }
}

/*
 * Stand-in for com.kwad.sdk.api.KsRewardVideoAd of the KS ad SDK (an ad service that can't be had
 * here): a loaded reward video, shown as a plain full-screen view that plays for PLAY_SECONDS and
 * then reports the reward and the video's end; its close control dismisses it.
 */
package com.kwad.sdk.api;

import android.app.Activity;
import android.app.Dialog;

import com.kwad.sdk.api.model.AdExposureFailedReason;

public class KsRewardVideoAd {
    private final KsScene scene;
    private RewardAdInteractionListener listener;

    KsRewardVideoAd(KsScene scene) {
        this.scene = scene;
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onExtraRewardVerify(int type);

        void onPageDismiss();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onRewardVerify();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayStart();

        void onVideoSkipToEnd(long playDuration);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(new PlainAdView(activity, "KS reward video " + scene.posId, "Close",
                () -> listener.onVideoPlayStart(), () -> listener.onAdClicked(), dialog::dismiss, () -> {
                    listener.onRewardVerify();
                    listener.onVideoPlayEnd();
                }));
        dialog.setOnDismissListener(d -> listener.onPageDismiss());
        dialog.show();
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

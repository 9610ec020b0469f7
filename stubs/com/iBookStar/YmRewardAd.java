/*
 * Stand-in for com.iBookStar.YmRewardAd (the Ym SDK's reward video, an ad service that can't be
 * had here): shown once, a plain full-screen view that "plays" for PLAY_SECONDS, then reports
 * its completion and reward; it reports a click on it and a close on its close control.
 */
package com.iBookStar;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import standin.PlainAdView;

public class YmRewardAd {
    /**
     * How long the plain video plays.
     */
    public static final int PLAY_SECONDS = 15;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final Runnable played = this::played;
    private RewardAdInteractionListener listener;
    private boolean shown;

    public interface RewardAdInteractionListener {
        void onAdClick();

        void onAdClose();

        void onAdComplete();

        void onAdError();

        void onAdShow();

        void onAdSkipped();

        void onRewardVerify();
    }

    YmRewardAd(String posId) {
        this.posId = posId;
    }

    /**
     * Whether the ad can still be shown.
     */
    public boolean isAdEnable() {
        return !shown;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardAd(Activity activity) {
        shown = true;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setCancelable(false);
        dialog.setContentView(PlainAdView.create(activity, Color.rgb(106, 27, 154), "Ym video " + posId, v -> listener.onAdClick(), v -> {
            handler.removeCallbacks(played);
            dialog.dismiss();
            listener.onAdClose();
        }));
        dialog.show();
        listener.onAdShow();
        handler.postDelayed(played, PLAY_SECONDS * 1000L);
    }

    private void played() {
        listener.onAdComplete();
        listener.onRewardVerify();
    }
}

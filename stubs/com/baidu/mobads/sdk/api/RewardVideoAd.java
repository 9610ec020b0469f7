/*
 * Stand-in for com.baidu.mobads.sdk.api.RewardVideoAd (Baidu's ad SDK, an ad service that can't be
 * had here): a plain reward video, with no network work. A place id answers a loaded ad; an empty
 * one answers onAdFailed. Shown, it "plays" for PLAY_MILLIS and then reports its completion and
 * the reward; its close control ends it.
 */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

public class RewardVideoAd {
    /**
     * How long the plain video plays.
     */
    public static final long PLAY_MILLIS = 3000;

    private final Activity activity;
    private final String adPlaceId;
    private final RewardVideoAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface RewardVideoAdListener {

        void onAdLoaded();

        void onAdFailed(String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onAdShow();

        void onAdClick();

        void playCompletion();

        void onRewardVerify(boolean rewarded);

        void onAdSkip(float playedFraction);

        void onAdClose(float playedFraction);
    }

    public RewardVideoAd(Activity activity, String adPlaceId, RewardVideoAdListener listener) {
        this.activity = activity;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void load() {
        handler.post(() -> {
            if (TextUtils.isEmpty(adPlaceId)) {
                listener.onAdFailed("no ad place id");
                return;
            }
            listener.onAdLoaded();
            // the plain video has nothing to download
            listener.onVideoDownloadSuccess();
        });
    }

    public void show() {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final long start = SystemClock.uptimeMillis();
        final Runnable played = () -> {
            listener.playCompletion();
            listener.onRewardVerify(true);
        };
        dialog.setContentView(new PlainAdView(activity, "Baidu reward video " + adPlaceId, v -> listener.onAdClick(), () -> {
            handler.removeCallbacks(played);
            dialog.dismiss();
            listener.onAdClose(Math.min(1f, (SystemClock.uptimeMillis() - start) / (float) PLAY_MILLIS));
        }));
        dialog.setCancelable(false);
        dialog.show();
        listener.onAdShow();
        handler.postDelayed(played, PLAY_MILLIS);
    }
}

/*
 * Stand-in for com.mob68.ad.RewardVideoAd (the mob68 ad SDK's reward video, an ad service that
 * can't be had here; no network work): created for a position id it loads a plain ad, for an
 * empty id it reports the load's failure. Shown, the ad is a plain full-screen view that "plays"
 * for PLAY_SECONDS, then reports its completion and reward; it reports a click on it and a close
 * on its close control.
 */
package com.mob68.ad;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import standin.PlainAdView;

import com.mob68.ad.listener.IRewardVideoAdListener;

import java.util.HashMap;

public class RewardVideoAd {
    /**
     * How long the plain video plays.
     */
    public static final int PLAY_SECONDS = 15;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String posId;
    private final IRewardVideoAdListener listener;
    private final Runnable played = this::played;
    private long started;

    public RewardVideoAd(Activity activity, String appId, String posId, String appKey, IRewardVideoAdListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
        handler.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onAdFailed("no pos id");
            } else {
                listener.onAdSuccess();
            }
        });
    }

    public void showAd() {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setCancelable(false);
        dialog.setContentView(PlainAdView.create(activity, Color.rgb(191, 54, 12), "mob68 video " + posId,
                v -> listener.onAdClick(playedMillis()), v -> {
                    handler.removeCallbacks(played);
                    dialog.dismiss();
                    listener.onVideoPlayClose(playedMillis());
                }));
        dialog.show();
        started = SystemClock.uptimeMillis();
        listener.onVideoPlayStart();
        handler.postDelayed(played, PLAY_SECONDS * 1000L);
    }

    /**
     * How long the video has played, in ms.
     */
    private long playedMillis() {
        return Math.min(SystemClock.uptimeMillis() - started, PLAY_SECONDS * 1000L);
    }

    private void played() {
        listener.onVideoPlayComplete();
        listener.onReward(new HashMap<String, Object>());
    }
}

/*
 * Stand-in for com.iBookStar.YmLoadManager (the Ym SDK, an ad service that can't be had here; no
 * network work): a load for a scene with a position id answers a plain ad, an empty id the load's
 * error.
 */
package com.iBookStar;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class YmLoadManager {
    /**
     * The error code of a load without a position id.
     */
    private static final int ERROR_NO_POS_ID = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(YmSplashAd ad);
    }

    public interface RewardAdListener {
        void onError(int code, String message);

        void onRewardAdLoad(YmRewardAd ad);
    }

    public interface InterstitialAdListener {
        void onError(int code, String message);

        void onInterstitialAdLoad(YmInterstitialAd ad);
    }

    public void loadSplashAd(Activity activity, YmScene scene, SplashAdListener listener) {
        handler.post(() -> {
            if (TextUtils.isEmpty(scene.posId)) {
                listener.onError(ERROR_NO_POS_ID, "no pos id");
            } else {
                listener.onSplashAdLoad(new YmSplashAd(activity, scene.posId));
            }
        });
    }

    public void loadRewardAd(YmScene scene, RewardAdListener listener) {
        handler.post(() -> {
            if (TextUtils.isEmpty(scene.posId)) {
                listener.onError(ERROR_NO_POS_ID, "no pos id");
            } else {
                listener.onRewardAdLoad(new YmRewardAd(scene.posId));
            }
        });
    }

    public void loadInterstitialAd(Activity activity, YmScene scene, InterstitialAdListener listener) {
        handler.post(() -> {
            if (TextUtils.isEmpty(scene.posId)) {
                listener.onError(ERROR_NO_POS_ID, "no pos id");
            } else {
                listener.onInterstitialAdLoad(new YmInterstitialAd(scene.posId));
            }
        });
    }
}

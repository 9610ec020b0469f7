/*
 * Stand-in for com.iBookStar.YmLoadManager (the Ym SDK, an ad service that can't be had here; no
 * network work): a load for a scene with a position id answers a plain ad, an empty id the load's
 * error.
 */
package com.iBookStar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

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

    /**
     * A plain ad: text (android.R.id.text1) that reports a click, with a close control
     * (android.R.id.closeButton) at its top right.
     */
    static View plainView(Context context, String text, View.OnClickListener onClick, View.OnClickListener onClose) {
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(Color.rgb(106, 27, 154));
        TextView body = new TextView(context);
        body.setId(android.R.id.text1);
        body.setText(text);
        body.setTextColor(Color.WHITE);
        body.setGravity(Gravity.CENTER);
        body.setOnClickListener(onClick);
        view.addView(body, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(context);
        close.setId(android.R.id.closeButton);
        close.setText("\u00d7");
        close.setTextSize(24);
        close.setTextColor(Color.WHITE);
        close.setPadding(24, 8, 24, 8);
        close.setOnClickListener(onClose);
        view.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return view;
    }
}

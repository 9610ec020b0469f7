/*
 * Stand-in for com.iBookStar.YmSplashAd (the Ym SDK's splash, an ad service that can't be had
 * here): shown, a plain view in the container that reports a click on it and a close on its
 * close control.
 */
package com.iBookStar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import standin.PlainAdView;

public class YmSplashAd {
    private final Activity activity;
    private final String posId;
    private SplashAdInteractionListener listener;

    public interface SplashAdInteractionListener {
        void onAdClick();

        void onAdClose();

        void onAdError();

        void onAdShow();

        void onAdSkip();
    }

    YmSplashAd(Activity activity, String posId) {
        this.activity = activity;
        this.posId = posId;
    }

    public void setSplashAdInteractionListener(SplashAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showSplashAd(ViewGroup container) {
        View view = PlainAdView.create(activity, Color.rgb(106, 27, 154), "Ym splash " + posId, v -> listener.onAdClick(), v -> {
            container.removeView((View) v.getParent());
            listener.onAdClose();
        });
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow();
    }
}

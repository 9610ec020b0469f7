/*
 * Stand-in for com.bytedance.sdk.openadsdk.TTSplashAd (the TT ad network's SDK, an ad service that
 * can't be had here): a plain splash view. Shown, it counts down and then reports its time over;
 * a click on it reports a click, its close control a skip.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTSplashAd {
    private final View view;
    private AdInteractionListener listener;
    private boolean countdown = true;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    TTSplashAd(Context context, AdSlot slot) {
        view = TTAdNative.plainView(context, slot,
                () -> listener.onAdShow(getSplashView(), 0),
                v -> listener.onAdClicked(v, 0),
                () -> {
                    if (countdown) {
                        listener.onAdTimeOver();
                    }
                },
                v -> listener.onAdSkip());
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        return view;
    }

    /**
     * The app skips with its own control: no time over.
     */
    public void setNotAllowSdkCountdown() {
        countdown = false;
    }
}

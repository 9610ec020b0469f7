/*
 * Stand-in for com.bytedance.sdk.openadsdk.TTFullScreenVideoAd (the TT ad network's SDK, an ad
 * service that can't be had here): a plain full-screen video, shown in a dialog. Played through, it
 * reports its completion; a click on it reports a click; its close control or back closes it.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;

public class TTFullScreenVideoAd {
    private final AdSlot slot;
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    TTFullScreenVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(TTAdNative.plainView(activity, slot,
                () -> listener.onAdShow(),
                v -> listener.onAdVideoBarClick(),
                () -> listener.onVideoComplete(),
                v -> dialog.dismiss()));
        dialog.setOnDismissListener(d -> listener.onAdClose());
        dialog.show();
    }

    /**
     * The scene and its name only count for the network's statistics, which the stand-in keeps none of.
     */
    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        showFullScreenVideoAd(activity);
    }
}

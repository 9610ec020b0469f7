/*
 * Stand-in for com.bytedance.sdk.openadsdk.TTRewardVideoAd (the TT ad network's SDK, an ad service
 * that can't be had here): a plain reward video, shown full screen in a dialog. Played through, it
 * reports its completion and the reward; a click on it reports a click; its close control or back
 * closes it.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

public class TTRewardVideoAd {
    private final AdSlot slot;
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onSkippedVideo();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean rewardValid, int rewardType, Bundle extra);
    }

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(TTAdNative.plainView(activity, slot,
                () -> listener.onAdShow(),
                v -> listener.onAdVideoBarClick(),
                () -> {
                    listener.onVideoComplete();
                    listener.onRewardVerify(true, 0, "", 0, "");
                },
                v -> dialog.dismiss()));
        dialog.setOnDismissListener(d -> listener.onAdClose());
        dialog.show();
    }
}

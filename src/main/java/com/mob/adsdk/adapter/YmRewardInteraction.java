/*
 * Maps the network's reward ad events onto the RewardCallback of its load listener. Reward
 * verification calls onReward with null, and display errors use code -90002.
 */
package com.mob.adsdk.adapter;

import com.iBookStar.YmRewardAd;

import util.ErrorMessages;

public class YmRewardInteraction implements YmRewardAd.RewardAdInteractionListener {
    private final YmRewardLoadListener loadListener;

    public YmRewardInteraction(YmRewardLoadListener ymRewardLoadListener) {
        loadListener = ymRewardLoadListener;
    }

    @Override
    public void onAdClick() {
        loadListener.listener.onAdClick();
    }

    @Override
    public void onAdClose() {
        loadListener.listener.onAdClose();
    }

    @Override
    public void onAdComplete() {
        loadListener.listener.onVideoComplete();
    }

    @Override
    public void onAdError() {
        loadListener.listener.onError(-90002, ErrorMessages.get(""));
    }

    @Override
    public void onAdShow() {
        loadListener.listener.onAdShow();
    }

    @Override
    public void onAdSkipped() {
        // A skip is reported as onAdClose, the same as a normal close, so callers cannot tell the
        // two apart from this callback alone.
        loadListener.listener.onAdClose();
    }

    @Override
    public void onRewardVerify() {
        loadListener.listener.onReward(null);
    }
}

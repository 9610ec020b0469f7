/*
 * Forwards a reward video's show, click, completion, close and error events to the loader's reward
 * callback. A reward is reported only when onRewardVerify says it is verified, with null passed
 * for the details; amount, name and error fields are not passed on.
 */
package com.mob.adsdk.adapter;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import util.ErrorMessages;

public class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
	
	public final RewardVideoAdLoader loader;
	
	public RewardInteractionListener(RewardVideoAdLoader loader) {
		this.loader = loader;
	}

	@Override
	public void onAdShow() {
		loader.callback.onAdShow();
	}

	@Override
	public void onAdVideoBarClick() {
		loader.callback.onAdClick();
	}

	@Override
	public void onRewardArrived(boolean rewardValid, int rewordType, Bundle extra) {
	}

	@Override
	public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
		if(rewardVerify) {
			loader.callback.onReward(null);
		}
	}

	@Override
	public void onSkippedVideo() {
	}

	@Override
	public void onVideoComplete() {
		loader.callback.onVideoComplete();
	}

	@Override
	public void onVideoError() {
		// A playback error becomes error -30001, since this callback carries no code of its own.
		loader.callback.onError(-30001, ErrorMessages.get(""));
	}

	@Override
	public void onAdClose() {
		loader.callback.onAdClose();
	}

}

/*
 * Wraps one loaded reward AdDetail for the host. Its price is the vendor's floor, and ECPM is
 * reported as -1. Win and loss notifications are ignored. show launches an activity chosen by the
 * creative type and passes it the host's reward callback.
 */
package com.mob.adsdk.adapter;

import android.app.Activity;
import android.text.TextUtils;

import ad.info.AdDetail;
import com.mob.adsdk.activity.RewardVideoActivity;
import com.mob.adsdk.activity.TaskRewardFormActivity;
import com.mob.adsdk.activity.TaskRewardImageActivity;
import com.mob.adsdk.activity.TaskRewardVideoActivity;

public class AdSdkRewardVideoAd implements AdAdapter.RewardAdWrapper {

	public final RewardVideoLoadCallback loadCallback;
	public final AdDetail adDetail;

	public AdSdkRewardVideoAd(RewardVideoLoadCallback rewardVideoLoadCallback, AdDetail adDetail) {
		this.loadCallback = rewardVideoLoadCallback;
		this.adDetail = adDetail;
	}

	@Override
	public int getPrice() {
		// This is the configured floor from the vendor entry, not a bid price returned by the
		// request.
		return loadCallback.vendor.getFloor();
	}

	@Override
	public int getECPM() {
		return -1;
	}

	@Override
	public void sendLossNotification(int winnerPrice, int reason, String winner) {

	}

	@Override
	public void sendWinNotification(int price) {

	}

	@Override
	public void show(Activity activity) {
		// Type 20 opens RewardVideoActivity. Type 22 opens the task video activity when a video
		// URL is present and the task image activity otherwise. Any other type falls through to
		// the form activity.
		int crtType = adDetail.getCrtType();
		if (crtType == 20) {
			RewardVideoActivity.startActivity(activity, adDetail, loadCallback.callback);
		} else if (crtType == 22) {
			if (!TextUtils.isEmpty(adDetail.getVideoUrl())) {
				TaskRewardVideoActivity.startActivity(activity, adDetail, loadCallback.callback);
			} else {
				TaskRewardImageActivity.startActivity(activity, adDetail, loadCallback.callback);
			}
		}else {
			TaskRewardFormActivity.startActivity(activity, adDetail, loadCallback.callback);
		}
	}
}

/*
 * Checks a reward request result and hands the host an AdSdkRewardVideoAd. An ad is accepted only
 * when it has a video URL or a landing page URL. On success, onRewardAdLoad and then onVideoCached
 * fire in that order.
 */
package com.mob.adsdk.adapter;

import android.text.TextUtils;

import ad.info.AdDetail;
import app.ads.AdLoadCallback;
import config.response.AppAdConfig;
import util.ErrorMessages;

public class RewardVideoLoadCallback implements AdLoadCallback {

	public final AdAdapter.RewardCallback callback;
	public final AppAdConfig.VendorInfo vendor;

	public RewardVideoLoadCallback(AdSdkAdapter adSdkAdapter, AdAdapter.RewardCallback rewardCallback, AppAdConfig.VendorInfo vendorInfo) {
		this.callback = rewardCallback;
		this.vendor = vendorInfo;
	}

	@Override
	public void onLoaded(AdDetail ad) {
		// Rejects a null ad, or an ad where both URLs are empty, with -60000.
		if (ad == null || (TextUtils.isEmpty(ad.getVideoUrl()) && TextUtils.isEmpty(ad.getLandingPageUrl()))) {
			callback.onError(-60000, ErrorMessages.getMessage(""));
			return;
		}
		if (callback != null) {
			callback.onRewardAdLoad(new AdSdkRewardVideoAd(this, ad));
		}
		// onVideoCached fires in the same call, straight after onRewardAdLoad, without waiting for
		// any separate download.
		if (callback != null) {
			callback.onVideoCached();
		}
	}

	@Override
	public void onError(int errorCode, String message) {
		callback.onError(errorCode, message);
	}
}

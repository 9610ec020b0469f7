/*
 * Receives a reward video from TtAdAdapter.loadRewardAd, attaches a RewardInteractionListener and
 * hands a RewardVideoAdWrapper to the reward callback, then reports caching. The boolean[] closed
 * array is shared with the adapter's caller; once its slot is true, load and cache results are
 * silently dropped.
 */
package com.mob.adsdk.adapter;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import config.response.AppAdConfig.VendorInfo;
import util.ActivityChecker;

public class RewardVideoAdLoader implements TTAdNative.RewardVideoAdListener {
	
	public final AdAdapter.RewardCallback callback;
	public final boolean[] closed;
	public final Activity activity;
	public final VendorInfo vendorInfo;

	public RewardVideoAdLoader(TtAdAdapter adapter, AdAdapter.RewardCallback rewardCallback, boolean[] closed, Activity activity, VendorInfo vendorInfo) {
		this.callback = rewardCallback;
		this.closed = closed;
		this.activity = activity;
		this.vendorInfo = vendorInfo;
	}

	@Override
	public void onError(int code, String msg) {
		callback.onError(code, msg);
	}

	@Override
	public void onRewardVideoCached() {
	}

	@Override
	public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
		if(closed[0]) {
			return;
		}
		// A failing activity check also drops the ad, with no callback at all.
		if(!ActivityChecker.isValid(activity)) {
			return;
		}
		ad.setRewardAdInteractionListener(new RewardInteractionListener(this));
		callback.onRewardAdLoad(new RewardVideoAdWrapper(this, ad));
	}

	@Override
	public void onRewardVideoCached(TTRewardVideoAd ad) {
		if(closed[0]) {
			return;
		}
		callback.onVideoCached();
	}

}

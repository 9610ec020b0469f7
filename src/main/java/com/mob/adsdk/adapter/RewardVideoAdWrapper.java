/*
 * Exposes a loaded reward video to the bidding layer: it reports the VendorInfo floor as its price
 * and -1 as eCPM, ignores win and loss notices, and shows the ad by posting a RewardShowRunnable
 * to the activity's UI thread.
 */
package com.mob.adsdk.adapter;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardVideoAdWrapper implements AdAdapter.RewardAdWrapper {
	
	public final RewardVideoAdLoader loader;
	public final TTRewardVideoAd ad;

	public RewardVideoAdWrapper(RewardVideoAdLoader loader, TTRewardVideoAd ad) {
		this.loader = loader;
		this.ad = ad;
	}

	@Override
	public void sendLossNotification(int winPrice, int reason, String adnId) {
	}

	@Override
	public void sendWinNotification(int thisPrice) {
	}

	@Override
	public int getPrice() {
		return loader.vendorInfo.getFloor();
	}

	@Override
	public int getECPM() {
		return -1;
	}

	@Override
	public void show(Activity activity) {
		activity.runOnUiThread(new RewardShowRunnable(this, activity));
	}

}

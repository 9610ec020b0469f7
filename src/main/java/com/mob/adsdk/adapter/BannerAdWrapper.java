/*
 * The handle the host keeps for a loaded banner. destroy empties the container that
 * BannerLoadCallback filled, but only while ActivityChecker still reports the activity as valid.
 */
package com.mob.adsdk.adapter;

import com.mob.adsdk.AdSdk;

import util.ActivityChecker;

public class BannerAdWrapper implements AdSdk.BannerAd {
	public final BannerLoadCallback loadCallback;

	public BannerAdWrapper(BannerLoadCallback bannerLoadCallback) {
		this.loadCallback = bannerLoadCallback;
	}

	@Override
	public void setRefreshInterval(int seconds) {

	}

	@Override
	public void destroy() {
		if (ActivityChecker.isValid(loadCallback.activity)) {
			loadCallback.group.removeAllViews();
		}
	}
}

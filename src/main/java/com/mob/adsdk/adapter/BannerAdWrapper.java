package com.mob.adsdk.adapter;

import com.mob.adsdk.AdSdk;

import util.ActivityChecker;

public class BannerAdWrapper implements AdSdk.BannerAd {
	public final BannerLoadCallback outer;

	public BannerAdWrapper(BannerLoadCallback bannerLoadCallback) {
		this.outer = bannerLoadCallback;
	}

	@Override
	public void setRefreshInterval(int seconds) {

	}

	@Override
	public void destroy() {
		if (ActivityChecker.isValid(outer.activity)) {
			outer.group.removeAllViews();
		}
	}
}

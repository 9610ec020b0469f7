package com.mob.adsdk.adapter;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.mob.adsdk.AdSdk;

import util.ActivityChecker;

public class BannerAdWrapper implements AdSdk.BannerAd {
	
	public final BannerAdLoader loader;
	public final TTNativeExpressAd ad;

	public BannerAdWrapper(BannerAdLoader loader, TTNativeExpressAd ad) {
		this.loader = loader;
		this.ad = ad;
	}

	@Override
	public void destroy() {
		if(ActivityChecker.isValid(loader.activity)) {
			loader.container.removeAllViews();
		}
		ad.destroy();
	}

	@Override
	public void setRefreshInterval(int seconds) {
		ad.setSlideIntervalTime(seconds * 1000);
	}

}

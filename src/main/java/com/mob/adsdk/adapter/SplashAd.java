package com.mob.adsdk.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import ad.info.AdDetail;
import ad.view.SplashView;

public class SplashAd implements AdAdapter.LoadedSplashAd {

	public final SplashLoadCallback outer;
	public final AdDetail adDetail;

	public SplashAd(SplashLoadCallback splashLoadCallback,
					AdDetail ad) {
		this.outer = splashLoadCallback;
		this.adDetail = ad;
	}

	@Override
	public int getPrice() {
		return outer.vendor.getFloor();
	}

	@Override
	public int getECPM() {
		return -1;
	}

	@Override
	public void sendLossNotification(int i, int i1, String s) {

	}

	@Override
	public void sendWinNotification(int i) {

	}

	@Override
	public void showSplash(Activity activity, ViewGroup viewGroup) {
		final SplashView adView = new SplashView(activity);
		adView.setSplashAdListener(outer.callback);
		adView.setAdEntity(adDetail);
		adView.setSkipView(outer.view);
		adView.start();
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		viewGroup.removeAllViews();
		viewGroup.addView(adView, layoutParams);
	}
}

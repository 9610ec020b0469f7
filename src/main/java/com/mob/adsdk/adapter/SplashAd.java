package com.mob.adsdk.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import ad.info.AdDetail;
import adview.SplashAdView;

public class SplashAd implements AdAdapter.SplashAdapter {

	public final SplashLoadCallback outer;
	public final AdDetail adDetail;

	public SplashAd(SplashLoadCallback splashLoadCallback,
					AdDetail ad) {
		this.outer = splashLoadCallback;
		this.adDetail = ad;
	}

	@Override
	public int getPriority() {
		return outer.vendor.getPriority();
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
		final SplashAdView adView = new SplashAdView(activity);
		adView.setSplashAdListener(outer.callback);
		adView.setAdEntity(adDetail);
		adView.setSkipView(outer.view);
		adView.loadView();
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		viewGroup.removeAllViews();
		viewGroup.addView(adView, layoutParams);
	}
}

/*
 * The loaded splash handle given to the host. Its price is the vendor's floor, ECPM is -1, and win
 * and loss notifications do nothing. showSplash builds a SplashView from the ad, the host's splash
 * listener and the skip view kept by SplashLoadCallback, starts it, and makes it fill the
 * container.
 */
package com.mob.adsdk.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import ad.info.AdDetail;
import ad.view.SplashView;

public class SplashAd implements AdAdapter.LoadedSplashAd {

	public final SplashLoadCallback loadCallback;
	public final AdDetail adDetail;

	public SplashAd(SplashLoadCallback splashLoadCallback,
					AdDetail ad) {
		this.loadCallback = splashLoadCallback;
		this.adDetail = ad;
	}

	@Override
	public int getPrice() {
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
	public void showSplash(Activity activity, ViewGroup viewGroup) {
		final SplashView adView = new SplashView(activity);
		adView.setSplashAdListener(loadCallback.callback);
		adView.setAdEntity(adDetail);
		adView.setSkipView(loadCallback.view);
		// The view is started before it is attached to the container.
		adView.start();
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// The container is cleared so the splash view is its only child, sized to match the parent
		// in both directions.
		viewGroup.removeAllViews();
		viewGroup.addView(adView, layoutParams);
	}
}

/*
 * Holds a loaded splash ad for the bidding layer, reporting the VendorInfo floor as price and -1
 * as eCPM, and places the splash view into the given container when showSplash is called.
 */
package com.mob.adsdk.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTSplashAd;

public class SplashAdWrapper implements AdAdapter.LoadedSplashAd {
	
	public final SplashAdLoader loader;
	public final TTSplashAd ad;

	public SplashAdWrapper(SplashAdLoader loader, TTSplashAd ad) {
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
	public void showSplash(final Activity activity, ViewGroup viewGroup) {
		View view = ad.getSplashView();
		viewGroup.removeAllViews();
		viewGroup.addView(view);
		// 设置开发者自己的跳过按钮点击事件(自渲染跳过按钮)
		View skipView = loader.view;
		// With a custom skip view, its clicks go to SplashSkipClickListener and the SDK countdown
		// is turned off; without one, the countdown is left untouched.
		if(skipView != null) {
			skipView.setOnClickListener(new SplashSkipClickListener(this));
			ad.setNotAllowSdkCountdown();
		}
	}

}

/*
 * Forwards a splash request result to the host. A null ad becomes -60000. Otherwise the ad is
 * wrapped in a SplashAd that holds this callback, from which it later reads the host callback, the
 * vendor floor and the skip view.
 */
package com.mob.adsdk.adapter;

import android.view.View;

import ad.info.AdDetail;
import app.ads.AdLoadCallback;
import config.response.AppAdConfig;
import util.ErrorMessages;

public class SplashLoadCallback implements AdLoadCallback {
	public final AdAdapter.SplashCallback callback;
	public final AppAdConfig.VendorInfo vendor;
	/**
	 * The skip view passed to loadSplashAd, kept here until showSplash attaches it to the
	 * SplashView.
	 */
	public final View view;

	public SplashLoadCallback(AdSdkAdapter adSdkAdapter, AdAdapter.SplashCallback splashCallback,
                              AppAdConfig.VendorInfo vendorInfo, View view) {
		this.callback = splashCallback;
		this.vendor = vendorInfo;
		this.view = view;
	}

	@Override
	public void onLoaded(AdDetail ad) {
		if (ad == null) {
			callback.onError(-60000, ErrorMessages.getMessage(""));
			return;
		}
		callback.onSplashAdLoad(new SplashAd(this, ad));
	}

	@Override
	public void onError(int errorCode, String message) {
		callback.onError(errorCode, message);
	}
}

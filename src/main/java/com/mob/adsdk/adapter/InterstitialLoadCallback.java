/*
 * Handles an interstitial request result. A null ad is reported with -60000 and a fixed literal
 * message. Otherwise it starts an image load, and InterstitialImageListener shows the dialog when
 * that load ends.
 */
package com.mob.adsdk.adapter;

import android.app.Activity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import ad.info.AdDetail;
import app.ads.AdLoadCallback;

public class InterstitialLoadCallback implements AdLoadCallback {

	public final AdAdapter.InterstitialCallback callback;
	public final Activity activity;

	public InterstitialLoadCallback(AdSdkAdapter adSdkAdapter, AdAdapter.InterstitialCallback callback, Activity activity) {
		this.callback = callback;
		this.activity = activity;
	}

	@Override
	public void onLoaded(final AdDetail ad) {
		if (ad == null) {
			callback.onError(-60000, "广告未下发，请稍后再试");
			return;
		}
		// The image is requested at the ad's own reported width and height.
		ImageSize imageSize = new ImageSize(ad.getImgWidth(), ad.getImgHeight());
		ImageLoader.getInstance().loadImage(ad.getImgUrl(), imageSize, new InterstitialImageListener(this, ad));
	}

	@Override
	public void onError(int errorCode, String message) {
		callback.onError(errorCode, message);
	}
}

/*
 * Shows the interstitial dialog once the ad image has finished loading through Universal Image
 * Loader. Completion, failure and cancellation all lead to the same dialog, so the ad is shown
 * even without a decoded bitmap. The dialog takes the host's interstitial callback as its
 * listener.
 */
package com.mob.adsdk.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import ad.info.AdDetail;
import ad.view.FullScreenAdDialog;
import util.DensityUtil;

public class InterstitialImageListener implements ImageLoadingListener {

	public final InterstitialLoadCallback loadCallback;
	public final AdDetail adDetail;

	public InterstitialImageListener( InterstitialLoadCallback interstitialLoadCallback, AdDetail ad) {
		this.loadCallback=interstitialLoadCallback;
		this.adDetail=ad;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		showInterstitialDialog();
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		showInterstitialDialog();
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		showInterstitialDialog();
	}

	/**
	 * Nothing happens at the start of loading. The dialog waits for one of the three terminal
	 * events.
	 */
	@Override
	public void onLoadingStarted(String imageUri, View view) {

	}

	/**
	 * Calls onAdLoad, then sizes the dialog at 314dp wide. An aspect ratio above 1 gets 209dp of
	 * height, anything else gets 580dp: a ratio of 1.5 gives 314x209 dp, and exactly 1 gives
	 * 314x580 dp.
	 */
	public final void showInterstitialDialog() {
		loadCallback.callback.onAdLoad();
		float ratio = AdDetail.getAspectRatio(adDetail);
		int width = DensityUtil.dpToPx(loadCallback.activity, 314.0F);
		int height ;
		if (ratio > 1f) {
			height = DensityUtil.dpToPx(loadCallback.activity, 209.0F);
		} else {
			height = DensityUtil.dpToPx(loadCallback.activity, 580.0F);
		}
		new FullScreenAdDialog(loadCallback.activity)
				.setWidth(width)
				.setHeight(height)
				.setAdEntity(adDetail)
				.setAdListener(loadCallback.callback)
				.show();
	}
}

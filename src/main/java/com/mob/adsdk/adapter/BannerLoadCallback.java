/*
 * Turns a banner request result into a view. On success it gives the host a BannerAdWrapper, then
 * builds a BannerView bound to the ad and the host's listener, sizes it in pixels converted from
 * the dp width and height, and puts it in the container. Errors are forwarded unchanged.
 */
package com.mob.adsdk.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import ad.info.AdDetail;
import ad.view.BannerView;
import app.ads.AdLoadCallback;
import util.DensityUtil;
import util.ErrorMessages;

public class BannerLoadCallback implements AdLoadCallback {

	public final AdAdapter.BannerCallback callback;
	public final Activity activity;
	public final ViewGroup group;
	public final float width;
	public final float height;

	public BannerLoadCallback(AdSdkAdapter adSdkAdapter, AdAdapter.BannerCallback bannerCallback, Activity activity, ViewGroup viewGroup, float width, float height) {
		this.callback = bannerCallback;
		this.activity = activity;
		this.group = viewGroup;
		this.width = width;
		this.height = height;
	}

	@Override
	public void onLoaded(AdDetail ad) {
		if (ad == null) {
			callback.onError(-60000, ErrorMessages.getMessage(""));
			return;
		}
		// The host is told about the load before the view is built and attached.
		callback.onAdLoad(new BannerAdWrapper(this));
		final BannerView bannerAdView = new BannerView(activity);
				bannerAdView.setBannerAdListener(callback);
				bannerAdView.setAdEntity(ad);
				bannerAdView.setSize(width, height);
				bannerAdView.start();
				// Width and height are treated as dp here and converted with DensityUtil.dpToPx
				// for the layout params.
				int wPx = DensityUtil.dpToPx(activity, width);
				int hPx = DensityUtil.dpToPx(activity, height);
				ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(wPx, hPx);
				// The container is cleared first so it only ever holds this one banner view.
				group.removeAllViews();
				group.addView(bannerAdView, layoutParams);
	}

	@Override
	public void onError(int errorCode, String message) {
		callback.onError(errorCode, message);
	}
}

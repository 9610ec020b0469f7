/*
 * When the user selects a dislike reason on a feed ad, detaches that ad's express view from
 * whatever parent holds it and reports a close for the ad's id to the feed callback.
 */
package com.mob.adsdk.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class NativeDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
	
	public final NativeExpressAdLoader loader;
	public final TTNativeExpressAd ad;
	public final String id;

	public NativeDislikeCallback(NativeExpressAdLoader loader, TTNativeExpressAd ad, String id) {
		this.loader = loader;
		this.ad = ad;
		this.id = id;
	}

	@Override
	public void onShow() {
	}

	@Override
	public void onSelected(int position, String value, boolean enforce) {
		View expressAdView = ad.getExpressAdView();
		// Only this ad's view is removed from its parent, so other views in the same container
		// stay, unlike the banner's removeAllViews.
		if(expressAdView.getParent() != null){
			((ViewGroup) expressAdView.getParent()).removeView(expressAdView);
		}
		loader.callback.onAdClose(id);
	}

	@Override
	public void onCancel() {
	}

}

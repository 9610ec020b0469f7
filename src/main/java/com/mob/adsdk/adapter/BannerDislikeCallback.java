/*
 * When the user picks a dislike reason on the banner, empties the loader's container and reports
 * the ad as closed; showing or cancelling the dislike dialog does nothing.
 */
package com.mob.adsdk.adapter;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class BannerDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
	
	public final BannerAdLoader loader;
	
	public BannerDislikeCallback(BannerAdLoader loader) {
		this.loader = loader;
	}

	@Override
	public void onShow() {
	}

	@Override
	public void onSelected(int position, String value, boolean enforce) {
		loader.container.removeAllViews();
		loader.callback.onAdClose();
	}

	@Override
	public void onCancel() {
	}

}

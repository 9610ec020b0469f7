/*
 * Forwards show, video-bar click and close events of the game full-screen video ad to the loader's
 * interstitial callback; completion and skip events are ignored.
 */
package com.mob.adsdk.adapter;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class GameFullScreenInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
	
	public final GameFullScreenVideoAdLoader loader;
	
	public GameFullScreenInteractionListener(GameFullScreenVideoAdLoader loader) {
		this.loader = loader;
	}

	@Override
	public void onAdShow() {
		loader.callback.onAdShow();
	}

	@Override
	public void onAdVideoBarClick() {
		loader.callback.onAdClick();
	}

	@Override
	public void onAdClose() {
		loader.callback.onAdClose();
	}

	@Override
	public void onVideoComplete() {
	}

	@Override
	public void onSkippedVideo() {
	}

}

/*
 * Forwards splash click and show events to the splash callback, and reports both a skip and the
 * end of the display time as the same dismiss event.
 */
package com.mob.adsdk.adapter;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

public class SplashInteractionListener implements TTSplashAd.AdInteractionListener {
	
	public final SplashAdLoader loader;

	public SplashInteractionListener(SplashAdLoader loader) {
		this.loader = loader;
	}

	@Override
	public void onAdClicked(View view, int type) {
		loader.listener.onAdClick();
	}

	@Override
	public void onAdShow(View view, int type) {
		loader.listener.onAdShow();
	}

	@Override
	public void onAdSkip() {
		loader.listener.onAdDismiss();
	}

	@Override
	public void onAdTimeOver() {
		loader.listener.onAdDismiss();
	}
	
}

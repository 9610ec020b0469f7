/*
 * Forwards render, show and click events of a banner express ad to the loader's banner callback,
 * and puts the rendered view into the loader's container.
 */
package com.mob.adsdk.adapter;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import util.ActivityChecker;

public class BannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
	
	public final BannerAdLoader loader;
	
	public BannerInteractionListener(BannerAdLoader loader) {
		this.loader = loader;
	}

	@Override
	public void onRenderFail(View view, String msg, int code) {
		loader.callback.onError(code, msg);
	}

	@Override
	public void onRenderSuccess(View view, float imgWidth, float imgHeight) {
		// Clearing first means a refreshed banner replaces the previous view rather than stacking
		// beside it; nothing is touched once the activity fails the check.
		if(ActivityChecker.isValid(loader.activity)) {
			loader.container.removeAllViews();
			loader.container.addView(view);
		}
	}

	@Override
	public void onAdShow(View view, int type) {
		loader.callback.onAdShow();
	}

	@Override
	public void onAdClicked(View view, int type) {
		loader.callback.onAdClick();
	}

}

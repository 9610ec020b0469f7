/*
 * Handles a full-screen video request made by TtAdAdapter.loadFullScreenAd. It differs from
 * FullScreenVideoAdLoader in making no activity check and in showing the cached ad with the
 * GAME_GIFT_BONUS scene constant and a null third argument.
 */
package com.mob.adsdk.adapter;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import util.ErrorMessages;

public class GameFullScreenVideoAdLoader implements TTAdNative.FullScreenVideoAdListener {
	
	public final AdAdapter.InterstitialCallback callback;
	public final Activity activity;

	public GameFullScreenVideoAdLoader(TtAdAdapter adapter, AdAdapter.InterstitialCallback interstitialCallback, Activity activity) {
		this.callback = interstitialCallback;
		this.activity = activity;
	}

	@Override
	public void onError(int code, String msg) {
		callback.onError(code, msg);
	}

	@Override
	public void onFullScreenVideoCached() {
	}

	@Override
	public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
		if(ad == null) {
			// A null ad is reported as error -30002 and gets no listener.
			callback.onError(-30002, ErrorMessages.get(""));
			return;
		}
		callback.onAdLoad();
		ad.setFullScreenVideoAdInteractionListener(new GameFullScreenInteractionListener(this));
	}

	@Override
	public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
		// Shown as soon as caching completes, with no check on the activity.
		ad.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
	}

}

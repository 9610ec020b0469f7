/*
 * Handles a full-screen video request made by TtAdAdapter.loadInterstitialAd. A loaded ad is
 * reported to the interstitial callback and given a FullScreenInteractionListener, and once the
 * video is cached it is shown straight away on the stored activity.
 */
package com.mob.adsdk.adapter;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import util.ActivityChecker;
import util.ErrorMessages;

public class FullScreenVideoAdLoader implements TTAdNative.FullScreenVideoAdListener {
	
	public final AdAdapter.InterstitialCallback callback;
	public final Activity activity;

	public FullScreenVideoAdLoader(TtAdAdapter adapter, AdAdapter.InterstitialCallback interstitialCallback, Activity activity) {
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
		// A null ad is reported as error -30002.
		if(ad == null) {
			callback.onError(-30002, ErrorMessages.get(""));
			return;
		}
		callback.onAdLoad();
		// onAdLoad has already been reported even when the activity now fails the check and no
		// listener gets attached.
		if(!ActivityChecker.isValid(activity)) {
			return;
		}
		ad.setFullScreenVideoAdInteractionListener(new FullScreenInteractionListener(this));
	}

	@Override
	public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
		// The cached ad is only shown while the activity passes the check.
		if(!ActivityChecker.isValid(activity)) {
			return;
		}
		ad.showFullScreenVideoAd(activity);
	}

}

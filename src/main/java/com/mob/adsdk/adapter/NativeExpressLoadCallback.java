/*
 * Handles each native express result. It makes an AdView through NativeAdViewFactory with a
 * freshly generated id and the ad's aspect ratio, wraps that view, appends the wrapper to the list
 * shared with the adapter, and reports the whole list. Failures are reported with a null first
 * argument.
 */
package com.mob.adsdk.adapter;

import android.app.Activity;

import java.util.List;

import ad.info.AdDetail;
import ad.view.NativeAdViewFactory;
import ad.view.AdView;
import app.ads.AdLoadCallback;
import util.ErrorMessages;
import util.IdGenerator;

public class NativeExpressLoadCallback implements AdLoadCallback {

	public final AdAdapter.FeedAdLoadListener callback;
	public final Activity activity;
	public final float width;
	public final List adList;

	public NativeExpressLoadCallback(AdSdkAdapter adSdkAdapter, AdAdapter.FeedAdLoadListener feedCallback, Activity activity, float width, List adList) {
		this.callback = feedCallback;
		this.activity = activity;
		this.width = width;
		this.adList = adList;
	}

	@Override
	public void onLoaded(AdDetail ad) {
		if (ad == null) {
			callback.onError(null, -60000, ErrorMessages.getMessage(""));
			return;
		}
		float proportion = AdDetail.getAspectRatio(ad);
		String componentId = IdGenerator.generateId();
		AdView adView = NativeAdViewFactory.createAdView(activity, ad, componentId, proportion, width, callback);
		// Because the list is shared across calls, each onLoaded reports everything loaded so far.
		// After the second ad arrives, onAdLoad receives a list of two.
		adList.add(new NativeExpressAdWrapper(this, componentId, adView, width));
		callback.onAdLoad(adList);
	}

	@Override
	public void onError(int errorCode, String message) {
		callback.onError(null, errorCode, message);
	}
}

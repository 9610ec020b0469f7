/*
 * Receives a splash ad requested by TtAdAdapter.loadSplashAd, attaches a SplashInteractionListener
 * and passes a SplashAdWrapper to the splash callback. Errors are forwarded as given, and a
 * timeout becomes error -30000.
 */
package com.mob.adsdk.adapter;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import config.response.AppAdConfig.VendorInfo;
import util.ActivityChecker;
import util.ErrorMessages;

public class SplashAdLoader implements TTAdNative.SplashAdListener {
	
	public final AdAdapter.SplashCallback listener;
	public final Activity activity;
	public final VendorInfo vendorInfo;
	/**
	 * Optional custom skip view; SplashAdWrapper uses it only when it is non-null.
	 */
	public final View view;

	public SplashAdLoader(TtAdAdapter adapter, AdAdapter.SplashCallback listener, Activity activity, VendorInfo vendorInfo, View view) {
		this.listener = listener;
		this.activity = activity;
		this.vendorInfo = vendorInfo;
		this.view = view;
	}

	@Override
	public void onError(int code, String msg) {
		listener.onError(code, msg);
	}
	
	@Override
	public void onTimeout() {
		listener.onError(-30000, ErrorMessages.get(""));
	}

	@Override
	public void onSplashAdLoad(TTSplashAd ad) {
		// A null ad or a failing activity check ends the request with no callback at all.
		if(ad == null) {
			return;
		}
		if(!ActivityChecker.isValid(activity)) {
			return;
		}
		ad.setSplashInteractionListener(new SplashInteractionListener(this));
		listener.onSplashAdLoad(new SplashAdWrapper(this, ad));
	}

}

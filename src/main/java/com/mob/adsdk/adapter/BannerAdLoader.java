package com.mob.adsdk.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import util.ActivityChecker;
import util.ErrorMessages;

public class BannerAdLoader implements TTAdNative.NativeExpressAdListener {
	
	public final AdAdapter.BannerCallback callback;
	public final Activity activity;
	public final ViewGroup container;

	public BannerAdLoader(TtAdAdapter scene, AdAdapter.BannerCallback bannerCallback, Activity activity, ViewGroup container) {
		this.callback = bannerCallback;
		this.activity = activity;
		this.container = container;
	}

	@Override
	public void onError(int code, String msg) {
		callback.onError(code, msg);
	}

	@Override
	public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
		if(ads == null || ads.isEmpty()) {
			callback.onError(-30002, ErrorMessages.get(""));
			return;
		}
		TTNativeExpressAd ad = ads.get(0);
		callback.onAdLoad(new BannerAdWrapper(this, ad));
		if(!ActivityChecker.isValid(activity)) {
			return;
		}
		ad.setSlideIntervalTime(30 * 1000);
		ad.render();
		ad.setDislikeCallback(activity, new BannerDislikeCallback(this));
		ad.setExpressInteractionListener(new BannerInteractionListener(this));
	}

}

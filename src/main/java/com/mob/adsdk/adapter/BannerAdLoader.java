/*
 * Receives the result of a banner express ad request and hands the first returned ad to the banner
 * callback, wrapped in BannerAdWrapper. If the activity still passes ActivityChecker, it then sets
 * a 30-second rotation, starts rendering and attaches the dislike and interaction listeners. Those
 * listeners and the wrapper reach back through the public callback, activity and container fields,
 * and rendered views land in the container.
 */
package com.mob.adsdk.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.mob.adsdk.AdSdk;

import java.util.List;

import util.ActivityChecker;
import util.ErrorMessages;

public class BannerAdLoader implements TTAdNative.NativeExpressAdListener {
	
	public final AdAdapter.BannerCallback callback;
	public final Activity activity;
	public final ViewGroup container;

	public BannerAdLoader(TtAdAdapter adapter, AdAdapter.BannerCallback bannerCallback, Activity activity, ViewGroup container) {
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
		// A null or empty list is reported as error -30002 and nothing else happens.
		if(ads == null || ads.isEmpty()) {
			callback.onError(-30002, ErrorMessages.get(""));
			return;
		}
		TTNativeExpressAd ad = ads.get(0);
		// The wrapper is delivered before the activity check, so the caller gets an ad object even
		// when it is never rendered or given listeners.
		callback.onAdLoad(new BannerAdWrapper(this, ad));
		if(!ActivityChecker.isValid(activity)) {
			return;
		}
		// 30 * 1000 gives 30000 ms between slides.
		ad.setSlideIntervalTime(30 * 1000);
		ad.render();
		ad.setDislikeCallback(activity, new BannerDislikeCallback(this));
		ad.setExpressInteractionListener(new BannerInteractionListener(this));
	}

	/**
	 * The loaded banner, as the page's ad SDK hands it on.
	 */
	public static class BannerAdWrapper implements AdSdk.BannerAd {

		public final BannerAdLoader loader;
		public final TTNativeExpressAd ad;

		public BannerAdWrapper(BannerAdLoader loader, TTNativeExpressAd ad) {
			this.loader = loader;
			this.ad = ad;
		}

		@Override
		public void destroy() {
			// Views are cleared only while the activity passes the check; the network ad is
			// destroyed either way.
			if(ActivityChecker.isValid(loader.activity)) {
				loader.container.removeAllViews();
			}
			ad.destroy();
		}

		@Override
		public void setRefreshInterval(int seconds) {
			// Converts seconds to milliseconds, e.g. 45 becomes 45000.
			ad.setSlideIntervalTime(seconds * 1000);
		}

	}

}

/*
 * Collects feed express ads into the list shared with TtAdAdapter.loadNativeExpressAd, using the
 * same 200 ms batching as DrawFeedAdLoader. The first batch records its time in the shared
 * one-slot array, and a short batch schedules NativeLoadTimeoutTask. Later batches arriving 200 ms
 * or more after the first are dropped, and reaching count reports the list at once. Each ad gets a
 * generated id shared by its wrapper, its dislike callback and its interaction listener.
 */
package com.mob.adsdk.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.mob.adsdk.AdSdk;

import java.util.List;

import util.ErrorMessages;
import util.IdGenerator;

public class NativeExpressAdLoader implements TTAdNative.NativeExpressAdListener {
	
	public final TtAdAdapter adapter;
	public final AdAdapter.FeedAdLoadListener callback;
	public final List ads;
	public final int count;
	public final long[] firstLoadTime;
	public final Activity activity;
	
	public NativeExpressAdLoader(TtAdAdapter adapter, AdAdapter.FeedAdLoadListener feedAdLoadListener,
								 List list, int count, long[] firstLoadTime, Activity activity) {
		this.adapter = adapter;
		this.callback = feedAdLoadListener;
		this.ads = list;
		this.count = count;
		this.firstLoadTime = firstLoadTime;
		this.activity = activity;
	}

	@Override
	public void onError(int code, String msg) {
		callback.onError(null, code, msg);
	}

	@Override
	public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
		if(ads == null || ads.isEmpty()) {
			callback.onError(null, -30002, ErrorMessages.get(""));
			return;
		}
		final NativeLoadTimeoutTask task = new NativeLoadTimeoutTask(this);
		if(0 == firstLoadTime[0]) {
			firstLoadTime[0] = System.currentTimeMillis();
			if(ads.size() < count) {
				TtAdAdapter.getHandler(adapter).postDelayed(task, 200);
			}
		} else if(System.currentTimeMillis() >= firstLoadTime[0] + 200) {
			return;
		}
		for(final TTNativeExpressAd ad : ads) {
			final String id = IdGenerator.nextId();
			// The dislike callback is bound to the loader's stored activity.
			ad.setDislikeCallback(activity, new NativeDislikeCallback(this, ad, id));
			ad.setExpressInteractionListener(new NativeInteractionListener(this, id));
			this.ads.add(new AdSdk.NativeExpressAd() {
				@Override
				public String getId() {
					return id;
				}
				@Override
				public void destroy() {
					ad.destroy();
				}
				// Detaches the view from any earlier parent, attaches it to the given container,
				// and only then calls render, the reverse order of the draw wrapper.
				@Override
				public void render(ViewGroup viewGroup) {
					View expressAdView = ad.getExpressAdView();
					if(expressAdView.getParent() != null){
						((ViewGroup) expressAdView.getParent()).removeView(expressAdView);
					}
					viewGroup.removeAllViews();
					viewGroup.addView(expressAdView);
					ad.render();
				}
			});
			// Here the timeout is removed before the list is reported.
			if(count == this.ads.size()) {
				TtAdAdapter.getHandler(adapter).removeCallbacks(task);
				callback.onAdLoad(this.ads);
			}
		}
	}

}

/*
 * Collects draw-feed express ads, possibly over several load callbacks, into a list shared with
 * TtAdAdapter.loadDrawVideoList, wrapping each in an AdSdk.DrawVideoAd with its own generated id.
 * The one-element firstLoadTime array, also created by the adapter, marks when the first batch
 * arrived. A DrawLoadTimeoutTask posted on the adapter's handler 200 ms later reports a partial
 * list, while reaching the requested count reports the full list at once. Per-ad video and
 * interaction listeners tag events with the same id, so the callback can match them to entries in
 * the list.
 */
package com.mob.adsdk.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.mob.adsdk.AdSdk;

import java.util.List;

import util.ErrorMessages;
import util.IdGenerator;
import util.ReflectUtils;

public class DrawFeedAdLoader implements TTAdNative.NativeExpressAdListener {
	
	public final TtAdAdapter adapter;
	public final AdAdapter.DrawVideoCallback callback;
	/**
	 * Shared output list; wrappers are appended here, and this same list object is what onAdLoad
	 * receives.
	 */
	public final List ads;
	public final int count;
	/**
	 * Single-slot array so the time survives across separate onNativeExpressAdLoad calls for one
	 * request; 0 means no batch has arrived yet.
	 */
	public final long[] firstLoadTime;
	
	public DrawFeedAdLoader(TtAdAdapter adapter, AdAdapter.DrawVideoCallback drawVideoCallback, List list, int count, long[] firstLoadTime) {
		this.adapter = adapter;
		this.callback = drawVideoCallback;
		this.ads = list;
		this.count = count;
		this.firstLoadTime = firstLoadTime;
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
		final DrawLoadTimeoutTask task = new DrawLoadTimeoutTask(this);
		// First batch: records its arrival time, and schedules the 200 ms timeout only if it
		// brought fewer ads than requested, e.g. 2 of 3.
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
			ad.setVideoAdListener(new DrawVideoListener(this, id));
			ad.setCanInterruptVideoPlay(true);
			ad.setExpressInteractionListener(new DrawInteractionListener(this, id));
			// One-slot holders, because locals captured by the anonymous wrapper must be
			// effectively final and so cannot be assigned inside the try block; they keep null and
			// 0 if the lookup fails.
			final String[] imgUrl = new String[] { null };
			final int[] duration = new int[] { 0 };
			try {
				// Reads the image URL and a duration from the ad's internal fields by reflection,
				// scaling the duration by 1000 (15.5 becomes 15500); any failure is swallowed and
				// leaves the defaults.
				Object obj = ReflectUtils.getField(ReflectUtils.getField(ad, "", true), "", true);
				//noinspection ConstantConditions
				imgUrl[0] = (String) ReflectUtils.getField(obj, "", true);
				//noinspection ConstantConditions
				duration[0] = (int) (((Number) ReflectUtils.getField(obj, "", true)).doubleValue() * 1000);
			} catch(Throwable t) {
				/* do nothing */
			}
			this.ads.add(new AdSdk.DrawVideoAd() {
				@Override
				public String getId() {
					return id;
				}
				@Override
				public void destroy() {
					ad.destroy();
				}
				@Override
				public void render(ViewGroup viewGroup) {
					// The express view is detached from any earlier parent before being added,
					// because an Android View can have only one parent and addView would otherwise
					// throw.
					ad.render();
					View expressAdView = ad.getExpressAdView();
					if(expressAdView.getParent() != null){
						((ViewGroup) expressAdView.getParent()).removeView(expressAdView);
					}
					viewGroup.removeAllViews();
					viewGroup.addView(expressAdView);
				}
				@Override
				public String getImgUrl() {
					return imgUrl[0];
				}
				@Override
				public int getVideoDuration() {
					return duration[0];
				}
				@Override
				public void startVideo() {
					// do nothing
				}
				@Override
				public void resumeVideo() {
					// do nothing
				}
				@Override
				public void pauseVideo() {
					// do nothing
				}
				@Override
				public void stopVideo() {
					// do nothing
				}
			});
			// Checked after every append, so the list is reported as soon as it reaches count,
			// even partway through a batch, and the pending timeout is then removed.
			if(count == this.ads.size()) {
				callback.onAdLoad(this.ads);
				TtAdAdapter.getHandler(adapter).removeCallbacks(task);
			}
		}
	}

	/**
	 * Hands one draw ad's video events on to the loader's callback.
	 */
	public static class DrawVideoListener implements TTNativeExpressAd.ExpressVideoAdListener {

		public final DrawFeedAdLoader loader;
		public final String id;
		/**
		 * Time of the last resume; a start event arriving within 200 ms of it is suppressed, so a
		 * resume is not reported again as a fresh start.
		 */
		public long resumeTimestamp;

		public DrawVideoListener(DrawFeedAdLoader loader, String id) {
			this.loader = loader;
			this.id = id;
			this.resumeTimestamp = 0;
		}

		@Override
		public void onVideoLoad() {
		}

		@Override
		public void onVideoError(int errorCode, int extraCode) {
			// The extra code is appended to the message text.
			loader.callback.onError(id, errorCode, ErrorMessages.get("") + extraCode);
		}

		@Override
		public void onVideoAdStartPlay() {
			// With resumeTimestamp still 0 the difference is the full current time, so the first
			// start is always reported.
			if(System.currentTimeMillis() - resumeTimestamp > 200) {
				loader.callback.onVideoStart(id);
			}
		}

		@Override
		public void onVideoAdPaused() {
			loader.callback.onVideoPause(id);
		}

		@Override
		public void onVideoAdContinuePlay() {
			loader.callback.onVideoResume(id);
			resumeTimestamp = System.currentTimeMillis();
		}

		@Override
		public void onProgressUpdate(long pos, long max) {
		}

		@Override
		public void onVideoAdComplete() {
			loader.callback.onVideoComplete(id);
		}

		@Override
		public void onClickRetry() {
		}

	}

}

package com.mob.adsdk.adapter;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import util.ErrorMessages;

public class DrawVideoListener implements TTNativeExpressAd.ExpressVideoAdListener {
	
	public final DrawFeedAdLoader loader;
	public final String id;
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
	public void onVideoError(int err1, int err2) {
		loader.callback.onError(id, err1, ErrorMessages.get("") + err2);
	}

	@Override
	public void onVideoAdStartPlay() {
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

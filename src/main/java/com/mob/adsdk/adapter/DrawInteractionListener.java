/*
 * Forwards render-failure, show and click events of one draw-feed ad to the DrawFeedAdLoader's
 * callback, tagged with the id that ad's wrapper returns from getId; a successful render needs
 * nothing here because the wrapper adds the view itself.
 */
package com.mob.adsdk.adapter;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class DrawInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
	
	public final DrawFeedAdLoader loader;
	public final String id;
	
	public DrawInteractionListener(DrawFeedAdLoader loader, String id) {
		this.loader = loader;
		this.id = id;
	}

	@Override
	public void onRenderFail(View view, String msg, int code) {
		loader.callback.onError(id, code, msg);
	}

	@Override
	public void onRenderSuccess(View view, float imgWidth, float imgHeight) {
	}

	@Override
	public void onAdShow(View view, int type) {
		loader.callback.onAdShow(id);
	}

	@Override
	public void onAdClicked(View view, int type) {
		loader.callback.onAdClick(id);
	}

}

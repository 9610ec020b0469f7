/*
 * Per-ad handle for one native express ad, pairing a generated id with its AdView. render moves
 * the view into the host's container at the stored dp width with wrap-content height, then asks
 * the AdView to render itself. destroy delegates to the AdView.
 */
package com.mob.adsdk.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.mob.adsdk.AdSdk;

import ad.view.AdView;
import util.DensityUtil;

public class NativeExpressAdWrapper implements AdSdk.NativeExpressAd {

	public final NativeExpressLoadCallback loadCallback;
	public final String id;
	public final AdView adView;
	public final float width;

	public NativeExpressAdWrapper(NativeExpressLoadCallback nativeExpressLoadCallback, String id, AdView adView, float width) {
		this.loadCallback=nativeExpressLoadCallback;
		this.id =id;
		this.adView=adView;
		this.width=width;
	}

	@Override
	public void destroy() {
		adView.destroy();
	}

	@Override
	public String getId() {
		return id;
	}

	/**
	 * 渲染广告
	 * @param viewGroup 广告容器
	 */
	@Override
	public void render(ViewGroup viewGroup) {
		// The view is attached only when the AdView is an actual View. In every case adView.render
		// still runs afterwards.
		if (adView instanceof View) {
			View view = (View) adView;
			// A View can have only one parent, and addView throws if it is still attached
			// elsewhere. This check lets the same ad be rendered again into a different container.
			if (view.getParent() != null) {
				((ViewGroup)view.getParent()).removeView(view);
			}
			// Clears the container so it holds only this ad.
			viewGroup.removeAllViews();
			int wPx = DensityUtil.dpToPx(loadCallback.activity, width);
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(wPx, ViewGroup.LayoutParams.WRAP_CONTENT);
			viewGroup.addView(view, layoutParams);
		}
		adView.render();
	}
}

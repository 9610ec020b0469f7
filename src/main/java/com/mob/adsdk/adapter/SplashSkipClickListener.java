package com.mob.adsdk.adapter;

import android.view.View;

/**
 * The app's own skip button of a shown splash: skipping dismisses the splash.
 */
public class SplashSkipClickListener implements View.OnClickListener {

	public final SplashAdWrapper wrapper;

	public SplashSkipClickListener(SplashAdWrapper wrapper) {
		this.wrapper = wrapper;
	}

	@Override
	public void onClick(View view) {
		// Every click calls onAdDismiss; repeated clicks reach the listener as repeated dismisses.
		wrapper.loader.listener.onAdDismiss();
	}

}

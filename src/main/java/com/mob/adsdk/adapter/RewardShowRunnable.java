package com.mob.adsdk.adapter;

import android.app.Activity;

/**
 * Shows the loaded reward video over the activity (run on its UI thread).
 */
public class RewardShowRunnable implements Runnable {

	public final RewardVideoAdWrapper wrapper;
	public final Activity activity;

	public RewardShowRunnable(RewardVideoAdWrapper wrapper, Activity activity) {
		this.wrapper = wrapper;
		this.activity = activity;
	}

	@Override
	public void run() {
		// The activity is held until run. The show call must run on that activity's UI thread.
		wrapper.ad.showRewardVideoAd(activity);
	}

}

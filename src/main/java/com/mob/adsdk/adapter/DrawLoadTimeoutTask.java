/*
 * Runs 200 ms after the first draw-feed batch and delivers the loader's list as it stands if it is
 * still short of the requested count.
 */
package com.mob.adsdk.adapter;

public class DrawLoadTimeoutTask implements Runnable {
	
	public final DrawFeedAdLoader loader;

	public DrawLoadTimeoutTask(DrawFeedAdLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		if(loader.ads.size() < loader.count) {
			loader.callback.onAdLoad(loader.ads);
		}
	}
	
}

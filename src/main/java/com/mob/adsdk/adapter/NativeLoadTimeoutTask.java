/*
 * Runs 200 ms after the first feed batch and delivers the loader's list as it stands if it is
 * still short of the requested count.
 */
package com.mob.adsdk.adapter;

public class NativeLoadTimeoutTask implements Runnable {
	
	public final NativeExpressAdLoader loader;

	public NativeLoadTimeoutTask(NativeExpressAdLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		if(loader.ads.size() < loader.count) {
			loader.callback.onAdLoad(loader.ads);
		}
	}
	
}

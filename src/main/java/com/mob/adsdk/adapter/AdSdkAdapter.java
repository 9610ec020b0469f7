/*
 * Connects the host's AdAdapter interface to AdRequestManager. init sets up the manager and
 * creates the shared handler. Each supported load method first checks its arguments, then calls
 * requestAds with the vendor unit id, a type code, a size and an ad count, along with a callback
 * object for that format that turns the returned AdDetail into a wrapper the host can show. Draw
 * video entry, draw video list and full screen loads make no request and post an error through the
 * handler. Those three methods need init to have run first, because init is the only place that
 * creates the handler.
 */
package com.mob.adsdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mob.adsdk.AdSdk;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdRequestManager;
import config.response.AppAdConfig;
import util.ErrorMessages;

public class AdSdkAdapter implements AdAdapter {

	/**
	 * Set only in init. It is used to post error callbacks, so they reach the host after the load
	 * method has already returned.
	 */
	public Handler handler;

	@Override
	public boolean isAvailable() {
		return false;
	}

	@Override
	public boolean isBidding() {
		return false;
	}

	@Override
	public Fragment createFeedFragment(final AppAdConfig.VendorInfo vendor, DrawerFragmentCallback callback) {
		return null;
	}

	@Override
	public Fragment createDrawFragment(final AppAdConfig.VendorInfo vendor, EmbedCallback callback) {
		return null;
	}

	@Override
	public Fragment createFragment(Activity activity, final AppAdConfig.VendorInfo vendor, FragmentCallback callback) {
		return null;
	}

	@Override
	public void init(Context context, AppAdConfig.AppCredentials appCredentials, AdInitParams initParams, InitCallback initCallback) {
		// The no-argument Handler binds to the calling thread's Looper. init must therefore run on
		// a thread that has a Looper, or this line throws.
		handler = new Handler();
		String appId = appCredentials.getAppId();
		try {
			// The WX app id comes from the AdSdk config and the oaid comes from initParams. Any
			// exception is sent to onInitError, and the method returns, so onSuccess fires only
			// after initialize completes without throwing.
			AdRequestManager.getInstance().initialize(context, AdSdk.getInstance().getConfig().getWxAppId(), appId, initParams.getOaid());
		} catch (Exception e) {
			e.printStackTrace();
			initCallback.onInitError(e.getMessage());
			return;
		}
		initCallback.onSuccess();
	}

	@Override
	public void loadSplashAd(Activity activity, final AppAdConfig.VendorInfo vendor, boolean isAsync, ViewGroup container, View skipView, int timeout, final SplashCallback splashCallback) {
		// A missing activity or container is reported synchronously with code -80000, and no
		// request is made.
		if (activity == null || container == null) {
			splashCallback.onError(-80000, ErrorMessages.getMessage(""));
			return;
		}
		// A splash request asks for one ad at a fixed 600x600. The skip view travels inside
		// SplashLoadCallback so that SplashAd can attach it later.
		AdRequestManager.getInstance().requestAds(activity, vendor.getUnitId(), 202, 600, 600, 1,
				new SplashLoadCallback(this, splashCallback, vendor, skipView));
	}

	@Override
	public void loadRewardAd(Activity activity, AppAdConfig.VendorInfo vendor, boolean isAsync, boolean[] cancelled, String extra, String userId, RewardCallback rewardCallback) {
		if (activity == null) {
			rewardCallback.onError(-80000, ErrorMessages.getMessage(""));
			return;
		}
		// A reward request asks for one ad at a fixed 720x1280.
		AdRequestManager.getInstance().requestAds(activity, vendor.getUnitId(), 205, 720, 1280, 1,
				new RewardVideoLoadCallback(this, rewardCallback, vendor));
	}

	@Override
	public void loadBannerAd(Activity activity, final AppAdConfig.VendorInfo vendor, ViewGroup container, float width, float height, final BannerCallback callback) {
		// Width and height must both be positive. A zero or negative size is rejected with -80000.
		if (activity == null || container == null || width <= 0 || height <= 0) {
			callback.onError(-80000, ErrorMessages.getMessage(""));
			return;
		}
		// The request gets truncated integer sizes (320.7 becomes 320). The callback keeps the
		// original floats for the dp-to-pixel conversion when the view is laid out.
		AdRequestManager.getInstance().requestAds(activity, vendor.getUnitId(), 201, (int) width, (int) height, 1,
				new BannerLoadCallback(this, callback, activity, container ,width, height));
	}

	@Override
	public void loadNativeExpressAd(Activity activity, final AppAdConfig.VendorInfo vendor, float width, int count, final FeedAdLoadListener callback) {
		// Only a negative count is rejected, so a count of 0 still goes on to request.
		if (activity == null || width <= 0 || count < 0) {
			callback.onError(null, -80000, ErrorMessages.getMessage(""));
			return;
		}
		// This list is shared with NativeExpressLoadCallback, which appends every loaded ad to it.
		// The count only sets the starting capacity.
		final List adList = new ArrayList(count);
		// Height is fixed at 600, and the requested count is passed through unchanged.
		AdRequestManager.getInstance().requestAds(activity, vendor.getUnitId(), 207, (int) width, 600, count,
				new NativeExpressLoadCallback(this, callback, activity, width, adList));
	}

	@Override
	public void loadDrawVideoEntry(Activity activity, final AppAdConfig.VendorInfo vendor, final DrawVideoEntryCallback callback) {
		// The error is posted rather than called directly, so the callback never runs inside
		// loadDrawVideoEntry itself.
		handler.post(new Runnable() {
			@Override
			public void run() {
				callback.onError(-60000, ErrorMessages.getMessage(""));
			}
		});
	}

	@Override
	public void loadDrawVideoList(Activity activity, final AppAdConfig.VendorInfo vendor, final int count, final DrawVideoCallback callback) {
		handler.post(new Runnable(){
			@Override
			public void run() {
				callback.onError(null, -60000, ErrorMessages.getMessage(""));
			}
		});
	}

	@Override
	public void loadInterstitialAd(Activity activity, AppAdConfig.VendorInfo vendor, float width, InterstitialCallback callback) {
		if (activity != null) {
			// An interstitial request is square: a width of 300.5 becomes a 300x300 request.
			// Unlike the banner path, width is not range-checked here.
			AdRequestManager.getInstance().requestAds(activity, vendor.getUnitId(), 203, (int) width, (int) width, 1,
					new InterstitialLoadCallback(this, callback, activity));
		} else {
			// This path uses an empty message instead of one from ErrorMessages.
			callback.onError(-80000, "");
		}

	}

	@Override
	public void loadFullScreenAd(Activity activity, final AppAdConfig.VendorInfo vendor, final InterstitialCallback callback) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				callback.onError(-60000, ErrorMessages.getMessage(""));
			}
		});
	}

}

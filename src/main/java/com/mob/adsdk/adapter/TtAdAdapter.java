/*
 * Adapts the ad network SDK to the AdAdapter interface. init configures and starts the SDK and
 * creates the handler. Each load method builds an AdSlot from the VendorInfo unit id, creates a
 * TTAdNative for the activity and hands the request to the matching loader class, which later
 * reports to the caller's callback. The handler is shared with the feed and draw loaders through
 * getHandler for their 200 ms timeouts, so init must run before loadNativeExpressAd,
 * loadDrawVideoList or loadDrawVideoEntry. The fragment factories return null, and
 * loadDrawVideoEntry always reports error -30002.
 */
package com.mob.adsdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.mob.adsdk.AdSdk;

import java.util.ArrayList;
import java.util.List;

import config.response.AppAdConfig.AppCredentials;
import config.response.AppAdConfig.VendorInfo;
import util.AppInfoUtils;
import util.DensityUtil;
import util.ErrorMessages;

/**
 * 穿山甲适配器
 */
public class TtAdAdapter implements AdAdapter {
	
	/**
	 * Created in init on the calling thread's looper; it stays null until then.
	 */
	public Handler handler;

	/**
	 * Static accessor the loaders use to post and remove their timeout tasks.
	 */
	public static Handler getHandler(TtAdAdapter adapter) {
		return adapter.handler;
	}
	
	@Override
	public void init(Context context, AppCredentials appCredentials, AdAdapter.AdInitParams adInitParams, final AdAdapter.InitCallback initCallback) {
		String appName = appCredentials.getAppName();
		// App name fallback order: the credentials, then the name read from the context, then the
		// text from ErrorMessages.
		if(TextUtils.isEmpty(appName)) {
			appName = AppInfoUtils.getAppName(context);
			if(TextUtils.isEmpty(appName)) {
				appName = ErrorMessages.get("");
			}
		}
		// Debug and multi-process settings come from adInitParams; texture view, notifications and
		// title bar theme 0 are fixed.
		TTAdConfig config = new TTAdConfig.Builder()
				.appId(appCredentials.getAppId())
				.useTextureView(true)
				.appName(appName)
				.titleBarTheme(0)
				.allowShowNotify(true)
				.debug(adInitParams.isDebug())
				.directDownloadNetworkType(4, 3)
				.supportMultiProcess(adInitParams.isMultiProcess())
				.build();
		TTAdSdk.init(context, config);
		// The outcome arrives asynchronously: success goes to onSuccess, and failure goes to
		// onInitError with the message only, the code being dropped.
		TTAdSdk.start(new TTAdSdk.Callback() {
			@Override
			public void success() {
				initCallback.onSuccess();
			}

			@Override
			public void fail(int code, String message) {
				initCallback.onInitError(message);
			}
		});
		handler = new Handler();
	}

	@Override
	public boolean isAvailable() {
		return false;
	}

	@Override
	public boolean isBidding() {
		return true;
	}

	@Override
	public Fragment createFragment(Activity activity, VendorInfo vendorInfo, FragmentCallback fragmentCallback) {
		return null;
	}

	@Override
	public Fragment createDrawFragment(VendorInfo vendorInfo, AdAdapter.EmbedCallback embedCallback) {
		return null;
	}

	@Override
	public Fragment createFeedFragment(VendorInfo vendorInfo, AdAdapter.DrawerFragmentCallback drawerFragmentCallback) {
		return null;
	}

	@Override
	public void loadSplashAd(final Activity activity, final VendorInfo vendorInfo, boolean bidding, ViewGroup viewGroup, View skipView, int timeout,
							  final AdAdapter.SplashCallback splashAdListener) {
		// Splash requests ask for 1080x1920 images; the caller's timeout goes straight to the SDK,
		// and skipView travels to the loader for SplashAdWrapper.
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(vendorInfo.getUnitId())
				.setSupportDeepLink(true)
				.setImageAcceptedSize(1080, 1920)
				.build();
		TTAdManager adManager = TTAdSdk.getAdManager();
		TTAdNative adNative = adManager.createAdNative(activity);
		adNative.loadSplashAd(adSlot, new SplashAdLoader(this, splashAdListener, activity, vendorInfo, skipView), timeout);
	}

	@Override
	public void loadRewardAd(Activity activity, VendorInfo vendorInfo, boolean bidding, final boolean[] closed,
							  String extra, String userId, final AdAdapter.RewardCallback rewardCallback) {
		// The user id and media extra string travel in the slot, with orientation set to 1.
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(vendorInfo.getUnitId())
				.setSupportDeepLink(true)
				.setImageAcceptedSize(1080, 1920)
				.setExpressViewAcceptedSize(500, 500)
				.setUserID(userId)
				.setMediaExtra(extra)
				.setOrientation(1)
				.build();
		TTAdManager adManager = TTAdSdk.getAdManager();
		TTAdNative adNative = adManager.createAdNative(activity);
		// The closed array is passed through so the loader can drop results once the caller marks
		// the request closed.
		adNative.loadRewardVideoAd(adSlot, new RewardVideoAdLoader(this, rewardCallback, closed, activity, vendorInfo));
	}

	@Override
	public void loadBannerAd(Activity activity, VendorInfo priorityInfo, ViewGroup viewGroup, float imgWidth, float imgHeight, AdAdapter.BannerCallback bannerCallback) {
		// Exactly one ad is requested, and the express size is the caller's width and height.
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(priorityInfo.getUnitId())
				.setSupportDeepLink(true)
				.setAdCount(1)
				.setExpressViewAcceptedSize(imgWidth, imgHeight)
				.setImageAcceptedSize(640, 320)
				.build();
		TTAdManager adManager = TTAdSdk.getAdManager();
		TTAdNative adNative = adManager.createAdNative(activity);
		// The container goes to BannerAdLoader, whose render listener fills it once rendering
		// succeeds.
		adNative.loadBannerExpressAd(adSlot, new BannerAdLoader(this, bannerCallback, activity, viewGroup));
	}

	@Override
	public void loadNativeExpressAd(Activity activity, VendorInfo vendorInfo, float imgWidth, int count, AdAdapter.FeedAdLoadListener feedAdLoadListener) {
		// A fresh list and one-slot time array per request, shared with the loader, which fills
		// the list across batches; the express size uses the given width with height 0.
		List<AdSdk.NativeExpressAd> ads = new ArrayList<AdSdk.NativeExpressAd>(count);
		long[] time = new long[] { 0 };
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(vendorInfo.getUnitId())
				.setSupportDeepLink(true)
				.setAdCount(count)
				.setExpressViewAcceptedSize(imgWidth, 0)
				.setImageAcceptedSize(640, 320)
				.build();
		TTAdManager adManager = TTAdSdk.getAdManager();
		TTAdNative adNative = adManager.createAdNative(activity);
		adNative.loadNativeExpressAd(adSlot, new NativeExpressAdLoader(this, feedAdLoadListener, ads, count, time, activity));
	}

	@Override
	public void loadInterstitialAd(Activity activity, VendorInfo vendorInfo, float imgWidth, final AdAdapter.InterstitialCallback interstitialCallback) {
		// Requests one ad at the caller's width with height 0; FullScreenVideoAdLoader shows it as
		// soon as it is cached.
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(vendorInfo.getUnitId())
				.setSupportDeepLink(true)
				.setAdCount(1)
				.setExpressViewAcceptedSize(imgWidth, 0)
				.setImageAcceptedSize(640, 320)
				.build();
		TTAdManager adManager = TTAdSdk.getAdManager();
		TTAdNative adNative = adManager.createAdNative(activity);
		adNative.loadFullScreenVideoAd(adSlot, new FullScreenVideoAdLoader(this, interstitialCallback, activity));
	}

	@Override
	public void loadFullScreenAd(Activity activity, VendorInfo vendorInfo, final AdAdapter.InterstitialCallback interstitialCallback) {
		// A fixed 500x500 express size; GameFullScreenVideoAdLoader shows the result with its game
		// scene.
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(vendorInfo.getUnitId())
				.setExpressViewAcceptedSize(500, 500)
				.setSupportDeepLink(true)
				.build();
		TTAdManager adManager = TTAdSdk.getAdManager();
		TTAdNative adNative = adManager.createAdNative(activity);
		adNative.loadFullScreenVideoAd(adSlot, new GameFullScreenVideoAdLoader(this, interstitialCallback, activity));
	}

	@Override
	public void loadDrawVideoList(Activity activity, VendorInfo vendorInfo, int count, final AdAdapter.DrawVideoCallback drawVideoCallback) {
		// Saves the decor view's system UI visibility and the window flags before the load call so
		// they can be put back after it.
		View decorView = activity.getWindow().getDecorView();
		int systemUiVisibility = decorView.getSystemUiVisibility();
		int flags = activity.getWindow().getAttributes().flags;
		List<AdSdk.DrawVideoAd> ads = new ArrayList<AdSdk.DrawVideoAd>(count);
		long[] time = new long[] { 0 };
		// The express size is the full screen width and height as reported by DensityUtil.
		float imgWidth = DensityUtil.getScreenWidth(activity);
		float imgHeight = DensityUtil.getScreenHeight(activity);
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(vendorInfo.getUnitId())
				.setSupportDeepLink(true)
				.setImageAcceptedSize(1080, 1920)
				.setExpressViewAcceptedSize(imgWidth, imgHeight)
				.setAdCount(count)
				.build();
		TTAdManager adManager = TTAdSdk.getAdManager();
		TTAdNative adNative = adManager.createAdNative(activity);
		adNative.loadExpressDrawFeedAd(adSlot, new DrawFeedAdLoader(this, drawVideoCallback, ads, count, time));
		// Restores the saved state right after the load call returns; setFlags with mask -1 (all
		// bits set) replaces every flag with the saved value, and it runs only when the flags
		// differ.
		decorView.setSystemUiVisibility(systemUiVisibility);
		if(activity.getWindow().getAttributes().flags != flags) {
			activity.getWindow().setFlags(flags, -1);
		}
	}

	@Override
	public void loadDrawVideoEntry(Activity activity, VendorInfo vendorInfo, final AdAdapter.DrawVideoEntryCallback callback) {
		// Posted rather than called directly, so the error reaches the callback on the handler's
		// thread after this method has returned.
		handler.post(new Runnable() {
			@Override
			public void run() {
				callback.onError(-30002, ErrorMessages.get(""));
			}
		});
	}

}

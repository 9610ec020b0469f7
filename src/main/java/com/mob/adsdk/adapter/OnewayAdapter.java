/*
 * Adapts the Oneway SDK to the AdAdapter interface and supports only splash and rewarded-video
 * ads. init configures the SDK with the app id and creates a main-thread Handler. The splash and
 * reward loaders each build an SDK ad object plus a listener that turns SDK events into AdAdapter
 * callbacks. Every other format answers asynchronously with error -90100, posted through that
 * Handler, so init has to run before any of those calls. The fragment factories return null, and
 * isAvailable and isBidding report false.
 */
package com.mob.adsdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import config.response.AppAdConfig;

import mobi.oneway.export.Ad.OWRewardedAd;
import mobi.oneway.export.Ad.OWSplashAd;
import mobi.oneway.export.Ad.OnewaySdk;

import util.ErrorMessages;

public class OnewayAdapter implements AdAdapter {
    /**
     * Created in init on the main Looper. The unsupported-format loaders post their error
     * callbacks through it, so the caller receives them on a later main-thread turn rather than
     * inside the load call.
     */
    public Handler handler;

    @Override
    public Fragment createFragment(Activity activity, AppAdConfig.VendorInfo vendor, FragmentCallback callback) {
        return null;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public Fragment createFeedFragment(AppAdConfig.VendorInfo vendor, DrawerFragmentCallback callback) {
        return null;
    }

    @Override
    public boolean isBidding() {
        return false;
    }

    @Override
    public Fragment createDrawFragment(AppAdConfig.VendorInfo vendor, EmbedCallback callback) {
        return null;
    }

    @Override
    public void init(Context context, AppAdConfig.AppCredentials config, AdInitParams params, InitCallback callback) {
        handler = new Handler(Looper.getMainLooper());
        OnewaySdk.configure(context, config.getAppId());
        // Success is reported right after configure returns; nothing here waits for or checks an
        // SDK-side initialization result.
        callback.onSuccess();
    }

    @Override
    public void loadSplashAd(Activity activity, AppAdConfig.VendorInfo vendor, boolean requestSlot, ViewGroup container, View skipView, int timeoutMillis, SplashCallback callback) {
        // The one-element array lets the listener, which is built before the ad object exists,
        // reach the OWSplashAd later to show and destroy it.
        OWSplashAd[] holder = new OWSplashAd[1];
        String location = vendor.getUnitId();
        OnewaySplashListener listener = new OnewaySplashListener(this, callback, vendor, holder);
        // Built with the vendor unit id as its location and the caller's timeoutMillis, then
        // loaded at once; the listener's onAdReady reports success.
        holder[0] = new OWSplashAd(activity, location, listener, timeoutMillis);
        holder[0].loadSplashAd();
    }

    @Override
    public void loadRewardAd(Activity activity, AppAdConfig.VendorInfo vendor, boolean floatingSlot, boolean[] canceledRef, String extra, String userId, RewardCallback callback) {
        OWRewardedAd[] holder = new OWRewardedAd[1];
        String location = vendor.getUnitId();
        // The listener receives canceledRef, so an ad that finishes loading after the caller
        // cancelled is destroyed instead of being reported.
        OnewayRewardListener listener = new OnewayRewardListener(this, canceledRef, callback, vendor, holder);
        holder[0] = new OWRewardedAd(activity, location, listener);
        holder[0].loadAd();
    }

    @Override
    public void loadBannerAd(Activity activity, AppAdConfig.VendorInfo vendor, ViewGroup container, float widthDp, float heightDp, BannerCallback callback) {
        // Banner is not supported. The error is posted rather than called directly, so onError
        // runs only after loadBannerAd has returned.
        handler.post(new Runnable() {
            public void run() {
                callback.onError(-90100, ErrorMessages.get(""));
            }
        });
    }

    @Override
    public void loadNativeExpressAd(Activity activity, AppAdConfig.VendorInfo vendor, float expressWidth, int adCount, FeedAdLoadListener callback) {
        handler.post(new Runnable() {
            public void run() {
                // Feed and draw-list callbacks take a leading extra argument, which is null on
                // this error path.
                callback.onError(null, -90100, ErrorMessages.get(""));
            }
        });
    }

    @Override
    public void loadInterstitialAd(Activity activity, AppAdConfig.VendorInfo vendor, float expressWidth, InterstitialCallback callback) {
        handler.post(new Runnable() {
            public void run() {
                callback.onError(-90100, ErrorMessages.get(""));
            }
        });
    }

    @Override
    public void loadFullScreenAd(Activity activity, AppAdConfig.VendorInfo vendor, InterstitialCallback callback) {
        handler.post(new Runnable() {
            public void run() {
                callback.onError(-90100, ErrorMessages.get(""));
            }
        });
    }

    @Override
    public void loadDrawVideoList(Activity activity, AppAdConfig.VendorInfo vendor, int adCount, DrawVideoCallback callback) {
        handler.post(new Runnable() {
            public void run() {
                callback.onError(null, -90100, ErrorMessages.get(""));
            }
        });
    }

    @Override
    public void loadDrawVideoEntry(Activity activity, AppAdConfig.VendorInfo vendor, DrawVideoEntryCallback callback) {
        handler.post(new Runnable() {
            public void run() {
                callback.onError(-90100, ErrorMessages.get(""));
            }
        });
    }
}

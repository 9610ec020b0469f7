/*
 * Adapter for the RewardVideoAd network, supporting reward video only. init checks that the
 * network class loads, keeps the credentials and creates a Handler. Every other load method posts
 * a -60000 error through that Handler, so the callback arrives after the call returns rather than
 * inside it. loadRewardAd builds the ad with a RewardVideoListener, which turns network events
 * into RewardCallback calls. isAvailable and isBidding return false, and the fragment factories
 * return null.
 */
package com.mob.adsdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mob68.ad.RewardVideoAd;

import config.response.AppAdConfig;

import util.ErrorMessages;

public class RewardVideoAdapter implements AdAdapter {
    /**
     * Set only when init succeeds; until then it is null, so the posting load methods throw
     * NullPointerException.
     */
    public Handler handler;
    /**
     * Read by loadRewardAd for the app id and app key.
     */
    public AppAdConfig.AppCredentials credentials;

    @Override
    public void init(Context context, AppAdConfig.AppCredentials appCredentials, AdInitParams initParams, InitCallback initCallback) {
        try {
            // If the class cannot be found, init reports an error and returns before credentials
            // and handler are set.
            Class.forName(RewardVideoAd.class.getName());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            initCallback.onInitError("");
            return;
        }
        credentials = appCredentials;
        // The no-argument Handler binds to the calling thread's Looper, so init must run on a
        // thread that has one, such as the main thread; posted errors then arrive on that thread.
        handler = new Handler();
        initCallback.onSuccess();

    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public void loadSplashAd(Activity activity, AppAdConfig.VendorInfo vendorInfo, boolean bidding, ViewGroup container, View skipView, int timeout, SplashCallback splashCallback) {
        // Posting rather than calling directly delivers the error after loadSplashAd has returned,
        // which matches how real loads report.
        handler.post(new Runnable() {
            @Override
            public void run() {
                splashCallback.onError(-60000, ErrorMessages.get(""));
            }
        });
    }

    @Override
    public void loadBannerAd(Activity activity, AppAdConfig.VendorInfo vendorInfo, ViewGroup container, float width, float height, BannerCallback bannerCallback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                bannerCallback.onError(-60000, ErrorMessages.get(""));
            }
        });
    }

    @Override
    public void loadRewardAd(Activity activity, AppAdConfig.VendorInfo vendorInfo, boolean preload, boolean[] cancelled, String extra, String userId, RewardCallback rewardCallback) {
        // The listener is built as a constructor argument, before the ad object exists, so it gets
        // this holder and reads index 0 later, after the assignment below completes.
        final RewardVideoAd[] rewardVideoAd = {null};
        // Results come back through the RewardVideoListener passed here rather than through a
        // return value.
        rewardVideoAd[0] = new RewardVideoAd(activity, credentials.getAppId(), vendorInfo.getUnitId(), credentials.getAppKey(),
                new RewardVideoListener(this,cancelled, rewardCallback, vendorInfo, rewardVideoAd));
    }

    @Override
    public void loadNativeExpressAd(Activity activity, AppAdConfig.VendorInfo vendorInfo, float width, int count, FeedAdLoadListener adLoadListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A null id marks the error as belonging to the whole request.
                adLoadListener.onError(null, -60000, ErrorMessages.get(""));
            }
        });
    }

    @Override
    public void loadInterstitialAd(Activity activity, AppAdConfig.VendorInfo vendorInfo, float width, InterstitialCallback adLoadListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                adLoadListener.onError(-60000, ErrorMessages.get(""));
            }
        });
    }

    @Override
    public void loadFullScreenAd(Activity activity, AppAdConfig.VendorInfo vendorInfo, InterstitialCallback adLoadListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                adLoadListener.onError(-60000, ErrorMessages.get(""));
            }
        });
    }

    @Override
    public void loadDrawVideoList(Activity activity, AppAdConfig.VendorInfo vendorInfo, int count, DrawVideoCallback adLoadListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                adLoadListener.onError(null, -60000, ErrorMessages.get(""));
            }
        });
    }

    @Override
    public void loadDrawVideoEntry(Activity activity, AppAdConfig.VendorInfo vendorInfo, DrawVideoEntryCallback entryCallback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                entryCallback.onError(-60000, ErrorMessages.get(""));
            }
        });
    }

    @Override
    public boolean isBidding() {
        return false;
    }

    @Override
    public Fragment createFragment(Activity activity, AppAdConfig.VendorInfo vendorInfo, FragmentCallback fragmentCallback) {
        return null;
    }

    @Override
    public Fragment createDrawFragment(AppAdConfig.VendorInfo vendorInfo, EmbedCallback embedCallback) {
        return null;
    }

    @Override
    public Fragment createFeedFragment(AppAdConfig.VendorInfo vendorInfo, DrawerFragmentCallback drawerFragmentCallback) {
        return null;
    }
}

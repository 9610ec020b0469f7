/*
 * Adapter for the YmConfig network, supporting splash, reward and full-screen ads. init checks a
 * class through ReflectUtils, initializes the network with the app id, sets the title bar colors
 * and creates the Handler. Unsupported formats post a -60000 error through that Handler. Each
 * supported load builds a YmScene keyed by the vendor unit id and gives the load manager a
 * per-request listener, which later creates entries and interaction listeners for the callback.
 * isAvailable and isBidding return false, and the fragment factories return null.
 */
package com.mob.adsdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.iBookStar.YmScene;
import com.iBookStar.views.YmConfig;

import config.response.AppAdConfig;

import util.ErrorMessages;
import util.ReflectUtils;

public class YmAdapter implements AdAdapter {
    /**
     * Created only on a successful init; the methods that post errors need it.
     */
    public Handler handler;

    @Override
    public void init(Context context, AppAdConfig.AppCredentials appCredentials, AdInitParams initParams, InitCallback initCallback) {
        // On failure the network is not initialized, handler stays null and onInitError gets an
        // empty message.
        if (ReflectUtils.hasClass(ErrorMessages.get(""))) {
            YmConfig.initNovel(context, appCredentials.getAppId());
            YmConfig.setTitleBarColors(Color.WHITE, Color.BLACK);

            // Bound to the calling thread's Looper, so posted errors arrive on that thread.
            handler = new Handler();
            initCallback.onSuccess();
            return;
        }
        initCallback.onInitError("");
    }

    @Override
    public void loadNativeExpressAd(Activity activity, AppAdConfig.VendorInfo vendorInfo, float width, int count, FeedAdLoadListener adLoadListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                adLoadListener.onError(null, -60000, ErrorMessages.get(""));
            }
        });
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public void loadSplashAd(Activity activity, AppAdConfig.VendorInfo vendorInfo, boolean bidding, ViewGroup container, View skipView, int timeout, SplashCallback splashCallback) {
        // The unit id becomes the position id; the load listener shows the splash in container as
        // soon as it loads.
        YmScene scene = new YmScene.Builder().setPosId(vendorInfo.getUnitId()).build();
        YmConfig.getLoadManager().loadSplashAd(activity, scene, new YmSplashLoadListener(this,splashCallback, vendorInfo, container));
    }

    @Override
    public void loadRewardAd(Activity activity, AppAdConfig.VendorInfo vendorInfo, boolean preload, boolean[] cancelled, String extra, String userId, RewardCallback rewardCallback) {
        String id = vendorInfo.getUnitId();

        // The reward scene also carries userId as the third-party user id and the extra string as
        // extra data.
        YmScene scene = new YmScene.Builder().setPosId(id).setThirdUserId(userId).setExtraData(extra).build();
        // The cancel flag and the Activity go into the listener, which checks both when the ad
        // arrives.
        YmConfig.getLoadManager().loadRewardAd(scene, new YmRewardLoadListener(this,rewardCallback, cancelled, activity, vendorInfo));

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

    /**
     * Sized interstitials are not supported; the network's interstitial ad is reached through
     * loadFullScreenAd instead.
     */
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
    public void loadFullScreenAd(Activity activity, AppAdConfig.VendorInfo vendorInfo, InterstitialCallback interstitialCallback) {
        YmScene scene = new YmScene.Builder().setPosId(vendorInfo.getUnitId()).build();
        // The listener shows the ad as soon as it loads, so no wrapper comes back and onAdLoad is
        // not called along this path.
        YmConfig.getLoadManager().loadInterstitialAd(activity, scene, new YmInterstitialLoadListener( this, interstitialCallback, activity));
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

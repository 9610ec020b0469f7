/*
 * Adapts the com.beizi.fusion SDK to the shared AdAdapter contract, with splash as the only format
 * actually requested from the SDK. loadSplashAd builds a SplashAd whose listener reports load,
 * shows the ad into the container and forwards show, click and close events. Every other load
 * method posts an error with the fixed code -60000 to the Handler created in init, so init must
 * run before any of them.
 */
package com.mob.adsdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.beizi.fusion.AdListener;
import com.beizi.fusion.BeiZis;
import com.beizi.fusion.SplashAd;

import config.response.AppAdConfig;

import util.ErrorMessages;

/**
 * Keeps no per-request state; the splash listener holds the SDK object and container for each
 * request.
 */
public class BeiZiAdapter implements AdAdapter {
    /**
     * Assigned in init and used only to post errors asynchronously; it stays null until then.
     */
    public Handler handler;

    @Override
    public void init(Context context, AppAdConfig.AppCredentials options, AdInitParams initParams, InitCallback callback) {
        // The Handler is created before SDK setup, binding to the calling thread's Looper so later
        // errors arrive on that thread.
        handler = new Handler();
        // 设置 OAID 的版本号
        BeiZis.setOaidVersion("");
        // init
        BeiZis.init(context, options.getAppId());
        // Success is reported right after the SDK init call returns, with no asynchronous
        // confirmation.
        callback.onSuccess();
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public void loadSplashAd(Activity activity, AppAdConfig.VendorInfo vendor, boolean isLast, ViewGroup container, View skipView, int timeout, SplashCallback callback) {
        // A one-element holder lets the listener, built before the SplashAd is assigned, show that
        // same ad once it loads.
        SplashAd[] splashAd = new SplashAd[1];
        // The caller's skip view and timeout go straight to the SDK constructor; the container
        // goes to the listener, which uses it at show time.
        splashAd[0] = new SplashAd(activity, skipView, vendor.getUnitId(), new SplashListener(this, callback, vendor, splashAd, container), timeout);
        splashAd[0].loadAd();
    }

    @Override
    public Fragment createFragment(Activity activity, AppAdConfig.VendorInfo vendor, FragmentCallback fragmentCallback) {
        return null;
    }

    @Override
    public void loadRewardAd(Activity activity, AppAdConfig.VendorInfo vendor, boolean isLast, boolean[] hasCached, String extra, String userId, RewardCallback rewardListener) {
        // The rewarded format is answered with an error posted to the Handler, so it arrives after
        // this method returns rather than inside the call.
        handler.post(new Runnable() {
            @Override
            public void run() {
                rewardListener.onError(-60000, ErrorMessages.messageFor(""));
            }
        });
    }

    @Override
    public boolean isBidding() {
        return false;
    }

    @Override
    public void loadBannerAd(Activity activity, AppAdConfig.VendorInfo vendor, ViewGroup container, float width, float height, BannerCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(-60000, ErrorMessages.messageFor(""));
            }
        });
    }

    @Override
    public void loadNativeExpressAd(Activity activity, AppAdConfig.VendorInfo vendor, float adWidth, int showCount, FeedAdLoadListener callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(null, -60000, ErrorMessages.messageFor(""));
            }
        });
    }

    @Override
    public void loadInterstitialAd(Activity activity, AppAdConfig.VendorInfo vendor, float adWidth, InterstitialCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(-60000, ErrorMessages.messageFor(""));
            }
        });
    }

    @Override
    public Fragment createDrawFragment(AppAdConfig.VendorInfo vendor, EmbedCallback callback) {
        return null;
    }

    @Override
    public void loadFullScreenAd(Activity activity, AppAdConfig.VendorInfo vendor, InterstitialCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(-60000, ErrorMessages.messageFor(""));
            }
        });
    }

    @Override
    public void loadDrawVideoList(Activity activity, AppAdConfig.VendorInfo vendor, int showCount, DrawVideoCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(null, -60000, ErrorMessages.messageFor(""));
            }
        });
    }

    @Override
    public void loadDrawVideoEntry(Activity activity, AppAdConfig.VendorInfo vendor, DrawVideoEntryCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(-60000, ErrorMessages.messageFor(""));
            }
        });
    }

    @Override
    public Fragment createFeedFragment(AppAdConfig.VendorInfo vendor, DrawerFragmentCallback callback) {
        return null;
    }

    /**
     * Translates splash SDK events into SplashCallback calls and shows the ad into the stored
     * container once loading succeeds.
     */
    private static class SplashListener implements AdListener {
        private final SplashCallback callback;
        private final AppAdConfig.VendorInfo vendor;
        private final SplashAd[] ads;
        private final ViewGroup group;

        public SplashListener(BeiZiAdapter adapter, SplashCallback callback, AppAdConfig.VendorInfo vendor, SplashAd[] ads, ViewGroup group) {
            this.callback = callback;
            this.vendor = vendor;
            this.ads = ads;
            this.group = group;
        }

        /**
         * 广告加载成功，通知加载结果并展示广告
         */
        @Override
        public void onAdLoaded() {
            // Load is reported before show, so the caller receives the SplashAdInfo before any
            // exposure event for the ad.
            callback.onSplashAdLoad(new SplashAdInfo(this));
            this.ads[0].show(this.group);
        }

        /**
         * 广告加载失败
         */
        @Override
        public void onAdFailedToLoad(int i) {
            // Only an int code comes from the SDK on failure, so it is paired with an empty
            // message.
            callback.onError(i, "");
        }

        /**
         * 展示曝光成功
         */
        @Override
        public void onAdShown() {
            callback.onAdShow();
        }

        /**
         * 广告倒计时回调
         */
        @Override
        public void onAdTick(long l) {
        }

        /**
         * 广告被点击
         */
        @Override
        public void onAdClicked() {
            callback.onAdClick();
        }

        /**
         * 广告被关闭
         */
        @Override
        public void onAdClosed() {
            callback.onAdDismiss();
        }

        /**
         * 开屏广告的返回的数据包装
         */
        static class SplashAdInfo implements LoadedSplashAd {
            private final SplashListener parent;

            SplashAdInfo(SplashListener parent) {
                this.parent = parent;
            }

            /**
             * The price is the vendor's configured floor, and the ECPM is fixed at -1.
             */
            @Override
            public int getPrice() {
                return parent.vendor.getFloor();
            }

            @Override
            public int getECPM() {
                return -1;
            }

            @Override
            public void sendWinNotification(int price) {
            }

            @Override
            public void sendLossNotification(int price, int code, String message) {
            }

            @Override
            public void showSplash(Activity activity, ViewGroup container) {

            }
        }
    }
}

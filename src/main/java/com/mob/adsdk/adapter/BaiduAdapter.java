/*
 * Adapts the com.baidu.mobads SDK to the shared AdAdapter contract, so callers request splash,
 * rewarded, banner, feed and interstitial ads through one interface and get results through the
 * callback types passed in. Each load method creates an SDK ad object, attaches a private listener
 * class that turns SDK events into callback calls, and starts the load. Loaded ads come back
 * wrapped in small objects that keep a reference to their listener so that show, render or destroy
 * can reach the SDK instance later. init must run first, because it configures the SDK and creates
 * the Handler that the error-only methods post to.
 */
package com.mob.adsdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.AdView;
import com.baidu.mobads.sdk.api.AdViewListener;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.api.FeedNativeView;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.baidu.mobads.sdk.api.StyleParams;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.mob.adsdk.AdSdk;

import config.response.AppAdConfig;

import util.ActivityChecker;
import util.ErrorMessages;
import util.IdGenerator;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves every ad format; the only per-adapter state is the Handler, and all other
 * state lives in the listener and wrapper objects made for each request.
 */
public class BaiduAdapter implements AdAdapter {
    /**
     * Stays null until init runs, so loadFullScreenAd, loadDrawVideoList and loadDrawVideoEntry
     * depend on init having been called first.
     */
    public Handler handler;

    @Override
    public void init(Context context, AppAdConfig.AppCredentials options, AdInitParams initParams, InitCallback callback) {
        // Builds the SDK configuration from the app id in the credentials, with both
        // download-dialog settings set to 0, then binds it to the given context.
        BDAdConfig bdAdConfig = new BDAdConfig.Builder()
                .setAppsid(options.getAppId())
                .setDialogParams(new BDDialogParams.Builder()
                        .setDlDialogType(0) // 下载确认类型的android dialog的样式
                        .setDlDialogAnimStyle(0) // Android Dialog显示和消失的动画效果
                        .build()
                )
                .build(context);

        bdAdConfig.init();
        // The four permission flags are set right after the SDK is initialised and are all turned
        // on.
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        MobadsPermissionSettings.setPermissionLocation(true);
        MobadsPermissionSettings.setPermissionStorage(true);
        MobadsPermissionSettings.setPermissionAppList(true);
        // The no-argument Handler binds to the Looper of the thread calling init, so later posted
        // errors are delivered on that thread.
        handler = new Handler();
        // Success is reported as soon as init returns, without waiting for any SDK confirmation.
        callback.onSuccess();
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public void loadSplashAd(Activity activity, AppAdConfig.VendorInfo vendor, boolean isLast, ViewGroup container, View skipView, int timeout, SplashCallback callback) {
        // 百度开屏广告
        String adPlaceId = vendor.getUnitId();
        //1.1创建开屏请求参数
        RequestParameters.Builder builder = new RequestParameters.Builder();
        //设置倒计时时间
        builder.addExtra("timeout", String.valueOf(timeout));
        // Extras are passed as strings; the timeout is the caller's int converted, so a timeout of
        // 3000 goes in as "3000".
        builder.addExtra("displayDownloadInfo", "true"); //开屏页显示下载信息
        builder.addExtra("use_dialog_frame", "true");
        // A one-element array lets the listener be built before the SplashAd exists and still
        // refer to the same slot once it is assigned.
        SplashAd[] splashAd = new SplashAd[1];
        // Events from this request go to a new SplashListener, which reports them to the caller's
        // SplashCallback.
        splashAd[0] = new SplashAd(activity, adPlaceId,builder.build(), new SplashListener(this, callback, vendor, splashAd));
        //加载并且直接显示
        splashAd[0].loadAndShow(container);
    }

    @Override
    public Fragment createFragment(Activity activity, AppAdConfig.VendorInfo vendor, FragmentCallback fragmentCallback) {
        return null;
    }

    /**
     * Loading is asynchronous: the result arrives through RewardListener, and showing only happens
     * later when the caller invokes show on the wrapper it receives.
     */
    @Override
    public void loadRewardAd(Activity activity, AppAdConfig.VendorInfo vendor, boolean isLast, boolean[] hasCached, String extra, String userId, RewardCallback rewardListener) {
        // The holder array is shared with RewardListener so the wrapper's show can reach this
        // RewardVideoAd after load completes.
        RewardVideoAd[] rewardVideoAd = new RewardVideoAd[1];
        rewardVideoAd[0] = new RewardVideoAd(activity, vendor.getUnitId(), new RewardListener(this, rewardListener, hasCached, vendor, rewardVideoAd));
        rewardVideoAd[0].load();
    }

    @Override
    public boolean isBidding() {
        return false;
    }

    @Override
    public void loadBannerAd(Activity activity, AppAdConfig.VendorInfo vendor, ViewGroup container, float width, float height, BannerCallback callback) {
        // The banner view is created, given its listener and added to the container right away;
        // readiness is reported later through onAdReady.
        AdView adView = new AdView(activity, vendor.getUnitId());
        adView.setListener(new BannerListener(this, callback, activity, container, adView));
        // Any earlier views in the container are cleared so only this banner remains in it.
        container.removeAllViews();
        container.addView(adView);
    }

    @Override
    public void loadNativeExpressAd(Activity activity, AppAdConfig.VendorInfo vendor, float adWidth, int showCount, FeedAdLoadListener callback) {
        // Feed ads are requested with default request parameters; showCount is handed to the
        // listener, which caps how many results are passed on.
        BaiduNativeManager baiduNativeManager = new BaiduNativeManager(activity, vendor.getUnitId());
        //* 1.2创建本地请求参数
        //* 描述：这里使用默认参数
        RequestParameters parameters = new RequestParameters.Builder()
                .build();

        //* 2.加载广告
        baiduNativeManager.loadFeedAd(parameters, new FeedAdListener(this, callback, showCount, activity));
    }

    /**
     * Interstitials are shown as soon as they load, so the caller gets onAdLoad immediately
     * followed by the ad on screen without calling show itself.
     */
    @Override
    public void loadInterstitialAd(Activity activity, AppAdConfig.VendorInfo vendor, float adWidth, InterstitialCallback callback) {
        //1.创建广告实例
        ExpressInterstitialAd expressInterstitialAd = new ExpressInterstitialAd(activity, vendor.getUnitId());
        //2.添加load监听回调
        expressInterstitialAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onAdCacheSuccess() {
            }

            @Override
            public void onAdCacheFailed() {
            }

            @Override
            public void onVideoDownloadSuccess() {
            }

            @Override
            public void onVideoDownloadFailed() {
            }

            @Override
            public void onADLoaded() {
                // Load is reported before show is called, so the callback learns of the load
                // before any exposure or close events.
                callback.onAdLoad();
                expressInterstitialAd.show(activity);
            }

            @Override
            public void onAdFailed(int i, String s) {
                callback.onError(i, s);
            }

            @Override
            public void onLpClosed() {
            }

            @Override
            public void onAdClick() {
                callback.onAdClick();
            }

            @Override
            public void onAdClose() {
                callback.onAdClose();
            }

            @Override
            public void onADExposed() {
                callback.onAdShow();
            }

            @Override
            public void onADExposureFailed() {
                // An exposure failure is reported with the fixed code -40006 rather than a code
                // from the SDK.
                callback.onError(-40006, "");
            }

            @Override
            public void onNoAd(int i, String s) {
                // No-fill and load failure both end up in onError with the SDK's own code and
                // message.
                callback.onError(i, s);
            }
        });
        //3.加载广告
        expressInterstitialAd.load();
    }

    @Override
    public Fragment createDrawFragment(AppAdConfig.VendorInfo vendor, EmbedCallback callback) {
        return null;
    }

    @Override
    public void loadFullScreenAd(Activity activity, AppAdConfig.VendorInfo vendor, InterstitialCallback callback) {
        // The error is posted instead of called directly so it reaches the caller after this
        // method returns, on the Handler's thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(-40004, ErrorMessages.messageFor(""));
            }
        });
    }

    @Override
    public void loadDrawVideoList(Activity activity, AppAdConfig.VendorInfo vendor, int showCount, DrawVideoCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(null, -40004, ErrorMessages.messageFor(""));
            }
        });
    }

    @Override
    public void loadDrawVideoEntry(Activity activity, AppAdConfig.VendorInfo vendor, DrawVideoEntryCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(-40004, ErrorMessages.messageFor(""));
            }
        });
    }

    @Override
    public Fragment createFeedFragment(AppAdConfig.VendorInfo vendor, DrawerFragmentCallback callback) {
        return null;
    }

    /**
     * Turns splash SDK events into SplashCallback calls; load success hands back a SplashAdInfo
     * that reads pricing from the vendor config.
     */
    private static class SplashListener implements SplashInteractionListener {
        private final SplashCallback callback;
        private final AppAdConfig.VendorInfo vendor;

        public SplashListener(BaiduAdapter adapter, SplashCallback callback, AppAdConfig.VendorInfo vendor, SplashAd[] splashAd) {
            this.callback = callback;
            this.vendor = vendor;
        }

        //开屏播放成功
        @Override
        public void onAdPresent() {
            callback.onAdShow();
        }

        //开屏播放失败
        @Override
        public void onAdFailed(String s) {
            // Splash failures arrive without a numeric code, so the fixed code -40000 is paired
            // with the SDK's message.
            callback.onError(-40000, s);
        }

        // 开屏点击
        @Override
        public void onAdClick() {
            callback.onAdClick();
        }

        // 广告详情页关闭
        @Override
        public void onLpClosed() {

        }

        // 开屏广告关闭
        @Override
        public void onAdDismissed() {
            callback.onAdDismiss();
        }

        @Override
        public void onADLoaded() {
            // The SDK shows the splash itself after loadAndShow, so this load report comes
            // alongside display rather than waiting for a separate show call.
            callback.onSplashAdLoad(new SplashAdInfo(this));
        }

        @Override
        public void onAdCacheFailed() {

        }

        @Override
        public void onAdCacheSuccess() {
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
             * The price is the vendor's configured floor, not a value from the SDK; the ECPM below
             * is fixed at -1.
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

    /**
     * Bridges rewarded-video SDK events to the RewardCallback and keeps the shared holder and
     * cache flag so load can be suppressed and show can reach the SDK object.
     */
    private static class RewardListener implements RewardVideoAd.RewardVideoAdListener {
        private final RewardCallback listener;
        /**
         * Shared with the caller; only index 0 is read, and when it is true a completed load is
         * not reported.
         */
        private final boolean[] hasCached;
        private final AppAdConfig.VendorInfo vendor;
        private final RewardVideoAd[] rewardVideoAd;

        public RewardListener(BaiduAdapter baiduAdapter, RewardCallback listener, boolean[] hasCached, AppAdConfig.VendorInfo vendor, RewardVideoAd[] rewardVideoAd) {
            this.listener = listener;
            this.hasCached = hasCached;
            this.vendor = vendor;
            this.rewardVideoAd = rewardVideoAd;
        }

        @Override
        public void onAdShow() {
            listener.onAdShow();
        }

        @Override
        public void onAdClick() {
            listener.onAdClick();
        }

        /**
         * The float given by the SDK on close is dropped; the callback only learns that the ad
         * closed.
         */
        @Override
        public void onAdClose(float v) {
            listener.onAdClose();
        }

        @Override
        public void onAdFailed(String message) {
            listener.onError(-40001, message);
        }

        @Override
        public void onVideoDownloadSuccess() {
            listener.onVideoCached();
        }

        @Override
        public void onVideoDownloadFailed() {
            // A failed video download uses the fixed code -40002 and a message looked up through
            // ErrorMessages.
            listener.onError(-40002, ErrorMessages.messageFor(""));
        }

        @Override
        public void playCompletion() {
            listener.onVideoComplete();
        }

        @Override
        public void onAdSkip(float v) {
        }

        @Override
        public void onRewardVerify(boolean verified) {
            // A reward is granted only on successful verification, and it is passed as null since
            // no reward details are forwarded.
            if (verified) {
                listener.onReward(null);
            }
        }

        @Override
        public void onAdLoaded() {
            // If the caller has already marked an ad as cached, this load is ignored so no second
            // load result is delivered.
            if(hasCached[0]) {
                return;
            }
            listener.onRewardAdLoad(new RewardVideoInfo(this));
        }

        /**
         * 激励视频广告的返回的数据包装，提供方法展示激励视频广告
         */
        private static class RewardVideoInfo implements RewardAdWrapper {
            private final RewardListener parent;

            public RewardVideoInfo(RewardListener parent) {
                this.parent = parent;
            }

            @Override
            public void show(Activity activity) {
                // Shows the instance stored in the holder array; the activity argument is not used
                // because the SDK object already holds the activity it was built with.
                parent.rewardVideoAd[0].show();
            }

            @Override
            public int getPrice() {
                // Like the splash wrapper, pricing comes from the vendor floor and ECPM is fixed
                // at -1.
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
        }
    }

    /**
     * Forwards banner SDK events to the BannerCallback and keeps the activity, container and
     * AdView that destroy needs.
     */
    private static class BannerListener implements AdViewListener {
        private final BannerCallback callback;
        private final ViewGroup group;
        private final Activity activity;
        private final AdView adView;

        public BannerListener(BaiduAdapter adapter, BannerCallback callback, Activity activity, ViewGroup container, AdView adView) {
            this.callback = callback;
            this.activity = activity;
            this.group = container;
            this.adView = adView;
        }

        @Override
        public void onAdReady(AdView adView) {
            // The callback gets a wrapper through which it can later destroy the banner.
            callback.onAdLoad(new BannerAdWrapper(this));
        }

        @Override
        public void onAdShow(JSONObject json) {
            callback.onAdShow();
        }

        @Override
        public void onAdClick(JSONObject json) {
            callback.onAdClick();
        }

        @Override
        public void onAdFailed(String reason) {
            // Banner failures use the fixed code -40003 together with the SDK's reason text.
            callback.onError(-40003, reason);
        }

        @Override
        public void onAdSwitch() {
        }

        @Override
        public void onAdClose(JSONObject json) {
            callback.onAdClose();
        }

        private static class BannerAdWrapper implements AdSdk.BannerAd {
            private final BannerListener parent;

            public BannerAdWrapper(BannerListener parent) {
                this.parent = parent;
            }

            @Override
            public void setRefreshInterval(int interval) {

            }

            @Override
            public void destroy() {
                // Views are removed from the container only while the activity is alive, but the
                // AdView is destroyed either way.
                if (ActivityChecker.isAlive(parent.activity)) {
                    parent.group.removeAllViews();
                }
                parent.adView.destroy();
            }
        }
    }

    /**
     * Receives the feed load result, wraps each supported response in a FeedAdWrapper with its own
     * id and limits the count to showCount.
     */
    private static class FeedAdListener implements BaiduNativeManager.FeedAdListener {
        private final FeedAdLoadListener listener;
        private final int maxCount;
        private final Activity activity;

        public FeedAdListener(BaiduAdapter adapter, FeedAdLoadListener listener, int showCount, Activity activity) {
            this.listener = listener;
            this.maxCount = showCount;
            this.activity = activity;
        }

        @Override
        public void onNativeLoad(List<NativeResponse> adList) {
            // A null or empty list is treated as no fill and reported with code -40004 and no ad
            // id.
            if (adList == null || adList.isEmpty()) {
                listener.onError(null, -40004, ErrorMessages.messageFor(""));
                return;
            }
            // The counter starts at 1 and is tested before incrementing, so at most maxCount
            // responses are processed: with maxCount 2 and three responses, the third sees 3 > 2
            // and stops.
            int size = 1;
            List<AdSdk.NativeExpressAd> ads = new ArrayList<>(adList.size());
            for (NativeResponse ad : adList) {
                if (size++ > this.maxCount) {
                    break;
                }
                // Each processed response gets a new id, even one that is then rejected, so errors
                // and later events can be matched to a single ad.
                String id = IdGenerator.nextId();
                // Only XAdNativeResponse can be rendered by FeedNativeView; other types still use
                // up one of the maxCount slots and are reported as errors under their id.
                if (ad instanceof XAdNativeResponse) {
                    XAdNativeResponse nativeResponse = (XAdNativeResponse) ad;
                    ads.add(new FeedAdWrapper(this, id, nativeResponse));
                } else {
                    this.listener.onError(id, -40004, "广告类型不支持");
                }
            }
            // onAdLoad fires only when at least one ad was wrapped; if every response was
            // unsupported the caller gets only the per-ad errors.
            if (!ads.isEmpty()) {
                this.listener.onAdLoad(ads);
            }
        }

        @Override
        public void onNativeFail(int nativeErrorCode, String reason) {
            // SDK failures are passed through with the SDK's code and no ad id, since they apply
            // to the whole request.
            listener.onError(null, nativeErrorCode, reason);
        }

        @Override
        public void onNoAd(int i, String s) {
            listener.onError(null, i, s);
        }

        @Override
        public void onLpClosed() {

        }

        @Override
        public void onVideoDownloadSuccess() {
        }

        @Override
        public void onVideoDownloadFailed() {
        }

        /**
         * Wraps one feed response; render builds the template view into a container and wires
         * dislike, click and exposure events back to the load listener under this ad's id.
         */
        private static class FeedAdWrapper implements AdSdk.NativeExpressAd {
            private final FeedAdListener parent;
            private final String id;
            private final XAdNativeResponse ad;

            public FeedAdWrapper(FeedAdListener parent, String id, XAdNativeResponse ad) {
                this.parent = parent;
                this.id = id;
                this.ad = ad;
            }

            @Override
            public String getId() {
                return this.id;
            }

            @Override
            public void destroy() {
            }

            /**
             * Each call creates a new FeedNativeView from the activity saved by the listener,
             * fills it with the ad data and replaces the container's contents with it.
             */
            @Override
            public void render(ViewGroup container) {
                //1.创建一个原生广告模板视图
                FeedNativeView feedNativeView = new FeedNativeView(parent.activity);
                //2.判断该实例是否有父控件，有则移除
                if (feedNativeView.getParent() != null) {
                    ((ViewGroup)feedNativeView.getParent()).removeView(feedNativeView);
                }
                //3.设置原生广告监听
                ad.setAdDislikeListener(new DislikeListener(this, container));
                //4.更新数据上屏
                feedNativeView.setAdData(ad);
                //5.模板广告设置边距
                final StyleParams styleParams = new StyleParams.Builder()
                        .setIconLeftDp(0)
                        .setFirstPicLeftDp(0)
                        .setBrandLeftDp(0)
                        .setButtonRightDp(0)
                        .setThreePicRightDp(0)
                        .build();
                // All the left and right margins of the template are set to 0 dp before the view
                // is added.
                feedNativeView.changeViewLayoutParams(styleParams);

                //6.将原生模板添加到指定容器
                container.removeAllViews();
                container.addView(feedNativeView);
                //7.注册广告点击
                List<View> clickView = new ArrayList<>();
                // The container itself is registered as the click view, and the creative list is
                // left empty.
                clickView.add(container);
                List<View> creativeViewList = new ArrayList<>();
                // Registration must follow addView so the SDK tracks the container that already
                // holds the rendered template.
                ad.registerViewForInteraction(container, clickView, creativeViewList, new FeedInteractionListener(this));
                //8.隐私弹窗监听
                ad.setAdPrivacyListener(new NativeResponse.AdDownloadWindowListener() {
                    @Override
                    public void adDownloadWindowShow() {

                    }

                    @Override
                    public void adDownloadWindowClose() {

                    }

                    @Override
                    public void onADPermissionShow() {

                    }

                    @Override
                    public void onADPermissionClose() {

                    }

                    @Override
                    public void onADPrivacyClick() {

                    }
                });
            }

            private static class DislikeListener implements NativeResponse.AdDislikeListener {
                private final FeedAdWrapper wrapper;
                private final ViewGroup container;

                public DislikeListener(FeedAdWrapper wrapper, ViewGroup container) {
                    this.wrapper = wrapper;
                    this.container = container;
                }

                @Override
                public void onDislikeClick() {
                    // A dislike clears the container and is reported to the caller as a close for
                    // this ad's id.
                    this.container.removeAllViews();
                    wrapper.parent.listener.onAdClose(wrapper.id);
                }
            }

            private static class FeedInteractionListener implements NativeResponse.AdInteractionListener {
                private final FeedAdWrapper wrapper;

                public FeedInteractionListener(FeedAdWrapper wrapper) {
                    this.wrapper = wrapper;
                }

                @Override
                public void onADExposed() {
                    wrapper.parent.listener.onAdShow(wrapper.id);
                }

                @Override
                public void onADExposureFailed(int reason) {
                    // The SDK's int reason becomes the error code, and the message is left empty.
                    wrapper.parent.listener.onError(wrapper.id, reason, "");
                }

                @Override
                public void onAdClick() {
                    wrapper.parent.listener.onAdClick(wrapper.id);
                }

                @Override
                public void onAdUnionClick() {
                }

                @Override
                public void onADStatusChanged() {

                }
            }
        }
    }
}

package com.mob.adsdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mob.adsdk.AdSdk;

import config.response.AppAdConfig;

import java.util.List;

public interface AdAdapter {

    public interface InterstitialCallback {

        void onAdLoad();

        void onAdClose();

        void onError(int i, String str);

        void onAdShow();

        void onAdClick();
    }

    public interface BannerCallback {

        void onAdLoad(AdSdk.BannerAd drawVideoEntry);

        void onError(int i, String str);

        void onAdShow();

        void onAdClick();

        void onAdClose();
    }

    public interface DrawVideoCallback {

        void onAdLoad(List<AdSdk.DrawVideoAd> feedVideoAds);

        void onError(String str, int i, String str2);

        void onAdShow(String str);

        void onAdClick(String str);

        void onVideoStart(String str);

        void onVideoPause(String str);

        void onVideoResume(String str);

        void onVideoComplete(String str);
    }

    public interface EmbedCallback {

        void onError(int i, String str);
    }

    public interface DrawerFragmentCallback {

        void onError(int i, String str);
    }

    public interface FragmentCallback {

        void onError(String str);

        /**
         * The page has finished loading.
         */
        void onFinish();

        void onAdClose();

        void onVideoStart(String mBidId, int mSeatId);

        void onVideoPause(String mBidId, int mSeatId);

        void onVideoResume(String mBidId, int mSeatId);

        void onVideoComplete(String mBidId, int mSeatId);

        void onVideoError(String mBidId, int st, int mSeatId);

        void onVideoShow(String mBidId, int mSeatId);
    }

    void init(Context context, AppAdConfig.AppCredentials appCredentials, AdInitParams initParams, InitCallback initCallback);

    void loadBannerAd(Activity activity, AppAdConfig.VendorInfo vendorInfo, ViewGroup container, float width, float height, BannerCallback bannerCallback);

    void loadSplashAd(Activity activity, AppAdConfig.VendorInfo vendorInfo, boolean split2, ViewGroup container, View skipView, int timeout, SplashCallback splashCallback);

    void loadRewardAd(Activity activity, AppAdConfig.VendorInfo vendorInfo, boolean preload, boolean[] cancelled, String extra, String userId, RewardCallback rewardCallback);

    void loadDrawVideoEntry(Activity activity, AppAdConfig.VendorInfo vendorInfo, DrawVideoEntryCallback entryCallback);

    void loadDrawVideoList(Activity activity, AppAdConfig.VendorInfo vendorInfo, int count, DrawVideoCallback adLoadListener);

    void loadFullScreenAd(Activity activity, AppAdConfig.VendorInfo vendorInfo, InterstitialCallback adLoadListener);

    void loadInterstitialAd(Activity activity, AppAdConfig.VendorInfo vendorInfo, float width, InterstitialCallback adLoadListener);

    void loadNativeExpressAd(Activity activity, AppAdConfig.VendorInfo vendorInfo, float width, int count, FeedAdLoadListener adLoadListener);

    Fragment createFragment(Activity activity, AppAdConfig.VendorInfo vendorInfo, FragmentCallback fragmentCallback);

    Fragment createDrawFragment(AppAdConfig.VendorInfo vendorInfo, EmbedCallback embedCallback);

    Fragment createFeedFragment(AppAdConfig.VendorInfo vendorInfo, DrawerFragmentCallback drawerFragmentCallback);

    boolean isAvailable();

    boolean isBidding();

    public interface DrawVideoEntryCallback {

        void onAdLoad(AdSdk.DrawVideoEntry drawVideoEntry);

        void onError(int i, String str);

        void onProgress(int i);
    }


    public interface FeedAdLoadListener {

        void onAdLoad(List<AdSdk.NativeExpressAd> nativeAds);

        void onError(String str, int i, String str2);

        void onAdShow(String str);

        void onAdClose(String str);

        void onAdClick(String str);
    }


    public interface BidInfo {

        void sendLossNotification(int i, int i2, String str);

        void sendWinNotification(int i);

        int getECPM();

        int getPrice();
    }


    public interface RewardCallback {

        void onError(int i, String str);

        void onRewardAdLoad(RewardAdWrapper rewardAdWrapper);

        void onReward(String str);

        void onVideoCached();

        void onAdShow();

        void onAdClick();

        void onAdClose();

        void onVideoComplete();
    }


    public interface InitCallback {

        void onSuccess();

        void onInitError(String str);
    }


    public interface RewardAdWrapper extends BidInfo {

        void show(Activity activity);
    }


    public interface LoadedSplashAd extends BidInfo {

        void showSplash(Activity activity, ViewGroup viewGroup);
    }


    public interface SplashCallback {

        void onSplashAdLoad(LoadedSplashAd splashAd);

        void onAdShow();

        void onAdClick();

        void onError(int errCode, String message);

        void onAdDismiss();
    }

    public static class AdInitParams {
        public boolean cacheEnabled;
        public boolean downloadOnly;
        public boolean allowSkip;
        public String placementId;
        public boolean debug;
        public boolean multiProcess;
        public boolean personalized = true;
        public boolean androidIdDisabled;
        public String oaid;

        public boolean isDebug() {
            return debug;
        }

        public void setDebug(boolean debug) {
            this.debug = debug;
        }

        public boolean isMultiProcess() {
            return multiProcess;
        }

        public void setMultiProcess(boolean multiProcess) {
            this.multiProcess = multiProcess;
        }

        public boolean isPersonalized() {
            return personalized;
        }

        public boolean isAndroidIdDisabled() {
            return androidIdDisabled;
        }

        public String getOaid() {
            return oaid;
        }

        public void setDownloadOnly(boolean downloadOnly) {
            this.downloadOnly = downloadOnly;
        }

        public void setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
        }

        public boolean isCacheEnabled() {
            return cacheEnabled;
        }

        public boolean isAllowSkip() {
            return allowSkip;
        }

        public String getPlacementId() {
            return placementId;
        }

        public boolean isDownloadOnly() {
            return downloadOnly;
        }

        public void setAllowSkip(boolean allowSkip) {
            this.allowSkip = allowSkip;
        }

        public void setPlacementId(String placementId) {
            this.placementId = placementId;
        }
    }
}

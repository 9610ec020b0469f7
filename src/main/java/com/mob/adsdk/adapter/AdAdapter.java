/*
 * Defines the contract that each ad network adapter implements. The caller runs init once with app
 * credentials and AdInitParams, then calls per-format load methods that report back later through
 * the nested callback interfaces. Loaded reward and splash ads come back as wrappers that extend
 * BidInfo, so a caller can read a price or eCPM and send win or loss notices before showing them.
 * Fragment factories return embeddable pages. isAvailable and isBidding let a caller ask whether
 * to use the adapter and whether it takes part in bidding.
 */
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

    /**
     * Shared by loadFullScreenAd and loadInterstitialAd, so one callback type serves both formats.
     */
    public interface InterstitialCallback {

        void onAdLoad();

        void onAdClose();

        void onError(int code, String msg);

        void onAdShow();

        void onAdClick();
    }

    /**
     * onAdLoad hands back the banner handle; the other events have no arguments because a load
     * yields one banner.
     */
    public interface BannerCallback {

        void onAdLoad(AdSdk.BannerAd ad);

        void onError(int code, String msg);

        void onAdShow();

        void onAdClick();

        void onAdClose();
    }

    /**
     * Every per-ad event carries the ad's id string, so a caller holding the list from onAdLoad
     * can tell which ad an event is for; adapters here pass a null id when the whole request
     * fails.
     */
    public interface DrawVideoCallback {

        void onAdLoad(List<AdSdk.DrawVideoAd> feedVideoAds);

        void onError(String id, int code, String msg);

        void onAdShow(String id);

        void onAdClick(String id);

        void onVideoStart(String id);

        void onVideoPause(String id);

        void onVideoResume(String id);

        void onVideoComplete(String id);
    }

    /**
     * Used by createDrawFragment, while createFeedFragment takes DrawerFragmentCallback; both
     * report errors only.
     */
    public interface EmbedCallback {

        void onError(int code, String msg);
    }

    public interface DrawerFragmentCallback {

        void onError(int code, String msg);
    }

    /**
     * Video events carry both an id and a type int, so one page can report several kinds of
     * content.
     */
    public interface FragmentCallback {

        void onError(String msg);

        /**
         * The page has finished loading.
         */
        void onFinish();

        void onAdClose();

        void onVideoStart(String id, int type);

        void onVideoPause(String id, int type);

        void onVideoResume(String id, int type);

        void onVideoComplete(String id, int type);

        void onVideoError(String id, int type, int code);

        void onVideoShow(String id, int type);
    }

    /**
     * Adapters in this package call exactly one of onSuccess or onInitError, and they set up state
     * the load methods depend on, so init must succeed before any load call.
     */
    void init(Context context, AppAdConfig.AppCredentials appCredentials, AdInitParams initParams, InitCallback initCallback);

    void loadBannerAd(Activity activity, AppAdConfig.VendorInfo vendorInfo, ViewGroup container, float width, float height, BannerCallback bannerCallback);

    /**
     * timeout and skipView are given for the splash; the bidding flag marks a load made for a bid
     * round.
     */
    void loadSplashAd(Activity activity, AppAdConfig.VendorInfo vendorInfo, boolean bidding, ViewGroup container, View skipView, int timeout, SplashCallback splashCallback);

    /**
     * cancelled is a one-element array shared with the caller: listeners read index 0 when a load
     * finishes and drop the result if it is true, so setting it after this call cancels a pending
     * load.
     */
    void loadRewardAd(Activity activity, AppAdConfig.VendorInfo vendorInfo, boolean preload, boolean[] cancelled, String extra, String userId, RewardCallback rewardCallback);

    void loadDrawVideoEntry(Activity activity, AppAdConfig.VendorInfo vendorInfo, DrawVideoEntryCallback entryCallback);

    /**
     * count is the number of ads requested for the list.
     */
    void loadDrawVideoList(Activity activity, AppAdConfig.VendorInfo vendorInfo, int count, DrawVideoCallback adLoadListener);

    void loadFullScreenAd(Activity activity, AppAdConfig.VendorInfo vendorInfo, InterstitialCallback adLoadListener);

    void loadInterstitialAd(Activity activity, AppAdConfig.VendorInfo vendorInfo, float width, InterstitialCallback adLoadListener);

    void loadNativeExpressAd(Activity activity, AppAdConfig.VendorInfo vendorInfo, float width, int count, FeedAdLoadListener adLoadListener);

    /**
     * The three fragment factories may return null when the adapter has no such page, as both
     * adapters in this package do.
     */
    Fragment createFragment(Activity activity, AppAdConfig.VendorInfo vendorInfo, FragmentCallback fragmentCallback);

    Fragment createDrawFragment(AppAdConfig.VendorInfo vendorInfo, EmbedCallback embedCallback);

    Fragment createFeedFragment(AppAdConfig.VendorInfo vendorInfo, DrawerFragmentCallback drawerFragmentCallback);

    /**
     * Both adapters in this package return false here and from isBidding.
     */
    boolean isAvailable();

    boolean isBidding();

    public interface DrawVideoEntryCallback {

        void onAdLoad(AdSdk.DrawVideoEntry drawVideoEntry);

        void onError(int code, String msg);

        void onProgress(int progress);
    }


    /**
     * As with DrawVideoCallback, onError gets a null id when the failure is for the request rather
     * than one ad.
     */
    public interface FeedAdLoadListener {

        void onAdLoad(List<AdSdk.NativeExpressAd> nativeAds);

        void onError(String id, int code, String msg);

        void onAdShow(String id);

        void onAdClose(String id);

        void onAdClick(String id);
    }


    /**
     * Implementations in this package return -1 from getECPM and the vendor floor from getPrice,
     * and their win and loss notices do nothing.
     */
    public interface BidInfo {

        void sendLossNotification(int winnerPrice, int reason, String winner);

        void sendWinNotification(int price);

        int getECPM();

        int getPrice();
    }


    /**
     * A successful load delivers a RewardAdWrapper, and the ad is then shown through that wrapper;
     * onReward may receive null.
     */
    public interface RewardCallback {

        void onError(int code, String msg);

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

        void onInitError(String msg);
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

    /**
     * Mutable settings passed to init. personalized starts true and every other flag starts false,
     * with the strings null. personalized, androidIdDisabled and oaid have getters but no setters,
     * so callers change them through the public fields.
     */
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

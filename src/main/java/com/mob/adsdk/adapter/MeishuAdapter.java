/*
 * Connects the app's AdAdapter interface to the com.meishu ad SDK. init builds an MSAdConfig from
 * the app credentials and starts the SDK. The splash, reward, banner, feed, interstitial and
 * full-screen load methods each create one vendor loader for the vendor's placement id. Each
 * loader gets a private listener that turns vendor events into calls on the app's callback. Vendor
 * loaders report in two steps, loaded then ready: a null ad on ready becomes an error, and click
 * listeners are attached on ready. Interstitial, full-screen and banner ads show themselves once
 * ready, while splash, reward and feed ads go back to the caller as wrapper objects that it shows
 * or renders later.
 */
package com.mob.adsdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.meishu.sdk.core.AdSdk;
import com.meishu.sdk.core.MSAdConfig;
import com.meishu.sdk.core.ad.banner.BannerAdListener;
import com.meishu.sdk.core.ad.banner.BannerAdLoader;
import com.meishu.sdk.core.ad.banner.IBannerAd;
import com.meishu.sdk.core.ad.fullscreenvideo.FullScreenVideoAdListener;
import com.meishu.sdk.core.ad.fullscreenvideo.FullScreenVideoAdLoader;
import com.meishu.sdk.core.ad.fullscreenvideo.IFullScreenVideoAd;
import com.meishu.sdk.core.ad.interstitial.InterstitialAd;
import com.meishu.sdk.core.ad.interstitial.InterstitialAdListener;
import com.meishu.sdk.core.ad.interstitial.InterstitialAdLoader;
import com.meishu.sdk.core.ad.prerender.PreRenderAdLoader;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.recycler.RecyclerAdListener;
import com.meishu.sdk.core.ad.recycler.RecylcerAdInteractionListener;
import com.meishu.sdk.core.ad.recycler.RecyclerAdMediaListener;
import com.meishu.sdk.core.ad.reward.RewardAdMediaListener;
import com.meishu.sdk.core.ad.reward.RewardVideoAd;
import com.meishu.sdk.core.ad.reward.RewardVideoAdListener;
import com.meishu.sdk.core.ad.reward.RewardVideoLoader;
import com.meishu.sdk.core.ad.splash.ISplashAd;
import com.meishu.sdk.core.ad.splash.SplashAdListener;
import com.meishu.sdk.core.ad.splash.SplashAdLoader;
import com.meishu.sdk.core.loader.AdPlatformError;
import com.meishu.sdk.core.loader.InteractionListener;

import config.response.AppAdConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import util.ErrorMessages;
import util.IdGenerator;

/**
 * 美数广告适配器
 */
public class MeishuAdapter implements AdAdapter {

    /**
     * Assigned only in init, using the Looper of the thread that calls init. The draw-video
     * methods post their errors through it, so they depend on init having run first.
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
    public Fragment createDrawFragment(AppAdConfig.VendorInfo vendor, EmbedCallback callback) {
        return null;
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
    public void init(Context context, AppAdConfig.AppCredentials credentials, AdInitParams params, InitCallback callback) {
        // new Handler() with no Looper argument needs a thread that has a Looper, such as the main
        // thread, or Android throws when it is created.
        handler = new Handler();

        // Test mode is fixed off and debug output follows the caller's params. The downloadConfirm
        // value and the reward close-button flag are passed to the SDK exactly as written.
        MSAdConfig config = new MSAdConfig.Builder().appId(credentials.getAppId())//应用ID
                .isTest(false)//是否是测试环境
                .enableDebug(params.isDebug())//是否开启调试模式
                .downloadConfirm(1)//下载二次确认方式
                .showRewardCloseBtn(true)
                .build();


        AdSdk.init(context, config);

        // Success is reported as soon as AdSdk.init returns. If AdSdk.init throws, the exception
        // propagates and onSuccess is never called.
        callback.onSuccess();
    }

    @Override
    public void loadSplashAd(final Activity activity, final AppAdConfig.VendorInfo vendor, boolean bypassTimeoutControl, ViewGroup container, View skipView, final int timeout, final SplashCallback callback) {
        // The timeout goes straight to the vendor loader. SplashListener turns the ready ad into a
        // wrapper, and the caller decides when to show it.
        new SplashAdLoader(activity, container, vendor.getPlacementId(), new SplashListener(this, callback, vendor), timeout).loadAd();
    }


    @Override
    public void loadRewardAd(Activity activity, AppAdConfig.VendorInfo vendor, boolean bypassTimeoutControl, boolean[] cancelled, String extra, String userId, RewardCallback callback) {
        // Nothing is shown here. RewardListener hands a wrapper to the callback on the ready step,
        // and playback starts only when the caller invokes show on it.
        new RewardVideoLoader(activity, vendor.getPlacementId(), new RewardListener(this, callback, vendor)).loadAd();
    }


    @Override
    public void loadBannerAd(Activity activity, AppAdConfig.VendorInfo vendor, ViewGroup container, float viewWidthDp, float viewHeightDp, BannerCallback callback) {
        // The listener must be built as an argument to the loader's constructor, before the loader
        // reference exists. This one-slot array is shared with the listener so the loader can be
        // stored in it afterwards and reached later by BannerAdItem.destroy.
        BannerAdLoader[] adLoader = new BannerAdLoader[1];
        adLoader[0] = new BannerAdLoader(activity, vendor.getPlacementId(), new BannerListener(this, callback, adLoader, container));
        // loadAd runs only after adLoader[0] is filled, so any wrapper created from a later
        // callback finds the loader in place.
        adLoader[0].loadAd();
    }


    @Override
    public void loadNativeExpressAd(Activity activity, AppAdConfig.VendorInfo vendor, float viewWidthDp, int count, FeedAdLoadListener callback) {
        // count and the caller's width are passed to the loader as given, together with a fixed
        // second size value of 320.0F. Each ad in the ready list becomes its own NativeAdItem.
        new PreRenderAdLoader(activity, vendor.getPlacementId(), count, new NativeListener(this, callback, activity), viewWidthDp, 320.0F).loadAd();
    }


    @Override
    public void loadInterstitialAd(Activity activity, AppAdConfig.VendorInfo vendor, float targetViewDp, InterstitialCallback callback) {
        // The interstitial shows itself as soon as it is ready, so the caller gets onAdLoad and
        // then onAdShow with no wrapper to hold.
        new InterstitialAdLoader(activity, vendor.getPlacementId(), new InterstitialListener(this, callback)).loadAd();
    }

    @Override
    public void loadFullScreenAd(Activity activity, AppAdConfig.VendorInfo vendor, InterstitialCallback callback) {
        // Handled like the interstitial: FullScreenVideoListener shows the video on the ready step
        // and reports through the same InterstitialCallback methods.
        new FullScreenVideoAdLoader(activity, vendor.getPlacementId(), new FullScreenVideoListener(this, callback)).loadAd();
    }

    @Override
    public void loadDrawVideoList(Activity activity, AppAdConfig.VendorInfo vendor, int count, DrawVideoCallback callback) {
        // Draw video lists are not served by this adapter. The error is posted so it reaches the
        // caller on the handler's thread, not inside this call.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // -80001 is the code this file uses everywhere no usable ad can be delivered:
                // here, for a null ready ad, and for an empty feed list.
                callback.onError(null, -80001, ErrorMessages.get(""));
            }
        });
    }

    @Override
    public void loadDrawVideoEntry(Activity activity, AppAdConfig.VendorInfo vendor, DrawVideoEntryCallback callback) {
        // Same posted error as loadDrawVideoList, through the entry callback's two-argument
        // onError.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(-80001, ErrorMessages.get(""));
            }
        });
    }

    /**
     * Forwards the vendor's interstitial events to a single InterstitialCallback. Platform and
     * render failures both become onError(code, message).
     */
    private static class InterstitialListener implements InterstitialAdListener {
        private InterstitialCallback callback;

        public InterstitialListener(MeishuAdapter meishuAdapter, InterstitialCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onAdPlatformError(AdPlatformError adPlatformError) {
            callback.onError(adPlatformError.getCode(), adPlatformError.getMessage());
        }

        @Override
        public void onAdRenderFail(String s, int i) {
            // The vendor passes the message first and the code second, so the arguments are
            // swapped to fit onError(code, message). Every listener in this file does the same.
            callback.onError(i, s);
        }

        @Override
        public void onAdError() {
        }

        @Override
        public void onAdLoaded(Object o) {
            // The cast expects an InterstitialAd. A null payload passes the cast and is handled in
            // handleReady, but another type would throw ClassCastException.
            handleLoaded((InterstitialAd) o);
        }

        protected void handleLoaded(InterstitialAd ad) {
            // Reported on the loaded step, which comes before the ready step that shows the ad.
            callback.onAdLoad();
        }

        @Override
        public void onAdReady(Object o) {
            handleReady((InterstitialAd) o);
        }

        protected void handleReady(InterstitialAd ad) {
            // A ready event without an ad becomes the shared -80001 error instead of a display.
            if (ad == null) {
                callback.onError(-80001, ErrorMessages.get(""));
            } else {
                // The click listener is attached before showAd, so clicks made while the ad is on
                // screen reach callback.onAdClick.
                ad.setInteractionListener(new InterstitialClickListener(this));
                ad.showAd();
            }
        }

        @Override
        public void onAdExposure() {
            callback.onAdShow();
        }

        @Override
        public void onAdClosed() {
            callback.onAdClose();
        }

        /**
         * A static nested class that holds its outer listener explicitly. It reaches that
         * listener's callback field directly, because nested classes can read private members of
         * the enclosing class.
         */
        private static class InterstitialClickListener implements InteractionListener {

            private InterstitialListener listener;

            public InterstitialClickListener(InterstitialListener listener) {
                this.listener = listener;
            }


            @Override
            public void onAdClicked() {
                listener.callback.onAdClick();
            }
        }
    }

    /**
     * Keeps the container given to loadBannerAd so the ready banner can be drawn into it. Also
     * keeps the shared loader slot that the returned BannerAdItem destroys through.
     */
    private static class BannerListener implements BannerAdListener {

        private BannerCallback callback;
        private ViewGroup container;
        private BannerAdLoader[] adLoader;

        public BannerListener(MeishuAdapter meishuAdapter, BannerCallback callback, BannerAdLoader[] adLoader, ViewGroup container) {
            this.callback = callback;
            this.adLoader = adLoader;
            this.container = container;
        }


        @Override
        public void onAdReady(Object iBannerAd) {
            handleReady((IBannerAd) iBannerAd);
        }

        protected void handleReady(IBannerAd iBannerAd) {
            // A ready event without a banner gives the -80001 error, and nothing is drawn.
            if (iBannerAd == null) {
                callback.onError(-80001, ErrorMessages.get(""));
            } else {
                iBannerAd.setInteractionListener(new BannerClickListener(this));
                // The banner is drawn into the caller's container as soon as it is ready, after
                // the click listener is in place.
                iBannerAd.showAd(container);
            }
        }

        @Override
        public void onAdExposure() {
            callback.onAdShow();
        }

        @Override
        public void onAdClosed() {
            callback.onAdClose();
        }

        @Override
        public void onAdError() {

        }

        @Override
        public void onAdLoaded(Object iBannerAd) {
            handleLoaded((IBannerAd) iBannerAd);
        }

        /**
         * The wrapper is handed over on the loaded step, before the ready step draws the banner.
         * The caller can therefore hold a handle and destroy the loader even if display never
         * happens.
         */
        protected void handleLoaded(IBannerAd iBannerAd) {
            callback.onAdLoad(new BannerAdItem(this));
        }

        @Override
        public void onAdPlatformError(AdPlatformError adPlatformError) {
            callback.onError(adPlatformError.getCode(), adPlatformError.getMessage());
        }

        @Override
        public void onAdRenderFail(String s, int i) {
            callback.onError(i, s);
        }

        private static class BannerClickListener implements InteractionListener {

            private BannerListener listener;

            public BannerClickListener(BannerListener listener) {
                this.listener = listener;
            }

            @Override
            public void onAdClicked() {
                listener.callback.onAdClick();
            }
        }

        /**
         * Caller-facing banner handle. It holds no IBannerAd; it reaches the loader through the
         * listener's one-slot array.
         */
        private static class BannerAdItem implements com.mob.adsdk.AdSdk.BannerAd {

            private BannerListener listener;

            public BannerAdItem(BannerListener listener) {
                this.listener = listener;
            }

            @Override
            public void destroy() {
                // Destroys the loader rather than the ad object. The slot is filled before loadAd
                // runs, so it is set by the time this wrapper exists.
                listener.adLoader[0].destroy();
            }

            @Override
            public void setRefreshInterval(int seconds) {
            }
        }
    }

    /**
     * Keeps the vendor info so the wrapper can report the configured floor as its price.
     */
    private static class RewardListener implements RewardVideoAdListener {

        private RewardCallback callback;
        private AppAdConfig.VendorInfo vendor;

        public RewardListener(MeishuAdapter meishuAdapter, RewardCallback callback, AppAdConfig.VendorInfo vendor) {
            this.callback = callback;
            this.vendor = vendor;
        }

        @Override
        public void onAdPlatformError(AdPlatformError adPlatformError) {
            callback.onError(adPlatformError.getCode(), adPlatformError.getMessage());
        }

        @Override
        public void onAdRenderFail(String s, int i) {
            callback.onError(i, s);
        }

        @Override
        public void onAdError() {

        }

        @Override
        public void onAdLoaded(Object o) {
            handleLoaded((RewardVideoAd) o);
        }

        /**
         * Nothing is reported on the loaded step. The caller first learns of the ad through
         * onRewardAdLoad on the ready step.
         */
        protected void handleLoaded(RewardVideoAd ad) {

        }

        @Override
        public void onAdReady(Object o) {
            handleReady((RewardVideoAd) o);
        }

        protected void handleReady(RewardVideoAd ad) {
            // A ready event without an ad gives the -80001 error, and no wrapper is created.
            if (ad == null) {
                callback.onError(-80001, ErrorMessages.get(""));
            } else {
                // The click and media listeners are attached before the wrapper is handed out.
                // Clicks and video completion are therefore forwarded even when show is called
                // much later.
                ad.setInteractionListener(new RewardClickListener(this));
                ad.setMediaListener(new RewardMediaListener(this));
                callback.onRewardAdLoad(new RewardAdItem(this, ad));
            }
        }

        @Override
        public void onAdExposure() {
            callback.onAdShow();
        }

        @Override
        public void onVideoCached() {
            callback.onVideoCached();
        }

        @Override
        public void onReward(Map<String, Object> map) {
            // The callback receives null in place of the vendor's reward map.
            callback.onReward(null);
        }

        @Override
        public void onAdClosed() {
            callback.onAdClose();
        }


        /**
         * Bidding and display handle for a ready reward ad. getPrice returns the floor from the
         * vendor configuration, while getECPM returns the price the SDK attached to this ad's
         * data.
         */
        private static class RewardAdItem implements AdAdapter.RewardAdWrapper {

            private RewardListener listener;
            private RewardVideoAd ad;

            public RewardAdItem(RewardListener listener, RewardVideoAd ad) {
                this.listener = listener;
                this.ad = ad;
            }


            @Override
            public int getPrice() {
                return listener.vendor.getFloor();
            }

            @Override
            public int getECPM() {
                // Read from the ad's data on each call, so it reflects what the SDK returned for
                // this particular ad, not the configured floor.
                return ad.getData().getPrice();
            }

            @Override
            public void sendLossNotification(int winnerPrice, int lossReason, String winAdn) {
            }

            @Override
            public void sendWinNotification(int winnerPrice) {
            }

            @Override
            public void show(Activity activity) {
                // Playback goes through the SDK's showAd. Exposure, reward, completion and close
                // then arrive through RewardListener and its media listener.
                ad.showAd();
            }
        }

        /**
         * Forwards clicks on a reward ad to the callback held by the RewardListener that created
         * it.
         */
        private static class RewardClickListener implements InteractionListener {

            private RewardListener listener;

            public RewardClickListener(RewardListener listener) {
                this.listener = listener;
            }

            @Override
            public void onAdClicked() {
                listener.callback.onAdClick();
            }
        }

        /**
         * Passes only the video-completed event on, as onVideoComplete on the reward callback.
         */
        private static class RewardMediaListener implements RewardAdMediaListener {
            private RewardListener listener;

            public RewardMediaListener(RewardListener listener) {
                this.listener = listener;
            }

            @Override
            public void onVideoCompleted() {
                listener.callback.onVideoComplete();
            }
        }

    }

    /**
     * Forwards splash events to a SplashCallback and keeps the vendor info so the wrapper can
     * report the floor price.
     */
    private static class SplashListener implements SplashAdListener {

        private SplashCallback callback;
        private AppAdConfig.VendorInfo vendor;

        public SplashListener(MeishuAdapter meishuAdapter, SplashCallback callback, AppAdConfig.VendorInfo vendor) {
            this.callback = callback;
            this.vendor = vendor;
        }

        @Override
        public void onAdPlatformError(AdPlatformError adPlatformError) {
            callback.onError(adPlatformError.getCode(), adPlatformError.getMessage());
        }

        @Override
        public void onAdRenderFail(String s, int i) {
            callback.onError(i, s);
        }

        @Override
        public void onAdError() {

        }

        @Override
        public void onAdLoaded(Object iSplashAd) {
            handleLoaded((ISplashAd) iSplashAd);
        }

        /**
         * Splash availability is reported only on the ready step, through onSplashAdLoad.
         */
        protected void handleLoaded(ISplashAd iSplashAd) {

        }

        @Override
        public void onAdReady(Object iSplashAd) {
            handleReady((ISplashAd) iSplashAd);
        }

        protected void handleReady(ISplashAd ad) {
            // A ready event without an ad gives the -80001 error, and no wrapper is created.
            if (ad == null) {
                callback.onError(-80001, ErrorMessages.get(""));
            } else {
                ad.setInteractionListener(new SplashClickListener(this));
                // The splash is not shown here. The wrapper lets the caller choose when to show it
                // and in which container.
                callback.onSplashAdLoad(new SplashAdItem(this, ad));
            }
        }

        @Override
        public void onAdPresent(ISplashAd iSplashAd) {

        }

        @Override
        public void onAdExposure() {
            callback.onAdShow();
        }

        @Override
        public void onAdClosed() {
            // The vendor's close event is reported as onAdDismiss, the splash callback's
            // end-of-display signal.
            callback.onAdDismiss();
        }

        @Override
        public void onAdTick(long l) {

        }

        @Override
        public void onAdTimeOver(ISplashAd iSplashAd) {

        }

        @Override
        public void onAdSkip(ISplashAd iSplashAd) {

        }

        /**
         * showSplash draws into the container passed at that moment, which can differ from the one
         * given to the loader in loadSplashAd.
         */
        private static class SplashAdItem implements LoadedSplashAd {

            private SplashListener listener;
            private ISplashAd ad;

            public SplashAdItem(SplashListener listener, ISplashAd ad) {
                this.listener = listener;
                this.ad = ad;
            }

            @Override
            public void showSplash(Activity activity, ViewGroup container) {
                ad.showAd(container);
            }

            @Override
            public int getECPM() {
                // Like the reward wrapper, this reads the price from the SDK's ad data, while
                // getPrice returns the configured floor.
                return ad.getData().getPrice();
            }

            @Override
            public void sendLossNotification(int winnerPrice, int lossReason, String winAdn) {
            }

            @Override
            public void sendWinNotification(int winnerPrice) {
            }

            @Override
            public int getPrice() {
                return listener.vendor.getFloor();
            }
        }

        /**
         * Forwards splash clicks to the callback held by the SplashListener that created it.
         */
        private static class SplashClickListener implements InteractionListener {

            private SplashListener listener;

            public SplashClickListener(SplashListener listener) {
                this.listener = listener;
            }

            @Override
            public void onAdClicked() {
                listener.callback.onAdClick();
            }
        }
    }

    /**
     * Keeps the activity because NativeAdItem needs it later to bind each ad to a view at render
     * time.
     */
    private static class NativeListener implements RecyclerAdListener {
        private FeedAdLoadListener callback;
        private Activity activity;

        public NativeListener(MeishuAdapter meishuAdapter, FeedAdLoadListener callback, Activity activity) {
            this.callback = callback;
            this.activity = activity;
        }

        @Override
        public void onAdPlatformError(AdPlatformError adPlatformError) {
            callback.onError(null, adPlatformError.getCode(), adPlatformError.getMessage());
        }

        @Override
        public void onAdRenderFail(String s, int i) {
            callback.onError(null, i, s);
        }

        @Override
        public void onAdError() {
        }

        @Override
        public void onAdLoaded(Object list) {
            // Unchecked cast. The payload is treated as a list of RecyclerAdData without checking
            // its element type.
            handleLoaded((List<RecyclerAdData>) list);
        }

        protected void handleLoaded(List<RecyclerAdData> list) {
        }

        @Override
        public void onAdReady(Object list) {
            handleReady((List<RecyclerAdData>) list);
        }

        protected void handleReady(List<RecyclerAdData> list) {
            // Both a null list and an empty list count as no fill and give the -80001 error, so
            // onAdLoad never receives an empty list.
            if (list == null || list.isEmpty()) {
                callback.onError(null, -80001, ErrorMessages.get(""));
            } else {
                // Sized to the vendor list, with one wrapper per ad in the same order. For three
                // ads, the callback gets three items carrying the results of three separate
                // IdGenerator.generate calls.
                List<com.mob.adsdk.AdSdk.NativeExpressAd> items = new ArrayList<com.mob.adsdk.AdSdk.NativeExpressAd>(list.size());
                for (RecyclerAdData item : list) {
                    // This id is what getId returns and what onAdClick reports when this item is
                    // clicked.
                    String id = IdGenerator.generate();
                    items.add(new NativeAdItem(this, id, item));
                }
                callback.onAdLoad(items);
            }
        }

        @Override
        public void onAdExposure() {
            // Exposure and close arrive at listener level with no item attached, so the callback
            // gets null as the id. Clicks, by contrast, carry the item's id.
            callback.onAdShow(null);
        }

        @Override
        public void onAdClosed() {
            callback.onAdClose(null);
        }

        /**
         * Wraps one vendor feed ad with the id assigned at load time. It reaches the load callback
         * and activity through its listener.
         */
        private static class NativeAdItem implements com.mob.adsdk.AdSdk.NativeExpressAd {

            private NativeListener listener;
            private RecyclerAdData item;
            private String id;

            public NativeAdItem(NativeListener listener, String id, RecyclerAdData item) {
                this.listener = listener;
                this.id = id;
                this.item = item;
            }

            @Override
            public void destroy() {
                // Destroys this item's vendor ad data only through the SDK's destroy call.
                item.destroy();
            }

            @Override
            public String getId() {
                return id;
            }

            @Override
            public void render(ViewGroup mediaContainer) {

                // An Android view can have only one parent, and adding a view that already has one
                // throws IllegalStateException. The ad view is therefore detached from wherever an
                // earlier render placed it, which lets render be called again on a recycled or new
                // container.
                if (item.getAdView().getParent() != null) {
                    ((ViewGroup) item.getAdView().getParent()).removeView(item.getAdView());
                }
                // Clearing the container removes whatever an earlier render left in it before this
                // ad is bound.
                mediaContainer.removeAllViews();

                List<View> clickViewList = new ArrayList<>();
                // The whole container is the only view registered as clickable.
                clickViewList.add(mediaContainer);
                // Binding uses the activity saved at load time. Clicks go to NativeClickListener,
                // which tags them with this item's id.
                item.bindAdToView(listener.activity, mediaContainer, clickViewList, new NativeClickListener(this));
                // Every method of this media listener is empty, so video events for feed ads do
                // not reach the load callback.
                item.bindMediaView(mediaContainer, new RecyclerAdMediaListener() {
                    @Override
                    public void onVideoLoaded() {

                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onVideoStart() {

                    }

                    @Override
                    public void onVideoPause() {

                    }

                    @Override
                    public void onVideoCompleted() {

                    }
                });
            }

            /**
             * Connects a feed ad click to the load callback, tagged with the id of the item that
             * was clicked.
             */
            private static class NativeClickListener implements RecylcerAdInteractionListener {

                private NativeAdItem item;

                public NativeClickListener(NativeAdItem item) {
                    this.item = item;
                }

                @Override
                public void onAdClicked() {
                    // Goes from the item to its listener and then to the load callback, passing
                    // the item's id so the caller knows which ad was clicked.
                    item.listener.callback.onAdClick(item.id);
                }
            }
        }
    }

    /**
     * Follows the same flow as InterstitialListener. onAdLoad is reported on loaded, the video
     * shows itself on ready, and failures become onError with the render-fail arguments put back
     * into code-then-message order.
     */
    private static class FullScreenVideoListener implements FullScreenVideoAdListener {
        private InterstitialCallback callback;

        public FullScreenVideoListener(MeishuAdapter meishuAdapter, InterstitialCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onAdPlatformError(AdPlatformError adPlatformError) {
            callback.onError(adPlatformError.getCode(), adPlatformError.getMessage());
        }

        @Override
        public void onAdRenderFail(String s, int i) {
            callback.onError(i, s);
        }

        @Override
        public void onAdError() {
        }

        @Override
        public void onAdLoaded(Object o) {
            handleLoaded((IFullScreenVideoAd) o);
        }

        protected void handleLoaded(IFullScreenVideoAd ad) {
            callback.onAdLoad();
        }

        @Override
        public void onAdReady(Object o) {
            handleReady((IFullScreenVideoAd) o);
        }

        protected void handleReady(IFullScreenVideoAd ad) {
            // A ready event without an ad gives the -80001 error instead of playback.
            if (ad == null) {
                callback.onError(-80001, ErrorMessages.get(""));
            } else {
                // The click listener is attached before showAd, so clicks during playback reach
                // callback.onAdClick.
                ad.setInteractionListener(new FullScreenClickListener(this));
                ad.showAd();
            }
        }

        @Override
        public void onAdExposure() {
            callback.onAdShow();
        }

        @Override
        public void onAdClosed() {
            callback.onAdClose();
        }


        /**
         * Forwards full-screen video clicks to the callback of the FullScreenVideoListener that
         * created it.
         */
        private static class FullScreenClickListener implements InteractionListener {

            private FullScreenVideoListener listener;

            public FullScreenClickListener(FullScreenVideoListener listener) {
                this.listener = listener;
            }

            @Override
            public void onAdClicked() {
                listener.callback.onAdClick();
            }
        }
    }
}

/*
 * Adapts the Tanx ad SDK to the AdAdapter contract, so callers get splash and native-express feed
 * ads through this program's own callback types. init configures and starts the SDK and creates
 * the Handler that the stubbed formats use. Reward, banner, interstitial, full-screen and
 * draw-video requests fail asynchronously with a fixed code, and the fragment factories return
 * null. Splash loads go through SplashLoadListener, which wraps the first ad in a LoadedSplashAd
 * whose showSplash either attaches the view directly or first runs a bidding round. Feed loads go
 * through FeedLoadListener, which wraps each ad with its own generated id.
 */
package com.mob.adsdk.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alimm.tanx.core.TanxInitListener;
import com.alimm.tanx.core.ad.ITanxAd;
import com.alimm.tanx.core.ad.bean.TanxBiddingInfo;
import com.alimm.tanx.core.ad.loader.ITanxRequestLoader;
import com.alimm.tanx.core.request.TanxAdSlot;
import com.alimm.tanx.core.request.TanxError;
import com.alimm.tanx.ui.TanxConfig;
import com.alimm.tanx.ui.TanxSdk;
import com.alimm.tanx.ui.ad.express.ITanxFeedExpressAd;
import com.alimm.tanx.ui.ad.loader.ITanxAdLoader;
import com.alimm.tanx.ui.splash.ITanxSplashExpressAd;
import com.mob.adsdk.AdSdk;

import java.util.ArrayList;
import java.util.List;

import config.response.AppAdConfig;
import util.DeviceUtils;
import util.ErrorMessages;
import util.IdGenerator;

public class TanxAdAdapter implements AdAdapter {
    /**
     * Assigned only in init, so init must run before any stubbed load method posts to it, or the
     * post hits a null field; the no-argument constructor binds it to the Looper of the thread
     * that called init.
     */
    public Handler handler;

    static {
        ErrorMessages.get("");
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void init(Context context, AppAdConfig.AppCredentials sdkParams, AdInitParams params,
                        final InitCallback callback) {
        // Read from the device and passed to the SDK config with the OAID from the caller's
        // params.
        String imei = DeviceUtils.getImei(context);
        TanxConfig sdkConfig = new TanxConfig.Builder()
                .appName("").appId(sdkParams.getAppId()).appKey(sdkParams.getAppKey())
                .appSecret(sdkParams.getSecret()).oaid(params.getOaid()).oaidSwitch(false)
                .imei(imei).debug(params.isDebug()).build();
        // The cast needs the application context to be an Application, which holds for a normal
        // Android process; the SDK reports the outcome through succ or error, forwarded one-to-one
        // to the caller's InitCallback.
        TanxSdk.init((Application) context.getApplicationContext(), sdkConfig, new TanxInitListener() {
            @Override
            public void succ() {
                callback.onSuccess();
            }

            @Override
            public void error(String message) {
                callback.onInitError(message);
            }
        });
        // Created after TanxSdk.init returns, not inside its callback, so it exists even if
        // initialisation fails.
        handler = new Handler();
    }

    @Override
    public boolean isBidding() {
        // Reports that this network takes part in bidding, which is why the splash path exposes an
        // eCPM and a win notification.
        return true;
    }

    @Override
    public void loadNativeExpressAd(Activity activity, AppAdConfig.VendorInfo vendorInfo,
                            float acceptedWidthDp, int adCount, FeedAdLoadListener listener) {
        // adCount is passed straight through, so one request can yield several feed ads; the
        // splash path uses a different adType value and always asks for one ad.
        TanxAdSlot adSlot = new TanxAdSlot.Builder().adCount(adCount).pid(vendorInfo.getUnitId())
                .adType(2).nativeTemplateId(new String[]{""}).build();
        ITanxAdLoader loader = TanxSdk.getSDKManager().createAdLoader(activity);
        // The loader is created per request, and results arrive through FeedLoadListener, never as
        // a return value.
        loader.loadFeedAd(adSlot, new FeedLoadListener(this, listener));
    }

    @Override
    public void loadRewardAd(Activity activity, AppAdConfig.VendorInfo vendorInfo,
                                     boolean preload, boolean[] cancelled,
                                     String extra, String userId,
                                     final RewardCallback callback) {
        // Posting instead of calling directly makes the error arrive after loadRewardAd returns,
        // as a real asynchronous load would; the banner, interstitial, full-screen and draw-video
        // methods below use the same pattern.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(-50001, ErrorMessages.get(""));
            }
        });
    }

    @Override
    public void loadSplashAd(Activity activity, AppAdConfig.VendorInfo vendorInfo, boolean asEmbed,
                              ViewGroup container, View skipView, int timeout,
                              SplashCallback listener) {
        TanxAdSlot adSlot = new TanxAdSlot.Builder().adCount(1).pid(vendorInfo.getUnitId())
                .adType(1).nativeTemplateId(new String[]{""}).build();
        ITanxAdLoader loader = TanxSdk.getSDKManager().createAdLoader(activity);
        // The loader is handed to the listener because the embedded splash path needs it again
        // later for biddingResult; timeout goes to the SDK, which reports expiry through
        // onTimeOut.
        loader.loadSplashAd(adSlot, new SplashLoadListener(this, listener, asEmbed, vendorInfo, loader),
                timeout);
    }

    @Override
    public void loadBannerAd(Activity activity, AppAdConfig.VendorInfo vendorInfo, ViewGroup container,
                                   float acceptedWidthDp, float acceptedHeightDp,
                                   final BannerCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(-50001, ErrorMessages.get(""));
            }
        });
    }

    @Override
    public void loadInterstitialAd(Activity activity, AppAdConfig.VendorInfo vendorInfo,
                                 float acceptedWidthDp, final InterstitialCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(-50001, ErrorMessages.get(""));
            }
        });
    }

    @Override
    public void loadFullScreenAd(Activity activity, AppAdConfig.VendorInfo vendorInfo,
                                         final InterstitialCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(-50001, ErrorMessages.get(""));
            }
        });
    }

    @Override
    public void loadDrawVideoEntry(Activity activity, AppAdConfig.VendorInfo vendorInfo,
                                       final DrawVideoEntryCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(-50001, ErrorMessages.get(""));
            }
        });
    }

    @Override
    public void loadDrawVideoList(Activity activity, AppAdConfig.VendorInfo vendorInfo, int count,
                                   final DrawVideoCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(null, -50001, ErrorMessages.get(""));
            }
        });
    }

    @Override
    public Fragment createDrawFragment(AppAdConfig.VendorInfo vendorInfo, EmbedCallback callback) {
        // None of the three fragment factories produces a fragment; callers get null and their
        // callbacks are never invoked.
        return null;
    }

    @Override
    public Fragment createFragment(Activity activity, AppAdConfig.VendorInfo vendorInfo,
                                   FragmentCallback callback) {
        return null;
    }

    @Override
    public Fragment createFeedFragment(AppAdConfig.VendorInfo vendorInfo,
                                         DrawerFragmentCallback callback) {
        return null;
    }

    /**
     * Bridges one Tanx splash load to a SplashCallback and remembers asEmbed, vendorInfo and
     * loader for the later show step.
     */
    private static class SplashLoadListener implements ITanxAdLoader.OnAdLoadListener<ITanxSplashExpressAd> {
        private final TanxAdAdapter adapter;
        private final SplashCallback listener;
        private final boolean asEmbed;
        private final AppAdConfig.VendorInfo vendorInfo;
        private final ITanxAdLoader loader;

        SplashLoadListener(TanxAdAdapter adapter, SplashCallback listener, boolean asEmbed,
                           AppAdConfig.VendorInfo vendorInfo, ITanxAdLoader loader) {
            this.adapter = adapter;
            this.listener = listener;
            this.asEmbed = asEmbed;
            this.vendorInfo = vendorInfo;
            this.loader = loader;
        }

        @Override
        public void onError(TanxError tanxError) {
            listener.onError(-91003, tanxError.getMessage());
        }

        @Override
        public void onTimeOut() {
            listener.onError(-91002, ErrorMessages.get(""));
        }

        @Override
        public void onLoaded(List<ITanxSplashExpressAd> list) {
            // A null or empty result is reported with -91000 and returns early, so list.get(0)
            // below never sees an empty list.
            if (null == list || list.isEmpty()) {
                listener.onError(-91000, ErrorMessages.get(""));
                return;
            }
            ITanxSplashExpressAd ad = list.get(0);
            // Non-embedded splashes get their show, click and dismiss listener now; embedded ones
            // get it only after the bidding round in BiddingResultCallback, on whichever ad that
            // round returns.
            if (!asEmbed) {
                bindSplashAd(adapter, ad, listener);
            }
            // The full list is kept in the item because the embedded show step submits all loaded
            // ads to biddingResult, not just the first.
            listener.onSplashAdLoad(new SplashAdItem(this, ad, list));
        }

        /**
         * The loaded-splash handle given to the caller; the caller reads the price, may send a win
         * notification, then calls showSplash.
         */
        private static class SplashAdItem implements LoadedSplashAd {
            private final SplashLoadListener loadListener;
            private final ITanxSplashExpressAd ad;
            private final List list;

            SplashAdItem(SplashLoadListener loadListener, ITanxSplashExpressAd ad, List list) {
                this.loadListener = loadListener;
                this.ad = ad;
                this.list = list;
            }

            @Override
            public int getECPM() {
                com.alimm.tanx.core.ad.bean.BidInfo bidInfo = ad.getBidInfo();
                // Returns -1 when the SDK has no bid info; otherwise the bid price is truncated by
                // the int cast, e.g. 12.7 becomes 12.
                return null == bidInfo ? -1 : (int) bidInfo.getBidPrice();
            }

            @Override
            public void sendWinNotification(int ecpm) {
                // Marks this ad as the winner on the SDK side; the ecpm argument is not forwarded.
                TanxBiddingInfo info = new TanxBiddingInfo();
                info.setBidResult(true);
                ad.setBiddingResult(info);
            }

            @Override
            public int getPrice() {
                // The floor price comes from this program's vendor config, not from the SDK bid.
                return loadListener.vendorInfo.getFloor();
            }

            @Override
            public void showSplash(Activity activity, ViewGroup container) {
                // Non-embedded: the listener is already bound, so the container is cleared and the
                // first ad's view added at once.
                if (!loadListener.asEmbed) {
                    container.removeAllViews();
                    container.addView(ad.getAdView());
                } else {
                    // Embedded: the view is attached only when the bidding callback returns, so
                    // the container stays unchanged until then.
                    loadListener.loader.biddingResult(list, new BiddingResultCallback(this, container));
                }
            }

            @Override
            public void sendLossNotification(int ecpm, int lossReason, String winUrl) {
            }

            /**
             * Receives the ads that survive biddingResult and shows the first one in the container
             * captured at showSplash time.
             */
            private static class BiddingResultCallback
                    implements ITanxRequestLoader.OnBiddingListener<ITanxSplashExpressAd> {
                private final SplashAdItem bidListener;
                private final ViewGroup container;

                BiddingResultCallback(SplashAdItem bidListener, ViewGroup container) {
                    this.bidListener = bidListener;
                    this.container = container;
                }

                @Override
                public void onResult(List<ITanxSplashExpressAd> results) {
                    // No survivor is reported as -91007 and leaves the container untouched.
                    if (null == results || results.isEmpty()) {
                        bidListener.loadListener.listener.onError(-91007, ErrorMessages.get(""));
                        return;
                    }
                    ITanxSplashExpressAd e = results.get(0);
                    // The listener is bound before the view is added so show and click events from
                    // the new view reach the caller.
                    bindSplashAd(bidListener.loadListener.adapter, e, bidListener.loadListener.listener);
                    container.removeAllViews();
                    container.addView(e.getAdView());
                }
            }
        }

    }

    /**
     * Static entry used by the nested listener classes, which hold an adapter reference but are
     * not inner classes.
     */
    public static void bindSplashAd(TanxAdAdapter adapter, ITanxSplashExpressAd ad,
                                    final SplashCallback listener) {
        adapter.setSplashListener(ad, listener);
    }

    /**
     * Maps SDK splash events onto SplashCallback; render and shake events are dropped, and a show
     * error becomes -91001.
     */
    public final void setSplashListener(final ITanxSplashExpressAd ad, final SplashCallback listener) {
        ad.setOnSplashAdListener(new ITanxSplashExpressAd.OnSplashAdListener() {
            @Override
            public void onAdRender(ITanxSplashExpressAd ad) {
            }

            @Override
            public void onShowError(TanxError tanxError) {
                listener.onError(-91001, tanxError.getMessage());
            }

            @Override
            public void onAdShow() {
                listener.onAdShow();
            }

            @Override
            public void onAdClicked() {
                listener.onAdClick();
            }

            @Override
            public void onAdClosed() {
                listener.onAdDismiss();
            }

            // Both close and finish map to onAdDismiss, so a caller may see it twice if the SDK
            // fires both for one ad.
            @Override
            public void onAdFinish() {
                listener.onAdDismiss();
            }

            @Override
            public void onAdShake() {
            }
        });
    }

    /**
     * Bridges one Tanx feed load to a FeedAdLoadListener; error codes are -91006 for SDK errors,
     * -91005 for timeout and -91004 for an empty result.
     */
    private static class FeedLoadListener implements ITanxAdLoader.OnAdLoadListener<ITanxFeedExpressAd> {
        private final FeedAdLoadListener listener;

        FeedLoadListener(TanxAdAdapter adapter, FeedAdLoadListener listener) {
            this.listener = listener;
        }

        @Override
        public void onError(TanxError tanxError) {
            listener.onError(null, -91006, tanxError.getMessage());
        }

        @Override
        public void onTimeOut() {
            listener.onError(null, -91005, ErrorMessages.get(""));
        }

        @Override
        public void onLoaded(List<ITanxFeedExpressAd> list) {
            if (null == list || list.isEmpty()) {
                listener.onError(null, -91004, ErrorMessages.get(""));
                return;
            }

            // Sized to the SDK list, since every returned ad becomes exactly one NativeExpressAd
            // in the same order.
            List<AdSdk.NativeExpressAd> result = new ArrayList<AdSdk.NativeExpressAd>(list.size());
            for (ITanxFeedExpressAd e : list) {
                // A fresh id per ad lets the caller tell ads apart in the click, show and close
                // callbacks, which report only this id.
                final String id = IdGenerator.generateId();
                final View view = e.getAdView();
                // The interaction listener is set before the wrapper is handed out, so events from
                // a view rendered immediately are not missed.
                e.setOnFeedAdListener(new FeedInteractionListener(this, view, id));
                result.add(new AdSdk.NativeExpressAd() {
                    @Override
                    public String getId() {
                        return id;
                    }

                    @Override
                    public void render(ViewGroup container) {
                        // A View may have only one parent, so rendering the same ad into a second
                        // container first detaches it from the first; otherwise addView would
                        // throw.
                        if (null != view.getParent()) {
                            ((ViewGroup) view.getParent()).removeView(view);
                        }
                        container.removeAllViews();
                        container.addView(view);
                    }

                    @Override
                    public void destroy() {
                    }
                });
            }
            listener.onAdLoad(result);
        }

        /**
         * Forwards feed events tagged with the ad's generated id; it holds the view so close can
         * remove it from the layout.
         */
        private static class FeedInteractionListener implements ITanxFeedExpressAd.OnFeedAdListener {
            private final FeedLoadListener loadListener;
            private final View view;
            private final String id;

            FeedInteractionListener(FeedLoadListener loadListener, View view, String id) {
                this.loadListener = loadListener;
                this.view = view;
                this.id = id;
            }

            @Override
            public void onClick(ITanxAd iTanxAd) {
                loadListener.listener.onAdClick(id);
            }

            @Override
            public void onAdShow(ITanxAd iTanxAd) {
                loadListener.listener.onAdShow(id);
            }

            @Override
            public void onAdClose(ITanxAd iTanxAd) {
                // The view is detached from its parent before onAdClose is reported, so the caller
                // sees the ad already gone from its layout.
                if (null != view.getParent()) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                loadListener.listener.onAdClose(id);
            }

        }
    }

}

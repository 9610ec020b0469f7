/*
 * Fetches the app's ad config from the ad server and serves ad loads from the vendor adapters that
 * config names. init posts the app id, stores a good answer in AdSdkManager and creates one
 * adapter per named vendor by reflection. Loads and web pages go through whenReady: while a fetch
 * is under way they wait in pending, and they run when it ends, whether it succeeded or not. Each
 * load is a UnitLoad that asks the unit's bidding vendors first (splash and reward video only) and
 * then the unit's vendors by weight, until one delivers. The shared state is the adapters map, the
 * pending list, the fetching flag and the fetch counter, and init should come before loads.
 */
package com.mob.adsdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.mob.adsdk.activity.LandingPageActivity;
import com.mob.adsdk.adapter.AdAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import ad.info.AdPageInfo;
import ad.net.RequestParams;
import config.DomainSwitcher;
import config.response.AppAdConfig;
import config.response.ApiResponse;
import http.HttpCall;
import http.HttpCallback;
import http.HttpResponse;
import util.HttpClients;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The ad SDK: started with the app id, it fetches the app's ad config from the ad server. A load
 * for a unit asks the adapters of the unit's vendors in turn (the bidding group first, where the
 * format takes bids, then the unit's group by weight) until one delivers an ad.
 */
public class AdSdk {
    private static final String TAG = "AdSdk";
    /**
     * Path of the config on the ad server; the answer is an ApiResponse holding an AppAdConfig.
     */
    public static final String CONFIG_PATH = "/api/config";
    /**
     * No vendor of the unit gave an ad: the unit is unknown or the config has not arrived.
     */
    public static final int ERROR_NO_AD = -90000;

    /**
     * The adapter class of each vendor name the config uses; a class not built is absent.
     */
    private static final Map<String, String> ADAPTERS = new HashMap<>();

    static {
        // The keys are the vendor names the config uses; startAdapters loads each class by name,
        // so a class not built into the app is skipped there.
        String pkg = "com.mob.adsdk.adapter.";
        ADAPTERS.put("house", pkg + "HouseAdapter");
        ADAPTERS.put("adsdk", pkg + "AdSdkAdapter");
        ADAPTERS.put("tt", pkg + "TtAdAdapter");
        ADAPTERS.put("gdt", pkg + "GdtAdapter");
        ADAPTERS.put("ks", pkg + "KsAdAdapter");
        ADAPTERS.put("baidu", pkg + "BaiduAdapter");
        ADAPTERS.put("beizi", pkg + "BeiZiAdapter");
        ADAPTERS.put("meishu", pkg + "MeishuAdapter");
        ADAPTERS.put("mintegral", pkg + "MintegralAdapter");
        ADAPTERS.put("sigmob", pkg + "SigmobAdapter");
        ADAPTERS.put("tanx", pkg + "TanxAdAdapter");
        ADAPTERS.put("oneway", pkg + "OnewayAdapter");
        ADAPTERS.put("ym", pkg + "YmAdapter");
        ADAPTERS.put("mob68", pkg + "RewardVideoAdapter");
    }

    /**
     * The single instance that getInstance returns; all loads share its adapters and pending list.
     */
    private static final AdSdk INSTANCE = new AdSdk();

    /**
     * The application context that init sets; adapters are started with it, so it stays null until
     * init runs.
     */
    private Context context;
    /**
     * init replaces this object with the one it is given, so a user id set through setUserId
     * before init is kept only if the passed config also carries it.
     */
    private AdConfig config = new AdConfig();
    /**
     * Started adapters by vendor name.
     */
    private final Map<String, AdAdapter> adapters = new HashMap<>();
    /**
     * Loads waiting for the config fetch that is under way.
     */
    private final List<Runnable> pending = new ArrayList<>();
    /**
     * True from init until the answer of the latest fetch arrives; while it is true, whenReady
     * queues work instead of running it.
     */
    private boolean fetching;
    /**
     * Counts init calls; each fetch keeps its own number, and only the answer whose number still
     * matches counts. For example, two inits give fetches 1 and 2, an answer to fetch 1 that
     * arrives after that is dropped, and fetching stays true until fetch 2 answers.
     */
    private int fetch;

    /**
     * In each listener, id is the unit id the load was asked with; the draw video listeners are
     * the exception and pass the ids the adapter reports.
     */
    public interface SplashAdListener {
        void onAdLoad(String id);

        void onAdShow(String id);

        void onAdClick(String id);

        void onAdDismiss(String id);

        void onError(String id, int code, String msg);
    }

    public interface BannerAdListener {
        void onAdLoad(String id, BannerAd ad);

        void onAdShow(String id);

        void onAdClick(String id);

        void onAdClose(String id);

        void onError(String id, int code, String msg);
    }

    public interface InterstitialAdListener {
        void onAdLoad(String id);

        void onAdShow(String id);

        void onAdClick(String id);

        void onAdClose(String id);

        void onError(String id, int code, String msg);
    }

    public interface RewardVideoAdListener {
        void onAdLoad(String id);

        void onVideoCached(String id);

        void onAdShow(String id);

        void onAdClick(String id);

        void onVideoComplete(String id);

        void onAdClose(String id);

        void onReward(String id);

        void onError(String id, int code, String msg);
    }

    public interface DrawVideoAdListener {
        void onAdLoad(List<DrawVideoAd> ads);

        void onAdShow(String id);

        void onAdClick(String id);

        void onVideoStart(String id);

        void onVideoPause(String id);

        void onVideoResume(String id);

        void onVideoComplete(String id);

        void onError(String id, int code, String msg);
    }

    /**
     * Events of a video page; type 1 is a content video, others an ad.
     */
    public interface DrawVideoListener {
        void onVideoShow(String id, int type);

        void onVideoStart(String id, int type);

        void onVideoPause(String id, int type);

        void onVideoResume(String id, int type);

        void onVideoComplete(String id, int type);

        void onVideoError(String id, int type, int code);

        void onError(String id, int code, String msg);
    }

    public interface HorizontalVideoListener {
        void onError(String id, int code, String msg);
    }

    public interface WebListener {
        void onError(String id, int code, String msg);
    }

    /**
     * The seconds of setRefreshInterval are handed to whichever vendor's banner was loaded.
     */
    public interface BannerAd {
        void destroy();

        void setRefreshInterval(int seconds);
    }

    public interface NativeExpressAd {
        String getId();

        void render(ViewGroup container);

        void destroy();
    }

    public interface DrawVideoAd {
        String getId();

        String getImgUrl();

        int getVideoDuration();

        void render(ViewGroup container);

        void destroy();

        void startVideo();

        void pauseVideo();

        void resumeVideo();

        void stopVideo();
    }

    public interface DrawVideoEntry {
        String getId();

        void render(ViewGroup container);
    }

    public static AdSdk getInstance() {
        return INSTANCE;
    }

    public AdConfig getConfig() {
        return config;
    }

    /**
     * This writes into the current config object; reward video loads read it back through
     * config.getUserId when they ask an adapter.
     */
    public void setUserId(String userId) {
        config.setUserId(userId);
    }

    /**
     * Starts the SDK for config's app id: fetches the app's ad config from the ad server (the
     * DomainSwitcher base URL, by default the string resource ad_server_url) and starts the
     * adapters it names. callback, when given, hears the outcome.
     */
    public void init(Context context, AdConfig config, final AdAdapter.InitCallback callback) {
        // Only the application context is kept, so no activity is held after it ends.
        this.context = context.getApplicationContext();
        this.config = config;
        // The image loader is set up only when nothing has set it up yet, so a configuration made
        // elsewhere is kept.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this.context));
        }
        DomainSwitcher domains = DomainSwitcher.getInstance();
        // A base URL chosen beforehand is kept; the string resource is only the default.
        if (domains.getBaseUrl() == null) {
            domains.setBaseUrl(this.context.getString(R.string.ad_server_url));
        }
        // Raised before the request goes out, so any load that arrives before the answer waits in
        // pending.
        fetching = true;
        // current is this fetch's number, which configFetched compares against the counter.
        final int current = ++fetch;
        RequestParams params = new RequestParams();
        params.put("app_id", config.getAppId());
        HttpClients.getDefault().post(domains.getBaseUrl() + CONFIG_PATH, params, new HttpCallback<ApiResponse<AppAdConfig>>() {
            @Override
            public void onResponse(HttpCall call, HttpResponse<ApiResponse<AppAdConfig>> response) {
                ApiResponse<AppAdConfig> answer = response.body();
                // Only an answer with error code 0 and data counts as a config. Otherwise the
                // error text comes from the answer, or from the HTTP response's message when there
                // is no body.
                if (answer != null && answer.getErrCode() == 0 && answer.getData() != null) {
                    configFetched(current, answer.getData(), callback, null);
                } else {
                    configFetched(current, null, callback, answer == null ? response.message() : answer.getErrMsg());
                }
            }

            @Override
            public void onFailure(HttpCall call, Throwable throwable) {
                // A network failure reaches configFetched the same way, with the throwable's text
                // as the error.
                configFetched(current, null, callback, String.valueOf(throwable));
            }
        });
    }

    private void configFetched(int current, AppAdConfig adConfig, AdAdapter.InitCallback callback, String error) {
        // An answer to an older fetch is ignored entirely: it neither changes the config nor
        // releases pending nor calls its callback.
        if (current != fetch) {
            // a later init has asked again
            return;
        }
        // On failure, whatever config AdSdkManager already held is left in place, and the waiting
        // loads run against it.
        if (adConfig != null) {
            AdSdkManager.getInstance().setConfig(adConfig);
            startAdapters(adConfig);
        } else {
            Log.e(TAG, "no ad config: " + error);
        }
        // Cleared before the waiting loads run, so their begin reads the config at once. The list
        // is copied and emptied first so that a waiting task that starts a new init and queues
        // more work adds to a fresh pending list rather than to the one being looped over.
        fetching = false;
        List<Runnable> waiting = new ArrayList<>(pending);
        pending.clear();
        for (Runnable r : waiting) {
            r.run();
        }
        // The init callback hears the outcome only after every waiting load has started.
        if (callback != null) {
            if (adConfig != null) {
                callback.onSuccess();
            } else {
                callback.onInitError(error);
            }
        }
    }

    /**
     * Creates and initialises the adapter of each vendor the config names, once.
     */
    private void startAdapters(AppAdConfig adConfig) {
        // The set removes duplicate names and keeps the order they were first seen: the
        // credentials' vendors, then the unit groups, then the bidding groups.
        Set<String> names = new LinkedHashSet<>();
        if (adConfig.getVendors() != null) {
            names.addAll(adConfig.getVendors().keySet());
        }
        // Vendors that appear only in bidding groups get adapters too, since a splash or reward
        // load may ask them.
        for (Map<String, AppAdConfig.VendorGroup> groups : Arrays.asList(adConfig.getUnits(), adConfig.getBidding())) {
            if (groups == null) {
                continue;
            }
            for (AppAdConfig.VendorGroup group : groups.values()) {
                for (AppAdConfig.VendorInfo vendor : vendorsOf(group)) {
                    names.add(vendor.getVendor());
                }
            }
        }
        for (final String name : names) {
            String className = ADAPTERS.get(name);
            // containsKey is true only for an adapter whose init has reported success, so a vendor
            // started by an earlier config is not created again.
            if (className == null || adapters.containsKey(name)) {
                continue;
            }
            final AdAdapter adapter;
            try {
                // An adapter needs a public no-argument constructor; a missing class means the
                // vendor is left out, while any other reflection error stops init with an
                // exception.
                adapter = (AdAdapter) Class.forName(className).getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                // not built into this app
                continue;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(className, e);
            }
            AdAdapter.AdInitParams params = new AdAdapter.AdInitParams();
            params.setDebug(config.isDebug());
            params.setMultiProcess(config.isMultiProcess());
            // The credentials are looked up under the vendor's name and are null when the config's
            // vendors map does not list it.
            AppAdConfig.AppCredentials credentials = adConfig.getVendors() == null ? null : adConfig.getVendors().get(name);
            adapter.init(context, credentials, params, new AdAdapter.InitCallback() {
                @Override
                public void onSuccess() {
                    // Until this runs the vendor is absent from adapters, and ask skips it for any
                    // load.
                    adapters.put(name, adapter);
                }

                @Override
                public void onInitError(String msg) {
                    adapters.remove(name);
                    Log.e(TAG, name + " did not start: " + msg);
                }
            });
        }
    }

    private static List<AppAdConfig.VendorInfo> vendorsOf(AppAdConfig.VendorGroup group) {
        // A missing group or vendor list counts as no vendors, so callers can iterate without null
        // checks.
        return group == null || group.getVendors() == null ? Collections.<AppAdConfig.VendorInfo>emptyList() : group.getVendors();
    }

    /**
     * The vendors of group, highest weight first.
     */
    private static List<AppAdConfig.VendorInfo> byWeight(Map<String, AppAdConfig.VendorGroup> groups, String unitId) {
        // The list is copied before sorting, so the config's own list keeps its order.
        List<AppAdConfig.VendorInfo> vendors = new ArrayList<>(vendorsOf(groups == null ? null : groups.get(unitId)));
        // Sorted by weight from high to low. For example, weights 0.2, 0.7 and 0.5 give the order
        // 0.7, 0.5, 0.2; Collections.sort is stable, so vendors with equal weight keep their
        // config order.
        Collections.sort(vendors, (a, b) -> Double.compare(b.getWeight(), a.getWeight()));
        return vendors;
    }

    /**
     * Runs r once the config fetch under way has ended (at once when none is).
     */
    private void whenReady(Runnable r) {
        // Before any init, fetching is false, so the work runs at once against whatever config
        // AdSdkManager holds.
        if (fetching) {
            pending.add(r);
        } else {
            r.run();
        }
    }

    /**
     * One load of a unit. Each vendor's adapter is asked in turn; an error before an ad has loaded
     * goes on to the next vendor. Where the format takes bids, the unit's bidding group loads
     * first and its best price is shown; the others hear they lost.
     */
    private abstract class UnitLoad {
        final String unitId;
        /**
         * True for splash and reward video; the other formats create their load with false and
         * never enter the bidding phase.
         */
        private final boolean takesBids;
        private Iterator<AppAdConfig.VendorInfo> bidders;
        private Iterator<AppAdConfig.VendorInfo> waterfall;
        private final List<Bid> bids = new ArrayList<>();
        /**
         * The vendor being asked now; loaded reads it to price a bid, so it must still be that
         * vendor when the callback answers.
         */
        private AppAdConfig.VendorInfo current;
        private boolean bidding;
        /**
         * Set once an ad is being shown; after that, an error from the adapter is the shown ad's
         * failure and no longer moves on to the next vendor.
         */
        private boolean loaded;
        /**
         * Stays ERROR_NO_AD when no vendor is ever asked, with lastMsg from begin saying why.
         */
        private int lastCode = ERROR_NO_AD;
        private String lastMsg;

        UnitLoad(String unitId, boolean takesBids) {
            this.unitId = unitId;
            this.takesBids = takesBids;
        }

        /**
         * Starts with the config as it is now.
         */
        void begin() {
            // The config is read here, after whenReady, so a load that waited for the fetch sees
            // its result.
            AppAdConfig adConfig = AdSdkManager.getInstance().getConfig();
            List<AppAdConfig.VendorInfo> none = Collections.emptyList();
            bidders = (takesBids && adConfig != null ? byWeight(adConfig.getBidding(), unitId) : none).iterator();
            waterfall = (adConfig != null ? byWeight(adConfig.getUnits(), unitId) : none).iterator();
            // There is a bidding phase only when the unit has bidders in the config.
            bidding = bidders.hasNext();
            // This message is reported only when no vendor answers with an error of its own, since
            // each failure overwrites it.
            lastMsg = adConfig == null ? "no ad config" : "no vendor for unit " + unitId;
            next();
        }

        /**
         * Asks adapter for vendor's ad; its callback answers through loaded and failed.
         */
        abstract void load(AdAdapter adapter, AppAdConfig.VendorInfo vendor);

        /**
         * No vendor gave an ad, or the shown ad failed.
         */
        abstract void error(int code, String msg);

        /**
         * Each call starts at most one vendor's load. For example, with bidders A and B and
         * waterfall C, A and B are asked one after another; if either bids, the best bid is shown
         * and C is never asked. If neither bids, C is asked, and when C also fails, error gets C's
         * code and message.
         */
        void next() {
            if (bidding) {
                if (ask(bidders)) {
                    return;
                }
                bidding = false;
                // Bids are collected until every bidder has answered; award runs only after the
                // last one.
                if (!bids.isEmpty()) {
                    award();
                    return;
                }
            }
            if (!ask(waterfall)) {
                error(lastCode, lastMsg);
            }
        }

        /**
         * Vendors whose adapter did not start are passed over silently and leave lastCode and
         * lastMsg unchanged.
         */
        private boolean ask(Iterator<AppAdConfig.VendorInfo> vendors) {
            while (vendors.hasNext()) {
                current = vendors.next();
                AdAdapter adapter = adapters.get(current.getVendor());
                if (adapter != null) {
                    load(adapter, current);
                    return true;
                }
            }
            return false;
        }

        /**
         * The current vendor has an ad; show shows it. A bid waits for the others.
         */
        void loaded(AdAdapter.BidInfo bid, Runnable show) {
            // During bidding, the ad is not shown yet: its bid is kept and the next bidder is
            // asked. bid is read only in this phase, which is why formats without bids pass null.
            if (bidding) {
                AdAdapter adapter = adapters.get(current.getVendor());
                // The price is the ECPM when the adapter itself bids, and the BidInfo's price
                // otherwise.
                bids.add(new Bid(current.getVendor(), bid, adapter != null && adapter.isBidding() ? bid.getECPM() : bid.getPrice(), show));
                next();
                return;
            }
            loaded = true;
            show.run();
        }

        void failed(int code, String msg) {
            // Once an ad is showing, a failure goes straight to the listener instead of starting
            // another vendor.
            if (loaded) {
                error(code, msg);
                return;
            }
            lastCode = code;
            lastMsg = msg;
            next();
        }

        private void award() {
            // Bids are sorted from high price to low. For example, prices 300, 500 and 200 become
            // 500, 300, 200.
            Collections.sort(bids, (a, b) -> Integer.compare(b.price, a.price));
            Bid winner = bids.get(0);
            // The winner is told the second price, 300 in the example, or its own price when it
            // was the only bidder.
            winner.info.sendWinNotification(bids.size() > 1 ? bids.get(1).price : winner.price);
            // Each loser is told the winning price and the winner's vendor name.
            for (Bid loser : bids.subList(1, bids.size())) {
                // reason 1: a higher price won
                loser.info.sendLossNotification(winner.price, 1, winner.vendor);
            }
            // Set before the winner shows, so errors from the shown ad go to the listener.
            loaded = true;
            winner.show.run();
        }
    }

    /**
     * One bidder's offer: the vendor, its BidInfo for the win and loss notices, the price used for
     * ranking, and the step that shows its ad.
     */
    private static class Bid {
        final String vendor;
        final AdAdapter.BidInfo info;
        final int price;
        final Runnable show;

        Bid(String vendor, AdAdapter.BidInfo info, int price, Runnable show) {
            this.vendor = vendor;
            this.info = info;
            this.price = price;
            this.show = show;
        }
    }

    private void start(final UnitLoad load) {
        // Every load waits for a config fetch under way before choosing vendors.
        whenReady(load::begin);
    }

    public void loadSplashAd(final Activity activity, String unitId, final ViewGroup container, final int timeout, final SplashAdListener listener) {
        // Splash ads take bids; timeout is handed to each adapter asked.
        start(new UnitLoad(unitId, true) {
            @Override
            void load(AdAdapter adapter, AppAdConfig.VendorInfo vendor) {
                final UnitLoad load = this;
                adapter.loadSplashAd(activity, vendor, false, container, null, timeout, new AdAdapter.SplashCallback() {
                    @Override
                    public void onSplashAdLoad(final AdAdapter.LoadedSplashAd ad) {
                        // onAdLoad and showSplash run only for the ad that is chosen, so a bid
                        // that loses is never shown or announced.
                        load.loaded(ad, () -> {
                            listener.onAdLoad(unitId);
                            ad.showSplash(activity, container);
                        });
                    }

                    @Override
                    public void onAdShow() {
                        listener.onAdShow(unitId);
                    }

                    @Override
                    public void onAdClick() {
                        listener.onAdClick(unitId);
                    }

                    @Override
                    public void onError(int code, String message) {
                        load.failed(code, message);
                    }

                    @Override
                    public void onAdDismiss() {
                        listener.onAdDismiss(unitId);
                    }
                });
            }

            @Override
            void error(int code, String msg) {
                listener.onError(unitId, code, msg);
            }
        });
    }

    public void loadBannerAd(final Activity activity, String unitId, final FrameLayout container, final int width, final int height, final BannerAdListener listener) {
        // Banners take no bids, so the first vendor that loads is the one used.
        start(new UnitLoad(unitId, false) {
            @Override
            void load(AdAdapter adapter, AppAdConfig.VendorInfo vendor) {
                final UnitLoad load = this;
                adapter.loadBannerAd(activity, vendor, container, width, height, new AdAdapter.BannerCallback() {
                    @Override
                    public void onAdLoad(final BannerAd ad) {
                        // The listener receives the vendor's BannerAd along with the unit id.
                        load.loaded(null, () -> listener.onAdLoad(unitId, ad));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        load.failed(code, msg);
                    }

                    @Override
                    public void onAdShow() {
                        listener.onAdShow(unitId);
                    }

                    @Override
                    public void onAdClick() {
                        listener.onAdClick(unitId);
                    }

                    @Override
                    public void onAdClose() {
                        listener.onAdClose(unitId);
                    }
                });
            }

            @Override
            void error(int code, String msg) {
                listener.onError(unitId, code, msg);
            }
        });
    }

    /**
     * An interstitial width dp wide; with no width, the vendor's full-screen one.
     */
    public void loadInterstitialAd(final Activity activity, String unitId, final int width, final InterstitialAdListener listener) {
        start(new UnitLoad(unitId, false) {
            @Override
            void load(AdAdapter adapter, AppAdConfig.VendorInfo vendor) {
                final UnitLoad load = this;
                AdAdapter.InterstitialCallback callback = new AdAdapter.InterstitialCallback() {
                    @Override
                    public void onAdLoad() {
                        load.loaded(null, () -> listener.onAdLoad(unitId));
                    }

                    @Override
                    public void onAdClose() {
                        listener.onAdClose(unitId);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        load.failed(code, msg);
                    }

                    @Override
                    public void onAdShow() {
                        listener.onAdShow(unitId);
                    }

                    @Override
                    public void onAdClick() {
                        listener.onAdClick(unitId);
                    }
                };
                // A positive width asks for an interstitial of that width; zero or less asks for
                // the vendor's full-screen ad.
                if (width > 0) {
                    adapter.loadInterstitialAd(activity, vendor, width, callback);
                } else {
                    adapter.loadFullScreenAd(activity, vendor, callback);
                }
            }

            @Override
            void error(int code, String msg) {
                listener.onError(unitId, code, msg);
            }
        });
    }

    /**
     * A reward video, shown once loaded; preload is handed to the adapter.
     */
    public void loadRewardVideoAd(final Activity activity, String unitId, final boolean preload, final RewardVideoAdListener listener) {
        // Reward videos take bids, like splash ads.
        start(new UnitLoad(unitId, true) {
            @Override
            void load(AdAdapter adapter, AppAdConfig.VendorInfo vendor) {
                final UnitLoad load = this;
                // The user id is read when each vendor is asked, so a setUserId made before the
                // load begins is the one handed over.
                adapter.loadRewardAd(activity, vendor, preload, new boolean[]{false}, null, config.getUserId(), new AdAdapter.RewardCallback() {
                    @Override
                    public void onError(int code, String msg) {
                        load.failed(code, msg);
                    }

                    @Override
                    public void onRewardAdLoad(final AdAdapter.RewardAdWrapper ad) {
                        // The video shows as soon as the chosen ad loads; onAdLoad fires just
                        // before.
                        load.loaded(ad, () -> {
                            listener.onAdLoad(unitId);
                            ad.show(activity);
                        });
                    }

                    @Override
                    public void onReward(String str) {
                        listener.onReward(unitId);
                    }

                    @Override
                    public void onVideoCached() {
                        listener.onVideoCached(unitId);
                    }

                    @Override
                    public void onAdShow() {
                        listener.onAdShow(unitId);
                    }

                    @Override
                    public void onAdClick() {
                        listener.onAdClick(unitId);
                    }

                    @Override
                    public void onAdClose() {
                        listener.onAdClose(unitId);
                    }

                    @Override
                    public void onVideoComplete() {
                        listener.onVideoComplete(unitId);
                    }
                });
            }

            @Override
            void error(int code, String msg) {
                listener.onError(unitId, code, msg);
            }
        });
    }

    /**
     * count is how many videos to ask for; the list reaches the listener as the vendor delivers
     * it.
     */
    public void loadDrawVideoAd(final Activity activity, String unitId, final int count, final DrawVideoAdListener listener) {
        start(new UnitLoad(unitId, false) {
            @Override
            void load(AdAdapter adapter, AppAdConfig.VendorInfo vendor) {
                final UnitLoad load = this;
                adapter.loadDrawVideoList(activity, vendor, count, new AdAdapter.DrawVideoCallback() {
                    @Override
                    public void onAdLoad(final List<DrawVideoAd> ads) {
                        load.loaded(null, () -> listener.onAdLoad(ads));
                    }

                    @Override
                    public void onError(String id, int code, String msg) {
                        // Only the code and message move the load on; the id of the failed video
                        // is not passed.
                        load.failed(code, msg);
                    }

                    @Override
                    public void onAdShow(String id) {
                        listener.onAdShow(id);
                    }

                    @Override
                    public void onAdClick(String id) {
                        listener.onAdClick(id);
                    }

                    @Override
                    public void onVideoStart(String id) {
                        listener.onVideoStart(id);
                    }

                    @Override
                    public void onVideoPause(String id) {
                        listener.onVideoPause(id);
                    }

                    @Override
                    public void onVideoResume(String id) {
                        listener.onVideoResume(id);
                    }

                    @Override
                    public void onVideoComplete(String id) {
                        listener.onVideoComplete(id);
                    }
                });
            }

            @Override
            void error(int code, String msg) {
                listener.onError(unitId, code, msg);
            }
        });
    }

    /**
     * Opens the interactive page of unitId (the config's webs).
     */
    public void startWebActivity(final Activity activity, final String unitId, final WebListener listener) {
        // The page lookup waits for a fetch under way, as loads do.
        whenReady(() -> {
            AppAdConfig adConfig = AdSdkManager.getInstance().getConfig();
            AdPageInfo page = adConfig == null || adConfig.getWebs() == null ? null : adConfig.getWebs().get(unitId);
            // A unit with no page, or a page with no url, answers ERROR_NO_AD instead of opening
            // anything.
            if (page == null || page.getUrl() == null) {
                listener.onError(unitId, ERROR_NO_AD, "no page for unit " + unitId);
                return;
            }
            LandingPageActivity.startActivity(activity, page.getUrl());
        });
    }

    /**
     * The video page of unitId from the first of its vendors that has one; an empty page, after
     * onError, when none has.
     */
    public Fragment getDrawVideoFragment(Activity activity, final String unitId, final DrawVideoListener listener) {
        // Unlike loads, this does not wait for a config fetch: it uses the config and the started
        // adapters as they are now, and looks only at the unit's weighted group, not its bidding
        // group.
        AppAdConfig adConfig = AdSdkManager.getInstance().getConfig();
        for (AppAdConfig.VendorInfo vendor : adConfig == null ? Collections.<AppAdConfig.VendorInfo>emptyList() : byWeight(adConfig.getUnits(), unitId)) {
            AdAdapter adapter = adapters.get(vendor.getVendor());
            // A vendor with no started adapter, or whose adapter makes no page, is passed over for
            // the next one.
            Fragment fragment = adapter == null ? null : adapter.createFragment(activity, vendor, new AdAdapter.FragmentCallback() {
                @Override
                public void onError(String msg) {
                    listener.onError(unitId, ERROR_NO_AD, msg);
                }

                // The page's finish and close events are not passed on to the listener.
                @Override
                public void onFinish() {
                }

                @Override
                public void onAdClose() {
                }

                @Override
                public void onVideoStart(String id, int type) {
                    listener.onVideoStart(id, type);
                }

                @Override
                public void onVideoPause(String id, int type) {
                    listener.onVideoPause(id, type);
                }

                @Override
                public void onVideoResume(String id, int type) {
                    listener.onVideoResume(id, type);
                }

                @Override
                public void onVideoComplete(String id, int type) {
                    listener.onVideoComplete(id, type);
                }

                @Override
                public void onVideoError(String id, int type, int code) {
                    listener.onVideoError(id, type, code);
                }

                @Override
                public void onVideoShow(String id, int type) {
                    listener.onVideoShow(id, type);
                }
            });
            if (fragment != null) {
                return fragment;
            }
        }
        // The caller always gets a Fragment; when no vendor makes one, it is an empty one, given
        // after onError.
        listener.onError(unitId, ERROR_NO_AD, "no video page for unit " + unitId);
        return new Fragment();
    }

    /**
     * The landscape video page of unitId, as getDrawVideoFragment.
     */
    public Fragment getHorizontalVideoFragment(Activity activity, final String unitId, final HorizontalVideoListener listener) {
        AppAdConfig adConfig = AdSdkManager.getInstance().getConfig();
        for (AppAdConfig.VendorInfo vendor : adConfig == null ? Collections.<AppAdConfig.VendorInfo>emptyList() : byWeight(adConfig.getUnits(), unitId)) {
            AdAdapter adapter = adapters.get(vendor.getVendor());
            // Only errors are passed on for this page, tagged with the unit id.
            Fragment fragment = adapter == null ? null : adapter.createFeedFragment(vendor, (code, msg) -> listener.onError(unitId, code, msg));
            if (fragment != null) {
                return fragment;
            }
        }
        listener.onError(unitId, ERROR_NO_AD, "no video page for unit " + unitId);
        return new Fragment();
    }
}

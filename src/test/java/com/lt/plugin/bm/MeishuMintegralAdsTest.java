/*
 * Walks Meishu and Mintegral ads from the page's calls. Two tests each start the app with one
 * network's config. They go through reward video, interstitial, banner, fallback to the other
 * network for unit 5001, and the start splash, asserting the events the page hears. A third test
 * calls each adapter directly for feed ads, since no page call loads them. The helpers `overlay`,
 * `clickAndClose` and `record` find the ad view over the page, click then close it, and capture
 * listener calls through a dynamic proxy.
 */
package com.lt.plugin.bm;

import static bridge.JsBridgeTest.callFromPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import config.response.AppAdConfig;

import com.haoyishenghuo.app.R;
import com.lt.app.AppStartTest;
import com.lt.app.BaseActivity;
import com.lt.plugin.PluginUtils;
import com.meishu.sdk.core.ad.reward.RewardVideoAd;
import com.mintegral.msdk.out.MTGBannerView;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mob.adsdk.AdSdk;
import com.mob.adsdk.adapter.AdAdapter;
import com.mob.adsdk.adapter.MeishuAdapter;
import com.mob.adsdk.adapter.MintegralAdapter;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/**
 * The page's ad calls with units of the Meishu and Mintegral networks (apps meishu-demo and
 * mintegral-demo of stubs/adserver/ad-configs.json), served by their SDKs' stand-ins.
 */
public class MeishuMintegralAdsTest extends AdsTestBase {

    /**
     * The view shown last over activity.
     */
    private static ViewGroup overlay(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The last child of the content view is the view added most recently; ViewGroup.getChildAt
        // answers null when content has no children.
        return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    /**
     * Clicks the ad shown in root, then its close control; the page hears source's click and close.
     */
    private static void clickAndClose(View root, String source) throws Exception {
        // The ad's clickable area is taken to be the parent of its "close" control, so the click
        // is made on that parent.
        View close = shown(root, "close");
        ((View) close.getParent()).performClick();
        event(source, "onAdClick");
        close.performClick();
        event(source, "onAdClose");
    }

    /**
     * A listener of type that keeps the arguments of each method called, by method name in order.
     */
    private static <T> T record(Class<T> type, Map<String, Object[]> heard) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Calls are keyed by method name, so a repeated call replaces the arguments but keeps
            // its first position in a LinkedHashMap; the feed test relies on that key order.
            heard.put(method.getName(), args);
            // Returning null suits void listener methods; a method with a primitive return type
            // would throw on unboxing.
            return null;
        }));
    }

    @Test
    public void meishuAdsReachThePage() throws Exception {
        BaseActivity activity = startWithAds("meishu-demo");
        callFromPage(activity, "bm", "rewardVideoAd", "{\"unit_id\":\"2001\"}");
        assertEquals("2001", event("RewardVideoAd", "onAdLoad"));
        event("RewardVideoAd", "onVideoCached");
        event("RewardVideoAd", "onAdShow");
        ViewGroup video = overlay(activity);
        // Idling for the SDK's VIDEO_SECONDS lets the Meishu video play to its end.
        ShadowLooper.idleMainLooper(RewardVideoAd.VIDEO_SECONDS, TimeUnit.SECONDS);
        event("RewardVideoAd", "onVideoComplete");
        event("RewardVideoAd", "onReward");
        // For Meishu, completion and reward are heard before the click and close.
        clickAndClose(video, "RewardVideoAd");

        // with a width the interstitial, without the full-screen video
        for (String args : new String[]{"{\"unit_id\":\"3001\",\"width\":300}", "{\"unit_id\":\"3001\"}"}) {
            // Each pass clears the recorded scripts, so the second call's events are not matched
            // against the first call's.
            RecordingWebView.scripts.clear();
            callFromPage(activity, "bm", "interstitialAd", args);
            event("InterstitialAd", "onAdLoad");
            event("InterstitialAd", "onAdShow");
            clickAndClose(overlay(activity), "InterstitialAd");
        }

        // Banners are put in a holder with id 222 inside the web view container.
        ViewGroup page = activity.getWebViewContainer();
        callFromPage(activity, "bm", "bannerAd", "{\"unit_id\":\"4001\",\"width\":320,\"height\":50}");
        event("BannerAd", "onAdLoad");
        event("BannerAd", "onAdShow");
        clickAndClose(page.findViewById(222), "BannerAd");
        // Closing the banner removes its holder from the page.
        assertNull(page.findViewById(222));

        // 5001: Meishu has no ad position for it, Mintegral's banner loads
        RecordingWebView.scripts.clear();
        callFromPage(activity, "bm", "bannerAd", "{\"unit_id\":\"5001\",\"width\":320,\"height\":50}");
        assertEquals("5001", event("BannerAd", "onAdLoad"));
        // The holder's first child being an MTGBannerView shows that Mintegral served unit 5001.
        assertTrue(((ViewGroup) page.findViewById(222)).getChildAt(0) instanceof MTGBannerView);

        // Meishu serves no video list: its own error code
        Map<String, Object[]> heard = new LinkedHashMap<>();
        // AdSdk is called directly with a count of 1 and a recording listener, and its onError
        // arguments are checked below.
        AdSdk.getInstance().loadDrawVideoAd(activity, "6001", 1, record(AdSdk.DrawVideoAdListener.class, heard));
        ShadowLooper.idleMainLooper();
        // The second argument of onError is the error code, here -80001.
        assertEquals(-80001, heard.get("onError")[1]);

        SplashActivity splash = splashAtNextStart();
        clickAd(splash.findViewById(R.id.container));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mintegralAdsReachThePage() throws Exception {
        BaseActivity activity = startWithAds("mintegral-demo");
        callFromPage(activity, "bm", "rewardVideoAd", "{\"unit_id\":\"2001\"}");
        assertEquals("2001", event("RewardVideoAd", "onAdLoad"));
        event("RewardVideoAd", "onVideoCached");
        event("RewardVideoAd", "onAdShow");
        ViewGroup video = overlay(activity);
        // Idling for Mintegral's VIDEO_SECONDS lets its video play out.
        ShadowLooper.idleMainLooper(MTGRewardVideoHandler.VIDEO_SECONDS, TimeUnit.SECONDS);
        event("RewardVideoAd", "onVideoComplete");
        clickAndClose(video, "RewardVideoAd");
        // Mintegral reports onReward only after the close, unlike Meishu.
        event("RewardVideoAd", "onReward");

        ViewGroup page = activity.getWebViewContainer();
        callFromPage(activity, "bm", "bannerAd", "{\"unit_id\":\"4001\",\"width\":320,\"height\":50}");
        event("BannerAd", "onAdLoad");
        event("BannerAd", "onAdShow");
        clickAndClose(page.findViewById(222), "BannerAd");
        assertNull(page.findViewById(222));

        // Mintegral serves no interstitials
        callFromPage(activity, "bm", "interstitialAd", "{\"unit_id\":\"3001\",\"width\":300}");
        // Mintegral's refusal of interstitials is reported with code -70000.
        assertTrue(event("InterstitialAd", "onError").startsWith("3001: code -70000"));

        // 5001: Mintegral has no unit id for it, Meishu's video loads
        RecordingWebView.scripts.clear();
        callFromPage(activity, "bm", "rewardVideoAd", "{\"unit_id\":\"5001\"}");
        assertEquals("5001", event("RewardVideoAd", "onAdLoad"));
        // The fallback is confirmed by the "Meishu ad" text in the newest overlay.
        shown(overlay(activity), "Meishu ad");

        SplashActivity splash = splashAtNextStart();
        click(splash.findViewById(R.id.container), "close");
        assertTrue(splash.isFinishing());
    }

    /**
     * No page call loads feed ads, so each adapter is asked as AdSdk would ask it.
     */
    @Test
    public void feedAdsLoadShowAndReport() {
        BaseActivity activity = AppStartTest.start();
        AppAdConfig.AppCredentials credentials = PluginUtils.fromJson("{\"appId\":\"feed-demo\",\"appKey\":\"k\"}", AppAdConfig.AppCredentials.class);
        // The same credentials and vendor entry are given to both adapters.
        AppAdConfig.VendorInfo vendor = PluginUtils.fromJson("{\"placementId\":\"feed-p\",\"unitId\":\"feed-u\"}", AppAdConfig.VendorInfo.class);
        for (AdAdapter adapter : new AdAdapter[]{new MeishuAdapter(), new MintegralAdapter()}) {
            // Each adapter gets a fresh map, so its sequence is checked on its own.
            Map<String, Object[]> heard = new LinkedHashMap<>();
            // The init callback and the load listener share one map, so the key order records the
            // whole sequence from init to close.
            adapter.init(activity, credentials, new AdAdapter.AdInitParams(), record(AdAdapter.InitCallback.class, heard));
            adapter.loadNativeExpressAd(activity, vendor, 320, 1, record(AdAdapter.FeedAdLoadListener.class, heard));
            ShadowLooper.idleMainLooper();
            FrameLayout slot = new FrameLayout(activity);
            // The slot is attached to the page before render, so the ad is rendered into a view on
            // screen.
            activity.getWebViewContainer().addView(slot);
            ((List<AdSdk.NativeExpressAd>) heard.get("onAdLoad")[0]).get(0).render(slot);
            clickAd(slot);
            click(slot, "close");
            // The exact key order is required; any extra distinct callback, such as onError, would
            // make the list differ.
            assertEquals(Arrays.asList("onSuccess", "onAdLoad", "onAdShow", "onAdClick", "onAdClose"), new ArrayList<>(heard.keySet()));
        }
    }
}

/*
 * Covers TtAdAdapter. It tests the splash at start, the reward video, interstitials with and
 * without a width, and the banner over the page, checking the events the page hears. One test
 * calls the adapter directly and finishes the activity before the interstitial loads, then checks
 * that nothing is shown. `shownFullScreen` reads the ad view from the latest dialog's content.
 */
package com.lt.plugin.bm;

import static bridge.JsBridgeTest.callFromPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;

import config.response.AppAdConfig;

import com.lt.app.AppStartTest;
import com.lt.app.BaseActivity;
import com.lt.plugin.PluginUtils;
import com.mob.adsdk.adapter.AdAdapter;
import com.mob.adsdk.adapter.TtAdAdapter;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The TT network's ads (TtAdAdapter over the SDK's stand-in) from the app's start and the page's
 * ad calls, with the stand-in ad server's app tt-demo, whose units all go to tt. A TT ad's view has
 * its close control as second child.
 */
public class TtAdsTest extends AdsTestBase {

    /**
     * The TT ad shown full screen in the latest dialog.
     */
    private static ViewGroup shownFullScreen() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The ad view is the first child of the dialog's content view.
        return (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void splashAtStartShowsAndSkips() throws Exception {
        startWithAds("tt-demo");
        SplashActivity screen = splashAtNextStart();
        ViewGroup container = screen.findViewById(com.haoyishenghuo.app.R.id.container);
        ((ViewGroup) container.getChildAt(0)).getChildAt(1).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rewardVideoPlaysThroughToItsReward() throws Exception {
        BaseActivity activity = startWithAds("tt-demo");
        callFromPage(activity, "bm", "rewardVideoAd", "{\"unit_id\":\"2001\"}");
        assertEquals("2001", event("RewardVideoAd", "onAdLoad"));
        event("RewardVideoAd", "onVideoCached");
        event("RewardVideoAd", "onAdShow");
        ViewGroup ad = shownFullScreen();
        ad.performClick();
        event("RewardVideoAd", "onAdClick");
        // Five seconds of looper time let the video finish before completion and reward are
        // expected.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        event("RewardVideoAd", "onVideoComplete");
        event("RewardVideoAd", "onReward");
        ad.getChildAt(1).performClick();
        event("RewardVideoAd", "onAdClose");
    }

    @Test
    public void interstitialLoadedAfterItsScreenClosesIsNotShown() throws Exception {
        BaseActivity activity = AppStartTest.start();
        AppAdConfig.VendorInfo vendor = PluginUtils.fromJson("{\"vendor\":\"tt\",\"unitId\":\"tt-3001\"}", AppAdConfig.VendorInfo.class);
        List<String> heard = new ArrayList<>();
        // The adapter is called directly with width 300, and a proxy records each callback's
        // method name.
        new TtAdAdapter().loadInterstitialAd(activity, vendor, 300, (AdAdapter.InterstitialCallback) Proxy.newProxyInstance(AdAdapter.class.getClassLoader(),
                new Class<?>[]{AdAdapter.InterstitialCallback.class}, (proxy, method, args) -> heard.add(method.getName())));
        // The latest dialog is noted before loading, to check below that no new one appears.
        Dialog before = ShadowDialog.getLatestDialog();
        // The activity is finished before the looper runs, so the load completes only after its
        // screen is closed.
        activity.finish();
        ShadowLooper.idleMainLooper();
        // Only onAdLoad is heard, with no onAdShow.
        assertEquals(Collections.singletonList("onAdLoad"), heard);
        // The same latest dialog means no interstitial dialog was opened.
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void interstitialsAndBannerOverThePage() throws Exception {
        BaseActivity activity = startWithAds("tt-demo");
        callFromPage(activity, "bm", "interstitialAd", "{\"unit_id\":\"3001\",\"width\":300}");
        assertEquals("3001", event("InterstitialAd", "onAdLoad"));
        event("InterstitialAd", "onAdShow");
        shownFullScreen().performClick();
        event("InterstitialAd", "onAdClick");
        // The second child of the full-screen ad is its close control.
        shownFullScreen().getChildAt(1).performClick();
        event("InterstitialAd", "onAdClose");

        // with no width: the game full-screen video
        RecordingWebView.scripts.clear();
        // Without a width, the call shows the game full-screen video.
        callFromPage(activity, "bm", "interstitialAd", "{\"unit_id\":\"3001\"}");
        event("InterstitialAd", "onAdShow");
        shownFullScreen().getChildAt(1).performClick();
        event("InterstitialAd", "onAdClose");

        ViewGroup page = activity.getWebViewContainer();
        callFromPage(activity, "bm", "bannerAd", "{\"unit_id\":\"4001\",\"width\":320,\"height\":50,\"top\":10}");
        event("BannerAd", "onAdLoad");
        event("BannerAd", "onAdShow");
        // The banner is the first child of holder 222 in the page.
        ViewGroup banner = (ViewGroup) ((ViewGroup) page.findViewById(222)).getChildAt(0);
        banner.performClick();
        event("BannerAd", "onAdClick");
        banner.getChildAt(1).performClick();
        event("BannerAd", "onAdClose");
        // Closing the banner removes holder 222 from the page.
        assertNull(page.findViewById(222));
    }
}

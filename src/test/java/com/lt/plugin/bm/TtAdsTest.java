package com.lt.plugin.bm;

import static bridge.JsBridgeTest.callFromPage;
import static com.lt.plugin.bm.AdsTest.event;
import static com.lt.plugin.bm.AdsTest.startWithAds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import adserver.AdServer;
import config.DomainSwitcher;

import com.lt.app.AppStartTest;
import com.lt.app.BaseActivity;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The TT network's ads (TtAdAdapter over the SDK's stand-in) from the app's start and the page's
 * ad calls, with the stand-in ad server's app tt-demo, whose units all go to tt. A TT ad's view has
 * its close control as second child.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdsTest.RecordingWebView.class)
public class TtAdsTest {
    private static AdServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AdServer(0, new File("stubs/adserver/ad-configs.json"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAtServer() {
        DomainSwitcher.getInstance().setBaseUrl(server.url());
        AdsTest.RecordingWebView.scripts.clear();
    }

    /**
     * The TT ad shown full screen in the latest dialog.
     */
    private static ViewGroup shownFullScreen() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void splashAtStartShowsAndSkips() throws Exception {
        startWithAds("tt-demo");
        BaseActivity second = AppStartTest.start();
        Intent splash = shadowOf(second).getNextStartedActivity();
        SplashActivity screen = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        ViewGroup container = screen.findViewById(com.haoyishenghuo.app.R.id.container);
        for (int i = 0; i < 300 && container.getChildCount() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, screen.findViewById(com.haoyishenghuo.app.R.id.progressBar).getVisibility());
        assertTrue(!screen.isFinishing());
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
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        event("RewardVideoAd", "onVideoComplete");
        event("RewardVideoAd", "onReward");
        ad.getChildAt(1).performClick();
        event("RewardVideoAd", "onAdClose");
    }

    @Test
    public void interstitialsAndBannerOverThePage() throws Exception {
        BaseActivity activity = startWithAds("tt-demo");
        callFromPage(activity, "bm", "interstitialAd", "{\"unit_id\":\"3001\",\"width\":300}");
        assertEquals("3001", event("InterstitialAd", "onAdLoad"));
        event("InterstitialAd", "onAdShow");
        shownFullScreen().performClick();
        event("InterstitialAd", "onAdClick");
        shownFullScreen().getChildAt(1).performClick();
        event("InterstitialAd", "onAdClose");

        // with no width: the game full-screen video
        AdsTest.RecordingWebView.scripts.clear();
        callFromPage(activity, "bm", "interstitialAd", "{\"unit_id\":\"3001\"}");
        event("InterstitialAd", "onAdShow");
        shownFullScreen().getChildAt(1).performClick();
        event("InterstitialAd", "onAdClose");

        ViewGroup page = activity.getWebViewContainer();
        callFromPage(activity, "bm", "bannerAd", "{\"unit_id\":\"4001\",\"width\":320,\"height\":50,\"top\":10}");
        event("BannerAd", "onAdLoad");
        event("BannerAd", "onAdShow");
        ViewGroup banner = (ViewGroup) ((ViewGroup) page.findViewById(222)).getChildAt(0);
        banner.performClick();
        event("BannerAd", "onAdClick");
        banner.getChildAt(1).performClick();
        event("BannerAd", "onAdClose");
        assertNull(page.findViewById(222));

        // tt has no video page
        callFromPage(activity, "bm", "feedVideo", "{\"unit_id\":\"6001\"}");
        Robolectric.buildActivity(FeedVideoActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        assertTrue(event("FeedVideo", "onError").startsWith("id:6001 code:-90000"));
    }
}

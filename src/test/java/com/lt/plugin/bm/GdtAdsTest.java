package com.lt.plugin.bm;

import static bridge.JsBridgeTest.callFromPage;
import static com.lt.plugin.bm.AdsTest.event;
import static com.lt.plugin.bm.AdsTest.startWithAds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import ad.info.AdDetail;
import adserver.AdServer;
import config.DomainSwitcher;

import com.lt.app.AppStartTest;
import com.lt.app.BaseActivity;
import com.lt.plugin.PluginHelper;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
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
 * The page's ad calls with the stand-in ad server's app gdt-demo, whose units go to GDT (the
 * stand-in SDK in stubs/com/qq/e); the events reach the page as in AdsTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdsTest.RecordingWebView.class)
public class GdtAdsTest {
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

    @After
    public void resetPlugin() {
        Bm bm = (Bm) PluginHelper.getPlugins().get("bm");
        bm.initialized = false;
        bm.listener = null;
    }

    /**
     * Presses, as a person would, the view under root that shows text.
     */
    private static void press(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(text, !found.isEmpty());
        found.get(0).performClick();
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void rewardInterstitialAndBannerReachThePage() throws Exception {
        BaseActivity activity = startWithAds("gdt-demo");
        callFromPage(activity, "bm", "rewardVideoAd", "{\"unit_id\":\"2001\"}");
        assertEquals("2001", event("RewardVideoAd", "onAdLoad"));
        event("RewardVideoAd", "onVideoCached");
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        event("RewardVideoAd", "onAdShow");
        press(dialog(), "Ad g-unit");
        event("RewardVideoAd", "onAdClick");
        ShadowLooper.idleMainLooper(RewardVideoAD.PLAY_MS, TimeUnit.MILLISECONDS);
        event("RewardVideoAd", "onVideoComplete");
        event("RewardVideoAd", "onReward");
        press(dialog(), "Close");
        event("RewardVideoAd", "onAdClose");

        callFromPage(activity, "bm", "interstitialAd", "{\"unit_id\":\"3001\",\"width\":300}");
        assertEquals("3001", event("InterstitialAd", "onAdLoad"));
        event("InterstitialAd", "onAdShow");
        press(dialog(), "Ad g-unit");
        event("InterstitialAd", "onAdClick");
        press(dialog(), "Close");
        event("InterstitialAd", "onAdClose");
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        // without a width: the full-screen one
        AdsTest.RecordingWebView.scripts.clear();
        callFromPage(activity, "bm", "interstitialAd", "{\"unit_id\":\"3001\"}");
        event("InterstitialAd", "onAdShow");

        ViewGroup page = activity.getWebViewContainer();
        callFromPage(activity, "bm", "bannerAd", "{\"unit_id\":\"4001\",\"width\":320,\"height\":50}");
        event("BannerAd", "onAdLoad");
        event("BannerAd", "onAdShow");
        press(page.findViewById(222), "Ad g-unit");
        event("BannerAd", "onAdClick");
        press(page.findViewById(222), "Close");
        event("BannerAd", "onAdClose");
        assertNull(page.findViewById(222));
    }

    @Test
    public void splashAtStart() throws Exception {
        startWithAds("gdt-demo");
        BaseActivity second = AppStartTest.start();
        SplashActivity screen = Robolectric.buildActivity(SplashActivity.class, shadowOf(second).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        ViewGroup container = screen.findViewById(com.haoyishenghuo.app.R.id.container);
        ArrayList<View> ad = new ArrayList<>();
        for (int i = 0; i < 300 && ad.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            container.findViewsWithText(ad, "Ad g-unit", View.FIND_VIEWS_WITH_TEXT);
        }
        assertEquals(View.GONE, screen.findViewById(com.haoyishenghuo.app.R.id.progressBar).getVisibility());
        assertTrue(!screen.isFinishing());
        press(container, "Close");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unservedFormatAndFallThrough() throws Exception {
        BaseActivity activity = startWithAds("gdt-demo");
        // GDT has no video page
        callFromPage(activity, "bm", "feedVideo", "{\"unit_id\":\"6001\"}");
        Robolectric.buildActivity(FeedVideoActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        assertTrue(event("FeedVideo", "onError").startsWith("id:6001 code:-90000"));

        // 5001: its GDT unit has no id, so the load fails and the House video loads
        callFromPage(activity, "bm", "rewardVideoAd", "{\"unit_id\":\"5001\"}");
        assertEquals("5001", event("RewardVideoAd", "onAdLoad"));
        AdDetail ad = shadowOf(activity).getNextStartedActivity().getParcelableExtra("adEntity");
        assertEquals("House video", ad.getTitle());
    }
}

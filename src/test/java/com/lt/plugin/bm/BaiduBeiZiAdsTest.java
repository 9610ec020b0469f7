package com.lt.plugin.bm;

import static bridge.JsBridgeTest.callFromPage;
import static com.lt.plugin.bm.AdsTest.event;
import static com.lt.plugin.bm.AdsTest.startWithAds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import adserver.AdServer;
import config.DomainSwitcher;
import config.response.AdConfig2;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.lt.app.AppStartTest;
import com.lt.app.BaseActivity;
import com.lt.plugin.PluginHelper;
import com.lt.plugin.PluginUtils;
import com.mob.adsdk.AdSdk;
import com.mob.adsdk.adapter.AdAdapter;
import com.mob.adsdk.adapter.BaiduAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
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
 * The page's ad calls served by the Baidu and BeiZi adapters (their SDKs are the plain stand-ins
 * in stubs/), with the stand-in ad server's apps baidu-demo and beizi-demo.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdsTest.RecordingWebView.class)
public class BaiduBeiZiAdsTest {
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
     * The close control of the plain ad under root (null when none is shown); its parent is the ad.
     */
    private static View closeControl(View root) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, "Close", View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    private static void clickAd(View root) {
        ((View) closeControl(root).getParent()).performClick();
    }

    /**
     * Starts the app again with the configured ads; returns the splash screen once an ad shows in it.
     */
    private static SplashActivity splashAtStart() throws Exception {
        Intent splash = shadowOf(AppStartTest.start()).getNextStartedActivity();
        SplashActivity screen = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        View container = screen.findViewById(com.haoyishenghuo.app.R.id.container);
        for (int i = 0; i < 300 && closeControl(container) == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(View.GONE, screen.findViewById(com.haoyishenghuo.app.R.id.progressBar).getVisibility());
        assertFalse(screen.isFinishing());
        return screen;
    }

    @Test
    public void baiduRewardVideoAndInterstitials() throws Exception {
        BaseActivity activity = startWithAds("baidu-demo");
        callFromPage(activity, "bm", "rewardVideoAd", "{\"unit_id\":\"2001\"}");
        assertEquals("2001", event("RewardVideoAd", "onAdLoad"));
        event("RewardVideoAd", "onVideoCached");
        event("RewardVideoAd", "onAdShow");
        Dialog video = ShadowDialog.getLatestDialog();
        clickAd(video.getWindow().getDecorView());
        event("RewardVideoAd", "onAdClick");
        ShadowLooper.idleMainLooper(RewardVideoAd.PLAY_MILLIS, TimeUnit.MILLISECONDS);
        event("RewardVideoAd", "onVideoComplete");
        event("RewardVideoAd", "onReward");
        closeControl(video.getWindow().getDecorView()).performClick();
        event("RewardVideoAd", "onAdClose");
        assertFalse(video.isShowing());

        callFromPage(activity, "bm", "interstitialAd", "{\"unit_id\":\"3001\",\"width\":300}");
        assertEquals("3001", event("InterstitialAd", "onAdLoad"));
        event("InterstitialAd", "onAdShow");
        Dialog interstitial = ShadowDialog.getLatestDialog();
        clickAd(interstitial.getWindow().getDecorView());
        event("InterstitialAd", "onAdClick");
        closeControl(interstitial.getWindow().getDecorView()).performClick();
        event("InterstitialAd", "onAdClose");
        assertFalse(interstitial.isShowing());

        // Baidu has no full-screen interstitial
        callFromPage(activity, "bm", "interstitialAd", "{\"unit_id\":\"3001\"}");
        assertTrue(event("InterstitialAd", "onError").startsWith("3001: code -40004"));
    }

    @Test
    public void baiduBannerOverThePage() throws Exception {
        BaseActivity activity = startWithAds("baidu-demo");
        ViewGroup page = activity.getWebViewContainer();
        callFromPage(activity, "bm", "bannerAd", "{\"unit_id\":\"4001\",\"width\":320,\"height\":50}");
        event("BannerAd", "onAdLoad");
        event("BannerAd", "onAdShow");
        clickAd(page.findViewById(222));
        event("BannerAd", "onAdClick");
        closeControl(page.findViewById(222)).performClick();
        event("BannerAd", "onAdClose");
        assertNull(page.findViewById(222));
    }

    @Test
    public void baiduSplashAtStart() throws Exception {
        startWithAds("baidu-demo");
        SplashActivity screen = splashAtStart();
        clickAd(screen.findViewById(com.haoyishenghuo.app.R.id.container));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void beiziSplashAfterBaiduFailsAndNoBeiziReward() throws Exception {
        BaseActivity activity = startWithAds("beizi-demo");
        callFromPage(activity, "bm", "rewardVideoAd", "{\"unit_id\":\"2001\"}");
        assertTrue(event("RewardVideoAd", "onError").startsWith("2001: code -60000"));

        // splash 1001: Baidu's unit has no id and fails, BeiZi's shows
        SplashActivity screen = splashAtStart();
        ViewGroup container = screen.findViewById(com.haoyishenghuo.app.R.id.container);
        assertEquals(1, container.getChildCount());
        ArrayList<View> beizi = new ArrayList<>();
        container.findViewsWithText(beizi, "BeiZi splash bz-splash", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, beizi.size());
        closeControl(container).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void baiduFeedAdRendersAndReports() throws Exception {
        BaseActivity activity = AppStartTest.start();
        BaiduAdapter adapter = new BaiduAdapter();
        final List<AdSdk.NativeExpressAd> ads = new ArrayList<>();
        final List<String> events = new ArrayList<>();
        adapter.init2(activity, PluginUtils.fromJson("{\"appId\":\"bd-demo\"}", AdConfig2.AppCredentials.class), new AdAdapter.AdInitParams(), new AdAdapter.InitCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onInitError(String msg) {
                events.add("init error");
            }
        });
        AdConfig2.VendorInfo vendor = PluginUtils.fromJson("{\"vendor\":\"baidu\",\"unitId\":\"bd-feed\"}", AdConfig2.VendorInfo.class);
        adapter.loadNativeExpressAd2(activity, vendor, 300, 2, new AdAdapter.FeedAdLoadListener() {
            @Override
            public void onAdLoad(List<AdSdk.NativeExpressAd> loaded) {
                ads.addAll(loaded);
            }

            @Override
            public void onError(String id, int code, String msg) {
                events.add("error " + code);
            }

            @Override
            public void onAdShow(String id) {
                events.add("show " + id);
            }

            @Override
            public void onAdClose(String id) {
                events.add("close " + id);
            }

            @Override
            public void onAdClick(String id) {
                events.add("click " + id);
            }
        });
        ShadowLooper.idleMainLooper();
        assertEquals(1, ads.size());
        String id = ads.get(0).getId();
        FrameLayout container = new FrameLayout(activity);
        activity.getWebViewContainer().addView(container);
        ads.get(0).render(container);
        ShadowLooper.idleMainLooper();
        container.performClick();
        closeControl(container).performClick();
        assertEquals(Arrays.asList("show " + id, "click " + id, "close " + id), events);
        assertEquals(0, container.getChildCount());
    }
}

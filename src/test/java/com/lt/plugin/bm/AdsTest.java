package com.lt.plugin.bm;

import static bridge.JsBridgeTest.callFromPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import ad.info.AdDetail;
import ad.view.SplashView;
import adserver.AdServer;
import config.DomainSwitcher;

import com.lt.app.AppStartTest;
import com.lt.app.BaseActivity;
import com.lt.plugin.PluginHelper;
import com.mob.adsdk.WebFragment;
import com.mob.adsdk.activity.LandingPageActivity;
import com.mob.adsdk.activity.RewardVideoActivity;

import java.io.File;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/**
 * The page's ad calls through the bridge, with the stand-in ad server's config of House ads
 * (stubs/adserver/ad-configs.json); the events reach the page on the kept listener callback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdsTest.RecordingWebView.class)
public class AdsTest {
    private static AdServer server;

    /**
     * Keeps every script the app runs in its pages.
     */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        static final List<String> scripts = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
            super.evaluateJavascript(script, callback);
        }
    }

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
        RecordingWebView.scripts.clear();
    }

    @After
    public void resetPlugin() {
        Bm bm = (Bm) PluginHelper.getPlugins().get("bm");
        bm.initialized = false;
        bm.listener = null;
    }

    static BaseActivity startWithAds() throws Exception {
        return startWithAds("house-demo");
    }

    /**
     * Starts the app, listens for the plugin's events and configures the ads of appId.
     */
    static BaseActivity startWithAds(String appId) throws Exception {
        BaseActivity activity = AppStartTest.start();
        JSONObject listening = callFromPage(activity, "bm", "setListener", "{}");
        assertEquals(0, listening.getInt("code"));
        assertTrue(RecordingWebView.scripts.get(RecordingWebView.scripts.size() - 1).endsWith(",true)"));
        assertEquals(0, callFromPage(activity, "bm", "config", "{\"app_id\":\"" + appId + "\"}").getInt("code"));
        return activity;
    }

    /**
     * Waits for the page to hear action from source; returns its message.
     */
    static String event(String source, String action) throws Exception {
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper();
            for (String script : RecordingWebView.scripts) {
                int start = script.indexOf(",{");
                if (start < 0 || !script.endsWith(",true)")) {
                    continue;
                }
                JSONObject answer = new JSONObject(script.substring(start + 1, script.lastIndexOf(',')));
                JSONObject data = answer.optJSONObject("data");
                if (source.equals(answer.optString("id")) && data != null && action.equals(data.optString("action"))) {
                    return data.getString("message");
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("the page did not hear " + source + "." + action);
    }

    @Test
    public void rewardVideoBeforeAndAfterConfig() throws Exception {
        BaseActivity activity = AppStartTest.start();
        assertEquals(1, callFromPage(activity, "bm", "rewardVideoAd", "{\"unit_id\":\"2001\"}").getInt("code"));

        activity = startWithAds();
        assertEquals(0, callFromPage(activity, "bm", "rewardVideoAd", "{\"unit_id\":\"2001\"}").getInt("code"));
        assertEquals("2001", event("RewardVideoAd", "onAdLoad"));
        event("RewardVideoAd", "onVideoCached");
        Intent shown = shadowOf(activity).getNextStartedActivity();
        RewardVideoActivity video = Robolectric.buildActivity(RewardVideoActivity.class, shown).setup().get();
        shadowOf(video.videoView).getOnPreparedListener().onPrepared(null);
        event("RewardVideoAd", "onAdShow");
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        event("RewardVideoAd", "onReward");
        shadowOf(video.videoView).getOnCompletionListener().onCompletion(null);
        event("RewardVideoAd", "onVideoComplete");
        video.countdownView.performClick();
        event("RewardVideoAd", "onAdClose");
        assertTrue(video.isFinishing());
    }

    @Test
    public void interstitialAndBannerOverThePage() throws Exception {
        BaseActivity activity = startWithAds();
        callFromPage(activity, "bm", "interstitialAd", "{\"unit_id\":\"3001\",\"width\":300}");
        assertEquals("3001", event("InterstitialAd", "onAdLoad"));
        event("InterstitialAd", "onAdShow");

        ViewGroup page = activity.getWebViewContainer();
        callFromPage(activity, "bm", "bannerAd", "{\"unit_id\":\"4001\",\"width\":320,\"height\":50,\"top\":10}");
        event("BannerAd", "onAdLoad");
        event("BannerAd", "onAdShow");
        assertNotNull(page.findViewById(222));
        callFromPage(activity, "bm", "bannerAd", "{\"remove\":true}");
        event("BannerAd", "onAdClose");
        assertNull(page.findViewById(222));
    }

    @Test
    public void vendorsAreTriedByWeightAndBids() throws Exception {
        BaseActivity activity = startWithAds();
        // 5001: its heaviest House unit has no ad, its tt unit has no id (a failed load), the next one loads
        callFromPage(activity, "bm", "rewardVideoAd", "{\"unit_id\":\"5001\"}");
        assertEquals("5001", event("RewardVideoAd", "onAdLoad"));
        AdDetail ad = shadowOf(activity).getNextStartedActivity().getParcelableExtra("adEntity");
        assertEquals("House video", ad.getTitle());

        callFromPage(activity, "bm", "interstitialAd", "{\"unit_id\":\"9999\",\"width\":300}");
        assertTrue(event("InterstitialAd", "onError").startsWith("9999: code -90000"));

        // 7001 is bid for: the higher floor wins
        RecordingWebView.scripts.clear();
        callFromPage(activity, "bm", "rewardVideoAd", "{\"unit_id\":\"7001\"}");
        event("RewardVideoAd", "onAdLoad");
        ad = shadowOf(activity).getNextStartedActivity().getParcelableExtra("adEntity");
        assertEquals("House video 2", ad.getTitle());
    }

    @Test
    public void splashAdAtStart() throws Exception {
        startWithAds();
        BaseActivity second = AppStartTest.start();
        Intent splash = shadowOf(second).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        SplashActivity screen = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        ViewGroup container = screen.findViewById(com.haoyishenghuo.app.R.id.container);
        for (int i = 0; i < 300 && !(container.getChildAt(0) instanceof SplashView); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(container.getChildAt(0) instanceof SplashView);
        assertEquals(View.GONE, screen.findViewById(com.haoyishenghuo.app.R.id.progressBar).getVisibility());
        assertTrue(!screen.isFinishing());
        ShadowLooper.idleMainLooper(SplashView.SHOW_SECONDS + 1, TimeUnit.SECONDS);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pageScreensOpenOrReportTheirError() throws Exception {
        BaseActivity activity = startWithAds();
        callFromPage(activity, "bm", "feedVideo", "{\"unit_id\":\"6001\"}");
        Robolectric.buildActivity(FeedVideoActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        assertTrue(event("FeedVideo", "onError").startsWith("id:6001 code:-90000"));

        callFromPage(activity, "bm", "hVideo", "{\"unit_id\":\"6001\",\"title\":\"Videos\"}");
        Robolectric.buildActivity(HVideoActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        assertTrue(event("HVideo", "onError").startsWith("code:-90000"));

        callFromPage(activity, "bm", "interactive", "{\"unit_id\":\"8001\"}");
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(LandingPageActivity.class.getName(), page.getComponent().getClassName());
        callFromPage(activity, "bm", "interactive", "{\"unit_id\":\"8002\"}");
        assertTrue(event("Interactive", "onError").startsWith("id:8002"));

        callFromPage(activity, "bm", "cpa", "{\"url\":\"https://example.org/cpa\",\"title\":\"Tasks\",\"theme\":\"dark\"}");
        CpaActivity cpa = Robolectric.buildActivity(CpaActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        WebFragment fragment = (WebFragment) cpa.getSupportFragmentManager().getFragments().get(0);
        assertEquals("https://example.org/cpa", shadowOf(fragment.webView).getLastLoadedUrl());
        assertEquals("Tasks", ((TextView) cpa.findViewById(com.haoyishenghuo.app.R.id.title)).getText().toString());
    }
}

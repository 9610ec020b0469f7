package com.lt.plugin.bm;

import static bridge.JsBridgeTest.callFromPage;
import static com.lt.plugin.bm.AdsTest.event;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import ad.info.AdDetail;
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

import com.mob68.ad.RewardVideoAd;

import mobi.oneway.export.Ad.OWRewardedAd;

/**
 * The Oneway, Ym and mob68 adapters from the page's ad calls, with the stand-in ad server's app
 * oneway-demo (stubs/adserver/ad-configs.json).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdsTest.RecordingWebView.class)
public class OnewayYmMob68AdsTest {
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

    private static BaseActivity startWithNetworks() throws Exception {
        BaseActivity activity = AdsTest.startWithAds();
        assertEquals(0, callFromPage(activity, "bm", "config", "{\"app_id\":\"oneway-demo\"}").getInt("code"));
        return activity;
    }

    /**
     * Shows unit's reward video from the page, clicks it, plays it through and closes it.
     */
    private static void playRewardVideo(BaseActivity activity, String unit, int playSeconds) throws Exception {
        AdsTest.RecordingWebView.scripts.clear();
        callFromPage(activity, "bm", "rewardVideoAd", "{\"unit_id\":\"" + unit + "\"}");
        assertEquals(unit, event("RewardVideoAd", "onAdShow"));
        Dialog video = ShadowDialog.getLatestDialog();
        video.findViewById(android.R.id.text1).performClick();
        ShadowLooper.idleMainLooper(playSeconds, TimeUnit.SECONDS);
        video.findViewById(android.R.id.closeButton).performClick();
        for (String action : new String[]{"onAdLoad", "onAdClick", "onVideoComplete", "onReward", "onAdClose"}) {
            assertEquals(unit, event("RewardVideoAd", action));
        }
        assertFalse(video.isShowing());
    }

    @Test
    public void rewardVideos() throws Exception {
        BaseActivity activity = startWithNetworks();
        playRewardVideo(activity, "2101", OWRewardedAd.PLAY_SECONDS);
        assertEquals("2101", event("RewardVideoAd", "onVideoCached"));
        playRewardVideo(activity, "2301", RewardVideoAd.PLAY_SECONDS);
    }

    @Test
    public void onewaySplashAtStart() throws Exception {
        startWithNetworks();
        Intent splash = shadowOf(AppStartTest.start()).getNextStartedActivity();
        // one screen is closed by a click on the ad, the other by its close control
        for (int control : new int[]{android.R.id.text1, android.R.id.closeButton}) {
            SplashActivity screen = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
            ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
            for (int i = 0; i < 300 && screen.findViewById(control) == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            assertEquals(View.GONE, screen.findViewById(com.haoyishenghuo.app.R.id.progressBar).getVisibility());
            assertFalse(screen.isFinishing());
            screen.findViewById(control).performClick();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void unservedFormatsAndFailedLoads() throws Exception {
        BaseActivity activity = startWithNetworks();
        callFromPage(activity, "bm", "interstitialAd", "{\"unit_id\":\"3101\",\"width\":300}");
        assertTrue(event("InterstitialAd", "onError").startsWith("3101: code -90100"));
        AdsTest.RecordingWebView.scripts.clear();
        callFromPage(activity, "bm", "interstitialAd", "{\"unit_id\":\"3301\"}");
        assertTrue(event("InterstitialAd", "onError").startsWith("3301: code -60000"));

        // 5101: Oneway and mob68 fail to load (no unit id), Ym has not started, House loads
        callFromPage(activity, "bm", "rewardVideoAd", "{\"unit_id\":\"5101\"}");
        assertEquals("5101", event("RewardVideoAd", "onAdLoad"));
        AdDetail ad = shadowOf(activity).getNextStartedActivity().getParcelableExtra("adEntity");
        assertEquals("House video", ad.getTitle());
    }
}

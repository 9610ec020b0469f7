package com.lt.plugin.bm;

import static bridge.JsBridgeTest.callFromPage;
import static com.lt.plugin.bm.AdsTest.event;
import static com.lt.plugin.bm.AdsTest.startWithAds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bridge.JsBridge;

import com.haoyishenghuo.app.R;
import com.lt.app.AppStartTest;
import com.lt.app.BaseActivity;
import com.lt.plugin.SplashActivityBase;
import com.sigmob.windad.WindAdActivity;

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
import org.robolectric.shadows.ShadowLooper;

/**
 * The Sigmob and Tanx adapters through the page's ad calls and the splash at start, with the
 * stand-in ad server's app sigmob-tanx (stubs/adserver/ad-configs.json).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdsTest.RecordingWebView.class)
public class SigmobTanxTest {
    private final AdsTest ads = new AdsTest();

    @BeforeClass
    public static void startServer() throws Exception {
        AdsTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AdsTest.stopServer();
    }

    @Before
    public void pointAtServer() {
        ads.pointAtServer();
    }

    @After
    public void resetPlugin() {
        ads.resetPlugin();
    }

    /**
     * The plain ad a splash screen shows, once it is shown.
     */
    private static ViewGroup splashAd(SplashActivity screen) throws Exception {
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        ViewGroup container = screen.findViewById(R.id.container);
        for (int i = 0; i < 300 && container.getChildCount() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(View.GONE, screen.findViewById(R.id.progressBar).getVisibility());
        return (ViewGroup) container.getChildAt(0);
    }

    /**
     * The plain ad on the Sigmob full-screen screen the app started last.
     */
    private static ViewGroup fullScreenAd(BaseActivity activity) {
        WindAdActivity screen = Robolectric.buildActivity(WindAdActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        return (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Calls method of bm from the page; its answer is not waited for, as an error event the adapter
     * posts comes after it at once (callFromPage sees only the last script).
     */
    private static void call(BaseActivity activity, String method, String args) {
        new JsBridge(activity.pageView.getWebView()).call("bm", method, args, "0");
    }

    @Test
    public void sigmobRewardVideoAndInterstitial() throws Exception {
        BaseActivity activity = startWithAds("sigmob-tanx");
        callFromPage(activity, "bm", "rewardVideoAd", "{\"unit_id\":\"2001\"}");
        assertEquals("2001", event("RewardVideoAd", "onAdLoad"));
        event("RewardVideoAd", "onVideoCached");
        ViewGroup video = fullScreenAd(activity);
        event("RewardVideoAd", "onAdShow");
        video.getChildAt(0).performClick();
        event("RewardVideoAd", "onAdClick");
        ShadowLooper.idleMainLooper(WindAdActivity.PLAY_SECONDS, TimeUnit.SECONDS);
        event("RewardVideoAd", "onVideoComplete");
        event("RewardVideoAd", "onReward");
        video.getChildAt(1).performClick();
        event("RewardVideoAd", "onAdClose");

        callFromPage(activity, "bm", "interstitialAd", "{\"unit_id\":\"3001\"}");
        assertEquals("3001", event("InterstitialAd", "onAdLoad"));
        ViewGroup image = fullScreenAd(activity);
        event("InterstitialAd", "onAdShow");
        image.getChildAt(0).performClick();
        event("InterstitialAd", "onAdClick");
        image.getChildAt(1).performClick();
        event("InterstitialAd", "onAdClose");
        // an interstitial of a given width is not Sigmob's
        call(activity, "interstitialAd", "{\"unit_id\":\"3001\",\"width\":300}");
        assertTrue(event("InterstitialAd", "onError").startsWith("3001: code -50001"));
    }

    @Test
    public void splashAdsAreBidForAndFallThrough() throws Exception {
        BaseActivity activity = startWithAds("sigmob-tanx");
        BaseActivity second = AppStartTest.start();
        SplashActivity screen = Robolectric.buildActivity(SplashActivity.class, shadowOf(second).getNextStartedActivity()).setup().get();
        ViewGroup ad = splashAd(screen);
        // 1001 is bid for: Tanx bids its ad's price (none), not its higher floor, so Sigmob's shows
        assertEquals("s-splash", ((TextView) ad.getChildAt(0)).getText().toString());
        ad.getChildAt(0).performClick();
        assertTrue(screen.isFinishing());

        // 1002: both empty unit ids fail, the third vendor's ad shows
        SplashActivityBase.show(second, SplashActivity.class, false, 5000, "1002");
        screen = Robolectric.buildActivity(SplashActivity.class, shadowOf(second).getNextStartedActivity()).setup().get();
        ad = splashAd(screen);
        assertEquals("t-splash", ((TextView) ad.getChildAt(0)).getText().toString());
        ad.getChildAt(1).performClick();
        assertTrue(screen.isFinishing());

        // Tanx has no reward video
        call(activity, "rewardVideoAd", "{\"unit_id\":\"5001\"}");
        assertTrue(event("RewardVideoAd", "onError").startsWith("5001: code -50001"));
    }
}

/*
 * Runs the bm plugin's ad calls against app adsdk-demo of the local ad server, whose units go to
 * the in-house adapter and fetch their ads from that server. Besides the events the page hears,
 * the tests check the report links the server received, through reported(). reported() polls
 * server.tracked() until it holds the given path and query. Before each test a device id is
 * written to the secure settings, after AdsTestBase has pointed the app at the server. Reward
 * tasks open a video, an image or a form screen, depending on the unit.
 */
package com.lt.plugin.bm;

import static bridge.JsBridgeTest.callFromPage;
import static com.lt.app.AppStartTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import ad.info.AdDetail;
import ad.view.BannerView;
import ad.view.NativeAdView;
import ad.view.SplashView;
import config.response.AppAdConfig;

import com.lt.app.BaseActivity;
import com.mob.adsdk.AdSdk;
import com.mob.adsdk.AdSdkManager;
import com.mob.adsdk.activity.LandingPageActivity;
import com.mob.adsdk.activity.TaskRewardFormActivity;
import com.mob.adsdk.activity.TaskRewardImageActivity;
import com.mob.adsdk.activity.TaskRewardVideoActivity;
import com.mob.adsdk.adapter.AdAdapter;
import com.mob.adsdk.adapter.AdSdkAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The in-house network (AdSdkAdapter): the page's ad calls with the stand-in server's app
 * adsdk-demo, whose units ask the server's slots for their ads.
 */
public class InHouseAdsTest extends AdsTestBase {

    @Before
    public void deviceId() {
        // an ad request carries a device id
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
    }

    /**
     * Waits for the server to have the report link (path and query).
     */
    private static void reported(String link) throws Exception {
        // Polls the server shared with AdsTestBase until its tracked links contain this one.
        await(link + " not reported", () -> server.tracked().contains(link));
    }

    @Test
    public void splashAtStart() throws Exception {
        startWithAds("adsdk-demo");
        SplashActivity screen = splashAtNextStart();
        // The next start shows a SplashView first in the container, and the server must receive
        // the splash impression.
        assertTrue(((ViewGroup) screen.findViewById(com.haoyishenghuo.app.R.id.container)).getChildAt(0) instanceof SplashView);
        reported("/track/imp?ad=splash");
    }

    @Test
    public void rewardVideoAndRewardTask() throws Exception {
        BaseActivity activity = startWithAds("adsdk-demo");
        callFromPage(activity, "bm", "rewardVideoAd", "{\"unit_id\":\"2001\"}");
        assertEquals("2001", event("RewardVideoAd", "onAdLoad"));
        // The video screen is built from the recorded intent. Calling its prepared listener makes
        // the show happen.
        TaskRewardVideoActivity video = Robolectric.buildActivity(TaskRewardVideoActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        shadowOf(video.videoView).getOnPreparedListener().onPrepared(null);
        event("RewardVideoAd", "onAdShow");

        // 2002: a task to install an app, shown as an image; the reward comes after its wait
        RecordingWebView.scripts.clear();
        callFromPage(activity, "bm", "rewardVideoAd", "{\"unit_id\":\"2002\"}");
        event("RewardVideoAd", "onAdLoad");
        // The image task screen is built from the next intent, and its showing is reported as an
        // impression.
        TaskRewardImageActivity task = Robolectric.buildActivity(TaskRewardImageActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        event("RewardVideoAd", "onAdShow");
        reported("/track/imp?ad=task");
        // Four seconds of looper time pass, after which the reward reaches the page and is
        // reported.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        event("RewardVideoAd", "onReward");
        reported("/track/reward?ad=task");

        // its button downloads the app
        long now = SystemClock.uptimeMillis();
        // A down and an up touch at (1,1), with the same time, press the action button. That gives
        // onAdClick and reports of both the click and the download start.
        task.actionButton.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        task.actionButton.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        event("RewardVideoAd", "onAdClick");
        reported("/track/click?ad=task");
        reported("/track/startdownload?ad=task");
    }

    @Test
    public void rewardTaskWithNoListenerShowsOrCloses() throws Exception {
        BaseActivity activity = startWithAds("adsdk-demo");
        callFromPage(activity, "bm", "rewardVideoAd", "{\"unit_id\":\"2002\"}");
        event("RewardVideoAd", "onAdLoad");
        AdDetail ad = shadowOf(activity).getNextStartedActivity().getParcelableExtra("adEntity");
        // The screen is started again by hand with a null listener. The load's own intent was
        // taken just before, so the next one is this start.
        TaskRewardImageActivity.startActivity(activity, ad, null);
        TaskRewardImageActivity task = Robolectric.buildActivity(TaskRewardImageActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // contentShown turns true once the countdown starts, even with no listener to tell.
        await("the countdown did not start", () -> task.contentShown);

        // an image that can't be had closes the screen
        ad.setImgUrl(server.url() + "/files/none.png");
        // The same ad, started again with an image url the server cannot serve, finishes its
        // screen instead of counting down.
        TaskRewardImageActivity.startActivity(activity, ad, null);
        TaskRewardImageActivity broken = Robolectric.buildActivity(TaskRewardImageActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        await("the screen did not close", broken::isFinishing);
    }

    @Test
    public void rewardFormGivesTheRewardOnceDone() throws Exception {
        BaseActivity activity = startWithAds("adsdk-demo");
        // 2003: a task of another kind than video or image: its landing page as a form
        callFromPage(activity, "bm", "rewardVideoAd", "{\"unit_id\":\"2003\"}");
        event("RewardVideoAd", "onAdLoad");
        TaskRewardFormActivity form = Robolectric.buildActivity(TaskRewardFormActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        WebView page = form.webFragment.webView;
        // The successful-load callbacks run before loadUrl, so RecordingWebView already reports
        // progress 100 when the form's url loads, and the page hears onAdShow.
        shadowOf(page).performSuccessfulPageLoadClientCallbacks();
        page.loadUrl(form.url);
        event("RewardVideoAd", "onAdShow");
        // the page's script says the task is done, as its submit would
        ((TaskRewardFormActivity) shadowOf(page).getJavascriptInterface("bloomTask")).completeTask(null);
        event("RewardVideoAd", "onReward");
        // The form's countdown view closes it and sends onAdClose.
        form.countdownView.performClick();
        event("RewardVideoAd", "onAdClose");
        assertTrue(form.isFinishing());
    }

    @Test
    public void bannerInterstitialAndFeed() throws Exception {
        BaseActivity activity = startWithAds("adsdk-demo");
        callFromPage(activity, "bm", "bannerAd", "{\"unit_id\":\"4001\",\"width\":320,\"height\":50}");
        event("BannerAd", "onAdShow");
        // The BannerView is the first child of the view with id 222. Its own first child takes the
        // click that opens a LandingPageActivity.
        BannerView banner = (BannerView) ((ViewGroup) activity.getWebViewContainer().findViewById(222)).getChildAt(0);
        reported("/track/imp?ad=image");
        banner.getChildAt(0).performClick();
        event("BannerAd", "onAdClick");
        reported("/track/click?ad=image");
        assertEquals(LandingPageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        callFromPage(activity, "bm", "interstitialAd", "{\"unit_id\":\"3001\",\"width\":300}");
        assertEquals("3001", event("InterstitialAd", "onAdLoad"));
        event("InterstitialAd", "onAdShow");

        // no page call loads a native feed: it is asked of the adapter for the config's unit
        AppAdConfig.VendorInfo vendor = AdSdkManager.getInstance().getConfig().getUnits().get("5001").getVendors().get(0);
        List<AdSdk.NativeExpressAd> feed = new ArrayList<>();
        List<String> shown = new ArrayList<>();
        // Only the loaded ads and the shown ids are recorded; the other callbacks do nothing.
        new AdSdkAdapter().loadNativeExpressAd(activity, vendor, 300, 1, new AdAdapter.FeedAdLoadListener() {
            public void onAdLoad(List<AdSdk.NativeExpressAd> ads) { feed.addAll(ads); }
            public void onError(String id, int code, String msg) { }
            public void onAdShow(String id) { shown.add(id); }
            public void onAdClose(String id) { }
            public void onAdClick(String id) { }
        });
        await("no feed ad loaded", () -> !feed.isEmpty());
        FrameLayout card = new FrameLayout(activity);
        // Rendering into the card puts a NativeAdView in it and reports the show with the ad's id.
        feed.get(0).render(card);
        assertTrue(card.getChildAt(0) instanceof NativeAdView);
        assertEquals(feed.get(0).getId(), shown.get(0));
    }

    @Test
    public void serverErrorOrEmptyAnswerReachesThePage() throws Exception {
        BaseActivity activity = startWithAds("adsdk-demo");
        callFromPage(activity, "bm", "interstitialAd", "{\"unit_id\":\"3009\",\"width\":300}");
        // The whole message is checked: unit id, the code 1, and the server's text naming the slot
        // and app.
        assertEquals("3009: code 1, no ads for slot 13009 of adsdk-demo", event("InterstitialAd", "onError"));
        callFromPage(activity, "bm", "rewardVideoAd", "{\"unit_id\":\"2009\"}");
        // Unit 2009 ends in onError, and only the start of its message, the unit id and code
        // 99995, is checked.
        assertTrue(event("RewardVideoAd", "onError").startsWith("2009: code 99995"));
    }
}

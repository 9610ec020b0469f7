/*
 * Drives the bm plugin's ad calls through the page bridge and checks, in the scripts the page is
 * sent, which events it hears. Most tests start the app through startWithAds, which sets the
 * listener and configures app house-demo against the local ad server.
 * rewardVideoBeforeAndAfterConfig and pageUserIdReachesTheSdk also call on an app started with no
 * ads configured. Events are awaited with event(), which polls the recorded scripts. Activities
 * the SDK starts are built by hand from the intent the page's activity recorded.
 */
package com.lt.plugin.bm;

import static bridge.JsBridgeTest.callFromPage;
import static com.lt.app.AppStartTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import ad.info.AdDetail;
import ad.view.SplashView;

import com.lt.app.AppStartTest;
import com.lt.app.BaseActivity;
import com.mob.adsdk.AdSdk;
import com.mob.adsdk.WebFragment;
import com.mob.adsdk.activity.LandingPageActivity;
import com.mob.adsdk.activity.RewardVideoActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * The page's ad calls through the bridge, with the stand-in ad server's config of House ads
 * (app house-demo); the events reach the page on the kept listener callback.
 */
public class AdsTest extends AdsTestBase {

    @Test
    public void rewardVideoBeforeAndAfterConfig() throws Exception {
        BaseActivity activity = AppStartTest.start();
        // With no ads configured yet, the call answers with code 1. After startWithAds, the same
        // call answers with 0.
        assertEquals(1, callFromPage(activity, "bm", "rewardVideoAd", "{\"unit_id\":\"2001\"}").getInt("code"));

        // A second start replaces activity, and the rest of the test works on the new one.
        activity = startWithAds();
        assertEquals(0, callFromPage(activity, "bm", "rewardVideoAd", "{\"unit_id\":\"2001\"}").getInt("code"));
        assertEquals("2001", event("RewardVideoAd", "onAdLoad"));
        // onVideoCached is only awaited; its message is not checked.
        event("RewardVideoAd", "onVideoCached");
        // The loaded video's intent is taken from the page's activity and built into a
        // RewardVideoActivity, so that screen goes through its lifecycle.
        Intent shown = shadowOf(activity).getNextStartedActivity();
        RewardVideoActivity video = Robolectric.buildActivity(RewardVideoActivity.class, shown).setup().get();
        // The prepared listener is called with null, as the video view would call it once ready.
        // After that the page hears onAdShow.
        shadowOf(video.videoView).getOnPreparedListener().onPrepared(null);
        event("RewardVideoAd", "onAdShow");
        // The main looper is moved four seconds on before the reward is awaited, so a timed reward
        // can fire.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        event("RewardVideoAd", "onReward");
        // The video's completion is sent before the countdown view is clicked, which gives
        // onVideoComplete first.
        shadowOf(video.videoView).getOnCompletionListener().onCompletion(null);
        event("RewardVideoAd", "onVideoComplete");
        // Here the countdown view acts as the close control: its click sends onAdClose and
        // finishes the activity.
        video.countdownView.performClick();
        event("RewardVideoAd", "onAdClose");
        assertTrue(video.isFinishing());
    }

    @Test
    public void interstitialAndBannerOverThePage() throws Exception {
        BaseActivity activity = startWithAds();
        callFromPage(activity, "bm", "interstitialAd", "{\"unit_id\":\"3001\",\"width\":300}");
        // The message of onAdLoad is the unit id that was asked for, 3001.
        assertEquals("3001", event("InterstitialAd", "onAdLoad"));
        event("InterstitialAd", "onAdShow");

        // The page container is read before the banner call so that its views can be looked up
        // afterwards.
        ViewGroup page = activity.getWebViewContainer();
        // top is sent along with the size, but the test does not check the banner's position.
        callFromPage(activity, "bm", "bannerAd", "{\"unit_id\":\"4001\",\"width\":320,\"height\":50,\"top\":10}");
        event("BannerAd", "onAdLoad");
        event("BannerAd", "onAdShow");
        // A view with id 222 is under the page container while the banner shows. The remove:true
        // call takes it away once onAdClose is heard.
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
        // The video activity's intent carries the chosen ad as the parcelable adEntity, and its
        // title tells which vendor served it.
        AdDetail ad = shadowOf(activity).getNextStartedActivity().getParcelableExtra("adEntity");
        assertEquals("House video", ad.getTitle());

        callFromPage(activity, "bm", "interstitialAd", "{\"unit_id\":\"9999\",\"width\":300}");
        // For unit 9999 the page hears onError. Its message starts with the unit id, then the
        // code.
        assertTrue(event("InterstitialAd", "onError").startsWith("9999: code -90000"));

        // 7001 is bid for: the higher floor wins
        RecordingWebView.scripts.clear();
        // The scripts were cleared just before this call because heard() returns the first match,
        // and would otherwise find the earlier 5001 load.
        callFromPage(activity, "bm", "rewardVideoAd", "{\"unit_id\":\"7001\"}");
        event("RewardVideoAd", "onAdLoad");
        ad = shadowOf(activity).getNextStartedActivity().getParcelableExtra("adEntity");
        // The ad titled House video 2 must be the one started for 7001.
        assertEquals("House video 2", ad.getTitle());
    }

    @Test
    public void splashAdAtStart() throws Exception {
        // Here startWithAds only configures the ads. The splash comes at the next start, which
        // splashAtNextStart makes.
        startWithAds();
        SplashActivity screen = splashAtNextStart();
        ViewGroup container = screen.findViewById(com.haoyishenghuo.app.R.id.container);
        assertTrue(container.getChildAt(0) instanceof SplashView);
        // The looper is moved one second past SplashView.SHOW_SECONDS, so the splash finishes its
        // screen on its own.
        ShadowLooper.idleMainLooper(SplashView.SHOW_SECONDS + 1, TimeUnit.SECONDS);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void removedListenerHearsNoMoreEvents() throws Exception {
        BaseActivity activity = startWithAds();
        // After removeListener the ad still loads, but no event of it should reach the page.
        assertEquals(0, callFromPage(activity, "bm", "removeListener", "{}").getInt("code"));
        RecordingWebView.scripts.clear();
        assertEquals(0, callFromPage(activity, "bm", "rewardVideoAd", "{\"unit_id\":\"2001\"}").getInt("code"));
        // With no listener, the only sign of the load is the video activity's intent. It is
        // peeked, not taken, so it stays queued.
        await("the video did not load", () -> shadowOf(activity).peekNextStartedActivity() != null);
        // heard() checks once, without waiting. null means no onAdLoad script came after the
        // clear.
        assertNull(heard("RewardVideoAd", "onAdLoad"));
    }

    @Test
    public void pageUserIdReachesTheSdk() throws Exception {
        BaseActivity activity = AppStartTest.start();
        // setUserId needs no ad config: the id lands in the SDK's config. An empty user_id leaves
        // the SDK with a null user id.
        assertEquals(0, callFromPage(activity, "bm", "setUserId", "{\"user_id\":\"u42\"}").getInt("code"));
        assertEquals("u42", AdSdk.getInstance().getConfig().getUserId());
        assertEquals(0, callFromPage(activity, "bm", "setUserId", "{\"user_id\":\"\"}").getInt("code"));
        assertNull(AdSdk.getInstance().getConfig().getUserId());
    }

    @Test
    public void pageScreensOpenOrReportTheirError() throws Exception {
        BaseActivity activity = startWithAds();
        // feedVideo and hVideo each open a screen. Building that screen from its intent makes it
        // try unit 6001, and the error reaches the page.
        callFromPage(activity, "bm", "feedVideo", "{\"unit_id\":\"6001\"}");
        Robolectric.buildActivity(FeedVideoActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        // The feed error's message starts with id and code. The hVideo error's message, checked
        // next, starts with the code alone.
        assertTrue(event("FeedVideo", "onError").startsWith("id:6001 code:-90000"));

        callFromPage(activity, "bm", "hVideo", "{\"unit_id\":\"6001\",\"title\":\"Videos\"}");
        Robolectric.buildActivity(HVideoActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        assertTrue(event("HVideo", "onError").startsWith("code:-90000"));

        // For interactive, unit 8001 opens a LandingPageActivity, while 8002 gives an onError
        // whose message starts with its id.
        callFromPage(activity, "bm", "interactive", "{\"unit_id\":\"8001\"}");
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(LandingPageActivity.class.getName(), page.getComponent().getClassName());
        callFromPage(activity, "bm", "interactive", "{\"unit_id\":\"8002\"}");
        assertTrue(event("Interactive", "onError").startsWith("id:8002"));

        callFromPage(activity, "bm", "cpa", "{\"url\":\"https://example.org/cpa\",\"title\":\"Tasks\",\"theme\":\"dark\"}");
        CpaActivity cpa = Robolectric.buildActivity(CpaActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The CpaActivity's first fragment is a WebFragment. The url is checked on that fragment's
        // web view, and the title on the activity's title view.
        WebFragment fragment = (WebFragment) cpa.getSupportFragmentManager().getFragments().get(0);
        assertEquals("https://example.org/cpa", shadowOf(fragment.webView).getLastLoadedUrl());
        assertEquals("Tasks", ((TextView) cpa.findViewById(com.haoyishenghuo.app.R.id.title)).getText().toString());
    }
}

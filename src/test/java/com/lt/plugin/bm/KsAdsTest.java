/*
 * Drives KS-network ads from the page through to the events the page hears. Each test starts the
 * app with the ks-demo ad config and makes an ad call through the page bridge. It then clicks the
 * shown views and advances the main looper so timed playback can finish. `event` returns the value
 * the page got with the named source and action, and the tests assert on it. One test builds a
 * DrawPageLoadListener directly, to check how two overlapping page loads fill their ad slots.
 */
package com.lt.plugin.bm;

import static bridge.JsBridgeTest.callFromPage;
import static com.lt.app.AppStartTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import ad.info.AdDetail;
import config.response.AppAdConfig;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;
import com.lt.app.BaseActivity;
import com.lt.plugin.PluginUtils;
import com.mob.adsdk.AdSdk;
import com.mob.adsdk.adapter.DrawPageLoadListener;
import com.mob.adsdk.adapter.KsAdAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The page's ad calls with the stand-in ad server's config of KS units (app ks-demo in
 * stubs/adserver/ad-configs.json), served by the KS adapter over the KS SDK's stand-in.
 */
public class KsAdsTest extends AdsTestBase {

    @Test
    public void rewardVideoAndInterstitialReachThePage() throws Exception {
        // Every unit id used below, such as 2001 or 3001, is resolved through the ks-demo config
        // loaded here.
        BaseActivity activity = startWithAds("ks-demo");
        callFromPage(activity, "bm", "rewardVideoAd", "{\"unit_id\":\"2001\"}");
        assertEquals("2001", event("RewardVideoAd", "onAdLoad"));
        event("RewardVideoAd", "onAdShow");
        event("RewardVideoAd", "onVideoCached");
        // The reward video is shown in a dialog, so its controls are looked up under that dialog's
        // decor view; the same view is used for both the ad click and the close below.
        View video = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(video, "KS reward video 1702");
        event("RewardVideoAd", "onAdClick");
        // Advancing the main looper six seconds lets the video's timed playback run out, after
        // which onReward and onVideoComplete are expected.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        event("RewardVideoAd", "onReward");
        event("RewardVideoAd", "onVideoComplete");
        click(video, "Close");
        event("RewardVideoAd", "onAdClose");

        // With a width, the interstitial call is served by KS and shown in a dialog; the next test
        // shows that the same unit without a width answers an error.
        callFromPage(activity, "bm", "interstitialAd", "{\"unit_id\":\"3001\",\"width\":300}");
        assertEquals("3001", event("InterstitialAd", "onAdLoad"));
        event("InterstitialAd", "onAdShow");
        Dialog interstitial = ShadowDialog.getLatestDialog();
        click(interstitial.getWindow().getDecorView(), "KS interstitial 1703");
        event("InterstitialAd", "onAdClick");
        click(interstitial.getWindow().getDecorView(), "Close");
        event("InterstitialAd", "onAdClose");
        assertTrue(!interstitial.isShowing());
    }

    @Test
    public void unservedFormatsReportTheirCodeAndFailedLoadsFallThrough() throws Exception {
        BaseActivity activity = startWithAds("ks-demo");
        // KS serves no full-screen interstitial and no banner
        callFromPage(activity, "bm", "interstitialAd", "{\"unit_id\":\"3001\"}");
        // Without a width, the call asks for a full-screen interstitial, which KS does not serve,
        // so the page gets onError text that starts with the unit id and code -50001.
        assertTrue(event("InterstitialAd", "onError").startsWith("3001: code -50001"));
        callFromPage(activity, "bm", "bannerAd", "{\"unit_id\":\"4001\",\"width\":320,\"height\":50}");
        assertTrue(event("BannerAd", "onError").startsWith("4001: code -50001"));

        // 5001: the KS unit with no position id answers an error, the House unit after it loads
        callFromPage(activity, "bm", "rewardVideoAd", "{\"unit_id\":\"5001\"}");
        assertEquals("5001", event("RewardVideoAd", "onAdLoad"));
        // The House unit shows its video by starting an activity carrying the ad as the parcelable
        // extra "adEntity"; its title shows which unit served the call.
        AdDetail ad = shadowOf(activity).getNextStartedActivity().getParcelableExtra("adEntity");
        assertEquals("House video", ad.getTitle());
    }

    @Test
    public void pageLoadStartedAgainBeforeItsAdCameFillsEachSlotOnce() throws Exception {
        BaseActivity activity = startWithAds("ks-demo");
        // The vendor entry names KS unit 1706 with draw-video unit 6002, in the same JSON form the
        // config uses.
        AppAdConfig.VendorInfo vendor = PluginUtils.fromJson("{\"vendor\":\"ks\",\"unitId\":\"1706\",\"dv\":\"6002\"}", AppAdConfig.VendorInfo.class);
        KsContentPage page = KsAdSDK.getLoadManager().loadContentPage(new KsScene.Builder(1706).build());
        page.setAddSubEnable(true);
        List<AdSdk.DrawVideoAd> ads = new ArrayList<>();
        DrawPageLoadListener listener = new DrawPageLoadListener(new KsAdAdapter(), true, page, activity, new ArrayList<>(), ads, vendor, null);
        // Two load starts, for positions 0 and 1, are issued back to back, before the ad for the
        // first one has arrived.
        listener.onLoadStart(page, 0);
        listener.onLoadStart(page, 1);
        await("the slots got no ads", () -> ads.size() == 2);
        // After both slots are filled, a further second of looper time must not add a late or
        // duplicate ad, so the count stays at exactly 2.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(2, ads.size());
    }

    @Test
    public void splashAtStart() throws Exception {
        startWithAds("ks-demo");
        SplashActivity screen = splashAtNextStart();
        // Clicking the KS splash ad must end the splash screen.
        click(screen.getWindow().getDecorView(), "KS splash 1701");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void videoPagesShowKsPages() throws Exception {
        BaseActivity activity = startWithAds("ks-demo");
        // 6001's page has an ad slot for unit 6002 (its draw-video unit dv) after its first video
        callFromPage(activity, "bm", "feedVideo", "{\"unit_id\":\"6001\"}");
        // The feedVideo call only records an intent to start FeedVideoActivity, so the activity is
        // built and set up from that intent.
        Robolectric.buildActivity(FeedVideoActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        // onShow reports "1706-1", the first video of KS page 1706 that unit 6001 maps to.
        assertEquals("1706-1", event("FeedVideo", "onShow"));
        event("FeedVideo", "onStart");
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals("1706-1", event("FeedVideo", "onComplete"));
        // Once the first video completes, the ad slot that follows it starts.
        event("FeedVideo", "onAdStart");

        // Clearing the recorded scripts keeps `event` from reading the earlier "1706-1" events for
        // the second page.
        RecordingWebView.scripts.clear();
        callFromPage(activity, "bm", "feedVideo", "{\"unit_id\":\"6003\"}");
        Robolectric.buildActivity(FeedVideoActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        assertEquals("1708-1", event("FeedVideo", "onShow"));

        callFromPage(activity, "bm", "hVideo", "{\"unit_id\":\"6001\",\"title\":\"Videos\"}");
        HVideoActivity videos = Robolectric.buildActivity(HVideoActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // `shown` checks that a view with this text is shown in the list of videos.
        shown(videos.getWindow().getDecorView(), "KS video 1706-1");
    }
}

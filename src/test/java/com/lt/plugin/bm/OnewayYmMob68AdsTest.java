/*
 * Tests the Oneway, Ym and mob68 adapters. `startWithNetworks` starts ads and configures app
 * oneway-demo through the page's "config" call. `playRewardVideo` shows, clicks, plays through and
 * closes one unit's reward video. The tests cover reward videos of two networks, a skipped Oneway
 * video, the splash, unserved formats and fallback to House.
 */
package com.lt.plugin.bm;

import static bridge.JsBridgeTest.callFromPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import ad.info.AdDetail;
import config.response.AppAdConfig;

import com.lt.app.BaseActivity;
import com.mob.adsdk.adapter.AdAdapter;
import com.mob.adsdk.adapter.OnewayAdapter;
import com.mob.adsdk.adapter.OnewayRewardListener;
import com.mob68.ad.RewardVideoAd;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mobi.oneway.export.Ad.OWRewardedAd;
import mobi.oneway.export.enums.OnewayAdCloseType;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The Oneway, Ym and mob68 adapters from the page's ad calls, with the stand-in ad server's app
 * oneway-demo (stubs/adserver/ad-configs.json).
 */
public class OnewayYmMob68AdsTest extends AdsTestBase {

    private static BaseActivity startWithNetworks() throws Exception {
        BaseActivity activity = startWithAds();
        // The config call's JSON result must carry code 0 before any ad call is made.
        assertEquals(0, callFromPage(activity, "bm", "config", "{\"app_id\":\"oneway-demo\"}").getInt("code"));
        return activity;
    }

    /**
     * Shows unit's reward video from the page, clicks it, plays it through and closes it.
     */
    private static void playRewardVideo(BaseActivity activity, String unit, int playSeconds) throws Exception {
        // Clearing the recorded scripts ensures the events asserted below belong to this unit's
        // call.
        RecordingWebView.scripts.clear();
        callFromPage(activity, "bm", "rewardVideoAd", "{\"unit_id\":\"" + unit + "\"}");
        assertEquals(unit, event("RewardVideoAd", "onAdShow"));
        Dialog video = ShadowDialog.getLatestDialog();
        // In the video dialog, text1 is the ad's clickable body and closeButton closes it.
        video.findViewById(android.R.id.text1).performClick();
        ShadowLooper.idleMainLooper(playSeconds, TimeUnit.SECONDS);
        video.findViewById(android.R.id.closeButton).performClick();
        // All five events must carry the unit id as their value.
        for (String action : new String[]{"onAdLoad", "onAdClick", "onVideoComplete", "onReward", "onAdClose"}) {
            assertEquals(unit, event("RewardVideoAd", action));
        }
        assertFalse(video.isShowing());
    }

    @Test
    public void rewardVideos() throws Exception {
        BaseActivity activity = startWithNetworks();
        // 2101 plays for Oneway's PLAY_SECONDS, and 2301 for mob68's.
        playRewardVideo(activity, "2101", OWRewardedAd.PLAY_SECONDS);
        assertEquals("2101", event("RewardVideoAd", "onVideoCached"));
        playRewardVideo(activity, "2301", RewardVideoAd.PLAY_SECONDS);
    }

    @Test
    public void onewayVideoSkippedGivesNoReward() {
        List<String> heard = new ArrayList<>();
        // The proxy records only the names of the RewardCallback methods that are called.
        AdAdapter.RewardCallback callback = (AdAdapter.RewardCallback) Proxy.newProxyInstance(AdAdapter.class.getClassLoader(),
                new Class<?>[]{AdAdapter.RewardCallback.class}, (proxy, method, args) -> heard.add(method.getName()));
        OnewayRewardListener listener = new OnewayRewardListener(new OnewayAdapter(), new boolean[]{false}, callback, new AppAdConfig.VendorInfo(), new OWRewardedAd[1]);
        // The video ends with close type SKIPPED.
        listener.onAdFinish("2101", OnewayAdCloseType.SKIPPED, null);
        // An empty list means no callback at all ran, so no reward was given.
        assertEquals(Collections.emptyList(), heard);
    }

    @Test
    public void onewaySplashAtStart() throws Exception {
        startWithNetworks();
        SplashActivity screen = splashAtNextStart();
        screen.findViewById(android.R.id.closeButton).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unservedFormatsAndFailedLoads() throws Exception {
        BaseActivity activity = startWithNetworks();
        callFromPage(activity, "bm", "interstitialAd", "{\"unit_id\":\"3101\",\"width\":300}");
        // With a width, 3101 fails with code -90100; without one, 3301 fails with -60000.
        assertTrue(event("InterstitialAd", "onError").startsWith("3101: code -90100"));
        RecordingWebView.scripts.clear();
        callFromPage(activity, "bm", "interstitialAd", "{\"unit_id\":\"3301\"}");
        assertTrue(event("InterstitialAd", "onError").startsWith("3301: code -60000"));

        // 5101: Oneway and mob68 fail to load (no unit id), Ym has not started, House loads
        callFromPage(activity, "bm", "rewardVideoAd", "{\"unit_id\":\"5101\"}");
        assertEquals("5101", event("RewardVideoAd", "onAdLoad"));
        // The House video starts an activity whose "adEntity" extra names the ad that was served.
        AdDetail ad = shadowOf(activity).getNextStartedActivity().getParcelableExtra("adEntity");
        assertEquals("House video", ad.getTitle());
    }
}

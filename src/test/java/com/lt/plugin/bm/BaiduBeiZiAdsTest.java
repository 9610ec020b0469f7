/*
 * Runs the bm plugin's ad calls against apps baidu-demo and beizi-demo of the local ad server,
 * whose units go to the Baidu and BeiZi adapters. The reward video and interstitials show in
 * dialogs, the banner under the page container and the splash in SplashActivity's container. The
 * tests find each ad and its close control by their text through clickAd and shown, then await the
 * event the page should hear. The last test calls BaiduAdapter directly, without the bridge, to
 * load and render a native feed ad and record its listener calls in order.
 */
package com.lt.plugin.bm;

import static bridge.JsBridgeTest.callFromPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import config.response.AppAdConfig;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.lt.app.AppStartTest;
import com.lt.app.BaseActivity;
import com.lt.plugin.PluginUtils;
import com.mob.adsdk.AdSdk;
import com.mob.adsdk.adapter.AdAdapter;
import com.mob.adsdk.adapter.BaiduAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The page's ad calls served by the Baidu and BeiZi adapters (their SDKs are the plain stand-ins
 * in stubs/), with the stand-in ad server's apps baidu-demo and beizi-demo.
 */
public class BaiduBeiZiAdsTest extends AdsTestBase {

    @Test
    public void baiduRewardVideoAndInterstitials() throws Exception {
        BaseActivity activity = startWithAds("baidu-demo");
        callFromPage(activity, "bm", "rewardVideoAd", "{\"unit_id\":\"2001\"}");
        assertEquals("2001", event("RewardVideoAd", "onAdLoad"));
        event("RewardVideoAd", "onVideoCached");
        event("RewardVideoAd", "onAdShow");
        // The reward video shows as a dialog. The latest one is taken right after onAdShow, before
        // another can open.
        Dialog video = ShadowDialog.getLatestDialog();
        // clickAd clicks the parent of the close control, which counts as a click on the ad
        // itself.
        clickAd(video.getWindow().getDecorView());
        event("RewardVideoAd", "onAdClick");
        // Moving the looper by the SDK's PLAY_MILLIS plays the video to its end. After that,
        // onVideoComplete and onReward are both awaited.
        ShadowLooper.idleMainLooper(RewardVideoAd.PLAY_MILLIS, TimeUnit.MILLISECONDS);
        event("RewardVideoAd", "onVideoComplete");
        event("RewardVideoAd", "onReward");
        // Clicking the close control sends onAdClose and dismisses the dialog.
        shown(video.getWindow().getDecorView(), "close").performClick();
        event("RewardVideoAd", "onAdClose");
        assertFalse(video.isShowing());

        // With a width, the interstitial shows as a dialog, and onAdLoad's message is its unit id.
        callFromPage(activity, "bm", "interstitialAd", "{\"unit_id\":\"3001\",\"width\":300}");
        assertEquals("3001", event("InterstitialAd", "onAdLoad"));
        event("InterstitialAd", "onAdShow");
        Dialog interstitial = ShadowDialog.getLatestDialog();
        clickAd(interstitial.getWindow().getDecorView());
        event("InterstitialAd", "onAdClick");
        shown(interstitial.getWindow().getDecorView(), "close").performClick();
        event("InterstitialAd", "onAdClose");
        assertFalse(interstitial.isShowing());

        // Baidu has no full-screen interstitial
        callFromPage(activity, "bm", "interstitialAd", "{\"unit_id\":\"3001\"}");
        // Without a width, the call gives onError. Its message starts with the unit id and code
        // -40004.
        assertTrue(event("InterstitialAd", "onError").startsWith("3001: code -40004"));
    }

    @Test
    public void baiduBannerOverThePage() throws Exception {
        BaseActivity activity = startWithAds("baidu-demo");
        ViewGroup page = activity.getWebViewContainer();
        callFromPage(activity, "bm", "bannerAd", "{\"unit_id\":\"4001\",\"width\":320,\"height\":50}");
        event("BannerAd", "onAdLoad");
        event("BannerAd", "onAdShow");
        // The ad and its close control are searched for under the view with id 222 that the banner
        // adds to the page container. After close, that view is gone.
        clickAd(page.findViewById(222));
        event("BannerAd", "onAdClick");
        shown(page.findViewById(222), "close").performClick();
        event("BannerAd", "onAdClose");
        assertNull(page.findViewById(222));
    }

    @Test
    public void baiduSplashAtStart() throws Exception {
        startWithAds("baidu-demo");
        SplashActivity screen = splashAtNextStart();
        // The splash is clicked through clickAd, and the click finishes the splash screen.
        clickAd(screen.findViewById(com.haoyishenghuo.app.R.id.container));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void beiziSplashAfterBaiduFailsAndNoBeiziReward() throws Exception {
        BaseActivity activity = startWithAds("beizi-demo");
        callFromPage(activity, "bm", "rewardVideoAd", "{\"unit_id\":\"2001\"}");
        // For beizi-demo, reward unit 2001 ends in onError, and the message starts with the unit
        // id and code -60000.
        assertTrue(event("RewardVideoAd", "onError").startsWith("2001: code -60000"));

        // splash 1001: Baidu's unit has no id and fails, BeiZi's shows
        SplashActivity screen = splashAtNextStart();
        ViewGroup container = screen.findViewById(com.haoyishenghuo.app.R.id.container);
        // There is only one child in the container: the failed Baidu splash adds nothing that
        // stays, and the one shown carries the BeiZi text.
        assertEquals(1, container.getChildCount());
        shown(container, "BeiZi splash bz-splash");
        shown(container, "close").performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void baiduFeedAdRendersAndReports() throws Exception {
        // The app is started with no ad config, so the adapter is set up by hand below.
        BaseActivity activity = AppStartTest.start();
        BaiduAdapter adapter = new BaiduAdapter();
        final List<AdSdk.NativeExpressAd> ads = new ArrayList<>();
        final List<String> events = new ArrayList<>();
        // init gets credentials parsed from JSON and default init params. An init error would be
        // recorded in events and fail the final list check.
        adapter.init(activity, PluginUtils.fromJson("{\"appId\":\"bd-demo\"}", AppAdConfig.AppCredentials.class), new AdAdapter.AdInitParams(), new AdAdapter.InitCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onInitError(String msg) {
                events.add("init error");
            }
        });
        // The vendor is parsed from JSON in the form the ad config uses, with unit id bd-feed.
        AppAdConfig.VendorInfo vendor = PluginUtils.fromJson("{\"vendor\":\"baidu\",\"unitId\":\"bd-feed\"}", AppAdConfig.VendorInfo.class);
        // The load is asked with 300 and 2. The listener keeps the loaded ads, and it puts every
        // other callback, errors included, into events.
        adapter.loadNativeExpressAd(activity, vendor, 300, 2, new AdAdapter.FeedAdLoadListener() {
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
        // Idling the main looper delivers the load, after which exactly one ad must be there.
        ShadowLooper.idleMainLooper();
        assertEquals(1, ads.size());
        String id = ads.get(0).getId();
        FrameLayout container = new FrameLayout(activity);
        // The container is added under the page before render, so the rendered ad sits among the
        // activity's views.
        activity.getWebViewContainer().addView(container);
        ads.get(0).render(container);
        ShadowLooper.idleMainLooper();
        // A click on the container counts as a click on the ad. The close control is clicked after
        // it.
        container.performClick();
        shown(container, "close").performClick();
        // The order must be show, click, close, each with the ad's id. Close also empties the
        // container.
        assertEquals(Arrays.asList("show " + id, "click " + id, "close " + id), events);
        assertEquals(0, container.getChildCount());
    }
}

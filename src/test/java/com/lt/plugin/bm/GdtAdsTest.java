/*
 * Runs the bm plugin's ad calls against app gdt-demo of the local ad server, whose units go to the
 * GDT SDK. Dialog ads are found through dialog(), which reads the latest dialog's decor view anew
 * at each call, so it has to come after the ad's dialog opens. click() finds a view by its text
 * and walks up to the nearest view that takes clicks. Each action is followed by an await of the
 * event the page should hear.
 */
package com.lt.plugin.bm;

import static bridge.JsBridgeTest.callFromPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import ad.info.AdDetail;

import com.lt.app.BaseActivity;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The page's ad calls with the stand-in ad server's app gdt-demo, whose units go to GDT (the
 * stand-in SDK in stubs/com/qq/e); the events reach the page as in AdsTest.
 */
public class GdtAdsTest extends AdsTestBase {

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void rewardInterstitialAndBannerReachThePage() throws Exception {
        BaseActivity activity = startWithAds("gdt-demo");
        callFromPage(activity, "bm", "rewardVideoAd", "{\"unit_id\":\"2001\"}");
        assertEquals("2001", event("RewardVideoAd", "onAdLoad"));
        event("RewardVideoAd", "onVideoCached");
        // The looper moves 500 ms on before the show is awaited.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        event("RewardVideoAd", "onAdShow");
        click(dialog(), "Ad g-unit");
        event("RewardVideoAd", "onAdClick");
        // Moving the looper by the SDK's PLAY_MS plays the video to its end, which gives
        // onVideoComplete and onReward.
        ShadowLooper.idleMainLooper(RewardVideoAD.PLAY_MS, TimeUnit.MILLISECONDS);
        event("RewardVideoAd", "onVideoComplete");
        event("RewardVideoAd", "onReward");
        click(dialog(), "Close");
        event("RewardVideoAd", "onAdClose");

        callFromPage(activity, "bm", "interstitialAd", "{\"unit_id\":\"3001\",\"width\":300}");
        assertEquals("3001", event("InterstitialAd", "onAdLoad"));
        event("InterstitialAd", "onAdShow");
        click(dialog(), "Ad g-unit");
        event("InterstitialAd", "onAdClick");
        click(dialog(), "Close");
        event("InterstitialAd", "onAdClose");
        // The closed interstitial's dialog is still the latest one, and it must no longer show.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        // without a width: the full-screen one
        RecordingWebView.scripts.clear();
        // The scripts were cleared, so the first onAdShow found belongs to this full-screen call
        // and not the earlier interstitial.
        callFromPage(activity, "bm", "interstitialAd", "{\"unit_id\":\"3001\"}");
        event("InterstitialAd", "onAdShow");

        ViewGroup page = activity.getWebViewContainer();
        callFromPage(activity, "bm", "bannerAd", "{\"unit_id\":\"4001\",\"width\":320,\"height\":50}");
        event("BannerAd", "onAdLoad");
        event("BannerAd", "onAdShow");
        // The banner's ad text and its Close control are found under the view with id 222, which
        // close removes from the page.
        click(page.findViewById(222), "Ad g-unit");
        event("BannerAd", "onAdClick");
        click(page.findViewById(222), "Close");
        event("BannerAd", "onAdClose");
        assertNull(page.findViewById(222));
    }

    @Test
    public void splashAtStart() throws Exception {
        startWithAds("gdt-demo");
        SplashActivity screen = splashAtNextStart();
        View container = screen.findViewById(com.haoyishenghuo.app.R.id.container);
        shown(container, "Ad g-unit");
        click(container, "Close");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void failedLoadFallsThrough() throws Exception {
        BaseActivity activity = startWithAds("gdt-demo");
        // 5001: its GDT unit has no id, so the load fails and the House video loads
        callFromPage(activity, "bm", "rewardVideoAd", "{\"unit_id\":\"5001\"}");
        assertEquals("5001", event("RewardVideoAd", "onAdLoad"));
        // The started video's adEntity is titled House video, which shows the fall-through served
        // it.
        AdDetail ad = shadowOf(activity).getNextStartedActivity().getParcelableExtra("adEntity");
        assertEquals("House video", ad.getTitle());
    }
}

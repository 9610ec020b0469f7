package com.lt.plugin.bm;

import static bridge.JsBridgeTest.callFromPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import com.haoyishenghuo.app.R;
import com.lt.app.BaseActivity;
import com.lt.plugin.SplashActivityBase;
import com.sigmob.windad.WindAdActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * The Sigmob and Tanx adapters through the page's ad calls and the splash at start, with the
 * stand-in ad server's app sigmob-tanx (stubs/adserver/ad-configs.json).
 */
public class SigmobTanxTest extends AdsTestBase {

    /**
     * The plain ad a splash screen shows.
     */
    private static ViewGroup splashAd(SplashActivity screen) {
        // The splash's ad is the first child of its container.
        return (ViewGroup) ((ViewGroup) screen.findViewById(R.id.container)).getChildAt(0);
    }

    /**
     * The plain ad on the Sigmob full-screen screen the app started last.
     */
    private static ViewGroup fullScreenAd(BaseActivity activity) {
        // Builds the activity from the intent the app started, since Robolectric does not start it
        // on its own.
        WindAdActivity screen = Robolectric.buildActivity(WindAdActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        return (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void sigmobRewardVideoAndInterstitial() throws Exception {
        BaseActivity activity = startWithAds("sigmob-tanx");
        callFromPage(activity, "bm", "rewardVideoAd", "{\"unit_id\":\"2001\"}");
        assertEquals("2001", event("RewardVideoAd", "onAdLoad"));
        event("RewardVideoAd", "onVideoCached");
        ViewGroup video = fullScreenAd(activity);
        event("RewardVideoAd", "onAdShow");
        // Child 0 is the ad body, which takes the click, and child 1 closes it, in both the video
        // and the image.
        video.getChildAt(0).performClick();
        event("RewardVideoAd", "onAdClick");
        // Plays the full time so the complete and reward events come before close.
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
        callFromPage(activity, "bm", "interstitialAd", "{\"unit_id\":\"3001\",\"width\":300}");
        assertTrue(event("InterstitialAd", "onError").startsWith("3001: code -50001"));
    }

    @Test
    public void splashAdsAreBidForAndFallThrough() throws Exception {
        BaseActivity activity = startWithAds("sigmob-tanx");
        // 1001 is bid for: Tanx bids its ad's price (none), not its higher floor, so Sigmob's shows
        SplashActivity screen = splashAtNextStart();
        ViewGroup ad = splashAd(screen);
        assertEquals("s-splash", ((TextView) ad.getChildAt(0)).getText().toString());
        ad.getChildAt(0).performClick();
        assertTrue(screen.isFinishing());

        // 1002: both empty unit ids fail, the third vendor's ad shows
        SplashActivityBase.show(activity, SplashActivity.class, false, 5000, "1002");
        screen = splashShown(shadowOf(activity).getNextStartedActivity());
        ad = splashAd(screen);
        assertEquals("t-splash", ((TextView) ad.getChildAt(0)).getText().toString());
        // This ad closes by its second child, where the first splash closed on a click on its
        // first.
        ad.getChildAt(1).performClick();
        assertTrue(screen.isFinishing());

        // Tanx has no reward video
        callFromPage(activity, "bm", "rewardVideoAd", "{\"unit_id\":\"5001\"}");
        assertTrue(event("RewardVideoAd", "onError").startsWith("5001: code -50001"));
    }
}

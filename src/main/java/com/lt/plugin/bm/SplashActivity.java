/*
 * Loads the splash ad into the container supplied by SplashActivityBase. Success is reported when
 * the ad is shown and failure on an error; the activity finishes on a click or a dismiss.
 */
package com.lt.plugin.bm;

import android.view.ViewGroup;

import com.lt.plugin.SplashActivityBase;
import com.mob.adsdk.AdSdk;

public class SplashActivity extends SplashActivityBase implements AdSdk.SplashAdListener {

    @Override
    public void fetchSplash(ViewGroup container, String splashUid, int fetchTimeout) {
        // fetchTimeout is the timeout that Bm.showSplash passes in, 5000 ms.
        AdSdk.getInstance().loadSplashAd(this, splashUid, container, fetchTimeout, this);
    }

    @Override
    public void onAdClick(String adUnitId) {
        finish();
    }

    @Override
    public void onError(String adUnitId, int errorCode, String errorMsg) {
        // Marks the fetch as failed, so the base class decides what happens next.
        setFetchStatus(false);
    }

    @Override
    public void onAdLoad(String adUnitId) {
    }

    @Override
    public void onAdShow(String adUnitId) {
        // The fetch counts as successful only once the ad is shown, not when it loads.
        setFetchStatus(true);
    }

    @Override
    public void onAdDismiss(String adUnitId) {
        finish();
    }
}

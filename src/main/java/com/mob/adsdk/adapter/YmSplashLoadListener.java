/*
 * Handles the splash load for one request. Errors go straight to the SplashCallback. A loaded ad
 * is reported as a YmSplashAdEntry, gets a YmSplashInteraction and is shown at once in the
 * container given to loadSplashAd.
 */
package com.mob.adsdk.adapter;

import android.view.ViewGroup;

import com.iBookStar.YmLoadManager;
import com.iBookStar.YmSplashAd;

import config.response.AppAdConfig;

public class YmSplashLoadListener implements YmLoadManager.SplashAdListener {
    public final AdAdapter.SplashCallback listener;
    public final AppAdConfig.VendorInfo vendorInfo;
    public final ViewGroup container;

    public YmSplashLoadListener(YmAdapter adapter, AdAdapter.SplashCallback splashCallback, AppAdConfig.VendorInfo vendorInfo, ViewGroup container) {
        listener = splashCallback;
        this.vendorInfo = vendorInfo;
        this.container = container;
    }

    @Override
    public void onError(int code, String message) {
        listener.onError(code, message);
    }

    @Override
    public void onSplashAdLoad(YmSplashAd ymSplashAd) {
        // A null ad returns without any callback, so the caller hears nothing for this request.
        if (ymSplashAd == null) {
            return;
        }
        // The caller is told before the interaction is attached and the ad is shown; calling
        // showSplash on the entry does nothing, so display does not depend on it.
        listener.onSplashAdLoad(new YmSplashAdEntry(this));
        ymSplashAd.setSplashAdInteractionListener(new YmSplashInteraction(this));
        ymSplashAd.showSplashAd(container);
    }
}

/*
 * Forwards Oneway splash events to a SplashCallback. Readiness wraps this listener in a loaded-ad
 * object, and show and click pass straight through. Finishing reports dismissal and then destroys
 * the SDK ad through the shared holder.
 */
package com.mob.adsdk.adapter;

import mobi.oneway.export.Ad.OWSplashAd;
import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.enums.OnewaySdkError;

import config.response.AppAdConfig;

public class OnewaySplashListener implements OWSplashAdListener {
    public final AdAdapter.SplashCallback callback;
    public final AppAdConfig.VendorInfo vendor;
    /**
     * A shared one-element array whose slot the adapter fills with the OWSplashAd created using
     * this listener; showing and destroying both go through it.
     */
    public final OWSplashAd[] splashHolder;

    public OnewaySplashListener(OnewayAdapter adapter, AdAdapter.SplashCallback callback, AppAdConfig.VendorInfo vendor, OWSplashAd[] splashHolder) {
        this.callback = callback;
        this.vendor = vendor;
        this.splashHolder = splashHolder;
    }

    public void onAdReady() {
        callback.onSplashAdLoad(new OnewaySplashAdWrapper(this));
    }

    public void onAdShow() {
        callback.onAdShow();
    }

    public void onAdFinish() {
        callback.onAdDismiss();
        splashHolder[0].destory();
    }

    public void onAdClick() {
        callback.onAdClick();
    }

    public void onAdError(OnewaySdkError error, String message) {
        // SDK errors are reported as -90000 minus the error ordinal
        callback.onError(-90000 - error.ordinal(), message);
    }
}

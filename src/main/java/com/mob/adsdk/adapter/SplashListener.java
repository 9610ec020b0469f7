/*
 * Turns splash SDK events into host callbacks. It also holds the shared state of one splash
 * request from GdtAdapter.loadSplashAd that SplashAdImpl needs to show it: the one-slot
 * placeholder and ad arrays, the container and the three show flags. Dismissal and failure end the
 * request and remove its entry from the adapter's adsById.
 */
package com.mob.adsdk.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.mob.adsdk.adapter.AdAdapter.SplashCallback;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import config.response.AppAdConfig.VendorInfo;

public class SplashListener implements SplashADListener {
    public final AdAdapter.SplashCallback callback;
    public final VendorInfo vendor;
    public final View[] placeholders;
    public final ViewGroup container;
    public final SplashAD[] splashAds;
    public final int requestId;
    public final boolean[] states;
    public final GdtAdapter adapter;

    public SplashListener(GdtAdapter adapter,SplashCallback callback, int requestId, View[] placeholders, ViewGroup container, VendorInfo vendor, SplashAD[] splashAds,boolean[] states) {
        this.adapter=adapter;
        this.callback = callback;
        this.requestId = requestId;
        this.placeholders = placeholders;
        this.container = container;
        this.vendor = vendor;
        this.splashAds = splashAds;
        this.states=states;
    }

    @Override
    public void onADDismissed() {
        callback.onAdDismiss();
        // Removed after the host is told, so the request stays in adsById until the ad is
        // dismissed.
        adapter.adsById.remove(requestId);
}

    @Override
    public void onNoAD(AdError adError) {
        callback.onError(adError.getErrorCode(), adError.getErrorMsg());
        //移除占位的View
        if(placeholders[0]!=null&&placeholders[0].getParent()==container){
            container.removeView(placeholders[0]);
        }
        adapter.adsById.remove(requestId);
    }

    @Override
    public void onADPresent() {
    }

    @Override
    public void onADClicked() {
        callback.onAdClick();
    }

    @Override
    public void onADTick(long l) {
    }

    @Override
    public void onADExposure() {
        callback.onAdShow();
    }

    @Override
    public void onADLoaded(long l) {
        // The host gets a SplashAdImpl wrapping this listener; the ad is shown only after the host
        // calls showSplash.
        callback.onSplashAdLoad(new SplashAdImpl(this));
    }
}

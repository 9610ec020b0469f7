/*
 * Receives the GDT SDK's banner events and forwards each to the host's BannerCallback. On a
 * successful receive it hands the host a BannerAdImpl built around itself, which is why it keeps
 * the view array, activity and container as public fields.
 */
package com.mob.adsdk.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.mob.adsdk.adapter.AdAdapter.BannerCallback;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class BannerListener implements UnifiedBannerADListener {
    public final BannerCallback callback;
    /**
     * One-slot array that the adapter fills after this listener is built, because the view's
     * constructor needs the listener first.
     */
    public final UnifiedBannerView[] views;
    public final Activity activity;
    public final ViewGroup group;

    public BannerListener(GdtAdapter adapter, BannerCallback callback, UnifiedBannerView[] views, Activity activity, ViewGroup group) {
        this.callback = callback;
        this.views = views;
        this.activity = activity;
        this.group = group;
    }

    @Override
    public void onNoAD(AdError adError) {
        callback.onError(adError.getErrorCode(), adError.getErrorMsg());
    }

    @Override
    public void onADReceive() {
        callback.onAdLoad(new BannerAdImpl(this));
    }

    @Override
    public void onADExposure() {
        callback.onAdShow();
    }

    @Override
    public void onADClosed() {
        callback.onAdClose();
    }

    @Override
    public void onADClicked() {
        callback.onAdClick();
    }

    @Override
    public void onADLeftApplication() {

    }
}

/*
 * Splash wrapper passed to the SplashCallback once the network ad loads. It carries price
 * information only: the vendor floor as price and -1 as eCPM.
 */
package com.mob.adsdk.adapter;

import android.app.Activity;
import android.view.ViewGroup;

public class YmSplashAdEntry implements AdAdapter.LoadedSplashAd {
    private final YmSplashLoadListener loadListener;

    public YmSplashAdEntry(YmSplashLoadListener ymSplashLoadListener) {
        loadListener = ymSplashLoadListener;
    }

    /**
     * Does nothing because YmSplashLoadListener has already shown the ad in the container.
     */
    @Override
    public void showSplash(Activity activity, ViewGroup container) {
    }

    @Override
    public void sendLossNotification(int lossEcpm, int lossReason, String lossWinAdx) {

    }

    @Override
    public void sendWinNotification(int winnerEcpm) {

    }

    @Override
    public int getECPM() {
        return -1;
    }

    @Override
    public int getPrice() {
        return loadListener.vendorInfo.getFloor();
    }
}

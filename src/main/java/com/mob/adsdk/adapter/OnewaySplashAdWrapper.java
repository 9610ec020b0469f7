/*
 * Hands a loaded Oneway splash ad to the caller. The price is the vendor floor, eCPM is -1, and
 * win and loss notices do nothing. showSplash draws the ad stored in the listener's one-element
 * holder into the given container.
 */
package com.mob.adsdk.adapter;

import android.app.Activity;
import android.view.ViewGroup;

public class OnewaySplashAdWrapper implements AdAdapter.LoadedSplashAd {
    public final OnewaySplashListener listener;

    public OnewaySplashAdWrapper(OnewaySplashListener listener) {
        this.listener = listener;
    }

    @Override
    public int getPrice() {
        return listener.vendor.getFloor();
    }

    @Override
    public int getECPM() {
        return -1;
    }

    @Override
    public void sendWinNotification(int price) {
    }

    @Override
    public void sendLossNotification(int price, int reason, String winner) {
    }

    @Override
    public void showSplash(Activity activity, ViewGroup container) {
        listener.splashHolder[0].showSplashAd(container);
    }
}

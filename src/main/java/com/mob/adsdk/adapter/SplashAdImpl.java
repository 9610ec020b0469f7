/*
 * Loaded splash ad handed to the host. Bidding values come from the vendor floor and the SDK ad.
 * showSplash performs the host's half of the handshake in which showAd runs once both the host's
 * request and the placeholder's visibility have happened.
 */
package com.mob.adsdk.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.mob.adsdk.adapter.AdAdapter.LoadedSplashAd;

public class SplashAdImpl implements LoadedSplashAd{
    public final SplashListener listener;
    public SplashAdImpl(SplashListener listener){
        this.listener=listener;
    }

    @Override
    public int getPrice() {
        return listener.vendor.getFloor();
    }

    @Override
    public int getECPM() {
        return listener.splashAds[0].getECPM();
    }

    @Override
    public void sendLossNotification(int winnerPrice, int reason, String data) {
        listener.splashAds[0].sendLossNotification(winnerPrice,reason,data);
    }

    @Override
    public void sendWinNotification(int highestLossPrice) {
        listener.splashAds[0].sendWinNotification(highestLossPrice);
    }

    @Override
    public void showSplash(Activity activity, ViewGroup viewGroup) {
        // Marks the host's request; if the placeholder is not yet visible, its visibility callback
        // shows the ad later instead.
        listener.states[0]=true;
        if(listener.states[1]&&!listener.states[2]){
            listener.states[2]=true;
            if(listener.placeholders[0]!=null&&listener.placeholders[0].getParent()==viewGroup){
                viewGroup.removeView(listener.placeholders[0]);
            }
            listener.splashAds[0].showAd(viewGroup);
        }
    }
}

/*
 * Wraps a loaded reward video so a caller can show it and read a price. It holds no real bid data:
 * eCPM is -1, the price is the vendor floor, and win and loss notices do nothing.
 */
package com.mob.adsdk.adapter;

import android.app.Activity;

public class RewardVideoAdEntry implements AdAdapter.RewardAdWrapper {
    private final RewardVideoListener listener;

    public RewardVideoAdEntry(RewardVideoListener listener) {
        this.listener = listener;
    }

    @Override
    public int getECPM() {
        return -1;
    }

    @Override
    public int getPrice() {
        return listener.vendorInfo.getFloor();
    }

    @Override
    public void sendLossNotification(int lossEcpm, int lossReason, String lossWinAdx) {

    }

    @Override
    public void sendWinNotification(int winnerEcpm) {

    }

    @Override
    public void show(Activity activity) {
        // Reaches the ad through the holder array, which RewardVideoAdapter fills once the
        // RewardVideoAd constructor returns.
        listener.rewardVideoAd[0].showAd();
    }
}

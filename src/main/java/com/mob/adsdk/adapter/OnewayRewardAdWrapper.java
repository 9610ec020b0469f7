/*
 * Exposes a loaded Oneway rewarded ad to the caller through the shared listener. The price is the
 * vendor's configured floor, eCPM is reported as -1, win and loss notices are ignored, and show
 * plays the ad held in the listener's one-element holder.
 */
package com.mob.adsdk.adapter;

import android.app.Activity;

public class OnewayRewardAdWrapper implements AdAdapter.RewardAdWrapper {
    public final OnewayRewardListener rewardListener;

    public OnewayRewardAdWrapper(OnewayRewardListener listener) {
        this.rewardListener = listener;
    }

    @Override
    public int getPrice() {
        return this.rewardListener.vendor.getFloor();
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
    public void show(Activity activity) {
        this.rewardListener.rewardHolder[0].show(activity);
    }
}

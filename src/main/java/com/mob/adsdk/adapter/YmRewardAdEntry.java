/*
 * Wraps a loaded network reward ad for the caller: show delegates to the ad, the price is the
 * vendor floor from the load listener, eCPM is -1 and win and loss notices do nothing. Playback
 * events go through the YmRewardInteraction that was attached before this entry was handed out.
 */
package com.mob.adsdk.adapter;

import android.app.Activity;

import com.iBookStar.YmRewardAd;

public class YmRewardAdEntry implements AdAdapter.RewardAdWrapper {
    private final YmRewardLoadListener loadListener;
    private final YmRewardAd rewardAd;

    public YmRewardAdEntry(YmRewardLoadListener ymRewardLoadListener, YmRewardAd ymRewardAd) {
        loadListener = ymRewardLoadListener;
        rewardAd = ymRewardAd;
    }

    @Override
    public int getECPM() {
        return -1;
    }

    @Override
    public int getPrice() {
        return loadListener.vendorInfo.getFloor();
    }

    @Override
    public void sendLossNotification(int lossEcpm, int lossReason, String lossWinAdx) {
    }

    @Override
    public void sendWinNotification(int winnerEcpm) {
    }

    @Override
    public void show(Activity activity) {
        rewardAd.showRewardAd(activity);
    }
}

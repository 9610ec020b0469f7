/*
 * Bridges the RewardVideoAd network's listener events to an AdAdapter.RewardCallback, with one
 * instance per load. It holds the caller's cancel flag, the vendor info and the holder array
 * through which RewardVideoAdEntry later reaches the ad. A successful load produces an entry
 * unless the caller cancelled it. Failed loads map to -60002 and playback errors to -60003.
 */
package com.mob.adsdk.adapter;

import com.mob68.ad.RewardVideoAd;
import com.mob68.ad.listener.IRewardVideoAdListener;

import config.response.AppAdConfig;

import java.util.HashMap;

public class RewardVideoListener implements IRewardVideoAdListener {
    public final AppAdConfig.VendorInfo vendorInfo;
    public final RewardVideoAd[] rewardVideoAd;
    public final AdAdapter.RewardCallback listener;
    /**
     * The caller's array; it is only read here, and index 0 being true means the load was
     * cancelled.
     */
    public final boolean[] abortFlags;

    public RewardVideoListener(RewardVideoAdapter adapter, boolean[] cancelled, AdAdapter.RewardCallback listener,
                                AppAdConfig.VendorInfo vendorInfo, RewardVideoAd[] rewardVideoAd) {
        this.abortFlags = cancelled;
        this.listener = listener;
        this.vendorInfo = vendorInfo;
        this.rewardVideoAd = rewardVideoAd;
    }

    @Override
    public void onAdClick(long time) {
        listener.onAdClick();
    }

    @Override
    public void onAdFailed(String message) {
        listener.onError(-60002,message);
    }

    @Override
    public void onAdPreSuccess() {

    }

    @Override
    public void onAdSuccess() {
        // Only success is checked, so a failure still reaches the caller. Example: the caller sets
        // cancelled[0] to true after a timeout, and a late onAdSuccess is then dropped without
        // creating a wrapper.
        if (abortFlags[0]) {
            return;
        }
        listener.onRewardAdLoad(new RewardVideoAdEntry(this));
    }

    @Override
    public void onLandingPageClose() {
        // Both landing page and video events forward to onAdShow and onAdClose, so a caller may
        // get either one more than once per ad.
        listener.onAdClose();
    }

    @Override
    public void onLandingPageOpen() {
        listener.onAdShow();
    }

    @Override
    public void onReward(HashMap map) {
       // The reward map is not passed on; the callback always receives null.
       listener.onReward(null);
    }

    @Override
    public void onVideoPlayClose(long time) {
        listener.onAdClose();
    }

    @Override
    public void onVideoPlayComplete() {
        listener.onVideoComplete();
    }

    @Override
    public void onVideoPlayError(String message) {
        listener.onError(-60003,message);
    }

    @Override
    public void onVideoPlayStart() {
        listener.onAdShow();
    }
}

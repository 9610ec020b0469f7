/*
 * Handles the network's reward ad load result for one request. It drops results the caller
 * cancelled, turns a null or disabled ad into error -90001, and drops results whose Activity check
 * fails. Otherwise it attaches a YmRewardInteraction, then delivers a YmRewardAdEntry followed by
 * onVideoCached.
 */
package com.mob.adsdk.adapter;

import android.app.Activity;

import com.iBookStar.YmLoadManager;
import com.iBookStar.YmRewardAd;

import config.response.AppAdConfig;

import util.ActivityChecker;
import util.ErrorMessages;

public class YmRewardLoadListener implements YmLoadManager.RewardAdListener {
    public final AdAdapter.RewardCallback listener;
    public final AppAdConfig.VendorInfo vendorInfo;
    public final boolean[] abortFlags;
    public final Activity activity;

    public YmRewardLoadListener(YmAdapter adapter, AdAdapter.RewardCallback rewardCallback, boolean[] cancelled, Activity activity, AppAdConfig.VendorInfo vendorInfo) {
        listener = rewardCallback;
        abortFlags = cancelled;
        this.activity = activity;
        this.vendorInfo = vendorInfo;
    }

    @Override
    public void onError(int code, String message) {
        listener.onError(code, message);
    }

    @Override
    public void onRewardAdLoad(YmRewardAd ymRewardAd) {
        // A cancelled load gets no callback at all, not even an error.
        if (abortFlags[0]) {
            return;
        }
        if (ymRewardAd == null || !ymRewardAd.isAdEnable()) {
            listener.onError(-90001, ErrorMessages.get(""));
            return;
        }
        // If the Activity is no longer valid the result is dropped silently, and the caller hears
        // nothing for this request.
        if (!ActivityChecker.isValid(activity)) {
            return;
        }
        // The interaction is attached before the wrapper is delivered, so events are caught even
        // if the caller shows the ad inside onRewardAdLoad.
        ymRewardAd.setRewardAdInteractionListener(new YmRewardInteraction(this));
        listener.onRewardAdLoad(new YmRewardAdEntry(this, ymRewardAd));
        // Callers always get onRewardAdLoad first and onVideoCached second.
        listener.onVideoCached();
    }
}

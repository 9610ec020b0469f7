/*
 * Translates Oneway rewarded-video events into RewardCallback calls for one load. Readiness
 * produces a wrapper unless the caller has cancelled, and completion yields video-complete and a
 * reward with null data. Close, an error-type finish and SDK errors each destroy the ad. Two flags
 * limit onError and destroy to one call each, even when several of these events arrive for the
 * same ad.
 */
package com.mob.adsdk.adapter;

import mobi.oneway.export.Ad.OWRewardedAd;
import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

import config.response.AppAdConfig;

import util.ErrorMessages;

public class OnewayRewardListener implements OWRewardedAdListener {
    public final boolean[] canceledRef;
    public final AdAdapter.RewardCallback callback;
    public final AppAdConfig.VendorInfo vendor;
    public final OWRewardedAd[] rewardHolder;
    public boolean destroyed;
    public boolean errorReported;

    public OnewayRewardListener(OnewayAdapter adapter, boolean[] canceledRef, AdAdapter.RewardCallback callback, AppAdConfig.VendorInfo vendor, OWRewardedAd[] rewardHolder) {
        this.canceledRef = canceledRef;
        this.callback = callback;
        this.vendor = vendor;
        this.rewardHolder = rewardHolder;
    }

    public void onAdReady() {
        // If the caller cancelled before loading finished, the ad is destroyed and the callback
        // hears nothing.
        if (!canceledRef[0]) {
            callback.onRewardAdLoad(new OnewayRewardAdWrapper(this));
            callback.onVideoCached();
        } else {
            destroyAd();
        }
    }

    public void onAdShow(String adTag) {
        callback.onAdShow();
    }

    public void onAdFinish(String adTag, OnewayAdCloseType type, String extra) {
        if (type == OnewayAdCloseType.ERROR) {
            this.reportError(-90200, ErrorMessages.get(""));
            destroyAd();
        } else if (type == OnewayAdCloseType.COMPLETED) {
            callback.onVideoComplete();
            callback.onReward(null);
        }

    }

    public void onAdClose(String adTag, OnewayAdCloseType type) {
        callback.onAdClose();
        destroyAd();
    }

    public void onAdClick(String adTag) {
        callback.onAdClick();
    }

    public void onSdkError(OnewaySdkError error, String message) {
        // Error codes shift down by the enum ordinal; for example, ordinal 2 becomes -90002.
        this.reportError(-90000 - error.ordinal(), message);
        destroyAd();
    }

    // Reports only the first error
    public final void reportError(int errorCode, String message) {
        if (!errorReported) {
            errorReported = true;
            callback.onError(errorCode, message);
        }

    }

    /**
     * An error finish followed by onAdClose calls this twice, and the flag makes the second call a
     * no-op.
     */
    public final void destroyAd() {
        if (!destroyed) {
            destroyed = true;
            rewardHolder[0].destory();
        }
    }
}

/*
 * Stand-in for com.mintegral.msdk.out.RewardVideoListener (Mintegral ad SDK, which can't be had
 * here): hears a reward video's load and show; onAdClose tells whether it was played through.
 */
package com.mintegral.msdk.out;

public interface RewardVideoListener {
    void onAdClose(boolean isCompleteView, String rewardName, float rewardAmount);

    void onAdShow();

    void onEndcardShow(String placementId, String unitId);

    void onLoadSuccess(String placementId, String unitId);

    void onShowFail(String message);

    void onVideoAdClicked(String placementId, String unitId);

    void onVideoComplete(String placementId, String unitId);

    void onVideoLoadFail(String message);

    void onVideoLoadSuccess(String placementId, String unitId);
}

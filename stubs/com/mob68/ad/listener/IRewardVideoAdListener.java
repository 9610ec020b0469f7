/*
 * Stand-in for com.mob68.ad.listener.IRewardVideoAdListener (the mob68 ad SDK, which can't be had
 * here): what a reward video reports.
 */
package com.mob68.ad.listener;

import java.util.HashMap;

public interface IRewardVideoAdListener {
    void onAdClick(long time);

    void onAdFailed(String message);

    void onAdPreSuccess();

    void onAdSuccess();

    void onLandingPageClose();

    void onLandingPageOpen();

    void onReward(HashMap map);

    void onVideoPlayClose(long time);

    void onVideoPlayComplete();

    void onVideoPlayError(String message);

    void onVideoPlayStart();
}

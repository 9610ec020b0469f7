/*
 * Stand-in for the GDT ad SDK (com.qq.e), an ad service that can't be had here: what a reward
 * video reports.
 */
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

import java.util.Map;

public interface RewardVideoADListener {
    void onADLoad();

    void onVideoCached();

    void onADShow();

    void onADClick();

    void onReward(Map<String, Object> map);

    void onADExpose();

    void onADClose();

    void onVideoComplete();

    void onError(AdError adError);
}

/*
 * Stand-in for com.meishu.sdk.core.ad.reward.RewardVideoAdListener (Meishu ad SDK, which can't be
 * had here): hears a reward video load and its ad.
 */
package com.meishu.sdk.core.ad.reward;

import com.meishu.sdk.core.loader.AdLoadListener;

import java.util.Map;

public interface RewardVideoAdListener extends AdLoadListener {
    void onVideoCached();

    void onReward(Map<String, Object> reward);
}

/*
 * Stand-in for com.meishu.sdk.core.ad.reward.RewardAdMediaListener (Meishu ad SDK, which can't be
 * had here): hears a reward video play through.
 */
package com.meishu.sdk.core.ad.reward;

public interface RewardAdMediaListener {
    void onVideoCompleted();
}

/*
 * Stand-in for com.meishu.sdk.core.ad.reward.RewardVideoLoader (Meishu ad SDK, which can't be had
 * here): loads a plain reward video (see PlainAdLoader), cached as soon as it is loaded.
 */
package com.meishu.sdk.core.ad.reward;

import android.app.Activity;

import com.meishu.sdk.core.loader.PlainAdLoader;

public class RewardVideoLoader extends PlainAdLoader {
    private final RewardVideoAdListener listener;

    public RewardVideoLoader(Activity activity, String posId, RewardVideoAdListener listener) {
        super(activity, posId, listener);
        this.listener = listener;
    }

    @Override
    protected Object newAd() {
        return new RewardVideoAd(activity, listener);
    }

    @Override
    protected void answer(Object ad) {
        listener.onAdLoaded(ad);
        listener.onVideoCached();
        listener.onAdReady(ad);
    }
}

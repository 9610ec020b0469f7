/*
 * Stand-in for com.meishu.sdk.core.ad.reward.RewardVideoAd (Meishu ad SDK, which can't be had
 * here): a plain ad shown over the activity that plays for VIDEO_SECONDS; played through, it
 * reports its completion and the reward. Closed earlier, it gives no reward.
 */
package com.meishu.sdk.core.ad.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.meishu.sdk.core.loader.PlainAd;

import java.util.HashMap;

public class RewardVideoAd extends PlainAd {
    public static final int VIDEO_SECONDS = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable playedThrough = this::playedThrough;
    private RewardAdMediaListener mediaListener;

    RewardVideoAd(Activity activity, RewardVideoAdListener listener) {
        super(activity, listener);
    }

    public void setMediaListener(RewardAdMediaListener listener) {
        mediaListener = listener;
    }

    public void showAd() {
        show(null);
        handler.postDelayed(playedThrough, VIDEO_SECONDS * 1000L);
    }

    private void playedThrough() {
        if (mediaListener != null) {
            mediaListener.onVideoCompleted();
        }
        ((RewardVideoAdListener) listener).onReward(new HashMap<>());
    }

    @Override
    protected void close() {
        handler.removeCallbacks(playedThrough);
        super.close();
    }
}

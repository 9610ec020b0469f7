/*
 * Stand-in for com.mintegral.msdk.out.MTGRewardVideoHandler (Mintegral ad SDK, which can't be had
 * here): load answers on the main thread a plain reward video for a unit id (loaded, then its
 * video loaded), or for an empty one the load's error; no network work. Shown over the activity
 * it plays for VIDEO_SECONDS, then reports its completion; its close control closes it, with the
 * reward (one of the reward id shown) when it was played through.
 */
package com.mintegral.msdk.out;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

public class MTGRewardVideoHandler {
    public static final int VIDEO_SECONDS = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String placementId;
    private final String unitId;
    private RewardVideoListener listener;
    private boolean loaded;
    private boolean complete;

    public MTGRewardVideoHandler(Activity activity, String placementId, String unitId) {
        this.activity = activity;
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        handler.post(() -> {
            if (TextUtils.isEmpty(unitId)) {
                listener.onVideoLoadFail("no unit id");
                return;
            }
            loaded = true;
            listener.onLoadSuccess(placementId, unitId);
            listener.onVideoLoadSuccess(placementId, unitId);
        });
    }

    public void show(String rewardId) {
        if (!loaded) {
            listener.onShowFail("not loaded");
            return;
        }
        loaded = false;
        complete = false;
        Runnable playedThrough = () -> {
            complete = true;
            listener.onVideoComplete(placementId, unitId);
        };
        PlainAdView[] view = new PlainAdView[1];
        view[0] = new PlainAdView(activity, true, () -> listener.onAdShow(), () -> listener.onVideoAdClicked(placementId, unitId), () -> {
            handler.removeCallbacks(playedThrough);
            view[0].remove();
            listener.onAdClose(complete, rewardId, complete ? 1 : 0);
        });
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view[0],
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        handler.postDelayed(playedThrough, VIDEO_SECONDS * 1000L);
    }
}

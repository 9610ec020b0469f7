/*
 * Stand-in for the Sigmob ad SDK (com.sigmob.windad), an ad service that can't be had here: a
 * reward video. A load with a placement id answers a plain ad, an empty one the load's error; shown,
 * it plays on the SDK's full-screen screen and earns its reward once played through.
 */
package com.sigmob.windad.rewardVideo;

import android.text.TextUtils;

import com.sigmob.windad.WindAdActivity;
import com.sigmob.windad.WindAdError;

import java.util.Map;

public class WindRewardVideoAd {
    private final WindRewardAdRequest request;
    private WindRewardVideoAdListener listener;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        this.request = request;
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * Answers at once: no network work is done.
     */
    public void loadAd() {
        String id = request.placementId;
        if (TextUtils.isEmpty(id)) {
            listener.onRewardAdLoadError(new WindAdError(WindAdError.ERROR_NO_PLACEMENT, "no placement id"), id);
        } else {
            listener.onRewardAdLoadSuccess(id);
        }
    }

    public void show(Map<String, Object> options) {
        final String id = request.placementId;
        WindAdActivity.show(id, new WindAdActivity.Events() {
            @Override
            public void onShow() {
                listener.onRewardAdPlayStart(id);
            }

            @Override
            public void onClick() {
                listener.onRewardAdClicked(id);
            }

            @Override
            public void onPlayEnd() {
                listener.onRewardAdPlayEnd(id);
                listener.onRewardAdRewarded(new WindRewardInfo(true), id);
            }

            @Override
            public void onClose() {
                listener.onRewardAdClosed(id);
            }
        });
    }
}

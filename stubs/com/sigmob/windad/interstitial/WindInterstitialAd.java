/*
 * Stand-in for the Sigmob ad SDK (com.sigmob.windad), an ad service that can't be had here: an
 * interstitial. A load with a placement id answers a plain ad, an empty one the load's error; shown,
 * it is on the SDK's full-screen screen until closed.
 */
package com.sigmob.windad.interstitial;

import android.text.TextUtils;

import com.sigmob.windad.WindAdActivity;
import com.sigmob.windad.WindAdError;

import java.util.Map;

public class WindInterstitialAd {
    private final WindInterstitialAdRequest request;
    private WindInterstitialAdListener listener;

    public WindInterstitialAd(WindInterstitialAdRequest request) {
        this.request = request;
    }

    public void setWindInterstitialAdListener(WindInterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Answers at once: no network work is done.
     */
    public void loadAd() {
        String id = request.placementId;
        if (TextUtils.isEmpty(id)) {
            listener.onInterstitialAdLoadError(new WindAdError(WindAdError.ERROR_NO_PLACEMENT, "no placement id"), id);
        } else {
            listener.onInterstitialAdLoadSuccess(id);
        }
    }

    public void show(Map<String, Object> options) {
        final String id = request.placementId;
        WindAdActivity.show(id, new WindAdActivity.Events() {
            @Override
            public void onShow() {
                listener.onInterstitialAdPlayStart(id);
            }

            @Override
            public void onClick() {
                listener.onInterstitialAdClicked(id);
            }

            @Override
            public void onPlayEnd() {
                listener.onInterstitialAdPlayEnd(id);
            }

            @Override
            public void onClose() {
                listener.onInterstitialAdClosed(id);
            }
        });
    }

    /**
     * Frees the ad; a plain ad holds nothing to free.
     */
    public void destroy() {
    }
}

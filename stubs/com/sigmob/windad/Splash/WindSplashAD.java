/*
 * Stand-in for the Sigmob ad SDK (com.sigmob.windad), an ad service that can't be had here: a
 * splash ad. A load with a placement id answers a plain ad, an empty one the load's error; shown in
 * a container, the plain view reports its click and its close.
 */
package com.sigmob.windad.Splash;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.sigmob.windad.WindAdActivity;
import com.sigmob.windad.WindAdError;

public class WindSplashAD {
    private final WindSplashAdRequest request;
    private final WindSplashADListener listener;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        this.request = request;
        this.listener = listener;
    }

    /**
     * Answers at once: no network work is done.
     */
    public void loadAd() {
        String id = request.placementId;
        if (TextUtils.isEmpty(id)) {
            listener.onSplashAdLoadFail(new WindAdError(WindAdError.ERROR_NO_PLACEMENT, "no placement id"), id);
        } else {
            listener.onSplashAdLoadSuccess(id);
        }
    }

    public void show(final ViewGroup container) {
        final String id = request.placementId;
        final View[] ad = new View[1];
        ad[0] = WindAdActivity.plainView(container.getContext(), id, v -> listener.onSplashAdClick(id), v -> {
            if (!request.disableAutoHideAd) {
                container.removeView(ad[0]);
            }
            listener.onSplashAdClose(id);
        });
        container.addView(ad[0]);
        listener.onSplashAdShow(id);
    }
}

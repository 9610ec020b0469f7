/*
 * Stand-in for com.mintegral.msdk.out.MTGSplashHandler (Mintegral ad SDK, which can't be had
 * here): a load answers on the main thread a plain splash ad for a unit id, or for an empty one
 * the load's error; no network work. Shown in its container, a click on it reports a click and
 * its close control dismisses it.
 */
package com.mintegral.msdk.out;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

public class MTGSplashHandler {
    private final String placementId;
    private final String unitId;
    private long loadTimeOutSeconds;
    private MTGSplashLoadListener loadListener;
    private MTGSplashShowListener showListener;
    private boolean loaded;

    public MTGSplashHandler(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setLoadTimeOut(long seconds) {
        loadTimeOutSeconds = seconds;
    }

    public void setSplashLoadListener(MTGSplashLoadListener listener) {
        loadListener = listener;
    }

    public void setSplashShowListener(MTGSplashShowListener listener) {
        showListener = listener;
    }

    public void preLoad() {
        load(1, null);
    }

    /**
     * Loads the ad, unless a preLoad has, and shows it in container.
     */
    public void loadAndShow(ViewGroup container) {
        load(2, container);
    }

    private void load(int requestType, ViewGroup showIn) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(unitId)) {
                loadListener.onLoadFailed("no unit id", requestType);
                return;
            }
            if (!loaded) {
                loaded = true;
                loadListener.onLoadSuccessed(requestType);
            }
            if (showIn != null) {
                show(showIn);
            }
        });
    }

    private void show(ViewGroup container) {
        PlainAdView[] view = new PlainAdView[1];
        view[0] = new PlainAdView(container.getContext(), true, () -> showListener.onShowSuccessed(), () -> showListener.onAdClicked(), () -> {
            view[0].remove();
            showListener.onDismiss(1);
        });
        container.addView(view[0], new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}

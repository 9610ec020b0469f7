/*
 * Part of the stand-in for the Meishu ad SDK (which can't be had here), a class of the stand-in's
 * own: what every Meishu loader does. loadAd answers, on the main thread, a plain ad for an ad
 * position id (loaded, then ready) or, for an empty one, the load's error; no network work.
 */
package com.meishu.sdk.core.loader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public abstract class PlainAdLoader {
    /**
     * The error code of a load without an ad position id.
     */
    private static final int NO_POSITION = -1;

    protected final Activity activity;
    protected final String posId;
    private final AdLoadListener listener;

    protected PlainAdLoader(Activity activity, String posId, AdLoadListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onAdPlatformError(new AdPlatformError(NO_POSITION, "no ad position id"));
                return;
            }
            answer(newAd());
        });
    }

    protected abstract Object newAd();

    protected void answer(Object ad) {
        listener.onAdLoaded(ad);
        listener.onAdReady(ad);
    }
}

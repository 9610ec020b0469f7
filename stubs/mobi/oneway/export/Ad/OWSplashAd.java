/*
 * Stand-in for mobi.oneway.export.Ad.OWSplashAd (the Oneway ad SDK's splash, an ad service that
 * can't be had here; no network work): a load for a placement id answers a plain ad, an empty id
 * the load's error. Shown, the ad is a plain view in the container that reports a click on it
 * and a finish on its close control.
 */
package mobi.oneway.export.Ad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import standin.PlainAdView;

import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.enums.OnewaySdkError;

public class OWSplashAd {
    private final Activity activity;
    private final String placementId;
    private final OWSplashAdListener listener;
    private View view;

    public OWSplashAd(Activity activity, String placementId, OWSplashAdListener listener, int timeoutMillis) {
        this.activity = activity;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadSplashAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onAdError(OnewaySdkError.INVALID_PLACEMENT, "no placement id");
            } else {
                listener.onAdReady();
            }
        });
    }

    public void showSplashAd(ViewGroup container) {
        view = PlainAdView.create(activity, Color.rgb(0, 105, 92), "Oneway splash " + placementId, v -> listener.onAdClick(), v -> listener.onAdFinish());
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow();
    }

    public void destory() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}

/*
 * Stand-in for mobi.oneway.export.Ad.OWRewardedAd (the Oneway ad SDK's reward video, an ad
 * service that can't be had here; no network work): a load for a placement id answers a plain
 * ad, an empty id the load's error. Shown, the ad is a plain full-screen view that "plays" for
 * PLAY_SECONDS, then reports its finish (completed); it reports a click on it and a close on its
 * close control.
 */
package mobi.oneway.export.Ad;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import standin.PlainAdView;

import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public class OWRewardedAd {
    /**
     * How long the plain video plays.
     */
    public static final int PLAY_SECONDS = 15;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final OWRewardedAdListener listener;
    private final Runnable played = this::played;
    private Dialog dialog;
    private boolean complete;

    public OWRewardedAd(Activity activity, String placementId, OWRewardedAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onSdkError(OnewaySdkError.INVALID_PLACEMENT, "no placement id");
            } else {
                listener.onAdReady();
            }
        });
    }

    public void show(Activity activity) {
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setCancelable(false);
        dialog.setContentView(PlainAdView.create(activity, Color.rgb(0, 105, 92), "Oneway video " + placementId,
                v -> listener.onAdClick(placementId), v -> close()));
        dialog.show();
        listener.onAdShow(placementId);
        handler.postDelayed(played, PLAY_SECONDS * 1000L);
    }

    private void played() {
        complete = true;
        listener.onAdFinish(placementId, OnewayAdCloseType.COMPLETED, null);
    }

    private void close() {
        destory();
        listener.onAdClose(placementId, complete ? OnewayAdCloseType.COMPLETED : OnewayAdCloseType.SKIPPED);
    }

    public void destory() {
        handler.removeCallbacks(played);
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}

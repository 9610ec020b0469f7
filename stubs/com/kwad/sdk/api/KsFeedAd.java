/*
 * Stand-in for com.kwad.sdk.api.KsFeedAd of the KS ad SDK (an ad service that can't be had here):
 * a loaded feed ad, a plain view whose close control reports the person's dislike.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsFeedAd {
    private final KsScene scene;
    private AdInteractionListener listener;

    KsFeedAd(KsScene scene) {
        this.scene = scene;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogShow();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getFeedView(Context context) {
        return new PlainAdView(context, "KS feed ad " + scene.posId, "Close", () -> listener.onAdShow(),
                () -> listener.onAdClicked(), () -> listener.onDislikeClicked(), null);
    }
}

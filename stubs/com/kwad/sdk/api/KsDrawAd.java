/*
 * Stand-in for com.kwad.sdk.api.KsDrawAd of the KS ad SDK (an ad service that can't be had here):
 * a loaded full-screen video ad for video pages, a plain view that starts playing once on screen
 * and ends after PLAY_SECONDS.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsDrawAd {
    private final KsScene scene;
    private AdInteractionListener listener;

    KsDrawAd(KsScene scene) {
        this.scene = scene;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayEnd();

        void onVideoPlayError();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayStart();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getDrawView(Context context) {
        return new PlainAdView(context, "KS video ad " + scene.posId, null, () -> {
            listener.onAdShow();
            listener.onVideoPlayStart();
        }, () -> listener.onAdClicked(), null, () -> listener.onVideoPlayEnd());
    }
}

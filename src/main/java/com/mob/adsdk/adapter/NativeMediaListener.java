/*
 * Handles playback events for one draw-video ad, reporting start, pause, resume, completion and
 * errors to the host with the ad's id. It hides the poster when playback starts and restarts the
 * video after each completion.
 */
package com.mob.adsdk.adapter;

import android.view.View;
import android.widget.ImageView;

import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;

public class NativeMediaListener implements NativeADMediaListener {
    public final ImageView poster;
    public final DrawVideoAdImpl impl;

    public NativeMediaListener(final DrawVideoAdImpl impl, ImageView poster) {
        this.impl = impl;
        this.poster = poster;
    }

    @Override
    public void onVideoInit() {

    }

    @Override
    public void onVideoLoading() {

    }

    @Override
    public void onVideoReady() {

    }

    @Override
    public void onVideoStart() {
        // INVISIBLE rather than GONE keeps the poster's layout space while the video plays over
        // it.
        poster.setVisibility(View.INVISIBLE);
        impl.listener.callback.onVideoStart(impl.id);
    }

    @Override
    public void onVideoPause() {
        impl.listener.callback.onVideoPause(impl.id);
    }

    @Override
    public void onVideoResume() {
        impl.listener.callback.onVideoResume(impl.id);
    }

    @Override
    public void onVideoCompleted() {
        impl.listener.callback.onVideoComplete(impl.id);
        // Restarting after onVideoComplete makes the video loop; the host gets one completion
        // event per pass.
        impl.data.startVideo();
    }

    @Override
    public void onVideoError(AdError adError) {
        impl.listener.callback.onError(impl.id,adError.getErrorCode(),adError.getErrorMsg());
    }

    @Override
    public void onVideoStop() {

    }

    @Override
    public void onVideoLoaded(int i) {

    }

    @Override
    public void onVideoClicked() {

    }
}

/*
 * Stand-in for the GDT ad SDK (com.qq.e), an ad service that can't be had here: what an
 * interstitial's video reports. The stand-in's plain ads have no video, so nothing calls it.
 */
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialMediaListener {
    void onVideoInit();

    void onVideoLoading();

    void onVideoReady(long duration);

    void onVideoStart();

    void onVideoPause();

    void onVideoComplete();

    void onVideoError(AdError adError);

    void onVideoPageOpen();

    void onVideoPageClose();
}

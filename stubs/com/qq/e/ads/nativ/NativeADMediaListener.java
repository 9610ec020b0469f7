/*
 * Stand-in for the GDT ad SDK (com.qq.e), an ad service that can't be had here: what a native
 * ad's video reports.
 */
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADMediaListener {
    void onVideoInit();

    void onVideoLoading();

    void onVideoReady();

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoCompleted();

    void onVideoError(AdError adError);

    void onVideoStop();

    void onVideoLoaded(int duration);

    void onVideoClicked();
}

/*
 * Stand-in for com.meishu.sdk.core.ad.recycler.RecyclerAdMediaListener (Meishu ad SDK, which can't
 * be had here): hears the video of a feed ad that has one.
 */
package com.meishu.sdk.core.ad.recycler;

public interface RecyclerAdMediaListener {
    void onVideoLoaded();

    void onVideoError();

    void onVideoStart();

    void onVideoPause();

    void onVideoCompleted();
}

/*
 * Stand-in for com.meishu.sdk.core.ad.fullscreenvideo.IFullScreenVideoAd (Meishu ad SDK, which
 * can't be had here): a loaded full-screen video.
 */
package com.meishu.sdk.core.ad.fullscreenvideo;

import com.meishu.sdk.core.loader.InteractionListener;

public interface IFullScreenVideoAd {
    void setInteractionListener(InteractionListener listener);

    void showAd();
}

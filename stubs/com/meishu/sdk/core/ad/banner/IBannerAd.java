/*
 * Stand-in for com.meishu.sdk.core.ad.banner.IBannerAd (Meishu ad SDK, which can't be had here):
 * a loaded banner.
 */
package com.meishu.sdk.core.ad.banner;

import android.view.ViewGroup;

import com.meishu.sdk.core.loader.InteractionListener;

public interface IBannerAd {
    void setInteractionListener(InteractionListener listener);

    void showAd(ViewGroup container);
}

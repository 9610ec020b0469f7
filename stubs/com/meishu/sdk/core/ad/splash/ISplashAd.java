/*
 * Stand-in for com.meishu.sdk.core.ad.splash.ISplashAd (Meishu ad SDK, which can't be had here):
 * a loaded splash ad.
 */
package com.meishu.sdk.core.ad.splash;

import android.view.ViewGroup;

import com.meishu.sdk.core.loader.InteractionListener;
import com.meishu.sdk.core.loader.PlainAd;

public interface ISplashAd {
    void setInteractionListener(InteractionListener listener);

    void showAd(ViewGroup container);

    PlainAd.Data getData();
}

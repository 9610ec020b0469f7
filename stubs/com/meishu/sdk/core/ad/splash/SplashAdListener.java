/*
 * Stand-in for com.meishu.sdk.core.ad.splash.SplashAdListener (Meishu ad SDK, which can't be had
 * here): hears a splash load and its ad.
 */
package com.meishu.sdk.core.ad.splash;

import com.meishu.sdk.core.loader.AdLoadListener;

public interface SplashAdListener extends AdLoadListener {
    void onAdPresent(ISplashAd ad);

    void onAdTick(long millisLeft);

    void onAdTimeOver(ISplashAd ad);

    void onAdSkip(ISplashAd ad);
}

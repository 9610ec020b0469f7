/*
 * Part of the stand-in for the Meishu ad SDK (which can't be had here): the members every Meishu
 * loader's listener has (the app's listeners implement them all alike); a name of the stand-in's own.
 */
package com.meishu.sdk.core.loader;

public interface AdLoadListener {
    void onAdPlatformError(AdPlatformError error);

    void onAdRenderFail(String message, int code);

    void onAdError();

    void onAdLoaded(Object ad);

    void onAdReady(Object ad);

    void onAdExposure();

    void onAdClosed();
}

/*
 * Stand-in for com.mintegral.msdk.out.BannerAdListener (Mintegral ad SDK, which can't be had
 * here): hears a banner's load and its ad.
 */
package com.mintegral.msdk.out;

public interface BannerAdListener {
    void closeFullScreen();

    void onClick();

    void onCloseBanner();

    void onLeaveApp();

    void onLoadFailed(String message);

    void onLoadSuccessed();

    void onLogImpression();

    void showFullScreen();
}

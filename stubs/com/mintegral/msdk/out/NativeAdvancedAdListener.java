/*
 * Stand-in for com.mintegral.msdk.out.NativeAdvancedAdListener (Mintegral ad SDK, which can't be
 * had here): hears a native ad's load and its ad.
 */
package com.mintegral.msdk.out;

public interface NativeAdvancedAdListener {
    void closeFullScreen();

    void onClick();

    void onClose();

    void onLeaveApp();

    void onLoadFailed(String message);

    void onLogImpression();

    void showFullScreen();

    void onLoadSuccessed();
}

/*
 * Stand-in for com.mintegral.msdk.out.MTGSplashLoadListener (Mintegral ad SDK, which can't be had
 * here): hears a splash load; requestType is 1 for preLoad, 2 for loadAndShow.
 */
package com.mintegral.msdk.out;

public interface MTGSplashLoadListener {
    void onLoadFailed(String message, int requestType);

    void onLoadSuccessed(int requestType);
}

/*
 * Stand-in for com.mintegral.msdk.out.MTGSplashShowListener (Mintegral ad SDK, which can't be had
 * here): hears a shown splash; onDismiss's type is 1 when a person closed it.
 */
package com.mintegral.msdk.out;

public interface MTGSplashShowListener {
    void onAdClicked();

    void onAdTick(long millisLeft);

    void onDismiss(int type);

    void onShowFailed(String message);

    void onShowSuccessed();
}

/*
 * Stand-in for com.beizi.fusion.AdListener (BeiZi's ad SDK, an ad service that can't be had
 * here): what a splash ad reports.
 */
package com.beizi.fusion;

public interface AdListener {

    void onAdLoaded();

    void onAdFailedToLoad(int code);

    void onAdShown();

    void onAdTick(long millisLeft);

    void onAdClicked();

    void onAdClosed();
}

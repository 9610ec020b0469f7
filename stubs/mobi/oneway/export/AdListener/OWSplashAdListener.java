/*
 * Stand-in for mobi.oneway.export.AdListener.OWSplashAdListener (the Oneway ad SDK, which can't
 * be had here): what a splash reports.
 */
package mobi.oneway.export.AdListener;

import mobi.oneway.export.enums.OnewaySdkError;

public interface OWSplashAdListener {
    void onAdReady();

    void onAdShow();

    void onAdFinish();

    void onAdClick();

    void onAdError(OnewaySdkError error, String message);
}

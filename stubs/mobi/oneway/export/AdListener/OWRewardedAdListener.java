/*
 * Stand-in for mobi.oneway.export.AdListener.OWRewardedAdListener (the Oneway ad SDK, which
 * can't be had here): what a reward video reports; each event but the errors names the ad's tag.
 */
package mobi.oneway.export.AdListener;

import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public interface OWRewardedAdListener {
    void onAdReady();

    void onAdShow(String tag);

    void onAdFinish(String tag, OnewayAdCloseType type, String extra);

    void onAdClose(String tag, OnewayAdCloseType type);

    void onAdClick(String tag);

    void onSdkError(OnewaySdkError error, String message);
}

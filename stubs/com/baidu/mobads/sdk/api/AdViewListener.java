/*
 * Stand-in for com.baidu.mobads.sdk.api.AdViewListener (Baidu's ad SDK, an ad service that can't
 * be had here): what a banner AdView reports.
 */
package com.baidu.mobads.sdk.api;

import org.json.JSONObject;

public interface AdViewListener {

    void onAdReady(AdView adView);

    void onAdFailed(String reason);

    void onAdShow(JSONObject info);

    void onAdClick(JSONObject info);

    void onAdClose(JSONObject info);

    void onAdSwitch();
}

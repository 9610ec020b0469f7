/*
 * Stand-in for com.bytedance.sdk.openadsdk.TTAdManager (the TT ad network's SDK, an ad service that
 * can't be had here): hands out the ad loader of an activity.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTAdManager {

    public TTAdNative createAdNative(Activity activity) {
        return new TTAdNative(activity);
    }
}

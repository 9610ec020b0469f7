/*
 * Stand-in for com.meishu.sdk.core.AdSdk (the Meishu ad network's SDK, an ad service that can't be
 * had here): it keeps the config it is started with. The stand-in's ads are plain views made on
 * this device; it does no network work.
 */
package com.meishu.sdk.core;

import android.content.Context;

public class AdSdk {
    private static MSAdConfig config;

    public static void init(Context context, MSAdConfig adConfig) {
        config = adConfig;
    }
}

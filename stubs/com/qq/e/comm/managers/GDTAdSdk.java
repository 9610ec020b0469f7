/*
 * Stand-in for the GDT ad SDK (com.qq.e), an ad service that can't be had here. It does no network
 * work: starting it keeps the app id and starts nothing else.
 */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    private static String appId;

    public static void init(Context context, String appId) {
        GDTAdSdk.appId = appId;
    }
}

/*
 * Stand-in for com.beizi.fusion.BeiZis (BeiZi's ad SDK, an ad service that can't be had here):
 * the SDK's start. The stand-in does no network work, so there is nothing to start.
 */
package com.beizi.fusion;

import android.content.Context;

public class BeiZis {

    public static void setOaidVersion(String version) {
    }

    public static void init(Context context, String appId) {
    }
}

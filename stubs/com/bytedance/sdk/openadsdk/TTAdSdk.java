/*
 * Stand-in for com.bytedance.sdk.openadsdk.TTAdSdk, the entry of the TT ad network's SDK (an ad
 * service that can't be had here). It keeps the config it is given and starts at once when that
 * names an app id; it does no network work.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public class TTAdSdk {
    /**
     * start's error when init gave no app id.
     */
    private static final int NO_APP_ID = 1;
    private static final TTAdManager MANAGER = new TTAdManager();
    private static TTAdConfig config;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        if (config == null || TextUtils.isEmpty(config.appId)) {
            callback.fail(NO_APP_ID, "no app id");
        } else {
            callback.success();
        }
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}

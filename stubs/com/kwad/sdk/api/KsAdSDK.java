/*
 * Stand-in for com.kwad.sdk.api.KsAdSDK, the entry of the KS ad SDK: an ad service that can't be
 * had here. It keeps the config it was started with and hands out the load manager; it does no
 * network work.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.text.TextUtils;

public class KsAdSDK {
    private static SdkConfig config;
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static void init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
    }

    /**
     * Tells the start callback of the config given to init the outcome: an app id is needed.
     */
    public static void start() {
        if (config == null || config.startCallback == null) {
            return;
        }
        if (TextUtils.isEmpty(config.appId)) {
            config.startCallback.onFail(KsLoadManager.ERROR_NO_ID, "no app id");
        } else {
            config.startCallback.onSuccess();
        }
    }

    /**
     * The app id the SDK was started with; null when it is not started.
     */
    public static String getAppId() {
        return config == null ? null : config.appId;
    }

    /**
     * Stops the SDK: it forgets its config.
     */
    public static void unInit() {
        config = null;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}

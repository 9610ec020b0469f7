/*
 * Stand-in for com.iBookStar.views.YmConfig (the Ym novel and ad SDK, an ad service that can't be
 * had here): initNovel starts the SDK for the app id (it keeps the app's context and id; nothing
 * is fetched); the load manager loads plain ads.
 */
package com.iBookStar.views;

import android.content.Context;

import com.iBookStar.YmLoadManager;

public class YmConfig {
    private static final YmLoadManager loadManager = new YmLoadManager();
    static Context context;
    static String appId;
    static int titleBarColor;
    static int titleColor;

    public static void initNovel(Context context, String appId) {
        YmConfig.context = context.getApplicationContext();
        YmConfig.appId = appId;
    }

    /**
     * Colours of the novel pages' title bar.
     */
    public static void setTitleBarColors(int titleBarColor, int titleColor) {
        YmConfig.titleBarColor = titleBarColor;
        YmConfig.titleColor = titleColor;
    }

    public static YmLoadManager getLoadManager() {
        return loadManager;
    }
}

package com.lt.app;

import android.graphics.Color;
import android.text.TextUtils;

import app.browser.BrowserView;

import com.lt.plugin.IScan;
import com.lt.plugin.PluginHelper;
import com.lt.plugin.PluginUtils;

public class UiHelper {
    /**
     * The colour a "#RRGGBB" string names, or fallback.
     */
    public static int parseColor(String color, int fallback) {
        try {
            // Also accepts "#AARRGGBB" and colour names. Null or unreadable text gives fallback.
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /**
     * Scans a code full screen: a web address opens in the page, any other text is shown.
     */
    public static void startScan(BaseActivity activity, BrowserView webView) {
        IScan scan = PluginHelper.getScan();
        if (scan == null) {
            // Without a scan plugin the call does nothing.
            return;
        }
        scan.scanCode(activity, null, result -> {
            // Only http and https count as web addresses. An empty result is dropped silently.
            if (AppUtils.isWebUrl(result)) {
                webView.loadUrl(result, null);
            } else if (!TextUtils.isEmpty(result)) {
                PluginUtils.showToast(activity, result);
            }
        }, null);
    }
}

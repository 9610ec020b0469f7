package com.lt.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.URLUtil;
import android.widget.Toast;

import app.browser.BrowserView;

public class AppUtils {
    public static BrowserView createWebView(Activity activity) {
        return new BrowserView(activity);
    }

    public static boolean isWebUrl(String url) {
        return URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url);
    }

    /**
     * Opens url outside the app (in the browser or the app that handles it) when external, else
     * in a new window of this app.
     */
    public static void openUrl(Activity activity, String url, String referer, boolean external) {
        openUrl((Context) activity, url, external);
    }

    public static void openUrl(Context context, String url, boolean external) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void showToast(Activity activity, int msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, int msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}

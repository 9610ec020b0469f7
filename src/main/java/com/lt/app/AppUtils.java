package com.lt.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.URLUtil;
import android.widget.Toast;

import app.browser.BrowserView;

import com.lt.plugin.PluginUtils;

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
        openUrl(activity, url, external);
    }

    public static void openUrl(Context context, String url, boolean external) {
        if (external) {
            openExternal(context, url);
        } else {
            openPage(context, url, false);
        }
    }

    /**
     * Opens url on a present screen: for the calling screen's result, or in a task of its own when
     * newTask (or when context is no screen).
     */
    public static void openPage(Context context, String url, boolean newTask) {
        Intent intent = new Intent(context, PresentActivity.class);
        // The screen reads its model as JSON text of the form {"url": url}.
        intent.putExtra(PresentActivity.K_MODEL, PluginUtils.newJson(1).put("url", url).build().toString());
        // A context that is no Activity cannot wait for a result and needs NEW_TASK to start a
        // screen at all. MULTIPLE_TASK gives each such page its own task rather than reusing one.
        if (newTask || !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            context.startActivity(intent);
        } else {
            ((Activity) context).startActivityForResult(intent, PresentActivity.REQUEST_CODE);
        }
    }

    public static void openExternal(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting a screen from a non-Activity context needs NEW_TASK. If no app handles the Uri,
        // startActivity throws ActivityNotFoundException to the caller.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void showToast(Activity activity, int msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    public static void toast(Context context, int msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Ends the app: closes every screen of the task context belongs to.
     */
    public static void exit(Context context) {
        // A context that is no screen closes nothing.
        if (context instanceof Activity) {
            ((Activity) context).finishAffinity();
        }
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimen, and the height is then 0.
        return id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
    }
    public static void showMessage(Context context, int msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}

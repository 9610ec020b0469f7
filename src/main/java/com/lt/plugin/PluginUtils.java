package com.lt.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Toast;

import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PluginUtils {
    private static final Gson GSON = new Gson();

    /**
     * The object that json describes, or null when it can't be read as one.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String mapToString(Map<String, String> map) {
        return String.valueOf(map);
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Dark status bar text (for a light bar) when dark, else light text.
     */
    public static void setStatusBarDarkText(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(dark);
    }

    /**
     * url with a scheme as it is; a bare path names a file of the app's assets.
     */
    public static String resolveUrl(Context context, String url) {
        if (TextUtils.isEmpty(url) || Uri.parse(url).getScheme() != null) {
            return url;
        }
        return "file:///android_asset/" + (url.startsWith("/") ? url.substring(1) : url);
    }

    public static JsonBuilder newJson(int size) {
        return new JsonBuilder();
    }

    public static class JsonBuilder {
        private final JSONObject json = new JSONObject();

        public JsonBuilder put(String key, Object value) {
            try {
                json.put(key, value);
            } catch (JSONException e) {
                throw new IllegalArgumentException(key, e);
            }
            return this;
        }

        public JSONObject build() {
            return json;
        }
    }

    public static MapBuilder newParams(int size) {
        return new MapBuilder(size);
    }

    public static class MapBuilder {
        private final Map<String, Object> map;

        MapBuilder(int size) {
            map = new LinkedHashMap<>(size);
        }

        public MapBuilder put(String key, Object value) {
            map.put(key, value);
            return this;
        }

        public Map<String, Object> build() {
            return map;
        }
    }

    /**
     * The map as a JSON object; null values are kept as null.
     */
    public static String toJsonString(Map<String, ?> map) {
        return new JSONObject(map).toString();
    }

    public static void sendBroadcast(Context context, Intent intent) {
        context.sendBroadcast(intent);
    }

    /**
     * Brings the app to the front, handing it uri (which may be null) as the intent's data.
     */
    public static void openUri(Activity activity, Uri uri) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            activity.startActivity(intent.setData(uri));
        }
    }
}

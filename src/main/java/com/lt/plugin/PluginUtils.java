package com.lt.plugin;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Toast;

import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.haoyishenghuo.app.R;

import core.Callback;

import java.io.File;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Small helpers shared by the plugins: JSON and maps, toasts, sizes, URLs and files.
 */
public class PluginUtils {
    // a whole number of a loose value (an HttpRequest's params) stays whole: 1, not 1.0
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    /**
     * The object that json describes, or null when it can't be read as one.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            // Malformed JSON or a type mismatch comes back as null, and a null or empty json gives
            // null as well.
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String mapToString(Map<String, String> map) {
        // This is the map's own text, not JSON: {a=1, b=2}. A null map gives "null".
        return String.valueOf(map);
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 8 dp at density 2.75 is 22 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Dark status bar text (for a light bar) when dark, else light text.
     */
    public static void setStatusBarDarkText(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        // true asks for dark icons and text, for use over a light status bar.
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(dark);
    }

    /**
     * url with a scheme as it is; a bare path names a file of the app's assets.
     */
    public static String resolveUrl(Context context, String url) {
        // Null, empty, or any URL with a scheme (https:, file:, content:) is returned unchanged.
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
                // org.json refuses some values, such as a NaN or infinite number. The error is
                // made unchecked so chained puts need no try.
                throw new IllegalArgumentException(key, e);
            }
            return this;
        }

        public JSONObject build() {
            // Returns the builder's own object, not a copy, so a later put on the builder shows in
            // it.
            return json;
        }
    }

    public static MapBuilder newParams(int size) {
        return new MapBuilder(size);
    }

    /**
     * Shows that feature is not available in this app (msg instead, when given).
     */
    public static void showFeatureUnavailable(Context context, String msg, String feature) {
        // feature fills the placeholder of the feature_unavailable string.
        showToast(context, TextUtils.isEmpty(msg) ? context.getString(R.string.feature_unavailable, feature) : msg);
    }

    public static String toJson(Map<String, Object> map) {
        return toJsonString(map);
    }

    public static MapBuilder newMapBuilder(int size) {
        return new MapBuilder(size);
    }

    public static class MapBuilder {
        private final Map<String, Object> map;

        MapBuilder(int size) {
            // Insertion order is kept, so entries come back in the order they were put.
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
        // This is null when the app has no launcher activity, and then nothing is opened.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            // setData returns the same intent, so the intent is started with the data set.
            activity.startActivity(intent.setData(uri));
        }
    }

    /**
     * The display name of a picked file (a file: Uri's last part), or null.
     */
    public static String getFileName(ContentResolver resolver, Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // A null cursor is allowed here, because try-with-resources skips closing a null
            // resource.
            try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            }
            // A content Uri that matches no row gives null.
            return null;
        }
        return uri.getLastPathSegment();
    }

    public static File getCacheFile(Context context, String name) {
        return new File(context.getCacheDir(), name);
    }

    /**
     * A file of the app's own files, which the app can share (see res/xml/file_paths.xml).
     */
    public static File getFile(Context context, String name) {
        return new File(context.getFilesDir(), name);
    }

    /**
     * Saves bitmap to the pictures of the device as a PNG; callback gets its Uri, or null when it
     * could not be saved.
     */
    public static void saveBitmap(Context context, Bitmap bitmap, Callback<Uri> callback) {
        ContentValues values = new ContentValues();
        // The time in ms keeps the names of separate saves apart.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "capture_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = null;
        try {
            // insert can return null; the open below then fails and the catch reports null.
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                // PNG is lossless, so the quality of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Exception e) {
            uri = null;
        }
        // Runs on the calling thread, before saveBitmap returns.
        callback.onResult(uri);
    }
}

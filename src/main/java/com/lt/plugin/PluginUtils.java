package com.lt.plugin;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;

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
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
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
}

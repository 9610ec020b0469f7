package com.lt.plugin;

import android.content.Context;
import android.content.SharedPreferences;

import pluginapi.PluginCallback;

import org.json.JSONObject;

/**
 * Base for plugins that push events to one registered callback; a later setListener replaces the
 * previous one, and removeListener drops it.
 */
public abstract class PluginBase {
    public PluginCallback listener;

    public void removeListener(JSONObject json, ActivityBase activity, PluginCallback callback) {
        listener = null;
        PluginHelper.sendCallback(0, "", callback);
    }

    // 设置接收结果的监听，之后 sendEvent 通过该 callback 回调
    public void setListener(JSONObject json, ActivityBase activity, PluginCallback callback) {
        listener = callback;
        // The page is answered with keepAlive before any event is sent, so it keeps the callback
        // that sendEvent reuses for each later message.
        PluginHelper.sendResult(0, "", callback, true);
    }

    public SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("plugin", Context.MODE_PRIVATE);
    }

    /**
     * Events are silently dropped while no listener is set, including after removeListener.
     */
    public void sendEvent(String id, String action, String message) {
        if (listener != null) {
            JSONObject json = PluginUtils.newJson(2).put("action", action).put("message", message).build();
            PluginHelper.sendJson(id, json, listener);
        }
    }
}

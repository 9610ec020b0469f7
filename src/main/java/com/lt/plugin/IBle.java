/*
 * Plugin contract for a scan with JSON options, reporting through PluginCallback.
 */
package com.lt.plugin;

import pluginapi.PluginCallback;

import org.json.JSONObject;

public interface IBle extends PluginHandler {
    void scan(JSONObject extParams, ActivityBase activity, PluginCallback callback);
}

/*
 * Plugin hook that receives a Context to initialize itself.
 */
package com.lt.plugin;

import android.content.Context;

public interface IPluginInit extends PluginHandler {
    void init(Context context);
}

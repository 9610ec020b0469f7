/*
 * Plugin hook that takes a Context to initialize, shaped like IPluginInit.
 */
package com.lt.plugin;

import android.content.Context;

public interface ITTStat extends PluginHandler {
    void init(Context context);
}

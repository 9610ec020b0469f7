/*
 * Plugin hook that receives the Application for application-level setup.
 */
package com.lt.plugin;

import android.app.Application;

public interface IPluginApplicationInit extends PluginHandler {
    void initApplication(Application application);
}

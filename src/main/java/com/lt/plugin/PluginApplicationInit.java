/*
 * Base for IPluginApplicationInit with empty hooks, so subclasses override only the ones they
 * need.
 */
package com.lt.plugin;

import android.app.Application;
import android.content.Context;

abstract public class PluginApplicationInit implements IPluginApplicationInit {
    public void attachContext(Application app, Context context) {}

    @Override
    public void initApplication(Application application) {

    }
}

/*
 * Plugin model that holds a single public auth info string.
 */
package app.plugin;

import com.lt.plugin.IPluginModel;

public class AuthPluginModel implements IPluginModel {

    public String authInfo;
}

/*
 * Plugin model carrying one public user id string, implementing IPluginModel.
 */
package app.model;

import com.lt.plugin.IPluginModel;

public class UserModel implements IPluginModel {
    /**
     * user id
     */
    public String user_id;
}

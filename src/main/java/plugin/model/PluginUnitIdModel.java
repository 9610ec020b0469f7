/*
 * Plugin model carrying only an ad unit id string.
 */
package plugin.model;

import com.lt.plugin.IPluginModel;

public class PluginUnitIdModel implements IPluginModel {
    /**
     * ad unit id.
     */
    public String unit_id;
}

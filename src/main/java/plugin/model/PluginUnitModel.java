/*
 * Adds an ad unit id string to BasePluginModel's fields.
 */
package plugin.model;

import plugin.base.BasePluginModel;

public class PluginUnitModel extends BasePluginModel {
    /**
     * ad unit id.
     */
    public String unit_id;
}

package plugin.model;

import com.lt.plugin.IPluginModel;

/**
 * Plugin parameter with a unit id and a width; there is no height field.
 */
public class PluginSizeModel implements IPluginModel {
    /**
     * ad unit id.
     */
    public String unit_id;
    /**
     * ad view width
     */
    public int width;

}

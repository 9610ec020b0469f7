package plugin.model;

import com.lt.plugin.IPluginModel;

/**
 * Banner request parameters read by the plugin layer; width, height and top default to 0 when
 * absent.
 */
public class PluginBannerModel implements IPluginModel {
    /**
     * ad unit id
     */
    public String unit_id;
    /**
     * ad view width
     */
    public int width;
    /**
     * ad view height
     */
    public int height;
    /**
     * ad view top
     */
    public int top;
    /**
     * whether to remove the ad
     */
    public boolean remove;
}

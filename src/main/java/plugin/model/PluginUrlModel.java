/*
 * Adds a page url string to BasePluginModel's fields.
 */
package plugin.model;

import plugin.base.BasePluginModel;

public class PluginUrlModel extends BasePluginModel {

    /**
     * page url .
     */
    public String url;
}

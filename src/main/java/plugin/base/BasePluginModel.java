package plugin.base;

import com.lt.plugin.IPluginModel;

/**
 * Parameters shared by the plugin pages: a title and a theme ("dark" or light).
 */
public class BasePluginModel implements IPluginModel {
    public String title;
    public String theme;

    public boolean isDarkTheme() {
        // Any other value, null included, means the light theme; the match is case-sensitive.
        return "dark".equals(theme);
    }
}

package pluginapi;

import com.lt.plugin.ActivityBase;
import com.lt.plugin.PluginHandler;

/**
 * A plugin that can show a splash screen at start; false means it showed none.
 */
public interface PluginModule extends PluginHandler {
    /**
     * Gets the starting activity; true means a splash was shown.
     */
    boolean showSplash(ActivityBase context);
}

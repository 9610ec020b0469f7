package pluginapi;

import org.json.JSONObject;

/**
 * The page's callback for one plugin call. keepAlive tells the page that more answers follow on
 * the same callback.
 */
public interface PluginCallback {
    /**
     * With keepAlive false this is the last answer for the call.
     */
    void callback(JSONObject result, boolean keepAlive);
}

package app.hybrid;

import bridge.JsCallback;

import com.lt.plugin.ActivityBase;
import com.lt.plugin.PluginHelper;

/**
 * Answers a page's call from any thread: {code, msg} on the screen's main thread; keepAlive keeps
 * the page's callback for the answers that follow.
 */
public class JsResult {
    public static void send(ActivityBase activity, int code, String msg, JsCallback callback, boolean keepAlive) {
        // Runs at once on the main thread, otherwise posts, so answers sent from one thread keep
        // their order.
        activity.runOnUiThread(() -> PluginHelper.sendResult(code, msg, callback, keepAlive));
    }
}

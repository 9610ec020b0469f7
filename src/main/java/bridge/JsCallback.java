package bridge;

import app.browser.BrowserView;

import org.json.JSONObject;

import pluginapi.PluginCallback;

/**
 * The page's callback for one call: an answer runs window.ltCallback(id, result, keepAlive) in the
 * page that made the call.
 */
public class JsCallback implements PluginCallback {
    public final BrowserView webView;
    public final String id;

    public JsCallback(BrowserView webView, String id) {
        this.webView = webView;
        this.id = id;
    }

    @Override
    public void callback(JSONObject result, boolean keepAlive) {
        // id is quoted as a JS string. result goes in as its JSON text, so a null result reaches
        // the page as null. The && skips the call when the page defines no ltCallback.
        String script = "javascript:window.ltCallback&&ltCallback(" + JSONObject.quote(id) + "," + result + "," + keepAlive + ")";
        // Posted, so an answer from any thread runs on the view's thread.
        webView.post(() -> webView.runJavascript(script));
    }
}

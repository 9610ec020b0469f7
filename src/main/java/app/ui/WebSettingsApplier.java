/*
 * Turns on script, DOM storage, database storage and autoplay without a gesture, registers the JS
 * bridge, then gives each plugin implementing IPluginWebView its own setup. Plugins run after the
 * app's settings, so their changes take precedence.
 */
package app.ui;

import android.webkit.WebSettings;

import app.browser.BrowserView;
import app.state.AppState;

import bridge.JsBridge;

import com.lt.plugin.IPluginWebView;
import com.lt.plugin.PluginHelper;

/**
 * Page settings of a web view: script, storage, the JS bridge, and each plugin's own setup.
 */
public class WebSettingsApplier {
    public static void apply(BrowserView webView, AppState page) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // An added JavaScript interface becomes visible from the next page load, so apply has to
        // run before the first URL is loaded.
        webView.addJavascriptInterface(new JsBridge(webView), JsBridge.NAME);
        for (Object plugin : PluginHelper.getPlugins().values()) {
            if (plugin instanceof IPluginWebView) {
                ((IPluginWebView) plugin).initWebView(webView);
            }
        }
    }
}

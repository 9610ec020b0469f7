/*
 * Plugin hook that is handed a BrowserView to configure.
 */
package com.lt.plugin;

import app.browser.BrowserView;

public interface IPluginWebView extends PluginHandler {
    void initWebView(BrowserView webView);
}

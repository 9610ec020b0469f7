package com.lt.app;

import app.browser.BrowserView;

/**
 * Tells the main screen that its page moved on, so the nav bar follows it.
 */
public class PageMonitor {
    public static void update(BrowserView webView) {
        // Pages on any other screen are ignored, since only the main screen has the back button to
        // update.
        if (webView.getContext() instanceof BaseActivity) {
            ((BaseActivity) webView.getContext()).onPageChanged(webView);
        }
    }
}

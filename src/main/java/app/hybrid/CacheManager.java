/*
 * Clears the web view's cache, disk files included, then calls the continuation directly on the
 * same thread.
 */
package app.hybrid;

import app.browser.BrowserView;

/**
 * Clears the web view's cache, then goes on.
 */
public class CacheManager {
    public interface Callback {
        void onCleared();
    }

    public static void clearCache(Callback callback, BrowserView webView) {
        webView.clearCache(true);
        callback.onCleared();
    }

    public static void reload(Runnable reload, BrowserView webView) {
        // Adapts the Runnable to Callback, so the reload runs right after the cache is cleared.
        clearCache(reload::run, webView);
    }
}

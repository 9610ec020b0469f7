package app.hybrid;

import android.webkit.CookieManager;

import app.browser.BrowserView;

/**
 * Lets the page keep cookies, third-party ones too, and writes them to storage.
 */
public class CookieSync {
    public static void sync(BrowserView webView) {
        CookieManager cookies = CookieManager.getInstance();
        cookies.setAcceptCookie(true);
        cookies.setAcceptThirdPartyCookies(webView, true);
        // Writes the cookies to storage now, so they outlast the process dying soon after.
        cookies.flush();
    }
}

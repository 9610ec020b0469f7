package app.hybrid;

import app.browser.BrowserView;

/**
 * The main screen's built-in actions, run on its page by number (9 = share).
 */
public class ActionHelper {
    /**
     * Share (9) shares a screenshot of the page's visible part.
     */
    public static void runAction(int action, BrowserView webView, Object args, Object callback, boolean fromMenu) {
        // Any other action number does nothing.
        if (action == 9) {
            ShareHelper.ShareOptions options = new ShareHelper.ShareOptions();
            options.autoShare = true;
            ShareHelper.share(webView, options);
        }
    }
}

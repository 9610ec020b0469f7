package app.hybrid;

import app.browser.BrowserView;

/**
 * The main screen's built-in actions, run on its page by number (9 = share).
 */
public class ActionHelper {
    /**
     * Share (9) is the screenshot share of ShareHelper, which is not in this build yet: until it
     * is, the action does nothing.
     */
    public static void runAction(int action, BrowserView webView, Object args, Object callback, boolean fromMenu) {
    }
}

package app.browser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import core.Callback;

/**
 * The app's web view: a WebView (itself a ViewGroup, so plugins can place views over the page)
 * with the few calls the app makes on it.
 */
public class BrowserView extends WebView {

    public BrowserView(Context context) {
        super(context);
    }

    /**
     * The view to put in a layout.
     */
    public View getViewEx() {
        return this;
    }

    /**
     * Runs a javascript: URL (or plain script) in the page.
     */
    public void runJavascript(String script) {
        // evaluateJavascript takes plain script, so the prefix is stripped, e.g. "javascript:a()"
        // runs "a()"; the result is dropped.
        evaluateJavascript(script.startsWith("javascript:") ? script.substring("javascript:".length()) : script, null);
    }

    /**
     * Called when a page has finished loading and its listeners have seen it; the system WebView
     * needs no further step.
     */
    public void finishNavigation() {
    }

    /**
     * ua replaces the default user agent when given; uaExt and then ext are appended.
     */
    public void setUserAgent(String ext, String ua, String uaExt) {
        // Parts are joined by single spaces, e.g. ua "X", uaExt "Y" and ext "Z" give "X Y Z".
        String agent = TextUtils.isEmpty(ua) ? WebSettings.getDefaultUserAgent(getContext()) : ua;
        if (!TextUtils.isEmpty(uaExt)) {
            agent += " " + uaExt;
        }
        if (!TextUtils.isEmpty(ext)) {
            agent += " " + ext;
        }
        getSettings().setUserAgentString(agent);
    }

    /**
     * Draws the page into a bitmap for callback: the whole page when fullScreen, else the part in
     * view.
     */
    public void captureBitmap(boolean fullScreen, Callback<Bitmap> callback) {
        // The content height is in CSS pixels, so it is scaled by density, e.g. 1000 at density 2
        // gives 2000; never shorter than the view.
        int height = fullScreen ? Math.max(getHeight(), (int) (getContentHeight() * getResources().getDisplayMetrics().density)) : getHeight();
        // Throws while the view has no size yet, since a bitmap needs a width and height above 0.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (!fullScreen) {
            // Shifts by the scroll so the visible part lands at the bitmap's origin.
            canvas.translate(-getScrollX(), -getScrollY());
        }
        draw(canvas);
        // Answered synchronously, on the caller's thread.
        callback.onResult(bitmap);
    }
}

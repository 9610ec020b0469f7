/*
 * Declares the page-event hooks a BrowserView client implements: URL loading decisions, page start
 * and finish, progress, title and file chooser requests. A concrete subclass must implement all
 * six.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.ValueCallback;

import app.browser.BrowserView;
import app.browser.NavConfig;

public abstract class WebClientCallbacks {
    public abstract boolean shouldOverrideUrlLoading(BrowserView view, NavConfig request);
    public abstract void onPageFinished(BrowserView view, String url);
    public abstract void onPageStarted(BrowserView view, String url, Bitmap icon);
    public abstract void onProgressChanged(BrowserView view, int progress);
    public abstract void onReceivedTitle(BrowserView view, String title);
    public abstract void onShowFileChooser(ValueCallback<Uri[]> filePathCallback, Intent intent, String[] filters);
}

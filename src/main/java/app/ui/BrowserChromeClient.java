/*
 * Forwards progress, title and file-chooser requests to WebClientCallbacks, passing the
 * BrowserView held here in place of the WebView the system hands in. JavaScript alert and confirm
 * are shown with DialogHelper dialogs, and each JsResult is answered from the dialog's callback so
 * the page's script can resume.
 */
package app.ui;

import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.browser.BrowserView;

/**
 * Hands the web view's progress, title and file-input requests on to the page's callbacks, and
 * shows the page's alert and confirm dialogs.
 */
public class BrowserChromeClient extends WebChromeClient {
    public final BrowserView webView;
    public final WebClientCallbacks callbacks;

    public BrowserChromeClient(BrowserView webView, WebClientCallbacks callbacks) {
        this.webView = webView;
        this.callbacks = callbacks;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        callbacks.onProgressChanged(webView, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        callbacks.onReceivedTitle(webView, title);
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        // The capture flag rides on the chooser intent under "k_is_capture_enabled", and the
        // accept types are passed separately.
        callbacks.onShowFileChooser(filePathCallback,
                params.createIntent().putExtra("k_is_capture_enabled", params.isCaptureEnabled()), params.getAcceptTypes());
        // Returning true tells the WebView the chooser is handled here, so filePathCallback has to
        // be answered later, with null when the user cancels.
        return true;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // showAlert's return value tells the WebView whether the dialog was handled; the alert
        // only confirms, whichever way it closes.
        return new DialogHelper(view.getContext()).showAlert(message, (confirm, s) -> result.confirm());
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        // Confirm and cancel map to confirm() returning true or false in the page.
        return new DialogHelper(view.getContext()).showConfirm(message, (confirm, s) -> {
            if (confirm) {
                result.confirm();
            } else {
                result.cancel();
            }
        });
    }
}

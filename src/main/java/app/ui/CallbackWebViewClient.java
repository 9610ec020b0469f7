/*
 * Turns each of the WebView's navigation and load events into a call on WebClientCallbacks,
 * passing the BrowserView held here instead of the system's WebView. Navigation requests are
 * packed into a NavConfig first, and HTTP authentication is answered from a DialogHelper login
 * dialog.
 */
package app.ui;

import android.graphics.Bitmap;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.browser.BrowserView;
import app.browser.NavConfig;

/**
 * Hands the web view's navigation and load events on to the page's callbacks, and asks the user
 * when a site wants HTTP authentication.
 */
public class CallbackWebViewClient extends WebViewClient {
    public final BrowserView webView;
    public final WebClientCallbacks callbacks;

    public CallbackWebViewClient(BrowserView webView, WebClientCallbacks callbacks) {
        this.webView = webView;
        this.callbacks = callbacks;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        NavConfig config = new NavConfig();
        config.url = request.getUrl().toString();
        config.isRedirect = request.isRedirect();
        // isSubframe is the inverse of isForMainFrame, so an iframe load sets it true.
        config.isSubframe = !request.isForMainFrame();
        config.isUserGesture = request.hasGesture();
        // True stops the WebView from loading the URL itself; false lets it load as usual.
        return callbacks.shouldOverrideUrlLoading(webView, config);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        callbacks.onPageStarted(webView, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        callbacks.onPageFinished(webView, url);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        // The entered credentials go to the handler on confirm; otherwise the request is
        // cancelled.
        new DialogHelper(view.getContext()).showHttpAuthDialog((confirm, username, password) -> {
            if (confirm) {
                handler.proceed(username, password);
            } else {
                handler.cancel();
            }
        });
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        // Routes the system call to the BrowserView overload, which is empty here, so a subclass
        // overrides that one to see history updates with the app's view type.
        doUpdateVisitedHistory(webView, url, isReload);
    }

    public void doUpdateVisitedHistory(BrowserView view, String url, boolean isReload) {
    }
}

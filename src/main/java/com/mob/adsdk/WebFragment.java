/*
 * Shows one URL in a WebView built in code inside a FrameLayout, with a centred ProgressBar over
 * it. The options from newInstance travel in the arguments Bundle and are read back in
 * onCreateView. JavaScript objects are kept in a map so they can be registered before the view
 * exists. onCreateView attaches every stored object, and add and remove also act on the live
 * WebView when there is one. Finished pages and main-frame load errors go to the optional
 * OnWebListener.
 */
package com.mob.adsdk;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A web page of the ad SDK (landing pages, CPA and task pages), with the page's JavaScript
 * objects and a listener for its load.
 */
public class WebFragment extends Fragment {
    /**
     * Argument keys written by newInstance and read by onCreateView, so both sides must use the
     * same keys.
     */
    private static final String K_URL = "url";
    private static final String K_PROGRESS = "progress";
    private static final String K_JAVASCRIPT = "javascript";
    private static final String K_ZOOM = "zoom";

    public interface OnWebListener {
        void onPageFinished(WebView webView, String url);

        boolean onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error);
    }

    /**
     * Null before onCreateView and after onDestroyView, which is why addJavascriptObject and
     * removeJavascriptObject check it.
     */
    public WebView webView;
    private OnWebListener listener;
    /**
     * Insertion order is kept, so objects are attached in the order they were added. Adding the
     * same name again replaces the earlier object.
     */
    private final Map<String, Object> javascriptObjects = new LinkedHashMap<>();

    public static WebFragment newInstance(String url) {
        // Progress bar and JavaScript on, zoom off.
        return newInstance(url, true, true, false);
    }

    /**
     * progress: a progress bar while the page loads; javaScript: the page runs scripts; zoom: the
     * page can be zoomed.
     */
    public static WebFragment newInstance(String url, boolean progress, boolean javaScript, boolean zoom) {
        Bundle args = new Bundle();
        args.putString(K_URL, url);
        args.putBoolean(K_PROGRESS, progress);
        args.putBoolean(K_JAVASCRIPT, javaScript);
        args.putBoolean(K_ZOOM, zoom);
        WebFragment fragment = new WebFragment();
        // Arguments are kept when the system recreates the fragment, so the options are not lost.
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnWebListener(OnWebListener listener) {
        this.listener = listener;
    }

    /**
     * Makes object reachable from the page as window.name.
     */
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void addJavascriptObject(Object object, String name) {
        // Storing first means an object added before the view exists is still attached in
        // onCreateView.
        javascriptObjects.put(name, object);
        if (webView != null) {
            webView.addJavascriptInterface(object, name);
        }
    }

    public void removeJavascriptObject(String name) {
        // Removing the entry from the map keeps a later onCreateView from attaching it again.
        javascriptObjects.remove(name);
        if (webView != null) {
            webView.removeJavascriptInterface(name);
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requireArguments throws if the fragment was made without arguments, as happens when
        // newInstance is not used.
        Bundle args = requireArguments();
        FrameLayout root = new FrameLayout(inflater.getContext());
        webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(args.getBoolean(K_JAVASCRIPT));
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBuiltInZoomControls(args.getBoolean(K_ZOOM));
        // Objects are attached before loadUrl, so the first page can already reach them.
        for (Map.Entry<String, Object> e : javascriptObjects.entrySet()) {
            webView.addJavascriptInterface(e.getValue(), e.getKey());
        }
        root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final ProgressBar progressBar = new ProgressBar(inflater.getContext());
        progressBar.setVisibility(args.getBoolean(K_PROGRESS) ? View.VISIBLE : View.GONE);
        root.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The progress bar is shown again for each new page, for example after the user
                // follows a link, if it was enabled.
                progressBar.setVisibility(args.getBoolean(K_PROGRESS) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onPageFinished(view, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors for subresources such as images are dropped, so only a failure of the
                // page itself reaches the listener.
                if (listener != null && request.isForMainFrame()) {
                    listener.onReceivedError(view, request, error);
                }
            }
        });
        webView.loadUrl(args.getString(K_URL));
        return root;
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed and the field cleared, so later add or remove calls only update
        // the map.
        webView.destroy();
        webView = null;
        super.onDestroyView();
    }
}

/*
 * Runs the user-agreement and privacy consent flow for the plugin bridge. The page-facing methods
 * take JSON, the activity and a PluginCallback, and answer with code 0 for agreed and 1 otherwise.
 * showAgreementDialog builds a consent dialog whose in-text links call showDocument. showDocument
 * loads the agreement or privacy page into a WebView in a bottom-anchored dialog and falls back to
 * bundled asset pages when loading fails. Three fields carry state between calls: agreeDialog
 * blocks a second consent dialog, contentDialog holds the newest document dialog, and
 * pendingCallback keeps a page callback from onAgree until onAgreeResult answers it once.
 */
package com.lt.plugin.agreement;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;
import com.haoyishenghuo.app.R;
import com.lt.plugin.ActivityBase;
import com.lt.plugin.PluginHelper;
import com.lt.plugin.PluginUtils;

import core.AgreementProvider;
import core.Callback;
import pluginapi.PluginCallback;

import java.util.Locale;

import org.json.JSONObject;

public class Agreement implements AgreementProvider {
    public MaterialDialog contentDialog;
    public MaterialDialog agreeDialog;
    /**
     * Holds at most one waiting callback; a later onAgree overwrites it, and onAgreeResult clears
     * it after answering.
     */
    public PluginCallback pendingCallback;

    public void agreed(JSONObject json, ActivityBase activity, PluginCallback callback) {
        // The stored flag is written only when the key is present; otherwise the call just reports
        // the current state.
        if (json != null && json.has("agreed")) {
            boolean agreed = json.optBoolean("agreed", false);
            PluginHelper.setAgreed(activity, agreed);
        }
        // Replies with the stored state rather than the passed value, so {"agreed":false} stores
        // false and answers 1.
        PluginHelper.sendCallback(PluginHelper.isAgreed(activity) ? 0 : 1, "", callback);
    }

    public void agreement(JSONObject json, ActivityBase activity, PluginCallback callback) {
        // The dialog calls back only from its agree button, giving 0. Refuse ends the process, and
        // a dialog already on screen makes showAgreementDialog return without ever calling back.
        showAgreementDialog(activity, new Callback<Boolean>() {
            @Override
            public void onResult(Boolean agreed) {
                PluginHelper.sendCallback(agreed ? 0 : 1, "", callback);
            }
        });
    }

    /**
     * 注册协议结果监听
     * <p>
     * 当调用此方法时，会检查协议是否已经同意：
     * <ul>
     *   <li>如果已同意：立即通过 callback 返回结果 0</li>
     *   <li>如果未同意：保存 callback，在 onAgreeResult() 中回调</li>
     * </ul>
     * </p>
     *
     * @param json     未使用的参数
     * @param activity 用于读取协议同意状态
     * @param callback 协议结果回调：0 表示同意，1 表示拒绝
     */
    public void onAgree(JSONObject json, ActivityBase activity, PluginCallback callback) {
        if (PluginHelper.isAgreed(activity)) {
            // Clears any earlier registration so a later onAgreeResult cannot answer a callback
            // that was already served.
            pendingCallback = null;
            PluginHelper.sendCallback(0, "", callback);
        } else {
            pendingCallback = callback; // 保存待处理的 callback
        }
    }

    public void userAgreement(JSONObject json, ActivityBase activity, PluginCallback callback) {
        showDocument(activity, true);
    }

    public void userPrivacy(JSONObject json, ActivityBase activity, PluginCallback callback) {
        showDocument(activity, false);
    }

    @Override
    public synchronized void showAgreementDialog(Context context, Callback<Boolean> agree) {
        // Returns while a consent dialog exists; synchronized keeps two concurrent calls from both
        // passing this check.
        if (agreeDialog != null) {
            return;
        }
        View view = View.inflate(context, R.layout.plugin_ag, null);
        TextView content = view.findViewById(R.id.content);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans
        // added below.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        String name = context.getString(R.string.app_name);
        // The format string takes the app name twice, once for each placeholder.
        String contentString = context.getString(R.string.plugin_ag_content, name, name);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            content.setText(Html.fromHtml(contentString, Html.FROM_HTML_MODE_LEGACY));
        } else {
            content.setText(Html.fromHtml(contentString));
        }
        CharSequence spannable = content.getText();
        // Html.fromHtml produces URLSpans, which would open their URL through an intent. They are
        // swapped for LinkSpans that open the in-app document instead.
        if (spannable instanceof Spannable) {
            URLSpan[] spans = ((Spannable) spannable).getSpans(0, spannable.length(), URLSpan.class);
            SpannableStringBuilder ssb = new SpannableStringBuilder(spannable);
            // clearSpans removes every span, including formatting from the HTML. Start and end
            // offsets are therefore read from the original text, whose spans are untouched.
            ssb.clearSpans();
            for (URLSpan span : spans) {
                ssb.setSpan(
                        new LinkSpan(widget -> showDocument(context, "agreement://".equals(span.getURL()))),
                        ((Spanned) spannable).getSpanStart(span),
                        ((Spanned) spannable).getSpanEnd(span),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
            content.setText(ssb);
        }
        // Back and outside taps are disabled, so the dialog closes only through the two buttons.
        agreeDialog = new MaterialDialog.Builder(context)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .customView(view, true)
                .build();
        View.OnClickListener onClickListener = v -> {
            if (agreeDialog != null && agreeDialog.isShowing()) {
                agreeDialog.dismiss();
            }
            // Nulling the field lets the next showAgreementDialog call build a new dialog.
            agreeDialog = null;
            if (v.getId() == R.id.refuse) {
                // Refusing terminates the process, so no callback or stored flag is written on
                // this path.
                System.exit(0);
            } else {
                // Consent is persisted before the callback runs, so code reacting to the callback
                // already sees isAgreed true.
                PluginHelper.setAgreed(context, true);
                if (agree != null) {
                    agree.onResult(true);
                }
            }
        };
        view.findViewById(R.id.refuse).setOnClickListener(onClickListener);
        view.findViewById(R.id.agree).setOnClickListener(onClickListener);
        agreeDialog.show();
    }

    @Override
    public void onAgreeResult(boolean agreed) {
        // The field is read into a local and cleared only after sending. An empty field makes this
        // a no-op, so each registration is answered once.
        PluginCallback callback = pendingCallback;
        if (callback != null) {
            PluginHelper.sendCallback(agreed ? 0 : 1, "", callback);
            pendingCallback = null;
        }
    }

    public final String getLocaleSuffix(Context context) {
        // Maps the locale to an asset suffix. zh_CN gives "-zh", so the page is agreement-zh.html;
        // zh_TW, zh_HK or bare zh give "-zh-tw"; every other language gives "" and loads
        // agreement.html.
        Locale locale = context.getResources().getConfiguration().locale;
        if (locale == null) {
            return "";
        }
        String language = locale.getLanguage();
        if (TextUtils.isEmpty(language)) {
            return "";
        }
        if (language.startsWith("zh")) {
            return "CN".equals(locale.getCountry()) ? "-zh" : "-zh-tw";
        }
        return "";
    }

    public final void showDocument(Context context, boolean agreement/*协议 or 隐私*/) {
        View view = View.inflate(context, R.layout.plugin_ag_content, null);
        WebView web = view.findViewById(R.id.web);
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true); // 支持js
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); // 适应手机屏幕
        settings.setUseWideViewPort(true); // 支持 viewport
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        settings.setSupportMultipleWindows(true); // 支持多窗口
        settings.setSupportZoom(true); // 支持缩放
        settings.setBuiltInZoomControls(true); // 使用内置的缩放控件
        settings.setDisplayZoomControls(false); // 隐藏原生的缩放控件
        settings.setDefaultTextEncodingName("UTF-8"); // 设置编码格式
        settings.setDomStorageEnabled(true); // 启用 DOM 存储
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        String url;
        if (agreement) {
            // A non-empty string resource supplies a remote or custom page; an empty one falls
            // back to the bundled locale asset.
            url = context.getString(R.string.p_agreement_ua);
            if (TextUtils.isEmpty(url)) {
                url = "file:///android_asset/agreement" + getLocaleSuffix(context) + ".html";
            }
        } else {
            url = context.getString(R.string.p_agreement_pp);
            if (TextUtils.isEmpty(url)) {
                url = "file:///android_asset/privacy" + getLocaleSuffix(context) + ".html";
            }
        }
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // Windows opened by page script get a throwaway WebView. Its only job is to catch
                // the first URL and hand it to an external viewer. Without a WebViewTransport in
                // the message there is nowhere to attach it.
                if (resultMsg == null || ! (resultMsg.obj instanceof WebView.WebViewTransport)) {
                    return true;
                }
                WebView tempWeb = new WebView(view.getContext());
                tempWeb.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        openUri(Uri.parse(url));
                        return true;
                    }

                    // Hands the URI to whatever app handles ACTION_VIEW; exceptions, such as no
                    // matching app, are caught and printed.
                    public final void openUri(Uri uri) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        try {
                            intent.setData(uri);
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        openUri(request.getUrl());
                        return true;
                    }

                });
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(tempWeb);
                resultMsg.sendToTarget();
                return true;
            }
        });
        // Keeps normal navigation inside this WebView instead of leaving for a browser.
        web.setWebViewClient(new WebViewClient() {
            // shouldOverrideUrlLoading(WebView view, String url) 兼容旧版 API
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // 返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl() + "");
                // 返回值是true的时候控制网页在WebView中去打开，如果为false调用系统浏览器或第三方浏览器去打开
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The legacy error callback carries no frame information, so any error loads the
                // fallback.
                loadFallback(view);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures swap in the asset; a failing image or script leaves the
                // page shown.
                if (request.isForMainFrame()) {
                    loadFallback(view);
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                if (request.isForMainFrame()) {
                    loadFallback(view);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The handler is neither proceeded nor cancelled; the view is simply redirected to
                // the bundled asset.
                loadFallback(view);
            }

            public final void loadFallback(WebView webView) {
                // Always loads the bundled asset for the current locale, ignoring any custom URL
                // from resources.
                if (agreement) {
                    webView.loadUrl("file:///android_asset/agreement" + getLocaleSuffix(context) + ".html");
                } else {
                    webView.loadUrl("file:///android_asset/privacy" + getLocaleSuffix(context) + ".html");
                }
            }
        });
        web.loadUrl(url);
        // The dialog is kept in a final local as well as the field, so the done listener can tell
        // whether the field still refers to this dialog.
        final MaterialDialog dialog = contentDialog = new MaterialDialog.Builder(context)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .customView(view, false)
                .showListener(new DialogInterface.OnShowListener() {

                    @Override
                    public void onShow(DialogInterface dialog) {
                        Window window = ((MaterialDialog) dialog).getWindow();
                        if (window == null) {
                            return;
                        }
                        // Sizes the window when shown. For a 2000px-tall display the height
                        // becomes 1700px and the width fills the screen.
                        window.setGravity(Gravity.BOTTOM);
                        WindowManager.LayoutParams params = window.getAttributes();
                        WindowManager windowManager = window.getWindowManager();
                        if (windowManager != null) {
                            Display display = windowManager.getDefaultDisplay();
                            Point point = new Point();
                            display.getSize(point);
                            if (point.y > 0) {
                                params.height = (int) (point.y * 0.85);
                            }
                        }
                        params.width = WindowManager.LayoutParams.MATCH_PARENT;
                        window.setAttributes(params);
                        // Height stays negative (a MATCH_PARENT or WRAP_CONTENT constant) when the
                        // display size was not read, so the WebView is resized only for a real
                        // pixel height. With 1700px at density 3, the WebView gets 1700 − 132 =
                        // 1568px, leaving 44dp for the rest of the layout.
                        if (params.height > 0) {
                            ViewGroup.LayoutParams layoutParams = web.getLayoutParams();
                            layoutParams.height = params.height - PluginUtils.dpToPx(context, 44.0F);
                            web.setLayoutParams(layoutParams);
                        }
                    }
                })
                .build();
        view.findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done dismisses its own dialog; the field is cleared only while it still holds
                // this one, since each showDocument call builds a new dialog and overwrites it.
                dialog.dismiss();
                if (contentDialog == dialog) {
                    contentDialog = null;
                }
            }
        });
        // Shows through the field, which at this point still refers to the dialog just built.
        contentDialog.show();
    }

    /**
     * Forwards span clicks to a listener; a null listener makes the click do nothing.
     */
    public static class LinkSpan extends ClickableSpan {
        public LinkClickListener callback;

        public LinkSpan(LinkClickListener callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(@NonNull View view) {
            if (callback != null) {
                callback.onLinkClick(view);
            }
        }

        public interface LinkClickListener {
            void onLinkClick(View view);
        }
    }
}

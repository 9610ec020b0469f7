/*
 * Routes each page call to native code. call runs on the page's script thread: it wraps the
 * callback id in a JsCallback and posts the work to the view's UI thread. There, dispatch checks
 * that the host screen is an ActivityBase. Calls to "app" go to callApp and every other plugin
 * goes to PluginHelper.invoke. callApp parses the arguments and then tries its handlers in a fixed
 * order: WxHelper, request/upload, progress, and finally the screen's UI events.
 */
package bridge;

import android.content.Context;
import android.webkit.JavascriptInterface;

import app.browser.BrowserView;
import app.hybrid.ProgressListener;
import app.hybrid.UiEventListener;
import app.hybrid.UploadTask;
import app.hybrid.WxHelper;
import app.state.ProgressInfo;

import com.lt.plugin.ActivityBase;
import com.lt.plugin.PluginHelper;
import com.lt.plugin.PluginUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The page's way in, as window.lt: lt.call(plugin, method, jsonArgs, callbackId) runs the
 * plugin's method on the main thread with the host screen; plugin "app" is the screen itself
 * (its UI toggles and loading popup) and the page's HTTP request and upload.
 */
public class JsBridge {
    public static final String NAME = "lt";

    public final BrowserView webView;

    public JsBridge(BrowserView webView) {
        this.webView = webView;
    }

    @JavascriptInterface
    public void call(String plugin, String method, String args, String callbackId) {
        // The callback is built before posting, so the lambda captures a ready object tied to this
        // call's id.
        JsCallback callback = new JsCallback(webView, callbackId);
        // Methods marked @JavascriptInterface are not called on the UI thread, so the work is
        // posted to the view's thread before it touches views or the screen.
        webView.post(() -> dispatch(plugin, method, args, callback));
    }

    private void dispatch(String plugin, String method, String args, JsCallback callback) {
        Context context = webView.getContext();
        // A context that is not an ActivityBase, such as a wrapper context, cannot host plugins,
        // so the call fails with code -1.
        if (!(context instanceof ActivityBase)) {
            PluginHelper.sendResult(-1, "no host for " + plugin, callback);
        } else if ("app".equals(plugin)) {
            callApp((ActivityBase) context, method, args, callback);
        } else {
            PluginHelper.invoke((ActivityBase) context, plugin, method, args, callback);
        }
    }

    private void callApp(ActivityBase activity, String method, String args, JsCallback callback) {
        JSONObject json;
        try {
            // Null or empty args become an empty object, so handlers can read options with their
            // defaults.
            json = new JSONObject(args == null || args.isEmpty() ? "{}" : args);
        } catch (JSONException e) {
            PluginHelper.sendResult(-1, e.getMessage(), callback);
            return;
        }
        // Returns early when WxHelper.call returns true; it then owns sending the result.
        if (WxHelper.call(activity, method, json, callback)) {
            return;
        }
        if ("request".equals(method) || "upload".equals(method)) {
            // One path serves both methods; the boolean tells UploadTask whether this is an
            // upload. The JSON is re-serialized and read as an HttpRequest.
            UploadTask.start(activity, "upload".equals(method), PluginUtils.fromJson(json.toString(), http.HttpRequest.class), callback);
            return;
        }
        // "progress" is handled only when the screen is a ProgressListener. Otherwise it falls
        // through and is answered by the switch's default as an unknown method.
        if ("progress".equals(method) && activity instanceof ProgressListener) {
            ((ProgressListener) activity).progress(PluginUtils.fromJson(json.toString(), ProgressInfo.class));
            PluginHelper.sendResult(0, "", callback);
            return;
        }
        UiEventListener ui = activity instanceof UiEventListener ? (UiEventListener) activity : null;
        // A missing "show" counts as true, so {} shows the element.
        boolean show = json.optBoolean("show", true);
        if (ui == null) {
            PluginHelper.sendResult(-1, "no method app." + method, callback);
            return;
        }
        switch (method) {
            case "onAppEnterForeground":
                // The foreground and background cases return without a result here, because the
                // screen answers them itself with a result that stays alive.
                ui.onAppEnterForeground(callback);
                return;
            case "onAppEnterBackground":
                ui.onAppEnterBackground(callback);
                return;
            case "uiShare":
                ui.uiShare(show);
                break;
            case "uiNavigation":
                ui.uiNavigation(show);
                break;
            case "uiActions":
                ui.uiActions(show);
                break;
            case "uiRefresh":
                ui.uiRefresh(show);
                break;
            default:
                PluginHelper.sendResult(-1, "no method app." + method, callback);
                return;
        }
        // Reached only by the four UI toggles.
        PluginHelper.sendResult(0, "", callback);
    }
}

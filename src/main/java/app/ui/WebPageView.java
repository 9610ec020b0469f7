/*
 * Builds a page view around a BrowserView and wires that view's page, file-chooser, navigation,
 * fullscreen-video and download callbacks to the hosting Activity. The constructor creates the web
 * view, optionally wraps it in a SwipeRefreshLayout, and adds the result to the host group. bind
 * must run before pages load: it stores the AppState that every callback reads, applies the user
 * agent and cookies, and installs the clients through setupWebView. loadPage then starts the load,
 * and the installed callbacks drive the progress bar or loading popup, forward events to the
 * PageListener, and route link clicks either to the web view or to AppUtils.openUrl. The
 * fullScreenFragment field is shared by the fullscreen-video callbacks and onBackPressed.
 */
package app.ui;

import app.browser.BrowserView;
import app.browser.NavConfig;
import app.hybrid.CacheManager;
import app.hybrid.CookieSync;
import app.hybrid.DownloadStarter;
import app.hybrid.FileChooserSheet;
import app.hybrid.HybridConfig;
import app.hybrid.PopupFactory;
import app.state.AppState;
import model.PresentModel;
import app.state.ProgressInfo;
import core.Callback;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Size;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.haoyishenghuo.app.R;
import com.lt.app.App;
import com.lt.app.AppUtils;
import com.lt.app.PageMonitor;
import com.lt.app.fragment.FullScreenFragment;
import com.lt.plugin.ActivityBase;
import com.lt.plugin.FilePicker;

import java.util.List;

import org.json.JSONObject;

public class WebPageView {

    /**
     * Holds the host settings. The Boolean fields are tri-state, and null picks the default:
     * pullRefresh is read in the constructor, progressBar and showProgress in setupWebView, and
     * interceptNavigation on each navigation callback.
     */
    public static class WebPageOptions {
        public final Activity activity;
        public ViewGroup group;
        public ProgressBar progressBar;
        public Boolean showProgress; //在{@link AppState#ls} >= 1 时才起作用；为true 或者 null 都表示显示加载进度，否则不显示；
        public Boolean pullRefresh; //true=开启下拉刷新；false=不开启下拉刷新；null=根据 App.inX(3, true) 决定是否开启下拉刷新;
        public Boolean interceptNavigation; // true=不进行状态判断拦截页面点击；
        public Boolean enableBridge;

        public WebPageOptions(Activity context) {
            this(context, null);
        }

        public WebPageOptions(Activity context, ViewGroup group) {
            this.activity = context;
            this.group = group;
        }
    }

    public interface PageListener {

        void onPageStarted(BrowserView view, String url);

        void onPageFinished(BrowserView view, String url);

        void onPageReceivedTitle(BrowserView view, String title);
    }

    public final WebPageOptions host;

    public final BrowserView webView;
    public boolean multipleWindow = true;
    public AppState page;
    public PopupWindow popupWindow = null;
    public final View rootView;

    public boolean extUserAgent;

    public WebPageView.PageListener listener;

    public FullScreenFragment fullScreenFragment;

    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The web view's inner view, or the refresh layout that wraps it, becomes rootView. The choice
     * is fixed here, so swipeRefresh stays null for the object's life when pull refresh is off.
     */
    public WebPageView(WebPageOptions host) {
        this.host = host;

        this.webView = AppUtils.createWebView(host.activity);

        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View innerWebView = webView.getViewEx();
        if (host.activity.getResources().getBoolean(R.bool.hideVScroll)) {
            innerWebView.setVerticalScrollBarEnabled(false);
        }
        if (host.activity.getResources().getBoolean(R.bool.hideHScroll)) {
            innerWebView.setHorizontalScrollBarEnabled(false);
        }
        View rootView;
        // Pull refresh is on when pullRefresh is true, or when it is null and App.inX(3, true) is
        // true. An explicit false always turns it off.
        if ((host.pullRefresh != null && host.pullRefresh) || (host.pullRefresh == null && App.inX(3,true))) {
            swipeRefresh = new SwipeRefreshLayout(host.activity);
            swipeRefresh.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            swipeRefresh.addView(innerWebView);
            rootView = swipeRefresh;
        } else {
            rootView = innerWebView;
            swipeRefresh = null;
        }
        this.rootView = rootView;

        if (null != host.group) {
            // Adding at index 0 makes the page the first child, so it is drawn beneath siblings
            // the group already holds, such as a progress bar.
            host.group.addView(rootView, 0);
        }
    }

    public WebPageView(Activity activity, ViewGroup group) {
        this(new WebPageOptions(activity, group));
    }

    /**
     * page is assigned first because syncCookies, configurePullRefresh and the callbacks built in
     * setupWebView all read it. Calling bind again builds and installs fresh clients.
     */
    public void bind(@NonNull AppState page, boolean extUserAgent, HybridConfig previousConfig) {
        this.page = page;
        this.extUserAgent = extUserAgent;

        webView.setUserAgent(App.getInstance().getExtUserAgent(extUserAgent),this.page.ua,this.page.uaExt);
        syncCookies();
        configurePullRefresh(previousConfig);
        setupWebView();
    }

    /**
     * The refresh setting from the model replaces the one chosen in configurePullRefresh by bind.
     */
    public void loadPage(@NonNull PresentModel model){
        if(null != swipeRefresh){
            swipeRefresh.setEnabled(model.page.enablePullRefresh);
        }
        this.multipleWindow = model.multipleWindow;
        webView.loadUrl(model.url, null);
    }

    public void destroy(){
        webView.destroy();
    }

    public final void onUrlChanged(String url) {

    }

    public View getView() {
        return rootView;
    }

    public BrowserView getWebView() {
        return webView;
    }

    /**
     * Returns true only when a fullscreen video was open and has been closed, so the caller knows
     * the back press was consumed.
     */
    public boolean onBackPressed() {
        if (null != fullScreenFragment) {
            fullScreenFragment.dismiss();
            fullScreenFragment = null;
            return true;
        }
        return false;
    }

    /**
     * Only reached through the refresh listener set in configurePullRefresh, which is registered
     * only when swipeRefresh exists. The do/while(false) lets a non-web URL skip the reload while
     * still stopping the spinner below.
     */
    private void refreshPage() {
        do {
            if (!AppUtils.isWebUrl(webView.getUrl())) {
                break;
            }

            // The CacheManager path is taken only when the extended user agent is on, flag 6 is
            // set, and the current URL is still the bound page URL. Every other web page gets a
            // plain reload.
            if(extUserAgent && page.hasFlag(6) && page.url.equals(webView.getUrl())){
                CacheManager.reload(webView::reload,webView);
            } else {
                webView.reload();
            }
        } while (false);
        // Runs on both the reload and the skip path, so the spinner never stays visible after a
        // pull.
        swipeRefresh.setRefreshing(false);
    }

    public final void syncCookies(){
        if(page.hasFlag(8)) { //flag 8 请求同步cookies
            CookieSync.sync(webView);
        }
    }

    public final void configurePullRefresh(HybridConfig previousConfig){
        if(null == swipeRefresh){
            return;
        }
        // Flag 3 disables refresh by default. A previous config with customRefresh set overrides
        // that, in either direction.
        boolean refreshEnabled = !page.hasFlag(3);
        if(null != previousConfig && previousConfig.customRefresh){
            refreshEnabled = previousConfig.refreshEnabled;
        }
        swipeRefresh.setEnabled(refreshEnabled);
        swipeRefresh.setOnRefreshListener(this::refreshPage);
    }

    public final void setupWebView(){
        int loadingStyle = page.ls;
        // null counts as true. Example: showProgress null with ls 1 uses the host progress bar, ls
        // 3 creates a loading popup, and ls 0 shows neither.
        boolean showProgress = this.host.showProgress == null || this.host.showProgress;
        ProgressBar progressBar = ( 1 == loadingStyle && (showProgress) ) ? this.host.progressBar : null;
        PopupWindow loadingWindow = ( loadingStyle > 1 && (showProgress) ) ? PopupFactory.createLoadingPopup(host.activity,loadingStyle) : null;

        // One fade-out animation is shared by every load. fillAfter keeps the bar transparent
        // after it ends, until onPageStarted clears it.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(700);
        alphaAnimation.setFillAfter(true);

        WebClientCallbacks callbacks = new WebClientCallbacks() {
            @Override
            public void onPageStarted(BrowserView view, String url, Bitmap icon) {
                // Events arriving while the activity is finishing are dropped before they reach
                // the listener.
                if(host.activity.isFinishing()){
                    return;
                }

                if(null != listener){
                    listener.onPageStarted(webView,url);
                }

                // Progress UI appears only for URLs starting with "http". The bar restarts at 8,
                // so a fresh load shows a visible sliver.
                if(!(TextUtils.isEmpty(url) || !url.startsWith("http"))){
                    if(null != progressBar){
                        progressBar.setProgress(8);
                        progressBar.clearAnimation();
                        progressBar.setVisibility(View.VISIBLE);
                    }else if(!host.activity.isFinishing() && null != loadingWindow && !loadingWindow.isShowing() && AppUtils.isWebUrl(url)
                            && WebPageView.this.webView.getViewEx().getWidth() > 0){

                        // The popup is shown only once the web view has a non-zero width, meaning
                        // it has been laid out. This keeps showAtLocation from being called
                        // against an unmeasured anchor.
                        loadingWindow.showAtLocation(WebPageView.this.webView.getViewEx(), Gravity.CENTER,0,0);
                    }
                }
            }

            @Override
            public void onPageFinished(BrowserView view, String url) {
                if(null != listener){
                    listener.onPageFinished(webView,url);
                }

                PageMonitor.update(webView);

                // The bar fades out here even if onProgressChanged never reported 100.
                if(null != progressBar){
                    progressBar.startAnimation(alphaAnimation);
                } else if(null != loadingWindow && loadingWindow.isShowing()){
                    loadingWindow.dismiss();
                }
                webView.finishNavigation();
            }

            @Override
            public void onProgressChanged(BrowserView view, int newProgress) {
                PageMonitor.update(webView);
                String url = view.getUrl();
                if(TextUtils.isEmpty(url) || !url.startsWith("http")) {
                    return;
                }
                // The bar never drops below 8, so progress 3 still draws as 8. At 100 it starts
                // fading. The popup instead closes as soon as progress passes 80.
                if(null != progressBar){
                    progressBar.setProgress(Math.max(newProgress,8));
                    if(newProgress == 100){
                        progressBar.startAnimation(alphaAnimation);
                    }
                } else if(null != loadingWindow && loadingWindow.isShowing() && newProgress > 80){
                    loadingWindow.dismiss();
                }
            }

            @Override
            public void onReceivedTitle(BrowserView view, String title) {
                if(null != listener){
                    listener.onPageReceivedTitle(view,title);
                }
                PageMonitor.update(webView);
            }

            private void deliverFiles(ValueCallback<Uri[]> callback, Uri[] uris){
                if(null != callback){
                    callback.onReceiveValue(uris);
                }
            }
            @Override
            public void onShowFileChooser(ValueCallback<Uri[]> uploadMsg, Intent intent, String[] mimeTypes) {
                // Hosts that are not ActivityBase cannot show the chooser sheet. The callback
                // receives null at once so the page's file input is released.
                if(!(host.activity instanceof ActivityBase)){
                    if(null != uploadMsg){uploadMsg.onReceiveValue(null);}
                    return;
                }
                int allowFlags = 0;
                // The bits from 0x0002 to 0x0008 are only set when App.inX(18, true) holds.
                // Otherwise only 0x0001 can reach FileChooserSheet.
                if(App.inX(18,true)){
                    // When the intent is null the type starts as "" and the joined mime types are
                    // appended to it after a ";"; with an intent it starts from the intent's own type.
                    String typeValue = null != intent ? intent.getType() : "";
                    if(null != mimeTypes && mimeTypes.length > 0) {
                        typeValue += ";" + String.join(";", mimeTypes);
                        if (null != intent) {
                            intent.setType(String.join(",", mimeTypes));
                        }
                    }
                    List<FilePicker.FileType> types = FilePicker.getFileTypes(typeValue);
                    if(!page.hasFlag(18)){
                        allowFlags|=0x0002;
                    }
                    //允许上传视频
                    if(!page.isEnabled(1) && types.contains(FilePicker.FileType.Video)){
                        allowFlags|=0x0008;
                    }
                    //允许上传音频
                    if(!page.isEnabled(2) && types.contains(FilePicker.FileType.Audio)){
                        allowFlags|=0x0004;
                    }
                }

                // Bit 0x0001 is added when the intent does not already carry k_is_capture_enabled,
                // or when there is no intent at all.
                if(null == intent || !intent.getBooleanExtra("k_is_capture_enabled",false)){
                    if(!page.hasFlag(19)){ //flag 19 不允许拍摄照片和录制视频
                        allowFlags |= 0x0001;
                    }
                }
                // deliverFiles checks the callback for null, so a chooser opened without an upload
                // callback just discards its result.
                FileChooserSheet.show((ActivityBase)host.activity, allowFlags, intent, uris -> deliverFiles(uploadMsg,uris));
            }

            @Override
            public boolean shouldOverrideUrlLoading(BrowserView view, NavConfig config) {
                // When interceptNavigation is true, every navigation falls through to return false
                // and the web view handles it unchanged.
                if(!(null != host.interceptNavigation && host.interceptNavigation)){
                    // A navigation to the exact URL already shown skips the routing below. An
                    // empty URL still enters it.
                    if(TextUtils.isEmpty(config.url) || !config.url.equals(view.getUrl())){
                        String target = HybridConfig.targetOf(config.url);
                        // The external-browser check comes before the redirect and gesture check,
                        // so even redirects and script-started loads to browser URLs leave the web
                        // view.
                        if("browser".equals(target) || page.page.isBrowserUrl(config.url)){
                            AppUtils.openUrl(host.activity,config.url,view.getUrl(),true);
                            return true;
                        }
                        // Shows a toast only. The navigation still continues through the checks
                        // below.
                        if(!(App.getInstance().isNetworkAvailable() || page.isEnabled(18))){
                            AppUtils.showToast(host.activity,R.string.e_no_net);
                        }
                        //let the default webview handle it
                        if(config.isRedirect || !config.isUserGesture || config.isSubframe){
                            // Redirects, loads without a user gesture, and subframe loads are
                            // never opened in a new window or blocked by flag 2.
                            return false;
                        }
                        // The order decides conflicts: a URL that matches both the new-window and
                        // self rules opens a new window.
                        if("blank".equals(target) || page.page.isNewWindowUrl(config.url)){
                            AppUtils.openUrl(host.activity,config.url,view.getUrl(),false);
                            return true;
                        }
                        if("self".equals(target) || page.page.isSelfUrl(config.url)){
                            return false;
                        }

                        //flag 2 不允许跳转页面
                        if (page.hasFlag(2)) {
                            AppUtils.openUrl(host.activity,config.url,view.getUrl(),false);
                            return true;
                        }
                    }
                }
                //let webview handle
                return false;
            }

        };
        // Fullscreen video flow: onShowCustomView waits 100 ms, asks the page for the video size,
        // picks an orientation, then shows a FullScreenFragment. Dismissing that fragment calls
        // onHideCustomView.
        webView.setWebChromeClient(new BrowserChromeClient(webView,callbacks){

            // Held between enterFullScreen and onHideCustomView, then cleared, so
            // onCustomViewHidden is called at most once per callback.
            WebChromeClient.CustomViewCallback customViewCallback = null;

            final int portraitOrientation = 1;
            final int landscapeOrientation = 2;

            private void showVideoWithSize(View customContainer, WebChromeClient.CustomViewCallback callback) {
                requestVideoSize(videoSize -> {
                    onVideoSizeKnown(customContainer, callback, videoSize);
                });
            }

            // The script returns a JSON string: w and h of the fullscreen element when it is a
            // VIDEO, otherwise {}.
            private void requestVideoSize(Callback<Size> callback){
                String js = "javascript:(function() {\n" +
                        "    var res = {};\n" +
                        "    try {\n" +
                        "        var e = document.fullscreenElement;\n" +
                        "        if (e && e.tagName && 'VIDEO' == e.tagName.toUpperCase()) {\n" +
                        "            res = {\n" +
                        "                w: e.videoWidth,\n" +
                        "                h: e.videoHeight\n" +
                        "            };\n" +
                        "        }\n" +
                        "    } catch {}\n" +
                        "    return JSON.stringify(res);\n" +
                        "})()";

                webView.evaluateJavascript(js, result -> {
                    parseVideoSize(callback, result);
                });
            }

            // An empty or unparsable result, or missing keys, leaves the size at 0x0 instead of
            // failing. The callback is called exactly once either way.
            private static void parseVideoSize(Callback<Size> callback, String result){
                int w = 0;
                int h = 0;
                if(!TextUtils.isEmpty(result)){
                    try {
                        JSONObject json = new JSONObject(result);
                        w = json.optInt("w");
                        h = json.optInt("h");
                    }catch (Exception ex){
                    }
                }
                callback.onResult(new Size(w,h));
            }

            private void onVideoSizeKnown(View customContainer, WebChromeClient.CustomViewCallback callback, Size videoSize){
                int w = videoSize.getWidth();
                int h = videoSize.getHeight();
                // Portrait only when the height exceeds the width. A square size, including the
                // 0x0 fallback, goes landscape; for example 720x1280 is portrait.
                int orientation = h > w ? portraitOrientation : landscapeOrientation;
                enterFullScreen(customContainer, orientation == portraitOrientation, callback);
            }

            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback){
                if(null == view){
                    return;
                }

                //推迟显示全屏窗口
                Handler handler = new Handler(Looper.getMainLooper());
                // Posted to the main looper, so the size lookup and the fragment start on the UI
                // thread after the delay.
                handler.postDelayed(()-> showVideoWithSize(view,callback),100);

            }

            // Hosts without a FragmentActivity get no fullscreen, and the callback is not stored
            // in that case.
            private void enterFullScreen(View videoView, boolean portraitMode, WebChromeClient.CustomViewCallback callback){
                if(!(host.activity instanceof FragmentActivity)){
                    return;
                }

                // Stored in the outer field so onBackPressed can find and close the same fragment.
                fullScreenFragment = new FullScreenFragment();
                fullScreenFragment.portrait = portraitMode;
                fullScreenFragment.show(((FragmentActivity)host.activity).getSupportFragmentManager(), videoView, this::onFullScreenDismissed);
                this.customViewCallback = callback;
            }

            private void onFullScreenDismissed(DialogFragment source){
                onHideCustomView();
            }

            /**
             * 在全屏状态隐藏时被调用。
             */
            @Override
            public void onHideCustomView(){
                // Reached either from the web view or from the fragment's dismiss listener.
                // Nulling each field first keeps a second pass from repeating the dismiss or the
                // callback.
                if(null != fullScreenFragment){
                    fullScreenFragment.dismiss();
                    fullScreenFragment = null;
                }
                if(null != customViewCallback){
                    customViewCallback.onCustomViewHidden();
                    customViewCallback = null;
                }
                super.onHideCustomView();
            }
        });
        // Forwards each history update, reloads included, to onUrlChanged.
        CallbackWebViewClient client = new CallbackWebViewClient(webView,callbacks){
            @Override
            public void doUpdateVisitedHistory(BrowserView view, String url, boolean isReload) {
                onUrlChanged(url);
            }
        };
        webView.setWebViewClient(client);
        webView.setDownloadListener(new DownloadStarter(host.activity));

        // Like the other tri-state options, null means enabled.
        if(null == host.enableBridge || host.enableBridge){
            WebSettingsApplier.apply(webView,page);
        }
    }

    public void showPopup(ProgressInfo info){
        if(null == info){
            return;
        }
        if(info.visible){
            // A popup that is still showing is kept as it is, so a second visible request with a
            // different style does not replace it.
            if(null == popupWindow || !popupWindow.isShowing()) {
                popupWindow = PopupFactory.createPopup(host.activity,info.style,info.foregroundColor,info.backgroundColor);
                popupWindow.showAtLocation(webView.getViewEx(), Gravity.CENTER,0,0);
            }
        } else {
            if(null != popupWindow){
                if(popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
                // Cleared on hide, so the next visible request always builds a popup with the
                // style and colours it was given.
                popupWindow = null;
            }
        }
    }

    public void setListener(PageListener listener) {
        this.listener = listener;
    }

    /**
     * Has no effect when pull refresh was turned off at construction.
     */
    public void setRefreshEnabled(boolean enabled){
        if(null != swipeRefresh){
            swipeRefresh.setEnabled(enabled);
        }
    }
}

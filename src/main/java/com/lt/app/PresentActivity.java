/*
 * Shows a web page described by a PresentModel that arrives as JSON in the K_MODEL intent extra.
 * The model is parsed, replaced by a default when parsing yields null, and prepared. It then
 * drives the theme, the layout choice, the title bar and the web page view. Title-bar actions
 * reload the page or close the screen, and page titles and progress updates flow back into the
 * title bar and a popup. Closing plays a slide-down exit animation.
 */
package com.lt.app;

import android.os.Bundle;
import android.text.TextUtils;

import app.browser.BrowserView;
import app.hybrid.ProgressListener;
import model.PresentModel;
import app.state.ProgressInfo;
import model.StatusBarModel;
import app.ui.TitleBarController;
import app.ui.ToolbarActionListener;
import app.ui.WebPageView;

import com.haoyishenghuo.app.R;
import com.lt.plugin.ActivityBase;
import com.lt.plugin.PluginUtils;

/**
 * Present界面
 */

public class PresentActivity extends ActivityBase implements ToolbarActionListener, ProgressListener,
        WebPageView.PageListener {

    public static final String K_MODEL = "present_model";
    public static final String K_RESULT = "present_result";
    public static final int REQUEST_CODE = 234;

    private PresentModel model;
    private TitleBarController navigationBar;
    private WebPageView contentView;

    private void initViews() {
        //顶部导航条
        StatusBarModel statusModel = model.statusBar;
        // The theme is set before setContentView so the inflated layout uses it; a hidden status
        // bar takes priority over the translucent setting.
        if (statusModel.hidden) {
            setTheme(R.style.PresentTheme_FullScreen);
        } else {
            if (statusModel.translucent) {
                setTheme(R.style.PresentTheme_TranslucentStatusBar);
            } else {
                setTheme(R.style.PresentTheme);
            }
        }
        // The layout without a bar is used when the status bar is translucent or the navigation
        // bar is hidden.
        if (model.statusBar.translucent || model.navigationBar.hidden) {
            setContentView(R.layout.activity_present_nobar);
        } else {
            setContentView(R.layout.activity_present);
        }
        navigationBar = new TitleBarController(this);
        navigationBar.setListener(this);
        navigationBar.applyTheme(model);
        //主界面
        contentView = new WebPageView(this, findViewById(com.mob.adsdk.R.id.content));
        contentView.setListener(this);
        // The view is bound before loadPage so the page loads into a configured view.
        contentView.bind(App.getLT(), false, null);
        contentView.loadPage(model);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so this exit animation replaces the default transition.
        overridePendingTransition(R.anim.nothing, R.anim.slide_down);
    }

    @Override
    public boolean inX(int px, boolean landscapeScreen) {
        return App.inX(px, landscapeScreen);
    }

    @Override
    public void onAction(int id) {
        // Action 1 reloads the model's url, action 3 closes the screen, and any other id is
        // ignored.
        switch (id) {
            case 1:
                contentView.getWebView()
                        .loadUrl(model.url, null);
                break;
            case 3:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String jsonString = getIntent().getStringExtra(K_MODEL);
        model = PluginUtils.fromJson(jsonString, PresentModel.class);
        // A missing extra or unparseable JSON leaves the model null, so a default model is used
        // instead.
        if (model == null) {
            model = new PresentModel();
        }
        // Prepared before initViews, which reads model.statusBar and model.navigationBar.
        model.prepare();
        initViews();
    }

    @Override
    public void onPageFinished(BrowserView view, String url) {

    }

    @Override
    public void onPageReceivedTitle(BrowserView view, String title) {
        // A title set in the model takes precedence, and the page title only fills an empty one.
        if (TextUtils.isEmpty(model.navigationBar.title)) {
            navigationBar.setTitle(title);
        }
    }

    @Override
    public void onPageStarted(BrowserView view, String url) {

    }

    @Override
    public void progress(ProgressInfo info) {
        // Guards against progress arriving before initViews has created the view.
        if (contentView != null)
            contentView.showPopup(info);
    }
}

/*
 * Sets up the main screen. onCreate builds the layout, wrapping it in a DrawerLayout when the
 * settings' m52 is set. It binds a WebPageView to the app settings and registers this screen for
 * app foreground and background events. Page loading waits for consent. When an agreement exists
 * and has not been accepted, the dialog's callback starts the plugins and then calls startMain.
 * Otherwise startMain runs at once and loads the launch link or the start page. Lifecycle events
 * are passed on to pageContainer. The page's foreground and background callbacks are kept and
 * answered each time the app changes state.
 */
package com.lt.app;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.browser.BrowserView;
import app.hybrid.ActionHelper;
import app.hybrid.AdjustResizeHelper;
import app.hybrid.UiEventListener;
import app.hybrid.UpdateChecker;
import app.ui.DrawerController;
import app.ui.PageContainer;
import app.ui.WebPageView;

import bridge.JsCallback;

import com.lt.app.databinding.MainContentBinding;
import com.lt.app.databinding.NavTitleBinding;
import com.lt.plugin.ActivityBase;
import com.lt.plugin.PluginHelper;

import core.AgreementProvider;
import model.PresentModel;

/**
 * The main screen, which the app starts with: the nav bar, the progress bar and the page at the
 * configured start URL.
 */
public class BaseActivity extends ActivityBase implements UiEventListener, WebPageView.PageListener,
        ActivityLifecycleTracker.AppStateListener {

    /**
     * The fields are filled in onCreate; they are null before it runs.
     */
    public MainContentBinding binding;
    public NavTitleBinding title;
    public WebPageView pageView;
    public DrawerController drawer;
    public final PageContainer pageContainer = new PageContainer();
    /**
     * These callbacks are kept alive so the page hears every later state change, not just the
     * first one.
     */
    private JsCallback foregroundCallback;
    private JsCallback backgroundCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainContentBinding.inflate(getLayoutInflater());
        View root = binding.getRoot();
        if (App.getLT().m52 != null) {
            DrawerLayout drawerLayout = new DrawerLayout(this);
            drawerLayout.addView(root);
            root = drawerLayout;
        }
        setContentView(root);
        // The title view is inflated straight into the navigation bar and attached to it.
        title = NavTitleBinding.inflate(getLayoutInflater(), binding.navigationBar, true);

        WebPageView.WebPageOptions options = new WebPageView.WebPageOptions(this, binding.content);
        options.progressBar = binding.progressBar;
        pageView = new WebPageView(options);
        pageView.setListener(this);
        pageView.bind(App.getLT(), true, null);
        AdjustResizeHelper.attach(this);
        // This screen becomes the single app-state listener. onDestroy clears it only if it is
        // still this screen.
        App.getInstance().tracker.setListener(this);
        // When create returns null, the drawer button stays hidden and back skips the drawer step.
        drawer = DrawerController.create(root, pageView.getWebView());
        if (drawer != null) {
            binding.navDrawer.setVisibility(View.VISIBLE);
            binding.navDrawer.setOnClickListener(v -> drawer.openDrawer());
        }

        binding.navBack.setOnClickListener(v -> onBackPressed());
        binding.navHome.setOnClickListener(v -> loadStartPage());
        AgreementProvider agreement = PluginHelper.getAgreement();
        if (agreement != null && !PluginHelper.isAgreed(this)) {
            // a start before consent asks for it first: agree goes on, refuse ends the app
            agreement.showAgreementDialog(this, agreed -> {
                // The plugins are started here because App.onCreate skipped them while consent was
                // still missing.
                PluginHelper.initApplication(getApplication());
                agreement.onAgreeResult(true);
                // Passing true counts as a fresh start, so the splash is shown after consent.
                startMain(true);
            });
        } else {
            // savedInstanceState is null only on a first launch, not on recreation, so the splash
            // is not shown again after, for example, a rotation.
            startMain(savedInstanceState == null);
        }
    }

    /**
     * The start once consent is given: the link the screen is started with (else the start page)
     * loads, the update check runs and, on a fresh start, the splash shows.
     */
    public final void startMain(boolean fresh) {
        // The share button is wired only here, so it does nothing until startMain has run.
        binding.navShare.setOnClickListener(v -> share());
        // A link the screen was opened with takes precedence over the configured start URL.
        if (getIntent().getData() != null) {
            loadUrl(getIntent().getDataString());
        } else {
            loadStartPage();
        }
        UpdateChecker.checkUpdate(this);
        if (fresh && PluginHelper.getModule() != null) {
            PluginHelper.getModule().showSplash(this);
        }
    }

    public final void loadStartPage() {
        loadUrl(App.getLT().url);
    }

    public final void loadUrl(String url) {
        PresentModel model = new PresentModel();
        model.url = url;
        model.prepare();
        pageView.loadPage(model);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent current, so later reads see the newest link instead of the one the
        // screen was first started with.
        setIntent(intent);
        if (intent.getData() != null) {
            loadUrl(intent.getDataString());
        }
    }

    /**
     * Shares a screenshot of the page.
     */
    public final void share() {
        ActionHelper.runAction(9, pageView.getWebView(), null, null, false);
    }

    @Override
    public boolean inX(int px, boolean landscapeScreen) {
        return App.inX(px, landscapeScreen);
    }

    @Override
    public android.view.ViewGroup getWebViewContainer() {
        return binding.content;
    }

    @Override
    public void onBackPressed() {
        // Back is handled in order: close the drawer, then the page view's own handling, then page
        // history, and only then the default, which finishes the screen.
        if (drawer != null && drawer.closeDrawer()) {
            return;
        }
        if (pageView.onBackPressed()) {
            return;
        }
        if (pageView.getWebView().canGoBack()) {
            pageView.getWebView().goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // The listener is cleared only if it is still this screen, so a newer screen that took
        // over keeps receiving events.
        if (App.getInstance().tracker.listener == this) {
            App.getInstance().tracker.setListener(null);
        }
        // The pages are removed while pageView's web view is still alive, before destroy.
        pageContainer.removeAllPages(pageView.getWebView());
        pageView.destroy();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // super runs first, so the plugins' lifecycle listeners in ActivityBase are notified
        // before the page container.
        pageContainer.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        pageContainer.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        pageContainer.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        pageContainer.onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        pageContainer.onConfigurationChanged(newConfig);
    }

    /**
     * The page moved on: back shows while there is a page to go back to.
     */
    public void onPageChanged(BrowserView view) {
        binding.navBack.setVisibility(view.canGoBack() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageStarted(BrowserView view, String url) {
    }

    @Override
    public void onPageFinished(BrowserView view, String url) {
    }

    @Override
    public void onPageReceivedTitle(BrowserView view, String text) {
        title.navTitle.setText(text);
    }

    @Override
    public void onAppEnterForeground(JsCallback callback) {
        foregroundCallback = callback;
        // The first answer only acknowledges registration. keepAlive true leaves the page's
        // callback open for the events that follow.
        PluginHelper.sendResult(0, "", callback, true);
    }

    @Override
    public void onAppEnterBackground(JsCallback callback) {
        backgroundCallback = callback;
        PluginHelper.sendResult(0, "", callback, true);
    }

    @Override
    public void onAppEnterForeground() {
        if (foregroundCallback != null) {
            // The result is the number of seconds the app spent in the background, as text.
            PluginHelper.sendResult(0, String.valueOf(App.getInstance().tracker.getSecondsInBackground()), foregroundCallback, true);
        }
    }

    @Override
    public void onAppEnterBackground() {
        if (backgroundCallback != null) {
            PluginHelper.sendResult(0, "", backgroundCallback, true);
        }
    }

    @Override
    public void uiShare(boolean show) {
        binding.navShare.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void uiNavigation(boolean show) {
        binding.navigationBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void uiActions(boolean show) {
        binding.navMore.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void uiRefresh(boolean show) {
        // The page view's refresh is turned on or off; it has no button of its own.
        pageView.setRefreshEnabled(show);
    }
}

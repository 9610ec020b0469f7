/*
 * Starts the main screen under Robolectric and checks what the app sets up at start: the start
 * page in the web view, the title and nav bar, the rules for links and the network, the back key,
 * foreground and background events sent to the page, and the resizing of full-screen content for
 * the keyboard. The static helpers start, firstStart, await and click are shared with other test
 * classes. They give a started main screen, wait on main-thread work, and build a fake tapped-link
 * request.
 */
package com.lt.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageButton;

import app.browser.BrowserView;

import com.haoyishenghuo.app.R;
import com.lt.plugin.PluginHelper;

import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * The app's start: Android creates App from the manifest and opens the main screen.
 * `mvn -q test -Dtest=AppStartTest` is also the command that starts the app and prints its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Starts the app and, at a first start, agrees in the consent dialog.
     */
    public static BaseActivity start() {
        // If consent is not yet recorded, the latest dialog is the consent dialog. Its agree
        // button is clicked and the looper idled so the agreement takes effect before the screen
        // is returned.
        BaseActivity activity = firstStart();
        if (!PluginHelper.isAgreed(activity)) {
            ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
            ShadowLooper.idleMainLooper();
        }
        return activity;
    }

    /**
     * Starts the app as it is, up to the consent dialog at a first start.
     */
    public static BaseActivity firstStart() {
        // setup runs the activity through create, start and resume. Idling afterwards runs the
        // tasks posted during startup before the caller looks at the screen.
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /**
     * Runs the main thread's due tasks (its clock stands still) until done, for some seconds at
     * most; fails with message when it does not come.
     */
    public static void await(String message, BooleanSupplier done) throws InterruptedException {
        // 300 rounds with a 10 ms sleep give about three seconds of wall time for work on other
        // threads to post back to the main thread.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // The condition is checked again after the loop, so a timeout fails with the given
        // message.
        assertTrue(message, done.getAsBoolean());
    }

    /**
     * Builds a main-frame GET request with a user gesture and no redirect, as a tapped link looks
     * to shouldOverrideUrlLoading. Its headers are null.
     */
    static WebResourceRequest click(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    @Test
    public void startShowsMainScreenWithStartPage() {
        BaseActivity activity = start();
        BrowserView web = activity.pageView.getWebView();
        ShadowWebView shadow = shadowOf((WebView) web);
        // The title is reported through the chrome client, as a loaded page would report it.
        shadow.getWebChromeClient().onReceivedTitle(web, "Home");

        StringBuilder controls = new StringBuilder();
        // Collects the content descriptions of the visible controls in both nav groups for the
        // printout.
        ViewGroup[] groups = {activity.binding.navLeft, activity.binding.navRight};
        for (ViewGroup g : groups) {
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = g.getChildAt(i);
                if (v.getVisibility() == View.VISIBLE) controls.append(v.getContentDescription()).append(' ');
            }
        }
        System.out.println("Main screen: url=" + shadow.getLastLoadedUrl() + " title=" + activity.title.navTitle.getText()
                + " nav bar controls=[" + controls.toString().trim() + "]");

        // The loaded URL must be the one App.getLT() holds, which here is the bundled index.html.
        assertEquals(App.getLT().url, shadow.getLastLoadedUrl());
        assertEquals("file:///android_asset/index.html", shadow.getLastLoadedUrl());
        assertEquals("Home", activity.title.navTitle.getText().toString());
        assertSame(web.getParent(), activity.binding.content);
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void pageRulesForUserAgentLinksAndNetwork() {
        BaseActivity activity = start();
        BrowserView web = activity.pageView.getWebView();
        // The user agent must end with a space followed by the app's extension string.
        assertTrue(web.getSettings().getUserAgentString().endsWith(" " + App.getInstance().getExtUserAgent(true)));

        android.webkit.WebViewClient client = shadowOf((WebView) web).getWebViewClient();
        // a plain link stays in the page
        assertFalse(client.shouldOverrideUrlLoading(web, click("https://example.org/next")));
        // While online, a plain link shows no toast.
        assertNull(ShadowToast.getLatestToast());
        // tel: is a browser rule of the settings: it opens outside
        assertTrue(client.shouldOverrideUrlLoading(web, click("tel:10086")));
        // The tel link leaves as an ACTION_VIEW intent that carries the URL unchanged.
        Intent outside = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("tel:10086", outside.getDataString());
        // a target=browser link opens outside too
        assertTrue(client.shouldOverrideUrlLoading(web, click("https://example.org/?target=browser")));

        // offline: the link still loads, with the no-network message
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        // A null active network makes the device look offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(client.shouldOverrideUrlLoading(web, click("https://example.org/offline")));
        // Offline, the link is not overridden, but the e_no_net toast is shown.
        assertEquals(activity.getString(R.string.e_no_net), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backKeyGoesBackInThePageFirst() {
        BaseActivity activity = start();
        ShadowWebView shadow = shadowOf((WebView) activity.pageView.getWebView());
        // Two history entries plus progress 100 give the page a back step, and the nav bar's back
        // button becomes visible.
        shadow.pushEntryToHistory("file:///android_asset/index.html");
        shadow.pushEntryToHistory("https://example.org/next");
        shadow.getWebChromeClient().onProgressChanged(activity.pageView.getWebView(), 100);
        ImageButton back = activity.binding.navBack;
        assertEquals(View.VISIBLE, back.getVisibility());

        // The first back press goes back in the web view and keeps the screen. Once the page can't
        // go back, back finishes the activity.
        activity.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadow.setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageHearsForegroundAndBackground() {
        BaseActivity activity = start();
        BrowserView web = activity.pageView.getWebView();
        bridge.JsBridge bridge = new bridge.JsBridge(web);
        // These calls register the callback ids "bg" and "fg". The answers come only later, when
        // the app's tracker reports a change.
        bridge.call("app", "onAppEnterBackground", "{}", "bg");
        bridge.call("app", "onAppEnterForeground", "{}", "fg");
        ShadowLooper.idleMainLooper();

        App app = App.getInstance();
        // TRIM_MEMORY_UI_HIDDEN stands for the app going to the background, which must answer the
        // "bg" callback.
        app.tracker.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf((WebView) web).getLastEvaluatedJavascript().contains("ltCallback(\"bg\""));
        app.tracker.onActivityResumed(activity);
        ShadowLooper.idleMainLooper();
        String js = shadowOf((WebView) web).getLastEvaluatedJavascript();
        // The foreground answer is expected with code 0, msg "0" and true as the third argument.
        assertTrue(js, js.contains("ltCallback(\"fg\",{\"code\":0,\"msg\":\"0\"},true)"));
    }

    @Test
    public void keyboardShrinksTheFullScreenContent() {
        BaseActivity activity = start();
        // The resizing is checked with the window in full-screen mode.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        int full = content.getHeight();
        // Robolectric's visible display frame is the display: the keyboard takes half of it
        ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
        // For example, a full height of 800 becomes a display of 400, and the content must shrink
        // to 400.
        display.setHeight(full / 2);
        content.requestLayout();
        ShadowLooper.idleMainLooper();
        assertEquals(full / 2, content.getHeight());

        // Restoring the display height must give the content its full height again.
        display.setHeight(full);
        content.requestLayout();
        ShadowLooper.idleMainLooper();
        assertEquals(full, content.getHeight());
    }
}

/*
 * Checks the present screen two ways: opened from the main screen by a target=blank link, and
 * built directly from a model JSON passed under K_MODEL. The model's url, navigationBar and
 * statusBar fields choose the page, the title, the bar layout and the window flags. The page's web
 * view is the first child of the content view, and the tests drive it through its shadow clients
 * and a JsBridge.
 */
package com.lt.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.browser.BrowserView;

import bridge.JsBridge;

import com.haoyishenghuo.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/**
 * The present screen: a page the main screen opens in a new window.
 */
@RunWith(RobolectricTestRunner.class)
public class PresentActivityTest {

    /**
     * Builds and sets up a present screen whose model is the given JSON string.
     */
    static PresentActivity open(String modelJson) {
        Intent intent = new Intent(App.getInstance(), PresentActivity.class).putExtra(PresentActivity.K_MODEL, modelJson);
        return Robolectric.buildActivity(PresentActivity.class, intent).setup().get();
    }

    @Test
    public void newWindowLinkOpensPresentScreen() {
        BaseActivity main = AppStartTest.start();
        WebView web = main.pageView.getWebView();
        String url = "https://example.org/p?target=blank";
        // A target=blank link is overridden and starts the present screen for a result with
        // REQUEST_CODE.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, AppStartTest.click(url)));
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PresentActivity.REQUEST_CODE, started.requestCode);
        assertEquals(PresentActivity.class.getName(), started.intent.getComponent().getClassName());

        // Robolectric only records the started intent, so the screen is built from that intent by
        // hand.
        PresentActivity present = Robolectric.buildActivity(PresentActivity.class, started.intent).setup().get();
        WebView page = (WebView) ((ViewGroup) present.findViewById(R.id.content)).getChildAt(0);
        ShadowWebView shadow = shadowOf(page);
        assertEquals(url, shadow.getLastLoadedUrl());
        // the title follows the page
        shadow.getWebChromeClient().onReceivedTitle(page, "Page title");
        assertEquals("Page title", ((TextView) present.findViewById(R.id.mp_title)).getText().toString());
        // home reloads the model URL
        page.loadUrl("https://example.org/elsewhere");
        present.findViewById(R.id.mp_home).performClick();
        assertEquals(url, shadow.getLastLoadedUrl());
        // close slides down
        present.findViewById(R.id.mp_close).performClick();
        assertTrue(present.isFinishing());
        // Closing must leave slide_down pending as the exit animation.
        assertEquals(R.anim.slide_down, shadowOf(present).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void modelPicksTitleThemeAndLayout() {
        // A title in the model wins over the page's title, and lightFontColor still leaves the bar
        // visible.
        PresentActivity titled = open("{url:'https://example.org/',navigationBar:{title:'Own',lightFontColor:true}}");
        WebView page = (WebView) ((ViewGroup) titled.findViewById(R.id.content)).getChildAt(0);
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "Page title");
        assertEquals("Own", ((TextView) titled.findViewById(R.id.mp_title)).getText().toString());
        assertEquals(View.VISIBLE, titled.findViewById(R.id.present_navigation_bar).getVisibility());

        PresentActivity fullScreen = open("{url:'https://example.org/',statusBar:{hidden:true}}");
        // A hidden status bar sets FLAG_FULLSCREEN on the window.
        assertNotEquals(0, fullScreen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);

        PresentActivity noBar = open("{url:'https://example.org/',navigationBar:{hidden:true}}");
        // A hidden navigation bar removes the bar view, but the close button must stay visible.
        assertNull(noBar.findViewById(R.id.present_navigation_bar));
        assertEquals(View.VISIBLE, noBar.findViewById(R.id.mp_close).getVisibility());

        // A translucent status bar also drops the bar view and sets FLAG_TRANSLUCENT_STATUS. The
        // left action is pushed down by the status bar height so it sits below the status bar.
        PresentActivity translucent = open("{url:'https://example.org/',statusBar:{translucent:true}}");
        assertNull(translucent.findViewById(R.id.present_navigation_bar));
        assertNotEquals(0, translucent.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) translucent.findViewById(R.id.mp_action_left).getLayoutParams();
        assertEquals(AppUtils.getStatusBarHeight(translucent), lp.topMargin);
    }

    @Test
    public void pageProgressShowsAndHidesThePopup() {
        // The main screen is started and agreed first; progress, which the main screen refuses,
        // works on the present screen.
        AppStartTest.start();
        PresentActivity present = open("{url:'https://example.org/'}");
        JsBridge bridge = new JsBridge((BrowserView) ((ViewGroup) present.findViewById(R.id.content)).getChildAt(0));
        // foregroundColor is an ARGB int packed into a signed Java int, which is why it is
        // negative.
        bridge.call("app", "progress", "{\"visible\":true,\"foregroundColor\":-65536}", "p1");
        ShadowLooper.idleMainLooper();
        // The popup is looked up on the application's shadow, which records the latest popup
        // window.
        PopupWindow popup = shadowOf(App.getInstance()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        bridge.call("app", "progress", "{\"visible\":false}", "p2");
        ShadowLooper.idleMainLooper();
        assertFalse(popup.isShowing());
    }
}

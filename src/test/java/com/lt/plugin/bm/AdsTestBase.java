package com.lt.plugin.bm;

import static bridge.JsBridgeTest.callFromPage;
import static com.lt.app.AppStartTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import adserver.AdServer;
import config.DomainSwitcher;

import com.haoyishenghuo.app.R;
import com.lt.app.AppStartTest;
import com.lt.app.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/**
 * What the page-level ad tests share: the stand-in ad server (stubs/adserver/ad-configs.json) the
 * app is pointed at, the app's start with its ads configured, the events the page hears on the
 * kept listener callback, the splash at a later start and the views the ads show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdsTestBase.RecordingWebView.class)
public abstract class AdsTestBase {
    /**
     * Shared by every test in a class. Started once before them and stopped after.
     */
    static AdServer server;

    /**
     * Keeps every script the app runs in its pages; a page loaded with the successful-load
     * callbacks reports its progress as complete.
     */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * Static, so scripts from every WebView collect in one list. It is emptied before each
         * test.
         */
        static final List<String> scripts = new ArrayList<>();
        private int progress;

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
            // The script is recorded and then passed on, so the shadow still keeps the last
            // evaluated script.
            super.evaluateJavascript(script, callback);
        }

        @Override
        public void performSuccessfulPageLoadClientCallbacks() {
            // Set before the callbacks run, so getProgress inside them reads 100, not 0.
            progress = 100;
            super.performSuccessfulPageLoadClientCallbacks();
        }

        @Implementation
        protected int getProgress() {
            return progress;
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AdServer(0, new File("stubs/adserver/ad-configs.json"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAtServer() {
        // Every start in a test reads its ad config from this server, and the script list is
        // emptied so heard() sees only this test's events.
        DomainSwitcher.getInstance().setBaseUrl(server.url());
        RecordingWebView.scripts.clear();
    }

    static BaseActivity startWithAds() throws Exception {
        return startWithAds("house-demo");
    }

    /**
     * Starts the app, listens for the plugin's events and configures the ads of appId.
     */
    static BaseActivity startWithAds(String appId) throws Exception {
        BaseActivity activity = AppStartTest.start();
        JSONObject listening = callFromPage(activity, "bm", "setListener", "{}");
        assertEquals(0, listening.getInt("code"));
        // The listener is kept: its answer ends with ",true)", the same mark heard() uses for
        // events.
        assertTrue(RecordingWebView.scripts.get(RecordingWebView.scripts.size() - 1).endsWith(",true)"));
        assertEquals(0, callFromPage(activity, "bm", "config", "{\"app_id\":\"" + appId + "\"}").getInt("code"));
        return activity;
    }

    /**
     * The message of the first action of source the page has heard; null if none yet.
     */
    static String heard(String source, String action) {
        for (String script : RecordingWebView.scripts) {
            // A listener script reads ltCallback("<callback
            // id>",{"id":"BannerAd","data":{"action":"onAdShow",...}},true). The answer is the
            // text from the first ",{" up to the last comma.
            int start = script.indexOf(",{");
            if (start < 0 || !script.endsWith(",true)")) {
                continue;
            }
            try {
                JSONObject answer = new JSONObject(script.substring(start + 1, script.lastIndexOf(',')));
                JSONObject data = answer.optJSONObject("data");
                if (source.equals(answer.optString("id")) && data != null && action.equals(data.optString("action"))) {
                    return data.getString("message");
                }
            } catch (JSONException e) {
                // A listener script that is not JSON fails the test with the script as the
                // message.
                throw new AssertionError(script, e);
            }
        }
        // Only the first match is returned, so tests clear the scripts before hearing the same
        // source and action again.
        return null;
    }

    /**
     * Waits for the page to hear action from source; returns its message.
     */
    static String event(String source, String action) throws Exception {
        await("the page did not hear " + source + "." + action, () -> heard(source, action) != null);
        // await only polls the condition; heard is called again to return the message.
        return heard(source, action);
    }

    /**
     * Starts the app again with the configured ads; returns its splash screen once the ad shows.
     */
    static SplashActivity splashAtNextStart() throws Exception {
        Intent splash = shadowOf(AppStartTest.start()).getNextStartedActivity();
        // With ads configured, the next start opens the splash screen first.
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        return splashShown(splash);
    }

    /**
     * The splash screen splash starts, once it shows its ad.
     */
    static SplashActivity splashShown(Intent splash) throws Exception {
        SplashActivity screen = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        // 800 ms on the main looper lets the splash ask for its ad before the wait for the
        // progress bar to go.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        View progress = screen.findViewById(R.id.progressBar);
        await("the splash ad did not show", () -> progress.getVisibility() == View.GONE);
        // The ad is showing and the screen has not finished yet; it finishes after SHOW_SECONDS.
        assertFalse(screen.isFinishing());
        return screen;
    }

    /**
     * The first view under root that shows text or is described by it.
     */
    static View shown(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Both shown text and content descriptions count.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertFalse("nothing shows " + text, found.isEmpty());
        return found.get(0);
    }

    /**
     * A person clicks what shows text (the view around it that takes clicks, where the text
     * itself takes none).
     */
    static void click(View root, String text) {
        View view = shown(root, text);
        // Climbs to the nearest ancestor that has a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Clicks the plain ad shown under root: the view around its close control.
     */
    static void clickAd(View root) {
        ((View) shown(root, "close").getParent()).performClick();
    }
}

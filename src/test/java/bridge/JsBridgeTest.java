/*
 * Calls plugins through JsBridge the way the page does and reads each answer from the JavaScript
 * that the bridge evaluates back in the web view. callFromPage gives every call a fresh callback
 * id so that its answer can be picked out. The tests check the answer's code: 0 for success, 1 for
 * missing authInfo, 2 for a login that was not completed, and -1 for an unknown plugin or method.
 * The AuthTask answer that one test sets is cleared after each test.
 */
package bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.alipay.sdk.app.AuthTask;
import com.lt.app.AppStartTest;
import com.lt.app.BaseActivity;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The page's calls through window.lt, as the WebView makes them, and the answers it runs back in
 * the page.
 */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    /**
     * Counts calls for the whole run, so ids never repeat and an earlier answer can't match a
     * later call's prefix.
     */
    private static int calls;

    /**
     * Calls plugin.method from the page and waits for the answer to its callback.
     */
    public static JSONObject callFromPage(BaseActivity activity, String plugin, String method, String args) throws Exception {
        WebView web = activity.pageView.getWebView();
        String id = String.valueOf(++calls);
        new JsBridge(activity.pageView.getWebView()).call(plugin, method, args, id);
        // An answer looks like window.ltCallback&&ltCallback("fg",{"code":0,"msg":"0"},true). The
        // JSON sits between this prefix and the last comma, so the substring gives
        // {"code":0,"msg":"0"}.
        String prefix = "window.ltCallback&&ltCallback(\"" + id + "\",";
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        String answer = null;
        // Up to 200 rounds with a 10 ms sleep, about two seconds, leave time for work on other
        // threads to post its answer.
        for (int i = 0; i < 200; i++) {
            // task by task: events run after the answer would hide it
            while (!main.isIdle()) {
                main.runOneTask();
                // The shadow keeps only the last evaluated script, so it is read after every
                // single task.
                String js = shadowOf(web).getLastEvaluatedJavascript();
                if (answer == null && js != null && js.startsWith(prefix)) {
                    answer = js;
                }
            }
            if (answer != null) {
                return new JSONObject(answer.substring(prefix.length(), answer.lastIndexOf(',')));
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no answer to " + plugin + "." + method);
    }

    @After
    public void resetAuth() {
        // Clears the stubbed AuthTask answer so the next test sees the unset case, which answers
        // resultStatus=6001.
        AuthTask.setAnswer(null);
    }

    @Test
    public void alipayLoginAnswersThePage() throws Exception {
        BaseActivity activity = AppStartTest.start();
        JSONObject missing = callFromPage(activity, "alipaylogin", "alipayLogin", "{}");
        assertEquals(1, missing.getInt("code"));

        JSONObject notCompleted = callFromPage(activity, "alipaylogin", "alipayLogin", "{\"authInfo\":\"app_id=1&scope=auth_user\"}");
        assertEquals(2, notCompleted.getInt("code"));
        assertTrue(notCompleted.getString("msg").contains("resultStatus=6001"));

        // With this stubbed result map, the login answers code 0 and returns the map as data.
        AuthTask.setAnswer(Collections.singletonMap("resultStatus", "9000"));
        JSONObject ok = callFromPage(activity, "alipaylogin", "alipayLogin", "{\"authInfo\":\"app_id=1\"}");
        assertEquals(0, ok.getInt("code"));
        assertEquals("9000", ok.getJSONObject("data").getString("resultStatus"));
    }

    @Test
    public void unknownPluginOrMethodAnswersAnError() throws Exception {
        BaseActivity activity = AppStartTest.start();
        assertEquals(-1, callFromPage(activity, "nosuch", "go", "{}").getInt("code"));
        assertEquals(-1, callFromPage(activity, "alipaylogin", "doAuth", "{}").getInt("code"));
        assertEquals(-1, callFromPage(activity, "app", "nosuch", "{}").getInt("code"));
        // the main screen shows no loading popup
        assertEquals(-1, callFromPage(activity, "app", "progress", "{\"visible\":true}").getInt("code"));
    }

    @Test
    public void uiTogglesReachTheMainScreen() throws Exception {
        BaseActivity activity = AppStartTest.start();
        // uiShare with show true must make the share button visible; uiNavigation with show false
        // hides the whole navigation bar.
        assertEquals(0, callFromPage(activity, "app", "uiShare", "{\"show\":true}").getInt("code"));
        assertEquals(android.view.View.VISIBLE, activity.binding.navShare.getVisibility());
        callFromPage(activity, "app", "uiNavigation", "{\"show\":false}");
        assertEquals(android.view.View.GONE, activity.binding.navigationBar.getVisibility());
    }
}

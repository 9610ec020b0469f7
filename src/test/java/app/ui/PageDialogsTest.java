/*
 * Drives the web view's chrome and web clients as the page would, answers each dialog they open by
 * clicking a button or pressing back, and checks what reaches the JsResult receivers, the
 * DialogHelper listeners and the HttpAuthHandler. Both helpers act on the latest dialog, so each
 * one must follow the call that opened that dialog.
 */
package app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.webkit.HttpAuthHandler;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.haoyishenghuo.app.R;
import com.lt.app.AppStartTest;
import com.lt.app.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowJsResult;
import org.robolectric.shadows.ShadowLooper;

/**
 * The page's alert, confirm and HTTP authentication, as the web view hands them on.
 */
@RunWith(RobolectricTestRunner.class)
public class PageDialogsTest {

    /**
     * Clicks a button of the most recent dialog, then runs pending main-looper tasks so any work
     * the click posts has happened before the caller asserts. Returns the dialog so its state can
     * be checked afterwards.
     */
    private static AlertDialog click(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    private static AlertDialog pressBack() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Pending tasks run first, so work queued when the dialog was shown is done before the
        // keys arrive.
        ShadowLooper.idleMainLooper();
        // Both key events are sent because a dialog acts on back at the key up, after it has
        // tracked the key down.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void alertConfirmAndHttpAuthReturnTheUsersAnswer() {
        BaseActivity activity = AppStartTest.start();
        WebView web = activity.pageView.getWebView();
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        List<Boolean> answers = new ArrayList<>();

        // onJsAlert returning true means the app shows its own dialog. The receiver records
        // getResult once the result is confirmed or cancelled.
        assertTrue(chrome.onJsAlert(web, "", "Hello", new JsResult(r -> answers.add(r.getResult()))));
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Hello", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of(true), answers);

        chrome.onJsConfirm(web, "", "Sure?", new JsResult(r -> answers.add(r.getResult())));
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of(true, true), answers);
        JsResult refused = new JsResult(r -> answers.add(r.getResult()));
        chrome.onJsConfirm(web, "", "Sure?", refused);
        click(DialogInterface.BUTTON_NEGATIVE);
        // For the negative button the test reads the cancel from the result's shadow instead of
        // from the answers list.
        assertTrue(((ShadowJsResult) Shadow.extract(refused)).wasCancelled());
        // back (key down and up) cancels a cancelable confirm and answers once; a non-cancelable
        // one stays open without an answer
        List<Boolean> back = new ArrayList<>();
        new DialogHelper(activity).showConfirm("Sure?", (confirm, s) -> back.add(confirm));
        assertFalse(pressBack().isShowing());
        assertEquals(List.of(false), back);
        // The fourth argument false makes this confirm non-cancelable, so back leaves it showing
        // and the list keeps its single false.
        new DialogHelper(activity).showConfirmDialog("Sure?", null, null, false, (confirm, s) -> back.add(confirm));
        assertTrue(pressBack().isShowing());
        assertEquals(List.of(false), back);

        // Slot 0 holds the username and slot 1 the password; cancel overwrites slot 0 with a
        // marker so a cancel can be told apart from a proceed.
        String[] login = new String[2];
        HttpAuthHandler handler = new HttpAuthHandler() {
            @Override
            public void proceed(String username, String password) {
                login[0] = username;
                login[1] = password;
            }

            @Override
            public void cancel() {
                login[0] = "cancelled";
            }
        };
        shadowOf(web).getWebViewClient().onReceivedHttpAuthRequest(web, handler, "example.org", "site");
        AlertDialog auth = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's message is the http_auth string, and the fields value1 and value2 take the
        // username and the password.
        assertEquals(activity.getString(R.string.http_auth), ((TextView) auth.findViewById(android.R.id.message)).getText().toString());
        ((EditText) auth.findViewById(R.id.value1)).setText("ann");
        ((EditText) auth.findViewById(R.id.value2)).setText("secret");
        click(DialogInterface.BUTTON_POSITIVE);
        assertArrayEquals(new String[]{"ann", "secret"}, login);
        // The same handler is reused for a second request, and the negative button must call
        // cancel on it.
        shadowOf(web).getWebViewClient().onReceivedHttpAuthRequest(web, handler, "example.org", "site");
        click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("cancelled", login[0]);
    }
}

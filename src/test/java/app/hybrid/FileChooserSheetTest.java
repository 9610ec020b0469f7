/*
 * Calls the WebView's WebChromeClient.onShowFileChooser directly with hand-made FileChooserParams,
 * then follows what the activity starts for a result. The picked Uris are caught by a
 * ValueCallback lambda that writes into a one-slot array. The audio test instead goes through the
 * JS bridge's upload to the choice sheet, and checks that picking an unpurchased option is refused
 * without starting anything.
 */
package app.hybrid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import app.browser.BrowserView;

import bridge.JsBridge;

import com.haoyishenghuo.app.R;
import com.lt.app.AppStartTest;
import com.lt.app.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The page's file input: the chooser starts, and the picked file's Uri goes back to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class FileChooserSheetTest {

    @Test
    public void pageFileInputGetsThePickedFile() {
        BaseActivity activity = AppStartTest.start();
        BrowserView web = activity.pageView.getWebView();
        // One-slot holder: the lambda cannot assign a local variable, so it writes delivered[0].
        // The slot stays null until a result is delivered.
        Uri[][] delivered = new Uri[1][];
        Intent input = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        shadowOf((WebView) web).getWebChromeClient().onShowFileChooser(web, uris -> delivered[0] = uris, params(false, input));

        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The activity must start the intent that createIntent returned, not a new chooser built
        // around it.
        assertEquals(input, chooser);
        Uri picked = Uri.parse("content://media/external/images/media/1");
        // A RESULT_OK carrying the picked Uri as data is fed back to that request and must reach
        // the callback as a one-element array.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, delivered[0]);
    }

    @Test
    public void pageInputCaptureReachesTheSheet() {
        BaseActivity activity = AppStartTest.start();
        BrowserView web = activity.pageView.getWebView();
        shadowOf((WebView) web).getWebChromeClient().onShowFileChooser(web, uris -> { }, params(true, new Intent(Intent.ACTION_GET_CONTENT)));
        // isCaptureEnabled reaches the started screen as the boolean extra k_is_capture_enabled;
        // the false default applies when the extra is absent.
        assertTrue(shadowOf(activity).getNextStartedActivityForResult().intent.getBooleanExtra("k_is_capture_enabled", false));
    }

    /**
     * What the WebView hands the file chooser for an image input.
     */
    private static WebChromeClient.FileChooserParams params(boolean capture, Intent input) {
        // Only the mode, accept types, capture flag and intent carry values here; the title and
        // filename hint are null.
        return new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return capture; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return input; }
        };
    }

    /**
     * Audio is offered where the page's upload asks for it (its menuItems); the web file input
     * offers it only with purchase 18.
     */
    @Test
    public void audioIsNotPurchased() throws Exception {
        BaseActivity activity = AppStartTest.start();
        BrowserView web = activity.pageView.getWebView();
        // With menuItems 5 the upload "up" opens the choice sheet instead of starting a screen at
        // once, and audio is its first row.
        new JsBridge(web).call("app", "upload", "{\"url\":\"https://example.org/up\",\"menuItems\":5}", "up");
        ShadowLooper.idleMainLooper();
        AlertDialog sheet = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.file_choose_capture_audio), sheet.getListView().getAdapter().getItem(0));
        // Tapping row 0 is refused: a toast shows, nothing is started, and the page is answered
        // with a "no file to upload" error.
        sheet.getListView().performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals("没有选购录音插件", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        String answer = shadowOf((WebView) web).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("no file to upload"));
    }
}

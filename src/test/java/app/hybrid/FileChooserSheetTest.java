package app.hybrid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.browser.BrowserView;

import com.lt.app.AppStartTest;
import com.lt.app.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The page's file input: the chooser starts, and the picked file's Uri goes back to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class FileChooserSheetTest {

    @Test
    public void pageFileInputGetsThePickedFile() {
        BaseActivity activity = AppStartTest.start();
        BrowserView web = activity.pageView.getWebView();
        Uri[][] delivered = new Uri[1][];
        Intent input = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        shadowOf((WebView) web).getWebChromeClient().onShowFileChooser(web, uris -> delivered[0] = uris, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return input; }
        });

        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(input, chooser);
        Uri picked = Uri.parse("content://media/external/images/media/1");
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, delivered[0]);
    }
}

/*
 * Drives the WebView's DownloadListener of a started activity and uses Robolectric shadows to
 * check what reaches DownloadManager and which activities start. The APK case runs from the dialog
 * through the positive click to one enqueued request, then a faked completion broadcast, then an
 * install intent. The PDF case goes straight to a VIEW intent. The request count is checked
 * between steps, so each step's effect is seen on its own.
 */
package app.hybrid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.haoyishenghuo.app.R;
import com.lt.app.App;
import com.lt.app.AppStartTest;
import com.lt.app.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;

/**
 * The page's downloads: an APK asks, downloads and goes to the installer; other files open as URLs.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadStarterTest {

    @Test
    public void apkAsksThenDownloadsOtherFilesOpenAsUrls() {
        BaseActivity activity = AppStartTest.start();
        DownloadListener listener = shadowOf((WebView) activity.pageView.getWebView()).getDownloadListener();
        ShadowDownloadManager downloads = shadowOf(activity.getSystemService(DownloadManager.class));

        listener.onDownloadStart("https://example.org/files/app.apk", "", null, DownloadTask.APK_TYPE, 1000);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.down_apk), ((android.widget.TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // Nothing is enqueued while the question is only shown, so the count is still 0.
        assertEquals(0, downloads.getRequestCount());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Drains the main looper so any work posted by the click has run before counting.
        ShadowLooper.idleMainLooper();
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals("https://example.org/files/app.apk", shadowOf(request).getUri().toString());
        assertEquals(activity.getString(R.string.down), shadowOf(request).getTitle().toString());

        // the finished APK goes to the installer
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // Id 0 is used as the id of the single request above. Its status was set to successful
        // first, so the completion receiver treats it as finished.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        ShadowLooper.idleMainLooper();
        // The install intent is read from the application's shadow, not the activity's, so it is
        // started through the App context.
        Intent install = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(DownloadTask.APK_TYPE, install.getType());

        listener.onDownloadStart("https://example.org/files/report.pdf", "", null, "application/pdf", 1000);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.org/files/report.pdf", open.getDataString());
        // The count is still one, which shows the PDF was opened without being enqueued.
        assertEquals(1, downloads.getRequestCount());
    }
}

/*
 * Seeds the app's version info with a forced newer version before the activity starts. It then
 * advances the main looper's clock to check when the update prompt shows, what its buttons say and
 * which download it enqueues. The dialog shown at start must still be the latest one at five
 * seconds, and the prompt must be showing by six.
 */
package app.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.haoyishenghuo.app.R;
import com.lt.app.App;
import com.lt.app.AppStartTest;
import com.lt.app.BaseActivity;

import java.time.Duration;

import model.VersionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {

    @Test
    public void newerForcedVersionPromptsAfterItsDelayAndDownloads() {
        VersionInfo ver = new VersionInfo();
        ver.code = 2;
        ver.msg = "Version 2";
        ver.apk = "https://example.org/app-2.apk";
        ver.force = true;
        // This must be set before AppStartTest.start, so that the check run during startup sees
        // code 2.
        App.getLT().ver = ver;
        BaseActivity activity = AppStartTest.start();
        Dialog consent = ShadowDialog.getLatestDialog();
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // At 5 s the dialog opened at start is still the latest, so the prompt has not appeared
        // yet.
        assertSame(consent, ShadowDialog.getLatestDialog());
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));

        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("Version 2", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        // forced: exit in place of later
        assertEquals(activity.getString(R.string.act_exit), prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The positive button enqueues the APK download; its request carries ver.apk and the
        // newUpdateAvailable title.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDownloadManager downloads = shadowOf(activity.getSystemService(DownloadManager.class));
        assertEquals(ver.apk, shadowOf(downloads.getRequest(0)).getUri().toString());
        assertEquals(activity.getString(R.string.newUpdateAvailable), shadowOf(downloads.getRequest(0)).getTitle().toString());
    }
}

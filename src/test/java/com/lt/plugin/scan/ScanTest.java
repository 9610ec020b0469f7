/*
 * Checks that scanning stays locked without purchase 8. A scanCode call through the JsBridge and
 * decodeBitmap on an 8×8 bitmap each show the feature-unavailable toast. They do nothing else: no
 * permission request, no started activity and no scan view.
 */
package com.lt.plugin.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;

import bridge.JsBridge;

import com.haoyishenghuo.app.R;
import com.lt.app.AppStartTest;
import com.lt.app.BaseActivity;
import com.lt.plugin.PluginHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Scanning is behind purchase 8, which this app has not: the page's scan and a bitmap's decoding
 * show that the feature is not available.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    @Test
    public void scanAndDecodeShowFeatureUnavailable() {
        BaseActivity activity = AppStartTest.start();
        String unavailable = activity.getString(R.string.feature_unavailable, "scan");
        new JsBridge(activity.pageView.getWebView()).call("scan", "scanCode", "{\"height\":200}", "s");
        // Idling runs the work the bridge posted to the main looper, which includes showing the
        // toast.
        ShadowLooper.idleMainLooper();
        assertEquals(unavailable, ShadowToast.getTextOfLatestToast());
        // No camera permission is asked for and no scanner activity is started, and the plugin
        // holds no scan view.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertNull(((Scan) PluginHelper.getScan()).scanView);

        // Resetting the toasts makes the next check see only the toast shown by decodeBitmap.
        ShadowToast.reset();
        // Decoding answers an empty string instead of a result.
        assertEquals("", PluginHelper.getScan().decodeBitmap(activity, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        assertEquals(unavailable, ShadowToast.getTextOfLatestToast());
    }
}

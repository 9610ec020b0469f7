/*
 * Starts the app and taps the nav bar's share button, then checks that only the m_n toast appears
 * and no activity is started.
 */
package app.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.haoyishenghuo.app.R;
import com.lt.app.AppStartTest;
import com.lt.app.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Screenshot share is behind purchase 54, which this app has not.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareHelperTest {

    @Test
    public void shareButtonShowsNotPurchased() {
        BaseActivity activity = AppStartTest.start();
        activity.binding.navShare.performClick();
        assertEquals(activity.getString(R.string.m_n), ShadowToast.getTextOfLatestToast());
        // A null next started activity means no share screen was launched.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

/*
 * Checks that a PageView added to the main screen's page container is placed under the web view,
 * receives the activity's configuration and lifecycle callbacks, and is detached when the activity
 * is destroyed. Each callback appends a word to a list, so the whole sequence can be compared as
 * one string.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import com.lt.app.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import page.PageView;

/**
 * A native view over the page gets the main screen's lifecycle, and goes with the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PageContainerTest {

    @Test
    public void pageViewGetsTheScreensLifecycle() {
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        BaseActivity activity = controller.get();
        List<String> calls = new ArrayList<>();
        View view = new View(activity);
        PageView page = new PageView() {
            public int getId() { return 7; }
            public View getView() { return view; }
            public void onStart() { calls.add("start"); }
            public void onResume() { calls.add("resume"); }
            public void onPause() { calls.add("pause"); }
            public void onStop() { calls.add("stop"); }
            public void onDestroy() { calls.add("destroy"); }
            // The orientation is recorded as its int value, so landscape appears as "orientation
            // 2".
            public void onConfigurationChanged(Configuration configuration) { calls.add("orientation " + configuration.orientation); }
        };
        // The web view is passed as the parent, which is why the next check expects it as the
        // view's parent.
        activity.pageContainer.addPage(page, activity.pageView.getWebView(), new ViewGroup.LayoutParams(100, 100));
        assertSame(activity.pageView.getWebView(), view.getParent());

        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        // Pause and stop give "pause, stop", restart gives "start, resume", and the next pause and
        // stop add "pause, stop". Destroy is expected to deliver one more "pause" before
        // "destroy", though the screen is already stopped.
        controller.pause().stop().restart().resume().pause().stop().destroy();
        assertEquals("[orientation 2, pause, stop, start, resume, pause, stop, pause, destroy]", calls.toString());
        assertNull(view.getParent());
    }
}

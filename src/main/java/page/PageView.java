package page;

import android.content.res.Configuration;
import android.view.View;

/**
 * A native view shown over the page (app.ui.PageContainer), which gets the screen's lifecycle.
 */
public interface PageView {
    int getId();

    View getView();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    /**
     * Gets the screen's configuration changes as well as its lifecycle.
     */
    void onConfigurationChanged(Configuration configuration);
}

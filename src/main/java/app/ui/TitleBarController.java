/*
 * Themes a title bar from a PresentModel's navigation bar settings: the bar and status bar color,
 * the title text and its visibility, and light or dark text for both bars. It then hands the model
 * to a ToolbarController for the buttons. The constructor looks up the views and creates that
 * toolbar, which setListener and applyTheme use.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import model.PresentModel;

import com.haoyishenghuo.app.R;
import com.lt.plugin.ActivityBase;
import com.lt.plugin.PluginUtils;

public class TitleBarController implements View.OnClickListener {
    public final View navigationBar;
    public TextView titleView;
    public ToolbarController toolbar;
    public final ActivityBase activity;
    public ToolbarActionListener listener;

    public TitleBarController(ActivityBase activity) {
        this.activity = activity;
        // Null when the activity's layout lacks this bar; applyTheme checks for that.
        navigationBar = activity.findViewById(R.id.present_navigation_bar);
        findViews();
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.mp_home:
                listener.onAction(1);
                break;
        }
    }

    public void applyTheme(PresentModel model) {
        int bgColor = model.navigationBar.getBackgroundColor();
        if (navigationBar != null) {
            navigationBar.setBackgroundColor(bgColor);
        }
        // A light font means white title text and light status bar icons, because dark status bar
        // text is requested only when the font is not light.
        boolean fc = model.navigationBar.lightFontColor;
        if (titleView != null) {
            titleView.setVisibility(model.navigationBar.hiddenTitle ? View.GONE : View.VISIBLE);
            titleView.setTextColor(fc ? Color.WHITE : Color.BLACK);
        }
        setTitle(model.navigationBar.title);
        toolbar.applyTheme(model);
        PluginUtils.setStatusBarDarkText(activity, !fc);
        Window w = activity.getWindow();
        if (w != null) {
            w.setStatusBarColor(bgColor);
        }
    }

    public final void findViews() {
        titleView = activity.findViewById(R.id.mp_title);
        toolbar = new ToolbarController(activity);
    }

    public void setListener(ToolbarActionListener listener) {
        this.listener = listener;
        // The toolbar gets the same listener, so both controllers report to one receiver.
        toolbar.setListener(listener);
    }

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}

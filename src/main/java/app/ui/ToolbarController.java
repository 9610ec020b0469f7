/*
 * Finds the left and right action groups and the home, more and close buttons in an activity's
 * layout. It turns taps on those buttons into action codes for a ToolbarActionListener and
 * restyles the views from a PresentModel. Any lookup may return null, so each use is guarded and a
 * missing view is skipped.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import model.PresentModel;

import com.haoyishenghuo.app.R;
import com.lt.app.AppUtils;
import com.lt.plugin.ActivityBase;

public class ToolbarController implements View.OnClickListener {
    public View leftAction;
    public ImageView homeButton;
    public View rightAction;
    public final ActivityBase activity;
    public ImageView moreButton;
    public ImageView closeButton;
    public ToolbarActionListener listener;

    public ToolbarController(ActivityBase activity) {
        this.activity = activity;
        // Click listeners are attached here, before any listener exists; onClick drops taps that
        // come before setListener.
        findViews();
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        // action codes: 1 = home, 2 = more, 3 = close
        switch (v.getId()) {
            case R.id.mp_close:
                listener.onAction(3);
                break;
            case R.id.mp_home:
                listener.onAction(1);
                break;
            case R.id.mp_more:
                listener.onAction(2);
                break;
        }
    }

    public void applyTheme(PresentModel model) {
        boolean fc = model.navigationBar.lightFontColor;
        // A light font picks the light backgrounds and icons, otherwise the dark ones, for
        // whichever views exist.
        if (leftAction != null) {
            leftAction.setBackgroundResource(fc ? R.drawable.mp_bg_light : R.drawable.mp_bg_dark);
        }
        if (rightAction != null) {
            rightAction.setBackgroundResource(fc ? R.drawable.mp_bg_light : R.drawable.mp_bg_dark);
        }
        if (moreButton != null) {
            moreButton.setImageResource(fc ? R.drawable.ic_mp_more_light : R.drawable.ic_mp_more_dark);
        }
        if (closeButton != null) {
            closeButton.setImageResource(fc ? R.drawable.ic_mp_close_light : R.drawable.ic_mp_close_dark);
        }
        if (homeButton != null) {
            // Hiding the home button hides the whole left group; the left group's visibility is
            // changed only when the home button was found.
            if (model.navigationBar.hiddenHomeButton) {
                if (leftAction != null) {
                    leftAction.setVisibility(View.GONE);
                }
            } else {
                homeButton.setImageResource(fc ? R.drawable.ic_mp_home_light : R.drawable.ic_mp_home_dark);
                if (leftAction != null) {
                    leftAction.setVisibility(View.VISIBLE);
                }
            }
        }
        // push the buttons below the status bar
        if (model.isImmersive()) {
            // Both groups get the status bar height as their top margin, so a 72 px status bar
            // gives topMargin 72. Their layout params must be MarginLayoutParams, or the cast
            // throws.
            int margin = AppUtils.getStatusBarHeight(activity);
            if (leftAction != null) {
                ViewGroup.MarginLayoutParams lp1 = (ViewGroup.MarginLayoutParams) leftAction.getLayoutParams();
                lp1.topMargin = margin;
                leftAction.setLayoutParams(lp1);
            }
            if (rightAction != null) {
                ViewGroup.MarginLayoutParams lp2 = (ViewGroup.MarginLayoutParams) rightAction.getLayoutParams();
                lp2.topMargin = margin;
                rightAction.setLayoutParams(lp2);
            }
        }
    }

    public final void findViews() {
        leftAction = activity.findViewById(R.id.mp_action_left);
        homeButton = activity.findViewById(R.id.mp_home);
        if (homeButton != null) {
            homeButton.setOnClickListener(this);
        }
        rightAction = activity.findViewById(R.id.mp_action_right);
        moreButton = activity.findViewById(R.id.mp_more);
        closeButton = activity.findViewById(R.id.mp_close);
        if (moreButton != null) {
            moreButton.setOnClickListener(this);
        }
        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }
    }

    /**
     * Replaces any earlier listener; null makes onClick ignore taps.
     */
    public void setListener(ToolbarActionListener listener) {
        this.listener = listener;
    }
}

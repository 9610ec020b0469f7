/*
 * Inflates the loading layout, whose root is a ProgressBar, and wraps it in a wrap-content
 * PopupWindow; the caller shows and dismisses it.
 */
package app.hybrid;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.lt.app.databinding.LsBinding;

/**
 * Loading popups shown over the page.
 */
public class PopupFactory {
    public static PopupWindow createLoadingPopup(Activity activity, int style) {
        // Both colours are passed as 0, so the spinner keeps the theme's look.
        return createPopup(activity, style, 0, 0);
    }

    /**
     * A spinner in colour foregroundColor on backgroundColor; 0 keeps the theme's colour.
     */
    public static PopupWindow createPopup(Activity activity, int style, int foregroundColor, int backgroundColor) {
        ProgressBar bar = LsBinding.inflate(activity.getLayoutInflater()).getRoot();
        // Because 0 means keep the theme, a fully transparent colour (0x00000000) cannot be
        // requested for either side.
        if (foregroundColor != 0) {
            // The tint list changes only the indeterminate spinner drawable, not the bar's
            // background.
            bar.setIndeterminateTintList(ColorStateList.valueOf(foregroundColor));
        }
        if (backgroundColor != 0) {
            bar.setBackgroundColor(backgroundColor);
        }
        return new PopupWindow(bar, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}

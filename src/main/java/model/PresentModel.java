package model;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * What a present screen shows: the page URL and the look of its bars, read from the
 * present_model JSON; prepare() fills the parts the JSON left out.
 */
public class PresentModel {
    public String url;
    /**
     * The field initialisers give the defaults: true here and for enablePullRefresh.
     */
    public boolean multipleWindow = true;
    public Page page;
    public NavigationBar navigationBar;
    public StatusBarModel statusBar;

    public static class Page {
        public boolean enablePullRefresh = true;
    }

    public static class NavigationBar {
        public String title;
        public boolean hidden;
        public boolean hiddenTitle;
        public boolean hiddenHomeButton;
        public boolean lightFontColor;
        /**
         * #RRGGBB or #AARRGGBB; white when absent or unreadable.
         */
        public String backgroundColor;

        public int getBackgroundColor() {
            if (!TextUtils.isEmpty(backgroundColor)) {
                try {
                    return Color.parseColor(backgroundColor);
                } catch (IllegalArgumentException e) {
                    // falls back to white
                }
            }
            return Color.WHITE;
        }
    }

    /**
     * Call this before reading page, navigationBar or statusBar; readers such as isImmersive
     * assume they are not null.
     */
    public void prepare() {
        if (page == null) {
            page = new Page();
        }
        if (navigationBar == null) {
            navigationBar = new NavigationBar();
        }
        if (statusBar == null) {
            statusBar = new StatusBarModel();
        }
    }

    /**
     * The page is drawn under a translucent status bar.
     */
    public boolean isImmersive() {
        // Needs prepare() first, or statusBar may be null.
        return statusBar.translucent;
    }
}

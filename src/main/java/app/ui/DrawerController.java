/*
 * Builds and drives a start-edge navigation drawer for a browser view. create checks that the root
 * view is a DrawerLayout and that app state carries drawer settings; the constructor then inflates
 * the NavigationView, colors it, adds an optional header and fills the menu. Configured entries go
 * in menu group 1 and built-in actions (share, reload, clear cache, scan, exit) go in group 2;
 * selecting any of them closes the drawer before acting. URLs from menu entries and from the
 * header pass through resolveAndOpen, which loads them in the view, opens a page, runs script or
 * hands them off.
 */
package app.ui;

import app.hybrid.ActionHelper;
import app.hybrid.CacheManager;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.state.AppState;
import config.NavDrawerConfig;
import config.MenuItemConfig;

import com.google.android.material.navigation.NavigationView;
import com.haoyishenghuo.app.R;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.lt.app.App;
import com.lt.app.AppUtils;
import com.lt.app.BaseActivity;
import com.lt.app.UiHelper;
import com.lt.plugin.PluginUtils;

import app.browser.BrowserView;

import org.json.JSONObject;

public class DrawerController implements View.OnClickListener {
    /**
     * Set by create; it is null after a create call that has a DrawerLayout root but no drawer
     * settings.
     */
    public static DrawerController instance;

    public final NavDrawerConfig settings;
    public final BrowserView webView;

    /**
     * Item ids for the built-in group-2 entries; they overlap the ids 0, 1, 2… of the configured
     * group-1 entries, so the selection listener checks the group id first.
     */
    public final int menuIdShare = 0;
    public final int menuIdReload = 1;
    public final int menuIdClearCache = 2;
    public final int menuIdScan = 3;
    public final int menuIdExit = 4;
    public final DrawerLayout drawerLayout;
    public NavigationView navigationView = null;
    /**
     * Target for header taps, set by applyHeaderConfig; onClick ignores taps while it is null or
     * empty.
     */
    public String actionUrl = null;

    /**
     * The fields must be assigned before setupNavigation runs, because it reads all three.
     */
    public DrawerController(DrawerLayout drawerLayout, BrowserView webView, NavDrawerConfig settings) {
        this.drawerLayout = drawerLayout;
        this.webView = webView;
        this.settings = settings;
        setupNavigation();
    }

    public static DrawerController getInstance() {
        return instance;
    }

    /**
     * Returns null, without building a drawer, when the root is not a DrawerLayout or the app has
     * no drawer settings.
     */
    public static DrawerController create(View rootView, BrowserView webView) {
        if (!(rootView instanceof DrawerLayout)) {
            return null;
        }
        instance = null;
        AppState lt = App.getLT();
        if (lt != null && lt.m52 != null) {
            instance = new DrawerController((DrawerLayout) rootView, webView, lt.m52);
        }
        return instance;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(actionUrl)) {
            return;
        }
        // The drawer closes first, then the header target loads inside the current view (action
        // 0).
        closeDrawer();
        resolveAndOpen(actionUrl, 0);
    }

    /**
     * Returns true only if the start drawer was open and a close was started, so callers can tell
     * whether the call did anything.
     */
    public boolean closeDrawer() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return true;
        }
        return false;
    }

    // action 0 loads in this view, otherwise a new page is opened (2 = new task)
    public final void resolveAndOpen(String url, int action) {
        // PluginUtils.resolveUrl may rewrite the URL; if it comes back empty, nothing happens.
        url = PluginUtils.resolveUrl(webView.getContext(), url);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Web and file URLs stay in-app and javascript: URLs run in the current page; any other
        // scheme, for example tel:, is handed to AppUtils.openExternal.
        if (URLUtil.isHttpsUrl(url) || URLUtil.isHttpUrl(url) ||
                url.startsWith("file:")) {
            if (action == 0) {
                webView.loadUrl(url, null);
            } else {
                AppUtils.openPage(webView.getContext(), url, action == 2);
            }
        } else if (URLUtil.isJavaScriptUrl(url)) {
            webView.runJavascript(url);
        } else {
            AppUtils.openExternal(webView.getContext(), url);
        }
    }

    /**
     * Reconfigures the header that is already inflated. It needs setupNavigation to have run, and
     * it does nothing when flag 0 left the drawer without a header.
     */
    public void applyHeaderConfig(JSONObject config) {
        if (config == null || navigationView.getHeaderCount() == 0) {
            return;
        }
        View headerView = navigationView.getHeaderView(0);
        String bg = config.optString("background");
        if (!TextUtils.isEmpty(bg)) {
            ImageView headerBg = headerView.findViewById(R.id.header_bg);
            // A value starting with # is a color, with black passed as UiHelper.parseColor's
            // fallback, and hides the image; any other value is treated as an image URL that Ion
            // loads into header_bg.
            if (bg.startsWith("#")) {
                headerBg.setVisibility(View.GONE);
                headerView.setBackgroundColor(UiHelper.parseColor(bg, Color.BLACK));
            } else {
                headerBg.setVisibility(View.VISIBLE);
                Ion.with(headerBg).load(bg);
            }
        }
        final String textColor = config.optString("textColor");
        if (!TextUtils.isEmpty(textColor)) {
            ((TextView) headerView.findViewById(com.mob.adsdk.R.id.text)).setTextColor(UiHelper.parseColor(textColor, Color.WHITE));
        }
        final String text = config.optString("text");
        if (!TextUtils.isEmpty(text)) {
            ((TextView) headerView.findViewById(com.mob.adsdk.R.id.text)).setText(text);
        }
        final String icon = config.optString("icon");
        if (!TextUtils.isEmpty(icon)) {
            ImageView iconView = headerView.findViewById(com.mob.adsdk.R.id.icon);
            Ion.with(iconView).load(icon);
        }
        // A present but empty action clears actionUrl; a listener set by an earlier call stays
        // attached, but onClick then returns at once.
        if (config.has("action")) {
            this.actionUrl = config.optString("action");
            if (!TextUtils.isEmpty(this.actionUrl)) {
                headerView.setOnClickListener(this);
            }
        }
    }

    public final void setupNavigation() {
        this.navigationView = (NavigationView) View.inflate(webView.getContext(), R.layout.drawer_nav, null);
        // Wraps content width, fills the height and is pinned to the start edge, so the
        // GravityCompat.START calls elsewhere act on this drawer.
        drawerLayout.addView(navigationView, new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, GravityCompat.START));
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                closeDrawer();
                // Group-1 item ids are indexes into settings.ms, assigned when the menu is filled
                // below; an entry whose u is empty does nothing beyond closing the drawer.
                if (menuItem.getGroupId() == 1) {
                    final MenuItemConfig item = settings.ms.get(menuItem.getItemId());
                    if (TextUtils.isEmpty(item.u)) {
                        return true;
                    }
                    // The entry's t is passed as the action code, so it chooses between loading in
                    // this view and opening a new page.
                    openUrl(DrawerController.this, item.u, item.t);
                    return true;
                }
                // Group 2 holds the built-in actions keyed by the menuId constants; menuIdShare
                // runs the share action.
                switch (menuItem.getItemId()) {
                    case menuIdShare:
                        // share
                        ActionHelper.runAction(
                                9,
                                getWebView(DrawerController.this),
                                null,
                                null,
                                true
                        );
                        break;
                    case menuIdReload:
                        getWebView(DrawerController.this).reload();
                        break;
                    case menuIdClearCache:
                        // Clearing the cache and scanning each run only when App.inX returns true
                        // for its number; otherwise a toast is shown instead.
                        if (!App.inX(6, true)) {
                            AppUtils.toast(getWebView(DrawerController.this).getContext(), R.string.m_n);
                            break;
                        }
                        CacheManager.clearCache(
                                new CacheManager.Callback() {
                                    @Override
                                    public void onCleared() {
                                        // The toast is shown from CacheManager's completion
                                        // callback, not right after the call.
                                        AppUtils.toast(getWebView(DrawerController.this).getContext(), R.string.act_clear_cache_ok);
                                    }
                                },
                                getWebView(DrawerController.this)
                        );
                        break;
                    case menuIdScan:
                        if (!App.inX(8, true)) {
                            AppUtils.toast(getWebView(DrawerController.this).getContext(), R.string.m_n);
                            break;
                        }
                        // The view's context must be a BaseActivity, or this cast throws
                        // ClassCastException.
                        UiHelper.startScan((BaseActivity) getWebView(DrawerController.this).getContext(), getWebView(DrawerController.this));
                        break;
                    case menuIdExit:
                        AppUtils.exit(getWebView(DrawerController.this).getContext());
                        break;
                }

                return true;
            }
        });
        // Color.parseColor throws IllegalArgumentException on a malformed string, so every color
        // setting read here and in the header block must be a valid color string.
        navigationView.setBackgroundColor(Color.parseColor(settings.cb));
        navigationView.setItemTextColor(ColorStateList.valueOf(Color.parseColor(settings.ct)));
        navigationView.setItemIconTintList(ColorStateList.valueOf(Color.parseColor(settings.ci)));
        // header
        if (settings.hasFlag(0)) {
            // applyHeaderConfig depends on this header existing.
            View headerView = navigationView.inflateHeaderView(R.layout.drawer_nav_header);
            // header image, otherwise a plain background color
            if (settings.hasFlag(1)) {
                ImageView sv = headerView.findViewById(R.id.header_bg);
                sv.setVisibility(View.VISIBLE);
                Ion.with(sv).load(settings.hi);
            } else {
                headerView.setBackgroundColor(Color.parseColor(settings.hc));
            }
            // The header text starts as the app name; applyHeaderConfig can replace it.
            TextView textView = headerView.findViewById(com.mob.adsdk.R.id.text);
            textView.setText(App.getInstance().getAppName());
            textView.setTextColor(Color.parseColor(settings.ht));
        }
        Menu menu = navigationView.getMenu();
        if (settings.ms != null && settings.ms.size() > 0) {
            int i = 0;
            for (MenuItemConfig mi : settings.ms) {
                // Ids run 0, 1, 2… in list order, matching the settings.ms indexes the listener
                // looks up; for example, the third entry gets id 2.
                final MenuItem m = menu.add(1, i++, 0, mi.n);
                // Icons load asynchronously: the item appears at once without an icon and gets one
                // only if a bitmap arrives, so a failed load leaves it without an icon.
                Ion.with(webView.getContext()).load(mi.i).asBitmap().setCallback(new FutureCallback<Bitmap>() {
                    @Override
                    public void onCompleted(Exception e, Bitmap bitmap) {
                        if (bitmap != null) {
                            m.setIcon(new BitmapDrawable(drawerLayout.getResources(), bitmap));
                        }
                    }
                });
            }
        }
        Resources rsc = drawerLayout.getResources();

        // Built-in entries are added to group 2 in a fixed order, each only when its flag is set.
        if (settings.hasFlag(6)) {
            menu.add(2, menuIdShare, 0, R.string.act_share_nemu).setIcon(rsc.getDrawable(R.drawable.ic6));
        }
        if (settings.hasFlag(7)) {
            menu.add(2, menuIdReload, 0, R.string.act_refresh).setIcon(rsc.getDrawable(R.drawable.ic7));
        }
        if (settings.hasFlag(8)) {
            menu.add(2, menuIdClearCache, 0, R.string.act_clear_cache).setIcon(rsc.getDrawable(R.drawable.ic8));
        }
        if (settings.hasFlag(9)) {
            menu.add(2, menuIdScan, 0, R.string.act_scan).setIcon(rsc.getDrawable(R.drawable.ic9));
        }
        if (settings.hasFlag(10)) {
            menu.add(2, menuIdExit, 0, R.string.act_exit).setIcon(rsc.getDrawable(R.drawable.ic10));
        }
    }

    private static void openUrl(DrawerController dc, String u, int t) {
        dc.resolveAndOpen(u, t);
    }

    private static BrowserView getWebView(DrawerController dc) {
        return dc.webView;
    }

    /**
     * Only the start-edge drawer is checked.
     */
    public boolean isDrawerOpen() {
        return drawerLayout.isDrawerOpen(GravityCompat.START);
    }

    /**
     * Calling this while the drawer is already open does nothing.
     */
    public void openDrawer() {
        if (!drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }
}

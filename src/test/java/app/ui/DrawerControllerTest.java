/*
 * Starts the app and checks the navigation drawer from the outside. The first test opens and
 * closes it through the nav-bar button and back, checks the menu titles in order, and checks what
 * each item does to the WebView, started activities and toasts. The second test changes the header
 * through applyHeaderConfig and checks its colour, text, click target and images. drawn builds the
 * condition that AppStartTest.await polls, so that animations and image loads can finish between
 * checks.
 */
package app.ui;

import static com.lt.app.AppStartTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.drawerlayout.widget.DrawerLayout;

import com.haoyishenghuo.app.R;
import com.lt.app.App;
import com.lt.app.AppStartTest;
import com.lt.app.BaseActivity;
import com.lt.app.PresentActivity;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * The main screen's navigation drawer, built from the m52 section of the shipped settings.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerControllerTest {

    /**
     * Checks done after a frame of the screen: its clock goes on 20 ms and it is drawn (the
     * drawer settles and Ion's images show as it is drawn).
     */
    static BooleanSupplier drawn(Activity activity, BooleanSupplier done) {
        // The canvas takes the decor's size once and is reused on each poll. The decor must
        // already be laid out with a non-zero size, or createBitmap throws.
        View decor = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        return () -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            decor.draw(canvas);
            return done.getAsBoolean();
        };
    }

    /**
     * Runs the first item whose title matches exactly through MenuBuilder.performItemAction, as a
     * tap would. An unknown title fails the test with that title as the message.
     */
    static void select(BaseActivity activity, String title) {
        Menu menu = activity.drawer.navigationView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (title.equals(menu.getItem(i).getTitle().toString())) {
                ((MenuBuilder) menu).performItemAction(menu.getItem(i), 0);
                return;
            }
        }
        throw new AssertionError(title);
    }

    @Test
    public void drawerListsConfiguredItemsAndRunsThem() throws Exception {
        BaseActivity activity = AppStartTest.start();
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(root instanceof DrawerLayout);
        // the nav bar's drawer button opens it; back closes it before anything else
        activity.binding.navDrawer.performClick();
        await("the drawer did not open", drawn(activity, () -> activity.drawer.isDrawerOpen()));
        activity.onBackPressed();
        await("the drawer did not close", drawn(activity, () -> !((DrawerLayout) root).isDrawerVisible(activity.drawer.navigationView)));
        // A false isFinishing shows that the drawer consumed back, not the activity.
        assertFalse(activity.isFinishing());

        Menu menu = activity.drawer.navigationView.getMenu();
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) titles.append(menu.getItem(i).getTitle()).append('|');
        // Titles are joined with a trailing bar each, so the order and the count of items are
        // checked together.
        assertEquals("Home|Help|Website|Top of page|Call us|Share|Refresh|Clear cache|Scan|Exit|", titles.toString());
        await("no menu icon", drawn(activity, () -> menu.getItem(0).getIcon() != null));

        WebView web = activity.pageView.getWebView();
        ShadowWebView shadow = shadowOf(web);
        ShadowActivity screen = shadowOf(activity);
        // Moving the page away first shows that Home loads the start page again, not that it does
        // nothing.
        web.loadUrl("https://example.org/elsewhere");
        select(activity, "Home");
        assertEquals("file:///android_asset/index.html", shadow.getLastLoadedUrl());
        select(activity, "Help");
        ShadowActivity.IntentForResult page = screen.getNextStartedActivityForResult();
        assertEquals(PresentActivity.REQUEST_CODE, page.requestCode);
        assertEquals("https://example.org/help", new JSONObject(page.intent.getStringExtra(PresentActivity.K_MODEL)).getString("url"));
        // Help's start for a result is also recorded as a plain start; this drops it so that
        // Website's intent is read next.
        screen.getNextStartedActivity();
        select(activity, "Website");
        Intent task = screen.getNextStartedActivity();
        assertEquals(PresentActivity.class.getName(), task.getComponent().getClassName());
        // Website opens PresentActivity in a new task rather than for a result.
        assertTrue((task.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        select(activity, "Top of page");
        assertEquals("window.scrollTo(0,0)", shadow.getLastEvaluatedJavascript());
        select(activity, "Call us");
        assertEquals("tel:10086", screen.getNextStartedActivity().getDataString());

        select(activity, "Refresh");
        assertEquals(1, shadow.getReloadInvocations());
        // clear cache (purchase 6) and scan (purchase 8) are not purchased
        select(activity, "Clear cache");
        select(activity, "Scan");
        // Both items only show a toast each, and the WebView cache is not cleared.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.m_n), ShadowToast.getTextOfLatestToast());
        assertFalse(shadow.wasClearCacheCalled());
        select(activity, "Exit");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void headerTakesConfigAndPageSettings() throws Exception {
        BaseActivity activity = AppStartTest.start();
        DrawerController drawer = activity.drawer;
        View header = drawer.navigationView.getHeaderView(0);
        TextView text = header.findViewById(R.id.text);
        assertEquals(App.getInstance().getAppName(), text.getText().toString());
        // Before any header config is applied, the header shows the app name on #3F51B5.
        assertEquals(Color.parseColor("#3F51B5"), ((ColorDrawable) header.getBackground()).getColor());

        // JSONObject accepts the unquoted keys and single quotes. background as a colour sets the
        // header colour, text and textColor set the label, and action is the URL loaded on a
        // header click.
        drawer.applyHeaderConfig(new JSONObject("{background:'#123456',text:'Hi',textColor:'#FF0000',action:'https://example.org/me'}"));
        // parseColor gives a six-digit colour full alpha, so #123456 reads back as 0xFF123456.
        assertEquals(0xFF123456, ((ColorDrawable) header.getBackground()).getColor());
        assertEquals("Hi", text.getText().toString());
        assertEquals(Color.RED, text.getCurrentTextColor());
        header.performClick();
        assertEquals("https://example.org/me", shadowOf(activity.pageView.getWebView()).getLastLoadedUrl());

        // A background given as a file URL shows in header_bg instead, and icon fills the icon
        // view; both load asynchronously, so the test waits for them.
        drawer.applyHeaderConfig(new JSONObject("{background:'file:///android_asset/drawer/home.png',icon:'file:///android_asset/drawer/help.png'}"));
        ImageView bg = header.findViewById(R.id.header_bg);
        assertEquals(View.VISIBLE, bg.getVisibility());
        await("no header images", drawn(activity, () -> bg.getDrawable() != null && ((ImageView) header.findViewById(R.id.icon)).getDrawable() != null));
        assertNotNull(bg.getDrawable());
    }
}

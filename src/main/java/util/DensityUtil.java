package util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.SystemClock;

/**
 * dp/px conversions, screen sizes and the click throttle of the ad views.
 */
public class DensityUtil {
    /**
     * Clicks closer together than this (ms) count as one.
     */
    private static final long FAST_CLICK_MS = 500;
    /**
     * Shared by all ad views, so a click in one throttles the next click in any.
     */
    private static long lastClickTime;

    public static int dp(Context context, float dp) {
        // Rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5, so 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dp(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp(context, dp);
    }

    public static float px2dp(Context context, int px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean isPortrait(Context context) {
        // Only landscape counts as not portrait; square or undefined counts as portrait.
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * True when this click follows the last one too closely.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime ignores wall-clock changes; the first call is slow unless the device
        // booted under 500 ms ago.
        boolean fast = now - lastClickTime < FAST_CLICK_MS;
        // Updated on fast clicks too, so taps every 400 ms stay fast for as long as they keep
        // coming.
        lastClickTime = now;
        return fast;
    }
}

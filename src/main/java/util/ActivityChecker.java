package util;

import android.app.Activity;

/**
 * Whether an activity can still show views: it exists and is neither finishing nor destroyed.
 */
public class ActivityChecker {

    /**
     * Null counts as invalid, and so does an activity that is finishing but not yet destroyed.
     */
    public static boolean isValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isAlive(Activity activity) {
        return isValid(activity);
    }

    public static boolean isActive(Activity activity) {
        return isValid(activity);
    }

    public static boolean isUsable(Activity activity) {
        return isValid(activity);
    }
}

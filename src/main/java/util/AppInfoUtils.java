package util;

import android.content.Context;

/**
 * What the app tells about itself.
 */
public class AppInfoUtils {

    /**
     * The app's label.
     */
    public static String getAppName(Context context) {
        // loadLabel falls back to the package name when the app has no label.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}

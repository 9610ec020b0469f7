package logging;

import android.util.Log;

/**
 * The ad SDK's log.
 */
public class AdLogger {

    public static void error(String tag, String msg) {
        // Always logs at error level, under the caller's tag.
        Log.e(tag, msg);
    }
}

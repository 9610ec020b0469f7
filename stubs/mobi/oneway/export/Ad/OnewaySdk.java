/*
 * Stand-in for mobi.oneway.export.Ad.OnewaySdk (the Oneway ad SDK, an ad service that can't be
 * had here): configure keeps the app's context and publisher id; nothing is fetched.
 */
package mobi.oneway.export.Ad;

import android.content.Context;

public class OnewaySdk {
    static Context context;
    static String publishId;

    public static void configure(Context context, String publishId) {
        OnewaySdk.context = context.getApplicationContext();
        OnewaySdk.publishId = publishId;
    }
}

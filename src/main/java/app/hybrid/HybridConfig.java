package app.hybrid;

import android.net.Uri;

/**
 * A page's own refresh choice, kept over from a previous page; and the link target a URL asks for.
 */
public class HybridConfig {
    public boolean customRefresh;
    public boolean refreshEnabled;

    /**
     * The URL's "target" query value ("browser", "blank" or "self"), or null.
     */
    public static String targetOf(String url) {
        // A null, unparsable or non-hierarchical URL gives null instead of throwing.
        try {
            return Uri.parse(url).getQueryParameter("target");
        } catch (RuntimeException e) {
            return null;
        }
    }
}

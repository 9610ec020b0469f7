package api;

import android.content.Context;

/**
 * A download manager a plugin can offer for the page's downloads, in place of the app's own.
 */
public interface DownloadHandler {
    /**
     * True when this handler takes the download of fileName.
     */
    boolean canHandle(Context context, String fileName);

    void download(Context context, String url, String fileName, String mimetype, boolean demo);
}

/*
 * Fetches a package over HTTP on its own thread, writing into a ".part" file beside the target and
 * renaming it to the final ".apk" only after the whole body is read, so the final name never holds
 * a partial download. Each step reports to the callback through a main-looper handler: progress
 * after every buffer written, then either completion with the final file or failure with one of
 * the two error codes. The target path is fixed in the constructor from the URL's hash, so the
 * same URL and context always map to the same file.
 */
package ad.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import callback.DownloadCallback;
import config.response.DownloadProgress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an ad's app package into the ad download folder, on a background thread.
 */
public class ApkDownloader {
    /**
     * The server answered the download with an error.
     */
    public static final int ERROR_REFUSED = -1000;
    /**
     * The download broke off (network or storage).
     */
    public static final int ERROR_IO = -1;

    public final String url;
    public final File file;
    public final DownloadCallback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ApkDownloader(Context context, String url, DownloadCallback callback) {
        this.url = url;
        this.file = new File(getDownloadDir(context), getFileName(url) + ".apk");
        this.callback = callback;
    }

    public static File getDownloadDir(Context context) {
        File dir = new File(context.getCacheDir(), "ad_download");
        dir.mkdirs();
        return dir;
    }

    /**
     * The name the package of url is saved under (without extension).
     */
    public static String getFileName(String url) {
        // String.valueOf turns a null url into "null", so null still yields a name;
        // Integer.toHexString prints negative hashes unsigned, so a hash of -1 gives
        // "ad_ffffffff".
        return "ad_" + Integer.toHexString(String.valueOf(url).hashCode());
    }

    public void start(Context context) {
        new Thread(this::download, "ad-download").start();
    }

    private void download() {
        File part = new File(file.getPath() + ".part");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                // Any status outside 200–299 counts as refused, e.g. 404 / 100 = 4; the part file
                // is never created on this path.
                if (connection.getResponseCode() / 100 != 2) {
                    mainHandler.post(() -> callback.onFailed(ERROR_REFUSED));
                    return;
                }
                // This is -1 when the server sends no length; progress then stays 0 while the
                // downloaded size still grows.
                long total = connection.getContentLengthLong();
                long done = 0;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[16384];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // A new object each pass because the posted lambda runs later on the main
                        // thread; reusing one would let later writes change what earlier callbacks
                        // see.
                        final DownloadProgress progress = new DownloadProgress();
                        progress.setFile(part);
                        progress.setTotalSize(total);
                        progress.setDownloadSize(done);
                        progress.setProgress(total > 0 ? (float) done / total : 0);
                        mainHandler.post(() -> callback.onProgress(progress));
                    }
                }
            } finally {
                connection.disconnect();
            }
            // The rename runs only after try-with-resources has closed both streams; a failed
            // rename takes the IOException path, which deletes the part file and reports ERROR_IO.
            if (!part.renameTo(file)) {
                throw new IOException("cannot save " + file);
            }
            mainHandler.post(() -> callback.onComplete(file));
        } catch (IOException e) {
            part.delete();
            mainHandler.post(() -> callback.onFailed(ERROR_IO));
        }
    }
}

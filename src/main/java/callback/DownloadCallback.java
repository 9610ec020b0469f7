package callback;

import config.response.DownloadProgress;

import java.io.File;

/**
 * The course of a file download, on the main thread.
 */
public interface DownloadCallback {

    /**
     * Reports how far the download has got.
     */
    void onProgress(DownloadProgress progress);

    /**
     * file is the finished download.
     */
    void onComplete(File file);

    /**
     * errCode ApkDownloader.ERROR_REFUSED: the server would not give the file.
     */
    void onFailed(int errCode);
}

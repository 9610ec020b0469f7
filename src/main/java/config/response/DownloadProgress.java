/*
 * Mutable record of a download's progress value, file, total size and downloaded byte count, each
 * set through a setter.
 */
package config.response;

import java.io.File;

public class DownloadProgress {
    private float progress;
    private File file;
    /**
     * Starts at -1 until setTotalSize is called.
     */
    private long totalSize = -1;
    private long downloadSize;

    public float getProgress() {
        return progress;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public void setFile(File file) {
        this.file = file;
    }
}

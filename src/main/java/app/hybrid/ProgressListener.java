package app.hybrid;

import model.ProgressInfo;

public interface ProgressListener {
    void progress(ProgressInfo message);
}

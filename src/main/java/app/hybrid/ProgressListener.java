/*
 * Callback that receives a ProgressInfo each time an operation reports progress.
 */
package app.hybrid;

import app.state.ProgressInfo;

public interface ProgressListener {
    void progress(ProgressInfo info);
}

package net.melsatia;

import com.koushikdutta.async.j_2;

/**
 * Callback for data events
 */
public interface DataCallback extends ExceptionCallback {
    /**
     * Callback invoked when there is data.
     * @param data The received data.
     */
    void onData(j_2 data);
}

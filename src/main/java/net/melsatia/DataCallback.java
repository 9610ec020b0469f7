package net.melsatia;

import com.koushikdutta.async.ByteBufferList;

/**
 * Callback for data events
 */
public interface DataCallback extends ExceptionCallback {
    /**
     * Callback invoked when there is data.
     * @param data The received data.
     */
    void onData(ByteBufferList data);
}

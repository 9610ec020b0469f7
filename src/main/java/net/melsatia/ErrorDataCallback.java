/*
 * Single callback delivering an error, received data, or both together.
 */
package net.melsatia;

import com.koushikdutta.async.ByteBufferList;

public interface ErrorDataCallback {
    void onResult(Exception error, ByteBufferList data);
}

package net.melsatia;

import com.koushikdutta.async.j_2;

/**
 * Receives either an error or a data object in a single call.
 */
public interface ErrorDataCallback {
    void onResult(Exception error, j_2 data);
}

package net.melsatia;

import com.koushikdutta.async.future.b_2;

/**
 * Unit of work that gets a future and a callback, and may throw instead of reporting through the
 * callback.
 */
public interface ThrowingTask {
    void run(b_2 future, ExceptionCallback callback) throws Exception;
}

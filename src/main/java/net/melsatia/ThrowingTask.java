/*
 * Task given a continuation and an exception callback, which may throw.
 */
package net.melsatia;

import com.koushikdutta.async.future.Continuation;

public interface ThrowingTask {
    void run(Continuation future, ExceptionCallback callback) throws Exception;
}

package com.lt.plugin;

/**
 * Receives a two-part result, such as a code and a message.
 */
public interface ResultCallback<A, B> {
    /**
     * Both parts arrive in one call, so neither is ever seen without the other.
     */
    void onResult(A first, B second);
}

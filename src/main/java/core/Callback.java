package core;

/**
 * Receives one result value.
 */
public interface Callback<T> {
    void onResult(T result);
}

package core;

/**
 * Receives one result value.
 */
public interface BitmapCallback<T> {
    void onResult(T result);
}

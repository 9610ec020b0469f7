package net.melsatia;

/**
 * Callback without arguments
 */
public interface VoidCallback {
    /**
     * Callback invoked.
     */
    void run();
}

package browser;

/**
 * The browser's callbacks; Listener marks a holder of them.
 */
public interface BrowserCallbacks {
    /**
     * Declares no methods, so implementing it adds only the type.
     */
    interface Listener {
    }
}

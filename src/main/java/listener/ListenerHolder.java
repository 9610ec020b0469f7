package listener;

/**
 * Marks an object that holds the page's listeners.
 */
public interface ListenerHolder {
}

/*
 * Receives the integer action code of a tapped toolbar or title bar button.
 */
package app.ui;

public interface ToolbarActionListener {
    void onAction(int action);
}

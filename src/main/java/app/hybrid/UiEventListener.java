/*
 * Foreground/background handlers taking a JsCallback, plus show/hide switches for share,
 * navigation, actions and refresh.
 */
package app.hybrid;

public interface UiEventListener {
    void onAppEnterForeground(bridge.JsCallback callback);

    void onAppEnterBackground(bridge.JsCallback callback);

    void uiShare(boolean show);

    void uiNavigation(boolean show);

    void uiActions(boolean show);

    void uiRefresh(boolean show);
}

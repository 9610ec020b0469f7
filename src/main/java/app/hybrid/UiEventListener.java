package app.hybrid;

public interface UiEventListener {
    void onAppEnterForeground(bridge.JsCallback type);

    void onAppEnterBackground(bridge.JsCallback type);

    void uiShare(boolean show);

    void uiNavigation(boolean show);

    void uiActions(boolean show);

    void uiRefresh(boolean show);
}

/*
 * Wraps a ListenerHolder as a BrowserCallbacks listener, only storing it.
 */
package com.lt.app;

import browser.BrowserCallbacks;
import listener.ListenerHolder;

public final class WrappedListener implements BrowserCallbacks.Listener {
    public final ListenerHolder source;

    public WrappedListener(ListenerHolder source) {
        this.source = source;
    }
}

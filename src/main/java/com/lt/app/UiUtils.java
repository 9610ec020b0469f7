package com.lt.app;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import app.hybrid.PopupFactory;

public class UiUtils {
    /**
     * Shows the loading popup over anchor, until it is dismissed.
     */
    public static PopupWindow showLoading(View anchor) {
        PopupWindow popup = PopupFactory.createLoadingPopup((Activity) anchor.getContext(), 0);
        popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        return popup;
    }
}

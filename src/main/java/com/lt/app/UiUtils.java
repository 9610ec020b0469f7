package com.lt.app;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import app.hybrid.PopupFactory;

/**
 * Small screen helpers for the app's own code.
 */
public class UiUtils {
    public static void toast(Context context, int msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the loading popup over anchor, until it is dismissed.
     */
    public static PopupWindow showLoading(View anchor) {
        // The anchor's context must be an Activity, or the cast throws. The caller owns the popup
        // and must dismiss it.
        PopupWindow popup = PopupFactory.createLoadingPopup((Activity) anchor.getContext(), 0);
        popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        return popup;
    }
}

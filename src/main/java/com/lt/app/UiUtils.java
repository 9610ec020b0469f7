package com.lt.app;

import android.content.Context;
import android.widget.Toast;

/**
 * Small screen helpers for the app's own code.
 */
public class UiUtils {
    public static void toast(Context context, int msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}

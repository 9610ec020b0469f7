/*
 * Plugin contract for code scanning: scanCode reports text through Callback and is given an
 * album-opening callback, while decodeBitmap returns decoded text directly.
 */
package com.lt.plugin;

import android.content.Context;
import android.graphics.Bitmap;

import com.lt.plugin.scan.ScanParams;

import core.Callback;

public interface IScan extends PluginHandler {
    void scanCode(ActivityBase activity, ScanParams scanParams, Callback<String> callback, ResultCallback<ActivityBase, Callback<String>> openAlbum);

    String decodeBitmap(Context context, Bitmap bitmap);
}

/*
 * Plugin contract to start recording, delivering a File through Callback.
 */
package com.lt.plugin;

import android.app.Activity;

import core.Callback;

import java.io.File;

public interface IAudioRecorder extends PluginHandler {
    void startRecording(Activity activity, Callback<File> callback);
}

/*
 * Picks files through another app and returns their Uris. capture, chooseByType and chooseByIntent
 * each build an intent and pass it to start. start sets a one-shot result listener on the host
 * screen, then launches the intent with a private request code. When the result comes back, toUris
 * reads it as multiple selected items, a single Uri, or a camera thumbnail saved to a JPEG file.
 * It returns null if the user cancels, the intent cannot start, or nothing usable comes back.
 */
package com.lt.plugin;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import core.Callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes a photo, video or sound, or lets the user choose files, and hands the files' Uris (null
 * when nothing was picked) to its callback.
 */
public class FilePicker {
    public enum FileType {Image, Video, Audio}

    private static final int REQUEST_CODE = 0x6b;

    public final Callback<Uri[]> callback;

    public FilePicker(Callback<Uri[]> callback) {
        this.callback = callback;
    }

    public void capture(ActivityBase activity, FileType type) {
        // Any type other than Image or Video uses the sound recorder.
        String action = type == FileType.Image ? MediaStore.ACTION_IMAGE_CAPTURE
                : type == FileType.Video ? MediaStore.ACTION_VIDEO_CAPTURE
                : MediaStore.Audio.Media.RECORD_SOUND_ACTION;
        start(activity, new Intent(action));
    }

    public void chooseByType(ActivityBase activity, FileType type) {
        start(activity, createChooseIntent(type.name().toLowerCase() + "/*"));
    }

    public void chooseByIntent(ActivityBase activity, Intent intent) {
        start(activity, intent);
    }

    public static Intent createChooseIntent(String mime) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // A null or empty mime type allows any file.
        intent.setType(TextUtils.isEmpty(mime) ? "*/*" : mime);
        return intent;
    }

    /**
     * The kinds of file a list of mime types (split by ; or ,) asks for.
     */
    public static List<FileType> getFileTypes(String mimeTypes) {
        List<FileType> types = new ArrayList<>(3);
        if (mimeTypes == null) {
            return types;
        }
        for (String mime : mimeTypes.split("[;,]")) {
            for (FileType type : FileType.values()) {
                if (mime.trim().startsWith(type.name().toLowerCase() + "/") && !types.contains(type)) {
                    types.add(type);
                }
            }
        }
        return types;
    }

    private void start(ActivityBase activity, Intent intent) {
        // ActivityBase holds only one result listener, so this replaces any earlier one. Results
        // with other request codes leave it in place.
        activity.setOnActivityResultListener((requestCode, resultCode, data) -> {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // The listener is removed before calling back, so the same picker result is delivered
            // only once.
            activity.setOnActivityResultListener(null);
            callback.onResult(resultCode == Activity.RESULT_OK ? toUris(activity, data) : null);
        });
        try {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (RuntimeException e) {
            activity.setOnActivityResultListener(null);
            callback.onResult(null);
        }
    }

    private static Uri[] toUris(ActivityBase activity, Intent data) {
        if (data == null) {
            return null;
        }
        ClipData clip = data.getClipData();
        // Multi-selection results come as clip data and take precedence over the single getData
        // Uri.
        if (clip != null && clip.getItemCount() > 0) {
            Uri[] uris = new Uri[clip.getItemCount()];
            for (int i = 0; i < uris.length; i++) {
                uris[i] = clip.getItemAt(i).getUri();
            }
            return uris;
        }
        if (data.getData() != null) {
            return new Uri[]{data.getData()};
        }
        // a photo taken without an output file comes back as a small bitmap; kept in the app's
        // files, as an upload copies what it sends into the cache under the same name
        Object thumb = data.getExtras() != null ? data.getExtras().get("data") : null;
        if (thumb instanceof Bitmap) {
            // The timestamp gives each capture its own file name.
            File file = PluginUtils.getFile(activity, "capture_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                ((Bitmap) thumb).compress(Bitmap.CompressFormat.JPEG, 90, out);
                return new Uri[]{Uri.fromFile(file)};
            } catch (IOException e) {
                // If the file cannot be written, the result is null, as if nothing had been
                // picked.
                return null;
            }
        }
        return null;
    }
}

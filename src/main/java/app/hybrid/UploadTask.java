/*
 * Performs an HTTP request with Ion for the web page and reports progress, success or failure to a
 * JsCallback as JSON. run checks the URL, then either calls upload directly or, for file uploads,
 * shows a FileChooserSheet with this object as the callback, which later calls upload with the
 * picked URIs. upload normalizes the method, adds parameters, headers and the copied file, shows
 * an indicator and starts the request. The completion handlers then delete the temporary copy,
 * remove the indicator and send the result, and future, progressDialog and popupWindow are shared
 * across these steps.
 */
package app.hybrid;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.PopupWindow;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;
import com.lt.app.UiUtils;
import com.lt.plugin.ActivityBase;
import com.lt.plugin.FilePicker;
import com.lt.plugin.PluginUtils;
import com.mob.adsdk.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.CancellationException;

public class UploadTask implements FileChooserSheet.FileCallback {
    public final ActivityBase activity;
    public final boolean fromPicker;
    public final http.HttpRequest request;
    public final bridge.JsCallback resultCallback;
    /**
     * Set when the request starts. The progress dialog's cancel button cancels it, which makes it
     * complete with a CancellationException.
     */
    public Future future = null;
    public MaterialDialog progressDialog = null;
    public PopupWindow popupWindow = null;

    public UploadTask(ActivityBase activity, boolean fromPicker,
                       http.HttpRequest request,
                       bridge.JsCallback resultCallback) {
        this.activity = activity;
        this.fromPicker = fromPicker;
        this.request = request;
        this.resultCallback = resultCallback;
    }

    /**
     * Runs on the UI thread and takes its arguments as (total, loaded), the reverse of onProgress.
     * Example: 512 of 2048 bytes gives 25, and a total of 0 or less counts as 100.
     */
    private void updateProgress(long total, long loaded) {
        // an update queued before the dialog was dismissed finds it gone
        if (null == progressDialog) {
            return;
        }
        int percent = total > 0 ? (int) (100.0 * loaded / total) : 100;
        progressDialog.setProgress(percent);
        if (percent == 100) {
            // upload finished, keep a loading indicator until the response arrives
            progressDialog.dismiss();
            progressDialog = null;
            View view = activity.findViewById(R.id.content);
            if (null != view) {
                popupWindow = UiUtils.showLoading(view);
            }
        }
    }

    private void onCancelClicked(MaterialDialog dialog, DialogAction which) {
        if (null != future) {
            future.cancel();
        }
    }

    /**
     * Handles a "stream" response: the body is read fully and Base64-encoded into the success
     * message. A null stream gives success with null.
     */
    private void onStreamDone(File f, Exception e, InputStream data) {
        if (null != f) {
            f.delete();
        }
        if (null != progressDialog) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (null != popupWindow) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        // A cancel from the dialog arrives here as a CancellationException and is reported as
        // "canceled".
        if (e != null) {
            fail(e instanceof CancellationException ? "canceled" : e.getMessage());
            e.printStackTrace();
        } else {
            String msg = null;
            if (null != data) {
                msg = toBase64(data);
                try {
                    data.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
                // toBase64 returns null on a read error, which is reported as a failure after the
                // stream is closed.
                if (null == msg) {
                    fail("read failed");
                    return;
                }
            }
            success(msg);
        }
    }

    /**
     * Handles a text response the same way as onStreamDone, passing the string straight to
     * success.
     */
    private void onTextDone(File f, Exception e, String data) {
        if (null != f) {
            f.delete();
        }
        if (null != progressDialog) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (null != popupWindow) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        if (e != null) {
            fail(e instanceof CancellationException ? "canceled" : e.getMessage());
            e.printStackTrace();
        } else {
            success(data);
        }
    }

    public static void start(ActivityBase activity, boolean fromPicker, http.HttpRequest request, bridge.JsCallback resultCallback) {
        new UploadTask(activity, fromPicker, request, resultCallback).run();
    }

    @Override
    public void upload(Uri[] uris) {
        // A cancelled sheet delivers null and ends here as a failure. Requests without the picker
        // always pass null, which is allowed.
        if (fromPicker && (uris == null || uris.length == 0)) {
            fail("no file to upload");
            return;
        }

        // Example: a missing method becomes GET and "put" becomes PUT; the checks below rely on
        // upper case.
        request.method =
                null == request.method ? "GET" : request.method.toUpperCase();
        // indicator is a Boolean where null means the indicator is shown.
        if (null == request.indicator) {
            request.indicator = true;
        }

        if (fromPicker) {
            // File uploads always send a body: any method other than PUT becomes POST.
            if (!TextUtils.equals(request.method, "PUT")) {
                request.method = "POST";
            }
        } else {
            // Other requests keep only POST, PUT, DELETE or HEAD; any other method, PATCH
            // included, becomes GET.
            if (!TextUtils.equals(request.method, "POST")
                    && !TextUtils.equals(request.method, "PUT")
                    && !TextUtils.equals(request.method, "DELETE")
                    && !TextUtils.equals(request.method, "HEAD"))
                request.method = "GET";
        }

        Builders.Any.B rb = Ion.with(activity).load(request.method, request.url);
        boolean needsBody =
                TextUtils.equals(request.method, "POST")
                        || TextUtils.equals(request.method, "PUT");
        // Parameters win over the raw body. With POST or PUT they go into a multipart body for
        // file uploads or a form body otherwise; with other methods they go into the query string.
        // request.body is used only when there are no parameters.
        if (null != request.params && !request.params.isEmpty()) {
            for (Map.Entry<String, Object> entry : request.params.entrySet()) {
                if (needsBody) {
                    if (fromPicker) {
                        rb.setMultipartParameter(entry.getKey(), String.valueOf(entry.getValue()));
                    } else {
                        rb.setBodyParameter(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                } else {
                    rb.addQuery(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        } else if (needsBody) {
            if (!TextUtils.isEmpty(request.body)) {
                rb.setStringBody(request.body);
            }
        }

        if (null != request.headers && !request.headers.isEmpty()) {
            for (Map.Entry<String, Object> entry : request.headers.entrySet()) {
                rb.setHeader(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }

        // Kept outside the branch so the completion handlers can delete the temporary copy.
        File temp = null;
        if (fromPicker) {
            if (TextUtils.isEmpty(request.name)) {
                request.name = "file";
            }
            // Only the first picked URI is uploaded. Its display name names the cache copy, or "_"
            // when no name is found.
            String name =
                    PluginUtils.getFileName(activity.getContentResolver(), uris[0]);
            if (TextUtils.isEmpty(name)) {
                name = "_";
            }
            // copy the picked content into a local file for the multipart upload
            File file = PluginUtils.getCacheFile(activity, name);
            temp = file;
            FileOutputStream fos = null;
            InputStream is = null;
            try {
                fos = new FileOutputStream(file);
                is = activity.getContentResolver().openInputStream(uris[0]);
                int len = 0;
                // Copies in 512 KiB chunks until read returns -1 or 0.
                byte[] buffer = new byte[524288];
                while ((len = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, len);
                }
                fos.flush();
            } catch (Exception ex) {
                ex.printStackTrace();
                // the picked content could not be read: nothing is uploaded
                file.delete();
                fail(ex.getMessage());
                return;
            } finally {
                if (null != fos) {
                    try {
                        fos.close();
                    } catch (Exception ex) {
                    }
                }

                if (null != is) {
                    try {
                        is.close();
                    } catch (Exception ex) {
                    }
                }
            }

            String mime = activity.getContentResolver().getType(uris[0]);
            if (TextUtils.isEmpty(mime)) {
                rb.setMultipartFile(request.name, file);
            } else {
                rb.setMultipartFile(request.name, mime, file);
            }

            // Ion reports (loaded, total) here, and onProgress forwards it to the page and to the
            // dialog.
            rb.uploadProgress((long loaded, long total) -> onProgress(loaded, total));
        }

        if (request.indicator) {
            // File uploads get a 0–100 progress dialog with a cancel button; other requests get
            // only a loading popup.
            if (fromPicker) {
                progressDialog = new MaterialDialog.Builder(activity)
                        .content(com.haoyishenghuo.app.R.string.uploading)
                        .progress(false, 100, true)
                        .cancelable(false)
                        .negativeText(com.haoyishenghuo.app.R.string.cancel)
                        .onNegative((d, which) -> onCancelClicked(d, which))
                        .show();
            } else {
                View view = activity.findViewById(R.id.content);
                if (null != view) {
                    popupWindow = UiUtils.showLoading(view);
                }
            }
        }

        // Only a dataType of "stream" reads the body as bytes and Base64-encodes it; any other
        // value reads it as text.
        if ("stream".equals(request.dataType)) {
            // Effectively final copy of temp, so the lambda can capture it.
            File file = temp;
            future = rb.asInputStream();
            future.setCallback((e, stream) -> onStreamDone(file, e, (InputStream) stream));
        } else {
            File file = temp;
            future = rb.asString();
            future.setCallback((e, stream) -> onTextDone(file, e, (String) stream));
        }
    }

    /**
     * Reads the whole stream into memory in 4096-byte steps and returns null on IOException.
     */
    public final String toBase64(InputStream is) {
        try {
            int size = 0;
            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            while ((size = is.read(buffer, 0, 4096)) > 0) {
                byteBuffer.write(buffer, 0, size);
            }
            return Base64.encodeToString(byteBuffer.toByteArray(), Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Result messages share one shape: a is 0 for progress, 1 for success and 2 for failure, b
     * holds the payload, and c holds the total for progress. The final send flag is true only for
     * progress messages.
     */
    public final void fail(String err) {
        try {
            org.json.JSONObject jo = new org.json.JSONObject();
            jo.put("a", 2);
            jo.put("b", err);
            JsResult.send(activity, 0, jo.toString(), resultCallback, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void onProgress(long loaded, long total) {
        // The dialog is only touched on the UI thread. The page gets every progress event, even
        // when there is no dialog.
        if (null != progressDialog) {
            activity.runOnUiThread(() -> updateProgress(total, loaded));
        }
        try {
            org.json.JSONObject jo = new org.json.JSONObject();
            jo.put("a", 0);
            jo.put("b", loaded);
            jo.put("c", total);
            JsResult.send(activity, 0, jo.toString(), resultCallback, true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void success(String result) {
        try {
            org.json.JSONObject jo = new org.json.JSONObject();
            jo.put("a", 1);
            jo.put("b", result);
            JsResult.send(activity, 0, jo.toString(), resultCallback, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void run() {
        // Only http and https URLs are accepted, and a rejection is sent back in the same JSON
        // shape.
        if (TextUtils.isEmpty(request.url)
                || (!URLUtil.isHttpUrl(request.url) && !URLUtil.isHttpsUrl(request.url))) {
            fail("url should start with http:// or https://");
            return;
        }

        if (fromPicker) {
            Intent intent = FilePicker.createChooseIntent(request.chooseMime);
            // request.menuItems supplies the mode bits that decide which options the sheet offers.
            FileChooserSheet.show(activity, request.menuItems, intent, this);
        } else {
            upload(null);
        }
    }
}

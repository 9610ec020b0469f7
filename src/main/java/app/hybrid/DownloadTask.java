/*
 * Enqueues the URL with the system DownloadManager into the app's external Downloads folder, under
 * a name guessed from the URL, then listens for the completion broadcast. The receiver matches
 * this download's id, unregisters itself and starts the package installer when the guessed name
 * ends in ".apk". The application context is kept because the receiver and the install intent
 * outlive the caller.
 */
package app.hybrid;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.webkit.URLUtil;

/**
 * Downloads a file with the system's download manager, whose notice shows the progress; a
 * downloaded APK is handed to the package installer.
 */
public class DownloadTask {
    public static final String APK_TYPE = "application/vnd.android.package-archive";

    public final Context context;
    public final String url;

    public DownloadTask(Context context, String url) {
        // The application context is not an Activity, which is why install adds
        // FLAG_ACTIVITY_NEW_TASK.
        this.context = context.getApplicationContext();
        this.url = url;
    }

    /**
     * Starts the download; title names it in the notice.
     */
    public void start(String title) {
        String fileName = URLUtil.guessFileName(url, null, null);
        DownloadManager dm = context.getSystemService(DownloadManager.class);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(title)
                .setDescription(fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);
        long id = dm.enqueue(request);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                // The completion broadcast fires for every download on the device; others are
                // skipped by id, with -1 when the extra is missing.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) {
                    return;
                }
                // Unregistering after its own download means later completions no longer reach
                // this receiver.
                ctx.unregisterReceiver(this);
                // Null when the download did not complete successfully, and then nothing is
                // installed.
                Uri file = dm.getUriForDownloadedFile(id);
                // The install decision rests on the name guessed from the URL, not on the server's
                // content type.
                if (file != null && fileName.toLowerCase().endsWith(".apk")) {
                    install(file);
                }
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private void install(Uri file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(file, APK_TYPE);
        // The read grant lets the installer open the downloaded file's content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}

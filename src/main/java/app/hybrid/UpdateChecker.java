/*
 * Offers an app update when the version info held by the app state is newer than the installed
 * version. checkUpdate posts a message, delayed by 6000 ms, to an UpdateHandler on the main
 * looper. If its activity is still alive, the handler shows a dialog that cannot be cancelled, and
 * accepting it starts a DownloadTask through showUpdate. A forced update replaces the later button
 * with one that exits the process.
 */
package app.hybrid;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import model.VersionInfo;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.haoyishenghuo.app.R;
import com.lt.app.App;

import java.lang.ref.WeakReference;

public class UpdateChecker {
    public static class UpdateHandler extends Handler {
        /**
         * Held weakly so the pending delayed message does not keep a closed activity in memory.
         */
        public final WeakReference<Activity> activityRef;
        public final String message;
        public final String apkUrl;
        public final boolean forceUpdate;

        public UpdateHandler(Activity activity, String msg, String apk, boolean force) {
            super(Looper.getMainLooper());
            activityRef = new WeakReference<>(activity);
            message = msg;
            apkUrl = apk;
            forceUpdate = force;
        }

        private void onUpdateClicked(Activity activity, MaterialDialog dialog, DialogAction which) {
            UpdateChecker.showUpdate(activity, apkUrl);
        }

        public static void onExitClicked(MaterialDialog dialog, DialogAction which) {
            System.exit(0);
        }

        private void showDialog(Activity activity) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(activity)
                    .title(R.string.newUpdateAvailable)
                    .content(message)
                    .cancelable(false)
                    .positiveText(R.string.update_now)
                    .onPositive((d, action) -> onUpdateClicked(activity, d, action));
            // Forced updates pair the update button with one that ends the process; otherwise the
            // negative button gets no handler of its own.
            if (forceUpdate) {
                builder.negativeText(R.string.act_exit);
                builder.onNegative(UpdateHandler::onExitClicked);
            } else {
                builder.negativeText(R.string.update_later);
            }
            builder.show();
        }

        @Override
        public void handleMessage(Message msg) {
            if (null == activityRef) return;
            Activity ctx = activityRef.get();
            // If the activity has been collected or is finishing, no dialog is shown.
            if (null == ctx || ctx.isFinishing()) return;
            ctx.runOnUiThread(() -> showDialog(ctx));
        }
    };

    public static void showUpdate(Context ctx, String url) {
        showUpdateNotice(ctx, url);
    }

    public static void checkUpdate(Activity act) {
        app.state.AppState appState = App.getLT();
        if (null != appState) {
            VersionInfo versionInfo = appState.ver;
            if (null != versionInfo) {
                // a code of 0 always offers the update
                if (versionInfo.code == 0 || versionInfo.code > App.getInstance().getAppVer()) {
                    new UpdateHandler(act, versionInfo.msg, versionInfo.apk, versionInfo.force).sendEmptyMessageDelayed(0, 6000);
                }
            }
        }
    }

    public static void showUpdateNotice(Context ctx, String url) {
        new DownloadTask(ctx, url).start(ctx.getString(R.string.newUpdateAvailable));
    }
};

/*
 * Routes each WebView download to a plugin handler, an APK download confirmed by the user, or an
 * external open. The guessed file name drives the first two checks. The URL path is a second
 * chance to spot an APK. Both the dialog and the handler use the context given to the constructor.
 */
package app.hybrid;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.haoyishenghuo.app.R;
import com.lt.app.App;
import com.lt.plugin.PluginHelper;

import api.DownloadHandler;

import android.webkit.DownloadListener;

/**
 * 配置网页-下载监听器
 * <p>
 * 1. 取得扩展下载管理器，如果能下载文件就用扩展下载器下载。<br/>
 * 2. 如果以上条件不满足，文件名或url是以.apk为后缀的，确认后直接下载。<br/>
 * 3. 如果以上条件不满足，交给外部打开url。<br/>
 */
public class DownloadStarter implements DownloadListener {

    public final Context context;

    public DownloadStarter(Context context) {
        this.context = context;
    }

    @Override
    public void onDownloadStart(final String url, final String useragent, final String contentDisposition, final String mimetype, long contentLength) {
        String fn = URLUtil.guessFileName(url, contentDisposition, mimetype);
        Log.d("YM-FileName", fn);
        DownloadHandler dd = PluginHelper.getDownloadHandler();
        // Short-circuit order: canHandle runs only when a handler exists and App.inX(51, true)
        // passes.
        if (dd != null && App.inX(51, true) && dd.canHandle(context, fn)) {
            // The result of hasFlag(17) goes to the handler as its demo argument.
            boolean demo = App.getLT().hasFlag(17);
            dd.download(context, url, fn, mimetype, demo);
        } else {
            boolean apk = false;
            // The match ignores case, so a guessed name "App.APK" becomes "app.apk" and counts as
            // an APK.
            if (!TextUtils.isEmpty(fn))
                apk = fn.toLowerCase().endsWith(".apk");
            if (!apk) {
                // getPath drops the query, so a URL with path /a.apk and query ?v=2 still matches.
                String path = Uri.parse(url).getPath();
                if (!TextUtils.isEmpty(path))
                    apk = path.toLowerCase().endsWith(".apk");
            }
            if (apk) {
                // The dialog cannot be dismissed by back or an outside tap, so only the two
                // buttons close it.
                new MaterialDialog.Builder(context)
                        .title(R.string.down)
                        .content(R.string.down_apk)
                        .cancelable(false)
                        .negativeText(R.string.cancel)
                        .positiveText(R.string.down)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // The download starts only on the positive button; cancel just
                                // closes the dialog.
                                new DownloadTask(context, url).start(context.getString(R.string.down));
                            }
                        })
                        .show();
            } else {
                com.lt.app.AppUtils.openUrl(context, url, true);
            }
        }
    }
}

/*
 * Shows a confirm dialog for an ad's app download. The setters are chained before show, which
 * reads adDetail and clickParams only at that point. If AdDownloadManager already reports the ad
 * as downloading, the dialog offers only OK. Otherwise its positive button hands the context, ad
 * and click params to the shared download manager.
 */
package util;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.mob.adsdk.R;

import ad.info.AdDetail;
import ad.tracking.ClickParams;
import app.ads.AdDownloadManager;

/**
 * Asks before an ad's app is downloaded; while it downloads, says so.
 */
public class DownloadDialog {
    private final Context context;
    private AdDetail adDetail;
    private ClickParams clickParams;

    public DownloadDialog(Context context) {
        this.context = context;
    }

    public DownloadDialog setAdDetail(AdDetail adDetail) {
        this.adDetail = adDetail;
        return this;
    }

    public DownloadDialog setClickParams(ClickParams clickParams) {
        this.clickParams = clickParams;
        return this;
    }

    public void show() {
        // The ad title is used when the app name is null or empty. setAdDetail must be called
        // before show, as adDetail is dereferenced here.
        String name = TextUtils.isEmpty(adDetail.getAppName()) ? adDetail.getTitle() : adDetail.getAppName();
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(name);
        if (AdDownloadManager.isDownloading(adDetail)) {
            builder.setMessage(R.string.ad_downloading).setPositiveButton(android.R.string.ok, null);
        } else {
            // Nothing starts until the positive click, and clickParams is passed as it stands at
            // that moment, null if it was never set.
            builder.setMessage(R.string.ad_download_ask)
                    .setPositiveButton(R.string.ad_download, (dialog, which) ->
                            AdDownloadManager.getInstance().startDownload(context, adDetail, clickParams))
                    .setNegativeButton(android.R.string.cancel, null);
        }
        builder.show();
    }
}

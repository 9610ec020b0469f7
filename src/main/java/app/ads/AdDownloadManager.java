/*
 * Tracks APK downloads for ads and runs the click fallback chain that can start them. A static map
 * keyed by download URL records each download's state, and every static helper and every instance
 * shares it. startDownload sets the state to downloading, and the downloader callback later sets
 * it to complete or failed and forwards progress, completion and failure to the registered
 * listeners. findDownloadedFile and isDownloading read that map, so a file on disk counts as
 * downloaded only when the map already marks its URL complete. handleClick mirrors
 * AdClickHandler.openAdTarget, but uses the application context and starts the download itself.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.mob.adsdk.AdSdk;
import com.mob.adsdk.activity.LandingPageActivity;

import ad.download.ApkDownloader;
import ad.info.AdDetail;
import ad.tracking.ClickParams;
import ad.tracking.EventTrackers;
import callback.DownloadCallback;
import report.EventReporter;
import config.response.DownloadProgress;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import util.AppUtils;
import util.FileUtils;
import util.WxUtils;

/**
 * 广告下载管理
 *
 */
public class AdDownloadManager {


    // 下载地址 -> 状态：0 未下载，1 下载中，2 已完成，3 失败
    public final static HashMap<String, Integer> statusMap = new HashMap<>();


    /**
     * Listeners belong to one instance, while status is static, so callbacks reach only the
     * listeners registered on the instance whose startDownload created the download.
     */
    public final List<DownloadListener> listeners = new ArrayList<>();

    public AdDownloadManager() {
    }

    /**
     * The holder class creates the single shared instance when it is first used, and getInstance
     * below returns it.
     */
    public static class DownloadManagerHolder {
        public static AdDownloadManager INSTANCE = new AdDownloadManager();

        public static AdDownloadManager getInstance() {
            return INSTANCE;
        }
    }


    public static AdDownloadManager getInstance() {
        return DownloadManagerHolder.getInstance();
    }

    /**
     * Returns the live map, not a copy, so writes made through it change the state that
     * isDownloading and findDownloadedFile see.
     */
    public static HashMap<String, Integer> getStatusMap() {
        return statusMap;
    }

    /**
     * 下载状态的监听
     */
    public interface DownloadListener {

        void onDownloadFailed(AdDetail adDetail);

        void onDownloadComplete(AdDetail adDetail, File file);

        void onDownloadProgress(AdDetail adDetail, DownloadProgress progress);
    }

    /**
     * 释放此监听的引用
     *
     * @param listener 下载状态监听
     */
    public void removeListener(DownloadListener listener) {
        listeners.remove(listener);
    }


    /**
     * 添加下载的监听
     * @param listener 下载状态监听
     */
    public void addListener(DownloadListener listener) {
        if (listener == null) {
            return;
        }
        // Duplicates are ignored so that one listener is not notified twice for the same event.
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }


    /**
     * 开始下载一个广告文件
     */
    public final void startDownload(final Context context, final AdDetail adDetail, final ClickParams clickParams) {
        // The URL is the key in statusMap; the state is set to downloading before the downloader
        // is created, so isDownloading is already true by the time start runs.
        final String downloadUrl = adDetail.getDownloadUrl();
        // 开启了新的下载任务
        statusMap.put(downloadUrl, 1);

        // Each call creates its own downloader and callback, which capture this call's context, ad
        // and click parameters.
        ApkDownloader downloadManager = new ApkDownloader(context, downloadUrl, new DownloadCallback() {
            @Override
            public void onProgress(DownloadProgress progress) {
                for (DownloadListener listener : listeners) {
                    listener.onDownloadProgress(adDetail, progress);
                }
            }

            // The state becomes complete before listeners are called, so a listener that calls
            // findDownloadedFile will search the download directory. The install starts
            // automatically, with COMPLETE_DOWNLOAD reported before the install and START_INSTALL
            // after it.
            @Override
            public void onComplete(File file) {
                // 下载完成
                AdDownloadManager.getStatusMap().put(adDetail.getDownloadUrl(), 2);

                // 上报下载完成并启动安装
                EventReporter.getInstance().report(adDetail, EventTrackers.COMPLETE_DOWNLOAD, clickParams);
                AppUtils.install(context, file);
                EventReporter.getInstance().report(adDetail, EventTrackers.START_INSTALL, clickParams);

                for (DownloadListener listener : listeners) {
                    listener.onDownloadComplete(adDetail, file);
                }
            }

            // The failed state makes isDownloading false, so a later click can start the download
            // again. Listeners are notified before any redirect or toast.
            @Override
            public void onFailed(int errCode) {
                // 失败
                AdDownloadManager.getStatusMap().put(adDetail.getDownloadUrl(), 3);
                for (DownloadListener listener : listeners) {
                    listener.onDownloadFailed(adDetail);
                }
                // Only the ERROR_REFUSED code opens a fallback page, taken from
                // LandingPageActivity.a with the deep link, market and landing URLs; every failure
                // code still shows the toast.
                if (errCode == ApkDownloader.ERROR_REFUSED) {
                    String destUrl = LandingPageActivity.a(context, adDetail.getDeepLinkUrl(), adDetail.getMarketUrl(), adDetail.getLandingPageUrl());
                    LandingPageActivity.startActivity(context, destUrl);
                }
                Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
            }
        });
        downloadManager.start(context);
        // START_DOWNLOAD is reported right after start is called, not when the first progress
        // callback arrives.
        EventReporter.getInstance().report(adDetail, EventTrackers.START_DOWNLOAD, clickParams);
        Toast.makeText(context, "开始下载", Toast.LENGTH_SHORT).show();
    }


    /**
     * 处理广告点击事件
     * @param context 执行Activity的上下文
     * @param adDetail 广告数据
     * @param clickParams 点击上报数据
     */
    public void handleClick(final Context context, final AdDetail adDetail, ClickParams clickParams) {
        // A null ad is ignored, but the context must not be null because the application context
        // is read from it.
        if (adDetail ==  null) {
            return;
        }

        // The application context is used for every call below, so the launches and the downloader
        // do not hold on to the caller's Activity.
        final Context appContext = context.getApplicationContext();
        final String packageName = adDetail.getPackageName();

        final String destUrl = adDetail.getDeepLinkUrl();
        final String marketUrl = adDetail.getMarketUrl();
        final String landingUrl = adDetail.getLandingPageUrl();

        String resultUrl = LandingPageActivity.a(appContext, destUrl);
        if (!TextUtils.isEmpty(resultUrl)) {
            // 支持外链跳转, 执行深跳
            LandingPageActivity.startActivity(appContext, destUrl);
            EventReporter.getInstance().report(adDetail, EventTrackers.OPEN_APP, clickParams);

        } else {
            // 检测配置，是否支持微信小程序跳转
            String appId = AdSdk.getInstance().getConfig().getWxAppId();
            // 支持微信跳转, 执行吊起微信小程序
            if (WxUtils.isValidAppId(appId) && !TextUtils.isEmpty(adDetail.getWxMiniProgramId()) && WxUtils.isSupported(appId, appContext)) {
                WxUtils.openMiniProgram(appContext, appId, adDetail.getWxMiniProgramId(), adDetail.getWxMiniProgramPath());
                EventReporter.getInstance().report(adDetail, EventTrackers.OPEN_APP, clickParams);
            } else {
                switch (adDetail.getInteractType()) {
                    case 1:
                        // 可下载类广告，先尝试市场跳转
                        String resultLink = LandingPageActivity.a(appContext, marketUrl);
                        if (!TextUtils.isEmpty(resultLink)) {
                            // 支持市场跳转
                            LandingPageActivity.startActivity(appContext, marketUrl);
                        } else {
                            // An empty package name skips the installed check and goes straight to
                            // the download branch.
                            if (!TextUtils.isEmpty(packageName) && AppUtils.isInstalled(appContext, packageName)) {
                                // 已经安装就直接打开
                                AppUtils.launch(appContext, packageName);
                                EventReporter.getInstance().report(adDetail, EventTrackers.OPEN_APP, clickParams);
                            }
                            // 未安装的, 进一步检测是否在下载中
                            else {
                                // 如果正在下载，则退出
                                if (AdDownloadManager.isDownloading(adDetail)) {
                                    // Unlike openAdTarget, a click during an active download does
                                    // nothing and shows no dialog.
                                    return;
                                }

                                // 查找已下载的安装包
                                final File file = AdDownloadManager.findDownloadedFile(appContext, adDetail);
                                // 直接安装
                                if (file != null && file.length() > 0) {
                                    AppUtils.install(appContext, file);
                                    EventReporter.getInstance().report(adDetail, EventTrackers.START_INSTALL, clickParams);
                                }
                                // 下载
                                else {
                                    // Starts the download with no dialog, using the application
                                    // context, so the toasts and the later install run with that
                                    // context.
                                    startDownload(appContext, adDetail, clickParams);
                                }
                            }
                        }
                        break;
                    default:
                        LandingPageActivity.startActivity(appContext, landingUrl);
                        break;
                }
            }
        }
    }




    /**
     * 在默认目录下查看下载的广告文件，若不存在，则返回null
     */
    public static File findDownloadedFile(Context context, AdDetail adDetail) {
        // Returns a file only when statusMap marks the URL complete and a matching file exists in
        // the downloader's directory.
        File downloadPath = ApkDownloader.getDownloadDir(context);

        // statusMap is static and in memory, so it is empty after the process restarts. The first
        // lookup in that state deletes the whole download directory, dropping files whose state
        // can no longer be known.
        if (statusMap.isEmpty()) {
            // 没有下载记录时清理下载目录
            FileUtils.delete(downloadPath);
            return null;
        }

        String downloadUrl = adDetail.getDownloadUrl();
        Integer status = statusMap.get(downloadUrl);

        File result = null;
        // The states for not downloaded, downloading and failed, and a URL with no entry, all
        // return null without touching the directory.
        if (status != null && status == 2) {
            String seedFileName = ApkDownloader.getFileName(downloadUrl);
            File[] files = downloadPath.listFiles();

            if (files != null && files.length > 0) {
                for (File file : files) {
                    // Matching is by substring, so any file whose name contains the seed name
                    // counts. The first match is kept and later ones are deleted, and since
                    // listFiles gives no fixed order, which file survives is not defined.
                    if (file.getName().contains(seedFileName)) {
                        if (result == null) {
                            result = file;
                        } else {
                            // 删除多余的同名文件
                            file.delete();
                        }
                    }
                }
            }

            // A complete state with no file on disk is reset to not downloaded, so the next click
            // starts a new download instead of reaching this search again.
            if (result == null) {
                statusMap.put(adDetail.getDownloadUrl(), 0);
            }
        }

        return result;
    }

    /**
     * Ad是否正在下载中
     */
    public static boolean isDownloading(AdDetail adDetail) {
        if (adDetail == null || TextUtils.isEmpty(adDetail.getDownloadUrl())) {
            return false;
        }
        // Only state 1 counts; complete, failed, not downloaded and no entry all return false.
        Integer status = statusMap.get(adDetail.getDownloadUrl());
        return status != null && status == 1;
    }
}

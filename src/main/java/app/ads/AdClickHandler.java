/*
 * Routes a click on an ad to a destination through a fixed order of fallbacks, plus two small
 * checks on ad data. It first tries the deep link, then a Wx mini program. For download-type ads
 * it then tries the market link, then launching the installed package. If the package is not
 * installed, it shows the download dialog while a download is running, installs an already
 * downloaded file, or otherwise shows the download dialog. Any other interact type opens the
 * landing page. Download state is read through the static lookups on AdDownloadManager, so the
 * result depends on what that class has recorded for the ad's download URL.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import com.mob.adsdk.AdSdk;
import com.mob.adsdk.activity.LandingPageActivity;

import ad.info.AdDetail;
import ad.tracking.ClickParams;
import ad.tracking.EventTrackers;
import report.EventReporter;

import java.io.File;

import util.AppUtils;
import util.DownloadDialog;
import util.WxUtils;

/**
 * 广告点击处理器
 *
 */
public class AdClickHandler {


    /**
     * 检测广告是不是可下载类型的广告
     * @param adDetail 广告信息
     * @return true 可下载,false 不可下载
     */
    public static boolean isDownloadable(AdDetail adDetail) {
        // A null ad counts as not downloadable, so callers need no separate null check.
        if (adDetail == null) {
            return false;
        }
        // Both conditions must hold: for example, interact type 1 with an empty download URL gives
        // false, and a URL with interact type 2 also gives false.
        return !TextUtils.isEmpty(adDetail.getDownloadUrl()) && adDetail.getInteractType() == 1;
    }

    /**
     * 检查两个广告是不是同一个
     *
     * @param adDetailA 广告1
     * @param adDetailB 广告2
     * @return true 是同一个,false 不是同一个
     */
    public static boolean isSameAd(AdDetail adDetailA, AdDetail adDetailB) {
        // Identity is decided by download URL alone, so ads that differ in every other field still
        // match if their URLs are equal.
        if (adDetailA == null || adDetailB == null) {
            return false;
        }
        String downloadUrl = adDetailA.getDownloadUrl();
        // Two ads that both lack a download URL are reported as different, so ads without a URL
        // never match anything.
        if (TextUtils.isEmpty(downloadUrl)) {
            return false;
        }
        return downloadUrl.equals(adDetailB.getDownloadUrl());
    }

    /**
     * 打开广告链接
     * 依次尝试深跳、微信小程序、市场、已安装应用、下载，否则打开落地页
     * @param context 上下文
     * @param adDetail 广告信息
     * @param clickParams 点击上报
     */
    public static void openAdTarget(Context context, AdDetail adDetail, ClickParams clickParams) {
        // Without a context or an ad, nothing is opened and no event is reported.
        if (context == null || adDetail == null) {
            return;
        }
        final String packageName = adDetail.getPackageName();

        final String destUrl = adDetail.getDeepLinkUrl();
        final String marketUrl = adDetail.getMarketUrl();
        final String landingUrl = adDetail.getLandingPageUrl();

        // The deep link is used only when LandingPageActivity.a returns a non-empty string for it;
        // otherwise control falls through to the mini program check.
        String resultUrl = LandingPageActivity.a(context, destUrl);
        if (!TextUtils.isEmpty(resultUrl)) {
            // 支持外链跳转, 执行深跳
            LandingPageActivity.startActivity(context, destUrl);
            EventReporter.getInstance().report(adDetail, EventTrackers.OPEN_APP, clickParams);

        } else {
            // 检测配置，是否支持微信小程序跳转
            String appId = AdSdk.getInstance().getConfig().getWxAppId();
            // 支持微信跳转, 执行吊起微信小程序
            if (WxUtils.isValidAppId(appId) && !TextUtils.isEmpty(adDetail.getWxMiniProgramId()) && WxUtils.isSupported(appId, context)) {
                // Reached only when a Wx app id is configured and valid, the ad carries a mini
                // program id, and WxUtils.isSupported accepts that app id on this context.
                WxUtils.openMiniProgram(context, appId, adDetail.getWxMiniProgramId(), adDetail.getWxMiniProgramPath());
                EventReporter.getInstance().report(adDetail, EventTrackers.OPEN_APP, clickParams);
            } else {
                // Only interact type 1 gets the market, install and download chain; every other
                // value goes straight to the landing page.
                switch (adDetail.getInteractType()) {
                    case 1:
                        // 可下载类广告，先尝试市场跳转
                        String resultLink = LandingPageActivity.a(context, marketUrl);
                        // A successful market jump reports no event, unlike the deep link and
                        // launch paths.
                        if (!TextUtils.isEmpty(resultLink)) {
                            // 支持市场跳转
                            LandingPageActivity.startActivity(context, marketUrl);
                        } else {
                            // This reaches AppUtils.isInstalled without first checking the package
                            // name for emptiness, unlike handleClick in AdDownloadManager.
                            if (AppUtils.isInstalled(context, packageName)) {
                                // 已经安装就直接打开
                                AppUtils.launch(context, packageName);
                                EventReporter.getInstance().report(adDetail, EventTrackers.OPEN_APP, clickParams);
                            }
                            // 未安装的, 进一步检测是否在下载中
                            else {
                                // 正在下载时弹出下载框后退出
                                if (AdDownloadManager.isDownloading(adDetail)) {
                                    // While a download for this URL is in progress the dialog is
                                    // shown again and the method returns, so no install attempt or
                                    // second download starts from here.
                                    new DownloadDialog(context).setAdDetail(adDetail).setClickParams(clickParams).show();
                                    return;
                                }

                                // 查找已下载的安装包
                                final File file = AdDownloadManager.findDownloadedFile(context, adDetail);
                                // 直接安装
                                if (file != null && file.length() > 0) {
                                    // A zero-length file is treated as absent, so an empty
                                    // leftover file leads to the download dialog instead of an
                                    // install.
                                    AppUtils.install(context, file);
                                    EventReporter.getInstance().report(adDetail, EventTrackers.START_INSTALL, clickParams);
                                }
                                // 下载
                                else {
                                    // Here the dialog is shown rather than a download being
                                    // started directly, which is how this path differs from
                                    // AdDownloadManager.handleClick.
                                    new DownloadDialog(context).setAdDetail(adDetail).setClickParams(clickParams).show();
                                }
                            }
                        }
                        break;
                    default:
                        // The landing URL is passed as is, even if it is empty.
                        LandingPageActivity.startActivity(context, landingUrl);
                        break;
                }
            }
        }
    }


}

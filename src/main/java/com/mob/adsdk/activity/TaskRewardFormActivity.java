/*
 * Shows an ad's landing page in a WebView fragment as a reward task, and starts the countdown only
 * after the page has fully loaded. onCreate closes the activity when there is no landing URL;
 * otherwise loadWebPage attaches the fragment and listens for page completion or error. A finished
 * page sets contentShown, which unlocks showCloseButton, while an error sets loadFailed, reports
 * the error and closes. The page can end the task early through the bloomTask JavaScript object,
 * whose completeTask zeroes the countdown and reports event 1404.
 */
package com.mob.adsdk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.mob.adsdk.WebFragment;
import com.mob.adsdk.adapter.AdAdapter;

import ad.info.AdDetail;
import ad.tracking.ClickParams;
import ad.tracking.EventTrackers;
import ad.tracking.TrackerInfo;

import report.AdReportParams;
import report.EventReporter;

/**
 * 激励任务表单广告的 Activity。
 * <p>
 * 该 Activity 以 WebView 加载落地页，承载表单内容。
 * 网页通过 JavaScript 接口调用 {@link #onTaskFinished()} 完成任务。
 */
public class TaskRewardFormActivity extends BaseTaskRewardActivity {
    public String url;
    /**
     * 落地页加载是否失败
     */
    public boolean loadFailed;

    /**
     * 落地页加载器
     */
    public WebFragment webFragment;

    /**
     * The callback goes into a static field of the base class, so every instance shares it and a
     * later launch replaces it; a non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an
     * activity.
     */
    public static void startActivity(Context context, AdDetail ad, AdAdapter.RewardCallback adCallback) {
        Intent intent = new Intent(context, TaskRewardFormActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("adEntity", ad);
        BaseTaskRewardActivity.adCallback = adCallback;
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An ad without a landing page URL closes at once, before any fragment or listener is set
        // up.
        if (TextUtils.isEmpty(adEntity.getLandingPageUrl())) {
            finish();
            return;
        }
        url = adEntity.getLandingPageUrl();
        loadWebPage();
    }

    public void loadWebPage() {
        // 创建 WebView Fragment
        webFragment = WebFragment.newInstance(url, false, true, false);
        // 添加 JavaScript 接口
        webFragment.addJavascriptObject(this, "bloomTask");
        webFragment.setOnWebListener(new WebFragment.OnWebListener() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                // 页面加载完成
                if (!contentShown && !loadFailed && webView.getProgress() >= 100) {
                    // contentShown makes this block run once even if onPageFinished fires again,
                    // loadFailed keeps a page that errored from being shown, and the progress
                    // check skips partial loads.
                    contentShown = true;
                    showGuideOverlay();
                    // 显示倒计时
                    showCloseButton();
                    // The impression is reported only when a callback is registered, whereas the
                    // start event below is reported in every case.
                    if (adCallback != null) {
                        adCallback.onAdShow();
                        // 展示上报
                        EventReporter.getInstance().reportEvent(adEntity,
                                TrackerInfo.IMP,
                                rootLayout.getWidth(),
                                rootLayout.getHeight());
                    }
                    EventReporter.getInstance().reportEvent(adEntity,
                            EventTrackers.START_VIDEO,
                            rootLayout.getWidth(),
                            rootLayout.getHeight(),
                            new AdReportParams(
                                    adEntity.getRewardWait(),
                                    0L,
                                    0L,
                                    1L,
                                    0L,
                                    1,
                                    1,
                                    1,
                                    0));
                }
            }

            @Override
            public boolean onReceivedError(WebView webView, WebResourceRequest resourceRequest, WebResourceError error) {
                // 加载失败
                loadFailed = true;
                if (adCallback != null) {
                    adCallback.onError(-80003, "网页加载失败");
                }
                // Zeroing the seconds and dropping any queued message 1 leaves no countdown
                // pending when the activity closes.
                countdownSeconds = 0;
                handler.removeMessages(1);
                countdownView.setVisibility(View.INVISIBLE);
                finish();
                return true;
            }
        });

        // 将 Fragment 添加到容器（容器视图 id 为 100000）
        getSupportFragmentManager()
                .beginTransaction()
                .add(100000, webFragment)
                .commitNowAllowingStateLoss();
    }

    /**
     * 供网页通过 JavaScript 调用的任务完成接口。
     */
    @JavascriptInterface
    public void completeTask(Object data) {
        onTaskFinished();
    }

    /**
     * 任务完成处理：结束计时并上报。
     */
    public final void onTaskFinished() {
        // 通知计时 Handler 提前结束
        countdownSeconds = 0;
        // countdownSeconds is zeroed before message 1 is queued, so the handler sees no time left
        // when it processes it.
        handler.sendEmptyMessage(1);
        // 上报任务完成事件
        EventReporter.getInstance().reportEvent(adEntity, 1404, new ClickParams());
    }

    /**
     * 显示倒计时并开始计时。
     * 仅 contentShown 为 true（页面加载完成）后才显示。
     */
    public final void showCloseButton() {
        // The guards stop a second message 1 from being queued when onResume follows a running
        // countdown; once no seconds are left nothing restarts, so a finished or failed countdown
        // stays stopped.
        if (!contentShown || handler.hasMessages(1)) {
            return;
        }
        if (countdownSeconds <= 0) {
            return;
        }
        countdownView.setVisibility(View.VISIBLE);
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 恢复后检查是否需要继续倒计时
        showCloseButton();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dropping queued ticks pauses the countdown while the page is hidden; onResume starts it
        // again through showCloseButton.
        handler.removeMessages(1);
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // webFragment is still null here when onCreate returned early for a missing URL.
        if (webFragment != null) {
            webFragment.removeJavascriptObject("bloomTask");
        }
    }
}

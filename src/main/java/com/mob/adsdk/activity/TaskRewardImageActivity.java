/*
 * Shows one ad image as a reward task and, once the image has loaded, starts the countdown, builds
 * the reward card and follows an app download behind the action button. onCreate closes the
 * activity when there is no image URL; otherwise loadImage adds a full-size ImageView and hands it
 * to Universal Image Loader. The completion callback reports the impression and start event, sets
 * contentShown, starts the countdown, binds the button and schedules the guide overlay. The
 * download listener rewrites the button text with progress, but only for downloads of this ad. The
 * countdown pauses in onPause and resumes in onResume.
 */
package com.mob.adsdk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.mob.adsdk.adapter.AdAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import ad.info.AdDetail;
import ad.tracking.ClickParams;
import ad.tracking.EventTrackers;
import ad.tracking.TrackerInfo;

import app.ads.AdDownloadManager;

import config.response.DownloadProgress;

import report.AdReportParams;
import report.EventReporter;

import util.DensityUtil;

import java.io.File;

/**
 * 激励任务图片广告的 Activity。
 * <p>
 * 该 Activity 加载单张图片作为广告素材。
 */
public class TaskRewardImageActivity extends BaseTaskRewardActivity {
    /**
     * Stores the callback in the base class's static field, shared by all instances, before
     * launching; non-Activity contexts need FLAG_ACTIVITY_NEW_TASK.
     */
    public static void startActivity(Context context, AdDetail ad, AdAdapter.RewardCallback adCallback) {
        Intent intent = new Intent(context, TaskRewardImageActivity.class);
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

        // Without an image URL the activity closes before any view or listener is created.
        if (TextUtils.isEmpty(adEntity.getImgUrl())) {
            finish();
            return;
        }
        loadImage();
    }

    /**
     * 加载广告图片。
     * <p>
     * 加载完成后上报展示并显示倒计时。
     */
    public void loadImage() {
        // 创建 ImageView 显示广告图片
        ImageView imageView = new ImageView(this);
        // CENTER_CROP fills the container edge to edge and crops any overflow instead of leaving
        // empty bars.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        contentContainer.addView(imageView,
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));

        ImageLoader.getInstance().displayImage(adEntity.getImgUrl(), imageView, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // A failed load reports error -80002 and closes; the countdown never starts
                // because contentShown stays false.
                if (adCallback != null) {
                    adCallback.onError(-80002, "素材加载错误");
                }
                // 图片加载失败，直接关闭
                finish();
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // The impression uses the ImageView's own size, while the start event below uses
                // the root layout's size.
                EventReporter.getInstance().reportEvent(adEntity, TrackerInfo.IMP, imageView.getWidth(), imageView.getHeight());
                if (adCallback != null) {
                    adCallback.onAdShow();
                }
                // contentShown must be set before showCloseButton, which returns early while it is
                // false.
                contentShown = true;
                EventReporter.getInstance().reportEvent(adEntity,
                        EventTrackers.START_VIDEO,
                        rootLayout.getWidth(),
                        rootLayout.getHeight(),
                        new AdReportParams(
                                countdownSeconds,
                                0L,
                                0L,
                                1L,
                                0L,
                                1,
                                1,
                                1,
                                0));
                // 图片加载完成，显示倒计时
                showCloseButton();
                buildRewardCard(contentContainer);
                // bindTextView registers the download listener here, and onDestroy removes it.
                bindTextView(actionButton);
                // The guide overlay appears 5 seconds after the image loads, posted on the root
                // layout.
                rootLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showGuideOverlay();
                    }
                }, 5000L);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });
    }

    public final void showCloseButton() {
        // Blocks a start before the image is shown, and a second queued message 1 when onResume
        // follows a countdown that is already running.
        if (!contentShown || handler.hasMessages(1)) {
            return;
        }
        countdownView.setVisibility(View.VISIBLE);
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        showCloseButton();
        // When no downloaded file exists for this ad, the button goes back to its action text on
        // resume, replacing any progress text until the next progress callback.
        if (AdDownloadManager.findDownloadedFile(this, adEntity) == null) {
            setCountdownText(getActionButtonText());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeMessages(1);
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdDownloadManager.getInstance().removeListener(downloadListener);
    }

    public final void setCountdownText(String txt) {
        // The null check lets onResume and download callbacks run before the button exists without
        // failing.
        if (actionButton != null) {
            actionButton.setText(txt);
        }
    }

    /**
     * 为按钮设置文案与点击监听，并注册下载监听
     *
     * @param view 按钮
     */
    public final void bindTextView(TextView view) {
        view.setText(getActionButtonText());
        view.setOnClickListener(clickListener);
        view.setOnTouchListener(touchListener);
        AdDownloadManager.getInstance().addListener(downloadListener);
    }

    /**
     * Only notifies the app callback; reporting and download handling happen in touchListener,
     * whose ACTION_UP runs before Android delivers this click.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (adCallback != null) {
                adCallback.onAdClick();
            }
        }
    };

    public final boolean isCurrentAd(AdDetail ad) {
        // Ads are matched by download URL, and a null ad or an empty own URL never matches. For
        // example, own "a.apk" and incoming "a.apk" match, while incoming "b.apk" leaves this
        // button alone.
        if (ad == null) {
            return false;
        }
        String downloadUrl = adEntity.getDownloadUrl();
        if (TextUtils.isEmpty(downloadUrl)) {
            return false;
        }
        return downloadUrl.equals(ad.getDownloadUrl());
    }

    public final View.OnTouchListener touchListener = new View.OnTouchListener() {
        // Down coordinates are kept from ACTION_DOWN to ACTION_UP, so the click report carries
        // both the press and release points, local and on screen.
        public float downX = 0;
        public float downRawX = 0;
        public float downY = 0;
        public float downRawY = 0;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                // 手指按下
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downRawX = event.getRawX();
                    downY = event.getY();
                    downRawY = event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    // 如果触发点击事件太快则过滤掉
                    if (DensityUtil.isFastClick()) {
                        break;
                    }
                    ClickParams clickParams = new ClickParams(
                            downX,
                            downRawX,
                            downY,
                            downRawY,
                            event.getX(),
                            event.getRawX(),
                            event.getY(),
                            event.getRawY(),
                            v.getWidth(),
                            v.getHeight());
                    // 按钮点击上报
                    EventReporter.getInstance().reportEvent(adEntity, TrackerInfo.CLICK, clickParams);
                    // 交由下载管理处理点击
                    AdDownloadManager.getInstance().handleClick(TaskRewardImageActivity.this, adEntity, clickParams);
                    refreshAdStatus();
                    break;
            }
            // Returning false leaves the event to the view, so clickListener still fires on the
            // same tap.
            return false;
        }
    };

    public final AdDownloadManager.DownloadListener downloadListener = new AdDownloadManager.DownloadListener() {

        @Override
        public void onDownloadProgress(AdDetail adEntity, DownloadProgress progress) {
            if (isCurrentAd(adEntity)) {
                // A progress of 0.42 becomes 42 and the button reads "42 % "; the cast truncates,
                // so 0.999 shows 99.
                int currentProgress = (int) (progress.getProgress() * 100.0F);
                setCountdownText(currentProgress + " % ");
            }
        }

        @Override
        public void onDownloadComplete(AdDetail adEntity, File apkFile) {
            // Completion and failure both restore the action text in place of the percentage.
            if (isCurrentAd(adEntity)) {
                setCountdownText(getActionButtonText());
            }
        }

        @Override
        public void onDownloadFailed(AdDetail adEntity) {
            if (isCurrentAd(adEntity)) {
                setCountdownText(getActionButtonText());
            }
        }
    };
}

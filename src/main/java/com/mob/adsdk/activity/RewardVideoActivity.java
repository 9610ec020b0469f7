/*
 * Plays the ad's video in the base screen's content container; once the player is prepared it
 * reports the impression and video start, tells the reward callback, builds the action card and
 * sends handler message 1. startActivity hands the ad over as the adEntity extra and the callback
 * through a static field of the base class, so a later launch replaces an earlier callback.
 * onPause removes message 1 and pauses the video; onResume restarts both once content is shown. A
 * player error reports -80002 and closes the screen.
 */
package com.mob.adsdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import com.mob.adsdk.adapter.AdAdapter;

import ad.info.AdDetail;
import ad.tracking.ClickParams;
import ad.tracking.EventTrackers;
import ad.tracking.TrackerInfo;
import app.ads.AdClickHandler;
import report.AdReportParams;
import report.EventReporter;

/**
 * A house reward video: the ad's video with its action card; the reward comes when the countdown
 * (the ad's reward wait, else the video's length) ends.
 */
public class RewardVideoActivity extends BaseTaskRewardActivity {
    public VideoView videoView;

    public static void startActivity(Activity activity, AdDetail ad, AdAdapter.RewardCallback adCallback) {
        Intent intent = new Intent(activity, RewardVideoActivity.class);
        intent.putExtra("adEntity", ad);
        BaseTaskRewardActivity.adCallback = adCallback;
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a video URL the screen closes before videoView exists, which is why onResume and
        // onPause test it for null.
        if (TextUtils.isEmpty(adEntity.getVideoUrl())) {
            finish();
            return;
        }
        videoView = new VideoView(this);
        contentContainer.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        videoView.setOnPreparedListener(mp -> {
            videoView.start();
            // onPrepared may fire more than once; start() runs each time, but the reports,
            // callback and card only the first time.
            if (contentShown) {
                return;
            }
            contentShown = true;
            // With no positive wait from the ad, the video's length in whole seconds is used:
            // 30500 ms gives 30.
            if (countdownSeconds <= 0) {
                countdownSeconds = videoView.getDuration() / 1000;
            }
            // 11: show event
            EventReporter.getInstance().reportEvent(adEntity, TrackerInfo.IMP, rootLayout.getWidth(), rootLayout.getHeight());
            EventReporter.getInstance().reportEvent(adEntity, EventTrackers.START_VIDEO, rootLayout.getWidth(), rootLayout.getHeight(),
                    new AdReportParams(countdownSeconds, 0L, 0L, 1L, 0L, 1, 1, 1, 0));
            if (adCallback != null) {
                adCallback.onAdShow();
            }
            buildRewardCard(contentContainer);
            actionButton.setOnClickListener(this::onActionClick);
            countdownView.setVisibility(View.VISIBLE);
            handler.sendEmptyMessage(1);
        });
        videoView.setOnCompletionListener(mp -> {
            EventReporter.getInstance().reportEvent(adEntity, EventTrackers.COMPLETE_VIDEO, rootLayout.getWidth(), rootLayout.getHeight());
            if (adCallback != null) {
                adCallback.onVideoComplete();
            }
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            if (adCallback != null) {
                adCallback.onError(-80002, "video error " + what);
            }
            finish();
            // Returning true marks the error handled, so VideoView shows no dialog and does not
            // call the completion listener.
            return true;
        });
        videoView.setVideoURI(Uri.parse(adEntity.getVideoUrl()));
    }

    public void onActionClick(View view) {
        ClickParams clickParams = new ClickParams();
        // 12: click event
        EventReporter.getInstance().reportEvent(adEntity, TrackerInfo.CLICK, clickParams);
        if (adCallback != null) {
            adCallback.onAdClick();
        }
        // The same ClickParams object goes to the click report and to openAdTarget.
        AdClickHandler.openAdTarget(this, adEntity, clickParams);
        refreshAdStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (contentShown && videoView != null) {
            videoView.start();
            // Keeps a second message 1 from being queued when one is still pending.
            if (!handler.hasMessages(1)) {
                handler.sendEmptyMessage(1);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeMessages(1);
        if (videoView != null) {
            videoView.pause();
        }
    }

    /**
     * Back is off: the video screen closes with its own close control.
     */
    @Override
    public void onBackPressed() {
    }
}

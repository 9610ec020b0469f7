package com.mob.adsdk.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.mob.adsdk.R;
import com.mob.adsdk.adapter.AdAdapter;

import ad.info.AdDetail;
import ad.tracking.EventTrackers;
import app.ads.AdClickHandler;
import app.ads.AdDownloadManager;
import report.EventReporter;
import util.DensityUtil;

/**
 * A reward screen: the ad's content (in contentContainer, view id 100000), a countdown that grants
 * the reward when it ends and then turns into the close control, and an optional card with the
 * ad's action button. Message 1 of handler ticks the countdown once a second.
 */
public abstract class BaseTaskRewardActivity extends AppCompatActivity {
    /**
     * The listener of the screen being shown.
     */
    public static AdAdapter.RewardCallback adCallback;

    public AdDetail adEntity;
    public View rootLayout;
    public ViewGroup contentContainer;
    public TextView actionButton;
    public View countdownView;
    /**
     * Seconds left until the reward; the ad's reward wait to begin with.
     */
    public int countdownSeconds;
    /**
     * Set once the content shows.
     */
    public boolean contentShown;
    public boolean rewarded;
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Only message 1 is handled. tick posts it again a second later while time is left.
            if (msg.what == 1) {
                tick();
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starters must put a Parcelable AdDetail under "adEntity". Without it, getRewardWait on
        // the next line throws.
        adEntity = getIntent().getParcelableExtra("adEntity");
        countdownSeconds = adEntity.getRewardWait();
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        FrameLayout content = new FrameLayout(this);
        content.setId(100000);
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView countdown = new TextView(this);
        countdown.setTextColor(Color.WHITE);
        countdown.setBackgroundColor(0x80000000);
        int padding = DensityUtil.dp(this, 8);
        countdown.setPadding(padding, padding / 2, padding, padding / 2);
        // INVISIBLE keeps its place in the layout. tick changes its text but never its visibility.
        countdown.setVisibility(View.INVISIBLE);
        FrameLayout.LayoutParams countdownParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        countdownParams.topMargin = DensityUtil.dp(this, 16);
        countdownParams.rightMargin = DensityUtil.dp(this, 16);
        root.addView(countdown, countdownParams);
        setContentView(root);
        rootLayout = root;
        contentContainer = content;
        countdownView = countdown;
    }

    /**
     * One tick of the countdown: counts down, or at 0 grants the reward and offers to close.
     */
    public void tick() {
        // With a reward wait of 3, the text reads 3, 2 and 1 on ticks a second apart, and the
        // fourth tick, at 0, grants the reward. A wait of 0 or less rewards on the first tick.
        if (countdownSeconds > 0) {
            ((TextView) countdownView).setText(getString(R.string.ad_reward_countdown, countdownSeconds));
            countdownSeconds--;
            handler.sendEmptyMessageDelayed(1, 1000);
            return;
        }
        // rewarded stops the reward from being reported and granted twice if tick runs again after
        // reaching 0.
        if (!rewarded) {
            rewarded = true;
            // The event carries the screen's current size in pixels.
            EventReporter.getInstance().reportEvent(adEntity, EventTrackers.REWARD, rootLayout.getWidth(), rootLayout.getHeight());
            if (adCallback != null) {
                adCallback.onReward(adEntity.getMid());
            }
        }
        ((TextView) countdownView).setText(R.string.ad_close);
        // The countdown becomes a close control only here, once the wait is over.
        countdownView.setOnClickListener(v -> close());
    }

    /**
     * Closes the screen after its content was shown.
     */
    public void close() {
        EventReporter.getInstance().reportEvent(adEntity, EventTrackers.CLOSE, rootLayout.getWidth(), rootLayout.getHeight());
        if (adCallback != null) {
            adCallback.onAdClose();
        }
        finish();
    }

    /**
     * A hint over the content, for a few seconds, of how the reward is earned.
     */
    public void showGuideOverlay() {
        final TextView guide = new TextView(this);
        guide.setText(R.string.ad_reward_guide);
        guide.setTextColor(Color.WHITE);
        guide.setBackgroundColor(0xb0000000);
        int padding = DensityUtil.dp(this, 12);
        guide.setPadding(padding, padding, padding, padding);
        ((ViewGroup) rootLayout).addView(guide, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The guide is removed 3000 ms after it is shown.
        rootLayout.postDelayed(() -> ((ViewGroup) rootLayout).removeView(guide), 3000);
    }

    /**
     * The action the ad offers: download or install its app, or see its details.
     */
    public String getActionButtonText() {
        if (!AdClickHandler.isDownloadable(adEntity)) {
            return getString(R.string.ad_action_details);
        }
        // If the ad's file is already downloaded, the button offers to install it rather than
        // download it again.
        return getString(AdDownloadManager.findDownloadedFile(this, adEntity) != null ? R.string.ad_action_install : R.string.ad_action_download);
    }

    /**
     * Re-reads the download state into the button text. It does nothing before buildRewardCard has
     * created the button.
     */
    public void refreshAdStatus() {
        if (actionButton != null) {
            actionButton.setText(getActionButtonText());
        }
    }

    /**
     * A card at the bottom of container with the ad's title and description and actionButton.
     */
    public void buildRewardCard(ViewGroup container) {
        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.HORIZONTAL);
        card.setGravity(Gravity.CENTER_VERTICAL);
        card.setBackgroundColor(Color.WHITE);
        int padding = DensityUtil.dp(this, 12);
        card.setPadding(padding, padding, padding, padding);
        TextView text = new TextView(this);
        text.setTextColor(0xff333333);
        text.setMaxLines(2);
        text.setEllipsize(TextUtils.TruncateAt.END);
        text.setText(TextUtils.isEmpty(adEntity.getDesc()) ? adEntity.getTitle() : adEntity.getTitle() + "\n" + adEntity.getDesc());
        // Zero width with weight 1, so the text takes whatever room the button leaves.
        card.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        actionButton = new TextView(this);
        actionButton.setTextColor(Color.WHITE);
        actionButton.setBackgroundColor(0xff1e88e5);
        actionButton.setPadding(padding, padding / 2, padding, padding / 2);
        actionButton.setText(getActionButtonText());
        card.addView(actionButton);
        FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        cardParams.setMargins(padding, padding, padding, padding);
        container.addView(card, cardParams);
    }

    @Override
    public void onDestroy() {
        // Drops pending ticks, so no tick, and no reward, runs after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

package com.mob.adsdk.activity;

import android.app.Activity;
import android.content.Intent;

import com.mob.adsdk.adapter.AdAdapter;

import ad.info.AdDetail;

/**
 * A reward task whose material is a video: shown as a reward video.
 */
public class TaskRewardVideoActivity extends RewardVideoActivity {

    /**
     * Same as the parent's starter but opens this class; the callback again goes into the shared
     * static field.
     */
    public static void startActivity(Activity activity, AdDetail ad, AdAdapter.RewardCallback adCallback) {
        Intent intent = new Intent(activity, TaskRewardVideoActivity.class);
        intent.putExtra("adEntity", ad);
        BaseTaskRewardActivity.adCallback = adCallback;
        activity.startActivity(intent);
    }
}

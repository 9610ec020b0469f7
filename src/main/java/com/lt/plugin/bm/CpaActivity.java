/*
 * Shows the ad SDK's web fragment for the URL passed in k_extra, placing it in R.id.container when
 * the activity is created.
 */
package com.lt.plugin.bm;

import android.os.Bundle;

import com.haoyishenghuo.app.R;
import com.lt.plugin.GeneralActivityBase;
import com.mob.adsdk.WebFragment;

/**
 * CPA 广告页面
 */
public class CpaActivity extends GeneralActivityBase {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebFragment fragment = WebFragment.newInstance(getIntent().getStringExtra("k_extra"));
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNowAllowingStateLoss();
    }
}

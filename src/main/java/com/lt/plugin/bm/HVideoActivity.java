/*
 * Hosts the SDK's horizontal-video fragment for the unit id in k_extra. Only errors are forwarded,
 * as "HVideo" events through the app-level plugin, and they are dropped if the app init object is
 * not a PluginBase.
 */
package com.lt.plugin.bm;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.haoyishenghuo.app.R;
import com.lt.plugin.GeneralActivityBase;
import com.lt.plugin.IPluginApplicationInit;
import com.lt.plugin.PluginBase;
import com.lt.plugin.PluginHelper;
import com.mob.adsdk.AdSdk;

/**
 * 横屏视频页面
 */
public class HVideoActivity extends GeneralActivityBase implements AdSdk.HorizontalVideoListener {

    private static final String EVENT_ID = "HVideo";
    private PluginBase plugin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IPluginApplicationInit appInit = PluginHelper.getAppInit();
        plugin = appInit instanceof PluginBase ? (PluginBase) appInit : null;
        String extraId = getIntent().getStringExtra("k_extra");
        Fragment fragment = AdSdk.getInstance().getHorizontalVideoFragment(this, extraId, this);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNowAllowingStateLoss();
    }

    @Override
    public void onError(String adUnitId, int code, String errorMsg) {
        if (plugin == null) {
            return;
        }
        // The message holds the code and text but not the unit id.
        plugin.sendEvent(EVENT_ID, "onError", "code:" + code + " " + errorMsg);
    }

}

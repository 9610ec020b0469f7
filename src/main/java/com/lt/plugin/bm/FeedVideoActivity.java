/*
 * Hosts the SDK's draw-video fragment for the unit id in k_extra and forwards each video callback
 * to the page as a "FeedVideo" event through the app-level plugin. Each callback gives plain event
 * names for adType 1 and "onAd…" names for any other type. Nothing is sent if the app init object
 * is not a PluginBase.
 */
package com.lt.plugin.bm;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.haoyishenghuo.app.R;
import com.lt.plugin.GeneralFullscreenActivityBase;
import com.lt.plugin.IPluginApplicationInit;
import com.lt.plugin.PluginBase;
import com.lt.plugin.PluginHelper;
import com.mob.adsdk.AdSdk;

/**
 * 短视频页面
 */
public class FeedVideoActivity extends GeneralFullscreenActivityBase implements AdSdk.DrawVideoListener {

    private static final String EVENT_ID = "FeedVideo";
    private PluginBase plugin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IPluginApplicationInit appInit = PluginHelper.getAppInit();
        // plugin stays null unless the app init object is a PluginBase, which is why every
        // callback checks it first.
        plugin = appInit instanceof PluginBase ? (PluginBase) appInit : null;
        String extraId = getIntent().getStringExtra("k_extra");
        Fragment fragment = AdSdk.getInstance().getDrawVideoFragment(this, extraId, this);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNowAllowingStateLoss();
    }

    @Override
    public boolean inX(int keyCode, boolean down) {
        return false;
    }

    @Override
    public void onVideoPause(String adUnitId, int adType) {
        if (plugin == null) {
            return;
        }
        // For example, adType 1 gives "onPause", while adType 2 gives "onAdPause".
        String type = adType == 1 ? "onPause" : "onAdPause";
        plugin.sendEvent(EVENT_ID, type, adUnitId);
    }

    @Override
    public void onVideoStart(String adUnitId, int adType) {
        if (plugin == null) {
            return;
        }
        String type = adType == 1 ? "onStart" : "onAdStart";
        plugin.sendEvent(EVENT_ID, type, adUnitId);
    }

    @Override
    public void onVideoResume(String adUnitId, int adType) {
        if (plugin == null) {
            return;
        }
        String type = adType == 1 ? "onResume" : "onAdResume";
        plugin.sendEvent(EVENT_ID, type, adUnitId);
    }

    @Override
    public void onVideoError(String adUnitId, int adType, int errorCode) {
        if (plugin == null) {
            return;
        }
        // The event carries only the unit id; errorCode is not passed on.
        String type = adType == 1 ? "onVideoError" : "onAdVideoError";
        plugin.sendEvent(EVENT_ID, type, adUnitId);
    }

    @Override
    public void onVideoComplete(String adUnitId, int adType) {
        if (plugin == null) {
            return;
        }
        String type = adType == 1 ? "onComplete" : "onAdComplete";
        plugin.sendEvent(EVENT_ID, type, adUnitId);
    }

    @Override
    public void onVideoShow(String adUnitId, int adType) {
        if (plugin == null) {
            return;
        }
        String type = adType == 1 ? "onShow" : "onAdShow";
        plugin.sendEvent(EVENT_ID, type, adUnitId);
    }

    @Override
    public void onError(String adUnitId, int code, String errorMsg) {
        if (plugin == null) {
            return;
        }
        // Unlike the video callbacks, this event text includes the unit id, the code and the
        // message.
        plugin.sendEvent(EVENT_ID, "onError", "id:" + adUnitId + " code:" + code + " " + errorMsg);
    }
}

package com.mob.adsdk.adapter;

import com.mob.adsdk.AdSdk;

import java.util.List;

/**
 * 快手分页中视频广告回调
 */
public class DrawVideoListener implements AdSdk.DrawVideoAdListener {

    public final DrawPageLoadListener outer;

    public DrawVideoListener(DrawPageLoadListener outer) {
        this.outer = outer;
    }

    @Override
    public void onAdShow(String id) {

    }

    @Override
    public void onAdLoad(final List<AdSdk.DrawVideoAd> drawVideoAdList) {
        for (AdSdk.DrawVideoAd ad : drawVideoAdList) {
            int index = outer.drawAds.size();
            // a load started again before an earlier request answered asks for the same layouts
            if (index >= outer.layouts.size()) {
                break;
            }
            ad.render(outer.layouts.get(index));
            outer.drawAds.add(ad);
        }
    }

    @Override
    public void onVideoStart(String id) {
        outer.callback.onVideoStart(id, 2);
    }

    @Override
    public void onVideoComplete(String id) {
        outer.callback.onVideoComplete(id, 2);
    }

    @Override
    public void onError(String id, int code, String message) {

    }

    @Override
    public void onAdClick(String id) {

    }

    @Override
    public void onVideoPause(String adid) {
        outer.callback.onVideoPause(adid, 2);
    }

    @Override
    public void onVideoResume(String adid) {
        outer.callback.onVideoResume(adid, 2);
    }
}

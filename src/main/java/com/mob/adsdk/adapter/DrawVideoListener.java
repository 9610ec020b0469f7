/*
 * Receives the draw video ads requested by DrawPageLoadListener and renders each one into the next
 * empty placeholder layout. Video start, complete, pause and resume events go to the fragment
 * callback with type 2.
 */
package com.mob.adsdk.adapter;

import com.mob.adsdk.AdSdk;

import java.util.List;

/**
 * 快手分页中视频广告回调
 */
public class DrawVideoListener implements AdSdk.DrawVideoAdListener {

    public final DrawPageLoadListener pageListener;

    public DrawVideoListener(DrawPageLoadListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public void onAdShow(String id) {

    }

    @Override
    public void onAdLoad(final List<AdSdk.DrawVideoAd> drawVideoAdList) {
        for (AdSdk.DrawVideoAd ad : drawVideoAdList) {
            // The current ad count is also the index of the first layout without an ad, so ads
            // fill the layouts in order.
            int index = pageListener.drawAds.size();
            // a load started again before an earlier request answered asks for the same layouts
            if (index >= pageListener.layouts.size()) {
                break;
            }
            ad.render(pageListener.layouts.get(index));
            // The ad is added only after it is rendered, which moves the next free index forward
            // by one.
            pageListener.drawAds.add(ad);
        }
    }

    @Override
    public void onVideoStart(String id) {
        pageListener.callback.onVideoStart(id, 2);
    }

    @Override
    public void onVideoComplete(String id) {
        pageListener.callback.onVideoComplete(id, 2);
    }

    @Override
    public void onError(String id, int code, String message) {

    }

    @Override
    public void onAdClick(String id) {

    }

    @Override
    public void onVideoPause(String adid) {
        pageListener.callback.onVideoPause(adid, 2);
    }

    @Override
    public void onVideoResume(String adid) {
        pageListener.callback.onVideoResume(adid, 2);
    }
}

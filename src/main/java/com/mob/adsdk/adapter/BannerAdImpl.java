/*
 * Wraps a loaded banner so the host can change its refresh interval or tear it down; both calls
 * reach the single view kept in the listener's one-slot array.
 */
package com.mob.adsdk.adapter;

import com.mob.adsdk.AdSdk;
import util.ActivityChecker;

public class BannerAdImpl implements AdSdk.BannerAd {

    public final BannerListener listener;
    public BannerAdImpl(BannerListener listener){
        this.listener=listener;
    }

    @Override
    public void setRefreshInterval(int second) {
        listener.views[0].setRefresh(second);
    }

    @Override
    public void destroy() {
        if(ActivityChecker.isAlive(listener.activity)){
          listener.group.removeAllViews();
        }
        listener.views[0].destroy();
    }
}

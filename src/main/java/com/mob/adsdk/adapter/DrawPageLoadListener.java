/*
 * Inserts placeholder sub pages into a Kuaishou content page each time a load round starts, then
 * requests just enough draw video ads to fill the ones still empty. The layouts and drawAds lists
 * are shared with every DrawSubItem and with DrawVideoListener. Layouts grow here, ads are
 * appended as they arrive, and the same index pairs a layout with the ad rendered into it. Load
 * errors and load completion are passed straight to the fragment callback.
 */
package com.mob.adsdk.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.kwad.sdk.api.KsContentPage;
import com.mob.adsdk.AdSdk;
import com.mob.adsdk.R;

import config.response.AppAdConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 快手分页监听
 */
public class DrawPageLoadListener implements KsContentPage.OnPageLoadListener {
    public final boolean hasSub;
    public final KsContentPage page;
    public final Activity activity;
    /**
     * Placeholder containers in insertion order; position i holds the ad at drawAds position i
     * once one has been rendered into it.
     */
    public final List<RelativeLayout> layouts;
    public final List<AdSdk.DrawVideoAd> drawAds;
    public final AppAdConfig.VendorInfo vendor;
    public final AdAdapter.FragmentCallback callback;

    public DrawPageLoadListener(KsAdAdapter ksAdAdapter, boolean hasSubPage, KsContentPage contentPage, Activity activity, List<RelativeLayout> adContainers, List<AdSdk.DrawVideoAd> drawVideoAds, AppAdConfig.VendorInfo vendor, AdAdapter.FragmentCallback listener) {
        this.hasSub = hasSubPage;
        this.page = contentPage;
        this.activity = activity;
        this.layouts = adContainers;
        this.drawAds = drawVideoAds;
        this.vendor = vendor;
        this.callback = listener;
    }

    @Override
    public void onLoadStart(KsContentPage page, int type) {
        // With no draw vendor id configured, no sub pages are inserted and no ads are requested.
        if (!hasSub) {
            return;
        }
        // Asks the stored page, not the callback argument, how many sub slots this load round
        // offers.
        final int subPageCount = this.page.getSubCountInPage();
        if (subPageCount > 0) {
            List<KsContentPage.SubShowItem> items = new ArrayList<KsContentPage.SubShowItem>(subPageCount);
            for (int i = 0; i < subPageCount; i++) {
                RelativeLayout layout = new RelativeLayout(activity);
                View.inflate(activity, R.layout.d2_view_loading, layout);
                // The index is read before the add, so the first layout gets 0, the next 1, and
                // the count carries on across load rounds.
                int index = layouts.size();
                layouts.add(layout);
                items.add(new DrawSubItem(this, layout, index));
            }
            this.page.addSubItem(items);
        }
        // This counts layouts that have no ad yet; for example, 5 layouts and 3 rendered ads
        // request 2 more.
        final int adCount = layouts.size() - drawAds.size();
        if (adCount > 0) {
            AdSdk.getInstance().loadDrawVideoAd(activity, vendor.getDv(), adCount, new DrawVideoListener(this));
        }
    }

    @Override
    public void onLoadError(KsContentPage page, String errorMsg) {
        // 页面加载出错
        callback.onError(errorMsg);
    }

    @Override
    public void onLoadFinish(KsContentPage page, int type) {
        callback.onFinish();
    }
}

package com.mob.adsdk.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.kwad.sdk.api.KsContentPage;

/**
 * 内容页中的子页面项
 */
public class DrawSubItem extends KsContentPage.SubShowItem {
    @Override
    public int getItemViewType() {
        return 1423;
    }

    @Override
    public View instantiateItem() {
        return layout;
    }

    @Override
    public void onPageVisibleChange(final boolean visible) {
        if (outer.drawAds.size() > index) {
            if (visible) {
                outer.drawAds.get(index).resumeVideo();
            } else {
                outer.drawAds.get(index).pauseVideo();
            }
        }
    }

    public final DrawPageLoadListener outer;
    public final RelativeLayout layout;
    public final int index;

    public DrawSubItem(DrawPageLoadListener outer, RelativeLayout layout, int index) {
        this.outer = outer;
        this.layout = layout;
        this.index = index;
    }
}

/*
 * Exposes one placeholder layout as a sub page of the content page, and pauses or resumes its
 * paired draw ad as that page is hidden or shown.
 */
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
        // The ad for this index may not have arrived yet, and visibility changes are ignored until
        // it does.
        if (pageListener.drawAds.size() > index) {
            if (visible) {
                pageListener.drawAds.get(index).resumeVideo();
            } else {
                pageListener.drawAds.get(index).pauseVideo();
            }
        }
    }

    public final DrawPageLoadListener pageListener;
    public final RelativeLayout layout;
    public final int index;

    public DrawSubItem(DrawPageLoadListener pageListener, RelativeLayout layout, int index) {
        this.pageListener = pageListener;
        this.layout = layout;
        this.index = index;
    }
}

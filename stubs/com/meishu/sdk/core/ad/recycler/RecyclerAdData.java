/*
 * Stand-in for com.meishu.sdk.core.ad.recycler.RecyclerAdData (Meishu ad SDK, which can't be had
 * here): a plain feed ad. Bound to a container it shows there and reports its exposure; a click
 * on it or on the views bound for clicks reports a click.
 */
package com.meishu.sdk.core.ad.recycler;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.meishu.sdk.core.loader.AdLoadListener;
import com.meishu.sdk.core.loader.PlainAd;

import java.util.List;

public class RecyclerAdData extends PlainAd {
    public RecyclerAdData(Activity activity, AdLoadListener listener) {
        super(activity, listener);
    }

    public View getAdView() {
        return view;
    }

    public void bindAdToView(Activity activity, ViewGroup container, List<View> clickViews, RecylcerAdInteractionListener listener) {
        View.OnClickListener click = v -> listener.onAdClicked();
        view.setOnClickListener(click);
        for (View clickView : clickViews) {
            clickView.setOnClickListener(click);
        }
        show(container);
    }

    /**
     * A plain ad has no video, so the media listener never hears one.
     */
    public void bindMediaView(ViewGroup container, RecyclerAdMediaListener listener) {
    }

    public void destroy() {
        remove();
    }
}

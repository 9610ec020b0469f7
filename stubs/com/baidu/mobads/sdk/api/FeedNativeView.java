/*
 * Stand-in for com.baidu.mobads.sdk.api.FeedNativeView (Baidu's ad SDK, an ad service that can't
 * be had here): shows a feed ad as its plain ad; the close control reports the ad's dislike.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

public class FeedNativeView extends FrameLayout {

    public FeedNativeView(Context context) {
        super(context);
    }

    public void setAdData(final XAdNativeResponse ad) {
        removeAllViews();
        addView(new PlainAdView(getContext(), ad.title, null, () -> {
            if (ad.dislikeListener != null) {
                ad.dislikeListener.onDislikeClick();
            }
        }));
    }

    public void changeViewLayoutParams(StyleParams params) {
        float density = getResources().getDisplayMetrics().density;
        setPadding(Math.round(params.leftDp * density), getPaddingTop(), Math.round(params.rightDp * density), getPaddingBottom());
    }
}

/*
 * Stand-in for com.beizi.fusion.SplashAd (BeiZi's ad SDK, an ad service that can't be had here):
 * a plain splash ad, with no network work. A unit id answers a loaded ad; an empty one answers
 * onAdFailedToLoad. Shown, it is a line of text a person can click, with a close control.
 */
package com.beizi.fusion;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SplashAd {
    /**
     * The error code of a load without a unit id.
     */
    public static final int ERROR_NO_UNIT_ID = 1;

    private final Context context;
    private final String unitId;
    private final AdListener listener;

    /**
     * view and timeout are not used: the plain ad brings its own close control and answers at once.
     */
    public SplashAd(Context context, View view, String unitId, AdListener listener, long timeout) {
        this.context = context;
        this.unitId = unitId;
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(unitId)) {
                listener.onAdFailedToLoad(ERROR_NO_UNIT_ID);
                return;
            }
            listener.onAdLoaded();
        });
    }

    public void show(final ViewGroup container) {
        final FrameLayout ad = new FrameLayout(context);
        ad.setBackgroundColor(0xFFFFE0B2);
        TextView title = new TextView(context);
        title.setText("BeiZi splash " + unitId);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        ad.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ad.setOnClickListener(v -> listener.onAdClicked());
        TextView closer = new TextView(context);
        closer.setText("Close");
        closer.setTextColor(Color.WHITE);
        closer.setBackgroundColor(0xFF3A3A3A);
        closer.setPadding(12, 6, 12, 6);
        closer.setOnClickListener(v -> {
            container.removeView(ad);
            listener.onAdClosed();
        });
        ad.addView(closer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShown();
    }
}

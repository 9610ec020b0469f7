/*
 * Stand-in for com.baidu.mobads.sdk.api.AdView (Baidu's ad SDK, an ad service that can't be had
 * here): a plain banner, with no network work. It loads once it has a listener: a place id
 * answers onAdReady with the plain ad inside; an empty one answers onAdFailed. It reports itself
 * shown whenever it is on screen with its ad.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

import org.json.JSONObject;

public class AdView extends FrameLayout {
    private final String adPlaceId;
    private AdViewListener listener;

    public AdView(Context context, String adPlaceId) {
        super(context);
        this.adPlaceId = adPlaceId;
    }

    public void setListener(AdViewListener adViewListener) {
        listener = adViewListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adPlaceId)) {
                listener.onAdFailed("no ad place id");
                return;
            }
            addView(new PlainAdView(getContext(), "Baidu banner " + adPlaceId, v -> listener.onAdClick(new JSONObject()),
                    () -> listener.onAdClose(new JSONObject())));
            listener.onAdReady(this);
            if (isAttachedToWindow()) {
                listener.onAdShow(new JSONObject());
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getChildCount() > 0) {
            listener.onAdShow(new JSONObject());
        }
    }

    public void destroy() {
        removeAllViews();
    }
}

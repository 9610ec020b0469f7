/*
 * Stand-in for the GDT ad SDK (com.qq.e), an ad service that can't be had here. It does no network
 * work: a load with a unit id fills the view with a plain ad (an empty unit id answers onNoAD),
 * which reports it shown once it is on screen, a click when pressed and the close when its close
 * control is pressed. It never refreshes.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final UnifiedBannerADListener listener;
    private boolean loaded;
    private boolean exposed;
    private int refreshSeconds;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        handler.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(1, "no unit id"));
                return;
            }
            TextView ad = new TextView(getContext());
            ad.setText("Ad " + posId);
            ad.setGravity(Gravity.CENTER);
            ad.setBackgroundColor(Color.rgb(0x2d, 0x6c, 0xdf));
            ad.setTextColor(Color.WHITE);
            ad.setOnClickListener(v -> listener.onADClicked());
            addView(ad, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView close = new TextView(getContext());
            close.setText("Close");
            close.setTextColor(Color.WHITE);
            close.setOnClickListener(v -> listener.onADClosed());
            addView(close, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            loaded = true;
            listener.onADReceive();
            expose();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.post(this::expose);
    }

    private void expose() {
        if (loaded && !exposed && isAttachedToWindow()) {
            exposed = true;
            listener.onADExposure();
        }
    }

    public void setRefresh(int seconds) {
        refreshSeconds = seconds;
    }

    public void destroy() {
        loaded = false;
        removeAllViews();
    }
}

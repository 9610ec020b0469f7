/*
 * Stand-in for the GDT ad SDK (com.qq.e), an ad service that can't be had here. It does no network
 * work: a fetch with a unit id answers a plain ad (an empty unit id answers onNoAD); showing it
 * puts a plain view in the container and reports it shown; the view reports a click when pressed
 * and the dismissal when its close control is pressed. No bids reach a server.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    /**
     * How long a fetched ad may wait to be shown.
     */
    private static final long EXPIRE_MS = 30 * 60 * 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final SplashADListener listener;

    /**
     * fetchDelay is ignored here; the SDK waits at most that long for a fetch.
     */
    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.posId = posId;
        this.listener = listener;
    }

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Readies ads for later fetches; the plain ad needs nothing readied.
     */
    public void preLoad() {
    }

    public void fetchAdOnly() {
        handler.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(1, "no unit id"));
            } else {
                listener.onADLoaded(SystemClock.elapsedRealtime() + EXPIRE_MS);
            }
        });
    }

    /**
     * No countdown here: onADTick is never called and only the close control dismisses, unlike the
     * SDK's timed splash.
     */
    public void showAd(final ViewGroup container) {
        Context context = container.getContext();
        final FrameLayout view = new FrameLayout(context);
        TextView ad = new TextView(context);
        ad.setText("Ad " + posId);
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(Color.rgb(0x2d, 0x6c, 0xdf));
        ad.setTextColor(Color.WHITE);
        ad.setOnClickListener(v -> listener.onADClicked());
        view.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(context);
        close.setText("Close");
        close.setTextColor(Color.WHITE);
        close.setOnClickListener(v -> {
            container.removeView(view);
            listener.onADDismissed();
        });
        view.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onADPresent();
        listener.onADExposure();
    }

    /**
     * The plain ad's price: it takes no bids.
     */
    public int getECPM() {
        return 0;
    }

    public void sendWinNotification(int highestLossPrice) {
    }

    public void sendLossNotification(int winnerPrice, int reason, String winnerVendor) {
    }
}

/*
 * Stand-in for com.bytedance.sdk.openadsdk.TTAdNative, the ad loader of the TT ad network's SDK (an
 * ad service that can't be had here). It does no network work: a load whose slot names a unit (code
 * id) answers on the main thread with plain ads, panels naming the unit with a close control; a
 * slot with no unit answers the load's error.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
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

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    /**
     * A load's error when its slot names no unit.
     */
    private static final int NO_UNIT = 1;
    /**
     * How long a plain ad "plays" once shown: a video's length, a splash's countdown.
     */
    static final long PLAY_MS = 5000;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    TTAdNative(Activity activity) {
        this.activity = activity;
    }

    /**
     * The ad comes at once; timeout never runs out.
     */
    public void loadSplashAd(final AdSlot slot, final SplashAdListener listener, int timeout) {
        answer(slot, () -> listener.onSplashAdLoad(new TTSplashAd(activity, slot)), () -> listener.onError(NO_UNIT, "no code id"));
    }

    /**
     * The video needs no download: it is cached as it loads.
     */
    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        answer(slot, () -> {
            TTRewardVideoAd ad = new TTRewardVideoAd(slot);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        }, () -> listener.onError(NO_UNIT, "no code id"));
    }

    public void loadFullScreenVideoAd(final AdSlot slot, final FullScreenVideoAdListener listener) {
        answer(slot, () -> {
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(slot);
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached(ad);
        }, () -> listener.onError(NO_UNIT, "no code id"));
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    /**
     * The slot's count of express ads.
     */
    private void loadExpress(final AdSlot slot, final NativeExpressAdListener listener) {
        answer(slot, () -> {
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < slot.adCount; i++) {
                ads.add(new TTNativeExpressAd(activity, slot));
            }
            listener.onNativeExpressAdLoad(ads);
        }, () -> listener.onError(NO_UNIT, "no code id"));
    }

    /**
     * Runs load, or error when slot names no unit, on the main thread after this call.
     */
    private void answer(AdSlot slot, Runnable load, Runnable error) {
        handler.post(TextUtils.isEmpty(slot.codeId) ? error : load);
    }

    /**
     * A plain ad of slot: a panel naming its unit, with a close control (the panel's second child)
     * at its top end. When it first reaches a window shown runs and it "plays": PLAY_MS later
     * played runs, unless the panel has left the window.
     */
    static View plainView(Context context, AdSlot slot, final Runnable shown, View.OnClickListener click, final Runnable played, View.OnClickListener close) {
        final FrameLayout panel = new FrameLayout(context);
        panel.setBackgroundColor(Color.rgb(0x2E, 0x6B, 0xA8));
        TextView title = new TextView(context);
        title.setText("TT ad " + slot.codeId);
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        panel.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView closeControl = new TextView(context);
        closeControl.setText("\u00D7");
        closeControl.setTextColor(Color.WHITE);
        closeControl.setPadding(24, 8, 24, 8);
        panel.addView(closeControl, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        panel.setOnClickListener(click);
        closeControl.setOnClickListener(close);
        panel.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            private boolean seen;

            @Override
            public void onViewAttachedToWindow(View view) {
                if (!seen) {
                    seen = true;
                    shown.run();
                    panel.postDelayed(played, PLAY_MS);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                panel.removeCallbacks(played);
            }
        });
        return panel;
    }
}

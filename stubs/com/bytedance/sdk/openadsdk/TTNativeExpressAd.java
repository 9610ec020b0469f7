/*
 * Stand-in for com.bytedance.sdk.openadsdk.TTNativeExpressAd (the TT ad network's SDK, an ad service
 * that can't be had here): a plain express ad (banner, feed or draw ad) in one view. Rendered, it
 * hands its view on; in a window it reports itself shown and its pretend video started, then
 * completed once played through; a click on it reports a click, its close control goes to the
 * close (dislike) callback.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTNativeExpressAd {
    private final AdSlot slot;
    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ExpressAdInteractionListener listener;
    private ExpressVideoAdListener videoListener;
    private TTAdDislike.DislikeInteractionCallback dislike;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface ExpressVideoAdListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();

        void onClickRetry();
    }

    TTNativeExpressAd(Activity activity, AdSlot slot) {
        this.slot = slot;
        view = TTAdNative.plainView(activity, slot, this::shown,
                v -> {
                    if (listener != null) {
                        listener.onAdClicked(v, 0);
                    }
                },
                () -> {
                    if (videoListener != null) {
                        videoListener.onVideoAdComplete();
                    }
                },
                v -> {
                    if (dislike != null) {
                        dislike.onSelected(0, "close", false);
                    }
                });
    }

    private void shown() {
        if (listener != null) {
            listener.onAdShow(view, 0);
        }
        if (videoListener != null) {
            videoListener.onVideoAdStartPlay();
        }
    }

    /**
     * Renders after this call; the view goes to onRenderSuccess.
     */
    public void render() {
        handler.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
            }
        });
    }

    public View getExpressAdView() {
        return view;
    }

    /**
     * Reports nothing more.
     */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
        videoListener = null;
        dislike = null;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike = callback;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setVideoAdListener(ExpressVideoAdListener listener) {
        videoListener = listener;
    }

    /**
     * A plain ad is one ad: there is nothing to slide to.
     */
    public void setSlideIntervalTime(int millis) {
    }

    /**
     * The pretend video has no pause for a click to interrupt it with.
     */
    public void setCanInterruptVideoPlay(boolean can) {
    }
}

/*
 * Stand-in for the GDT ad SDK (com.qq.e), an ad service that can't be had here: a plain native
 * video ad with a title and no images, not an app. Bound to views, it reports it shown once its
 * container is on screen and a click when one of the clickable views is pressed; its video shows
 * the title in the media view and reports start, pause, resume and stop as they are asked for.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;

public class NativeUnifiedADData {
    /**
     * The pattern of a video ad.
     */
    private static final int PATTERN_VIDEO = 2;

    private final String title;
    private NativeADEventListener eventListener;
    private NativeADMediaListener mediaListener;
    private boolean exposed;

    NativeUnifiedADData(String title) {
        this.title = title;
    }

    public int getAdPatternType() {
        return PATTERN_VIDEO;
    }

    public String getIconUrl() {
        return null;
    }

    public String getImgUrl() {
        return null;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return "";
    }

    public boolean isAppAd() {
        return false;
    }

    public int getAppStatus() {
        return 0;
    }

    public int getProgress() {
        return 0;
    }

    /**
     * The plain video has no length.
     */
    public int getVideoDuration() {
        return 0;
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        eventListener = listener;
    }

    public void bindAdToView(Context context, final NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<View> clickViews) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> {
                if (eventListener != null) {
                    eventListener.onADClicked();
                }
            });
        }
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                container.post(() -> {
                    if (eventListener != null && !exposed) {
                        exposed = true;
                        eventListener.onADExposed();
                    }
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
        mediaListener = listener;
        TextView video = new TextView(mediaView.getContext());
        video.setText(title);
        video.setGravity(Gravity.CENTER);
        video.setBackgroundColor(Color.rgb(0x2d, 0x6c, 0xdf));
        video.setTextColor(Color.WHITE);
        mediaView.removeAllViews();
        mediaView.addView(video, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onVideoInit();
    }

    public void startVideo() {
        if (mediaListener != null) {
            mediaListener.onVideoStart();
        }
    }

    public void stopVideo() {
        if (mediaListener != null) {
            mediaListener.onVideoStop();
        }
    }

    public void pauseVideo() {
        if (mediaListener != null) {
            mediaListener.onVideoPause();
        }
    }

    public void resumeVideo() {
        if (mediaListener != null) {
            mediaListener.onVideoResume();
        }
    }

    public void destroy() {
        eventListener = null;
        mediaListener = null;
    }
}

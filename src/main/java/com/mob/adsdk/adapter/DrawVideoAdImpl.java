/*
 * Represents one native ad from a draw-video list load. It inflates a full-screen layout into the
 * host's container and fills it through the adapter's bindNativeView. For pattern type 2 it also
 * attaches event and media listeners, which report through the shared NativeUnifiedListener's
 * callback with this ad's id. Playback, destroy and image-URL calls go straight to the SDK data
 * object.
 */
package com.mob.adsdk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.mob.adsdk.AdSdk;
import com.mob.adsdk.R;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeUnifiedADData;

public class DrawVideoAdImpl implements AdSdk.DrawVideoAd {
    public final NativeUnifiedListener listener;
    /**
     * Generated per ad by NativeUnifiedListener; every callback made for this ad carries it, so
     * the host can tell the ads of one batch apart.
     */
    public final String id;
    public final NativeUnifiedADData data;

    public DrawVideoAdImpl(NativeUnifiedListener listener, String id, NativeUnifiedADData data) {
        this.listener = listener;
        this.id = id;
        this.data = data;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int getVideoDuration() {
        return data.getVideoDuration();
    }

    @Override
    public void render(ViewGroup group) {
        LayoutInflater inflater = LayoutInflater.from(listener.activity);
        // Inflated with attachToRoot false, then added by hand after removeAllViews, so the
        // container ends up holding only this ad's view.
        final View v = inflater.inflate(R.layout.d2_gdt_full_screen, group, false);
        listener.adapter.bindNativeView(listener.activity, v, data);
        group.removeAllViews();
        group.addView(v);
        // Only pattern type 2 gets the event listener, video options and media binding here; for
        // other types nothing more is bound.
        if (2 == data.getAdPatternType()) {
            MediaView mediaView = v.findViewById(R.id.media_view);
            final ImageView poster = v.findViewById(R.id.img_poster);
            Button download = v.findViewById(R.id.btn_download);
            data.setNativeAdEventListener(new NativeEventListener(this,download));
            VideoOption.Builder builder = new VideoOption.Builder();
            builder.setAutoPlayPolicy(1);
            builder.setAutoPlayMuted(false);
            builder.setDetailPageMuted(false);
            builder.setNeedCoverImage(true);
            builder.setNeedProgressBar(false);
            builder.setEnableDetailPage(false);
            builder.setEnableUserControl(true);
            VideoOption option = builder.build();
            data.bindMediaView(mediaView, option, new NativeMediaListener(this,poster));
        }
    }

    @Override
    public void startVideo() {
        data.startVideo();
    }

    @Override
    public void stopVideo() {
        data.stopVideo();
    }

    @Override
    public void resumeVideo() {
        data.resumeVideo();
    }

    @Override
    public void pauseVideo() {
        data.pauseVideo();
    }

    @Override
    public void destroy() {
        data.destroy();
    }

    @Override
    public String getImgUrl() {
        return data.getImgUrl();
    }
}

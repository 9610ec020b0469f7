/*
 * Stand-in for com.mintegral.msdk.out.MTGBannerView (Mintegral ad SDK, which can't be had here):
 * load answers on the main thread a plain banner in this view for a unit id, or for an empty one
 * the load's error; no network work. The banner reports its impression once on screen, a click on
 * it, and its close control (where allowed) closes it.
 */
package com.mintegral.msdk.out;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MTGBannerView extends FrameLayout {
    private BannerSize size;
    private String placementId;
    private String unitId;
    private boolean closeControl;
    private int refreshSeconds;
    private BannerAdListener listener;

    public MTGBannerView(Activity activity) {
        super(activity);
    }

    public void init(BannerSize size, String placementId, String unitId) {
        this.size = size;
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setAllowShowCloseBtn(boolean allow) {
        closeControl = allow;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    /**
     * A plain banner has nothing new to refresh to; the interval is kept.
     */
    public void setRefreshTime(int seconds) {
        refreshSeconds = seconds;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(unitId)) {
                listener.onLoadFailed("no unit id");
                return;
            }
            removeAllViews();
            addView(new PlainAdView(getContext(), closeControl, () -> listener.onLogImpression(), () -> listener.onClick(), () -> {
                removeAllViews();
                listener.onCloseBanner();
            }), new LayoutParams(size.width, size.height));
            listener.onLoadSuccessed();
        });
    }

    public void release() {
        removeAllViews();
        listener = null;
    }
}

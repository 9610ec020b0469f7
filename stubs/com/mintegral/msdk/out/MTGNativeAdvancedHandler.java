/*
 * Stand-in for com.mintegral.msdk.out.MTGNativeAdvancedHandler (Mintegral ad SDK, which can't be
 * had here): load answers on the main thread a plain native ad (its view group) for a unit id, or
 * for an empty one the load's error; no network work. The ad reports its impression once on
 * screen, a click on it, and its close control (shown when the close button state is positive)
 * closes it. It holds no video, so the mute state changes nothing.
 */
package com.mintegral.msdk.out;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

public class MTGNativeAdvancedHandler {
    private final Activity activity;
    private final String placementId;
    private final String unitId;
    private int width;
    private int height;
    private MTGMultiStateEnum closeButtonState;
    private int muteState;
    private NativeAdvancedAdListener listener;
    private PlainAdView view;

    public MTGNativeAdvancedHandler(Activity activity, String placementId, String unitId) {
        this.activity = activity;
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setNativeViewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setCloseButtonState(MTGMultiStateEnum state) {
        closeButtonState = state;
    }

    public void setPlayMuteState(int state) {
        muteState = state;
    }

    public void setAdListener(NativeAdvancedAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(unitId)) {
                listener.onLoadFailed("no unit id");
                return;
            }
            view = new PlainAdView(activity, closeButtonState == MTGMultiStateEnum.positive, () -> listener.onLogImpression(),
                    () -> listener.onClick(), () -> {
                        view.remove();
                        listener.onClose();
                    });
            view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
            listener.onLoadSuccessed();
        });
    }

    public ViewGroup getAdViewGroup() {
        return view;
    }

    public void release() {
        if (view != null) {
            view.remove();
            view = null;
        }
    }
}

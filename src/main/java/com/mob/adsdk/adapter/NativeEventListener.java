/*
 * Forwards a draw-video ad's exposure, click and error events to the host callback with that ad's
 * id, and refreshes the download button's label whenever the SDK reports a status change.
 */
package com.mob.adsdk.adapter;

import android.widget.Button;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

public class NativeEventListener implements NativeADEventListener {
    public final Button button;
    public final DrawVideoAdImpl impl;

    public NativeEventListener( DrawVideoAdImpl impl,Button button) {
        this.impl = impl;
        this.button = button;
    }

    @Override
    public void onADExposed() {
        impl.listener.callback.onAdShow(impl.id);
    }

    @Override
    public void onADClicked() {
        impl.listener.callback.onAdClick(impl.id);
    }

    @Override
    public void onADError(AdError adError) {
        impl.listener.callback.onError(impl.id,adError.getErrorCode(),adError.getErrorMsg());
    }

    @Override
    public void onADStatusChanged() {
        // Relabels through the adapter, so the label rules live only in updateButtonText.
        impl.listener.adapter.updateButtonText(button,impl.data);
    }
}

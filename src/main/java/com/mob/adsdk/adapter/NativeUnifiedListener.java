/*
 * Receives the result of a draw-video list load and turns each SDK data object into a
 * DrawVideoAdImpl with a fresh id, delivering the whole list to the host in one onAdLoad call. The
 * ads keep a reference to this listener to reach the host callback, the activity for inflation and
 * the adapter for view binding.
 */
package com.mob.adsdk.adapter;

import android.app.Activity;

import com.mob.adsdk.AdSdk;
import com.mob.adsdk.adapter.AdAdapter.DrawVideoCallback;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import util.ErrorMessages;
import util.IdGenerator;

public class NativeUnifiedListener implements NativeADUnifiedListener{
    public final DrawVideoCallback callback;
    public final Activity activity;
    public final GdtAdapter adapter;

    public NativeUnifiedListener(GdtAdapter adapter,DrawVideoCallback callback, Activity activity) {
        this.adapter=adapter;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        // A null or empty list is reported as error -20000 with a null id.
        if (list == null || list.isEmpty()) {
            callback.onError(null, -20000, ErrorMessages.get(""));
            return;
        }
        List<AdSdk.DrawVideoAd> ads = new ArrayList<>(list.size());
        for (NativeUnifiedADData d : list) {
            final String id = IdGenerator.newId();
            ads.add(new DrawVideoAdImpl(this, id, d));
        }
        callback.onAdLoad(ads);
    }

    @Override
    public void onNoAD(AdError adError) {
        callback.onError(null, adError.getErrorCode(), adError.getErrorMsg());
    }
}

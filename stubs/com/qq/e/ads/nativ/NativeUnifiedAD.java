/*
 * Stand-in for the GDT ad SDK (com.qq.e), an ad service that can't be had here. It does no network
 * work: a load with a unit id answers as many plain native ads as asked for (an empty unit id
 * answers onNoAD); see NativeUnifiedADData.
 */
package com.qq.e.ads.nativ;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Activity activity, String posId, NativeADUnifiedListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadData(final int count) {
        handler.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(1, "no unit id"));
                return;
            }
            List<NativeUnifiedADData> ads = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                ads.add(new NativeUnifiedADData("Ad " + posId));
            }
            listener.onADLoaded(ads);
        });
    }
}

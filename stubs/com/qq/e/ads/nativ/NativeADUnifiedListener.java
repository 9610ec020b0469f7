/*
 * Stand-in for the GDT ad SDK (com.qq.e), an ad service that can't be had here: what a native ad
 * load answers.
 */
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

public interface NativeADUnifiedListener {
    void onADLoaded(List<NativeUnifiedADData> list);

    void onNoAD(AdError adError);
}

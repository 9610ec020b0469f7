/*
 * Stand-in for com.meishu.sdk.core.ad.prerender.PreRenderAdLoader (Meishu ad SDK, which can't be
 * had here): loads count plain feed ads (see PlainAdLoader), answered as a List of RecyclerAdData.
 */
package com.meishu.sdk.core.ad.prerender;

import android.app.Activity;

import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.recycler.RecyclerAdListener;
import com.meishu.sdk.core.loader.PlainAdLoader;

import java.util.ArrayList;
import java.util.List;

public class PreRenderAdLoader extends PlainAdLoader {
    private final int count;
    private final RecyclerAdListener listener;

    public PreRenderAdLoader(Activity activity, String posId, int count, RecyclerAdListener listener, float widthDp, float heightDp) {
        super(activity, posId, listener);
        this.count = count;
        this.listener = listener;
    }

    @Override
    protected Object newAd() {
        List<RecyclerAdData> ads = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            ads.add(new RecyclerAdData(activity, listener));
        }
        return ads;
    }
}

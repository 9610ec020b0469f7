/*
 * Stand-in for com.meishu.sdk.core.ad.fullscreenvideo.FullScreenVideoAdLoader (Meishu ad SDK,
 * which can't be had here): loads a plain full-screen ad (see PlainAdLoader), shown over the
 * activity.
 */
package com.meishu.sdk.core.ad.fullscreenvideo;

import android.app.Activity;

import com.meishu.sdk.core.loader.PlainAd;
import com.meishu.sdk.core.loader.PlainAdLoader;

public class FullScreenVideoAdLoader extends PlainAdLoader {
    private final FullScreenVideoAdListener listener;

    public FullScreenVideoAdLoader(Activity activity, String posId, FullScreenVideoAdListener listener) {
        super(activity, posId, listener);
        this.listener = listener;
    }

    @Override
    protected Object newAd() {
        return new Ad();
    }

    private class Ad extends PlainAd implements IFullScreenVideoAd {
        Ad() {
            super(FullScreenVideoAdLoader.this.activity, FullScreenVideoAdLoader.this.listener);
        }

        @Override
        public void showAd() {
            show(null);
        }
    }
}

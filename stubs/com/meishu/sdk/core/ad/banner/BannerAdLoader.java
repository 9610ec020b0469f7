/*
 * Stand-in for com.meishu.sdk.core.ad.banner.BannerAdLoader (Meishu ad SDK, which can't be had
 * here): loads a plain banner (see PlainAdLoader), shown in the container given; destroy takes
 * the banner it loaded away.
 */
package com.meishu.sdk.core.ad.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.meishu.sdk.core.loader.PlainAd;
import com.meishu.sdk.core.loader.PlainAdLoader;

public class BannerAdLoader extends PlainAdLoader {
    private final BannerAdListener listener;
    private Ad ad;

    public BannerAdLoader(Activity activity, String posId, BannerAdListener listener) {
        super(activity, posId, listener);
        this.listener = listener;
    }

    @Override
    protected Object newAd() {
        ad = new Ad();
        return ad;
    }

    public void destroy() {
        if (ad != null) {
            ad.remove();
            ad = null;
        }
    }

    private class Ad extends PlainAd implements IBannerAd {
        Ad() {
            super(BannerAdLoader.this.activity, BannerAdLoader.this.listener);
        }

        @Override
        public void showAd(ViewGroup container) {
            show(container);
        }

        @Override
        protected void remove() {
            super.remove();
        }
    }
}

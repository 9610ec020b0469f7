/*
 * Stand-in for com.meishu.sdk.core.ad.splash.SplashAdLoader (Meishu ad SDK, which can't be had
 * here): loads a plain splash ad (see PlainAdLoader); shown in its container it reports that it
 * is present; its close control skips it.
 */
package com.meishu.sdk.core.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.meishu.sdk.core.loader.PlainAd;
import com.meishu.sdk.core.loader.PlainAdLoader;

public class SplashAdLoader extends PlainAdLoader {
    private final SplashAdListener listener;

    public SplashAdLoader(Activity activity, ViewGroup container, String posId, SplashAdListener listener, int timeoutMillis) {
        super(activity, posId, listener);
        this.listener = listener;
    }

    @Override
    protected Object newAd() {
        return new Ad();
    }

    private class Ad extends PlainAd implements ISplashAd {
        Ad() {
            super(SplashAdLoader.this.activity, SplashAdLoader.this.listener);
        }

        @Override
        public void showAd(ViewGroup container) {
            show(container);
            SplashAdLoader.this.listener.onAdPresent(this);
        }

        @Override
        protected void close() {
            SplashAdLoader.this.listener.onAdSkip(this);
            super.close();
        }
    }
}

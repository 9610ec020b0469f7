/*
 * Stand-in for the Tanx ad SDK (com.alimm.tanx), an ad service that can't be had here: loads ads.
 */
package com.alimm.tanx.ui.ad.loader;

import com.alimm.tanx.core.ad.loader.ITanxRequestLoader;
import com.alimm.tanx.core.request.TanxAdSlot;
import com.alimm.tanx.core.request.TanxError;
import com.alimm.tanx.ui.ad.express.ITanxFeedExpressAd;
import com.alimm.tanx.ui.splash.ITanxSplashExpressAd;

import java.util.List;

public interface ITanxAdLoader extends ITanxRequestLoader {
    interface OnAdLoadListener<T> {
        void onError(TanxError error);

        void onTimeOut();

        void onLoaded(List<T> ads);
    }

    void loadFeedAd(TanxAdSlot slot, OnAdLoadListener<ITanxFeedExpressAd> listener);

    void loadSplashAd(TanxAdSlot slot, OnAdLoadListener<ITanxSplashExpressAd> listener, int timeoutMillis);
}

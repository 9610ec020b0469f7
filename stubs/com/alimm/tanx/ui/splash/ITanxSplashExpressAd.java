/*
 * Stand-in for the Tanx ad SDK (com.alimm.tanx), an ad service that can't be had here: a splash ad,
 * with its view.
 */
package com.alimm.tanx.ui.splash;

import android.view.View;

import com.alimm.tanx.core.ad.ITanxAd;
import com.alimm.tanx.core.ad.bean.BidInfo;
import com.alimm.tanx.core.ad.bean.TanxBiddingInfo;
import com.alimm.tanx.core.request.TanxError;

public interface ITanxSplashExpressAd extends ITanxAd {
    interface OnSplashAdListener {
        void onAdRender(ITanxSplashExpressAd ad);

        void onShowError(TanxError error);

        void onAdShow();

        void onAdClicked();

        void onAdClosed();

        void onAdFinish();

        void onAdShake();
    }

    /**
     * The ad's bid; null for an ad that came without one.
     */
    BidInfo getBidInfo();

    void setBiddingResult(TanxBiddingInfo info);

    View getAdView();

    void setOnSplashAdListener(OnSplashAdListener listener);
}

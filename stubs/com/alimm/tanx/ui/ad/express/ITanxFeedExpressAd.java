/*
 * Stand-in for the Tanx ad SDK (com.alimm.tanx), an ad service that can't be had here: a feed ad,
 * with its view.
 */
package com.alimm.tanx.ui.ad.express;

import android.view.View;

import com.alimm.tanx.core.ad.ITanxAd;

public interface ITanxFeedExpressAd extends ITanxAd {
    interface OnFeedAdListener {
        void onClick(ITanxAd ad);

        void onAdShow(ITanxAd ad);

        void onAdClose(ITanxAd ad);
    }

    View getAdView();

    void setOnFeedAdListener(OnFeedAdListener listener);
}

/*
 * Stand-in for the Tanx ad SDK (com.alimm.tanx), an ad service that can't be had here: the loader's
 * bidding step.
 */
package com.alimm.tanx.core.ad.loader;

import com.alimm.tanx.core.ad.ITanxAd;

import java.util.List;

public interface ITanxRequestLoader {
    interface OnBiddingListener<T extends ITanxAd> {
        void onResult(List<T> ads);
    }

    /**
     * Hands the ads, each told its bidding outcome, back for showing.
     */
    <T extends ITanxAd> void biddingResult(List<T> ads, OnBiddingListener<T> listener);
}

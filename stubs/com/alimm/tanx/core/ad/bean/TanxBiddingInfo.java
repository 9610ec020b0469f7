/*
 * Stand-in for the Tanx ad SDK (com.alimm.tanx), an ad service that can't be had here: the outcome
 * of the app's bidding, told to an ad.
 */
package com.alimm.tanx.core.ad.bean;

public class TanxBiddingInfo {
    private boolean bidResult;

    public void setBidResult(boolean bidResult) {
        this.bidResult = bidResult;
    }

    /**
     * Whether the ad won.
     */
    public boolean getBidResult() {
        return bidResult;
    }
}

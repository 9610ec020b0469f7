/*
 * Stand-in for the Tanx ad SDK (com.alimm.tanx), an ad service that can't be had here: an ad's
 * bid.
 */
package com.alimm.tanx.core.ad.bean;

public class BidInfo {
    private long bidPrice;

    public long getBidPrice() {
        return bidPrice;
    }
}

/*
 * Stand-in for the Tanx ad SDK (com.alimm.tanx), an ad service that can't be had here: an ad.
 */
package com.alimm.tanx.core.ad;

public interface ITanxAd {
}

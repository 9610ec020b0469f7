/*
 * Stand-in for com.meishu.sdk.core.ad.interstitial.InterstitialAdListener (Meishu ad SDK, which
 * can't be had here): hears an interstitial load and its ad.
 */
package com.meishu.sdk.core.ad.interstitial;

import com.meishu.sdk.core.loader.AdLoadListener;

public interface InterstitialAdListener extends AdLoadListener {
}

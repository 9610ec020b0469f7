/*
 * Stand-in for com.meishu.sdk.core.ad.banner.BannerAdListener (Meishu ad SDK, which can't be had
 * here): hears a banner load and its ad.
 */
package com.meishu.sdk.core.ad.banner;

import com.meishu.sdk.core.loader.AdLoadListener;

public interface BannerAdListener extends AdLoadListener {
}

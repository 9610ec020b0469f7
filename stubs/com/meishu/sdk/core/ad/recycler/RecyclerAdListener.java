/*
 * Stand-in for com.meishu.sdk.core.ad.recycler.RecyclerAdListener (Meishu ad SDK, which can't be
 * had here): hears a feed load (its ads come as a List of RecyclerAdData) and its ads.
 */
package com.meishu.sdk.core.ad.recycler;

import com.meishu.sdk.core.loader.AdLoadListener;

public interface RecyclerAdListener extends AdLoadListener {
}

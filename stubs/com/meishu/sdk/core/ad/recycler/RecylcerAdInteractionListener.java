/*
 * Stand-in for com.meishu.sdk.core.ad.recycler.RecylcerAdInteractionListener (Meishu ad SDK, which
 * can't be had here; the name is spelt as the app spells it): hears a click on a feed ad.
 */
package com.meishu.sdk.core.ad.recycler;

public interface RecylcerAdInteractionListener {
    void onAdClicked();
}

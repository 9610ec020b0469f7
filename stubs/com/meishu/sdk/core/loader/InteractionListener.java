/*
 * Stand-in for com.meishu.sdk.core.loader.InteractionListener (Meishu ad SDK, which can't be had
 * here): hears a person click a shown ad.
 */
package com.meishu.sdk.core.loader;

public interface InteractionListener {
    void onAdClicked();
}

/*
 * Stand-in for com.meishu.sdk.core.ad.fullscreenvideo.FullScreenVideoAdListener (Meishu ad SDK,
 * which can't be had here): hears a full-screen video load and its ad.
 */
package com.meishu.sdk.core.ad.fullscreenvideo;

import com.meishu.sdk.core.loader.AdLoadListener;

public interface FullScreenVideoAdListener extends AdLoadListener {
}

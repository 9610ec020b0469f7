/*
 * Stand-in for com.baidu.mobads.sdk.api.XAdNativeResponse (Baidu's ad SDK, an ad service that
 * can't be had here): a plain feed ad. Its registered views report a click when clicked and its
 * exposure once on screen; the close control of its FeedNativeView reports the dislike.
 */
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class XAdNativeResponse implements NativeResponse {
    final String title;
    AdDislikeListener dislikeListener;

    XAdNativeResponse(String title) {
        this.title = title;
    }

    public void setAdDislikeListener(AdDislikeListener listener) {
        dislikeListener = listener;
    }

    public void registerViewForInteraction(View view, List<View> clickViews, List<View> creativeViews, final AdInteractionListener listener) {
        List<View> clickable = new ArrayList<>(clickViews);
        clickable.addAll(creativeViews);
        for (View v : clickable) {
            v.setOnClickListener(clicked -> listener.onAdClick());
        }
        // runs once the view is attached
        view.post(listener::onADExposed);
    }

    /**
     * The plain ad has no download window.
     */
    public void setAdPrivacyListener(AdDownloadWindowListener listener) {
    }
}

/*
 * Stand-in for com.kwad.sdk.api.KsEntryElement of the KS ad SDK (an ad service that can't be had
 * here): a loaded entry into the network's video pages, a plain view that reports a person's
 * click on it.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsEntryElement {
    private final KsScene scene;

    KsEntryElement(KsScene scene) {
        this.scene = scene;
    }

    /**
     * The kind of entry a click came from.
     */
    public @interface EntranceType {
    }

    public interface OnFeedClickListener {
        void handleFeedClick(@EntranceType int entranceType, int position, View view);
    }

    /**
     * The entry shows one item (position 0), of entrance type 0.
     */
    public View getEntryView(Context context, OnFeedClickListener listener) {
        final View[] entry = new View[1];
        entry[0] = new PlainAdView(context, "KS videos " + scene.posId, null, () -> {
        }, () -> listener.handleFeedClick(0, 0, entry[0]), null, null);
        return entry[0];
    }
}

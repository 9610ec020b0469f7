/*
 * Stand-in for com.bytedance.sdk.openadsdk.TTAdDislike (the TT ad network's SDK, an ad service that
 * can't be had here): the callback of an express ad's close control.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}

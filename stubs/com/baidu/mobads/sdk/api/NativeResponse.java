/*
 * Stand-in for com.baidu.mobads.sdk.api.NativeResponse (Baidu's ad SDK, an ad service that can't
 * be had here): a feed ad, and what it reports.
 */
package com.baidu.mobads.sdk.api;

public interface NativeResponse {

    interface AdInteractionListener {

        void onADExposed();

        void onADExposureFailed(int reason);

        void onAdClick();

        void onAdUnionClick();

        void onADStatusChanged();
    }

    interface AdDislikeListener {

        void onDislikeClick();
    }

    interface AdDownloadWindowListener {

        void adDownloadWindowShow();

        void adDownloadWindowClose();

        void onADPermissionShow();

        void onADPermissionClose();

        void onADPrivacyClick();
    }
}

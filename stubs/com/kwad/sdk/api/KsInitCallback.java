/*
 * Stand-in for com.kwad.sdk.api.KsInitCallback of the KS ad SDK (an ad service that can't be had
 * here): the outcome of KsAdSDK.start.
 */
package com.kwad.sdk.api;

public interface KsInitCallback {
    void onSuccess();

    void onFail(int code, String msg);
}

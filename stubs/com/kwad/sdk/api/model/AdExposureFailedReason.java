/*
 * Stand-in for com.kwad.sdk.api.model.AdExposureFailedReason of the KS ad SDK (an ad service that
 * can't be had here): why a loaded ad was not shown.
 */
package com.kwad.sdk.api.model;

public class AdExposureFailedReason {
    /**
     * The price that won instead.
     */
    public int winEcpm;
}

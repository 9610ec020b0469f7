/*
 * Stand-in for com.kwad.sdk.api.KsCustomController of the KS ad SDK (an ad service that can't be
 * had here): what the app lets the SDK read.
 */
package com.kwad.sdk.api;

public abstract class KsCustomController {
    public boolean canReadInstalledPackages() {
        return true;
    }
}

/*
 * Stand-in for com.kwad.sdk.api.core.KsAdSdkApi of the KS ad SDK (an ad service that can't be had
 * here): marks the members the SDK calls in the app's code.
 */
package com.kwad.sdk.api.core;

public @interface KsAdSdkApi {
}

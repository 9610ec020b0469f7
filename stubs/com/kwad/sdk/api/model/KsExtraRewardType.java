/*
 * Stand-in for com.kwad.sdk.api.model.KsExtraRewardType of the KS ad SDK (an ad service that can't
 * be had here): marks an extra reward's type.
 */
package com.kwad.sdk.api.model;

public @interface KsExtraRewardType {
}

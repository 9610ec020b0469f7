/*
 * Stand-in for the Sigmob ad SDK (com.sigmob.windad), an ad service that can't be had here; only
 * the members SigmobAdapter calls. It does no network work: a load with a placement id answers a
 * plain ad, an empty placement id the load's error.
 */
package com.sigmob.windad;

import android.content.Context;
import android.text.TextUtils;

public class WindAds {
    private static final WindAds INSTANCE = new WindAds();

    public static WindAds sharedAds() {
        return INSTANCE;
    }

    /**
     * Starts the SDK for the options' app; false without an app id.
     */
    public boolean startWithOptions(Context context, WindAdOptions options) {
        WindAdActivity.context = context.getApplicationContext();
        return !TextUtils.isEmpty(options.appId);
    }

    /**
     * The user's consent to personalised ads; a plain ad is the same either way.
     */
    public void setUserGDPRConsentStatus(int status) {
    }
}

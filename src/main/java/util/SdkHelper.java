package util;

import com.kwad.sdk.api.KsAdSDK;

/**
 * The KS ad SDK runs under one account (app id) per process; the KS adapter starts it again under
 * its own when the SDK runs under another.
 */
public class SdkHelper {

    /**
     * The app id the KS SDK runs under; null when it is not started.
     */
    public static String currentAccount() {
        return KsAdSDK.getAppId();
    }

    /**
     * Stops the KS SDK, so that it can be started under another account.
     */
    public static void clear() {
        // Only stops the SDK; starting it again under the new account is left to the caller.
        KsAdSDK.unInit();
    }
}

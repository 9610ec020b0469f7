/*
 * Stand-in for com.mintegral.msdk.out.MIntegralSDKFactory (Mintegral ad SDK, which can't be had
 * here): hands out the one SDK.
 */
package com.mintegral.msdk.out;

import com.mintegral.msdk.MIntegralSDK;

public class MIntegralSDKFactory {
    private static final MIntegralSDK SDK = new MIntegralSDK();

    public static MIntegralSDK getMIntegralSDK() {
        return SDK;
    }
}

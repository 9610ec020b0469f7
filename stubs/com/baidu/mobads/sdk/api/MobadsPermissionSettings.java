/*
 * Stand-in for com.baidu.mobads.sdk.api.MobadsPermissionSettings (Baidu's ad SDK, an ad service
 * that can't be had here): what the SDK may read on the device. The stand-in reads nothing.
 */
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {

    public static void setPermissionReadDeviceID(boolean allowed) {
    }

    public static void setPermissionLocation(boolean allowed) {
    }

    public static void setPermissionStorage(boolean allowed) {
    }

    public static void setPermissionAppList(boolean allowed) {
    }
}

/*
 * Stand-in for the GDT ad SDK (com.qq.e), an ad service that can't be had here: its settings are
 * kept and read by nothing.
 */
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    private static boolean agreeReadAndroidId = true;

    public static void setAgreeReadAndroidId(boolean agree) {
        agreeReadAndroidId = agree;
    }
}

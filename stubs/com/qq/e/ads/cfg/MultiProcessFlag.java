/*
 * Stand-in for the GDT ad SDK (com.qq.e), an ad service that can't be had here: the setting is
 * kept and read by nothing.
 */
package com.qq.e.ads.cfg;

public class MultiProcessFlag {
    private static boolean multiProcess;

    public static void setMultiProcess(boolean multiProcess) {
        MultiProcessFlag.multiProcess = multiProcess;
    }
}

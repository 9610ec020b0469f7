/*
 * Stand-in for the GDT ad SDK (com.qq.e), an ad service that can't be had here: the size asked
 * of a feed ad (-2: as high as it needs).
 */
package com.qq.e.ads.nativ;

public class ADSize {
    public final int width;
    public final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

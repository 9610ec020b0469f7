/*
 * Stand-in for com.mintegral.msdk.out.BannerSize (Mintegral ad SDK, which can't be had here): a
 * banner's kind and its size in pixels.
 */
package com.mintegral.msdk.out;

public class BannerSize {
    final int type;
    final int width;
    final int height;

    public BannerSize(int type, int width, int height) {
        this.type = type;
        this.width = width;
        this.height = height;
    }
}

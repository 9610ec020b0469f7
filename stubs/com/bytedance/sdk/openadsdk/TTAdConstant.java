/*
 * Stand-in for com.bytedance.sdk.openadsdk.TTAdConstant (the TT ad network's SDK, an ad service
 * that can't be had here): the scenes a full-screen video is shown in.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {

    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}

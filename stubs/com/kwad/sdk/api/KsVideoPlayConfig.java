/*
 * Stand-in for com.kwad.sdk.api.KsVideoPlayConfig of the KS ad SDK (an ad service that can't be had
 * here): how a video ad plays. The stand-in's plain ads play no sound and look the same either
 * way.
 */
package com.kwad.sdk.api;

public class KsVideoPlayConfig {

    public static class Builder {
        public Builder showLandscape(boolean landscape) {
            return this;
        }

        public Builder videoSoundEnable(boolean enable) {
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}

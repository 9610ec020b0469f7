/*
 * Stand-in for com.kwad.sdk.api.KsScene of the KS ad SDK (an ad service that can't be had here):
 * the ad unit (position id) a load asks for and how many ads.
 */
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {
    final long posId;
    final int adNum;

    private KsScene(Builder builder) {
        posId = builder.posId;
        adNum = builder.adNum;
    }

    public static class Builder {
        private final long posId;
        private int adNum = 1;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder adNum(int adNum) {
            this.adNum = adNum;
            return this;
        }

        /**
         * Data for the network's reward callback to its server; the stand-in has none.
         */
        public Builder rewardCallbackExtraData(Map<String, String> extraData) {
            return this;
        }

        /**
         * The stand-in's plain ads look the same either way.
         */
        public Builder screenOrientation(int orientation) {
            return this;
        }

        public Builder promoteId(String promoteId) {
            return this;
        }

        public Builder setBackUrl(String backUrl) {
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}

/*
 * Stand-in for com.iBookStar.YmScene (the Ym SDK, which can't be had here): what a load asks for.
 */
package com.iBookStar;

public class YmScene {
    final String posId;
    final String thirdUserId;
    final String extraData;

    YmScene(Builder builder) {
        posId = builder.posId;
        thirdUserId = builder.thirdUserId;
        extraData = builder.extraData;
    }

    public static class Builder {
        private String posId;
        private String thirdUserId;
        private String extraData;

        public Builder setPosId(String posId) {
            this.posId = posId;
            return this;
        }

        public Builder setThirdUserId(String thirdUserId) {
            this.thirdUserId = thirdUserId;
            return this;
        }

        public Builder setExtraData(String extraData) {
            this.extraData = extraData;
            return this;
        }

        public YmScene build() {
            return new YmScene(this);
        }
    }
}

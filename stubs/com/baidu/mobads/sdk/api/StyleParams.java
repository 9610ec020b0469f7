/*
 * Stand-in for com.baidu.mobads.sdk.api.StyleParams (Baidu's ad SDK, an ad service that can't be
 * had here): the margins of a FeedNativeView. The plain ad is one line of text, so only the
 * left margin (where an icon would start) and the right one (where a button would end) apply.
 */
package com.baidu.mobads.sdk.api;

public class StyleParams {
    final int leftDp;
    final int rightDp;

    StyleParams(int leftDp, int rightDp) {
        this.leftDp = leftDp;
        this.rightDp = rightDp;
    }

    public static class Builder {
        private int leftDp;
        private int rightDp;

        public Builder setIconLeftDp(int dp) {
            leftDp = dp;
            return this;
        }

        public Builder setButtonRightDp(int dp) {
            rightDp = dp;
            return this;
        }

        public Builder setBrandLeftDp(int dp) {
            return this;
        }

        public Builder setFirstPicLeftDp(int dp) {
            return this;
        }

        public Builder setThreePicRightDp(int dp) {
            return this;
        }

        public StyleParams build() {
            return new StyleParams(leftDp, rightDp);
        }
    }
}

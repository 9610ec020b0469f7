/*
 * Stand-in for com.meishu.sdk.core.MSAdConfig (Meishu ad SDK, which can't be had here): the
 * settings the app starts the SDK with.
 */
package com.meishu.sdk.core;

public class MSAdConfig {
    private String appId;
    private boolean test;
    private boolean debug;
    private int downloadConfirm;
    private boolean rewardCloseButton;

    public static class Builder {
        private final MSAdConfig config = new MSAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder isTest(boolean test) {
            config.test = test;
            return this;
        }

        public Builder enableDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder downloadConfirm(int downloadConfirm) {
            config.downloadConfirm = downloadConfirm;
            return this;
        }

        public Builder showRewardCloseBtn(boolean show) {
            config.rewardCloseButton = show;
            return this;
        }

        public MSAdConfig build() {
            return config;
        }
    }
}

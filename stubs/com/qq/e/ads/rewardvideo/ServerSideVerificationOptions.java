/*
 * Stand-in for the GDT ad SDK (com.qq.e), an ad service that can't be had here: what a reward
 * would tell the app's server. The stand-in calls no server, so the options are kept only.
 */
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {
    public String customData;
    public String userId;

    public static class Builder {
        private final ServerSideVerificationOptions options = new ServerSideVerificationOptions();

        public Builder setCustomData(String customData) {
            options.customData = customData;
            return this;
        }

        public Builder setUserId(String userId) {
            options.userId = userId;
            return this;
        }

        public ServerSideVerificationOptions build() {
            return options;
        }
    }
}

/*
 * Stand-in for the Tanx ad SDK (com.alimm.tanx), an ad service that can't be had here: the app's
 * settings for its start.
 */
package com.alimm.tanx.ui;

public class TanxConfig {
    final String appId;

    TanxConfig(String appId) {
        this.appId = appId;
    }

    /**
     * Only the app id counts here: the rest is what the network would hear, and no network work is
     * done.
     */
    public static class Builder {
        private String appId;

        public Builder appName(String appName) {
            return this;
        }

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appKey(String appKey) {
            return this;
        }

        public Builder appSecret(String appSecret) {
            return this;
        }

        public Builder oaid(String oaid) {
            return this;
        }

        public Builder oaidSwitch(boolean oaidSwitch) {
            return this;
        }

        public Builder imei(String imei) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public TanxConfig build() {
            return new TanxConfig(appId);
        }
    }
}

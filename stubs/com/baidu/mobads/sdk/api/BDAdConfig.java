/*
 * Stand-in for com.baidu.mobads.sdk.api.BDAdConfig (Baidu's ad SDK, an ad service that can't be
 * had here): the SDK's start. The stand-in does no network work, so there is nothing to start.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {

    public void init() {
    }

    public static class Builder {

        public Builder setAppsid(String appsid) {
            return this;
        }

        public Builder setDialogParams(BDDialogParams params) {
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig();
        }
    }
}

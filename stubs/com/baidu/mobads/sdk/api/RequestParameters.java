/*
 * Stand-in for com.baidu.mobads.sdk.api.RequestParameters (Baidu's ad SDK, an ad service that
 * can't be had here): a load's extra settings, which the plain ads of the stand-in don't use.
 */
package com.baidu.mobads.sdk.api;

public class RequestParameters {

    public static class Builder {

        public Builder addExtra(String key, String value) {
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}

/*
 * Stand-in for com.baidu.mobads.sdk.api.BDDialogParams (Baidu's ad SDK, an ad service that can't
 * be had here): the look of the download dialogs, which the plain ads of the stand-in don't have.
 */
package com.baidu.mobads.sdk.api;

public class BDDialogParams {

    public static class Builder {

        public Builder setDlDialogType(int type) {
            return this;
        }

        public Builder setDlDialogAnimStyle(int style) {
            return this;
        }

        public BDDialogParams build() {
            return new BDDialogParams();
        }
    }
}

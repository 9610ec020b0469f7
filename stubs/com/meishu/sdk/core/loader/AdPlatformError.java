/*
 * Stand-in for com.meishu.sdk.core.loader.AdPlatformError (Meishu ad SDK, which can't be had
 * here): why a load gave no ad.
 */
package com.meishu.sdk.core.loader;

public class AdPlatformError {
    private final int code;
    private final String message;

    public AdPlatformError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

/*
 * Stand-in for the Sigmob ad SDK (com.sigmob.windad), an ad service that can't be had here: why a
 * load failed.
 */
package com.sigmob.windad;

public class WindAdError {
    /**
     * The request named no placement.
     */
    public static final int ERROR_NO_PLACEMENT = 1;

    private final int errorCode;
    private final String message;

    public WindAdError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}

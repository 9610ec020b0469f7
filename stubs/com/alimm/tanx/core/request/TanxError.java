/*
 * Stand-in for the Tanx ad SDK (com.alimm.tanx), an ad service that can't be had here: why a load
 * or a show failed.
 */
package com.alimm.tanx.core.request;

public class TanxError {
    private final String message;

    public TanxError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

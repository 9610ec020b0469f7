package com.lt.plugin.wx;

/**
 * The WeChat customer service chat to open: the company id and the chat's url.
 */
public class CustomerServiceParams {
    /**
     * These are plain fields with no checks, so a value never set stays null.
     */
    public String corpId;
    public String url;
}

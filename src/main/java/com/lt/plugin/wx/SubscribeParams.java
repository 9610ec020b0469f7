package com.lt.plugin.wx;

/**
 * A one-time subscribe message request: the template and the scene number.
 */
public class SubscribeParams {
    public int scene;
    public String templateId;
}

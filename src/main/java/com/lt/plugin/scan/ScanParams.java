package com.lt.plugin.scan;

import com.lt.plugin.IPluginModel;

/**
 * A page's scan call: no action and no height scan full screen; otherwise action drives the
 * embedded scan view of height dp at position ("top" or "bottom"), scanning every interval ms.
 */
public class ScanParams implements IPluginModel {
    public String action;
    /**
     * A number missing from the JSON stays 0, and a height of 0 counts as no height.
     */
    public int height;
    public int interval;
    public String position;
}

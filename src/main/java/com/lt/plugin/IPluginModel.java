package com.lt.plugin;

/**
 * Marks a parameter model that PluginUtils.fromJson fills from a page call's JSON.
 */
public interface IPluginModel {
}

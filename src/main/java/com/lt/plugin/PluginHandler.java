package com.lt.plugin;

/**
 * Marks a plugin class: the plugin registry creates it and the page's calls reach its methods.
 */
public interface PluginHandler {
}

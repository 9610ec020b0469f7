/*
 * Marker plugin type that adds no methods beyond PluginHandler.
 */
package com.lt.plugin;

public interface IAudioPlayer extends PluginHandler {
}

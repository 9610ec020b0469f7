/*
 * Abstract plugin base joining PluginBase with the application-init hook; it declares nothing
 * itself.
 */
package com.lt.plugin.bm_sdk;

import com.lt.plugin.IPluginApplicationInit;
import com.lt.plugin.PluginBase;

public abstract class BmBase extends PluginBase implements IPluginApplicationInit {
}

/*
 * Holds four compile-time int identifiers for boolean resources, and their values skip 2130968578,
 * 2130968579 and 2130968581.
 */
package com.lt.plugin;

public final class R$bool {
    public static final int abc_action_bar_embed_tabs = 2130968576;
    public static final int abc_config_actionMenuItemAllCaps = 2130968577;
    public static final int mtrl_btn_textappearance_all_caps = 2130968580;
    public static final int statusBarDarkText = 2130968582;
}

/*
 * Holds int identifiers for boolean resources; its four values share the upper half 0x7f04 but
 * skip 0x7f040002, 0x7f040003 and 0x7f040005.
 */
package com.lt.plugin.wx;

/** 应用程序中使用的所有布尔值的类定义。
 */
public final class R$bool {
    public static final int abc_action_bar_embed_tabs = 0x7f040000;
    public static final int abc_config_actionMenuItemAllCaps = 0x7f040001;
    public static final int mtrl_btn_textappearance_all_caps = 0x7f040004;
    public static final int statusBarDarkText = 0x7f040006;
}

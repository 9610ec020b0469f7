/*
 * Gives four names fixed int ID constants starting with 0x7f04; their low values 0x00, 0x01, 0x04
 * and 0x06 are not consecutive.
 */
package com.lt.plugin.agreement;

public final class R$bool {
        public static final int abc_action_bar_embed_tabs = 0x7f040000;
        public static final int abc_config_actionMenuItemAllCaps = 0x7f040001;
        public static final int mtrl_btn_textappearance_all_caps = 0x7f040004;
        public static final int statusBarDarkText = 0x7f040006;
    }

/*
 * Names four bool resource IDs, all starting with 0x7f04, as compile-time int constants to pass to
 * Android resource lookups.
 */
package com.lt.plugins.comm_sdk.oaidsdk;

public final class R$bool {
  public static final int abc_action_bar_embed_tabs = 0x7f040000;

  public static final int abc_config_actionMenuItemAllCaps = 0x7f040001;

  public static final int mtrl_btn_textappearance_all_caps = 0x7f040004;

  public static final int statusBarDarkText = 0x7f040006;
}

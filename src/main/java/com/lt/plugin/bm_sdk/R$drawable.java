/*
 * Lists integer resource IDs for drawable resources, one public static final int per name, every
 * value carrying the 0x7f07 prefix. Code hands these numbers to the platform's resource lookups
 * instead of names, and the class holds no state and no methods. Because each field is a
 * compile-time constant, any class compiled against it keeps its own copy of the number, so
 * renumbered resources reach a caller only after that caller is recompiled. Within the class the
 * values rise strictly with the names' alphabetical order.
 */
package com.lt.plugin.bm_sdk;

public final class R$drawable {
  /**
   * The first entry, 0x7f070028, splits into top byte 0x7f, the type byte 0x07 shared by the whole
   * class and entry index 0x28, which is 40. No field here has a smaller index.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070028;

  public static final int abc_action_bar_item_background_material = 0x7f070029;

  public static final int abc_btn_borderless_material = 0x7f07002a;

  public static final int abc_btn_check_material = 0x7f07002b;

  public static final int abc_btn_check_material_anim = 0x7f07002c;

  /**
   * Names ending in digits, such as _000 and _015, are distinct resources with adjacent IDs 0x2d
   * and 0x2e. The digits are part of the name, and nothing shown reads them as numbers.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07002d;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07002e;

  public static final int abc_btn_colored_material = 0x7f07002f;

  public static final int abc_btn_default_mtrl_shape = 0x7f070030;

  public static final int abc_btn_radio_material = 0x7f070031;

  public static final int abc_btn_radio_material_anim = 0x7f070032;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070033;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070034;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070035;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070036;

  public static final int abc_cab_background_internal_bg = 0x7f070037;

  public static final int abc_cab_background_top_material = 0x7f070038;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070039;

  public static final int abc_control_background_material = 0x7f07003a;

  public static final int abc_dialog_material_background = 0x7f07003b;

  public static final int abc_edit_text_material = 0x7f07003c;

  /**
   * Icons with similar names each get their own ID, such as abc_ic_ab_back_material here and
   * ic_nav_back and md_nav_back further down. None of them is an alias of another, so replacing
   * one constant with another changes the resource loaded.
   */
  public static final int abc_ic_ab_back_material = 0x7f07003d;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07003e;

  public static final int abc_ic_clear_material = 0x7f07003f;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070040;

  public static final int abc_ic_go_search_api_material = 0x7f070041;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070042;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070043;

  public static final int abc_ic_menu_overflow_material = 0x7f070044;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070045;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070046;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070047;

  public static final int abc_ic_search_api_material = 0x7f070048;

  public static final int abc_ic_voice_search_api_material = 0x7f070049;

  public static final int abc_item_background_holo_dark = 0x7f07004a;

  public static final int abc_item_background_holo_light = 0x7f07004b;

  public static final int abc_list_divider_material = 0x7f07004c;

  public static final int abc_list_divider_mtrl_alpha = 0x7f07004d;

  public static final int abc_list_focused_holo = 0x7f07004e;

  public static final int abc_list_longpressed_holo = 0x7f07004f;

  public static final int abc_list_pressed_holo_dark = 0x7f070050;

  public static final int abc_list_pressed_holo_light = 0x7f070051;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070052;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f070053;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f070054;

  public static final int abc_list_selector_disabled_holo_light = 0x7f070055;

  public static final int abc_list_selector_holo_dark = 0x7f070056;

  public static final int abc_list_selector_holo_light = 0x7f070057;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070058;

  public static final int abc_popup_background_mtrl_mult = 0x7f070059;

  public static final int abc_ratingbar_indicator_material = 0x7f07005a;

  public static final int abc_ratingbar_material = 0x7f07005b;

  public static final int abc_ratingbar_small_material = 0x7f07005c;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07005d;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07005e;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07005f;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070060;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070061;

  public static final int abc_seekbar_thumb_material = 0x7f070062;

  public static final int abc_seekbar_tick_mark_material = 0x7f070063;

  public static final int abc_seekbar_track_material = 0x7f070064;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f070065;

  public static final int abc_spinner_textfield_background_material = 0x7f070066;

  public static final int abc_star_black_48dp = 0x7f070067;

  public static final int abc_star_half_black_48dp = 0x7f070068;

  public static final int abc_switch_thumb_material = 0x7f070069;

  public static final int abc_switch_track_mtrl_alpha = 0x7f07006a;

  public static final int abc_tab_indicator_material = 0x7f07006b;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07006c;

  public static final int abc_text_cursor_material = 0x7f07006d;

  public static final int abc_text_select_handle_left_mtrl = 0x7f07006e;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f07006f;

  public static final int abc_text_select_handle_right_mtrl = 0x7f070070;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070071;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f070072;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070073;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070074;

  public static final int abc_textfield_search_material = 0x7f070075;

  public static final int abc_vector_test = 0x7f070076;

  /**
   * avd_hide_password and avd_show_password form a pair at 0x77 and 0x78. The m3_ pair at 0x299
   * and 0x29a repeats the names with different IDs, so which set is used depends only on the
   * constant the caller names.
   */
  public static final int avd_hide_password = 0x7f070077;

  public static final int avd_show_password = 0x7f070078;

  /**
   * The btn_checkbox and btn_radio entries fill eight consecutive indices, 0x79 to 0x80. They hold
   * a checked and an unchecked state for each control plus one transition name for each direction
   * between them.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f070079;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07007a;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f07007b;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07007c;

  public static final int btn_radio_off_mtrl = 0x7f07007d;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f07007e;

  public static final int btn_radio_on_mtrl = 0x7f07007f;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070080;

  public static final int design_fab_background = 0x7f070088;

  public static final int design_ic_visibility = 0x7f070089;

  public static final int design_ic_visibility_off = 0x7f07008a;

  /**
   * design_password_eye and m3_password_eye are different IDs, 0x7f07008b and 0x7f07029c, though
   * their names differ only in prefix.
   */
  public static final int design_password_eye = 0x7f07008b;

  public static final int design_snackbar_background = 0x7f07008c;

  /**
   * The ic_ names keep the ascending order, from ic_arrow_back_black_24 at 0x94 up to
   * ic_search_black_24 at 0xc7 (199).
   */
  public static final int ic_arrow_back_black_24 = 0x7f070094;

  public static final int ic_clear_black_24 = 0x7f070098;

  public static final int ic_clock_black_24dp = 0x7f070099;

  public static final int ic_keyboard_black_24dp = 0x7f07009f;

  public static final int ic_m3_chip_check = 0x7f0700a1;

  public static final int ic_m3_chip_checked_circle = 0x7f0700a2;

  public static final int ic_m3_chip_close = 0x7f0700a3;

  public static final int ic_mtrl_checked_circle = 0x7f0700b3;

  public static final int ic_mtrl_chip_checked_black = 0x7f0700b4;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0700b5;

  public static final int ic_mtrl_chip_close_circle = 0x7f0700b6;

  public static final int ic_nav_back = 0x7f0700b7;

  public static final int ic_search_black_24 = 0x7f0700c7;

  /**
   * The indices continue at 0x298 (664) and still match the name order, since m3_ sorts after
   * every ic_ name listed above.
   */
  public static final int m3_appbar_background = 0x7f070298;

  public static final int m3_avd_hide_password = 0x7f070299;

  public static final int m3_avd_show_password = 0x7f07029a;

  public static final int m3_bottom_sheet_drag_handle = 0x7f07029b;

  public static final int m3_password_eye = 0x7f07029c;

  public static final int m3_popupmenu_background_overlay = 0x7f07029d;

  public static final int m3_radiobutton_ripple = 0x7f07029e;

  public static final int m3_selection_control_ripple = 0x7f07029f;

  public static final int m3_tabs_background = 0x7f0702a0;

  public static final int m3_tabs_line_indicator = 0x7f0702a1;

  public static final int m3_tabs_rounded_line_indicator = 0x7f0702a2;

  public static final int m3_tabs_transparent_background = 0x7f0702a3;

  public static final int material_cursor_drawable = 0x7f0702a4;

  public static final int material_ic_calendar_black_24dp = 0x7f0702a5;

  public static final int material_ic_clear_black_24dp = 0x7f0702a6;

  public static final int material_ic_edit_black_24dp = 0x7f0702a7;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0702a8;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0702a9;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0702aa;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0702ab;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0702ac;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0702ad;

  /**
   * The md_ entries come in light and dark pairs with adjacent IDs, for example md_btn_selected at
   * 0x2ae and md_btn_selected_dark at 0x2af. Nothing in this class picks between them, so the
   * caller must name the one it wants.
   */
  public static final int md_btn_selected = 0x7f0702ae;

  public static final int md_btn_selected_dark = 0x7f0702af;

  public static final int md_btn_selector = 0x7f0702b0;

  public static final int md_btn_selector_dark = 0x7f0702b1;

  public static final int md_btn_selector_ripple = 0x7f0702b2;

  public static final int md_btn_selector_ripple_dark = 0x7f0702b3;

  public static final int md_btn_shape = 0x7f0702b4;

  public static final int md_item_selected = 0x7f0702b5;

  public static final int md_item_selected_dark = 0x7f0702b6;

  public static final int md_nav_back = 0x7f0702b7;

  public static final int md_selector = 0x7f0702b8;

  public static final int md_selector_dark = 0x7f0702b9;

  public static final int md_transparent = 0x7f0702ba;

  public static final int mtrl_bottomsheet_drag_handle = 0x7f0702bd;

  /**
   * mtrl_checkbox_button and its state-named variants occupy ten consecutive indices, 0x2be to
   * 0x2c7. Each name that spells a from-to pair, such as checked_unchecked and unchecked_checked,
   * is its own ID, so the order of the words in the name matters.
   */
  public static final int mtrl_checkbox_button = 0x7f0702be;

  public static final int mtrl_checkbox_button_checked_unchecked = 0x7f0702bf;

  public static final int mtrl_checkbox_button_icon = 0x7f0702c0;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0702c1;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0702c2;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0702c3;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0702c4;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0702c5;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0702c6;

  public static final int mtrl_checkbox_button_unchecked_checked = 0x7f0702c7;

  public static final int mtrl_dialog_background = 0x7f0702c8;

  public static final int mtrl_dropdown_arrow = 0x7f0702c9;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0702ca;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0702cb;

  public static final int mtrl_ic_cancel = 0x7f0702cc;

  public static final int mtrl_ic_check_mark = 0x7f0702cd;

  public static final int mtrl_ic_checkbox_checked = 0x7f0702ce;

  public static final int mtrl_ic_checkbox_unchecked = 0x7f0702cf;

  public static final int mtrl_ic_error = 0x7f0702d0;

  public static final int mtrl_ic_indeterminate = 0x7f0702d1;

  public static final int mtrl_navigation_bar_item_background = 0x7f0702d2;

  public static final int mtrl_popupmenu_background = 0x7f0702d3;

  public static final int mtrl_popupmenu_background_overlay = 0x7f0702d4;

  /**
   * The mtrl_switch_thumb family takes ten consecutive indices, 0x2d5 to 0x2de. Like the checkbox
   * names above, it treats checked_pressed (0x2d7) and pressed_checked (0x2da) as separate
   * resources with separate IDs.
   */
  public static final int mtrl_switch_thumb = 0x7f0702d5;

  public static final int mtrl_switch_thumb_checked = 0x7f0702d6;

  public static final int mtrl_switch_thumb_checked_pressed = 0x7f0702d7;

  public static final int mtrl_switch_thumb_checked_unchecked = 0x7f0702d8;

  public static final int mtrl_switch_thumb_pressed = 0x7f0702d9;

  public static final int mtrl_switch_thumb_pressed_checked = 0x7f0702da;

  public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f0702db;

  public static final int mtrl_switch_thumb_unchecked = 0x7f0702dc;

  public static final int mtrl_switch_thumb_unchecked_checked = 0x7f0702dd;

  public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f0702de;

  public static final int mtrl_switch_track = 0x7f0702df;

  public static final int mtrl_switch_track_decoration = 0x7f0702e0;

  public static final int mtrl_tabs_default_indicator = 0x7f0702e1;

  public static final int navigation_empty_icon = 0x7f0702e2;

  /**
   * The notification entries run from 0x2e3 to 0x2ee, twelve IDs. The run ends with
   * notify_panel_notification_icon_bg, which sorts after every notification_ name.
   */
  public static final int notification_action_background = 0x7f0702e3;

  public static final int notification_bg = 0x7f0702e4;

  public static final int notification_bg_low = 0x7f0702e5;

  public static final int notification_bg_low_normal = 0x7f0702e6;

  public static final int notification_bg_low_pressed = 0x7f0702e7;

  public static final int notification_bg_normal = 0x7f0702e8;

  public static final int notification_bg_normal_pressed = 0x7f0702e9;

  public static final int notification_icon_background = 0x7f0702ea;

  public static final int notification_template_icon_bg = 0x7f0702eb;

  public static final int notification_template_icon_low_bg = 0x7f0702ec;

  public static final int notification_tile_bg = 0x7f0702ed;

  public static final int notify_panel_notification_icon_bg = 0x7f0702ee;

  /**
   * plg_ic_back and plg_ic_close are 0x2ef and 0x2f0. They are distinct from ic_nav_back and
   * ic_clear_black_24 above, which carry other IDs.
   */
  public static final int plg_ic_back = 0x7f0702ef;

  public static final int plg_ic_close = 0x7f0702f0;

  /**
   * The four splash names come in plain and x-suffixed forms, each with its own ID from 0x324 to
   * 0x327. The suffix is part of the name, so splash_top and splash_topx never share a value.
   */
  public static final int splash_bottom = 0x7f070324;

  public static final int splash_bottomx = 0x7f070325;

  public static final int splash_top = 0x7f070326;

  public static final int splash_topx = 0x7f070327;

  public static final int test_level_drawable = 0x7f070328;

  /**
   * tooltip_frame_dark and tooltip_frame_light close the class at 0x329 and 0x32a. 0x32a is 810,
   * the highest index here, and added to the 0x7f070000 base it still fits well inside a positive
   * int.
   */
  public static final int tooltip_frame_dark = 0x7f070329;

  public static final int tooltip_frame_light = 0x7f07032a;
}

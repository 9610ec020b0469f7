/*
 * Holds int identifiers for drawable resources as public static final int fields of a final class
 * with no methods or mutable state, so callers read a field wherever a drawable id is needed and
 * no call order applies. In the fields shown, names are in sorted order and values ascend with
 * them. Runs of consecutive values are broken by unnamed gaps, so no id should be computed from
 * another by offset. Each value is a compile-time constant that javac copies into the classes
 * reading it, so a change here reaches them only after they are recompiled. Every value lies above
 * every id in R$anim, R$animator and R$bool, so the four sets do not overlap.
 */
package com.lt.plugin;

public final class R$drawable {
    /**
     * The first 89 fields, through btn_radio_on_to_off_mtrl_animation, are consecutive from
     * 2131165224 to 2131165312, each one above the field before it.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165224;
    public static final int abc_action_bar_item_background_material = 2131165225;
    public static final int abc_btn_borderless_material = 2131165226;
    public static final int abc_btn_check_material = 2131165227;
    public static final int abc_btn_check_material_anim = 2131165228;
    /**
     * Suffixes in these names do not track the ids. abc_btn_check_to_on_mtrl_000 and
     * abc_btn_check_to_on_mtrl_015 are 2131165229 and 2131165230, one apart even though the
     * suffixes differ by fifteen.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165229;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165230;
    public static final int abc_btn_colored_material = 2131165231;
    public static final int abc_btn_default_mtrl_shape = 2131165232;
    public static final int abc_btn_radio_material = 2131165233;
    public static final int abc_btn_radio_material_anim = 2131165234;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165235;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165236;
    /**
     * Likewise, the 00001 and 00012 switch entries are the adjacent values 2131165237 and
     * 2131165238.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165237;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165238;
    public static final int abc_cab_background_internal_bg = 2131165239;
    public static final int abc_cab_background_top_material = 2131165240;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165241;
    public static final int abc_control_background_material = 2131165242;
    public static final int abc_dialog_material_background = 2131165243;
    public static final int abc_edit_text_material = 2131165244;
    /**
     * The thirteen abc_ic_ fields take 2131165245 through 2131165257 in a row, in name order.
     */
    public static final int abc_ic_ab_back_material = 2131165245;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165246;
    public static final int abc_ic_clear_material = 2131165247;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165248;
    public static final int abc_ic_go_search_api_material = 2131165249;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165250;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165251;
    public static final int abc_ic_menu_overflow_material = 2131165252;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165253;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165254;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165255;
    public static final int abc_ic_search_api_material = 2131165256;
    public static final int abc_ic_voice_search_api_material = 2131165257;
    /**
     * The holo_dark and holo_light variants here are adjacent, 2131165258 and 2131165259, with
     * dark first. The same dark-then-light pairing repeats in each list_ pair below.
     */
    public static final int abc_item_background_holo_dark = 2131165258;
    public static final int abc_item_background_holo_light = 2131165259;
    public static final int abc_list_divider_material = 2131165260;
    public static final int abc_list_divider_mtrl_alpha = 2131165261;
    public static final int abc_list_focused_holo = 2131165262;
    public static final int abc_list_longpressed_holo = 2131165263;
    public static final int abc_list_pressed_holo_dark = 2131165264;
    public static final int abc_list_pressed_holo_light = 2131165265;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165266;
    public static final int abc_list_selector_background_transition_holo_light = 2131165267;
    public static final int abc_list_selector_disabled_holo_dark = 2131165268;
    public static final int abc_list_selector_disabled_holo_light = 2131165269;
    public static final int abc_list_selector_holo_dark = 2131165270;
    public static final int abc_list_selector_holo_light = 2131165271;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165272;
    public static final int abc_popup_background_mtrl_mult = 2131165273;
    public static final int abc_ratingbar_indicator_material = 2131165274;
    public static final int abc_ratingbar_material = 2131165275;
    public static final int abc_ratingbar_small_material = 2131165276;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165277;
    /**
     * The scrubber 000 and 005 entries are 2131165278 and 2131165279, again adjacent despite a
     * suffix gap of five.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165278;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165279;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165280;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165281;
    public static final int abc_seekbar_thumb_material = 2131165282;
    public static final int abc_seekbar_tick_mark_material = 2131165283;
    public static final int abc_seekbar_track_material = 2131165284;
    public static final int abc_spinner_mtrl_am_alpha = 2131165285;
    public static final int abc_spinner_textfield_background_material = 2131165286;
    public static final int abc_star_black_48dp = 2131165287;
    public static final int abc_star_half_black_48dp = 2131165288;
    public static final int abc_switch_thumb_material = 2131165289;
    public static final int abc_switch_track_mtrl_alpha = 2131165290;
    public static final int abc_tab_indicator_material = 2131165291;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165292;
    public static final int abc_text_cursor_material = 2131165293;
    /**
     * The left, middle and right handles get 2131165294, 2131165295 and 2131165296, which is the
     * order of their names.
     */
    public static final int abc_text_select_handle_left_mtrl = 2131165294;
    public static final int abc_text_select_handle_middle_mtrl = 2131165295;
    public static final int abc_text_select_handle_right_mtrl = 2131165296;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165297;
    public static final int abc_textfield_default_mtrl_alpha = 2131165298;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165299;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165300;
    public static final int abc_textfield_search_material = 2131165301;
    public static final int abc_vector_test = 2131165302;
    public static final int avd_hide_password = 2131165303;
    public static final int avd_show_password = 2131165304;
    /**
     * The four btn_checkbox ids, 2131165305 to 2131165308, are followed directly by the four
     * btn_radio ids, 2131165309 to 2131165312.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165305;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165306;
    public static final int btn_checkbox_unchecked_mtrl = 2131165307;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165308;
    public static final int btn_radio_off_mtrl = 2131165309;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165310;
    public static final int btn_radio_on_mtrl = 2131165311;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165312;
    /**
     * Values 2131165313 to 2131165319 have no name, so design_fab_background at 2131165320 is
     * eight above the previous field. The five design_ ids then run by one to 2131165324.
     */
    public static final int design_fab_background = 2131165320;
    public static final int design_ic_visibility = 2131165321;
    public static final int design_ic_visibility_off = 2131165322;
    public static final int design_password_eye = 2131165323;
    public static final int design_snackbar_background = 2131165324;
    /**
     * The ic_ fields are sparse: 2131165332, 2131165336, 2131165337 and 2131165343, then
     * 2131165345 to 2131165347, 2131165363 to 2131165367, and 2131165383. Neighbouring ic_ names
     * are often several values apart.
     */
    public static final int ic_arrow_back_black_24 = 2131165332;
    public static final int ic_clear_black_24 = 2131165336;
    public static final int ic_clock_black_24dp = 2131165337;
    public static final int ic_keyboard_black_24dp = 2131165343;
    public static final int ic_m3_chip_check = 2131165345;
    public static final int ic_m3_chip_checked_circle = 2131165346;
    public static final int ic_m3_chip_close = 2131165347;
    /**
     * ic_mtrl_checked_circle at 2131165363 is sixteen above ic_m3_chip_close, although the two are
     * adjacent fields.
     */
    public static final int ic_mtrl_checked_circle = 2131165363;
    public static final int ic_mtrl_chip_checked_black = 2131165364;
    public static final int ic_mtrl_chip_checked_circle = 2131165365;
    public static final int ic_mtrl_chip_close_circle = 2131165366;
    public static final int ic_nav_back = 2131165367;
    /**
     * ic_search_black_24 is sixteen above ic_nav_back and is the last value before a gap of 465.
     */
    public static final int ic_search_black_24 = 2131165383;
    /**
     * From this field at 2131165848, the 35 ids through md_transparent at 2131165882 are
     * consecutive, covering the m3_, material_ and md_ names.
     */
    public static final int m3_appbar_background = 2131165848;
    public static final int m3_avd_hide_password = 2131165849;
    public static final int m3_avd_show_password = 2131165850;
    public static final int m3_bottom_sheet_drag_handle = 2131165851;
    public static final int m3_password_eye = 2131165852;
    public static final int m3_popupmenu_background_overlay = 2131165853;
    public static final int m3_radiobutton_ripple = 2131165854;
    public static final int m3_selection_control_ripple = 2131165855;
    public static final int m3_tabs_background = 2131165856;
    public static final int m3_tabs_line_indicator = 2131165857;
    public static final int m3_tabs_rounded_line_indicator = 2131165858;
    public static final int m3_tabs_transparent_background = 2131165859;
    /**
     * The ten material_ ids occupy 2131165860 through 2131165869.
     */
    public static final int material_cursor_drawable = 2131165860;
    public static final int material_ic_calendar_black_24dp = 2131165861;
    public static final int material_ic_clear_black_24dp = 2131165862;
    public static final int material_ic_edit_black_24dp = 2131165863;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165864;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165865;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165866;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165867;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131165868;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131165869;
    /**
     * Each md_ name that has a _dark variant is followed directly by it, for example
     * md_btn_selected at 2131165870 and md_btn_selected_dark at 2131165871.
     */
    public static final int md_btn_selected = 2131165870;
    public static final int md_btn_selected_dark = 2131165871;
    public static final int md_btn_selector = 2131165872;
    public static final int md_btn_selector_dark = 2131165873;
    public static final int md_btn_selector_ripple = 2131165874;
    public static final int md_btn_selector_ripple_dark = 2131165875;
    public static final int md_btn_shape = 2131165876;
    public static final int md_item_selected = 2131165877;
    public static final int md_item_selected_dark = 2131165878;
    public static final int md_nav_back = 2131165879;
    public static final int md_selector = 2131165880;
    public static final int md_selector_dark = 2131165881;
    public static final int md_transparent = 2131165882;
    /**
     * 2131165883 and 2131165884 have no name, so mtrl_bottomsheet_drag_handle at 2131165885 is
     * three above md_transparent. From here, 52 consecutive ids run through plg_ic_close at
     * 2131165936.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131165885;
    /**
     * The ten mtrl_checkbox_button fields take 2131165886 through 2131165895 in name order, not
     * grouped by checked, unchecked or indeterminate state.
     */
    public static final int mtrl_checkbox_button = 2131165886;
    public static final int mtrl_checkbox_button_checked_unchecked = 2131165887;
    public static final int mtrl_checkbox_button_icon = 2131165888;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131165889;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131165890;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131165891;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131165892;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131165893;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131165894;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131165895;
    public static final int mtrl_dialog_background = 2131165896;
    public static final int mtrl_dropdown_arrow = 2131165897;
    public static final int mtrl_ic_arrow_drop_down = 2131165898;
    public static final int mtrl_ic_arrow_drop_up = 2131165899;
    public static final int mtrl_ic_cancel = 2131165900;
    public static final int mtrl_ic_check_mark = 2131165901;
    public static final int mtrl_ic_checkbox_checked = 2131165902;
    public static final int mtrl_ic_checkbox_unchecked = 2131165903;
    public static final int mtrl_ic_error = 2131165904;
    public static final int mtrl_ic_indeterminate = 2131165905;
    public static final int mtrl_navigation_bar_item_background = 2131165906;
    public static final int mtrl_popupmenu_background = 2131165907;
    public static final int mtrl_popupmenu_background_overlay = 2131165908;
    /**
     * The ten mtrl_switch_thumb ids, 2131165909 to 2131165918, come just before mtrl_switch_track
     * at 2131165919 and mtrl_switch_track_decoration at 2131165920.
     */
    public static final int mtrl_switch_thumb = 2131165909;
    public static final int mtrl_switch_thumb_checked = 2131165910;
    public static final int mtrl_switch_thumb_checked_pressed = 2131165911;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131165912;
    public static final int mtrl_switch_thumb_pressed = 2131165913;
    public static final int mtrl_switch_thumb_pressed_checked = 2131165914;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131165915;
    public static final int mtrl_switch_thumb_unchecked = 2131165916;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131165917;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131165918;
    public static final int mtrl_switch_track = 2131165919;
    public static final int mtrl_switch_track_decoration = 2131165920;
    public static final int mtrl_tabs_default_indicator = 2131165921;
    public static final int navigation_empty_icon = 2131165922;
    /**
     * The twelve notification and notify_ fields occupy 2131165923 through 2131165934.
     */
    public static final int notification_action_background = 2131165923;
    public static final int notification_bg = 2131165924;
    public static final int notification_bg_low = 2131165925;
    public static final int notification_bg_low_normal = 2131165926;
    public static final int notification_bg_low_pressed = 2131165927;
    public static final int notification_bg_normal = 2131165928;
    public static final int notification_bg_normal_pressed = 2131165929;
    public static final int notification_icon_background = 2131165930;
    public static final int notification_template_icon_bg = 2131165931;
    public static final int notification_template_icon_low_bg = 2131165932;
    public static final int notification_tile_bg = 2131165933;
    public static final int notify_panel_notification_icon_bg = 2131165934;
    /**
     * plg_ic_back and plg_ic_close, at 2131165935 and 2131165936, are the only plg_ names in this
     * class and end the long consecutive run.
     */
    public static final int plg_ic_back = 2131165935;
    public static final int plg_ic_close = 2131165936;
    /**
     * A gap of 52 follows plg_ic_close, and the last seven fields run by one from 2131165988 to
     * 2131165994.
     */
    public static final int splash_bottom = 2131165988;
    /**
     * splash_bottom and splash_bottomx are different ids, 2131165988 and 2131165989, so the
     * trailing x selects a separate resource. splash_top and splash_topx pair the same way.
     */
    public static final int splash_bottomx = 2131165989;
    public static final int splash_top = 2131165990;
    public static final int splash_topx = 2131165991;
    public static final int test_level_drawable = 2131165992;
    public static final int tooltip_frame_dark = 2131165993;
    /**
     * At 2131165994 this is the largest id here and is still below Integer.MAX_VALUE of
     * 2147483647, so every value in the class is a positive int.
     */
    public static final int tooltip_frame_light = 2131165994;
}

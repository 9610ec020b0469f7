/*
 * Maps each named string entry to a fixed int identifier through public static final int fields,
 * with no methods, instances or mutable state. Other code reads these fields by name, and because
 * each initializer is a constant expression, the Java compiler copies the number into every
 * referencing class instead of loading it at run time. The constants are declared in alphabetical
 * order of their names, and their values rise strictly with that order, so no two names share a
 * number. The numbering has gaps between runs of names, so a value cannot be worked out from an
 * entry's position in the list.
 */
package com.lt.plugin.agreement;

/**
 * Declared final so it cannot be subclassed, and it declares no constructor, so Java supplies a
 * default one, though nothing needs an instance since every member is static. Editing a value here
 * changes only classes recompiled afterward, because callers compiled earlier already hold the
 * inlined number.
 */
public final class R$string {
    /**
     * The abc_ entries form one unbroken run from 2131820546 to 2131820572, one value per line: 27
     * names over 27 consecutive values, so abc_action_bar_up_description is exactly one above
     * abc_action_bar_home_description.
     */
    public static final int abc_action_bar_home_description = 2131820546;
    public static final int abc_action_bar_up_description = 2131820547;
    public static final int abc_action_menu_overflow_description = 2131820548;
    public static final int abc_action_mode_done = 2131820549;
    public static final int abc_activity_chooser_view_see_all = 2131820550;
    public static final int abc_activitychooserview_choose_application = 2131820551;
    public static final int abc_capital_off = 2131820552;
    public static final int abc_capital_on = 2131820553;
    public static final int abc_menu_alt_shortcut_label = 2131820554;
    public static final int abc_menu_ctrl_shortcut_label = 2131820555;
    public static final int abc_menu_delete_shortcut_label = 2131820556;
    public static final int abc_menu_enter_shortcut_label = 2131820557;
    public static final int abc_menu_function_shortcut_label = 2131820558;
    public static final int abc_menu_meta_shortcut_label = 2131820559;
    public static final int abc_menu_shift_shortcut_label = 2131820560;
    public static final int abc_menu_space_shortcut_label = 2131820561;
    public static final int abc_menu_sym_shortcut_label = 2131820562;
    public static final int abc_prepend_shortcut_label = 2131820563;
    public static final int abc_search_hint = 2131820564;
    public static final int abc_searchview_description_clear = 2131820565;
    public static final int abc_searchview_description_query = 2131820566;
    public static final int abc_searchview_description_search = 2131820567;
    public static final int abc_searchview_description_submit = 2131820568;
    public static final int abc_searchview_description_voice = 2131820569;
    public static final int abc_shareactionprovider_share_with = 2131820570;
    public static final int abc_shareactionprovider_share_with_application = 2131820571;
    public static final int abc_toolbar_collapse_description = 2131820572;
    /**
     * The sequence jumps here from 2131820572 to 2131820599, a gap of 27, so the 26 values in
     * between are bound to no constant in this class, and an id must not be derived by adding an
     * offset to a neighbor.
     */
    public static final int app_name = 2131820599;
    public static final int appbar_scrolling_view_behavior = 2131820600;
    /**
     * bottom_sheet_behavior sorts before the bottomsheet_ names because the underscore compares
     * below letters, as it also does for app_name before appbar. Its value 2131820604 is lower to
     * match, and the run then continues by one through 2131820609.
     */
    public static final int bottom_sheet_behavior = 2131820604;
    public static final int bottomsheet_action_collapse = 2131820605;
    public static final int bottomsheet_action_expand = 2131820606;
    public static final int bottomsheet_action_expand_halfway = 2131820607;
    public static final int bottomsheet_drag_handle_clicked = 2131820608;
    public static final int bottomsheet_drag_handle_content_description = 2131820609;
    /**
     * Four consecutive values, 2131820619 to 2131820622, cover the three character_counter_ names
     * and clear_text_end_icon_content_description.
     */
    public static final int character_counter_content_description = 2131820619;
    public static final int character_counter_overflowed_content_description = 2131820620;
    public static final int character_counter_pattern = 2131820621;
    public static final int clear_text_end_icon_content_description = 2131820622;
    /**
     * From here to item_view_role_description the values are sparse: 2131820651 and 2131820652 are
     * adjacent, then two numbers are skipped to reach 2131820655, and the later steps are 19, 7
     * and 3.
     */
    public static final int error_a11y_label = 2131820651;
    public static final int error_icon_content_description = 2131820652;
    public static final int exposed_dropdown_menu_content_description = 2131820655;
    public static final int fab_transformation_scrim_behavior = 2131820656;
    public static final int fab_transformation_sheet_behavior = 2131820657;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820676;
    public static final int icon_content_description = 2131820683;
    public static final int item_view_role_description = 2131820686;
    /**
     * The m3_ entries take sixteen consecutive values, 2131820807 through 2131820822, after a step
     * of 121 from the previous constant.
     */
    public static final int m3_exceed_max_badge_text_suffix = 2131820807;
    public static final int m3_ref_typeface_brand_medium = 2131820808;
    public static final int m3_ref_typeface_brand_regular = 2131820809;
    public static final int m3_ref_typeface_plain_medium = 2131820810;
    public static final int m3_ref_typeface_plain_regular = 2131820811;
    public static final int m3_sys_motion_easing_emphasized = 2131820812;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2131820813;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2131820814;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2131820815;
    public static final int m3_sys_motion_easing_legacy = 2131820816;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2131820817;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2131820818;
    public static final int m3_sys_motion_easing_linear = 2131820819;
    public static final int m3_sys_motion_easing_standard = 2131820820;
    public static final int m3_sys_motion_easing_standard_accelerate = 2131820821;
    public static final int m3_sys_motion_easing_standard_decelerate = 2131820822;
    /**
     * After a skip of three from 2131820822, the material_ names occupy 22 consecutive values
     * ending at 2131820846.
     */
    public static final int material_clock_display_divider = 2131820825;
    public static final int material_clock_toggle_content_description = 2131820826;
    public static final int material_hour_24h_suffix = 2131820827;
    public static final int material_hour_selection = 2131820828;
    public static final int material_hour_suffix = 2131820829;
    public static final int material_minute_selection = 2131820830;
    public static final int material_minute_suffix = 2131820831;
    public static final int material_motion_easing_accelerated = 2131820832;
    public static final int material_motion_easing_decelerated = 2131820833;
    public static final int material_motion_easing_emphasized = 2131820834;
    public static final int material_motion_easing_linear = 2131820835;
    public static final int material_motion_easing_standard = 2131820836;
    public static final int material_slider_range_end = 2131820837;
    public static final int material_slider_range_start = 2131820838;
    public static final int material_slider_value = 2131820839;
    public static final int material_timepicker_am = 2131820840;
    public static final int material_timepicker_clock_mode_description = 2131820841;
    public static final int material_timepicker_hour = 2131820842;
    public static final int material_timepicker_minute = 2131820843;
    public static final int material_timepicker_pm = 2131820844;
    public static final int material_timepicker_select_time = 2131820845;
    public static final int material_timepicker_text_input_mode_description = 2131820846;
    /**
     * The mtrl_ names run without a gap for 62 entries, from 2131820849 to 2131820910, across the
     * checkbox, chip, badge, picker, switch and timepicker subgroups.
     */
    public static final int mtrl_badge_numberless_content_description = 2131820849;
    public static final int mtrl_checkbox_button_icon_path_checked = 2131820850;
    public static final int mtrl_checkbox_button_icon_path_group_name = 2131820851;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2131820852;
    public static final int mtrl_checkbox_button_icon_path_name = 2131820853;
    public static final int mtrl_checkbox_button_path_checked = 2131820854;
    public static final int mtrl_checkbox_button_path_group_name = 2131820855;
    public static final int mtrl_checkbox_button_path_name = 2131820856;
    public static final int mtrl_checkbox_button_path_unchecked = 2131820857;
    public static final int mtrl_checkbox_state_description_checked = 2131820858;
    public static final int mtrl_checkbox_state_description_indeterminate = 2131820859;
    public static final int mtrl_checkbox_state_description_unchecked = 2131820860;
    public static final int mtrl_chip_close_icon_content_description = 2131820861;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131820862;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131820863;
    /**
     * Inside the mtrl_picker_ subgroup the order is still by full name, so
     * mtrl_picker_a11y_next_month at 2131820864 comes before mtrl_picker_a11y_prev_month at
     * 2131820865.
     */
    public static final int mtrl_picker_a11y_next_month = 2131820864;
    public static final int mtrl_picker_a11y_prev_month = 2131820865;
    public static final int mtrl_picker_announce_current_range_selection = 2131820866;
    public static final int mtrl_picker_announce_current_selection = 2131820867;
    public static final int mtrl_picker_announce_current_selection_none = 2131820868;
    public static final int mtrl_picker_cancel = 2131820869;
    public static final int mtrl_picker_confirm = 2131820870;
    public static final int mtrl_picker_date_header_selected = 2131820871;
    public static final int mtrl_picker_date_header_title = 2131820872;
    public static final int mtrl_picker_date_header_unselected = 2131820873;
    public static final int mtrl_picker_day_of_week_column_header = 2131820874;
    public static final int mtrl_picker_end_date_description = 2131820875;
    public static final int mtrl_picker_invalid_format = 2131820876;
    public static final int mtrl_picker_invalid_format_example = 2131820877;
    public static final int mtrl_picker_invalid_format_use = 2131820878;
    public static final int mtrl_picker_invalid_range = 2131820879;
    public static final int mtrl_picker_navigate_to_current_year_description = 2131820880;
    public static final int mtrl_picker_navigate_to_year_description = 2131820881;
    public static final int mtrl_picker_out_of_range = 2131820882;
    public static final int mtrl_picker_range_header_only_end_selected = 2131820883;
    public static final int mtrl_picker_range_header_only_start_selected = 2131820884;
    public static final int mtrl_picker_range_header_selected = 2131820885;
    public static final int mtrl_picker_range_header_title = 2131820886;
    public static final int mtrl_picker_range_header_unselected = 2131820887;
    public static final int mtrl_picker_save = 2131820888;
    public static final int mtrl_picker_start_date_description = 2131820889;
    public static final int mtrl_picker_text_input_date_hint = 2131820890;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820891;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820892;
    public static final int mtrl_picker_text_input_day_abbr = 2131820893;
    public static final int mtrl_picker_text_input_month_abbr = 2131820894;
    public static final int mtrl_picker_text_input_year_abbr = 2131820895;
    public static final int mtrl_picker_today_description = 2131820896;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820897;
    public static final int mtrl_picker_toggle_to_day_selection = 2131820898;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820899;
    public static final int mtrl_picker_toggle_to_year_selection = 2131820900;
    /**
     * The mtrl_switch_ names, 2131820901 through 2131820908, sit between the picker and timepicker
     * entries because switch sorts after picker and before timepicker.
     */
    public static final int mtrl_switch_thumb_group_name = 2131820901;
    public static final int mtrl_switch_thumb_path_checked = 2131820902;
    public static final int mtrl_switch_thumb_path_morphing = 2131820903;
    public static final int mtrl_switch_thumb_path_name = 2131820904;
    public static final int mtrl_switch_thumb_path_pressed = 2131820905;
    public static final int mtrl_switch_thumb_path_unchecked = 2131820906;
    public static final int mtrl_switch_track_decoration_path = 2131820907;
    public static final int mtrl_switch_track_path = 2131820908;
    /**
     * mtrl_timepicker_cancel and mtrl_timepicker_confirm close the mtrl_ run at 2131820910, and
     * the next constant is eight higher.
     */
    public static final int mtrl_timepicker_cancel = 2131820909;
    public static final int mtrl_timepicker_confirm = 2131820910;
    /**
     * The two p_agreement_ constants sit at 2131820918 and 2131820919, between the mtrl_ and
     * password_ runs in both name order and value.
     */
    public static final int p_agreement_pp = 2131820918;
    public static final int p_agreement_ua = 2131820919;
    /**
     * password_toggle_content_description is 16 above p_agreement_ua, and it and the four
     * path_password_ names then take consecutive values up to 2131820939.
     */
    public static final int password_toggle_content_description = 2131820935;
    public static final int path_password_eye = 2131820936;
    public static final int path_password_eye_mask_strike_through = 2131820937;
    public static final int path_password_eye_mask_visible = 2131820938;
    public static final int path_password_strike_through = 2131820939;
    /**
     * The plugin_ names form the second-longest run, 28 consecutive values from 2131820947 to
     * 2131820974. The plugin_ag_ entries come before plugin_agree because the underscore after ag
     * sorts below r.
     */
    public static final int plugin_ag_agree = 2131820947;
    public static final int plugin_ag_content = 2131820948;
    public static final int plugin_ag_done = 2131820949;
    public static final int plugin_ag_refuse = 2131820950;
    public static final int plugin_ag_title = 2131820951;
    public static final int plugin_agree = 2131820952;
    public static final int plugin_cancel = 2131820953;
    public static final int plugin_down_files = 2131820954;
    public static final int plugin_go_setting = 2131820955;
    /**
     * plugin_m_n and plugin_m_n2 are adjacent at 2131820956 and 2131820957, and the
     * plugin_not_packaged pair likewise takes 2131820960 and 2131820961.
     */
    public static final int plugin_m_n = 2131820956;
    public static final int plugin_m_n2 = 2131820957;
    public static final int plugin_no_perm = 2131820958;
    public static final int plugin_no_perm_file = 2131820959;
    public static final int plugin_not_packaged = 2131820960;
    public static final int plugin_not_packaged2 = 2131820961;
    public static final int plugin_not_pkg = 2131820962;
    public static final int plugin_not_pur = 2131820963;
    /**
     * The plugin_r_ entries run from 2131820964 to 2131820972, nine consecutive values, with
     * plugin_r_location directly followed by its longer plugin_r_location_background name.
     */
    public static final int plugin_r_camera = 2131820964;
    public static final int plugin_r_contacts = 2131820965;
    public static final int plugin_r_location = 2131820966;
    public static final int plugin_r_location_background = 2131820967;
    public static final int plugin_r_microphone = 2131820968;
    public static final int plugin_r_notification = 2131820969;
    public static final int plugin_r_phone_state = 2131820970;
    public static final int plugin_r_read_external = 2131820971;
    public static final int plugin_r_write_external = 2131820972;
    public static final int plugin_rationale = 2131820973;
    public static final int plugin_request_perm_setting = 2131820974;
    /**
     * After plugin_request_perm_setting the values jump by 23 to 2131820997, and the four
     * search-prefixed names then take consecutive values through 2131821000.
     */
    public static final int search_menu_title = 2131820997;
    public static final int searchbar_scrolling_view_behavior = 2131820998;
    public static final int searchview_clear_text_content_description = 2131820999;
    public static final int searchview_navigation_content_description = 2131821000;
    /**
     * The side_sheet_ pair follows 18 numbers later, at 2131821018 and 2131821019.
     */
    public static final int side_sheet_accessibility_pane_title = 2131821018;
    public static final int side_sheet_behavior = 2131821019;
    /**
     * This entry holds the largest value in the class, 2131821035, sixteen above
     * side_sheet_behavior. A constant added after it in name order would need a higher value to
     * keep the ascending order that the rest of the class follows.
     */
    public static final int status_bar_notification_info_overflow = 2131821035;
}

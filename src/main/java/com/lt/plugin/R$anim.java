/*
 * Holds int identifiers for animation resources as public static final int fields of a final
 * class. The class has no methods or state, so callers read a field wherever an animation id is
 * expected and there is no call order to keep. Each value is a compile-time constant that javac
 * copies into every class that reads it, so a changed value reaches those classes only after they
 * are recompiled.
 */
package com.lt.plugin;

public final class R$anim {
    /**
     * The first twelve ids are consecutive. abc_fade_in is 2130771968 and abc_tooltip_exit, eleven
     * fields later, is 2130771979.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    /**
     * The value jumps by two from 2130771979 to 2130771981, and 2130771980 has no name. Adding an
     * offset to one id to reach another would therefore go wrong across this point, so read the
     * named field instead.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771981;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771982;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771983;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771984;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771985;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771986;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771987;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771988;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771989;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771990;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771991;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771992;
    /**
     * The btn_ run ends at 2130771992 and this id is 2130772008, a jump of 16. The numeric
     * distance between neighbouring fields carries no meaning.
     */
    public static final int decelerate_cubic = 2130772008;
    public static final int design_bottom_sheet_slide_in = 2130772009;
    public static final int design_bottom_sheet_slide_out = 2130772010;
    public static final int design_snackbar_in = 2130772011;
    public static final int design_snackbar_out = 2130772012;
    public static final int fragment_fast_out_extra_slow_in = 2130772032;
    public static final int linear_indeterminate_line1_head_interpolator = 2130772033;
    public static final int linear_indeterminate_line1_tail_interpolator = 2130772034;
    public static final int linear_indeterminate_line2_head_interpolator = 2130772035;
    public static final int linear_indeterminate_line2_tail_interpolator = 2130772036;
    public static final int m3_bottom_sheet_slide_in = 2130772037;
    public static final int m3_bottom_sheet_slide_out = 2130772038;
    public static final int m3_motion_fade_enter = 2130772039;
    public static final int m3_motion_fade_exit = 2130772040;
    public static final int m3_side_sheet_enter_from_left = 2130772041;
    public static final int m3_side_sheet_enter_from_right = 2130772042;
    public static final int m3_side_sheet_exit_to_left = 2130772043;
    public static final int m3_side_sheet_exit_to_right = 2130772044;
    public static final int mtrl_bottom_sheet_slide_in = 2130772045;
    public static final int mtrl_bottom_sheet_slide_out = 2130772046;
    public static final int mtrl_card_lowers_interpolator = 2130772047;
    /**
     * 2130772048 is skipped before plg_fade_in. Later, 2130772053 to 2130772056 and 2130772059 to
     * 2130772060 are skipped too, so each slide_ pair is consecutive within itself but not with
     * the other pair.
     */
    public static final int plg_fade_in = 2130772049;
    public static final int plg_fade_out = 2130772050;
    public static final int popup_enter = 2130772051;
    public static final int popup_exit = 2130772052;
    public static final int slide_bottom_in = 2130772057;
    public static final int slide_bottom_out = 2130772058;
    public static final int slide_top_in = 2130772061;
    public static final int slide_top_out = 2130772062;
}

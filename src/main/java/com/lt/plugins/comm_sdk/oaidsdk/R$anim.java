/*
 * Holds the int IDs of animation resources as named constants, so callers can pass a field to an
 * Android resource lookup instead of a raw number. Every field is a static final int, a
 * compile-time constant that javac copies into each class that reads it, so a changed value
 * reaches only callers that are recompiled. All values begin with 0x7f01 and rise in the same
 * order as the field names, and the class has no methods or state.
 */
package com.lt.plugins.comm_sdk.oaidsdk;

/**
 * The class is final, so it cannot be subclassed, and it has no instance fields, so an instance
 * would offer nothing to use. The dollar sign is part of the class name, so code refers to it as
 * R$anim.
 */
public final class R$anim {
  public static final int abc_fade_in = 0x7f010000;

  public static final int abc_fade_out = 0x7f010001;

  public static final int abc_grow_fade_in_from_bottom = 0x7f010002;

  public static final int abc_popup_enter = 0x7f010003;

  public static final int abc_popup_exit = 0x7f010004;

  public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;

  public static final int abc_slide_in_bottom = 0x7f010006;

  public static final int abc_slide_in_top = 0x7f010007;

  public static final int abc_slide_out_bottom = 0x7f010008;

  public static final int abc_slide_out_top = 0x7f010009;

  public static final int abc_tooltip_enter = 0x7f01000a;

  public static final int abc_tooltip_exit = 0x7f01000b;

  /**
   * Values skip from 0x7f01000b to 0x7f01000d here, so the IDs are not consecutive. Read each one
   * from its field rather than adding an offset to a neighbour.
   */
  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01000d;

  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f01000e;

  public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f01000f;

  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010010;

  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010011;

  public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010012;

  public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010013;

  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010014;

  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010015;

  public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010016;

  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010017;

  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010018;

  /**
   * Another jump, from 0x7f010018 to 0x7f010028, shows that the low 16 bits are not a count of the
   * fields in this class.
   */
  public static final int decelerate_cubic = 0x7f010028;

  public static final int design_bottom_sheet_slide_in = 0x7f010029;

  public static final int design_bottom_sheet_slide_out = 0x7f01002a;

  public static final int design_snackbar_in = 0x7f01002b;

  public static final int design_snackbar_out = 0x7f01002c;

  public static final int fragment_fast_out_extra_slow_in = 0x7f010040;

  public static final int linear_indeterminate_line1_head_interpolator = 0x7f010041;

  public static final int linear_indeterminate_line1_tail_interpolator = 0x7f010042;

  public static final int linear_indeterminate_line2_head_interpolator = 0x7f010043;

  public static final int linear_indeterminate_line2_tail_interpolator = 0x7f010044;

  public static final int m3_bottom_sheet_slide_in = 0x7f010045;

  public static final int m3_bottom_sheet_slide_out = 0x7f010046;

  public static final int m3_motion_fade_enter = 0x7f010047;

  public static final int m3_motion_fade_exit = 0x7f010048;

  public static final int m3_side_sheet_enter_from_left = 0x7f010049;

  public static final int m3_side_sheet_enter_from_right = 0x7f01004a;

  public static final int m3_side_sheet_exit_to_left = 0x7f01004b;

  public static final int m3_side_sheet_exit_to_right = 0x7f01004c;

  public static final int mtrl_bottom_sheet_slide_in = 0x7f01004d;

  public static final int mtrl_bottom_sheet_slide_out = 0x7f01004e;

  public static final int mtrl_card_lowers_interpolator = 0x7f01004f;

  /**
   * These fields are compile-time constants, so they may be used as case labels in a switch over
   * an animation ID.
   */
  public static final int plg_fade_in = 0x7f010051;

  public static final int plg_fade_out = 0x7f010052;

  public static final int popup_enter = 0x7f010053;

  public static final int popup_exit = 0x7f010054;

  public static final int slide_bottom_in = 0x7f010059;

  public static final int slide_bottom_out = 0x7f01005a;

  public static final int slide_top_in = 0x7f01005d;

  public static final int slide_top_out = 0x7f01005e;
}

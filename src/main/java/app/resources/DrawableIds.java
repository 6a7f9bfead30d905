/*
 * Maps each listed name to a fixed int value that callers use as an identifier. There are no
 * methods, no mutable state and no call order to respect. Every field is a static final int with a
 * constant initializer, so each is a compile-time constant: javac copies the literal into every
 * class that reads it, and a changed value here reaches existing callers only after they are
 * recompiled. Values ascend down the list in runs of consecutive numbers broken by jumps, and none
 * repeats a value from the layout or string classes.
 */
package app.resources;

/**
 * Declared final, so no subclass can extend the set; every member is static, so no instance is
 * needed to read any value.
 */
public final class DrawableIds
{
  /**
   * Lowest value in this class, 2131230915; from here through abc_vector_test each constant is
   * exactly one more than the one above it, giving 86 fields that cover 2131230915 to 2131231000
   * without a gap.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230915;
  public static final int abc_action_bar_item_background_material = 2131230916;
  public static final int abc_btn_borderless_material = 2131230917;
  public static final int abc_btn_check_material = 2131230918;
  public static final int abc_btn_check_material_anim = 2131230919;
  /**
   * Names that differ only in a numeric suffix, such as _000 and _015, are separate constants with
   * adjacent values, 2131230920 and 2131230921; the suffix digits play no part in the value
   * itself.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230920;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230921;
  public static final int abc_btn_colored_material = 2131230922;
  public static final int abc_btn_default_mtrl_shape = 2131230923;
  public static final int abc_btn_radio_material = 2131230924;
  public static final int abc_btn_radio_material_anim = 2131230925;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230926;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230927;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230928;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230929;
  public static final int abc_cab_background_internal_bg = 2131230930;
  public static final int abc_cab_background_top_material = 2131230931;
  public static final int abc_cab_background_top_mtrl_alpha = 2131230932;
  public static final int abc_control_background_material = 2131230933;
  public static final int abc_dialog_material_background = 2131230934;
  public static final int abc_edit_text_material = 2131230935;
  public static final int abc_ic_ab_back_material = 2131230936;
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230937;
  public static final int abc_ic_clear_material = 2131230938;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230939;
  public static final int abc_ic_go_search_api_material = 2131230940;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230941;
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230942;
  public static final int abc_ic_menu_overflow_material = 2131230943;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230944;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230945;
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230946;
  public static final int abc_ic_search_api_material = 2131230947;
  public static final int abc_ic_star_black_16dp = 2131230948;
  public static final int abc_ic_star_black_36dp = 2131230949;
  public static final int abc_ic_star_black_48dp = 2131230950;
  public static final int abc_ic_star_half_black_16dp = 2131230951;
  public static final int abc_ic_star_half_black_36dp = 2131230952;
  public static final int abc_ic_star_half_black_48dp = 2131230953;
  public static final int abc_ic_voice_search_api_material = 2131230954;
  public static final int abc_item_background_holo_dark = 2131230955;
  public static final int abc_item_background_holo_light = 2131230956;
  public static final int abc_list_divider_material = 2131230957;
  public static final int abc_list_divider_mtrl_alpha = 2131230958;
  public static final int abc_list_focused_holo = 2131230959;
  public static final int abc_list_longpressed_holo = 2131230960;
  public static final int abc_list_pressed_holo_dark = 2131230961;
  public static final int abc_list_pressed_holo_light = 2131230962;
  /**
   * Dark and light variants sit next to each other, here 2131230963 and 2131230964, so an equality
   * test against one will not match the other; both constants must be compared when either variant
   * should be accepted.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 2131230963;
  public static final int abc_list_selector_background_transition_holo_light = 2131230964;
  public static final int abc_list_selector_disabled_holo_dark = 2131230965;
  public static final int abc_list_selector_disabled_holo_light = 2131230966;
  public static final int abc_list_selector_holo_dark = 2131230967;
  public static final int abc_list_selector_holo_light = 2131230968;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230969;
  public static final int abc_popup_background_mtrl_mult = 2131230970;
  public static final int abc_ratingbar_indicator_material = 2131230971;
  public static final int abc_ratingbar_material = 2131230972;
  public static final int abc_ratingbar_small_material = 2131230973;
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230974;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230975;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230976;
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230977;
  public static final int abc_scrubber_track_mtrl_alpha = 2131230978;
  public static final int abc_seekbar_thumb_material = 2131230979;
  public static final int abc_seekbar_tick_mark_material = 2131230980;
  public static final int abc_seekbar_track_material = 2131230981;
  public static final int abc_spinner_mtrl_am_alpha = 2131230982;
  public static final int abc_spinner_textfield_background_material = 2131230983;
  public static final int abc_switch_thumb_material = 2131230984;
  public static final int abc_switch_track_mtrl_alpha = 2131230985;
  public static final int abc_tab_indicator_material = 2131230986;
  public static final int abc_tab_indicator_mtrl_alpha = 2131230987;
  public static final int abc_text_cursor_material = 2131230988;
  public static final int abc_text_select_handle_left_mtrl_dark = 2131230989;
  public static final int abc_text_select_handle_left_mtrl_light = 2131230990;
  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230991;
  public static final int abc_text_select_handle_middle_mtrl_light = 2131230992;
  public static final int abc_text_select_handle_right_mtrl_dark = 2131230993;
  public static final int abc_text_select_handle_right_mtrl_light = 2131230994;
  public static final int abc_textfield_activated_mtrl_alpha = 2131230995;
  public static final int abc_textfield_default_mtrl_alpha = 2131230996;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230997;
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230998;
  public static final int abc_textfield_search_material = 2131230999;
  public static final int abc_vector_test = 2131231000;
  /**
   * The sequence jumps from 2131231000 to 2131231012 here, so no constant can be derived from
   * another by adding an offset; the eight btn_ fields then run consecutively from 2131231012 to
   * 2131231019.
   */
  public static final int btn_checkbox_checked_mtrl = 2131231012;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231013;
  public static final int btn_checkbox_unchecked_mtrl = 2131231014;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231015;
  public static final int btn_radio_off_mtrl = 2131231016;
  public static final int btn_radio_off_to_on_mtrl_animation = 2131231017;
  public static final int btn_radio_on_mtrl = 2131231018;
  public static final int btn_radio_on_to_off_mtrl_animation = 2131231019;
  /**
   * A second jump, from 2131231019 to 2131231157, starts a run of twelve consecutive values that
   * ends at 2131231168 with notify_panel_notification_icon_bg.
   */
  public static final int notification_action_background = 2131231157;
  public static final int notification_bg = 2131231158;
  public static final int notification_bg_low = 2131231159;
  public static final int notification_bg_low_normal = 2131231160;
  public static final int notification_bg_low_pressed = 2131231161;
  public static final int notification_bg_normal = 2131231162;
  public static final int notification_bg_normal_pressed = 2131231163;
  public static final int notification_icon_background = 2131231164;
  public static final int notification_template_icon_bg = 2131231165;
  public static final int notification_template_icon_low_bg = 2131231166;
  public static final int notification_tile_bg = 2131231167;
  public static final int notify_panel_notification_icon_bg = 2131231168;
  /**
   * Last jump in this class, from 2131231168 to 2131231190; the two tooltip constants are
   * adjacent, and 2131231191 is the highest value defined here.
   */
  public static final int tooltip_frame_dark = 2131231190;
  /**
   * Because this is a compile-time constant, it can serve as a case label in a switch over these
   * identifiers, since Java accepts only constant expressions there.
   */
  public static final int tooltip_frame_light = 2131231191;

 }

/*
 * Holds one integer identifier for each drawable resource, so Java code can name a drawable by
 * field instead of by a raw number and pass it to Android APIs that take a drawable resource ID.
 * The class has no behavior and no mutable state. Every value starts with 0x7f08, which in the
 * Android resource ID layout marks the app package and the drawable type, while the low 16 bits
 * select the entry. Fields are listed in name order and their values rise in the same order, but
 * the sequence has gaps, so no ID can be found by adding an offset to another.
 */
package com.custom.permission;

/**
 * Final, with only static constant fields, so subclassing or creating an instance adds nothing;
 * callers read the fields through the class, for example R$drawable.ic_back.
 */
public final class R$drawable {
    /**
     * Each field is a static final int set from a literal, which makes it a compile-time constant
     * that javac copies into every class that reads it. Changing a value here does not reach
     * callers that are already compiled until they are rebuilt as well. Worked example: 0x7f08003a
     * is 0x7f080000 plus 0x3a, that is 2131230720 plus 58, which gives 2131230778 with entry index
     * 58.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08003a;
    public static final int abc_action_bar_item_background_material = 0x7f08003b;
    public static final int abc_btn_borderless_material = 0x7f08003c;
    public static final int abc_btn_check_material = 0x7f08003d;
    public static final int abc_btn_check_material_anim = 0x7f08003e;
    /**
     * Names that differ only by a numeric suffix, such as _000 and _015 here, are separate
     * resources with their own consecutive IDs, 0x7f08003f and 0x7f080040. Code that needs both
     * must reference each field by name rather than derive one from the other.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08003f;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080040;
    public static final int abc_btn_colored_material = 0x7f080041;
    public static final int abc_btn_default_mtrl_shape = 0x7f080042;
    public static final int abc_btn_radio_material = 0x7f080043;
    public static final int abc_btn_radio_material_anim = 0x7f080044;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080045;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080046;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080047;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080048;
    public static final int abc_cab_background_internal_bg = 0x7f080049;
    public static final int abc_cab_background_top_material = 0x7f08004a;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08004b;
    public static final int abc_control_background_material = 0x7f08004c;
    public static final int abc_dialog_material_background = 0x7f08004d;
    public static final int abc_edit_text_material = 0x7f08004e;
    public static final int abc_ic_ab_back_material = 0x7f08004f;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080050;
    public static final int abc_ic_clear_material = 0x7f080051;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080052;
    public static final int abc_ic_go_search_api_material = 0x7f080053;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080054;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080055;
    public static final int abc_ic_menu_overflow_material = 0x7f080056;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080057;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080058;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080059;
    public static final int abc_ic_search_api_material = 0x7f08005a;
    public static final int abc_ic_voice_search_api_material = 0x7f08005b;
    public static final int abc_item_background_holo_dark = 0x7f08005c;
    public static final int abc_item_background_holo_light = 0x7f08005d;
    public static final int abc_list_divider_material = 0x7f08005e;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08005f;
    public static final int abc_list_focused_holo = 0x7f080060;
    public static final int abc_list_longpressed_holo = 0x7f080061;
    public static final int abc_list_pressed_holo_dark = 0x7f080062;
    public static final int abc_list_pressed_holo_light = 0x7f080063;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080064;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080065;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080066;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080067;
    public static final int abc_list_selector_holo_dark = 0x7f080068;
    public static final int abc_list_selector_holo_light = 0x7f080069;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08006a;
    public static final int abc_popup_background_mtrl_mult = 0x7f08006b;
    public static final int abc_ratingbar_indicator_material = 0x7f08006c;
    public static final int abc_ratingbar_material = 0x7f08006d;
    public static final int abc_ratingbar_small_material = 0x7f08006e;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08006f;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080070;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080071;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080072;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080073;
    public static final int abc_seekbar_thumb_material = 0x7f080074;
    public static final int abc_seekbar_tick_mark_material = 0x7f080075;
    public static final int abc_seekbar_track_material = 0x7f080076;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080077;
    public static final int abc_spinner_textfield_background_material = 0x7f080078;
    public static final int abc_star_black_48dp = 0x7f080079;
    public static final int abc_star_half_black_48dp = 0x7f08007a;
    public static final int abc_switch_thumb_material = 0x7f08007b;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08007c;
    public static final int abc_tab_indicator_material = 0x7f08007d;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08007e;
    public static final int abc_text_cursor_material = 0x7f08007f;
    public static final int abc_text_select_handle_left_mtrl = 0x7f080080;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f080081;
    public static final int abc_text_select_handle_right_mtrl = 0x7f080082;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080083;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080084;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080085;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080086;
    public static final int abc_textfield_search_material = 0x7f080087;
    public static final int abc_vector_test = 0x7f080088;
    /**
     * The value jumps from 0x7f080088 to 0x7f08008e here, one of several gaps in the sequence,
     * which is why arithmetic across neighbouring fields gives no reliable result.
     */
    public static final int avd_hide_password = 0x7f08008e;
    public static final int avd_show_password = 0x7f08008f;
    /**
     * Pressed and unpressed backgrounds are separate IDs for each colour. A caller that swaps
     * backgrounds on touch has to pick the matching pair, for example 0x7f0800a5 with 0x7f0800a6
     * for green, or 0x7f0800a7 with 0x7f0800a8 for orange.
     */
    public static final int bg_standard_button_green_pressed = 0x7f0800a5;
    public static final int bg_standard_button_green_unpressed = 0x7f0800a6;
    public static final int bg_standard_button_orange_pressed = 0x7f0800a7;
    public static final int bg_standard_button_orange_unpressed = 0x7f0800a8;
    public static final int btn_background = 0x7f0800c1;
    public static final int btn_checkbox_checked_mtrl = 0x7f0800c3;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800c4;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800c5;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800c6;
    public static final int btn_radio_off_mtrl = 0x7f0800c7;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800c8;
    public static final int btn_radio_on_mtrl = 0x7f0800c9;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800ca;
    public static final int design_fab_background = 0x7f0800f9;
    public static final int design_ic_visibility = 0x7f0800fa;
    public static final int design_ic_visibility_off = 0x7f0800fb;
    public static final int design_password_eye = 0x7f0800fc;
    public static final int design_snackbar_background = 0x7f0800fd;
    /**
     * The framework_ui_dialog entries run without a gap from 0x7f08011f to 0x7f080126. There is
     * one negative-button background at 0x7f080120, while the positive-button backgrounds differ
     * by colour across the five values from 0x7f080121 to 0x7f080125.
     */
    public static final int framework_ui_dialog_bottom_bg = 0x7f08011f;
    public static final int framework_ui_dialog_negative_button_bg = 0x7f080120;
    public static final int framework_ui_dialog_positive_blue_button_bg = 0x7f080121;
    public static final int framework_ui_dialog_positive_green_button_bg = 0x7f080122;
    public static final int framework_ui_dialog_positive_orange_button_bg = 0x7f080123;
    public static final int framework_ui_dialog_positive_red_button_bg = 0x7f080124;
    public static final int framework_ui_dialog_positive_yellow_button_bg = 0x7f080125;
    public static final int framework_ui_dialog_regular_bg = 0x7f080126;
    /**
     * Among the square check box entries, blue and green each have a selector and a checked icon,
     * while ic_square_check_box_unchecked at 0x7f080193 is the only unchecked variant listed.
     */
    public static final int framework_ui_square_blue_check_box_selector = 0x7f080129;
    public static final int framework_ui_square_green_check_box_selector = 0x7f08012a;
    /**
     * ic_app_no_permission at 0x7f08013e stands apart from the ic_lack_ group below it, and
     * ic_back follows at 0x7f080140, skipping 0x7f08013f.
     */
    public static final int ic_app_no_permission = 0x7f08013e;
    public static final int ic_back = 0x7f080140;
    public static final int ic_clock_black_24dp = 0x7f08014b;
    public static final int ic_framework_ui_dialog_close = 0x7f08015a;
    public static final int ic_keyboard_black_24dp = 0x7f08015f;
    /**
     * The ic_lack_ entries hold consecutive IDs from 0x7f080160 to 0x7f080166, one for each
     * permission name. Any mapping from a permission kind to its icon has to name each field. For
     * example, the overlay icon is 0x7f080163, three entries after the accessibility setting icon
     * at 0x7f080160, but that spacing is only what the current values show and is not a rule to
     * compute with.
     */
    public static final int ic_lack_accessibility_setting_permission = 0x7f080160;
    public static final int ic_lack_lock_screen_permission = 0x7f080161;
    public static final int ic_lack_notification_permission = 0x7f080162;
    public static final int ic_lack_overlay_permission = 0x7f080163;
    public static final int ic_lack_phone_permission = 0x7f080164;
    public static final int ic_lack_storage_permission = 0x7f080165;
    public static final int ic_lack_usage_access_permission = 0x7f080166;
    public static final int ic_mtrl_checked_circle = 0x7f080171;
    public static final int ic_mtrl_chip_checked_black = 0x7f080172;
    public static final int ic_mtrl_chip_checked_circle = 0x7f080173;
    public static final int ic_mtrl_chip_close_circle = 0x7f080174;
    public static final int ic_square_blue_check_box_checked = 0x7f080192;
    public static final int ic_square_check_box_unchecked = 0x7f080193;
    public static final int ic_square_green_check_box_checked = 0x7f080194;
    /**
     * The material_ entries run without a gap from 0x7f08020f to 0x7f080218, with arrows in
     * several directions as distinct fields.
     */
    public static final int material_cursor_drawable = 0x7f08020f;
    public static final int material_ic_calendar_black_24dp = 0x7f080210;
    public static final int material_ic_clear_black_24dp = 0x7f080211;
    public static final int material_ic_edit_black_24dp = 0x7f080212;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080213;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080214;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080215;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080216;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080217;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080218;
    /**
     * The mtrl_ entries form another unbroken run, from 0x7f08023f to 0x7f080248, and popup menu
     * backgrounds come as a default and a dark variant with separate IDs.
     */
    public static final int mtrl_dialog_background = 0x7f08023f;
    public static final int mtrl_dropdown_arrow = 0x7f080240;
    public static final int mtrl_ic_arrow_drop_down = 0x7f080241;
    public static final int mtrl_ic_arrow_drop_up = 0x7f080242;
    public static final int mtrl_ic_cancel = 0x7f080243;
    public static final int mtrl_ic_error = 0x7f080244;
    public static final int mtrl_navigation_bar_item_background = 0x7f080245;
    public static final int mtrl_popupmenu_background = 0x7f080246;
    public static final int mtrl_popupmenu_background_dark = 0x7f080247;
    public static final int mtrl_tabs_default_indicator = 0x7f080248;
    public static final int navigation_empty_icon = 0x7f080256;
    /**
     * The notification_ entries are not contiguous: 0x7f080258 is followed by 0x7f08025b, and
     * later 0x7f080262 is followed by 0x7f080264, so their positions in the list do not match any
     * fixed step in value.
     */
    public static final int notification_action_background = 0x7f080258;
    public static final int notification_bg = 0x7f08025b;
    public static final int notification_bg_low = 0x7f08025c;
    public static final int notification_bg_low_normal = 0x7f08025d;
    public static final int notification_bg_low_pressed = 0x7f08025e;
    public static final int notification_bg_normal = 0x7f08025f;
    public static final int notification_bg_normal_pressed = 0x7f080260;
    public static final int notification_icon_background = 0x7f080262;
    public static final int notification_template_icon_bg = 0x7f080264;
    public static final int notification_template_icon_low_bg = 0x7f080265;
    public static final int notification_tile_bg = 0x7f080266;
    public static final int notify_panel_notification_icon_bg = 0x7f080269;
    /**
     * permission_shape_wait_background at 0x7f08026e is the only field here with the permission_
     * prefix, and test_custom_background below it jumps to 0x7f0802b9.
     */
    public static final int permission_shape_wait_background = 0x7f08026e;
    public static final int test_custom_background = 0x7f0802b9;
    /**
     * The dark and light tooltip frames are the last two entries and hold the highest values here,
     * 0x7f0802d0 and 0x7f0802d1. They keep the rule that values rise with name order.
     */
    public static final int tooltip_frame_dark = 0x7f0802d0;
    public static final int tooltip_frame_light = 0x7f0802d1;

    /**
     * The public no-argument constructor does nothing. Because every field is static, an instance
     * gives access to nothing that a direct reference to the class does not.
     */
    public R$drawable() {
    }
}

/*
 * Maps drawable resource names to integer IDs, one public static final int per name, so code can
 * pass a named constant wherever an Android API expects a drawable resource ID instead of a raw
 * number. The fields share no mutable state and the class has no logic. Every field but
 * bg_wall_preview is a compile-time constant. That one is a blank final, set once by the static
 * initializer when the class is initialized. Taken in declaration order the values rise strictly,
 * bg_wall_preview included, so no two names share an ID.
 */
package com.zendabex.wallpaper;

/**
 * Being final, the class cannot be subclassed. Lookups are plain static field reads, so a
 * misspelled name fails at compile time rather than at run time.
 */
public final class R$drawable {
    /**
     * The 79 abc_ fields from here through abc_vector_test form one unbroken run: 2131230856 −
     * 2131230778 = 78, plus one for the starting value, gives 79 IDs, each one above the last.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230778;
    public static final int abc_action_bar_item_background_material = 2131230779;
    public static final int abc_btn_borderless_material = 2131230780;
    public static final int abc_btn_check_material = 2131230781;
    public static final int abc_btn_check_material_anim = 2131230782;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230783;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230784;
    public static final int abc_btn_colored_material = 2131230785;
    public static final int abc_btn_default_mtrl_shape = 2131230786;
    public static final int abc_btn_radio_material = 2131230787;
    public static final int abc_btn_radio_material_anim = 2131230788;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230789;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230790;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230791;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230792;
    public static final int abc_cab_background_internal_bg = 2131230793;
    public static final int abc_cab_background_top_material = 2131230794;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230795;
    public static final int abc_control_background_material = 2131230796;
    public static final int abc_dialog_material_background = 2131230797;
    public static final int abc_edit_text_material = 2131230798;
    public static final int abc_ic_ab_back_material = 2131230799;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230800;
    public static final int abc_ic_clear_material = 2131230801;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230802;
    public static final int abc_ic_go_search_api_material = 2131230803;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230804;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230805;
    public static final int abc_ic_menu_overflow_material = 2131230806;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230807;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230808;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230809;
    public static final int abc_ic_search_api_material = 2131230810;
    public static final int abc_ic_voice_search_api_material = 2131230811;
    public static final int abc_item_background_holo_dark = 2131230812;
    public static final int abc_item_background_holo_light = 2131230813;
    public static final int abc_list_divider_material = 2131230814;
    public static final int abc_list_divider_mtrl_alpha = 2131230815;
    public static final int abc_list_focused_holo = 2131230816;
    public static final int abc_list_longpressed_holo = 2131230817;
    public static final int abc_list_pressed_holo_dark = 2131230818;
    public static final int abc_list_pressed_holo_light = 2131230819;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230820;
    public static final int abc_list_selector_background_transition_holo_light = 2131230821;
    public static final int abc_list_selector_disabled_holo_dark = 2131230822;
    public static final int abc_list_selector_disabled_holo_light = 2131230823;
    public static final int abc_list_selector_holo_dark = 2131230824;
    public static final int abc_list_selector_holo_light = 2131230825;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230826;
    public static final int abc_popup_background_mtrl_mult = 2131230827;
    public static final int abc_ratingbar_indicator_material = 2131230828;
    public static final int abc_ratingbar_material = 2131230829;
    public static final int abc_ratingbar_small_material = 2131230830;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230831;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230832;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230833;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230834;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230835;
    public static final int abc_seekbar_thumb_material = 2131230836;
    public static final int abc_seekbar_tick_mark_material = 2131230837;
    public static final int abc_seekbar_track_material = 2131230838;
    public static final int abc_spinner_mtrl_am_alpha = 2131230839;
    public static final int abc_spinner_textfield_background_material = 2131230840;
    public static final int abc_star_black_48dp = 2131230841;
    public static final int abc_star_half_black_48dp = 2131230842;
    public static final int abc_switch_thumb_material = 2131230843;
    public static final int abc_switch_track_mtrl_alpha = 2131230844;
    public static final int abc_tab_indicator_material = 2131230845;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230846;
    public static final int abc_text_cursor_material = 2131230847;
    public static final int abc_text_select_handle_left_mtrl = 2131230848;
    public static final int abc_text_select_handle_middle_mtrl = 2131230849;
    public static final int abc_text_select_handle_right_mtrl = 2131230850;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230851;
    public static final int abc_textfield_default_mtrl_alpha = 2131230852;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230853;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230854;
    public static final int abc_textfield_search_material = 2131230855;
    public static final int abc_vector_test = 2131230856;
    /**
     * The sequence jumps from 2131230856 to 2131230862 here, so callers must not compute one ID
     * from another by adding an offset; each name has to be read on its own.
     */
    public static final int avd_hide_password = 2131230862;
    public static final int avd_show_password = 2131230863;
    /**
     * The name is kept exactly as spelled, because callers refer to it by that spelling. Its
     * value, 2131230879, sits 16 above avd_show_password.
     */
    public static final int bg_guide_accessbility = 2131230879;
    /**
     * This is a blank final, so it is not a constant expression. Other classes read it from the
     * field at run time instead of having the value inlined, and it cannot serve as a switch case
     * label, unlike its neighbours. Changing its value here reaches callers without recompiling
     * them, while changing any other field needs recompiled callers to take effect.
     */
    public static final int bg_wall_preview;
    /**
     * At 2131230892 this lies just one above the 2131230891 assigned to bg_wall_preview, so the
     * ascending order still holds across the static assignment.
     */
    public static final int bg_wallpaper_set = 2131230892;
    /**
     * Eight consecutive IDs, 2131230915 through 2131230922, run from this field to
     * btn_radio_on_to_off_mtrl_animation.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230915;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230916;
    public static final int btn_checkbox_unchecked_mtrl = 2131230917;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230918;
    public static final int btn_radio_off_mtrl = 2131230919;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230920;
    public static final int btn_radio_on_mtrl = 2131230921;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230922;
    /**
     * The five design_ fields take the consecutive values 2131230969 to 2131230973, well above the
     * btn_ run that ends at 2131230922.
     */
    public static final int design_fab_background = 2131230969;
    public static final int design_ic_visibility = 2131230970;
    public static final int design_ic_visibility_off = 2131230971;
    public static final int design_password_eye = 2131230972;
    public static final int design_snackbar_background = 2131230973;
    /**
     * The ic_ fields are not contiguous. 2131231051 is followed by 2131231071, then 2131231089,
     * with gaps of 20 and 18, before the four ic_mtrl_ IDs run consecutively to 2131231092.
     */
    public static final int ic_clock_black_24dp = 2131231051;
    public static final int ic_keyboard_black_24dp = 2131231071;
    public static final int ic_mtrl_checked_circle = 2131231089;
    public static final int ic_mtrl_chip_checked_black = 2131231090;
    public static final int ic_mtrl_chip_checked_circle = 2131231091;
    public static final int ic_mtrl_chip_close_circle = 2131231092;
    /**
     * These two IDs, 2131231149 and 2131231150, are adjacent to each other but 57 above
     * ic_mtrl_chip_close_circle.
     */
    public static final int ic_wall_back = 2131231149;
    public static final int ic_wallpaper = 2131231150;
    /**
     * Ten consecutive IDs run from here, 2131231247 through 2131231256, ending at
     * material_ic_menu_arrow_up_black_24dp.
     */
    public static final int material_cursor_drawable = 2131231247;
    public static final int material_ic_calendar_black_24dp = 2131231248;
    public static final int material_ic_clear_black_24dp = 2131231249;
    public static final int material_ic_edit_black_24dp = 2131231250;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231251;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231252;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231253;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231254;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231255;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231256;
    /**
     * The 22 media2_ fields take 2131231258 through 2131231279 without a break (1279 − 1258 = 21,
     * plus one). The media_session_ fields then continue the run directly at 2131231280.
     */
    public static final int media2_widget_custom_progress = 2131231258;
    public static final int media2_widget_custom_progress_thumb = 2131231259;
    public static final int media2_widget_ic_audiotrack = 2131231260;
    public static final int media2_widget_ic_check = 2131231261;
    public static final int media2_widget_ic_chevron_left = 2131231262;
    public static final int media2_widget_ic_chevron_right = 2131231263;
    public static final int media2_widget_ic_default_album_image = 2131231264;
    public static final int media2_widget_ic_forward_30 = 2131231265;
    public static final int media2_widget_ic_fullscreen = 2131231266;
    public static final int media2_widget_ic_fullscreen_exit = 2131231267;
    public static final int media2_widget_ic_launch = 2131231268;
    public static final int media2_widget_ic_pause_circle_filled = 2131231269;
    public static final int media2_widget_ic_play_circle_filled = 2131231270;
    public static final int media2_widget_ic_replay_circle_filled = 2131231271;
    public static final int media2_widget_ic_rewind_10 = 2131231272;
    public static final int media2_widget_ic_settings = 2131231273;
    public static final int media2_widget_ic_skip_next = 2131231274;
    public static final int media2_widget_ic_skip_previous = 2131231275;
    public static final int media2_widget_ic_speed = 2131231276;
    public static final int media2_widget_ic_subtitle_off = 2131231277;
    public static final int media2_widget_ic_subtitle_on = 2131231278;
    public static final int media2_widget_title_bar_gradient = 2131231279;
    public static final int media_session_service_notification_ic_music_note = 2131231280;
    public static final int media_session_service_notification_ic_pause = 2131231281;
    public static final int media_session_service_notification_ic_play = 2131231282;
    public static final int media_session_service_notification_ic_skip_to_next = 2131231283;
    public static final int media_session_service_notification_ic_skip_to_previous = 2131231284;
    /**
     * Ten more consecutive IDs, 2131231295 through 2131231304, cover the mtrl_ fields. There is a
     * gap of 10 after the media_session_ run, which ends at 2131231284.
     */
    public static final int mtrl_dialog_background = 2131231295;
    public static final int mtrl_dropdown_arrow = 2131231296;
    public static final int mtrl_ic_arrow_drop_down = 2131231297;
    public static final int mtrl_ic_arrow_drop_up = 2131231298;
    public static final int mtrl_ic_cancel = 2131231299;
    public static final int mtrl_ic_error = 2131231300;
    public static final int mtrl_navigation_bar_item_background = 2131231301;
    public static final int mtrl_popupmenu_background = 2131231302;
    public static final int mtrl_popupmenu_background_dark = 2131231303;
    public static final int mtrl_tabs_default_indicator = 2131231304;
    /**
     * navigation_empty_icon (2131231318) and the notification_ fields after it skip values in
     * several places. One example is 2131231320 followed by 2131231323, so adjacency of names says
     * nothing about adjacency of IDs.
     */
    public static final int navigation_empty_icon = 2131231318;
    public static final int notification_action_background = 2131231320;
    public static final int notification_bg = 2131231323;
    public static final int notification_bg_low = 2131231324;
    public static final int notification_bg_low_normal = 2131231325;
    public static final int notification_bg_low_pressed = 2131231326;
    public static final int notification_bg_normal = 2131231327;
    public static final int notification_bg_normal_pressed = 2131231328;
    public static final int notification_icon_background = 2131231330;
    public static final int notification_template_icon_bg = 2131231332;
    public static final int notification_template_icon_low_bg = 2131231333;
    public static final int notification_tile_bg = 2131231334;
    public static final int notify_panel_notification_icon_bg = 2131231337;
    /**
     * This jumps 65 above notify_panel_notification_icon_bg (2131231402 − 2131231337).
     */
    public static final int tab_icon_close = 2131231402;
    public static final int test_custom_background = 2131231417;
    /**
     * The two tooltip_ fields are adjacent. tooltip_frame_light, at 2131231441, holds the highest
     * value in the class.
     */
    public static final int tooltip_frame_dark = 2131231440;
    public static final int tooltip_frame_light = 2131231441;

    static {
        // Runs once, when the class is first initialized, for example on the first read of
        // bg_wall_preview or on construction of an instance. Reading only the constant fields does
        // not trigger it, because those reads are compiled to literal values.
        bg_wall_preview = 2131230891;
    }

    /**
     * All fields are static and the body is empty, so an instance carries no state. Every ID is
     * reached through the class name, and constructing an instance serves only to trigger the
     * static initializer.
     */
    public R$drawable() {
    }
}

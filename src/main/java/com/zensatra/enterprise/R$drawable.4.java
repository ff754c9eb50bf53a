package com.zensatra.enterprise;

// Drawable resource identifiers; not meant to be instantiated.
public final class R$drawable {

	/**
	 * Each value is a packed resource id: top byte the package, next byte the resource type, low
	 * 16 bits the entry index. Here 0x7f080cef splits into package 0x7f, type 0x08 and entry
	 * 0x0cef, which is 3311.
	 */
	public static final int zm_picker_rb_bg=0x7f080cef;
	/**
	 * The 0x7f package byte ties each id to this app's own resource table. Passing it to another
	 * package's Resources resolves a different entry or none at all.
	 */
	public static final int zm_picker_round_btn_green_bg=0x7f080cf0;
	/**
	 * Ids here follow name order and rise by exactly one per field, with no gaps. Adding or
	 * removing any drawable therefore shifts every later value.
	 */
	public static final int zm_picker_round_btn_green_normal=0x7f080cf1;
	/**
	 * Neighbouring ids share nothing but their place in name order. Never derive one drawable's id
	 * from another by adding an offset, since the next resource build can change the spacing.
	 */
	public static final int zm_picker_round_btn_green_pressed=0x7f080cf2;
	/**
	 * The numbers hold only for the build that produced them. An id written to saved state,
	 * preferences or a file may name a different drawable, or none, after a rebuild.
	 */
	public static final int zm_pie_view_background=0x7f080cf3;
	public static final int zm_pie_view_down=0x7f080cf4;
	public static final int zm_pie_view_left=0x7f080cf5;
	public static final int zm_pie_view_right=0x7f080cf6;
	public static final int zm_pie_view_up=0x7f080cf7;
	public static final int zm_polling_percent=0x7f080cf8;
	public static final int zm_polling_percent_indeterminate=0x7f080cf9;
	public static final int zm_pop_dropdown=0x7f080cfa;
	public static final int zm_pop_dropdown_right=0x7f080cfb;
	public static final int zm_pop_menu_bg=0x7f080cfc;
	public static final int zm_pop_up=0x7f080cfd;
	public static final int zm_popitem_btn_color=0x7f080cfe;
	public static final int zm_popitem_text_color=0x7f080cff;
	/**
	 * Only the entry index carries here: 0x0cff + 1 = 0x0d00. The package byte 0x7f and the type
	 * byte 0x08 stay the same.
	 */
	public static final int zm_popitem_text_highlight_color=0x7f080d00;
	public static final int zm_progress_horizontal=0x7f080d01;
	public static final int zm_pt_notification=0x7f080d02;
	public static final int zm_quick_search_char_bg=0x7f080d03;
	public static final int zm_quick_search_list_group_header_bg=0x7f080d04;
	public static final int zm_quick_search_sidebar=0x7f080d05;
	public static final int zm_radio_off=0x7f080d06;
	public static final int zm_radio_off_normal=0x7f080d07;
	public static final int zm_radio_off_pressed=0x7f080d08;
	public static final int zm_radio_on=0x7f080d09;
	public static final int zm_radio_on_normal=0x7f080d0a;
	public static final int zm_radio_on_pressed=0x7f080d0b;
	public static final int zm_rc_control=0x7f080d0c;
	public static final int zm_rc_control_highlight=0x7f080d0d;
	public static final int zm_rc_control_normal=0x7f080d0e;
	public static final int zm_rc_control_reverse_bg=0x7f080d0f;
	public static final int zm_rc_drawer=0x7f080d10;
	public static final int zm_rc_keyboard=0x7f080d11;
	public static final int zm_rc_keyboard_highlight=0x7f080d12;
	public static final int zm_rc_keyboard_normal=0x7f080d13;
	public static final int zm_rc_mouse_icon=0x7f080d14;
	public static final int zm_rc_mouse_normal=0x7f080d15;
	public static final int zm_rc_one_finger_double_taps=0x7f080d16;
	public static final int zm_rc_one_finger_long_tap=0x7f080d17;
	public static final int zm_rc_one_finger_tap=0x7f080d18;
	public static final int zm_rc_question=0x7f080d19;
	public static final int zm_rc_question_normal=0x7f080d1a;
	public static final int zm_rc_question_pressed=0x7f080d1b;
	public static final int zm_rc_two_fingers_pinch=0x7f080d1c;
	public static final int zm_rc_two_fingers_scroll=0x7f080d1d;
	public static final int zm_record_control_arrow=0x7f080d1e;
	public static final int zm_recording=0x7f080d1f;
	public static final int zm_red_bubble=0x7f080d20;
	public static final int zm_room_device_icon=0x7f080d21;
	public static final int zm_room_icon=0x7f080d22;
	public static final int zm_round_12dp_gray_bg_selector=0x7f080d23;
	public static final int zm_round_rect_blue_filled_r8_pressed=0x7f080d24;
	public static final int zm_round_rect_blue_r6=0x7f080d25;
	public static final int zm_round_rect_blue_r6_disabled=0x7f080d26;
	public static final int zm_round_rect_blue_r6_pressed=0x7f080d27;
	public static final int zm_round_rect_blue_r8=0x7f080d28;
	public static final int zm_round_rect_blue_r8_disabled=0x7f080d29;
	public static final int zm_round_rect_blue_r8_pressed=0x7f080d2a;
	public static final int zm_round_rect_white_gradual_shadow_r8=0x7f080d2b;
	public static final int zm_round_rect_white_r8=0x7f080d2c;
	public static final int zm_schedule_disabled=0x7f080d2d;
	public static final int zm_schedule_disabled_pad=0x7f080d2e;
	public static final int zm_schedule_focused=0x7f080d2f;
	public static final int zm_schedule_focused_pad=0x7f080d30;
	public static final int zm_schedule_normal=0x7f080d31;
	public static final int zm_schedule_normal_pad=0x7f080d32;
	public static final int zm_schedule_pressed=0x7f080d33;
	public static final int zm_schedule_pressed_pad=0x7f080d34;
	public static final int zm_screenshare_anno=0x7f080d35;
	public static final int zm_screenshare_stop=0x7f080d36;
	public static final int zm_screenshare_toggle_left=0x7f080d37;
	public static final int zm_screenshare_toggle_right=0x7f080d38;
	public static final int zm_screenshare_toolbar_bg_drag=0x7f080d39;
	public static final int zm_screenshare_toolbar_bg_normal=0x7f080d3a;
	public static final int zm_search_bar_gray_bg=0x7f080d3b;
	public static final int zm_search_bg_focused=0x7f080d3c;
	public static final int zm_search_bg_normal=0x7f080d3d;
	public static final int zm_search_corner_bg=0x7f080d3e;
	public static final int zm_seekbar_thumb=0x7f080d3f;
	public static final int zm_session_members_invite=0x7f080d40;
	public static final int zm_setting_option_button_text_color=0x7f080d41;
	public static final int zm_setting_option_edit=0x7f080d42;
	public static final int zm_setting_option_edit_center=0x7f080d43;
	public static final int zm_setting_option_edit_first=0x7f080d44;
	public static final int zm_setting_option_edit_last=0x7f080d45;
	public static final int zm_setting_option_item=0x7f080d46;
	public static final int zm_setting_option_item_center=0x7f080d47;
	public static final int zm_setting_option_item_center_normal=0x7f080d48;
	public static final int zm_setting_option_item_center_pressed=0x7f080d49;
	public static final int zm_setting_option_item_first=0x7f080d4a;
	public static final int zm_setting_option_item_first_normal=0x7f080d4b;
	public static final int zm_setting_option_item_first_pressed=0x7f080d4c;
	public static final int zm_setting_option_item_last=0x7f080d4d;
	public static final int zm_setting_option_item_last_normal=0x7f080d4e;
	public static final int zm_setting_option_item_last_pressed=0x7f080d4f;
	public static final int zm_setting_option_item_no_line=0x7f080d50;
	public static final int zm_setting_option_item_no_line_normal=0x7f080d51;
	public static final int zm_setting_option_item_no_line_pressed=0x7f080d52;
	public static final int zm_setting_option_item_no_top_line=0x7f080d53;
	public static final int zm_setting_option_item_no_top_line_normal=0x7f080d54;
	public static final int zm_setting_option_item_no_top_line_pressed=0x7f080d55;
	public static final int zm_setting_option_item_normal=0x7f080d56;
	public static final int zm_setting_option_item_pressed=0x7f080d57;
	public static final int zm_settings_bottom_divider=0x7f080d58;
	public static final int zm_settings_center_divider=0x7f080d59;
	public static final int zm_settings_item_selector=0x7f080d5a;
	public static final int zm_settings_top_divider=0x7f080d5b;
	public static final int zm_shape_reverse_triangle=0x7f080d5c;
	public static final int zm_shape_triangle=0x7f080d5d;
	public static final int zm_share_btn_normal=0x7f080d5e;
	public static final int zm_share_drawing_btn_normal2x=0x7f080d5f;
	public static final int zm_share_drawing_btn_pressed2x=0x7f080d60;
	public static final int zm_share_spot=0x7f080d61;
	public static final int zm_sip_911_shadow=0x7f080d62;
	public static final int zm_sip_accept_call_normal=0x7f080d63;
	public static final int zm_sip_accept_call_pressed=0x7f080d64;
	public static final int zm_sip_audio_play=0x7f080d65;
	public static final int zm_sip_audio_player_seekbar=0x7f080d66;
	public static final int zm_sip_audio_player_seekbar_thumbsmall_normal=0x7f080d67;
	public static final int zm_sip_btn_audio_player_pause=0x7f080d68;
	public static final int zm_sip_btn_audio_share=0x7f080d69;
	public static final int zm_sip_btn_hangup_small=0x7f080d6a;
	public static final int zm_sip_btn_incall_bg=0x7f080d6b;
	public static final int zm_sip_btn_incall_no_selected_bg=0x7f080d6c;
	public static final int zm_sip_btn_incall_ondark_bg=0x7f080d6d;
	public static final int zm_sip_btn_join_meeting_request=0x7f080d6e;
	public static final int zm_sip_btn_join_meeting_request_inline=0x7f080d6f;
	public static final int zm_sip_btn_merge_call=0x7f080d70;
	public static final int zm_sip_btn_merge_call_small=0x7f080d71;
	public static final int zm_sip_btn_more=0x7f080d72;
	public static final int zm_sip_btn_oval_ondark=0x7f080d73;
	public static final int zm_sip_btn_oval_onlight=0x7f080d74;
	public static final int zm_sip_btn_tap_to_swap=0x7f080d75;
	public static final int zm_sip_call_back=0x7f080d76;
	public static final int zm_sip_call_back_button=0x7f080d77;
	public static final int zm_sip_call_back_disable=0x7f080d78;
	public static final int zm_sip_check_state=0x7f080d79;
	public static final int zm_sip_complete_transfer=0x7f080d7a;
	public static final int zm_sip_complete_transfer_normal=0x7f080d7b;
	public static final int zm_sip_complete_transfer_press=0x7f080d7c;
	public static final int zm_sip_delete=0x7f080d7d;
	public static final int zm_sip_delete_button=0x7f080d7e;
	public static final int zm_sip_delete_grey=0x7f080d7f;
	public static final int zm_sip_dialpad_key_bg=0x7f080d80;
	public static final int zm_sip_directory_call=0x7f080d81;
	public static final int zm_sip_ellipse=0x7f080d82;
	public static final int zm_sip_email=0x7f080d83;
	public static final int zm_sip_end_accept=0x7f080d84;
	public static final int zm_sip_end_accept_normal=0x7f080d85;
	public static final int zm_sip_end_call=0x7f080d86;
	public static final int zm_sip_end_call_normal=0x7f080d87;
	public static final int zm_sip_end_meeting_accept=0x7f080d88;
	public static final int zm_sip_end_meeting_accept_normal=0x7f080d89;
	public static final int zm_sip_float_window_bkg=0x7f080d8a;
	public static final int zm_sip_float_window_panel=0x7f080d8b;
	public static final int zm_sip_gray_search_corner_bg=0x7f080d8c;
	public static final int zm_sip_history_list_more_action=0x7f080d8d;
	public static final int zm_sip_hold_accept=0x7f080d8e;
	public static final int zm_sip_hold_accept_normal=0x7f080d8f;
	public static final int zm_sip_horizontal_line=0x7f080d90;
	public static final int zm_sip_ic_add_call=0x7f080d91;
	public static final int zm_sip_ic_add_call_normal=0x7f080d92;
	public static final int zm_sip_ic_barge=0x7f080d93;
	public static final int zm_sip_ic_bluetooth=0x7f080d94;
	public static final int zm_sip_ic_call_to_meeting=0x7f080d95;
	public static final int zm_sip_ic_call_to_meeting_normal=0x7f080d96;
	public static final int zm_sip_ic_dtmf=0x7f080d97;
	public static final int zm_sip_ic_dtmf_normal=0x7f080d98;
	public static final int zm_sip_ic_headset=0x7f080d99;
	public static final int zm_sip_ic_hold=0x7f080d9a;
	public static final int zm_sip_ic_hold_off=0x7f080d9b;
	public static final int zm_sip_ic_hold_on=0x7f080d9c;
	public static final int zm_sip_ic_keyboard=0x7f080d9d;
	public static final int zm_sip_ic_keyboard_del=0x7f080d9e;
	public static final int zm_sip_ic_keyboard_search=0x7f080d9f;
	public static final int zm_sip_ic_keyboard_search_disable=0x7f080da0;
	public static final int zm_sip_ic_keyboard_search_normal=0x7f080da1;
	public static final int zm_sip_ic_mic_volume=0x7f080da2;
	public static final int zm_sip_ic_minimize=0x7f080da3;
	public static final int zm_sip_ic_minimize_s=0x7f080da4;
	public static final int zm_sip_ic_more=0x7f080da5;
	public static final int zm_sip_ic_more_normal=0x7f080da6;
	public static final int zm_sip_ic_mute=0x7f080da7;
	public static final int zm_sip_ic_mute_off=0x7f080da8;
	public static final int zm_sip_ic_mute_off_normal=0x7f080da9;
	public static final int zm_sip_ic_mute_on=0x7f080daa;
	public static final int zm_sip_ic_new_chat=0x7f080dab;
	public static final int zm_sip_ic_out_of_range=0x7f080dac;
	public static final int zm_sip_ic_outbound_dropdown=0x7f080dad;
	public static final int zm_sip_ic_park=0x7f080dae;
	public static final int zm_sip_ic_record_disable=0x7f080daf;
	public static final int zm_sip_ic_record_off=0x7f080db0;
	public static final int zm_sip_ic_record_on=0x7f080db1;
	public static final int zm_sip_ic_search_message=0x7f080db2;
	public static final int zm_sip_ic_speaker=0x7f080db3;
	public static final int zm_sip_ic_speaker_off=0x7f080db4;
	public static final int zm_sip_ic_speaker_on=0x7f080db5;
	public static final int zm_sip_ic_switch_to_carrier=0x7f080db6;
	public static final int zm_sip_ic_switch_to_carrier_normal=0x7f080db7;
	public static final int zm_sip_ic_switch_to_carrier_s=0x7f080db8;
	public static final int zm_sip_ic_switch_to_carrier_s_normal=0x7f080db9;
	public static final int zm_sip_ic_transfer=0x7f080dba;
	public static final int zm_sip_ic_transfer_fail=0x7f080dbb;
	public static final int zm_sip_ic_transfer_normal=0x7f080dbc;
	public static final int zm_sip_icon_meeting_inbackground=0x7f080dbd;
	public static final int zm_sip_icon_pbx_inbackground=0x7f080dbe;
	public static final int zm_sip_income_avatar_image_default=0x7f080dbf;
	public static final int zm_sip_income_avatar_ondark_bg1=0x7f080dc0;
	public static final int zm_sip_income_avatar_ondark_bg2=0x7f080dc1;
	public static final int zm_sip_income_avatar_onlight_bg1=0x7f080dc2;
	public static final int zm_sip_income_avatar_onlight_bg2=0x7f080dc3;
	public static final int zm_sip_income_no_avatar=0x7f080dc4;
	public static final int zm_sip_listen_call=0x7f080dc5;
	public static final int zm_sip_listitem_onlight_selector=0x7f080dc6;
	public static final int zm_sip_notification_5_0=0x7f080dc7;
	public static final int zm_sip_pause=0x7f080dc8;
	public static final int zm_sip_play_loading=0x7f080dc9;
	public static final int zm_sip_player_loading=0x7f080dca;
	public static final int zm_sip_progress_indicator=0x7f080dcb;
	public static final int zm_sip_selected=0x7f080dcc;
	public static final int zm_sip_selected_no=0x7f080dcd;
	public static final int zm_sip_send_voicemail=0x7f080dce;
	public static final int zm_sip_send_voicemail_normal=0x7f080dcf;
	public static final int zm_sip_skip_call=0x7f080dd0;
	public static final int zm_sip_skip_call_normal=0x7f080dd1;
	public static final int zm_sip_start_call=0x7f080dd2;
	public static final int zm_sip_start_call_disable=0x7f080dd3;
	public static final int zm_sip_start_call_nodisable=0x7f080dd4;
	public static final int zm_sip_start_call_normal=0x7f080dd5;
	public static final int zm_sip_transcript_loading=0x7f080dd6;
	public static final int zm_sip_transfer=0x7f080dd7;
	public static final int zm_sip_transfer_disable=0x7f080dd8;
	public static final int zm_sip_transfer_normal=0x7f080dd9;
	public static final int zm_sip_vertical_line=0x7f080dda;
	public static final int zm_slash_popup_item_bg=0x7f080ddb;
	public static final int zm_speaker_active=0x7f080ddc;
	public static final int zm_speaker_normal=0x7f080ddd;
	public static final int zm_starred_message_arrow=0x7f080dde;
	public static final int zm_starred_message_avatar=0x7f080ddf;
	public static final int zm_starred_radio_btn=0x7f080de0;
	public static final int zm_starred_radio_btn_checked=0x7f080de1;
	public static final int zm_starred_radio_btn_on=0x7f080de2;
	public static final int zm_starred_radio_group=0x7f080de3;
	public static final int zm_starred_radio_group_bg=0x7f080de4;
	public static final int zm_status_available=0x7f080de5;
	public static final int zm_status_available_ondark=0x7f080de6;
	public static final int zm_status_dnd=0x7f080de7;
	public static final int zm_status_dnd_ondark=0x7f080de8;
	public static final int zm_status_idle=0x7f080de9;
	public static final int zm_status_idle_ondark=0x7f080dea;
	public static final int zm_status_in_calendar=0x7f080deb;
	public static final int zm_status_in_calendar_2=0x7f080dec;
	public static final int zm_status_in_calendar_3=0x7f080ded;
	public static final int zm_status_in_calendar_ondark=0x7f080dee;
	public static final int zm_status_in_calendar_ondark_2=0x7f080def;
	public static final int zm_status_in_calendar_ondark_3=0x7f080df0;
	public static final int zm_status_mobileonline=0x7f080df1;
	public static final int zm_status_mobileonline_ondark=0x7f080df2;
	public static final int zm_status_offline=0x7f080df3;
	public static final int zm_steering_wheel_normal=0x7f080df4;
	public static final int zm_steering_wheel_selected=0x7f080df5;
	public static final int zm_sticker_select_bg_line=0x7f080df6;
	public static final int zm_tab_bg=0x7f080df7;
	public static final int zm_tab_icon_fb=0x7f080df8;
	public static final int zm_tab_icon_fb_normal=0x7f080df9;
	public static final int zm_tab_icon_fb_selected=0x7f080dfa;
	public static final int zm_tab_icon_google=0x7f080dfb;
	public static final int zm_tab_icon_google_normal=0x7f080dfc;
	public static final int zm_tab_icon_google_selected=0x7f080dfd;
	public static final int zm_tab_indicator=0x7f080dfe;
	public static final int zm_tab_indicator_top_first=0x7f080dff;
	/**
	 * The same carry again: 0x0dff + 1 = 0x0e00. The entry field is 16 bits wide, so the type byte
	 * is not touched.
	 */
	public static final int zm_tab_indicator_top_last=0x7f080e00;
	public static final int zm_tab_normal=0x7f080e01;
	public static final int zm_tab_selected=0x7f080e02;
	public static final int zm_tab_text_color=0x7f080e03;
	public static final int zm_tab_top_first_normal=0x7f080e04;
	public static final int zm_tab_top_first_selected=0x7f080e05;
	public static final int zm_tab_top_last_normal=0x7f080e06;
	public static final int zm_tab_top_last_selected=0x7f080e07;
	public static final int zm_tab_top_text_color=0x7f080e08;
	public static final int zm_text_color_dialpad=0x7f080e09;
	public static final int zm_text_color_onlight=0x7f080e0a;
	public static final int zm_tick=0x7f080e0b;
	public static final int zm_tip_dark=0x7f080e0c;
	public static final int zm_tip_raise_hand=0x7f080e0d;
	public static final int zm_tip_right_arrow=0x7f080e0e;
	public static final int zm_title_tab_indicator_color=0x7f080e0f;
	public static final int zm_title_tab_text_color=0x7f080e10;
	public static final int zm_titlebar_bg=0x7f080e11;
	public static final int zm_titlebar_dark_bg=0x7f080e12;
	public static final int zm_toggle_off_disabled=0x7f080e13;
	public static final int zm_toggle_off_normal=0x7f080e14;
	public static final int zm_toggle_off_pressed=0x7f080e15;
	public static final int zm_toggle_on_disabled=0x7f080e16;
	public static final int zm_toggle_on_normal=0x7f080e17;
	public static final int zm_toolbar_annotation_bgcolor=0x7f080e18;
	public static final int zm_toolbar_btn_text_color=0x7f080e19;
	public static final int zm_toolbar_stopannotation_bgcolor=0x7f080e1a;
	public static final int zm_toolbar_stopshare_bgcolor=0x7f080e1b;
	public static final int zm_top_radius_dialog_background=0x7f080e1c;
	public static final int zm_top_toolbar_bg=0x7f080e1d;
	public static final int zm_transparent=0x7f080e1e;
	public static final int zm_ui_black_btn_bg=0x7f080e1f;
	public static final int zm_ui_kit_big_round_dialog_bottom_btn_pressed=0x7f080e20;
	public static final int zm_ui_kit_big_round_dialog_bottom_btn_transparent_selector=0x7f080e21;
	public static final int zm_ui_kit_big_round_gray=0x7f080e22;
	public static final int zm_ui_kit_big_round_white=0x7f080e23;
	public static final int zm_ui_kit_btn_bg_action=0x7f080e24;
	public static final int zm_ui_kit_btn_bg_disable=0x7f080e25;
	public static final int zm_ui_kit_btn_bg_inactivated=0x7f080e26;
	public static final int zm_ui_kit_btn_bg_normal=0x7f080e27;
	public static final int zm_ui_kit_btn_bg_normal_blue=0x7f080e28;
	public static final int zm_ui_kit_btn_bg_pressed=0x7f080e29;
	public static final int zm_ui_kit_btn_big_round_white_selector=0x7f080e2a;
	public static final int zm_ui_kit_btn_normal_round_white_selector=0x7f080e2b;
	public static final int zm_ui_kit_btn_round_gray_border_selector=0x7f080e2c;
	public static final int zm_ui_kit_btn_round_white_gray_border=0x7f080e2d;
	public static final int zm_ui_kit_btn_transparent_selector=0x7f080e2e;
	public static final int zm_ui_kit_inactivated_btn_bg=0x7f080e2f;
	public static final int zm_ui_kit_normal_blue_btn_bg=0x7f080e30;
	public static final int zm_ui_kit_normal_btn_bg=0x7f080e31;
	public static final int zm_ui_kit_normal_round_gray=0x7f080e32;
	public static final int zm_ui_kit_normal_round_white=0x7f080e33;
	public static final int zm_ui_kit_search_bar_bg=0x7f080e34;
	public static final int zm_ui_kit_search_icon=0x7f080e35;
	public static final int zm_ui_leave_dialog_bg=0x7f080e36;
	public static final int zm_ui_red_btn_bg=0x7f080e37;
	public static final int zm_unread_message=0x7f080e38;
	public static final int zm_unread_message_5_0=0x7f080e39;
	public static final int zm_unread_voicemail=0x7f080e3a;
	public static final int zm_uploading_percent=0x7f080e3b;
	public static final int zm_uploading_percent_indeterminate=0x7f080e3c;
	public static final int zm_video_off=0x7f080e3d;
	public static final int zm_video_on=0x7f080e3e;
	public static final int zm_voice_rcd_btn=0x7f080e3f;
	public static final int zm_voice_rcd_cancel_icon=0x7f080e40;
	public static final int zm_voice_rcd_hint_bg=0x7f080e41;
	public static final int zm_voice_rcd_hint_icon=0x7f080e42;
	public static final int zm_watermark=0x7f080e43;
	public static final int zm_watermark_sdk=0x7f080e44;
	public static final int zm_webinar_message_in=0x7f080e45;
	public static final int zm_webinar_message_in_normal=0x7f080e46;
	public static final int zm_webinar_message_in_notitle=0x7f080e47;
	public static final int zm_webinar_message_in_notitle_normal=0x7f080e48;
	public static final int zm_webinar_message_in_notitle_press=0x7f080e49;
	public static final int zm_webinar_message_in_press=0x7f080e4a;
	public static final int zm_webinar_message_out=0x7f080e4b;
	public static final int zm_webinar_message_out_normal=0x7f080e4c;
	public static final int zm_webinar_message_out_notitle=0x7f080e4d;
	public static final int zm_webinar_message_out_notitle_normal=0x7f080e4e;
	public static final int zm_webinar_message_out_notitle_press=0x7f080e4f;
	public static final int zm_webinar_message_out_press=0x7f080e50;
	public static final int zm_white_search_corner_bg=0x7f080e51;
	public static final int zm_window_bg=0x7f080e52;
	public static final int zm_wlc_page_index1=0x7f080e53;
	public static final int zm_wlc_page_index2=0x7f080e54;
	public static final int zm_wlc_page_index3=0x7f080e55;
	public static final int zm_wlc_page_index4=0x7f080e56;
	/**
	 * These two names sort after every other name here, so they take the highest ids in this type.
	 */
	public static final int zzzzz_badge=0x7f080e57;
	public static final int zzzzz_badge_locked=0x7f080e58;

	/**
	 * The class holds only static constants, so no instance is needed. Because the class is final
	 * and this is its only constructor, no other class can create or subclass it, except through
	 * reflection.
	 */
	private R$drawable() {}
}

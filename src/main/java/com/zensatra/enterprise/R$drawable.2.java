package com.zensatra.enterprise;

/**
 * Each constant is a packed Android resource ID of the form 0xPPTTEEEE. PP is the package byte,
 * and 0x7f is the application's own package. TT is the resource type, and 0x08 is the type every
 * entry here shares. EEEE is the entry index within that type. The values are assigned by the
 * resource build, not by hand, and they follow the alphabetical order of the names. Inserting or
 * removing one drawable name therefore shifts the ID of every later name by one. Do not store
 * these numbers in preferences, databases or across builds; look resources up by constant or by
 * name instead.
 */
public final class R$drawable {
  /**
   * Worked example: 0x7f080875 splits into package 0x7f, type 0x08 and entry 0x0875, which is
   * 8*256 + 7*16 + 5 = 2165. As a signed Java int it is 0x7f000000 + 0x080000 + 0x0875 =
   * 2130706432 + 524288 + 2165 = 2131232885. It is positive because the top byte 0x7f is below
   * 0x80. Zero is never a valid resource ID, so callers can keep 0 to mean "no drawable" without
   * clashing with any value here.
   */
  public static final int zm_bo_join_leave_bg=0x7f080875;
  public static final int zm_bo_leave_arrow=0x7f080876;
  public static final int zm_bo_normal=0x7f080877;
  public static final int zm_bo_pressed=0x7f080878;
  public static final int zm_bookmark=0x7f080879;
  public static final int zm_bookmark_remove_btn=0x7f08087a;
  public static final int zm_bottom_sheet_round_rect_bg=0x7f08087b;
  public static final int zm_bottom_sheet_top_bar=0x7f08087c;
  public static final int zm_bottom_toolbar_bg=0x7f08087d;
  public static final int zm_broadcast_btn=0x7f08087e;
  public static final int zm_btn_accept=0x7f08087f;
  public static final int zm_btn_add_buddy_invite=0x7f080880;
  public static final int zm_btn_alert=0x7f080881;
  public static final int zm_btn_alert_disabled=0x7f080882;
  public static final int zm_btn_alert_normal=0x7f080883;
  public static final int zm_btn_alert_pressed=0x7f080884;
  public static final int zm_btn_alert_selected=0x7f080885;
  public static final int zm_btn_audio_none=0x7f080886;
  public static final int zm_btn_audio_none_normal=0x7f080887;
  public static final int zm_btn_back=0x7f080888;
  public static final int zm_btn_back_blue=0x7f080889;
  public static final int zm_btn_back_normal=0x7f08088a;
  public static final int zm_btn_back_on_dark=0x7f08088b;
  public static final int zm_btn_back_on_dark_normal=0x7f08088c;
  public static final int zm_btn_back_on_dark_pressed=0x7f08088d;
  public static final int zm_btn_back_pressed=0x7f08088e;
  public static final int zm_btn_back_white=0x7f08088f;
  public static final int zm_btn_back_white_normal=0x7f080890;
  public static final int zm_btn_back_white_pressed=0x7f080891;
  public static final int zm_btn_backtomeeting=0x7f080892;
  public static final int zm_btn_bg_blue=0x7f080893;
  public static final int zm_btn_big_toolbar_blue=0x7f080894;
  public static final int zm_btn_big_toolbar_orange=0x7f080895;
  public static final int zm_btn_blue_r6_rect_state_bg=0x7f080896;
  public static final int zm_btn_blue_r8_rect_state_bg=0x7f080897;
  public static final int zm_btn_bo_help=0x7f080898;
  public static final int zm_btn_bo_icon=0x7f080899;
  public static final int zm_btn_browser_back=0x7f08089a;
  public static final int zm_btn_browser_forward=0x7f08089b;
  public static final int zm_btn_chat_hint_closed=0x7f08089c;
  public static final int zm_btn_chats=0x7f08089d;
  public static final int zm_btn_chats_normal=0x7f08089e;
  public static final int zm_btn_check_default=0x7f08089f;
  public static final int zm_btn_clear_search_view=0x7f0808a0;
  public static final int zm_btn_close=0x7f0808a1;
  public static final int zm_btn_close_multi_pages_for_whiteboard=0x7f0808a2;
  public static final int zm_btn_control=0x7f0808a3;
  public static final int zm_btn_control_normal=0x7f0808a4;
  public static final int zm_btn_control_pressed=0x7f0808a5;
  public static final int zm_btn_decline=0x7f0808a6;
  public static final int zm_btn_default_disabled=0x7f0808a7;
  public static final int zm_btn_default_normal=0x7f0808a8;
  public static final int zm_btn_default_pressed=0x7f0808a9;
  public static final int zm_btn_default_selected=0x7f0808aa;
  public static final int zm_btn_default_small_disabled=0x7f0808ab;
  public static final int zm_btn_default_small_normal=0x7f0808ac;
  public static final int zm_btn_default_small_pressed=0x7f0808ad;
  public static final int zm_btn_default_small_selected=0x7f0808ae;
  public static final int zm_btn_del_whiteboard=0x7f0808af;
  public static final int zm_btn_dialog_bg=0x7f0808b0;
  public static final int zm_btn_dialog_bg_bottom_corner=0x7f0808b1;
  public static final int zm_btn_dialog_highlight_bg=0x7f0808b2;
  public static final int zm_btn_done_speak_normal=0x7f0808b3;
  public static final int zm_btn_dropdown=0x7f0808b4;
  public static final int zm_btn_dropdown_focus=0x7f0808b5;
  public static final int zm_btn_dropdown_normal=0x7f0808b6;
  public static final int zm_btn_dropdown_press=0x7f0808b7;
  public static final int zm_btn_expand_video=0x7f0808b8;
  public static final int zm_btn_expand_video_normal=0x7f0808b9;
  public static final int zm_btn_expand_video_pressed=0x7f0808ba;
  public static final int zm_btn_gallery_close=0x7f0808bb;
  public static final int zm_btn_gallery_close_normal=0x7f0808bc;
  public static final int zm_btn_gallery_close_pressed=0x7f0808bd;
  public static final int zm_btn_gallery_collapse=0x7f0808be;
  public static final int zm_btn_gallery_collapse_normal=0x7f0808bf;
  public static final int zm_btn_gallery_collapse_pressed=0x7f0808c0;
  public static final int zm_btn_gallery_expand=0x7f0808c1;
  public static final int zm_btn_gallery_expand_normal=0x7f0808c2;
  public static final int zm_btn_gallery_expand_pressed=0x7f0808c3;
  public static final int zm_btn_giphy_back_bg=0x7f0808c4;
  public static final int zm_btn_giphy_back_normal=0x7f0808c5;
  public static final int zm_btn_giphy_back_pressed=0x7f0808c6;
  public static final int zm_btn_green=0x7f0808c7;
  public static final int zm_btn_green_normal=0x7f0808c8;
  public static final int zm_btn_green_pressed=0x7f0808c9;
  public static final int zm_btn_green_selected=0x7f0808ca;
  public static final int zm_btn_green_text_color=0x7f0808cb;
  public static final int zm_btn_grey_selector=0x7f0808cc;
  public static final int zm_btn_happypath2=0x7f0808cd;
  public static final int zm_btn_happypath2_disabled=0x7f0808ce;
  public static final int zm_btn_happypath2_normal=0x7f0808cf;
  public static final int zm_btn_happypath2_pressed=0x7f0808d0;
  public static final int zm_btn_happypath2_selected=0x7f0808d1;
  public static final int zm_btn_happypath_disabled=0x7f0808d2;
  public static final int zm_btn_happypath_normal=0x7f0808d3;
  public static final int zm_btn_happypath_pressed=0x7f0808d4;
  public static final int zm_btn_happypath_selected=0x7f0808d5;
  public static final int zm_btn_index=0x7f0808d6;
  public static final int zm_btn_index_bottom=0x7f0808d7;
  public static final int zm_btn_index_bottom_normal=0x7f0808d8;
  public static final int zm_btn_index_bottom_pressed=0x7f0808d9;
  public static final int zm_btn_index_bottom_selected=0x7f0808da;
  public static final int zm_btn_index_normal=0x7f0808db;
  public static final int zm_btn_index_pressed=0x7f0808dc;
  public static final int zm_btn_index_selected=0x7f0808dd;
  public static final int zm_btn_invite=0x7f0808de;
  public static final int zm_btn_invite_normal=0x7f0808df;
  public static final int zm_btn_join=0x7f0808e0;
  public static final int zm_btn_leave=0x7f0808e1;
  public static final int zm_btn_leave_focused=0x7f0808e2;
  public static final int zm_btn_leave_normal=0x7f0808e3;
  public static final int zm_btn_live_stream_normal=0x7f0808e4;
  public static final int zm_btn_lowerhand=0x7f0808e5;
  public static final int zm_btn_lowerhand_normal=0x7f0808e6;
  public static final int zm_btn_meet_now=0x7f0808e7;
  public static final int zm_btn_meet_upcoming=0x7f0808e8;
  public static final int zm_btn_meeting_audiosource_normal=0x7f0808e9;
  public static final int zm_btn_meeting_audiosource_pressed=0x7f0808ea;
  public static final int zm_btn_meeting_running_info=0x7f0808eb;
  public static final int zm_btn_meeting_running_info_normal=0x7f0808ec;
  public static final int zm_btn_meeting_running_info_pressed=0x7f0808ed;
  public static final int zm_btn_meeting_settings=0x7f0808ee;
  public static final int zm_btn_meeting_settings_normal=0x7f0808ef;
  public static final int zm_btn_more=0x7f0808f0;
  public static final int zm_btn_more_normal=0x7f0808f1;
  public static final int zm_btn_mute_audio=0x7f0808f2;
  public static final int zm_btn_mute_audio_normal=0x7f0808f3;
  public static final int zm_btn_mute_phone=0x7f0808f4;
  public static final int zm_btn_mute_phone_normal=0x7f0808f5;
  public static final int zm_btn_mute_phone_pressed=0x7f0808f6;
  public static final int zm_btn_mute_video=0x7f0808f7;
  public static final int zm_btn_mute_video_normal=0x7f0808f8;
  public static final int zm_btn_plist=0x7f0808f9;
  public static final int zm_btn_plist_normal=0x7f0808fa;
  public static final int zm_btn_poll_center=0x7f0808fb;
  public static final int zm_btn_poll_center_disabled=0x7f0808fc;
  public static final int zm_btn_poll_center_normal=0x7f0808fd;
  public static final int zm_btn_poll_center_pressed=0x7f0808fe;
  public static final int zm_btn_poll_center_selected=0x7f0808ff;
  /**
   * The entry index uses the full low 16 bits. Going from 0x08ff to 0x0900 is an ordinary
   * increment inside type 0x08, not a change of type. Entries stay in the same type up to 0xffff.
   */
  public static final int zm_btn_poll_next=0x7f080900;
  public static final int zm_btn_poll_next_disabled=0x7f080901;
  public static final int zm_btn_poll_next_normal=0x7f080902;
  public static final int zm_btn_poll_next_pressed=0x7f080903;
  public static final int zm_btn_poll_next_selected=0x7f080904;
  public static final int zm_btn_poll_prev=0x7f080905;
  public static final int zm_btn_poll_prev_disabled=0x7f080906;
  public static final int zm_btn_poll_prev_normal=0x7f080907;
  public static final int zm_btn_poll_prev_pressed=0x7f080908;
  public static final int zm_btn_poll_prev_selected=0x7f080909;
  public static final int zm_btn_qa=0x7f08090a;
  public static final int zm_btn_qa_normal=0x7f08090b;
  public static final int zm_btn_radio=0x7f08090c;
  public static final int zm_btn_raisehand=0x7f08090d;
  public static final int zm_btn_raisehand_normal=0x7f08090e;
  public static final int zm_btn_reaction_checked_background=0x7f08090f;
  public static final int zm_btn_reaction_emoji_sample=0x7f080910;
  public static final int zm_btn_record_control_bg_color=0x7f080911;
  public static final int zm_btn_record_control_txt_color=0x7f080912;
  public static final int zm_btn_record_pause=0x7f080913;
  public static final int zm_btn_record_pause_normal=0x7f080914;
  public static final int zm_btn_record_pause_pressed=0x7f080915;
  public static final int zm_btn_record_resume=0x7f080916;
  public static final int zm_btn_record_resume_normal=0x7f080917;
  public static final int zm_btn_record_resume_pressed=0x7f080918;
  public static final int zm_btn_record_stop=0x7f080919;
  public static final int zm_btn_record_stop_normal=0x7f08091a;
  public static final int zm_btn_record_stop_pressed=0x7f08091b;
  public static final int zm_btn_red=0x7f08091c;
  public static final int zm_btn_red_normal=0x7f08091d;
  public static final int zm_btn_red_pressed=0x7f08091e;
  public static final int zm_btn_red_selected=0x7f08091f;
  public static final int zm_btn_refresh_disabled=0x7f080920;
  public static final int zm_btn_refresh_normal=0x7f080921;
  public static final int zm_btn_refresh_pressed=0x7f080922;
  public static final int zm_btn_round_dark=0x7f080923;
  public static final int zm_btn_round_dark_normal=0x7f080924;
  public static final int zm_btn_round_dark_pressed=0x7f080925;
  public static final int zm_btn_round_dark_selected=0x7f080926;
  public static final int zm_btn_rounded_rect_blue=0x7f080927;
  public static final int zm_btn_schedule=0x7f080928;
  public static final int zm_btn_select_default=0x7f080929;
  public static final int zm_btn_settings=0x7f08092a;
  public static final int zm_btn_settings_normal=0x7f08092b;
  public static final int zm_btn_settings_normal_wlc=0x7f08092c;
  public static final int zm_btn_settings_press=0x7f08092d;
  public static final int zm_btn_settings_press_wlc=0x7f08092e;
  public static final int zm_btn_settings_wlc=0x7f08092f;
  public static final int zm_btn_share=0x7f080930;
  public static final int zm_btn_sip_accept=0x7f080931;
  public static final int zm_btn_sip_action_more=0x7f080932;
  public static final int zm_btn_sip_action_more_disable=0x7f080933;
  public static final int zm_btn_sip_action_more_normal=0x7f080934;
  public static final int zm_btn_sip_action_more_press=0x7f080935;
  public static final int zm_btn_small_on_dark=0x7f080936;
  public static final int zm_btn_small_on_dark_normal=0x7f080937;
  public static final int zm_btn_small_on_dark_pressed=0x7f080938;
  public static final int zm_btn_small_on_dark_selected=0x7f080939;
  public static final int zm_btn_small_on_light=0x7f08093a;
  public static final int zm_btn_speaker=0x7f08093b;
  public static final int zm_btn_stopshare=0x7f08093c;
  public static final int zm_btn_stroke_rounded_rect_blue=0x7f08093d;
  public static final int zm_btn_stroke_rounded_rect_gray=0x7f08093e;
  public static final int zm_btn_switch_camera=0x7f08093f;
  public static final int zm_btn_switch_camera_normal=0x7f080940;
  public static final int zm_btn_switch_camera_on_toolbar=0x7f080941;
  public static final int zm_btn_switch_camera_on_toolbar_disabled=0x7f080942;
  public static final int zm_btn_switch_camera_on_toolbar_normal=0x7f080943;
  public static final int zm_btn_switch_camera_pressed=0x7f080944;
  public static final int zm_btn_switch_scene_selected=0x7f080945;
  public static final int zm_btn_switch_scene_selected_normal=0x7f080946;
  public static final int zm_btn_switch_scene_unselected=0x7f080947;
  public static final int zm_btn_switch_scene_unselected_normal=0x7f080948;
  public static final int zm_btn_tap_speak_normal=0x7f080949;
  public static final int zm_btn_time_chat_hint_closed=0x7f08094a;
  public static final int zm_btn_toggle_default=0x7f08094b;
  public static final int zm_btn_toolbar_blue=0x7f08094c;
  public static final int zm_btn_toolbar_orange=0x7f08094d;
  public static final int zm_btn_unmute_audio=0x7f08094e;
  public static final int zm_btn_unmute_audio_normal=0x7f08094f;
  public static final int zm_btn_unmute_audio_pressed=0x7f080950;
  public static final int zm_btn_unmute_phone=0x7f080951;
  public static final int zm_btn_unmute_phone_normal=0x7f080952;
  public static final int zm_btn_unmute_phone_pressed=0x7f080953;
  public static final int zm_btn_unmute_video=0x7f080954;
  public static final int zm_btn_unmute_video_normal=0x7f080955;
  public static final int zm_btn_unmute_video_pressed=0x7f080956;
  public static final int zm_btn_viewer_close=0x7f080957;
  public static final int zm_btn_viewer_share=0x7f080958;
  public static final int zm_btn_voice=0x7f080959;
  public static final int zm_btn_with_light_grey_frame=0x7f08095a;
  public static final int zm_bubble=0x7f08095b;
  public static final int zm_bubble_red_solid=0x7f08095c;
  public static final int zm_button_default=0x7f08095d;
  public static final int zm_button_default_small=0x7f08095e;
  public static final int zm_button_happypath=0x7f08095f;
  public static final int zm_button_happypath_gray=0x7f080960;
  public static final int zm_button_material_bg=0x7f080961;
  public static final int zm_button_setting_item_text_color_highlight=0x7f080962;
  public static final int zm_button_text_color=0x7f080963;
  public static final int zm_button_text_color_no_high_light=0x7f080964;
  public static final int zm_button_text_color_on_dark=0x7f080965;
  public static final int zm_button_text_color_on_gray=0x7f080966;
  public static final int zm_button_text_color_on_light=0x7f080967;
  public static final int zm_button_text_color_warn=0x7f080968;
  public static final int zm_call=0x7f080969;
  public static final int zm_call_highlight=0x7f08096a;
  public static final int zm_call_highlight_normal=0x7f08096b;
  public static final int zm_call_highlight_pressed=0x7f08096c;
  public static final int zm_call_missed=0x7f08096d;
  public static final int zm_call_normal=0x7f08096e;
  public static final int zm_call_pressed=0x7f08096f;
  public static final int zm_calling_top_bg=0x7f080970;
  public static final int zm_cancel_btn_bg=0x7f080971;
  public static final int zm_cc=0x7f080972;
  public static final int zm_chat_bubble_received_normal=0x7f080973;
  public static final int zm_chat_bubble_received_pressed=0x7f080974;
  public static final int zm_chat_bubble_sent_normal=0x7f080975;
  public static final int zm_chat_bubble_sent_pressed=0x7f080976;
  public static final int zm_chat_lists_mynotes=0x7f080977;
  public static final int zm_chatfrom_bg=0x7f080978;
  public static final int zm_chatfrom_bg_voice=0x7f080979;
  public static final int zm_chatfrom_voice=0x7f08097a;
  public static final int zm_chatfrom_voice_playing=0x7f08097b;
  public static final int zm_chatfrom_voice_playing_f1=0x7f08097c;
  public static final int zm_chatfrom_voice_playing_f2=0x7f08097d;
  public static final int zm_chatfrom_voice_playing_f3=0x7f08097e;
  public static final int zm_chats_list_action_item_text_color=0x7f08097f;
  public static final int zm_chatsystem_bg=0x7f080980;
  public static final int zm_chatto_bg=0x7f080981;
  public static final int zm_chatto_bg_voice=0x7f080982;
  public static final int zm_chatto_voice=0x7f080983;
  public static final int zm_chatto_voice_playing=0x7f080984;
  public static final int zm_chatto_voice_playing_f1=0x7f080985;
  public static final int zm_chatto_voice_playing_f2=0x7f080986;
  public static final int zm_chatto_voice_playing_f3=0x7f080987;
  public static final int zm_check_highlight_selection=0x7f080988;
  public static final int zm_check_highlight_selection_bg=0x7f080989;
  public static final int zm_check_highlight_selection_bg_normal=0x7f08098a;
  public static final int zm_check_highlight_selection_bg_selected=0x7f08098b;
  public static final int zm_check_highlight_selection_checked=0x7f08098c;
  public static final int zm_check_highlight_selection_unchecked=0x7f08098d;
  public static final int zm_close_normal=0x7f08098e;
  public static final int zm_conf_no_avatar=0x7f08098f;
  public static final int zm_conf_notification=0x7f080990;
  public static final int zm_conf_notification_5_0=0x7f080991;
  public static final int zm_content_filter_arrow_down=0x7f080992;
  public static final int zm_contents_avatar=0x7f080993;
  public static final int zm_copy=0x7f080994;
  public static final int zm_corner_bg_black_6=0x7f080995;
  public static final int zm_corner_bg_blue=0x7f080996;
  public static final int zm_corner_bg_gray_9=0x7f080997;
  public static final int zm_corner_bg_red=0x7f080998;
  public static final int zm_corner_bg_white=0x7f080999;
  public static final int zm_corner_bg_white_blue=0x7f08099a;
  public static final int zm_corner_bg_white_gray=0x7f08099b;
  public static final int zm_corner_bg_white_gray_50=0x7f08099c;
  public static final int zm_customtab_arrow_back=0x7f08099d;
  public static final int zm_decline_normal=0x7f08099e;
  public static final int zm_decline_pressed=0x7f08099f;
  public static final int zm_device_list_item_selector=0x7f0809a0;
  public static final int zm_dialog_bg=0x7f0809a1;
  public static final int zm_dialog_btn_bg=0x7f0809a2;
  public static final int zm_dialog_close=0x7f0809a3;
  public static final int zm_dialog_close_normal=0x7f0809a4;
  public static final int zm_dialog_close_pressed=0x7f0809a5;
  public static final int zm_dialog_item_text_color=0x7f0809a6;
  public static final int zm_dialog_item_text_highlight_color=0x7f0809a7;
  public static final int zm_dialog_white_big_corner_roundrect_bg=0x7f0809a8;
  public static final int zm_dialog_white_normal_corner_roundrect_bg=0x7f0809a9;
  public static final int zm_dialog_white_roundrect_bg=0x7f0809aa;
  public static final int zm_directory_group_expand=0x7f0809ab;
  public static final int zm_directory_group_unexpand=0x7f0809ac;
  public static final int zm_divider_line_decoration=0x7f0809ad;
  public static final int zm_dot_select=0x7f0809ae;
  public static final int zm_dot_unselect=0x7f0809af;
  public static final int zm_downloading_percent=0x7f0809b0;
  public static final int zm_downloading_percent_indeterminate=0x7f0809b1;
  public static final int zm_downloading_percent_indeterminate_ondark=0x7f0809b2;
  public static final int zm_downloading_percent_ondark=0x7f0809b3;
  public static final int zm_drop_down_gray=0x7f0809b4;
  public static final int zm_dropdown=0x7f0809b5;
  public static final int zm_e2e_flag=0x7f0809b6;
  public static final int zm_edit_giphy_prevew_search_bg=0x7f0809b7;
  public static final int zm_edit_text=0x7f0809b8;
  public static final int zm_edit_text_alert=0x7f0809b9;
  public static final int zm_edit_text_disabled=0x7f0809ba;
  public static final int zm_edit_text_focused=0x7f0809bb;
  public static final int zm_edit_text_line=0x7f0809bc;
  public static final int zm_edit_text_normal=0x7f0809bd;
  public static final int zm_edit_text_small=0x7f0809be;
  public static final int zm_emailnotmatch=0x7f0809bf;
  /**
   * Names sort as strings, not as numbers, so the emoji entries run 0, 1, 10 through 19, then 2
   * through 9. Code that loops over emoji by index must not compute zm_emoji_0 + n. That holds
   * only for n = 0 and 1: zm_emoji_0 + 2 is zm_emoji_10 (0x7f0809c2), not zm_emoji_2. Map each
   * index to its named constant or resolve it by name.
   */
  public static final int zm_emoji_0=0x7f0809c0;
  public static final int zm_emoji_1=0x7f0809c1;
  public static final int zm_emoji_10=0x7f0809c2;
  public static final int zm_emoji_11=0x7f0809c3;
  public static final int zm_emoji_12=0x7f0809c4;
  public static final int zm_emoji_13=0x7f0809c5;
  public static final int zm_emoji_14=0x7f0809c6;
  public static final int zm_emoji_15=0x7f0809c7;
  public static final int zm_emoji_16=0x7f0809c8;
  public static final int zm_emoji_17=0x7f0809c9;
  public static final int zm_emoji_18=0x7f0809ca;
  public static final int zm_emoji_19=0x7f0809cb;
  /**
   * zm_emoji_2 is 0x7f0809cc, twelve entries after zm_emoji_0, because all ten two-digit names
   * sort before it.
   */
  public static final int zm_emoji_2=0x7f0809cc;
  public static final int zm_emoji_3=0x7f0809cd;
  public static final int zm_emoji_4=0x7f0809ce;
  public static final int zm_emoji_5=0x7f0809cf;
  public static final int zm_emoji_6=0x7f0809d0;
  public static final int zm_emoji_7=0x7f0809d1;
  public static final int zm_emoji_8=0x7f0809d2;
  public static final int zm_emoji_9=0x7f0809d3;
  /**
   * This series starts at 1, not 0, and runs up to 20. Under string order zm_emoji_one_20
   * (0x7f0809e0) sits between zm_emoji_one_2 (0x7f0809df) and zm_emoji_one_3 (0x7f0809e1).
   * Arithmetic on these IDs is just as unreliable as for the zm_emoji series, and an index of 0
   * has no entry here.
   */
  public static final int zm_emoji_one_1=0x7f0809d4;
  public static final int zm_emoji_one_10=0x7f0809d5;
  public static final int zm_emoji_one_11=0x7f0809d6;
  public static final int zm_emoji_one_12=0x7f0809d7;
  public static final int zm_emoji_one_13=0x7f0809d8;
  public static final int zm_emoji_one_14=0x7f0809d9;
  public static final int zm_emoji_one_15=0x7f0809da;
  public static final int zm_emoji_one_16=0x7f0809db;
  public static final int zm_emoji_one_17=0x7f0809dc;
  public static final int zm_emoji_one_18=0x7f0809dd;
  public static final int zm_emoji_one_19=0x7f0809de;
  public static final int zm_emoji_one_2=0x7f0809df;
  public static final int zm_emoji_one_20=0x7f0809e0;
  public static final int zm_emoji_one_3=0x7f0809e1;
  public static final int zm_emoji_one_4=0x7f0809e2;
  public static final int zm_emoji_one_5=0x7f0809e3;
  public static final int zm_emoji_one_6=0x7f0809e4;
  public static final int zm_emoji_one_7=0x7f0809e5;
  public static final int zm_emoji_one_8=0x7f0809e6;
  public static final int zm_emoji_one_9=0x7f0809e7;
  public static final int zm_error_message=0x7f0809e8;
  public static final int zm_feedback_focus_bg=0x7f0809e9;
  public static final int zm_file_downloading=0x7f0809ea;
  /**
   * This run covers entries 0x0875 through 0x09eb, which is 2539 - 2165 + 1 = 375 consecutive IDs
   * with no gaps. Any drawable whose name sorts between two of these names would take a slot in
   * this range and push every later ID up by one.
   */
  public static final int zm_filebadge_downloading=0x7f0809eb;
}

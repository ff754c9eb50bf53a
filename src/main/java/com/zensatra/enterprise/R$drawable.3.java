package com.zensatra.enterprise;

/**
 * Generated class that holds drawable resource identifiers.
 */
public final class R$drawable {
  /**
   * Every field here is a static final int with a constant initializer, so javac copies the
   * literal value into each class that reads it. A class compiled against an older value keeps
   * that value until it is recompiled too. A value only works while it matches the entry the
   * packaged resource table holds under the same name. Editing a number by hand points callers at
   * a different drawable, or at none.
   */
  public static final int zm_ic_search_blue_press_ondark=0x7f080b87;
  public static final int zm_ic_search_normal_ondark=0x7f080b88;
  public static final int zm_ic_search_ondark=0x7f080b89;
  public static final int zm_ic_search_press_ondark=0x7f080b8a;
  public static final int zm_ic_selected=0x7f080b8b;
  public static final int zm_ic_selected_big=0x7f080b8c;
  public static final int zm_ic_setting_fb=0x7f080b8d;
  public static final int zm_ic_setting_google=0x7f080b8e;
  public static final int zm_ic_setting_nolink=0x7f080b8f;
  public static final int zm_ic_setting_zoom=0x7f080b90;
  public static final int zm_ic_share_screen=0x7f080b91;
  public static final int zm_ic_share_to=0x7f080b92;
  public static final int zm_ic_share_to_normal=0x7f080b93;
  public static final int zm_ic_share_to_pressed=0x7f080b94;
  public static final int zm_ic_shared_line_hold=0x7f080b95;
  public static final int zm_ic_sip_arrow_down=0x7f080b96;
  public static final int zm_ic_sip_blue=0x7f080b97;
  public static final int zm_ic_sip_contacts=0x7f080b98;
  public static final int zm_ic_sip_contacts_hightlight=0x7f080b99;
  public static final int zm_ic_sip_contacts_normal=0x7f080b9a;
  public static final int zm_ic_slower=0x7f080b9b;
  public static final int zm_ic_speaker_off=0x7f080b9c;
  public static final int zm_ic_speaker_on=0x7f080b9d;
  public static final int zm_ic_start_meeting=0x7f080b9e;
  public static final int zm_ic_stop=0x7f080b9f;
  public static final int zm_ic_stop_share=0x7f080ba0;
  public static final int zm_ic_storage_external=0x7f080ba1;
  public static final int zm_ic_storage_internal=0x7f080ba2;
  public static final int zm_ic_storage_sdcard=0x7f080ba3;
  public static final int zm_ic_success_msg_attation=0x7f080ba4;
  public static final int zm_ic_switch_camera=0x7f080ba5;
  public static final int zm_ic_tick=0x7f080ba6;
  public static final int zm_ic_titlebar_shadow=0x7f080ba7;
  public static final int zm_ic_upcoming_meeting=0x7f080ba8;
  public static final int zm_ic_upvote=0x7f080ba9;
  public static final int zm_ic_upvote_active=0x7f080baa;
  public static final int zm_ic_upvote_disable=0x7f080bab;
  public static final int zm_ic_video_normal_ondark=0x7f080bac;
  public static final int zm_ic_video_ondark=0x7f080bad;
  public static final int zm_ic_video_press_ondark=0x7f080bae;
  public static final int zm_ic_videocall=0x7f080baf;
  public static final int zm_ic_videomeeting=0x7f080bb0;
  public static final int zm_ic_yes=0x7f080bb1;
  public static final int zm_ic_zoominstalled=0x7f080bb2;
  public static final int zm_ic_zoomteam=0x7f080bb3;
  /**
   * The names sort by character code, not by word. In the prefix "zm_ic_", the underscore (0x5F)
   * sorts before the 'o' (0x6F) of "zm_ico", so all zm_ic_* entries end before zm_icon_* begins.
   * That is why zm_ic_zoomteam at 0x7f080bb3 comes directly before zm_icon_browser_forward at
   * 0x7f080bb4.
   */
  public static final int zm_icon_browser_forward=0x7f080bb4;
  public static final int zm_icon_close=0x7f080bb5;
  public static final int zm_icon_close_ss=0x7f080bb6;
  public static final int zm_icon_close_ss_selector=0x7f080bb7;
  public static final int zm_icon_contacts=0x7f080bb8;
  public static final int zm_icon_contacts_normal=0x7f080bb9;
  public static final int zm_icon_contacts_selected=0x7f080bba;
  public static final int zm_icon_contents=0x7f080bbb;
  public static final int zm_icon_contents_normal=0x7f080bbc;
  public static final int zm_icon_contents_selected=0x7f080bbd;
  public static final int zm_icon_favorite_normal=0x7f080bbe;
  public static final int zm_icon_favorite_selected=0x7f080bbf;
  public static final int zm_icon_home=0x7f080bc0;
  public static final int zm_icon_home_normal=0x7f080bc1;
  public static final int zm_icon_home_selected=0x7f080bc2;
  public static final int zm_icon_im=0x7f080bc3;
  public static final int zm_icon_im_normal=0x7f080bc4;
  public static final int zm_icon_im_selected=0x7f080bc5;
  public static final int zm_icon_meeting=0x7f080bc6;
  public static final int zm_icon_meeting_normal=0x7f080bc7;
  public static final int zm_icon_meeting_selected=0x7f080bc8;
  public static final int zm_icon_mymeetings_normal=0x7f080bc9;
  public static final int zm_icon_mymeetings_selected=0x7f080bca;
  public static final int zm_icon_outline=0x7f080bcb;
  public static final int zm_icon_private_group=0x7f080bcc;
  public static final int zm_icon_public_group=0x7f080bcd;
  public static final int zm_icon_settings=0x7f080bce;
  public static final int zm_icon_settings_normal=0x7f080bcf;
  public static final int zm_icon_settings_selected=0x7f080bd0;
  public static final int zm_icon_share_to=0x7f080bd1;
  public static final int zm_icon_sip=0x7f080bd2;
  public static final int zm_icon_sip_normal=0x7f080bd3;
  public static final int zm_icon_sip_select=0x7f080bd4;
  public static final int zm_icon_sso=0x7f080bd5;
  /**
   * The width suffixes sort as text, giving 12, 2, 4, 8, so their IDs (0x7f080bd6 to 0x7f080bd9)
   * do not rise with the numeric width. Code that picks one of these by arithmetic on the ID, or
   * assumes ascending width, would select the wrong drawable. Map from the wanted width to the
   * named field instead.
   */
  public static final int zm_icon_width_12=0x7f080bd6;
  public static final int zm_icon_width_2=0x7f080bd7;
  public static final int zm_icon_width_4=0x7f080bd8;
  public static final int zm_icon_width_8=0x7f080bd9;
  public static final int zm_icon_zoom_room=0x7f080bda;
  public static final int zm_im_contact_request=0x7f080bdb;
  public static final int zm_im_right_chat_bg=0x7f080bdc;
  public static final int zm_im_search_bar_bg=0x7f080bdd;
  public static final int zm_im_search_divider=0x7f080bde;
  public static final int zm_image_download_error=0x7f080bdf;
  public static final int zm_image_placeholder=0x7f080be0;
  public static final int zm_in_meeting_report_round_bg=0x7f080be1;
  public static final int zm_intune_launcher=0x7f080be2;
  public static final int zm_invite_contacts=0x7f080be3;
  public static final int zm_invite_phone_address=0x7f080be4;
  public static final int zm_invite_zoom_rooms=0x7f080be5;
  public static final int zm_item_drag_swip_background=0x7f080be6;
  /**
   * Each _pad variant sorts directly after its base name because it only adds a suffix. The states
   * therefore interleave (disabled, disabled_pad, focused, focused_pad, and so on) instead of
   * forming one block per suffix. An offset between a base ID and its _pad ID is always 1 here,
   * but only because of this sort order, not because of any pairing rule.
   */
  public static final int zm_join_disabled=0x7f080be7;
  public static final int zm_join_disabled_pad=0x7f080be8;
  public static final int zm_join_focused=0x7f080be9;
  public static final int zm_join_focused_pad=0x7f080bea;
  public static final int zm_join_normal=0x7f080beb;
  public static final int zm_join_normal_pad=0x7f080bec;
  public static final int zm_join_pressed=0x7f080bed;
  public static final int zm_join_pressed_pad=0x7f080bee;
  public static final int zm_keyboard_digit_add=0x7f080bef;
  public static final int zm_keyboard_digit_no=0x7f080bf0;
  public static final int zm_keyboard_digit_star=0x7f080bf1;
  public static final int zm_lan_china=0x7f080bf2;
  public static final int zm_lan_france=0x7f080bf3;
  public static final int zm_lan_germany=0x7f080bf4;
  public static final int zm_lan_japan=0x7f080bf5;
  public static final int zm_lan_portugal=0x7f080bf6;
  public static final int zm_lan_russia=0x7f080bf7;
  public static final int zm_lan_southkorea=0x7f080bf8;
  public static final int zm_lan_spain=0x7f080bf9;
  public static final int zm_lan_unitedstates=0x7f080bfa;
  public static final int zm_launcher=0x7f080bfb;
  public static final int zm_lbl_external_user_bg=0x7f080bfc;
  public static final int zm_list_divider=0x7f080bfd;
  public static final int zm_list_selector_action_bg=0x7f080bfe;
  /**
   * The entry index is a full 16-bit field, so going from 0x0bff to 0x0c00 on the next line is an
   * ordinary increment by one (3071 to 3072). It is not a jump to another type or package. Only
   * the low 16 bits change between drawables; the 0x7f08 prefix stays fixed.
   */
  public static final int zm_list_selector_background=0x7f080bff;
  public static final int zm_list_selector_guest=0x7f080c00;
  public static final int zm_list_selector_half_transparent_background=0x7f080c01;
  public static final int zm_list_selector_white_bg=0x7f080c02;
  public static final int zm_listview_bg=0x7f080c03;
  public static final int zm_listview_dropdown=0x7f080c04;
  public static final int zm_loading_bg=0x7f080c05;
  public static final int zm_login_bg_light_layer=0x7f080c06;
  public static final int zm_material_btn_default=0x7f080c07;
  public static final int zm_material_btn_gray_selected=0x7f080c08;
  public static final int zm_material_edittext_cursor=0x7f080c09;
  public static final int zm_material_touch_effect=0x7f080c0a;
  public static final int zm_meet_now_disabled=0x7f080c0b;
  public static final int zm_meet_now_disabled_pad=0x7f080c0c;
  public static final int zm_meet_now_focused=0x7f080c0d;
  public static final int zm_meet_now_focused_pad=0x7f080c0e;
  public static final int zm_meet_now_normal=0x7f080c0f;
  public static final int zm_meet_now_normal_pad=0x7f080c10;
  public static final int zm_meet_now_pressed=0x7f080c11;
  public static final int zm_meet_now_pressed_pad=0x7f080c12;
  public static final int zm_meet_upcoming_disabled=0x7f080c13;
  public static final int zm_meet_upcoming_disabled_pad=0x7f080c14;
  public static final int zm_meet_upcoming_focused=0x7f080c15;
  public static final int zm_meet_upcoming_focused_pad=0x7f080c16;
  public static final int zm_meet_upcoming_normal=0x7f080c17;
  public static final int zm_meet_upcoming_normal_pad=0x7f080c18;
  public static final int zm_meet_upcoming_pressed=0x7f080c19;
  public static final int zm_meet_upcoming_pressed_pad=0x7f080c1a;
  public static final int zm_meeting_stopshare_normal=0x7f080c1b;
  public static final int zm_menu_bg=0x7f080c1c;
  public static final int zm_message_file=0x7f080c1d;
  public static final int zm_mm_add_contact_btn=0x7f080c1e;
  public static final int zm_mm_adddrbook_robot_title_icon=0x7f080c1f;
  public static final int zm_mm_addrbook_bg=0x7f080c20;
  public static final int zm_mm_btn_send=0x7f080c21;
  public static final int zm_mm_btn_send_disable=0x7f080c22;
  public static final int zm_mm_btn_send_normal=0x7f080c23;
  public static final int zm_mm_btn_send_pressed=0x7f080c24;
  public static final int zm_mm_buddy_remove_btn=0x7f080c25;
  public static final int zm_mm_buddy_remove_btn_normal=0x7f080c26;
  public static final int zm_mm_buddy_remove_btn_pressed=0x7f080c27;
  public static final int zm_mm_chat_disable_alert_delete_btn=0x7f080c28;
  public static final int zm_mm_code_snippet_bg=0x7f080c29;
  public static final int zm_mm_code_snippet_number_bottom_bg=0x7f080c2a;
  public static final int zm_mm_code_snippet_number_top_bg=0x7f080c2b;
  public static final int zm_mm_contact_add_btn_nor=0x7f080c2c;
  public static final int zm_mm_contact_add_btn_pressed=0x7f080c2d;
  public static final int zm_mm_contact_remove_btn_nor=0x7f080c2e;
  public static final int zm_mm_contact_remove_btn_pressed=0x7f080c2f;
  public static final int zm_mm_content_upload=0x7f080c30;
  public static final int zm_mm_delete_btn=0x7f080c31;
  public static final int zm_mm_delete_btn_normal=0x7f080c32;
  public static final int zm_mm_delete_btn_pressed=0x7f080c33;
  public static final int zm_mm_emoji_btn=0x7f080c34;
  public static final int zm_mm_emoji_btn_normal=0x7f080c35;
  public static final int zm_mm_emoji_btn_pressed=0x7f080c36;
  public static final int zm_mm_emoji_category_activity=0x7f080c37;
  public static final int zm_mm_emoji_category_activity_normal=0x7f080c38;
  public static final int zm_mm_emoji_category_activity_selected=0x7f080c39;
  public static final int zm_mm_emoji_category_flags=0x7f080c3a;
  public static final int zm_mm_emoji_category_flags_normal=0x7f080c3b;
  public static final int zm_mm_emoji_category_flags_selected=0x7f080c3c;
  public static final int zm_mm_emoji_category_food=0x7f080c3d;
  public static final int zm_mm_emoji_category_food_normal=0x7f080c3e;
  public static final int zm_mm_emoji_category_food_selected=0x7f080c3f;
  public static final int zm_mm_emoji_category_nature=0x7f080c40;
  public static final int zm_mm_emoji_category_nature_normal=0x7f080c41;
  public static final int zm_mm_emoji_category_nature_selected=0x7f080c42;
  /**
   * "object_normal" and "object_selected" sort before "objects" because '_' (0x5F) is lower than
   * 's' (0x73). The bare category name for this group is zm_mm_emoji_category_objects with a
   * trailing 's', while its state variants use the singular "object". A lookup that builds the
   * name from the plural plus "_normal" finds no field.
   */
  public static final int zm_mm_emoji_category_object_normal=0x7f080c43;
  public static final int zm_mm_emoji_category_object_selected=0x7f080c44;
  public static final int zm_mm_emoji_category_objects=0x7f080c45;
  /**
   * This group's bare name uses "people", while the state variants use "person". Building a
   * variant name from the bare category name does not work here either, so these IDs have to be
   * referenced by their exact field names.
   */
  public static final int zm_mm_emoji_category_people=0x7f080c46;
  public static final int zm_mm_emoji_category_person_normal=0x7f080c47;
  public static final int zm_mm_emoji_category_person_selected=0x7f080c48;
  public static final int zm_mm_emoji_category_recent=0x7f080c49;
  public static final int zm_mm_emoji_category_recent_normal=0x7f080c4a;
  public static final int zm_mm_emoji_category_recent_selected=0x7f080c4b;
  public static final int zm_mm_emoji_category_symbols=0x7f080c4c;
  public static final int zm_mm_emoji_category_symbols_normal=0x7f080c4d;
  public static final int zm_mm_emoji_category_symbols_selected=0x7f080c4e;
  public static final int zm_mm_emoji_category_travel=0x7f080c4f;
  public static final int zm_mm_emoji_category_travel_normal=0x7f080c50;
  public static final int zm_mm_emoji_category_travel_selected=0x7f080c51;
  public static final int zm_mm_emoji_category_zoom=0x7f080c52;
  public static final int zm_mm_emoji_category_zoom_normal=0x7f080c53;
  public static final int zm_mm_emoji_category_zoom_selected=0x7f080c54;
  public static final int zm_mm_emoji_panle_type_bg=0x7f080c55;
  public static final int zm_mm_giphy_btn=0x7f080c56;
  public static final int zm_mm_giphy_item_bg=0x7f080c57;
  public static final int zm_mm_giphy_logo=0x7f080c58;
  public static final int zm_mm_giphy_normal=0x7f080c59;
  public static final int zm_mm_giphy_normal_btn_bg=0x7f080c5a;
  public static final int zm_mm_giphy_normal_btn_off=0x7f080c5b;
  public static final int zm_mm_giphy_normal_btn_on=0x7f080c5c;
  public static final int zm_mm_giphy_pressed=0x7f080c5d;
  public static final int zm_mm_giphy_preview_search_icon=0x7f080c5e;
  public static final int zm_mm_giphy_send_btn_bg=0x7f080c5f;
  public static final int zm_mm_giphy_send_btn_off=0x7f080c60;
  public static final int zm_mm_giphy_send_btn_on=0x7f080c61;
  public static final int zm_mm_ic_network_unavailable=0x7f080c62;
  public static final int zm_mm_less_btn=0x7f080c63;
  public static final int zm_mm_less_btn_normal=0x7f080c64;
  public static final int zm_mm_less_btn_pressed=0x7f080c65;
  public static final int zm_mm_message_template_fields_edit=0x7f080c66;
  public static final int zm_mm_more_btn=0x7f080c67;
  public static final int zm_mm_more_btn_normal=0x7f080c68;
  public static final int zm_mm_more_btn_pressed=0x7f080c69;
  public static final int zm_mm_msg_call_from=0x7f080c6a;
  public static final int zm_mm_msg_call_miss=0x7f080c6b;
  public static final int zm_mm_msg_call_to=0x7f080c6c;
  public static final int zm_mm_msg_state_fail=0x7f080c6d;
  public static final int zm_mm_msg_state_fail_normal=0x7f080c6e;
  public static final int zm_mm_msg_state_fail_pressed=0x7f080c6f;
  public static final int zm_mm_new_message_bg=0x7f080c70;
  public static final int zm_mm_new_message_count_bg=0x7f080c71;
  public static final int zm_mm_notification_off=0x7f080c72;
  public static final int zm_mm_opt_btn_overlay=0x7f080c73;
  public static final int zm_mm_opt_panel_camera_icon=0x7f080c74;
  public static final int zm_mm_opt_panel_file_icon=0x7f080c75;
  public static final int zm_mm_opt_panel_pic_icon=0x7f080c76;
  public static final int zm_mm_opt_panel_videocall_icon=0x7f080c77;
  public static final int zm_mm_opt_panel_voicecall_icon=0x7f080c78;
  public static final int zm_mm_presence_inmeeting=0x7f080c79;
  public static final int zm_mm_presence_inmeeting_ondark=0x7f080c7a;
  public static final int zm_mm_presence_oncall_normal=0x7f080c7b;
  public static final int zm_mm_presence_oncall_ondark=0x7f080c7c;
  public static final int zm_mm_private_sticker_bg=0x7f080c7d;
  public static final int zm_mm_private_sticker_press_bg=0x7f080c7e;
  public static final int zm_mm_remove_contact_btn=0x7f080c7f;
  public static final int zm_mm_setmode_keyboard_btn=0x7f080c80;
  public static final int zm_mm_setmode_keyboard_btn_normal=0x7f080c81;
  public static final int zm_mm_setmode_keyboard_btn_pressed=0x7f080c82;
  public static final int zm_mm_setmode_voice_btn=0x7f080c83;
  public static final int zm_mm_setmode_voice_btn_normal=0x7f080c84;
  public static final int zm_mm_setmode_voice_btn_pressed=0x7f080c85;
  public static final int zm_mm_starred_addr_book_detail_off=0x7f080c86;
  public static final int zm_mm_starred_addr_book_detail_on=0x7f080c87;
  public static final int zm_mm_starred_icon_off=0x7f080c88;
  public static final int zm_mm_starred_icon_on=0x7f080c89;
  public static final int zm_mm_starred_list_head_icon=0x7f080c8a;
  public static final int zm_mm_starred_message_icon=0x7f080c8b;
  public static final int zm_mm_starred_title_bar_back=0x7f080c8c;
  public static final int zm_mm_starred_title_bar_icon=0x7f080c8d;
  public static final int zm_mm_starred_title_bar_icon_normal=0x7f080c8e;
  public static final int zm_mm_starred_title_bar_icon_pressed=0x7f080c8f;
  public static final int zm_mm_sticker_add=0x7f080c90;
  public static final int zm_mm_sticker_add_normal=0x7f080c91;
  public static final int zm_mm_sticker_add_press=0x7f080c92;
  public static final int zm_mm_sticker_btn=0x7f080c93;
  public static final int zm_mm_sticker_normal=0x7f080c94;
  public static final int zm_mm_sticker_preview_arrow=0x7f080c95;
  public static final int zm_mm_sticker_preview_bg=0x7f080c96;
  public static final int zm_mm_sticker_select=0x7f080c97;
  public static final int zm_mm_sticker_setting=0x7f080c98;
  public static final int zm_mm_template_app_icon=0x7f080c99;
  public static final int zm_mm_template_attachment_img=0x7f080c9a;
  public static final int zm_mm_template_eye_icon=0x7f080c9b;
  public static final int zm_mm_template_more_arrow=0x7f080c9c;
  public static final int zm_mm_template_select_arrow=0x7f080c9d;
  public static final int zm_mm_template_side_bar=0x7f080c9e;
  public static final int zm_mm_title_btn_contact=0x7f080c9f;
  public static final int zm_mm_title_btn_contact_normal=0x7f080ca0;
  public static final int zm_mm_title_btn_contact_pressed=0x7f080ca1;
  public static final int zm_mm_title_btn_new_chat_normal=0x7f080ca2;
  public static final int zm_mm_title_btn_new_chat_normal_ondark=0x7f080ca3;
  public static final int zm_mm_title_btn_new_chat_ondark=0x7f080ca4;
  public static final int zm_mm_title_btn_new_chat_press_ondark=0x7f080ca5;
  public static final int zm_mm_title_btn_new_chat_pressed=0x7f080ca6;
  public static final int zm_mm_type_emoji=0x7f080ca7;
  public static final int zm_mm_type_emoji_normal=0x7f080ca8;
  public static final int zm_mm_type_emoji_select=0x7f080ca9;
  public static final int zm_monospace_bg=0x7f080caa;
  public static final int zm_monospace_left_bg=0x7f080cab;
  public static final int zm_monospace_mid_bg=0x7f080cac;
  public static final int zm_monospace_right_bg=0x7f080cad;
  public static final int zm_more=0x7f080cae;
  public static final int zm_more_replies=0x7f080caf;
  public static final int zm_msg_addon_action_bar_bg=0x7f080cb0;
  public static final int zm_msg_addon_action_btn_bg=0x7f080cb1;
  public static final int zm_msg_addon_action_btn_bg_light=0x7f080cb2;
  public static final int zm_msg_addon_action_btn_bg_normal=0x7f080cb3;
  public static final int zm_msg_addon_action_btn_github_bg=0x7f080cb4;
  public static final int zm_msg_addon_action_btn_gitlab_bg=0x7f080cb5;
  public static final int zm_msg_addon_action_btn_jira_bg=0x7f080cb6;
  public static final int zm_msg_addon_content_bg=0x7f080cb7;
  public static final int zm_msg_github_title_bg_normal=0x7f080cb8;
  public static final int zm_msg_github_title_bg_top=0x7f080cb9;
  public static final int zm_msg_gitlab_title_bg_normal=0x7f080cba;
  public static final int zm_msg_gitlab_title_bg_top=0x7f080cbb;
  public static final int zm_msg_jira_title_bg_normal=0x7f080cbc;
  public static final int zm_msg_jira_title_bg_top=0x7f080cbd;
  public static final int zm_msg_preview_bg=0x7f080cbe;
  public static final int zm_msg_preview_top_bg=0x7f080cbf;
  public static final int zm_msg_template_action_btn_bg_disable=0x7f080cc0;
  public static final int zm_msg_template_action_btn_danger_bg=0x7f080cc1;
  public static final int zm_msg_template_action_btn_danger_bg_default=0x7f080cc2;
  public static final int zm_msg_template_action_btn_danger_bg_pressed=0x7f080cc3;
  public static final int zm_msg_template_action_btn_normal_bg=0x7f080cc4;
  public static final int zm_msg_template_action_btn_normal_bg_default=0x7f080cc5;
  public static final int zm_msg_template_action_btn_normal_bg_pressed=0x7f080cc6;
  public static final int zm_msg_template_action_btn_primary_bg=0x7f080cc7;
  public static final int zm_msg_template_action_btn_primary_bg_default=0x7f080cc8;
  public static final int zm_msg_template_action_btn_primary_bg_pressed=0x7f080cc9;
  public static final int zm_msg_template_attachments_bg=0x7f080cca;
  public static final int zm_msg_template_attachments_img_bg=0x7f080ccb;
  public static final int zm_msg_template_content_bg=0x7f080ccc;
  public static final int zm_msg_template_title_bg=0x7f080ccd;
  public static final int zm_network_bad=0x7f080cce;
  public static final int zm_network_good=0x7f080ccf;
  public static final int zm_network_normal=0x7f080cd0;
  public static final int zm_next_arrow=0x7f080cd1;
  public static final int zm_next_arrow_normal=0x7f080cd2;
  public static final int zm_next_arrow_on_notification=0x7f080cd3;
  public static final int zm_next_arrow_on_notification_normal=0x7f080cd4;
  public static final int zm_next_arrow_on_notification_pressed=0x7f080cd5;
  public static final int zm_next_arrow_pressed=0x7f080cd6;
  public static final int zm_no_avatar=0x7f080cd7;
  public static final int zm_non_verbal_feedback_bg=0x7f080cd8;
  public static final int zm_note_tip=0x7f080cd9;
  public static final int zm_notification_background=0x7f080cda;
  public static final int zm_notification_delete=0x7f080cdb;
  public static final int zm_notifications_off=0x7f080cdc;
  public static final int zm_offline=0x7f080cdd;
  public static final int zm_offline_ondark=0x7f080cde;
  public static final int zm_pbx_sms_receive_bg=0x7f080cdf;
  public static final int zm_pbx_sms_sent_bg=0x7f080ce0;
  public static final int zm_phone_avatar=0x7f080ce1;
  public static final int zm_phone_inmeeting=0x7f080ce2;
  public static final int zm_phone_muted=0x7f080ce3;
  public static final int zm_phone_off_small=0x7f080ce4;
  public static final int zm_phone_unmuted=0x7f080ce5;
  public static final int zm_picker_camera=0x7f080ce6;
  public static final int zm_picker_checkbox_bg=0x7f080ce7;
  public static final int zm_picker_dropdown_bg=0x7f080ce8;
  public static final int zm_picker_dropdown_normal=0x7f080ce9;
  public static final int zm_picker_dropdown_pressed=0x7f080cea;
  public static final int zm_picker_ic_camera_normal=0x7f080ceb;
  public static final int zm_picker_ic_camera_pressed=0x7f080cec;
  public static final int zm_picker_material_item_bg=0x7f080ced;
  /**
   * This is the highest drawable ID this class declares, 0x7f080cee, or entry 3310. The range from
   * 0x7f080b87 up to here holds 360 consecutive entries with no gaps. Each value in it belongs to
   * exactly one name.
   */
  public static final int zm_picker_photo_bg=0x7f080cee;
}

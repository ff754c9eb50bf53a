package com.zensatra.enterprise;

/**
 * Each field is the resource id of a view id or other named id in this app, in Android's 32-bit
 * layout 0xPPTTEEEE: package byte, type byte, then a 16-bit entry index. The resource compiler
 * assigns these values on every build, and they must match the compiled resource table that
 * layouts and the framework resolve against. Editing a number here by hand makes code and
 * resources disagree, so names are added or removed in the resource files and this class is
 * regenerated.
 */
public final class R$id {
    /**
     * Worked example: 0x7f0a08e0 splits into package 0x7f, type 0x0a and entry 0x08e0, which is
     * 2272. Every field in this class has the same top two bytes, and the entries rise by exactly
     * one per field, from 0x08e0 here to 0x0aa3 on the last line: 452 fields for 452 consecutive
     * indices.
     */
    public static final int good_job_text                         = 0x7f0a08e0;
    /**
     * Every value here is a positive int, because the top byte 0x7f leaves the sign bit clear. So
     * none of them equals 0, which framework APIs treat as "no resource", or -1, the value of
     * View.NO_ID. Code may use either of those as a "no id" marker next to these fields.
     */
    public static final int good_luck_text                        = 0x7f0a08e1;
    public static final int google_wallet                         = 0x7f0a08e2;
    public static final int gplus_sign_course_payment             = 0x7f0a08e3;
    /**
     * Each field is a compile-time constant: static final int with a literal value. Java copies
     * such values into every class that reads them, instead of looking them up at run time. A
     * class compiled against an older copy of this file keeps the old number, so every class that
     * uses these ids has to be rebuilt together with it.
     */
    public static final int gplus_sign_in_button                  = 0x7f0a08e4;
    public static final int gplus_sign_in_button_progress         = 0x7f0a08e5;
    public static final int gplus_sign_in_button_referral         = 0x7f0a08e6;
    public static final int grammar                               = 0x7f0a08e7;
    public static final int graph                                 = 0x7f0a08e8;
    public static final int graph_layout                          = 0x7f0a08e9;
    public static final int graph_wrap                            = 0x7f0a08ea;
    public static final int grass_back                            = 0x7f0a08eb;
    public static final int grass_front                           = 0x7f0a08ec;
    public static final int green_image                           = 0x7f0a08ed;
    public static final int greenone                              = 0x7f0a08ee;
    public static final int grey_circle_view                      = 0x7f0a08ef;
    public static final int grey_image                            = 0x7f0a08f0;
    public static final int grey_line                             = 0x7f0a08f1;
    public static final int grey_rounded_bg                       = 0x7f0a08f2;
    public static final int greyone                               = 0x7f0a08f3;
    public static final int grid                                  = 0x7f0a08f4;
    /**
     * Indices follow the names in plain ASCII order, not case-insensitive order. Uppercase letters
     * sort before '_', and '_' sorts before lowercase letters, so gridViewStickers (0x08f5) comes
     * just before grid_image (0x08f6) because 'V' is 0x56 and '_' is 0x5f. Adding or removing any
     * name shifts the index of every later name by one. An id saved as a plain int, for example in
     * persisted state, can therefore point at a different view after another build.
     */
    public static final int gridViewStickers                      = 0x7f0a08f5;
    public static final int grid_image                            = 0x7f0a08f6;
    public static final int grid_layout                           = 0x7f0a08f7;
    public static final int grid_load                             = 0x7f0a08f8;
    public static final int grid_text                             = 0x7f0a08f9;
    public static final int grid_view                             = 0x7f0a08fa;
    public static final int grid_view_parent                      = 0x7f0a08fb;
    public static final int groupListView                         = 0x7f0a08fc;
    public static final int groupName                             = 0x7f0a08fd;
    public static final int group_code                            = 0x7f0a08fe;
    public static final int group_code_layout                     = 0x7f0a08ff;
    /**
     * Another index boundary: 0x08ff (2303) on the previous line becomes 0x0900 (2304) here. The
     * type byte stays 0x0a across it.
     */
    public static final int group_count_text                      = 0x7f0a0900;
    public static final int group_create_layout                   = 0x7f0a0901;
    public static final int group_details_code                    = 0x7f0a0902;
    public static final int group_details_layout                  = 0x7f0a0903;
    public static final int group_details_name                    = 0x7f0a0904;
    public static final int group_divider                         = 0x7f0a0905;
    public static final int group_icon_white                      = 0x7f0a0906;
    public static final int group_icons_layout                    = 0x7f0a0907;
    public static final int group_image                           = 0x7f0a0908;
    public static final int group_image_selected                  = 0x7f0a0909;
    public static final int group_join_layout                     = 0x7f0a090a;
    public static final int group_name                            = 0x7f0a090b;
    public static final int group_notification_info_tv            = 0x7f0a090c;
    public static final int group_title_icon                      = 0x7f0a090d;
    /**
     * A name that is a prefix of another sorts first. That puts groups at 0x090e, ahead of
     * groupsListView at 0x090f and groups_reveal_layout at 0x0910.
     */
    public static final int groups                                = 0x7f0a090e;
    public static final int groupsListView                        = 0x7f0a090f;
    public static final int groups_reveal_layout                  = 0x7f0a0910;
    public static final int grp_image                             = 0x7f0a0911;
    public static final int grp_nme                               = 0x7f0a0912;
    public static final int guess_text                            = 0x7f0a0913;
    public static final int guide_screen_main_layout              = 0x7f0a0914;
    public static final int gun_green                             = 0x7f0a0915;
    public static final int gun_red                               = 0x7f0a0916;
    public static final int guru                                  = 0x7f0a0917;
    public static final int guru_bg_circle1                       = 0x7f0a0918;
    public static final int guru_bg_circle2                       = 0x7f0a0919;
    public static final int guru_image_layout                     = 0x7f0a091a;
    public static final int gvBuddies                             = 0x7f0a091b;
    public static final int hText                                 = 0x7f0a091c;
    public static final int half_image_bubble                     = 0x7f0a091d;
    public static final int half_interstitial_button1             = 0x7f0a091e;
    public static final int half_interstitial_button2             = 0x7f0a091f;
    public static final int half_interstitial_image               = 0x7f0a0920;
    public static final int half_interstitial_image_relative_layout  = 0x7f0a0921;
    public static final int half_interstitial_linear_layout       = 0x7f0a0922;
    public static final int half_interstitial_message             = 0x7f0a0923;
    public static final int half_interstitial_relative_layout     = 0x7f0a0924;
    public static final int half_interstitial_title               = 0x7f0a0925;
    public static final int hand_bubble_overlay                   = 0x7f0a0926;
    public static final int happy_fill                            = 0x7f0a0927;
    public static final int happy_girl                            = 0x7f0a0928;
    public static final int happy_stroke                          = 0x7f0a0929;
    public static final int happy_text                            = 0x7f0a092a;
    public static final int hard_badge1_image                     = 0x7f0a092b;
    public static final int hard_badge1_layout                    = 0x7f0a092c;
    public static final int hard_badge2_image                     = 0x7f0a092d;
    public static final int hard_badge2_layout                    = 0x7f0a092e;
    public static final int hard_badge3_image                     = 0x7f0a092f;
    public static final int hard_badge3_layout                    = 0x7f0a0930;
    public static final int hard_badges_layout1                   = 0x7f0a0931;
    public static final int hard_badges_layout2                   = 0x7f0a0932;
    public static final int hard_expand_arrow                     = 0x7f0a0933;
    public static final int hard_mid_progress1                    = 0x7f0a0934;
    public static final int hard_text_layout                      = 0x7f0a0935;
    public static final int hard_user_image                       = 0x7f0a0936;
    public static final int headSmallTitles                       = 0x7f0a0937;
    /**
     * Generic names such as this one can be used as android:id in many layouts while still being
     * one number. The value is unique only as a name, not as a view. When one view tree holds
     * several views with this id, a findViewById search returns the first match it reaches.
     */
    public static final int header                                = 0x7f0a0938;
    public static final int header_button_1                       = 0x7f0a0939;
    public static final int header_button_2                       = 0x7f0a093a;
    public static final int header_desc                           = 0x7f0a093b;
    public static final int header_frame_layout                   = 0x7f0a093c;
    public static final int header_icon                           = 0x7f0a093d;
    public static final int header_linear_layout_1                = 0x7f0a093e;
    public static final int header_linear_layout_2                = 0x7f0a093f;
    public static final int header_linear_layout_3                = 0x7f0a0940;
    public static final int header_message                        = 0x7f0a0941;
    public static final int header_relative_layout                = 0x7f0a0942;
    public static final int header_text                           = 0x7f0a0943;
    public static final int header_title                          = 0x7f0a0944;
    public static final int header_view                           = 0x7f0a0945;
    public static final int heading_setting                       = 0x7f0a0946;
    public static final int hear_it                               = 0x7f0a0947;
    public static final int heart_lives_layout                    = 0x7f0a0948;
    public static final int help                                  = 0x7f0a0949;
    public static final int help_layout                           = 0x7f0a094a;
    public static final int helpline_number                       = 0x7f0a094b;
    public static final int hidden                                = 0x7f0a094c;
    public static final int hidden_placement                      = 0x7f0a094d;
    public static final int hideable                              = 0x7f0a094e;
    public static final int high_score                            = 0x7f0a094f;
    public static final int high_score_lay                        = 0x7f0a0950;
    public static final int high_score_text                       = 0x7f0a0951;
    public static final int high_score_tv                         = 0x7f0a0952;
    public static final int highlight_text                        = 0x7f0a0953;
    public static final int hint                                  = 0x7f0a0954;
    public static final int hint_layout                           = 0x7f0a0955;
    public static final int hint_text                             = 0x7f0a0956;
    public static final int home                                  = 0x7f0a0957;
    /**
     * This name is also a display option value of the AppCompat action bar. The resource compiler
     * gives each enum or flag value declared for an XML attribute an id entry of its own, so this
     * field can exist without any layout using it as a view id.
     */
    public static final int homeAsUp                              = 0x7f0a0958;
    public static final int home_page_layout                      = 0x7f0a0959;
    public static final int home_page_layout_parent               = 0x7f0a095a;
    public static final int home_page_main                        = 0x7f0a095b;
    public static final int home_page_overlay                     = 0x7f0a095c;
    public static final int honorRequest                          = 0x7f0a095d;
    public static final int horizontal                            = 0x7f0a095e;
    public static final int horizontal_gridView                   = 0x7f0a095f;
    public static final int horizontal_scroll_view                = 0x7f0a0960;
    public static final int horizontal_scroll_view_avatar         = 0x7f0a0961;
    public static final int horizontal_view_line                  = 0x7f0a0962;
    public static final int hostAllowAttendeesPanel               = 0x7f0a0963;
    public static final int hostAllowParticipantsPanel            = 0x7f0a0964;
    public static final int hostByView                            = 0x7f0a0965;
    public static final int hostHostControlPanel                  = 0x7f0a0966;
    public static final int hostSecurityPanel                     = 0x7f0a0967;
    public static final int hot_seat_bg1                          = 0x7f0a0968;
    public static final int hot_seat_bg2                          = 0x7f0a0969;
    public static final int hot_seat_bg_section                   = 0x7f0a096a;
    public static final int hot_seat_container                    = 0x7f0a096b;
    public static final int hot_seat_expandable_view              = 0x7f0a096c;
    public static final int hot_seat_intro_description_text       = 0x7f0a096d;
    public static final int hot_seat_intro_layout                 = 0x7f0a096e;
    public static final int hot_seat_intro_page                   = 0x7f0a096f;
    public static final int hot_seat_intro_words_layout           = 0x7f0a0970;
    public static final int hot_seat_learning_words_text          = 0x7f0a0971;
    public static final int hot_seat_lesson_name                  = 0x7f0a0972;
    public static final int hot_seat_start_fab                    = 0x7f0a0973;
    public static final int hot_seat_timer_layout                 = 0x7f0a0974;
    public static final int how_it_works_text                     = 0x7f0a0975;
    public static final int how_many_stars                        = 0x7f0a0976;
    public static final int hs_answer_layout                      = 0x7f0a0977;
    public static final int hs_ball                               = 0x7f0a0978;
    public static final int hs_bonus_score                        = 0x7f0a0979;
    public static final int hs_clue                               = 0x7f0a097a;
    public static final int hs_clue_dialog_layout                 = 0x7f0a097b;
    public static final int hs_clue_num                           = 0x7f0a097c;
    public static final int hs_continue_layout                    = 0x7f0a097d;
    public static final int hs_continue_text                      = 0x7f0a097e;
    public static final int hs_dialog_exp                         = 0x7f0a097f;
    public static final int hs_dialog_fab                         = 0x7f0a0980;
    public static final int hs_dialog_image                       = 0x7f0a0981;
    public static final int hs_dialog_keyword                     = 0x7f0a0982;
    public static final int hs_dialog_layout                      = 0x7f0a0983;
    public static final int hs_edit_layout                        = 0x7f0a0984;
    public static final int hs_edit_submit                        = 0x7f0a0985;
    public static final int hs_edit_text                          = 0x7f0a0986;
    public static final int hs_edit_text_layout                   = 0x7f0a0987;
    public static final int hs_end_image                          = 0x7f0a0988;
    public static final int hs_end_page                           = 0x7f0a0989;
    public static final int hs_intro_main_layout                  = 0x7f0a098a;
    public static final int hs_keywords_completed_layout          = 0x7f0a098b;
    public static final int hs_main_page                          = 0x7f0a098c;
    public static final int hs_progress_layout                    = 0x7f0a098d;
    public static final int hs_ques_ans_layout                    = 0x7f0a098e;
    public static final int hs_ques_dialog_exp                    = 0x7f0a098f;
    public static final int hs_ques_dialog_fab                    = 0x7f0a0990;
    public static final int hs_ques_dialog_image                  = 0x7f0a0991;
    public static final int hs_ques_dialog_keyword                = 0x7f0a0992;
    public static final int hs_ques_dialog_layout                 = 0x7f0a0993;
    public static final int hs_ques_edit_layout                   = 0x7f0a0994;
    public static final int hs_ques_edit_submit                   = 0x7f0a0995;
    public static final int hs_ques_edit_text                     = 0x7f0a0996;
    public static final int hs_ques_edit_text_container           = 0x7f0a0997;
    public static final int hs_ques_progress                      = 0x7f0a0998;
    public static final int hs_ques_right_wrong_text              = 0x7f0a0999;
    public static final int hs_question_container                 = 0x7f0a099a;
    public static final int hs_question_container_layout          = 0x7f0a099b;
    public static final int hs_question_layout                    = 0x7f0a099c;
    public static final int hs_question_text                      = 0x7f0a099d;
    public static final int hs_reload                             = 0x7f0a099e;
    public static final int hs_reload_layout                      = 0x7f0a099f;
    public static final int hs_retry                              = 0x7f0a09a0;
    public static final int hs_right_wrong_text                   = 0x7f0a09a1;
    public static final int hs_share                              = 0x7f0a09a2;
    public static final int hs_share_layout                       = 0x7f0a09a3;
    public static final int hs_side_stick                         = 0x7f0a09a4;
    public static final int hs_skip_layout                        = 0x7f0a09a5;
    public static final int hs_skip_text                          = 0x7f0a09a6;
    public static final int hs_start_image                        = 0x7f0a09a7;
    public static final int hs_timer_stick_view                   = 0x7f0a09a8;
    public static final int hs_timer_text                         = 0x7f0a09a9;
    public static final int hs_top_progress_layout                = 0x7f0a09aa;
    public static final int hs_total_score                        = 0x7f0a09ab;
    public static final int hs_total_score_text                   = 0x7f0a09ac;
    public static final int hscore_txt                            = 0x7f0a09ad;
    public static final int html                                  = 0x7f0a09ae;
    public static final int hv_courses_scroll                     = 0x7f0a09af;
    public static final int hv_popular_courses_scroll             = 0x7f0a09b0;
    public static final int hv_teachers                           = 0x7f0a09b1;
    public static final int i4                                    = 0x7f0a09b2;
    public static final int i_app_info                            = 0x7f0a09b3;
    public static final int i_daily_questions                     = 0x7f0a09b4;
    public static final int i_invite_now                          = 0x7f0a09b5;
    public static final int i_my_classes                          = 0x7f0a09b6;
    public static final int i_plans                               = 0x7f0a09b7;
    public static final int i_progress                            = 0x7f0a09b8;
    public static final int i_resources                           = 0x7f0a09b9;
    public static final int i_settings                            = 0x7f0a09ba;
    public static final int i_sync                                = 0x7f0a09bb;
    public static final int ic_audio                              = 0x7f0a09bc;
    public static final int ic_file                               = 0x7f0a09bd;
    public static final int icon                                  = 0x7f0a09be;
    public static final int icon_down_arrow                       = 0x7f0a09bf;
    public static final int icon_group                            = 0x7f0a09c0;
    public static final int icon_help_shift                       = 0x7f0a09c1;
    public static final int icon_message_frame_layout             = 0x7f0a09c2;
    public static final int icon_message_relative_layout          = 0x7f0a09c3;
    /**
     * icon_only (0x09c4) and iconsOnly (0x09c9) are separate entries five indices apart. The
     * underscore and case rules place other names between them.
     */
    public static final int icon_only                             = 0x7f0a09c4;
    public static final int icon_progress_frame_layout            = 0x7f0a09c5;
    public static final int icon_top_layout                       = 0x7f0a09c6;
    public static final int icon_uri                              = 0x7f0a09c7;
    public static final int icon_verified                         = 0x7f0a09c8;
    public static final int iconsOnly                             = 0x7f0a09c9;
    public static final int id_anno_text_black                    = 0x7f0a09ca;
    public static final int id_anno_text_blue                     = 0x7f0a09cb;
    public static final int id_anno_text_bold                     = 0x7f0a09cc;
    public static final int id_anno_text_font_size_seekbar        = 0x7f0a09cd;
    public static final int id_anno_text_green                    = 0x7f0a09ce;
    public static final int id_anno_text_italic                   = 0x7f0a09cf;
    public static final int id_anno_text_red                      = 0x7f0a09d0;
    public static final int id_anno_text_yellow                   = 0x7f0a09d1;
    public static final int id_button                             = 0x7f0a09d2;
    public static final int id_clear_tip_clear_all                = 0x7f0a09d3;
    public static final int id_clear_tip_clear_my                 = 0x7f0a09d4;
    public static final int id_clear_tip_clear_others             = 0x7f0a09d5;
    public static final int id_icon                               = 0x7f0a09d6;
    public static final int id_instruction                        = 0x7f0a09d7;
    public static final int id_instruction_title                  = 0x7f0a09d8;
    public static final int id_layout                             = 0x7f0a09d9;
    public static final int id_mobile_clean                       = 0x7f0a09da;
    public static final int id_mobile_close                       = 0x7f0a09db;
    public static final int id_mobile_more                        = 0x7f0a09dc;
    public static final int id_mobile_redo                        = 0x7f0a09dd;
    public static final int id_mobile_top_bar                     = 0x7f0a09de;
    public static final int id_mobile_undo                        = 0x7f0a09df;
    public static final int id_more_tip_create                    = 0x7f0a09e0;
    public static final int id_more_tip_page_num                  = 0x7f0a09e1;
    public static final int id_more_tip_page_num_layout           = 0x7f0a09e2;
    public static final int id_more_tip_save                      = 0x7f0a09e3;
    public static final int id_more_tip_shapeRecognition          = 0x7f0a09e4;
    public static final int id_more_tip_view_all_wb_separator     = 0x7f0a09e5;
    public static final int id_newWhiteboard_separator            = 0x7f0a09e6;
    public static final int id_pageManagement                     = 0x7f0a09e7;
    public static final int id_parent                             = 0x7f0a09e8;
    public static final int id_proceed                            = 0x7f0a09e9;
    public static final int id_type_layout                        = 0x7f0a09ea;
    public static final int id_wb_Spotlight                       = 0x7f0a09eb;
    public static final int id_wb_annotate_control_layout         = 0x7f0a09ec;
    public static final int id_wb_black_color                     = 0x7f0a09ed;
    public static final int id_wb_black_color_tip                 = 0x7f0a09ee;
    public static final int id_wb_blue_color                      = 0x7f0a09ef;
    public static final int id_wb_blue_color_tip                  = 0x7f0a09f0;
    public static final int id_wb_dialog_icon                     = 0x7f0a09f1;
    public static final int id_wb_dialog_title                    = 0x7f0a09f2;
    public static final int id_wb_erase                           = 0x7f0a09f3;
    public static final int id_wb_extend                          = 0x7f0a09f4;
    public static final int id_wb_green_color                     = 0x7f0a09f5;
    public static final int id_wb_green_color_tip                 = 0x7f0a09f6;
    public static final int id_wb_lineWidth                       = 0x7f0a09f7;
    public static final int id_wb_pen                             = 0x7f0a09f8;
    public static final int id_wb_red_color                       = 0x7f0a09f9;
    public static final int id_wb_red_color_tip                   = 0x7f0a09fa;
    public static final int id_wb_redo                            = 0x7f0a09fb;
    public static final int id_wb_shrink                          = 0x7f0a09fc;
    public static final int id_wb_text                            = 0x7f0a09fd;
    public static final int id_wb_title                           = 0x7f0a09fe;
    public static final int id_wb_undo                            = 0x7f0a09ff;
    /**
     * The entry index runs from 0x09ff (2559) on the previous line to 0x0a00 (2560) here. Only the
     * low 16 bits change, and nothing carries into the type byte. The 0a in the low half is an
     * entry number that happens to equal the type byte.
     */
    public static final int id_wb_yellow_color                    = 0x7f0a0a00;
    public static final int id_wb_yellow_color_tip                = 0x7f0a0a01;
    public static final int idea_text_layout                      = 0x7f0a0a02;
    public static final int ielts_batch_class_number              = 0x7f0a0a03;
    public static final int ielts_batch_list_all_days             = 0x7f0a0a04;
    public static final int ielts_batch_list_week_days            = 0x7f0a0a05;
    public static final int ielts_batch_list_week_end             = 0x7f0a0a06;
    public static final int ielts_batch_status                    = 0x7f0a0a07;
    public static final int ielts_batch_timing                    = 0x7f0a0a08;
    /**
     * Like homeAsUp, this is a value name from an XML attribute, here the showAsAction value of a
     * menu item. It gets an id entry for the same reason, and that entry takes its place in the
     * same sorted run of indices.
     */
    public static final int ifRoom                                = 0x7f0a0a09;
    public static final int ignore                                = 0x7f0a0a0a;
    public static final int ignoreRequest                         = 0x7f0a0a0b;
    public static final int im1                                   = 0x7f0a0a0c;
    public static final int im2                                   = 0x7f0a0a0d;
    public static final int im3                                   = 0x7f0a0a0e;
    public static final int im4                                   = 0x7f0a0a0f;
    public static final int im5                                   = 0x7f0a0a10;
    public static final int imUserSelect                          = 0x7f0a0a11;
    public static final int imView                                = 0x7f0a0a12;
    /**
     * Because the fields are final constants, they can be used as case labels in a switch on a
     * view id. A switch over a non-final int field would not compile.
     */
    public static final int image                                 = 0x7f0a0a13;
    public static final int imageButton                           = 0x7f0a0a14;
    public static final int imageCall                             = 0x7f0a0a15;
    public static final int imageText                             = 0x7f0a0a16;
    /**
     * Names are case-sensitive. imageView (0x0a17) and imageview (0x0a31) are separate ids with
     * separate values, so a lookup by one never finds a view tagged with the other.
     */
    public static final int imageView                             = 0x7f0a0a17;
    public static final int imageView_arrow                       = 0x7f0a0a18;
    public static final int image_3                               = 0x7f0a0a19;
    public static final int image_4                               = 0x7f0a0a1a;
    public static final int image_air                             = 0x7f0a0a1b;
    public static final int image_backHill                        = 0x7f0a0a1c;
    public static final int image_background                      = 0x7f0a0a1d;
    public static final int image_carousel_viewpager              = 0x7f0a0a1e;
    public static final int image_content_root                    = 0x7f0a0a1f;
    public static final int image_course_slider                   = 0x7f0a0a20;
    public static final int image_edit                            = 0x7f0a0a21;
    public static final int image_flag                            = 0x7f0a0a22;
    public static final int image_foreground                      = 0x7f0a0a23;
    public static final int image_frontHill                       = 0x7f0a0a24;
    public static final int image_icon                            = 0x7f0a0a25;
    public static final int image_layout                          = 0x7f0a0a26;
    public static final int image_midHill                         = 0x7f0a0a27;
    public static final int image_more_course_slider              = 0x7f0a0a28;
    public static final int image_road                            = 0x7f0a0a29;
    public static final int image_root                            = 0x7f0a0a2a;
    public static final int image_successful                      = 0x7f0a0a2b;
    public static final int image_talk_slider                     = 0x7f0a0a2c;
    public static final int image_view                            = 0x7f0a0a2d;
    public static final int image_view_swap_book                  = 0x7f0a0a2e;
    public static final int image_wallet_coin                     = 0x7f0a0a2f;
    public static final int image_warn                            = 0x7f0a0a30;
    public static final int imageview                             = 0x7f0a0a31;
    public static final int img                                   = 0x7f0a0a32;
    /**
     * Digits sort before letters and are compared one character at a time, not as numbers. That
     * gives the order img10Min, img15Min, img5Min, then imgAccountType. The "5" in img5Min is
     * compared against the "1" in the other two names.
     */
    public static final int img10Min                              = 0x7f0a0a33;
    public static final int img15Min                              = 0x7f0a0a34;
    public static final int img5Min                               = 0x7f0a0a35;
    public static final int imgAccountType                        = 0x7f0a0a36;
    public static final int imgAllMsg                             = 0x7f0a0a37;
    public static final int imgArrow                              = 0x7f0a0a38;
    public static final int imgAttention                          = 0x7f0a0a39;
    public static final int imgAudio                              = 0x7f0a0a3a;
    public static final int imgAudioConnected                     = 0x7f0a0a3b;
    public static final int imgAudioQuality                       = 0x7f0a0a3c;
    public static final int imgAudioSource                        = 0x7f0a0a3d;
    public static final int imgAudioWatermark                     = 0x7f0a0a3e;
    public static final int imgAvatar                             = 0x7f0a0a3f;
    public static final int imgAvator                             = 0x7f0a0a40;
    public static final int imgBandwidthLimit                     = 0x7f0a0a41;
    public static final int imgBell                               = 0x7f0a0a42;
    public static final int imgCMRRecording                       = 0x7f0a0a43;
    public static final int imgCall                               = 0x7f0a0a44;
    public static final int imgCallType                           = 0x7f0a0a45;
    public static final int imgCalling                            = 0x7f0a0a46;
    public static final int imgCateExpand                         = 0x7f0a0a47;
    public static final int imgCc                                 = 0x7f0a0a48;
    public static final int imgChat                               = 0x7f0a0a49;
    public static final int imgCheck                              = 0x7f0a0a4a;
    public static final int imgCircle                             = 0x7f0a0a4b;
    public static final int imgClear                              = 0x7f0a0a4c;
    public static final int imgClose                              = 0x7f0a0a4d;
    public static final int imgContacts                           = 0x7f0a0a4e;
    public static final int imgCountryFlag                        = 0x7f0a0a4f;
    public static final int imgDelete                             = 0x7f0a0a50;
    public static final int imgDeleteCall                         = 0x7f0a0a51;
    public static final int imgDescriptionArrow                   = 0x7f0a0a52;
    public static final int imgDownArrow                          = 0x7f0a0a53;
    public static final int imgDropdown                           = 0x7f0a0a54;
    public static final int imgE2EFlag                            = 0x7f0a0a55;
    public static final int imgEncryption                         = 0x7f0a0a56;
    public static final int imgErrorIcon                          = 0x7f0a0a57;
    public static final int imgErrorMessage                       = 0x7f0a0a58;
    public static final int imgEveryone                           = 0x7f0a0a59;
    public static final int imgFavicon                            = 0x7f0a0a5a;
    public static final int imgFile                               = 0x7f0a0a5b;
    public static final int imgFileIcon                           = 0x7f0a0a5c;
    public static final int imgFileLogo                           = 0x7f0a0a5d;
    public static final int imgFileStatus                         = 0x7f0a0a5e;
    public static final int imgFileTransfer                       = 0x7f0a0a5f;
    public static final int imgFileType                           = 0x7f0a0a60;
    public static final int imgFocusDown                          = 0x7f0a0a61;
    public static final int imgFocusLeft                          = 0x7f0a0a62;
    public static final int imgFocusRight                         = 0x7f0a0a63;
    public static final int imgFocusUp                            = 0x7f0a0a64;
    public static final int imgGifView                            = 0x7f0a0a65;
    public static final int imgH323                               = 0x7f0a0a66;
    public static final int imgIcon                               = 0x7f0a0a67;
    public static final int imgIndicatorAbout                     = 0x7f0a0a68;
    public static final int imgIndicatorNewVersion                = 0x7f0a0a69;
    public static final int imgIndicatorSetProfile                = 0x7f0a0a6a;
    public static final int imgKubi                               = 0x7f0a0a6b;
    public static final int imgLabel                              = 0x7f0a0a6c;
    public static final int imgLan                                = 0x7f0a0a6d;
    public static final int imgLinkIcon                           = 0x7f0a0a6e;
    public static final int imgMeeting                            = 0x7f0a0a6f;
    public static final int imgMessage                            = 0x7f0a0a70;
    public static final int imgNextArrow                          = 0x7f0a0a71;
    public static final int imgNoBuddy                            = 0x7f0a0a72;
    public static final int imgNoFunction                         = 0x7f0a0a73;
    public static final int imgNoMsg                              = 0x7f0a0a74;
    public static final int imgNotificationArrow                  = 0x7f0a0a75;
    public static final int imgNotificationIdle                   = 0x7f0a0a76;
    public static final int imgNotificationInstant                = 0x7f0a0a77;
    public static final int imgNotificationNo                     = 0x7f0a0a78;
    public static final int imgNotificationPrivate                = 0x7f0a0a79;
    public static final int imgNum                                = 0x7f0a0a7a;
    public static final int imgNumDes                             = 0x7f0a0a7b;
    public static final int imgOptVideoCall                       = 0x7f0a0a7c;
    public static final int imgOptVoiceCall                       = 0x7f0a0a7d;
    public static final int imgOthers                             = 0x7f0a0a7e;
    public static final int imgOutCall                            = 0x7f0a0a7f;
    public static final int imgPendingType                        = 0x7f0a0a80;
    public static final int imgPhone                              = 0x7f0a0a81;
    public static final int imgPic                                = 0x7f0a0a82;
    public static final int imgPresence                           = 0x7f0a0a83;
    public static final int imgPresences                          = 0x7f0a0a84;
    public static final int imgPrivateGroupType                   = 0x7f0a0a85;
    public static final int imgPrivateMsg                         = 0x7f0a0a86;
    public static final int imgPsAvailable                        = 0x7f0a0a87;
    public static final int imgPsDnd                              = 0x7f0a0a88;
    public static final int imgPublicGroupType                    = 0x7f0a0a89;
    public static final int imgPureAudio                          = 0x7f0a0a8a;
    public static final int imgRaiseHand                          = 0x7f0a0a8b;
    public static final int imgRecord                             = 0x7f0a0a8c;
    public static final int imgRecordControlArrow                 = 0x7f0a0a8d;
    public static final int imgRecording                          = 0x7f0a0a8e;
    public static final int imgRegister                           = 0x7f0a0a8f;
    public static final int imgRemove                             = 0x7f0a0a90;
    public static final int imgScreenSharing                      = 0x7f0a0a91;
    public static final int imgSearch                             = 0x7f0a0a92;
    public static final int imgSelect                             = 0x7f0a0a93;
    public static final int imgSelected                           = 0x7f0a0a94;
    public static final int imgSelectedAllQuestions               = 0x7f0a0a95;
    public static final int imgSelectedAnswerQaOnly               = 0x7f0a0a96;
    public static final int imgShare                              = 0x7f0a0a97;
    public static final int imgSip                                = 0x7f0a0a98;
    public static final int imgSpecifiedDomains                   = 0x7f0a0a99;
    public static final int imgStartEnd                           = 0x7f0a0a9a;
    public static final int imgStartFirst                         = 0x7f0a0a9b;
    public static final int imgStatus                             = 0x7f0a0a9c;
    public static final int imgSticker                            = 0x7f0a0a9d;
    public static final int imgTitleIcon                          = 0x7f0a0a9e;
    public static final int imgTitleInfo                          = 0x7f0a0a9f;
    public static final int imgTopicArrow                         = 0x7f0a0aa0;
    public static final int imgTypeFiles                          = 0x7f0a0aa1;
    public static final int imgTypeImages                         = 0x7f0a0aa2;
    /**
     * This is the highest index in this class: 0x0aa3, which is 2723. The 16-bit entry field
     * allows at most 65536 entries, numbered 0 to 0xffff, under one package and type pair.
     */
    public static final int imgUnlimited                          = 0x7f0a0aa3;
}

package com.zensatra.enterprise;

    /**
     * Every field is a public static final int with a constant initializer, so Java treats each
     * one as a constant variable. Its value is copied into any class that reads it when that class
     * is compiled. A changed number here reaches only code compiled after the change, and older
     * class files keep the old value.
     */
    public final class R$id {

        /**
         * Values rise by exactly 1 per line from here through end_padder, with no gaps and no
         * repeats. For example, 0x7f0a071d - 0x7f0a0543 = 0x1da = 474 steps, which gives 475
         * names. Each value therefore maps back to exactly one name.
         */
        public final static int confirm_code_layout = 0x7f0a0543;
        public final static int confirm_image = 0x7f0a0544;
        public final static int confirm_layout = 0x7f0a0545;
        public final static int confirm_password_field = 0x7f0a0546;
        public final static int confirm_password_layout = 0x7f0a0547;
        public final static int confirm_submit_text = 0x7f0a0548;
        public final static int confirm_text = 0x7f0a0549;
        public final static int confirm_text_title = 0x7f0a054a;
        public final static int confirm_tts_layout = 0x7f0a054b;
        public final static int confirmation_code = 0x7f0a054c;
        public final static int cong_score_lay = 0x7f0a054d;
        public final static int congrats_coin_layout = 0x7f0a054e;
        public final static int congrats_text_lay = 0x7f0a054f;
        public final static int congrats_title = 0x7f0a0550;
        public final static int congrats_view = 0x7f0a0551;
        public final static int connect_line1 = 0x7f0a0552;
        public final static int connect_line2 = 0x7f0a0553;
        public final static int connect_line3 = 0x7f0a0554;
        public final static int connect_line4 = 0x7f0a0555;
        public final static int connect_line5 = 0x7f0a0556;
        public final static int connect_line6 = 0x7f0a0557;
        public final static int constraintContent = 0x7f0a0558;
        public final static int constraintHeader = 0x7f0a0559;
        /**
         * The order is by character code, not case-insensitive. In contactListView the capital 'L'
         * (76) sorts before the '_' (95) in contact_icon, and the bare prefix contact comes before
         * both. A new name must be placed by the same rule to keep values ascending.
         */
        public final static int contact = 0x7f0a055a;
        public final static int contactListView = 0x7f0a055b;
        public final static int contact_icon = 0x7f0a055c;
        public final static int contact_list = 0x7f0a055d;
        public final static int contacts_button = 0x7f0a055e;
        public final static int container = 0x7f0a055f;
        public final static int container_avlbl = 0x7f0a0560;
        public final static int container_contact = 0x7f0a0561;
        public final static int container_email = 0x7f0a0562;
        public final static int container_for_login = 0x7f0a0563;
        public final static int container_full_screen = 0x7f0a0564;
        public final static int container_groups = 0x7f0a0565;
        public final static int container_invite = 0x7f0a0566;
        public final static int container_layout = 0x7f0a0567;
        public final static int container_loading = 0x7f0a0568;
        public final static int container_loading_for_slide = 0x7f0a0569;
        public final static int container_loading_review = 0x7f0a056a;
        public final static int container_login = 0x7f0a056b;
        public final static int container_multi_option_overlay = 0x7f0a056c;
        public final static int container_penguin = 0x7f0a056d;
        public final static int container_placement = 0x7f0a056e;
        public final static int container_premium = 0x7f0a056f;
        public final static int container_ranking = 0x7f0a0570;
        public final static int container_warning = 0x7f0a0571;
        /**
         * A name that is a prefix of others sorts first. Here content is followed by
         * contentContainer and contentPanel (capitals, 67 and 80), and only then by
         * content_file_list_view ('_', 95).
         */
        public final static int content = 0x7f0a0572;
        public final static int contentContainer = 0x7f0a0573;
        public final static int contentPanel = 0x7f0a0574;
        public final static int content_file_list_view = 0x7f0a0575;
        public final static int content_holder = 0x7f0a0576;
        public final static int content_layout = 0x7f0a0577;
        public final static int content_parent_layout = 0x7f0a0578;
        public final static int content_relative_layout = 0x7f0a0579;
        public final static int content_report_scroll = 0x7f0a057a;
        public final static int content_report_title = 0x7f0a057b;
        public final static int content_report_view1 = 0x7f0a057c;
        public final static int content_report_view2 = 0x7f0a057d;
        public final static int content_text = 0x7f0a057e;
        public final static int content_view_line = 0x7f0a057f;
        public final static int contextMenuTitle = 0x7f0a0580;
        /**
         * The double underscore sorts this name before continue_button, because '_' (95) is lower
         * than 'b' (98). The name is used as it stands; removing an underscore would move it in
         * the order and change the values that follow.
         */
        public final static int continue__without_audio_layout = 0x7f0a0581;
        public final static int continue_button = 0x7f0a0582;
        public final static int continue_learning_text = 0x7f0a0583;
        public final static int continue_without_audio = 0x7f0a0584;
        public final static int continue_without_audio_button = 0x7f0a0585;
        public final static int controls_container = 0x7f0a0586;
        public final static int convo_count_down = 0x7f0a0587;
        public final static int convo_energy_view = 0x7f0a0588;
        public final static int convo_guide_text = 0x7f0a0589;
        public final static int convo_layout = 0x7f0a058a;
        public final static int convo_loading_container = 0x7f0a058b;
        public final static int convo_slant = 0x7f0a058c;
        public final static int convo_speak_text = 0x7f0a058d;
        public final static int convo_top_common_layout = 0x7f0a058e;
        public final static int coordinator = 0x7f0a058f;
        public final static int corp_loading_login = 0x7f0a0590;
        public final static int corp_login_scroll = 0x7f0a0591;
        public final static int corp_submit = 0x7f0a0592;
        public final static int corporate_full_page = 0x7f0a0593;
        public final static int corporate_page = 0x7f0a0594;
        public final static int correct_answer_lay = 0x7f0a0595;
        public final static int correct_answers_text = 0x7f0a0596;
        public final static int correct_percentage = 0x7f0a0597;
        public final static int correct_word = 0x7f0a0598;
        public final static int correct_word_hint = 0x7f0a0599;
        public final static int correct_words_text = 0x7f0a059a;
        public final static int correct_wrong_reveal_layout = 0x7f0a059b;
        /**
         * cos and counterclockwise sit between correct_wrong_reveal_layout and countdown_bar only
         * because of character order. The values carry no grouping beyond that order.
         */
        public final static int cos = 0x7f0a059c;
        public final static int countdown_bar = 0x7f0a059d;
        public final static int counterclockwise = 0x7f0a059e;
        public final static int countryCodeHolder = 0x7f0a059f;
        public final static int countryCodeListView = 0x7f0a05a0;
        public final static int coupon = 0x7f0a05a1;
        public final static int coupon_applied_lay = 0x7f0a05a2;
        public final static int coupon_code = 0x7f0a05a3;
        public final static int coupon_code_edit = 0x7f0a05a4;
        public final static int coupon_code_enter_layout = 0x7f0a05a5;
        public final static int coupon_layout = 0x7f0a05a6;
        public final static int coupon_layout_main = 0x7f0a05a7;
        public final static int coupon_progress = 0x7f0a05a8;
        public final static int coupon_status_text = 0x7f0a05a9;
        public final static int coupon_to_apply = 0x7f0a05aa;
        public final static int course_bottom_layout = 0x7f0a05ab;
        public final static int course_button = 0x7f0a05ac;
        public final static int course_button_layout = 0x7f0a05ad;
        public final static int course_common_layout = 0x7f0a05ae;
        public final static int course_desc_image1 = 0x7f0a05af;
        public final static int course_desc_image2 = 0x7f0a05b0;
        public final static int course_desc_image3 = 0x7f0a05b1;
        public final static int course_desc_image4 = 0x7f0a05b2;
        public final static int course_description_layout = 0x7f0a05b3;
        public final static int course_detail_decider_button = 0x7f0a05b4;
        public final static int course_detail_full_layout = 0x7f0a05b5;
        public final static int course_detail_video_youtube_layout = 0x7f0a05b6;
        public final static int course_details_layout = 0x7f0a05b7;
        public final static int course_duration = 0x7f0a05b8;
        public final static int course_group_layout = 0x7f0a05b9;
        public final static int course_header_layout = 0x7f0a05ba;
        public final static int course_image = 0x7f0a05bb;
        public final static int course_image_popular = 0x7f0a05bc;
        public final static int course_item_desc = 0x7f0a05bd;
        public final static int course_item_layout = 0x7f0a05be;
        public final static int course_item_main_layout = 0x7f0a05bf;
        public final static int course_item_title = 0x7f0a05c0;
        public final static int course_list_view = 0x7f0a05c1;
        public final static int course_spinner = 0x7f0a05c2;
        public final static int course_text_layout = 0x7f0a05c3;
        public final static int course_tick_image = 0x7f0a05c4;
        public final static int course_trusted_company = 0x7f0a05c5;
        public final static int course_trusted_text = 0x7f0a05c6;
        public final static int course_type = 0x7f0a05c7;
        public final static int course_video_overlay = 0x7f0a05c8;
        public final static int course_youtube_layout = 0x7f0a05c9;
        public final static int courses_child_add_layout = 0x7f0a05ca;
        public final static int courses_child_layout = 0x7f0a05cb;
        public final static int courses_child_scroll = 0x7f0a05cc;
        public final static int courses_close_button = 0x7f0a05cd;
        /**
         * cover precedes cover_button1 as a bare prefix, and the numbered variants follow in digit
         * order, '1' (49) before '2' (50).
         */
        public final static int cover = 0x7f0a05ce;
        public final static int cover_button1 = 0x7f0a05cf;
        public final static int cover_button2 = 0x7f0a05d0;
        public final static int cover_image = 0x7f0a05d1;
        public final static int cover_image_relative_layout = 0x7f0a05d2;
        public final static int cover_linear_layout = 0x7f0a05d3;
        public final static int cover_message = 0x7f0a05d4;
        public final static int cover_relative_layout = 0x7f0a05d5;
        public final static int cover_title = 0x7f0a05d6;
        public final static int crash_reporting_present = 0x7f0a05d7;
        public final static int create_join_page = 0x7f0a05d8;
        public final static int create_layout = 0x7f0a05d9;
        public final static int crown = 0x7f0a05da;
        public final static int crown_corporate = 0x7f0a05db;
        public final static int cta_button_1 = 0x7f0a05dc;
        public final static int cta_button_2 = 0x7f0a05dd;
        public final static int cta_button_3 = 0x7f0a05de;
        public final static int cta_linear_layout = 0x7f0a05df;
        public final static int current_level_bg_tab2 = 0x7f0a05e0;
        public final static int current_level_bg_tab3 = 0x7f0a05e1;
        public final static int current_level_text = 0x7f0a05e2;
        public final static int current_progress_text = 0x7f0a05e3;
        public final static int curriculum_details = 0x7f0a05e4;
        public final static int cust_walked_text = 0x7f0a05e5;
        public final static int custom = 0x7f0a05e6;
        /**
         * The numbered groups custom1_ to custom5_ interleave by number first, then by suffix:
         * _edit, _icon, _parent. Adding a custom6_ group would slot in after custom5_parent and
         * before customPanel, because '6' (54) is lower than 'P' (80).
         */
        public final static int custom1_edit = 0x7f0a05e7;
        public final static int custom1_icon = 0x7f0a05e8;
        public final static int custom1_parent = 0x7f0a05e9;
        public final static int custom2_edit = 0x7f0a05ea;
        public final static int custom2_icon = 0x7f0a05eb;
        public final static int custom2_parent = 0x7f0a05ec;
        public final static int custom3_edit = 0x7f0a05ed;
        public final static int custom3_icon = 0x7f0a05ee;
        public final static int custom3_parent = 0x7f0a05ef;
        public final static int custom4_edit = 0x7f0a05f0;
        public final static int custom4_icon = 0x7f0a05f1;
        public final static int custom4_parent = 0x7f0a05f2;
        public final static int custom5_edit = 0x7f0a05f3;
        public final static int custom5_icon = 0x7f0a05f4;
        public final static int custom5_parent = 0x7f0a05f5;
        /**
         * customPanel and the other camel-case names come after every custom<digit> name, because
         * digits (48 to 57) are lower than capitals. They come before custom_action_left_button,
         * because capitals are lower than '_'.
         */
        public final static int customPanel = 0x7f0a05f6;
        public final static int customPanelBottomGap = 0x7f0a05f7;
        public final static int customStatusDes = 0x7f0a05f8;
        public final static int customTopPanel = 0x7f0a05f9;
        public final static int customView = 0x7f0a05fa;
        public final static int custom_action_left_button = 0x7f0a05fb;
        public final static int custom_action_right_button = 0x7f0a05fc;
        public final static int custom_field_auto_complete = 0x7f0a05fd;
        public final static int custom_field_edit_text = 0x7f0a05fe;
        public final static int custom_field_page = 0x7f0a05ff;
        public final static int custom_field_spinner = 0x7f0a0600;
        public final static int custom_field_text1 = 0x7f0a0601;
        public final static int custom_field_text2 = 0x7f0a0602;
        public final static int custom_field_text3 = 0x7f0a0603;
        public final static int custom_field_text4 = 0x7f0a0604;
        public final static int custom_field_text5 = 0x7f0a0605;
        public final static int custom_field_title = 0x7f0a0606;
        public final static int custom_field_view = 0x7f0a0607;
        public final static int custom_field_views_layout = 0x7f0a0608;
        public final static int custom_fields_layout = 0x7f0a0609;
        public final static int custom_icon1 = 0x7f0a060a;
        public final static int custom_icon2 = 0x7f0a060b;
        public final static int custom_image = 0x7f0a060c;
        public final static int customer_walked_lay = 0x7f0a060d;
        public final static int cut = 0x7f0a060e;
        public final static int daily_ques_lay = 0x7f0a060f;
        public final static int daily_questions = 0x7f0a0610;
        public final static int daily_remind_text = 0x7f0a0611;
        public final static int dark = 0x7f0a0612;
        public final static int dash1 = 0x7f0a0613;
        public final static int dash_line = 0x7f0a0614;
        public final static int dash_line2 = 0x7f0a0615;
        /**
         * dataBinding precedes data_layout because 'B' (66) is lower than '_' (95). The same
         * capital-before-underscore rule holds throughout.
         */
        public final static int dataBinding = 0x7f0a0616;
        public final static int data_layout = 0x7f0a0617;
        public final static int date = 0x7f0a0618;
        public final static int datePicker = 0x7f0a0619;
        public final static int date_layout = 0x7f0a061a;
        public final static int date_picker_actions = 0x7f0a061b;
        public final static int date_picker_layout = 0x7f0a061c;
        public final static int date_text = 0x7f0a061d;
        public final static int date_time_picker_layout = 0x7f0a061e;
        public final static int days_extra_desc = 0x7f0a061f;
        public final static int days_free = 0x7f0a0620;
        public final static int days_hrs_topic_layout = 0x7f0a0621;
        public final static int decelerate = 0x7f0a0622;
        public final static int decelerateAndComplete = 0x7f0a0623;
        public final static int decklayout = 0x7f0a0624;
        public final static int decor_content_parent = 0x7f0a0625;
        public final static int deducted_layout = 0x7f0a0626;
        public final static int default_activity_button = 0x7f0a0627;
        public final static int delete = 0x7f0a0628;
        public final static int delete_group = 0x7f0a0629;
        public final static int deltaRelative = 0x7f0a062a;
        public final static int demote_common_words = 0x7f0a062b;
        public final static int demote_rfc822_hostnames = 0x7f0a062c;
        public final static int desc = 0x7f0a062d;
        public final static int desc_bullet1 = 0x7f0a062e;
        public final static int desc_bullet2 = 0x7f0a062f;
        public final static int desc_bullet3 = 0x7f0a0630;
        public final static int desc_bullet4 = 0x7f0a0631;
        public final static int desc_common_layout = 0x7f0a0632;
        public final static int desc_text_expanded = 0x7f0a0633;
        public final static int desc_text_expanded_layout = 0x7f0a0634;
        public final static int description = 0x7f0a0635;
        public final static int description_info_tv = 0x7f0a0636;
        public final static int description_layout = 0x7f0a0637;
        public final static int description_lbl_tv = 0x7f0a0638;
        public final static int description_viewLine = 0x7f0a0639;
        public final static int design_bottom_sheet = 0x7f0a063a;
        public final static int design_menu_item_action_area = 0x7f0a063b;
        public final static int design_menu_item_action_area_stub = 0x7f0a063c;
        public final static int design_menu_item_text = 0x7f0a063d;
        public final static int design_navigation_view = 0x7f0a063e;
        public final static int detailRecyclerView = 0x7f0a063f;
        public final static int detail_heading = 0x7f0a0640;
        public final static int detailsLayout = 0x7f0a0641;
        public final static int details_app_bar_layout = 0x7f0a0642;
        public final static int details_cam_layout = 0x7f0a0643;
        public final static int details_layout = 0x7f0a0644;
        public final static int details_layout_parent = 0x7f0a0645;
        /**
         * The name is used exactly as spelled. Its place in the order, and so its value, follow
         * from that spelling, between details_layout_parent and details_parent.
         */
        public final static int details_layput_main = 0x7f0a0646;
        public final static int details_parent = 0x7f0a0647;
        public final static int dial = 0x7f0a0648;
        public final static int dialNumberList = 0x7f0a0649;
        public final static int dial_details_layout = 0x7f0a064a;
        public final static int dialogPage = 0x7f0a064b;
        public final static int dialog_answer_display_layout = 0x7f0a064c;
        public final static int dialog_button = 0x7f0a064d;
        public final static int dialog_ques_answer_display_layout = 0x7f0a064e;
        public final static int dialog_root_layout = 0x7f0a064f;
        public final static int dialog_view = 0x7f0a0650;
        public final static int didnot_receive_otp = 0x7f0a0651;
        public final static int difficulty_text = 0x7f0a0652;
        public final static int digital_time = 0x7f0a0653;
        public final static int dimensions = 0x7f0a0654;
        public final static int direct = 0x7f0a0655;
        public final static int directContainer = 0x7f0a0656;
        public final static int directoryListView = 0x7f0a0657;
        public final static int directoryRecyclerView = 0x7f0a0658;
        public final static int disableHome = 0x7f0a0659;
        public final static int disablePostScroll = 0x7f0a065a;
        public final static int disableScroll = 0x7f0a065b;
        public final static int dismiss = 0x7f0a065c;
        public final static int displayNameArrow = 0x7f0a065d;
        public final static int display_always = 0x7f0a065e;
        public final static int div_view = 0x7f0a065f;
        public final static int divider = 0x7f0a0660;
        public final static int dividerLine = 0x7f0a0661;
        public final static int dl_menu_layout = 0x7f0a0662;
        public final static int dob_day_layout = 0x7f0a0663;
        public final static int dob_edit_layout = 0x7f0a0664;
        public final static int dob_example_text = 0x7f0a0665;
        public final static int dob_month_layout = 0x7f0a0666;
        public final static int dob_popup_text = 0x7f0a0667;
        public final static int dob_year_layout = 0x7f0a0668;
        public final static int done_button = 0x7f0a0669;
        public final static int done_text = 0x7f0a066a;
        public final static int dot = 0x7f0a066b;
        public final static int dot1 = 0x7f0a066c;
        public final static int dot2 = 0x7f0a066d;
        public final static int dot3 = 0x7f0a066e;
        public final static int dot4 = 0x7f0a066f;
        public final static int dots_image = 0x7f0a0670;
        public final static int down = 0x7f0a0671;
        public final static int down_pre = 0x7f0a0672;
        public final static int downloadPercent = 0x7f0a0673;
        public final static int download_text = 0x7f0a0674;
        /**
         * drag1 through drag2_text come before dragDown, because digits sort before capitals.
         * dragDown to dragUp then follow each other alphabetically by their capital letter.
         */
        public final static int drag1 = 0x7f0a0675;
        public final static int drag1_image = 0x7f0a0676;
        public final static int drag1_layout = 0x7f0a0677;
        public final static int drag1_text = 0x7f0a0678;
        public final static int drag2 = 0x7f0a0679;
        public final static int drag2_image = 0x7f0a067a;
        public final static int drag2_layout = 0x7f0a067b;
        public final static int drag2_text = 0x7f0a067c;
        public final static int dragDown = 0x7f0a067d;
        public final static int dragEnd = 0x7f0a067e;
        public final static int dragLeft = 0x7f0a067f;
        public final static int dragRight = 0x7f0a0680;
        public final static int dragStart = 0x7f0a0681;
        public final static int dragUp = 0x7f0a0682;
        public final static int drag_drop_hint = 0x7f0a0683;
        public final static int drag_drop_image = 0x7f0a0684;
        public final static int drag_drop_instruction = 0x7f0a0685;
        public final static int drawingTexttools = 0x7f0a0686;
        public final static int drawingtools = 0x7f0a0687;
        public final static int drop1 = 0x7f0a0688;
        public final static int drop1_arrow_image = 0x7f0a0689;
        public final static int drop1_close_image = 0x7f0a068a;
        public final static int drop1_dropped_text = 0x7f0a068b;
        public final static int drop1_text = 0x7f0a068c;
        /**
         * drop1reveal comes after drop1_text because 'r' (114) is higher than '_' (95). Lowercase
         * suffixes without an underscore land at the end of their group.
         */
        public final static int drop1reveal = 0x7f0a068d;
        public final static int drop2 = 0x7f0a068e;
        public final static int drop2_arrow_image = 0x7f0a068f;
        public final static int drop2_close_image = 0x7f0a0690;
        public final static int drop2_dropped_text = 0x7f0a0691;
        public final static int drop2_text = 0x7f0a0692;
        public final static int drop2reveal = 0x7f0a0693;
        public final static int drop_shadow_bottom = 0x7f0a0694;
        public final static int drop_shadow_top = 0x7f0a0695;
        public final static int dropdown_menu = 0x7f0a0696;
        public final static int dummy1 = 0x7f0a0697;
        public final static int dummy2 = 0x7f0a0698;
        public final static int dummy_layer = 0x7f0a0699;
        public final static int dummy_layer_for_wall_height = 0x7f0a069a;
        public final static int dummy_pending = 0x7f0a069b;
        public final static int dummy_rod = 0x7f0a069c;
        public final static int dynamic = 0x7f0a069d;
        /**
         * Digits sort before capitals, and capitals before lowercase letters. e911Addr and
         * e911_servic ('9', 57) come before eText ('T', 84), which comes before each_tab_bg ('a',
         * 97).
         */
        public final static int e911Addr = 0x7f0a069e;
        public final static int e911_servic = 0x7f0a069f;
        public final static int eText = 0x7f0a06a0;
        public final static int each_tab_bg = 0x7f0a06a1;
        public final static int easeIn = 0x7f0a06a2;
        public final static int easeInOut = 0x7f0a06a3;
        public final static int easeOut = 0x7f0a06a4;
        public final static int ed_enter_coupon_code = 0x7f0a06a5;
        public final static int ed_layout = 0x7f0a06a6;
        /**
         * edit is followed by edit1 ('1', 49), then editNumber ('N', 78), editText ('T', 84) and
         * edit_button ('_', 95). The same character-code order applies to every name that shares a
         * prefix.
         */
        public final static int edit = 0x7f0a06a7;
        public final static int edit1 = 0x7f0a06a8;
        public final static int edit2 = 0x7f0a06a9;
        public final static int edit3 = 0x7f0a06aa;
        public final static int editNumber = 0x7f0a06ab;
        public final static int editPairingCode = 0x7f0a06ac;
        public final static int editText = 0x7f0a06ad;
        public final static int editText_search = 0x7f0a06ae;
        public final static int editView = 0x7f0a06af;
        public final static int edit_button = 0x7f0a06b0;
        public final static int edit_help = 0x7f0a06b1;
        public final static int edit_layout = 0x7f0a06b2;
        public final static int edit_mail = 0x7f0a06b3;
        public final static int edit_name = 0x7f0a06b4;
        public final static int edit_number_icon = 0x7f0a06b5;
        public final static int edit_page_layout = 0x7f0a06b6;
        public final static int edit_query = 0x7f0a06b7;
        public final static int edit_resume_page = 0x7f0a06b8;
        public final static int edit_resume_scroll = 0x7f0a06b9;
        public final static int edit_resume_tabs = 0x7f0a06ba;
        public final static int edit_text = 0x7f0a06bb;
        public final static int edit_text_day = 0x7f0a06bc;
        public final static int edit_text_four = 0x7f0a06bd;
        public final static int edit_text_layout = 0x7f0a06be;
        public final static int edit_text_line = 0x7f0a06bf;
        public final static int edit_text_month = 0x7f0a06c0;
        public final static int edit_text_one = 0x7f0a06c1;
        public final static int edit_text_three = 0x7f0a06c2;
        public final static int edit_text_two = 0x7f0a06c3;
        public final static int edit_text_year = 0x7f0a06c4;
        public final static int edit_tick_image = 0x7f0a06c5;
        public final static int edit_your_resume = 0x7f0a06c6;
        public final static int edittext = 0x7f0a06c7;
        public final static int editurl = 0x7f0a06c8;
        /**
         * edt3rdPartyAudioInfo heads the edt group because '3' (51) is lower than any capital. The
         * edt names then run alphabetically by their first capital, and names differing only at a
         * later letter compare at that letter. For example, edtSearchDummy precedes edtSearchReal
         * because 'D' (68) is lower than 'R' (82).
         */
        public final static int edt3rdPartyAudioInfo = 0x7f0a06c9;
        public final static int edtAppSearch = 0x7f0a06ca;
        public final static int edtCode = 0x7f0a06cb;
        public final static int edtConfNumber = 0x7f0a06cc;
        public final static int edtConfVanityUrl = 0x7f0a06cd;
        public final static int edtConfirmPwd = 0x7f0a06ce;
        public final static int edtContent = 0x7f0a06cf;
        public final static int edtCustomStatus = 0x7f0a06d0;
        public final static int edtDesc = 0x7f0a06d1;
        public final static int edtDomail = 0x7f0a06d2;
        public final static int edtDomainName = 0x7f0a06d3;
        public final static int edtEmail = 0x7f0a06d4;
        public final static int edtExtension = 0x7f0a06d5;
        public final static int edtFeedback = 0x7f0a06d6;
        public final static int edtFileName = 0x7f0a06d7;
        public final static int edtFirstName = 0x7f0a06d8;
        public final static int edtGroupName = 0x7f0a06d9;
        public final static int edtGroupSearch = 0x7f0a06da;
        public final static int edtLastName = 0x7f0a06db;
        public final static int edtMeetingRoomName = 0x7f0a06dc;
        public final static int edtMeetingTopic = 0x7f0a06dd;
        public final static int edtMessage = 0x7f0a06de;
        public final static int edtName = 0x7f0a06df;
        public final static int edtNewPwd = 0x7f0a06e0;
        public final static int edtNumber = 0x7f0a06e1;
        public final static int edtOldPwd = 0x7f0a06e2;
        public final static int edtPassword = 0x7f0a06e3;
        /**
         * edtPasswordLinear follows edtPassword because the shorter name is a prefix of the longer
         * one.
         */
        public final static int edtPasswordLinear = 0x7f0a06e4;
        public final static int edtPhoneNumber = 0x7f0a06e5;
        public final static int edtQuestion = 0x7f0a06e6;
        public final static int edtRoomDevice = 0x7f0a06e7;
        public final static int edtScreenName = 0x7f0a06e8;
        public final static int edtSearch = 0x7f0a06e9;
        public final static int edtSearchDummy = 0x7f0a06ea;
        public final static int edtSearchReal = 0x7f0a06eb;
        public final static int edtSelected = 0x7f0a06ec;
        public final static int edtShareId = 0x7f0a06ed;
        public final static int edtSubject = 0x7f0a06ee;
        public final static int edtTicketId = 0x7f0a06ef;
        public final static int edtTitle = 0x7f0a06f0;
        public final static int edtTopic = 0x7f0a06f1;
        public final static int edtUnVisible = 0x7f0a06f2;
        public final static int edtUrl = 0x7f0a06f3;
        public final static int edtUserName = 0x7f0a06f4;
        public final static int edtVerifyPassword = 0x7f0a06f5;
        /**
         * egg_ names follow all edt names because 'g' (103) is higher than 'd' (100) at the second
         * character.
         */
        public final static int egg_broken_image = 0x7f0a06f6;
        public final static int egg_image = 0x7f0a06f7;
        public final static int egg_image_layout = 0x7f0a06f8;
        public final static int element_parent = 0x7f0a06f9;
        /**
         * email precedes emailText, and emailText precedes email_body, following the same
         * prefix-then-capital-then-underscore order.
         */
        public final static int email = 0x7f0a06fa;
        public final static int emailText = 0x7f0a06fb;
        public final static int email_body = 0x7f0a06fc;
        public final static int email_container = 0x7f0a06fd;
        public final static int email_edit = 0x7f0a06fe;
        public final static int email_edit_layout = 0x7f0a06ff;
        public final static int email_field = 0x7f0a0700;
        public final static int email_fill = 0x7f0a0701;
        public final static int email_icon = 0x7f0a0702;
        public final static int email_icon_img = 0x7f0a0703;
        public final static int email_input_layout = 0x7f0a0704;
        public final static int email_lay = 0x7f0a0705;
        public final static int email_layout = 0x7f0a0706;
        public final static int email_subject = 0x7f0a0707;
        public final static int email_text = 0x7f0a0708;
        public final static int emergencyTopView = 0x7f0a0709;
        public final static int emoji1 = 0x7f0a070a;
        public final static int emoji2 = 0x7f0a070b;
        public final static int emoji3 = 0x7f0a070c;
        public final static int emoji4 = 0x7f0a070d;
        public final static int emoji5 = 0x7f0a070e;
        public final static int emoji6 = 0x7f0a070f;
        public final static int emojiCategory = 0x7f0a0710;
        public final static int emojiPager = 0x7f0a0711;
        public final static int emojiTextView = 0x7f0a0712;
        public final static int emoji_panel_layout = 0x7f0a0713;
        public final static int emoji_panel_view_stub = 0x7f0a0714;
        /**
         * empty, emptyLinear, emptyView and emptyViewInflate keep prefix order. emptyView precedes
         * emptyViewInflate because it is a prefix of it.
         */
        public final static int empty = 0x7f0a0715;
        public final static int emptyLinear = 0x7f0a0716;
        public final static int emptyView = 0x7f0a0717;
        public final static int emptyViewInflate = 0x7f0a0718;
        public final static int encryptionContainer = 0x7f0a0719;
        public final static int end = 0x7f0a071a;
        public final static int end_circle = 0x7f0a071b;
        public final static int end_gradient = 0x7f0a071c;
        /**
         * This is the highest value in the run, 0x7f0a071d. Since the values start at 0x7f0a0543
         * and step by 1, the count of names here always equals the difference plus one: 474 + 1 =
         * 475.
         */
        public final static int end_padder = 0x7f0a071d;

    }

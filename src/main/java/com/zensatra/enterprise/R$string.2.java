package com.zensatra.enterprise;

/**
 * Generated string resource identifier constants, from retail_desc4 through zm_accessibility_8_pixcels_81493.
 */
public final class R$string {
	/**
	 * Each value follows the Android resource id layout 0xPPTTEEEE. The top byte 0x7f is the app's
	 * own package, the next byte 0x11 is shared by every constant in this class, and the low 16
	 * bits are the entry index. For example, 0x7f11054b is entry 0x054b, which is 1355. These
	 * fields are compile-time constants, so javac copies the literal into every class that reads
	 * them. A value changed here reaches a caller only after that caller is recompiled. Each value
	 * must match the resource table packaged with the same build, or a lookup returns the wrong
	 * string or throws Resources.NotFoundException.
	 */
	public static final int retail_desc4=0x7f11054b;

	public static final int retail_desc_title=0x7f11054c;

	public static final int retail_intro=0x7f11054d;

	public static final int retail_premium_feature_new_description1=0x7f11054e;

	public static final int retail_subheading=0x7f11054f;

	public static final int retrieving_details=0x7f110550;

	public static final int retry=0x7f110551;

	public static final int retry_conversation=0x7f110552;

	public static final int review=0x7f110553;

	public static final int review_desc=0x7f110554;

	public static final int review_guide_text=0x7f110555;

	public static final int review_lesson=0x7f110556;

	public static final int reward_plans_text=0x7f110557;

	public static final int road_map_beginner_overlay=0x7f110558;

	public static final int road_map_green_overlay=0x7f110559;

	public static final int road_map_grey_overlay=0x7f11055a;

	public static final int road_map_yellow_overlay=0x7f11055b;

	public static final int roadmap=0x7f11055c;

	public static final int roboto_bold=0x7f11055d;

	public static final int roboto_medium=0x7f11055e;

	public static final int ru_first_letter=0x7f11055f;

	public static final int ru_learn=0x7f110560;

	public static final int salary=0x7f110561;

	public static final int save_changes=0x7f110562;

	public static final int saved_successfully=0x7f110563;

	public static final int savings_percentage=0x7f110564;

	/**
	 * Two-letter names such as this one are used exactly as they are spelled in the resource
	 * files. A rename there must be made in the same way at every reference.
	 */
	public static final int sc=0x7f110565;

	public static final int scan_document=0x7f110566;

	public static final int schedule=0x7f110567;

	public static final int schedule_class_instr=0x7f110568;

	public static final int schedule_desc=0x7f110569;

	public static final int schedule_interview=0x7f11056a;

	public static final int schedule_now=0x7f11056b;

	public static final int scheduled=0x7f11056c;

	public static final int score=0x7f11056d;

	public static final int search=0x7f11056e;

	public static final int search_hint=0x7f11056f;

	public static final int search_menu_title=0x7f110570;

	public static final int second_to_none=0x7f110571;

	public static final int security_issues=0x7f110572;

	public static final int see_progress=0x7f110573;

	public static final int select=0x7f110574;

	public static final int select_a_group_icon=0x7f110575;

	public static final int select_an_issue=0x7f110576;

	public static final int select_class=0x7f110577;

	public static final int select_country=0x7f110578;

	public static final int select_course=0x7f110579;

	public static final int select_free_course=0x7f11057a;

	public static final int select_member=0x7f11057b;

	public static final int select_one_option_and_match_it_to_the_other_by_tapping=0x7f11057c;

	public static final int select_slots=0x7f11057d;

	public static final int select_start_date=0x7f11057e;

	public static final int select_time=0x7f11057f;

	public static final int selected=0x7f110580;

	public static final int selected_course=0x7f110581;

	public static final int selected_days=0x7f110582;

	public static final int selected_plan=0x7f110583;

	public static final int send_email=0x7f110584;

	public static final int send_email_with_count=0x7f110585;

	public static final int sending_otp=0x7f110586;

	public static final int server_client_id=0x7f110587;

	public static final int session_experience=0x7f110588;

	public static final int set=0x7f110589;

	public static final int set_default_text=0x7f11058a;

	public static final int set_options_default_text=0x7f11058b;

	public static final int share=0x7f11058c;

	public static final int share_earn=0x7f11058d;

	public static final int share_group_code=0x7f11058e;

	public static final int share_group_overlay=0x7f11058f;

	public static final int share_with_friends=0x7f110590;

	public static final int share_your_code=0x7f110591;

	public static final int show_more=0x7f110592;

	public static final int shuffle=0x7f110593;

	public static final int shuffle_description=0x7f110594;

	public static final int si_first_letter=0x7f110595;

	public static final int si_learn=0x7f110596;

	public static final int sign_in=0x7f110597;

	public static final int sign_in_zensatra=0x7f110598;

	public static final int sign_in_with=0x7f110599;

	public static final int sign_in_with_mobile=0x7f11059a;

	public static final int sign_out=0x7f11059b;

	public static final int sign_up=0x7f11059c;

	public static final int skill_accuracy=0x7f11059d;

	public static final int skill_focus=0x7f11059e;

	public static final int skill_focus_accuracy=0x7f11059f;

	public static final int skill_page_sub_title=0x7f1105a0;

	public static final int skill_to_improve=0x7f1105a1;

	public static final int skip=0x7f1105a2;

	public static final int skip_arrow=0x7f1105a3;

	public static final int skip_step_book_class_later=0x7f1105a4;

	public static final int skip_upload=0x7f1105a5;

	public static final int skip_waiting=0x7f1105a6;

	public static final int skip_with_arrow=0x7f1105a7;

	public static final int skipped_text=0x7f1105a8;

	public static final int slots_booked_desc=0x7f1105a9;

	public static final int slots_booked_popup_desc=0x7f1105aa;

	public static final int slots_full=0x7f1105ab;

	public static final int sm=0x7f1105ac;

	public static final int sm_desc=0x7f1105ad;

	public static final int smooch_btnSend=0x7f1105ae;

	public static final int smooch_msg_bpo=0x7f1105af;

	public static final int smooch_msg_combo=0x7f1105b0;

	public static final int smooch_msg_hospitality=0x7f1105b1;

	public static final int smooch_msg_interview=0x7f1105b2;

	public static final int smooch_msg_mock_interview=0x7f1105b3;

	public static final int smooch_msg_resume=0x7f1105b4;

	public static final int smooch_msg_retail=0x7f1105b5;

	public static final int something_wrong=0x7f1105b6;

	public static final int something_wrong_retry=0x7f1105b7;

	public static final int something_wrong_with_slots=0x7f1105b8;

	public static final int sorry_you_don_t_have_any_facebook_friends_who_are_in_zensatra=0x7f1105b9;

	public static final int speak=0x7f1105ba;

	/**
	 * Names sort by character code, not case-insensitively. Uppercase 'C' (0x43) sorts before '_'
	 * (0x5f), so speakConvo falls between speak and speak_now.
	 */
	public static final int speakConvo=0x7f1105bb;

	public static final int speak_now=0x7f1105bc;

	public static final int speak_type_ans=0x7f1105bd;

	public static final int speaking=0x7f1105be;

	public static final int speaking_desc=0x7f1105bf;

	public static final int speaking_percent=0x7f1105c0;

	public static final int speaking_qn=0x7f1105c1;

	public static final int special_combo=0x7f1105c2;

	public static final int special_combo_sub_title=0x7f1105c3;

	public static final int spelling=0x7f1105c4;

	public static final int spelling_description=0x7f1105c5;

	public static final int spelling_intro_desc=0x7f1105c6;

	public static final int spoken_eng_app=0x7f1105c7;

	public static final int st_accessibility=0x7f1105c8;

	public static final int st_sn=0x7f1105c9;

	public static final int st_vib=0x7f1105ca;

	public static final int start=0x7f1105cb;

	public static final int start_learning=0x7f1105cc;

	public static final int start_lessons=0x7f1105cd;

	public static final int start_now=0x7f1105ce;

	public static final int start_recording=0x7f1105cf;

	public static final int start_test=0x7f1105d0;

	public static final int starting_from=0x7f1105d1;

	public static final int starting_in=0x7f1105d2;

	public static final int status=0x7f1105d3;

	public static final int status_bar_notification_info_overflow=0x7f1105d4;

	public static final int stay_level_practice=0x7f1105d5;

	public static final int step=0x7f1105d6;

	public static final int step1_first=0x7f1105d7;

	public static final int step1_second=0x7f1105d8;

	public static final int step2=0x7f1105d9;

	public static final int step3=0x7f1105da;

	public static final int stop=0x7f1105db;

	public static final int stop_recording=0x7f1105dc;

	public static final int submit=0x7f1105dd;

	public static final int subscribe=0x7f1105de;

	public static final int subscribe_now=0x7f1105df;

	public static final int subscribe_now_to_unlock_the_complete_book=0x7f1105e0;

	public static final int subscription=0x7f1105e1;

	public static final int subscription_detail=0x7f1105e2;

	public static final int subscription_remaining=0x7f1105e3;

	public static final int success=0x7f1105e4;

	public static final int super_verified=0x7f1105e5;

	public static final int supported_formats=0x7f1105e6;

	/**
	 * The sure_ entries happen to be contiguous here, running from 0x7f1105e7 to 0x7f110601, but
	 * only because no other name sorts between them. Lookups should name the constant, not add an
	 * offset to sure_ar, because a new resource that sorts inside the run shifts the rest.
	 */
	public static final int sure_ar=0x7f1105e7;

	public static final int sure_as=0x7f1105e8;

	public static final int sure_bn=0x7f1105e9;

	public static final int sure_en=0x7f1105ea;

	public static final int sure_es=0x7f1105eb;

	public static final int sure_fa=0x7f1105ec;

	public static final int sure_gu=0x7f1105ed;

	public static final int sure_hi=0x7f1105ee;

	public static final int sure_id=0x7f1105ef;

	public static final int sure_ja=0x7f1105f0;

	public static final int sure_kn=0x7f1105f1;

	public static final int sure_ko=0x7f1105f2;

	public static final int sure_ml=0x7f1105f3;

	public static final int sure_mr=0x7f1105f4;

	public static final int sure_my=0x7f1105f5;

	public static final int sure_ne=0x7f1105f6;

	public static final int sure_or=0x7f1105f7;

	public static final int sure_pa=0x7f1105f8;

	public static final int sure_ru=0x7f1105f9;

	public static final int sure_ta=0x7f1105fa;

	public static final int sure_te=0x7f1105fb;

	public static final int sure_th=0x7f1105fc;

	public static final int sure_tl=0x7f1105fd;

	public static final int sure_tr=0x7f1105fe;

	public static final int sure_ur=0x7f1105ff;

	public static final int sure_vi=0x7f110600;

	public static final int sure_zh=0x7f110601;

	public static final int svd_sc_pop=0x7f110602;

	public static final int swap_book_anytime=0x7f110603;

	public static final int swap_with_this_book=0x7f110604;

	public static final int swipe=0x7f110605;

	public static final int swipe_cmb=0x7f110606;

	public static final int swipe_description=0x7f110607;

	public static final int sync=0x7f110608;

	public static final int sync_complete=0x7f110609;

	public static final int sync_fail=0x7f11060a;

	public static final int synonym=0x7f11060b;

	public static final int synonym_words=0x7f11060c;

	public static final int t2_ans_hint=0x7f11060d;

	public static final int t2_instruction=0x7f11060e;

	public static final int t6_instruction=0x7f11060f;

	public static final int ta_first_letter=0x7f110610;

	public static final int ta_learn=0x7f110611;

	public static final int take_final_test=0x7f110612;

	public static final int take_mid_test=0x7f110613;

	public static final int take_one_on_one=0x7f110614;

	public static final int take_placement_test=0x7f110615;

	public static final int take_test=0x7f110616;

	public static final int take_test_now_later=0x7f110617;

	public static final int talk_desc_bullet01=0x7f110618;

	public static final int talk_desc_bullet02=0x7f110619;

	public static final int talk_desc_bullet1=0x7f11061a;

	public static final int talk_desc_bullet2=0x7f11061b;

	public static final int talk_desc_bullet3=0x7f11061c;

	public static final int talk_login_instruction=0x7f11061d;

	public static final int talk_sub_title=0x7f11061e;

	public static final int talk_title=0x7f11061f;

	public static final int tap_card_instruction=0x7f110620;

	public static final int tap_open=0x7f110621;

	public static final int tap_words_learnt=0x7f110622;

	public static final int te_first_letter=0x7f110623;

	public static final int te_learn=0x7f110624;

	public static final int teacher=0x7f110625;

	public static final int teacher_get_back_soon=0x7f110626;

	public static final int terms_conditions=0x7f110627;

	public static final int terms_conditions_desc=0x7f110628;

	public static final int test_already_attempted=0x7f110629;

	public static final int test_available=0x7f11062a;

	public static final int test_completed=0x7f11062b;

	public static final int test_fail=0x7f11062c;

	public static final int test_interupted=0x7f11062d;

	public static final int test_name=0x7f11062e;

	public static final int test_out=0x7f11062f;

	public static final int test_out_intro=0x7f110630;

	public static final int test_upload_check=0x7f110631;

	public static final int text_copied=0x7f110632;

	public static final int th_first_letter=0x7f110633;

	public static final int th_learn=0x7f110634;

	public static final int the_best_contemporary_fiction_essential_non_fiction_and_popular_classics_written_for_learners_of_english=0x7f110635;

	public static final int theme_instruction=0x7f110636;

	public static final int this_level=0x7f110637;

	public static final int this_permission_is_required=0x7f110638;

	public static final int this_permission_is_required_plus_cam=0x7f110639;

	public static final int this_permission_is_required_storage=0x7f11063a;

	/**
	 * time_To_think is sorted by its lowercase "time" prefix, which places it before tips. The
	 * uppercase 'T' only affects order against other names that start with "time_".
	 */
	public static final int time_To_think=0x7f11063b;

	public static final int tips=0x7f11063c;

	public static final int titillium_regular=0x7f11063d;

	public static final int titillium_semibold=0x7f11063e;

	public static final int title_penguinfeature=0x7f11063f;

	public static final int title_settings_dialog=0x7f110640;

	public static final int tl_first_letter=0x7f110641;

	public static final int tl_learn=0x7f110642;

	public static final int to_more_than_50_books_written_for_learners_of_english=0x7f110643;

	public static final int to_pay=0x7f110644;

	public static final int today_groups=0x7f110645;

	public static final int todays_lesson=0x7f110646;

	public static final int top_layout_essay_instruction=0x7f110647;

	public static final int top_performers=0x7f110648;

	public static final int total=0x7f110649;

	public static final int total_correct_attempted=0x7f11064a;

	public static final int total_ques_attempted=0x7f11064b;

	public static final int total_score=0x7f11064c;

	public static final int tr_first_letter=0x7f11064d;

	public static final int tr_learn=0x7f11064e;

	/**
	 * 'I' (0x49) sorts before '_' (0x5f), so transactionID comes ahead of transaction_history even
	 * though it reads as the longer word.
	 */
	public static final int transactionID=0x7f11064f;

	public static final int transaction_history=0x7f110650;

	public static final int true_name=0x7f110651;

	public static final int trusted_by=0x7f110652;

	public static final int trusted_text=0x7f110653;

	public static final int try_again=0x7f110654;

	public static final int try_clicking_speak_again=0x7f110655;

	public static final int try_for_free=0x7f110656;

	public static final int try_live=0x7f110657;

	public static final int try_now=0x7f110658;

	public static final int try_them=0x7f110659;

	public static final int tts_not_working=0x7f11065a;

	public static final int tts_sample=0x7f11065b;

	public static final int turn_on=0x7f11065c;

	public static final int tw=0x7f11065d;

	public static final int tw_desc=0x7f11065e;

	public static final int txn_fail=0x7f11065f;

	public static final int type_ans_here=0x7f110660;

	public static final int type_answer_here=0x7f110661;

	public static final int type_here=0x7f110662;

	public static final int type_text_here=0x7f110663;

	public static final int type_the_mail_body_here=0x7f110664;

	public static final int type_your_answer_here=0x7f110665;

	public static final int type_your_message_here=0x7f110666;

	public static final int type_your_name=0x7f110667;

	public static final int type_your_text_here=0x7f110668;

	public static final int type_your_text_here_max_characters_500=0x7f110669;

	public static final int typo=0x7f11066a;

	public static final int unable_to_hear=0x7f11066b;

	public static final int unable_to_hear1=0x7f11066c;

	public static final int unhappy_interaction=0x7f11066d;

	public static final int unlimited_daily_packages=0x7f11066e;

	public static final int unlimited_plans=0x7f11066f;

	public static final int unlock=0x7f110670;

	public static final int unlock_new_lessons=0x7f110671;

	public static final int unlocked=0x7f110672;

	public static final int upcoming=0x7f110673;

	public static final int upcoming_classes=0x7f110674;

	public static final int upcoming_subscriptions=0x7f110675;

	public static final int update=0x7f110676;

	public static final int update_app=0x7f110677;

	public static final int upi=0x7f110678;

	public static final int upload=0x7f110679;

	public static final int upload_complete=0x7f11067a;

	public static final int upload_complete_desc=0x7f11067b;

	public static final int upload_fail=0x7f11067c;

	public static final int upload_failed_try_again=0x7f11067d;

	public static final int upload_incomplete=0x7f11067e;

	public static final int upload_placement_desc_text_normal=0x7f11067f;

	public static final int upload_resume=0x7f110680;

	public static final int uploading_email=0x7f110681;

	public static final int uploading_files=0x7f110682;

	public static final int upper_int_level=0x7f110683;

	public static final int uppercase_free=0x7f110684;

	public static final int user_image=0x7f110685;

	public static final int user_info=0x7f110686;

	public static final int user_name=0x7f110687;

	public static final int verification_failed_contact_us=0x7f110688;

	public static final int verified=0x7f110689;

	public static final int verify_pending=0x7f11068a;

	public static final int verify_super_was=0x7f11068b;

	public static final int version_mis_match=0x7f11068c;

	public static final int vi_first_letter=0x7f11068d;

	public static final int vi_learn=0x7f11068e;

	public static final int video_comp=0x7f11068f;

	public static final int video_lessons=0x7f110690;

	public static final int video_text=0x7f110691;

	public static final int video_tips=0x7f110692;

	public static final int view_all=0x7f110693;

	public static final int view_details=0x7f110694;

	public static final int view_job=0x7f110695;

	public static final int view_more=0x7f110696;

	public static final int view_more_plans=0x7f110697;

	public static final int view_my_curriculum=0x7f110698;

	public static final int view_options=0x7f110699;

	public static final int view_progress=0x7f11069a;

	public static final int view_report=0x7f11069b;

	public static final int view_text=0x7f11069c;

	public static final int voice=0x7f11069d;

	public static final int voice_subheading=0x7f11069e;

	public static final int voices_available=0x7f11069f;

	public static final int volume_text=0x7f1106a0;

	public static final int vw_all=0x7f1106a1;

	public static final int vw_confirm=0x7f1106a2;

	public static final int vw_no_audio_app=0x7f1106a3;

	public static final int vw_no_audio_play_app=0x7f1106a4;

	public static final int vw_no_photo_app=0x7f1106a5;

	public static final int vw_no_video_app=0x7f1106a6;

	public static final int vw_no_video_play_app=0x7f1106a7;

	public static final int vw_rationale_storage=0x7f1106a8;

	public static final int vw_record_audio=0x7f1106a9;

	public static final int vw_up_to_max=0x7f1106aa;

	public static final int wait_list_exp=0x7f1106ab;

	public static final int wait_processing_prev=0x7f1106ac;

	public static final int waiting_list=0x7f1106ad;

	public static final int wallet_empty=0x7f1106ae;

	public static final int wallet_empty_desc=0x7f1106af;

	public static final int wallet_transaction=0x7f1106b0;

	public static final int want=0x7f1106b1;

	public static final int weekdays_classes=0x7f1106b2;

	public static final int weekdays_unlimited=0x7f1106b3;

	public static final int weekends_classes=0x7f1106b4;

	public static final int weekends_unlimited=0x7f1106b5;

	public static final int well_done_user=0x7f1106b6;

	public static final int what_you_will_get=0x7f1106b7;

	/**
	 * 'A' (0x41) sorts before 'a' (0x61), so whatsApp is assigned 0x7f1106b8, just before
	 * whatsapp_notification at 0x7f1106b9.
	 */
	public static final int whatsApp=0x7f1106b8;

	public static final int whatsapp_notification=0x7f1106b9;

	public static final int who_is_learning=0x7f1106ba;

	public static final int word_description=0x7f1106bb;

	public static final int words=0x7f1106bc;

	public static final int words_learned=0x7f1106bd;

	public static final int words_left=0x7f1106be;

	public static final int work=0x7f1106bf;

	public static final int wrds_learnt=0x7f1106c0;

	public static final int wrg_popup=0x7f1106c1;

	public static final int write_feedback=0x7f1106c2;

	public static final int writing=0x7f1106c3;

	public static final int writing_desc=0x7f1106c4;

	public static final int writing_percent=0x7f1106c5;

	public static final int writing_qn=0x7f1106c6;

	public static final int wrong=0x7f1106c7;

	public static final int wrong_answer_text=0x7f1106c8;

	public static final int wrong_member_information=0x7f1106c9;

	public static final int year=0x7f1106ca;

	public static final int yes=0x7f1106cb;

	/**
	 * Unlike the sure_ run, the yes_ language entries are not one block. yes_continue_text and
	 * yes_correct sort between yes_bn and yes_en, so yes_en is 0x7f1106d1, five entries after
	 * yes_ar rather than three. yes_ also has yes_po and yes_si, which have no sure_ counterpart,
	 * so the two runs cannot be indexed in parallel.
	 */
	public static final int yes_ar=0x7f1106cc;

	public static final int yes_as=0x7f1106cd;

	public static final int yes_bn=0x7f1106ce;

	/**
	 * This sorts after yes_bn because 'c' follows 'b'. It splits the language-suffixed yes_
	 * entries, so its position depends only on spelling.
	 */
	public static final int yes_continue_text=0x7f1106cf;

	public static final int yes_correct=0x7f1106d0;

	public static final int yes_en=0x7f1106d1;

	public static final int yes_es=0x7f1106d2;

	public static final int yes_fa=0x7f1106d3;

	public static final int yes_gu=0x7f1106d4;

	public static final int yes_hi=0x7f1106d5;

	public static final int yes_id=0x7f1106d6;

	public static final int yes_ja=0x7f1106d7;

	public static final int yes_kn=0x7f1106d8;

	public static final int yes_ko=0x7f1106d9;

	public static final int yes_ml=0x7f1106da;

	public static final int yes_mr=0x7f1106db;

	public static final int yes_my=0x7f1106dc;

	public static final int yes_ne=0x7f1106dd;

	public static final int yes_or=0x7f1106de;

	public static final int yes_pa=0x7f1106df;

	/**
	 * This entry has no matching sure_po in this class. Code that builds a "sure_" + suffix name
	 * from the same suffix and looks it up by name at run time gets no id for this suffix.
	 */
	public static final int yes_po=0x7f1106e0;

	public static final int yes_ru=0x7f1106e1;

	/**
	 * This entry has no matching sure_si in this class. A run-time lookup by name for "sure_si"
	 * finds no id.
	 */
	public static final int yes_si=0x7f1106e2;

	public static final int yes_ta=0x7f1106e3;

	public static final int yes_te=0x7f1106e4;

	public static final int yes_th=0x7f1106e5;

	public static final int yes_tl=0x7f1106e6;

	public static final int yes_tr=0x7f1106e7;

	public static final int yes_ur=0x7f1106e8;

	public static final int yes_vi=0x7f1106e9;

	public static final int yes_zh=0x7f1106ea;

	public static final int you=0x7f1106eb;

	public static final int you_are_at=0x7f1106ec;

	public static final int you_can_attend_as_many_classes_you_want_in_a_day=0x7f1106ed;

	public static final int you_didnot_received=0x7f1106ee;

	public static final int you_have_not_attempted=0x7f1106ef;

	public static final int you_have_seconds_to_think=0x7f1106f0;

	public static final int you_need_more_coins_to_subscribe=0x7f1106f1;

	public static final int you_rank=0x7f1106f2;

	public static final int you_received=0x7f1106f3;

	public static final int you_will_practice=0x7f1106f4;

	public static final int you_will_practice1=0x7f1106f5;

	public static final int you_won_badge=0x7f1106f6;

	public static final int your_answer_is=0x7f1106f7;

	public static final int your_current_level=0x7f1106f8;

	public static final int your_english_learning_journey=0x7f1106f9;

	public static final int your_english_level_is=0x7f1106fa;

	public static final int your_mock_interviews=0x7f1106fb;

	public static final int your_question_instructions_are_always_on_the_top_left=0x7f1106fc;

	public static final int your_resumes=0x7f1106fd;

	public static final int your_score=0x7f1106fe;

	public static final int your_text=0x7f1106ff;

	public static final int zh_first_letter=0x7f110700;

	public static final int zh_learn=0x7f110701;

	/**
	 * Uppercase 'D' (0x44) sorts before lowercase 'a' (0x61), so the zm_DC_Regions_ entries take
	 * indices 0x0702 through 0x070a, ahead of the zm_acc entries.
	 */
	public static final int zm_DC_Regions_AU=0x7f110702;

	public static final int zm_DC_Regions_CA=0x7f110703;

	public static final int zm_DC_Regions_CN=0x7f110704;

	public static final int zm_DC_Regions_EU=0x7f110705;

	public static final int zm_DC_Regions_HK=0x7f110706;

	public static final int zm_DC_Regions_IN=0x7f110707;

	public static final int zm_DC_Regions_LA=0x7f110708;

	public static final int zm_DC_Regions_TY=0x7f110709;

	public static final int zm_DC_Regions_US=0x7f11070a;

	/**
	 * The spelling "accessbility" differs from the "accessibility" entries below, and the two
	 * spellings sort into separate groups. A reference must use the exact name shown, or it
	 * resolves to a different constant or fails to compile.
	 */
	public static final int zm_accessbility_btn_end_call_14480=0x7f11070b;

	public static final int zm_accessbility_btn_merge_call_14480=0x7f11070c;

	public static final int zm_accessbility_sip_dial_delete_61381=0x7f11070d;

	public static final int zm_accessbility_sip_dial_delete_all_61381=0x7f11070e;

	public static final int zm_accessbility_sip_hangup_call_61394=0x7f11070f;

	public static final int zm_accessbility_sip_join_meeting_action_53992=0x7f110710;

	public static final int zm_accessbility_sip_merge_call_61394=0x7f110711;

	public static final int zm_accessbility_sip_more_action_61394=0x7f110712;

	public static final int zm_accessbility_sip_tap_to_swap_61394=0x7f110713;

	public static final int zm_accessbility_template_app_19328=0x7f110714;

	/**
	 * Name order is by character, not numeric value. "12" sorts before "2", "4" and "8" because
	 * '1' is lower than '2', so this entry takes 0x0715 ahead of the smaller pixel counts.
	 */
	public static final int zm_accessibility_12_pixcels_81493=0x7f110715;

	public static final int zm_accessibility_2_pixcels_81493=0x7f110716;

	public static final int zm_accessibility_4_pixcels_81493=0x7f110717;

	/**
	 * This is the highest index in this class, 0x0718, which is 1816. Any resource whose name
	 * sorts after it gets the next index.
	 */
	public static final int zm_accessibility_8_pixcels_81493=0x7f110718;

}

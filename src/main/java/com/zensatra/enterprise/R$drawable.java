package com.zensatra.enterprise;

/**
 * Every field is a compile-time int constant, so javac copies the number into each class that
 * reads it instead of reading this class at run time. A class compiled against an older copy of
 * this table keeps the older numbers, so everything that refers to these fields has to be compiled
 * together with it. The class is final and holds only these ids, with no methods.
 */
public final class R$drawable {
  /**
   * Each id packs three parts: the high byte 0x7f is the package id Android gives to an app's own
   * resources, the next byte 0x08 is the type shared by every entry in this class, and the low 16
   * bits are the entry index. For 0x7f08051e that is package 0x7f, type 0x08, entry 0x051e, which
   * is 1310. Entries run without gaps from 0x051e to 0x06d3, 438 in all, each one higher than the
   * one above it.
   */
  public static final int new_covo_proceed_con=0x7f08051e;
  public static final int new_covo_retry_icon=0x7f08051f;
  /**
   * These numbers are valid only for the build that produced them. They are not to be saved in
   * preferences, databases or messages to a server and read back by a later build. A new drawable
   * whose name sorts before an existing one pushes that entry and all after it up by one. For
   * example, new_db would move from 0x7f080520 to 0x7f080521 if a name sorting before it were
   * added. Keep the name where a lasting reference is needed.
   */
  public static final int new_db=0x7f080520;
  public static final int new_female_image=0x7f080521;
  public static final int new_male_image=0x7f080522;
  public static final int new_mic_a3=0x7f080523;
  public static final int new_placeholder=0x7f080524;
  public static final int newbie_badge=0x7f080525;
  public static final int newbie_badge_locked=0x7f080526;
  public static final int next_arrow_cert=0x7f080527;
  public static final int next_level_cancel=0x7f080528;
  public static final int no_classes=0x7f080529;
  public static final int no_internet_connection=0x7f08052a;
  public static final int no_resources=0x7f08052b;
  public static final int no_wifi=0x7f08052c;
  public static final int notification_action_background=0x7f08052d;
  public static final int notification_bell_gray=0x7f08052e;
  public static final int notification_bell_white=0x7f08052f;
  public static final int notification_bg=0x7f080530;
  public static final int notification_bg_low=0x7f080531;
  public static final int notification_bg_low_normal=0x7f080532;
  public static final int notification_bg_low_pressed=0x7f080533;
  public static final int notification_bg_normal=0x7f080534;
  public static final int notification_bg_normal_pressed=0x7f080535;
  public static final int notification_icon_background=0x7f080536;
  public static final int notification_template_icon_bg=0x7f080537;
  public static final int notification_template_icon_low_bg=0x7f080538;
  public static final int notification_tile_bg=0x7f080539;
  public static final int notify_panel_notification_icon_bg=0x7f08053a;
  public static final int offline_icon=0x7f08053b;
  public static final int offswitch=0x7f08053c;
  public static final int onswitch=0x7f08053d;
  public static final int option_car_theme=0x7f08053e;
  public static final int options_toggle=0x7f08053f;
  public static final int or_circle_background=0x7f080540;
  public static final int orange_bg1=0x7f080541;
  public static final int orange_discount_oval=0x7f080542;
  public static final int orange_oval_light_bg=0x7f080543;
  public static final int orange_rect_rounded=0x7f080544;
  public static final int orange_rounded_rect=0x7f080545;
  public static final int orange_rounded_rect4dp=0x7f080546;
  public static final int otp_send_bg=0x7f080547;
  public static final int out=0x7f080548;
  public static final int oval_penguin_blue=0x7f080549;
  public static final int overlay_arrow_blue=0x7f08054a;
  public static final int overlay_arrow_white=0x7f08054b;
  public static final int overlay_hand=0x7f08054c;
  public static final int overlay_mic_bubble=0x7f08054d;
  public static final int overlay_mic_car=0x7f08054e;
  public static final int overlay_mic_plane=0x7f08054f;
  public static final int overlay_rect_blue_dark=0x7f080550;
  public static final int overlay_rect_orange_dark=0x7f080551;
  public static final int overlay_type_bubble=0x7f080552;
  public static final int overlay_type_car=0x7f080553;
  public static final int overlay_type_plane=0x7f080554;
  public static final int overscroll_edge=0x7f080555;
  public static final int overscroll_glow=0x7f080556;
  public static final int pack_bg=0x7f080557;
  public static final int pager_general_adult=0x7f080558;
  public static final int pager_ielts=0x7f080559;
  public static final int pager_kids=0x7f08055a;
  public static final int password_eye=0x7f08055b;
  public static final int password_hidden_icon=0x7f08055c;
  public static final int pause=0x7f08055d;
  public static final int pause_recording_white=0x7f08055e;
  public static final int payment_blue_button=0x7f08055f;
  public static final int payment_method=0x7f080560;
  public static final int payment_options=0x7f080561;
  public static final int paytm_payment_icon=0x7f080562;
  public static final int pdf_icon=0x7f080563;
  public static final int pdf_icon_resources=0x7f080564;
  public static final int pdf_progress_bar=0x7f080565;
  public static final int penguin_book_bg=0x7f080566;
  public static final int penguin_book_image=0x7f080567;
  public static final int penguin_book_little_women=0x7f080568;
  public static final int penguin_indigo_gradient_rectangle_12dp=0x7f080569;
  public static final int penguin_logo=0x7f08056a;
  public static final int penguin_logo_with_grey_bg=0x7f08056b;
  public static final int penguin_progress_bar_filled_white=0x7f08056c;
  public static final int permission_camera=0x7f08056d;
  public static final int permission_mic=0x7f08056e;
  public static final int permission_storage=0x7f08056f;
  public static final int permition_guide_screen_image=0x7f080570;
  public static final int permition_guide_screenarrow_up=0x7f080571;
  public static final int persons1=0x7f080572;
  public static final int persons2=0x7f080573;
  public static final int persons_one=0x7f080574;
  public static final int phone_call=0x7f080575;
  public static final int phone_icon=0x7f080576;
  public static final int phone_line_guru=0x7f080577;
  public static final int phone_line_guru_locked=0x7f080578;
  public static final int phone_number=0x7f080579;
  public static final int pillar_bg=0x7f08057a;
  public static final int pink_vertical_progress_bar=0x7f08057b;
  public static final int pl_current_icon=0x7f08057c;
  public static final int pl_locked_icon=0x7f08057d;
  public static final int pl_unlocked_icon=0x7f08057e;
  public static final int placement_basic_badge=0x7f08057f;
  public static final int placement_beginner_badge=0x7f080580;
  public static final int placement_current_badge=0x7f080581;
  public static final int placement_expert_badge=0x7f080582;
  public static final int placement_hard_badge=0x7f080583;
  public static final int placement_locked_badge=0x7f080584;
  public static final int placement_medium_badge=0x7f080585;
  public static final int placement_progress_blue=0x7f080586;
  public static final int placement_progress_grey=0x7f080587;
  public static final int placement_progress_grey_dotted=0x7f080588;
  public static final int plane_circle=0x7f080589;
  public static final int plane_intro_bg_one=0x7f08058a;
  public static final int plane_intro_bg_two=0x7f08058b;
  public static final int plane_rocket=0x7f08058c;
  public static final int play=0x7f08058d;
  public static final int play_arrow=0x7f08058e;
  public static final int play_blue_bg=0x7f08058f;
  public static final int play_button=0x7f080590;
  public static final int play_recording_white=0x7f080591;
  public static final int player1=0x7f080592;
  public static final int player2=0x7f080593;
  public static final int pop_up_bg_payment=0x7f080594;
  public static final int popular_course_image_test=0x7f080595;
  public static final int popup_cancel_button=0x7f080596;
  public static final int popup_shadow=0x7f080597;
  public static final int practice_ic=0x7f080598;
  public static final int practice_ic_white=0x7f080599;
  public static final int practice_video_unseen=0x7f08059a;
  /**
   * A locked variant often sits one id after its plain name, as with newbie_badge at 0x7f080525
   * and newbie_badge_locked at 0x7f080526. That does not hold here. pre_int_guru1 and
   * pre_int_guru1_locked sort between this pair, so pre_int_guru is 0x7f08059b and
   * pre_int_guru_locked is 0x7f08059e, three apart. Pair a plain and a locked drawable by name,
   * never by adding one to the id.
   */
  public static final int pre_int_guru=0x7f08059b;
  public static final int pre_int_guru1=0x7f08059c;
  public static final int pre_int_guru1_locked=0x7f08059d;
  public static final int pre_int_guru_locked=0x7f08059e;
  public static final int premium_icon1=0x7f08059f;
  public static final int premium_tab_icon=0x7f0805a0;
  public static final int premium_white_tab_icon=0x7f0805a1;
  public static final int premiumcourse1=0x7f0805a2;
  /**
   * Ids follow the text order of the names, not their numeric order. That puts premiumcourse10
   * (0x7f0805a3) and premiumcourse11 (0x7f0805a4) between premiumcourse1 (0x7f0805a2) and
   * premiumcourse2 (0x7f0805a5). Working out course n as premiumcourse1 plus n minus 1 is right
   * only for n equal to 1. For n equal to 2 it lands on premiumcourse10, and for n equal to 4 it
   * lands on premiumcourse2. Map course numbers to these fields one by one, by name.
   */
  public static final int premiumcourse10=0x7f0805a3;
  public static final int premiumcourse11=0x7f0805a4;
  public static final int premiumcourse2=0x7f0805a5;
  public static final int premiumcourse3=0x7f0805a6;
  public static final int premiumcourse4=0x7f0805a7;
  public static final int premiumcourse5=0x7f0805a8;
  public static final int premiumcourse6=0x7f0805a9;
  public static final int premiumcourse7=0x7f0805aa;
  public static final int premiumcourse8=0x7f0805ab;
  public static final int premiumcourse9=0x7f0805ac;
  public static final int profile_background=0x7f0805ad;
  public static final int profile_banner_bg=0x7f0805ae;
  public static final int profile_dummy_certificate=0x7f0805af;
  public static final int progress=0x7f0805b0;
  public static final int progress_accuracy_bar_divider=0x7f0805b1;
  public static final int progress_bronze=0x7f0805b2;
  public static final int progress_course_completion=0x7f0805b3;
  public static final int progress_drawable=0x7f0805b4;
  public static final int progress_gold=0x7f0805b5;
  public static final int progress_indigo=0x7f0805b6;
  public static final int progress_login_arrow=0x7f0805b7;
  public static final int progress_plat=0x7f0805b8;
  public static final int progress_rectangle_dotted=0x7f0805b9;
  public static final int progress_rectangle_dotted_vertical=0x7f0805ba;
  public static final int progress_shape_games=0x7f0805bb;
  public static final int progress_silver=0x7f0805bc;
  public static final int progress_tab_icon=0x7f0805bd;
  public static final int progress_talk_slider_completion=0x7f0805be;
  public static final int progress_white_tab_icon=0x7f0805bf;
  public static final int purple=0x7f0805c0;
  public static final int purple_chat_bubble=0x7f0805c1;
  public static final int purple_chat_bubble_green=0x7f0805c2;
  public static final int purple_chat_bubble_red=0x7f0805c3;
  public static final int purple_circle_filled=0x7f0805c4;
  public static final int push_button=0x7f0805c5;
  public static final int push_button_grey=0x7f0805c6;
  public static final int question=0x7f0805c7;
  public static final int question_speak_icon=0x7f0805c8;
  public static final int questions=0x7f0805c9;
  public static final int ranking_background_rectangle=0x7f0805ca;
  public static final int ranking_dots=0x7f0805cb;
  public static final int ranking_rounded_rect_left=0x7f0805cc;
  public static final int ranking_rounded_rect_mid=0x7f0805cd;
  public static final int ranking_rounded_rect_right=0x7f0805ce;
  public static final int ranks_login=0x7f0805cf;
  /**
   * rating1_smiley to rating5_smiley are consecutive, 0x7f0805d0 to 0x7f0805d4. For a score s from
   * 1 to 5, rating1_smiley plus s minus 1 gives the matching field in this table, so a score of 3
   * gives 0x7f0805d2. That arithmetic holds only while no other name sorts inside the run. A score
   * of 0 or 6 lands on reaction_1f44d or rating_star_filled's neighbour rather than on a smiley,
   * so any such use needs the 1 to 5 range checked first.
   */
  public static final int rating1_smiley=0x7f0805d0;
  public static final int rating2_smiley=0x7f0805d1;
  public static final int rating3_smiley=0x7f0805d2;
  public static final int rating4_smiley=0x7f0805d3;
  public static final int rating5_smiley=0x7f0805d4;
  public static final int rating_star_filled=0x7f0805d5;
  public static final int rating_star_outline=0x7f0805d6;
  /**
   * The reaction_1f44d group takes six ids, 0x7f0805d7 to 0x7f0805dc, and the reaction_1f44f group
   * takes the next six, 0x7f0805dd to 0x7f0805e2. In each group the plain name comes first, then
   * the suffixed names in text order. Offsets inside a group stay valid only while its set of
   * suffixes stays the same.
   */
  public static final int reaction_1f44d=0x7f0805d7;
  public static final int reaction_1f44d_1f3fb=0x7f0805d8;
  public static final int reaction_1f44d_1f3fc=0x7f0805d9;
  public static final int reaction_1f44d_1f3fd=0x7f0805da;
  public static final int reaction_1f44d_1f3fe=0x7f0805db;
  public static final int reaction_1f44d_1f3ff=0x7f0805dc;
  public static final int reaction_1f44f=0x7f0805dd;
  public static final int reaction_1f44f_1f3fb=0x7f0805de;
  public static final int reaction_1f44f_1f3fc=0x7f0805df;
  public static final int reaction_1f44f_1f3fd=0x7f0805e0;
  public static final int reaction_1f44f_1f3fe=0x7f0805e1;
  public static final int reaction_1f44f_1f3ff=0x7f0805e2;
  public static final int read_more_icon=0x7f0805e3;
  public static final int reading_tab_icon=0x7f0805e4;
  public static final int reading_tab_white_icon=0x7f0805e5;
  public static final int recorder=0x7f0805e6;
  public static final int rect_btn_grey=0x7f0805e7;
  public static final int rect_btn_grey_blue_filled=0x7f0805e8;
  public static final int rect_circle=0x7f0805e9;
  public static final int rect_moonwalk=0x7f0805ea;
  public static final int rect_pillar=0x7f0805eb;
  public static final int rect_shuffle=0x7f0805ec;
  public static final int rect_spelling=0x7f0805ed;
  public static final int rect_swipe=0x7f0805ee;
  public static final int rect_white_top_shadow=0x7f0805ef;
  public static final int rect_white_with_shadow=0x7f0805f0;
  public static final int rectangle=0x7f0805f1;
  public static final int rectangle_bubble=0x7f0805f2;
  public static final int rectangle_elevated=0x7f0805f3;
  public static final int rectangle_overlay=0x7f0805f4;
  public static final int rectangle_ranking=0x7f0805f5;
  public static final int rectangle_reveal=0x7f0805f6;
  public static final int rectangle_upload=0x7f0805f7;
  public static final int rectangle_white=0x7f0805f8;
  public static final int rectangle_white_with_shadow=0x7f0805f9;
  /**
   * The same text ordering splits this run. rectcircle10 through rectcircle17 take 0x7f0805fa to
   * 0x7f080601, and rectcircle7, rectcircle8 and rectcircle9 follow them at 0x7f080602 to
   * 0x7f080604. The run starts at 7 in this table, so an index below 7 has no field here. The
   * lowest id in the run belongs to 10, not 7.
   */
  public static final int rectcircle10=0x7f0805fa;
  public static final int rectcircle11=0x7f0805fb;
  public static final int rectcircle12=0x7f0805fc;
  public static final int rectcircle13=0x7f0805fd;
  public static final int rectcircle14=0x7f0805fe;
  public static final int rectcircle15=0x7f0805ff;
  public static final int rectcircle16=0x7f080600;
  public static final int rectcircle17=0x7f080601;
  public static final int rectcircle7=0x7f080602;
  public static final int rectcircle8=0x7f080603;
  public static final int rectcircle9=0x7f080604;
  public static final int red_btn_bg_normal=0x7f080605;
  public static final int red_btn_bg_pressed=0x7f080606;
  public static final int red_bubbles=0x7f080607;
  public static final int red_button_background=0x7f080608;
  public static final int red_button_background_disabled=0x7f080609;
  public static final int red_dot=0x7f08060a;
  public static final int red_dot_notification=0x7f08060b;
  public static final int redcircle=0x7f08060c;
  public static final int redeem_coin_image=0x7f08060d;
  public static final int redgun=0x7f08060e;
  public static final int referral=0x7f08060f;
  public static final int referral_code_icon=0x7f080610;
  public static final int referral_program_icon=0x7f080611;
  public static final int reload=0x7f080612;
  public static final int reload_grey=0x7f080613;
  public static final int report_issue=0x7f080614;
  public static final int resource_video=0x7f080615;
  public static final int restaurant_guru=0x7f080616;
  public static final int restaurant_guru_locked=0x7f080617;
  public static final int retail_icon=0x7f080618;
  public static final int retry=0x7f080619;
  public static final int review=0x7f08061a;
  public static final int review_icon_new=0x7f08061b;
  public static final int reward_list_right_arrow=0x7f08061c;
  public static final int reward_star=0x7f08061d;
  public static final int ribbon_left=0x7f08061e;
  public static final int ribbon_right=0x7f08061f;
  public static final int right_arrow_grey=0x7f080620;
  public static final int right_arrow_white=0x7f080621;
  public static final int right_arrow_with_circle=0x7f080622;
  public static final int right_car=0x7f080623;
  public static final int ripple_effect=0x7f080624;
  public static final int ripple_effect_compre=0x7f080625;
  public static final int ripple_effect_round=0x7f080626;
  public static final int river=0x7f080627;
  public static final int road_car=0x7f080628;
  public static final int roadmap_basic_level_bg=0x7f080629;
  public static final int roadmap_beginner_level_bg=0x7f08062a;
  public static final int roadmap_blue_button_4dp=0x7f08062b;
  public static final int roadmap_current_badge=0x7f08062c;
  public static final int roadmap_expert_level_bg=0x7f08062d;
  public static final int roadmap_hard_level_bg=0x7f08062e;
  public static final int roadmap_ic_carousel=0x7f08062f;
  public static final int roadmap_ic_grid=0x7f080630;
  public static final int roadmap_level_lock=0x7f080631;
  public static final int roadmap_locked_level_bg=0x7f080632;
  public static final int roadmap_medium_level_bg=0x7f080633;
  public static final int roadmap_tab_icon=0x7f080634;
  public static final int roadmap_tab_white_icon=0x7f080635;
  public static final int room_service_guru=0x7f080636;
  public static final int room_service_guru_locked=0x7f080637;
  public static final int round_mock_resume_bg=0x7f080638;
  public static final int round_rect_overlay_blue_with_white=0x7f080639;
  public static final int rounded=0x7f08063a;
  public static final int rounded2=0x7f08063b;
  public static final int rounded_btn_blue=0x7f08063c;
  public static final int rounded_btn_blue_resume=0x7f08063d;
  public static final int rounded_btn_blue_stroke_4dp=0x7f08063e;
  public static final int rounded_btn_dark_grey=0x7f08063f;
  public static final int rounded_btn_dark_grey_4dp=0x7f080640;
  public static final int rounded_btn_dark_grey_filled_white=0x7f080641;
  public static final int rounded_btn_green_4dp=0x7f080642;
  public static final int rounded_btn_green_light=0x7f080643;
  public static final int rounded_btn_grey_4dp=0x7f080644;
  public static final int rounded_btn_grey_5dp=0x7f080645;
  public static final int rounded_btn_grey_bottom_5dp=0x7f080646;
  public static final int rounded_btn_grey_box=0x7f080647;
  public static final int rounded_btn_grey_module=0x7f080648;
  public static final int rounded_btn_grey_top_5dp=0x7f080649;
  public static final int rounded_btn_level_played=0x7f08064a;
  public static final int rounded_btn_light_blue_4dp=0x7f08064b;
  public static final int rounded_btn_light_blue_with_stroke4dp=0x7f08064c;
  public static final int rounded_btn_login_4dp=0x7f08064d;
  public static final int rounded_btn_maroon=0x7f08064e;
  public static final int rounded_btn_orange_4dp=0x7f08064f;
  public static final int rounded_btn_red_4dp=0x7f080650;
  public static final int rounded_btn_red_box=0x7f080651;
  public static final int rounded_btn_slot_grey_4dp=0x7f080652;
  public static final int rounded_btn_stroke_fill_blue_4dp=0x7f080653;
  public static final int rounded_btn_transparent_white_4dp=0x7f080654;
  public static final int rounded_btn_white_12dp=0x7f080655;
  public static final int rounded_btn_white_4dp=0x7f080656;
  public static final int rounded_btn_white_maroon=0x7f080657;
  public static final int rounded_btn_yellow_4dp=0x7f080658;
  public static final int rounded_button_video_overlay=0x7f080659;
  public static final int rounded_corner=0x7f08065a;
  public static final int rounded_filled_grey_bg=0x7f08065b;
  public static final int rounded_grey=0x7f08065c;
  public static final int rounded_layout=0x7f08065d;
  public static final int rounded_light=0x7f08065e;
  public static final int rounded_new=0x7f08065f;
  public static final int rounded_new_chat_tur=0x7f080660;
  public static final int rounded_new_chat_white=0x7f080661;
  public static final int rounded_new_pay=0x7f080662;
  public static final int rounded_notification=0x7f080663;
  public static final int rounded_outline_audio_overlay=0x7f080664;
  public static final int rounded_outline_overlay_orange=0x7f080665;
  public static final int rounded_rect_blue_stroke=0x7f080666;
  public static final int rounded_rect_convo=0x7f080667;
  public static final int rounded_rect_grey=0x7f080668;
  public static final int rounded_rect_grey_ranking=0x7f080669;
  public static final int rounded_rect_grey_stroke=0x7f08066a;
  public static final int rounded_rect_light_grey=0x7f08066b;
  public static final int rounded_rect_lined=0x7f08066c;
  public static final int rounded_rect_lined_certificate=0x7f08066d;
  public static final int rounded_rect_lined_games=0x7f08066e;
  public static final int rounded_rect_lined_stroke=0x7f08066f;
  public static final int rounded_rect_outline=0x7f080670;
  public static final int rounded_rect_pillar=0x7f080671;
  public static final int rounded_rect_ranking=0x7f080672;
  public static final int rounded_rect_ripple_effect=0x7f080673;
  public static final int rounded_rect_welldonepage=0x7f080674;
  public static final int rounded_rect_white_certificates=0x7f080675;
  public static final int rounded_rect_word_game_with_alpha=0x7f080676;
  public static final int rounded_rect_words_game=0x7f080677;
  public static final int rounded_rectangle=0x7f080678;
  public static final int rounded_rectangle_blue=0x7f080679;
  public static final int rounded_rectangle_ceertificate=0x7f08067a;
  public static final int rounded_rectangle_edit_view=0x7f08067b;
  public static final int rounded_rectangle_light_blue=0x7f08067c;
  public static final int rounded_rectangle_light_blue_low_opacity=0x7f08067d;
  public static final int rounded_rectangle_red=0x7f08067e;
  public static final int rounded_rectangle_swipe=0x7f08067f;
  public static final int rounded_rectangle_white=0x7f080680;
  public static final int rounded_rectangle_white_stroke=0x7f080681;
  public static final int rounded_ripple_effect=0x7f080682;
  public static final int rounded_savings_blue_4dp=0x7f080683;
  public static final int rounded_selected=0x7f080684;
  public static final int rzp_border=0x7f080685;
  public static final int rzp_border_bottom=0x7f080686;
  public static final int rzp_green_button=0x7f080687;
  public static final int rzp_loader_circle=0x7f080688;
  public static final int rzp_logo=0x7f080689;
  public static final int rzp_name_logo=0x7f08068a;
  public static final int rzp_poweredby=0x7f08068b;
  public static final int rzp_secured_by_bg=0x7f08068c;
  public static final int rzp_white_border_black_bg=0x7f08068d;
  public static final int sad_no_reward=0x7f08068e;
  public static final int sales_guru=0x7f08068f;
  public static final int sales_guru_locked=0x7f080690;
  public static final int schedule_icon=0x7f080691;
  public static final int sd_new=0x7f080692;
  public static final int search_icon=0x7f080693;
  public static final int section_indicator_background_default_rounded=0x7f080694;
  public static final int select_id=0x7f080695;
  public static final int send_icon_groups=0x7f080696;
  public static final int send_pink_rocket_image=0x7f080697;
  public static final int sequence_compre_bg1=0x7f080698;
  public static final int session_details_bg=0x7f080699;
  public static final int set_guide_bg=0x7f08069a;
  public static final int settings=0x7f08069b;
  public static final int settings_certificates_bluemin=0x7f08069c;
  public static final int settings_certificates_min=0x7f08069d;
  public static final int settings_drop_down=0x7f08069e;
  public static final int settings_edit=0x7f08069f;
  public static final int settings_fill=0x7f0806a0;
  public static final int settings_game=0x7f0806a1;
  public static final int settings_game_blue=0x7f0806a2;
  public static final int settings_non_fill=0x7f0806a3;
  public static final int settings_payment=0x7f0806a4;
  public static final int settings_payment_blue=0x7f0806a5;
  public static final int settings_profile=0x7f0806a6;
  public static final int settings_profile_blue=0x7f0806a7;
  public static final int settings_rounded_rect=0x7f0806a8;
  public static final int shadow_rect=0x7f0806a9;
  public static final int shadow_rect_white=0x7f0806aa;
  public static final int share=0x7f0806ab;
  public static final int share_grey=0x7f0806ac;
  public static final int share_icon_black=0x7f0806ad;
  public static final int share_icon_white=0x7f0806ae;
  public static final int shell=0x7f0806af;
  public static final int shuffle_bg=0x7f0806b0;
  public static final int side_cam=0x7f0806b1;
  public static final int signin_password_lock=0x7f0806b2;
  public static final int silver_oval=0x7f0806b3;
  public static final int silver_rectangle=0x7f0806b4;
  public static final int sip_call=0x7f0806b5;
  public static final int skill_accuracy_login=0x7f0806b6;
  public static final int skill_basic_colorful=0x7f0806b7;
  public static final int skill_basic_colorless=0x7f0806b8;
  public static final int skill_basic_white_bg=0x7f0806b9;
  public static final int skill_beginner_colorful=0x7f0806ba;
  public static final int skill_beginner_colorless=0x7f0806bb;
  public static final int skill_beginner_white_bg=0x7f0806bc;
  public static final int skill_expert_colorless=0x7f0806bd;
  public static final int skill_expert_white_bg=0x7f0806be;
  public static final int skill_hard_colorless=0x7f0806bf;
  public static final int skill_hard_white_bg=0x7f0806c0;
  public static final int skill_medium_colorful=0x7f0806c1;
  public static final int skill_medium_colorless=0x7f0806c2;
  public static final int skill_medium_white_bg=0x7f0806c3;
  public static final int skip_arrow_white=0x7f0806c4;
  public static final int skip_icon_cert=0x7f0806c5;
  public static final int slot_booked_slider_gradient_bg=0x7f0806c6;
  public static final int small_star=0x7f0806c7;
  public static final int sort_icon=0x7f0806c8;
  public static final int speak_out_grey=0x7f0806c9;
  public static final int speak_out_icon=0x7f0806ca;
  public static final int speaker=0x7f0806cb;
  public static final int spelling_bg=0x7f0806cc;
  public static final int spelling_intro_arrow=0x7f0806cd;
  public static final int spelling_only_bubble_bg=0x7f0806ce;
  public static final int splash_bg_circle1=0x7f0806cf;
  public static final int splash_bottom_bg1=0x7f0806d0;
  public static final int splash_bottom_bg2=0x7f0806d1;
  public static final int splash_bottom_bg3=0x7f0806d2;
  public static final int splash_bottom_bg3_tree=0x7f0806d3;
}

/*
 * Maps each drawable name to a distinct int constant in the 0x7f08xxxx range. Within each run of
 * lines, a name's value is the previous value plus one, in plain character order of the names.
 * There are no methods: the class holds only compile-time constants and a private constructor, so
 * it is used only by reading its fields. Each field is a constant variable, so code that names one
 * gets the literal copied in at compile time, and a changed value reaches that code only when it
 * is recompiled.
 */
package com.zensatra.enterprise;

/**
 * Final, with only static members and a private constructor, so the type serves only as a
 * namespace. Fields are ordered by the character codes of their names: digits (0x30 to 0x39) sort
 * below the underscore (0x5F), the underscore sorts below lowercase letters (0x61 to 0x7A), and a
 * name that is a prefix of a longer one comes first. That rule explains where each name below sits
 * and why its value is what it is.
 */
public final class R$drawable {
  /**
   * Lowest value in the class. 0x7f08051e is 2131232030 in decimal: 0x7f080000 is 2131230720 and
   * 0x51e adds 1310. The leading 0x7f leaves the sign bit clear, so this and every later value is
   * a positive Java int. Values strictly increase from here to the last field, so no two names
   * share a number.
   */
  public static final int new_covo_proceed_con=0x7f08051e;
  /**
   * One above new_covo_proceed_con. At the first character where the two names differ, 'p' (0x70)
   * sorts below 'r' (0x72), so proceed takes 0x51e and retry takes 0x51f.
   */
  public static final int new_covo_retry_icon=0x7f08051f;
  /**
   * 0x51f plus one is 0x520, with a carry from the low hex digit into the next one. The sequence
   * is ordinary integer counting, so the next value after any ...f ends in 0 with the digit to its
   * left raised by one.
   */
  public static final int new_db=0x7f080520;
  /**
   * Because this is a constant variable (static, final, primitive, initialized from a literal),
   * another class that reads new_female_image is compiled with 0x7f080521 written into it. Editing
   * the literal here leaves such a class with the old number until it is rebuilt. The same
   * property lets these names serve as case labels in a switch.
   */
  public static final int new_female_image=0x7f080521;
  /**
   * new_female_image and new_male_image first differ at 'f' against 'm', which gives 0x521 and
   * 0x522 in that order.
   */
  public static final int new_male_image=0x7f080522;
  public static final int new_mic_a3=0x7f080523;
  public static final int new_placeholder=0x7f080524;
  /**
   * new_placeholder sorts before newbie_badge because at the fourth character '_' (0x5F) is below
   * 'b' (0x62). So all the new_ names above take lower values than the newbie names.
   */
  public static final int newbie_badge=0x7f080525;
  /**
   * newbie_badge is a prefix of newbie_badge_locked, and a prefix sorts first. The base therefore
   * takes 0x525 and the longer name 0x526.
   */
  public static final int newbie_badge_locked=0x7f080526;
  public static final int next_arrow_cert=0x7f080527;
  public static final int next_level_cancel=0x7f080528;
  /**
   * no_classes, no_internet_connection, no_resources and no_wifi fill 0x529 through 0x52c, four
   * values in a row. They are ordered by the letter after "no_": c, i, r, w.
   */
  public static final int no_classes=0x7f080529;
  public static final int no_internet_connection=0x7f08052a;
  public static final int no_resources=0x7f08052b;
  public static final int no_wifi=0x7f08052c;
  /**
   * notification_action_background follows no_wifi because at the third character '_' (0x5F) is
   * below 't' (0x74). Every no_ name thus sits below every notification name.
   */
  public static final int notification_action_background=0x7f08052d;
  public static final int notification_bell_gray=0x7f08052e;
  public static final int notification_bell_white=0x7f08052f;
  /**
   * notification_bg is a prefix of the next four names, so it comes first at 0x530. Then
   * notification_bg_low (0x531) and its two longer forms precede notification_bg_normal (0x534),
   * since 'l' sorts below 'n'.
   */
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
  /**
   * notify_panel_notification_icon_bg comes after all notification_ names because "notifi" and
   * "notify" differ at the sixth character, where 'i' is below 'y'.
   */
  public static final int notify_panel_notification_icon_bg=0x7f08053a;
  public static final int offline_icon=0x7f08053b;
  /**
   * offswitch (0x53c) precedes onswitch (0x53d) only because 'f' sorts below 'n' at the second
   * character; the numbering carries no on/off meaning.
   */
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
  /**
   * orange_rounded_rect is a prefix of orange_rounded_rect4dp, so the shorter name takes 0x545 and
   * the longer one 0x546.
   */
  public static final int orange_rounded_rect4dp=0x7f080546;
  public static final int otp_send_bg=0x7f080547;
  /**
   * out lands after otp_send_bg since 't' is below 'u' at the second character. It lands before
   * oval_penguin_blue since 'u' is below 'v'.
   */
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
  /**
   * paytm_payment_icon follows payment_options because "payme" and "paytm" differ at the fourth
   * character, where 'm' is below 't'.
   */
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
  /**
   * permission_storage (0x56f) and permition_guide_screen_image (0x570) share "permi" and then
   * compare 's' with 't'. A name's exact spelling decides both its place and its value.
   */
  public static final int permition_guide_screen_image=0x7f080570;
  /**
   * permition_guide_screen_image sorts before permition_guide_screenarrow_up because, after
   * "screen", '_' (0x5F) is below 'a' (0x61).
   */
  public static final int permition_guide_screenarrow_up=0x7f080571;
  public static final int persons1=0x7f080572;
  public static final int persons2=0x7f080573;
  /**
   * persons1 (0x572) and persons2 (0x573) precede persons_one (0x574) because the digits '1' and
   * '2' sort below '_'.
   */
  public static final int persons_one=0x7f080574;
  public static final int phone_call=0x7f080575;
  public static final int phone_icon=0x7f080576;
  public static final int phone_line_guru=0x7f080577;
  public static final int phone_line_guru_locked=0x7f080578;
  public static final int phone_number=0x7f080579;
  public static final int pillar_bg=0x7f08057a;
  public static final int pink_vertical_progress_bar=0x7f08057b;
  /**
   * pl_current_icon follows pink_vertical_progress_bar ('i' below 'l'). The three pl_ names
   * precede every placement name because "pl_" against "pla" compares '_' with 'a'.
   */
  public static final int pl_current_icon=0x7f08057c;
  public static final int pl_locked_icon=0x7f08057d;
  public static final int pl_unlocked_icon=0x7f08057e;
  /**
   * The seven placement badges fill 0x57f to 0x585 in letter order: basic, beginner, current,
   * expert, hard, locked, medium. Any level sequence they may stand for plays no part in their
   * values.
   */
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
  /**
   * plane_circle follows the placement names because "plac" and "plan" differ at the fourth
   * character, where 'c' is below 'n'.
   */
  public static final int plane_circle=0x7f080589;
  public static final int plane_intro_bg_one=0x7f08058a;
  public static final int plane_intro_bg_two=0x7f08058b;
  public static final int plane_rocket=0x7f08058c;
  /**
   * play is a prefix of the next four names, so it takes 0x58d and they follow. player1 (0x592)
   * comes after play_recording_white because "play_" and "playe" compare '_' with 'e'.
   */
  public static final int play=0x7f08058d;
  public static final int play_arrow=0x7f08058e;
  public static final int play_blue_bg=0x7f08058f;
  public static final int play_button=0x7f080590;
  public static final int play_recording_white=0x7f080591;
  public static final int player1=0x7f080592;
  public static final int player2=0x7f080593;
  /**
   * pop_up_bg_payment precedes popular_course_image_test because '_' is below 'u' at the fourth
   * character. popular_ precedes popup_ because 'l' is below 'p' at the fifth.
   */
  public static final int pop_up_bg_payment=0x7f080594;
  public static final int popular_course_image_test=0x7f080595;
  public static final int popup_cancel_button=0x7f080596;
  public static final int popup_shadow=0x7f080597;
  public static final int practice_ic=0x7f080598;
  public static final int practice_ic_white=0x7f080599;
  public static final int practice_video_unseen=0x7f08059a;
  /**
   * pre_int_guru (0x59b) and pre_int_guru1 (0x59c) are followed by pre_int_guru1_locked (0x59d)
   * and only then by pre_int_guru_locked (0x59e), since '1' (0x31) is below '_' (0x5F). So a base
   * name and its _locked form are not always neighbors.
   */
  public static final int pre_int_guru=0x7f08059b;
  public static final int pre_int_guru1=0x7f08059c;
  public static final int pre_int_guru1_locked=0x7f08059d;
  public static final int pre_int_guru_locked=0x7f08059e;
  /**
   * premium_icon1 follows pre_int_guru_locked because "pre_" and "prem" compare '_' with 'm'.
   */
  public static final int premium_icon1=0x7f08059f;
  public static final int premium_tab_icon=0x7f0805a0;
  public static final int premium_white_tab_icon=0x7f0805a1;
  /**
   * premium_white_tab_icon precedes this name because '_' is below 'c' after "premium". The eleven
   * premiumcourse names span 0x5a2 to 0x5ac, sorted by characters rather than by number. The order
   * is 1 (0x5a2), 10 (0x5a3), 11 (0x5a4), then 2 (0x5a5) up to 9 (0x5ac). A name's value therefore
   * cannot be worked out from its number suffix.
   */
  public static final int premiumcourse1=0x7f0805a2;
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
  /**
   * progress is a prefix of the fifteen progress_ names after it. Together they fill 0x5b0 to
   * 0x5bf, sixteen values: 0x5bf minus 0x5b0 is 15, plus one for the first.
   */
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
  /**
   * purple follows progress_white_tab_icon because 'r' is below 'u' at the second character.
   * purple is a prefix of the next four names, so it comes first at 0x5c0.
   */
  public static final int purple=0x7f0805c0;
  public static final int purple_chat_bubble=0x7f0805c1;
  public static final int purple_chat_bubble_green=0x7f0805c2;
  public static final int purple_chat_bubble_red=0x7f0805c3;
  public static final int purple_circle_filled=0x7f0805c4;
  public static final int push_button=0x7f0805c5;
  public static final int push_button_grey=0x7f0805c6;
  public static final int question=0x7f0805c7;
  public static final int question_speak_icon=0x7f0805c8;
  /**
   * question_speak_icon (0x5c8) precedes questions (0x5c9) because, after "question", '_' is below
   * 's'.
   */
  public static final int questions=0x7f0805c9;
  public static final int ranking_background_rectangle=0x7f0805ca;
  public static final int ranking_dots=0x7f0805cb;
  public static final int ranking_rounded_rect_left=0x7f0805cc;
  public static final int ranking_rounded_rect_mid=0x7f0805cd;
  public static final int ranking_rounded_rect_right=0x7f0805ce;
  /**
   * ranks_login follows every ranking_ name because "ranki" and "ranks" compare 'i' with 's'.
   */
  public static final int ranks_login=0x7f0805cf;
  /**
   * The five smiley names run 0x5d0 to 0x5d4, and their single digits happen to sort in numeric
   * order. A two-digit rating10_smiley would sort even before rating1_smiley, since '0' (0x30) is
   * below '_' (0x5F).
   */
  public static final int rating1_smiley=0x7f0805d0;
  public static final int rating2_smiley=0x7f0805d1;
  public static final int rating3_smiley=0x7f0805d2;
  public static final int rating4_smiley=0x7f0805d3;
  public static final int rating5_smiley=0x7f0805d4;
  /**
   * rating_star_filled comes after rating5_smiley because the digit '5' (0x35) sorts below '_'
   * (0x5F).
   */
  public static final int rating_star_filled=0x7f0805d5;
  public static final int rating_star_outline=0x7f0805d6;
  /**
   * Each of the two reaction base names is followed by five longer names that extend it, giving
   * two blocks of six: 0x5d7 to 0x5dc and 0x5dd to 0x5e2. The blocks are ordered by the last
   * character of their base, 'd' before 'f'.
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
  /**
   * read_more_icon precedes reading_tab_icon because, after "read", '_' is below 'i'.
   */
  public static final int read_more_icon=0x7f0805e3;
  public static final int reading_tab_icon=0x7f0805e4;
  public static final int reading_tab_white_icon=0x7f0805e5;
  public static final int recorder=0x7f0805e6;
  public static final int rect_btn_grey=0x7f0805e7;
  public static final int rect_btn_grey_blue_filled=0x7f0805e8;
  /**
   * The rect_ names precede rectangle because "rect_" and "recta" compare '_' with 'a'. Among
   * them, rect_white_top_shadow precedes rect_white_with_shadow since 't' is below 'w'.
   */
  public static final int rect_circle=0x7f0805e9;
  public static final int rect_moonwalk=0x7f0805ea;
  public static final int rect_pillar=0x7f0805eb;
  public static final int rect_shuffle=0x7f0805ec;
  public static final int rect_spelling=0x7f0805ed;
  public static final int rect_swipe=0x7f0805ee;
  public static final int rect_white_top_shadow=0x7f0805ef;
  public static final int rect_white_with_shadow=0x7f0805f0;
  /**
   * rectangle is a prefix of the eight rectangle_ names, so it takes 0x5f1 and they follow from
   * 0x5f2 to 0x5f9.
   */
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
   * rectcircle10 through rectcircle17 take 0x5fa to 0x601, and only then come rectcircle7, 8 and 9
   * at 0x602 to 0x604. The first digit '1' sorts below '7', so rectcircle7 is eight above
   * rectcircle10 (0x602 minus 0x5fa).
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
  /**
   * red_btn_bg_normal, red_bubbles and red_button_background follow each other because "btn",
   * "bub" and "but" compare 't' against 'u' and then 'b' against 't'.
   */
  public static final int red_btn_bg_normal=0x7f080605;
  public static final int red_btn_bg_pressed=0x7f080606;
  public static final int red_bubbles=0x7f080607;
  public static final int red_button_background=0x7f080608;
  public static final int red_button_background_disabled=0x7f080609;
  public static final int red_dot=0x7f08060a;
  public static final int red_dot_notification=0x7f08060b;
  /**
   * redcircle follows both red_dot names because "red_" and "redc" compare '_' with 'c'.
   */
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
  /**
   * retry follows retail_icon because "reta" and "retr" differ at the fourth character, where 'a'
   * is below 'r'.
   */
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
  /**
   * ripple_effect is a prefix of ripple_effect_compre and ripple_effect_round, so it takes 0x624
   * and they follow at 0x625 and 0x626, ordered 'c' before 'r'.
   */
  public static final int ripple_effect=0x7f080624;
  public static final int ripple_effect_compre=0x7f080625;
  public static final int ripple_effect_round=0x7f080626;
  public static final int river=0x7f080627;
  public static final int road_car=0x7f080628;
  /**
   * The thirteen roadmap_ names fill 0x629 to 0x635: 0x635 minus 0x629 is 12, plus one for the
   * first.
   */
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
  /**
   * round_mock_resume_bg and round_rect_overlay_blue_with_white precede rounded because "round_"
   * and "rounde" compare '_' with 'e'.
   */
  public static final int round_mock_resume_bg=0x7f080638;
  public static final int round_rect_overlay_blue_with_white=0x7f080639;
  /**
   * rounded (0x63a) is a prefix of everything that follows it here. rounded2 (0x63b) comes before
   * rounded_btn_blue (0x63c) because '2' sorts below '_'.
   */
  public static final int rounded=0x7f08063a;
  public static final int rounded2=0x7f08063b;
  /**
   * The rounded_btn_ names form one run of 29 values from 0x63c to 0x658. 0x658 minus 0x63c is
   * 0x1c, which is 28, plus one for the first. Adding a name inside this run would shift every
   * later number.
   */
  public static final int rounded_btn_blue=0x7f08063c;
  public static final int rounded_btn_blue_resume=0x7f08063d;
  public static final int rounded_btn_blue_stroke_4dp=0x7f08063e;
  public static final int rounded_btn_dark_grey=0x7f08063f;
  public static final int rounded_btn_dark_grey_4dp=0x7f080640;
  public static final int rounded_btn_dark_grey_filled_white=0x7f080641;
  public static final int rounded_btn_green_4dp=0x7f080642;
  public static final int rounded_btn_green_light=0x7f080643;
  /**
   * rounded_btn_grey_4dp, rounded_btn_grey_5dp and rounded_btn_grey_bottom_5dp follow one another
   * because '4' is below '5', and both digits are below 'b'.
   */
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
  /**
   * rounded_button_video_overlay follows every rounded_btn_ name because "rounded_bt" and
   * "rounded_bu" compare 't' with 'u'.
   */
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
  /**
   * rounded_rectangle follows the rounded_rect_ names because "rounded_rect_" and "rounded_recta"
   * compare '_' with 'a'.
   */
  public static final int rounded_rectangle=0x7f080678;
  public static final int rounded_rectangle_blue=0x7f080679;
  /**
   * rounded_rectangle_ceertificate sits between rounded_rectangle_blue and
   * rounded_rectangle_edit_view because its first letter after the underscore, 'c', lies between
   * 'b' and 'e'.
   */
  public static final int rounded_rectangle_ceertificate=0x7f08067a;
  public static final int rounded_rectangle_edit_view=0x7f08067b;
  public static final int rounded_rectangle_light_blue=0x7f08067c;
  public static final int rounded_rectangle_light_blue_low_opacity=0x7f08067d;
  public static final int rounded_rectangle_red=0x7f08067e;
  public static final int rounded_rectangle_swipe=0x7f08067f;
  public static final int rounded_rectangle_white=0x7f080680;
  public static final int rounded_rectangle_white_stroke=0x7f080681;
  /**
   * rounded_ripple_effect follows rounded_rectangle_white_stroke because "rounded_re" and
   * "rounded_ri" compare 'e' with 'i'.
   */
  public static final int rounded_ripple_effect=0x7f080682;
  public static final int rounded_savings_blue_4dp=0x7f080683;
  public static final int rounded_selected=0x7f080684;
  /**
   * The nine rzp_ names take 0x685 to 0x68d. They follow all rounded_ names because "ro" and "rz"
   * differ at the second character.
   */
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
  /**
   * sd_new follows schedule_icon ('c' below 'd') and precedes search_icon ('d' below 'e'), all
   * decided at the second character.
   */
  public static final int sd_new=0x7f080692;
  public static final int search_icon=0x7f080693;
  public static final int section_indicator_background_default_rounded=0x7f080694;
  public static final int select_id=0x7f080695;
  public static final int send_icon_groups=0x7f080696;
  public static final int send_pink_rocket_image=0x7f080697;
  public static final int sequence_compre_bg1=0x7f080698;
  public static final int session_details_bg=0x7f080699;
  public static final int set_guide_bg=0x7f08069a;
  /**
   * settings is a prefix of the thirteen settings_ names after it, giving 14 values from 0x69b to
   * 0x6a8. settings_non_fill (0x6a3) falls between settings_game_blue and settings_payment because
   * 'g' < 'n' < 'p'.
   */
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
  /**
   * shell follows the share names because "sha" and "she" compare 'a' with 'e'.
   */
  public static final int shell=0x7f0806af;
  public static final int shuffle_bg=0x7f0806b0;
  public static final int side_cam=0x7f0806b1;
  public static final int signin_password_lock=0x7f0806b2;
  public static final int silver_oval=0x7f0806b3;
  public static final int silver_rectangle=0x7f0806b4;
  public static final int sip_call=0x7f0806b5;
  public static final int skill_accuracy_login=0x7f0806b6;
  /**
   * The thirteen skill_ level names fill 0x6b7 to 0x6c3. Levels go in letter order (basic,
   * beginner, expert, hard, medium), and within a level colorful precedes colorless, which
   * precedes white_bg.
   */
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
  /**
   * speak_out_grey and speak_out_icon precede speaker because, after "speak", '_' is below 'e'.
   */
  public static final int speak_out_grey=0x7f0806c9;
  public static final int speak_out_icon=0x7f0806ca;
  public static final int speaker=0x7f0806cb;
  public static final int spelling_bg=0x7f0806cc;
  public static final int spelling_intro_arrow=0x7f0806cd;
  public static final int spelling_only_bubble_bg=0x7f0806ce;
  /**
   * splash_bg_circle1 precedes the splash_bottom_ names because "bg" and "bo" compare 'g' with
   * 'o'. splash_bottom_bg3 is a prefix of splash_bottom_bg3_tree, which ends this run at 0x6d3.
   */
  public static final int splash_bg_circle1=0x7f0806cf;
  public static final int splash_bottom_bg1=0x7f0806d0;
  public static final int splash_bottom_bg2=0x7f0806d1;
  public static final int splash_bottom_bg3=0x7f0806d2;
  public static final int splash_bottom_bg3_tree=0x7f0806d3;

  /**
   * This run starts at 0x875, which is 2165 above 0x7f080000. The four zm_bo_ names come before
   * zm_bookmark because "zm_bo_" and "zm_boo" compare '_' with 'o'.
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
  /**
   * zm_broadcast_btn follows zm_bottom_toolbar_bg because "zm_bo" and "zm_br" compare 'o' with
   * 'r'. It precedes zm_btn_accept because 'r' is below 't'.
   */
  public static final int zm_broadcast_btn=0x7f08087e;
  /**
   * The zm_btn_ names form one unbroken run of 220 values, from 0x87f here to 0x95a at
   * zm_btn_with_light_grey_frame. 0x95a minus 0x87f is 0xdb, which is 219, plus one for the first.
   */
  public static final int zm_btn_accept=0x7f08087f;
  public static final int zm_btn_add_buddy_invite=0x7f080880;
  /**
   * zm_btn_alert is followed by its four state names in letter order (disabled, normal, pressed,
   * selected) at 0x882 to 0x885. The same suffix order gives zm_btn_default_disabled through
   * zm_btn_default_selected at 0x8a7 to 0x8aa.
   */
  public static final int zm_btn_alert=0x7f080881;
  public static final int zm_btn_alert_disabled=0x7f080882;
  public static final int zm_btn_alert_normal=0x7f080883;
  public static final int zm_btn_alert_pressed=0x7f080884;
  public static final int zm_btn_alert_selected=0x7f080885;
  public static final int zm_btn_audio_none=0x7f080886;
  public static final int zm_btn_audio_none_normal=0x7f080887;
  /**
   * The ten zm_btn_back names fill 0x888 to 0x891. zm_btn_back_pressed (0x88e) comes after the
   * on_dark group, because "back_o" and "back_p" compare 'o' with 'p'.
   */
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
  /**
   * zm_btn_backtomeeting follows every zm_btn_back_ name because "back_" and "backt" compare '_'
   * with 't'.
   */
  public static final int zm_btn_backtomeeting=0x7f080892;
  public static final int zm_btn_bg_blue=0x7f080893;
  public static final int zm_btn_big_toolbar_blue=0x7f080894;
  public static final int zm_btn_big_toolbar_orange=0x7f080895;
  /**
   * zm_btn_blue_r6_rect_state_bg (0x896) precedes zm_btn_blue_r8_rect_state_bg (0x897) because '6'
   * is below '8'.
   */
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
  /**
   * zm_btn_default_selected (0x8aa) precedes zm_btn_default_small_disabled (0x8ab) because
   * "default_se" and "default_sm" compare 'e' with 'm'.
   */
  public static final int zm_btn_default_small_disabled=0x7f0808ab;
  public static final int zm_btn_default_small_normal=0x7f0808ac;
  public static final int zm_btn_default_small_pressed=0x7f0808ad;
  public static final int zm_btn_default_small_selected=0x7f0808ae;
  /**
   * zm_btn_del_whiteboard follows the default names because "def" and "del" compare 'f' with 'l'.
   */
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
  /**
   * Each of the three zm_btn_gallery_ names (close, collapse, expand) is followed by its _normal
   * and _pressed forms. That gives nine values from 0x8bb to 0x8c3.
   */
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
  /**
   * zm_btn_happypath2 and its four state names (0x8cd to 0x8d1) precede zm_btn_happypath_disabled
   * (0x8d2) because '2' sorts below '_'.
   */
  public static final int zm_btn_happypath2=0x7f0808cd;
  public static final int zm_btn_happypath2_disabled=0x7f0808ce;
  public static final int zm_btn_happypath2_normal=0x7f0808cf;
  public static final int zm_btn_happypath2_pressed=0x7f0808d0;
  public static final int zm_btn_happypath2_selected=0x7f0808d1;
  public static final int zm_btn_happypath_disabled=0x7f0808d2;
  public static final int zm_btn_happypath_normal=0x7f0808d3;
  public static final int zm_btn_happypath_pressed=0x7f0808d4;
  public static final int zm_btn_happypath_selected=0x7f0808d5;
  /**
   * zm_btn_index is followed first by its index_bottom names and only then by index_normal,
   * because "index_b" and "index_n" compare 'b' with 'n'. Eight values run from 0x8d6 to 0x8dd.
   */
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
  /**
   * zm_btn_meet_now and zm_btn_meet_upcoming precede zm_btn_meeting_audiosource_normal (0x8e9)
   * because "meet_" and "meeti" compare '_' with 'i'.
   */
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
  /**
   * The three poll button groups (center, next, prev) each take a base and four states, giving 15
   * values from 0x8fb to 0x909. The groups are ordered 'c', 'n', 'p'.
   */
  public static final int zm_btn_poll_center=0x7f0808fb;
  public static final int zm_btn_poll_center_disabled=0x7f0808fc;
  public static final int zm_btn_poll_center_normal=0x7f0808fd;
  public static final int zm_btn_poll_center_pressed=0x7f0808fe;
  public static final int zm_btn_poll_center_selected=0x7f0808ff;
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
  /**
   * The eleven zm_btn_record_ names fill 0x911 to 0x91b. The two control names come first, then
   * pause, resume and stop, each as base, _normal and _pressed.
   */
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
  /**
   * zm_btn_refresh has no bare base name here, so its run starts directly at _disabled (0x920),
   * with _normal and _pressed following.
   */
  public static final int zm_btn_refresh_disabled=0x7f080920;
  public static final int zm_btn_refresh_normal=0x7f080921;
  public static final int zm_btn_refresh_pressed=0x7f080922;
  public static final int zm_btn_round_dark=0x7f080923;
  public static final int zm_btn_round_dark_normal=0x7f080924;
  public static final int zm_btn_round_dark_pressed=0x7f080925;
  public static final int zm_btn_round_dark_selected=0x7f080926;
  /**
   * zm_btn_rounded_rect_blue follows the zm_btn_round_dark names because "round_" and "rounde"
   * compare '_' with 'e'.
   */
  public static final int zm_btn_rounded_rect_blue=0x7f080927;
  public static final int zm_btn_schedule=0x7f080928;
  public static final int zm_btn_select_default=0x7f080929;
  /**
   * zm_btn_settings_normal is a prefix of zm_btn_settings_normal_wlc, so they take 0x92b and
   * 0x92c. zm_btn_settings_wlc comes last at 0x92f because 'w' follows 'p'.
   */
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
  /**
   * zm_btn_small_on_dark and its three state names (0x936 to 0x939) precede zm_btn_small_on_light
   * (0x93a) because "on_d" and "on_l" compare 'd' with 'l'.
   */
  public static final int zm_btn_small_on_dark=0x7f080936;
  public static final int zm_btn_small_on_dark_normal=0x7f080937;
  public static final int zm_btn_small_on_dark_pressed=0x7f080938;
  public static final int zm_btn_small_on_dark_selected=0x7f080939;
  public static final int zm_btn_small_on_light=0x7f08093a;
  public static final int zm_btn_speaker=0x7f08093b;
  public static final int zm_btn_stopshare=0x7f08093c;
  public static final int zm_btn_stroke_rounded_rect_blue=0x7f08093d;
  public static final int zm_btn_stroke_rounded_rect_gray=0x7f08093e;
  /**
   * After zm_btn_switch_camera (0x93f) come _normal, the three _on_toolbar names and finally
   * _pressed (0x944), since 'n' < 'o' < 'p'.
   */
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
  /**
   * Each of the unmute groups (audio, phone, video) is a base plus _normal and _pressed, nine
   * values from 0x94e to 0x956.
   */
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
  /**
   * zm_bubble follows zm_btn_with_light_grey_frame because "zm_bt" and "zm_bu" compare 't' with
   * 'u'. zm_bubble_red_solid precedes zm_button_default because "bub" and "but" compare 'b' with
   * 't'.
   */
  public static final int zm_bubble=0x7f08095b;
  public static final int zm_bubble_red_solid=0x7f08095c;
  public static final int zm_button_default=0x7f08095d;
  public static final int zm_button_default_small=0x7f08095e;
  public static final int zm_button_happypath=0x7f08095f;
  public static final int zm_button_happypath_gray=0x7f080960;
  public static final int zm_button_material_bg=0x7f080961;
  public static final int zm_button_setting_item_text_color_highlight=0x7f080962;
  /**
   * zm_button_text_color is a prefix of the next five names. They follow in the order
   * no_high_light, on_dark, on_gray, on_light, warn, since 'n' < 'o' < 'w' and 'd' < 'g' < 'l'.
   */
  public static final int zm_button_text_color=0x7f080963;
  public static final int zm_button_text_color_no_high_light=0x7f080964;
  public static final int zm_button_text_color_on_dark=0x7f080965;
  public static final int zm_button_text_color_on_gray=0x7f080966;
  public static final int zm_button_text_color_on_light=0x7f080967;
  public static final int zm_button_text_color_warn=0x7f080968;
  /**
   * zm_call is followed by the three zm_call_highlight names before zm_call_missed, because 'h' is
   * below 'm'. zm_call_normal and zm_call_pressed therefore end this group at 0x96e and 0x96f.
   */
  public static final int zm_call=0x7f080969;
  public static final int zm_call_highlight=0x7f08096a;
  public static final int zm_call_highlight_normal=0x7f08096b;
  public static final int zm_call_highlight_pressed=0x7f08096c;
  public static final int zm_call_missed=0x7f08096d;
  public static final int zm_call_normal=0x7f08096e;
  public static final int zm_call_pressed=0x7f08096f;
  /**
   * zm_calling_top_bg follows the zm_call_ names because "call_" and "calli" compare '_' with 'i'.
   * zm_cancel_btn_bg follows because "cal" and "can" compare 'l' with 'n'.
   */
  public static final int zm_calling_top_bg=0x7f080970;
  public static final int zm_cancel_btn_bg=0x7f080971;
  public static final int zm_cc=0x7f080972;
  public static final int zm_chat_bubble_received_normal=0x7f080973;
  public static final int zm_chat_bubble_received_pressed=0x7f080974;
  public static final int zm_chat_bubble_sent_normal=0x7f080975;
  public static final int zm_chat_bubble_sent_pressed=0x7f080976;
  public static final int zm_chat_lists_mynotes=0x7f080977;
  /**
   * zm_chat_lists_mynotes precedes the chatfrom names because '_' is below 'f'. The order then
   * runs chatfrom (seven values), chats_list, chatsystem, and chatto (seven values), since 'f' <
   * 's' < 't'.
   */
  public static final int zm_chatfrom_bg=0x7f080978;
  public static final int zm_chatfrom_bg_voice=0x7f080979;
  public static final int zm_chatfrom_voice=0x7f08097a;
  public static final int zm_chatfrom_voice_playing=0x7f08097b;
  public static final int zm_chatfrom_voice_playing_f1=0x7f08097c;
  public static final int zm_chatfrom_voice_playing_f2=0x7f08097d;
  public static final int zm_chatfrom_voice_playing_f3=0x7f08097e;
  public static final int zm_chats_list_action_item_text_color=0x7f08097f;
  /**
   * zm_chatsystem_bg follows zm_chats_list_action_item_text_color because "chats_" and "chatsy"
   * compare '_' with 'y'.
   */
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
  /**
   * zm_content_filter_arrow_down precedes zm_contents_avatar because "content_" and "contents"
   * compare '_' with 's'. zm_copy follows both because "con" and "cop" compare 'n' with 'p'.
   */
  public static final int zm_content_filter_arrow_down=0x7f080992;
  public static final int zm_contents_avatar=0x7f080993;
  public static final int zm_copy=0x7f080994;
  /**
   * The eight zm_corner_bg_ names, 0x995 to 0x99c, are ordered by color word. zm_corner_bg_white
   * is a prefix of its three longer forms and precedes them.
   */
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
  /**
   * zm_downloading_percent is a prefix of the next three names. The two indeterminate names
   * precede zm_downloading_percent_ondark because 'i' is below 'o'.
   */
  public static final int zm_downloading_percent=0x7f0809b0;
  public static final int zm_downloading_percent_indeterminate=0x7f0809b1;
  public static final int zm_downloading_percent_indeterminate_ondark=0x7f0809b2;
  public static final int zm_downloading_percent_ondark=0x7f0809b3;
  /**
   * zm_drop_down_gray precedes zm_dropdown because "drop_" and "dropd" compare '_' with 'd'.
   */
  public static final int zm_drop_down_gray=0x7f0809b4;
  public static final int zm_dropdown=0x7f0809b5;
  /**
   * zm_e2e_flag precedes zm_edit_giphy_prevew_search_bg because the digit '2' (0x32) sorts below
   * 'd' (0x64).
   */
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
   * The twenty zm_emoji_ digit names sort by characters: 0 (0x9c0), 1 (0x9c1), 10 to 19 (0x9c2 to
   * 0x9cb), then 2 (0x9cc) to 9 (0x9d3). zm_emoji_2 is therefore eleven above zm_emoji_1.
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
  public static final int zm_emoji_2=0x7f0809cc;
  public static final int zm_emoji_3=0x7f0809cd;
  public static final int zm_emoji_4=0x7f0809ce;
  public static final int zm_emoji_5=0x7f0809cf;
  public static final int zm_emoji_6=0x7f0809d0;
  public static final int zm_emoji_7=0x7f0809d1;
  public static final int zm_emoji_8=0x7f0809d2;
  public static final int zm_emoji_9=0x7f0809d3;
  /**
   * zm_emoji_one_1 (0x9d4) follows zm_emoji_9 because '9' sorts below 'o'. In this group 20 falls
   * between 2 (0x9df) and 3 (0x9e1), so zm_emoji_one_3 is two above zm_emoji_one_2, not one.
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
  /**
   * zm_file_downloading precedes zm_filebadge_downloading because "file_" and "fileb" compare '_'
   * with 'b'. The run that began at 0x875 ends at 0x9eb.
   */
  public static final int zm_error_message=0x7f0809e8;
  public static final int zm_feedback_focus_bg=0x7f0809e9;
  public static final int zm_file_downloading=0x7f0809ea;
  public static final int zm_filebadge_downloading=0x7f0809eb;

/**
 * Generated class that holds drawable resource identifiers.
 */
  public static final int zm_ic_search_blue_press_ondark=0x7f080b87;
  public static final int zm_ic_search_normal_ondark=0x7f080b88;
  public static final int zm_ic_search_ondark=0x7f080b89;
  public static final int zm_ic_search_press_ondark=0x7f080b8a;
  /**
   * zm_ic_selected is a prefix of zm_ic_selected_big, so they take 0xb8b and 0xb8c.
   * zm_ic_setting_fb follows because "sel" and "set" compare 'l' with 't'.
   */
  public static final int zm_ic_selected=0x7f080b8b;
  public static final int zm_ic_selected_big=0x7f080b8c;
  public static final int zm_ic_setting_fb=0x7f080b8d;
  public static final int zm_ic_setting_google=0x7f080b8e;
  public static final int zm_ic_setting_nolink=0x7f080b8f;
  public static final int zm_ic_setting_zoom=0x7f080b90;
  /**
   * zm_ic_share_screen precedes zm_ic_share_to because 's' is below 't'. zm_ic_share_to is a
   * prefix of its _normal and _pressed forms, which follow at 0xb93 and 0xb94.
   */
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
  /**
   * zm_ic_upvote is a prefix of zm_ic_upvote_active and zm_ic_upvote_disable, ordered 'a' before
   * 'd', giving 0xba9 to 0xbab.
   */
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
   * zm_icon_browser_forward (0xbb4) follows zm_ic_zoomteam (0xbb3) because "zm_ic_" and "zm_ico"
   * compare '_' with 'o'. So every zm_ic_ name sits below every zm_icon_ name.
   */
  public static final int zm_icon_browser_forward=0x7f080bb4;
  public static final int zm_icon_close=0x7f080bb5;
  public static final int zm_icon_close_ss=0x7f080bb6;
  public static final int zm_icon_close_ss_selector=0x7f080bb7;
  /**
   * zm_icon_contacts and its two forms precede zm_icon_contents and its two forms because "conta"
   * and "conte" compare 'a' with 'e'.
   */
  public static final int zm_icon_contacts=0x7f080bb8;
  public static final int zm_icon_contacts_normal=0x7f080bb9;
  public static final int zm_icon_contacts_selected=0x7f080bba;
  public static final int zm_icon_contents=0x7f080bbb;
  public static final int zm_icon_contents_normal=0x7f080bbc;
  public static final int zm_icon_contents_selected=0x7f080bbd;
  public static final int zm_icon_favorite_normal=0x7f080bbe;
  public static final int zm_icon_favorite_selected=0x7f080bbf;
  /**
   * zm_icon_home, zm_icon_im and zm_icon_meeting each take a base, _normal and _selected, nine
   * values from 0xbc0 to 0xbc8 in the order h, i, m.
   */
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
  /**
   * zm_icon_private_group precedes zm_icon_public_group because "pri" and "pub" compare 'r' with
   * 'u'.
   */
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
   * The width names sort as 12 (0xbd6), 2 (0xbd7), 4 (0xbd8), 8 (0xbd9), because the leading '1'
   * of 12 is below '2'.
   */
  public static final int zm_icon_width_12=0x7f080bd6;
  public static final int zm_icon_width_2=0x7f080bd7;
  public static final int zm_icon_width_4=0x7f080bd8;
  public static final int zm_icon_width_8=0x7f080bd9;
  public static final int zm_icon_zoom_room=0x7f080bda;
  /**
   * zm_im_contact_request follows zm_icon_zoom_room because "ic" and "im" compare 'c' with 'm' at
   * the fifth character.
   */
  public static final int zm_im_contact_request=0x7f080bdb;
  public static final int zm_im_right_chat_bg=0x7f080bdc;
  public static final int zm_im_search_bar_bg=0x7f080bdd;
  public static final int zm_im_search_divider=0x7f080bde;
  public static final int zm_image_download_error=0x7f080bdf;
  public static final int zm_image_placeholder=0x7f080be0;
  public static final int zm_in_meeting_report_round_bg=0x7f080be1;
  /**
   * zm_intune_launcher follows zm_in_meeting_report_round_bg because "in_" and "int" compare '_'
   * with 't'.
   */
  public static final int zm_intune_launcher=0x7f080be2;
  public static final int zm_invite_contacts=0x7f080be3;
  public static final int zm_invite_phone_address=0x7f080be4;
  public static final int zm_invite_zoom_rooms=0x7f080be5;
  public static final int zm_item_drag_swip_background=0x7f080be6;
  /**
   * Each join state is directly followed by its _pad form, giving eight values from 0xbe7 to
   * 0xbee. The meet_now, meet_upcoming and schedule groups use the same pairing, eight values
   * each.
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
  /**
   * The nine zm_lan_ names fill 0xbf2 to 0xbfa in letter order of the word after "lan_".
   * zm_launcher follows them because "lan" and "lau" compare 'n' with 'u'.
   */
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
  /**
   * zm_list_divider and the other zm_list_ names precede zm_listview_bg because "list_" and
   * "listv" compare '_' with 'v'.
   */
  public static final int zm_list_divider=0x7f080bfd;
  public static final int zm_list_selector_action_bg=0x7f080bfe;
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
  /**
   * zm_meeting_stopshare_normal follows all zm_meet_ names because "meet_" and "meeti" compare '_'
   * with 'i'.
   */
  public static final int zm_meeting_stopshare_normal=0x7f080c1b;
  public static final int zm_menu_bg=0x7f080c1c;
  public static final int zm_message_file=0x7f080c1d;
  /**
   * The zm_mm_ names form one run of 140 values, from 0xc1e here to 0xca9 at
   * zm_mm_type_emoji_select. They follow zm_message_file because "me" and "mm" compare 'e' with
   * 'm'.
   */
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
  /**
   * The emoji category names take 30 values from 0xc37 to 0xc54. Categories go in letter order,
   * and flags precedes food because 'l' is below 'o'.
   */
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
   * zm_mm_emoji_category_object_normal and _object_selected (0xc43, 0xc44) precede
   * zm_mm_emoji_category_objects (0xc45) because "object_" and "objects" compare '_' with 's'.
   */
  public static final int zm_mm_emoji_category_object_normal=0x7f080c43;
  public static final int zm_mm_emoji_category_object_selected=0x7f080c44;
  public static final int zm_mm_emoji_category_objects=0x7f080c45;
  /**
   * zm_mm_emoji_category_people precedes the two person names because "peo" and "per" compare 'o'
   * with 'r'.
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
  /**
   * zm_mm_emoji_panle_type_bg follows every category name because "emoji_c" and "emoji_p" compare
   * 'c' with 'p'. The name is used exactly as spelled.
   */
  public static final int zm_mm_emoji_panle_type_bg=0x7f080c55;
  /**
   * Among the giphy names, _normal_btn_off (0xc5b) precedes _normal_btn_on (0xc5c) because 'f' is
   * below 'n'. _pressed precedes _preview_search_icon because 's' is below 'v'.
   */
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
  /**
   * zm_mm_sticker_add and its two forms come first, then btn, normal, preview, select, setting.
   * select precedes setting because "sel" and "set" compare 'l' with 't'.
   */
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
  /**
   * zm_mm_title_btn_new_chat_press_ondark (0xca5) precedes zm_mm_title_btn_new_chat_pressed
   * (0xca6) because "press_" and "presse" compare '_' with 'e'.
   */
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
  /**
   * zm_monospace_bg comes first, then _left_bg, _mid_bg and _right_bg, because 'b' < 'l' < 'm' <
   * 'r' after "monospace_".
   */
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
  /**
   * For each of the danger, normal and primary button names, the base precedes its _default and
   * _pressed forms. That gives three groups of three after zm_msg_template_action_btn_bg_disable,
   * ten values from 0xcc0 to 0xcc9.
   */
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
  /**
   * zm_next_arrow (0xcd1) is followed by _normal and the three on_notification names, so
   * zm_next_arrow_pressed lands at 0xcd6, five above the base, because "arrow_o" sorts below
   * "arrow_p".
   */
  public static final int zm_next_arrow=0x7f080cd1;
  public static final int zm_next_arrow_normal=0x7f080cd2;
  public static final int zm_next_arrow_on_notification=0x7f080cd3;
  public static final int zm_next_arrow_on_notification_normal=0x7f080cd4;
  public static final int zm_next_arrow_on_notification_pressed=0x7f080cd5;
  public static final int zm_next_arrow_pressed=0x7f080cd6;
  /**
   * zm_no_avatar precedes zm_non_verbal_feedback_bg because "no_" and "non" compare '_' with 'n'.
   * zm_notification_delete precedes zm_notifications_off because '_' is below 's'.
   */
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
  public static final int zm_picker_photo_bg=0x7f080cee;

// Drawable resource identifiers; not meant to be instantiated.

	public static final int zm_picker_rb_bg=0x7f080cef;
	/**
	 * This line continues the run: zm_picker_rb_bg holds 0xcef and this name takes 0xcf0.
	 * zm_picker_round_btn_green_bg is a prefix of its _normal and _pressed forms.
	 */
	public static final int zm_picker_round_btn_green_bg=0x7f080cf0;
	public static final int zm_picker_round_btn_green_normal=0x7f080cf1;
	public static final int zm_picker_round_btn_green_pressed=0x7f080cf2;
	/**
	 * zm_pie_view_background precedes the four direction names because 'b' is below 'd'. The
	 * directions follow in letter order (down, left, right, up), not by any layout.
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
	/**
	 * zm_pop_up precedes zm_popitem_btn_color because "pop_" and "popi" compare '_' with 'i'.
	 */
	public static final int zm_pop_up=0x7f080cfd;
	public static final int zm_popitem_btn_color=0x7f080cfe;
	public static final int zm_popitem_text_color=0x7f080cff;
	public static final int zm_popitem_text_highlight_color=0x7f080d00;
	public static final int zm_progress_horizontal=0x7f080d01;
	public static final int zm_pt_notification=0x7f080d02;
	public static final int zm_quick_search_char_bg=0x7f080d03;
	public static final int zm_quick_search_list_group_header_bg=0x7f080d04;
	public static final int zm_quick_search_sidebar=0x7f080d05;
	/**
	 * zm_radio_off and zm_radio_on each take a base, _normal and _pressed. The off group precedes
	 * the on group because 'f' is below 'n'.
	 */
	public static final int zm_radio_off=0x7f080d06;
	public static final int zm_radio_off_normal=0x7f080d07;
	public static final int zm_radio_off_pressed=0x7f080d08;
	public static final int zm_radio_on=0x7f080d09;
	public static final int zm_radio_on_normal=0x7f080d0a;
	public static final int zm_radio_on_pressed=0x7f080d0b;
	/**
	 * The eighteen zm_rc_ names fill 0xd0c to 0xd1d: 0xd1d minus 0xd0c is 0x11, which is 17, plus
	 * one. The one-finger names run double_taps, long_tap, tap by 'd' < 'l' < 't'.
	 */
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
	/**
	 * zm_record_control_arrow precedes zm_recording because "record_" and "recordi" compare '_'
	 * with 'i'.
	 */
	public static final int zm_record_control_arrow=0x7f080d1e;
	public static final int zm_recording=0x7f080d1f;
	public static final int zm_red_bubble=0x7f080d20;
	public static final int zm_room_device_icon=0x7f080d21;
	public static final int zm_room_icon=0x7f080d22;
	public static final int zm_round_12dp_gray_bg_selector=0x7f080d23;
	/**
	 * zm_round_rect_blue_filled_r8_pressed precedes the r6 and r8 names because "blue_f" and
	 * "blue_r" compare 'f' with 'r'. After it, r6 and its two forms precede r8 and its two forms.
	 */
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
	/**
	 * The toggle names precede the toolbar names because "tog" and "too" compare 'g' with 'o'.
	 * Within each pair, left precedes right and drag precedes normal.
	 */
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
	/**
	 * The zm_setting_option_ names form a run of 23 values, 0xd41 to 0xd57. The button name
	 * precedes the edit names, which precede the item names.
	 */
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
	/**
	 * zm_setting_option_item_no_line (0xd50) and the no_top_line names come before
	 * zm_setting_option_item_normal (0xd56), because "no_" and "nor" compare '_' with 'r'. The
	 * normal item form is therefore sixteen above zm_setting_option_item at 0xd46.
	 */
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
	/**
	 * zm_shape_reverse_triangle precedes zm_shape_triangle because 'r' is below 't'.
	 */
	public static final int zm_shape_reverse_triangle=0x7f080d5c;
	public static final int zm_shape_triangle=0x7f080d5d;
	public static final int zm_share_btn_normal=0x7f080d5e;
	public static final int zm_share_drawing_btn_normal2x=0x7f080d5f;
	public static final int zm_share_drawing_btn_pressed2x=0x7f080d60;
	public static final int zm_share_spot=0x7f080d61;
	/**
	 * The zm_sip_ names form one run of 121 values from 0xd62 to 0xdda. 0xdda minus 0xd62 is 0x78,
	 * which is 120, plus one. This first name leads because the digit '9' (0x39) sorts below every
	 * letter.
	 */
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
	/**
	 * zm_sip_call_back is a prefix of zm_sip_call_back_button and zm_sip_call_back_disable, which
	 * follow at 0xd77 and 0xd78 ('b' before 'd').
	 */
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
	/**
	 * zm_sip_ic_record_disable, _off and _on take 0xdaf to 0xdb1. In off against on, 'f' sorts
	 * below 'n'.
	 */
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
	/**
	 * The income avatar names take 0xdbf to 0xdc3 in the order image_default, ondark, onlight.
	 * zm_sip_income_no_avatar follows them because "income_a" and "income_n" compare 'a' with 'n'.
	 */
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
	/**
	 * zm_sip_start_call_nodisable (0xdd4) precedes zm_sip_start_call_normal (0xdd5) because "nod"
	 * and "nor" compare 'd' with 'r'.
	 */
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
	/**
	 * zm_starred_radio_btn is a prefix of _checked and _on, ordered 'c' before 'o'. All btn names
	 * precede zm_starred_radio_group because 'b' is below 'g'.
	 */
	public static final int zm_starred_message_arrow=0x7f080dde;
	public static final int zm_starred_message_avatar=0x7f080ddf;
	public static final int zm_starred_radio_btn=0x7f080de0;
	public static final int zm_starred_radio_btn_checked=0x7f080de1;
	public static final int zm_starred_radio_btn_on=0x7f080de2;
	public static final int zm_starred_radio_group=0x7f080de3;
	public static final int zm_starred_radio_group_bg=0x7f080de4;
	/**
	 * The fifteen zm_status_ names fill 0xde5 to 0xdf3. Each word is followed by its _ondark form
	 * where one exists, and zm_status_offline ends the group.
	 */
	public static final int zm_status_available=0x7f080de5;
	public static final int zm_status_available_ondark=0x7f080de6;
	public static final int zm_status_dnd=0x7f080de7;
	public static final int zm_status_dnd_ondark=0x7f080de8;
	public static final int zm_status_idle=0x7f080de9;
	public static final int zm_status_idle_ondark=0x7f080dea;
	public static final int zm_status_in_calendar=0x7f080deb;
	/**
	 * zm_status_in_calendar_2 and _3 precede zm_status_in_calendar_ondark because the digits '2'
	 * and '3' sort below 'o'.
	 */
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
	/**
	 * zm_tab_indicator and its two top_ forms precede zm_tab_normal because 'i' is below 'n'. The
	 * zm_tab_top_ names come after zm_tab_text_color because "te" and "to" compare 'e' with 'o'.
	 */
	public static final int zm_tab_indicator=0x7f080dfe;
	public static final int zm_tab_indicator_top_first=0x7f080dff;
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
	/**
	 * zm_title_tab_indicator_color and zm_title_tab_text_color precede zm_titlebar_bg because
	 * "title_" and "titleb" compare '_' with 'b'.
	 */
	public static final int zm_title_tab_indicator_color=0x7f080e0f;
	public static final int zm_title_tab_text_color=0x7f080e10;
	public static final int zm_titlebar_bg=0x7f080e11;
	public static final int zm_titlebar_dark_bg=0x7f080e12;
	/**
	 * The three zm_toggle_off_ names precede the two zm_toggle_on_ names because 'f' is below 'n'.
	 * Each group is in state order disabled, normal, pressed.
	 */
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
	/**
	 * zm_ui_black_btn_bg (0xe1f) precedes the 22 zm_ui_kit_ names (0xe20 to 0xe35), which precede
	 * zm_ui_leave_dialog_bg and zm_ui_red_btn_bg, by 'b' < 'k' < 'l' < 'r'.
	 */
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
	/**
	 * The twelve webinar names fill 0xe45 to 0xe50, in before out. Inside each, _normal precedes
	 * the _notitle names because "nor" and "not" compare 'r' with 't', and _press comes last.
	 */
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
	/**
	 * zm_wlc_page_index1 through zm_wlc_page_index4 take 0xe53 to 0xe56. They follow zm_window_bg
	 * because "wi" and "wl" compare 'i' with 'l'.
	 */
	public static final int zm_wlc_page_index1=0x7f080e53;
	public static final int zm_wlc_page_index2=0x7f080e54;
	public static final int zm_wlc_page_index3=0x7f080e55;
	public static final int zm_wlc_page_index4=0x7f080e56;
	/**
	 * zzzzz_badge follows every zm_ name because "zm" and "zz" compare 'm' with 'z'. With
	 * zzzzz_badge_locked it closes the class at 0x7f080e58, which is 2131234392 in decimal and
	 * 2362 above the first value, 0x7f08051e.
	 */
	public static final int zzzzz_badge=0x7f080e57;
	public static final int zzzzz_badge_locked=0x7f080e58;

	/**
	 * Private and empty, so no other class can create an instance; together with final on the
	 * class, the type can neither be created elsewhere nor extended, and the fields are reached
	 * only through the class name.
	 */
	private R$drawable() {}
}

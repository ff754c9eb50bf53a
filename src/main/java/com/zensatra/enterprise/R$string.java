/*
 * Holds the integer identifiers of the app's string resources as compile-time constants, one
 * public static final int per resource name. Nothing here holds text; each value is a key that
 * Android's resource lookup turns into text for the current configuration. Every value in the
 * listing starts with 0x7f11, so all of them share one package byte and one type byte and differ
 * only in their low 16 bits. No methods, no mutable state and no call order are involved. Callers
 * read the fields directly, and the compiler copies each value into the calling class.
 */
package com.zensatra.enterprise;

/**
 * The dollar sign is a legal Java identifier character and matches the binary name javac gives a
 * nested class string inside R. Every field is a static final int set from a literal, so each is a
 * compile-time constant. A referencing class gets the number copied into its own bytecode, so a
 * changed value only reaches callers after they are recompiled. The same property lets the fields
 * serve as case labels in a switch. A second field with a name already declared here stops the
 * class from compiling, because field names must be unique within a class.
 */
public final class R$string {

    /**
     * Android packs a resource id as 0xPPTTEEEE: package byte, type byte, then a 16-bit entry
     * index. Here 0x7f11038e splits into package 0x7f, type 0x11 and entry 0x038e, which is 910 in
     * decimal. As a signed int that is 2131821454, because 127 × 16777216 + 17 × 65536 + 910 =
     * 2131821454. The high byte 0x7f is below 0x80, so this value and every other value in this
     * listing is a positive int.
     */
    public static final int ml_first_letter        = 0x7f11038e;
    /**
     * ml_first_letter and ml_learn differ by exactly one (0x7f11038e, 0x7f11038f). Several other
     * prefixes follow the same xx_first_letter / xx_learn pattern, including mr, my, ne, or, pa,
     * ru, si, ta, te, th, tl, tr, vi and zh. The ids of a pair are only adjacent when no other
     * name of that prefix falls between them; pt at 0x7f1104ef shows the case where they are not.
     */
    public static final int ml_learn               = 0x7f11038f;
    public static final int mobile                 = 0x7f110390;
    public static final int mobile_number_text     = 0x7f110391;
    /**
     * mock_interview, mock_interview_guide_text, mock_interview_left and mock_interview_text run
     * 0x7f110392 to 0x7f110395 as four distinct ids. A caller must use the exact field, because
     * the shared stem gives no grouping at run time.
     */
    public static final int mock_interview         = 0x7f110392;
    public static final int mock_interview_guide_text = 0x7f110393;
    public static final int mock_interview_left    = 0x7f110394;
    public static final int mock_interview_text    = 0x7f110395;
    /**
     * mock_step2 through mock_step5 hold 0x7f110396 to 0x7f110399, so here mock_step2 + 3 equals
     * mock_step5. Code that computes a step id by adding an offset to mock_step2 only works while
     * these four stay adjacent and in this order.
     */
    public static final int mock_step2             = 0x7f110396;
    public static final int mock_step3             = 0x7f110397;
    public static final int mock_step4             = 0x7f110398;
    public static final int mock_step5             = 0x7f110399;
    /**
     * mock_super_price is only an id. Whatever the resolved text shows, including any number,
     * comes from the resource table and not from this class.
     */
    public static final int mock_super_price       = 0x7f11039a;
    /**
     * modal_content_descriptor and modal_inner_content_descriptor differ by one (0x7f11039b,
     * 0x7f11039c) but are separate keys. Swapping them changes which text is looked up without any
     * compile error, since both are plain ints.
     */
    public static final int modal_content_descriptor = 0x7f11039b;
    public static final int modal_inner_content_descriptor = 0x7f11039c;
    public static final int modify_booking         = 0x7f11039d;
    public static final int month                  = 0x7f11039e;
    public static final int moonwalk_description   = 0x7f11039f;
    /**
     * more, more_course and more_packs take 0x7f1103a0 to 0x7f1103a2. The bare name more is its
     * own entry, and a lookup by the string "more" returns only this id, not the suffixed ones.
     */
    public static final int more                   = 0x7f1103a0;
    public static final int more_course            = 0x7f1103a1;
    public static final int more_packs             = 0x7f1103a2;
    public static final int most_popular           = 0x7f1103a3;
    public static final int move_to_higher_level   = 0x7f1103a4;
    public static final int mr_first_letter        = 0x7f1103a5;
    public static final int mr_learn               = 0x7f1103a6;
    /**
     * msg_failed_retry at 0x7f1103a7 sits just before the mtrl_ run that starts at 0x7f1103a8. App
     * names and mtrl_ names share one numbering, so they compete for entries in the same 16-bit
     * index space.
     */
    public static final int msg_failed_retry       = 0x7f1103a7;
    /**
     * The mtrl_ names share this class with the app's own names, so they are in the same int space
     * under type byte 0x11. Renaming an app string to one of these names is rejected by the
     * compiler as a duplicate field.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f1103a8;
    public static final int mtrl_chip_close_icon_content_description = 0x7f1103a9;
    /**
     * mtrl_exceed_max_badge_number_content_description and mtrl_exceed_max_badge_number_suffix are
     * consecutive (0x7f1103aa, 0x7f1103ab). They remain two separate lookups even though their
     * names share a long stem.
     */
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1103aa;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1103ab;
    /**
     * The mtrl_picker_ entries run without a break from 0x7f1103ac (a11y_next_month) to 0x7f1103ca
     * (toggle_to_year_selection), 31 ids in all. Each is addressed by its own field; the run has
     * no base-plus-index contract in this class.
     */
    public static final int mtrl_picker_a11y_next_month = 0x7f1103ac;
    public static final int mtrl_picker_a11y_prev_month = 0x7f1103ad;
    public static final int mtrl_picker_announce_current_selection = 0x7f1103ae;
    public static final int mtrl_picker_cancel     = 0x7f1103af;
    public static final int mtrl_picker_confirm    = 0x7f1103b0;
    /**
     * The three date_header entries (selected, title, unselected) take 0x7f1103b1 to 0x7f1103b3,
     * in name order. Their id order therefore says nothing about when each is shown.
     */
    public static final int mtrl_picker_date_header_selected = 0x7f1103b1;
    public static final int mtrl_picker_date_header_title = 0x7f1103b2;
    public static final int mtrl_picker_date_header_unselected = 0x7f1103b3;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f1103b4;
    /**
     * mtrl_picker_invalid_format, invalid_format_example and invalid_format_use are three adjacent
     * ids, 0x7f1103b5 to 0x7f1103b7. A caller combining them must fetch each one separately.
     */
    public static final int mtrl_picker_invalid_format = 0x7f1103b5;
    public static final int mtrl_picker_invalid_format_example = 0x7f1103b6;
    public static final int mtrl_picker_invalid_format_use = 0x7f1103b7;
    public static final int mtrl_picker_invalid_range = 0x7f1103b8;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f1103b9;
    public static final int mtrl_picker_out_of_range = 0x7f1103ba;
    /**
     * The five range_header ids run 0x7f1103bb to 0x7f1103bf in name order: only_end_selected,
     * only_start_selected, selected, title, unselected.
     */
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f1103bb;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f1103bc;
    public static final int mtrl_picker_range_header_selected = 0x7f1103bd;
    public static final int mtrl_picker_range_header_title = 0x7f1103be;
    public static final int mtrl_picker_range_header_unselected = 0x7f1103bf;
    public static final int mtrl_picker_save       = 0x7f1103c0;
    /**
     * The three text_input hints (date, range end, range start) are adjacent at 0x7f1103c1 to
     * 0x7f1103c3. The end hint's id is lower than the start hint's, because ids here follow the
     * names and not the order of the fields on screen.
     */
    public static final int mtrl_picker_text_input_date_hint = 0x7f1103c1;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1103c2;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1103c3;
    /**
     * The day, month and year abbreviation ids are 0x7f1103c4, 0x7f1103c5 and 0x7f1103c6. Their
     * entry indexes are 964, 965 and 966 in decimal.
     */
    public static final int mtrl_picker_text_input_day_abbr = 0x7f1103c4;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f1103c5;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f1103c6;
    /**
     * The four toggle_to_ ids (calendar_input_mode, day_selection, text_input_mode,
     * year_selection) interleave two pairs of states: 0x7f1103c7 to 0x7f1103ca. A toggle therefore
     * cannot find its opposite state by adding or subtracting one.
     */
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1103c7;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f1103c8;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1103c9;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f1103ca;
    /**
     * mtrl_slider_range_content_description (0x7f1103cb) is the last mtrl_ entry before the my_
     * names resume at 0x7f1103cc.
     */
    public static final int mtrl_slider_range_content_description = 0x7f1103cb;
    /**
     * The my_ entries run from my_books at 0x7f1103cc to my_wallet at 0x7f1103da, 15 ids.
     * my_first_letter and my_learn belong to the xx_first_letter / xx_learn pattern but sit among
     * unrelated my_ names, so the pair is not adjacent to the other language pairs.
     */
    public static final int my_books               = 0x7f1103cc;
    public static final int my_classes             = 0x7f1103cd;
    public static final int my_coins               = 0x7f1103ce;
    public static final int my_current_book        = 0x7f1103cf;
    public static final int my_first_letter        = 0x7f1103d0;
    public static final int my_learn               = 0x7f1103d1;
    public static final int my_name_is             = 0x7f1103d2;
    public static final int my_no_rewards_desc     = 0x7f1103d3;
    public static final int my_packs               = 0x7f1103d4;
    public static final int my_plan                = 0x7f1103d5;
    public static final int my_progress            = 0x7f1103d6;
    public static final int my_rewards             = 0x7f1103d7;
    public static final int my_rewards_desc        = 0x7f1103d8;
    public static final int my_subscription        = 0x7f1103d9;
    public static final int my_wallet              = 0x7f1103da;
    /**
     * naina_completed_a_new_level is used here as a plain identifier; the class attaches no
     * behaviour to it beyond the int 0x7f1103db.
     */
    public static final int naina_completed_a_new_level = 0x7f1103db;
    /**
     * name, name_hint and name_q are three distinct ids (0x7f1103dc to 0x7f1103de). The text each
     * resolves to is independent of the others.
     */
    public static final int name                   = 0x7f1103dc;
    public static final int name_hint              = 0x7f1103dd;
    public static final int name_q                 = 0x7f1103de;
    public static final int ne_first_letter        = 0x7f1103df;
    public static final int ne_learn               = 0x7f1103e0;
    public static final int need_details_to_customise = 0x7f1103e1;
    public static final int need_few_details       = 0x7f1103e2;
    public static final int need_help              = 0x7f1103e3;
    /**
     * A field name may be as long as this one; Java sets no practical limit, and the value
     * 0x7f1103e4 is what callers actually compare or pass.
     */
    public static final int need_to_download_few_files_to_make_your_live_class_experience_better = 0x7f1103e4;
    public static final int neutral_interaction    = 0x7f1103e5;
    public static final int never_stop_learning    = 0x7f1103e6;
    public static final int new_messages_groups    = 0x7f1103e7;
    public static final int new_password           = 0x7f1103e8;
    public static final int new_to_zensatra          = 0x7f1103e9;
    public static final int new_words_unlocked     = 0x7f1103ea;
    public static final int news_comp              = 0x7f1103eb;
    public static final int news_lessons           = 0x7f1103ec;
    public static final int news_text              = 0x7f1103ed;
    /**
     * next opens a block of next_ ids from 0x7f1103ee to 0x7f1103f6. next_level and next_level_in
     * are adjacent but separate, as are next_lesson and next_lesson_info.
     */
    public static final int next                   = 0x7f1103ee;
    public static final int next_class             = 0x7f1103ef;
    public static final int next_class_at         = 0x7f1103f0;
    public static final int next_clue              = 0x7f1103f1;
    public static final int next_lesson            = 0x7f1103f2;
    public static final int next_lesson_info       = 0x7f1103f3;
    public static final int next_level             = 0x7f1103f4;
    public static final int next_level_in          = 0x7f1103f5;
    public static final int next_video_in          = 0x7f1103f6;
    public static final int nice_try               = 0x7f1103f7;
    public static final int nicetry_ending_page    = 0x7f1103f8;
    /**
     * The bare field no holds 0x7f1103f9. Many fields start with the prefix no_, and some are
     * unrelated to each other. Code that gathers ids by matching the prefix "no_" picks up entries
     * like no_active_plans and no_wifi together with the two-letter suffixed ones.
     */
    public static final int no                     = 0x7f1103f9;
    public static final int no_active_plans        = 0x7f1103fa;
    /**
     * no_ar opens the family of no_ plus two-letter suffix. That family holds 28 suffixes: ar, as,
     * bn, en, es, fa, gu, hi, id, ja, kn, ko, ml, mr, my, ne, or, pa, ru, si, ta, te, th, tl, tr,
     * ur, vi, zh. A name-based lookup for any other suffix finds nothing. Reflection then throws
     * NoSuchFieldException, and Resources.getIdentifier returns 0.
     */
    public static final int no_ar                  = 0x7f1103fb;
    public static final int no_articles            = 0x7f1103fc;
    /**
     * no_as follows no_ar by two entries, not one, because no_articles (0x7f1103fc) sorts between
     * them. Ids of the suffixed no_ family are therefore not a contiguous run, and no suffix can
     * be turned into an offset from no_ar.
     */
    public static final int no_as                  = 0x7f1103fd;
    public static final int no_batches_available   = 0x7f1103fe;
    public static final int no_bn                  = 0x7f1103ff;
    public static final int no_classes_completed   = 0x7f110400;
    public static final int no_classes_scheduled   = 0x7f110401;
    public static final int no_coins_desc          = 0x7f110402;
    public static final int no_connection          = 0x7f110403;
    public static final int no_connection_desc     = 0x7f110404;
    public static final int no_connectivity        = 0x7f110405;
    public static final int no_courses_available   = 0x7f110406;
    public static final int no_distraction         = 0x7f110407;
    public static final int no_en                  = 0x7f110408;
    public static final int no_es                  = 0x7f110409;
    public static final int no_fa                  = 0x7f11040a;
    public static final int no_free_certs_available = 0x7f11040b;
    public static final int no_gu                  = 0x7f11040c;
    public static final int no_hi                  = 0x7f11040d;
    public static final int no_id                  = 0x7f11040e;
    public static final int no_internet            = 0x7f11040f;
    public static final int no_internet_ranking_info = 0x7f110410;
    public static final int no_internet_try_again  = 0x7f110411;
    public static final int no_ja                  = 0x7f110412;
    public static final int no_jobs_available      = 0x7f110413;
    public static final int no_jobs_found          = 0x7f110414;
    public static final int no_kn                  = 0x7f110415;
    public static final int no_ko                  = 0x7f110416;
    public static final int no_members_to_remove   = 0x7f110417;
    public static final int no_milestones_yet      = 0x7f110418;
    public static final int no_ml                  = 0x7f110419;
    public static final int no_mr                  = 0x7f11041a;
    public static final int no_my                  = 0x7f11041b;
    public static final int no_ne                  = 0x7f11041c;
    /**
     * no_notifications (0x7f11041d) sits between no_ne and no_or. This is a concrete case of
     * unrelated no_ names interleaving with the suffixed family.
     */
    public static final int no_notifications       = 0x7f11041d;
    public static final int no_or                  = 0x7f11041e;
    public static final int no_pa                  = 0x7f11041f;
    public static final int no_pending_requests    = 0x7f110420;
    public static final int no_previous_payments   = 0x7f110421;
    public static final int no_progress            = 0x7f110422;
    public static final int no_received_notification = 0x7f110423;
    public static final int no_result_found        = 0x7f110424;
    public static final int no_review              = 0x7f110425;
    public static final int no_ru                  = 0x7f110426;
    public static final int no_sessions            = 0x7f110427;
    public static final int no_si                  = 0x7f110428;
    public static final int no_slots_booked        = 0x7f110429;
    public static final int no_subscriptions       = 0x7f11042a;
    public static final int no_ta                  = 0x7f11042b;
    public static final int no_talk_resources      = 0x7f11042c;
    public static final int no_te                  = 0x7f11042d;
    public static final int no_th                  = 0x7f11042e;
    public static final int no_thanks_text         = 0x7f11042f;
    public static final int no_tl                  = 0x7f110430;
    public static final int no_tr                  = 0x7f110431;
    public static final int no_upcoming_talk_classes = 0x7f110432;
    public static final int no_ur                  = 0x7f110433;
    public static final int no_vi                  = 0x7f110434;
    public static final int no_videos              = 0x7f110435;
    public static final int no_wifi                = 0x7f110436;
    public static final int no_words_left          = 0x7f110437;
    /**
     * no_zh (0x7f110438) is the last of the 28 suffixed no_ entries. nobody_installed_text follows
     * at 0x7f110439.
     */
    public static final int no_zh                  = 0x7f110438;
    public static final int nobody_installed_text  = 0x7f110439;
    public static final int not_among_options      = 0x7f11043a;
    public static final int not_now                = 0x7f11043b;
    public static final int note_about_the_story   = 0x7f11043c;
    public static final int notification           = 0x7f11043d;
    /**
     * The three notification_channel_ ids (general, questions, reminders) are adjacent from
     * 0x7f11043e. These fields carry only resource ids; any channel identifier or display name
     * comes from the looked-up text or from other code.
     */
    public static final int notification_channel_general = 0x7f11043e;
    public static final int notification_channel_questions = 0x7f11043f;
    public static final int notification_channel_reminders = 0x7f110440;
    public static final int notification_icon      = 0x7f110441;
    public static final int now_only               = 0x7f110442;
    public static final int nu                     = 0x7f110443;
    public static final int nu_desc                = 0x7f110444;
    /**
     * ok, ok_got_it and okay are three separate ids (0x7f110445 to 0x7f110447). Choosing between
     * them changes the text shown, but all three are equally valid ints to any API that takes a
     * string resource id.
     */
    public static final int ok                     = 0x7f110445;
    public static final int ok_got_it              = 0x7f110446;
    public static final int okay                   = 0x7f110447;
    public static final int old_password           = 0x7f110448;
    public static final int on_going               = 0x7f110449;
    public static final int on_track               = 0x7f11044a;
    public static final int one_on_one_class_policies = 0x7f11044b;
    /**
     * one_on_one_policy_point1 to point4 hold 0x7f11044c to 0x7f11044f, so here point1 + 3 ==
     * point4. A loop adding 0 to 3 to point1 reaches exactly these four, but it breaks silently if
     * a new name sorting between them ever shifts the values.
     */
    public static final int one_on_one_policy_point1 = 0x7f11044c;
    public static final int one_on_one_policy_point2 = 0x7f11044d;
    public static final int one_on_one_policy_point3 = 0x7f11044e;
    public static final int one_on_one_policy_point4 = 0x7f11044f;
    /**
     * oops, oops_no_network_detected, oops_went_wrong and oops_youre_offline take 0x7f110450 to
     * 0x7f110453. Like every field here they are independent keys, not variants selected by a
     * shared base.
     */
    public static final int oops                   = 0x7f110450;
    public static final int oops_no_network_detected = 0x7f110451;
    public static final int oops_went_wrong        = 0x7f110452;
    public static final int oops_youre_offline     = 0x7f110453;
    public static final int open_read              = 0x7f110454;
    public static final int opt_for_whatsapp       = 0x7f110455;
    public static final int option_b_option_c      = 0x7f110456;
    public static final int options                = 0x7f110457;
    public static final int or                     = 0x7f110458;
    public static final int or_first_letter        = 0x7f110459;
    public static final int or_learn               = 0x7f11045a;
    public static final int or_press_the_keyboard_to_type_your_answer = 0x7f11045b;
    public static final int other_score            = 0x7f11045c;
    public static final int otp_hint               = 0x7f11045d;
    public static final int otp_sent               = 0x7f11045e;
    public static final int otp_sent_text          = 0x7f11045f;
    public static final int our_teachers           = 0x7f110460;
    /**
     * The overlay_ entries run 0x7f110461 to 0x7f110474, ordered by kind first (desc, instruction,
     * title, warning) and subject second. For example overlay_desc_camera is 0x7f110463 but
     * overlay_title_camera is 0x7f11046d. All ids for one subject must be listed explicitly rather
     * than derived from one another.
     */
    public static final int overlay_audio_feature  = 0x7f110461;
    public static final int overlay_choose_allow   = 0x7f110462;
    public static final int overlay_desc_camera    = 0x7f110463;
    public static final int overlay_desc_mic       = 0x7f110464;
    public static final int overlay_desc_storage   = 0x7f110465;
    /**
     * overlay_desc_storage and overlay_desc_storage_files are adjacent (0x7f110465, 0x7f110466).
     * The same _storage / _storage_files split recurs in the title and warning groups but not in
     * the instruction group, so a caller cannot pair them mechanically across kinds.
     */
    public static final int overlay_desc_storage_files = 0x7f110466;
    public static final int overlay_groups_add     = 0x7f110467;
    public static final int overlay_groups_share   = 0x7f110468;
    public static final int overlay_instruction_camera = 0x7f110469;
    public static final int overlay_instruction_mic = 0x7f11046a;
    public static final int overlay_instruction_storage = 0x7f11046b;
    public static final int overlay_multi_option_audio = 0x7f11046c;
    public static final int overlay_title_camera   = 0x7f11046d;
    public static final int overlay_title_mic      = 0x7f11046e;
    public static final int overlay_title_storage  = 0x7f11046f;
    public static final int overlay_title_storage_files = 0x7f110470;
    public static final int overlay_warning_camera = 0x7f110471;
    public static final int overlay_warning_mic    = 0x7f110472;
    public static final int overlay_warning_storage = 0x7f110473;
    public static final int overlay_warning_storage_files = 0x7f110474;
    /**
     * pa_first_letter and pa_learn are adjacent (0x7f110475, 0x7f110476), following the same pair
     * pattern as ml.
     */
    public static final int pa_first_letter        = 0x7f110475;
    public static final int pa_learn               = 0x7f110476;
    public static final int packs                  = 0x7f110477;
    public static final int paid_for               = 0x7f110478;
    public static final int participants           = 0x7f110479;
    public static final int password               = 0x7f11047a;
    public static final int password_hint          = 0x7f11047b;
    public static final int password_toggle_content_description = 0x7f11047c;
    /**
     * The four path_password_ names are string ids like every other field here, at 0x7f11047d to
     * 0x7f110480. Their value is whatever text the resource table holds under those names.
     */
    public static final int path_password_eye      = 0x7f11047d;
    public static final int path_password_eye_mask_strike_through = 0x7f11047e;
    public static final int path_password_eye_mask_visible = 0x7f11047f;
    public static final int path_password_strike_through = 0x7f110480;
    /**
     * pay_with_zensatra_coins (0x7f110481) precedes paying_with (0x7f110482). The underscore byte
     * 0x5f is lower than the letter i (0x69), so "pay_" comes before "payi" in byte order.
     */
    public static final int pay_with_zensatra_coins  = 0x7f110481;
    public static final int paying_with            = 0x7f110482;
    public static final int payment                = 0x7f110483;
    public static final int payment_fail           = 0x7f110484;
    public static final int payment_history        = 0x7f110485;
    public static final int payment_login_instruction = 0x7f110486;
    public static final int payment_successful     = 0x7f110487;
    /**
     * paytm_enter and paytm_wallet are separate adjacent ids, 0x7f110488 and 0x7f110489.
     */
    public static final int paytm_enter            = 0x7f110488;
    public static final int paytm_wallet           = 0x7f110489;
    public static final int pending_requests       = 0x7f11048a;
    public static final int pending_slots          = 0x7f11048b;
    public static final int penguin_book_details   = 0x7f11048c;
    public static final int penguin_readers_club   = 0x7f11048d;
    /**
     * per_day, per_day_in_words, per_month and per_month_in_words form two base / _in_words pairs,
     * 0x7f11048e to 0x7f110491. The base and its _in_words variant are always one apart within
     * this block.
     */
    public static final int per_day                = 0x7f11048e;
    public static final int per_day_in_words       = 0x7f11048f;
    public static final int per_month              = 0x7f110490;
    public static final int per_month_in_words     = 0x7f110491;
    public static final int performance_chart      = 0x7f110492;
    public static final int permission_overlay_text = 0x7f110493;
    public static final int permission_required    = 0x7f110494;
    public static final int permission_storage_required = 0x7f110495;
    /**
     * Six phone-related ids (phone_num_hint through phone_text) run 0x7f110496 to 0x7f11049b.
     * phone_number and phone_number_hint_lowercase are separate entries, so choosing the lowercase
     * variant is a caller's decision, not a formatting option.
     */
    public static final int phone_num_hint         = 0x7f110496;
    public static final int phone_num_italics      = 0x7f110497;
    public static final int phone_number           = 0x7f110498;
    public static final int phone_number_hint_lowercase = 0x7f110499;
    public static final int phone_number_verified  = 0x7f11049a;
    public static final int phone_text             = 0x7f11049b;
    public static final int pillar_description     = 0x7f11049c;
    public static final int plac_title             = 0x7f11049d;
    public static final int place_out              = 0x7f11049e;
    /**
     * placed_level_exp_ ids go basic, beginner, expert, hard, medium at 0x7f11049f to 0x7f1104a3,
     * which is name order. A level index from anywhere else cannot be added to
     * placed_level_exp_basic to reach the matching text; the mapping must be written out per
     * level.
     */
    public static final int placed_level_exp_basic = 0x7f11049f;
    public static final int placed_level_exp_beginner = 0x7f1104a0;
    public static final int placed_level_exp_expert = 0x7f1104a1;
    public static final int placed_level_exp_hard  = 0x7f1104a2;
    public static final int placed_level_exp_medium = 0x7f1104a3;
    /**
     * placement_popup_desc_difficult and placement_popup_desc_easy are adjacent, with difficult at
     * the lower id 0x7f1104a4.
     */
    public static final int placement_popup_desc_difficult = 0x7f1104a4;
    public static final int placement_popup_desc_easy = 0x7f1104a5;
    /**
     * The plan_desc ids interleave plain and _for_sessions variants: plan_desc1 0x7f1104a6,
     * plan_desc1_for_sessions 0x7f1104a7, plan_desc2 0x7f1104a8, and so on. Stepping by one
     * alternates between the two variants instead of advancing the number.
     */
    public static final int plan_desc1             = 0x7f1104a6;
    public static final int plan_desc1_for_sessions = 0x7f1104a7;
    public static final int plan_desc2             = 0x7f1104a8;
    public static final int plan_desc2_for_sessions = 0x7f1104a9;
    public static final int plan_desc3_for_sessions = 0x7f1104aa;
    public static final int plan_desc_title        = 0x7f1104ab;
    public static final int plan_desc_title_for_sessions = 0x7f1104ac;
    /**
     * plan_total and plan_total_coins are adjacent ids, 0x7f1104ad and 0x7f1104ae.
     */
    public static final int plan_total            = 0x7f1104ad;
    public static final int plan_total_coins       = 0x7f1104ae;
    public static final int plans                  = 0x7f1104af;
    public static final int play                   = 0x7f1104b0;
    /**
     * play_audio_audible and play_audio_audible1 are different entries (0x7f1104b1, 0x7f1104b2).
     * The trailing digit is part of the name and points to separate text.
     */
    public static final int play_audio_audible    = 0x7f1104b1;
    public static final int play_audio_audible1    = 0x7f1104b2;
    public static final int play_first             = 0x7f1104b3;
    public static final int play_next_set          = 0x7f1104b4;
    public static final int play_now               = 0x7f1104b5;
    public static final int play_or_pause_video   = 0x7f1104b6;
    public static final int play_previous_lessons = 0x7f1104b7;
    public static final int play_recorded_sound   = 0x7f1104b8;
    public static final int play_with_your_friends = 0x7f1104b9;
    /**
     * The please_ entries take 0x7f1104ba to 0x7f1104c3, ten ids. Each is a standalone key.
     */
    public static final int please_connect_to_upload = 0x7f1104ba;
    public static final int please_enter_name     = 0x7f1104bb;
    public static final int please_enter_your_email_to_continue = 0x7f1104bc;
    public static final int please_enter_your_phone_number_to_continue = 0x7f1104bd;
    public static final int please_rate_us_at_playstore = 0x7f1104be;
    public static final int please_select_course   = 0x7f1104bf;
    public static final int please_speak_out      = 0x7f1104c0;
    public static final int please_wait            = 0x7f1104c1;
    public static final int please_wait_while_upload = 0x7f1104c2;
    public static final int please_wait_while_we_download_the_database = 0x7f1104c3;
    /**
     * plus_tax (0x7f1104c4) is an id only. No amount or rate is computed anywhere in this class.
     */
    public static final int plus_tax              = 0x7f1104c4;
    public static final int popular_course        = 0x7f1104c5;
    public static final int popup_ielts_confirm_desc = 0x7f1104c6;
    public static final int popup_prem_desc1      = 0x7f1104c7;
    public static final int popup_prem_desc2      = 0x7f1104c8;
    public static final int position_tag          = 0x7f1104c9;
    public static final int practice              = 0x7f1104ca;
    public static final int practice_games        = 0x7f1104cb;
    public static final int practice_title        = 0x7f1104cc;
    public static final int practise_section      = 0x7f1104cd;
    /**
     * pre_int_level (0x7f1104ce) and pre_intermediate (0x7f1104cf) are separate entries despite
     * the shared start. The counterpart upper_int_level lies much further on, at 0x7f110683.
     */
    public static final int pre_int_level         = 0x7f1104ce;
    public static final int pre_intermediate      = 0x7f1104cf;
    public static final int premium               = 0x7f1104d0;
    public static final int premium_courses       = 0x7f1104d1;
    /**
     * premium_courses_feature1 to feature4 are adjacent at 0x7f1104d2 to 0x7f1104d5, the same
     * layout as the one_on_one policy points.
     */
    public static final int premium_courses_feature1 = 0x7f1104d2;
    public static final int premium_courses_feature2 = 0x7f1104d3;
    public static final int premium_courses_feature3 = 0x7f1104d4;
    public static final int premium_courses_feature4 = 0x7f1104d5;
    public static final int premium_feature_includes = 0x7f1104d6;
    /**
     * premium_feature_new_description2 to 4 take 0x7f1104d7 to 0x7f1104d9.
     * retail_premium_feature_new_description1 is a different name at 0x7f11054e, so the number in
     * these names does not give a single sequence of ids.
     */
    public static final int premium_feature_new_description2 = 0x7f1104d7;
    public static final int premium_feature_new_description3 = 0x7f1104d8;
    public static final int premium_feature_new_description4 = 0x7f1104d9;
    public static final int premium_feature_price = 0x7f1104da;
    public static final int premium_features      = 0x7f1104db;
    public static final int premium_voice_desc    = 0x7f1104dc;
    /**
     * The three press_the_ entries are adjacent (0x7f1104dd to 0x7f1104df), ordered by the words
     * after the prefix: mic, speaker, tortoise.
     */
    public static final int press_the_mic_to_record_your_answer = 0x7f1104dd;
    public static final int press_the_speaker_to_listen_to_the_audio_for_this_question = 0x7f1104de;
    public static final int press_the_tortoise_to_listen_to_the_audio_slowly = 0x7f1104df;
    public static final int private_policy        = 0x7f1104e0;
    public static final int private_policy_desc    = 0x7f1104e1;
    public static final int proceed               = 0x7f1104e2;
    public static final int proceed_payment        = 0x7f1104e3;
    public static final int processing_payment    = 0x7f1104e4;
    public static final int profile_settings       = 0x7f1104e5;
    public static final int progress               = 0x7f1104e6;
    public static final int progress_dummy         = 0x7f1104e7;
    public static final int progress_start_learning = 0x7f1104e8;
    /**
     * project_id holds 0x7f1104e9, the key of a string resource, not the project value itself.
     * Reading the actual text needs a resource lookup.
     */
    public static final int project_id             = 0x7f1104e9;
    public static final int promo_code             = 0x7f1104ea;
    public static final int promo_code_applied    = 0x7f1104eb;
    public static final int prompt                 = 0x7f1104ec;
    public static final int pronunciation          = 0x7f1104ed;
    public static final int pronunciation_text     = 0x7f1104ee;
    /**
     * Here the pair pattern breaks: pt_first_letter is 0x7f1104ef and pt_learn is 0x7f1104f1, with
     * pt_intro (0x7f1104f0) between them. Code that assumes xx_learn == xx_first_letter + 1 gets
     * pt_intro for this prefix.
     */
    public static final int pt_first_letter       = 0x7f1104ef;
    public static final int pt_intro               = 0x7f1104f0;
    public static final int pt_learn               = 0x7f1104f1;
    public static final int purchase_plan          = 0x7f1104f2;
    /**
     * The q_ plus three-letter code plus _learn entries run without gaps from q_ass_learn
     * 0x7f1104f3 to q_urd_learn 0x7f110503, 17 ids. Their codes are a different set from the
     * two-letter suffixes used by the no_, sure_ and yes_ families, so one suffix table cannot
     * index both.
     */
    public static final int q_ass_learn           = 0x7f1104f3;
    public static final int q_bah_learn           = 0x7f1104f4;
    public static final int q_bur_learn           = 0x7f1104f5;
    public static final int q_far_learn           = 0x7f1104f6;
    public static final int q_guj_learn           = 0x7f1104f7;
    public static final int q_kan_learn           = 0x7f1104f8;
    public static final int q_ori_learn           = 0x7f1104f9;
    public static final int q_por_learn           = 0x7f1104fa;
    public static final int q_pun_learn           = 0x7f1104fb;
    public static final int q_rus_learn           = 0x7f1104fc;
    public static final int q_sin_learn           = 0x7f1104fd;
    public static final int q_spa_learn           = 0x7f1104fe;
    public static final int q_tam_learn           = 0x7f1104ff;
    public static final int q_tel_learn           = 0x7f110500;
    public static final int q_tha_learn           = 0x7f110501;
    public static final int q_tur_learn           = 0x7f110502;
    public static final int q_urd_learn           = 0x7f110503;
    public static final int ranking_title         = 0x7f110504;
    /**
     * rate_zensatra (0x7f110505) and rate_zensatra_desc (0x7f110506) come before
     * rate_feedback_status1 (0x7f110507) in this listing. Neighbouring ids therefore do not follow
     * the order of their names everywhere.
     */
    public static final int rate_zensatra           = 0x7f110505;
    public static final int rate_zensatra_desc      = 0x7f110506;
    /**
     * rate_feedback_status1 to status3 are adjacent, 0x7f110507 to 0x7f110509. status1 + 2 gives
     * status3 here.
     */
    public static final int rate_feedback_status1 = 0x7f110507;
    public static final int rate_feedback_status2 = 0x7f110508;
    public static final int rate_feedback_status3 = 0x7f110509;
    public static final int rate_now              = 0x7f11050a;
    public static final int rate_preference       = 0x7f11050b;
    public static final int rate_your_session     = 0x7f11050c;
    public static final int rationale_ask_again   = 0x7f11050d;
    /**
     * The field re holds 0x7f11050e. It is followed by several re_ entries and then by names such
     * as read and reading, which share the same first two letters.
     */
    public static final int re                    = 0x7f11050e;
    public static final int re_desc_extra        = 0x7f11050f;
    /**
     * re_el01_text, re_el13_text, re_il01_text, re_il13_text and re_pl01_text are taken as they
     * stand, with ids 0x7f110510 to 0x7f110514.
     */
    public static final int re_el01_text         = 0x7f110510;
    public static final int re_el13_text         = 0x7f110511;
    public static final int re_il01_text         = 0x7f110512;
    public static final int re_il13_text         = 0x7f110513;
    public static final int re_pl01_text         = 0x7f110514;
    public static final int re_record             = 0x7f110515;
    public static final int re_sponsors           = 0x7f110516;
    public static final int read                  = 0x7f110517;
    public static final int read_more             = 0x7f110518;
    public static final int read_preview          = 0x7f110519;
    public static final int read_the_book         = 0x7f11051a;
    public static final int reading               = 0x7f11051b;
    public static final int reading_percent       = 0x7f11051c;
    public static final int reattempt_audio      = 0x7f11051d;
    public static final int rec                   = 0x7f11051e;
    /**
     * receive_notifications_on and received_reward are adjacent (0x7f11051f, 0x7f110520). The
     * extra d makes them distinct names.
     */
    public static final int receive_notifications_on = 0x7f11051f;
    public static final int received_reward        = 0x7f110520;
    public static final int recommends_convo       = 0x7f110521;
    public static final int record_click_button    = 0x7f110522;
    public static final int redeem                 = 0x7f110523;
    /**
     * redeem_coupon, redeem_coupon_desc and redeem_coupon_oops_desc are adjacent at 0x7f110524 to
     * 0x7f110526, between redeem and redeemed.
     */
    public static final int redeem_coupon          = 0x7f110524;
    public static final int redeem_coupon_desc     = 0x7f110525;
    public static final int redeem_coupon_oops_desc = 0x7f110526;
    public static final int redeemed               = 0x7f110527;
    public static final int reenter_password       = 0x7f110528;
    public static final int referral_accepted     = 0x7f110529;
    /**
     * The four referral tier ids are not adjacent: bronze 0x7f11052a, gold 0x7f11052d, platinum
     * 0x7f11052e, silver 0x7f110531. referral_code, referral_earn and the program entries fall
     * between them, so any set of tiers must name each field.
     */
    public static final int referral_bronze       = 0x7f11052a;
    public static final int referral_code         = 0x7f11052b;
    public static final int referral_earn         = 0x7f11052c;
    public static final int referral_gold         = 0x7f11052d;
    public static final int referral_platinum     = 0x7f11052e;
    public static final int referral_program      = 0x7f11052f;
    public static final int referral_program_desc = 0x7f110530;
    public static final int referral_silver       = 0x7f110531;
    public static final int referral_success_invite = 0x7f110532;
    public static final int register               = 0x7f110533;
    public static final int register_access_code  = 0x7f110534;
    /**
     * register_zensatra (0x7f110535) precedes register_with_zensatra (0x7f110536). Callers go by
     * field name; the numeric order carries no meaning for them.
     */
    public static final int register_zensatra       = 0x7f110535;
    public static final int register_with_zensatra  = 0x7f110536;
    public static final int remove                 = 0x7f110537;
    public static final int remove_member         = 0x7f110538;
    public static final int remove_text            = 0x7f110539;
    public static final int renew_plan             = 0x7f11053a;
    public static final int repeats               = 0x7f11053b;
    public static final int report_issue          = 0x7f11053c;
    public static final int resend                 = 0x7f11053d;
    /**
     * resend_limit_exceeded is only a key for text. Any counting of resend attempts or enforcement
     * of a limit is not done in this class.
     */
    public static final int resend_limit_exceeded  = 0x7f11053e;
    public static final int resources             = 0x7f11053f;
    public static final int resources_description  = 0x7f110540;
    public static final int result_uploaded_wait  = 0x7f110541;
    public static final int resume_left            = 0x7f110542;
    public static final int resume_super_price    = 0x7f110543;
    public static final int resume_upload_guide_text = 0x7f110544;
    public static final int resume_uploaded       = 0x7f110545;
    public static final int resume_uploaded_desc   = 0x7f110546;
    public static final int retail_course_title   = 0x7f110547;
    public static final int retail_desc1           = 0x7f110548;
    public static final int retail_desc2           = 0x7f110549;
    /**
     * retail_desc1 to retail_desc3 take 0x7f110548 to 0x7f11054a. retail_desc4 continues at
     * 0x7f11054b directly after the comment block, so the four form one adjacent run.
     */
    public static final int retail_desc3           = 0x7f11054a;

/**
 * Generated string resource identifier constants, from retail_desc4 through zm_accessibility_8_pixcels_81493.
 */
	public static final int retail_desc4=0x7f11054b;

	/**
	 * retail_desc_title (0x7f11054c) comes right after retail_desc4 but belongs to no numbered
	 * sequence.
	 */
	public static final int retail_desc_title=0x7f11054c;

	public static final int retail_intro=0x7f11054d;

	public static final int retail_premium_feature_new_description1=0x7f11054e;

	public static final int retail_subheading=0x7f11054f;

	/**
	 * retrieving_details, retry and retry_conversation are consecutive from 0x7f110550. retry and
	 * retry_conversation remain separate entries.
	 */
	public static final int retrieving_details=0x7f110550;

	public static final int retry=0x7f110551;

	public static final int retry_conversation=0x7f110552;

	public static final int review=0x7f110553;

	public static final int review_desc=0x7f110554;

	public static final int review_guide_text=0x7f110555;

	public static final int review_lesson=0x7f110556;

	public static final int reward_plans_text=0x7f110557;

	/**
	 * The road_map_ overlay ids are beginner, green, grey, yellow at 0x7f110558 to 0x7f11055b. Any
	 * mapping from a state to one of them must be written per state, because the ids follow the
	 * names.
	 */
	public static final int road_map_beginner_overlay=0x7f110558;

	public static final int road_map_green_overlay=0x7f110559;

	public static final int road_map_grey_overlay=0x7f11055a;

	public static final int road_map_yellow_overlay=0x7f11055b;

	public static final int roadmap=0x7f11055c;

	/**
	 * roboto_bold and roboto_medium are entries of this string table (type byte 0x11), like
	 * titillium_regular and titillium_semibold. Their ids resolve through the string lookup like
	 * every other field here.
	 */
	public static final int roboto_bold=0x7f11055d;

	public static final int roboto_medium=0x7f11055e;

	public static final int ru_first_letter=0x7f11055f;

	public static final int ru_learn=0x7f110560;

	public static final int salary=0x7f110561;

	public static final int save_changes=0x7f110562;

	public static final int saved_successfully=0x7f110563;

	public static final int savings_percentage=0x7f110564;

	/**
	 * The field sc holds 0x7f110565.
	 */
	public static final int sc=0x7f110565;

	public static final int scan_document=0x7f110566;

	public static final int schedule=0x7f110567;

	public static final int schedule_class_instr=0x7f110568;

	public static final int schedule_desc=0x7f110569;

	/**
	 * schedule_interview and schedule_now are adjacent to schedule, schedule_class_instr and
	 * schedule_desc, which run 0x7f110567 to 0x7f11056b. scheduled follows at 0x7f11056c as a
	 * distinct name.
	 */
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

	/**
	 * select and the twelve following select_ names take 0x7f110574 to 0x7f110580 (selected).
	 * selected_course, selected_days and selected_plan continue at 0x7f110581 to 0x7f110583.
	 */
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

	/**
	 * send_email and send_email_with_count are separate ids (0x7f110584, 0x7f110585). Whether the
	 * text takes a count argument depends on the resource text, not on this int.
	 */
	public static final int send_email_with_count=0x7f110585;

	public static final int sending_otp=0x7f110586;

	/**
	 * server_client_id holds only the key 0x7f110587. The configured value is read through the
	 * resource table at run time.
	 */
	public static final int server_client_id=0x7f110587;

	public static final int session_experience=0x7f110588;

	public static final int set=0x7f110589;

	public static final int set_default_text=0x7f11058a;

	public static final int set_options_default_text=0x7f11058b;

	/**
	 * share and its five share_ variants, then share_with_friends and share_your_code, run
	 * 0x7f11058c to 0x7f110591.
	 */
	public static final int share=0x7f11058c;

	public static final int share_earn=0x7f11058d;

	public static final int share_group_code=0x7f11058e;

	public static final int share_group_overlay=0x7f11058f;

	public static final int share_with_friends=0x7f110590;

	public static final int share_your_code=0x7f110591;

	public static final int show_more=0x7f110592;

	public static final int shuffle=0x7f110593;

	public static final int shuffle_description=0x7f110594;

	/**
	 * si has si_first_letter, si_learn, no_si and yes_si but no sure_si. Code that builds sure_
	 * plus a suffix for si finds no field or resource under that name.
	 */
	public static final int si_first_letter=0x7f110595;

	public static final int si_learn=0x7f110596;

	/**
	 * sign_in_zensatra (0x7f110598) precedes sign_in_with (0x7f110599) and sign_in_with_mobile
	 * (0x7f11059a). Each is a separate key; which text appears depends only on the field chosen.
	 */
	public static final int sign_in=0x7f110597;

	public static final int sign_in_zensatra=0x7f110598;

	public static final int sign_in_with=0x7f110599;

	public static final int sign_in_with_mobile=0x7f11059a;

	public static final int sign_out=0x7f11059b;

	public static final int sign_up=0x7f11059c;

	/**
	 * The five skill_ ids run from skill_accuracy 0x7f11059d to skill_to_improve 0x7f1105a1.
	 * skill_focus and skill_focus_accuracy are distinct, adjacent entries.
	 */
	public static final int skill_accuracy=0x7f11059d;

	public static final int skill_focus=0x7f11059e;

	public static final int skill_focus_accuracy=0x7f11059f;

	public static final int skill_page_sub_title=0x7f1105a0;

	public static final int skill_to_improve=0x7f1105a1;

	/**
	 * skip and its six skip_ variants take 0x7f1105a2 to 0x7f1105a7. skip_arrow and
	 * skip_with_arrow are different names and different ids.
	 */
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

	/**
	 * The field sm holds 0x7f1105ac, and sm_desc follows at 0x7f1105ad.
	 */
	public static final int sm=0x7f1105ac;

	public static final int sm_desc=0x7f1105ad;

	/**
	 * smooch_btnSend mixes case inside the name. Field names are case-sensitive, so smooch_btnsend
	 * would be a different, undeclared identifier.
	 */
	public static final int smooch_btnSend=0x7f1105ae;

	/**
	 * The seven smooch_msg_ ids are adjacent from 0x7f1105af (bpo) to 0x7f1105b5 (retail), in name
	 * order. A caller picking one by category must map each category to its field explicitly.
	 */
	public static final int smooch_msg_bpo=0x7f1105af;

	public static final int smooch_msg_combo=0x7f1105b0;

	public static final int smooch_msg_hospitality=0x7f1105b1;

	public static final int smooch_msg_interview=0x7f1105b2;

	public static final int smooch_msg_mock_interview=0x7f1105b3;

	public static final int smooch_msg_resume=0x7f1105b4;

	public static final int smooch_msg_retail=0x7f1105b5;

	/**
	 * something_wrong, something_wrong_retry and something_wrong_with_slots are adjacent at
	 * 0x7f1105b6 to 0x7f1105b8, three independent keys.
	 */
	public static final int something_wrong=0x7f1105b6;

	public static final int something_wrong_retry=0x7f1105b7;

	public static final int something_wrong_with_slots=0x7f1105b8;

	public static final int sorry_you_don_t_have_any_facebook_friends_who_are_in_zensatra=0x7f1105b9;

	public static final int speak=0x7f1105ba;

	/**
	 * speakConvo (0x7f1105bb) sits between speak and speak_now. The capital C (0x43) is lower than
	 * the underscore (0x5f) in byte order, and name matching is case-sensitive, so speakconvo
	 * would not find it.
	 */
	public static final int speakConvo=0x7f1105bb;

	public static final int speak_now=0x7f1105bc;

	public static final int speak_type_ans=0x7f1105bd;

	public static final int speaking=0x7f1105be;

	public static final int speaking_desc=0x7f1105bf;

	/**
	 * speaking_percent at 0x7f1105c0 has a reading_percent counterpart at 0x7f11051c and a
	 * writing_percent counterpart at 0x7f1106c5. These are unrelated ids, so a skill name must be
	 * mapped to its field explicitly.
	 */
	public static final int speaking_percent=0x7f1105c0;

	public static final int speaking_qn=0x7f1105c1;

	public static final int special_combo=0x7f1105c2;

	public static final int special_combo_sub_title=0x7f1105c3;

	public static final int spelling=0x7f1105c4;

	public static final int spelling_description=0x7f1105c5;

	public static final int spelling_intro_desc=0x7f1105c6;

	public static final int spoken_eng_app=0x7f1105c7;

	/**
	 * st_accessibility, st_sn and st_vib are adjacent at 0x7f1105c8 to 0x7f1105ca and are taken as
	 * they stand.
	 */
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

	/**
	 * status_bar_notification_info_overflow (0x7f1105d4) shares this table with the app's own
	 * names.
	 */
	public static final int status_bar_notification_info_overflow=0x7f1105d4;

	public static final int stay_level_practice=0x7f1105d5;

	public static final int step=0x7f1105d6;

	/**
	 * step1_first, step1_second, step2 and step3 are adjacent at 0x7f1105d7 to 0x7f1105da. Step 1
	 * has two entries, so step1_first + 2 is step2, not step1_first + 1.
	 */
	public static final int step1_first=0x7f1105d7;

	public static final int step1_second=0x7f1105d8;

	public static final int step2=0x7f1105d9;

	public static final int step3=0x7f1105da;

	public static final int stop=0x7f1105db;

	public static final int stop_recording=0x7f1105dc;

	/**
	 * submit, subscribe, subscribe_now and subscribe_now_to_unlock_the_complete_book run
	 * 0x7f1105dd to 0x7f1105e0. The subscription ids follow at 0x7f1105e1 to 0x7f1105e3.
	 */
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
	 * sure_ar opens the family of sure_ plus two-letter suffix, 27 entries from 0x7f1105e7 to
	 * 0x7f110601 with no gap. Unlike no_ and yes_, there is no si entry here, so the ids run from
	 * sure_pa (0x7f1105f8) straight to sure_ru (0x7f1105f9).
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

	/**
	 * sure_zh (0x7f110601) ends that family. svd_sc_pop follows at 0x7f110602.
	 */
	public static final int sure_zh=0x7f110601;

	public static final int svd_sc_pop=0x7f110602;

	public static final int swap_book_anytime=0x7f110603;

	public static final int swap_with_this_book=0x7f110604;

	/**
	 * swipe, swipe_cmb and swipe_description are adjacent from 0x7f110605. sync, sync_complete and
	 * sync_fail follow at 0x7f110608 to 0x7f11060a.
	 */
	public static final int swipe=0x7f110605;

	public static final int swipe_cmb=0x7f110606;

	public static final int swipe_description=0x7f110607;

	public static final int sync=0x7f110608;

	public static final int sync_complete=0x7f110609;

	public static final int sync_fail=0x7f11060a;

	public static final int synonym=0x7f11060b;

	public static final int synonym_words=0x7f11060c;

	/**
	 * t2_ans_hint, t2_instruction and t6_instruction are taken as they stand at 0x7f11060d to
	 * 0x7f11060f.
	 */
	public static final int t2_ans_hint=0x7f11060d;

	public static final int t2_instruction=0x7f11060e;

	public static final int t6_instruction=0x7f11060f;

	public static final int ta_first_letter=0x7f110610;

	public static final int ta_learn=0x7f110611;

	/**
	 * The take_ entries run from take_final_test 0x7f110612 to take_test_now_later 0x7f110617, six
	 * ids. take_test and take_test_now_later are separate keys.
	 */
	public static final int take_final_test=0x7f110612;

	public static final int take_mid_test=0x7f110613;

	public static final int take_one_on_one=0x7f110614;

	public static final int take_placement_test=0x7f110615;

	public static final int take_test=0x7f110616;

	public static final int take_test_now_later=0x7f110617;

	/**
	 * talk_desc_bullet01 and talk_desc_bullet02 (0x7f110618, 0x7f110619) are different fields from
	 * talk_desc_bullet1 to bullet3 (0x7f11061a to 0x7f11061c). The leading zero makes a different
	 * name, so bullet01 and bullet1 never refer to the same id.
	 */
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

	/**
	 * The test_ entries take 0x7f110629 to 0x7f110631, nine ids, including test_out and
	 * test_out_intro as separate keys.
	 */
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

	/**
	 * The length of this name has no effect on its value, 0x7f110635. Callers use the int, not the
	 * name, once compiled.
	 */
	public static final int the_best_contemporary_fiction_essential_non_fiction_and_popular_classics_written_for_learners_of_english=0x7f110635;

	public static final int theme_instruction=0x7f110636;

	public static final int this_level=0x7f110637;

	/**
	 * this_permission_is_required and its _plus_cam and _storage variants are adjacent at
	 * 0x7f110638 to 0x7f11063a. They are three keys to pick between, not one with modifiers.
	 */
	public static final int this_permission_is_required=0x7f110638;

	public static final int this_permission_is_required_plus_cam=0x7f110639;

	public static final int this_permission_is_required_storage=0x7f11063a;

	/**
	 * time_To_think has a capital T; Java field names and Android resource names are both
	 * case-sensitive, so time_to_think would be a different name.
	 */
	public static final int time_To_think=0x7f11063b;

	public static final int tips=0x7f11063c;

	/**
	 * titillium_regular and titillium_semibold (0x7f11063d, 0x7f11063e) are string ids like
	 * roboto_bold and roboto_medium.
	 */
	public static final int titillium_regular=0x7f11063d;

	public static final int titillium_semibold=0x7f11063e;

	public static final int title_penguinfeature=0x7f11063f;

	public static final int title_settings_dialog=0x7f110640;

	public static final int tl_first_letter=0x7f110641;

	public static final int tl_learn=0x7f110642;

	/**
	 * to_more_than_50_books_written_for_learners_of_english contains a number only as part of its
	 * identifier. Nothing in this class counts anything; its value is 0x7f110643.
	 */
	public static final int to_more_than_50_books_written_for_learners_of_english=0x7f110643;

	public static final int to_pay=0x7f110644;

	public static final int today_groups=0x7f110645;

	public static final int todays_lesson=0x7f110646;

	public static final int top_layout_essay_instruction=0x7f110647;

	public static final int top_performers=0x7f110648;

	/**
	 * total, total_correct_attempted, total_ques_attempted and total_score are adjacent at
	 * 0x7f110649 to 0x7f11064c. Any numbers shown next to them come from elsewhere.
	 */
	public static final int total=0x7f110649;

	public static final int total_correct_attempted=0x7f11064a;

	public static final int total_ques_attempted=0x7f11064b;

	public static final int total_score=0x7f11064c;

	public static final int tr_first_letter=0x7f11064d;

	public static final int tr_learn=0x7f11064e;

	/**
	 * transactionID (0x7f11064f) precedes transaction_history (0x7f110650). Capital I (0x49) is
	 * lower than underscore (0x5f) in byte order.
	 */
	public static final int transactionID=0x7f11064f;

	public static final int transaction_history=0x7f110650;

	public static final int true_name=0x7f110651;

	public static final int trusted_by=0x7f110652;

	public static final int trusted_text=0x7f110653;

	/**
	 * try_again, try_clicking_speak_again, try_for_free, try_live, try_now and try_them are six
	 * adjacent ids from 0x7f110654. Each needs its own reference.
	 */
	public static final int try_again=0x7f110654;

	public static final int try_clicking_speak_again=0x7f110655;

	public static final int try_for_free=0x7f110656;

	public static final int try_live=0x7f110657;

	public static final int try_now=0x7f110658;

	public static final int try_them=0x7f110659;

	public static final int tts_not_working=0x7f11065a;

	public static final int tts_sample=0x7f11065b;

	public static final int turn_on=0x7f11065c;

	/**
	 * The field tw holds 0x7f11065d, and tw_desc follows at 0x7f11065e.
	 */
	public static final int tw=0x7f11065d;

	public static final int tw_desc=0x7f11065e;

	public static final int txn_fail=0x7f11065f;

	/**
	 * The nine type_ entries run 0x7f110660 to 0x7f110668, and
	 * type_your_text_here_max_characters_500 follows at 0x7f110669. Several near-duplicate names
	 * such as type_ans_here and type_answer_here are distinct ids with separate text.
	 */
	public static final int type_ans_here=0x7f110660;

	public static final int type_answer_here=0x7f110661;

	public static final int type_here=0x7f110662;

	public static final int type_text_here=0x7f110663;

	public static final int type_the_mail_body_here=0x7f110664;

	public static final int type_your_answer_here=0x7f110665;

	public static final int type_your_message_here=0x7f110666;

	public static final int type_your_name=0x7f110667;

	public static final int type_your_text_here=0x7f110668;

	/**
	 * The 500 in this name is part of the identifier only. This class imposes no length check on
	 * any input.
	 */
	public static final int type_your_text_here_max_characters_500=0x7f110669;

	public static final int typo=0x7f11066a;

	/**
	 * unable_to_hear and unable_to_hear1 are separate ids (0x7f11066b, 0x7f11066c), just as
	 * play_audio_audible and play_audio_audible1 are.
	 */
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

	/**
	 * upload and its seven upload_ variants run 0x7f110679 to 0x7f110680. upload_fail and
	 * upload_failed_try_again are distinct adjacent entries.
	 */
	public static final int upload=0x7f110679;

	public static final int upload_complete=0x7f11067a;

	public static final int upload_complete_desc=0x7f11067b;

	public static final int upload_fail=0x7f11067c;

	public static final int upload_failed_try_again=0x7f11067d;

	public static final int upload_incomplete=0x7f11067e;

	public static final int upload_placement_desc_text_normal=0x7f11067f;

	public static final int upload_resume=0x7f110680;

	/**
	 * uploading_email and uploading_files are adjacent at 0x7f110681 and 0x7f110682.
	 */
	public static final int uploading_email=0x7f110681;

	public static final int uploading_files=0x7f110682;

	/**
	 * upper_int_level at 0x7f110683 is the counterpart name to pre_int_level at 0x7f1104ce. The
	 * two are far apart, so no offset links them.
	 */
	public static final int upper_int_level=0x7f110683;

	public static final int uppercase_free=0x7f110684;

	public static final int user_image=0x7f110685;

	public static final int user_info=0x7f110686;

	public static final int user_name=0x7f110687;

	/**
	 * verification_failed_contact_us, verified, verify_pending and verify_super_was run 0x7f110688
	 * to 0x7f11068b. super_verified is a separate id at 0x7f1105e5.
	 */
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

	/**
	 * view_all through view_text are ten adjacent ids from 0x7f110693 to 0x7f11069c. Each view_
	 * label needs its own field reference.
	 */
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

	/**
	 * The ten vw_ entries take 0x7f1106a1 to 0x7f1106aa. vw_no_audio_app and vw_no_audio_play_app
	 * are different keys, as are vw_no_video_app and vw_no_video_play_app.
	 */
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

	/**
	 * wallet_empty, wallet_empty_desc and wallet_transaction are adjacent at 0x7f1106ae to
	 * 0x7f1106b0.
	 */
	public static final int wallet_empty=0x7f1106ae;

	public static final int wallet_empty_desc=0x7f1106af;

	public static final int wallet_transaction=0x7f1106b0;

	public static final int want=0x7f1106b1;

	/**
	 * The weekdays_ and weekends_ ids alternate by name: weekdays_classes 0x7f1106b2,
	 * weekdays_unlimited 0x7f1106b3, weekends_classes 0x7f1106b4, weekends_unlimited 0x7f1106b5.
	 */
	public static final int weekdays_classes=0x7f1106b2;

	public static final int weekdays_unlimited=0x7f1106b3;

	public static final int weekends_classes=0x7f1106b4;

	public static final int weekends_unlimited=0x7f1106b5;

	public static final int well_done_user=0x7f1106b6;

	public static final int what_you_will_get=0x7f1106b7;

	/**
	 * whatsApp (0x7f1106b8) and whatsapp_notification (0x7f1106b9) differ in case; capital A
	 * (0x41) sorts before lowercase a (0x61). opt_for_whatsapp is a third, unrelated id at
	 * 0x7f110455.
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

	/**
	 * writing, writing_desc, writing_percent and writing_qn are adjacent at 0x7f1106c3 to
	 * 0x7f1106c6. speaking, speaking_desc, speaking_percent and speaking_qn have the same
	 * four-entry layout at 0x7f1105be to 0x7f1105c1.
	 */
	public static final int writing=0x7f1106c3;

	public static final int writing_desc=0x7f1106c4;

	public static final int writing_percent=0x7f1106c5;

	public static final int writing_qn=0x7f1106c6;

	public static final int wrong=0x7f1106c7;

	public static final int wrong_answer_text=0x7f1106c8;

	public static final int wrong_member_information=0x7f1106c9;

	public static final int year=0x7f1106ca;

	/**
	 * The bare field yes holds 0x7f1106cb, just as no holds 0x7f1103f9. The yes_ prefix also
	 * covers yes_continue_text and yes_correct, so gathering fields by the prefix "yes_" mixes
	 * those two in with the suffixed family.
	 */
	public static final int yes=0x7f1106cb;

	/**
	 * yes_ar opens the family of yes_ plus two-letter suffix, 29 suffixes in all. It contains po,
	 * which neither no_ nor sure_ have, and si, which sure_ lacks. A suffix valid in one family is
	 * therefore not guaranteed to exist in the others.
	 */
	public static final int yes_ar=0x7f1106cc;

	public static final int yes_as=0x7f1106cd;

	public static final int yes_bn=0x7f1106ce;

	/**
	 * yes_continue_text (0x7f1106cf) and yes_correct (0x7f1106d0) fall between yes_bn and yes_en.
	 * The suffixed yes_ ids are thus not one contiguous run, and adding an index to yes_ar gives
	 * the wrong entry after bn.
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
	 * yes_po (0x7f1106e0) lies between yes_pa and yes_ru. It has no matching no_po or sure_po
	 * field in this class.
	 */
	public static final int yes_po=0x7f1106e0;

	public static final int yes_ru=0x7f1106e1;

	public static final int yes_si=0x7f1106e2;

	public static final int yes_ta=0x7f1106e3;

	public static final int yes_te=0x7f1106e4;

	public static final int yes_th=0x7f1106e5;

	public static final int yes_tl=0x7f1106e6;

	public static final int yes_tr=0x7f1106e7;

	public static final int yes_ur=0x7f1106e8;

	public static final int yes_vi=0x7f1106e9;

	/**
	 * yes_zh (0x7f1106ea) ends the suffixed yes_ family. you follows at 0x7f1106eb.
	 */
	public static final int yes_zh=0x7f1106ea;

	public static final int you=0x7f1106eb;

	public static final int you_are_at=0x7f1106ec;

	public static final int you_can_attend_as_many_classes_you_want_in_a_day=0x7f1106ed;

	public static final int you_didnot_received=0x7f1106ee;

	public static final int you_have_not_attempted=0x7f1106ef;

	public static final int you_have_seconds_to_think=0x7f1106f0;

	/**
	 * you_need_more_coins_to_subscribe is only a key for text. Any coin comparison that decides
	 * when it is shown is not done in this class.
	 */
	public static final int you_need_more_coins_to_subscribe=0x7f1106f1;

	public static final int you_rank=0x7f1106f2;

	public static final int you_received=0x7f1106f3;

	public static final int you_will_practice=0x7f1106f4;

	public static final int you_will_practice1=0x7f1106f5;

	public static final int you_won_badge=0x7f1106f6;

	public static final int your_answer_is=0x7f1106f7;

	public static final int your_current_level=0x7f1106f8;

	public static final int your_english_learning_journey=0x7f1106f9;

	/**
	 * your_english_level_is (0x7f1106fa) and your_current_level (0x7f1106f8) are separate entries,
	 * with your_english_learning_journey between them.
	 */
	public static final int your_english_level_is=0x7f1106fa;

	public static final int your_mock_interviews=0x7f1106fb;

	public static final int your_question_instructions_are_always_on_the_top_left=0x7f1106fc;

	public static final int your_resumes=0x7f1106fd;

	public static final int your_score=0x7f1106fe;

	public static final int your_text=0x7f1106ff;

	/**
	 * zh_first_letter and zh_learn are adjacent at 0x7f110700 and 0x7f110701, completing the pair
	 * pattern for zh.
	 */
	public static final int zh_first_letter=0x7f110700;

	public static final int zh_learn=0x7f110701;

	/**
	 * The nine zm_DC_Regions_ ids run 0x7f110702 to 0x7f11070a with suffixes AU, CA, CN, EU, HK,
	 * IN, LA, TY, US, taken as they stand. Uppercase D (0x44) sorts before lowercase a (0x61),
	 * which puts this group ahead of zm_accessbility_.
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
	 * The zm_accessbility_ names are used exactly as spelled. A lookup by the spelling
	 * zm_accessibility_ finds only the four pixcels entries that follow.
	 */
	public static final int zm_accessbility_btn_end_call_14480=0x7f11070b;

	public static final int zm_accessbility_btn_merge_call_14480=0x7f11070c;

	/**
	 * zm_accessbility_sip_dial_delete_61381 and zm_accessbility_sip_dial_delete_all_61381 are
	 * separate adjacent ids (0x7f11070d, 0x7f11070e), as are the 61394 entries that follow.
	 */
	public static final int zm_accessbility_sip_dial_delete_61381=0x7f11070d;

	public static final int zm_accessbility_sip_dial_delete_all_61381=0x7f11070e;

	public static final int zm_accessbility_sip_hangup_call_61394=0x7f11070f;

	public static final int zm_accessbility_sip_join_meeting_action_53992=0x7f110710;

	public static final int zm_accessbility_sip_merge_call_61394=0x7f110711;

	public static final int zm_accessbility_sip_more_action_61394=0x7f110712;

	public static final int zm_accessbility_sip_tap_to_swap_61394=0x7f110713;

	public static final int zm_accessbility_template_app_19328=0x7f110714;

	/**
	 * The four zm_accessibility_..._pixcels_81493 ids go 12, 2, 4, 8 at 0x7f110715 to 0x7f110718.
	 * The digits sort as text, so "12" comes before "2", and a caller cannot reach them by numeric
	 * size order.
	 */
	public static final int zm_accessibility_12_pixcels_81493=0x7f110715;

	public static final int zm_accessibility_2_pixcels_81493=0x7f110716;

	public static final int zm_accessibility_4_pixcels_81493=0x7f110717;

	public static final int zm_accessibility_8_pixcels_81493=0x7f110718;


    /**
     * zm_date_75475 holds 0x7f1109a2, whose entry index 0x09a2 is 2466 in decimal. It still shares
     * the 0x7f11 prefix with every value above.
     */
    public static final int zm_date_75475 = 0x7f1109a2;
    public static final int zm_date_time = 0x7f1109a3;
    /**
     * zm_date_time_cancel and zm_date_time_set are adjacent (0x7f1109a4, 0x7f1109a5) after
     * zm_date_time.
     */
    public static final int zm_date_time_cancel = 0x7f1109a4;
    public static final int zm_date_time_set = 0x7f1109a5;
    public static final int zm_delete_contact_requests_83123 = 0x7f1109a6;
    public static final int zm_desc_alterhost_21201 = 0x7f1109a7;
    /**
     * The two zm_desc_ country entries differ in their words: more_than_three_countries at
     * 0x7f1109a9 and two_countries at 0x7f1109aa. A caller chooses one by count, outside this
     * class.
     */
    public static final int zm_desc_fingerprint_login_22438 = 0x7f1109a8;
    public static final int zm_desc_more_than_three_countries_19247 = 0x7f1109a9;
    public static final int zm_desc_two_countries_19247 = 0x7f1109aa;
    public static final int zm_description_add_buddy = 0x7f1109ab;
    /**
     * The four zm_description_btn_audio_source_ ids (bluetooth, ear_phone, speaker_phone, wired)
     * are adjacent at 0x7f1109ac to 0x7f1109af, in name order.
     */
    public static final int zm_description_btn_audio_source_bluetooth = 0x7f1109ac;
    public static final int zm_description_btn_audio_source_ear_phone = 0x7f1109ad;
    public static final int zm_description_btn_audio_source_speaker_phone = 0x7f1109ae;
    public static final int zm_description_btn_audio_source_wired = 0x7f1109af;
    public static final int zm_description_btn_bookmark_remove = 0x7f1109b0;
    public static final int zm_description_btn_callin_choose_country_104883 = 0x7f1109b1;
    public static final int zm_description_btn_new_chat = 0x7f1109b2;
    public static final int zm_description_btn_share_draw = 0x7f1109b3;
    public static final int zm_description_btn_share_stop_draw = 0x7f1109b4;
    /**
     * The four switch_*_scene descriptions (driving, gallery, normal, share) take 0x7f1109b5 to
     * 0x7f1109b8. The scene_ descriptions at 0x7f1109f5 onward are different fields.
     */
    public static final int zm_description_btn_switch_driving_scene = 0x7f1109b5;
    public static final int zm_description_btn_switch_gallery_scene = 0x7f1109b6;
    public static final int zm_description_btn_switch_normal_scene = 0x7f1109b7;
    public static final int zm_description_btn_switch_share_scene = 0x7f1109b8;
    /**
     * The five contact_request descriptions run 0x7f1109b9 to 0x7f1109bd. accept_byme and
     * accept_byother are separate keys.
     */
    public static final int zm_description_contact_request_accept_byme = 0x7f1109b9;
    public static final int zm_description_contact_request_accept_byother = 0x7f1109ba;
    public static final int zm_description_contact_request_chat = 0x7f1109bb;
    public static final int zm_description_contact_request_decline = 0x7f1109bc;
    public static final int zm_description_contact_request_pending = 0x7f1109bd;
    public static final int zm_description_done_speaking = 0x7f1109be;
    public static final int zm_description_login_others_137212 = 0x7f1109bf;
    /**
     * The login_with_ descriptions for alipay, qq and wechat, plus login_others, share the _137212
     * suffix and sit adjacent at 0x7f1109bf to 0x7f1109c2.
     */
    public static final int zm_description_login_with_alipay_137212 = 0x7f1109c0;
    public static final int zm_description_login_with_qq_137212 = 0x7f1109c1;
    public static final int zm_description_login_with_wechat_137212 = 0x7f1109c2;
    public static final int zm_description_meeting_option_21201 = 0x7f1109c3;
    public static final int zm_description_meeting_password_103819 = 0x7f1109c4;
    public static final int zm_description_mm_block = 0x7f1109c5;
    public static final int zm_description_mm_btn_add_buddy = 0x7f1109c6;
    public static final int zm_description_mm_btn_add_contacts = 0x7f1109c7;
    /**
     * The two channel_message_options entries differ only by suffix, _108993 at 0x7f1109c8 and
     * _59554 at 0x7f1109c9. A caller gets whichever text belongs to the exact field named.
     */
    public static final int zm_description_mm_btn_channel_message_options_108993 = 0x7f1109c8;
    public static final int zm_description_mm_btn_channel_message_options_59554 = 0x7f1109c9;
    public static final int zm_description_mm_btn_chat_options = 0x7f1109ca;
    public static final int zm_description_mm_btn_clear_search_75317 = 0x7f1109cb;
    public static final int zm_description_mm_btn_emoji_23159 = 0x7f1109cc;
    public static final int zm_description_mm_btn_gif_22379 = 0x7f1109cd;
    public static final int zm_description_mm_btn_mode_emoji_23159 = 0x7f1109ce;
    public static final int zm_description_mm_btn_mode_keyboard = 0x7f1109cf;
    public static final int zm_description_mm_btn_mode_voice = 0x7f1109d0;
    public static final int zm_description_mm_btn_more = 0x7f1109d1;
    /**
     * The two muc_message_options entries, _108993 and _59554, are likewise separate ids
     * (0x7f1109d2, 0x7f1109d3).
     */
    public static final int zm_description_mm_btn_muc_message_options_108993 = 0x7f1109d2;
    public static final int zm_description_mm_btn_muc_message_options_59554 = 0x7f1109d3;
    public static final int zm_description_mm_btn_remove_buddy = 0x7f1109d4;
    public static final int zm_description_mm_btn_search = 0x7f1109d5;
    public static final int zm_description_mm_btn_sticker_9004 = 0x7f1109d6;
    public static final int zm_description_mm_btn_system_notification = 0x7f1109d7;
    public static final int zm_description_mm_joined_69826 = 0x7f1109d8;
    public static final int zm_description_mm_lbl_voice_length = 0x7f1109d9;
    /**
     * The four zm_description_mm_more_btn_ ids are hide, is_hided, is_showed and show at
     * 0x7f1109da to 0x7f1109dd. Name order interleaves the action and state variants.
     */
    public static final int zm_description_mm_more_btn_hide_115414 = 0x7f1109da;
    public static final int zm_description_mm_more_btn_is_hided_115414 = 0x7f1109db;
    public static final int zm_description_mm_more_btn_is_showed_115414 = 0x7f1109dc;
    public static final int zm_description_mm_more_btn_show_115414 = 0x7f1109dd;
    public static final int zm_description_mm_msg_failed = 0x7f1109de;
    /**
     * The presence descriptions run 0x7f1109df to 0x7f1109e5 in name order: available, away, dnd,
     * dnd, idle, offline, xa. Any mapping from a presence value must name each field.
     */
    public static final int zm_description_mm_presence_available = 0x7f1109df;
    public static final int zm_description_mm_presence_away_40739 = 0x7f1109e0;
    /**
     * Two dnd entries exist, _19903 at 0x7f1109e1 and _33945 at 0x7f1109e2. They are distinct keys
     * despite the shared stem.
     */
    public static final int zm_description_mm_presence_dnd_19903 = 0x7f1109e1;
    public static final int zm_description_mm_presence_dnd_33945 = 0x7f1109e2;
    public static final int zm_description_mm_presence_idle = 0x7f1109e3;
    public static final int zm_description_mm_presence_offline = 0x7f1109e4;
    public static final int zm_description_mm_presence_xa_19903 = 0x7f1109e5;
    /**
     * The four msg_myself raise/lower hand ids (_17843) are adjacent at 0x7f1109e6 to 0x7f1109e9.
     * zm_description_msg_xxx_lower_hand follows at 0x7f1109ea with no suffix.
     */
    public static final int zm_description_msg_myself_already_lower_hand_17843 = 0x7f1109e6;
    public static final int zm_description_msg_myself_already_raise_hand_17843 = 0x7f1109e7;
    public static final int zm_description_msg_myself_lower_hand_17843 = 0x7f1109e8;
    public static final int zm_description_msg_myself_raise_hand_17843 = 0x7f1109e9;
    public static final int zm_description_msg_xxx_lower_hand = 0x7f1109ea;
    public static final int zm_description_not_zoom_meeting_63007 = 0x7f1109eb;
    /**
     * The seven plist_status_ ids run 0x7f1109ec to 0x7f1109f2. audio_off and audio_on are
     * adjacent, as are video_off and video_on.
     */
    public static final int zm_description_plist_status_audio_off = 0x7f1109ec;
    public static final int zm_description_plist_status_audio_on = 0x7f1109ed;
    public static final int zm_description_plist_status_raise_hand = 0x7f1109ee;
    public static final int zm_description_plist_status_recording = 0x7f1109ef;
    public static final int zm_description_plist_status_unread_chat_message = 0x7f1109f0;
    public static final int zm_description_plist_status_video_off = 0x7f1109f1;
    public static final int zm_description_plist_status_video_on = 0x7f1109f2;
    public static final int zm_description_recive_contact_request = 0x7f1109f3;
    public static final int zm_description_resend_code_seconds_109213 = 0x7f1109f4;
    /**
     * The scene_ descriptions take 0x7f1109f5 to 0x7f1109ff. gallery_video, normal and share each
     * come as a base plus _toolbar_hided and _toolbar_showed, three adjacent ids per scene.
     */
    public static final int zm_description_scene_connecting = 0x7f1109f5;
    public static final int zm_description_scene_driving = 0x7f1109f6;
    public static final int zm_description_scene_gallery_video = 0x7f1109f7;
    public static final int zm_description_scene_gallery_video_toolbar_hided = 0x7f1109f8;
    public static final int zm_description_scene_gallery_video_toolbar_showed = 0x7f1109f9;
    public static final int zm_description_scene_normal = 0x7f1109fa;
    public static final int zm_description_scene_normal_toolbar_hided = 0x7f1109fb;
    public static final int zm_description_scene_normal_toolbar_showed = 0x7f1109fc;
    public static final int zm_description_scene_share = 0x7f1109fd;
    public static final int zm_description_scene_share_toolbar_hided = 0x7f1109fe;
    public static final int zm_description_scene_share_toolbar_showed = 0x7f1109ff;
    public static final int zm_description_schedule_pmi_21201 = 0x7f110a00;
    public static final int zm_description_sent_contact_request = 0x7f110a01;
    public static final int zm_description_share = 0x7f110a02;
    /**
     * The zm_description_tab_ ids span 0x7f110a03 to 0x7f110a10. The three sip tabs (_14480,
     * _2_14480, _3_14480) are adjacent at the end.
     */
    public static final int zm_description_tab_addrbook = 0x7f110a03;
    public static final int zm_description_tab_buddylist_facebook = 0x7f110a04;
    public static final int zm_description_tab_buddylist_google = 0x7f110a05;
    public static final int zm_description_tab_chats = 0x7f110a06;
    public static final int zm_description_tab_chats_no_messenger = 0x7f110a07;
    public static final int zm_description_tab_content = 0x7f110a08;
    public static final int zm_description_tab_favorite_contacts = 0x7f110a09;
    public static final int zm_description_tab_meeting = 0x7f110a0a;
    public static final int zm_description_tab_meetings_52777 = 0x7f110a0b;
    public static final int zm_description_tab_selected = 0x7f110a0c;
    public static final int zm_description_tab_setting = 0x7f110a0d;
    public static final int zm_description_tab_sip_14480 = 0x7f110a0e;
    public static final int zm_description_tab_sip_2_14480 = 0x7f110a0f;
    public static final int zm_description_tab_sip_3_14480 = 0x7f110a10;
    public static final int zm_description_tap_speak = 0x7f110a11;
    /**
     * The eleven toolbar_btn_status_ ids run 0x7f110a12 to 0x7f110a1c, audio first then video.
     * Muted and unmuted states, with and without already, are each their own field.
     */
    public static final int zm_description_toolbar_btn_status_audio_already_muted_17843 = 0x7f110a12;
    public static final int zm_description_toolbar_btn_status_audio_already_unmuted_17843 = 0x7f110a13;
    public static final int zm_description_toolbar_btn_status_audio_disconnect = 0x7f110a14;
    public static final int zm_description_toolbar_btn_status_audio_muted_17843 = 0x7f110a15;
    public static final int zm_description_toolbar_btn_status_audio_unmuted_17843 = 0x7f110a16;
    public static final int zm_description_toolbar_btn_status_audio_voip_muted = 0x7f110a17;
    public static final int zm_description_toolbar_btn_status_audio_voip_unmuted = 0x7f110a18;
    public static final int zm_description_toolbar_btn_status_video_already_muted_17843 = 0x7f110a19;
    public static final int zm_description_toolbar_btn_status_video_already_unmuted_17843 = 0x7f110a1a;
    public static final int zm_description_toolbar_btn_status_video_muted_17843 = 0x7f110a1b;
    public static final int zm_description_toolbar_btn_status_video_unmuted_17843 = 0x7f110a1c;
    public static final int zm_description_video_stopped = 0x7f110a1d;
    /**
     * zm_dialog_pick_outbound_error_31444 and zm_dialog_title_outbound_31444 are adjacent at
     * 0x7f110a1e and 0x7f110a1f.
     */
    public static final int zm_dialog_pick_outbound_error_31444 = 0x7f110a1e;
    public static final int zm_dialog_title_outbound_31444 = 0x7f110a1f;
    public static final int zm_disable_in_meeting_93170 = 0x7f110a20;
    public static final int zm_display_version = 0x7f110a21;
    public static final int zm_download_failed_82691 = 0x7f110a22;
    public static final int zm_download_success = 0x7f110a23;
    public static final int zm_downloading = 0x7f110a24;
    public static final int zm_empty_string = 0x7f110a25;
    /**
     * The six zm_fecc_btn_ ids (0x7f110a26 to 0x7f110a2b) precede the five zm_fecc_msg_ ids
     * (0x7f110a2c to 0x7f110a30). A button and its message are eleven or fewer entries apart, not
     * one.
     */
    public static final int zm_fecc_btn_approve = 0x7f110a26;
    public static final int zm_fecc_btn_decline = 0x7f110a27;
    public static final int zm_fecc_btn_give_up = 0x7f110a28;
    public static final int zm_fecc_btn_give_up_cam = 0x7f110a29;
    public static final int zm_fecc_btn_request = 0x7f110a2a;
    public static final int zm_fecc_btn_switch_cam = 0x7f110a2b;
    public static final int zm_fecc_msg_approve = 0x7f110a2c;
    public static final int zm_fecc_msg_decline = 0x7f110a2d;
    public static final int zm_fecc_msg_giveup = 0x7f110a2e;
    public static final int zm_fecc_msg_request = 0x7f110a2f;
    public static final int zm_fecc_msg_start_control = 0x7f110a30;
    /**
     * The zm_file_size_ ids go bytes 0x7f110a31, gb 0x7f110a32, kb 0x7f110a33, mb 0x7f110a34. That
     * is name order, not size order, so bytes + 1 reaches gb. A unit index must be mapped to its
     * field explicitly.
     */
    public static final int zm_file_size_bytes = 0x7f110a31;
    public static final int zm_file_size_gb = 0x7f110a32;
    public static final int zm_file_size_kb = 0x7f110a33;
    public static final int zm_file_size_mb = 0x7f110a34;
    public static final int zm_file_transfer_complete_70706 = 0x7f110a35;
    public static final int zm_firewall_support_url = 0x7f110a36;
    /**
     * The two zm_ft_alert_ ids are adjacent at 0x7f110a37 and 0x7f110a38, before the error group.
     */
    public static final int zm_ft_alert_cannot_download_for_no_storage = 0x7f110a37;
    public static final int zm_ft_alert_download_using_mobile_data_network = 0x7f110a38;
    /**
     * The eight zm_ft_error_ ids run 0x7f110a39 to 0x7f110a40. url_timeout follows unknown at
     * 0x7f110a41. Translating an error code into one of them needs an explicit table, since the
     * ids follow the names.
     */
    public static final int zm_ft_error_disk_io_error = 0x7f110a39;
    public static final int zm_ft_error_fail_to_download_70707 = 0x7f110a3a;
    public static final int zm_ft_error_fail_to_send_70707 = 0x7f110a3b;
    public static final int zm_ft_error_file_too_big = 0x7f110a3c;
    public static final int zm_ft_error_invalid_file = 0x7f110a3d;
    public static final int zm_ft_error_network_disconnected = 0x7f110a3e;
    public static final int zm_ft_error_no_disk_space = 0x7f110a3f;
    public static final int zm_ft_error_unknown = 0x7f110a40;
    public static final int zm_ft_error_url_timeout = 0x7f110a41;
    public static final int zm_ft_msg_no_app_to_open_this_file = 0x7f110a42;
    /**
     * zm_ft_speed_bytes, _kb and _mb are adjacent at 0x7f110a43 to 0x7f110a45 and here do follow
     * size order. That is only because no gb entry sorts between them.
     */
    public static final int zm_ft_speed_bytes = 0x7f110a43;
    public static final int zm_ft_speed_kb = 0x7f110a44;
    public static final int zm_ft_speed_mb = 0x7f110a45;
    public static final int zm_ft_state_canceled_101390 = 0x7f110a46;
    public static final int zm_ft_state_paused_70707 = 0x7f110a47;
    /**
     * zm_ft_transfered_size_bytes, _kb and _mb take 0x7f110a48 to 0x7f110a4a in the same bytes,
     * kb, mb order.
     */
    public static final int zm_ft_transfered_size_bytes = 0x7f110a48;
    public static final int zm_ft_transfered_size_kb = 0x7f110a49;
    public static final int zm_ft_transfered_size_mb = 0x7f110a4a;
    /**
     * The zm_hint_ entries span 0x7f110a4b to 0x7f110a91. Several names occur both with and
     * without a numeric suffix, such as zm_hint_enter_email and zm_hint_enter_email_152253, and
     * those pairs are separate ids.
     */
    public static final int zm_hint_add_favorite_email_address = 0x7f110a4b;
    public static final int zm_hint_allow_join_input_domains = 0x7f110a4c;
    public static final int zm_hint_already_my_contact_152253 = 0x7f110a4d;
    public static final int zm_hint_buddy_invite_email = 0x7f110a4e;
    public static final int zm_hint_call_room_94232 = 0x7f110a4f;
    public static final int zm_hint_call_zoom_audio_14480 = 0x7f110a50;
    public static final int zm_hint_call_zoom_video_14480 = 0x7f110a51;
    public static final int zm_hint_cannot_chat_zoomroom = 0x7f110a52;
    public static final int zm_hint_cannot_send_e2e_msg = 0x7f110a53;
    public static final int zm_hint_company_domain = 0x7f110a54;
    public static final int zm_hint_company_email = 0x7f110a55;
    public static final int zm_hint_connecting_to_share_52777 = 0x7f110a56;
    public static final int zm_hint_direct_share_disabled_117294 = 0x7f110a57;
    public static final int zm_hint_e2e_group_chat = 0x7f110a58;
    public static final int zm_hint_email = 0x7f110a59;
    public static final int zm_hint_email_phone_137212 = 0x7f110a5a;
    public static final int zm_hint_enter_3rd_party_audio_info = 0x7f110a5b;
    public static final int zm_hint_enter_email = 0x7f110a5c;
    public static final int zm_hint_enter_email_152253 = 0x7f110a5d;
    public static final int zm_hint_file_name = 0x7f110a5e;
    public static final int zm_hint_first_name = 0x7f110a5f;
    public static final int zm_hint_group_chat_subject_59554 = 0x7f110a60;
    public static final int zm_hint_hostkey_56322 = 0x7f110a61;
    public static final int zm_hint_input_title = 0x7f110a62;
    public static final int zm_hint_input_url = 0x7f110a63;
    public static final int zm_hint_invitation_sent_152253 = 0x7f110a64;
    public static final int zm_hint_last_name = 0x7f110a65;
    public static final int zm_hint_meeting_number = 0x7f110a66;
    public static final int zm_hint_meeting_password = 0x7f110a67;
    public static final int zm_hint_msg_alterhost_21201 = 0x7f110a68;
    public static final int zm_hint_msg_send_failed = 0x7f110a69;
    public static final int zm_hint_name_contact_group_68451 = 0x7f110a6a;
    public static final int zm_hint_name_group_59554 = 0x7f110a6b;
    public static final int zm_hint_not_personal_note_109011 = 0x7f110a6c;
    public static final int zm_hint_not_personal_note_13602 = 0x7f110a6d;
    public static final int zm_hint_password_schedule_101334 = 0x7f110a6e;
    public static final int zm_hint_password_set_new = 0x7f110a6f;
    public static final int zm_hint_password_verify = 0x7f110a70;
    public static final int zm_hint_phone_number = 0x7f110a71;
    public static final int zm_hint_phone_number_109213 = 0x7f110a72;
    public static final int zm_hint_private_chat_disabled = 0x7f110a73;
    public static final int zm_hint_proxy_password = 0x7f110a74;
    public static final int zm_hint_proxy_user_name = 0x7f110a75;
    public static final int zm_hint_retype_pwd_67667 = 0x7f110a76;
    public static final int zm_hint_screen_name = 0x7f110a77;
    public static final int zm_hint_search = 0x7f110a78;
    /**
     * The zm_hint_search_ family has many variants from 0x7f110a78 to 0x7f110a82. Each suffix
     * marks its own entry; zm_hint_search_contacts and zm_hint_search_contacts_18680 are different
     * ids.
     */
    public static final int zm_hint_search_call_14480 = 0x7f110a79;
    public static final int zm_hint_search_contacts = 0x7f110a7a;
    public static final int zm_hint_search_contacts_18680 = 0x7f110a7b;
    public static final int zm_hint_search_content_115433 = 0x7f110a7c;
    public static final int zm_hint_search_content_67667 = 0x7f110a7d;
    public static final int zm_hint_search_groups_59554 = 0x7f110a7e;
    public static final int zm_hint_search_im_18680 = 0x7f110a7f;
    public static final int zm_hint_search_jump_chat = 0x7f110a80;
    public static final int zm_hint_search_messages_18680 = 0x7f110a81;
    public static final int zm_hint_search_zoom_apps_68451 = 0x7f110a82;
    public static final int zm_hint_send_e2e_msg = 0x7f110a83;
    public static final int zm_hint_send_plain_msg = 0x7f110a84;
    public static final int zm_hint_share_screen_disabled_117294 = 0x7f110a85;
    public static final int zm_hint_share_screen_id_52777 = 0x7f110a86;
    public static final int zm_hint_share_screen_stopped_52777 = 0x7f110a87;
    public static final int zm_hint_sharing_screen_52777 = 0x7f110a88;
    public static final int zm_hint_sip_pick_contact_14480 = 0x7f110a89;
    public static final int zm_hint_sso_url = 0x7f110a8a;
    public static final int zm_hint_sticker_send_failed = 0x7f110a8b;
    public static final int zm_hint_vanity_url = 0x7f110a8c;
    public static final int zm_hint_verification_code = 0x7f110a8d;
    public static final int zm_hint_verification_code_109213 = 0x7f110a8e;
    public static final int zm_hint_your_phone_number_41171 = 0x7f110a8f;
    public static final int zm_hint_zoom_account = 0x7f110a90;
    public static final int zm_hint_zoom_pwd = 0x7f110a91;
    /**
     * zm_hintl_not_set is used as spelled; a lookup under zm_hint_not_set finds nothing in this
     * class.
     */
    public static final int zm_hintl_not_set = 0x7f110a92;
    /**
     * The four zm_input_ age/sign-in ids with suffix _148333 are adjacent at 0x7f110a93 to
     * 0x7f110a96.
     */
    public static final int zm_input_age_illegal_msg_148333 = 0x7f110a93;
    public static final int zm_input_age_illegal_sign_in_title_148333 = 0x7f110a94;
    public static final int zm_input_age_illegal_title_148333 = 0x7f110a95;
    public static final int zm_input_illegal_sign_in_msg_148333 = 0x7f110a96;
    /**
     * The zm_intergeated_phone_ entries go not_set, tips_1, tips_2, tips, tips_3, tips_4 at
     * 0x7f110a97 to 0x7f110a9c. The plain tips_31439 sorts between tips_2 and tips_3, so tips_1 +
     * 2 gives tips_31439, not tips_3.
     */
    public static final int zm_intergeated_phone_not_set_31439 = 0x7f110a97;
    public static final int zm_intergeated_phone_tips_1_31439 = 0x7f110a98;
    public static final int zm_intergeated_phone_tips_2_31439 = 0x7f110a99;
    public static final int zm_intergeated_phone_tips_31439 = 0x7f110a9a;
    public static final int zm_intergeated_phone_tips_3_31439 = 0x7f110a9b;
    public static final int zm_intergeated_phone_tips_4_31439 = 0x7f110a9c;
    /**
     * The zm_kubi_ ids run 0x7f110a9d to 0x7f110aa7. The request entries (bluetooth turn-on,
     * location permission, turn on gps) are scattered by name, not grouped.
     */
    public static final int zm_kubi_bluetooth_turn_on_request = 0x7f110a9d;
    public static final int zm_kubi_connect_kubi_list_title = 0x7f110a9e;
    public static final int zm_kubi_disconnect_kubi_xxx = 0x7f110a9f;
    public static final int zm_kubi_no_kubi_found = 0x7f110aa0;
    public static final int zm_kubi_request_location_permission = 0x7f110aa1;
    public static final int zm_kubi_request_to_turn_on_gps = 0x7f110aa2;
    /**
     * The zm_kubi_status_ ids are connected 0x7f110aa3, connecting 0x7f110aa4, disconnected
     * 0x7f110aa5, disconnecting 0x7f110aa6. Name order pairs each finished state with its
     * in-progress form.
     */
    public static final int zm_kubi_status_connected = 0x7f110aa3;
    public static final int zm_kubi_status_connecting = 0x7f110aa4;
    public static final int zm_kubi_status_disconnected = 0x7f110aa5;
    public static final int zm_kubi_status_disconnecting = 0x7f110aa6;
    public static final int zm_kubi_switch_kubi_list_title = 0x7f110aa7;
    /**
     * The zm_language_..._88102 names are not one contiguous run: the two interpretation entries
     * (0x7f110aac, 0x7f110aad) sit between german and japanese. A language list must reference
     * each field.
     */
    public static final int zm_language_chinese_88102 = 0x7f110aa8;
    public static final int zm_language_english_88102 = 0x7f110aa9;
    public static final int zm_language_french_88102 = 0x7f110aaa;
    public static final int zm_language_german_88102 = 0x7f110aab;
    public static final int zm_language_interpretation_mute_org_audio_140281 = 0x7f110aac;
    public static final int zm_language_interpretation_original_audio_103374 = 0x7f110aad;
    public static final int zm_language_japanese_88102 = 0x7f110aae;
    public static final int zm_language_korean_88102 = 0x7f110aaf;
    public static final int zm_language_portuguese_88102 = 0x7f110ab0;
    public static final int zm_language_russian_88102 = 0x7f110ab1;
    public static final int zm_language_spanish_88102 = 0x7f110ab2;
    /**
     * zm_lbl_PMI_disabled_153610 (0x7f110ab3) is placed before zm_lbl_accept_terms (0x7f110ab4).
     * Uppercase P (0x50) is lower than lowercase a (0x61).
     */
    public static final int zm_lbl_PMI_disabled_153610 = 0x7f110ab3;
    public static final int zm_lbl_accept_terms = 0x7f110ab4;
    public static final int zm_lbl_add_app_63798 = 0x7f110ab5;
    public static final int zm_lbl_add_contact = 0x7f110ab6;
    public static final int zm_lbl_add_contact_by_email_79032 = 0x7f110ab7;
    public static final int zm_lbl_add_contact_from_phone_contact_79032 = 0x7f110ab8;
    public static final int zm_lbl_add_contact_here_79032 = 0x7f110ab9;
    public static final int zm_lbl_add_contacts_79032 = 0x7f110aba;
    public static final int zm_lbl_add_invitees = 0x7f110abb;
    public static final int zm_lbl_add_phone_contact_33300 = 0x7f110abc;
    public static final int zm_lbl_add_reply_88133 = 0x7f110abd;
    public static final int zm_lbl_added_33300 = 0x7f110abe;
    public static final int zm_lbl_addrbook_phone_number = 0x7f110abf;
    public static final int zm_lbl_alert_me_for_im_message = 0x7f110ac0;
    public static final int zm_lbl_alert_option_desc = 0x7f110ac1;
    public static final int zm_lbl_alert_sound = 0x7f110ac2;
    public static final int zm_lbl_alert_vibrate = 0x7f110ac3;
    public static final int zm_lbl_all_calls_103311 = 0x7f110ac4;
    public static final int zm_lbl_all_questions_41047 = 0x7f110ac5;
    public static final int zm_lbl_allow_ask_anonymous_question_34305 = 0x7f110ac6;
    /**
     * The zm_lbl_allow_join_ entries (choose_type, everyone, meeting_127873, qualified_domain,
     * signed, specified_domains) are adjacent at 0x7f110ac7 to 0x7f110acc, each a separate option
     * label.
     */
    public static final int zm_lbl_allow_join_choose_type = 0x7f110ac7;
    public static final int zm_lbl_allow_join_everyone = 0x7f110ac8;
    public static final int zm_lbl_allow_join_meeting_127873 = 0x7f110ac9;
    public static final int zm_lbl_allow_join_qualified_domain = 0x7f110aca;
    public static final int zm_lbl_allow_join_signed = 0x7f110acb;
    public static final int zm_lbl_allow_join_specified_domains = 0x7f110acc;
    public static final int zm_lbl_allow_new_member_see_chat_history = 0x7f110acd;
    public static final int zm_lbl_allow_panelists_rename_68099 = 0x7f110ace;
    public static final int zm_lbl_allow_participants_rename_68099 = 0x7f110acf;
    public static final int zm_lbl_already_have_verified_number_109213 = 0x7f110ad0;
    public static final int zm_lbl_always_receive_notification_31156 = 0x7f110ad1;
    public static final int zm_lbl_annotation_75334 = 0x7f110ad2;
    public static final int zm_lbl_answered_question_only_41047 = 0x7f110ad3;
    public static final int zm_lbl_anytime_115416 = 0x7f110ad4;
    public static final int zm_lbl_attendees_can_comment_41047 = 0x7f110ad5;
    public static final int zm_lbl_attendees_can_upvote_41047 = 0x7f110ad6;
    public static final int zm_lbl_audio_connection_19247 = 0x7f110ad7;
    /**
     * The zm_lbl_audio_option_ ids run 0x7f110ad8 to 0x7f110add. zm_lbl_audio_option and
     * zm_lbl_audio_option_127873 are separate entries.
     */
    public static final int zm_lbl_audio_option = 0x7f110ad8;
    public static final int zm_lbl_audio_option_127873 = 0x7f110ad9;
    public static final int zm_lbl_audio_option_3rd_party_127873 = 0x7f110ada;
    public static final int zm_lbl_audio_option_telephony = 0x7f110adb;
    public static final int zm_lbl_audio_option_voip = 0x7f110adc;
    public static final int zm_lbl_audio_option_voip_and_telephony_detail_127873 = 0x7f110add;
    /**
     * zm_lbl_auto_connect_audio_92027 and its alert_message and alert_title variants are adjacent
     * at 0x7f110ade to 0x7f110ae0. The title id ends this class.
     */
    public static final int zm_lbl_auto_connect_audio_92027 = 0x7f110ade;
    public static final int zm_lbl_auto_connect_audio_alert_message_92027 = 0x7f110adf;
    public static final int zm_lbl_auto_connect_audio_alert_title_92027 = 0x7f110ae0;
}

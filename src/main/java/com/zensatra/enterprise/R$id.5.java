package com.zensatra.enterprise;

/*
 * View resource identifier constants for placement, plan, play, popup,
 * premium, progress, question, rank, rating, reading, register, review and
 * related layout names.
 */
public final class R$id {

    /**
     * Each name has its own value, and the values rise by exactly one from each constant to the
     * next, with no gaps. This one is the lowest here (0x7f0a11a2), and rlSettingIndex is the
     * highest (0x7f0a1377). The span is 0x1377 - 0x11a2 = 0x1d5 = 469 steps, which gives 470
     * distinct ids. Any new constant needs a value not already listed here, or two names would
     * resolve to the same view id.
     */
    public static final int placed_already_text = 0x7f0a11a2;

    /**
     * Every field is static final int with a constant initializer. Java therefore copies the
     * number into each class that reads it at compile time, instead of reading it from this class
     * at run time. If these values change, code built against the old class keeps the old numbers
     * until it is recompiled too.
     */
    public static final int placed_level_exp = 0x7f0a11a3;

    public static final int placement_desc = 0x7f0a11a4;

    public static final int placement_intermediate_scroll = 0x7f0a11a5;

    public static final int placement_layout = 0x7f0a11a6;

    public static final int placement_level_exp_layout = 0x7f0a11a7;

    public static final int placement_popup_body = 0x7f0a11a8;

    public static final int placement_popup_button_cancel = 0x7f0a11a9;

    public static final int placement_popup_button_yes = 0x7f0a11aa;

    public static final int placement_popup_title = 0x7f0a11ab;

    public static final int placement_progress_layout = 0x7f0a11ac;

    public static final int placement_text = 0x7f0a11ad;

    public static final int plain = 0x7f0a11ae;

    public static final int plan_banner_subtitle1 = 0x7f0a11af;

    public static final int plan_banner_subtitle2 = 0x7f0a11b0;

    public static final int plan_course_layout = 0x7f0a11b1;

    public static final int plan_course_list = 0x7f0a11b2;

    public static final int plan_item_layout = 0x7f0a11b3;

    public static final int plan_purchase_progress = 0x7f0a11b4;

    public static final int plan_title_text = 0x7f0a11b5;

    public static final int plane_game_page = 0x7f0a11b6;

    public static final int plane_image = 0x7f0a11b7;

    public static final int plane_theme_layout = 0x7f0a11b8;

    public static final int plane_theme_scroll = 0x7f0a11b9;

    public static final int play = 0x7f0a11ba;

    public static final int play_audio = 0x7f0a11bb;

    public static final int play_audio_again = 0x7f0a11bc;

    public static final int play_audio_layout = 0x7f0a11bd;

    public static final int play_audio_submit = 0x7f0a11be;

    public static final int play_audio_text = 0x7f0a11bf;

    public static final int play_btn = 0x7f0a11c0;

    public static final int play_image = 0x7f0a11c1;

    public static final int play_layout = 0x7f0a11c2;

    public static final int play_now_text = 0x7f0a11c3;

    public static final int play_pause_button = 0x7f0a11c4;

    public static final int play_testaudio = 0x7f0a11c5;

    public static final int play_tts = 0x7f0a11c6;

    public static final int play_volume_layout = 0x7f0a11c7;

    public static final int player_details_layout = 0x7f0a11c8;

    public static final int playerone = 0x7f0a11c9;

    public static final int playertwo = 0x7f0a11ca;

    public static final int playstore_rate_text = 0x7f0a11cb;

    public static final int please_wait = 0x7f0a11cc;

    public static final int please_wait_text = 0x7f0a11cd;

    /**
     * Names run in plain character-code order rather than dictionary order. plistView comes after
     * please_wait_text because 'l' sorts after 'e', so it falls between them and policy_name.
     */
    public static final int plistView = 0x7f0a11ce;

    public static final int policy_name = 0x7f0a11cf;

    public static final int policy_text = 0x7f0a11d0;

    public static final int policy_title = 0x7f0a11d1;

    public static final int pop_up = 0x7f0a11d2;

    public static final int pop_up_bg = 0x7f0a11d3;

    public static final int pop_up_content = 0x7f0a11d4;

    public static final int pop_up_layout = 0x7f0a11d5;

    public static final int pop_up_main = 0x7f0a11d6;

    public static final int popular_text_title = 0x7f0a11d7;

    public static final int popular_top_course_layout = 0x7f0a11d8;

    /**
     * Uppercase letters sort before lowercase ones. popup_A3_response therefore comes right after
     * popular_top_course_layout and ahead of popup_blue_description, since 'A' is 0x41 and 'b' is
     * 0x62.
     */
    public static final int popup_A3_response = 0x7f0a11d9;

    public static final int popup_blue_description = 0x7f0a11da;

    public static final int popup_blue_title = 0x7f0a11db;

    public static final int popup_container = 0x7f0a11dc;

    public static final int popup_convo_response = 0x7f0a11dd;

    public static final int popup_course_desc = 0x7f0a11de;

    public static final int popup_course_icon = 0x7f0a11df;

    public static final int popup_course_name = 0x7f0a11e0;

    public static final int popup_description = 0x7f0a11e1;

    public static final int popup_edit_text = 0x7f0a11e2;

    public static final int popup_learn_more = 0x7f0a11e3;

    public static final int popup_listening_percentage = 0x7f0a11e4;

    public static final int popup_main_headline = 0x7f0a11e5;

    public static final int popup_page = 0x7f0a11e6;

    public static final int popup_page1 = 0x7f0a11e7;

    public static final int popup_progress_layout = 0x7f0a11e8;

    public static final int popup_reading_percentage = 0x7f0a11e9;

    public static final int popup_speaking_percentage = 0x7f0a11ea;

    public static final int popup_up_arrow = 0x7f0a11eb;

    public static final int popup_writing_percentage = 0x7f0a11ec;

    public static final int position = 0x7f0a11ed;

    public static final int position_text = 0x7f0a11ee;

    public static final int postLayout = 0x7f0a11ef;

    public static final int practice_four_layout = 0x7f0a11f0;

    public static final int practice_icon = 0x7f0a11f1;

    public static final int practice_page = 0x7f0a11f2;

    public static final int practice_title_icon_layout = 0x7f0a11f3;

    public static final int practice_title_text = 0x7f0a11f4;

    public static final int practicing_text = 0x7f0a11f5;

    public static final int praticeModeView = 0x7f0a11f6;

    public static final int preferenceDivider = 0x7f0a11f7;

    public static final int premium = 0x7f0a11f8;

    public static final int premium_bullet1 = 0x7f0a11f9;

    public static final int premium_bullet2 = 0x7f0a11fa;

    public static final int premium_bullet3 = 0x7f0a11fb;

    public static final int premium_bullet4 = 0x7f0a11fc;

    public static final int premium_certificate_image = 0x7f0a11fd;

    public static final int premium_certificate_title = 0x7f0a11fe;

    public static final int premium_completion_progress_text = 0x7f0a11ff;

    public static final int premium_course_desc1 = 0x7f0a1200;

    public static final int premium_course_desc2 = 0x7f0a1201;

    public static final int premium_course_desc3 = 0x7f0a1202;

    public static final int premium_course_desc4 = 0x7f0a1203;

    public static final int premium_course_description1 = 0x7f0a1204;

    public static final int premium_course_description2 = 0x7f0a1205;

    public static final int premium_course_description3 = 0x7f0a1206;

    public static final int premium_course_description4 = 0x7f0a1207;

    public static final int premium_course_description_page = 0x7f0a1208;

    public static final int premium_course_icon = 0x7f0a1209;

    public static final int premium_course_layout = 0x7f0a120a;

    public static final int premium_course_name = 0x7f0a120b;

    public static final int premium_course_popup = 0x7f0a120c;

    public static final int premium_course_progress = 0x7f0a120d;

    public static final int premium_courses_layout = 0x7f0a120e;

    public static final int premium_courses_list = 0x7f0a120f;

    public static final int premium_desc = 0x7f0a1210;

    public static final int premium_desc_layout = 0x7f0a1211;

    public static final int premium_feature1 = 0x7f0a1212;

    public static final int premium_feature2 = 0x7f0a1213;

    public static final int premium_feature3 = 0x7f0a1214;

    public static final int premium_feature4 = 0x7f0a1215;

    public static final int premium_first_tab_image = 0x7f0a1216;

    public static final int premium_first_tab_layout = 0x7f0a1217;

    public static final int premium_first_tab_sub_title = 0x7f0a1218;

    public static final int premium_first_tab_title = 0x7f0a1219;

    public static final int premium_free_btn_layout = 0x7f0a121a;

    public static final int premium_icon = 0x7f0a121b;

    public static final int premium_page_container = 0x7f0a121c;

    public static final int premium_page_desc1 = 0x7f0a121d;

    public static final int premium_page_desc2 = 0x7f0a121e;

    public static final int premium_page_desc3 = 0x7f0a121f;

    public static final int premium_page_desc4 = 0x7f0a1220;

    public static final int premium_page_tick = 0x7f0a1221;

    public static final int premium_price_layout = 0x7f0a1222;

    public static final int premium_progress_layout = 0x7f0a1223;

    public static final int premium_tab = 0x7f0a1224;

    public static final int premium_title = 0x7f0a1225;

    public static final int premium_title_icon = 0x7f0a1226;

    public static final int premium_title_icon_layout = 0x7f0a1227;

    public static final int premium_title_text = 0x7f0a1228;

    public static final int premium_trusted_company = 0x7f0a1229;

    public static final int premium_trusted_text = 0x7f0a122a;

    public static final int premium_voice_layout = 0x7f0a122b;

    public static final int premium_voice_list = 0x7f0a122c;

    public static final int presenceStateView = 0x7f0a122d;

    public static final int presenceStatus = 0x7f0a122e;

    public static final int presence_status_sharing_screen_view = 0x7f0a122f;

    public static final int presentRoom = 0x7f0a1230;

    public static final int press_allow_right = 0x7f0a1231;

    public static final int prev_review = 0x7f0a1232;

    public static final int previewContainer = 0x7f0a1233;

    public static final int previewDelete = 0x7f0a1234;

    public static final int previewImage = 0x7f0a1235;

    public static final int prgs_comprehension_life = 0x7f0a1236;

    public static final int price = 0x7f0a1237;

    public static final int price_layout = 0x7f0a1238;

    public static final int price_layout_course = 0x7f0a1239;

    public static final int price_layout_text = 0x7f0a123a;

    public static final int price_reduced_text = 0x7f0a123b;

    public static final int price_super_value = 0x7f0a123c;

    public static final int price_text = 0x7f0a123d;

    public static final int price_tick_layout = 0x7f0a123e;

    public static final int price_value = 0x7f0a123f;

    public static final int primary_button = 0x7f0a1240;

    public static final int privacy_policy = 0x7f0a1241;

    public static final int pro_pic_big = 0x7f0a1242;

    public static final int pro_pic_small = 0x7f0a1243;

    public static final int proceed = 0x7f0a1244;

    /**
     * proceed, proceedButton, proceed_button and proceed_fab are four separate ids. A lookup with
     * one of them never finds a view tagged with another, so the exact spelling matters.
     */
    public static final int proceedButton = 0x7f0a1245;

    /**
     * Uppercase 'B' (0x42) sorts before '_' (0x5f), so proceedButton (0x7f0a1245) sits one below
     * proceed_button (0x7f0a1246).
     */
    public static final int proceed_button = 0x7f0a1246;

    public static final int proceed_fab = 0x7f0a1247;

    public static final int proceed_next_question = 0x7f0a1248;

    public static final int product_name = 0x7f0a1249;

    public static final int proficient_image = 0x7f0a124a;

    public static final int proficient_layout = 0x7f0a124b;

    public static final int proficient_text = 0x7f0a124c;

    public static final int profile_bg = 0x7f0a124d;

    public static final int profile_coins = 0x7f0a124e;

    public static final int profile_coins_layout = 0x7f0a124f;

    public static final int profile_image = 0x7f0a1250;

    public static final int profile_image_layout = 0x7f0a1251;

    public static final int profile_layout = 0x7f0a1252;

    public static final int profile_layout_container = 0x7f0a1253;

    public static final int profile_level = 0x7f0a1254;

    public static final int profile_level_status = 0x7f0a1255;

    public static final int profile_name = 0x7f0a1256;

    public static final int profile_pic = 0x7f0a1257;

    public static final int profile_scroll = 0x7f0a1258;

    public static final int profile_scroll_child = 0x7f0a1259;

    public static final int profile_settings = 0x7f0a125a;

    public static final int progress = 0x7f0a125b;

    /**
     * The numbered suffixes are ordered as text, not as numbers. progress1 is 0x7f0a125c and
     * progress10 through progress16 follow at 0x7f0a125d to 0x7f0a1263.
     */
    public static final int progress1 = 0x7f0a125c;

    public static final int progress10 = 0x7f0a125d;

    public static final int progress11 = 0x7f0a125e;

    public static final int progress12 = 0x7f0a125f;

    public static final int progress13 = 0x7f0a1260;

    public static final int progress14 = 0x7f0a1261;

    public static final int progress15 = 0x7f0a1262;

    public static final int progress16 = 0x7f0a1263;

    /**
     * progress2 lands at 0x7f0a1264, eight above progress1, because the seven two-digit names sort
     * between them. The numeric suffix cannot be used to compute an id. For example, progress1 + 1
     * is the value of progress10, not progress2.
     */
    public static final int progress2 = 0x7f0a1264;

    public static final int progress3 = 0x7f0a1265;

    public static final int progress4 = 0x7f0a1266;

    public static final int progress5 = 0x7f0a1267;

    public static final int progress6 = 0x7f0a1268;

    public static final int progress7 = 0x7f0a1269;

    public static final int progress8 = 0x7f0a126a;

    public static final int progress9 = 0x7f0a126b;

    /**
     * progressBar here and progress_bar further down are two different ids: 0x7f0a126c and
     * 0x7f0a1279. Code that finds a view by one of them does not see a view declared under the
     * other.
     */
    public static final int progressBar = 0x7f0a126c;

    public static final int progressBar1 = 0x7f0a126d;

    public static final int progressBar2 = 0x7f0a126e;

    public static final int progressBarBroadcasting = 0x7f0a126f;

    public static final int progressBarCheckingUpdate = 0x7f0a1270;

    public static final int progressBarDownload = 0x7f0a1271;

    public static final int progressBarLoading = 0x7f0a1272;

    public static final int progressBarPending = 0x7f0a1273;

    public static final int progressBarStartingRecording = 0x7f0a1274;

    public static final int progressCallVoIP = 0x7f0a1275;

    public static final int progressScanKubi = 0x7f0a1276;

    public static final int progressStartingRecord = 0x7f0a1277;

    /**
     * progressWheel comes before progress_bar because 'W' (0x57) is lower than '_' (0x5f). All the
     * camel-case progress names sit together ahead of the underscore ones.
     */
    public static final int progressWheel = 0x7f0a1278;

    public static final int progress_bar = 0x7f0a1279;

    public static final int progress_bar_layout = 0x7f0a127a;

    public static final int progress_book_load = 0x7f0a127b;

    public static final int progress_circle_layout = 0x7f0a127c;

    public static final int progress_circular = 0x7f0a127d;

    public static final int progress_completion_layout = 0x7f0a127e;

    public static final int progress_content_layout = 0x7f0a127f;

    public static final int progress_course_layout = 0x7f0a1280;

    public static final int progress_description = 0x7f0a1281;

    public static final int progress_dialog = 0x7f0a1282;

    public static final int progress_dots = 0x7f0a1283;

    public static final int progress_frag_Page = 0x7f0a1284;

    public static final int progress_horizontal = 0x7f0a1285;

    /**
     * progress_image has entries 1 to 15 and no bare progress_image. progress has 1 to 16 plus a
     * bare progress. The two numbered sets do not pair one to one by suffix.
     */
    public static final int progress_image1 = 0x7f0a1286;

    public static final int progress_image10 = 0x7f0a1287;

    public static final int progress_image11 = 0x7f0a1288;

    public static final int progress_image12 = 0x7f0a1289;

    public static final int progress_image13 = 0x7f0a128a;

    public static final int progress_image14 = 0x7f0a128b;

    public static final int progress_image15 = 0x7f0a128c;

    public static final int progress_image2 = 0x7f0a128d;

    public static final int progress_image3 = 0x7f0a128e;

    public static final int progress_image4 = 0x7f0a128f;

    public static final int progress_image5 = 0x7f0a1290;

    public static final int progress_image6 = 0x7f0a1291;

    public static final int progress_image7 = 0x7f0a1292;

    public static final int progress_image8 = 0x7f0a1293;

    public static final int progress_image9 = 0x7f0a1294;

    public static final int progress_image_flag = 0x7f0a1295;

    public static final int progress_layout = 0x7f0a1296;

    public static final int progress_lives_parent = 0x7f0a1297;

    public static final int progress_sign_in_text = 0x7f0a1298;

    public static final int progress_text = 0x7f0a1299;

    public static final int progress_text_comprehension = 0x7f0a129a;

    public static final int progress_text_convo = 0x7f0a129b;

    public static final int progress_text_flip = 0x7f0a129c;

    public static final int progress_text_game = 0x7f0a129d;

    public static final int progress_text_memorization = 0x7f0a129e;

    public static final int progress_text_shuffle = 0x7f0a129f;

    public static final int progress_text_spelling = 0x7f0a12a0;

    public static final int progress_text_swipe = 0x7f0a12a1;

    public static final int progress_text_theme = 0x7f0a12a2;

    public static final int progress_title = 0x7f0a12a3;

    public static final int progress_title_layout = 0x7f0a12a4;

    public static final int progress_underline = 0x7f0a12a5;

    public static final int progress_view = 0x7f0a12a6;

    public static final int prompt_message = 0x7f0a12a7;

    public static final int pronunciation = 0x7f0a12a8;

    public static final int pwd_signin_icon = 0x7f0a12a9;

    public static final int qn_text = 0x7f0a12aa;

    public static final int ques_bg_image = 0x7f0a12ab;

    public static final int ques_instruction = 0x7f0a12ac;

    public static final int ques_layout = 0x7f0a12ad;

    public static final int ques_layout1 = 0x7f0a12ae;

    public static final int ques_layout2 = 0x7f0a12af;

    public static final int ques_layout3 = 0x7f0a12b0;

    public static final int ques_layout4 = 0x7f0a12b1;

    public static final int ques_layout5 = 0x7f0a12b2;

    public static final int ques_parentLayout = 0x7f0a12b3;

    public static final int question = 0x7f0a12b4;

    public static final int questionLayout = 0x7f0a12b5;

    public static final int question_back = 0x7f0a12b6;

    public static final int question_dummy = 0x7f0a12b7;

    public static final int question_flow = 0x7f0a12b8;

    public static final int question_layout = 0x7f0a12b9;

    public static final int question_main_dummy = 0x7f0a12ba;

    public static final int question_progress_data = 0x7f0a12bb;

    public static final int question_right_boxes = 0x7f0a12bc;

    public static final int question_speak = 0x7f0a12bd;

    public static final int question_text = 0x7f0a12be;

    public static final int question_text4 = 0x7f0a12bf;

    public static final int question_text_essay = 0x7f0a12c0;

    public static final int questions_container = 0x7f0a12c1;

    public static final int quickSearchSideBar = 0x7f0a12c2;

    /**
     * A name that is a prefix of another sorts first. radio (0x7f0a12c4) precedes
     * radioZoomLeftDomain and radioZoomRightDomain, which follow in L-then-R order.
     */
    public static final int radial = 0x7f0a12c3;

    public static final int radio = 0x7f0a12c4;

    public static final int radioZoomLeftDomain = 0x7f0a12c5;

    public static final int radioZoomRightDomain = 0x7f0a12c6;

    public static final int raiseHandListView = 0x7f0a12c7;

    public static final int rank = 0x7f0a12c8;

    public static final int rank_layout = 0x7f0a12c9;

    public static final int rank_layout_corporate = 0x7f0a12ca;

    public static final int rank_layout_corporate_shimmer = 0x7f0a12cb;

    public static final int rank_list_view = 0x7f0a12cc;

    public static final int rank_points = 0x7f0a12cd;

    public static final int rank_profile_name = 0x7f0a12ce;

    public static final int rank_profile_pic = 0x7f0a12cf;

    public static final int rank_text = 0x7f0a12d0;

    public static final int rank_text_1 = 0x7f0a12d1;

    public static final int rank_text_2 = 0x7f0a12d2;

    public static final int rank_text_3 = 0x7f0a12d3;

    public static final int rank_text_corporate = 0x7f0a12d4;

    public static final int rank_user_in_card = 0x7f0a12d5;

    public static final int ranking_card = 0x7f0a12d6;

    public static final int ranking_fragment_layout = 0x7f0a12d7;

    public static final int ranking_part = 0x7f0a12d8;

    public static final int ranking_tabs_layout = 0x7f0a12d9;

    public static final int ranking_text = 0x7f0a12da;

    public static final int rate_class = 0x7f0a12db;

    public static final int rate_later_layout = 0x7f0a12dc;

    public static final int rate_later_text = 0x7f0a12dd;

    public static final int rate_layout = 0x7f0a12de;

    public static final int rate_now_layout = 0x7f0a12df;

    public static final int rate_now_text = 0x7f0a12e0;

    public static final int rate_stars_text = 0x7f0a12e1;

    public static final int rate_text = 0x7f0a12e2;

    public static final int rating_bar = 0x7f0a12e3;

    public static final int rating_heading = 0x7f0a12e4;

    public static final int rating_info = 0x7f0a12e5;

    public static final int rating_layout = 0x7f0a12e6;

    public static final int rating_name = 0x7f0a12e7;

    public static final int rating_status = 0x7f0a12e8;

    public static final int rating_tap_text = 0x7f0a12e9;

    public static final int ratio = 0x7f0a12ea;

    public static final int rbSource = 0x7f0a12eb;

    public static final int rc_content_span = 0x7f0a12ec;

    public static final int rc_control = 0x7f0a12ed;

    public static final int rc_float_panel = 0x7f0a12ee;

    public static final int rc_float_view = 0x7f0a12ef;

    public static final int rc_hidden_edit = 0x7f0a12f0;

    public static final int rc_keyboard = 0x7f0a12f1;

    public static final int rc_mouse = 0x7f0a12f2;

    public static final int rc_question = 0x7f0a12f3;

    public static final int reaction_emoji_panel_view = 0x7f0a12f4;

    public static final int reaction_emoji_sample_view = 0x7f0a12f5;

    public static final int reaction_labels_view = 0x7f0a12f6;

    public static final int read_circle = 0x7f0a12f7;

    public static final int reading = 0x7f0a12f8;

    public static final int reading_data = 0x7f0a12f9;

    public static final int reading_exp = 0x7f0a12fa;

    public static final int reading_exp_perc = 0x7f0a12fb;

    public static final int reading_layout = 0x7f0a12fc;

    public static final int reading_progress_lay = 0x7f0a12fd;

    public static final int reading_progress_lay_exp = 0x7f0a12fe;

    public static final int reading_rating = 0x7f0a12ff;

    public static final int reading_text_layout = 0x7f0a1300;

    public static final int reading_title_text = 0x7f0a1301;

    public static final int received_tv = 0x7f0a1302;

    public static final int record_duration_text = 0x7f0a1303;

    public static final int record_play_pause_layout = 0x7f0a1304;

    public static final int recorded_layout = 0x7f0a1305;

    public static final int recorder = 0x7f0a1306;

    public static final int recorder_layout = 0x7f0a1307;

    public static final int recordingPanel = 0x7f0a1308;

    public static final int recording_duration_text = 0x7f0a1309;

    public static final int recording_timer_layout = 0x7f0a130a;

    /**
     * rectCircleImage, rectLeft and rectRight come before rectangle because uppercase 'C', 'L' and
     * 'R' are all below lowercase 'a'.
     */
    public static final int rectCircleImage = 0x7f0a130b;

    public static final int rectLeft = 0x7f0a130c;

    public static final int rectRight = 0x7f0a130d;

    public static final int rectangle = 0x7f0a130e;

    public static final int rectangles = 0x7f0a130f;

    public static final int recyclerView = 0x7f0a1310;

    public static final int recyclerViewAudioOption = 0x7f0a1311;

    public static final int recycler_countryDialog = 0x7f0a1312;

    /**
     * recyclerView and recycler_view are separate ids, 0x7f0a1310 and 0x7f0a1313. The same split
     * holds for reviewButton and review_button further down.
     */
    public static final int recycler_view = 0x7f0a1313;

    public static final int redBubble = 0x7f0a1314;

    public static final int redeem_coin_image = 0x7f0a1315;

    public static final int redeem_coupon_image = 0x7f0a1316;

    public static final int redo_lessons_image = 0x7f0a1317;

    public static final int referral_code_apply = 0x7f0a1318;

    public static final int referral_login_layout = 0x7f0a1319;

    public static final int register_button = 0x7f0a131a;

    public static final int register_final_button = 0x7f0a131b;

    public static final int register_new = 0x7f0a131c;

    public static final int register_page = 0x7f0a131d;

    public static final int register_sign_in_common_page = 0x7f0a131e;

    public static final int register_signin_layout = 0x7f0a131f;

    public static final int register_text = 0x7f0a1320;

    public static final int registration_fields_layout = 0x7f0a1321;

    public static final int relativeLayout = 0x7f0a1322;

    public static final int relative_parent = 0x7f0a1323;

    public static final int remove_member = 0x7f0a1324;

    public static final int remove_referral_code = 0x7f0a1325;

    public static final int repeat = 0x7f0a1326;

    public static final int repeat_count_MC = 0x7f0a1327;

    public static final int repeat_layout = 0x7f0a1328;

    public static final int repeat_text = 0x7f0a1329;

    public static final int replay_video = 0x7f0a132a;

    public static final int report_issue = 0x7f0a132b;

    public static final int report_issue_layout = 0x7f0a132c;

    public static final int resend_otp = 0x7f0a132d;

    public static final int resend_otp_layout = 0x7f0a132e;

    public static final int restart = 0x7f0a132f;

    public static final int resultListView = 0x7f0a1330;

    public static final int resume_desc_lay = 0x7f0a1331;

    public static final int resume_description_layout = 0x7f0a1332;

    public static final int resume_price_text = 0x7f0a1333;

    public static final int resume_tab_icon = 0x7f0a1334;

    public static final int resume_title_text = 0x7f0a1335;

    public static final int resume_video_overlay = 0x7f0a1336;

    public static final int resume_video_view_layout = 0x7f0a1337;

    public static final int resume_view_line = 0x7f0a1338;

    public static final int resume_youtube_layout = 0x7f0a1339;

    public static final int retry = 0x7f0a133a;

    public static final int retry_a3_image = 0x7f0a133b;

    public static final int retry_button = 0x7f0a133c;

    public static final int retry_image = 0x7f0a133d;

    public static final int retry_share_layout = 0x7f0a133e;

    public static final int retry_skip_layout = 0x7f0a133f;

    public static final int retry_text = 0x7f0a1340;

    public static final int reveal = 0x7f0a1341;

    public static final int reveal_child = 0x7f0a1342;

    public static final int reveal_layout = 0x7f0a1343;

    public static final int reveal_main_parent = 0x7f0a1344;

    public static final int reveal_opt_layout = 0x7f0a1345;

    public static final int reveal_option_1 = 0x7f0a1346;

    public static final int reveal_option_2 = 0x7f0a1347;

    public static final int reveal_parent = 0x7f0a1348;

    public static final int reveal_question = 0x7f0a1349;

    public static final int reverse = 0x7f0a134a;

    public static final int reverseSawtooth = 0x7f0a134b;

    /**
     * reviewButton (0x7f0a134c) sorts before review_button (0x7f0a134d) for the same reason as
     * proceedButton: uppercase letters are below the underscore.
     */
    public static final int reviewButton = 0x7f0a134c;

    public static final int review_button = 0x7f0a134d;

    public static final int review_button_layout = 0x7f0a134e;

    public static final int review_details_layout = 0x7f0a134f;

    public static final int review_forward = 0x7f0a1350;

    public static final int review_layout = 0x7f0a1351;

    public static final int review_lesson_layout = 0x7f0a1352;

    public static final int review_practice_icon = 0x7f0a1353;

    public static final int review_practice_layout = 0x7f0a1354;

    public static final int review_practice_text1 = 0x7f0a1355;

    public static final int review_practice_text2 = 0x7f0a1356;

    public static final int review_text = 0x7f0a1357;

    public static final int review_title = 0x7f0a1358;

    public static final int review_title_icon = 0x7f0a1359;

    public static final int reward_free_days = 0x7f0a135a;

    public static final int reward_package = 0x7f0a135b;

    public static final int reward_purchasing_plans = 0x7f0a135c;

    public static final int rewarded_layout = 0x7f0a135d;

    public static final int rfc822 = 0x7f0a135e;

    public static final int ribbon_layout = 0x7f0a135f;

    public static final int right = 0x7f0a1360;

    public static final int rightArrow = 0x7f0a1361;

    public static final int rightHalfCircle = 0x7f0a1362;

    public static final int rightIcon = 0x7f0a1363;

    public static final int right_bottom = 0x7f0a1364;

    public static final int right_glow = 0x7f0a1365;

    public static final int right_icon = 0x7f0a1366;

    public static final int right_image = 0x7f0a1367;

    public static final int right_ribbon = 0x7f0a1368;

    public static final int right_side = 0x7f0a1369;

    public static final int right_to_left = 0x7f0a136a;

    public static final int right_top = 0x7f0a136b;

    public static final int rin_logo = 0x7f0a136c;

    public static final int ripple = 0x7f0a136d;

    public static final int ripple_compensation1 = 0x7f0a136e;

    public static final int ripple_effect = 0x7f0a136f;

    public static final int ripple_recording = 0x7f0a1370;

    public static final int ripplelay = 0x7f0a1371;

    public static final int river = 0x7f0a1372;

    public static final int rlClickConsumer = 0x7f0a1373;

    public static final int rlCnSignForgotPasswdPanel = 0x7f0a1374;

    public static final int rlGroup = 0x7f0a1375;

    public static final int rlQa = 0x7f0a1376;

    /**
     * rlSettingIndex closes the range at 0x7f0a1377. No constant here has a higher value.
     */
    public static final int rlSettingIndex = 0x7f0a1377;
}

package com.zensatra.enterprise;

/**
 * Holds the integer for each view id name used in this app's layouts, and code refers to views
 * through these fields rather than raw numbers. Every field is a public static final int with a
 * constant initializer, so Java treats it as a compile-time constant and copies the number into
 * each class that reads it. A changed value takes effect only in classes rebuilt afterwards; older
 * ones keep using the old number.
 */
public final class R$id {
	/**
	 * Each value follows Android's resource id layout 0xPPTTEEEE: package byte, type byte, then a
	 * 16-bit entry index. For example, 0x7f0a0385 splits into package 0x7f, type 0x0a and entry
	 * 0x0385 (901). Every field here shares the 0x7f0a prefix and differs only in the low 16 bits.
	 */
	public static final int button2                           = 0x7f0a0385;
	/**
	 * Values rise by exactly one per line with no gaps: button2 is 0x7f0a0385, button3 is
	 * 0x7f0a0386, and so on up to confirm_button at 0x7f0a0542. That makes 0x0542 - 0x0385 + 1 =
	 * 446 distinct ids. A name added by hand, or a value reused, breaks that one-to-one mapping
	 * between names and numbers.
	 */
	public static final int button3                           = 0x7f0a0386;
	/**
	 * Names are ordered by plain character codes, not by dictionary order. Uppercase letters come
	 * before '_', and '_' comes before lowercase letters. So buttonChat through buttonV3 sit ahead
	 * of button_book_class, even though they read later alphabetically.
	 */
	public static final int buttonChat                        = 0x7f0a0387;
	public static final int buttonPanel                       = 0x7f0a0388;
	public static final int buttonPanelHorizontal             = 0x7f0a0389;
	public static final int buttonPanelVertical               = 0x7f0a038a;
	/**
	 * buttonV1, buttonV2 and buttonV3 are separate ids. A layout or lookup that uses one of them
	 * never matches the others, even though the names differ by a single digit.
	 */
	public static final int buttonV1                          = 0x7f0a038b;
	public static final int buttonV2                          = 0x7f0a038c;
	public static final int buttonV3                          = 0x7f0a038d;
	public static final int button_book_class                 = 0x7f0a038e;
	public static final int button_continue                   = 0x7f0a038f;
	public static final int button_image                      = 0x7f0a0390;
	public static final int button_layout                     = 0x7f0a0391;
	public static final int button_layout_invite              = 0x7f0a0392;
	public static final int button_overlay                    = 0x7f0a0393;
	public static final int button_purchase                   = 0x7f0a0394;
	public static final int button_ripple                     = 0x7f0a0395;
	public static final int button_test                       = 0x7f0a0396;
	public static final int button_text                       = 0x7f0a0397;
	public static final int button_text_invite                = 0x7f0a0398;
	public static final int buttons_layout                    = 0x7f0a0399;
	public static final int buy_button                        = 0x7f0a039a;
	public static final int buy_button_razor                  = 0x7f0a039b;
	public static final int buy_cert_fragment_layout          = 0x7f0a039c;
	public static final int buy_layout                        = 0x7f0a039d;
	public static final int buy_now                           = 0x7f0a039e;
	public static final int buy_select_course                 = 0x7f0a039f;
	public static final int call_action                       = 0x7f0a03a0;
	public static final int call_name                         = 0x7f0a03a1;
	public static final int callconnectingView                = 0x7f0a03a2;
	public static final int cam_2                             = 0x7f0a03a3;
	public static final int camera                            = 0x7f0a03a4;
	public static final int camera_icon                       = 0x7f0a03a5;
	public static final int camera_plus_icon                  = 0x7f0a03a6;
	public static final int cancel                            = 0x7f0a03a7;
	public static final int cancelMic                         = 0x7f0a03a8;
	public static final int cancel_action                     = 0x7f0a03a9;
	public static final int cancel_auto_play                  = 0x7f0a03aa;
	public static final int cancel_booking                    = 0x7f0a03ab;
	public static final int cancel_button                     = 0x7f0a03ac;
	public static final int cancel_coupon_button              = 0x7f0a03ad;
	public static final int cancel_layout                     = 0x7f0a03ae;
	public static final int cancel_text                       = 0x7f0a03af;
	public static final int cant_hear_container               = 0x7f0a03b0;
	public static final int car1                              = 0x7f0a03b1;
	public static final int car2                              = 0x7f0a03b2;
	public static final int car_theme_layout                  = 0x7f0a03b3;
	public static final int car_theme_scroll                  = 0x7f0a03b4;
	public static final int card                              = 0x7f0a03b5;
	public static final int card_content_root                 = 0x7f0a03b6;
	public static final int card_game_page                    = 0x7f0a03b7;
	public static final int card_image                        = 0x7f0a03b8;
	public static final int card_root                         = 0x7f0a03b9;
	public static final int card_title                        = 0x7f0a03ba;
	public static final int card_title_corporate              = 0x7f0a03bb;
	public static final int card_title_corporate_shimmer      = 0x7f0a03bc;
	public static final int card_view                         = 0x7f0a03bd;
	public static final int career_detailed_desc              = 0x7f0a03be;
	public static final int career_name                       = 0x7f0a03bf;
	public static final int career_page                       = 0x7f0a03c0;
	public static final int career_selection_page             = 0x7f0a03c1;
	public static final int career_spinner                    = 0x7f0a03c2;
	public static final int career_text                       = 0x7f0a03c3;
	public static final int career_view_pager                 = 0x7f0a03c4;
	public static final int carousel_item_container           = 0x7f0a03c5;
	public static final int carousel_linear_layout            = 0x7f0a03c6;
	public static final int carousel_message_relative_layout  = 0x7f0a03c7;
	public static final int carousel_read_circle              = 0x7f0a03c8;
	public static final int carousel_timestamp                = 0x7f0a03c9;
	public static final int carouselview                      = 0x7f0a03ca;
	/**
	 * This name and chkReceiveCallsFromCallQueues further down are different ids (0x7f0a03cb and
	 * 0x7f0a047b). Code that looks up one will not find a view tagged with the other.
	 */
	public static final int catReceiveCallsFromCallQueues      = 0x7f0a03cb;
	public static final int catReceiveCallsFromSLG            = 0x7f0a03cc;
	public static final int category_auto_connect_audio       = 0x7f0a03cd;
	public static final int category_description              = 0x7f0a03ce;
	public static final int category_list                     = 0x7f0a03cf;
	public static final int category_name_text                = 0x7f0a03d0;
	public static final int category_reaction_skin_tone       = 0x7f0a03d1;
	public static final int category_row                      = 0x7f0a03d2;
	public static final int category_texts_layout             = 0x7f0a03d3;
	public static final int category_title_text               = 0x7f0a03d4;
	public static final int cb_select_all                     = 0x7f0a03d5;
	public static final int cbx                               = 0x7f0a03d6;
	public static final int ccp                               = 0x7f0a03d7;
	public static final int center                            = 0x7f0a03d8;
	public static final int centerImage                       = 0x7f0a03d9;
	public static final int center_zensatra_image               = 0x7f0a03da;
	public static final int center_horizontal                 = 0x7f0a03db;
	public static final int center_line                       = 0x7f0a03dc;
	public static final int center_line_shimmer               = 0x7f0a03dd;
	public static final int center_rank_layout                = 0x7f0a03de;
	public static final int center_rank_layout_shimmer        = 0x7f0a03df;
	public static final int center_vertical                   = 0x7f0a03e0;
	public static final int center_view                       = 0x7f0a03e1;
	public static final int centreCircle                      = 0x7f0a03e2;
	public static final int cert_container_layout             = 0x7f0a03e3;
	public static final int cert_desc_part_layout             = 0x7f0a03e4;
	public static final int cert_level                        = 0x7f0a03e5;
	public static final int certificate_act_class             = 0x7f0a03e6;
	public static final int certificate_container             = 0x7f0a03e7;
	public static final int certificate_desc_image1           = 0x7f0a03e8;
	public static final int certificate_desc_image2           = 0x7f0a03e9;
	public static final int certificate_desc_image3           = 0x7f0a03ea;
	public static final int certificate_desc_image4           = 0x7f0a03eb;
	public static final int certificate_desc_image5           = 0x7f0a03ec;
	public static final int certificate_desc_image6           = 0x7f0a03ed;
	public static final int certificate_desc_image7           = 0x7f0a03ee;
	public static final int certificate_desc_line1            = 0x7f0a03ef;
	public static final int certificate_desc_line2            = 0x7f0a03f0;
	public static final int certificate_desc_line3            = 0x7f0a03f1;
	public static final int certificate_desc_line4            = 0x7f0a03f2;
	public static final int certificate_desc_line5            = 0x7f0a03f3;
	public static final int certificate_desc_line6            = 0x7f0a03f4;
	public static final int certificate_desc_line7            = 0x7f0a03f5;
	public static final int certificate_description           = 0x7f0a03f6;
	public static final int certificate_details_layout        = 0x7f0a03f7;
	public static final int certificate_icon                  = 0x7f0a03f8;
	public static final int certificate_image                 = 0x7f0a03f9;
	public static final int certificate_main_page             = 0x7f0a03fa;
	public static final int certificate_popup_page            = 0x7f0a03fb;
	public static final int certificate_tab_image             = 0x7f0a03fc;
	public static final int certificate_tab_layout            = 0x7f0a03fd;
	public static final int certificate_tab_sub_title         = 0x7f0a03fe;
	public static final int certificate_tab_title             = 0x7f0a03ff;
	public static final int certificate_title_layout          = 0x7f0a0400;
	public static final int certificates_attempted_list       = 0x7f0a0401;
	public static final int certificates_left                 = 0x7f0a0402;
	public static final int certificates_spinner              = 0x7f0a0403;
	public static final int chain                             = 0x7f0a0404;
	public static final int chains                            = 0x7f0a0405;
	public static final int change_password                   = 0x7f0a0406;
	public static final int chart1                            = 0x7f0a0407;
	public static final int chart_back                        = 0x7f0a0408;
	public static final int chart_layout                      = 0x7f0a0409;
	public static final int chart_layout1                     = 0x7f0a040a;
	/**
	 * Same ordering rule as the button names: chatBuddyPanel through chatView, with their
	 * uppercase fourth-position letters, sort before chat_1A.
	 */
	public static final int chatBuddyPanel                    = 0x7f0a040b;
	public static final int chatLayout                        = 0x7f0a040c;
	public static final int chatListView                      = 0x7f0a040d;
	public static final int chatMeetToolbar                   = 0x7f0a040e;
	public static final int chatPanel                         = 0x7f0a040f;
	public static final int chatScroll                        = 0x7f0a0410;
	public static final int chatView                          = 0x7f0a0411;
	/**
	 * The chat_1A to chat_3A group is not a complete grid. There is no chat_1C, chat_2C, chat_3B
	 * or chat_3D, so code that builds these names in a loop will find no id for the missing ones.
	 */
	public static final int chat_1A                           = 0x7f0a0412;
	public static final int chat_1B                           = 0x7f0a0413;
	public static final int chat_1D                           = 0x7f0a0414;
	public static final int chat_2A                           = 0x7f0a0415;
	public static final int chat_2B                           = 0x7f0a0416;
	public static final int chat_2D                           = 0x7f0a0417;
	public static final int chat_3A                           = 0x7f0a0418;
	public static final int chat_answer_bubble_end            = 0x7f0a0419;
	public static final int chat_answer_bubble_start          = 0x7f0a041a;
	public static final int chat_answer_person_icon           = 0x7f0a041b;
	public static final int chat_box_start                    = 0x7f0a041c;
	public static final int chat_message                      = 0x7f0a041d;
	public static final int chat_message_container            = 0x7f0a041e;
	public static final int chat_message_text                 = 0x7f0a041f;
	public static final int chat_person_image                 = 0x7f0a0420;
	public static final int chat_person_reveal_bg             = 0x7f0a0421;
	public static final int chat_question_bubble_end          = 0x7f0a0422;
	public static final int chat_question_bubble_start        = 0x7f0a0423;
	public static final int chat_question_person_icon         = 0x7f0a0424;
	/**
	 * chatsListView comes after every chat_ name because a lowercase 's' sorts after '_'. It is
	 * also a different id from chatListView (0x7f0a040d), despite the one-letter difference.
	 */
	public static final int chatsListView                     = 0x7f0a0425;
	public static final int check                             = 0x7f0a0426;
	public static final int checkDeleteItem                   = 0x7f0a0427;
	public static final int check_abusive                     = 0x7f0a0428;
	public static final int check_box                         = 0x7f0a0429;
	public static final int check_create_fail                 = 0x7f0a042a;
	public static final int check_install_layout              = 0x7f0a042b;
	public static final int check_install_text                = 0x7f0a042c;
	public static final int check_join_fail                   = 0x7f0a042d;
	public static final int check_list                        = 0x7f0a042e;
	public static final int check_security                    = 0x7f0a042f;
	public static final int check_wrong_member                = 0x7f0a0430;
	public static final int checkbox                          = 0x7f0a0431;
	/**
	 * checkbox_1, checkbox_2 and checkbox_3 are consecutive (0x7f0a0432 to 0x7f0a0434). Even so,
	 * code should name each field rather than add offsets to checkbox_1, because a rebuilt table
	 * can renumber them.
	 */
	public static final int checkbox_1                        = 0x7f0a0432;
	public static final int checkbox_2                        = 0x7f0a0433;
	public static final int checkbox_3                        = 0x7f0a0434;
	public static final int checkbox_batch                    = 0x7f0a0435;
	public static final int checkbutton                       = 0x7f0a0436;
	public static final int checked                           = 0x7f0a0437;
	public static final int checkout_layout                   = 0x7f0a0438;
	/**
	 * child1, child3 and child4 exist here, but there is no child2.
	 */
	public static final int child1                            = 0x7f0a0439;
	public static final int child3                            = 0x7f0a043a;
	public static final int child4                            = 0x7f0a043b;
	public static final int child_daily_ques                  = 0x7f0a043c;
	public static final int child_full_layout                 = 0x7f0a043d;
	public static final int chip                              = 0x7f0a043e;
	public static final int chip1                             = 0x7f0a043f;
	public static final int chip2                             = 0x7f0a0440;
	public static final int chip3                             = 0x7f0a0441;
	public static final int chip_group                        = 0x7f0a0442;
	/**
	 * The chk-prefixed block runs from 0x7f0a0443 to 0x7f0a048e. Each entry is its own id, so two
	 * checkboxes in different layouts that use the same chk name share one integer, not two.
	 */
	public static final int chkAcceptTerms                    = 0x7f0a0443;
	public static final int chkAccessHistory                  = 0x7f0a0444;
	public static final int chkAddToCalendar                  = 0x7f0a0445;
	public static final int chkAlertAvailable                 = 0x7f0a0446;
	public static final int chkAlertImMsg                     = 0x7f0a0447;
	public static final int chkAlertSound                     = 0x7f0a0448;
	public static final int chkAlertVibrate                   = 0x7f0a0449;
	public static final int chkAllowAnnotation                = 0x7f0a044a;
	public static final int chkAllowAskQA                     = 0x7f0a044b;
	public static final int chkAllowAttendeeRaiseHand         = 0x7f0a044c;
	public static final int chkAllowPanelistVideo             = 0x7f0a044d;
	public static final int chkAllowRename                    = 0x7f0a044e;
	public static final int chkAnonymously                    = 0x7f0a044f;
	public static final int chkAttendeeVideo                  = 0x7f0a0450;
	public static final int chkAudioWaterMark                 = 0x7f0a0451;
	public static final int chkAutoMuteMic                    = 0x7f0a0452;
	public static final int chkAutoRecording                  = 0x7f0a0453;
	public static final int chkBlockUser                      = 0x7f0a0454;
	public static final int chkCallAlertSound                 = 0x7f0a0455;
	public static final int chkCallAlertVibrate               = 0x7f0a0456;
	public static final int chkCanComment                     = 0x7f0a0457;
	public static final int chkCanUpVote                      = 0x7f0a0458;
	public static final int chkClosedCaption                  = 0x7f0a0459;
	public static final int chkDisableAddonNotification       = 0x7f0a045a;
	public static final int chkDisableInMeeting               = 0x7f0a045b;
	public static final int chkDndScheduled                   = 0x7f0a045c;
	public static final int chkDriveMode                      = 0x7f0a045d;
	public static final int chkDropMode                       = 0x7f0a045e;
	public static final int chkEnableAddrBook                 = 0x7f0a045f;
	public static final int chkEnableCNMeeting                = 0x7f0a0460;
	public static final int chkEnableDrivingMode              = 0x7f0a0461;
	public static final int chkEnableJBH                      = 0x7f0a0462;
	public static final int chkEnableKubiRobot                = 0x7f0a0463;
	public static final int chkEnableWaitingRoom              = 0x7f0a0464;
	public static final int chkHaveTicketID                   = 0x7f0a0465;
	public static final int chkHostVideo                      = 0x7f0a0466;
	public static final int chkIgnoreBatteryOpt               = 0x7f0a0467;
	public static final int chkIncludeTollFree                = 0x7f0a0468;
	public static final int chkLanguageInterpretation         = 0x7f0a0469;
	public static final int chkLockMeeting                    = 0x7f0a046a;
	public static final int chkMeetingPassword                = 0x7f0a046b;
	public static final int chkMuteOnEntry                    = 0x7f0a046c;
	public static final int chkMuteOriginalAudio              = 0x7f0a046d;
	public static final int chkNoAudio                        = 0x7f0a046e;
	public static final int chkNoMoreShow                     = 0x7f0a046f;
	public static final int chkNoVideo                        = 0x7f0a0470;
	public static final int chkNotOpenCamera                  = 0x7f0a0471;
	public static final int chkNotification                   = 0x7f0a0472;
	public static final int chkNotification4Follow            = 0x7f0a0473;
	public static final int chkOnlyOrganization               = 0x7f0a0474;
	public static final int chkOpenFingerprint                = 0x7f0a0475;
	public static final int chkOriginalAudio                  = 0x7f0a0476;
	public static final int chkPlayEnterExitChime             = 0x7f0a0477;
	public static final int chkPlayMessageRaiseHandChime      = 0x7f0a0478;
	public static final int chkPrivately                      = 0x7f0a0479;
	public static final int chkPublicCalendar                 = 0x7f0a047a;
	public static final int chkReceiveCallsFromCallQueues      = 0x7f0a047b;
	public static final int chkReceiveCallsFromSLG            = 0x7f0a047c;
	public static final int chkSaveSession                    = 0x7f0a047d;
	public static final int chkSelect                         = 0x7f0a047e;
	public static final int chkSendLog                        = 0x7f0a047f;
	public static final int chkShareScreen                    = 0x7f0a0480;
	public static final int chkShowAnnotatorName              = 0x7f0a0481;
	public static final int chkShowJoinLeaveTip               = 0x7f0a0482;
	public static final int chkShowLinkPreviewDetail          = 0x7f0a0483;
	public static final int chkShowMessagePreviewDetail       = 0x7f0a0484;
	public static final int chkShowMyVideo                    = 0x7f0a0485;
	public static final int chkShowNoVideo                    = 0x7f0a0486;
	public static final int chkShowOfflineBuddies             = 0x7f0a0487;
	public static final int chkShowTimer                      = 0x7f0a0488;
	public static final int chkTurnOnAutoCopyMeetingLink      = 0x7f0a0489;
	public static final int chkTurnOnVideoWithoutPreview      = 0x7f0a048a;
	public static final int chkUnreadAtTop                    = 0x7f0a048b;
	public static final int chkUnreadCount                    = 0x7f0a048c;
	public static final int chkUsePMI                         = 0x7f0a048d;
	public static final int chkVideoOn                        = 0x7f0a048e;
	public static final int choose_course_text                = 0x7f0a048f;
	public static final int choose_plan                       = 0x7f0a0490;
	public static final int choose_topic_text                 = 0x7f0a0491;
	public static final int chronometer                       = 0x7f0a0492;
	/**
	 * circel4 is an id separate from the circle1 to circle3 run that follows. Code that expects a
	 * circle4 name will find none in this class.
	 */
	public static final int circel4                           = 0x7f0a0493;
	public static final int circle1                           = 0x7f0a0494;
	public static final int circle2                           = 0x7f0a0495;
	public static final int circle3                           = 0x7f0a0496;
	public static final int circleView                        = 0x7f0a0497;
	/**
	 * circle_0 sorts after circleView because '_' comes after uppercase 'V'. It is not next to
	 * circle1, so nearness in this list says nothing about how these views relate.
	 */
	public static final int circle_0                          = 0x7f0a0498;
	public static final int circle_image                      = 0x7f0a0499;
	public static final int circle_layout                     = 0x7f0a049a;
	public static final int circle_layout2                    = 0x7f0a049b;
	public static final int circle_layout3                    = 0x7f0a049c;
	public static final int circle_load                       = 0x7f0a049d;
	public static final int circle_view_layout                = 0x7f0a049e;
	public static final int circular                          = 0x7f0a049f;
	public static final int circular_progress_layout          = 0x7f0a04a0;
	public static final int circular_progress_view            = 0x7f0a04a1;
	public static final int cl_above_layout                   = 0x7f0a04a2;
	public static final int cl_above_view                     = 0x7f0a04a3;
	public static final int cl_after_buy_layout               = 0x7f0a04a4;
	public static final int cl_before_buy_layout              = 0x7f0a04a5;
	public static final int cl_below_layout                   = 0x7f0a04a6;
	public static final int cl_below_view                     = 0x7f0a04a7;
	public static final int cl_current_book_progress          = 0x7f0a04a8;
	public static final int cl_exercise                       = 0x7f0a04a9;
	public static final int cl_extend                         = 0x7f0a04aa;
	public static final int cl_extra_layout                   = 0x7f0a04ab;
	public static final int cl_item_hear_book                 = 0x7f0a04ac;
	public static final int cl_item_plan_topic                = 0x7f0a04ad;
	public static final int cl_no_plans_layout                = 0x7f0a04ae;
	public static final int cl_one_on_one_policy              = 0x7f0a04af;
	public static final int cl_overlay_views                  = 0x7f0a04b0;
	public static final int cl_penguin_readers                = 0x7f0a04b1;
	public static final int cl_profile_layout                 = 0x7f0a04b2;
	public static final int cl_purchase_content               = 0x7f0a04b3;
	public static final int cl_read_preview                   = 0x7f0a04b4;
	public static final int cl_read_view                      = 0x7f0a04b5;
	public static final int cl_readers_item                   = 0x7f0a04b6;
	public static final int cl_schedule                       = 0x7f0a04b7;
	public static final int cl_subscribe                      = 0x7f0a04b8;
	public static final int cl_swap_book                      = 0x7f0a04b9;
	public static final int cl_view_curriculum                = 0x7f0a04ba;
	public static final int clamp                             = 0x7f0a04bb;
	public static final int cleanBtn                          = 0x7f0a04bc;
	public static final int clear_all_notification            = 0x7f0a04bd;
	public static final int clear_text                        = 0x7f0a04be;
	public static final int click_relative_layout             = 0x7f0a04bf;
	public static final int click_text                        = 0x7f0a04c0;
	public static final int clicked_circle                    = 0x7f0a04c1;
	public static final int clip_horizontal                   = 0x7f0a04c2;
	public static final int clip_vertical                     = 0x7f0a04c3;
	public static final int clock_img                         = 0x7f0a04c4;
	public static final int clockwise                         = 0x7f0a04c5;
	public static final int close_button                      = 0x7f0a04c6;
	public static final int close_button_layout_exp           = 0x7f0a04c7;
	public static final int close_button_layout_reg           = 0x7f0a04c8;
	public static final int close_button_layout_sign_in       = 0x7f0a04c9;
	public static final int close_button_reg                  = 0x7f0a04ca;
	public static final int close_button_sign_in              = 0x7f0a04cb;
	public static final int close_image                       = 0x7f0a04cc;
	public static final int close_popup_image                 = 0x7f0a04cd;
	public static final int close_tts                         = 0x7f0a04ce;
	/**
	 * cloud1 to cloud3 and cloud_image1 to cloud_image9 are two independent runs of ids. Indexing
	 * across from one run into the other lands on an unrelated view.
	 */
	public static final int cloud1                            = 0x7f0a04cf;
	public static final int cloud2                            = 0x7f0a04d0;
	public static final int cloud3                            = 0x7f0a04d1;
	public static final int cloud_image1                      = 0x7f0a04d2;
	public static final int cloud_image2                      = 0x7f0a04d3;
	public static final int cloud_image3                      = 0x7f0a04d4;
	public static final int cloud_image4                      = 0x7f0a04d5;
	public static final int cloud_image5                      = 0x7f0a04d6;
	public static final int cloud_image6                      = 0x7f0a04d7;
	public static final int cloud_image7                      = 0x7f0a04d8;
	public static final int cloud_image8                      = 0x7f0a04d9;
	public static final int cloud_image9                      = 0x7f0a04da;
	public static final int cloud_images_layout               = 0x7f0a04db;
	public static final int clue_background_layout            = 0x7f0a04dc;
	public static final int clue_layout_bg                    = 0x7f0a04dd;
	public static final int clue_left                         = 0x7f0a04de;
	public static final int clue_progress                     = 0x7f0a04df;
	public static final int clue_progress_data                = 0x7f0a04e0;
	public static final int clue_right                        = 0x7f0a04e1;
	public static final int codeView                          = 0x7f0a04e2;
	public static final int code_applied_tv                   = 0x7f0a04e3;
	public static final int code_discount_text                = 0x7f0a04e4;
	public static final int code_enter_layout                 = 0x7f0a04e5;
	public static final int code_snippet_avatar               = 0x7f0a04e6;
	public static final int code_snippet_holder_failed        = 0x7f0a04e7;
	public static final int code_snippet_holder_progress      = 0x7f0a04e8;
	/**
	 * The code_snippet_item names spell their position out as words, so their alphabetical order
	 * is five, four, one, three, two. Their numbers follow that order, not one to five, and
	 * arithmetic on these values will not step through the items in sequence.
	 */
	public static final int code_snippet_item_five            = 0x7f0a04e9;
	public static final int code_snippet_item_five_txt        = 0x7f0a04ea;
	public static final int code_snippet_item_four            = 0x7f0a04eb;
	public static final int code_snippet_item_four_txt        = 0x7f0a04ec;
	public static final int code_snippet_item_more            = 0x7f0a04ed;
	public static final int code_snippet_item_one             = 0x7f0a04ee;
	public static final int code_snippet_item_one_txt         = 0x7f0a04ef;
	public static final int code_snippet_item_three           = 0x7f0a04f0;
	public static final int code_snippet_item_three_txt       = 0x7f0a04f1;
	public static final int code_snippet_item_two             = 0x7f0a04f2;
	public static final int code_snippet_item_two_txt         = 0x7f0a04f3;
	public static final int code_snippet_list                 = 0x7f0a04f4;
	public static final int code_snippet_name                 = 0x7f0a04f5;
	public static final int code_snippet_title                = 0x7f0a04f6;
	public static final int code_snippet_title_linear         = 0x7f0a04f7;
	public static final int code_snippet_title_type           = 0x7f0a04f8;
	public static final int coins_earned                      = 0x7f0a04f9;
	public static final int coins_earned_text                 = 0x7f0a04fa;
	public static final int coins_info_layout                 = 0x7f0a04fb;
	public static final int collapseActionView                = 0x7f0a04fc;
	public static final int collapse_accuracy                 = 0x7f0a04fd;
	public static final int collapse_button                   = 0x7f0a04fe;
	public static final int collapse_milestone                = 0x7f0a04ff;
	public static final int collapsingToolbar                 = 0x7f0a0500;
	public static final int colorImage                        = 0x7f0a0501;
	public static final int colorTable                        = 0x7f0a0502;
	public static final int color_select                      = 0x7f0a0503;
	public static final int colorful_a3_answer                = 0x7f0a0504;
	public static final int colorful_convo_answer             = 0x7f0a0505;
	/**
	 * The com_facebook_ entries share the same 0x7f0a range as every other id here. A layout that
	 * reuses one of these names gets this same integer, not a new id.
	 */
	public static final int com_facebook_body_frame           = 0x7f0a0506;
	public static final int com_facebook_button_xout          = 0x7f0a0507;
	/**
	 * Names longer than the column width push their value past the alignment. Only the spacing
	 * changes; the value still follows the one-per-line sequence.
	 */
	public static final int com_facebook_device_auth_instructions = 0x7f0a0508;
	public static final int com_facebook_fragment_container   = 0x7f0a0509;
	public static final int com_facebook_login_fragment_progress_bar = 0x7f0a050a;
	public static final int com_facebook_smart_instructions_0 = 0x7f0a050b;
	public static final int com_facebook_smart_instructions_or = 0x7f0a050c;
	public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0a050d;
	public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0a050e;
	public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0a050f;
	public static final int combo_popup_price                 = 0x7f0a0510;
	public static final int combo_popup_sub_title             = 0x7f0a0511;
	public static final int combo_price_text_lay              = 0x7f0a0512;
	public static final int commentsRecyclerView              = 0x7f0a0513;
	public static final int commonTop                         = 0x7f0a0514;
	public static final int common_layout                     = 0x7f0a0515;
	public static final int common_layout_below               = 0x7f0a0516;
	public static final int common_layout_down                = 0x7f0a0517;
	public static final int common_top_fc                     = 0x7f0a0518;
	public static final int common_top_heart_layout           = 0x7f0a0519;
	public static final int comp_activity_parent              = 0x7f0a051a;
	public static final int comp_common_top_layout            = 0x7f0a051b;
	public static final int comp_guide_text                   = 0x7f0a051c;
	public static final int comp_intro_page                   = 0x7f0a051d;
	public static final int comp_logo                         = 0x7f0a051e;
	public static final int comp_type                         = 0x7f0a051f;
	public static final int companionModeView                 = 0x7f0a0520;
	public static final int company_code_avi                  = 0x7f0a0521;
	public static final int company_code_cancel               = 0x7f0a0522;
	public static final int company_code_confirm              = 0x7f0a0523;
	public static final int company_code_edit                 = 0x7f0a0524;
	public static final int company_code_edit_text            = 0x7f0a0525;
	public static final int company_code_input_layout         = 0x7f0a0526;
	public static final int company_code_layout               = 0x7f0a0527;
	public static final int company_code_submit               = 0x7f0a0528;
	public static final int company_code_submit_button        = 0x7f0a0529;
	public static final int company_edit                      = 0x7f0a052a;
	public static final int company_layout                    = 0x7f0a052b;
	public static final int company_logo                      = 0x7f0a052c;
	public static final int company_logo_image                = 0x7f0a052d;
	public static final int company_logo_layout               = 0x7f0a052e;
	public static final int company_name                      = 0x7f0a052f;
	public static final int company_name_text                 = 0x7f0a0530;
	public static final int company_names                     = 0x7f0a0531;
	public static final int completed_details_text            = 0x7f0a0532;
	public static final int completion_arrow_image            = 0x7f0a0533;
	public static final int completion_count                  = 0x7f0a0534;
	public static final int completion_percent_text           = 0x7f0a0535;
	public static final int completion_progress_layout        = 0x7f0a0536;
	public static final int completion_progress_view          = 0x7f0a0537;
	public static final int compose_layout                    = 0x7f0a0538;
	public static final int compose_mail_text                 = 0x7f0a0539;
	public static final int compose_or_upload_text_layout     = 0x7f0a053a;
	public static final int compose_red_underline             = 0x7f0a053b;
	public static final int compose_text_layout               = 0x7f0a053c;
	public static final int compre_loading_container          = 0x7f0a053d;
	public static final int comprehension_countdown_timer     = 0x7f0a053e;
	public static final int confToolbar                       = 0x7f0a053f;
	public static final int confView                          = 0x7f0a0540;
	public static final int confViewContentLayout             = 0x7f0a0541;
	/**
	 * This is the highest id in the class (0x7f0a0542). The next free entry index in this sequence
	 * would be 0x0543.
	 */
	public static final int confirm_button                    = 0x7f0a0542;
}

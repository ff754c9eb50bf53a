package com.zensatra.enterprise;

/**
 * Each constant is a view or resource id in the Android layout 0xPPTTEEEE: one byte for the
 * package, one for the resource type, and sixteen bits for the entry index. Every value here has
 * package byte 0x7f and type byte 0x0a, so only the low sixteen bits differ. Fields are static
 * final ints with constant initializers, so Java inlines them into any class that reads them.
 * Changing a value here has no effect on already compiled callers until they are rebuilt as well.
 */
public final class R$id {
  /**
   * The entry indices start at 0x0000 and go up by exactly one per field, in the order the names
   * sort. Inserting or removing a name shifts the value of every field after it. Code should refer
   * to these fields by name and never store or compare the raw numbers across builds. As a signed
   * int this first value is 2131361792. The high bit is clear, so every value here is positive,
   * and ordinary int comparison matches the hex order.
   */
  public static final int AFRIKAANS = 0x7f0a0000;

  public static final int ALT = 0x7f0a0001;

  public static final int ARABIC = 0x7f0a0002;

  public static final int BENGALI = 0x7f0a0003;

  public static final int BOTH = 0x7f0a0004;

  public static final int BOTTOM_END = 0x7f0a0005;

  public static final int BOTTOM_START = 0x7f0a0006;

  /**
   * Names are ordered by character code, not case-insensitively. All uppercase letters sort before
   * lowercase ones, so BallBeat (0x0007) comes after BOTTOM_START (0x0006). It is not placed next
   * to the other B names with a lowercase second letter.
   */
  public static final int BallBeat = 0x7f0a0007;

  public static final int BallClipRotate = 0x7f0a0008;

  public static final int BallClipRotateMultiple = 0x7f0a0009;

  public static final int BallClipRotatePulse = 0x7f0a000a;

  public static final int BallGridBeat = 0x7f0a000b;

  public static final int BallGridPulse = 0x7f0a000c;

  public static final int BallPulse = 0x7f0a000d;

  public static final int BallPulseRise = 0x7f0a000e;

  public static final int BallPulseSync = 0x7f0a000f;

  public static final int BallRotate = 0x7f0a0010;

  public static final int BallScale = 0x7f0a0011;

  public static final int BallScaleMultiple = 0x7f0a0012;

  public static final int BallScaleRipple = 0x7f0a0013;

  public static final int BallScaleRippleMultiple = 0x7f0a0014;

  public static final int BallSpinFadeLoader = 0x7f0a0015;

  public static final int BallTrianglePath = 0x7f0a0016;

  public static final int BallZigZag = 0x7f0a0017;

  public static final int BallZigZagDeflect = 0x7f0a0018;

  /**
   * Bottom (0x0019) is a separate id from BOTTOM_END and BOTTOM_START. Java names are case
   * sensitive, so near matches like this never share a value.
   */
  public static final int Bottom = 0x7f0a0019;

  /**
   * CENTER (0x001a) and Center (0x001f) are two distinct ids that differ only in case. The same
   * holds for LEFT and Left, RIGHT and Right, and TOP_START or TOP_END and Top. Passing one where
   * the other is expected finds nothing, or a different view, rather than raising an error.
   */
  public static final int CENTER = 0x7f0a001a;

  public static final int CHINESE_SIMPLIFIED = 0x7f0a001b;

  public static final int CHINESE_TRADITIONAL = 0x7f0a001c;

  public static final int CTRL = 0x7f0a001d;

  public static final int CZECH = 0x7f0a001e;

  /**
   * Center sits five entries after CENTER because CHINESE_SIMPLIFIED, CHINESE_TRADITIONAL, CTRL
   * and CZECH sort between them under character-code order.
   */
  public static final int Center = 0x7f0a001f;

  public static final int CubeTransition = 0x7f0a0020;

  public static final int DUTCH = 0x7f0a0021;

  public static final int ENGLISH = 0x7f0a0022;

  public static final int FARSI = 0x7f0a0023;

  public static final int FIXED_LINE = 0x7f0a0024;

  public static final int FIXED_LINE_OR_MOBILE = 0x7f0a0025;

  public static final int FRENCH = 0x7f0a0026;

  public static final int FUNCTION = 0x7f0a0027;

  public static final int Fill = 0x7f0a0028;

  public static final int Four = 0x7f0a0029;

  public static final int GERMAN = 0x7f0a002a;

  public static final int GUJARATI = 0x7f0a002b;

  public static final int Goto_button = 0x7f0a002c;

  public static final int HEBREW = 0x7f0a002d;

  public static final int HINDI = 0x7f0a002e;

  public static final int I1_layout = 0x7f0a002f;

  public static final int INDONESIA = 0x7f0a0030;

  public static final int ITALIAN = 0x7f0a0031;

  public static final int ImageBookmarkIcon = 0x7f0a0032;

  public static final int ImageDelIcon = 0x7f0a0033;

  public static final int ImageEditIcon = 0x7f0a0034;

  public static final int JAPANESE = 0x7f0a0035;

  public static final int KOREAN = 0x7f0a0036;

  public static final int LEFT = 0x7f0a0037;

  public static final int LOCALE_NETWORK = 0x7f0a0038;

  public static final int LOCALE_NETWORK_SIM = 0x7f0a0039;

  public static final int LOCALE_ONLY = 0x7f0a003a;

  public static final int LOCALE_SIM = 0x7f0a003b;

  public static final int LOCALE_SIM_NETWORK = 0x7f0a003c;

  public static final int Left = 0x7f0a003d;

  public static final int LineScale = 0x7f0a003e;

  public static final int LineScaleParty = 0x7f0a003f;

  public static final int LineScalePulseOut = 0x7f0a0040;

  public static final int LineScalePulseOutRapid = 0x7f0a0041;

  public static final int LineSpinFadeLoader = 0x7f0a0042;

  public static final int LoadingPage = 0x7f0a0043;

  public static final int META = 0x7f0a0044;

  public static final int MOBILE = 0x7f0a0045;

  public static final int MOD_STATE = 0x7f0a0046;

  public static final int MOD_TYPE = 0x7f0a0047;

  public static final int NETWORK_LOCALE = 0x7f0a0048;

  public static final int NETWORK_LOCALE_SIM = 0x7f0a0049;

  public static final int NETWORK_ONLY = 0x7f0a004a;

  public static final int NETWORK_SIM = 0x7f0a004b;

  public static final int NETWORK_SIM_LOCALE = 0x7f0a004c;

  public static final int NONE = 0x7f0a004d;

  public static final int NO_DEBUG = 0x7f0a004e;

  public static final int One = 0x7f0a004f;

  public static final int PAGER = 0x7f0a0050;

  public static final int PERSONAL_NUMBER = 0x7f0a0051;

  public static final int POLISH = 0x7f0a0052;

  public static final int PORTUGUESE = 0x7f0a0053;

  public static final int PREMIUM_RATE = 0x7f0a0054;

  public static final int PUNJABI = 0x7f0a0055;

  public static final int Pacman = 0x7f0a0056;

  public static final int PanelAccessHistory = 0x7f0a0057;

  public static final int Percent = 0x7f0a0058;

  public static final int RIGHT = 0x7f0a0059;

  public static final int RUSSIAN = 0x7f0a005a;

  public static final int Right = 0x7f0a005b;

  public static final int SELECT = 0x7f0a005c;

  public static final int SHARED_COST = 0x7f0a005d;

  public static final int SHIFT = 0x7f0a005e;

  public static final int SHOW_ALL = 0x7f0a005f;

  public static final int SHOW_PATH = 0x7f0a0060;

  public static final int SHOW_PROGRESS = 0x7f0a0061;

  public static final int SIM_LOCALE = 0x7f0a0062;

  public static final int SIM_LOCALE_NETWORK = 0x7f0a0063;

  public static final int SIM_NETWORK = 0x7f0a0064;

  public static final int SIM_NETWORK_LOCALE = 0x7f0a0065;

  public static final int SIM_ONLY = 0x7f0a0066;

  public static final int SLOVAK = 0x7f0a0067;

  public static final int SPANISH = 0x7f0a0068;

  public static final int SWEDISH = 0x7f0a0069;

  public static final int SYM = 0x7f0a006a;

  public static final int SemiCircleSpin = 0x7f0a006b;

  public static final int SquareSpin = 0x7f0a006c;

  public static final int TOLL_FREE = 0x7f0a006d;

  public static final int TOP_END = 0x7f0a006e;

  public static final int TOP_START = 0x7f0a006f;

  public static final int TURKISH = 0x7f0a0070;

  public static final int Text = 0x7f0a0071;

  public static final int Three = 0x7f0a0072;

  public static final int Top = 0x7f0a0073;

  public static final int TriangleSkewSpin = 0x7f0a0074;

  public static final int Two = 0x7f0a0075;

  public static final int UAN = 0x7f0a0076;

  public static final int UKRAINIAN = 0x7f0a0077;

  public static final int UNKNOWN = 0x7f0a0078;

  public static final int UZBEK = 0x7f0a0079;

  public static final int VOICEMAIL = 0x7f0a007a;

  public static final int VOIP = 0x7f0a007b;

  public static final int Value = 0x7f0a007c;

  public static final int ZMReportBriefMaximum = 0x7f0a007d;

  public static final int ZMReportIssueAbusive = 0x7f0a007e;

  public static final int ZMReportIssueBrief = 0x7f0a007f;

  public static final int ZMReportIssueIntellectual = 0x7f0a0080;

  public static final int ZMReportIssueItemShare = 0x7f0a0081;

  public static final int ZMReportIssueOther = 0x7f0a0082;

  public static final int ZMReportIssueUninvited = 0x7f0a0083;

  public static final int ZMReportIssueVideo = 0x7f0a0084;

  public static final int ZMReportPrivacyDeclaration = 0x7f0a0085;

  /**
   * This is the first name that begins with a lowercase letter. Every lowercase-initial field that
   * follows therefore has a higher index than any uppercase-initial field above. For this one the
   * index is 0x86, which is 134 entries after the first constant.
   */
  public static final int a1 = 0x7f0a0086;

  public static final int a1_overlay = 0x7f0a0087;

  public static final int a3_submit = 0x7f0a0088;

  public static final int about_you_title = 0x7f0a0089;

  public static final int above_skip_lay = 0x7f0a008a;

  public static final int abusiveTick = 0x7f0a008b;

  public static final int accelerate = 0x7f0a008c;

  public static final int access_code_progress = 0x7f0a008d;

  public static final int access_text = 0x7f0a008e;

  public static final int accessibility_action_clickable_span = 0x7f0a008f;

  /**
   * The numeric suffix does not track the value. Names sort as text, so _1 is followed by _10
   * through _19, and only then by _2. Code that builds one of these ids as
   * accessibility_custom_action_0 plus n gets the wrong field for any n other than 0 or 1.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a0090;

  public static final int accessibility_custom_action_1 = 0x7f0a0091;

  public static final int accessibility_custom_action_10 = 0x7f0a0092;

  public static final int accessibility_custom_action_11 = 0x7f0a0093;

  public static final int accessibility_custom_action_12 = 0x7f0a0094;

  public static final int accessibility_custom_action_13 = 0x7f0a0095;

  public static final int accessibility_custom_action_14 = 0x7f0a0096;

  public static final int accessibility_custom_action_15 = 0x7f0a0097;

  public static final int accessibility_custom_action_16 = 0x7f0a0098;

  public static final int accessibility_custom_action_17 = 0x7f0a0099;

  public static final int accessibility_custom_action_18 = 0x7f0a009a;

  public static final int accessibility_custom_action_19 = 0x7f0a009b;

  /**
   * Example of the text ordering: accessibility_custom_action_2 is 0x7f0a009c. That is twelve
   * entries after _0 at 0x7f0a0090, not two, because _10 through _19 sort ahead of it.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a009c;

  public static final int accessibility_custom_action_20 = 0x7f0a009d;

  public static final int accessibility_custom_action_21 = 0x7f0a009e;

  public static final int accessibility_custom_action_22 = 0x7f0a009f;

  public static final int accessibility_custom_action_23 = 0x7f0a00a0;

  public static final int accessibility_custom_action_24 = 0x7f0a00a1;

  public static final int accessibility_custom_action_25 = 0x7f0a00a2;

  public static final int accessibility_custom_action_26 = 0x7f0a00a3;

  public static final int accessibility_custom_action_27 = 0x7f0a00a4;

  public static final int accessibility_custom_action_28 = 0x7f0a00a5;

  public static final int accessibility_custom_action_29 = 0x7f0a00a6;

  /**
   * Likewise _3 (0x00a7) comes after _29 and before _30. Its value is not _0 plus 3.
   */
  public static final int accessibility_custom_action_3 = 0x7f0a00a7;

  public static final int accessibility_custom_action_30 = 0x7f0a00a8;

  public static final int accessibility_custom_action_31 = 0x7f0a00a9;

  public static final int accessibility_custom_action_4 = 0x7f0a00aa;

  public static final int accessibility_custom_action_5 = 0x7f0a00ab;

  public static final int accessibility_custom_action_6 = 0x7f0a00ac;

  public static final int accessibility_custom_action_7 = 0x7f0a00ad;

  public static final int accessibility_custom_action_8 = 0x7f0a00ae;

  public static final int accessibility_custom_action_9 = 0x7f0a00af;

  public static final int accuracy_collapse_arrow = 0x7f0a00b0;

  public static final int accuracy_text_layout = 0x7f0a00b1;

  public static final int action0 = 0x7f0a00b2;

  public static final int actionDone = 0x7f0a00b3;

  public static final int actionImg = 0x7f0a00b4;

  public static final int actionNext = 0x7f0a00b5;

  public static final int actionPanel = 0x7f0a00b6;

  public static final int actionPrevious = 0x7f0a00b7;

  public static final int actionSearch = 0x7f0a00b8;

  public static final int actionSend = 0x7f0a00b9;

  public static final int actionText = 0x7f0a00ba;

  public static final int actionTxt = 0x7f0a00bb;

  public static final int action_bar = 0x7f0a00bc;

  public static final int action_bar_activity_content = 0x7f0a00bd;

  public static final int action_bar_container = 0x7f0a00be;

  public static final int action_bar_root = 0x7f0a00bf;

  public static final int action_bar_spinner = 0x7f0a00c0;

  public static final int action_bar_subtitle = 0x7f0a00c1;

  public static final int action_bar_title = 0x7f0a00c2;

  public static final int action_container = 0x7f0a00c3;

  public static final int action_context_bar = 0x7f0a00c4;

  public static final int action_divider = 0x7f0a00c5;

  /**
   * action_done (0x00c6) and actionDone (0x00b3) are unrelated ids. Underscores sort after
   * uppercase letters and before lowercase ones, so the underscore form of a name lands apart from
   * its camel-case form.
   */
  public static final int action_done = 0x7f0a00c6;

  public static final int action_image = 0x7f0a00c7;

  public static final int action_menu_divider = 0x7f0a00c8;

  public static final int action_menu_presenter = 0x7f0a00c9;

  public static final int action_mode_bar = 0x7f0a00ca;

  public static final int action_mode_bar_stub = 0x7f0a00cb;

  public static final int action_mode_close_button = 0x7f0a00cc;

  public static final int action_record = 0x7f0a00cd;

  public static final int action_text = 0x7f0a00ce;

  public static final int actions = 0x7f0a00cf;

  public static final int activity_certificates = 0x7f0a00d0;

  public static final int activity_checkout = 0x7f0a00d1;

  public static final int activity_chooser_view_content = 0x7f0a00d2;

  public static final int activity_container = 0x7f0a00d3;

  public static final int activity_hs_page = 0x7f0a00d4;

  public static final int activity_multiplayer_base = 0x7f0a00d5;

  public static final int activity_questions = 0x7f0a00d6;

  public static final int activitymain = 0x7f0a00d7;

  /**
   * add (0x00d8) sorts before addContactBtn (0x00d9) because a name that is a prefix of another
   * always comes first.
   */
  public static final int add = 0x7f0a00d8;

  public static final int addContactBtn = 0x7f0a00d9;

  public static final int addContactFTE = 0x7f0a00da;

  public static final int addContactViewInflate = 0x7f0a00db;

  public static final int addContactViewStub = 0x7f0a00dc;

  public static final int addContactsFTEViewStub = 0x7f0a00dd;

  public static final int addPanel = 0x7f0a00de;

  public static final int add_coins_fragment = 0x7f0a00df;

  public static final int add_icon_grey = 0x7f0a00e0;

  public static final int add_member_icon = 0x7f0a00e1;

  public static final int addon_action_bar_linear = 0x7f0a00e2;

  public static final int addon_action_btn1 = 0x7f0a00e3;

  public static final int addon_action_btn2 = 0x7f0a00e4;

  public static final int addon_action_btn_more = 0x7f0a00e5;

  public static final int addrBookListView = 0x7f0a00e6;

  public static final int adjust_height = 0x7f0a00e7;

  public static final int adjust_width = 0x7f0a00e8;

  public static final int advertisement_container = 0x7f0a00e9;

  public static final int advertisement_pager_container = 0x7f0a00ea;

  public static final int after_score_view_line = 0x7f0a00eb;

  public static final int airplane = 0x7f0a00ec;

  public static final int alertIcon = 0x7f0a00ed;

  public static final int alertOptionTitle = 0x7f0a00ee;

  public static final int alertTextView = 0x7f0a00ef;

  public static final int alertTitle = 0x7f0a00f0;

  public static final int alertdialogmsg = 0x7f0a00f1;

  public static final int aligned = 0x7f0a00f2;

  public static final int all = 0x7f0a00f3;

  public static final int all_games_list_layout = 0x7f0a00f4;

  public static final int allset_text = 0x7f0a00f5;

  public static final int allset_text_minor = 0x7f0a00f6;

  public static final int always = 0x7f0a00f7;

  public static final int amount = 0x7f0a00f8;

  public static final int amount_layout = 0x7f0a00f9;

  public static final int anim_layout = 0x7f0a00fa;

  public static final int anim_wall = 0x7f0a00fb;

  public static final int animateToEnd = 0x7f0a00fc;

  public static final int animateToStart = 0x7f0a00fd;

  public static final int annotateView = 0x7f0a00fe;

  public static final int annotate_bar = 0x7f0a00ff;

  public static final int ans1Parent = 0x7f0a0100;

  public static final int ans2Parent = 0x7f0a0101;

  public static final int ans3Parent = 0x7f0a0102;

  public static final int ans_layout = 0x7f0a0103;

  public static final int ans_parentLayout = 0x7f0a0104;

  public static final int ans_text1 = 0x7f0a0105;

  public static final int ans_text2 = 0x7f0a0106;

  public static final int ans_text3 = 0x7f0a0107;

  public static final int answer = 0x7f0a0108;

  public static final int answer1 = 0x7f0a0109;

  public static final int answer2 = 0x7f0a010a;

  public static final int answer3 = 0x7f0a010b;

  public static final int answerLayout = 0x7f0a010c;

  public static final int answerLayout1 = 0x7f0a010d;

  public static final int answerLayout2 = 0x7f0a010e;

  public static final int answerLayout3 = 0x7f0a010f;

  public static final int answerSpoken = 0x7f0a0110;

  public static final int answers_progress = 0x7f0a0111;

  public static final int api_policy = 0x7f0a0112;

  public static final int appImg = 0x7f0a0113;

  public static final int app_bar_layout = 0x7f0a0114;

  public static final int app_bar_moonWalk = 0x7f0a0115;

  public static final int app_bar_pillar_game = 0x7f0a0116;

  public static final int app_bar_shuffle = 0x7f0a0117;

  public static final int app_bar_spelling = 0x7f0a0118;

  public static final int app_bar_swipe = 0x7f0a0119;

  public static final int apply_another_coupon = 0x7f0a011a;

  public static final int apply_buy = 0x7f0a011b;

  public static final int apply_coupon = 0x7f0a011c;

  public static final int apply_coupon_button = 0x7f0a011d;

  public static final int apply_filter = 0x7f0a011e;

  public static final int apply_referral_lay = 0x7f0a011f;

  public static final int apply_referral_tv = 0x7f0a0120;

  public static final int appsListView = 0x7f0a0121;

  public static final int arrow = 0x7f0a0122;

  public static final int arrow_blue_overlay = 0x7f0a0123;

  public static final int arrow_image_dropdown = 0x7f0a0124;

  public static final int arrow_lay = 0x7f0a0125;

  public static final int arrow_left = 0x7f0a0126;

  public static final int arrow_overlay_layout = 0x7f0a0127;

  public static final int arrow_overlay_left = 0x7f0a0128;

  public static final int arrow_overlay_right = 0x7f0a0129;

  public static final int arrow_perm = 0x7f0a012a;

  public static final int arrow_right = 0x7f0a012b;

  public static final int arrow_right_text = 0x7f0a012c;

  public static final int arrow_white_overlay = 0x7f0a012d;

  public static final int asConfigured = 0x7f0a012e;

  public static final int assessment_complete_layout = 0x7f0a012f;

  public static final int assessment_submit = 0x7f0a0130;

  public static final int assignHostLeavePanel = 0x7f0a0131;

  public static final int async = 0x7f0a0132;

  public static final int attachments_file_description = 0x7f0a0133;

  public static final int attachments_file_name = 0x7f0a0134;

  public static final int attachments_file_sub = 0x7f0a0135;

  public static final int attachments_group = 0x7f0a0136;

  public static final int attachments_img = 0x7f0a0137;

  public static final int attachments_img_content = 0x7f0a0138;

  public static final int attachments_size = 0x7f0a0139;

  public static final int attempt_question_text = 0x7f0a013a;

  public static final int attendeesListView = 0x7f0a013b;

  public static final int audio = 0x7f0a013c;

  public static final int audio_MC_layout = 0x7f0a013d;

  public static final int audio_ans1_parent = 0x7f0a013e;

  public static final int audio_ans2_parent = 0x7f0a013f;

  public static final int audio_duration_text = 0x7f0a0140;

  public static final int audio_guide_text = 0x7f0a0141;

  public static final int audio_high = 0x7f0a0142;

  public static final int audio_layout = 0x7f0a0143;

  public static final int audio_option1 = 0x7f0a0144;

  /**
   * audio_option11 (0x0145) falls between audio_option1 and audio_option2. The doubled digits sort
   * as text, not as numbers.
   */
  public static final int audio_option11 = 0x7f0a0145;

  public static final int audio_option2 = 0x7f0a0146;

  public static final int audio_option22 = 0x7f0a0147;

  public static final int audio_option3 = 0x7f0a0148;

  public static final int audio_option33 = 0x7f0a0149;

  public static final int audio_options_instruction = 0x7f0a014a;

  public static final int audio_options_instruction1 = 0x7f0a014b;

  public static final int audio_options_layout = 0x7f0a014c;

  public static final int audio_options_layout1 = 0x7f0a014d;

  public static final int audio_overlay_background = 0x7f0a014e;

  public static final int audio_play_button = 0x7f0a014f;

  public static final int audio_play_layout = 0x7f0a0150;

  public static final int audio_question_set = 0x7f0a0151;

  public static final int audio_seek_bar = 0x7f0a0152;

  public static final int audio_speaker_layout = 0x7f0a0153;

  public static final int audiot5_option1 = 0x7f0a0154;

  public static final int audiot5_option2 = 0x7f0a0155;

  public static final int author_name = 0x7f0a0156;

  public static final int auto = 0x7f0a0157;

  public static final int autoComplete = 0x7f0a0158;

  public static final int autoCompleteToEnd = 0x7f0a0159;

  public static final int autoCompleteToStart = 0x7f0a015a;

  public static final int auto_play_layout = 0x7f0a015b;

  public static final int automatic = 0x7f0a015c;

  public static final int avatar = 0x7f0a015d;

  public static final int avatarArrow = 0x7f0a015e;

  public static final int avatarView = 0x7f0a015f;

  public static final int avatarViewRight = 0x7f0a0160;

  public static final int avatar_anim = 0x7f0a0161;

  public static final int avatar_child = 0x7f0a0162;

  /**
   * avatar_child (0x0162) precedes avatar_child_0 through avatar_child_3 because it is their
   * prefix. The four numbered ids are consecutive only because no other name sorts between them.
   */
  public static final int avatar_child_0 = 0x7f0a0163;

  public static final int avatar_child_1 = 0x7f0a0164;

  public static final int avatar_child_2 = 0x7f0a0165;

  public static final int avatar_child_3 = 0x7f0a0166;

  public static final int avatar_dummy = 0x7f0a0167;

  public static final int avatar_dummy_first_entry = 0x7f0a0168;

  public static final int avatar_first_entry = 0x7f0a0169;

  public static final int avatar_ideal_1 = 0x7f0a016a;

  public static final int avatar_layout_entry = 0x7f0a016b;

  public static final int avatar_moonwalk = 0x7f0a016c;

  public static final int avatar_parent_first_entry = 0x7f0a016d;

  public static final int avatar_parent_layout = 0x7f0a016e;

  public static final int avatar_top = 0x7f0a016f;

  public static final int avatar_top_dummy = 0x7f0a0170;

  public static final int avi = 0x7f0a0171;

  public static final int avi_2 = 0x7f0a0172;

  public static final int avi_3 = 0x7f0a0173;

  public static final int avi_indicator = 0x7f0a0174;

  public static final int avi_placement = 0x7f0a0175;

  public static final int avi_play = 0x7f0a0176;

  public static final int avi_play_sound = 0x7f0a0177;

  public static final int avi_recorder = 0x7f0a0178;

  public static final int avi_referral = 0x7f0a0179;

  public static final int avl = 0x7f0a017a;

  public static final int avl_lay = 0x7f0a017b;

  public static final int avl_tts = 0x7f0a017c;

  public static final int avl_wait_for_answer = 0x7f0a017d;

  public static final int avloadingIndicatorView = 0x7f0a017e;

  public static final int back = 0x7f0a017f;

  public static final int backHill = 0x7f0a0180;

  public static final int back_button = 0x7f0a0181;

  public static final int back_car_game = 0x7f0a0182;

  public static final int back_help = 0x7f0a0183;

  public static final int background = 0x7f0a0184;

  public static final int background1 = 0x7f0a0185;

  public static final int background1_placement = 0x7f0a0186;

  public static final int backgroundImage = 0x7f0a0187;

  public static final int background_card_fragment = 0x7f0a0188;

  public static final int background_image = 0x7f0a0189;

  public static final int background_intro = 0x7f0a018a;

  public static final int background_layout = 0x7f0a018b;

  public static final int background_overlay = 0x7f0a018c;

  public static final int background_placement = 0x7f0a018d;

  public static final int background_shape = 0x7f0a018e;

  public static final int badge_arrow = 0x7f0a018f;

  public static final int badge_bottom_layout = 0x7f0a0190;

  public static final int badge_current_level = 0x7f0a0191;

  public static final int badge_current_level_line = 0x7f0a0192;

  public static final int badge_desc_layout = 0x7f0a0193;

  public static final int badge_image = 0x7f0a0194;

  public static final int badge_image1 = 0x7f0a0195;

  public static final int badge_image_layout = 0x7f0a0196;

  public static final int badge_layout = 0x7f0a0197;

  public static final int badge_level_info = 0x7f0a0198;

  public static final int badge_level_text = 0x7f0a0199;

  public static final int badge_name = 0x7f0a019a;

  public static final int badge_num = 0x7f0a019b;

  public static final int badge_share_button = 0x7f0a019c;

  public static final int badge_share_image = 0x7f0a019d;

  public static final int badge_text = 0x7f0a019e;

  public static final int badge_title_layout = 0x7f0a019f;

  public static final int badge_unlock = 0x7f0a01a0;

  public static final int badge_unlocked_text = 0x7f0a01a1;

  public static final int badges_unlocked = 0x7f0a01a2;

  public static final int ball_cap_text_1 = 0x7f0a01a3;

  public static final int ball_cap_text_2 = 0x7f0a01a4;

  public static final int ball_cap_text_3 = 0x7f0a01a5;

  public static final int ball_cap_text_4 = 0x7f0a01a6;

  public static final int ball_cap_text_5 = 0x7f0a01a7;

  public static final int ball_falling_layout = 0x7f0a01a8;

  public static final int banner_body = 0x7f0a01a9;

  public static final int banner_content_root = 0x7f0a01aa;

  public static final int banner_convo = 0x7f0a01ab;

  public static final int banner_image = 0x7f0a01ac;

  public static final int banner_root = 0x7f0a01ad;

  public static final int banner_title = 0x7f0a01ae;

  public static final int bar_chart = 0x7f0a01af;

  public static final int barrier = 0x7f0a01b0;

  public static final int base_flag = 0x7f0a01b1;

  public static final int base_image = 0x7f0a01b2;

  public static final int base_images_layout = 0x7f0a01b3;

  public static final int baseline = 0x7f0a01b4;

  public static final int basic_badge1_image = 0x7f0a01b5;

  public static final int basic_badge1_layout = 0x7f0a01b6;

  public static final int basic_badge2_image = 0x7f0a01b7;

  public static final int basic_badge2_layout = 0x7f0a01b8;

  public static final int basic_badge3_image = 0x7f0a01b9;

  public static final int basic_badge3_layout = 0x7f0a01ba;

  public static final int basic_badges_layout1 = 0x7f0a01bb;

  public static final int basic_badges_layout2 = 0x7f0a01bc;

  public static final int basic_details_layout = 0x7f0a01bd;

  public static final int basic_expand_arrow = 0x7f0a01be;

  public static final int basic_mid_progress1 = 0x7f0a01bf;

  public static final int basic_text_layout = 0x7f0a01c0;

  public static final int basic_user_image = 0x7f0a01c1;

  /**
   * This is the last entry, with index 0x01c2, which is 450. The class therefore holds 451 ids,
   * numbered 0 through 450 with no gaps. As a signed int the value is 2131362242. A name sorting
   * after this one would take 0x7f0a01c3 and leave every existing value unchanged.
   */
  public static final int bb_bottom_bar_appearance_id = 0x7f0a01c2;
}

/*
 * Gives each named view identifier a fixed int by declaring public static final int constants in
 * one final class; no code runs and no field reads another. Each value packs three parts: the top
 * byte 0x7f, a second byte 0x0a that every constant here shares, and a 16-bit entry index in the
 * low half. Code elsewhere reads a field and passes the number on. Because each field is a
 * compile-time constant, javac copies the number into the caller's class file. Names that differ
 * only in letter case are separate fields with separate values.
 */
package com.zensatra.enterprise;

/**
 * The class is final and holds only static int constants, so it keeps no instance state and no
 * object is needed to read a field. Each initializer is a literal, which makes every field a
 * constant variable in the Java sense. Such fields may be used as case labels in a switch. They
 * are also inlined into any class that reads them, so a class compiled against an older value
 * keeps that old number until it is recompiled.
 */
public final class R$id {
  /**
   * AFRIKAANS carries entry index 0, the lowest value here. Worked value: 0x7f0a0000 = 127 ×
   * 16777216 + 10 × 65536 + 0 = 2131361792. The result is positive because the sign bit is clear.
   * The first byte 0x7f is the largest one that keeps a Java int non-negative, since
   * Integer.MAX_VALUE is 0x7fffffff = 2147483647.
   */
  public static final int AFRIKAANS = 0x7f0a0000;

  /**
   * From here the low half rises by one per field: ALT is entry 1, so its value is 2131361792 + 1
   * = 2131361793. From AFRIKAANS to ZMReportPrivacyDeclaration the values follow the
   * character-code order of the names. Upper-case letters (0x41 to 0x5A) come before lower-case
   * ones (0x61 to 0x7A), so ordering is not case-blind.
   */
  public static final int ALT = 0x7f0a0001;

  /**
   * ARABIC follows ALT because, after the shared 'A', the code of 'L' (0x4C) is below that of 'R'
   * (0x52). Entry 2 gives 0x7f0a0002 = 2131361794. Reordering or renaming a field does not change
   * any other field's value, because each number is written out by hand on its own line.
   */
  public static final int ARABIC = 0x7f0a0002;

  public static final int BENGALI = 0x7f0a0003;

  /**
   * BOTH (entry 4) comes before BOTTOM_END (entry 5). The first three letters match, and at the
   * fourth position 'H' (0x48) sorts below 'T' (0x54). Length matters only when one name is a full
   * prefix of another; then the shorter name takes the lower entry.
   */
  public static final int BOTH = 0x7f0a0004;

  /**
   * BOTTOM_END and BOTTOM_START are two separate constants with adjacent entries 5 and 6. 'E'
   * sorts below 'S', so the _END form has the lower number. Code that needs either one must name
   * it exactly, because nothing here maps one to the other.
   */
  public static final int BOTTOM_END = 0x7f0a0005;

  public static final int BOTTOM_START = 0x7f0a0006;

  /**
   * BallBeat comes after BOTTOM_START even though "Ba" reads before "BO" when case is ignored. The
   * order uses raw codes, and upper-case 'O' (0x4F) is below lower-case 'a' (0x61). The Ball*
   * group fills entries 0x07 to 0x18, eighteen consecutive values, one per field.
   */
  public static final int BallBeat = 0x7f0a0007;

  public static final int BallClipRotate = 0x7f0a0008;

  /**
   * BallClipRotateMultiple sits one above BallClipRotate (entry 8). The shorter name is a full
   * prefix of the longer one, so it sorts first. The longer name then comes before
   * BallClipRotatePulse because 'M' is below 'P'. Its value is 0x7f0a0009 = 2131361801.
   */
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

  /**
   * BallScaleRippleMultiple is entry 0x14 = 20. Worked value: 2131361792 + 20 = 2131361812.
   * BallScale, BallScaleMultiple, BallScaleRipple and this field hold entries 17 to 20 in
   * prefix-then-letter order.
   */
  public static final int BallScaleRippleMultiple = 0x7f0a0014;

  public static final int BallSpinFadeLoader = 0x7f0a0015;

  public static final int BallTrianglePath = 0x7f0a0016;

  public static final int BallZigZag = 0x7f0a0017;

  /**
   * BallZigZagDeflect, entry 0x18 = 24, closes the Ball* group. The count 0x18 − 0x07 + 1 = 18
   * matches the eighteen Ball* declarations, so no entry inside the group is skipped.
   */
  public static final int BallZigZagDeflect = 0x7f0a0018;

  /**
   * Bottom (entry 0x19 = 25) is a field of its own, apart from BOTTOM_END and BOTTOM_START. Java
   * identifiers are case-sensitive, so these spellings compile side by side. Bottom sorts after
   * the Ball* group because 'o' (0x6F) is above 'a' (0x61).
   */
  public static final int Bottom = 0x7f0a0019;

  /**
   * CENTER has entry 0x1a = 26. Center has 0x1f = 31, and lower-case center further down has 0x3d8
   * = 984. These are three fields with three different numbers. Choosing the wrong spelling still
   * compiles but yields a different id.
   */
  public static final int CENTER = 0x7f0a001a;

  /**
   * CHINESE_SIMPLIFIED (0x1b) and CHINESE_TRADITIONAL (0x1c) split at the first letter after the
   * underscore: 'S' (0x53) is below 'T' (0x54). The two values differ by exactly one.
   */
  public static final int CHINESE_SIMPLIFIED = 0x7f0a001b;

  public static final int CHINESE_TRADITIONAL = 0x7f0a001c;

  public static final int CTRL = 0x7f0a001d;

  public static final int CZECH = 0x7f0a001e;

  /**
   * Center (entry 31) comes after CZECH (entry 30) because 'e' (0x65) is above 'Z' (0x5A). It
   * comes before CubeTransition (entry 32) because 'e' is below 'u'. Its full value is 2131361792
   * + 31 = 2131361823.
   */
  public static final int Center = 0x7f0a001f;

  /**
   * CubeTransition is entry 0x20 = 32. Hex 0x20 equals 2 × 16, so the value is 0x7f0a0020 =
   * 2131361824.
   */
  public static final int CubeTransition = 0x7f0a0020;

  public static final int DUTCH = 0x7f0a0021;

  /**
   * ENGLISH is entry 0x22 = 34, which gives 2131361792 + 34 = 2131361826. DUTCH just above it is
   * 33 and FARSI just below is 35, so this part of the sequence has no holes.
   */
  public static final int ENGLISH = 0x7f0a0022;

  public static final int FARSI = 0x7f0a0023;

  public static final int FIXED_LINE = 0x7f0a0024;

  /**
   * FIXED_LINE_OR_MOBILE (0x25) sits right after FIXED_LINE (0x24) because the shorter name is a
   * full prefix of the longer one. FRENCH (0x26) comes next since 'R' is above 'I'.
   */
  public static final int FIXED_LINE_OR_MOBILE = 0x7f0a0025;

  public static final int FRENCH = 0x7f0a0026;

  public static final int FUNCTION = 0x7f0a0027;

  /**
   * Fill (entry 0x28 = 40) and Four (0x29 = 41) come after FUNCTION (0x27). Their second letters
   * are lower case, and lower case sorts above every upper-case letter.
   */
  public static final int Fill = 0x7f0a0028;

  /**
   * The spelled numbers are not numbered in counting order. Four = 0x29 (41), One = 0x4f (79),
   * Three = 0x72 (114) and Two = 0x75 (117). Their order comes only from sorting the names, so no
   * value can be worked out from the number a name spells.
   */
  public static final int Four = 0x7f0a0029;

  public static final int GERMAN = 0x7f0a002a;

  public static final int GUJARATI = 0x7f0a002b;

  /**
   * Goto_button, entry 0x2c = 44, follows GUJARATI (0x2b). Its second character 'o' is lower case
   * and so sorts above 'U'. The underscore inside the name has no effect until the comparison
   * reaches that position.
   */
  public static final int Goto_button = 0x7f0a002c;

  public static final int HEBREW = 0x7f0a002d;

  public static final int HINDI = 0x7f0a002e;

  /**
   * I1_layout (entry 0x2f = 47) comes before INDONESIA (0x30 = 48) because the digit '1' (0x31) is
   * below 'N' (0x4E). Digits sort below every letter in character-code order.
   */
  public static final int I1_layout = 0x7f0a002f;

  public static final int INDONESIA = 0x7f0a0030;

  public static final int ITALIAN = 0x7f0a0031;

  /**
   * ImageBookmarkIcon, ImageDelIcon and ImageEditIcon hold entries 0x32, 0x33 and 0x34, split by
   * 'B' < 'D' < 'E'. They follow ITALIAN (0x31) because their second letter 'm' is lower case.
   */
  public static final int ImageBookmarkIcon = 0x7f0a0032;

  public static final int ImageDelIcon = 0x7f0a0033;

  public static final int ImageEditIcon = 0x7f0a0034;

  public static final int JAPANESE = 0x7f0a0035;

  public static final int KOREAN = 0x7f0a0036;

  /**
   * LEFT is entry 0x37 = 55 and Left is entry 0x3d = 61. These are two fields six apart, and the
   * five LOCALE_* entries sit between them. LEFT sorts before LOCALE_* because 'E' is below 'O'.
   */
  public static final int LEFT = 0x7f0a0037;

  /**
   * LOCALE_NETWORK through LOCALE_SIM_NETWORK take five consecutive entries, 0x38 to 0x3c. A name
   * that is a full prefix of another comes first, so LOCALE_NETWORK (0x38) precedes
   * LOCALE_NETWORK_SIM (0x39), and LOCALE_SIM (0x3b) precedes LOCALE_SIM_NETWORK (0x3c).
   */
  public static final int LOCALE_NETWORK = 0x7f0a0038;

  public static final int LOCALE_NETWORK_SIM = 0x7f0a0039;

  /**
   * LOCALE_ONLY (0x3a) falls between the two NETWORK forms and the two SIM forms because 'N' < 'O'
   * < 'S'. Worked value: 2131361792 + 58 = 2131361850.
   */
  public static final int LOCALE_ONLY = 0x7f0a003a;

  public static final int LOCALE_SIM = 0x7f0a003b;

  public static final int LOCALE_SIM_NETWORK = 0x7f0a003c;

  public static final int Left = 0x7f0a003d;

  /**
   * LineScale through LineSpinFadeLoader hold entries 0x3e to 0x42, five fields. "LineScale" comes
   * before "LineSpin" because 'c' (0x63) is below 'p' (0x70), and each Scale variant follows the
   * plain LineScale because the shorter name is a full prefix.
   */
  public static final int LineScale = 0x7f0a003e;

  public static final int LineScaleParty = 0x7f0a003f;

  public static final int LineScalePulseOut = 0x7f0a0040;

  public static final int LineScalePulseOutRapid = 0x7f0a0041;

  public static final int LineSpinFadeLoader = 0x7f0a0042;

  public static final int LoadingPage = 0x7f0a0043;

  /**
   * META is entry 0x44 = 68. It follows LoadingPage (0x43) because 'M' is above 'L', even though
   * LoadingPage has lower-case letters after its first one. Only the first character that differs
   * decides the order.
   */
  public static final int META = 0x7f0a0044;

  public static final int MOBILE = 0x7f0a0045;

  /**
   * MOD_STATE (0x46) and MOD_TYPE (0x47) follow MOBILE (0x45) because 'B' is below 'D' at the
   * third letter. After "MOD_", 'S' sorts below 'T'.
   */
  public static final int MOD_STATE = 0x7f0a0046;

  public static final int MOD_TYPE = 0x7f0a0047;

  /**
   * NETWORK_LOCALE through NETWORK_SIM_LOCALE fill entries 0x48 to 0x4c. The same three words are
   * combined in other orders by the LOCALE_* and SIM_* groups. Each combination is its own field
   * with its own number, and nothing relates them arithmetically.
   */
  public static final int NETWORK_LOCALE = 0x7f0a0048;

  public static final int NETWORK_LOCALE_SIM = 0x7f0a0049;

  public static final int NETWORK_ONLY = 0x7f0a004a;

  public static final int NETWORK_SIM = 0x7f0a004b;

  public static final int NETWORK_SIM_LOCALE = 0x7f0a004c;

  /**
   * NONE (0x4d = 77) comes before NO_DEBUG (0x4e = 78). After the shared "NO", 'N' (0x4E) is below
   * the underscore (0x5F), so the letter wins over '_' here.
   */
  public static final int NONE = 0x7f0a004d;

  public static final int NO_DEBUG = 0x7f0a004e;

  /**
   * One is entry 0x4f = 79, giving 2131361871. It follows NO_DEBUG because lower-case 'n' is above
   * '_'. PAGER (0x50) then starts a new first letter.
   */
  public static final int One = 0x7f0a004f;

  public static final int PAGER = 0x7f0a0050;

  public static final int PERSONAL_NUMBER = 0x7f0a0051;

  public static final int POLISH = 0x7f0a0052;

  public static final int PORTUGUESE = 0x7f0a0053;

  public static final int PREMIUM_RATE = 0x7f0a0054;

  public static final int PUNJABI = 0x7f0a0055;

  /**
   * Pacman (0x56 = 86) and PanelAccessHistory (0x57 = 87) follow PUNJABI (0x55) because their
   * second letter is lower case. Between the two of them, "Pac" sorts below "Pan" since 'c' is
   * below 'n'.
   */
  public static final int Pacman = 0x7f0a0056;

  public static final int PanelAccessHistory = 0x7f0a0057;

  public static final int Percent = 0x7f0a0058;

  /**
   * RIGHT is entry 0x59 = 89. Right is 0x5b = 91, and lower-case right further down is 0x1360 =
   * 4960. These are three distinct values, so the spelling alone decides which one a caller gets.
   */
  public static final int RIGHT = 0x7f0a0059;

  public static final int RUSSIAN = 0x7f0a005a;

  public static final int Right = 0x7f0a005b;

  /**
   * SELECT is entry 0x5c = 92. The S group runs from here to SquareSpin (0x6c = 108), seventeen
   * entries with no gap. The all-upper-case names come first, then SemiCircleSpin and SquareSpin.
   */
  public static final int SELECT = 0x7f0a005c;

  public static final int SHARED_COST = 0x7f0a005d;

  public static final int SHIFT = 0x7f0a005e;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS hold 0x5f, 0x60 and 0x61. Where the low byte passes 0x5f
   * to 0x60 the carry stays inside the 16-bit entry field, so the type byte 0x0a does not change.
   */
  public static final int SHOW_ALL = 0x7f0a005f;

  public static final int SHOW_PATH = 0x7f0a0060;

  public static final int SHOW_PROGRESS = 0x7f0a0061;

  /**
   * SIM_LOCALE through SIM_ONLY fill 0x62 to 0x66. SIM_ONLY comes last because 'O' is above 'L'
   * and 'N'. Worked value for SIM_ONLY: 2131361792 + 102 = 2131361894.
   */
  public static final int SIM_LOCALE = 0x7f0a0062;

  public static final int SIM_LOCALE_NETWORK = 0x7f0a0063;

  public static final int SIM_NETWORK = 0x7f0a0064;

  public static final int SIM_NETWORK_LOCALE = 0x7f0a0065;

  public static final int SIM_ONLY = 0x7f0a0066;

  public static final int SLOVAK = 0x7f0a0067;

  public static final int SPANISH = 0x7f0a0068;

  public static final int SWEDISH = 0x7f0a0069;

  /**
   * SYM (0x6a = 106) is the last all-capital S name. SemiCircleSpin (0x6b) and SquareSpin (0x6c)
   * follow because lower-case 'e' and 'q' are above 'Y'.
   */
  public static final int SYM = 0x7f0a006a;

  public static final int SemiCircleSpin = 0x7f0a006b;

  public static final int SquareSpin = 0x7f0a006c;

  /**
   * TOLL_FREE, TOP_END, TOP_START and TURKISH hold 0x6d to 0x70. "TOL" is below "TOP" because 'L'
   * < 'P', and "TOP_E" is below "TOP_S".
   */
  public static final int TOLL_FREE = 0x7f0a006d;

  public static final int TOP_END = 0x7f0a006e;

  public static final int TOP_START = 0x7f0a006f;

  public static final int TURKISH = 0x7f0a0070;

  /**
   * Text is entry 0x71 = 113. The mixed-case T names follow the all-capital ones in the order
   * Text, Three, Top, TriangleSkewSpin, Two: 'e' < 'h' < 'o' < 'r' < 'w' at the second letter.
   */
  public static final int Text = 0x7f0a0071;

  public static final int Three = 0x7f0a0072;

  public static final int Top = 0x7f0a0073;

  public static final int TriangleSkewSpin = 0x7f0a0074;

  public static final int Two = 0x7f0a0075;

  /**
   * UAN is entry 0x76 = 118. The U and V groups (UAN to VOIP) take 0x76 to 0x7b, and in VOICEMAIL
   * versus VOIP the fourth letters 'C' and 'P' decide the order.
   */
  public static final int UAN = 0x7f0a0076;

  public static final int UKRAINIAN = 0x7f0a0077;

  public static final int UNKNOWN = 0x7f0a0078;

  public static final int UZBEK = 0x7f0a0079;

  public static final int VOICEMAIL = 0x7f0a007a;

  public static final int VOIP = 0x7f0a007b;

  /**
   * Value is entry 0x7c = 124. It follows VOIP because 'a' is above 'O'. ZMReportBriefMaximum
   * starts the next letter at 0x7d.
   */
  public static final int Value = 0x7f0a007c;

  /**
   * The nine ZMReport* fields fill 0x7d to 0x85. "Brief" sorts before "Issue" ('B' < 'I'), and
   * "Issue" before "Privacy" ('I' < 'P'). The count 0x85 − 0x7d + 1 = 9 matches the nine
   * declarations.
   */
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
   * a1 is entry 0x86 = 134, the first name that starts with a lower-case letter. The 134 entries 0
   * to 133 before it all start with a capital. From here to bb_bottom_bar_appearance_id each name
   * starts in lower case.
   */
  public static final int a1 = 0x7f0a0086;

  public static final int a1_overlay = 0x7f0a0087;

  /**
   * a3_submit (0x88) follows a1_overlay (0x87): the digit '3' is above '1'. It comes before
   * about_you_title because a digit sorts below any letter.
   */
  public static final int a3_submit = 0x7f0a0088;

  public static final int about_you_title = 0x7f0a0089;

  public static final int above_skip_lay = 0x7f0a008a;

  /**
   * abusiveTick (0x8b) comes after above_skip_lay (0x8a) because "abo" is below "abu". The capital
   * 'T' inside the name does not matter, since the order is already settled at the third letter.
   */
  public static final int abusiveTick = 0x7f0a008b;

  public static final int accelerate = 0x7f0a008c;

  public static final int access_code_progress = 0x7f0a008d;

  public static final int access_text = 0x7f0a008e;

  /**
   * accessibility_action_clickable_span (0x8f = 143) comes after access_text (0x8e) because
   * "access_" has '_' (0x5F) where this name has 'i' (0x69). The 32 accessibility_custom_action_*
   * fields follow at 0x90 to 0xaf.
   */
  public static final int accessibility_action_clickable_span = 0x7f0a008f;

  /**
   * accessibility_custom_action_0 is entry 0x90 = 144, value 2131361936. The trailing numbers in
   * these 32 names are compared as text one character at a time, not as integers. Entries
   * therefore run _0, _1, _10 … _19, _2, _20 … and so on.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a0090;

  public static final int accessibility_custom_action_1 = 0x7f0a0091;

  /**
   * accessibility_custom_action_10 gets 0x92 = 146, right after _1 and well before _2. "1"
   * followed by "0" sorts below "2" at the first differing character. The trailing number of a
   * name therefore cannot be turned into its entry by adding an offset.
   */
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
   * accessibility_custom_action_2 is entry 0x9c = 156. Ten of the 32 names (_10 to _19) sort
   * between _1 and _2, so this is 156 − 144 = 12 entries above _0, not two.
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
   * accessibility_custom_action_3 is 0xa7 = 167. Before it come _20 to _29, ten fields, so _2 at
   * 156 plus the eleven entries from _2 through _29 lands at 167.
   */
  public static final int accessibility_custom_action_3 = 0x7f0a00a7;

  public static final int accessibility_custom_action_30 = 0x7f0a00a8;

  public static final int accessibility_custom_action_31 = 0x7f0a00a9;

  public static final int accessibility_custom_action_4 = 0x7f0a00aa;

  public static final int accessibility_custom_action_5 = 0x7f0a00ab;

  public static final int accessibility_custom_action_6 = 0x7f0a00ac;

  public static final int accessibility_custom_action_7 = 0x7f0a00ad;

  public static final int accessibility_custom_action_8 = 0x7f0a00ae;

  /**
   * accessibility_custom_action_9 is 0xaf = 175, the last of the 32. Check: 0xaf − 0x90 + 1 = 32,
   * which matches _0 to _31.
   */
  public static final int accessibility_custom_action_9 = 0x7f0a00af;

  public static final int accuracy_collapse_arrow = 0x7f0a00b0;

  public static final int accuracy_text_layout = 0x7f0a00b1;

  /**
   * action0 (0xb2) comes before actionDone (0xb3) because '0' (0x30) is below 'D' (0x44). Digits
   * sort below capitals, and capitals below lower case.
   */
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

  /**
   * action_bar (0xbc) follows actionTxt (0xbb) because 'T' (0x54) is below '_' (0x5F). Lower-case
   * letters are above '_', so actions (0xcf) in turn follows every action_* name.
   */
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

  public static final int action_done = 0x7f0a00c6;

  public static final int action_image = 0x7f0a00c7;

  public static final int action_menu_divider = 0x7f0a00c8;

  public static final int action_menu_presenter = 0x7f0a00c9;

  public static final int action_mode_bar = 0x7f0a00ca;

  public static final int action_mode_bar_stub = 0x7f0a00cb;

  public static final int action_mode_close_button = 0x7f0a00cc;

  public static final int action_record = 0x7f0a00cd;

  public static final int action_text = 0x7f0a00ce;

  /**
   * actions is entry 0xcf = 207. It follows action_text (0xce) because 's' (0x73) is above '_'
   * (0x5F), so the plain plural lands after all the underscore forms.
   */
  public static final int actions = 0x7f0a00cf;

  public static final int activity_certificates = 0x7f0a00d0;

  public static final int activity_checkout = 0x7f0a00d1;

  public static final int activity_chooser_view_content = 0x7f0a00d2;

  public static final int activity_container = 0x7f0a00d3;

  public static final int activity_hs_page = 0x7f0a00d4;

  public static final int activity_multiplayer_base = 0x7f0a00d5;

  public static final int activity_questions = 0x7f0a00d6;

  /**
   * activitymain (0xd7 = 215) comes after activity_questions (0xd6). The character after
   * "activity" is 'm' here and '_' there, and 'm' is above '_'.
   */
  public static final int activitymain = 0x7f0a00d7;

  /**
   * add is entry 0xd8 = 216, value 2131362008. The add* names that follow (addContactBtn and so
   * on) are longer forms of this prefix, so they take the entries right after it.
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

  /**
   * all is entry 0xf3 = 243. It comes before all_games_list_layout because it is a full prefix,
   * and after aligned (0xf2) because at the third letter 'i' is below 'l'.
   */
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

  /**
   * ans1Parent is entry 0x100 = 256, the first one that needs more than one byte in the low half.
   * The full value 0x7f0a0100 = 2131362048 shows the carry into the third byte. That byte is still
   * part of the 16-bit entry index, not the type byte.
   */
  public static final int ans1Parent = 0x7f0a0100;

  public static final int ans2Parent = 0x7f0a0101;

  public static final int ans3Parent = 0x7f0a0102;

  public static final int ans_layout = 0x7f0a0103;

  public static final int ans_parentLayout = 0x7f0a0104;

  public static final int ans_text1 = 0x7f0a0105;

  public static final int ans_text2 = 0x7f0a0106;

  public static final int ans_text3 = 0x7f0a0107;

  public static final int answer = 0x7f0a0108;

  /**
   * answer1, answer2 and answer3 hold 0x109 to 0x10b and directly follow answer (0x108).
   * answerLayout (0x10c) comes after them because 'L' is above the digits.
   */
  public static final int answer1 = 0x7f0a0109;

  public static final int answer2 = 0x7f0a010a;

  public static final int answer3 = 0x7f0a010b;

  public static final int answerLayout = 0x7f0a010c;

  public static final int answerLayout1 = 0x7f0a010d;

  public static final int answerLayout2 = 0x7f0a010e;

  public static final int answerLayout3 = 0x7f0a010f;

  public static final int answerSpoken = 0x7f0a0110;

  public static final int answers_progress = 0x7f0a0111;

  /**
   * api_policy is entry 0x112 = 274. It follows answers_progress (0x111) because 'p' in "ap" is
   * above 'n' in "an".
   */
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

  /**
   * asConfigured (0x12e) comes before assessment_complete_layout (0x12f) because upper-case 'C'
   * (0x43) is below lower-case 's' (0x73).
   */
  public static final int asConfigured = 0x7f0a012e;

  public static final int assessment_complete_layout = 0x7f0a012f;

  public static final int assessment_submit = 0x7f0a0130;

  public static final int assignHostLeavePanel = 0x7f0a0131;

  /**
   * async is entry 0x132 = 306, value 2131362098. "asy" sorts after every "ass" name, since 'y' is
   * above 's'.
   */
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

  /**
   * audio_ans1_parent and audio_ans2_parent hold 0x13e and 0x13f. They follow audio_MC_layout
   * (0x13d) because upper-case 'M' is below lower-case 'a'.
   */
  public static final int audio_ans1_parent = 0x7f0a013e;

  public static final int audio_ans2_parent = 0x7f0a013f;

  public static final int audio_duration_text = 0x7f0a0140;

  public static final int audio_guide_text = 0x7f0a0141;

  public static final int audio_high = 0x7f0a0142;

  public static final int audio_layout = 0x7f0a0143;

  /**
   * audio_option1, audio_option11, audio_option2, audio_option22, audio_option3 and audio_option33
   * hold 0x144 to 0x149 in that order. Each name that is a full prefix takes the entry just below
   * its longer form.
   */
  public static final int audio_option1 = 0x7f0a0144;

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

  /**
   * auto is entry 0x157 = 343. autoComplete (0x158) and autoCompleteToEnd/ToStart follow because
   * they extend the prefix. auto_play_layout (0x15b) comes after them because '_' is above 'C'.
   */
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

  /**
   * avi is entry 0x171 = 369. avi_2 and avi_3 follow, then the avi_* words, and avl (0x17a) comes
   * after the whole group because 'l' is above 'i' at the third letter.
   */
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

  /**
   * back is entry 0x17f = 383, value 2131362175. backHill (0x180) comes before back_button (0x181)
   * because 'H' is below '_'.
   */
  public static final int back = 0x7f0a017f;

  public static final int backHill = 0x7f0a0180;

  public static final int back_button = 0x7f0a0181;

  public static final int back_car_game = 0x7f0a0182;

  public static final int back_help = 0x7f0a0183;

  /**
   * background is entry 0x184 = 388. background1 (0x185) comes next because the digit sorts below
   * 'I' in backgroundImage (0x187) and below '_' in the background_* names.
   */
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

  /**
   * ball_cap_text_1 to ball_cap_text_5 hold 0x1a3 to 0x1a7, five consecutive values. Here the
   * trailing digits are single characters, so text order and numeric order agree.
   */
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

  /**
   * basic_badge1_image through basic_badge3_layout take 0x1b5 to 0x1ba. The similar hard_badge*
   * names further down have unrelated values, so the ids of one family cannot be derived from the
   * other.
   */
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
   * bb_bottom_bar_appearance_id is entry 0x1c2 = 450. The run that starts at AFRIKAANS holds 451
   * fields with entries 0 to 450 in steps of one, so 0x1c2 − 0x0000 + 1 = 451.
   */
  public static final int bb_bottom_bar_appearance_id = 0x7f0a01c2;

	/**
	 * button2 is entry 0x385 = 901, value 2131362693. From here each line adds one, up to
	 * confirm_button at 0x542 = 1346, which makes 446 fields. The tab and padding layout does not
	 * change the meaning of a declaration.
	 */
	public static final int button2                           = 0x7f0a0385;
	public static final int button3                           = 0x7f0a0386;
	/**
	 * buttonChat (0x387) comes before buttonPanel (0x388) because 'C' is below 'P'. buttonV1 to
	 * buttonV3 come after the Panel names because 'V' is above 'P'.
	 */
	public static final int buttonChat                        = 0x7f0a0387;
	public static final int buttonPanel                       = 0x7f0a0388;
	public static final int buttonPanelHorizontal             = 0x7f0a0389;
	public static final int buttonPanelVertical               = 0x7f0a038a;
	public static final int buttonV1                          = 0x7f0a038b;
	public static final int buttonV2                          = 0x7f0a038c;
	public static final int buttonV3                          = 0x7f0a038d;
	/**
	 * button_book_class (0x38e) comes after buttonV3 (0x38d) because '_' (0x5F) is above 'V'
	 * (0x56). All button_* names therefore follow all buttonX names that have a capital after
	 * "button".
	 */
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
	/**
	 * buy_button (0x39a) and buy_button_razor (0x39b) are adjacent because the shorter name is a
	 * full prefix. buy_cert_fragment_layout follows because 'c' is below every later "buy_" letter
	 * that is used.
	 */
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
	/**
	 * cancel is entry 0x3a7 = 935. cancelMic (0x3a8) comes before cancel_action (0x3a9) because
	 * capital 'M' is below '_'.
	 */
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
	/**
	 * card is entry 0x3b5 = 949, value 2131362741. The card_* names that follow extend it.
	 * career_* starts at 0x3be because "care" is above "card_" at the fourth letter ('e' > 'd').
	 */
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
	 * catReceiveCallsFromCallQueues (0x3cb = 971) and chkReceiveCallsFromCallQueues (0x47b = 1147)
	 * share a tail but are separate fields, 0x47b − 0x3cb = 176 apart. The same holds for the two
	 * ...FromSLG fields.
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
	/**
	 * cbx (0x3d6) and ccp (0x3d7) are short names. They fall between cb_select_all and center only
	 * by character order: "cb_" < "cbx" since '_' < 'x', and "cbx" < "ccp" since 'b' < 'c'.
	 */
	public static final int cbx                               = 0x7f0a03d6;
	public static final int ccp                               = 0x7f0a03d7;
	/**
	 * Lower-case center is entry 0x3d8 = 984, which differs from CENTER (26) and Center (31).
	 * Worked value: 2131361792 + 984 = 2131362776.
	 */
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
	/**
	 * centreCircle (0x3e2 = 994) is spelled with "re" and so is a different field from the center*
	 * names.
	 */
	public static final int centreCircle                      = 0x7f0a03e2;
	public static final int cert_container_layout             = 0x7f0a03e3;
	public static final int cert_desc_part_layout             = 0x7f0a03e4;
	public static final int cert_level                        = 0x7f0a03e5;
	public static final int certificate_act_class             = 0x7f0a03e6;
	public static final int certificate_container             = 0x7f0a03e7;
	/**
	 * certificate_desc_image1 is entry 0x3e8, which is exactly 1000 in decimal, so its full value
	 * is 2131362792. image1 to image7 run 0x3e8 to 0x3ee, and certificate_desc_line1 starts at
	 * 0x3ef because "image" sorts below "line".
	 */
	public static final int certificate_desc_image1           = 0x7f0a03e8;
	public static final int certificate_desc_image2           = 0x7f0a03e9;
	public static final int certificate_desc_image3           = 0x7f0a03ea;
	public static final int certificate_desc_image4           = 0x7f0a03eb;
	public static final int certificate_desc_image5           = 0x7f0a03ec;
	public static final int certificate_desc_image6           = 0x7f0a03ed;
	public static final int certificate_desc_image7           = 0x7f0a03ee;
	/**
	 * certificate_desc_line1 to certificate_desc_line7 hold 0x3ef to 0x3f5, seven values. With
	 * single-digit suffixes the text order equals the numeric order.
	 */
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
	/**
	 * chain (0x404) and chains (0x405) differ only by a trailing letter. The shorter one is a full
	 * prefix and so takes the lower entry.
	 */
	public static final int chain                             = 0x7f0a0404;
	public static final int chains                            = 0x7f0a0405;
	public static final int change_password                   = 0x7f0a0406;
	public static final int chart1                            = 0x7f0a0407;
	public static final int chart_back                        = 0x7f0a0408;
	public static final int chart_layout                      = 0x7f0a0409;
	public static final int chart_layout1                     = 0x7f0a040a;
	public static final int chatBuddyPanel                    = 0x7f0a040b;
	public static final int chatLayout                        = 0x7f0a040c;
	public static final int chatListView                      = 0x7f0a040d;
	public static final int chatMeetToolbar                   = 0x7f0a040e;
	public static final int chatPanel                         = 0x7f0a040f;
	public static final int chatScroll                        = 0x7f0a0410;
	public static final int chatView                          = 0x7f0a0411;
	/**
	 * chat_1A to chat_3A hold 0x412 to 0x418, seven fields. "chat_1A", "chat_1B", "chat_1D" come
	 * first because the digit is compared before the capital letter.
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
	/**
	 * checkbox is 0x431. checkbox_1 to checkbox_3 follow, then checkbox_batch (0x435), because
	 * digits are below lower-case letters after the shared "checkbox_".
	 */
	public static final int checkbox                          = 0x7f0a0431;
	public static final int checkbox_1                        = 0x7f0a0432;
	public static final int checkbox_2                        = 0x7f0a0433;
	public static final int checkbox_3                        = 0x7f0a0434;
	public static final int checkbox_batch                    = 0x7f0a0435;
	public static final int checkbutton                       = 0x7f0a0436;
	public static final int checked                           = 0x7f0a0437;
	public static final int checkout_layout                   = 0x7f0a0438;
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
	 * The chk* fields run from chkAcceptTerms (0x443) to chkVideoOn (0x48e), 76 entries, since
	 * 0x48e − 0x443 + 1 = 76. Inside the run, order is decided by the capital letter after "chk"
	 * and then by the following characters.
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
	/**
	 * chkReceiveCallsFromCallQueues is entry 0x47b = 1147. The matching cat* field is 0x3cb, so
	 * code that compares ids must use the exact field it needs.
	 */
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
	/**
	 * chkUsePMI (0x48d = 1165) is one below chkVideoOn (0x48e = 1166), the last chk* entry. 'U' is
	 * below 'V' at the position right after "chk".
	 */
	public static final int chkUsePMI                         = 0x7f0a048d;
	public static final int chkVideoOn                        = 0x7f0a048e;
	public static final int choose_course_text                = 0x7f0a048f;
	public static final int choose_plan                       = 0x7f0a0490;
	public static final int choose_topic_text                 = 0x7f0a0491;
	public static final int chronometer                       = 0x7f0a0492;
	/**
	 * circel4 (0x493) comes before circle1 (0x494) because at the fifth letter 'e' is below 'l'.
	 * The name is used as it is spelled in the code, and a caller must match that spelling.
	 */
	public static final int circel4                           = 0x7f0a0493;
	public static final int circle1                           = 0x7f0a0494;
	public static final int circle2                           = 0x7f0a0495;
	public static final int circle3                           = 0x7f0a0496;
	public static final int circleView                        = 0x7f0a0497;
	/**
	 * circle_0 (0x498) follows circleView (0x497) because '_' (0x5F) is above 'V' (0x56). The
	 * circle_* names that follow all share this prefix.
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
	/**
	 * The cl_* fields start at cl_above_layout (0x4a2) and end at cl_view_curriculum (0x4ba), 25
	 * entries, which matches 0x4ba − 0x4a2 + 1 = 25.
	 */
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
	/**
	 * clamp is entry 0x4bb = 1211. It follows cl_view_curriculum because 'a' (0x61) is above '_'
	 * (0x5F).
	 */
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
	 * cloud1 to cloud3 (0x4cf to 0x4d1) come before cloud_image1 to cloud_image9 (0x4d2 to 0x4da)
	 * because digits are below '_'. The nine image fields have single-digit suffixes, so text
	 * order and numeric order agree.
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
	/**
	 * codeView (0x4e2) comes before code_applied_tv (0x4e3) because 'V' is below '_'. The
	 * code_snippet_* names follow once "code_s" is above "code_e".
	 */
	public static final int codeView                          = 0x7f0a04e2;
	public static final int code_applied_tv                   = 0x7f0a04e3;
	public static final int code_discount_text                = 0x7f0a04e4;
	public static final int code_enter_layout                 = 0x7f0a04e5;
	public static final int code_snippet_avatar               = 0x7f0a04e6;
	public static final int code_snippet_holder_failed        = 0x7f0a04e7;
	public static final int code_snippet_holder_progress      = 0x7f0a04e8;
	/**
	 * The code_snippet_item_* words are placed by spelling, not by count: five (0x4e9), four
	 * (0x4eb), more (0x4ed), one (0x4ee), three (0x4f0), two (0x4f2). Each "_txt" field sits one
	 * above its word because the shorter name is a full prefix.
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
	/**
	 * collapseActionView (0x4fc) comes before collapse_accuracy (0x4fd) because 'A' is below '_'.
	 * collapsingToolbar (0x500) follows all collapse_* names because 'i' is above 'e'.
	 */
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
	public static final int com_facebook_body_frame           = 0x7f0a0506;
	public static final int com_facebook_button_xout          = 0x7f0a0507;
	public static final int com_facebook_device_auth_instructions = 0x7f0a0508;
	public static final int com_facebook_fragment_container   = 0x7f0a0509;
	public static final int com_facebook_login_fragment_progress_bar = 0x7f0a050a;
	public static final int com_facebook_smart_instructions_0 = 0x7f0a050b;
	public static final int com_facebook_smart_instructions_or = 0x7f0a050c;
	public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0a050d;
	public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0a050e;
	public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0a050f;
	/**
	 * combo_popup_price is entry 0x510 = 1296, value 2131363088. It comes before
	 * commentsRecyclerView because at the third letter 'm' is above 'b'.
	 */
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
	/**
	 * comp_activity_parent (0x51a) and the other comp_* names come before companionModeView
	 * (0x520) because '_' is below 'a'. The company_* names follow companion because "compan" +
	 * 'y' is above 'i'.
	 */
	public static final int comp_activity_parent              = 0x7f0a051a;
	public static final int comp_common_top_layout            = 0x7f0a051b;
	public static final int comp_guide_text                   = 0x7f0a051c;
	public static final int comp_intro_page                   = 0x7f0a051d;
	public static final int comp_logo                         = 0x7f0a051e;
	public static final int comp_type                         = 0x7f0a051f;
	public static final int companionModeView                 = 0x7f0a0520;
	/**
	 * company_code_avi to company_code_submit_button hold 0x521 to 0x529, nine fields.
	 * company_edit (0x52a) follows because 'e' is above 'c' after "company_".
	 */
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
	/**
	 * confToolbar (0x53f), confView (0x540) and confViewContentLayout (0x541) come before
	 * confirm_button because capitals are below 'i'. The shorter confView is a full prefix of
	 * confViewContentLayout.
	 */
	public static final int confToolbar                       = 0x7f0a053f;
	public static final int confView                          = 0x7f0a0540;
	public static final int confViewContentLayout             = 0x7f0a0541;
	/**
	 * confirm_button is entry 0x542 = 1346, the last field written as "public static final" in
	 * this stretch. Java accepts modifiers in any order, so the "public final static" form that
	 * follows has the same meaning.
	 */
	public static final int confirm_button                    = 0x7f0a0542;


        /**
         * confirm_code_layout is entry 0x543 = 1347, one above confirm_button, so the numbering
         * continues without a break. From here to end_padder (0x71d = 1821) each line adds one,
         * which gives 475 fields.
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
        /**
         * confirmation_code (0x54c = 1356) follows all confirm_* names because 'a' is above '_' at
         * the seventh position.
         */
        public final static int confirmation_code = 0x7f0a054c;
        public final static int cong_score_lay = 0x7f0a054d;
        public final static int congrats_coin_layout = 0x7f0a054e;
        public final static int congrats_text_lay = 0x7f0a054f;
        public final static int congrats_title = 0x7f0a0550;
        public final static int congrats_view = 0x7f0a0551;
        /**
         * connect_line1 to connect_line6 hold 0x552 to 0x557, six consecutive entries. Worked
         * value for connect_line6: 2131361792 + 1367 = 2131363159.
         */
        public final static int connect_line1 = 0x7f0a0552;
        public final static int connect_line2 = 0x7f0a0553;
        public final static int connect_line3 = 0x7f0a0554;
        public final static int connect_line4 = 0x7f0a0555;
        public final static int connect_line5 = 0x7f0a0556;
        public final static int connect_line6 = 0x7f0a0557;
        public final static int constraintContent = 0x7f0a0558;
        public final static int constraintHeader = 0x7f0a0559;
        public final static int contact = 0x7f0a055a;
        public final static int contactListView = 0x7f0a055b;
        public final static int contact_icon = 0x7f0a055c;
        public final static int contact_list = 0x7f0a055d;
        public final static int contacts_button = 0x7f0a055e;
        /**
         * container is entry 0x55f = 1375. container_* names extend it. contentContainer and the
         * rest of the content* names come later because at the fifth letter 'a' is below 'e'.
         */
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
         * content is entry 0x572 = 1394. contentContainer (0x573) and contentPanel (0x574) come
         * before content_file_list_view because capitals are below '_'.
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
         * continue__without_audio_layout has two underscores and is used exactly as spelled. It
         * sorts before continue_button (0x582) because its second '_' (0x5F) is below 'b' (0x62).
         */
        public final static int continue__without_audio_layout = 0x7f0a0581;
        public final static int continue_button = 0x7f0a0582;
        public final static int continue_learning_text = 0x7f0a0583;
        public final static int continue_without_audio = 0x7f0a0584;
        public final static int continue_without_audio_button = 0x7f0a0585;
        public final static int controls_container = 0x7f0a0586;
        /**
         * The convo_* fields run from convo_count_down (0x587) to convo_top_common_layout (0x58e),
         * eight entries.
         */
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
         * cos is entry 0x59c = 1436. countdown_bar (0x59d) follows because "cos" is below "cou".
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
        /**
         * course_desc_image1 to course_desc_image4 hold 0x5af to 0x5b2. course_description_layout
         * (0x5b3) follows because "desc_" has '_' where "descr" has 'r', and '_' is below 'r'.
         */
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
         * cover is entry 0x5ce = 1486. cover_button1 and cover_button2 follow at 0x5cf and 0x5d0.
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
        /**
         * crash_reporting_present (0x5d7) and create_join_page (0x5d8) order by their third
         * letters, 'a' against 'e'.
         */
        public final static int crash_reporting_present = 0x7f0a05d7;
        public final static int create_join_page = 0x7f0a05d8;
        public final static int create_layout = 0x7f0a05d9;
        public final static int crown = 0x7f0a05da;
        public final static int crown_corporate = 0x7f0a05db;
        /**
         * cta_button_1 to cta_button_3 hold 0x5dc to 0x5de, and cta_linear_layout (0x5df) comes
         * after because 'l' is above 'b'.
         */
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
        /**
         * custom is entry 0x5e6 = 1510. Then custom1_* to custom5_* (digits lowest), then
         * customPanel and related names (capitals), then custom_* (underscore), and last
         * customer_walked_lay (lower-case 'e').
         */
        public final static int custom = 0x7f0a05e6;
        /**
         * The five custom1 to custom5 groups each have edit, icon and parent, 15 fields at 0x5e7
         * to 0x5f5. The entry for customN_edit is 0x5e7 + 3 × (N − 1): for N = 4 that is 0x5e7 + 9
         * = 0x5f0, which matches custom4_edit.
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
        /**
         * custom_field_spinner is entry 0x600 = 1536. This is the first entry whose third hex
         * digit reaches 6, and the full value is 2131363328.
         */
        public final static int custom_field_spinner = 0x7f0a0600;
        /**
         * custom_field_text1 to custom_field_text5 hold 0x601 to 0x605. custom_field_title (0x606)
         * follows because "te" is below "ti".
         */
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
        /**
         * cut is entry 0x60e = 1550, the last c-name in this stretch. daily_ques_lay (0x60f)
         * starts the d names right after it.
         */
        public final static int cut = 0x7f0a060e;
        public final static int daily_ques_lay = 0x7f0a060f;
        public final static int daily_questions = 0x7f0a0610;
        public final static int daily_remind_text = 0x7f0a0611;
        public final static int dark = 0x7f0a0612;
        public final static int dash1 = 0x7f0a0613;
        public final static int dash_line = 0x7f0a0614;
        public final static int dash_line2 = 0x7f0a0615;
        /**
         * dataBinding (0x616) comes before data_layout (0x617) because capital 'B' is below '_'.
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
        /**
         * decelerate (0x622) and decelerateAndComplete (0x623) are adjacent because the shorter
         * name is a full prefix.
         */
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
        /**
         * demote_rfc822_hostnames (0x62c = 1580) and rfc822 (0x135e = 4958) both contain "rfc822"
         * but are unrelated fields with different values.
         */
        public final static int demote_rfc822_hostnames = 0x7f0a062c;
        public final static int desc = 0x7f0a062d;
        public final static int desc_bullet1 = 0x7f0a062e;
        public final static int desc_bullet2 = 0x7f0a062f;
        public final static int desc_bullet3 = 0x7f0a0630;
        public final static int desc_bullet4 = 0x7f0a0631;
        public final static int desc_common_layout = 0x7f0a0632;
        public final static int desc_text_expanded = 0x7f0a0633;
        public final static int desc_text_expanded_layout = 0x7f0a0634;
        /**
         * description is entry 0x635 = 1589. desc (0x62d) and the desc_* names come eight entries
         * earlier because "desc_" sorts below "descr".
         */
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
        public final static int details_layput_main = 0x7f0a0646;
        public final static int details_parent = 0x7f0a0647;
        /**
         * dial (0x648) comes before dialNumberList (0x649), and dialNumberList before
         * dial_details_layout (0x64a): the full prefix comes first, then capital 'N' before '_'.
         */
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
        /**
         * The dob_* fields hold 0x663 to 0x668. dob_day_layout comes before dob_edit_layout
         * because 'd' is below 'e'.
         */
        public final static int dob_day_layout = 0x7f0a0663;
        public final static int dob_edit_layout = 0x7f0a0664;
        public final static int dob_example_text = 0x7f0a0665;
        public final static int dob_month_layout = 0x7f0a0666;
        public final static int dob_popup_text = 0x7f0a0667;
        public final static int dob_year_layout = 0x7f0a0668;
        public final static int done_button = 0x7f0a0669;
        public final static int done_text = 0x7f0a066a;
        /**
         * dot (0x66b) and dot1 to dot4 (0x66c to 0x66f) are followed by dots_image (0x670). Digits
         * sort below 's', so the numbered dots come before the plural.
         */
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
         * drag1 (0x675) and drag2 (0x679) each own four fields, the bare name plus _image, _layout
         * and _text. The capital-letter forms dragDown to dragUp follow at 0x67d to 0x682, because
         * capitals are above digits.
         */
        public final static int drag1 = 0x7f0a0675;
        public final static int drag1_image = 0x7f0a0676;
        public final static int drag1_layout = 0x7f0a0677;
        public final static int drag1_text = 0x7f0a0678;
        public final static int drag2 = 0x7f0a0679;
        public final static int drag2_image = 0x7f0a067a;
        public final static int drag2_layout = 0x7f0a067b;
        public final static int drag2_text = 0x7f0a067c;
        /**
         * dragDown, dragEnd, dragLeft, dragRight, dragStart and dragUp take six consecutive
         * entries in 'D' < 'E' < 'L' < 'R' < 'S' < 'U' order. This is not the order of any
         * direction scheme.
         */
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
        /**
         * drop1 (0x688) and drop2 (0x68e) each lead six fields. drop1reveal (0x68d) comes after
         * drop1_text because 'r' is above '_'.
         */
        public final static int drop1 = 0x7f0a0688;
        public final static int drop1_arrow_image = 0x7f0a0689;
        public final static int drop1_close_image = 0x7f0a068a;
        public final static int drop1_dropped_text = 0x7f0a068b;
        public final static int drop1_text = 0x7f0a068c;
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
         * e911Addr (0x69e) and e911_servic (0x69f) are used exactly as spelled. Capital 'A' is
         * below '_', which gives the order.
         */
        public final static int e911Addr = 0x7f0a069e;
        public final static int e911_servic = 0x7f0a069f;
        public final static int eText = 0x7f0a06a0;
        public final static int each_tab_bg = 0x7f0a06a1;
        /**
         * easeIn (0x6a2), easeInOut (0x6a3) and easeOut (0x6a4) are ordered full prefix first,
         * then 'I' before 'O'.
         */
        public final static int easeIn = 0x7f0a06a2;
        public final static int easeInOut = 0x7f0a06a3;
        public final static int easeOut = 0x7f0a06a4;
        public final static int ed_enter_coupon_code = 0x7f0a06a5;
        public final static int ed_layout = 0x7f0a06a6;
        /**
         * edit is entry 0x6a7 = 1703. edit1 to edit3 follow, then capitals (editNumber and so on),
         * then edit_* and finally edittext (0x6c7), because lower-case 't' is above '_'.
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
         * The edt* fields run from edt3rdPartyAudioInfo (0x6c9) to edtVerifyPassword (0x6f5), 45
         * entries, since 0x6f5 − 0x6c9 + 1 = 45. The name with a digit after "edt" is first
         * because digits sort below capitals.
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
        public final static int edtPasswordLinear = 0x7f0a06e4;
        public final static int edtPhoneNumber = 0x7f0a06e5;
        public final static int edtQuestion = 0x7f0a06e6;
        public final static int edtRoomDevice = 0x7f0a06e7;
        public final static int edtScreenName = 0x7f0a06e8;
        public final static int edtSearch = 0x7f0a06e9;
        /**
         * edtSearch (0x6e9), edtSearchDummy (0x6ea) and edtSearchReal (0x6eb) are adjacent: the
         * full prefix first, then 'D' before 'R'.
         */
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
        public final static int egg_broken_image = 0x7f0a06f6;
        public final static int egg_image = 0x7f0a06f7;
        public final static int egg_image_layout = 0x7f0a06f8;
        public final static int element_parent = 0x7f0a06f9;
        /**
         * email is entry 0x6fa = 1786. emailText (0x6fb) comes before email_body (0x6fc) because
         * 'T' is below '_'.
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
        /**
         * emoji1 to emoji6 hold 0x70a to 0x70f. emojiCategory (0x710) follows because capitals are
         * above digits.
         */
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
         * empty is entry 0x715 = 1813. emptyLinear, emptyView and emptyViewInflate follow in
         * prefix-then-letter order.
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
         * end_padder is entry 0x71d = 1821, value 2131363613. The run that began at
         * confirm_code_layout covers 0x543 to 0x71d, and 0x71d − 0x543 + 1 = 475 matches its
         * fields.
         */
        public final static int end_padder = 0x7f0a071d;


    /**
     * good_job_text is entry 0x8e0 = 2272, value 2131364064. From here each line adds one up to
     * imgUnlimited at 0xaa3 = 2723, which gives 452 fields. This stretch writes the modifiers as
     * "public static final" again.
     */
    public static final int good_job_text                         = 0x7f0a08e0;
    public static final int good_luck_text                        = 0x7f0a08e1;
    public static final int google_wallet                         = 0x7f0a08e2;
    public static final int gplus_sign_course_payment             = 0x7f0a08e3;
    public static final int gplus_sign_in_button                  = 0x7f0a08e4;
    public static final int gplus_sign_in_button_progress         = 0x7f0a08e5;
    public static final int gplus_sign_in_button_referral         = 0x7f0a08e6;
    /**
     * grammar (0x8e7) and graph (0x8e8) split at the fourth letter, 'm' below 'p'. graph_layout
     * and graph_wrap follow graph because it is their full prefix.
     */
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
    /**
     * grid is entry 0x8f4 = 2292. gridViewStickers (0x8f5) comes before grid_image because capital
     * 'V' is below '_'.
     */
    public static final int grid                                  = 0x7f0a08f4;
    public static final int gridViewStickers                      = 0x7f0a08f5;
    public static final int grid_image                            = 0x7f0a08f6;
    public static final int grid_layout                           = 0x7f0a08f7;
    public static final int grid_load                             = 0x7f0a08f8;
    public static final int grid_text                             = 0x7f0a08f9;
    public static final int grid_view                             = 0x7f0a08fa;
    public static final int grid_view_parent                      = 0x7f0a08fb;
    /**
     * groupListView (0x8fc) and groupName (0x8fd) come before group_code (0x8fe) because capitals
     * are below '_'. groups (0x90e) follows every group_* name because 's' is above '_'.
     */
    public static final int groupListView                         = 0x7f0a08fc;
    public static final int groupName                             = 0x7f0a08fd;
    public static final int group_code                            = 0x7f0a08fe;
    public static final int group_code_layout                     = 0x7f0a08ff;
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
    public static final int groups                                = 0x7f0a090e;
    public static final int groupsListView                        = 0x7f0a090f;
    public static final int groups_reveal_layout                  = 0x7f0a0910;
    public static final int grp_image                             = 0x7f0a0911;
    public static final int grp_nme                               = 0x7f0a0912;
    public static final int guess_text                            = 0x7f0a0913;
    public static final int guide_screen_main_layout              = 0x7f0a0914;
    public static final int gun_green                             = 0x7f0a0915;
    public static final int gun_red                               = 0x7f0a0916;
    /**
     * guru is entry 0x917 = 2327. guru_bg_circle1, guru_bg_circle2 and guru_image_layout extend it
     * in order.
     */
    public static final int guru                                  = 0x7f0a0917;
    public static final int guru_bg_circle1                       = 0x7f0a0918;
    public static final int guru_bg_circle2                       = 0x7f0a0919;
    public static final int guru_image_layout                     = 0x7f0a091a;
    /**
     * gvBuddies (0x91b) and hText (0x91c) are short names that take their places by first letters
     * only. 'g' is below 'h', so gvBuddies is the last g-name here.
     */
    public static final int gvBuddies                             = 0x7f0a091b;
    public static final int hText                                 = 0x7f0a091c;
    public static final int half_image_bubble                     = 0x7f0a091d;
    /**
     * half_interstitial_button1 to half_interstitial_title hold 0x91e to 0x925, eight fields,
     * ordered by the word after the shared prefix.
     */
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
    /**
     * hard_badge1_image to hard_badge3_layout hold 0x92b to 0x930. They follow the same naming
     * pattern as basic_badge* at 0x1b5 to 0x1ba, but the difference between the two families
     * (0x776) plays no part in any code shown.
     */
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
     * header is entry 0x938 = 2360. header_button_1 and header_button_2 come first among the
     * header_* names because 'b' is the lowest letter that follows.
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
    /**
     * home (0x957) comes before homeAsUp (0x958), and homeAsUp before home_page_layout (0x959):
     * the full prefix first, then capital 'A' before '_'.
     */
    public static final int home                                  = 0x7f0a0957;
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
    /**
     * hostAllowAttendeesPanel to hostSecurityPanel hold 0x963 to 0x967. They follow
     * horizontal_view_line because "hos" is above "hor".
     */
    public static final int hostAllowAttendeesPanel               = 0x7f0a0963;
    public static final int hostAllowParticipantsPanel            = 0x7f0a0964;
    public static final int hostByView                            = 0x7f0a0965;
    public static final int hostHostControlPanel                  = 0x7f0a0966;
    public static final int hostSecurityPanel                     = 0x7f0a0967;
    /**
     * The hot_seat_* fields run from 0x968 to 0x974, thirteen entries. hot_seat_bg1 and
     * hot_seat_bg2 come before hot_seat_bg_section because digits are below '_'.
     */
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
    /**
     * The hs_* fields run from hs_answer_layout (0x977) to hs_total_score_text (0x9ac), 54
     * entries, since 0x9ac − 0x977 + 1 = 54.
     */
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
    /**
     * hs_ques_dialog_exp to hs_ques_right_wrong_text mirror the hs_dialog_* and hs_edit_* names,
     * but they are separate fields with their own entries from 0x98f up.
     */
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
    /**
     * i4 (0x9b2) comes before i_app_info (0x9b3) because the digit '4' is below '_'. The i_* names
     * then run in letter order up to i_sync (0x9bb).
     */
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
    /**
     * icon is entry 0x9be = 2494. icon_down_arrow and the other icon_* names follow, and iconsOnly
     * (0x9c9) comes after them because 's' is above '_'.
     */
    public static final int icon                                  = 0x7f0a09be;
    public static final int icon_down_arrow                       = 0x7f0a09bf;
    public static final int icon_group                            = 0x7f0a09c0;
    public static final int icon_help_shift                       = 0x7f0a09c1;
    public static final int icon_message_frame_layout             = 0x7f0a09c2;
    public static final int icon_message_relative_layout          = 0x7f0a09c3;
    public static final int icon_only                             = 0x7f0a09c4;
    public static final int icon_progress_frame_layout            = 0x7f0a09c5;
    public static final int icon_top_layout                       = 0x7f0a09c6;
    public static final int icon_uri                              = 0x7f0a09c7;
    public static final int icon_verified                         = 0x7f0a09c8;
    public static final int iconsOnly                             = 0x7f0a09c9;
    /**
     * The id_* names are ordinary fields of this class. The "id" in them is part of the name only,
     * and id_anno_text_black (0x9ca) sorts like any other string.
     */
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
    /**
     * id_wb_Spotlight (0x9eb) comes before id_wb_annotate_control_layout (0x9ec) because capital
     * 'S' (0x53) is below lower-case 'a' (0x61).
     */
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
     * id_wb_yellow_color is entry 0xa00 = 2560, value 2131364352. Its _tip form follows at 0xa01
     * because the shorter name is a full prefix.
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
     * ifRoom (0xa09), ignore (0xa0a) and ignoreRequest (0xa0b) order by second letter ('f' before
     * 'g') and then by prefix length.
     */
    public static final int ifRoom                                = 0x7f0a0a09;
    public static final int ignore                                = 0x7f0a0a0a;
    public static final int ignoreRequest                         = 0x7f0a0a0b;
    /**
     * im1 to im5 hold 0xa0c to 0xa10. imUserSelect (0xa11) and imView (0xa12) follow because
     * capitals are above digits, then image at 0xa13.
     */
    public static final int im1                                   = 0x7f0a0a0c;
    public static final int im2                                   = 0x7f0a0a0d;
    public static final int im3                                   = 0x7f0a0a0e;
    public static final int im4                                   = 0x7f0a0a0f;
    public static final int im5                                   = 0x7f0a0a10;
    public static final int imUserSelect                          = 0x7f0a0a11;
    public static final int imView                                = 0x7f0a0a12;
    /**
     * image is entry 0xa13 = 2579. imageButton through imageView_arrow take the capital-letter
     * forms, then the image_* underscore forms, and imageview (0xa31) comes last because
     * lower-case 'v' is above '_'.
     */
    public static final int image                                 = 0x7f0a0a13;
    public static final int imageButton                           = 0x7f0a0a14;
    public static final int imageCall                             = 0x7f0a0a15;
    public static final int imageText                             = 0x7f0a0a16;
    /**
     * imageView (0xa17 = 2583) and imageview (0xa31 = 2609) differ only in the case of one letter.
     * They are two fields 26 entries apart, and Java keeps them apart because identifiers are
     * case-sensitive.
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
    /**
     * img is entry 0xa32 = 2610. The img* names that follow start with digits and then capitals,
     * so img10Min comes before imgAccountType.
     */
    public static final int img                                   = 0x7f0a0a32;
    /**
     * img10Min (0xa33), img15Min (0xa34) and img5Min (0xa35) are ordered by text, so 10 and 15
     * come before 5. The digit '1' is below '5' at the first differing position.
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
    /**
     * imgAvatar (0xa3f) and imgAvator (0xa40) are different identifiers that differ in one letter.
     * 'a' is below 'o', and each one is reached only by its own spelling.
     */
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
     * imgUnlimited is entry 0xaa3 = 2723. The run from good_job_text covers 0xaa3 − 0x8e0 + 1 =
     * 452 fields.
     */
    public static final int imgUnlimited                          = 0x7f0a0aa3;

/*
 * View resource identifier constants for placement, plan, play, popup,
 * premium, progress, question, rank, rating, reading, register, review and
 * related layout names.
 */

    public static final int placed_already_text = 0x7f0a11a2;

    /**
     * placed_level_exp is entry 0x11a3 = 4515, one above placed_already_text (0x11a2 = 4514). From
     * here each line adds one up to rlSettingIndex (0x1377), so this stretch holds 470 fields
     * including placed_already_text.
     */
    public static final int placed_level_exp = 0x7f0a11a3;

    public static final int placement_desc = 0x7f0a11a4;

    /**
     * placement_intermediate_scroll (0x11a5) and the other placement_* names follow placement_desc
     * (0x11a4) by the letter after "placement_". placement_popup_body through
     * placement_popup_title take 0x11a8 to 0x11ab.
     */
    public static final int placement_intermediate_scroll = 0x7f0a11a5;

    public static final int placement_layout = 0x7f0a11a6;

    public static final int placement_level_exp_layout = 0x7f0a11a7;

    public static final int placement_popup_body = 0x7f0a11a8;

    public static final int placement_popup_button_cancel = 0x7f0a11a9;

    public static final int placement_popup_button_yes = 0x7f0a11aa;

    public static final int placement_popup_title = 0x7f0a11ab;

    public static final int placement_progress_layout = 0x7f0a11ac;

    public static final int placement_text = 0x7f0a11ad;

    /**
     * plain is entry 0x11ae = 4526, value 2131366318. plan_* follows because "plai" is below
     * "plan".
     */
    public static final int plain = 0x7f0a11ae;

    public static final int plan_banner_subtitle1 = 0x7f0a11af;

    public static final int plan_banner_subtitle2 = 0x7f0a11b0;

    public static final int plan_course_layout = 0x7f0a11b1;

    public static final int plan_course_list = 0x7f0a11b2;

    public static final int plan_item_layout = 0x7f0a11b3;

    public static final int plan_purchase_progress = 0x7f0a11b4;

    public static final int plan_title_text = 0x7f0a11b5;

    /**
     * plane_game_page to plane_theme_scroll hold 0x11b6 to 0x11b9. They follow plan_title_text
     * because "plane" has 'e' where "plan_" has '_', and 'e' is above '_'.
     */
    public static final int plane_game_page = 0x7f0a11b6;

    public static final int plane_image = 0x7f0a11b7;

    public static final int plane_theme_layout = 0x7f0a11b8;

    public static final int plane_theme_scroll = 0x7f0a11b9;

    /**
     * play is entry 0x11ba = 4538. play_audio and the other underscore forms come first, and
     * playerone (0x11c9) comes later because 'e' is above '_'.
     */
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

    /**
     * playerone (0x11c9) and playertwo (0x11ca) differ at the seventh letter, 'o' below 't'.
     */
    public static final int playerone = 0x7f0a11c9;

    public static final int playertwo = 0x7f0a11ca;

    public static final int playstore_rate_text = 0x7f0a11cb;

    public static final int please_wait = 0x7f0a11cc;

    public static final int please_wait_text = 0x7f0a11cd;

    public static final int plistView = 0x7f0a11ce;

    public static final int policy_name = 0x7f0a11cf;

    public static final int policy_text = 0x7f0a11d0;

    public static final int policy_title = 0x7f0a11d1;

    /**
     * pop_up to pop_up_main hold 0x11d2 to 0x11d6. popular_text_title (0x11d7) follows because
     * "popu" has 'u' above '_'.
     */
    public static final int pop_up = 0x7f0a11d2;

    public static final int pop_up_bg = 0x7f0a11d3;

    public static final int pop_up_content = 0x7f0a11d4;

    public static final int pop_up_layout = 0x7f0a11d5;

    public static final int pop_up_main = 0x7f0a11d6;

    public static final int popular_text_title = 0x7f0a11d7;

    public static final int popular_top_course_layout = 0x7f0a11d8;

    /**
     * popup_A3_response (0x11d9) comes before popup_blue_description (0x11da) because capital 'A'
     * is below lower-case 'b'.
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

    /**
     * position is entry 0x11ed = 4589. position_text (0x11ee) follows because position is its full
     * prefix.
     */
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

    /**
     * premium is entry 0x11f8 = 4600, value 2131366392. The premium_* names run up to
     * premium_voice_list (0x122c = 4652), 52 fields after the bare name.
     */
    public static final int premium = 0x7f0a11f8;

    public static final int premium_bullet1 = 0x7f0a11f9;

    public static final int premium_bullet2 = 0x7f0a11fa;

    public static final int premium_bullet3 = 0x7f0a11fb;

    public static final int premium_bullet4 = 0x7f0a11fc;

    public static final int premium_certificate_image = 0x7f0a11fd;

    public static final int premium_certificate_title = 0x7f0a11fe;

    public static final int premium_completion_progress_text = 0x7f0a11ff;

    /**
     * premium_course_desc1 to desc4 (0x1200 to 0x1203) come before premium_course_description1 to
     * description4 (0x1204 to 0x1207) because '1' is below 'r' after "desc".
     */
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

    /**
     * price is entry 0x1237 = 4663. price_layout and the other underscore forms follow in letter
     * order, ending at price_value (0x123f).
     */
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

    /**
     * proceed (0x1244), proceedButton (0x1245) and proceed_button (0x1246) are three fields. The
     * capital 'B' form sorts below the underscore form.
     */
    public static final int proceed = 0x7f0a1244;

    public static final int proceedButton = 0x7f0a1245;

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

    /**
     * progress is entry 0x125b = 4699. progress1 (0x125c) comes next, then progress10 to
     * progress16, then progress2 (0x1264) to progress9 (0x126b = 4715), because the digits are
     * compared as text.
     */
    public static final int progress = 0x7f0a125b;

    public static final int progress1 = 0x7f0a125c;

    public static final int progress10 = 0x7f0a125d;

    public static final int progress11 = 0x7f0a125e;

    public static final int progress12 = 0x7f0a125f;

    public static final int progress13 = 0x7f0a1260;

    public static final int progress14 = 0x7f0a1261;

    public static final int progress15 = 0x7f0a1262;

    public static final int progress16 = 0x7f0a1263;

    /**
     * progress2 is entry 0x1264, eight above progress1 (0x125c). The seven names progress10 to
     * progress16 sort between them, so the suffix number cannot be used to compute the entry.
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
     * progressBar (0x126c) comes before progressBar1 and progressBar2, and the progressBar* names
     * come before progressCallVoIP (0x1275) because 'B' is below 'C'.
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

    public static final int progressWheel = 0x7f0a1278;

    /**
     * progress_bar (0x1279) and progressBar (0x126c) differ only in the separator and the case of
     * one letter. They are separate fields 13 entries apart.
     */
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
     * progress_image1 to progress_image15 fill 0x1286 to 0x1294, fifteen entries in text order:
     * image1, image10 to image15, then image2 to image9. progress_image_flag (0x1295) follows
     * because '_' is above '9'.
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

    /**
     * progress_text (0x1299) is followed by progress_text_comprehension through
     * progress_text_theme (0x129a to 0x12a2), nine suffixed fields ordered by their first letters.
     */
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

    /**
     * qn_text (0x12aa) comes before ques_bg_image because 'n' is below 'u'. The ques_* names then
     * run up to ques_parentLayout (0x12b3).
     */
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

    /**
     * question is entry 0x12b4 = 4788. questionLayout (0x12b5) comes before question_back (0x12b6)
     * because 'L' is below '_'. questions_container (0x12c1) follows because 's' is above '_'.
     */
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
     * radial (0x12c3) and radio (0x12c4) split at the fifth letter, 'a' below 'o'.
     * radioZoomLeftDomain and radioZoomRightDomain then extend radio.
     */
    public static final int radial = 0x7f0a12c3;

    public static final int radio = 0x7f0a12c4;

    public static final int radioZoomLeftDomain = 0x7f0a12c5;

    public static final int radioZoomRightDomain = 0x7f0a12c6;

    public static final int raiseHandListView = 0x7f0a12c7;

    /**
     * rank is entry 0x12c8 = 4808. The rank_* names follow up to rank_user_in_card (0x12d5), and
     * ranking_card (0x12d6) comes after because 'i' is above '_'.
     */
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

    /**
     * rate_class to rate_text hold 0x12db to 0x12e2. rating_bar (0x12e3) follows because "rati" is
     * above "rate".
     */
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

    /**
     * rbSource (0x12eb) and the rc_* fields (0x12ec to 0x12f3) order by second letter, 'b' before
     * 'c'.
     */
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

    /**
     * reading is entry 0x12f8 = 4856. The reading_* names follow up to reading_title_text
     * (0x1301).
     */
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

    /**
     * recorder (0x1306) and recorder_layout (0x1307) are adjacent, and recordingPanel (0x1308)
     * follows because "recordi" is above "recorde".
     */
    public static final int recorder = 0x7f0a1306;

    public static final int recorder_layout = 0x7f0a1307;

    public static final int recordingPanel = 0x7f0a1308;

    public static final int recording_duration_text = 0x7f0a1309;

    public static final int recording_timer_layout = 0x7f0a130a;

    public static final int rectCircleImage = 0x7f0a130b;

    public static final int rectLeft = 0x7f0a130c;

    public static final int rectRight = 0x7f0a130d;

    public static final int rectangle = 0x7f0a130e;

    public static final int rectangles = 0x7f0a130f;

    /**
     * recyclerView (0x1310) and recycler_view (0x1313) are distinct fields.
     * recyclerViewAudioOption (0x1311) sits between them because the capital-letter forms sort
     * below '_'.
     */
    public static final int recyclerView = 0x7f0a1310;

    public static final int recyclerViewAudioOption = 0x7f0a1311;

    public static final int recycler_countryDialog = 0x7f0a1312;

    public static final int recycler_view = 0x7f0a1313;

    public static final int redBubble = 0x7f0a1314;

    public static final int redeem_coin_image = 0x7f0a1315;

    public static final int redeem_coupon_image = 0x7f0a1316;

    public static final int redo_lessons_image = 0x7f0a1317;

    public static final int referral_code_apply = 0x7f0a1318;

    public static final int referral_login_layout = 0x7f0a1319;

    /**
     * register_button to register_text hold 0x131a to 0x1320. registration_fields_layout (0x1321)
     * follows because "registr" is above "register".
     */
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

    /**
     * repeat is entry 0x1326 = 4902. repeat_count_MC, repeat_layout and repeat_text follow in
     * letter order.
     */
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

    /**
     * retry is entry 0x133a = 4922. retry_a3_image (0x133b) comes first among the retry_* names
     * because 'a' is the lowest letter that follows.
     */
    public static final int retry = 0x7f0a133a;

    public static final int retry_a3_image = 0x7f0a133b;

    public static final int retry_button = 0x7f0a133c;

    public static final int retry_image = 0x7f0a133d;

    public static final int retry_share_layout = 0x7f0a133e;

    public static final int retry_skip_layout = 0x7f0a133f;

    public static final int retry_text = 0x7f0a1340;

    /**
     * reveal is entry 0x1341 = 4929. The reveal_* names follow up to reveal_question (0x1349), and
     * reverse (0x134a) comes after because 's' is above 'a'.
     */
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
     * reviewButton (0x134c) and review_button (0x134d) are two fields. 'B' is below '_', so the
     * capital form is one entry lower.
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

    /**
     * rfc822 is entry 0x135e = 4958. Code that means this field must not use
     * demote_rfc822_hostnames (0x62c), which is a different number.
     */
    public static final int rfc822 = 0x7f0a135e;

    public static final int ribbon_layout = 0x7f0a135f;

    /**
     * Lower-case right is entry 0x1360 = 4960, value 2131366752. RIGHT (89) and Right (91) are
     * other fields, and rightArrow (0x1361) follows because capitals are below '_' in
     * right_bottom.
     */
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

    /**
     * ripple is entry 0x136d = 4973. ripple_compensation1, ripple_effect and ripple_recording
     * follow, and ripplelay (0x1371) comes last because 'l' is above '_'.
     */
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
     * rlSettingIndex is entry 0x1377 = 4983, value 2131361792 + 4983 = 2131366775, the largest in
     * this class. The entry field is 16 bits wide, so indexes up to 0xffff = 65535 fit without
     * changing the 0x0a byte.
     */
    public static final int rlSettingIndex = 0x7f0a1377;
}

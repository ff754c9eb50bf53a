/*
 * Maps Android layout resource ids and view tags to the binding classes that wrap inflated views,
 * and maps binding-variable ids to their names. An R.layout id is first turned into a small local
 * id from 1 to 99 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then uses the block of 50 that
 * local id falls in to choose one of two switch helpers, which check the root view's tag string
 * and construct the matching binding or throw. getLayoutId runs the reverse path, from a tag
 * string back to an R.layout id, through InnerLayoutIdLookup, and convertBrIdToString reads names
 * from InnerBrLookup. All tables are static and are filled once in static initializers, after
 * which the shown code only reads them.
 */
package com.zensatra.enterprise;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.databinding.ActivityChatbotBindingImpl;
import com.zensatra.enterprise.databinding.ActivityZensatraTalkBindingImpl;
import com.zensatra.enterprise.databinding.ActivityHomePageNewBindingImpl;
import com.zensatra.enterprise.databinding.ActivityMobileVerificationBindingImpl;
import com.zensatra.enterprise.databinding.ActivityMyClassesBindingImpl;
import com.zensatra.enterprise.databinding.ActivityMyPlanBindingImpl;
import com.zensatra.enterprise.databinding.ActivityMyProgressBindingImpl;
import com.zensatra.enterprise.databinding.ActivityMyWalletBindingImpl;
import com.zensatra.enterprise.databinding.ActivityPaymentBindingImpl;
import com.zensatra.enterprise.databinding.ActivityPenguinPackBindingImpl;
import com.zensatra.enterprise.databinding.ActivityPremiumPlanPurchaseBindingImpl;
import com.zensatra.enterprise.databinding.ActivityResourcesBindingImpl;
import com.zensatra.enterprise.databinding.ActivitySessionSlotSelectionBindingImpl;
import com.zensatra.enterprise.databinding.ActivityVideoSessionBindingImpl;
import com.zensatra.enterprise.databinding.CourseDetailProgressPageBindingImpl;
import com.zensatra.enterprise.databinding.CourseHomeLayoutBindingImpl;
import com.zensatra.enterprise.databinding.CourseLiveHomeLayoutBindingImpl;
import com.zensatra.enterprise.databinding.CoursePlanLayoutBindingImpl;
import com.zensatra.enterprise.databinding.CourseProgressLayoutBindingImpl;
import com.zensatra.enterprise.databinding.DialogChooseIeltsCourseBindingImpl;
import com.zensatra.enterprise.databinding.DialogCommonConfirmationBindingImpl;
import com.zensatra.enterprise.databinding.DialogConfirmKidsCourseBindingImpl;
import com.zensatra.enterprise.databinding.DialogFriendsRewardsBindingImpl;
import com.zensatra.enterprise.databinding.DialogHelpLineBindingImpl;
import com.zensatra.enterprise.databinding.DialogPenguinCheckoutBindingImpl;
import com.zensatra.enterprise.databinding.DialogPenguinExerciseBindingImpl;
import com.zensatra.enterprise.databinding.DialogPenguinSelectCategoryBindingImpl;
import com.zensatra.enterprise.databinding.DialogPenguinSwapBookBindingImpl;
import com.zensatra.enterprise.databinding.DialogPurchaseConfirmationBindingImpl;
import com.zensatra.enterprise.databinding.DialogSlotConfirmationBindingImpl;
import com.zensatra.enterprise.databinding.DialogWhatsappPopupBindingImpl;
import com.zensatra.enterprise.databinding.DownloadDialogBindingImpl;
import com.zensatra.enterprise.databinding.FragmentAddCoinsBindingImpl;
import com.zensatra.enterprise.databinding.FragmentAdvertisementBindingImpl;
import com.zensatra.enterprise.databinding.FragmentAppContentsBindingImpl;
import com.zensatra.enterprise.databinding.FragmentCareerSelectionBindingImpl;
import com.zensatra.enterprise.databinding.FragmentChooseIeltsBatchBindingImpl;
import com.zensatra.enterprise.databinding.FragmentClassesScheduleBindingImpl;
import com.zensatra.enterprise.databinding.FragmentCourseDetailsBindingImpl;
import com.zensatra.enterprise.databinding.FragmentCurrentLessonBindingImpl;
import com.zensatra.enterprise.databinding.FragmentHistoryClassesBindingImpl;
import com.zensatra.enterprise.databinding.FragmentHomeBindingImpl;
import com.zensatra.enterprise.databinding.FragmentMyPlanBindingImpl;
import com.zensatra.enterprise.databinding.FragmentOneOnOnePolicyBindingImpl;
import com.zensatra.enterprise.databinding.FragmentPaymentChooseBindingImpl;
import com.zensatra.enterprise.databinding.FragmentPaymentHandlerBindingImpl;
import com.zensatra.enterprise.databinding.FragmentPenguinBeforeReadingBindingImpl;
import com.zensatra.enterprise.databinding.FragmentPenguinBookDetailsBindingImpl;
import com.zensatra.enterprise.databinding.FragmentPenguinHearBookBindingImpl;
import com.zensatra.enterprise.databinding.FragmentPenguinPackDetailsBindingImpl;
import com.zensatra.enterprise.databinding.FragmentPenguinSubscriptionBindingImpl;
import com.zensatra.enterprise.databinding.FragmentPracticesBindingImpl;
import com.zensatra.enterprise.databinding.FragmentPremiumCoursesBindingImpl;
import com.zensatra.enterprise.databinding.FragmentPremiumPlanDetailsBindingImpl;
import com.zensatra.enterprise.databinding.FragmentPremiumPlanListingBindingImpl;
import com.zensatra.enterprise.databinding.FragmentPremiumPlanPaymentBindingImpl;
import com.zensatra.enterprise.databinding.FragmentResourceViewerBindingImpl;
import com.zensatra.enterprise.databinding.FragmentScheduledLiveClassBindingImpl;
import com.zensatra.enterprise.databinding.FragmentSlidingMenuNewBindingImpl;
import com.zensatra.enterprise.databinding.FragmentUpcomingClassesBindingImpl;
import com.zensatra.enterprise.databinding.FragmentVideoAudioFeedBindingImpl;
import com.zensatra.enterprise.databinding.FragmentVideoAudioFeedBindingV26Impl;
import com.zensatra.enterprise.databinding.FragmentVideoAudioFeedLowerBindingImpl;
import com.zensatra.enterprise.databinding.FragmentVideoSessionChatBindingImpl;
import com.zensatra.enterprise.databinding.FragmentVideoSessionParticipantsBindingImpl;
import com.zensatra.enterprise.databinding.IncludePenguinLayoutExerciseBindingImpl;
import com.zensatra.enterprise.databinding.InviteEarnPageBindingImpl;
import com.zensatra.enterprise.databinding.ItemActivePlanBindingImpl;
import com.zensatra.enterprise.databinding.ItemBundleListBindingImpl;
import com.zensatra.enterprise.databinding.ItemChatMessageBindingImpl;
import com.zensatra.enterprise.databinding.ItemChooseBatchBindingImpl;
import com.zensatra.enterprise.databinding.ItemFeatureListBindingImpl;
import com.zensatra.enterprise.databinding.ItemInvitedFriendsBindingImpl;
import com.zensatra.enterprise.databinding.ItemLessonProgressBindingImpl;
import com.zensatra.enterprise.databinding.ItemParticipantsListBindingImpl;
import com.zensatra.enterprise.databinding.ItemPenguinMyBooksBindingImpl;
import com.zensatra.enterprise.databinding.ItemPenguinUpcomingSubscriptionBindingImpl;
import com.zensatra.enterprise.databinding.ItemPlanSaleBindingImpl;
import com.zensatra.enterprise.databinding.ItemPlanTopicBindingImpl;
import com.zensatra.enterprise.databinding.ItemPremiumPlanBindingImpl;
import com.zensatra.enterprise.databinding.ItemReaderBookListBindingImpl;
import com.zensatra.enterprise.databinding.ItemResourceCourseBindingImpl;
import com.zensatra.enterprise.databinding.ItemRewardsBindingImpl;
import com.zensatra.enterprise.databinding.ItemSelectLayoutLevelBindingImpl;
import com.zensatra.enterprise.databinding.ItemSessionResourceBindingImpl;
import com.zensatra.enterprise.databinding.ItemSessionSlotsBindingImpl;
import com.zensatra.enterprise.databinding.ItemSessionTimeSlotBindingImpl;
import com.zensatra.enterprise.databinding.ItemTransactionBindingImpl;
import com.zensatra.enterprise.databinding.ItemUpcomingSubscriptionBindingImpl;
import com.zensatra.enterprise.databinding.LayoutMyCoinsBindingImpl;
import com.zensatra.enterprise.databinding.LayoutTitleBindingImpl;
import com.zensatra.enterprise.databinding.MyRewardsFragmentBindingImpl;
import com.zensatra.enterprise.databinding.PenguinMyBooksFragmentBindingImpl;
import com.zensatra.enterprise.databinding.PenguinMySubscriptionFragmentBindingImpl;
import com.zensatra.enterprise.databinding.PenguinReadersClubFragmentBindingImpl;
import com.zensatra.enterprise.databinding.RatingStarsLayoutBindingImpl;
import com.zensatra.enterprise.databinding.ReferralProgramFragmentBindingImpl;
import com.zensatra.enterprise.databinding.SessionRatingFragmentBindingImpl;
import com.zensatra.enterprise.databinding.ShowCoursesLayoutBindingImpl;
import com.zensatra.enterprise.databinding.SlotBookedVideoExplanationPageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the data binding library's DataBinderMapper, whose methods receive a layout id, a tag
 * or a variable id. Each override answers only for the entries in this class's own tables. For
 * anything else it returns null or 0 instead of throwing, so an unknown layout or tag is a miss,
 * not an error, at this level. Errors are raised only when a layout is known but its root view
 * carries a missing or unexpected tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 99 with no gaps, in the same order as the static block, the switch
   * cases and the tag map. 0 is never used, and that matters: SparseIntArray.get returns 0 for a
   * missing key, so 0 can only mean the layout is not in this mapper. Inserting a layout in the
   * middle means renumbering every constant after it and moving cases so each one still sits in
   * the helper that getDataBinder's block-of-50 split sends it to.
   */
  private static final int LAYOUT_ACTIVITYCHATBOT = 1;

  private static final int LAYOUT_ACTIVITYENGURUTALK = 2;

  private static final int LAYOUT_ACTIVITYHOMEPAGENEW = 3;

  private static final int LAYOUT_ACTIVITYMOBILEVERIFICATION = 4;

  private static final int LAYOUT_ACTIVITYMYCLASSES = 5;

  private static final int LAYOUT_ACTIVITYMYPLAN = 6;

  private static final int LAYOUT_ACTIVITYMYPROGRESS = 7;

  private static final int LAYOUT_ACTIVITYMYWALLET = 8;

  private static final int LAYOUT_ACTIVITYPAYMENT = 9;

  private static final int LAYOUT_ACTIVITYPENGUINPACK = 10;

  private static final int LAYOUT_ACTIVITYPREMIUMPLANPURCHASE = 11;

  private static final int LAYOUT_ACTIVITYRESOURCES = 12;

  private static final int LAYOUT_ACTIVITYSESSIONSLOTSELECTION = 13;

  private static final int LAYOUT_ACTIVITYVIDEOSESSION = 14;

  /**
   * From here the constants continue the same dense sequence. Each value's only roles are as a
   * SparseIntArray value and as a switch label, so the values must stay unique; a duplicate value
   * would not compile as a second case label in the same switch.
   */
  private static final int LAYOUT_COURSEDETAILPROGRESSPAGE = 15;

  private static final int LAYOUT_COURSEHOMELAYOUT = 16;

  private static final int LAYOUT_COURSELIVEHOMELAYOUT = 17;

  private static final int LAYOUT_COURSEPLANLAYOUT = 18;

  private static final int LAYOUT_COURSEPROGRESSLAYOUT = 19;

  private static final int LAYOUT_DIALOGCHOOSEIELTSCOURSE = 20;

  private static final int LAYOUT_DIALOGCOMMONCONFIRMATION = 21;

  private static final int LAYOUT_DIALOGCONFIRMKIDSCOURSE = 22;

  private static final int LAYOUT_DIALOGFRIENDSREWARDS = 23;

  private static final int LAYOUT_DIALOGHELPLINE = 24;

  private static final int LAYOUT_DIALOGPENGUINCHECKOUT = 25;

  private static final int LAYOUT_DIALOGPENGUINEXERCISE = 26;

  private static final int LAYOUT_DIALOGPENGUINSELECTCATEGORY = 27;

  private static final int LAYOUT_DIALOGPENGUINSWAPBOOK = 28;

  private static final int LAYOUT_DIALOGPURCHASECONFIRMATION = 29;

  private static final int LAYOUT_DIALOGSLOTCONFIRMATION = 30;

  private static final int LAYOUT_DIALOGWHATSAPPPOPUP = 31;

  private static final int LAYOUT_DOWNLOADDIALOG = 32;

  /**
   * Local id 33 gives (33 - 1) / 50 = 0 in getDataBinder, so like every id up to 50 its case has
   * to be in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTADDCOINS = 33;

  private static final int LAYOUT_FRAGMENTADVERTISEMENT = 34;

  private static final int LAYOUT_FRAGMENTAPPCONTENTS = 35;

  private static final int LAYOUT_FRAGMENTCAREERSELECTION = 36;

  private static final int LAYOUT_FRAGMENTCHOOSEIELTSBATCH = 37;

  private static final int LAYOUT_FRAGMENTCLASSESSCHEDULE = 38;

  private static final int LAYOUT_FRAGMENTCOURSEDETAILS = 39;

  private static final int LAYOUT_FRAGMENTCURRENTLESSON = 40;

  private static final int LAYOUT_FRAGMENTHISTORYCLASSES = 41;

  private static final int LAYOUT_FRAGMENTHOME = 42;

  private static final int LAYOUT_FRAGMENTMYPLAN = 43;

  private static final int LAYOUT_FRAGMENTONEONONEPOLICY = 44;

  private static final int LAYOUT_FRAGMENTPAYMENTCHOOSE = 45;

  private static final int LAYOUT_FRAGMENTPAYMENTHANDLER = 46;

  private static final int LAYOUT_FRAGMENTPENGUINBEFOREREADING = 47;

  private static final int LAYOUT_FRAGMENTPENGUINBOOKDETAILS = 48;

  private static final int LAYOUT_FRAGMENTPENGUINHEARBOOK = 49;

  /**
   * 50 is the last id sent to the first helper: (50 - 1) / 50 = 0. Its case must stay in
   * internalGetViewDataBinding0. If it sat in the second helper, getDataBinder would still call
   * the first one, match nothing and return null for this layout.
   */
  private static final int LAYOUT_FRAGMENTPENGUINPACKDETAILS = 50;

  /**
   * 51 is the first id of the second block: (51 - 1) / 50 = 1, so its case sits at the top of
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTPENGUINSUBSCRIPTION = 51;

  private static final int LAYOUT_FRAGMENTPRACTICES = 52;

  private static final int LAYOUT_FRAGMENTPREMIUMCOURSES = 53;

  private static final int LAYOUT_FRAGMENTPREMIUMPLANDETAILS = 54;

  private static final int LAYOUT_FRAGMENTPREMIUMPLANLISTING = 55;

  private static final int LAYOUT_FRAGMENTPREMIUMPLANPAYMENT = 56;

  private static final int LAYOUT_FRAGMENTRESOURCEVIEWER = 57;

  private static final int LAYOUT_FRAGMENTSCHEDULEDLIVECLASS = 58;

  private static final int LAYOUT_FRAGMENTSLIDINGMENUNEW = 59;

  private static final int LAYOUT_FRAGMENTUPCOMINGCLASSES = 60;

  /**
   * Local id 61 is the one id that covers two tag strings, the plain layout folder and the
   * layout-v26 folder. Both variants share one R.layout id, so they share this local id too, and
   * internalGetViewDataBinding1 chooses between two binding classes by tag alone.
   */
  private static final int LAYOUT_FRAGMENTVIDEOAUDIOFEED = 61;

  private static final int LAYOUT_FRAGMENTVIDEOAUDIOFEEDLOWER = 62;

  private static final int LAYOUT_FRAGMENTVIDEOSESSIONCHAT = 63;

  private static final int LAYOUT_FRAGMENTVIDEOSESSIONPARTICIPANTS = 64;

  private static final int LAYOUT_INCLUDEPENGUINLAYOUTEXERCISE = 65;

  private static final int LAYOUT_INVITEEARNPAGE = 66;

  /**
   * The remaining ids follow the same dense order. Any id from 51 through 99 gives 1 from (id - 1)
   * / 50, for example (67 - 1) / 50 = 1, so all of them are handled in the second helper.
   */
  private static final int LAYOUT_ITEMACTIVEPLAN = 67;

  private static final int LAYOUT_ITEMBUNDLELIST = 68;

  private static final int LAYOUT_ITEMCHATMESSAGE = 69;

  private static final int LAYOUT_ITEMCHOOSEBATCH = 70;

  private static final int LAYOUT_ITEMFEATURELIST = 71;

  private static final int LAYOUT_ITEMINVITEDFRIENDS = 72;

  private static final int LAYOUT_ITEMLESSONPROGRESS = 73;

  private static final int LAYOUT_ITEMPARTICIPANTSLIST = 74;

  private static final int LAYOUT_ITEMPENGUINMYBOOKS = 75;

  private static final int LAYOUT_ITEMPENGUINUPCOMINGSUBSCRIPTION = 76;

  private static final int LAYOUT_ITEMPLANSALE = 77;

  private static final int LAYOUT_ITEMPLANTOPIC = 78;

  private static final int LAYOUT_ITEMPREMIUMPLAN = 79;

  private static final int LAYOUT_ITEMREADERBOOKLIST = 80;

  private static final int LAYOUT_ITEMRESOURCECOURSE = 81;

  private static final int LAYOUT_ITEMREWARDS = 82;

  private static final int LAYOUT_ITEMSELECTLAYOUTLEVEL = 83;

  private static final int LAYOUT_ITEMSESSIONRESOURCE = 84;

  private static final int LAYOUT_ITEMSESSIONSLOTS = 85;

  private static final int LAYOUT_ITEMSESSIONTIMESLOT = 86;

  private static final int LAYOUT_ITEMTRANSACTION = 87;

  private static final int LAYOUT_ITEMUPCOMINGSUBSCRIPTION = 88;

  private static final int LAYOUT_LAYOUTMYCOINS = 89;

  private static final int LAYOUT_LAYOUTTITLE = 90;

  private static final int LAYOUT_MYREWARDSFRAGMENT = 91;

  private static final int LAYOUT_PENGUINMYBOOKSFRAGMENT = 92;

  private static final int LAYOUT_PENGUINMYSUBSCRIPTIONFRAGMENT = 93;

  private static final int LAYOUT_PENGUINREADERSCLUBFRAGMENT = 94;

  private static final int LAYOUT_RATINGSTARSLAYOUT = 95;

  private static final int LAYOUT_REFERRALPROGRAMFRAGMENT = 96;

  private static final int LAYOUT_SESSIONRATINGFRAGMENT = 97;

  private static final int LAYOUT_SHOWCOURSESLAYOUT = 98;

  /**
   * 99 is the highest local id and equals the capacity given to INTERNAL_LAYOUT_ID_LOOKUP. (99 -
   * 1) / 50 = 1, so it is still served by the second helper. Id 100 would also give 1, but id 101
   * would give 2, which getDataBinder has no case for.
   */
  private static final int LAYOUT_SLOTBOOKEDVIDEOEXPLANATIONPAGE = 99;

  /**
   * Keys are R.layout resource ids and values are the local ids above. The initial capacity of 99
   * equals the number of puts in the static block, so filling the table needs no growth. A layout
   * that is never put here reads back as 0, and getDataBinder then returns null for it even if a
   * switch case exists.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(99);

  static {
    // Runs once when the class is initialised, before any override can read the table, because a
    // static initializer finishes before static members are used from outside. Each put pairs
    // exactly one R.layout id with one local constant. Leaving a put out makes that layout unknown
    // to getDataBinder, since the lookup yields 0 before any switch is reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chatbot, LAYOUT_ACTIVITYCHATBOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zensatra_talk, LAYOUT_ACTIVITYENGURUTALK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_page_new, LAYOUT_ACTIVITYHOMEPAGENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mobile_verification, LAYOUT_ACTIVITYMOBILEVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_classes, LAYOUT_ACTIVITYMYCLASSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_plan, LAYOUT_ACTIVITYMYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_progress, LAYOUT_ACTIVITYMYPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_wallet, LAYOUT_ACTIVITYMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_penguin_pack, LAYOUT_ACTIVITYPENGUINPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_premium_plan_purchase, LAYOUT_ACTIVITYPREMIUMPLANPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_resources, LAYOUT_ACTIVITYRESOURCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_session_slot_selection, LAYOUT_ACTIVITYSESSIONSLOTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_session, LAYOUT_ACTIVITYVIDEOSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_detail_progress_page, LAYOUT_COURSEDETAILPROGRESSPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_home_layout, LAYOUT_COURSEHOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_live_home_layout, LAYOUT_COURSELIVEHOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_plan_layout, LAYOUT_COURSEPLANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_progress_layout, LAYOUT_COURSEPROGRESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_ielts_course, LAYOUT_DIALOGCHOOSEIELTSCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_confirmation, LAYOUT_DIALOGCOMMONCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_kids_course, LAYOUT_DIALOGCONFIRMKIDSCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_friends_rewards, LAYOUT_DIALOGFRIENDSREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_help_line, LAYOUT_DIALOGHELPLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_penguin_checkout, LAYOUT_DIALOGPENGUINCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_penguin_exercise, LAYOUT_DIALOGPENGUINEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_penguin_select_category, LAYOUT_DIALOGPENGUINSELECTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_penguin_swap_book, LAYOUT_DIALOGPENGUINSWAPBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_purchase_confirmation, LAYOUT_DIALOGPURCHASECONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_slot_confirmation, LAYOUT_DIALOGSLOTCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_whatsapp_popup, LAYOUT_DIALOGWHATSAPPPOPUP);
    // Each line follows the same rule: the R.layout field and the local constant must name the
    // same layout. If two layouts were swapped here, getDataBinder would route a view to the other
    // layout's case, and that case would then throw IllegalArgumentException because the view's
    // tag would not match.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.download_dialog, LAYOUT_DOWNLOADDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_coins, LAYOUT_FRAGMENTADDCOINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_advertisement, LAYOUT_FRAGMENTADVERTISEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_contents, LAYOUT_FRAGMENTAPPCONTENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_career_selection, LAYOUT_FRAGMENTCAREERSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_ielts_batch, LAYOUT_FRAGMENTCHOOSEIELTSBATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classes_schedule, LAYOUT_FRAGMENTCLASSESSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_details, LAYOUT_FRAGMENTCOURSEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_current_lesson, LAYOUT_FRAGMENTCURRENTLESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_classes, LAYOUT_FRAGMENTHISTORYCLASSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_plan, LAYOUT_FRAGMENTMYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_one_on_one_policy, LAYOUT_FRAGMENTONEONONEPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_choose, LAYOUT_FRAGMENTPAYMENTCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_handler, LAYOUT_FRAGMENTPAYMENTHANDLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_penguin_before_reading, LAYOUT_FRAGMENTPENGUINBEFOREREADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_penguin_book_details, LAYOUT_FRAGMENTPENGUINBOOKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_penguin_hear_book, LAYOUT_FRAGMENTPENGUINHEARBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_penguin_pack_details, LAYOUT_FRAGMENTPENGUINPACKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_penguin_subscription, LAYOUT_FRAGMENTPENGUINSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_practices, LAYOUT_FRAGMENTPRACTICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium_courses, LAYOUT_FRAGMENTPREMIUMCOURSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium_plan_details, LAYOUT_FRAGMENTPREMIUMPLANDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium_plan_listing, LAYOUT_FRAGMENTPREMIUMPLANLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium_plan_payment, LAYOUT_FRAGMENTPREMIUMPLANPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resource_viewer, LAYOUT_FRAGMENTRESOURCEVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scheduled_live_class, LAYOUT_FRAGMENTSCHEDULEDLIVECLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sliding_menu_new, LAYOUT_FRAGMENTSLIDINGMENUNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upcoming_classes, LAYOUT_FRAGMENTUPCOMINGCLASSES);
    // There is only one put for the feed layout. Its plain and -v26 variants share
    // R.layout.fragment_video_audio_feed, so local id 61 covers both, and the tag decides the
    // class later in internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_audio_feed, LAYOUT_FRAGMENTVIDEOAUDIOFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_audio_feed_lower, LAYOUT_FRAGMENTVIDEOAUDIOFEEDLOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_session_chat, LAYOUT_FRAGMENTVIDEOSESSIONCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_session_participants, LAYOUT_FRAGMENTVIDEOSESSIONPARTICIPANTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_penguin_layout_exercise, LAYOUT_INCLUDEPENGUINLAYOUTEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invite_earn_page, LAYOUT_INVITEEARNPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_active_plan, LAYOUT_ITEMACTIVEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bundle_list, LAYOUT_ITEMBUNDLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_message, LAYOUT_ITEMCHATMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_batch, LAYOUT_ITEMCHOOSEBATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feature_list, LAYOUT_ITEMFEATURELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invited_friends, LAYOUT_ITEMINVITEDFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lesson_progress, LAYOUT_ITEMLESSONPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_participants_list, LAYOUT_ITEMPARTICIPANTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_penguin_my_books, LAYOUT_ITEMPENGUINMYBOOKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_penguin_upcoming_subscription, LAYOUT_ITEMPENGUINUPCOMINGSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plan_sale, LAYOUT_ITEMPLANSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plan_topic, LAYOUT_ITEMPLANTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_premium_plan, LAYOUT_ITEMPREMIUMPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reader_book_list, LAYOUT_ITEMREADERBOOKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_resource_course, LAYOUT_ITEMRESOURCECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rewards, LAYOUT_ITEMREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_layout_level, LAYOUT_ITEMSELECTLAYOUTLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_session_resource, LAYOUT_ITEMSESSIONRESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_session_slots, LAYOUT_ITEMSESSIONSLOTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_session_time_slot, LAYOUT_ITEMSESSIONTIMESLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transaction, LAYOUT_ITEMTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upcoming_subscription, LAYOUT_ITEMUPCOMINGSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_coins, LAYOUT_LAYOUTMYCOINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title, LAYOUT_LAYOUTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_rewards_fragment, LAYOUT_MYREWARDSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.penguin_my_books_fragment, LAYOUT_PENGUINMYBOOKSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.penguin_my_subscription_fragment, LAYOUT_PENGUINMYSUBSCRIPTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.penguin_readers_club_fragment, LAYOUT_PENGUINREADERSCLUBFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rating_stars_layout, LAYOUT_RATINGSTARSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referral_program_fragment, LAYOUT_REFERRALPROGRAMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_rating_fragment, LAYOUT_SESSIONRATINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_courses_layout, LAYOUT_SHOWCOURSESLAYOUT);
    // Last put. The count of puts, 99, equals the highest local id, so every local id from 1 to 99
    // is reachable from exactly one R.layout id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slot_booked_video_explanation_page, LAYOUT_SLOTBOOKEDVIDEOEXPLANATIONPAGE);
  }

  /**
   * Builds the binding for local ids 1 to 50. getDataBinder has already checked that tag is
   * non-null. Each case compares the tag with the one string its layout is expected to carry, then
   * constructs that layout's binding from the given component and root view. If the tag does not
   * match, the case throws IllegalArgumentException with the layout name and the tag received. A
   * view inflated from some other layout therefore fails instead of being wrapped by the wrong
   * binding class.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId is the local id, not the R.layout id. Passing an R.layout id here would miss
    // every case, or hit one that happens to share the value, and so build the wrong binding or
    // throw.
    switch(internalId) {
      case  LAYOUT_ACTIVITYCHATBOT: {
        // The string literal is the receiver of equals, so a tag that is not a String, such as an
        // Integer, simply fails the match and reaches the throw; no cast is involved. Example: a
        // view tagged "layout/activity_chatbot_0" gets ActivityChatbotBindingImpl, while a view
        // tagged "layout/activity_home_page_new_0" that reaches this case gets the exception.
        if ("layout/activity_chatbot_0".equals(tag)) {
          return new ActivityChatbotBindingImpl(component, view);
        }
        // The message includes the tag received, so a wrong tag can be identified from the
        // exception alone. Because each case either returns or throws, control never falls through
        // into the next case, even though no case ends with break.
        throw new IllegalArgumentException("The tag for activity_chatbot is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYENGURUTALK: {
        if ("layout/activity_zensatra_talk_0".equals(tag)) {
          return new ActivityZensatraTalkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_zensatra_talk is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMEPAGENEW: {
        // Like every case here, this one accepts a single exact tag. String.equals is
        // case-sensitive and compares the whole string, so a tag that differs only in its suffix,
        // for example ending in "_1" instead of "_0", is rejected.
        if ("layout/activity_home_page_new_0".equals(tag)) {
          return new ActivityHomePageNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_page_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOBILEVERIFICATION: {
        if ("layout/activity_mobile_verification_0".equals(tag)) {
          return new ActivityMobileVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mobile_verification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCLASSES: {
        if ("layout/activity_my_classes_0".equals(tag)) {
          return new ActivityMyClassesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_classes is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYPLAN: {
        if ("layout/activity_my_plan_0".equals(tag)) {
          return new ActivityMyPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYPROGRESS: {
        if ("layout/activity_my_progress_0".equals(tag)) {
          return new ActivityMyProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYWALLET: {
        if ("layout/activity_my_wallet_0".equals(tag)) {
          return new ActivityMyWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENT: {
        if ("layout/activity_payment_0".equals(tag)) {
          return new ActivityPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPENGUINPACK: {
        if ("layout/activity_penguin_pack_0".equals(tag)) {
          return new ActivityPenguinPackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_penguin_pack is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPREMIUMPLANPURCHASE: {
        if ("layout/activity_premium_plan_purchase_0".equals(tag)) {
          return new ActivityPremiumPlanPurchaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_premium_plan_purchase is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESOURCES: {
        if ("layout/activity_resources_0".equals(tag)) {
          return new ActivityResourcesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_resources is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSESSIONSLOTSELECTION: {
        if ("layout/activity_session_slot_selection_0".equals(tag)) {
          return new ActivitySessionSlotSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_session_slot_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOSESSION: {
        if ("layout/activity_video_session_0".equals(tag)) {
          return new ActivityVideoSessionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_session is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEDETAILPROGRESSPAGE: {
        if ("layout/course_detail_progress_page_0".equals(tag)) {
          return new CourseDetailProgressPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_detail_progress_page is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEHOMELAYOUT: {
        if ("layout/course_home_layout_0".equals(tag)) {
          return new CourseHomeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_home_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSELIVEHOMELAYOUT: {
        if ("layout/course_live_home_layout_0".equals(tag)) {
          return new CourseLiveHomeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_live_home_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEPLANLAYOUT: {
        if ("layout/course_plan_layout_0".equals(tag)) {
          return new CoursePlanLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_plan_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEPROGRESSLAYOUT: {
        if ("layout/course_progress_layout_0".equals(tag)) {
          return new CourseProgressLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_progress_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHOOSEIELTSCOURSE: {
        if ("layout/dialog_choose_ielts_course_0".equals(tag)) {
          return new DialogChooseIeltsCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_ielts_course is invalid. Received: " + tag);
      }
      // Dialog, fragment and item layouts all go through the same check, whatever kind of screen
      // they belong to. The component argument is passed unchanged to every binding constructor,
      // and this method neither reads it nor stores it.
      case  LAYOUT_DIALOGCOMMONCONFIRMATION: {
        if ("layout/dialog_common_confirmation_0".equals(tag)) {
          return new DialogCommonConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRMKIDSCOURSE: {
        if ("layout/dialog_confirm_kids_course_0".equals(tag)) {
          return new DialogConfirmKidsCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_kids_course is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRIENDSREWARDS: {
        if ("layout/dialog_friends_rewards_0".equals(tag)) {
          return new DialogFriendsRewardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_friends_rewards is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHELPLINE: {
        if ("layout/dialog_help_line_0".equals(tag)) {
          return new DialogHelpLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_help_line is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPENGUINCHECKOUT: {
        if ("layout/dialog_penguin_checkout_0".equals(tag)) {
          return new DialogPenguinCheckoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_penguin_checkout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPENGUINEXERCISE: {
        if ("layout/dialog_penguin_exercise_0".equals(tag)) {
          return new DialogPenguinExerciseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_penguin_exercise is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPENGUINSELECTCATEGORY: {
        if ("layout/dialog_penguin_select_category_0".equals(tag)) {
          return new DialogPenguinSelectCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_penguin_select_category is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPENGUINSWAPBOOK: {
        if ("layout/dialog_penguin_swap_book_0".equals(tag)) {
          return new DialogPenguinSwapBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_penguin_swap_book is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPURCHASECONFIRMATION: {
        if ("layout/dialog_purchase_confirmation_0".equals(tag)) {
          return new DialogPurchaseConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_purchase_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSLOTCONFIRMATION: {
        if ("layout/dialog_slot_confirmation_0".equals(tag)) {
          return new DialogSlotConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_slot_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWHATSAPPPOPUP: {
        if ("layout/dialog_whatsapp_popup_0".equals(tag)) {
          return new DialogWhatsappPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_whatsapp_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_DOWNLOADDIALOG: {
        if ("layout/download_dialog_0".equals(tag)) {
          return new DownloadDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for download_dialog is invalid. Received: " + tag);
      }
      // Local id 33: getDataBinder gets (33 - 1) / 50 = 0 and calls this helper, and this case
      // returns the binding only for its own tag.
      case  LAYOUT_FRAGMENTADDCOINS: {
        if ("layout/fragment_add_coins_0".equals(tag)) {
          return new FragmentAddCoinsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_coins is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADVERTISEMENT: {
        if ("layout/fragment_advertisement_0".equals(tag)) {
          return new FragmentAdvertisementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_advertisement is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPCONTENTS: {
        if ("layout/fragment_app_contents_0".equals(tag)) {
          return new FragmentAppContentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_contents is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAREERSELECTION: {
        if ("layout/fragment_career_selection_0".equals(tag)) {
          return new FragmentCareerSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_career_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHOOSEIELTSBATCH: {
        if ("layout/fragment_choose_ielts_batch_0".equals(tag)) {
          return new FragmentChooseIeltsBatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_ielts_batch is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLASSESSCHEDULE: {
        if ("layout/fragment_classes_schedule_0".equals(tag)) {
          return new FragmentClassesScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_classes_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOURSEDETAILS: {
        if ("layout/fragment_course_details_0".equals(tag)) {
          return new FragmentCourseDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCURRENTLESSON: {
        if ("layout/fragment_current_lesson_0".equals(tag)) {
          return new FragmentCurrentLessonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_current_lesson is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHISTORYCLASSES: {
        if ("layout/fragment_history_classes_0".equals(tag)) {
          return new FragmentHistoryClassesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history_classes is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYPLAN: {
        if ("layout/fragment_my_plan_0".equals(tag)) {
          return new FragmentMyPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONEONONEPOLICY: {
        if ("layout/fragment_one_on_one_policy_0".equals(tag)) {
          return new FragmentOneOnOnePolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_one_on_one_policy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTCHOOSE: {
        if ("layout/fragment_payment_choose_0".equals(tag)) {
          return new FragmentPaymentChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTHANDLER: {
        if ("layout/fragment_payment_handler_0".equals(tag)) {
          return new FragmentPaymentHandlerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_handler is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPENGUINBEFOREREADING: {
        if ("layout/fragment_penguin_before_reading_0".equals(tag)) {
          return new FragmentPenguinBeforeReadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_penguin_before_reading is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPENGUINBOOKDETAILS: {
        if ("layout/fragment_penguin_book_details_0".equals(tag)) {
          return new FragmentPenguinBookDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_penguin_book_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPENGUINHEARBOOK: {
        if ("layout/fragment_penguin_hear_book_0".equals(tag)) {
          return new FragmentPenguinHearBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_penguin_hear_book is invalid. Received: " + tag);
      }
      // Local id 50, the last case of this helper. The split at 50 is fixed by the divisor in
      // getDataBinder, so a case added here with a higher id would never be reached.
      case  LAYOUT_FRAGMENTPENGUINPACKDETAILS: {
        if ("layout/fragment_penguin_pack_details_0".equals(tag)) {
          return new FragmentPenguinPackDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_penguin_pack_details is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case. getDataBinder calls this helper only for local
    // ids 1 to 50, and each of them has a case, so on that path every call either returns a
    // binding or throws.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0, for local ids 51 to 99. An exact tag match
   * builds the binding and any other tag throws IllegalArgumentException. The tag is non-null on
   * entry because getDataBinder checks it first.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 51 opens this helper: (51 - 1) / 50 = 1. Cases here continue in the same order as the
      // constants and the static block.
      case  LAYOUT_FRAGMENTPENGUINSUBSCRIPTION: {
        if ("layout/fragment_penguin_subscription_0".equals(tag)) {
          return new FragmentPenguinSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_penguin_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRACTICES: {
        if ("layout/fragment_practices_0".equals(tag)) {
          return new FragmentPracticesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_practices is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPREMIUMCOURSES: {
        if ("layout/fragment_premium_courses_0".equals(tag)) {
          return new FragmentPremiumCoursesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_premium_courses is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPREMIUMPLANDETAILS: {
        if ("layout/fragment_premium_plan_details_0".equals(tag)) {
          return new FragmentPremiumPlanDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_premium_plan_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPREMIUMPLANLISTING: {
        if ("layout/fragment_premium_plan_listing_0".equals(tag)) {
          return new FragmentPremiumPlanListingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_premium_plan_listing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPREMIUMPLANPAYMENT: {
        if ("layout/fragment_premium_plan_payment_0".equals(tag)) {
          return new FragmentPremiumPlanPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_premium_plan_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESOURCEVIEWER: {
        if ("layout/fragment_resource_viewer_0".equals(tag)) {
          return new FragmentResourceViewerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_resource_viewer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCHEDULEDLIVECLASS: {
        if ("layout/fragment_scheduled_live_class_0".equals(tag)) {
          return new FragmentScheduledLiveClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scheduled_live_class is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSLIDINGMENUNEW: {
        if ("layout/fragment_sliding_menu_new_0".equals(tag)) {
          return new FragmentSlidingMenuNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sliding_menu_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPCOMINGCLASSES: {
        if ("layout/fragment_upcoming_classes_0".equals(tag)) {
          return new FragmentUpcomingClassesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upcoming_classes is invalid. Received: " + tag);
      }
      // Local id 61 is the one case with two accepted tags. The checks run in order:
      // "layout/fragment_video_audio_feed_0" yields FragmentVideoAudioFeedBindingImpl, and only if
      // that fails is the layout-v26 tag tried.
      case  LAYOUT_FRAGMENTVIDEOAUDIOFEED: {
        if ("layout/fragment_video_audio_feed_0".equals(tag)) {
          return new FragmentVideoAudioFeedBindingImpl(component, view);
        }
        // Android chooses a layout-v26 resource over the plain one on devices at API level 26 or
        // higher. A view whose tag names the layout-v26 folder gets
        // FragmentVideoAudioFeedBindingV26Impl, so the root view's tag, not the layout id, tells
        // the two binding classes apart.
        if ("layout-v26/fragment_video_audio_feed_0".equals(tag)) {
          return new FragmentVideoAudioFeedBindingV26Impl(component, view);
        }
        // Reached only when neither of the two tags matches. The message names the layout but not
        // which of the two tags were expected.
        throw new IllegalArgumentException("The tag for fragment_video_audio_feed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOAUDIOFEEDLOWER: {
        if ("layout/fragment_video_audio_feed_lower_0".equals(tag)) {
          return new FragmentVideoAudioFeedLowerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_audio_feed_lower is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOSESSIONCHAT: {
        if ("layout/fragment_video_session_chat_0".equals(tag)) {
          return new FragmentVideoSessionChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_session_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOSESSIONPARTICIPANTS: {
        if ("layout/fragment_video_session_participants_0".equals(tag)) {
          return new FragmentVideoSessionParticipantsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_session_participants is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEPENGUINLAYOUTEXERCISE: {
        if ("layout/include_penguin_layout_exercise_0".equals(tag)) {
          return new IncludePenguinLayoutExerciseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_penguin_layout_exercise is invalid. Received: " + tag);
      }
      case  LAYOUT_INVITEEARNPAGE: {
        if ("layout/invite_earn_page_0".equals(tag)) {
          return new InviteEarnPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for invite_earn_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACTIVEPLAN: {
        if ("layout/item_active_plan_0".equals(tag)) {
          return new ItemActivePlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_active_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUNDLELIST: {
        // Item layouts are matched the same way as screen layouts. A view of an item layout
        // reaches this case only when its R.layout id is looked up through getDataBinder, just as
        // for any other layout.
        if ("layout/item_bundle_list_0".equals(tag)) {
          return new ItemBundleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bundle_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATMESSAGE: {
        if ("layout/item_chat_message_0".equals(tag)) {
          return new ItemChatMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOOSEBATCH: {
        if ("layout/item_choose_batch_0".equals(tag)) {
          return new ItemChooseBatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_batch is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEATURELIST: {
        if ("layout/item_feature_list_0".equals(tag)) {
          return new ItemFeatureListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feature_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVITEDFRIENDS: {
        if ("layout/item_invited_friends_0".equals(tag)) {
          return new ItemInvitedFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invited_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLESSONPROGRESS: {
        if ("layout/item_lesson_progress_0".equals(tag)) {
          return new ItemLessonProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lesson_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARTICIPANTSLIST: {
        if ("layout/item_participants_list_0".equals(tag)) {
          return new ItemParticipantsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_participants_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPENGUINMYBOOKS: {
        if ("layout/item_penguin_my_books_0".equals(tag)) {
          return new ItemPenguinMyBooksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_penguin_my_books is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPENGUINUPCOMINGSUBSCRIPTION: {
        if ("layout/item_penguin_upcoming_subscription_0".equals(tag)) {
          return new ItemPenguinUpcomingSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_penguin_upcoming_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLANSALE: {
        if ("layout/item_plan_sale_0".equals(tag)) {
          return new ItemPlanSaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plan_sale is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLANTOPIC: {
        if ("layout/item_plan_topic_0".equals(tag)) {
          return new ItemPlanTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plan_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPREMIUMPLAN: {
        if ("layout/item_premium_plan_0".equals(tag)) {
          return new ItemPremiumPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_premium_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREADERBOOKLIST: {
        if ("layout/item_reader_book_list_0".equals(tag)) {
          return new ItemReaderBookListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reader_book_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRESOURCECOURSE: {
        if ("layout/item_resource_course_0".equals(tag)) {
          return new ItemResourceCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_resource_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREWARDS: {
        if ("layout/item_rewards_0".equals(tag)) {
          return new ItemRewardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rewards is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTLAYOUTLEVEL: {
        if ("layout/item_select_layout_level_0".equals(tag)) {
          return new ItemSelectLayoutLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_layout_level is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSESSIONRESOURCE: {
        if ("layout/item_session_resource_0".equals(tag)) {
          return new ItemSessionResourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_session_resource is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSESSIONSLOTS: {
        if ("layout/item_session_slots_0".equals(tag)) {
          return new ItemSessionSlotsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_session_slots is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSESSIONTIMESLOT: {
        if ("layout/item_session_time_slot_0".equals(tag)) {
          return new ItemSessionTimeSlotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_session_time_slot is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRANSACTION: {
        if ("layout/item_transaction_0".equals(tag)) {
          return new ItemTransactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUPCOMINGSUBSCRIPTION: {
        if ("layout/item_upcoming_subscription_0".equals(tag)) {
          return new ItemUpcomingSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_upcoming_subscription is invalid. Received: " + tag);
      }
      // Local id 89: (89 - 1) / 50 = 1, so it is handled here.
      case  LAYOUT_LAYOUTMYCOINS: {
        if ("layout/layout_my_coins_0".equals(tag)) {
          return new LayoutMyCoinsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_my_coins is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTITLE: {
        if ("layout/layout_title_0".equals(tag)) {
          return new LayoutTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
      }
      case  LAYOUT_MYREWARDSFRAGMENT: {
        if ("layout/my_rewards_fragment_0".equals(tag)) {
          return new MyRewardsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_rewards_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PENGUINMYBOOKSFRAGMENT: {
        if ("layout/penguin_my_books_fragment_0".equals(tag)) {
          return new PenguinMyBooksFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for penguin_my_books_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PENGUINMYSUBSCRIPTIONFRAGMENT: {
        if ("layout/penguin_my_subscription_fragment_0".equals(tag)) {
          return new PenguinMySubscriptionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for penguin_my_subscription_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PENGUINREADERSCLUBFRAGMENT: {
        if ("layout/penguin_readers_club_fragment_0".equals(tag)) {
          return new PenguinReadersClubFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for penguin_readers_club_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_RATINGSTARSLAYOUT: {
        if ("layout/rating_stars_layout_0".equals(tag)) {
          return new RatingStarsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rating_stars_layout is invalid. Received: " + tag);
      }
      // Local id 96: (96 - 1) / 50 = 1, so it is handled here. Its tag string must match the key
      // for the same layout in InnerLayoutIdLookup, so that getLayoutId and this check agree.
      case  LAYOUT_REFERRALPROGRAMFRAGMENT: {
        if ("layout/referral_program_fragment_0".equals(tag)) {
          return new ReferralProgramFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for referral_program_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SESSIONRATINGFRAGMENT: {
        if ("layout/session_rating_fragment_0".equals(tag)) {
          return new SessionRatingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_rating_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOWCOURSESLAYOUT: {
        if ("layout/show_courses_layout_0".equals(tag)) {
          return new ShowCoursesLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for show_courses_layout is invalid. Received: " + tag);
      }
      // Local id 99, the last case in either helper: (99 - 1) / 50 = 1.
      case  LAYOUT_SLOTBOOKEDVIDEOEXPLANATIONPAGE: {
        if ("layout/slot_booked_video_explanation_page_0".equals(tag)) {
          return new SlotBookedVideoExplanationPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for slot_booked_video_explanation_page is invalid. Received: " + tag);
      }
    }
    // As in the first helper, this is reached only for an id with no case here. Ids 51 to 99 all
    // have one, so calls from getDataBinder never end here.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. It translates the R.layout id to a local id,
   * requires a non-null tag on the view, then picks a helper by block of 50. Example: if the
   * lookup gives 61, the index is (61 - 1) / 50 = 1, and internalGetViewDataBinding1 returns the
   * binding or throws. A layout id this mapper does not know gives 0, and the method returns null
   * without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so unknown layouts come back as 0, a value
    // no local constant uses.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local ids belong to this mapper. 0 skips straight to the null return, so the
    // view is not touched for foreign layouts.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. The helpers then compare this object against the
      // expected tag strings.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag on a known layout throws here, before any helper runs. Without this check the
        // helpers would throw IllegalArgumentException with "Received: null", which blames a wrong
        // tag rather than a missing one.
        throw new RuntimeException("view must have a tag");
      }
      // Local ids start at 1; each helper method handles a block of 50 of them.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Index 0 covers ids 1 to 50 and index 1 covers ids 51 to 99. With 99 as the highest id, no
      // other index occurs. A local id of 101 or more would give index 2, match no case and fall
      // through to the null return.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Unknown layouts end here with null rather than an exception, matching the 0 that getLayoutId
    // gives for unknown tags.
    return null;
  }

  /**
   * Variant for a binding built from several root views. A null or empty array gives null before
   * any lookup, and only the first view's tag is checked. For a known layout whose first view has
   * a tag, control passes through the switch without matching anything and the method returns
   * null. For such a layout with an untagged first view, it throws RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      // Checked before the lookup, so a null or empty array returns null even for a known layout
      // and never throws.
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] supplies the tag; the other views are not inspected. A null element at index
      // 0 throws NullPointerException on this line.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No local id has a case in this switch, so the id found above does not pick a binding on
      // this path.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * The reverse of the tag checks: takes a tag string and returns its R.layout id, or 0 for a null
   * or unknown tag. Both "layout/fragment_video_audio_feed_0" and
   * "layout-v26/fragment_video_audio_feed_0" return the same id, so the result cannot tell a
   * caller which variant was inflated.
   */
  @Override
  public int getLayoutId(String tag) {
    // No null key is ever put into the map, so a lookup would miss as well. The early return gives
    // the same 0 and avoids touching InnerLayoutIdLookup for a null tag.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initializer, so the 100-entry map is
    // built on the first call here rather than when this class is initialised.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a miss is turned into 0
    // explicitly. A hit unboxes to the stored R.layout id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup. Ids outside 0 to 20 give
   * null, because SparseArray.get returns null for a missing key. Example: 11 gives "model", 19
   * gives "viewModel" and 20 gives "viewmodel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // InnerBrLookup, like InnerLayoutIdLookup, is initialised on first use, and this line is its
    // only use in the class, so the name table is built on the first call.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding one new instance of the data binding library's
   * baseAdapters DataBinderMapperImpl. Nothing here caches the list or the instance, so repeated
   * calls produce distinct objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single element added below, so the list never grows inside
    // this method.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding-variable names keyed by their integer ids. As a static nested class it is
   * initialised only when first referenced, which happens in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * 21 slots for ids 0 to 20, exactly the number of puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      // Id 0 maps to "_all". Ids 0 to 20 follow the order of their names by character code, which
      // is why uppercase letters sort before underscores and lowercase ones, for example
      // "courseHistory" before "course_object" and "viewModel" before "viewmodel".
      sKeys.put(0, "_all");
      sKeys.put(1, "activeSubscription");
      sKeys.put(2, "course");
      sKeys.put(3, "courseHistory");
      sKeys.put(4, "course_object");
      sKeys.put(5, "currentSetInfo");
      sKeys.put(6, "dateUtils");
      sKeys.put(7, "displayTime");
      sKeys.put(8, "isSelected");
      sKeys.put(9, "lesson");
      sKeys.put(10, "lessonProgress");
      sKeys.put(11, "model");
      sKeys.put(12, "name");
      sKeys.put(13, "premiumPlan");
      sKeys.put(14, "resource_object");
      sKeys.put(15, "scheduleList");
      sKeys.put(16, "session");
      sKeys.put(17, "time");
      sKeys.put(18, "userProgressResponse");
      // "viewModel" and "viewmodel" differ only in case and have separate ids, 19 and 20. Anything
      // matching on these names must keep them apart, because the strings are not equal.
      sKeys.put(19, "viewModel");
      sKeys.put(20, "viewmodel");
    }
  }

  /**
   * Maps each tag string to its R.layout id for getLayoutId. Like InnerBrLookup, it is built on
   * first reference, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 100 entries go in: one per layout, 99 in all, plus a second tag for
     * fragment_video_audio_feed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(100);

    static {
      // Keys are exactly the strings the switch helpers compare against, so a tag accepted there
      // also resolves here. Adding a layout means adding its tag in both places, as well as a put
      // in INTERNAL_LAYOUT_ID_LOOKUP and a constant with the next free local id.
      sKeys.put("layout/activity_chatbot_0", R.layout.activity_chatbot);
      sKeys.put("layout/activity_zensatra_talk_0", R.layout.activity_zensatra_talk);
      sKeys.put("layout/activity_home_page_new_0", R.layout.activity_home_page_new);
      sKeys.put("layout/activity_mobile_verification_0", R.layout.activity_mobile_verification);
      sKeys.put("layout/activity_my_classes_0", R.layout.activity_my_classes);
      sKeys.put("layout/activity_my_plan_0", R.layout.activity_my_plan);
      sKeys.put("layout/activity_my_progress_0", R.layout.activity_my_progress);
      sKeys.put("layout/activity_my_wallet_0", R.layout.activity_my_wallet);
      sKeys.put("layout/activity_payment_0", R.layout.activity_payment);
      sKeys.put("layout/activity_penguin_pack_0", R.layout.activity_penguin_pack);
      sKeys.put("layout/activity_premium_plan_purchase_0", R.layout.activity_premium_plan_purchase);
      sKeys.put("layout/activity_resources_0", R.layout.activity_resources);
      sKeys.put("layout/activity_session_slot_selection_0", R.layout.activity_session_slot_selection);
      sKeys.put("layout/activity_video_session_0", R.layout.activity_video_session);
      sKeys.put("layout/course_detail_progress_page_0", R.layout.course_detail_progress_page);
      sKeys.put("layout/course_home_layout_0", R.layout.course_home_layout);
      sKeys.put("layout/course_live_home_layout_0", R.layout.course_live_home_layout);
      sKeys.put("layout/course_plan_layout_0", R.layout.course_plan_layout);
      sKeys.put("layout/course_progress_layout_0", R.layout.course_progress_layout);
      sKeys.put("layout/dialog_choose_ielts_course_0", R.layout.dialog_choose_ielts_course);
      sKeys.put("layout/dialog_common_confirmation_0", R.layout.dialog_common_confirmation);
      sKeys.put("layout/dialog_confirm_kids_course_0", R.layout.dialog_confirm_kids_course);
      sKeys.put("layout/dialog_friends_rewards_0", R.layout.dialog_friends_rewards);
      sKeys.put("layout/dialog_help_line_0", R.layout.dialog_help_line);
      sKeys.put("layout/dialog_penguin_checkout_0", R.layout.dialog_penguin_checkout);
      sKeys.put("layout/dialog_penguin_exercise_0", R.layout.dialog_penguin_exercise);
      sKeys.put("layout/dialog_penguin_select_category_0", R.layout.dialog_penguin_select_category);
      sKeys.put("layout/dialog_penguin_swap_book_0", R.layout.dialog_penguin_swap_book);
      sKeys.put("layout/dialog_purchase_confirmation_0", R.layout.dialog_purchase_confirmation);
      sKeys.put("layout/dialog_slot_confirmation_0", R.layout.dialog_slot_confirmation);
      sKeys.put("layout/dialog_whatsapp_popup_0", R.layout.dialog_whatsapp_popup);
      sKeys.put("layout/download_dialog_0", R.layout.download_dialog);
      sKeys.put("layout/fragment_add_coins_0", R.layout.fragment_add_coins);
      sKeys.put("layout/fragment_advertisement_0", R.layout.fragment_advertisement);
      sKeys.put("layout/fragment_app_contents_0", R.layout.fragment_app_contents);
      sKeys.put("layout/fragment_career_selection_0", R.layout.fragment_career_selection);
      sKeys.put("layout/fragment_choose_ielts_batch_0", R.layout.fragment_choose_ielts_batch);
      sKeys.put("layout/fragment_classes_schedule_0", R.layout.fragment_classes_schedule);
      sKeys.put("layout/fragment_course_details_0", R.layout.fragment_course_details);
      sKeys.put("layout/fragment_current_lesson_0", R.layout.fragment_current_lesson);
      sKeys.put("layout/fragment_history_classes_0", R.layout.fragment_history_classes);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_my_plan_0", R.layout.fragment_my_plan);
      sKeys.put("layout/fragment_one_on_one_policy_0", R.layout.fragment_one_on_one_policy);
      sKeys.put("layout/fragment_payment_choose_0", R.layout.fragment_payment_choose);
      sKeys.put("layout/fragment_payment_handler_0", R.layout.fragment_payment_handler);
      sKeys.put("layout/fragment_penguin_before_reading_0", R.layout.fragment_penguin_before_reading);
      sKeys.put("layout/fragment_penguin_book_details_0", R.layout.fragment_penguin_book_details);
      sKeys.put("layout/fragment_penguin_hear_book_0", R.layout.fragment_penguin_hear_book);
      sKeys.put("layout/fragment_penguin_pack_details_0", R.layout.fragment_penguin_pack_details);
      sKeys.put("layout/fragment_penguin_subscription_0", R.layout.fragment_penguin_subscription);
      sKeys.put("layout/fragment_practices_0", R.layout.fragment_practices);
      sKeys.put("layout/fragment_premium_courses_0", R.layout.fragment_premium_courses);
      sKeys.put("layout/fragment_premium_plan_details_0", R.layout.fragment_premium_plan_details);
      sKeys.put("layout/fragment_premium_plan_listing_0", R.layout.fragment_premium_plan_listing);
      sKeys.put("layout/fragment_premium_plan_payment_0", R.layout.fragment_premium_plan_payment);
      sKeys.put("layout/fragment_resource_viewer_0", R.layout.fragment_resource_viewer);
      sKeys.put("layout/fragment_scheduled_live_class_0", R.layout.fragment_scheduled_live_class);
      sKeys.put("layout/fragment_sliding_menu_new_0", R.layout.fragment_sliding_menu_new);
      sKeys.put("layout/fragment_upcoming_classes_0", R.layout.fragment_upcoming_classes);
      sKeys.put("layout/fragment_video_audio_feed_0", R.layout.fragment_video_audio_feed);
      // A second key for the same resource. Both feed keys resolve to
      // R.layout.fragment_video_audio_feed, so several tags can map to one layout id here, while
      // the reverse direction goes through one local id and a tag test.
      sKeys.put("layout-v26/fragment_video_audio_feed_0", R.layout.fragment_video_audio_feed);
      sKeys.put("layout/fragment_video_audio_feed_lower_0", R.layout.fragment_video_audio_feed_lower);
      sKeys.put("layout/fragment_video_session_chat_0", R.layout.fragment_video_session_chat);
      sKeys.put("layout/fragment_video_session_participants_0", R.layout.fragment_video_session_participants);
      sKeys.put("layout/include_penguin_layout_exercise_0", R.layout.include_penguin_layout_exercise);
      sKeys.put("layout/invite_earn_page_0", R.layout.invite_earn_page);
      sKeys.put("layout/item_active_plan_0", R.layout.item_active_plan);
      sKeys.put("layout/item_bundle_list_0", R.layout.item_bundle_list);
      sKeys.put("layout/item_chat_message_0", R.layout.item_chat_message);
      sKeys.put("layout/item_choose_batch_0", R.layout.item_choose_batch);
      sKeys.put("layout/item_feature_list_0", R.layout.item_feature_list);
      sKeys.put("layout/item_invited_friends_0", R.layout.item_invited_friends);
      sKeys.put("layout/item_lesson_progress_0", R.layout.item_lesson_progress);
      sKeys.put("layout/item_participants_list_0", R.layout.item_participants_list);
      sKeys.put("layout/item_penguin_my_books_0", R.layout.item_penguin_my_books);
      sKeys.put("layout/item_penguin_upcoming_subscription_0", R.layout.item_penguin_upcoming_subscription);
      sKeys.put("layout/item_plan_sale_0", R.layout.item_plan_sale);
      sKeys.put("layout/item_plan_topic_0", R.layout.item_plan_topic);
      sKeys.put("layout/item_premium_plan_0", R.layout.item_premium_plan);
      sKeys.put("layout/item_reader_book_list_0", R.layout.item_reader_book_list);
      sKeys.put("layout/item_resource_course_0", R.layout.item_resource_course);
      sKeys.put("layout/item_rewards_0", R.layout.item_rewards);
      sKeys.put("layout/item_select_layout_level_0", R.layout.item_select_layout_level);
      sKeys.put("layout/item_session_resource_0", R.layout.item_session_resource);
      sKeys.put("layout/item_session_slots_0", R.layout.item_session_slots);
      sKeys.put("layout/item_session_time_slot_0", R.layout.item_session_time_slot);
      sKeys.put("layout/item_transaction_0", R.layout.item_transaction);
      sKeys.put("layout/item_upcoming_subscription_0", R.layout.item_upcoming_subscription);
      sKeys.put("layout/layout_my_coins_0", R.layout.layout_my_coins);
      sKeys.put("layout/layout_title_0", R.layout.layout_title);
      sKeys.put("layout/my_rewards_fragment_0", R.layout.my_rewards_fragment);
      sKeys.put("layout/penguin_my_books_fragment_0", R.layout.penguin_my_books_fragment);
      sKeys.put("layout/penguin_my_subscription_fragment_0", R.layout.penguin_my_subscription_fragment);
      sKeys.put("layout/penguin_readers_club_fragment_0", R.layout.penguin_readers_club_fragment);
      sKeys.put("layout/rating_stars_layout_0", R.layout.rating_stars_layout);
      sKeys.put("layout/referral_program_fragment_0", R.layout.referral_program_fragment);
      sKeys.put("layout/session_rating_fragment_0", R.layout.session_rating_fragment);
      sKeys.put("layout/show_courses_layout_0", R.layout.show_courses_layout);
      // Last entry. The map ends with the same layout as the local id table, whose id is 99.
      sKeys.put("layout/slot_booked_video_explanation_page_0", R.layout.slot_booked_video_explanation_page);
    }
  }
}

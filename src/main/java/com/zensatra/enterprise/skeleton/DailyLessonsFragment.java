/*
 * Shows one lesson level (a "set") on the home screen. It builds up to three module tabs from the
 * host activity's set view-model, marks each as completed, current or waiting, and can play a
 * guide video in an embedded YouTube player before the tabs appear. When every module is done it
 * animates completion and offers the next set. onCreateView reads arguments and intent extras,
 * sizes views as screen percentages once layout runs, then routes by set ID to setModules,
 * setLockedLayout or startCompletedEntryAnim. Tab taps start another activity and finish the host;
 * back handling either restarts the host through unlockNextLesson or slides the home page back and
 * removes this fragment. The fields levelsCompleted, totalLevels, videoString, backPressEnabled,
 * isVideoPlaying and paused link these paths.
 */
package com.zensatra.enterprise.skeleton;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Layout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.ArrayMap;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.bottomBar.BottomBar;
import com.zensatra.enterprise.commonClasses.ActivityModule.EmailUploadModule;
import com.zensatra.enterprise.commonClasses.ActivityModule.LessonModule;
import com.zensatra.enterprise.commonClasses.ActivityModule.Module;
import com.zensatra.enterprise.commonClasses.ActivityModule.ResumeModule;
import com.zensatra.enterprise.commonClasses.ActivityModule.ReviewModule;
import com.zensatra.enterprise.commonClasses.ActivityModule.ScheduleModule;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.CheckBadges;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.EmailUploadFragment;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.comprehension.ComprehensionActivity;
import com.zensatra.enterprise.conversation.ConversationActivity;
import com.zensatra.enterprise.corporate.CompanyClass;
import com.zensatra.enterprise.course.CourseInfo;
import com.zensatra.enterprise.course.content.ActivityTask;
import com.zensatra.enterprise.course.content.Set;
import com.zensatra.enterprise.flashCard.FlashCardActivity;
import com.zensatra.enterprise.hotSeat.HotSeatActivity;
import com.zensatra.enterprise.interview.SchedulingActivity;
import com.zensatra.enterprise.interview.flip.FlipActivity;
import com.zensatra.enterprise.interview.interviewSpeaking.InterviewSpeakingActivity;
import com.zensatra.enterprise.lesson.ThemeActivity;
import com.zensatra.enterprise.mainPackage.SelectGame;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.memorization.MemorizationActivity;
import com.zensatra.enterprise.skeleton.premium.JobReadyActivity;
import com.zensatra.enterprise.supportClasses.CustomEllipsizeTextView;
import com.zensatra.enterprise.supportClasses.DatabaseHelper;
import com.zensatra.enterprise.supportClasses.util.TinyDB;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ixdador.model.model.CompanyData;
import com.nineoldandroids.animation.ObjectAnimator;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

/**
 * Relies on its host being a HomePageActivity: several methods cast the activity to reach its
 * setViewModel and deep-link field, and look up views such as the bottom bar, scroller and menu
 * button in the activity rather than in this fragment's layout.
 */
public class DailyLessonsFragment extends BaseFragment {

    /**
     * Argument key for the set ID; the same key carries the set ID into the intents built by
     * theme, flashCard and hotSeat.
     */
    private static final String SET_ID = "set_id";
    /**
     * Argument key looked up in onCreateView with a default of -1.
     */
    private static final String TEMP_PROMPT_INDEX = "tempPromptIndex";
    /**
     * Boolean extra on the host activity's intent: when true, tabs appear directly instead of the
     * video-first entry. unlockNextLesson resets it to false before restarting the host.
     */
    private static final String SHOW_TABS = "showTabs";
    /**
     * Boolean extra on the host intent: when true, levelProgressAnimation sets progress and status
     * images at once instead of animating them. Reset to false by unlockNextLesson.
     */
    private static final String HAS_FAILED = "hasFailed";
    /**
     * Marker inside setID: when present, onCreateView shows the completed layout instead of
     * building tabs. setLockedLayout also compares the text after "%" with it.
     */
    private static final String COMPLETED = "completed";
    /**
     * Progress key whose stored language code (default "en") is turned into a language name for
     * the video analytics events.
     */
    private static final String LAST_LESSON_VIDEO_LANGUAGE = "lastLessonVideoLanguage";
    /**
     * Marker inside setID for a set that is not yet open: no guide video is loaded, setModules
     * shows setLockedLayout, and onResume rebuilds the modules whenever this marker is present.
     */
    private static final String LOCKED = "locked";
    /**
     * Intent extra key giving ComprehensionActivity its mode, built from the task type plus "ing".
     */
    private static final String COMPREHENSION_TYPE = "comp_type";
    /**
     * Set ID from the fragment arguments. Besides naming the set it may carry the LOCKED or
     * COMPLETED markers, and a locked ID carries a day count after "%", which setLockedLayout
     * parses.
     */
    String setID;
    /**
     * Host activity, set in onAttach and again in onCreateView; most methods check it for null,
     * finishing or destroyed before starting another activity.
     */
    FragmentActivity activity;
    private View rootView;
    /**
     * Created once in the constructor; startRipple reposts itself through it, and onDestroyView
     * and onResume clear all its pending callbacks.
     */
    private Handler handler;
    StoreRetrieveDetails storeRetrieveDetails;
    /**
     * Display height and width in pixels from onCreateView; every size, margin and translation
     * below is a percentage of one of these two values.
     */
    private int height;
    private int width;
    private ImageView ivMenu;
    private RelativeLayout lessonFullLayout;
    private TextView nextLessonUnlocked;
    private TextView noOfDays;
    private CoordinatorLayout homePageLayout;
    private FrameLayout videoContainer;
    private RelativeLayout setGuideVideoLayout;
    private YouTubePlayerView youTubePlayerView;
    private YouTubePlayer setGuideVideoView;
    private LinearLayout levelInfoLayout;
    private TextView levelTextName;
    private FrameLayout levelTextDesc;
    private TextView skipText;
    private RelativeLayout levelTabsLayout;
    private RelativeLayout levelTabsParentLayout;
    private ImageView tab1StatusImage;
    ImageView tab2StatusImage;
    ImageView tab3StatusImage;
    private ProgressBar tab1Progress;
    private ProgressBar tab2Progress;
    private ProgressBar tab3Progress;
    private ImageView levelFlag;
    private ImageView centerImage;
    private ImageView levelBaseImage;
    private ImageView levelBaseImageBg;
    private LinearLayout liveIcon;
    private RelativeLayout levelTabsBaseLayout;
    private RelativeLayout tab1ContentLayout;
    private RelativeLayout tab2ContentLayout;
    private RelativeLayout tab3ContentLayout;
    private ImageView overlayVideoPlay;
    private TextView overLayVideoText;
    private ImageView levelBackButton;
    private Typeface tf;
    private Typeface tfBold;
    private FrameLayout levelHeadingLayout;
    /**
     * Number of modules whose state is completed, counted in setModules or setSingleTab. When it
     * equals totalLevels the completion animation runs and back navigation restarts the host
     * instead of sliding back.
     */
    int levelsCompleted = 0;
    /**
     * Number of modules in this set, from the view-model list size, or 1 for a single tab.
     */
    int totalLevels = 0;
    RelativeLayout nextLessonButton;
    private ImageView nextLessonImage;
    ImageView nextLessonCancelImage;
    private LinearLayout leftArrowLayout;
    private ImageView levelFinishedStars;
    ImageView currentLevelBgTab2;
    ImageView currentLevelBgTab3;
    TextView tab2Label;
    TextView tab2Num;
    TextView tab3Label;
    TextView tab3Num;
    /**
     * Gate for both the on-screen back button and backPressMethod. Turned on after entry delays or
     * animations, turned off while a module launch is under way.
     */
    private boolean backPressEnabled;
    private String setName = null;
    TextView nextLevelTimeText;
    TextView nextLevelTitleText;
    /**
     * Five-second auto-unlock timer built once in the constructor. It is set to null whenever it
     * is cancelled or finishes, so null means no automatic unlock can happen for this instance.
     */
    CountDownTimer countDownTimer;
    /**
     * Countdown to the end of the day for a locked set with one day left; cancelled before a new
     * one starts and in onDestroyView.
     */
    private CountDownTimer midnightTimer;
    /**
     * True only between onCreateView and the first onResume, so that resume does not rebuild
     * modules that were just built.
     */
    private boolean viewJustCreated;
    private TextView descTextExpanded;
    private TextView expandedTextButton;
    private FrameLayout descTextExpandedLayout;
    /**
     * Either a plain TextView on KitKat and older or a CustomEllipsizeTextView; every setText call
     * checks the API level so it casts to the matching type.
     */
    private View levelDescTextCreated = null;
    private LinearLayout expandedTextLayout;
    /**
     * Set by the skip action and cleared when the video is replayed; it stops a second skip
     * analytics event and stops the paused state from fading the skip button back in after a skip.
     */
    private boolean videoSkipped;
    ImageView skipVideoLayout;
    private String lessonName = null;
    private String lessonKeywords = null;
    private String lessonContext = "";
    boolean fromRoadMap = false;
    private int fromRoadMapPosition;
    private String zoneName;
    private TextView lessonCompletedText;
    private RelativeLayout lessonCompletedLayout;
    private LinearLayout overlayImage;
    private ImageView overlayImageSample;
    boolean showTabs = false;
    private boolean hasFailed = false;
    /**
     * Guide video ID for the set; the empty string means there is no video, and that case hides
     * the overlay, the sample image and the skip button.
     */
    private String videoString = "";
    /**
     * Copy of videoString taken when initializeYoutube runs; the player's onReady callback loads
     * this copy.
     */
    private String videoId = "";
    /**
     * Set when the newbie badge is unlocked during the completion animation; while true, the
     * auto-unlock countdown is not started.
     */
    boolean badgeShown = false;
    private ImageView flag;
    private View flagStick;
    private View flagSecondStick;
    /**
     * Guide description from the set info, filled in setModules; the literal text "null" and the
     * empty string are both treated as absent.
     */
    private String guideTextString = "";
    private CompanyData companyData;
    private Set currentSetInfo;
    private LinearLayout unlockTimeTexts;
    /**
     * Skip button handler; it is set to null on first tap and reattached when the video is
     * replayed, so one playback yields at most one skip.
     */
    private View.OnClickListener skipVideoOnClick;
    /**
     * Handler for tapping the video overlay to watch the guide video again.
     */
    private View.OnClickListener playVideoAgain;
    /**
     * Playback flags kept by the player's state callbacks; backPressMethod, onPause and
     * pauseOverride read them to decide whether a back or pause should pause the video.
     */
    private boolean paused;
    private boolean isVideoPlaying;
    DatabaseHelper dbHelper;
    /**
     * Becomes true in onReady; until then initializeYoutube registers the lifecycle observer and
     * player listener, afterwards it only reloads the video on the existing player.
     */
    private boolean youtubeInitialized;
    private FrameLayout tab1;
    FrameLayout tab2;
    FrameLayout tab3;
    /**
     * Latest playback position and reported duration in seconds, used to work out how much of the
     * video was watched when it is skipped.
     */
    private float currentSecond;
    private float videoDuration;
    /**
     * True once the tab page is showing after the video; the next back press then leaves the level
     * instead of returning to the tab page.
     */
    private boolean finalBack;
    /**
     * One-based position of the set in the course, kept as a string and parsed back with
     * Integer.parseInt for every module launch.
     */
    private String setNo;
    private BottomBar bottomBar;
    private boolean initializedYoutube;

    /**
     * Builds the two video click handlers and the auto-unlock timer before any view exists; each
     * of them reads view fields assigned in onCreateView, so none may run before the view is
     * created.
     */
    public DailyLessonsFragment() {
        new Handler();
        handler = new Handler();

        // Removes its own listener first so repeated taps do nothing, then reports how much of the
        // video was seen. For example, skipping at 30 s of a 120 s video gives 30 / 120 * 100 =
        // 25.
        skipVideoOnClick = v -> {

            skipVideoLayout.setOnClickListener(null);
            Constants.playRawFile(R.raw.audio_next);
            int skippedPercentage = 0;

            try {
                // The percentage is only computed once a player exists; without one it stays 0.
                if (setGuideVideoView != null) {
                    skippedPercentage = (int) ((double) currentSecond / videoDuration * 100);
                }
            } catch (Exception e) {
                Timber.e(e);
            }

            // The analytics event fires only on the first skip, because videoSkipped is set just
            // below.
            if (!videoSkipped) {
                int finalSkippedPercentage = skippedPercentage;
                Constants.triggerEvent("video", new ArrayMap<String, Object>() {
                    {
                        put("type", "lesson");
                        put("setID", setID);
                        put("language", Constants.getLanguageName(storeRetrieveDetails.getStringProgress(LAST_LESSON_VIDEO_LANGUAGE, "en"), activity));
                        put("skipped", String.valueOf(finalSkippedPercentage));
                    }
                }, true);
            }

            videoSkipped = true;
            skipVideoLayout.setVisibility(View.GONE);
            // Whether or not the event was sent, the overlay shrinks back and the tabs slide in.
            goToTabPageAfterVideo();
        };

        // Replays the guide video if there is a network connection; otherwise shows a retry toast
        // and changes nothing.
        playVideoAgain = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Constants.playRawFile(R.raw.audio_next);

                if (Constants.isNetworkAvailable()) {

                    setGuideVideoLayout.setVisibility(View.VISIBLE);
                    overlayImage.setOnClickListener(null);

                    overlayVideoPlay.setVisibility(View.GONE);
                    overLayVideoText.setVisibility(View.GONE);
                    setGuideVideoLayout.setVisibility(View.VISIBLE);
                    // Stretches the overlay to 2x wide and 20x tall over 500 ms as the transition
                    // into the video; the listener on the Y animation finishes the switch.
                    overlayImage.animate().scaleX(2).setDuration(500).withLayer().start();
                    overlayImage.animate().scaleY(20).setDuration(500).withLayer().setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // On the end of the stretch, the overlay is hidden and its alpha
                            // reset, the skip button is rearmed and videoSkipped is cleared, so a
                            // later skip reports again.
                            overlayImage.setVisibility(View.GONE);
                            overlayImage.setAlpha(1);
                            levelTabsParentLayout.setVisibility(View.GONE);
                            skipVideoLayout.setOnClickListener(skipVideoOnClick);
                            videoSkipped = false;

                            // The player is only started when the YouTube app is present on the
                            // device.
                            if (Constants.isAppInstalled("com.google.android.youtube")) {
                                try {
                                    initializeYoutube();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // Fades the tabs out and moves their base below the bottom of the
                            // lesson layout plus one tab block height.
                            levelTabsParentLayout.setAlpha(1);
                            levelTabsParentLayout.animate().alpha(0).setDuration(500).setInterpolator(new AccelerateDecelerateInterpolator()).withLayer().start();
                            levelTabsBaseLayout.animate().translationY(lessonFullLayout.getBottom() + levelTabsLayout.getHeight()).setDuration(500).setInterpolator(new AccelerateDecelerateInterpolator()).withLayer().start();

                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    }).start();

                    // The same fade and slide also start right away, alongside the overlay
                    // stretch.
                    levelTabsParentLayout.setAlpha(1);
                    levelTabsParentLayout.animate().alpha(0).setDuration(500).setInterpolator(new AccelerateDecelerateInterpolator()).withLayer().start();
                    levelTabsBaseLayout.animate().translationY(lessonFullLayout.getBottom() + levelTabsLayout.getHeight()).setDuration(500).setInterpolator(new AccelerateDecelerateInterpolator()).withLayer().start();

                } else {
                    ToastCompat.makeText(activity, getString(R.string.exit_connect_retry), Toast.LENGTH_SHORT).show();
                }

            }
        };

        // Five second countdown before the next lesson gets unlocked
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows the whole seconds left inside the current minute. For example, 3,400 ms
                // left gives toSeconds 3 minus 0 minutes in seconds = "3".
                nextLevelTimeText.setText(String.format(Locale.ENGLISH, (String) getResources().getText(R.string.unlock_time),
                        String.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))));
            }

            @Override
            public void onFinish() {
                // The null check means a timer that was already cancelled and nulled never
                // unlocks; clearing the field first stops a second unlock from this instance.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                    unlockNextLesson();
                }
            }
        };
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        }
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            activity = (FragmentActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.daily_lesson_module, container, false);

        Constants.tagScreen("Daily lessons Fragment");

        // The activity is taken again from getActivity here, so it is set even when neither
        // onAttach variant stored it.
        activity = new WeakReference<>(getActivity()).get();
        if (getArguments() != null) {
            // Road-map arguments are copied into every module launch intent when fromRoadMap is
            // true.
            setID = getArguments().getString(SET_ID);
            fromRoadMap = getArguments().getBoolean("fromRoadMap");
            fromRoadMapPosition = getArguments().getInt("fromRoadMapPosition");
            zoneName = getArguments().getString("zoneName");
        }

        tf = ResourcesCompat.getFont(activity, R.font.rubik_regular);
        tfBold = ResourcesCompat.getFont(activity, R.font.rubik_medium);

        companyData = CompanyClass.getInstance().getCompanyData();

        // Set info from the host's view model; it may be null, which the video lookup below
        // checks, while setModules reads it directly inside its own try block.
        currentSetInfo = ((HomePageActivity) activity).setViewModel.getSetInfo(setID);

        storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        dbHelper = DatabaseHelper.getInstance();
        // Extras on the host activity's intent, not fragment arguments, so they survive the
        // finish-and-restart done by unlockNextLesson, which resets them.
        showTabs = activity.getIntent().getBooleanExtra(SHOW_TABS, false);
        hasFailed = activity.getIntent().getBooleanExtra(HAS_FAILED, false);

        setNo = String.valueOf(CourseInfo.getInstance().getSetIDIndex(setID));

        lessonFullLayout = rootView.findViewById(R.id.lesson_full_layout);
        liveIcon = activity.findViewById(R.id.live_icon_layout);
        // Hides the host's loading spinner and puts the bottom bar back at its resting position.
        ProgressBar loader = activity.findViewById(R.id.progressBar);
        loader.setVisibility(View.GONE);
        activity.findViewById(R.id.bottom_bar).setTranslationY(0);
        unlockTimeTexts = rootView.findViewById(R.id.unlock_time_layout);
        flagSecondStick = rootView.findViewById(R.id.line_3);
        flagStick = rootView.findViewById(R.id.line_2);
        flag = rootView.findViewById(R.id.tip_flag);
        ImageView stick = rootView.findViewById(R.id.line_1);
        leftArrowLayout = rootView.findViewById(R.id.left_arrow_layout);
        lessonCompletedText = rootView.findViewById(R.id.module_perfect_text);
        centerImage = rootView.findViewById(R.id.center_color_circle);

        tab1 = rootView.findViewById(R.id.tab1);
        tab2 = rootView.findViewById(R.id.tab2);
        tab3 = rootView.findViewById(R.id.tab3);

        skipText = rootView.findViewById(R.id.skip_text);

        skipText.setTypeface(tf);

        Picasso.get().load(R.drawable.flag).into(flag);
        Picasso.get().load(R.drawable.line_1).into(stick);
        lessonCompletedLayout = rootView.findViewById(R.id.lesson_completed_layout);
        noOfDays = rootView.findViewById(R.id.no_of_days);
        bottomBar = activity.findViewById(R.id.bottom_bar);

        noOfDays.setTypeface(tfBold);

        nextLessonUnlocked = rootView.findViewById(R.id.next_lesson_unlocked);
        nextLessonUnlocked.setTypeface(tf);
        // The host scroller is taken from the activity and nested scrolling is turned off; the
        // touch listener returns false so touches still reach it, while startCompletedEntryAnim
        // swaps in one that consumes them.
        nested = (NestedScrollView) activity.findViewById(R.id.scroller);
        ViewCompat.setNestedScrollingEnabled(nested, false);

        nested.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        // All three tabs start hidden; setModules or setSingleTab shows the ones the set uses.
        tab1.setVisibility(View.GONE);
        tab2.setVisibility(View.GONE);
        tab3.setVisibility(View.GONE);

        ivMenu = activity.findViewById(R.id.menu_button);

        homePageLayout = activity.findViewById(R.id.home_page_layout);
        // The container this fragment is placed in, treated as a FrameLayout; goBackAnimation
        // slides it off to the right.
        videoContainer = (FrameLayout) container;
        skipVideoLayout = rootView.findViewById(R.id.skip_video_layout);
        setGuideVideoLayout = rootView.findViewById(R.id.set_guide_video);
        overlayImage = rootView.findViewById(R.id.video_overlay_image);
        overlayImageSample = rootView.findViewById(R.id.video_overlay_image_sample);
        levelInfoLayout = rootView.findViewById(R.id.level_info_layout);
        levelTabsLayout = rootView.findViewById(R.id.level_tabs);
        levelTabsParentLayout = rootView.findViewById(R.id.level_tabs_parent);
        final TextView setNoText = rootView.findViewById(R.id.level_text);
        levelTextName = rootView.findViewById(R.id.name_text);
        levelTextDesc = rootView.findViewById(R.id.level_text_desc);

        TextView titleTextExpanded = rootView.findViewById(R.id.expanded_text_title);
        descTextExpanded = rootView.findViewById(R.id.expanded_text_content);
        descTextExpandedLayout = rootView.findViewById(R.id.expanded_text_layout);
        expandedTextLayout = rootView.findViewById(R.id.expanded_text_display_content);
        expandedTextButton = rootView.findViewById(R.id.go_to_text);

        tab1Progress = rootView.findViewById(R.id.module_1_progress);
        tab2Progress = rootView.findViewById(R.id.module_2_progress);
        tab3Progress = rootView.findViewById(R.id.module_3_progress);
        tab1StatusImage = rootView.findViewById(R.id.module_1_status_image);
        tab2StatusImage = rootView.findViewById(R.id.module_2_status_image);
        tab3StatusImage = rootView.findViewById(R.id.module_3_status_image);
        levelFlag = rootView.findViewById(R.id.level_flag);
        levelBaseImage = rootView.findViewById(R.id.level_base_image);
        levelBaseImageBg = rootView.findViewById(R.id.level_base_image_bg);
        levelTabsBaseLayout = rootView.findViewById(R.id.level_tabs_base);
        tab1ContentLayout = rootView.findViewById(R.id.tab_1_content);
        tab2ContentLayout = rootView.findViewById(R.id.tab_2_content);
        tab3ContentLayout = rootView.findViewById(R.id.tab_3_content);
        overlayVideoPlay = rootView.findViewById(R.id.overlay_video_play);
        overLayVideoText = rootView.findViewById(R.id.overlay_video_text);
        levelBackButton = rootView.findViewById(R.id.level_back_button);
        levelHeadingLayout = rootView.findViewById(R.id.level_heading_layout);
        nextLessonButton = rootView.findViewById(R.id.next_lesson_unlocked_button);
        nextLessonImage = rootView.findViewById(R.id.next_lesson_image);
        nextLessonCancelImage = rootView.findViewById(R.id.next_lesson_close);
        levelFinishedStars = rootView.findViewById(R.id.level_finished_stars);
        currentLevelBgTab2 = rootView.findViewById(R.id.current_level_bg_tab_2);
        currentLevelBgTab3 = rootView.findViewById(R.id.current_level_bg_tab_3);
        tab2Label = rootView.findViewById(R.id.module_2_label);
        tab2Num = rootView.findViewById(R.id.module_2_num);
        tab3Label = rootView.findViewById(R.id.module_3_label);
        tab3Num = rootView.findViewById(R.id.module_3_num);
        nextLevelTimeText = rootView.findViewById(R.id.next_level_unlock_time);
        nextLevelTitleText = rootView.findViewById(R.id.next_level_unlock_time_text);

        Picasso.get().load(R.drawable.skip_forward).into(skipVideoLayout);

        // Starts the unlock label at 5, matching the five-second auto-unlock timer.
        nextLevelTimeText.setText(String.format(Locale.ENGLISH, (String) getResources().getText(R.string.unlock_time), "5"));

        // At this point videoString still holds its initial empty value; it is filled from
        // currentSetInfo only further down. initializeYoutube copies videoString into videoId when
        // it runs, and onReady loads that copy, so the player is started here only with an ID.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT
                && Constants.isAppInstalled("com.google.android.youtube")
                && !videoString.equals("")
                && !setID.contains(LOCKED)) {
            try {
                initializeYoutube();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        levelBackButton.setOnClickListener(v -> {
            // Ignored until backPressEnabled is set; when pressed, both first two tab listeners
            // are removed so no module can open during the exit.
            if (backPressEnabled) {
                Constants.playRawFile(R.raw.audio_next);

                tab1.setOnClickListener(null);
                tab2.setOnClickListener(null);

                // A playing video is paused and the player reference is dropped; an exception also
                // drops it.
                if (setGuideVideoView != null) {
                    try {
                        if (isVideoPlaying) {
                            setGuideVideoView.pause();
                            setGuideVideoView = null;
                        }
                    } catch (Exception e) {
                        Timber.e(e);
                        setGuideVideoView = null;
                    }
                }

                // Finishing every module (outside the road map) restarts the host to move on,
                // otherwise the home page slides back in.
                if (levelsCompleted == totalLevels && !fromRoadMap) {
                    unlockNextLesson();
                } else {
                    goBackAnimation();
                }
            }
        });

        Picasso.get().load(R.drawable.level_base_image_default).into(levelBaseImage);
        Picasso.get().load(R.drawable.level_base_image_bg).into(levelBaseImageBg);
        Picasso.get().load(R.drawable.svg_flag_animation_2).into(levelFlag);
        Picasso.get().load(R.drawable.module_status_current).into(nextLessonImage);
        Picasso.get().load(R.drawable.next_lesson_close).into(nextLessonCancelImage);
        Picasso.get().load(R.drawable.play_icon).into(overlayVideoPlay);
        Picasso.get().load(R.drawable.back).into(levelBackButton);
        Picasso.get().load(R.drawable.level_finished_stars).into(levelFinishedStars);
        Picasso.get().load(R.drawable.module_status_default).into(tab1StatusImage);
        Picasso.get().load(R.drawable.module_status_default).into(tab2StatusImage);
        Picasso.get().load(R.drawable.module_status_default).into(tab3StatusImage);

        TextView levelDescText;
        // On KitKat and older a plain TextView is set up in code with 2 lines ending in an
        // ellipsis; newer versions use the custom view's own styling.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            levelDescText = new TextView(activity);
            levelDescText.setTextSize(17);
            levelDescText.setMaxLines(2);
            levelDescText.setEllipsize(TextUtils.TruncateAt.END);
            levelDescText.setGravity(Gravity.START);
            levelDescText.setTypeface(tf);
            levelDescText.setTextColor(ContextCompat.getColor(activity, R.color.dark_lesson_module_heading));

        } else {
            levelDescText = new CustomEllipsizeTextView(activity);
        }

        levelDescTextCreated = levelDescText;

        levelTextDesc.addView(levelDescTextCreated);

        // Tapping the description opens the full-text panel only when the text is truncated;
        // tapping the panel or its button hides it again.
        levelDescTextCreated.setOnClickListener(v -> {

            if (levelDescTextCreated instanceof CustomEllipsizeTextView) {
                if (((CustomEllipsizeTextView) levelDescTextCreated).isEllipse()) {
                    descTextExpandedLayout.setVisibility(View.VISIBLE);
                    descTextExpandedLayout.setOnClickListener(v1 -> descTextExpandedLayout.setVisibility(View.INVISIBLE));
                    expandedTextButton.setOnClickListener(v1 -> descTextExpandedLayout.setVisibility(View.INVISIBLE));
                }
            } else {
                // For the plain TextView, truncation is read from the ellipsis count of the last
                // laid-out line; with no layout yet or zero lines, nothing happens.
                Layout layout = ((TextView) levelDescTextCreated).getLayout();
                if (layout != null) {
                    int lines = layout.getLineCount();
                    if (lines > 0)
                        if (layout.getEllipsisCount(lines - 1) > 0) {
                            descTextExpandedLayout.setVisibility(View.VISIBLE);
                            descTextExpandedLayout.setOnClickListener(v1 -> descTextExpandedLayout.setVisibility(View.INVISIBLE));
                            expandedTextButton.setOnClickListener(v1 -> descTextExpandedLayout.setVisibility(View.INVISIBLE));
                        }
                }
            }

        });

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;

        // Removes itself at once so the sizing runs on the first layout pass only. All sizes are
        // integer percentages of the screen; on a 1000x2000 screen the completed layout becomes
        // 2000 * 55 / 100 = 1100 px tall.
        lessonFullLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                lessonFullLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                final ViewGroup.LayoutParams layoutParams = lessonCompletedLayout.getLayoutParams();
                layoutParams.height = height * 55 / 100;

                lessonCompletedLayout.invalidate();
                lessonCompletedLayout.requestLayout();

                ViewGroup.LayoutParams skipVideoParams = skipVideoLayout.getLayoutParams();
                skipVideoParams.height = height * 7 / 100;
                skipVideoParams.width = width * 30 / 100;

                skipVideoLayout.invalidate();
                skipVideoLayout.requestLayout();
                ViewGroup.LayoutParams unlockTimeTextsParams = unlockTimeTexts.getLayoutParams();
                unlockTimeTextsParams.height = width * 40 / 100;
                unlockTimeTextsParams.width = width * 40 / 100;

                unlockTimeTexts.invalidate();
                unlockTimeTexts.requestLayout();

                // These later values replace the earlier skip button size: on a 2000 px tall
                // screen it ends up 160 px high and 320 px wide with a 200 px bottom margin.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) skipVideoLayout.getLayoutParams();
                marginLayoutParams.setMargins(0, 0, 0, height * 10 / 100);
                marginLayoutParams.height = height * 8 / 100;
                marginLayoutParams.width = height * 16 / 100;

                skipVideoLayout.setLayoutParams(marginLayoutParams);
                skipVideoLayout.invalidate();
                skipVideoLayout.requestLayout();

                ViewGroup.LayoutParams levelTabsParams = levelTabsLayout.getLayoutParams();
                levelTabsParams.width = width * 90 / 100;

                levelTabsLayout.invalidate();
                levelTabsLayout.requestLayout();

                ViewGroup.LayoutParams levelInfoParams = levelInfoLayout.getLayoutParams();
                levelInfoParams.width = width * 98 / 100;

                levelInfoLayout.invalidate();
                levelInfoLayout.requestLayout();

                ViewGroup.LayoutParams levelHeadingParams = levelHeadingLayout.getLayoutParams();
                levelHeadingParams.height = height * 10 / 100;

                levelHeadingLayout.invalidate();
                levelHeadingLayout.requestLayout();

                // For these two set IDs the name text is given a fixed height of 6% of the screen;
                // every set then gets a width of 80%.
                if (setID.equals("GEEL01") || setID.equals("BL01")) {
                    ViewGroup.LayoutParams levelTextNameParams = levelTextName.getLayoutParams();
                    levelTextNameParams.height = height * 6 / 100;
                }
                ViewGroup.LayoutParams levelTextNameParams = levelTextName.getLayoutParams();
                levelTextNameParams.width = width * 80 / 100;

                levelTextName.invalidate();
                levelTextName.requestLayout();

                ViewGroup.LayoutParams levelTextDescParams = levelTextDesc.getLayoutParams();
                levelTextDescParams.height = height * 7 / 100;
                levelTextDescParams.width = width * 80 / 100;

                levelTextDesc.invalidate();
                levelTextDesc.requestLayout();

                // Places the overlay at 29% of the screen height from the top of its parent.
                overlayImage.setY(height * 29 / 100);

                ViewGroup.LayoutParams overlayImageParams = overlayImage.getLayoutParams();
                overlayImageParams.width = width * 80 / 100;
                overlayImageParams.height = height * 12 / 100;

                overlayImage.invalidate();
                overlayImage.requestLayout();

                //tabs

                ViewGroup.LayoutParams tabParams = tab1.getLayoutParams();
                tabParams.width = width * 90 / 100;
                tabParams.height = height * 12 / 100;

                tab1.invalidate();
                tab1.requestLayout();

                tabParams = tab2.getLayoutParams();
                tabParams.width = width * 90 / 100;
                tabParams.height = height * 12 / 100;

                tab2.invalidate();
                tab2.requestLayout();

                tabParams = tab3.getLayoutParams();
                tabParams.width = width * 90 / 100;
                tabParams.height = height * 12 / 100;

                tab3.invalidate();
                tab3.requestLayout();

                tabParams = currentLevelBgTab2.getLayoutParams();
                tabParams.width = width * 90 / 100;
                tabParams.height = height * 12 / 100;

                currentLevelBgTab2.invalidate();
                currentLevelBgTab2.requestLayout();

                tabParams = currentLevelBgTab3.getLayoutParams();
                tabParams.width = width * 90 / 100;
                tabParams.height = height * 12 / 100;

                currentLevelBgTab3.invalidate();
                currentLevelBgTab3.requestLayout();

                ViewGroup.LayoutParams overlayImageSampleParams = overlayImageSample.getLayoutParams();
                overlayImageSampleParams.width = width * 85 / 100;
                overlayImageSampleParams.height = height * 15 / 100;

                overlayImageSample.invalidate();
                overlayImageSample.requestLayout();

                ViewGroup.LayoutParams overlayVideoPlayParams = overlayVideoPlay.getLayoutParams();
                overlayVideoPlayParams.width = height * 3 / 100;
                overlayVideoPlayParams.height = height * 3 / 100;

                overlayVideoPlay.invalidate();
                overlayVideoPlay.requestLayout();

                ViewGroup.LayoutParams levelBackButtonParams = levelBackButton.getLayoutParams();
                levelBackButtonParams.width = (int) (height * 3f / 100f);
                levelBackButtonParams.height = (int) (height * 3f / 100f);

                levelBackButton.invalidate();
                levelBackButton.requestLayout();

                ViewGroup.LayoutParams nextLessonButtonParams = nextLessonButton.getLayoutParams();
                nextLessonButtonParams.width = width * 90 / 100;
                nextLessonButtonParams.height = height * 12 / 100;

                nextLessonButton.invalidate();
                nextLessonButton.requestLayout();

                ViewGroup.LayoutParams nextLessonImageParams = nextLessonImage.getLayoutParams();
                nextLessonImageParams.width = height * 5 / 100;
                nextLessonImageParams.height = height * 5 / 100;

                nextLessonImage.invalidate();
                nextLessonImage.requestLayout();

                ViewGroup.LayoutParams nextLessonCancelImageParams = nextLessonCancelImage.getLayoutParams();
                nextLessonCancelImageParams.width = height * 5 / 100;
                nextLessonCancelImageParams.height = height * 5 / 100;

                nextLessonCancelImage.invalidate();
                nextLessonCancelImage.requestLayout();

                // Progress bars are thin vertical bars 2% of the width wide, with a left margin of
                // 4%.
                ViewGroup.MarginLayoutParams tabProgressParams = (ViewGroup.MarginLayoutParams) tab1Progress.getLayoutParams();
                tabProgressParams.setMargins(width * 4 / 100, tabProgressParams.topMargin, tabProgressParams.rightMargin, tabProgressParams.bottomMargin);
                tabProgressParams.width = (int) (width * 2f / 100);
                tabProgressParams.height = height * 3 / 100;

                tab1Progress.setLayoutParams(tabProgressParams);
                tab1Progress.invalidate();
                tab1Progress.requestLayout();

                tabProgressParams = (ViewGroup.MarginLayoutParams) tab2Progress.getLayoutParams();
                tabProgressParams.setMargins(width * 4 / 100, tabProgressParams.topMargin, tabProgressParams.rightMargin, tabProgressParams.bottomMargin);
                tabProgressParams.width = (int) (width * 2f / 100);
                // The second bar is short (3% of height) when the app set ID contains "IN" and
                // tall (10%) otherwise; the third is always tall.
                if (dbHelper.getAppSetID(setID).contains("IN")) {
                    tabProgressParams.height = height * 3 / 100;
                } else {
                    tabProgressParams.height = height * 10 / 100;
                }

                tab2Progress.setLayoutParams(tabProgressParams);
                tab2Progress.invalidate();
                tab2Progress.requestLayout();

                tabProgressParams = (ViewGroup.MarginLayoutParams) tab3Progress.getLayoutParams();
                tabProgressParams.setMargins(width * 4 / 100, tabProgressParams.topMargin, tabProgressParams.rightMargin, tabProgressParams.bottomMargin);
                tabProgressParams.width = (int) (width * 2f / 100);
                tabProgressParams.height = height * 10 / 100;

                tab3Progress.setLayoutParams(tabProgressParams);
                tab3Progress.invalidate();
                tab3Progress.requestLayout();

                ViewGroup.MarginLayoutParams levelFlagParams = (ViewGroup.MarginLayoutParams) levelFlag.getLayoutParams();
                // The negative bottom margin, 1.5% of the height, lets the flag overlap the base
                // image below it.
                levelFlagParams.setMargins(width * 12 / 100, levelFlagParams.topMargin, levelFlagParams.rightMargin, (int) -(height * 1.5f / 100f));
                levelFlagParams.width = width * 5 / 100;
                levelFlagParams.height = height * 6 / 100;

                levelFlag.setLayoutParams(levelFlagParams);
                levelFlag.invalidate();
                levelFlag.requestLayout();

                ViewGroup.MarginLayoutParams levelBaseImageParams = (ViewGroup.MarginLayoutParams) levelBaseImage.getLayoutParams();
                // Same idea for the base image: a negative top margin of 1.7% of the height (1.5%
                // for its background) pulls it up under the flag.
                levelBaseImageParams.setMargins(width * 8 / 100, (int) -(height * 1.7f / 100f), levelBaseImageParams.rightMargin, levelBaseImageParams.bottomMargin);
                levelBaseImageParams.width = width * 10 / 100;
                levelBaseImageParams.height = height * 4 / 100;

                levelBaseImage.setLayoutParams(levelBaseImageParams);
                levelBaseImage.invalidate();
                levelBaseImage.requestLayout();

                levelBaseImageParams = (ViewGroup.MarginLayoutParams) levelBaseImageBg.getLayoutParams();
                levelBaseImageParams.setMargins(width * 8 / 100, (int) -(height * 1.5f / 100f), levelBaseImageParams.rightMargin, levelBaseImageParams.bottomMargin);
                levelBaseImageParams.width = width * 10 / 100;
                levelBaseImageParams.height = height * 4 / 100;

                levelBaseImageBg.setLayoutParams(levelBaseImageParams);
                levelBaseImageBg.invalidate();
                levelBaseImageBg.requestLayout();

                ViewGroup.MarginLayoutParams levelFinishedStarsParams = (ViewGroup.MarginLayoutParams) levelFinishedStars.getLayoutParams();
                levelFinishedStarsParams.setMargins(width * 9 / 100, levelFinishedStarsParams.topMargin, levelFinishedStarsParams.rightMargin, (height / 100));
                levelFinishedStarsParams.width = width * 14 / 100;
                levelFinishedStarsParams.height = height * 8 / 100;

                levelFinishedStars.setLayoutParams(levelFinishedStarsParams);
                levelFinishedStars.invalidate();
                levelFinishedStars.requestLayout();

                //text expanded layout
                expandedTextLayout.getLayoutParams().width = width * 85 / 100;
                expandedTextLayout.setMinimumHeight(height * 30 / 100);

                expandedTextLayout.invalidate();
                expandedTextLayout.requestLayout();

                expandedTextButton.getLayoutParams().width = width * 77 / 100;
                expandedTextButton.getLayoutParams().height = height * 8 / 100;

                expandedTextButton.invalidate();
                expandedTextButton.requestLayout();

                titleTextExpanded.getLayoutParams().width = width * 77 / 100;

                titleTextExpanded.invalidate();
                titleTextExpanded.requestLayout();

                descTextExpanded.getLayoutParams().width = width * 77 / 100;

                descTextExpanded.invalidate();
                descTextExpanded.requestLayout();

                //tab status images

                ViewGroup.LayoutParams statusImageParams = tab1StatusImage.getLayoutParams();
                statusImageParams.width = height * 5 / 100;
                statusImageParams.height = height * 5 / 100;

                tab1StatusImage.invalidate();
                tab1StatusImage.requestLayout();

                statusImageParams = tab2StatusImage.getLayoutParams();
                statusImageParams.width = height * 5 / 100;
                statusImageParams.height = height * 5 / 100;

                tab2StatusImage.invalidate();
                tab2StatusImage.requestLayout();


                statusImageParams = tab3StatusImage.getLayoutParams();
                statusImageParams.width = height * 5 / 100;
                statusImageParams.height = height * 5 / 100;

                tab3StatusImage.invalidate();
                tab3StatusImage.requestLayout();

                //content layouts

                tab1ContentLayout.getLayoutParams().width = width * 80 / 100;
                tab1ContentLayout.invalidate();
                tab1ContentLayout.requestLayout();

                tab2ContentLayout.getLayoutParams().width = width * 80 / 100;
                tab2ContentLayout.invalidate();
                tab2ContentLayout.requestLayout();

                tab3ContentLayout.getLayoutParams().width = width * 80 / 100;
                tab3ContentLayout.invalidate();
                tab3ContentLayout.requestLayout();
            }
        });

        // Content setup runs inside one try block, so a failure here is printed and the rest of
        // onCreateView still runs.
        try {

            // The video ID is only read on versions above KitKat, with the YouTube app installed,
            // for an open set with known info; a missing ID or the text "null" becomes the empty
            // string.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT
                    && Constants.isAppInstalled("com.google.android.youtube")
                    && currentSetInfo != null
                    && !setID.contains(LOCKED)) {
                videoString = currentSetInfo.getLevelVideo();
                if (videoString == null || videoString.equals("null")) {
                    videoString = "";
                }
            }

            // A completed set shows the completion screen and no tabs, so setName and the lesson
            // fields stay unset on that path.
            if (setID.contains(COMPLETED)) {
                startCompletedEntryAnim();
            } else {
                setModules();
            }

            // setName was filled by setModules just above; it stays null for the completed and
            // locked paths.
            levelTextName.setTypeface(tfBold);
            levelTextName.setText(setName);
            titleTextExpanded.setText(setName);

            setNoText.setTypeface(tf);
            setNoText.setText(String.format("%s %s", getResources().getText(R.string.level), setNo));

            // A usable guide text wins; failing that, grammar and review levels show the standard
            // review text, and other sets keep whatever setSingleTab may already have written.
            if (levelDescTextCreated != null) {
                if (guideTextString != null &&
                        !guideTextString.equalsIgnoreCase("") &&
                        !guideTextString.equalsIgnoreCase("null")) {
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                        ((TextView) levelDescTextCreated).setText(guideTextString);
                    } else {
                        ((CustomEllipsizeTextView) levelDescTextCreated).setText(guideTextString);
                    }
                    descTextExpanded.setText(guideTextString);
                } else if (CourseInfo.getInstance().isGrammarLevel(setID) || CourseInfo.getInstance().isReviewLevel(setID)) {
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                        ((TextView) levelDescTextCreated).setText(getResources().getText(R.string.review_module_text));
                    } else {
                        ((CustomEllipsizeTextView) levelDescTextCreated).setText(getResources().getText(R.string.review_module_text));
                    }
                    descTextExpanded.setText(getResources().getText(R.string.review_module_text));
                }
            }

            ((TextView) rootView.findViewById(R.id.module_1_label)).setTypeface(tfBold);
            ((TextView) rootView.findViewById(R.id.module_3_label)).setTypeface(tfBold);
            ((TextView) rootView.findViewById(R.id.module_3_num)).setTypeface(tf);

            if (getArguments() != null) {
                getArguments().getInt(TEMP_PROMPT_INDEX, -1);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // A pending lesson deep link is cleared first so it fires only once, then jumps straight
        // into the lesson.
        if (((HomePageActivity) activity).deepLinkedCertName != null && ((HomePageActivity) activity).deepLinkedCertName.contains("lesson")) {

            ((HomePageActivity) activity).deepLinkedCertName = null;
            theme();
        }

        // Without a guide video, the overlay, sample image and skip button are hidden for every
        // path above.
        if (videoString.equals("")) {
            overlayImageSample.setVisibility(View.GONE);
            overlayImage.setVisibility(View.GONE);
            skipVideoLayout.setVisibility(View.GONE);
        }

        skipVideoLayout.setOnClickListener(skipVideoOnClick);
        // Tells onResume that this view was just built, so the first resume does not rebuild
        // modules.
        viewJustCreated = true;
        return rootView;
    }

    /**
     * Activities listed for a review level: "lesson" alone, plus "game" when the course says the
     * set has a game.
     */
    private ArrayList<String> getReviewActivity() {
        if (!CourseInfo.getInstance().ifSetHasGame(setID)) {
            return new ArrayList<>(Collections.singletonList("lesson"));
        } else {
            return new ArrayList<>(Arrays.asList("lesson", "game"));
        }
    }

    /**
     * Slides the home page in from the left and this fragment's container out to the right with
     * matching springs (stiffness 100, damping 0.9), then removes the fragment.
     */
    private void goBackAnimation() {
        bottomBar.setTranslationY(0);
        bottomBar.enableClicks();
        bottomBar.setVisibility(View.VISIBLE);
        homePageLayout.setVisibility(View.VISIBLE);
        // The home page starts one screen width to the left so its spring to 0 brings it fully
        // into view.
        homePageLayout.setTranslationX(-width);

        SpringAnimation homePageSpringAnim = new SpringAnimation(homePageLayout, DynamicAnimation.TRANSLATION_X);
        SpringForce homePageSpringForce = new SpringForce();

        homePageSpringForce.setFinalPosition(0);
        homePageSpringForce.setStiffness(100f);
        homePageSpringForce.setDampingRatio(0.9f);
        homePageSpringAnim.setSpring(homePageSpringForce);
        homePageSpringAnim.start();

        videoContainer.setTranslationX(0);

        SpringAnimation videoSkeletonSpringAnim = new SpringAnimation(videoContainer, DynamicAnimation.TRANSLATION_X);
        SpringForce videoSkeletonSpringForce = new SpringForce();

        videoSkeletonSpringForce.setFinalPosition(width);
        videoSkeletonSpringForce.setStiffness(100f);
        videoSkeletonSpringForce.setDampingRatio(0.9f);
        videoSkeletonSpringAnim.setSpring(videoSkeletonSpringForce);
        // Only after the container spring ends is the container hidden, back re-enabled and the
        // fragment removed; commitAllowingStateLoss lets the removal go ahead even if the activity
        // state was already saved.
        videoSkeletonSpringAnim.addEndListener((animation, canceled, value, velocity) -> {
            videoContainer.setVisibility(View.INVISIBLE);
            backPressEnabled = true;
            activity.getSupportFragmentManager().beginTransaction().remove(DailyLessonsFragment.this).commitAllowingStateLoss();
        });
        videoSkeletonSpringAnim.start();
    }

    /**
     * Leaves the video and shows the tab page: the overlay shrinks back to normal scale over 500
     * ms and becomes the replay button, while the tabs fade in and slide up from below.
     */
    private void goToTabPageAfterVideo() {

        // From here a back press leaves the level rather than returning to this page.
        finalBack = true;
        isVideoPlaying = false;
        overlayImage.setOnClickListener(null);

        skipVideoLayout.setVisibility(View.GONE);

        if (setGuideVideoView != null) {
            rootView.findViewById(R.id.video_youtube_view).setVisibility(View.GONE);
        }

        overlayImage.setVisibility(View.VISIBLE);
        overlayImage.setAlpha(1);
        overlayImage.animate().scaleX(1).setDuration(500).withLayer().start();
        overlayImage.animate().scaleY(1).setDuration(500).withLayer().setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The replay listener and its icon and text only come back after the shrink ends,
                // so the overlay cannot be tapped mid-animation.
                overlayImage.setOnClickListener(playVideoAgain);
                overlayVideoPlay.setVisibility(View.VISIBLE);
                overLayVideoText.setVisibility(View.VISIBLE);
                skipVideoLayout.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }).start();

        levelTabsParentLayout.setVisibility(View.VISIBLE);
        levelTabsParentLayout.setAlpha(0);
        levelTabsParentLayout.animate().alpha(1).setDuration(500).setInterpolator(new AccelerateDecelerateInterpolator()).withLayer().start();
        // The tab base starts below the lesson layout by one tab block and slides up to its
        // resting position.
        levelTabsBaseLayout.setTranslationY(lessonFullLayout.getBottom() + levelTabsLayout.getHeight());
        levelTabsBaseLayout.animate().translationY(0).setDuration(500).setInterpolator(new AccelerateDecelerateInterpolator()).withLayer().start();
    }

    /**
     * Shows the player view, copies the current videoString into videoId and hides the player's
     * fullscreen, YouTube and menu buttons. The first call registers the lifecycle observer and
     * player listener, whose onReady loads the video; later calls reload through the stored
     * player.
     */
    private void initializeYoutube() {

        rootView.findViewById(R.id.video_youtube_view).setVisibility(View.VISIBLE);

        // The player view is looked up through the activity, while the visibility change above
        // goes through this fragment's root view.
        youTubePlayerView = activity.findViewById(R.id.video_youtube_view);

        videoId = videoString;
        youTubePlayerView.getPlayerUiController().showFullscreenButton(false);
        youTubePlayerView.enterFullScreen();
        youTubePlayerView.getPlayerUiController().showYouTubeButton(false);
        youTubePlayerView.getPlayerUiController().showMenuButton(false);

        if (!youtubeInitialized) {
            // Adding the player view as a lifecycle observer lets it follow this fragment's
            // lifecycle.
            getLifecycle().addObserver(youTubePlayerView);
            youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {

                @Override
                public void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
                    super.onCurrentSecond(youTubePlayer, second);
                    currentSecond = second;
                }

                @Override
                public void onError(YouTubePlayer youTubePlayer, PlayerConstants.PlayerError error) {
                    super.onError(youTubePlayer, error);
                    skipVideoLayout.setVisibility(View.VISIBLE);

                    try {
                        String errorString = error.toString();
                        ToastCompat.makeText(activity, errorString, Toast.LENGTH_LONG).show();
                        skipVideoLayout.setVisibility(View.VISIBLE);
                        skipVideoLayout.setAlpha(1);
                        Timber.d(errorString);
                    } catch (Exception err) {
                        err.printStackTrace();
                    }

                }

                @Override
                public void onReady(YouTubePlayer youTubePlayer) {
                    // The player is kept and the video loaded from the start only once the player
                    // is ready; youtubeInitialized then switches later calls to the reload branch.
                    super.onReady(youTubePlayer);
                    youtubeInitialized = true;
                    try {
                        setGuideVideoView = youTubePlayer;
                        initializedYoutube = true;
                        setGuideVideoView.loadVideo(videoId, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
                    super.onStateChange(youTubePlayer, state);

                    switch (state) {
                        // At the end of the video, the skip button is shown, a full view (100) is
                        // reported, and the tab page follows after 500 ms.
                        case ENDED:
                            isVideoPlaying = false;
                            skipVideoLayout.setVisibility(View.VISIBLE);
                            skipVideoLayout.setAlpha(1);

                            Constants.triggerEvent("video", new ArrayMap<String, Object>() {
                                {
                                    put("type", "lesson");
                                    put("setID", setID);
                                    put("language", Constants.getLanguageName(storeRetrieveDetails.getStringProgress(LAST_LESSON_VIDEO_LANGUAGE, "en"), activity));
                                    put("skipped", String.valueOf(100));
                                }
                            }, true);

                            Handler handler1 = new Handler();
                            handler1.postDelayed(() -> goToTabPageAfterVideo(), 500);

                            break;
                        // Playback hides the overlay, and hides the skip button only if it was
                        // fully shown.
                        case PLAYING:
                            isVideoPlaying = true;
                            paused = false;
                            overlayImage.setVisibility(View.GONE);


                            if (skipVideoLayout.getAlpha() == 1) {
                                skipVideoLayout.setAlpha(0);
                                skipVideoLayout.setVisibility(View.GONE);
                            }
                            break;
                        // On pause, unless the video was skipped, the skip button is made visible
                        // as its fade to full alpha starts.
                        case PAUSED:
                            isVideoPlaying = false;
                            paused = true;
                            if (!videoSkipped) {
                                skipVideoLayout.animate().alpha(1).setDuration(500).withLayer().setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        super.onAnimationStart(animation);
                                        skipVideoLayout.setVisibility(View.VISIBLE);
                                    }
                                }).start();
                            }
                            break;
                        default:
                            isVideoPlaying = false;
                    }
                }

                @Override
                public void onVideoDuration(YouTubePlayer youTubePlayer, float duration) {
                    super.onVideoDuration(youTubePlayer, duration);
                    videoDuration = duration;
                }
            });
        } else {
            setGuideVideoView.loadVideo(videoId, 0);
        }

    }

    /**
     * Runs the level-completed sequence after a one-second delay: new base and flag images, a
     * springy pop of the base background and flag to 1.5x, and stars that grow, rise and fade.
     * When the stars finish it either refreshes road-map progress or shows the next-lesson button.
     */
    private void levelCompletedAnimation() {
        Handler handler = new Handler();
        handler.postDelayed(() -> {

            Picasso.get().load(R.drawable.level_base_image_completed).into(levelBaseImage);
            Picasso.get().load(R.drawable.animate_flag_second).into(levelFlag);
            levelBaseImageBg.setVisibility(View.VISIBLE);
            levelBaseImageBg.setScaleX(0f);
            levelBaseImageBg.setScaleY(0f);

            // One spring (target 1.5, stiffness 300, damping 0.6) is shared by all four scale
            // animations so the base and flag pop in step.
            SpringForce springForceFB = new SpringForce();
            springForceFB.setFinalPosition(1.5f);
            springForceFB.setStiffness(300f);
            springForceFB.setDampingRatio(0.6f);

            SpringAnimation springAnimFBX = new SpringAnimation(levelBaseImageBg, DynamicAnimation.SCALE_X);
            springAnimFBX.setSpring(springForceFB);
            springAnimFBX.start();
            SpringAnimation springAnimFBY = new SpringAnimation(levelBaseImageBg, DynamicAnimation.SCALE_Y);
            springAnimFBY.setSpring(springForceFB);
            springAnimFBY.start();

            SpringAnimation springAnimFX = new SpringAnimation(levelFlag, DynamicAnimation.SCALE_X);
            springAnimFX.setSpring(springForceFB);
            springAnimFX.start();
            SpringAnimation springAnimFY = new SpringAnimation(levelFlag, DynamicAnimation.SCALE_Y);
            springAnimFY.setSpring(springForceFB);
            springAnimFY.start();
            // The flag shifts up 0.6% of the height and right 1% of the width over 200 ms; on a
            // 1000x2000 screen that is 12 px up and 10 px right.
            levelFlag.animate().translationY(-(height * 0.6f / 100f)).setDuration(200).withLayer().start();
            levelFlag.animate().translationX((width / 100)).setDuration(200).withLayer().start();

            levelFinishedStars.setVisibility(View.VISIBLE);

            ObjectAnimator scaleX = ObjectAnimator.ofFloat(levelFinishedStars, "scaleX", 0, 1.3f);
            scaleX.setDuration(1000);
            scaleX.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleX.start();
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(levelFinishedStars, "scaleY", 0, 1.3f);
            scaleY.setDuration(1000);
            scaleY.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleY.start();
            // The stars rise 2% of the height (40 px on a 2000 px screen) while growing 0 to 1.3x
            // over one second, and start fading 500 ms in for 700 ms.
            ObjectAnimator moveY = ObjectAnimator.ofFloat(levelFinishedStars, "translationY", -(height * 2 / 100));
            moveY.setDuration(1000);
            moveY.start();
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(levelFinishedStars, "alpha", 1, 0);
            fadeOut.setDuration(700);
            fadeOut.setStartDelay(500);
            fadeOut.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                    super.onAnimationEnd(animation);
                    levelFinishedStars.setVisibility(View.GONE);
                    // From the road map there is no next-lesson button; only the course progress
                    // check runs.
                    if (fromRoadMap) {
                        CourseInfo.getInstance().checkProgress(setID);
                        return;
                    }
                    // The next set's title comes from the view model using the course's next set
                    // ID after this one.
                    Set set = ((HomePageActivity) activity).setViewModel.getSetInfoWithSetId(CourseInfo.getInstance().getNextSetID(setID));
                    nextLevelTitleText.setText(set.getTitle());
                    skipVideoLayout.setVisibility(View.GONE);
                    // The newbie badge is offered only when this is the user's current set and the
                    // stored flag shows it has not been earned yet.
                    if (setID.equals(storeRetrieveDetails.getCurrentSetID())) {
                        if (!ApplicationClass.getContext().getSharedPreferences("userBadges", Context.MODE_PRIVATE).getBoolean("newbieBadge", false)) {
                            badgeShown = true;
                            CheckBadges.getInstance().unlockCommonBadges(DailyLessonsFragment.this, "newbieBadge", Constants.getBadgePosition("newbieBadge"), R.raw.wow_badge_tuc_tuc);
                        } else {
                            badgeShown = false;
                        }
                    }
                    // The next-lesson button springs in from one button height above while its
                    // alpha springs to 1 (stiffness 350, damping 0.5).
                    nextLessonButton.setVisibility(View.VISIBLE);
                    nextLessonButton.setAlpha(0.0f);
                    SpringForce alphaSpringForce = new SpringForce();
                    alphaSpringForce.setFinalPosition(1.0f);
                    alphaSpringForce.setStiffness(350.0f);
                    alphaSpringForce.setDampingRatio(0.5f);
                    SpringAnimation alphaSpringAnimation = new SpringAnimation(nextLessonButton, DynamicAnimation.ALPHA);
                    alphaSpringAnimation.setSpring(alphaSpringForce);
                    alphaSpringAnimation.start();
                    nextLessonButton.setTranslationY((float) (-nextLessonButton.getHeight()));
                    SpringForce transYSpringForce = new SpringForce();
                    transYSpringForce.setFinalPosition(0.0f);
                    transYSpringForce.setStiffness(350.0f);
                    transYSpringForce.setDampingRatio(0.5f);
                    SpringAnimation transYSpringAnimation = new SpringAnimation(nextLessonButton, SpringAnimation.TRANSLATION_Y);
                    transYSpringAnimation.setSpring(transYSpringForce);
                    transYSpringAnimation.addEndListener(new DynamicAnimation.OnAnimationEndListener() {
                        public void onAnimationEnd(DynamicAnimation dynamicAnimation, boolean canceled, float value, float velocity) {
                            try {
                                // Listeners are only wired if the fragment is still attached and
                                // the activity is alive when the drop-in ends.
                                if (!isAdded() || isDetached() || activity == null || activity.isFinishing() || activity.isDestroyed()) {
                                    return;
                                }
                                nextLessonButton.setOnClickListener(new View.OnClickListener() {
                                    public void onClick(View view) {
                                        Constants.playRawFile(R.raw.choose);
                                        // Tapping the button cancels the auto-unlock first, so the
                                        // timer cannot unlock a second time.
                                        if (countDownTimer != null) {
                                            countDownTimer.cancel();
                                            countDownTimer = null;
                                        }
                                        unlockNextLesson();
                                    }
                                });
                                // The five-second auto-unlock only starts when the timer still
                                // exists, showTabs is set and no badge was shown; otherwise the
                                // close icon is hidden and a plain unlock message is shown instead
                                // of a countdown.
                                if (countDownTimer == null || !showTabs || badgeShown) {
                                    nextLessonCancelImage.setVisibility(View.GONE);
                                    nextLevelTimeText.setText(getResources().getText(R.string.unlockmessage));
                                } else {
                                    countDownTimer.start();
                                }
                                // Closing cancels and drops the timer, leaving the button for a
                                // manual unlock.
                                nextLessonCancelImage.setOnClickListener(new View.OnClickListener() {
                                    public void onClick(View view) {
                                        Constants.playRawFile(R.raw.choose);
                                        nextLessonCancelImage.setVisibility(View.GONE);
                                        if (countDownTimer != null) {
                                            countDownTimer.cancel();
                                            countDownTimer = null;
                                        }
                                        nextLevelTimeText.setText(getResources().getText(R.string.unlockmessage));
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    transYSpringAnimation.start();
                }

                @Override
                public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
                    super.onAnimationStart(animation);
                }
            });
            fadeOut.start();
        }, 1000);

    }

    /**
     * Fills the tab progress bars from levelsCompleted. Each case marks the tabs before the newest
     * completion at once; the newest one is animated after 500 ms unless hasFailed asks for
     * instant display. With 1 of 3 done, tab 1's bar fills and tab 2 gets the highlight. Any count
     * other than 1, 2 or 3 just shows all three status images.
     */
    private void levelProgressAnimation() {
        if (levelsCompleted == 1) {
            tab2StatusImage.setVisibility(View.VISIBLE);
            // Sets whose app set ID contains "IN" show the third status image early.
            if (dbHelper.getAppSetID(setID).contains("IN")) {
                tab3StatusImage.setVisibility(View.VISIBLE);
            }

            if (hasFailed) {
                tab1StatusImage.setVisibility(View.VISIBLE);
                tab1Progress.setProgress(100);
                // The next tab is only highlighted while modules remain; a finished set leaves it
                // alone.
                if (levelsCompleted < totalLevels) {
                    tab2.setBackgroundResource(0);
                    currentLevelBgTab2.setVisibility(View.VISIBLE);
                    Picasso.get().load(R.drawable.module_status_current).into(tab2StatusImage);
                    tab2Label.setTextColor(ContextCompat.getColor(activity, R.color.orange_theme));
                    tab2Num.setTextColor(ContextCompat.getColor(activity, R.color.orange_theme));
                }
            } else {
                Handler h = new Handler();
                h.postDelayed(() -> {

                    // The newest status image springs from 0 to full size (stiffness 300, damping
                    // 0.6) while its bar fills to 100 over 500 ms.
                    SpringForce springForceFB = new SpringForce();
                    springForceFB.setFinalPosition(1);
                    springForceFB.setStiffness(300f);
                    springForceFB.setDampingRatio(0.6f);

                    tab1StatusImage.setVisibility(View.VISIBLE);
                    tab1StatusImage.setScaleX(0f);
                    tab1StatusImage.setScaleY(0f);
                    SpringAnimation springAnimFX = new SpringAnimation(tab1StatusImage, DynamicAnimation.SCALE_X);
                    springAnimFX.setSpring(springForceFB);
                    springAnimFX.start();
                    SpringAnimation springAnimFY = new SpringAnimation(tab1StatusImage, DynamicAnimation.SCALE_Y);
                    springAnimFY.setSpring(springForceFB);
                    springAnimFY.start();

                    ObjectAnimator progressAnimator = ObjectAnimator.ofInt(tab1Progress, "progress", 100);
                    progressAnimator.setDuration(500);
                    progressAnimator.setInterpolator(new AccelerateInterpolator());
                    progressAnimator.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                            super.onAnimationEnd(animation);
                            // Once the bar is full, the next tab's background is cleared and its
                            // highlight image scales in vertically from 0, with white text.
                            if (levelsCompleted < totalLevels) {
                                tab2.setBackgroundResource(0);
                                currentLevelBgTab2.setPivotY((float) currentLevelBgTab2.getTop());
                                currentLevelBgTab2.setVisibility(View.VISIBLE);
                                currentLevelBgTab2.setScaleY(0.0f);
                                SpringForce springForce = new SpringForce();
                                springForce.setFinalPosition(1.0f);
                                springForce.setStiffness(300.0f);
                                springForce.setDampingRatio(0.6f);
                                Picasso.get().load(R.drawable.donut_selected).into(tab2StatusImage);
                                SpringAnimation springScaleAnim = new SpringAnimation(currentLevelBgTab2, SpringAnimation.SCALE_Y);
                                springScaleAnim.setSpring(springForce);
                                springScaleAnim.start();
                                tab2Label.setTextColor(ContextCompat.getColor(activity, R.color.white));
                                tab2Num.setTextColor(ContextCompat.getColor(activity, R.color.white));
                            }
                        }

                        @Override
                        public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
                            super.onAnimationStart(animation);
                        }
                    });

                    try {
                        progressAnimator.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, 500);
            }
        } else if (levelsCompleted == 2) {
            tab1StatusImage.setVisibility(View.VISIBLE);
            tab1Progress.setProgress(100);
            if (dbHelper.getAppSetID(setID).contains("IN")) {
                tab3StatusImage.setVisibility(View.VISIBLE);
            }
            if (hasFailed) {
                tab2StatusImage.setVisibility(View.VISIBLE);
                tab2Progress.setProgress(100);
                if (levelsCompleted < totalLevels) {
                    tab3.setBackgroundResource(0);
                    currentLevelBgTab3.setVisibility(View.VISIBLE);
                    Picasso.get().load(R.drawable.module_status_current).into(tab3StatusImage);
                    tab3Label.setTextColor(ContextCompat.getColor(activity, R.color.orange_theme));
                    tab3Num.setTextColor(ContextCompat.getColor(activity, R.color.orange_theme));
                }
            } else {
                Handler h = new Handler();
                h.postDelayed(() -> {

                    SpringForce springForceFB = new SpringForce();
                    springForceFB.setFinalPosition(1);
                    springForceFB.setStiffness(300f);
                    springForceFB.setDampingRatio(0.6f);

                    tab2StatusImage.setVisibility(View.VISIBLE);
                    tab2StatusImage.setScaleX(0f);
                    tab2StatusImage.setScaleY(0f);
                    SpringAnimation springAnimFX = new SpringAnimation(tab2StatusImage, DynamicAnimation.SCALE_X);
                    springAnimFX.setSpring(springForceFB);
                    springAnimFX.start();
                    SpringAnimation springAnimFY = new SpringAnimation(tab2StatusImage, DynamicAnimation.SCALE_Y);
                    springAnimFY.setSpring(springForceFB);
                    springAnimFY.start();
                    ObjectAnimator progressAnimator = ObjectAnimator.ofInt(tab2Progress, "progress", 100);
                    progressAnimator.setDuration(500);
                    progressAnimator.setInterpolator(new AccelerateInterpolator());
                    progressAnimator.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                            super.onAnimationEnd(animation);
                            // The third status image is made visible whatever the count, before
                            // the check for remaining modules.
                            tab3StatusImage.setVisibility(View.VISIBLE);
                            if (levelsCompleted < totalLevels) {
                                tab3.setBackgroundResource(0);
                                currentLevelBgTab3.setPivotY((float) currentLevelBgTab3.getTop());
                                currentLevelBgTab3.setVisibility(View.VISIBLE);
                                currentLevelBgTab3.setScaleY(0.0f);
                                Picasso.get().load(R.drawable.donut_selected).into(tab3StatusImage);
                                SpringAnimation springScaleAnim2 = new SpringAnimation(currentLevelBgTab3, SpringAnimation.SCALE_Y);
                                // Reuses springForceFB from above, so its final position, stiffness and
                                // damping decide how this scale ends and settles.
                                springScaleAnim2.setSpring(springForceFB);
                                // Starts the third tab's highlight growing once tab 2's bar has
                                // filled.
                                springScaleAnim2.start();
                                tab3Label.setTextColor(ContextCompat.getColor(activity, R.color.white));
                                tab3Num.setTextColor(ContextCompat.getColor(activity, R.color.white));
                            }
                        }

                        @Override
                        public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
                            super.onAnimationStart(animation);
                        }
                    });

                    try {
                        progressAnimator.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, 500);
            }
        } else if (levelsCompleted == 3) {
            tab1StatusImage.setVisibility(View.VISIBLE);
            tab2StatusImage.setVisibility(View.VISIBLE);
            tab1Progress.setProgress(100);
            tab2Progress.setProgress(100);
            if (hasFailed) {
                tab3StatusImage.setVisibility(View.VISIBLE);
                tab3Progress.setProgress(100);
            } else {
                Handler h = new Handler();
                h.postDelayed(() -> {

                    // The third tab uses view animations with a mild overshoot instead of springs
                    // for its status image.
                    tab3StatusImage.setVisibility(View.VISIBLE);
                    tab3StatusImage.setScaleX(0f);
                    tab3StatusImage.setScaleY(0f);
                    tab3StatusImage.animate().scaleX(1).setDuration(500).setInterpolator(new OvershootInterpolator(0.7f)).withLayer().start();
                    tab3StatusImage.animate().scaleY(1).setDuration(500).setInterpolator(new OvershootInterpolator(0.7f)).withLayer().start();
                    ObjectAnimator progressAnimator = ObjectAnimator.ofInt(tab3Progress, "progress", 100);
                    progressAnimator.setDuration(500);
                    progressAnimator.setInterpolator(new AccelerateInterpolator());
                    progressAnimator.setInterpolator(new DecelerateInterpolator());

                    try {
                        progressAnimator.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, 500);
            }
        } else {
            tab1StatusImage.setVisibility(View.VISIBLE);
            tab2StatusImage.setVisibility(View.VISIBLE);
            tab3StatusImage.setVisibility(View.VISIBLE);
        }
        // Reaching the full count in any branch also runs the level-completed sequence.
        if (levelsCompleted == totalLevels) {
            levelCompletedAnimation();
        }

    }

    /**
     * Opens the tapped module. Tab listeners are removed and back is disabled first so nothing
     * else can start. The task type is mapped to a key; unknown types give -1 and only the
     * analytics event is sent. Lesson, flash card, hot seat and conversation types launch through
     * their own methods; the rest build an intent here that gets common extras below. For example
     * "read" gives key 5 and opens ComprehensionActivity with comp_type "reading".
     */
    private void onModuleSelect(ActivityTask activityTask) {
        tab1.setOnClickListener(null);
        tab2.setOnClickListener(null);
        backPressEnabled = false;
        Intent intent = null;
        Map<String, Object> gaEventMap = new HashMap<>();
        int key = -1;
        switch (activityTask.getType()) {
            case "lessons":
                key = 1;
                break;
            case "lesson":
                key = 0;
                break;
            case "review":
                key = 2;
                break;
            case "convo":
                key = 3;
                break;
            case "listen":
                key = 4;
                break;
            case "read":
                key = 5;
                break;
            case "comprehension":
                key = 6;
                break;
            case "game":
                key = 7;
                break;
            case "mem":
                key = 8;
                break;
            case "int":
                key = 9;
                break;
            case "rec":
                key = 10;
                break;
            case "flash":
                key = 11;
                break;
            case "flashcards":
                key = 12;
                break;
            case "hotseat":
                key = 13;
                break;
        }
        // The branches that launch directly still reach the analytics event below.
        switch (key) {
            case 0:
            case 1:
            case 2:
                gaEventMap.put("name", "Lesson");
                theme();
                break;
            case 12:
            case 11:
                gaEventMap.put("name", "FlashCard");
                flashCard();
                break;
            case 13:
                gaEventMap.put("name", "HotSeat");
                hotSeat();
                break;
            case 3:
                gaEventMap.put("name", "Conversation");
                conversation();
                break;
            case 4:
            case 5:
            case 6:
                gaEventMap.put("name", "Comprehension");
                intent = new Intent(activity, ComprehensionActivity.class);
                // The comprehension mode is the task type plus "ing", so "listen" becomes
                // "listening" and "comprehension" becomes "comprehensioning".
                intent.putExtra(COMPREHENSION_TYPE, activityTask.getType() + "ing");
                intent.putExtra("setNo", Integer.parseInt(setNo));
                break;
            case 7:
                gaEventMap.put("name", "Game");
                intent = new Intent(activity, SelectGame.class);
                break;
            case 8:
                gaEventMap.put("name", "Memorization");
                intent = new Intent(activity, MemorizationActivity.class);
                break;
            case 9:
                gaEventMap.put("name", "Flip");
                intent = new Intent(activity, FlipActivity.class);
                break;
            case 10:
                gaEventMap.put("name", "Record");
                intent = new Intent(activity, InterviewSpeakingActivity.class);
                break;
            default:
                break;
        }
        gaEventMap.put("parent", "DailyLessonsFragment");
        Constants.tagEvent("button", gaEventMap);

        // Only the intent-building branches reach this; set ID, set number, start time and
        // road-map data are added, then the host finishes as the module opens without a
        // transition.
        if (intent != null) {
            intent.putExtra("setId", setID);
            intent.putExtra("setNo", Integer.parseInt(setNo));
            intent.putExtra("startTime", Constants.getCurrentTime());
            if (fromRoadMap) {
                intent.putExtra("fromRoadMap", true);
                intent.putExtra("fromRoadMapPosition", fromRoadMapPosition);
                intent.putExtra("zoneName", zoneName);
                intent.putExtra("roadMapSetId", setID);
            }
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                activity.finish();
            }
        }
    }

    /**
     * Shows the waiting screen for a set that is not yet open. The text after "%" in setID is
     * either the COMPLETED marker or a day count. For example, with 3 blocked days and "%2",
     * remaining is 3 - 2 = 1, so a live countdown to the end of today replaces the day text; with
     * "%1" it shows "2 days".
     */
    private void setLockedLayout() {
        // With no "%" in the ID, indexOf gives -1, so the whole ID is used.
        String daysCompleted = setID.substring(setID.indexOf("%") + 1);

        lessonCompletedLayout.setVisibility(View.VISIBLE);
        lessonCompletedLayout.setAlpha(0);
        lessonCompletedLayout.animate().alpha(1).withLayer().setDuration(1000).start();

        // The completed marker shows a try-tomorrow message with no day count and no entry
        // animation.
        if (daysCompleted.equalsIgnoreCase(COMPLETED)) {
            nextLessonUnlocked.setText(getResources().getText(R.string.try_again_tomorrow));
            noOfDays.setVisibility(View.GONE);
            nextLessonUnlocked.invalidate();
            nextLessonUnlocked.requestLayout();
        } else {
            nextLessonUnlocked.setText(getResources().getText(R.string.next_lesson_unlock_text));
            noOfDays.setVisibility(View.VISIBLE);
            String remainingDays = String.valueOf(companyData.getBlocked().getDays() - Integer.parseInt(daysCompleted));
            if (remainingDays.equals("1")) {
                startTimer();
            } else {
                noOfDays.setText(String.format("%s days", remainingDays));
            }
            startCompletedEntryAnim();
        }
    }

    /**
     * Builds the tab page for an open set, or the locked screen. "RV" sets get a single Review
     * tab. Other sets take their activity list and name (the review name for review levels), then
     * show one tab for lists of at most one item, or up to three tabs. The whole body runs in one
     * try block, so any failure is printed and the page stays as it was.
     */
    private void setModules() {

        try {
            if (setID.contains(LOCKED)) {
                setLockedLayout();
            } else {
                guideTextString = currentSetInfo.getGuideDesc();

                if (setID.substring(0, 2).equalsIgnoreCase("RV")) {
                    setSingleTab(new ArrayList<>(Collections.singletonList("Review")));
                } else {
                    List<String> modulesList;

                    if (CourseInfo.getInstance().isReviewLevel(setID)) {
                        setName = getString(R.string.review_name);
                        modulesList = getReviewActivity();
                    } else {
                        setName = currentSetInfo.getTitle();
                        modulesList = currentSetInfo.getActivityList();
                        skipText.setVisibility(View.GONE);
                    }

                    ArrayList<ActivityTask> activityTaskList = ((HomePageActivity) activity).setViewModel.getActivityTaskInfo(setID);

                    // A single-item list outside review levels uses the one-tab layout; review
                    // levels always take the multi-tab path.
                    if (modulesList.size() <= 1 && !CourseInfo.getInstance().isReviewLevel(setID)) {
                        setSingleTab(modulesList);

                    } else {
                        tab1.setVisibility(View.VISIBLE);
                        tab2.setVisibility(View.VISIBLE);
                        tab1Progress.setVisibility(View.VISIBLE);
                        tab2Progress.setVisibility(View.VISIBLE);

                        // A review level with one activity keeps only the first tab, and its bar
                        // gets the tall height once the next layout pass runs.
                        if (modulesList.size() == 1 && CourseInfo.getInstance().isReviewLevel(setID)) {
                            tab2.setVisibility(View.GONE);
                            tab2Progress.setVisibility(View.GONE);
                            lessonFullLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    lessonFullLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    final ViewGroup.LayoutParams layoutParams = tab1Progress.getLayoutParams();
                                    layoutParams.height = height * 10 / 100;

                                    tab1Progress.requestLayout();
                                    tab1Progress.invalidate();
                                }
                            });
                        }

                        // A third tab only appears when the list has a third entry that is not a
                        // game.
                        if (modulesList.size() > 2 && !(modulesList.get(2)).contains("game")) {
                            tab3.setVisibility(View.VISIBLE);
                            tab3Progress.setVisibility(View.VISIBLE);
                        }

                        ArrayList<Module> modules = ((HomePageActivity) activity).setViewModel.getModules(setID);
                        getContext();

                        // The module list from the view model sets the tab count; the task list is
                        // read at the same indexes, so it has to be at least as long.
                        totalLevels = modules.size();
                        boolean previousTaskNotCompleted = false;

                        // Tab views are found by built resource names: for i = 1 the names are
                        // "tab2", "tab2_icon", "tab2_stat", "tab2_num" and "tab2_label".
                        for (int i = 0; i <= modules.size() - 1; i++) {
                            ActivityTask activityTask = activityTaskList.get(i);
                            String ID = "tab" + (i + 1);
                            final Module module = modules.get(i);
                            FrameLayout view = rootView.findViewById(ApplicationClass.getContext().getResources().getIdentifier(ID, "id",
                                    activity.getPackageName()));
                            view.setTag(R.id.MODULE, module.getType());
                            // A lesson module supplies the keywords and context later passed to
                            // the lesson, flash card and hot seat screens.
                            if (module.getType().equalsIgnoreCase("lesson")) {
                                String[] lessonDetails = ((LessonModule) module).getLessonDetails();
                                lessonKeywords = lessonDetails[0];
                                lessonContext = lessonDetails[1];
                            }
                            if (module.getType().equalsIgnoreCase("comprehension")) {
                                view.setTag(R.id.MODULE_COMPREHENSION, module.getType());
                            }

                            ImageView mImage = rootView.findViewById(ApplicationClass.getContext().getResources().
                                    getIdentifier(ID + "_icon", "id", activity.getPackageName()));
                            ImageView mBackgroundImage = rootView.findViewById(ApplicationClass.getContext().getResources().
                                    getIdentifier(ID + "_stat", "id", activity.getPackageName()));
                            if (mImage != null) {
                                Picasso.get().load(module.getIconResID()).into(mImage);
                            }
                            TextView mText = rootView.findViewById(ApplicationClass.getContext().getResources().
                                    getIdentifier(ID + "_num", "id", activity.getPackageName()));
                            // Review and grammar levels hide the number text; other levels show
                            // the module's string resource.
                            if (CourseInfo.getInstance().isReviewLevel(setID) || CourseInfo.getInstance().isGrammarLevel(setID)) {
                                mText.setVisibility(View.INVISIBLE);
                            } else {
                                mText.setText(ApplicationClass.getContext().getResources().
                                        getString(module.getStringResource()));
                            }
                            mText.setTypeface(tf);

                            TextView mSubTitle = (AppCompatTextView) rootView.findViewById(ApplicationClass.getContext().getResources().
                                    getIdentifier(ID + "_label", "id", activity.getPackageName()));
                            mSubTitle.setTypeface(tfBold);
                            mSubTitle.setText(module.getName());
                            // State 1 marks a completed module. The first module that is not
                            // completed is set to state 0 and turns later ones to the default
                            // image; only when that first one is tab 1 does it also get the
                            // current look, since other tabs are highlighted by
                            // levelProgressAnimation.
                            if (module.getModuleState(setID) == 1) {
                                view.setBackgroundResource(R.drawable.module_bg_completed);
                                Picasso.get().load(R.drawable.module_status_completed).into(mBackgroundImage);
                                mText.setTextColor(ContextCompat.getColor(activity, R.color.normal_question_bg_color));
                                mSubTitle.setTextColor(ContextCompat.getColor(activity, R.color.normal_question_bg_color));
                                levelsCompleted++;
                            } else {
                                if (previousTaskNotCompleted) {
                                    Picasso.get().load(R.drawable.module_status_default).into(mBackgroundImage);
                                } else {
                                    module.setState(0);
                                    if (i == 0) {
                                        Picasso.get().load(R.drawable.module_status_current).into(mBackgroundImage);
                                        view.setBackgroundResource(R.drawable.module_bg_current);
                                        mText.setTextColor(ContextCompat.getColor(activity, R.color.orange_theme));
                                        mSubTitle.setTextColor(ContextCompat.getColor(activity, R.color.orange_theme));
                                    }

                                    previousTaskNotCompleted = true;
                                }
                            }
                            // The tab stores the module state at this point; the click handler
                            // below reads the live state again instead.
                            view.setTag(R.id.MODULE_STATUS, module.getModuleState(setID));
                            int finalI = i;
                            view.setOnClickListener(v -> {
                                Constants.playRawFile(R.raw.audio_next);

                                // State -1 means the module is still locked and shows a toast in
                                // place of a launch.
                                if (module.getModuleState(setID) == -1) {
                                    // A locked tab names the tab before it, which has to be completed first
                                    String[] moduleString = new String[1];
                                    // Reading and listening tabs are named "Comprehension" in the
                                    // toast.
                                    String moduleType = (String) rootView.findViewById(ApplicationClass.getContext().getResources().
                                            getIdentifier("tab" + finalI, "id", activity.getPackageName())).getTag(R.id.MODULE);

                                    if (moduleType.equalsIgnoreCase("Reading") || moduleType.equalsIgnoreCase("Listening")) {
                                        moduleType = "Comprehension";
                                    }

                                    moduleString[0] = moduleType;
                                    String toastString = String.format(Locale.ENGLISH, (String) getResources().getText(R.string.complete_lessons_first), moduleString[0]);
                                    ToastCompat.makeText(activity, toastString, Toast.LENGTH_SHORT).show();
                                } else {
                                    onModuleSelect(activityTask);
                                }
                            });
                        }

                        // Tabs show at once when some progress exists, for review levels, when
                        // showTabs is set, or from the road map; otherwise the video-first entry
                        // animation runs.
                        if (levelsCompleted > 0 || CourseInfo.getInstance().isReviewLevel(setID) || showTabs || fromRoadMap) {
                            lessonFullLayout.setAlpha(0);
                            lessonFullLayout.animate().alpha(1).withLayer().setDuration(500).start();
                            levelProgressAnimation();
                            // With a video, the overlay is shown ready to replay and the bottom
                            // bar is hidden; without one, the overlay and its sample are hidden.
                            if (!videoString.equals("")) {
                                overlayImage.setVisibility(View.VISIBLE);
                                setGuideVideoLayout.setVisibility(View.VISIBLE);
                                overlayImage.setAlpha(1);
                                overlayImage.setScaleX(1);
                                overlayImage.setScaleY(1);
                                overlayImage.setOnClickListener(playVideoAgain);
                                overlayVideoPlay.setVisibility(View.VISIBLE);
                                overLayVideoText.setVisibility(View.VISIBLE);
                                bottomBar.setVisibility(View.GONE);
                            } else {
                                overlayImageSample.setVisibility(View.GONE);
                                overlayImage.setVisibility(View.GONE);
                            }
                            levelTabsParentLayout.setVisibility(View.VISIBLE);

                            // Back is accepted one second after the tabs appear.
                            new Handler().postDelayed(() -> backPressEnabled = true, 1000);
                        } else {
                            startEntryAnimation();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the one-tab layout for review, schedule, email upload and resume sets. The first list
     * entry picks the module and description text in this order: exactly "review", then containing
     * "schedule", then containing "email", and anything else is the resume module. It then marks
     * the tab completed or current and wires the tab's click.
     */
    private void setSingleTab(List<String> modulesList) {
        levelsCompleted = 0;
        // One tab means one completion finishes the level, which runs the completion animation
        // below.
        totalLevels = 1;
        new Handler().postDelayed(() -> backPressEnabled = true, 1000);

        setGuideVideoLayout.setVisibility(View.INVISIBLE);
        overlayImage.setOnClickListener(playVideoAgain);
        overlayVideoPlay.setVisibility(View.VISIBLE);
        overLayVideoText.setVisibility(View.VISIBLE);
        levelTabsParentLayout.setVisibility(View.VISIBLE);

        overlayImage.setVisibility(View.GONE);
        overlayImageSample.setVisibility(View.GONE);
        skipVideoLayout.setVisibility(View.GONE);

        //hide all tab except tab 1

        tab1.setVisibility(View.VISIBLE);
        tab1Progress.setVisibility(View.VISIBLE);
        tab1StatusImage.setVisibility(View.VISIBLE);
        tab2.setVisibility(View.GONE);
        tab2Progress.setVisibility(View.GONE);
        tab3.setVisibility(View.GONE);
        tab3Progress.setVisibility(View.GONE);

        // Once laid out, tab 1's bar gets the tall height (10% of the screen) used when it is the
        // only tab.
        lessonFullLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                lessonFullLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                final ViewGroup.LayoutParams layoutParams = tab1Progress.getLayoutParams();
                layoutParams.height = height * 10 / 100;
                tab1Progress.invalidate();

                tab1Progress.requestLayout();
            }
        });

        Module module;

        if (modulesList.get(0).equalsIgnoreCase("review")) {
            module = new ReviewModule();
            lessonName = "Review";
            lessonKeywords = "";
            List<String> reviewIndex = TinyDB.getInstance().getListString("reviewKeywords");
            // Review keywords start at the stored review index and at most four are joined with ",
            // "; with six saved words from index 0, the text is "w1, w2, w3, w4".
            List<String> reviewKeywordsList = reviewIndex.subList(storeRetrieveDetails.getReviewIndex(), reviewIndex.size());
            int noOfWordPerDay = 4;
            if (reviewKeywordsList.size() < 4) {
                noOfWordPerDay = reviewKeywordsList.size();
            }
            for (int j = 0; j < noOfWordPerDay; j++) {
                lessonKeywords += reviewKeywordsList.get(j) + ((j < noOfWordPerDay - 1) ? ", " : "");
            }
            if (levelDescTextCreated != null) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    ((TextView) levelDescTextCreated).setText(getResources().getText(R.string.review_module_text));
                } else {
                    ((CustomEllipsizeTextView) levelDescTextCreated).setText(getResources().getText(R.string.review_module_text));
                }
                descTextExpanded.setText(getResources().getText(R.string.review_module_text));
            }

        } else if (modulesList.get(0).contains("schedule")) {
            module = new ScheduleModule();
            if (levelDescTextCreated != null) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    ((TextView) levelDescTextCreated).setText(getResources().getText(R.string.celebration_text_schedule));
                } else {
                    ((CustomEllipsizeTextView) levelDescTextCreated).setText(getResources().getText(R.string.celebration_text_schedule));
                }
                descTextExpanded.setText(getResources().getText(R.string.celebration_text_schedule));
            }
        } else if (modulesList.get(0).contains("email")) {
            module = new EmailUploadModule();
            TextView tab1Text = rootView.findViewById(R.id.module_1_num);
            tab1Text.setText(getResources().getText(R.string.tab_name_email));
            if (levelDescTextCreated != null) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    ((TextView) levelDescTextCreated).setText(getResources().getText(R.string.celebration_text_email));
                } else {
                    ((CustomEllipsizeTextView) levelDescTextCreated).setText(getResources().getText(R.string.celebration_text_email));
                }
                descTextExpanded.setText(getResources().getText(R.string.celebration_text_email));
            }
        } else {
            module = new ResumeModule();
            TextView tab1Text = rootView.findViewById(R.id.module_1_num);
            tab1Text.setText(getResources().getText(R.string.tab_name_resume));
            if (levelDescTextCreated != null) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    ((TextView) levelDescTextCreated).setText(getResources().getText(R.string.celebration_text_resume));
                } else {
                    ((CustomEllipsizeTextView) levelDescTextCreated).setText(getResources().getText(R.string.celebration_text_resume));
                }
                descTextExpanded.setText(getResources().getText(R.string.celebration_text_resume));
            }
        }
        TextView tab1Label = rootView.findViewById(R.id.module_1_label);
        tab1Label.setText(module.getType());
        // Completed state counts toward levelsCompleted; otherwise the module is set to state 0
        // and shown as current.
        if (module.getModuleState(setID) == 1) {
            tab1.setBackgroundResource(R.drawable.module_bg_completed);
            Picasso.get().load(R.drawable.module_status_completed).into(tab1StatusImage);
            TextView tab1Text = rootView.findViewById(R.id.module_1_num);
            tab1Text.setTextColor(ContextCompat.getColor(activity, R.color.normal_question_bg_color));
            tab1Label.setTextColor(ContextCompat.getColor(activity, R.color.normal_question_bg_color));
            levelsCompleted++;
        } else {
            module.setState(0);
            Picasso.get().load(R.drawable.module_status_current).into(tab1StatusImage);
            tab1.setBackgroundResource(R.drawable.module_bg_current);
            TextView tab1Text = rootView.findViewById(R.id.module_1_num);
            tab1Text.setTextColor(ContextCompat.getColor(activity, R.color.orange_theme));
            tab1Label.setTextColor(ContextCompat.getColor(activity, R.color.orange_theme));
        }

        if (levelsCompleted == totalLevels) {
            levelCompletedAnimation();
        }

        // Tab click: disables back, then opens the lesson for review, scheduling for schedule, or
        // an upload flow. Schedule and upload only launch when the current career has premium set
        // IDs; otherwise they move straight to the next lesson.
        tab1.setOnClickListener(v -> {
            Constants.playRawFile(R.raw.audio_next);
            backPressEnabled = false;
            if (modulesList.get(0).equalsIgnoreCase("review")) {
                theme();
            } else if (modulesList.get(0).contains("schedule")) {

                if (CourseInfo.getInstance().getPremiumSetIDs(CourseInfo.getInstance().getCurrentCareer()).size() > 0) {
                    Intent intent = new Intent(activity, SchedulingActivity.class);
                    if (fromRoadMap) {
                        intent.putExtra("fromRoadMap", true);
                        intent.putExtra("fromRoadMapPosition", fromRoadMapPosition);
                        intent.putExtra("zoneName", zoneName);
                        intent.putExtra("roadMapSetId", setID);
                    }
                    startActivity(intent);
                    activity.finish();
                } else {
                    ToastCompat.makeText(activity, "Already Scheduled", Toast.LENGTH_LONG).show();
                    unlockNextLesson();
                }
            } else if (modulesList.get(0).contains("upload")) {
                if (!Constants.isNetworkAvailable()) {
                    ToastCompat.makeText(activity, "Please enable the data connection", Toast.LENGTH_LONG).show();
                } else {
                    if (modulesList.get(0).contains("email")) {
                        if (CourseInfo.getInstance().getPremiumSetIDs(CourseInfo.getInstance().getCurrentCareer()).size() > 0) {
                            EmailUploadFragment email = new EmailUploadFragment();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("fromRoadMap", false);
                            email.setArguments(bundle);
                            FragmentManager fragmentManager = activity.getSupportFragmentManager();
                            FrameLayout topLayout = activity.findViewById(R.id.full_skeleton_layout_2);
                            fragmentManager.beginTransaction().add(R.id.full_skeleton_layout_2, email).commit();
                            // The overlay layout fades in from transparent as the email fragment
                            // is added, and back is re-enabled since this fragment stays in place.
                            topLayout.setAlpha(0);
                            topLayout.setVisibility(View.VISIBLE);
                            topLayout.animate().alpha(1).setDuration(500).withLayer().start();
                            backPressEnabled = true;
                        } else {
                            unlockNextLesson();
                        }
                    } else {
                        if (CourseInfo.getInstance().getPremiumSetIDs(CourseInfo.getInstance().getCurrentCareer()).size() > 0) {

                            // Resume status is requested from the server before the job-ready
                            // screen starts and the host finishes.
                            ServerHelper.getInstance().getResumeStatus(this,
                                    CourseInfo.getInstance().getCareerName(storeRetrieveDetails.getCurrentCareer()).toLowerCase(Locale.ENGLISH));

                            Intent intent = new Intent(activity, JobReadyActivity.class);
                            intent.putExtra("fromDailyLessonsRoadMap", true);
                            if (fromRoadMap) {
                                intent.putExtra("fromRoadMap", true);
                                intent.putExtra("fromRoadMapPosition", fromRoadMapPosition);
                                intent.putExtra("zoneName", zoneName);
                                intent.putExtra("roadMapSetId", setID);
                            }
                            startActivity(intent);
                            activity.finish();
                        } else {
                            unlockNextLesson();
                        }
                    }
                }
            }
        });
    }

    /**
     * Plays the "level done" screen: scrolls the host to the top and makes it consume touches,
     * then chains animations. The time panel grows in, the text fades in, the second stick grows,
     * the flag drops in with the first stick and text, and finally the left arrow fades in, starts
     * the repeating ripple and becomes a button to bottom-bar tab 1.
     */
    private void startCompletedEntryAnim() {
        nested.scrollTo(0, 0);
        ViewCompat.setNestedScrollingEnabled(nested, false);
        nested.setOnTouchListener((v, event) -> {
            return true;
        });

        bottomBar.enableClicks();
        bottomBar.setTranslationY(0);
        ivMenu.setEnabled(true);
        lessonCompletedLayout.setVisibility(View.VISIBLE);
        unlockTimeTexts.setVisibility(View.VISIBLE);
        centerImage.setScaleX(1);
        // The centre circle grows to 1.2x while fading out, both starting after 500 ms, as a
        // single pulse.
        centerImage.animate().scaleX(1.2f).withLayer().setStartDelay(500).setDuration(300).start();
        centerImage.setScaleY(1);
        centerImage.animate().scaleY(1.2f).withLayer().setStartDelay(500).setDuration(300).start();
        ObjectAnimator alphaOut = ObjectAnimator.ofFloat(centerImage, "alpha", 1, 0);
        alphaOut.setDuration(300);
        alphaOut.setStartDelay(500);
        alphaOut.start();

        unlockTimeTexts.setScaleX(0);
        unlockTimeTexts.animate().scaleX(1).withLayer().setInterpolator(new AccelerateInterpolator()).setDuration(500).start();
        unlockTimeTexts.setScaleY(0);
        unlockTimeTexts.animate().scaleY(1).withLayer().setInterpolator(new AccelerateInterpolator()).setDuration(500).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                centerImage.setVisibility(View.VISIBLE);
                nextLessonUnlocked.setVisibility(View.VISIBLE);
                noOfDays.setVisibility(View.VISIBLE);
                nextLessonUnlocked.setAlpha(0);
                nextLessonUnlocked.animate().alpha(1).setDuration(1000).withLayer().start();
                noOfDays.setAlpha(0);
                noOfDays.animate().alpha(1).setDuration(1000).withLayer().start();
                flagSecondStick.setVisibility(View.VISIBLE);
                // Pivots at the bottom edge make each stick grow upward from its base.
                flagSecondStick.setPivotY(flagSecondStick.getHeight());
                ObjectAnimator flagSecondStickAnim = ObjectAnimator.ofFloat(flagSecondStick, "scaleY", 0, 1);
                flagSecondStickAnim.setDuration(500);
                flagSecondStickAnim.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                        super.onAnimationEnd(animation);
                        flag.setVisibility(View.VISIBLE);
                        // The flag starts half its height lower and slides up over 500 ms while
                        // fading in over 200 ms.
                        flag.setTranslationY(flag.getHeight() / 2);
                        flag.animate().translationY(0).setDuration(500).withLayer().start();
                        flag.setAlpha(0);
                        flag.animate().alpha(1).withLayer().setDuration(200).start();
                        flagStick.setVisibility(View.VISIBLE);
                        flagStick.setPivotY(flagStick.getHeight());
                        ObjectAnimator flagStickAnim = ObjectAnimator.ofFloat(flagStick, "scaleY", 0, 1);
                        flagStickAnim.setDuration(500);
                        flagStickAnim.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                                super.onAnimationEnd(animation);
                                // A hardware layer is used only for the fade and dropped when it
                                // ends.
                                leftArrowLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                                ObjectAnimator alphaIn = ObjectAnimator.ofFloat(leftArrowLayout, "alpha", 0, 1);
                                alphaIn.setDuration(1000);
                                alphaIn.setStartDelay(500);
                                alphaIn.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
                                        super.onAnimationStart(animation);
                                        leftArrowLayout.setVisibility(View.VISIBLE);

                                    }

                                    @Override
                                    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                                        super.onAnimationEnd(animation);
                                        leftArrowLayout.setLayerType(View.LAYER_TYPE_NONE, null);

                                        startRipple();
                                        leftArrowLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Constants.playRawFile(R.raw.audio_next);
                                                // The arrow dips to 0.9x and back over 200 ms, and
                                                // the bottom bar switches tab only after the Y part
                                                // ends.
                                                ObjectAnimator scaleYDown = ObjectAnimator.ofFloat(view, "scaleY", 1, 0.9f, 1);
                                                ObjectAnimator scaleXDown = ObjectAnimator.ofFloat(view, "scaleX", 1, 0.9f, 1);

                                                scaleYDown.setDuration(200);
                                                scaleXDown.setDuration(200);

                                                scaleYDown.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
                                                    @Override
                                                    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                                                        super.onAnimationEnd(animation);
                                                        if (activity != null) {
                                                            ((BottomBar) activity.findViewById(R.id.bottom_bar)).setDefaultTabPosition(1);
                                                        }
                                                    }
                                                });

                                                scaleYDown.start();
                                                scaleXDown.start();

                                            }
                                        });
                                    }
                                });
                                alphaIn.start();
                            }
                        });
                        flagStickAnim.start();

                        lessonCompletedText.setVisibility(View.VISIBLE);
                        lessonCompletedText.setAlpha(0);
                        lessonCompletedText.animate().alpha(1).setDuration(500).withLayer().start();
                    }
                });
                flagSecondStickAnim.start();
            }
        }).start();
    }

    /**
     * One ripple pulse: the time panel squeezes to 0.9x and back over 300 ms while the centre
     * circle, after 280 ms, grows to 1.2x and fades out over 500 ms.
     */
    private void startRipple() {
        ObjectAnimator scaleDownXb = ObjectAnimator.ofFloat(unlockTimeTexts, "scaleX", 1f, 0.9f, 1f);
        scaleDownXb.setDuration(300);
        scaleDownXb.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator scaleDownYb = ObjectAnimator.ofFloat(unlockTimeTexts, "scaleY", 1f, 0.9f, 1f);
        scaleDownYb.setDuration(300);
        scaleDownYb.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator scaleUpXb = ObjectAnimator.ofFloat(centerImage, "scaleX", 1f, 1.2f);
        scaleUpXb.setDuration(500);
        scaleUpXb.setInterpolator(new DecelerateInterpolator());
        scaleUpXb.setStartDelay(280);

        ObjectAnimator scaleUpYb = ObjectAnimator.ofFloat(centerImage, "scaleY", 1f, 1.2f);
        scaleUpYb.setDuration(500);
        scaleUpYb.setInterpolator(new DecelerateInterpolator());
        scaleUpYb.setStartDelay(280);

        ObjectAnimator alphaOut = ObjectAnimator.ofFloat(centerImage, "alpha", 1f, 0f);
        alphaOut.setDuration(500);
        alphaOut.setStartDelay(280);

        scaleDownXb.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                super.onAnimationEnd(animation);

                // Each pulse schedules the next two seconds after it ends while the view exists,
                // so the ripple keeps repeating through the handler field.
                if (getView() != null) {
                    handler.postDelayed(() -> startRipple(), 2000);
                }
            }
        });
        try {
            scaleDownXb.start();
            scaleDownYb.start();
            scaleUpXb.start();
            scaleUpYb.start();
            alphaOut.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts down to 23:59:59 today in local time and writes it as hh:mm:ss. At 22:00:00 the gap
     * is 7,199,000 ms, shown as "01:59:59". When it ends, the host finishes and starts again with
     * its intent, if it is still alive and this fragment is attached.
     */
    private void startTimer() {
        Calendar date = Calendar.getInstance();
        long endOfDay = new GregorianCalendar(date.get(Calendar.YEAR), date.get(Calendar.MONTH),
                date.get(Calendar.DAY_OF_MONTH), 23, 59, 59).getTimeInMillis();
        long timeDiff = (endOfDay) - (System.currentTimeMillis());

        // Any earlier countdown is cancelled first so two timers never write to the same text.
        if (midnightTimer != null) {
            midnightTimer.cancel();
        }
        midnightTimer = new CountDownTimer(timeDiff, 1000) {
            public void onTick(long millisUntilFinished) {
                String text = String.format(Locale.getDefault(), "%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                );
                noOfDays.setText(text);
            }

            public void onFinish() {
                if (activity != null && isAdded() && !activity.isFinishing() && !activity.isDestroyed()) {
                    activity.finish();
                    startActivity(activity.getIntent());
                }
            }
        }.start();
    }

    /**
     * Records progress for this set, clears showTabs and hasFailed on the host's own intent, then
     * finishes the host and starts it again with that same intent so it reloads at the next state.
     */
    final void unlockNextLesson() {
        CourseInfo.getInstance().checkProgress(setID);
        Intent intent = activity.getIntent();
        activity.getIntent().putExtra(SHOW_TABS, false);
        activity.getIntent().putExtra(HAS_FAILED, false);
        activity.finish();
        startActivity(intent);
    }

    private NestedScrollView nested;

    /**
     * Back key handling from the host while back is enabled. With a player: the first press pauses
     * a playing video; a later press leaves the level once the tab page is showing (finalBack), or
     * else returns to the tab page. Any player exception falls back to leaving. Without a player
     * it leaves at once.
     */
    public void backPressMethod() {
        if (backPressEnabled) {

            if (setGuideVideoView != null) {
                try {
                    if (isVideoPlaying && !paused) {
                        setGuideVideoView.pause();
                        isVideoPlaying = false;
                        paused = true;
                    } else {
                        if (finalBack) {
                            backAction();
                            finalBack = false;
                        } else {
                            goToTabPageAfterVideo();
                        }
                    }
                } catch (Exception e) {
                    Timber.e(e);
                    backAction();
                }
                backPressEnabled = true;
            } else {
                backAction();
            }
        }
    }

    /**
     * Leaves the level: moves on to the next lesson if every module is done and this did not come
     * from the road map, otherwise slides back to the home page.
     */
    private void backAction() {

        if (levelsCompleted == totalLevels && !fromRoadMap) {
            unlockNextLesson();
        } else {
            goBackAnimation();
        }

    }

    /**
     * Opens the conversation screen for this set with the set number and road-map extras. Set IDs
     * starting "GE" but without "BL" in positions 2 to 4 are also marked with isIdCorrect false.
     */
    public void conversation() {
        Intent intent = new Intent(activity, ConversationActivity.class);
        String formattedSetID = setID;
        if (setID.substring(0, 2).equals("GE") && !setID.substring(2, 4).equals("BL")) {
            formattedSetID = "GE" + setID.substring(2);
            intent.putExtra("isIdCorrect", false);
            intent.putExtra("original_setId", setID);
        }
        intent.putExtra("setId", formattedSetID);
        intent.putExtra("setNo", Integer.parseInt(setNo));
        intent.putExtra("original_setId", formattedSetID);
        if (fromRoadMap) {
            intent.putExtra("fromRoadMap", true);
            intent.putExtra("fromRoadMapPosition", fromRoadMapPosition);
            intent.putExtra("zoneName", zoneName);
            intent.putExtra("roadMapSetId", setID);
        }
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            activity.finish();
        }
    }

    /**
     * Opens the lesson screen with the lesson name, keywords, context and video ID collected by
     * setModules or setSingleTab; these may still be null or empty when nothing set them.
     */
    public void theme() {
        Intent intent = new Intent(activity, ThemeActivity.class);
        intent.putExtra("lessonName", lessonName);
        intent.putExtra("lessonKeywords", lessonKeywords);
        intent.putExtra("videoString", videoString);
        intent.putExtra("lessonContext", lessonContext);
        intent.putExtra("setNo", Integer.parseInt(setNo));
        intent.putExtra(SET_ID, setID);
        if (fromRoadMap) {
            intent.putExtra("fromRoadMap", true);
            intent.putExtra("fromRoadMapPosition", fromRoadMapPosition);
            intent.putExtra("zoneName", zoneName);
            intent.putExtra("roadMapSetId", setID);
        }
        // The launch and finish only happen while the fragment is attached and the host is alive;
        // otherwise the call does nothing.
        if (isAdded() && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            activity.finish();
        }
    }

    /**
     * Opens flash cards with the lesson fields and a start time; it returns early when the
     * fragment is detached or the host is finishing.
     */
    public void flashCard() {
        Intent intent = new Intent(activity, FlashCardActivity.class);
        intent.putExtra("lessonName", lessonName);
        intent.putExtra("lessonKeywords", lessonKeywords);
        intent.putExtra("lessonContext", lessonContext);
        intent.putExtra("setNo", Integer.parseInt(setNo));
        intent.putExtra("startTime", Constants.getCurrentTime());
        if (fromRoadMap) {
            intent.putExtra("fromRoadMap", true);
            intent.putExtra("fromRoadMapPosition", fromRoadMapPosition);
            intent.putExtra("zoneName", zoneName);
            intent.putExtra("roadMapSetId", setID);
        }
        intent.putExtra(SET_ID, setID);
        if (!(isAdded() && activity != null && !activity.isFinishing())) {
            return;
        }
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            activity.finish();
        }
    }

    /**
     * Same launch path as flashCard, opening the hot seat screen instead.
     */
    public void hotSeat() {
        Intent intent = new Intent(activity, HotSeatActivity.class);
        intent.putExtra("lessonName", lessonName);
        intent.putExtra("lessonKeywords", lessonKeywords);
        intent.putExtra("lessonContext", lessonContext);
        intent.putExtra("setNo", Integer.parseInt(setNo));
        intent.putExtra("startTime", Constants.getCurrentTime());
        if (fromRoadMap) {
            intent.putExtra("fromRoadMap", true);
            intent.putExtra("fromRoadMapPosition", fromRoadMapPosition);
            intent.putExtra("zoneName", zoneName);
            intent.putExtra("roadMapSetId", setID);
        }
        intent.putExtra(SET_ID, setID);
        if (!(isAdded() && activity != null && !activity.isFinishing())) {
            return;
        }
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            activity.finish();
        }
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        if (midnightTimer != null) {
            midnightTimer.cancel();
        }
        if (setGuideVideoView != null) {
            try {
                youTubePlayerView.release();
            } catch (Exception e) {
                Timber.e(e);
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (setGuideVideoView != null) {
            try {
                if (isVideoPlaying && !paused) {
                    isVideoPlaying = false;
                    paused = true;
                    setGuideVideoView.pause();
                }
            } catch (Exception e) {
                Timber.e(e);
                skipVideoLayout.setVisibility(View.VISIBLE);
                skipVideoLayout.setAlpha(1);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            Tracker mTracker = ((ApplicationClass) activity.getApplication()).getDefaultTracker();
            mTracker.setScreenName("Daily lessons Fragment");
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());

            TextView tabLabel = rootView.findViewById(R.id.module_1_label);
            if (!viewJustCreated && (tabLabel.getText().equals(getResources().getText(R.string.check_skipped_levels)) || setID.contains(LOCKED))) {
                levelsCompleted = 0;
                handler.removeCallbacksAndMessages(null);
                setModules();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewJustCreated = false;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Pauses the video on demand and always shows the skip button; an already paused video only
     * gets the skip button.
     */
    void pauseOverride() {
        if (setGuideVideoView != null) {
            try {
                if (!paused) {
                    skipVideoLayout.setVisibility(View.VISIBLE);
                    skipVideoLayout.setAlpha(1);
                    setGuideVideoView.pause();
                    isVideoPlaying = false;
                    paused = true;
                } else {
                    skipVideoLayout.setVisibility(View.VISIBLE);
                    skipVideoLayout.setAlpha(1);
                }
            } catch (Exception e) {
                Timber.e(e);
                skipVideoLayout.setVisibility(View.VISIBLE);
                skipVideoLayout.setAlpha(1);
            }

        }

    }

    /**
     * Video-first entry for a set with no progress: once laid out, fades the lesson in over 500
     * ms, then enables back. With a video, it hides the tabs and starts the player only for a
     * first visit (no modules done, not road map, no showTabs); without the YouTube app it
     * triggers the skip handler to go straight to the tabs. Without a video the tabs fade in.
     */
    public void startEntryAnimation() {
        lessonFullLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        lessonFullLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        lessonFullLayout.setAlpha(0);
                        lessonFullLayout.animate().alpha(1).withLayer().setDuration(500).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                tab1StatusImage.setVisibility(View.VISIBLE);
                                tab2StatusImage.setVisibility(View.VISIBLE);
                                backPressEnabled = true;

                                if (!videoString.equals("")) {
                                    levelTabsParentLayout.setVisibility(View.GONE);
                                    setGuideVideoLayout.setVisibility(View.VISIBLE);

                                    if (Constants.isNetworkAvailable()) {
                                        if (Constants.isAppInstalled("com.google.android.youtube")) {
                                            try {
                                                if (levelsCompleted == 0 && !fromRoadMap && !showTabs && !videoString.equals("")) {
                                                    initializeYoutube();
                                                } else {
                                                    // When the video is not auto-played, the next back
                                                    // press is set to leave the level.
                                                    finalBack = true;
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            // With a network but no YouTube app, the skip handler
                                            // runs as if tapped and shows the tab page.
                                            skipVideoLayout.performClick();
                                        }
                                    }
                                } else {
                                    levelTabsParentLayout.setVisibility(View.VISIBLE);
                                    levelTabsBaseLayout.setVisibility(View.VISIBLE);
                                    levelTabsParentLayout.setAlpha(0);
                                    levelTabsParentLayout.animate().alpha(1).setDuration(500).withLayer().start();
                                    setGuideVideoLayout.setVisibility(View.GONE);
                                    overlayImageSample.setVisibility(View.GONE);
                                    overlayImage.setVisibility(View.GONE);
                                    skipVideoLayout.setVisibility(View.GONE);
                                }
                            }
                        }).start();
                    }
                });
    }
}

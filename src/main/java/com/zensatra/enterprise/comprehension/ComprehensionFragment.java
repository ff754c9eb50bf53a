package com.zensatra.enterprise.comprehension;

import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.CustomProgressDialog;
import com.zensatra.enterprise.commonClasses.DottedUnderlineSpan;
import com.zensatra.enterprise.commonClasses.StaticFunctions;
import com.zensatra.enterprise.comprehension.model.ComprehensionQuestion;
import com.zensatra.enterprise.comprehension.model.ComprehensionQuestionnaire;
import com.zensatra.enterprise.comprehension.model.ComprehensionStory;
import com.zensatra.enterprise.lesson.QuestionsModel;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.practiceVideo.PracticeQuestionObject;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.supportClasses.CircularCountProgressBar;
import com.zensatra.enterprise.supportClasses.CircularTextView;
import com.zensatra.enterprise.supportClasses.DragDropLinearLayout;
import com.zensatra.enterprise.supportClasses.JumpingTextView;
import com.zensatra.enterprise.supportClasses.PointerPopupWindow;
import com.zensatra.enterprise.supportClasses.RobotoBoldTextView;
import com.zensatra.enterprise.supportClasses.ScreenshotUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.zensatra.enterprise.supportClasses.TTSManager;
import com.zensatra.enterprise.supportClasses.TouchMovementMethod;
import com.zensatra.enterprise.supportClasses.TouchableSpan;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

/**
 * Activities that contain this fragment must implement the
 * {@link ComprehensionFragment.FragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link ComprehensionFragment#newInstance} factory method to
 * create an instance of this fragment.
 */

@SuppressWarnings("ConstantConditions")
public class ComprehensionFragment extends BaseFragment implements TTSManager.InitListener {
    /**
     * Tick period of the question countdown in milliseconds; onTick divides the remaining millis
     * by 1000, so the circular timer moves in whole seconds.
     */
    private static final long INTERVAL_COMP_TIMER = 1000;
    /**
     * Remaining millis from the most recent tick. onPause cancels the timer, and onResume restarts
     * it from this value while a question is running (gameEnded false), so a paused question keeps
     * its remaining time. Because the field is static, it is shared by all instances.
     */
    private static long mLastTickedTime;
    /**
     * Set by newInstance rather than stored in the arguments bundle, so the most recent
     * newInstance call decides the value every instance sees. onCreateView derives originalSetId
     * from it, and exit passes it to storeComprehensionCompletion.
     */
    private static String setID;
    /**
     * Maps each word as it appears in the current question text to its translation. setWords fills
     * it, and the word's TouchableSpan reads it to decide whether a translation popup is shown.
     */
    private final HashMap<String, String> translatedWords = new HashMap<>();
    /**
     * Translation table keyed by the upper-cased word. setWords swaps in the application-wide
     * table on its first call while this one is empty, and getTranslation reads from it.
     */
    private HashMap<String, String> wordsTranslations = new HashMap<>();
    /**
     * Tiles of the current TP1 question, in the shuffled order in which getSequenceQuestionType
     * adds them to the drag container.
     */
    ArrayList<Question> list;
    /**
     * Drag container for the TP1 tiles; its swap listener keeps ansTextList in the same order as
     * the tiles on screen.
     */
    DragDropLinearLayout sequenceAnswerList;
    private ComprehensionQuestionnaire mComprehensionQuestionnaire;
    private ComprehensionStory mComprehensionStory;
    private CountDownTimer mCountDownTimer;
    /**
     * Index of the question on screen. loadNextQuestion increments it just before calling
     * loadQuestions, and setWords, showQuestions, updateQuestionCounts and onClick_optionButton
     * all use it to fetch the current question, so it must match what is displayed.
     */
    private int mCurrentQuestionIndex = 0;
    private FragmentInteractionListener mListener;
    /**
     * Outcome of the question that just finished. updateQuestionCounts uses it to colour that
     * question's number when the next one loads.
     */
    private AnswerStatus mAnswerStatus;
    private Vibrator vibrator;
    private TextView livesLeft;
    private Typeface tf;
    private Typeface tfSemi;
    private YouTubePlayerView videoIncludeLayout;
    private float speechRate = 1.0f;
    private YouTubePlayer videoView;

    private View view;
    private RelativeLayout mRlytInfoLayer1;
    private RelativeLayout mRlytStoryTitleLayer2;
    private RelativeLayout mRlytStoryLayer3;
    private RelativeLayout mRlytQuestionsLayer4;
    private RelativeLayout mRlytOptionsLayer5;
    private RelativeLayout mRlytGame;
    private AppCompatTextView mTxtvQuestion;
    private RobotoBoldTextView mTxtvComprehensionTitleExit;
    private JumpingTextView mTxtvComprehensionTitle;
    private TextView mTxtvStoryTitle;
    private TextView mTxtvStory;
    private TextView mTxtvScore;
    private LinearLayout mLlytOptions;
    private LinearLayout mLlytQuestionCount;
    private LinearLayout contentLayout;
    private LinearLayout submitLayout;
    private RelativeLayout circularProgressLayout;
    private RelativeLayout gameOptionLayout1;
    private RelativeLayout gameOptionLayout2;
    private AppCompatTextView gameQuestionText;
    private AppCompatTextView gameOptionText1;
    private AppCompatTextView gameOptionText2;
    private View scoreDash1;
    private View scoreDash2;
    private ImageView mImgvShadowInfoLayer;
    private ImageView mImgvShadowStoryLayer;
    /**
     * TC1 only: wrong picks within the current sorting question. nextQuestAnim fails the question
     * when it reaches 2, and loadQuestions resets it for each TC1 question.
     */
    private int wrongCount = 0;
    /**
     * TC1 only: index of the item currently being sorted. getGameQuestions awards the question
     * once it reaches the item count.
     */
    private int gameCount = 0;
    /**
     * Set by loadQuestions once a question is on screen. The countdown's onFinish only applies a
     * missed-answer penalty while it is true, so a timer that ends before the first question is
     * harmless.
     */
    private boolean questionStarted = false;
    private ScrollView mScrlStory;
    private ImageView mLeftHalfCircle;
    private ImageView mRightHalfCircle;
    private ImageView mMidFullCircle;
    private ImageView mMiddleRect;
    private ProgressBar mPrgsLife;
    private CircularCountProgressBar mCcpCountdownTimer;
    /**
     * Current layout stage. showQuestions uses it to choose its transition, and loadNextQuestion
     * compares it with QUESTIONS to decide whether the scene must switch first.
     */
    private SceneType mSceneType = SceneType.DEFAULT;
    private ImageView mLeftIcon, mRightIcon;
    /**
     * True while the audio control is stretched open and a spoken story is playing. showQuestions
     * and loadNextQuestion collapse the control only when it is set, and reverseAnimation clears
     * it once the collapse has finished.
     */
    private boolean audioStretched = false;
    private AVLoadingIndicatorView mVisualizerView;
    /**
     * Records which audio icon was tapped. The stretch and reverse animations use it to choose
     * pivots and scale ranges, so the control opens and closes from the correct side.
     */
    private boolean isLeftFirst;
    private TextView unableToHearLeft, unableToHearRight;
    private View storyAudioIncludeLayout;
    private RelativeLayout sceneRoot;
    private int mHeightPixels, mWidthPixels;
    /**
     * Horizontal offset in pixels, derived from the screen density. Several methods rewrite it,
     * usually as densityDpi × 0.36; for example 480 dpi gives 172.8 px. The intro animation
     * briefly uses 0.72 × dpi.
     */
    private float tpx;
    private TTSManager ttsManager;
    private Handler handler;
    private StoreRetrieveDetails storeRetrieveDetails;
    private CustomProgressDialog progressDialog;
    private PointerPopupWindow pointerPopup;
    /**
     * gameEnded starts true, so onResume does not start a countdown before any question exists;
     * startTimer clears it and exit sets it again. exited is set by exit and stops onResume and
     * the video-ended handler from reviving the story UI. backPressedEnabled keeps a second back
     * press from opening another dialog while one is being handled.
     */
    private boolean gameEnded = true, exited = false, backPressedEnabled = true;
    /**
     * Set when the story layout has been shown and cleared by exit. onResume brings the switch
     * button back only while it is set.
     */
    private boolean storyShown = false;
    private ImageView fabSwitch;
    private RelativeLayout endingPage;
    private TextView scoreTv, highScoreTv, totalScoreTv;
    private LinearLayout scoreLayout;
    private RelativeLayout scoreContentLay;
    private ScrollView scrollView;
    private TextView contentTitle;
    private LinearLayout contentHolder;
    private ImageView submitEnd, shareEnd;
    private LinearLayout compCommonTopLayout;
    /**
     * Mirrors the YouTube player state as reported to onNewState. Every pause call checks it
     * first, so a stopped player is not paused.
     */
    private boolean isPlaying = false;
    /**
     * Per-question results passed to storeComprehensionCompletion: onClick_optionButton adds 1 for
     * a correct pick or 0 for a wrong one, and a timeout adds -1.
     */
    private ArrayList<Integer> answerSubmitted;
    private String startTime;
    private LinearLayout fullLayout;
    private LinearLayout shadowFullLayout;
    private ArrayList<TextView> ansTextList;
    /**
     * These three values are copied from the launching intent and passed back to the home screen
     * when the user came from the road map.
     */
    private int fromRoadMapPosition;
    private String zoneName;
    private String roadMapSetId;
    private List<String> options;
    private SharedPreferences userSetScore;
    private String originalSetId;
    private String genders;
    private int i;
    private String tp1Qn;
    private FloatingActionButton fabTP1Submit;
    /**
     * Correct TP1 answer normalised for comparison: lower-cased, with every space and '#' removed.
     * The swap listener compares the tiles' joined text, normalised the same way, against it.
     */
    private String trim_qn;
    /**
     * Result of the latest TP1 tile arrangement. The submit button's delayed handler reads it to
     * choose between scoring the question and the timeout path.
     */
    private boolean tp1IsCorrect = false;
    private String[] tileTexts;
    private LinearLayout TC1QuestionLayout;
    private RelativeLayout sequenceTypeQuestionLay;
    private AppCompatTextView tc1InstructionText;
    /**
     * TC1 items to sort. Each item's last character decides its group: "1" means the first option,
     * anything else the second.
     */
    private List<String> gameQuestions;
    private AppCompatTextView sequenceQuestionText;
    private SharedPreferences.Editor editor;
    private boolean isYoutubeInitialized = false;

    private ProgressBar topProgressComprehension;
    private TextView progressTextComprehension;

    private String compGuideScreen;
    private TextView compGuideText;
    /**
     * Obtained from the activity's ViewModelProvider, so lives, coins and bonus are shared with
     * the activity and survive re-creation of this fragment.
     */
    ComprehensionViewModel viewModel;
    private String translation;
    private String currentWord;
    private ImageView fabBegin;
    private FragmentActivity currentActivity;

    /**
     * Builds the fragment with the story and questionnaire as arguments. A null questionnaire is
     * only logged to Crashlytics; the fragment is still returned, and onCreateView later fails
     * while sizing the lives, shows a toast and returns to the home screen.
     */
    public static ComprehensionFragment newInstance(ComprehensionStory story, ComprehensionQuestionnaire questionnaire, String setId) {
        ComprehensionFragment fragment = new ComprehensionFragment();
        Bundle args = new Bundle();
        args.putParcelable("extra_story", story);
        if (questionnaire == null) {
            // The exception is thrown and caught on the spot only to log the message and print a
            // stack trace; the fragment is still built.
            try {
                throw new Exception("Comprehension missing!" + setID + setId);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().log("Comprehension missing!" + setID + setId);
                e.printStackTrace();
            }
        }
        setID = setId;
        // The questionnaire is stored as a parcelable array list; onCreate reads it back with
        // Class.cast to restore the ComprehensionQuestionnaire type.
        args.putParcelableArrayList("extra_questionnaire", questionnaire);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds one TP1 tile for the given shuffled question part, with tag i as its starting position.
     * getSequenceQuestionType calls this once per tile. On each call, every tile added so far is
     * registered as draggable, the swap listener is attached again, and the submit button's click
     * handler is replaced, so after the last call all tiles and the button use the final handlers.
     */
    private void addToOptionsLay(ComprehensionFragment.Question question, int i) {
        TextView ansTextView = new TextView(currentActivity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.setMargins(10, 10, 10, 10);
        layoutParams.weight = 1f;

        ansTextView.setTag(i);
        ansTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                currentActivity.getResources().getDimension(2131165643));
        ansTextView.setGravity(Gravity.CENTER);
        ansTextView.setPadding(5, 8, 5, 8);
        ansTextView.setLayoutParams(layoutParams);
        ansTextView
                .setBackgroundResource(2131232408);
        ansTextView.setTypeface(tfSemi);
        // This later setTextSize(16) call, in scaled pixels, sets the size the tile is shown with,
        // replacing the dimension-based size set above.
        ansTextView.setTextSize(16);
        ansTextView.setTextColor(Color.WHITE);
        ansTextView.setText(String.valueOf(question.getText()));
        // ansTextList grows in the same order as the container's children, so the swap positions
        // the container reports can index it directly.
        ansTextList.add(ansTextView);
        sequenceAnswerList.addView(ansTextView);

        for (this.i = 0; this.i < sequenceAnswerList.getChildCount(); this.i++) {
            final View ansView = sequenceAnswerList.getChildAt(this.i);
            sequenceAnswerList.setViewDraggable(ansView, ansView);
            sequenceAnswerList
                    .setOnViewSwapListener((firstView, firstPosition, secondView, secondPosition) -> {
                        ansTextList.set(firstPosition, (TextView) secondView);
                        ansTextList.set(secondPosition, (TextView) firstView);
                        // The answer is correct once the joined options match the original sentence
                        StringBuilder stringBuilder = new StringBuilder();
                        for (TextView key : ansTextList) {
                            stringBuilder.append(key.getText().toString());
                            // The builder is normalised after every append, removing spaces and
                            // lower-casing, so the joined result has the same form as trim_qn.
                            stringBuilder = new StringBuilder(stringBuilder.toString().replace(" ", "").trim().toLowerCase(Locale.ENGLISH));
                        }
                        if (trim_qn.equals(stringBuilder.toString())) {
                            tp1IsCorrect = true;
                            // A correct arrangement submits at once by clicking the submit button
                            // in code, so the user never has to tap it.
                            fabTP1Submit.performClick();
                        } else {
                            tp1IsCorrect = false;
                        }
                    });
        }
        // The handler removes itself first, so a second tap cannot submit the same question twice.
        // The button shrinks over 500 ms, and the outcome runs after the same 500 ms delay.
        fabTP1Submit.setOnClickListener(v -> {
            fabTP1Submit.setOnClickListener(null);
            fabTP1Submit.animate().scaleX(0).setDuration(500).withLayer().start();
            fabTP1Submit.animate().scaleY(0).setDuration(500).withLayer().start();
            handler.postDelayed(() -> {
                if (tp1IsCorrect) {
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }
                    Constants.playRawFile(2131755067);
                    mAnswerStatus = AnswerStatus.CORRECT;
                    viewModel.handleCorrectAnswer();
                    mTxtvScore.setText(String.valueOf(viewModel.getCoins()));
                    fabTP1Submit.hide();
                    // The correct path cancels the countdown before advancing, so the old
                    // question's timer cannot fire during the next one.
                    loadNextQuestion();
                } else {
                    mCountDownTimer.cancel();
                    // A wrong arrangement cancels the timer and calls onFinish directly, reusing
                    // the timeout path: the question is marked MISSED, -1 is recorded, a life is
                    // taken and the next question loads.
                    mCountDownTimer.onFinish();
                }
            }, 500);
        });
    }

    /**
     * Binds the host activity as the listener. Any host that does not implement
     * FragmentInteractionListener makes this throw, because the rest of the fragment relies on it
     * to tell video, news and speech modes apart.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentInteractionListener) {
            mListener = (FragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement FragmentInteractionListener");
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        Bundle args = getArguments();

        if (args != null) {
            try {
                mComprehensionStory = args.getParcelable("extra_story");
                // Class.cast throws if the stored list is not a ComprehensionQuestionnaire. The
                // catch only logs, logging size 0 when the field is still null.
                mComprehensionQuestionnaire = ComprehensionQuestionnaire.class
                        .cast(args.getParcelableArrayList("extra_questionnaire"));
            } catch (Exception e) {
                Timber.e(e);
                FirebaseCrashlytics.getInstance().log("Comp" + (mComprehensionQuestionnaire == null ? 0 : mComprehensionQuestionnaire.size()) + setID);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(2131558612, container, false);
        Constants.tagScreen("Comprehension");

        if (setID != null) {
            // originalSetId is the first six characters of setID, so a set id shorter than six
            // characters makes substring throw. It keys the saved best score and the analytics
            // events.
            originalSetId = setID.substring(0, 6);
        }
        WeakReference<FragmentActivity> activityWeakReference =
                new WeakReference<>(getActivity());

        currentActivity = activityWeakReference.get();
        // Scoped to the activity, so this fragment and ComprehensionActivity use the same view
        // model instance.
        viewModel = new ViewModelProvider(currentActivity).get(ComprehensionViewModel.class);

        // The cast requires the host to be ComprehensionActivity. Video and news modes skip
        // initDetails, as the inline note says.
        if (!((ComprehensionActivity) currentActivity).isVideo && !((ComprehensionActivity) currentActivity).isNews) {
            viewModel.initDetails(originalSetId);  //news and video doesn't have setid
        }
        // Both fonts are loaded once here and reused for every dynamically created text view,
        // popup and review line.
        tf = ResourcesCompat.getFont(currentActivity, 2131296258);
        tfSemi = ResourcesCompat
                .getFont(currentActivity, 2131296257);
        handler = new Handler();
        storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        ttsManager = TTSManager.getInstance();
        // The road-map extras are read only when the intent carries extras; otherwise the three
        // fields keep their defaults.
        if (currentActivity.getIntent().getExtras() != null) {
            fromRoadMapPosition = currentActivity.getIntent().getExtras()
                    .getInt("fromRoadMapPosition");
            zoneName = currentActivity.getIntent().getExtras().getString("zoneName");
            roadMapSetId = currentActivity.getIntent().getExtras().getString("roadMapSetId", "");
        }

        genders = storeRetrieveDetails.getUserGender();
        userSetScore = currentActivity.getSharedPreferences("userSetScore", Context.MODE_PRIVATE);
        startTime = Constants.getCurrentTime();
        mTxtvComprehensionTitle = currentActivity.findViewById(R.id.txtv_comprehension_title);
        mTxtvComprehensionTitleExit = view.findViewById(R.id.txtv_comprehension_title_exit);
        compGuideText = currentActivity.findViewById(R.id.comprehension_guideText);
        fabSwitch = currentActivity.findViewById(R.id.switch_fab);
        fabBegin = currentActivity.findViewById(R.id.begin_fab);

        mRlytInfoLayer1 = view.findViewById(R.id.rlyt_info_layer_1);
        mRlytStoryTitleLayer2 = view.findViewById(R.id.rlyt_story_title_layer_2);
        mRlytStoryLayer3 = view.findViewById(R.id.rlyt_story_layer_3);
        mRlytQuestionsLayer4 = view.findViewById(R.id.rlyt_questions_layer_4);
        mRlytOptionsLayer5 = view.findViewById(R.id.rlyt_options_layer_5);
        mRlytGame = view.findViewById(R.id.rlyt_game);
        mRlytStoryTitleLayer2.setVisibility(View.VISIBLE);
        mRlytStoryLayer3.setVisibility(View.VISIBLE);
        try {
            // Total lives are half the question count, with integer division: 7 questions give 3
            // lives and 1 question gives 0. A null questionnaire throws here, and the catch logs
            // it, shows a toast, opens the home screen and finishes the activity.
            viewModel.setTotalLives(mComprehensionQuestionnaire.size() / 2);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance()
                    .log("setid:" + originalSetId + ";scene=" + (getSceneType() != null ? getSceneType() : "null"));
            ToastCompat.makeText(ApplicationClass.getContext(), "An error occured while opening.Please try again.", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(getActivity(), HomePageActivity.class));
            getActivity().finish();
        }

        livesLeft = view.findViewById(R.id.lives_left_no);
        livesLeft.setText(String.valueOf(viewModel.getLivesRemaining()));
        fabTP1Submit = view.findViewById(R.id.fab_tp1_submit);

        fabTP1Submit.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(currentActivity.getApplicationContext(), 2131100111)));
        Picasso.get().load(2131232555).into(fabTP1Submit);

        if (!mListener.isNewsQn() && !mListener.isVideoQn()) {

            mTxtvComprehensionTitle.setVisibility(View.VISIBLE);
            compGuideScreen = Constants.guideMap.get("comp");

        }
        mTxtvStoryTitle = view.findViewById(R.id.txtv_story_title);
        mTxtvStory = view.findViewById(R.id.txtv_story);
        storyAudioIncludeLayout = view.findViewById(R.id.comprehension_audio_off);
        videoIncludeLayout = view.findViewById(R.id.comprehension_people_watching);
        fullLayout = currentActivity.findViewById(R.id.comprehension_guide_full);
        shadowFullLayout = currentActivity.findViewById(R.id.comprehension_guide_full_shadow);
        circularProgressLayout = storyAudioIncludeLayout.findViewById(R.id.circularProgressLayout);
        scoreContentLay = view.findViewById(R.id.score_bord_lay);
        sceneRoot = view.findViewById(R.id.relative_scene_root);
        DisplayMetrics metrics = new DisplayMetrics();
        currentActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        // The listener runs once after the first layout pass and removes itself, then places the
        // TP1 submit button at 23% of the screen height and half the screen width. For example,
        // 1920 × 1080 gives y = 441.6 and x = 540.
        sceneRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                sceneRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                fabTP1Submit.setY(getResources().getDisplayMetrics().heightPixels * 0.23f);
                fabTP1Submit.setX(screenWidth * 50 / 100);
            }
        });

        try {
            // Video mode only: the player view is made visible, forced full screen and stripped of
            // its extra buttons before any video loads.
            if (mListener.isVideoQn()) {
                videoIncludeLayout.setVisibility(View.VISIBLE);
                videoIncludeLayout.getPlayerUiController().showFullscreenButton(false);
                videoIncludeLayout.enterFullScreen();
                videoIncludeLayout.getPlayerUiController().showYouTubeButton(false);
                videoIncludeLayout.getPlayerUiController().showMenuButton(false);
                // On a new fragment the flag is false, so the listener branch runs; the else
                // branch only replays the story through a player that is already ready.
                if (!isYoutubeInitialized) {
                    // Registering the player view as a lifecycle observer lets it follow this
                    // fragment's lifecycle.
                    getLifecycle().addObserver(videoIncludeLayout);
                    AbstractYouTubePlayerListener youTubePlayerListener = new AbstractYouTubePlayerListener() {
                        @Override
                        public void onStateChange(@NonNull YouTubePlayer youTubePlayer,
                                                  @NonNull PlayerConstants.PlayerState state) {
                            onNewState(state);
                        }

                        @Override
                        public void onReady(YouTubePlayer youTubePlayer) {
                            super.onReady(youTubePlayer);
                            try {
                                isYoutubeInitialized = true;
                                // The player is usable only from onReady, so it is kept here;
                                // every later pause, load or release goes through videoView.
                                videoView = youTubePlayer;

                                // For video questions the story string is passed to the player as
                                // the video id.
                                playVideo(mComprehensionStory.getStory());
                                FirebaseCrashlytics.getInstance().log("ComprehensionFragment: playVideo");
                                Map<String, Object> videoMap = new HashMap<>();
                                videoMap.put("name", "comp_video");
                                videoMap.put("status", "VideoStarted");
                                Constants.tagEvent("Video", videoMap);

                                Constants.triggerEvent("VideoComprehension", new HashMap<String, Object>() {{
                                    put("status", "started");
                                    put("videoName", originalSetId);
                                }}, false);
                                try {
                                    // The switch button shrinks over 400 ms and is then hidden,
                                    // and the host is asked to remove its button, so nothing
                                    // covers the playing video.
                                    fabSwitch.animate().scaleY(0).withLayer().setDuration(400).start();
                                    fabSwitch.animate().scaleX(0).withLayer().setDuration(400).start();
                                    handler.postDelayed(() -> {
                                        fabSwitch.setVisibility(View.GONE);
                                        if (mListener != null) {
                                            mListener.removeFab();
                                        }
                                    }, 400);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerError error) {
                            super.onError(youTubePlayer, error);
                            fabSwitch.setVisibility(View.GONE);
                            // Player errors are shown to the user only as the error name in a long
                            // toast.
                            String reason = error.toString();
                            ToastCompat.makeText(getActivity(), reason, Toast.LENGTH_LONG).show();
                            Timber.d(reason);
                        }
                    };


                    videoIncludeLayout.addYouTubePlayerListener(youTubePlayerListener);
                } else {
                    playVideo(mComprehensionStory.getStory());
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log("failed youtube initialisation1 " + setID);
            e.printStackTrace();
        }
        endingPage = view.findViewById(R.id.end_comprehension);
        contentLayout = view.findViewById(R.id.score_board_lay);
        compCommonTopLayout = view.findViewById(R.id.common_top_content);
        submitEnd = view.findViewById(R.id.imgv_submit_end);
        shareEnd = view.findViewById(R.id.imgv_share_end);
        submitLayout = view.findViewById(R.id.submit_end_lay);
        TC1QuestionLayout = view.findViewById(R.id.linear_game_question_tc1);
        scoreDash1 = view.findViewById(R.id.main_score_dashboard_1);
        scoreDash2 = view.findViewById(R.id.main_score_dashboard_2);
        sequenceAnswerList = view.findViewById(R.id.linearLay1);
        sequenceTypeQuestionLay = view.findViewById(R.id.linear_game_sequence_question);
        Picasso.get().load(2131231272).into(submitEnd);
        Picasso.get().load(2131232430).into(shareEnd);
        mMidFullCircle = storyAudioIncludeLayout.findViewById(R.id.mid_full_circle);
        mLeftHalfCircle = storyAudioIncludeLayout.findViewById(R.id.clpsd_size_left_icn);
        mRightHalfCircle = storyAudioIncludeLayout.findViewById(R.id.clpsd_size_right_icn);
        mMiddleRect = storyAudioIncludeLayout.findViewById(R.id.mid_rect);
        unableToHearLeft = storyAudioIncludeLayout.findViewById(R.id.unable_to_hear_left);
        unableToHearRight = storyAudioIncludeLayout.findViewById(R.id.unable_to_hear_right);
        mLeftIcon = storyAudioIncludeLayout.findViewById(R.id.clpsd_size_lft_circle_icon);
        Picasso.get().load(2131230846).into(mLeftIcon);
        mRightIcon = storyAudioIncludeLayout.findViewById(R.id.clpsd_size_rht_circle_icon);
        Picasso.get().load(2131230847).into(mRightIcon);
        // All four pieces of the audio control are tinted with the same colour through SRC_IN, so
        // only the drawables' shapes remain.
        mMiddleRect.getBackground().setColorFilter(Color.parseColor("#49b0ff"), PorterDuff.Mode.SRC_IN);
        mMidFullCircle.getBackground().setColorFilter(Color.parseColor("#49b0ff"), PorterDuff.Mode.SRC_IN);
        mLeftHalfCircle.getBackground().setColorFilter(Color.parseColor("#49b0ff"), PorterDuff.Mode.SRC_IN);
        mRightHalfCircle.getBackground().setColorFilter(Color.parseColor("#49b0ff"), PorterDuff.Mode.SRC_IN);
        mVisualizerView = storyAudioIncludeLayout.findViewById(R.id.visualizer_view);
        scrollView = view.findViewById(R.id.main_score_board_scroll);
        scoreLayout = view.findViewById(R.id.score_lay);
        scoreTv = view.findViewById(R.id.text_score);
        highScoreTv = view.findViewById(R.id.text_high_score);
        totalScoreTv = view.findViewById(R.id.text_total_score);
        sequenceQuestionText = view.findViewById(R.id.textview_sequence_question);
        contentTitle = view.findViewById(R.id.textView_score_education);
        contentHolder = view.findViewById(R.id.linear_lay);
        mTxtvQuestion = view.findViewById(R.id.txtv_question);
        TextView mQuestionNumber = view.findViewById(R.id.question_number);
        mTxtvScore = view.findViewById(R.id.txtv_score);
        gameOptionLayout1 = view.findViewById(R.id.rel_option_1);
        gameOptionLayout2 = view.findViewById(R.id.rel_option_2);
        gameQuestionText = view.findViewById(R.id.textview_question);
        tc1InstructionText = view.findViewById(R.id.instruction_comprehension);
        gameOptionText1 = view.findViewById(R.id.option_text_1);
        gameOptionText2 = view.findViewById(R.id.option_text_2);
        mLlytOptions = view.findViewById(R.id.llyt_options);
        mLlytQuestionCount = view.findViewById(R.id.llyt_question_count);
        mScrlStory = view.findViewById(R.id.scroll_view_story);
        mPrgsLife = view.findViewById(R.id.progress_lives);
        mCcpCountdownTimer = view.findViewById(R.id.ccp_countdown_timer);
        mCcpCountdownTimer.setProgress(0);
        mImgvShadowInfoLayer = view.findViewById(R.id.imgv_shadow_info_layer);
        mImgvShadowStoryLayer = view.findViewById(R.id.imgv_shadow_story_layer);

        answerSubmitted = new ArrayList<>();
        mTxtvStoryTitle.setVisibility(View.GONE);
        mTxtvStory.setVisibility(View.GONE);
        gameQuestionText.setTypeface(tf);
        tc1InstructionText.setTypeface(tf);
        gameOptionText1.setTypeface(tf);
        gameOptionText2.setTypeface(tf);
        sequenceQuestionText.setTypeface(tf);
        mQuestionNumber.setTypeface(tf);
        storyAudioIncludeLayout.setVisibility(View.GONE);

        topProgressComprehension = view.findViewById(R.id.progress_bar_comprehension);
        progressTextComprehension = view.findViewById(R.id.progress_text_comprehension);

        if (mComprehensionQuestionnaire != null) {
            // Each question is worth 10000 progress units, so the bar can animate smoothly. With 5
            // questions the max is 50000, and after the first question startProgressAnimation
            // moves it to 10000, a fifth of the bar.
            topProgressComprehension.setMax(mComprehensionQuestionnaire.size() * 10000);
            progressTextComprehension.setText(String.format(Locale.US, "^\n%d/%d", mCurrentQuestionIndex, mComprehensionQuestionnaire.size()));
        }
        return view;
    }

    /**
     * Cancels the countdown so no tick or timeout reaches a destroyed view, then pauses and
     * releases the player, but only while the activity is still alive.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (currentActivity != null && !currentActivity.isDestroyed() && !currentActivity.isFinishing()) {
            if (videoView != null) {
                try {
                    if (isPlaying) {
                        videoView.pause();

                    }
                    videoIncludeLayout.release();
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Many callbacks run after animations or delays and check mListener for null, which is the
        // state this leaves behind.
        mListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling keeps mLastTickedTime, which onResume uses to restart the question with the
        // time it had left.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (currentActivity != null && !currentActivity.isDestroyed() && !currentActivity.isFinishing()) {
            if (videoView != null) {
                try {
                    if (isPlaying) {
                        videoView.pause();
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen view is sent to the analytics tracker every time the fragment resumes.
        Tracker mTracker = ((ApplicationClass) currentActivity.getApplication())
                .getDefaultTracker();
        mTracker.setScreenName("comprehension");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        // The switch button comes back only outside video mode and only after the story has been
        // shown, restoring the alpha and scale that earlier animations changed.
        if (currentActivity.getIntent().getExtras() != null && !currentActivity.getIntent().getExtras().getBoolean("isVideo", false) && storyShown) {
            fabSwitch.setVisibility(View.VISIBLE);
            fabSwitch.setAlpha(1f);
            fabSwitch.setScaleX(1f);
            fabSwitch.setScaleY(1f);
        }
        // The host is told the fragment loaded, unless the score page has already been reached.
        if (mListener != null&&!exited) {
            mListener.onComprehensionFragmentLoad();
        }
        // The screen size cached here drives every layout fraction, for example story and question
        // layers at 0.7 or 0.2 of mHeightPixels.
        mHeightPixels = getResources().getDisplayMetrics().heightPixels;
        mWidthPixels = getResources().getDisplayMetrics().widthPixels;

        if (!gameEnded) {
            // This resumes a running question from its last tick; before the first question and
            // after exit, gameEnded is true and no timer starts.
            startTimer(mLastTickedTime);
        }

        if (getView() == null) {
            return;
        }

        // The root view must be focusable in touch mode and hold focus, or the key listener below
        // would never see the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {

            // Only the release of the back key is handled and consumed; every other key event
            // returns false and goes on as usual.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (backPressedEnabled) {
                    backPressedEnabled = false;
                    // In video mode a back press while the video plays only pauses it and
                    // re-enables back, so the next press exits; when the video is not playing, the
                    // screen exits at once without a dialog.
                    if (videoView != null) {
                        try {
                            if (isPlaying) {
                                videoView.pause();
                                if (mListener != null) {
                                    mListener.removeFab();
                                }
                                backPressedEnabled = true;
                            } else {
                                exitComprehension();
                            }
                        } catch (Exception e) {
                            Timber.e(e);
                            if (mListener != null) {
                                exitComprehension();
                            }
                        }
                    } else {
                        // Outside video mode the user must confirm leaving in a dialog that cannot
                        // be dismissed by tapping outside. Cancel re-enables the back key.
                        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(currentActivity, SweetAlertDialog.WARNING_TYPE);
                        sweetAlertDialog.setCancelable(false);
                        sweetAlertDialog.showCancelButton(true);
                        sweetAlertDialog.setTitleText((String) getResources().getText(2131821390));
                        sweetAlertDialog.setContentText((String) getResources().getText(2131820647));
                        sweetAlertDialog.setConfirmText((String) getResources().getText(2131821099));
                        sweetAlertDialog.setCancelText((String) getResources().getText(2131820756));
                        sweetAlertDialog.setCancelClickListener(sweetAlertDialog1 -> {
                            Map<String, Object> cancelMap = new HashMap<>();
                            cancelMap.put("name", "cancel");
                            cancelMap.put("parent", "ComprehensionFragment");
                            Constants.tagEvent("button", cancelMap);
                            backPressedEnabled = true;
                            Constants.playRawFile(2131755018);
                            sweetAlertDialog1.dismissWithAnimation();
                        });
                        // Confirming discards the attempt in the view model, releases the player,
                        // stops the media player, speech and countdown, then leaves through
                        // exitComprehension.
                        sweetAlertDialog.setConfirmClickListener(sweetAlertDialog12 -> {

                            viewModel.ignoreData();
                            if (videoView != null) {
                                try {
                                    videoIncludeLayout.release();
                                } catch (Exception e) {
                                    Timber.e(e);
                                }
                                videoView = null;
                            }
                            Map<String, Object> confirmMap = new HashMap<>();
                            confirmMap.put("name", "confirm");
                            confirmMap.put("parent", "ComprehensionFragment");
                            Constants.tagEvent("button", confirmMap);
                            Constants.playRawFile(2131755018);
                            sweetAlertDialog12.dismissWithAnimation();
                            try {
                                if (storeRetrieveDetails.mpq != null && storeRetrieveDetails.mpq.isPlaying()) {
                                    storeRetrieveDetails.mpq.stop();
                                }
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                            }
                            if (ttsManager != null) {
                                ttsManager.stop();
                            }

                            if (mCountDownTimer != null) {
                                mCcpCountdownTimer.setProgress(0);
                                mCountDownTimer.cancel();
                            }

                            if (mListener != null) {
                                exitComprehension();
                            }
                        });
                        try {
                            sweetAlertDialog.show();
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                    }
                }
                return true;
            } else {
                return false;
            }
        });
    }

    @Override
    public void onSuccess() {
        if (progressDialog != null) {
            progressDialog.cancelProgress();
            progressDialog.dismissProgress();
        }
        speakOutQuestion(mComprehensionStory.getStory(), genders, speechRate);
    }

    public void setWords(AppCompatTextView tv, final String finalSentence) {
        // The application-wide table is taken only while this one is empty, so it is fetched on
        // the first call.
        if (wordsTranslations.size() == 0) {
            wordsTranslations = ApplicationClass.wordsTranslations;
        }
        if (currentActivity != null) {
            tv.setTextSize(currentActivity.getResources().getDimension(2131165419));
        }
        tv.setTypeface(tf);
        tv.setTextColor(Color.WHITE);

        SpannableStringBuilder builder = new SpannableStringBuilder(finalSentence);

        // Converts lines to separate words.
        int startIndex = 0;
        int endIndex;
        List<String> list = Arrays.asList(finalSentence.split(" "));
        for (String word : list) {
            endIndex = startIndex + word.length();
            currentWord = word.trim();
            if (!currentWord.contains("_")) {
                // Lookups only run when the stored language is not English, so English questions
                // get touch-to-speak spans but no underline or popup.
                if (!storeRetrieveDetails.getLang().equals("en")) { //if lang is english its just text
                    translation = getTranslation(QuestionsModel.removeSpecialChars(currentWord.trim().toUpperCase(Locale.ENGLISH)));
                }
                // Two spaces in a row give an empty word whose start equals its end; this guard
                // skips it.
                if (startIndex < endIndex) {
                    if (translation != null && !translation.equals("")) {
                        translatedWords.put(currentWord, translation);
                        builder.setSpan(new DottedUnderlineSpan(Color.WHITE, currentWord),
                                startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    final int finalStart = startIndex;
                    final int finalEnd = endIndex;
                    builder.setSpan(new TouchableSpan(startIndex, endIndex, finalSentence) {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                        }

                        @Override
                        public boolean onTouch(View view, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                // The touched word is taken again from the captured offsets, so
                                // the spoken word and the popup key match the text that was
                                // touched.
                                currentWord = finalSentence.substring(finalStart, finalEnd);
                                if (ttsManager != null) {
                                    ttsManager.speak(currentWord, genders, 1f, null);
                                }
                                if (translatedWords.get(currentWord) != null) {
                                    // Any earlier popup is dismissed first, so only one
                                    // translation shows at a time.
                                    if (pointerPopup != null) {
                                        pointerPopup.dismiss();
                                    }
                                    pointerPopup = create(translatedWords.get(currentWord));
                                    pointerPopup.showAsPointer(view, (int) event.getX(), -25);
                                }
                            }
                            return true;
                        }
                    }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // The extra 1 skips the single space used as the split separator, which keeps later
            // offsets aligned with the original sentence.
            startIndex += word.length() + 1;
        }

        // T1 questions show only the part before '#', with the correct option removed by
        // StaticFunctions, as plain text; the spans built above are then not shown.
        if (mComprehensionQuestionnaire.get(mCurrentQuestionIndex).getQnType().trim().equals("T1")) {
            tv.setText(StaticFunctions
                    .removeAnswerFromQuestion(finalSentence.split("#")[0]
                            , mComprehensionQuestionnaire.get(mCurrentQuestionIndex).getCorrectOption()));
        } else {
            tv.setText(builder);
        }
        tv.setTextColor(Color.WHITE);
        tv.setTypeface(tf);
        // Auto-size keeps the question between 14 and 20 dp, converted to pixels, so long
        // questions shrink to fit.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tv, CircularTextView.convertDptoPixels(ApplicationClass.getContext(), 14), CircularTextView.convertDptoPixels(ApplicationClass.getContext(), 20)
                , 2, TypedValue.COMPLEX_UNIT_PX);
        // TouchMovementMethod passes touches to the TouchableSpans; without it the words would not
        // respond.
        tv.setMovementMethod(new TouchMovementMethod());
    }

    /**
     * Returns null when the table is empty or has no entry for the word; the key is upper-cased
     * and trimmed to match how the table is keyed.
     */
    private String getTranslation(String word) {
        String translation = null;
        if (wordsTranslations.size() > 0) {
            translation = wordsTranslations.get(word.toUpperCase(Locale.ENGLISH).trim());
        }
        return translation;
    }

    /**
     * Tracks the player state. PLAYING logs a start event and hides the switch button. ENDED logs
     * completion, shows the info-layer shadow, hides the info and game layers, lets the host swap
     * buttons, and brings the switch button back while the story scene is still up. Any other
     * state only clears isPlaying.
     */
    private void onNewState(@NonNull PlayerConstants.PlayerState state) {


        switch (state) {

            case PLAYING:
                isPlaying = true;
                Map<String, Object> videoMap = new HashMap<>();
                videoMap.put("name", "comp_video");
                videoMap.put("status", "VideoStarted");
                Constants.tagEvent("Video", videoMap);
                Constants.triggerEvent("VideoComprehension", new HashMap<String, Object>() {{
                    put("status", "started");
                    put("videoName", originalSetId);
                }}, false);

                try {
                    fabSwitch.animate().scaleY(0).withLayer().setDuration(400).start();
                    fabSwitch.animate().scaleX(0).withLayer().setDuration(400).start();
                    handler.postDelayed(() -> {
                        fabSwitch.setVisibility(View.GONE);
                        if (mListener != null) {
                            mListener.removeFab();
                        }
                    }, 400);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ENDED:
                isPlaying = false;
                Map<String, Object> endMap = new HashMap<>();
                endMap.put("name", "comp_video");
                endMap.put("status", "ended");
                Constants.tagEvent("Video", endMap);
                Constants.triggerEvent("VideoComprehension", new HashMap<String, Object>() {{
                    put("status", "VideoEnded");
                    put("videoName", originalSetId);
                }}, true);

                mImgvShadowInfoLayer.setVisibility(View.VISIBLE);
                mRlytInfoLayer1.setVisibility(View.GONE);
                mRlytGame.setVisibility(View.GONE);
                ((ComprehensionActivity) currentActivity).fabSwitching();

                // The switch button returns only while the user is still on the story and the
                // score page has not been reached.
                if (exited==false && getSceneType() == SceneType.STORY) {
                    fabSwitch.setVisibility(View.VISIBLE);
                    fabSwitch.setAlpha(1f);
                    fabSwitch.animate().scaleY(1f).withLayer().setDuration(400).start();
                    fabSwitch.animate().scaleX(1f).withLayer().setDuration(400).start();
                }
                break;
            default:
                isPlaying = false;


        }

    }


    /**
     * Loads the given video from 0 seconds and plays it when a player exists. The player view is
     * made visible even when no player is ready yet.
     */
    private void playVideo(String videoId) {
        try {
            if (videoView != null) {
                videoView.loadVideo(videoId, 0f);
                videoView.play();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        videoIncludeLayout.setVisibility(View.VISIBLE);
    }

    SceneType getSceneType() {
        return mSceneType;
    }

    /**
     * Hides the stretched parts of the audio control and waits for the middle bar to be laid out.
     * The intro animation in onGlobalLayout_mMiddleRect needs the bar's measured size and rebuilds
     * the control from its folded state.
     */
    private void loadAudioViews() {
        mLeftHalfCircle.setVisibility(View.INVISIBLE);
        mRightHalfCircle.setVisibility(View.INVISIBLE);
        mMiddleRect.setVisibility(View.INVISIBLE);
        mLeftIcon.setVisibility(View.INVISIBLE);
        mRightIcon.setVisibility(View.INVISIBLE);
        mMiddleRect.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayout_mMiddleRect);
    }

    /**
     * Builds the row of question numbers, settles the switch button for the current mode, and
     * loads question 0. showQuestions calls it once, when leaving the STORY scene.
     */
    private void loadFirstQuestion() {
        loadQuestionsCount();
        if (mListener != null) {
            if (mListener.isVideoQn()) {
                fabSwitch.animate().scaleY(0).withLayer().setDuration(400).start();
                fabSwitch.animate().scaleX(0).withLayer().setDuration(400).start();
                handler.postDelayed(() -> {
                    fabSwitch.setVisibility(View.GONE);
                    mListener.removeFab();
                }, 400);
            } else {
                fabSwitch.setScaleX(1f);
            }
        }
        fabSwitch.setScaleY(1f);
        fabSwitch.setAlpha(1f);
        mCurrentQuestionIndex = 0;
        loadQuestions(mCurrentQuestionIndex);
    }

    /**
     * Moves to the next question. It updates the "^\nN/M" label and the top bar, then either
     * animates the current option question out or, for a game question, swaps layers and loads the
     * next question at once. The index only increases through the pre-increment passed to
     * loadQuestions.
     */
    private void loadNextQuestion() {
        if (mListener != null) {
            if (mListener.isVideoQn()) {
                mListener.removeFab();
            } else {
                fabSwitch.setAlpha(1f);
                fabSwitch.setScaleX(1f);
                fabSwitch.setScaleY(1f);
            }
        }

        progressTextComprehension.setText(String.format(Locale.US, "^\n%d/%d", mCurrentQuestionIndex + 1, mComprehensionQuestionnaire.size()));
        // The label is centred on the progress point: with question index 1 of 4, an 800 px bar
        // and a 100 px label, x = 2/4 × 800 − 50 = 350.
        float x = (((float) (mCurrentQuestionIndex + 1) / (float) mComprehensionQuestionnaire.size()) * 100.0f) * (float) (topProgressComprehension.getWidth()) / 100.0f - progressTextComprehension.getWidth() / 2;
        // On the last question the label is shifted by its whole width instead of half, so it ends
        // at the bar's right end: 4/4 × 800 − 100 = 700.
        if ((mCurrentQuestionIndex + 1) == mComprehensionQuestionnaire.size()) {
            x = (((float) (mCurrentQuestionIndex + 1) / (float) mComprehensionQuestionnaire.size()) * 100.0f) * (float) (topProgressComprehension.getWidth()) / 100.0f - (float) (progressTextComprehension.getWidth());
        }
        ObjectAnimator animation = ObjectAnimator.ofFloat(progressTextComprehension, "x", x);
        animation.setDuration(500);
        animation.setInterpolator(new AnticipateOvershootInterpolator(0.7f));
        animation.start();
        startProgressAnimation(topProgressComprehension, (mCurrentQuestionIndex + 1) * 10000);

        if (mCurrentQuestionIndex < mComprehensionQuestionnaire.size()) {
            mRlytOptionsLayer5.setVisibility(View.VISIBLE);
            // A visible questions layer means an option question (T1/T5) is on screen; its exit
            // animation must finish before the next question loads.
            if (mRlytQuestionsLayer4.getVisibility() == View.VISIBLE) {
                if (mListener == null) {
                    return;
                }
                // In speech mode the story audio is stopped and a stretched audio control is
                // folded back before the question moves on.
                if (mListener.isSpeechQn()) {
                    if (ttsManager != null) {
                        ttsManager.stop();
                    }
                    if (audioStretched) {
                        utterenceOnCompletion();
                    }
                }
                if (mSceneType != SceneType.QUESTIONS) {
                    showQuestions();
                }
                Animation animationQuestion = AnimationUtils.loadAnimation(currentActivity, R.anim.anim_7f010052);
                animationQuestion.setFillAfter(true);
                mTxtvQuestion.startAnimation(animationQuestion);
                // Each option button slides out 100 ms after the previous one, after the question
                // text.
                for (int index = 0; index < mLlytOptions.getChildCount(); index++) {
                    ComprehensionOptionButton optionButton = (ComprehensionOptionButton) mLlytOptions.getChildAt(index);
                    Animation animationOption = AnimationUtils.loadAnimation(currentActivity, R.anim.anim_7f010052);
                    animationOption.setFillAfter(true);
                    animationOption.setStartOffset((index + 1) * 100);
                    if (index == mLlytOptions.getChildCount() - 1) {
                        animationOption.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                if (pointerPopup != null) {
                                    pointerPopup.dismiss();
                                }
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // Only the last option's exit animation advances, so the next
                                // question loads once every button has left the screen.
                                loadQuestions(++mCurrentQuestionIndex);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                    }
                    optionButton.startAnimation(animationOption);
                }
            } else {
                // After a TP1 or TC1 question the game layer is hidden and the questions layer
                // shown, and the next question loads without an exit animation.
                mRlytQuestionsLayer4.setVisibility(View.VISIBLE);
                mRlytGame.setVisibility(View.GONE);
                loadQuestions(++mCurrentQuestionIndex);
            }
        }
    }

    private void getSequenceQuestionType(String question) {

        ansTextList = new ArrayList<>();
        list = new ArrayList<>();
        new Random();
        tileTexts = question.split("#");
        trim_qn = question
                .trim()
                .toLowerCase(Locale.ENGLISH);
        trim_qn = trim_qn.replace(" ", "").replace("#", "").trim();

        for (int ch_count = 0; ch_count < tileTexts.length; ch_count++) {
            // The position passed here is dropped by the Question constructor; only the text is
            // kept.
            list.add(new ComprehensionFragment.Question(ch_count, tileTexts[ch_count]));
        }
        Collections.shuffle(list);

        for (int index = 0; index < list.size(); index++) {
            addToOptionsLay(list.get(index), index);

        }

    }

    /**
     * Starts a fresh countdown of total millis, cancelling any earlier one first, because one
     * timer is shared by every question type. The dial starts at whole seconds: 20000 gives 20,
     * and the caller sets the matching max of 20 right after.
     */
    private void startTimer(long total) {
        gameEnded = false;
        if (mCountDownTimer != null) {
            mCcpCountdownTimer.setProgress(0);
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        mCcpCountdownTimer.setProgress((int) ((float) (total) / 1000f));
        mCountDownTimer = new CountDownTimer(total, INTERVAL_COMP_TIMER) {
            @Override
            public void onTick(long millisUntilFinished) {
                mLastTickedTime = millisUntilFinished;
                mCcpCountdownTimer.setProgress((int) ((float) millisUntilFinished / 1000f));
            }

            @Override
            public void onFinish() {
                // Timeout penalty, applied only once a question has started: both TC1 choices and
                // the TP1 submit button are disabled, the question is marked MISSED with -1
                // recorded, the timeout sound plays, a life is lost and the next question loads.
                if (questionStarted) {
                    gameOptionLayout1.setOnClickListener(null);
                    gameOptionLayout2.setOnClickListener(null);
                    fabTP1Submit.hide();
                    mAnswerStatus = AnswerStatus.MISSED;
                    answerSubmitted.add(-1);
                    if (currentActivity != null) {
                        Constants.playRawFile(2131755068);
                        // Vibration happens when vibEnabled() returns true.
                        if (storeRetrieveDetails.vibEnabled()) {
                            vibrator = (Vibrator) currentActivity.getSystemService(Context.VIBRATOR_SERVICE);
                            if (vibrator != null) {
                                vibrator.vibrate(500);
                            }
                        }
                    }
                    reduceLife();
                    loadNextQuestion();
                }
            }
        }.start();
    }

    /**
     * Shows question qno, or ends the exercise when no lives are left or qno is past the end; the
     * end path dismisses any translation popup and calls exit. Otherwise it switches on the
     * trimmed question type, then updates the number row and marks the question as started.
     */
    private void loadQuestions(int qno) {
        mLlytOptions.removeAllViews();
        if (viewModel.getLivesRemaining() == 0 || qno >= mComprehensionQuestionnaire.size()) {
            if (pointerPopup != null) {
                pointerPopup.dismiss();
            }
            exit();
            return;
        }
        ComprehensionQuestion comprehensionQuestion = mComprehensionQuestionnaire.get(qno);
        switch (comprehensionQuestion.getQnType().trim()) {
            case "T1":
            case "T5":
                // Option questions in video mode hide the switch button and ask the host to remove
                // its own; in other modes both are shown again.
                if (mListener != null && mListener.isVideoQn()) {
                    mListener.toggleFab(false);
                    fabSwitch.animate().scaleY(0).withLayer().setDuration(400).start();
                    fabSwitch.animate().scaleX(0).withLayer().setDuration(400).start();
                    handler.postDelayed(() -> {

                        fabSwitch.setVisibility(View.GONE);
                        mListener.removeFab();
                    }, 400);

                } else {
                    fabSwitch.setAlpha(1f);
                    fabSwitch.setScaleY(1f);
                    fabSwitch.setScaleX(1f);
                    if (mListener != null) {
                        mListener.toggleFab(true);
                    }
                }
                mRlytQuestionsLayer4.setVisibility(View.VISIBLE);
                mRlytOptionsLayer5.setVisibility(View.VISIBLE);
                mRlytGame.setVisibility(View.GONE);
                TC1QuestionLayout.setVisibility(View.GONE);
                sequenceTypeQuestionLay.setVisibility(View.GONE);
                setWords(mTxtvQuestion, comprehensionQuestion.getQuestion());
                Animation animationQuestion = AnimationUtils.loadAnimation(currentActivity, R.anim.anim_7f010051);
                animationQuestion.setFillAfter(true);
                mTxtvQuestion.startAnimation(animationQuestion);
                // One option button is made per option, each sliding in 200 ms after the previous
                // one. Buttons share the row width equally through weight 1.
                for (int index = 0; index < comprehensionQuestion.getOptions().size(); index++) {
                    ComprehensionOptionButton optionButton = new ComprehensionOptionButton(currentActivity);
                    optionButton.setText(comprehensionQuestion.getOptions().get(index));
                    optionButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
                    optionButton.setOnClickListener(onClick_optionButton);
                    mLlytOptions.addView(optionButton);
                    Animation animationOption = AnimationUtils.loadAnimation(currentActivity, R.anim.anim_7f01001c);
                    animationOption.setFillAfter(true);
                    animationOption.setStartOffset(index * 200);
                    if (index == comprehensionQuestion.getOptions().size() - 1) {
                        animationOption.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // The 20-second countdown starts when the last option has finished
                                // entering, so the full time is available for choosing.
                                startTimer(20000L);
                                mCcpCountdownTimer.setMax(20);
                                if (!mListener.isVideoQn()) {
                                    mListener.toggleFab(true);
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                    }
                    optionButton.startAnimation(animationOption);
                }
                break;
            // TP1 shows the sequence-game layout, pops in the submit button, clears earlier tiles,
            // builds the shuffled tiles from the correct option and gives the user 35 seconds.
            case "TP1":
                tp1IsCorrect = false;
                fabTP1Submit.show();
                fabTP1Submit.setScaleX(0);
                fabTP1Submit.animate().scaleX(1).setDuration(500).withLayer().start();
                fabTP1Submit.setScaleY(0);
                fabTP1Submit.animate().scaleY(1).setDuration(500).withLayer().start();
                sequenceAnswerList.removeAllViews();
                mRlytQuestionsLayer4.setVisibility(View.GONE);
                mRlytGame.setVisibility(View.VISIBLE);
                videoIncludeLayout.setVisibility(View.GONE);
                TC1QuestionLayout.setVisibility(View.GONE);
                sequenceTypeQuestionLay.setVisibility(View.VISIBLE);
                tp1Qn = comprehensionQuestion.getCorrectOption();
                sequenceQuestionText.setText(comprehensionQuestion.getQuestion());
                getSequenceQuestionType(tp1Qn);
                startTimer(35000L);
                mCcpCountdownTimer.setMax(35);
                mListener.toggleFab(true);
                break;
            // TC1 shows the sorting game. The question text holds the two group names separated by
            // '#', so it needs at least one '#' for options.get(1); the items to sort come from
            // the options list.
            case "TC1":
                mRlytOptionsLayer5.setVisibility(View.GONE);
                mRlytStoryLayer3.setVisibility(View.GONE);
                mRlytQuestionsLayer4.setVisibility(View.GONE);
                videoIncludeLayout.setVisibility(View.GONE);
                mRlytInfoLayer1.setVisibility(View.VISIBLE);
                mRlytGame.setVisibility(View.VISIBLE);
                TC1QuestionLayout.setVisibility(View.VISIBLE);
                sequenceTypeQuestionLay.setVisibility(View.GONE);
                gameCount = 0;
                wrongCount = 0;
                gameQuestions = comprehensionQuestion.getOptions();
                options = Arrays.asList(comprehensionQuestion.getQuestion().split("#"));
                gameOptionText1.setText(options.get(0));
                gameOptionText2.setText(options.get(1));
                tc1InstructionText.setVisibility(View.VISIBLE);
                // The instruction fades in over one second, while getGameQuestions slides in the
                // first item.
                ObjectAnimator animation = ObjectAnimator.ofFloat(tc1InstructionText, "alpha", 0f, 1f);
                animation.setDuration(1000);
                try {
                    animation.start();
                } catch (Exception e) {
                    Timber.e(e);
                }

                getGameQuestions();
                startTimer(35000L);
                mCcpCountdownTimer.setMax(35);
                mListener.toggleFab(true);
            default:
                break;
        }
        // This runs for every question type so the number row always highlights the current
        // question.
        updateQuestionCounts();
        questionStarted = true;
    }

    /**
     * Adds one large number per question, numbered from 1, each fading in 100 ms after the
     * previous one. updateQuestionCounts later recolours these children by index.
     */
    private void loadQuestionsCount() {
        for (int index = 0; index < mComprehensionQuestionnaire.size(); index++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            TextView textView = new TextView(currentActivity);
            textView.setText(String.valueOf(index + 1));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 50f);
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(layoutParams);
            textView.setTextColor(ContextCompat.getColor(currentActivity, 2131099792));
            mLlytQuestionCount.addView(textView);
            Animation animation = AnimationUtils.loadAnimation(currentActivity, android.R.anim.fade_in);
            animation.setFillAfter(true);
            animation.setStartOffset(index * 100);
            textView.startAnimation(animation);
        }
    }

    /**
     * Colours the previous question's number by mAnswerStatus (missed, correct or wrong) and marks
     * the current number. For example, moving from index 1 to 2 after a wrong answer colours child
     * 1 as wrong and child 2 as current. loadQuestionsCount must have built the row first.
     */
    private void updateQuestionCounts() {
        if (mCurrentQuestionIndex > 0 && mAnswerStatus != null) {
            TextView textView = (TextView) mLlytQuestionCount.getChildAt(mCurrentQuestionIndex - 1);
            if (mAnswerStatus == AnswerStatus.MISSED) {
                textView.setTextColor(ContextCompat.getColor(currentActivity, 2131099793));
            } else if (mAnswerStatus == AnswerStatus.CORRECT) {
                textView.setTextColor(ContextCompat.getColor(currentActivity, 2131099791));
            } else if (mAnswerStatus == AnswerStatus.WRONG) {
                textView.setTextColor(ContextCompat.getColor(currentActivity, 2131099794));
            }
        }
        ((TextView) mLlytQuestionCount.getChildAt(mCurrentQuestionIndex)).setTextColor(ContextCompat.getColor(currentActivity, 2131099790));
    }

    /**
     * Runs when speech ends or is cut short: hides the visualiser and loading ring, then folds the
     * audio control back.
     */
    private void utterenceOnCompletion() {
        mVisualizerView.setVisibility(View.GONE);
        mVisualizerView.setAlpha(0f);
        circularProgressLayout.setVisibility(View.GONE);
        circularProgressLayout.setAlpha(0f);
        reverseAnimation();
    }

    /**
     * Lowers the lives bar by its max divided by the total lives: with a max of 100 and 3 lives,
     * each loss takes 33. The view model's life count and the lives label change in
     * onAnimationStart, not when this method is called.
     */
    private void reduceLife() {
        ObjectAnimator progressAnimator = ObjectAnimator.ofInt(mPrgsLife, "progress", mPrgsLife.getProgress() - mPrgsLife.getMax() / viewModel.getTotalLives());
        progressAnimator.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                viewModel.handleWrongAnswer();
                livesLeft.setText(String.valueOf(viewModel.getLivesRemaining()));
            }
        });
        try {
            progressAnimator.start();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Moves the story title layer to the top at 30% of the screen height and gives the story layer
     * the bottom 70%; on 1920 px that is 576 and 1344. When the title animation ends, background
     * media stops, the guide overlay is hidden, the title fades in, and the audio control, the
     * video or the story text appears depending on the mode.
     */
    private void translateStoryMethod() {
        storyShown = true;
        Animation storyTitleTranslateAnimation = AnimationUtils.loadAnimation(currentActivity, R.anim.anim_7f010058);
        storyTitleTranslateAnimation.setFillAfter(true);
        storyTitleTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animation.setFillAfter(false);
                try {
                    if (storeRetrieveDetails.mpq != null && storeRetrieveDetails.mpq.isPlaying()) {
                        storeRetrieveDetails.mpq.stop();
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                shadowFullLayout.setVisibility(View.GONE);
                fullLayout.setVisibility(View.GONE);
                fullLayout.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlytStoryTitleLayer2.getLayoutParams();
                layoutParams.height = (int) (mHeightPixels * 0.3f);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                mRlytStoryTitleLayer2.setLayoutParams(layoutParams);
                mImgvShadowStoryLayer.setVisibility(View.VISIBLE);
                Animation storyTitleAnimation = AnimationUtils.loadAnimation(currentActivity, android.R.anim.fade_in);
                storyTitleAnimation.setFillAfter(true);
                mTxtvStoryTitle.startAnimation(storyTitleAnimation);
                mTxtvStoryTitle.setVisibility(View.VISIBLE);

                if (mListener != null) {
                    if (mListener.isSpeechQn()) {

                        storyAudioIncludeLayout.setVisibility(View.VISIBLE);
                    } else if (mListener.isVideoQn()) {
                        storyAudioIncludeLayout.setVisibility(View.GONE);
                        mTxtvStory.setVisibility(View.GONE);
                        videoIncludeLayout.setVisibility(View.VISIBLE);
                    } else {
                        mTxtvStory.startAnimation(storyTitleAnimation);
                        mTxtvStory.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mRlytStoryTitleLayer2.startAnimation(storyTitleTranslateAnimation);
        RelativeLayout.LayoutParams storyLayoutParams = (RelativeLayout.LayoutParams) mRlytStoryLayer3.getLayoutParams();
        storyLayoutParams.height = (int) (mHeightPixels * 0.7f);
        storyLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mRlytStoryLayer3.setLayoutParams(storyLayoutParams);
        // The host is asked for the switch button as soon as the layout starts moving, before the
        // animation has finished.
        mListener.loadSwitchFab();
    }

    /**
     * Brings the story back while keeping the question info: the title goes to the bottom at 20%
     * height, the story to 50% and the questions layer to 80%. The title and story views that
     * showQuestions removed are added back if missing, and the scene becomes STORY_W_INFO when the
     * animation ends.
     */
    public void showStoryWithInfo() {
        StoreRetrieveDetails.getInstance().stopMediaPlayer(ComprehensionFragment.this);
        Animation storyTitleTranslateBack = AnimationUtils.loadAnimation(currentActivity, R.anim.anim_7f010056);
        storyTitleTranslateBack.setDuration(600);
        storyTitleTranslateBack.setFillAfter(true);
        mRlytStoryTitleLayer2.startAnimation(storyTitleTranslateBack);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlytStoryTitleLayer2.getLayoutParams();
        layoutParams.height = (int) (mHeightPixels * 0.2f);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mRlytStoryTitleLayer2.setLayoutParams(layoutParams);
        mRlytStoryTitleLayer2.setVisibility(View.VISIBLE);
        // The title layer holds only the title view, so an empty layer means showQuestions removed
        // it.
        if (mRlytStoryTitleLayer2.getChildCount() == 0) {
            mRlytStoryTitleLayer2.addView(mTxtvStoryTitle);
        }
        Animation storyTranslateAnimation = AnimationUtils.loadAnimation(currentActivity, R.anim.anim_7f010053);
        storyTranslateAnimation.setFillAfter(true);
        storyTranslateAnimation.setDuration(600);
        mRlytStoryLayer3.startAnimation(storyTranslateAnimation);
        RelativeLayout.LayoutParams storyLayoutParams = (RelativeLayout.LayoutParams) mRlytStoryLayer3.getLayoutParams();
        storyLayoutParams.height = (int) (mHeightPixels * 0.5f);
        storyLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mRlytStoryLayer3.setLayoutParams(storyLayoutParams);
        mRlytStoryLayer3.setVisibility(View.VISIBLE);
        if (mRlytStoryLayer3.indexOfChild(mScrlStory) == -1) {
            mRlytStoryLayer3.addView(mScrlStory);
        }
        Animation questionTranslateAnimation = AnimationUtils.loadAnimation(currentActivity, R.anim.anim_7f01004e);
        questionTranslateAnimation.setFillAfter(true);
        questionTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                loadAudioViews();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlytQuestionsLayer4.getLayoutParams();
                layoutParams.height = (int) (mHeightPixels * 0.8f);
                layoutParams.addRule(RelativeLayout.BELOW, 0);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                mRlytQuestionsLayer4.setLayoutParams(layoutParams);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!mListener.isVideoQn()) {
                    mListener.toggleFab(true);
                }
                mSceneType = SceneType.STORY_W_INFO;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mRlytQuestionsLayer4.startAnimation(questionTranslateAnimation);
    }

    /**
     * Shows the story for the first time. Missing layer references are looked up again, the title
     * and text are filled in (speech mode leaves the text empty because the story is spoken), and
     * the video is sized to 40% of the screen height. mSceneType becomes STORY at once, before any
     * animation ends.
     */
    public void showStory() {
        StoreRetrieveDetails.getInstance().stopMediaPlayer(ComprehensionFragment.this);
        try {
            if (mRlytStoryTitleLayer2 == null) {
                mRlytStoryTitleLayer2 = view.findViewById(R.id.rlyt_story_title_layer_2);
            }
            if (mRlytStoryLayer3 == null) {
                mRlytStoryLayer3 = view.findViewById(R.id.rlyt_story_layer_3);
            }
            mRlytStoryTitleLayer2.setVisibility(View.VISIBLE);
            mRlytStoryLayer3.setVisibility(View.VISIBLE);
            loadAudioViews();
            mTxtvStoryTitle.setText(mComprehensionStory.getTitle());
            if (!mListener.isSpeechQn()) {
                mTxtvStory.setText(mComprehensionStory.getStory());
            }
            if (mListener.isVideoQn()) {
                videoIncludeLayout.getLayoutParams().height = (int) (mHeightPixels * 0.4f);
                videoIncludeLayout.requestLayout();
                videoIncludeLayout.invalidate();
            }

            // Plain comprehension first shrinks the banner title over 700 ms. If a guide text is
            // set, it fades out and translateGuideLayout continues; otherwise the story layout
            // starts 1.5 s later. Video and news go straight to the story layout.
            if (!mListener.isVideoQn() && !mListener.isNewsQn()) {
                mTxtvComprehensionTitle.animate().scaleX(0).setDuration(700).setInterpolator(new AnticipateInterpolator()).withLayer().start();
                mTxtvComprehensionTitle.animate().scaleY(0).setDuration(700).setInterpolator(new AnticipateInterpolator()).withLayer().start();

                // A guide value counts as missing when it is null, empty, or the literal text
                // "null".
                if (compGuideScreen != null
                        && !compGuideScreen.equalsIgnoreCase("")
                        && !compGuideScreen.equalsIgnoreCase("null")) {
                    compGuideText.animate().alpha(0).setDuration(1000).withLayer().setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(android.animation.Animator animation) {
                            super.onAnimationEnd(animation);
                            translateGuideLayout();

                        }

                    }).start();
                } else {
                    handler.postDelayed(() -> translateStoryMethod(), 1500);
                }


            } else {
                translateStoryMethod();
            }
            mSceneType = SceneType.STORY;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches to the question scene. It pauses video or stops speech first. From STORY, the info
     * bar slides in and the story slides out, and when that finishes the story views are removed
     * and the first question loads. From STORY_W_INFO, the story collapses and the current
     * question stays where it was. The layer sizes are then fixed for the question scene.
     */
    public void showQuestions() {
        circularProgressLayout.setVisibility(View.INVISIBLE);
        if (mListener != null && mListener.isVideoQn()) {
            mListener.toggleFab(false);
            try {
                if (videoView != null) {
                    if (isPlaying) {
                        videoView.pause();
                    }
                }
            } catch (Exception e) {
                Timber.e(e);
            }
            mListener.removeFab();
        }
        if (mListener != null && mListener.isSpeechQn()) {
            if (ttsManager != null) {
                ttsManager.stop();
            }
            if (audioStretched) {
                utterenceOnCompletion();
            }
        }
        // Only the STORY branch calls loadFirstQuestion, so the question sequence starts once and
        // later visits to the story return to the current question.
        if (mSceneType == SceneType.STORY) {
            Animation lyrtInfoTranslateAnimation = AnimationUtils.loadAnimation(currentActivity, R.anim.anim_7f01004d);
            lyrtInfoTranslateAnimation.setFillAfter(true);
            lyrtInfoTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    mPrgsLife.setVisibility(View.INVISIBLE);
                    mTxtvScore.setVisibility(View.INVISIBLE);
                    mCcpCountdownTimer.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            mRlytInfoLayer1.startAnimation(lyrtInfoTranslateAnimation);
            mRlytInfoLayer1.setVisibility(View.VISIBLE);
            // Lives, score and timer each get their own entry animation, all starting after 500 ms
            // so they follow the info layer.
            Animation animationLivesLefts = AnimationUtils.loadAnimation(currentActivity, R.anim.anim_7f010042);
            animationLivesLefts.setFillAfter(true);
            animationLivesLefts.setStartOffset(500);
            Animation animationScore = AnimationUtils.loadAnimation(currentActivity, R.anim.anim_7f010041);
            animationScore.setFillAfter(true);
            animationScore.setStartOffset(500);
            Animation animationCoutdownTimer = AnimationUtils.loadAnimation(currentActivity, R.anim.anim_7f010043);
            animationCoutdownTimer.setFillAfter(true);
            animationCoutdownTimer.setStartOffset(500);
            mPrgsLife.setVisibility(View.VISIBLE);
            livesLeft.setVisibility(View.VISIBLE);
            mTxtvScore.setVisibility(View.VISIBLE);
            mCcpCountdownTimer.setVisibility(View.VISIBLE);
            livesLeft.startAnimation(animationLivesLefts);
            mPrgsLife.startAnimation(animationLivesLefts);
            mTxtvScore.startAnimation(animationScore);
            mCcpCountdownTimer.startAnimation(animationCoutdownTimer);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlytInfoLayer1.getLayoutParams();
            layoutParams.height = (int) (mHeightPixels * 0.3f);
            mRlytInfoLayer1.setLayoutParams(layoutParams);
            Animation storyLayoutExitTranslateAnimation = AnimationUtils.loadAnimation(currentActivity, R.anim.anim_7f010054);
            storyLayoutExitTranslateAnimation.setFillAfter(true);
            storyLayoutExitTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    mImgvShadowInfoLayer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Removing the story views ends their scroll and touch handling;
                    // showStoryWithInfo adds them back when the story is shown again.
                    mRlytStoryLayer3.removeView(mScrlStory);
                    mRlytStoryTitleLayer2.removeView(mTxtvStoryTitle);
                    mSceneType = SceneType.QUESTIONS;
                    loadFirstQuestion();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            mRlytStoryLayer3.startAnimation(storyLayoutExitTranslateAnimation);
        } else if (mSceneType == SceneType.STORY_W_INFO) {
            Animation storyTitleSubsideTranslateAnimation = AnimationUtils.loadAnimation(currentActivity, R.anim.anim_7f010057);
            storyTitleSubsideTranslateAnimation.setDuration(600);
            storyTitleSubsideTranslateAnimation.setFillAfter(true);
            mRlytStoryTitleLayer2.startAnimation(storyTitleSubsideTranslateAnimation);
            mRlytStoryTitleLayer2.setVisibility(View.GONE);
            Animation storyLayoutExitTranslateAnimation = AnimationUtils.loadAnimation(currentActivity, R.anim.anim_7f010055);
            storyLayoutExitTranslateAnimation.setFillAfter(true);
            storyLayoutExitTranslateAnimation.setDuration(600);
            storyLayoutExitTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    mImgvShadowInfoLayer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mRlytStoryLayer3.removeView(mScrlStory);
                    mRlytStoryTitleLayer2.removeView(mTxtvStoryTitle);
                    if (!mListener.isVideoQn()) {
                        mListener.toggleFab(true);
                    }
                    mSceneType = SceneType.QUESTIONS;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            mRlytStoryLayer3.startAnimation(storyLayoutExitTranslateAnimation);
        }
        Animation lyrtQuestionsTranslateAnimation = AnimationUtils.loadAnimation(currentActivity, R.anim.anim_7f010050);
        lyrtQuestionsTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animation.setFillAfter(true);
                animation.setFillBefore(true);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After sliding in, the questions layer is pinned below the info layer at 20% of
                // the screen height and no longer to the bottom.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlytQuestionsLayer4.getLayoutParams();
                layoutParams.height = (int) (mHeightPixels * 0.2f);
                layoutParams.addRule(RelativeLayout.BELOW, mRlytInfoLayer1.getId());
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                mRlytQuestionsLayer4.setLayoutParams(layoutParams);
                animation.setFillAfter(false);
                animation.setFillBefore(false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mRlytQuestionsLayer4.startAnimation(lyrtQuestionsTranslateAnimation);
        // Only option questions (T1/T5) show the questions layer here; TP1 and TC1 questions use
        // the game layer.
        if (mComprehensionQuestionnaire.get(mCurrentQuestionIndex).getQnType().trim().equalsIgnoreCase("T1") || mComprehensionQuestionnaire.get(mCurrentQuestionIndex).getQnType().trim().equalsIgnoreCase("T5")) {
            mRlytQuestionsLayer4.setVisibility(View.VISIBLE);
        }
        RelativeLayout.LayoutParams gameLayoutParams = (RelativeLayout.LayoutParams) mRlytGame.getLayoutParams();
        gameLayoutParams.height = (int) (mHeightPixels * 0.7f);
        mRlytGame.setLayoutParams(gameLayoutParams);
        LinearLayout.LayoutParams gameOptionLayoutParams = (LinearLayout.LayoutParams) gameOptionLayout1.getLayoutParams();
        // Both TC1 choices become squares sized from the screen width: 1080 px gives 486 × 486.
        gameOptionLayoutParams.width = (int) (mWidthPixels * 0.45f);
        gameOptionLayoutParams.height = (int) (mWidthPixels * 0.45f);
        gameOptionLayout1.setLayoutParams(gameOptionLayoutParams);
        gameOptionLayout2.setLayoutParams(gameOptionLayoutParams);
        RelativeLayout.LayoutParams optionslayoutParams = (RelativeLayout.LayoutParams) mRlytOptionsLayer5.getLayoutParams();
        optionslayoutParams.height = mHeightPixels / 2;
        mRlytOptionsLayer5.setLayoutParams(optionslayoutParams);
    }

    /**
     * Handles a tap on an option: the switch button is hidden, the countdown stops, and every
     * button in the row loses its listener, so only one answer counts. The match is an exact,
     * case-sensitive text comparison with the correct option. Either result plays its button
     * animation and then calls loadNextQuestion.
     */
    final View.OnClickListener onClick_optionButton = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            mListener.toggleFab(false);

            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }

            ViewGroup viewGroup = (ViewGroup) view.getParent();
            for (int index = 0; index < viewGroup.getChildCount(); index++) {
                viewGroup.getChildAt(index).setOnClickListener(null);
            }

            Animation.AnimationListener animationListener = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    loadNextQuestion();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            };

            ComprehensionOptionButton optionButton = (ComprehensionOptionButton) view;
            if (optionButton.getText().contentEquals(mComprehensionQuestionnaire.get(mCurrentQuestionIndex).getCorrectOption())) {
                mAnswerStatus = AnswerStatus.CORRECT;
                answerSubmitted.add(1);
                Constants.playRawFile(2131755067);
                optionButton.showAnswerStatusAsCorrect(animationListener);
                viewModel.handleCorrectAnswer();
                mTxtvScore.setText(String.valueOf(viewModel.getCoins()));
            } else {
                mAnswerStatus = AnswerStatus.WRONG;
                answerSubmitted.add(0);
                Constants.playRawFile(2131755068);
                if (storeRetrieveDetails.vibEnabled() && currentActivity != null) {
                    vibrator = (Vibrator) currentActivity.getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(500);
                    }
                }
                // A wrong pick loses a life; unlike a timeout, the status recorded is WRONG with 0
                // rather than MISSED with -1.
                optionButton.showAnswerStatusAsWrong(animationListener);
                reduceLife();
            }
        }
    };
    /**
     * Score-page proceed action: logs the tap, starts exitAnim, and after 1200 ms (just longer
     * than the one-second slide) opens the home screen with extras chosen by origin. Road-map
     * launches get tab 2 with the road-map position, video and news get tab 4 with the practice
     * section to open, and others get tab 1. hasFailed is true when no lives remain.
     */
    private final View.OnClickListener comprehension_end = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Map<String, Object> proceedMap = new HashMap<>();
            proceedMap.put("name", "Proceed");
            proceedMap.put("parent", "ComprehensionFragment");
            Constants.tagEvent("button", proceedMap);
            Constants.playRawFile(2131755018);
            exitAnim();
            handler.postDelayed(() -> {
                if (currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                    currentActivity.supportFinishAfterTransition();
                    Intent toHome = new Intent(currentActivity, HomePageActivity.class);
                    toHome.putExtra("completed module", 0);
                    // When the intent has no set_id, a fixed default id string is sent.
                    toHome.putExtra("set_id", currentActivity.getIntent().getExtras() != null ? currentActivity.getIntent().getExtras().getString("set_id", "GEBL03") : "GEBL03");
                    if (currentActivity.getIntent().getExtras() != null && currentActivity.
                            getIntent().getExtras().getBoolean("fromRoadMap", false)) {
                        toHome.putExtra("tabno", 2);
                        toHome.putExtra("fromRoadMapPosition", fromRoadMapPosition);
                        toHome.putExtra("zoneName", zoneName);
                        toHome.putExtra("roadMapSetId", roadMapSetId);
                        toHome.putExtra("fromRoadMap", true);
                    } else if (mListener != null && (mListener.isVideoQn() || mListener.isNewsQn())) {
                        // Video and news attempts clear the shared practice-question singleton
                        // before going home.
                        PracticeQuestionObject.getInstance(currentActivity).clearInstance();
                        toHome.putExtra("tabno", 4);
                        if (mListener.isVideoQn()) {
                            toHome.putExtra("practiceToOpen", "isCompVideo");
                        } else {
                            toHome.putExtra("practiceToOpen", "isNews");
                        }
                        toHome.putExtra("isDeepLinked", ((ComprehensionActivity) currentActivity).isDeepLinked);
                    } else {
                        toHome.putExtra("tabno", 1);
                        toHome.putExtra("showTabs", true);
                    }
                    if (viewModel.getLivesRemaining() <= 0) {
                        toHome.putExtra("hasFailed", true);
                    } else {
                        toHome.putExtra("hasFailed", false);
                    }
                    startActivity(toHome);

                    currentActivity.finish();
                }
            }, 1200);
        }
    };

    /**
     * Hides the submit and share buttons so they are not in the screenshot, captures the scene
     * root, saves it as a JPEG and shares it. shareScreenshot makes the buttons visible again; if
     * no bitmap is captured, a toast is shown and the buttons stay hidden.
     */
    View.OnClickListener comprehension_share = view -> {
        submitLayout.setVisibility(View.INVISIBLE);
        Bitmap scoreBitmap = ScreenshotUtils.getScreenShot(sceneRoot);

        if (scoreBitmap != null) {
            shareScreenshot(ScreenshotUtils.store(scoreBitmap, "screenshot.jpg",
                    ScreenshotUtils.getMainDirectoryName(currentActivity)));
        } else {
            ToastCompat.makeText(currentActivity, getString(2131821111), Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Ends the exercise: stops the game state and timer, removes the question and story views,
     * slides the info and questions layers away, and when that animation ends builds the review
     * list and the scores. Completion is stored as soon as exit runs, not when the animation ends.
     */
    private void exit() {
        gameEnded = true;
        storyShown = false;
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (mListener != null) {
            mListener.toggleFab(false);
            mListener.removeFab();
        }
        exited = true;
        mLlytOptions.setVisibility(View.GONE);
        mRlytQuestionsLayer4.removeView(mTxtvQuestion);
        mRlytStoryLayer3.removeAllViews();
        mRlytStoryTitleLayer2.removeAllViews();
        mRlytStoryLayer3.setBackgroundResource(android.R.color.transparent);
        mRlytStoryTitleLayer2.setBackgroundResource(android.R.color.transparent);
        Animation lyrtInfoTranslateAnimation = AnimationUtils.loadAnimation(currentActivity, R.anim.anim_7f01004c);
        lyrtInfoTranslateAnimation.setFillAfter(true);
        lyrtInfoTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlytOptionsLayer5.getLayoutParams();
                // As the info layer leaves, the options layer grows to 80% of the screen height;
                // when it is gone, the info layer's height is set to zero.
                layoutParams.height = (int) (mHeightPixels * 0.8f);
                mRlytOptionsLayer5.setLayoutParams(layoutParams);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlytInfoLayer1.getLayoutParams();
                layoutParams.height = 0;
                mRlytInfoLayer1.setLayoutParams(layoutParams);
                mRlytInfoLayer1.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mRlytInfoLayer1.startAnimation(lyrtInfoTranslateAnimation);
        Animation lyrtQuestionsTranslateAnimation = AnimationUtils.loadAnimation(currentActivity, R.anim.anim_7f01004f);
        lyrtQuestionsTranslateAnimation.setFillAfter(true);
        lyrtQuestionsTranslateAnimation.setStartOffset(200);

        lyrtQuestionsTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                contentTitle.setTypeface(tf);


                // The bonus is checked before the review and the scores are drawn, so
                // getBonusCoins below shows the result.
                viewModel.checkBonus();
                // Adds one question line and one answer line to the review list for every
                // question, whatever the user answered.
                for (int i = 0; i < mComprehensionQuestionnaire.size(); i++) {
                    LinearLayout linearLayout = new LinearLayout(currentActivity);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    LinearLayout.LayoutParams linear_layout_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    int LLspace = CircularTextView.convertDptoPixels(currentActivity, 10);
                    linear_layout_params.setMargins(LLspace, LLspace, LLspace, LLspace);
                    linear_layout_params.weight = 1;
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    params2.setMargins(5, 5, 5, 5);
                    TextView textView_question = new TextView(currentActivity);
                    TextView textView_answer = new TextView(currentActivity);

                    textView_answer.setTypeface(tf);
                    textView_question
                            .setTextColor(ContextCompat.getColor(currentActivity, 2131099810));
                    textView_question.setTypeface(tf);
                    textView_question.setTextSize(18);
                    textView_answer.setTextSize(16);
                    if (mComprehensionQuestionnaire.get(i).getQnType().trim().equals("TC1")) {
                        options = Arrays.asList(mComprehensionQuestionnaire.get(i).getQuestion().split("#"));
                        textView_question.setText(String.format("%s: ", options.get(0).toUpperCase(Locale.ENGLISH)));
                        textView_answer.setText(String.format("%s: ", options.get(1).toUpperCase(Locale.ENGLISH)));
                        List<String> items = mComprehensionQuestionnaire.get(i).getOptions();
                        boolean secondGroupHasItem;
                        boolean firstGroupHasItem;
                        secondGroupHasItem = firstGroupHasItem = false;
                        // Items ending in "1" belong to the first group, the rest to the second
                        for (int j = 0; j < items.size(); j++) {
                            if (items.get(j).substring(items.get(j).length() - 1).equals("1")) {
                                if (firstGroupHasItem) {
                                    textView_question.setText(String.format("%s,", textView_question.getText()));
                                }
                                firstGroupHasItem = true;
                                textView_question.setText(String.format(Locale.ENGLISH, "%s %s", textView_question.getText(), items.get(j).split("#")[0]));
                            } else {
                                if (secondGroupHasItem) {
                                    textView_answer.setText(String.format("%s,", textView_answer.getText()));
                                }
                                secondGroupHasItem = true;
                                textView_answer.setText(String.format(Locale.ENGLISH, "%s %s", textView_answer.getText(), items.get(j).split("#")[0]));
                            }

                        }
                    } else if (mComprehensionQuestionnaire.get(i).getQnType().trim().equals("TP1")) {
                        // Sequence answers are shown one tile per line, upper-cased.
                        textView_answer.setText(mComprehensionQuestionnaire.get(i).getCorrectOption().toUpperCase(Locale.ENGLISH).replace("#", "\n"));
                        textView_question.setText(mComprehensionQuestionnaire.get(i).getQuestion());
                        textView_answer.setTextColor(ContextCompat.getColor(currentActivity, 2131099809));
                    } else {
                        textView_answer.setText(mComprehensionQuestionnaire.get(i).getCorrectOption().toUpperCase(Locale.ENGLISH));
                        textView_question.setText(mComprehensionQuestionnaire.get(i).getQuestion());
                        textView_answer.setTextColor(ContextCompat.getColor(currentActivity, 2131099809));
                    }
                    linearLayout.addView(textView_question, params2);
                    linearLayout.addView(textView_answer, params2);
                    contentHolder.addView(linearLayout, linear_layout_params);
                }

                scoreTv.setText(String.format(Locale.US, "%d", viewModel.getCoins()));

                // The exit title and sound depend on whether any life is left.
                if (viewModel.getLivesRemaining() > 0) {
                    mTxtvComprehensionTitleExit.setText(getResources().getText(2131820921));
                    Constants.playRawFile(2131755023);
                } else {
                    mTxtvComprehensionTitleExit.setText(getResources().getText(2131821560));
                    Constants.playRawFile(2131755046);
                }

                highScoreTv.setText(String.valueOf(viewModel.getBonusCoins()));
                // Total coins come from LiveData observed with this fragment as lifecycle owner,
                // so the label updates whenever the value arrives or changes.
                viewModel.getTotalCoins().observe(ComprehensionFragment.this,
                        integer -> totalScoreTv.setText(String.valueOf(integer)));

                // The best score for the set is kept in shared preferences under "convoComp" plus
                // originalSetId and is written only when this run beats it.
                if (viewModel.getCoins() > userSetScore.getInt("convoComp" + originalSetId, 0)) {
                    editor = userSetScore.edit();
                    editor.putInt("convoComp" + originalSetId, viewModel.getCoins());
                    editor.apply();
                    editor.commit();
                }
                fabSwitch.setVisibility(View.GONE);
                fabBegin.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Completion is recorded only when a set id exists. It records a pass flag (true when
        // lives remain), the per-question results, the start and end times and the coins earned
        // for the set.
        if (setID != null) {
            storeRetrieveDetails.storeComprehensionCompletion(ComprehensionFragment.this,
                    setID, viewModel.getLivesRemaining() > 0,
                    answerSubmitted, startTime, Constants.getCurrentTime(), viewModel.getCoinsForSetID());
        }

        showComprehensionAtExit();
        mRlytQuestionsLayer4.startAnimation(lyrtQuestionsTranslateAnimation);
        mRlytGame.setVisibility(View.GONE);
        mRlytQuestionsLayer4.setVisibility(View.GONE);
        mRlytOptionsLayer5.setVisibility(View.GONE);
        mImgvShadowInfoLayer.setVisibility(View.GONE);
        if (mListener != null) {
            mListener.removeFab();
        }
    }

    /**
     * Sets up the ending page. The buttons lose their listeners until endPageAnimations attaches
     * them after the fade, and the page's pieces are sized from the root height after the next
     * layout pass: on a 1600 px root the title is 240, each dashboard 128 and the score block 288.
     * The buttons are squares of 7% of the screen height.
     */
    private void showComprehensionAtExit() {
        submitEnd.setOnClickListener(null);
        shareEnd.setOnClickListener(null);

        sceneRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                sceneRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mTxtvComprehensionTitleExit.getLayoutParams().height = sceneRoot.getHeight() * 15 / 100;
                mTxtvComprehensionTitleExit.invalidate();
                mTxtvComprehensionTitleExit.requestLayout();

                scoreDash1.getLayoutParams().height = sceneRoot.getHeight() * 8 / 100;
                scoreDash1.invalidate();
                scoreDash1.requestLayout();

                scoreDash2.getLayoutParams().height = sceneRoot.getHeight() * 8 / 100;
                scoreDash2.invalidate();
                scoreDash2.requestLayout();

                scoreLayout.getLayoutParams().height = sceneRoot.getHeight() * 18 / 100;
                scoreLayout.invalidate();
                scoreLayout.requestLayout();

                videoIncludeLayout.getLayoutParams().height = (int) (mHeightPixels * 0.3f);
                videoIncludeLayout.invalidate();
                videoIncludeLayout.requestLayout();

                submitEnd.getLayoutParams().height = mHeightPixels * 7 / 100;
                submitEnd.getLayoutParams().width = mHeightPixels * 7 / 100;
                submitEnd.invalidate();
                submitEnd.requestLayout();

                shareEnd.getLayoutParams().height = mHeightPixels * 7 / 100;
                shareEnd.getLayoutParams().width = mHeightPixels * 7 / 100;
                shareEnd.invalidate();
                shareEnd.requestLayout();


            }
        });

        endPageAnimations();

        scrollView.setVisibility(View.VISIBLE);
        contentTitle.setVisibility(View.VISIBLE);
        scoreContentLay.setVisibility(View.VISIBLE);
    }

    /**
     * Pauses a playing video, fades the ending page in over one second, and only then pops in the
     * title, fades in the content and attaches the proceed and share listeners, so taps during the
     * fade do nothing.
     */
    private void endPageAnimations() {
        Constants.tagScreen("Comprehension ending page");

        try {
            if (videoView != null) {
                if (isPlaying) {
                    videoView.pause();
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }

        endingPage.setVisibility(View.VISIBLE);
        endingPage.setAlpha(0f);
        endingPage.animate().alpha(1f).setDuration(1000).withLayer().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                super.onAnimationEnd(animation);
                mTxtvComprehensionTitleExit.setVisibility(View.VISIBLE);
                mTxtvComprehensionTitleExit.setScaleX(0f);
                mTxtvComprehensionTitleExit.setScaleY(0f);
                mTxtvComprehensionTitleExit.animate().scaleX(1f).setDuration(700).setInterpolator(new OvershootInterpolator()).withLayer().start();
                mTxtvComprehensionTitleExit.animate().scaleY(1f).setDuration(700).setInterpolator(new OvershootInterpolator()).withLayer().start();

                fadeInContentAnimation(contentLayout);
                fadeInContentAnimation(submitLayout);
                fadeInContentAnimation(scoreLayout);
                submitLayout.setVisibility(View.VISIBLE);
                submitEnd.setOnClickListener(comprehension_end);
                // The begin button also proceeds from the score page.
                fabBegin.setOnClickListener(comprehension_end);
                shareEnd.setOnClickListener(comprehension_share);
            }
        }).start();
    }

    /**
     * The view is made visible with zero alpha and fades to full over one second.
     */
    private void fadeInContentAnimation(View viewLayout) {
        viewLayout.setAlpha(0f);
        viewLayout.animate().alpha(1f).setDuration(1000).withLayer().start();
        viewLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the share message for the saved screenshot. The name falls back from the user model's
     * first name to the stored user name and then to a fixed label. The message depends on the
     * mode, and the level comes from the "setNo" extra (0 when absent).
     */
    private void shareScreenshot(File scoreRewardImage) {

        submitLayout.setVisibility(View.VISIBLE);
        String userName = storeRetrieveDetails.getUserModelComplete().getFirstName();
        if (userName == null) {
            userName = storeRetrieveDetails.getStringUserDetails("userName", "");
            if (userName.equalsIgnoreCase("")) {
                userName = "Wordnest player";
            }
        }
        String setNo = "0";
        if (currentActivity != null) {
            setNo = String.valueOf(currentActivity.getIntent().getIntExtra("setNo", 0));
        }

        String subject;
        if (mListener.isVideoQn()) {
            subject = "I just learnt English watching youtube videos on the Wordnest! And it was awesome!";

        } else if (mListener.isNewsQn()) {
            subject = "I just learnt English reading a news article on the Wordnest! And it was awesome!";

        } else {
            subject = userName + " is now at level " + setNo + " on Wordnest! Can you beat that?";

        }
        Constants.generateBranchLink(currentActivity, scoreRewardImage, subject);
    }

    /**
     * Turns the background white and slides the top area up by its own height and the score area
     * down by the root height, both over one second. comprehension_end waits 1200 ms before
     * leaving, so the slide can finish.
     */
    public void exitAnim() {
        sceneRoot.setBackgroundColor(Color.parseColor("#ffffff"));
        if (mListener != null) {
            mListener.removeFab();
        }
        ObjectAnimator topLayoutSlide = ObjectAnimator.ofFloat(compCommonTopLayout, "translationY", -compCommonTopLayout.getHeight());
        ObjectAnimator scoreLayoutSlide = ObjectAnimator.ofFloat(scoreContentLay, "translationY", sceneRoot.getHeight());
        topLayoutSlide.setDuration(1000);
        scoreLayoutSlide.setDuration(1000);

        topLayoutSlide.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        try {
            topLayoutSlide.start();
            scoreLayoutSlide.start();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Each call builds a new popup and also stores it in pointerPopup. The text ends up black; the white set
     * earlier is overwritten. Auto-size runs from 18 to 20 dp in 2 dp steps, on one line.
     */
    public PointerPopupWindow create(String wordToTranslate) {
        pointerPopup = new PointerPopupWindow(currentActivity, getResources().getDimensionPixelSize(2131165628), getResources().getDimensionPixelSize(2131165326));

        final AppCompatTextView view = new AppCompatTextView(currentActivity);
        view.setGravity(Gravity.CENTER);
        view.setText(wordToTranslate);

        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(view, CircularTextView.convertDptoPixels(currentActivity, 18), CircularTextView.convertDptoPixels(currentActivity, 20)
                , CircularTextView.convertDptoPixels(currentActivity, 2), TypedValue.COMPLEX_UNIT_PX);
        view.setTextColor(Color.WHITE);
        view.setTypeface(tf, Typeface.BOLD);
        view.setPadding(2,
                view.getPaddingTop(), 2,
                view.getPaddingBottom());
        view.setMaxLines(1);
        pointerPopup.setContentView(view);
        view.setBackground(ContextCompat.getDrawable(currentActivity, 2131232024));
        view.setTextColor(Color.BLACK);
        return pointerPopup;
    }

    /**
     * Gives the guide overlay its background colour, moves the guide shadow up by 10% of the
     * screen height over 800 ms, stops background media, and continues into the story layout.
     */
    private void translateGuideLayout() {
        fullLayout.setBackgroundColor(ContextCompat.getColor(currentActivity, 2131099796));
        shadowFullLayout.animate().translationY(-(mHeightPixels * 10 / 100)).setDuration(800).start();

        try {
            if (storeRetrieveDetails.mpq != null && storeRetrieveDetails.mpq.isPlaying()) {
                storeRetrieveDetails.mpq.stop();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        translateStoryMethod();
    }

    /**
     * Leaves for the home screen without the score page, carrying the same origin extras as
     * comprehension_end but under "tabSelected": 1 for the road map and 4 for video or news. The
     * intent must carry extras, because getExtras() is read without a null check. hasFailed is set
     * only when the game has ended with no lives left, so leaving mid-exercise never counts as
     * failing.
     */
    private void exitComprehension() {
        Intent toHomePage = new Intent(currentActivity, HomePageActivity.class);
        if (currentActivity.getIntent().getExtras().getBoolean("fromRoadMap", false)) {
            toHomePage.putExtra("tabSelected", 1);
            toHomePage.putExtra("fromRoadMapPosition", fromRoadMapPosition);
            toHomePage.putExtra("zoneName", zoneName);
            toHomePage.putExtra("roadMapSetId", roadMapSetId);
            toHomePage.putExtra("fromRoadMap", true);
        } else if (mListener.isVideoQn() || mListener.isNewsQn()) {
            PracticeQuestionObject.getInstance(currentActivity).clearInstance();
            if (mListener.isVideoQn()) {
                toHomePage.putExtra("practiceToOpen", "isCompVideo");
            } else {
                toHomePage.putExtra("practiceToOpen", "isNews");
            }
            toHomePage.putExtra("tabSelected", 4);
            toHomePage.putExtra("isDeepLinked", ((ComprehensionActivity) currentActivity).isDeepLinked);
        } else {
            toHomePage.putExtra("showTabs", true);

        }
        if (gameEnded && viewModel.getLivesRemaining() <= 0) {
            toHomePage.putExtra("hasFailed", true);
        } else {
            toHomePage.putExtra("hasFailed", false);
        }
        startActivity(toHomePage);

        currentActivity.finish();
    }

    /**
     * Animates the bar from its current progress to value over 300 ms with deceleration;
     * loadNextQuestion passes (index + 1) × 10000.
     */
    public void startProgressAnimation(ProgressBar progressBar, int value) {
        ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", value);
        animation.setDuration(300);
        animation.setInterpolator(new DecelerateInterpolator());
        try {
            animation.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the current TC1 item, or scores the question once every item has been handled. The
     * item's last character sets which choice is tagged correct: "1" marks the first choice,
     * anything else the second. The item slides in from beyond the right edge over one second, and
     * the choices accept taps only after it arrives.
     */
    private void getGameQuestions() {
        if (gameCount < gameQuestions.size()) {
            String oddOneOut = gameQuestions.get(gameCount).substring(gameQuestions.get(gameCount).length() - 1);
            String[] question = gameQuestions.get(gameCount).split("#");
            gameQuestionText.setText(question[0]);
            if (oddOneOut.equals("1")) {
                gameOptionLayout1.setTag("correct");
                gameOptionLayout2.setTag("wrong");
            } else {
                gameOptionLayout1.setTag("wrong");
                gameOptionLayout2.setTag("correct");
            }

            ObjectAnimator animation = ObjectAnimator.ofFloat(gameQuestionText, "translationX", sceneRoot.getRight() + gameQuestionText.getWidth(), 0);
            animation.setDuration(1000);
            animation.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    gameQuestionText.setTextColor(ContextCompat.getColor(currentActivity, 2131100111));
                    gameQuestionText.setVisibility(View.VISIBLE);
                    gameOptionLayout1.setVisibility(View.VISIBLE);
                    gameOptionLayout2.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    gameOptionLayout1.setOnClickListener(gameOptionsOnClick);
                    gameOptionLayout2.setOnClickListener(gameOptionsOnClick);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
            try {
                animation.start();
            } catch (Exception e) {
                Timber.e(e);
            }
        } else {
            // Reaching the end of the items with fewer than two wrong picks counts as a correct
            // answer: the timer stops, coins are added and the next question loads.
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
            viewModel.handleCorrectAnswer();
            mTxtvScore.setText(String.valueOf(viewModel.getCoins()));
            loadNextQuestion();
        }
    }

    /**
     * Handles a TC1 choice. Both choices lose their listeners at once, so one pick is taken per
     * item, and the tapped one bounces (100 ms down, 100 ms back). A correct pick moves straight
     * to the next item; a wrong one counts in wrongCount, vibrates when allowed, turns the item's
     * colour and shakes it before moving on.
     */
    View.OnClickListener gameOptionsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            gameOptionLayout1.setOnClickListener(null);
            gameOptionLayout2.setOnClickListener(null);

            ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(v, "scaleX", 1f, 0.9f);
            scaleDownX.setDuration(100);
            ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(v, "scaleY", 1f, 0.9f);
            scaleDownY.setDuration(100);
            ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(v, "scaleX", 0.9f, 1f);
            scaleUpX.setDuration(100);
            scaleUpX.setStartDelay(100);
            ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(v, "scaleY", 0.9f, 1f);
            scaleUpY.setDuration(100);
            scaleUpY.setStartDelay(100);

            try{
                scaleDownX.start();
                scaleDownY.start();
                scaleUpX.start();
                scaleUpY.start();
            }catch (Exception e){
                Timber.e(e);
            }

            if (v.getTag().equals("correct")) {
                Constants.playRawFile(2131755067);
                nextQuestAnim();
            } else {
                wrongCount++;
                Constants.playRawFile(2131755068);
                if (storeRetrieveDetails.vibEnabled()) {
                    vibrator = (Vibrator) currentActivity.getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(500);
                    }
                }

                gameQuestionText.setTextColor(ContextCompat.getColor(currentActivity, 2131100044));
                ObjectAnimator animation = ObjectAnimator.ofFloat(gameQuestionText, "translationX", 10);
                animation.setDuration(50);
                // A repeat count of 7 with REVERSE gives 8 runs of 50 ms, about 400 ms of
                // back-and-forth shaking before nextQuestAnim starts.
                animation.setRepeatCount(7);
                animation.setRepeatMode(ObjectAnimator.REVERSE);
                animation.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }


                    @Override
                    public void onAnimationEnd(Animator animator) {
                        nextQuestAnim();
                    }


                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                });
                try {
                    animation.start();
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        }
    };

    /**
     * Slides the current item off to the left, hides and resets it, then moves on. With fewer than
     * two wrong picks the next item is shown; the second wrong pick fails the whole question,
     * which resets the counters, costs a life and loads the next question. For example, with four
     * items and wrong picks on the first and third, the question fails after the third.
     */
    private void nextQuestAnim() {
        ObjectAnimator animation = ObjectAnimator.ofFloat(gameQuestionText, "translationX", 0, mRlytGame.getLeft() - gameQuestionText.getWidth());
        animation.setDuration(1000);
        animation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {


                gameQuestionText.setVisibility(View.GONE);
                gameQuestionText.setTranslationX(0);
                gameOptionLayout1.setVisibility(View.GONE);
                gameOptionLayout2.setVisibility(View.GONE);
                gameCount++;
                if (wrongCount < 2) {
                    getGameQuestions();
                    mAnswerStatus = AnswerStatus.CORRECT;
                } else {
                    gameCount = 0;
                    wrongCount = 0;
                    mAnswerStatus = AnswerStatus.WRONG;
                    mTxtvScore.setText(String.valueOf(viewModel.getCoins()));
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }
                    reduceLife();
                    loadNextQuestion();
                }

            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        try {
            animation.start();
        } catch (Exception e) {
            Timber.e(e);
        }

    }

    /**
     * Slow-speech button: logs the tap, stretches the control open from the right, then slides the
     * left side, shows the reload label on the left and speaks the story at half speed. Both icons
     * lose their listeners until reverseAnimation attaches them again.
     */
    View.OnClickListener onClick_rightIcon = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Map<String, Object> rightIconMap = new HashMap<>();
            rightIconMap.put("name", "tortoise(audioSlow)");
            rightIconMap.put("parent", "ComprehensionFragment");
            Constants.tagEvent("button", rightIconMap);
            isLeftFirst = false;
            Animation rightAnimation = rightAnimation();
            rightAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    unableToHearLeft.bringToFront();
                    unableToHearRight.setVisibility(View.GONE);
                    unableToHearRight.setAlpha(0);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    leftAnimation();
                    circularProgressLayout.setVisibility(View.VISIBLE);
                    circularProgressLayout.setAlpha(1f);
                    mVisualizerView.setVisibility(View.GONE);
                    mVisualizerView.setAlpha(0f);
                    mLeftIcon.setVisibility(View.INVISIBLE);
                    mLeftIcon.setAlpha(0f);
                    mLeftIcon.setOnClickListener(null);
                    unableToHearLeft.setVisibility(View.VISIBLE);
                    unableToHearLeft.setAlpha(1f);
                    unableToHearLeft.setOnClickListener(cantHearInitializeTTs);
                    // Half speed is kept in speechRate, so a TTS re-initialisation through
                    // onSuccess replays at the same speed.
                    speechRate = 0.5f;
                    audioStretched = true;
                    speakOutQuestion(mComprehensionStory.getStory(), genders, speechRate);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            mLeftIcon.setOnClickListener(null);
            mRightIcon.setOnClickListener(null);
        }
    };

    /**
     * Stretches the middle bar and slides the left icon and half circle left by tpx, all over 250
     * ms with overshoot. When the left side opens first, the bar scales from 1 to 1.5 around three
     * quarters of its width on top of a 0.5 base scale; when it opens second, it scales from 1.5
     * to 2 around its right edge. The scale animation is returned so callers can chain on its end.
     */
    private Animation leftAnimation() {
        float pivotPoint;
        float startScale;
        float endScale;
        tpx = currentActivity.getResources().getDisplayMetrics().densityDpi * 0.36f;
        mMiddleRect.setPivotX(mMiddleRect.getWidth() / 2);
        if (isLeftFirst) {
            pivotPoint = 0.75f * mMiddleRect.getWidth();
            startScale = 1f;
            endScale = 1.5f;
            mMiddleRect.setScaleX(0.5f);
        } else {
            pivotPoint = mMiddleRect.getWidth();
            mMiddleRect.setPivotX(pivotPoint);
            startScale = 1.5f;
            endScale = 2.0f;
        }
        mLeftHalfCircle.setTranslationX(tpx);
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                startScale, endScale, 1f, 1f, pivotPoint, mMiddleRect.getPivotY());
        scaleAnimation.setDuration(250);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setInterpolator(new OvershootInterpolator());

        TranslateAnimation translateAnimationLeft = new TranslateAnimation(
                0, -tpx, 0, 0);
        translateAnimationLeft.setDuration(250);
        translateAnimationLeft.setFillAfter(true);
        translateAnimationLeft.setInterpolator(new OvershootInterpolator());

        mMiddleRect.startAnimation(scaleAnimation);
        mLeftIcon.startAnimation(translateAnimationLeft);
        mLeftIcon.setOnClickListener(null);
        unableToHearLeft.setTranslationX(-tpx);
        mLeftHalfCircle.startAnimation(translateAnimationLeft);
        return scaleAnimation;
    }

    /**
     * Reverses leftAnimation: the bar scales down to 0.75 or 0.67 around the matching pivot, the
     * left pieces slide back from -tpx to 0, the reload label hides and the left icon becomes
     * clickable again.
     */
    private Animation leftReverseAnimation() {
        float pivotPoint;
        float endScale;
        tpx = currentActivity.getResources().getDisplayMetrics().densityDpi * 0.36f;
        if (isLeftFirst) {
            pivotPoint = mMiddleRect.getWidth();
            mMiddleRect.setPivotX(pivotPoint);
            mMiddleRect.setScaleX(1f);
            endScale = 0.75f;
        } else {
            endScale = 0.67f;
            pivotPoint = 0.75f * mMiddleRect.getWidth();
            mMiddleRect.setScaleX(0.75f);
        }
        mLeftHalfCircle.setTranslationX(tpx);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, endScale,
                1, 1, pivotPoint, mMiddleRect.getPivotY());
        scaleAnimation.setDuration(250);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setInterpolator(new OvershootInterpolator());


        TranslateAnimation translateAnimation = new TranslateAnimation(
                -tpx, 0, 0, 0);
        translateAnimation.setDuration(250);
        translateAnimation.setFillAfter(true);
        translateAnimation.setInterpolator(new OvershootInterpolator());

        mMiddleRect.startAnimation(scaleAnimation);
        mLeftIcon.startAnimation(translateAnimation);
        mLeftHalfCircle.startAnimation(translateAnimation);
        unableToHearLeft.setVisibility(View.INVISIBLE);
        unableToHearLeft.setAlpha(0f);
        mLeftIcon.setVisibility(View.VISIBLE);
        mLeftIcon.setClickable(true);
        return scaleAnimation;
    }

    /**
     * Mirror of leftAnimation for the right side, using the same tpx as it stands. When the left
     * side opened first, the bar grows from its left edge (1 to 1.34 on a 0.75 base); otherwise it
     * grows around a quarter of its width (1 to 1.5 on a 0.5 base).
     */
    private Animation rightAnimation() {
        float pivotPoint;
        float endScale;
        mMiddleRect.setPivotX(mMiddleRect.getWidth() / 2);
        if (isLeftFirst) {
            pivotPoint = 0f;
            mMiddleRect.setPivotX(0);
            mMiddleRect.setScaleX(0.75f);
            endScale = 1.34f;
        } else {
            endScale = 1.5f;
            pivotPoint = 0.25f * mMiddleRect.getWidth();
            mMiddleRect.setScaleX(0.5f);
        }
        mRightHalfCircle.setTranslationX(-tpx);
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1, endScale, 1, 1, pivotPoint, mMiddleRect.getPivotY());
        scaleAnimation.setDuration(250);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setInterpolator(new OvershootInterpolator());

        TranslateAnimation translateAnimation = new TranslateAnimation(
                0, tpx, 0, 0);
        translateAnimation.setDuration(250);
        translateAnimation.setFillAfter(true);
        translateAnimation.setInterpolator(new OvershootInterpolator());

        mMiddleRect.startAnimation(scaleAnimation);
        mRightIcon.startAnimation(translateAnimation);
        mRightIcon.setOnClickListener(null);
        unableToHearRight.setTranslationX(tpx);
        mRightHalfCircle.startAnimation(translateAnimation);
        return scaleAnimation;
    }

    /**
     * Reverses rightAnimation: the bar scales down to 0.67 or 0.75, the right pieces slide back
     * from tpx to 0, the reload label hides and the right icon is shown and clickable again.
     */
    private Animation rightReverseAnimation() {
        float pivotPoint;
        float endScale;
        if (isLeftFirst) {
            pivotPoint = 0.25f * mMiddleRect.getWidth();
            mMiddleRect.setScaleX(0.75f);
            endScale = 0.67f;
        } else {
            mMiddleRect.setPivotX(0);
            mMiddleRect.setScaleX(1f);
            endScale = 0.75f;
            pivotPoint = 0f;
        }
        mRightHalfCircle.setTranslationX(-tpx);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, endScale,
                1, 1, pivotPoint, mMiddleRect.getPivotY());
        scaleAnimation.setDuration(250);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setInterpolator(new OvershootInterpolator());

        TranslateAnimation translateAnimation = new TranslateAnimation(
                tpx, 0, 0, 0);
        translateAnimation.setDuration(250);
        translateAnimation.setFillAfter(true);
        translateAnimation.setInterpolator(new OvershootInterpolator());

        mMiddleRect.startAnimation(scaleAnimation);
        mRightIcon.startAnimation(translateAnimation);
        mRightHalfCircle.startAnimation(translateAnimation);
        unableToHearRight.setVisibility(View.INVISIBLE);
        unableToHearRight.setAlpha(0f);
        mRightIcon.setVisibility(View.VISIBLE);
        mRightIcon.setAlpha(1f);
        mRightIcon.setClickable(true);
        return scaleAnimation;
    }

    // Collapses the stretched audio control back to its two icons, reversing the side that was opened first
    private void reverseAnimation() {
        unableToHearLeft.setVisibility(View.INVISIBLE);
        unableToHearRight.setVisibility(View.INVISIBLE);
        unableToHearLeft.setAlpha(0f);
        unableToHearRight.setAlpha(0f);
        mLeftIcon.setVisibility(View.VISIBLE);
        mRightIcon.setVisibility(View.VISIBLE);
        mLeftIcon.bringToFront();
        mRightIcon.bringToFront();
        mLeftIcon.setAlpha(1f);
        mRightIcon.setAlpha(1f);
        if (isLeftFirst) {
            // The side opened first is folded first, and the other side folds when that animation
            // ends. Only the final animation clears audioStretched and attaches the icon listeners
            // again, so no tap can start speech while the control is still moving.
            leftReverseAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    rightReverseAnimation().setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            unableToHearRight.setOnClickListener(null);
                            unableToHearLeft.setOnClickListener(null);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            audioStretched = false;
                            mLeftIcon.setOnClickListener(onClick_leftIcon);
                            mRightIcon.setOnClickListener(onClick_rightIcon);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else {
            rightReverseAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    leftReverseAnimation().setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            unableToHearRight.setOnClickListener(null);
                            unableToHearLeft.setOnClickListener(null);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            audioStretched = false;
                            mLeftIcon.setOnClickListener(onClick_leftIcon);
                            mRightIcon.setOnClickListener(onClick_rightIcon);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    /**
     * Reload action for spoken stories: logs the tap, drops the current TTSManager, shows a
     * waiting dialog and creates a new instance with this fragment as init listener, so onSuccess
     * closes the dialog and speaks the story again.
     */
    private View.OnClickListener cantHearInitializeTTs = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Map<String, Object> cantHearMap = new HashMap<>();
            cantHearMap.put("name", "cant hear");
            cantHearMap.put("parent", "ComprehensionFragment");
            Constants.tagEvent("button", cantHearMap);
            ttsManager.clearInstance();
            progressDialog = new CustomProgressDialog(currentActivity);
            progressDialog.setProgressTitle("Please Wait");
            progressDialog.setProgressDescription("Initializing Audio..");
            progressDialog.showProgress();
            ttsManager = TTSManager.getInstance(ComprehensionFragment.this);
        }
    };

    /**
     * Speaks the text with the given voice gender and rate. The utterance callbacks arrive off the
     * main thread, so every view change is posted with runOnUiThread. Speech errors are ignored,
     * and nothing happens when there is no TTS manager.
     */
    private void speakOutQuestion(final String text, final String gender, float rate) {
        if (ttsManager != null) {
            ttsManager.speak(text, gender, rate, new TTSManager.MyUtteranceListener() {
                @Override
                public void onStartOfSpeech(String utteranceId) {
                    currentActivity.runOnUiThread(() -> {
                        circularProgressLayout.setVisibility(View.GONE);
                        circularProgressLayout.setAlpha(0f);
                        mVisualizerView.setVisibility(View.VISIBLE);
                        mVisualizerView.setAlpha(1f);
                    });
                }

                @Override
                public void onEndOfSpeech(String utteranceId) {
                    currentActivity.runOnUiThread(() -> utterenceOnCompletion());
                }

                @Override
                public void onErrorInSpeech(String utteranceId) {
                }
            });
        }
    }

    /**
     * Normal-speed button: mirror of onClick_rightIcon. It stretches the control from the left,
     * slides the right side, shows the reload label on the right and speaks the story at rate 1.0.
     */
    View.OnClickListener onClick_leftIcon = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Map<String, Object> leftIconMap = new HashMap<>();
            leftIconMap.put("name", "speaker(audioNormal)");
            leftIconMap.put("parent", "ComprehensionFragment");
            Constants.tagEvent("button", leftIconMap);
            isLeftFirst = true;
            unableToHearLeft.setVisibility(View.INVISIBLE);
            unableToHearRight.setVisibility(View.INVISIBLE);
            unableToHearLeft.setAlpha(0f);
            unableToHearRight.setAlpha(0f);
            mLeftIcon.setVisibility(View.VISIBLE);
            mRightIcon.setVisibility(View.VISIBLE);
            mLeftIcon.setAlpha(1f);
            mRightIcon.setAlpha(1f);
            leftAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    unableToHearRight.bringToFront();
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    rightAnimation();
                    circularProgressLayout.setVisibility(View.VISIBLE);
                    circularProgressLayout.setAlpha(1f);
                    mRightIcon.setVisibility(View.INVISIBLE);
                    mRightIcon.setAlpha(0f);
                    mRightIcon.setOnClickListener(null);
                    unableToHearRight.setVisibility(View.VISIBLE);
                    unableToHearRight.setAlpha(1f);
                    unableToHearRight.setOnClickListener(cantHearInitializeTTs);
                    mVisualizerView.setVisibility(View.GONE);
                    mVisualizerView.setAlpha(0f);
                    speechRate = 1.0f;
                    audioStretched = true;
                    speakOutQuestion(mComprehensionStory.getStory(), genders, speechRate);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            mLeftIcon.setOnClickListener(null);
            mRightIcon.setOnClickListener(null);
        }
    };

    /**
     * Intro animation for the audio control, run once after the middle bar is laid out. The full
     * circle pops in over 500 ms; then it is replaced by two half circles placed 0.72 × dpi apart,
     * which slide in by 0.36 × dpi while the bar grows to half width; finally both icons pop in
     * and get their listeners. At 440 dpi the offsets are 316.8 and 158.4 px.
     */
    public ViewTreeObserver.OnGlobalLayoutListener onGlobalLayout_mMiddleRect = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            mMiddleRect.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            ScaleAnimation scaleAnimationF = new ScaleAnimation(
                    0.0f, 1f, 0.0f, 1f, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF,
                    0.5f);
            scaleAnimationF.setDuration(500);
            scaleAnimationF.setInterpolator(new OvershootInterpolator());
            scaleAnimationF.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mLeftHalfCircle.setVisibility(View.VISIBLE);
                    mRightHalfCircle.setVisibility(View.VISIBLE);
                    mMidFullCircle.setVisibility(View.INVISIBLE);
                    tpx = currentActivity.getResources().getDisplayMetrics().densityDpi * 0.72f;
                    mLeftHalfCircle.setTranslationX(tpx);
                    mRightHalfCircle.setTranslationX(-tpx);
                    ScaleAnimation scaleAnimationH = new ScaleAnimation(
                            0f, 0.5f, 1f, 1f, Animation.RELATIVE_TO_SELF,
                            0.5f, Animation.RELATIVE_TO_SELF,
                            0.5f);
                    scaleAnimationH.setDuration(500);
                    scaleAnimationH.setFillAfter(true);
                    scaleAnimationH.setInterpolator(new OvershootInterpolator());
                    scaleAnimationH.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            mMiddleRect.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            tpx = currentActivity.getResources().getDisplayMetrics().densityDpi * 0.36f;
                            ScaleAnimation scaleAnimation = new ScaleAnimation(
                                    0f, 1.0f, 0f, 1f, Animation.RELATIVE_TO_SELF,
                                    0.5f, Animation.RELATIVE_TO_SELF,
                                    0.5f);
                            scaleAnimation.setDuration(250);
                            scaleAnimation.setInterpolator(new OvershootInterpolator());

                            ScaleAnimation leftIconScale = new ScaleAnimation(
                                    0f, 1.0f, 0f, 1f, Animation.RELATIVE_TO_SELF,
                                    0.5f, Animation.RELATIVE_TO_SELF,
                                    0.5f);
                            leftIconScale.setDuration(250);
                            leftIconScale.setInterpolator(new OvershootInterpolator());

                            mLeftIcon.startAnimation(leftIconScale);
                            mRightIcon.startAnimation(scaleAnimation);
                            mLeftIcon.setVisibility(View.VISIBLE);
                            mRightIcon.setVisibility(View.VISIBLE);
                            mLeftIcon.setOnClickListener(onClick_leftIcon);
                            mRightIcon.setOnClickListener(onClick_rightIcon);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    // tpx is reset to 0.36 × dpi before the slide animations are built, so later
                    // stretch animations use this shorter offset.
                    tpx = currentActivity.getResources().getDisplayMetrics().densityDpi * 0.36f;
                    TranslateAnimation translateAnimationLeft = new TranslateAnimation(
                            0, -tpx, 0, 0);
                    translateAnimationLeft.setDuration(500);
                    translateAnimationLeft.setFillAfter(true);
                    translateAnimationLeft.setInterpolator(new OvershootInterpolator());
                    TranslateAnimation translateAnimationRight = new TranslateAnimation(
                            0, tpx, 0, 0);
                    translateAnimationRight.setDuration(500);
                    translateAnimationRight.setFillAfter(true);
                    translateAnimationRight.setInterpolator(new OvershootInterpolator());
                    mMiddleRect.startAnimation(scaleAnimationH);
                    mLeftHalfCircle.startAnimation(translateAnimationLeft);
                    mRightHalfCircle.startAnimation(translateAnimationRight);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            mMidFullCircle.startAnimation(scaleAnimationF);
        }
    };

    /**
     * Contract the host activity must implement; onAttach enforces it. The mode checks return
     * Boolean and are unboxed in conditions, so a null return would throw.
     */
    interface FragmentInteractionListener {
        void onComprehensionFragmentLoad();

        void toggleFab(boolean showFab);//false for hiding it

        Boolean isVideoQn();

        Boolean isNewsQn();

        Boolean isSpeechQn();

        void loadSwitchFab();

        void removeFab();
    }

    /**
     * Outcome of a question. The constructor ignores its value, so only the constant itself is
     * used.
     */
    private enum AnswerStatus {
        MISSED(-1),
        WRONG(0),
        CORRECT(1);

        AnswerStatus(int value) {
        }
    }

    /**
     * Layout stages of the fragment: DEFAULT until the story is shown, then STORY, QUESTIONS, or
     * STORY_W_INFO while the story is shown again over the questions. As with AnswerStatus, the
     * int value is ignored.
     */
    enum SceneType {
        DEFAULT(-1),
        STORY(0),
        QUESTIONS(1),
        STORY_W_INFO(2);

        SceneType(int value) {
        }
    }

    /**
     * One TP1 tile. The id passed to the constructor is not stored, so only the text identifies a
     * tile.
     */
    private class Question {
        String text;

        private Question(int id, String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}

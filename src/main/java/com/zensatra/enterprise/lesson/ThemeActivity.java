/*
 * Runs one question session, which is either a regular set (lesson, review, daily question or
 * words-learnt drill) or a placement test, and picks which one from intent extras and the prefix
 * of the set ID held in the shared ThemeViewModel. A question fragment is placed in the container
 * and reports each answer back through right and wrong, which both go to setProgressDetails. That
 * method records the answer, moves the progress and lives bars, advances the view model, and then
 * calls either showQuestions for the next question or endGame to close the set. Placement answers
 * collect in testResultTestDataItemList, are saved through TinyDB under "placement_object", and
 * are sent by checkAndUpload or uploadForNoAlternativePlacement. Words in the question text can be
 * tapped to hear them through TTS and to see a translation in a pointer popup.
 */
package com.zensatra.enterprise.lesson;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragmentActivity;
import com.zensatra.enterprise.commonClasses.CheckBadges;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.DottedUnderlineSpan;
import com.zensatra.enterprise.commonClasses.Interfaces;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.corporate.CompanyClass;
import com.zensatra.enterprise.corporate.CustomCourse;
import com.zensatra.enterprise.course.CourseInfo;
import com.zensatra.enterprise.database.databaseFile.KeyWordDbOperations;
import com.zensatra.enterprise.lesson.themes.BubbleShoot.BubbleGameA3;
import com.zensatra.enterprise.lesson.themes.BubbleShoot.BubbleGameFill;
import com.zensatra.enterprise.lesson.themes.BubbleShoot.BubbleGameFragment;
import com.zensatra.enterprise.lesson.themes.BubbleShoot.BubbleGameOptions;
import com.zensatra.enterprise.lesson.themes.CarPlane.CongratulationsPage;
import com.zensatra.enterprise.mainPackage.DailyQuestions;
import com.zensatra.enterprise.mainPackage.SplashScreen;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.menuPackage.SettingsActivity;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.supportClasses.CircularTextView;
import com.zensatra.enterprise.supportClasses.Custom_ttf;
import com.zensatra.enterprise.supportClasses.DatabaseHelper;
import com.zensatra.enterprise.supportClasses.OverlayPermission;
import com.zensatra.enterprise.supportClasses.PointerPopupWindow;
import com.zensatra.enterprise.supportClasses.SessionManager;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.zensatra.enterprise.supportClasses.TTSManager;
import com.zensatra.enterprise.supportClasses.TouchMovementMethod;
import com.zensatra.enterprise.supportClasses.TouchableSpan;
import needle.BackgroundThreadExecutor;
import needle.Needle;
import com.zensatra.enterprise.supportClasses.util.TinyDB;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixdador.model.model.TestResultRequest;
import com.ixdador.model.model.TestResultRequestTestDataItem;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

import us.zoom.androidlib.R;

/**
 * Fragments call into this activity through Interfaces.ThemeListener (startGame, right, wrong),
 * and TTSManager calls back through InitListener.onSuccess when speech is ready.
 */
public class ThemeActivity extends BaseFragmentActivity implements Interfaces.ThemeListener, TTSManager.InitListener {
    /**
     * Comma-and-space separated keywords from the "lessonKeywords" extra, defaulting to an empty
     * string. It is assigned only at the end of onCreate, after the set has been started.
     */
    public String lessonKeywords;
    Typeface tf;
    public boolean fromRecording;
    public Custom_ttf progressText;
    public ProgressBar progressBarTemp;
    public RelativeLayout uploadButton;
    /**
     * Suffix added to the "set_id" extra to form the view model's set ID, for example "GEBL03"
     * becomes "GEBL03QE".
     */
    String qnLabel = "QE";
    DatabaseHelper dbHelper;
    private CompanyClass company;
    public FrameLayout themeLoadingContainer;
    private ProgressBar progressBar;
    private ProgressBar mPrgrsLives;
    private TextView livesLeft;
    private ImageView whiteForBubble;
    private TextView progressTextTheme;
    /**
     * Upper-cased English word to translation. It stays empty until the first setWords call, which
     * fills it from ApplicationClass.wordsTranslations.
     */
    HashMap<String, String> wordsTranslations = new HashMap<>();
    private String setStartTime;
    KeyWordDbOperations dbOperations;
    /**
     * Set to true only by initPlacementSet. Most branches in setProgressDetails, endGame and
     * backPressedOverride depend on it.
     */
    Boolean isPlacement = false;

    /**
     * Maps each token that got a translation span in setWords to its translation, so the touch
     * handler can find the popup text. Entries build up across setWords calls.
     */
    HashMap<String, String> translatedWords = new HashMap<>();
    private Fragment currentFragment;
    /**
     * Handles questions for fragments that are not a BubbleGameFragment. A new instance is made in
     * initPlacementSet and replaceFragment, and speakOut, showQuestions and onActivityResult all
     * assume it exists.
     */
    private QuestionUpdates questionUpdates;
    public ThemeViewModel themeViewModel;
    private Fragment mFragment;
    /**
     * The three bubble-game instances are registered through their setters and used only by
     * onSuccess to restart TTS on the right component.
     */
    private BubbleGameA3 bubbleGameA3Instance;
    private BubbleGameFill bubbleFillInstance;
    private BubbleGameOptions bubbleGameOptionInstance;

    /**
     * Names the component that last asked for TTS to be re-initialised, so onSuccess knows which
     * one to notify.
     */
    public enum TTSFrom {
        Qupdates, BubbleA3, BubbleOption, BubbleFill
    }

    /**
     * Static, so it is shared by every instance of the activity. It must be set through
     * TTSisReinitializedFrom before onSuccess runs, because a Java switch on a null enum throws
     * NullPointerException.
     */
    static TTSFrom whereAmIFrom;

    /**
     * Position on the road map passed through to fragments and to the home screen on exit. It is
     * -1 when the extra is absent.
     */
    private int fromRoadMapPosition;
    private String roadMapSetId;
    private String zoneName;
    private TTSManager ttsManager;
    private String quesSource = "";
    private String dailyQues = "";
    private String translation;
    private StoreRetrieveDetails storeRetrieveDetails;
    /**
     * Holds the placement results. The item list is attached to it with setTestData each time
     * before it is saved to TinyDB, and the upload reads it back through getTestData.
     */
    private TestResultRequest testResult = new TestResultRequest();
    private List<TestResultRequestTestDataItem> testResultTestDataItemList = new ArrayList<>();
    private PointerPopupWindow pointerPopup;
    String startTime;
    public int progressNum = 0;
    private TinyDB tinyDB;
    /**
     * Passed to CourseInfo.incReviewIndex when a lesson set completes. It is not reassigned inside
     * this class.
     */
    private int reviewIndexIncrement = 0;
    /**
     * Set to true when inflating activity_theme1 throws and the simpler activity_theme layout is
     * used in its place.
     */
    public boolean noScrollingImageView = false;
    public OverlayPermission overLayPermissions;
    /**
     * Makes sure the "placement completed" popup appears only once per activity, even though both
     * showQuestions and setProgressDetails can trigger it.
     */
    private boolean popUpShown = false;
    /**
     * Two-letter prefix of placement set IDs. It is "PT" by default, and "CT", "RT" or "HT" when
     * the company uses the alternative placement for careers "GE", "RE" or "HO".
     */
    private String placement = "PT";
    private String lessonName;
    private String lessonContext;

    /**
     * Set to true when the popup's speech starts. The 3-second timer in showPopUp enables the
     * confirm button only while this is still false.
     */
    private boolean speakingOut = false;
    /**
     * The current fragment cast to Interfaces.FragmentInterface, used to pass endGame on to
     * fragments that are not bubble games.
     */
    Interfaces.FragmentInterface mFragCallback;

    /**
     * Static theme key shared across the app. It is set to "plane" in onCreate and initSet, and
     * the "bubble" branches in onCreate, setWords and create are read against it.
     */
    public static String themeName;

    /**
     * Records which component re-created TTS, so the next onSuccess callback re-initialises that
     * component.
     */
    public static void TTSisReinitializedFrom(TTSFrom whereAmIFrom) {
        ThemeActivity.whereAmIFrom = whereAmIFrom;
    }

    /**
     * A daily question goes straight back to DailyQuestions. Otherwise the pre-animation overlay
     * is cleared and the user is asked to confirm leaving. Confirming stops speech, discards the
     * view model's session data through ignoreData, and lets backPressedOverride choose where to
     * go. Cancelling only closes the dialog.
     */
    @Override
    public void onBackPressed() {

        if (isDailyQuestion()) {
            startActivity(new Intent(ThemeActivity.this, DailyQuestions.class));
            finish();
        } else {
            FrameLayout frmlayout = findViewById(R.id.preanimview);
            frmlayout.removeAllViews();
            frmlayout.setVisibility(View.GONE);
            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
            sweetAlertDialog.setCancelable(false);
            sweetAlertDialog.showCancelButton(true);
            sweetAlertDialog.setTitleText((String) getResources().getText(R.string.lesson_ended));
            sweetAlertDialog.setContentText((String) getResources().getText(R.string.lesson_terminate));
            sweetAlertDialog.setConfirmText((String) getResources().getText(R.string.yes));
            sweetAlertDialog.setCancelText((String) getResources().getText(R.string.no));

            sweetAlertDialog.setCancelClickListener(sweetAlertDialog1 -> {
                Constants.playRawFile(R.raw.button7);
                sweetAlertDialog1.dismissWithAnimation();
            });

            sweetAlertDialog.setConfirmClickListener(sweetAlertDialog12 -> {
                try {
                    if (ttsManager != null) {
                        ttsManager.stop();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                themeViewModel.ignoreData();
                Constants.playRawFile(R.raw.button7);
                sweetAlertDialog12.dismissWithAnimation();
                backPressedOverride();
            });
            try {
                // Showing a dialog on an activity that is finishing or destroyed throws a
                // BadTokenException, so the dialog is shown only while the activity is alive.
                if (!this.isFinishing() && !this.isDestroyed()) {
                    sweetAlertDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Splits on ", " and rebuilds the string in groups of three joined by ", ". For "a, b, c, d,
     * e" it builds "a, b, c" then ", " then "d, e", giving the same text back with every U+FFFD
     * replacement character removed. With two entries or fewer, including an empty string, the
     * input is returned unchanged.
     */
    public String getKeywords() {

        StringBuilder sb = new StringBuilder();
        String[] lines = lessonKeywords.split(", ");
        String newLine = "";
        if (lines.length > 2) {
            for (int h = 0; h < lines.length; ) {
                for (int i = 0; i < 3 && h < lines.length; ++i) {
                    // The separator ", " is put before every entry except the first of each group,
                    // and the replacement character is stripped from the joined piece.
                    sb.append(((i != 0 ? ", " : "") + lines[h++]).replace("\uFFFD", ""));
                }
                // A separator goes between groups only while entries remain, so the result never
                // ends in ", ".
                newLine = h != lines.length ? ", " : "";
                sb.append(newLine);
            }
        } else {
            return lessonKeywords;
        }
        return sb.toString();
    }

    public String getName() {
        return lessonName;
    }

    public String getLessonContext () {
        return lessonContext;
    }

    /**
     * Reads the extra from the intent each time instead of using the cached zoneName field, and
     * returns null when the intent has no extras.
     */
    public String getZoneName() {
        return getIntent().getExtras()!=null?getIntent().getExtras().getString("zoneName"):null;
    }

    /**
     * Acts only during placement. It hides two views and shows CongratulationsPage under the tag
     * "careerFragment". commitAllowingStateLoss lets this run even after state has been saved, at
     * the cost of the transaction being lost if the activity is restored.
     */
    public void goToNextFragment() {
        if (isPlacement) {
            CongratulationsPage congratulationsPage = new CongratulationsPage();
            findViewById(2131363092).setVisibility(View.GONE);
            findViewById(R.id.listenSpell).setVisibility(View.GONE);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, congratulationsPage, "careerFragment")
                    .commitAllowingStateLoss();
        }
    }

    public Boolean isPlacement() {
        return isPlacement;
    }

    /**
     * Bubble fragments speak the text themselves, and any other fragment is handed to
     * questionUpdates.questionClick.
     */
    private void speakOut(final String ques) {
        if (currentFragment instanceof BubbleGameFragment) {

            ((BubbleGameFragment) currentFragment).speakOut(ques, true);

        } else {
            questionUpdates.questionClick(ques);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A window feature has to be requested before any content is set, because requesting it
        // after setContentView throws AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        overridePendingTransition(R.anim.refresh, R.anim.refresh);
        // activity_theme1 is tried first. If inflating it fails for any reason, the plain
        // activity_theme layout is used and the fallback is recorded in noScrollingImageView.
        try {
            setContentView(R.layout.activity_theme1);
        } catch (Exception e) {
            Timber.e(e);
            setContentView(R.layout.activity_theme);
            noScrollingImageView = true;
        }

        // The ViewModelProvider is scoped to this activity, so fragments that ask for
        // ThemeViewModel through the activity get this same instance.
        themeViewModel = new ViewModelProvider(this).get(ThemeViewModel.class);
        tinyDB = TinyDB.getInstance();
        overLayPermissions = OverlayPermission.newInstance();

        ttsManager = TTSManager.getInstance(this);
        dbOperations = new KeyWordDbOperations(getApplicationContext());

        progressTextTheme = findViewById(R.id.theme_progress_animated);
        // The caret on the first line sits over the percentage on the second, and
        // setProgressDetails slides the label along the bar.
        progressTextTheme.setText("^\n" + 0 + "%");
        mPrgrsLives = findViewById(R.id.theme_game_marker);
        livesLeft = findViewById(R.id.lives_left);

        progressBar = findViewById(R.id.theme_game_progress);

        // This and several later calls use getExtras() without a null check, so the launching
        // intent has to carry extras.
        fromRoadMapPosition = getIntent().getExtras().getInt("fromRoadMapPosition", -1);
        roadMapSetId = getIntent().getExtras() != null ? getIntent().getExtras().getString("roadMapSetId") : "";
        zoneName = getIntent().getExtras() != null ? getIntent().getExtras().getString("zoneName") : "";
        // The question source defaults to "lesson". It decides which fragment initSet builds and
        // how answers are handled.
        quesSource = getIntent().getExtras() != null ? getIntent().getExtras().getString("type", "lesson") : "lesson";

        themeLoadingContainer=findViewById(R.id.theme_loading_transparent_bg);
        AppCompatTextView uploadedPlacementtext = (AppCompatTextView) findViewById(R.id.uploadedPlacementtext);
        ImageView kingLoser = (ImageView) findViewById(R.id.king_loser);
        Picasso.get().load(R.drawable.hooray).into(kingLoser);
        storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        storeRetrieveDetails.isLoggedIn();
        company = CompanyClass.getInstance();

        // Alternative placement uses a career-specific set prefix
        if (company.getCompanyData().getPlacementAlternative()) {
            // With no placed level stored yet, the placement is marked as incomplete so that
            // setProgressDetails runs the alternative-completion branch.
            if (storeRetrieveDetails.getPlacedLevel("").equals(""))
                storeRetrieveDetails.setPlacementIncompleteStatus(true);
            String careerName = company.getCompanyData().getPlacementAlternativeCareer();
            // Maps the career code to the placement prefix, so "GE" gives "CT", "RE" gives "RT"
            // and "HO" gives "HT". Any other code leaves the initial "PT".
            if (careerName.equalsIgnoreCase("GE"))
                placement = "CT";
            else if (careerName.equalsIgnoreCase("RE"))
                placement = "RT";
            else if (careerName.equalsIgnoreCase("HO"))
                placement = "HT";

        } else {
            placement = "PT";
        }
        themeViewModel.setPlacementCareer(placement);


        dbHelper = DatabaseHelper.getInstance();

        tf = ResourcesCompat.getFont(this, R.font.brandon_bld);

        uploadedPlacementtext.setTypeface(tf);
        // Loads the stored grammar and skill statistics into the view model before a set is
        // initialised.
        setInitGrammarSkills();

        // For example, a "PTEL01" extra gives "PTEL01QE", whose "PT" prefix routes to the
        // placement path below. With no extra, the set is "GEBL03QE".
        themeViewModel.setSetID(getIntent().getExtras().getString("set_id", "GEBL03") + qnLabel);

        // With this value the "bubble" branch just below is skipped, and the routing runs straight
        // away in the else-if chain.
        themeName = "plane";

        whiteForBubble = findViewById(R.id.white_img_for_bubble);

        // Plays a 1-second vertical scale-in of a white overlay first, then hides it and runs the
        // same routing as the non-bubble branch.
        if (themeName.equals("bubble")) {
            findViewById(R.id.continue_inc).setBackgroundColor(ContextCompat.getColor(this, R.color.white));

            ObjectAnimator bbl = ObjectAnimator.ofFloat(whiteForBubble, "scaleY", 0f, 1f);

            bbl.setDuration(1000);
            bbl.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    whiteForBubble.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                    whiteForBubble.setVisibility(View.GONE);
                    findViewById(R.id.continue_inc).setBackgroundColor(ContextCompat.getColor(ThemeActivity.this, R.color.theme_bg));

                    if ((!getSetID().substring(0, 2).equals("PT") && !getSetID().substring(0, 2).equals(placement))) {

                        initSet();
                    } else if (getIntent().getExtras().getBoolean("uploadForAssessmentAlternative", false)) {
                        uploadForNoAlternativePlacement();
                    } else if (!storeRetrieveDetails.getPlacedLevel("").equals("") && !storeRetrieveDetails.getBooleanCompletion("placedButLongQuesPending") && !storeRetrieveDetails.getBooleanCompletion("justAudio") && !storeRetrieveDetails.getBooleanCompletion("reAttemptPlacementTest")) {
                        finishedPlacement();
                    } else {
                        initPlacementSet();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            try {
                bbl.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ((!getSetID().substring(0, 2).equals("PT") && !getSetID().substring(0, 2).equals(placement))) {
            initSet();
        } else if (getIntent().getExtras().getBoolean("uploadForAssessmentAlternative", false)) {
            uploadForNoAlternativePlacement();
        } else if (!storeRetrieveDetails.getPlacedLevel("").equals("") && !storeRetrieveDetails.getBooleanCompletion("placedButLongQuesPending") && !storeRetrieveDetails.getBooleanCompletion("justAudio") && !storeRetrieveDetails.getBooleanCompletion("reAttemptPlacementTest")) {
            finishedPlacement();
        } else {
            initPlacementSet();
        }

        // Defaults here are an empty string for keywords, "Lesson" for the name and null for the
        // context.
        lessonKeywords = getIntent().getExtras().getString("lessonKeywords", "");
        lessonName = getIntent().getExtras().getString("lessonName", "Lesson");
        lessonContext = getIntent().getExtras().getString("lessonContext", null);
    }

    /**
     * Saves the results, clears the re-attempt flag and marks placement as complete and attempted.
     * It then inflates the upload screen into themeLoadingContainer. The upload views are looked
     * up only after inflating, because checkAndUpload works on them.
     */
    private void finishedPlacement(){

            try {
                testResult.setTestData(testResultTestDataItemList);
                tinyDB.putObject("placement_object", testResult);
            } catch (Exception e) {
                Timber.e(e);
            }
        if (storeRetrieveDetails.getBooleanCompletion("reAttemptPlacementTest")) {
            storeRetrieveDetails.storeBooleanCompletion("reAttemptPlacementTest", false);
        }

            storeRetrieveDetails.setPlacementIncompleteStatus(false);
            storeRetrieveDetails.storeBooleanCompletion("alternativePlacement", true);
            storeRetrieveDetails.storeBooleanCompletion("placementAttempted", true);
            try {

                themeLoadingContainer.setVisibility(View.VISIBLE);

                LayoutInflater inflater =
                        (LayoutInflater) getSystemService
                                (Context.LAYOUT_INFLATER_SERVICE);
                if (inflater != null) {
                    // Inflating with a root attaches the upload layout to the container directly.
                    inflater.inflate(R.layout.activity_upload, themeLoadingContainer);
                }
                uploadButton = (RelativeLayout) findViewById(R.id.Lupload_btn);
                progressBarTemp = (ProgressBar) findViewById(2131366510);
                progressText = (Custom_ttf) findViewById(R.id.progress_text_cust);
                storeRetrieveDetails.storeBooleanCompletion("uploadCompletionPlacement", false);

                tinyDB.putObject("placement_object", testResult);
                SessionManager.getInstance().decrementActivityCount(this.getClass().getSimpleName());
                // Starts a forward sync with the server before the placement upload itself begins.
                ServerHelper.getInstance().forwardSync(null, null);
                checkAndUpload(false, "", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Switches the activity into placement mode and loads the placement question set. It then
     * commits the fragment chosen by ThemeSelector, with the first question ID and the road-map
     * details in its arguments.
     */
    private void initPlacementSet() {

        isPlacement = true;
        findViewById(R.id.continue_inc).setBackgroundColor(ContextCompat.getColor(this, R.color.theme_bg));

        Constants.tagScreen("Placement");

        // The set ID becomes the prefix plus "EL01QE", for example "CTEL01QE", or "PTEL01QE" for
        // the standard test.
        themeViewModel.setSetID(company.getCompanyData().getPlacementAlternative() ? placement + "EL01QE" : "PTEL01QE");
        Tracker mTracker = ((ApplicationClass) getApplication()).getDefaultTracker();
        mTracker.setScreenName("Placement");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        // When a long question is still pending and no server placement ID exists, the earlier
        // saved results are restored, so answers from the first attempt are uploaded along with
        // the new ones.
        if (storeRetrieveDetails.getBooleanCompletion("placedButLongQuesPending") && storeRetrieveDetails.getStringCompletion("userPlacementID").equals("")) {

            testResult = (TestResultRequest) tinyDB.getObject("placement_object", TestResultRequest.class);
            testResultTestDataItemList = testResult.getTestData();

        }
        // The question set has to be loaded before getCurrentQuestionID is read for the fragment
        // arguments.
        themeViewModel.getPlacementQuestionSet();

        Fragment fragment = new ThemeSelector().setTheme();
        Bundle args;
        // Any arguments ThemeSelector already set are kept and the new ones are added to the same
        // bundle.
        if (fragment.getArguments() != null) {
            args = fragment.getArguments();
        } else {
            args = new Bundle();
        }
        args.putString("QID", themeViewModel.getCurrentQuestionID());
        args.putString("set_id", getSetID());
        args.putBoolean("fromRoadMap", getIntent().getExtras() != null ? getIntent().getExtras().getBoolean("fromRoadMap", false): false);
        args.putInt("fromRoadMapPosition", fromRoadMapPosition);
        args.putString("roadMapSetId", roadMapSetId);
        args.putString("zoneName", zoneName);
        fragment.setArguments(args);

        // Created before the commit, because startGame leads to showQuestions, which uses
        // questionUpdates for fragments that are not bubble games.
        questionUpdates = new QuestionUpdates(this);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        if (!this.isFinishing() && !isDestroyed()) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, fragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Prepares a regular set. It sets the header progress, initialises the set in the view model,
     * scales the progress and lives bars, builds the fragment that matches the question source,
     * and commits it through replaceFragment.
     */
    private void initSet() {

        if (isNormalSet()) {
            // Dividing by a float keeps the fraction, so a progress of 3 out of 10 shows "30%" and
            // not 0.
            progressTextTheme.setText("^\n" + String.valueOf((int) (themeViewModel.getProgress() / (float) themeViewModel.getTotalCount() * 100f)) + "%");
            Constants.tagScreen("Questions");
            Tracker mTracker = ((ApplicationClass) getApplication()).getDefaultTracker();
            mTracker.setScreenName("Themes");
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        }
        themeViewModel.initSet();

        // Both bars work at 10000 times the real count so animations move in small steps. With 10
        // questions the maximum is 100000. With a wrong limit of 3, the lives bar starts full at
        // 30000 and shows "3".
        progressBar.setMax(themeViewModel.getTotalCount() * 10000);
        mPrgrsLives.setMax(themeViewModel.getWrongLimit() * 10000);
        mPrgrsLives.setProgress(themeViewModel.getWrongLimit() * 10000);
        livesLeft.setText(String.valueOf(themeViewModel.getWrongLimit()));

        ThemeActivity.themeName = "plane";

        quesSource = getIntent().getExtras() != null ? getIntent().getExtras().getString("type", "lesson") : "lesson";
        Bundle args;
        try {
            // Lesson and review use the ThemeSelector fragment. Daily builds a BubbleGameFragment
            // from "quesString" and "options". Words-learnt builds one from the current dailyQues
            // field plus the "wordsLearntQID" extra.
            if (quesSource.equalsIgnoreCase("lesson") || quesSource.equalsIgnoreCase("review")) {
                mFragment = new ThemeSelector().setTheme();
                if (mFragment.getArguments() != null) {
                    args = mFragment.getArguments();
                } else {
                    args = new Bundle();
                }
                args.putString("QID", themeViewModel.getCurrentQuestionID());
                args.putString("set_id", getSetID());
                args.putBoolean("fromRoadMap", getIntent().getExtras().getBoolean("fromRoadMap", false));
                args.putInt("fromRoadMapPosition", fromRoadMapPosition);
                args.putString("roadMapSetId", roadMapSetId);
                args.putString("zoneName", zoneName);
                args.putInt("setNo", getIntent().getExtras().getInt("setNo", 0));
                args.putString("Type", quesSource);
                mFragment.setArguments(args);
            } else {
                if (isDailyQuestion()) {
                    dailyQues = getIntent().getExtras().getString("quesString");
                    mFragment = BubbleGameFragment.newInstance(dailyQues, "daily", getSetID());
                    if (mFragment.getArguments() != null) {
                        args = mFragment.getArguments();
                    } else {
                        args = new Bundle();
                    }
                    args.putString("Type", quesSource);
                    args.putString("Options", getIntent().getExtras().getString("options"));
                    args.putBoolean("fromRoadMap", getIntent().getExtras().getBoolean("fromRoadMap", false));
                    args.putInt("fromRoadMapPosition", fromRoadMapPosition);
                    args.putString("roadMapSetId", roadMapSetId);
                    args.putString("zoneName", zoneName);
                    mFragment.setArguments(args);
                } else if (quesSource.equalsIgnoreCase("wordsLearnt")) {
                    String QID = getIntent().getExtras().getString("wordsLearntQID");
                    mFragment = BubbleGameFragment.newInstance(dailyQues, "wordsLearnt", getSetID());
                    if (mFragment != null && mFragment.getArguments() != null) {
                        args = mFragment.getArguments();
                    } else {
                        args = new Bundle();
                    }
                    args.putString("Type", quesSource);
                    args.putBoolean("fromRoadMap", false);
                    args.putString("wordsLearntQID", QID);
                    mFragment.setArguments(args);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        replaceFragment();
    }


    private boolean isNormalSet() {
        return themeViewModel.isNormalSet();
    }

    /**
     * Hides the loading overlay, makes a new QuestionUpdates for the new fragment, and commits the
     * swap only while the activity is alive.
     */
    private void replaceFragment() {

        try {
            themeLoadingContainer.setVisibility(View.GONE);
            questionUpdates = new QuestionUpdates(this);
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            if (!this.isFinishing() && !isDestroyed()) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.container, mFragment);
                fragmentTransaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each statistic is read with Constants.getStoredValues, and an empty map is used when nothing
     * is stored.
     */
    private void setInitGrammarSkills() {


        themeViewModel.setGrammarMissed(Constants.getStoredValues(this, "grammarMissed") != null ? Constants.getStoredValues(this, "grammarMissed") : new HashMap<>());
        themeViewModel.setGrammarTotal(Constants.getStoredValues(this, "grammarTotal") != null ? Constants.getStoredValues(this, "grammarTotal") : new HashMap<>());
        themeViewModel.setGrammarCorrect(Constants.getStoredValues(this, "grammarCorrect") != null ? Constants.getStoredValues(this, "grammarCorrect") : new HashMap<>());
        themeViewModel.setQnTypesAccuracy(Constants.getStoredValues(this, "qnTypesAccuracy") != null ? Constants.getStoredValues(this, "qnTypesAccuracy") : new HashMap<>());

        themeViewModel.setSkillsTotalAttempts(Constants.getStoredValues(this, "skillsTotalAttempts") != null ? Constants.getStoredValues(this, "skillsTotalAttempts") : new HashMap<>());
        // The stored total-attempts map is read a second time and set as the original baseline,
        // next to the running total set just above.
        themeViewModel.setSkillsTotalAttemptsOriginal(Constants.getStoredValues(this, "skillsTotalAttempts") != null ? Constants.getStoredValues(this, "skillsTotalAttempts") : new HashMap<>());

        themeViewModel.setSkillsTotalCorrect(Constants.getStoredValues(this, "skillsTotalCorrect") != null ? Constants.getStoredValues(this, "skillsTotalCorrect") : new HashMap<>());
        themeViewModel.setSkillsAdaptiveAttempts(Constants.getStoredValues(this, "skillsAdaptiveAttempts") != null ? Constants.getStoredValues(this, "skillsAdaptiveAttempts") : new HashMap<>());
        themeViewModel.setSkillsAdaptiveCorrect(Constants.getStoredValues(this, "skillsAdaptiveCorrect") != null ? Constants.getStoredValues(this, "skillsAdaptiveCorrect") : new HashMap<>());
        themeViewModel.setSkillsRatio(Constants.getStoredValues(this, "skillsRatio") != null ? Constants.getStoredValues(this, "skillsRatio") : new HashMap<>());
        // The ratio map must have exactly four entries. A missing map or one of any other size is
        // replaced by Constants.skillsRatioConstants.
        if (themeViewModel.getSkillsRatio() == null || themeViewModel.getSkillsRatio().size() != 4) {
            themeViewModel.setSkillsRatio(Constants.skillsRatioConstants);
        }

        // Percentages are worked out only after every map has been set.
        themeViewModel.setSkillsPercent();

    }

    /**
     * Called by the fragment once it is ready. currentFragment is used later by speakOut,
     * setWords, setProgressDetails and onActivityResult, and the start time is saved with the set
     * in endGame.
     */
    @Override
    public void startGame(Fragment fragment) {
        this.currentFragment = fragment;
        setStartTime = Constants.getCurrentTime();

        // Placement, daily questions and review practice have no lives or progress bar, so those
        // views are hidden.
        if (isPlacement || isDailyQuestion() || themeViewModel.isReviewPracticeSet()) {
            mPrgrsLives.setVisibility(View.INVISIBLE);
            livesLeft.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            progressTextTheme.setVisibility(View.INVISIBLE);
        } else {
            livesLeft.setVisibility(View.VISIBLE);
            mPrgrsLives.setVisibility(View.VISIBLE);
            mPrgrsLives.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.theme_progress_grow));
            progressBar.setVisibility(View.VISIBLE);
            progressTextTheme.setVisibility(View.VISIBLE);
            progressTextTheme.setText("^\n" + 0 + "%");
            // Bringing the bars to the front keeps them drawn above the fragment container.
            progressBar.bringToFront();
            ((View)mPrgrsLives.getParent()).bringToFront();
        }

        showQuestions(fragment);


    }

    /**
     * Handles every answer. It returns true only when a set that is not a placement ends during
     * this call, either because all questions are done or because no lives are left. startTime
     * comes from the most recent showQuestions call.
     */
    private boolean setProgressDetails(boolean isCorrect, Fragment fragment, String ansAttempted) {
        storeRetrieveDetails.storeQnCompletion(themeViewModel.getCurrentQuestionID(), isCorrect, ansAttempted, startTime, Constants.getCurrentTime());
        String keyWord;
        // The keyword recorded in the words-learnt store comes from the bubble fragment's model,
        // or from the static QuestionUpdates field for other fragments.
        if (currentFragment instanceof BubbleGameFragment) {
            keyWord = ((BubbleGameFragment) currentFragment).getQuestionsModel().getKeyWord();
        } else {
            keyWord = QuestionUpdates.keyWord;
        }
        int progressPercent = themeViewModel.getProgressValue(isCorrect);
        progressTextTheme.setText("^\n" + String.valueOf(progressPercent) + "%");
        // The label's x position follows the percentage. At 40% of a 500 px bar it is 200 px, less
        // half the label's width so the caret is centred.
        float posX = ((progressPercent * progressBar.getWidth()) / 100f);
        ObjectAnimator progressTextAnimator = ObjectAnimator.ofFloat(progressTextTheme, "x", posX - progressTextTheme.getWidth() / 2);
        progressTextAnimator.setDuration(500);
        progressTextAnimator.setInterpolator(new AnticipateOvershootInterpolator(0.7f));
        progressTextAnimator.start();

        // Scaled by 10000 to match the bar maximum set in initSet.
        startProgressAnimation(progressBar, (int) (themeViewModel.getProgress() * 10000));

        // A daily question ends after one answer, and the result goes back to DailyQuestions as
        // the string "true" or "false".
        if (isDailyQuestion()) {
            Intent intentDaily = new Intent(this, DailyQuestions.class);
            intentDaily.putExtra("result", isCorrect ? "true" : "false");
            startActivity(intentDaily);
            finish();
        } else {
            if (quesSource.equalsIgnoreCase("wordsLearnt")) {
                dbOperations.writeToWordsLearntDb(keyWord, isCorrect);
                finish();
            } else {
                dbOperations.writeToWordsLearntDb(keyWord, isCorrect);

                // A missing question ID is logged to Crashlytics along with the count and set ID,
                // before accuracy is stored against it.
                if (themeViewModel.getCurrentQuestionID() == null) {
                    FirebaseCrashlytics.getInstance().log(themeViewModel.currentCount + getSetID());
                }
                themeViewModel.storeAccuracyDetails(themeViewModel.getCurrentQuestionID(), isCorrect);

                if (!isPlacement) {

                    themeViewModel.proceedToNext(isCorrect);

                    // Offers the placement test to users who skipped it and are doing well on the entry sets
                    if (themeViewModel.setID.equalsIgnoreCase("gebl01qe")
                            || themeViewModel.setID.equalsIgnoreCase("geel01qe")) {
                        if (TinyDB.getInstance().getBoolean("isPlacementSkipped")) {
                            // Shown when currentCount is exactly 3 after advancing and no answers
                            // were wrong.
                            if (themeViewModel.currentCount == 3 && themeViewModel.wrongCount == 0) {
                                showTakePlacementPopup(true);
                            }
                        }
                    }

                } else {


                    try {
                        // Only question IDs starting with "ct", "rt" or "ht" in any case are added
                        // to the placement results, so standard "PT" answers are not. A failure
                        // reading the prefix is caught here.
                        if (themeViewModel.getCurrentQuestionID() != null && (themeViewModel.getCurrentQuestionID().substring(0, 2).equalsIgnoreCase("ct") || themeViewModel.getCurrentQuestionID().substring(0, 2).equalsIgnoreCase("rt") || themeViewModel.getCurrentQuestionID().substring(0, 2).equalsIgnoreCase("ht"))) {
                            storePlacementValues(QuestionUpdates.mAnswer, themeViewModel.getCurrentQuestionID(), isCorrect, ansAttempted, startTime);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Until a level is placed, each answer moves the placement on and the next
                    // question is shown.
                    if (!themeViewModel.isPlaced()) {
                        themeViewModel.placementProceed(isCorrect);
                        showQuestions(fragment);


                    } else {
                        // Alternative placement that is still marked incomplete: the first time a
                        // level becomes placed it is stored and the completion popup is shown, and
                        // popUpShown stops showQuestions from showing it again. Once a level
                        // already exists, the upload starts when both the alternative and
                        // attempted flags are set. Otherwise the placement moves on as if the
                        // answer were correct.
                        if (company.getCompanyData().getPlacementAlternative() && storeRetrieveDetails.getPlacementIncompleteStatus()) {
                            if (storeRetrieveDetails.getPlacedLevel("").equals("")) {
                                themeViewModel.setPlacedLevel();
                                popUpShown = true;
                                showPopUp(getString(R.string.placement_test_completed), getString(R.string.congratulations_placement), false, fragment);
                            } else {
                                if (storeRetrieveDetails.getBooleanCompletion("alternativePlacement") && storeRetrieveDetails.getBooleanCompletion("placementAttempted")) {
                                    finishedPlacement();
                                } else {
                                    themeViewModel.placementProceed(true);
                                    if (storeRetrieveDetails.getBooleanCompletion("alternativePlacement") && storeRetrieveDetails.getBooleanCompletion("placementAttempted")) {
                                        finishedPlacement();
                                        themeViewModel.showExtraPlacementQuestions();
                                    }
                                    if (!themeViewModel.isEnding()) {
                                        showQuestions(fragment);
                                    } else
                                        endGame(fragment, true);
                                }
                            }
                        } else {

                            // Standard placement adds its extra questions after placing and ends
                            // only when the view model reports isEnding.
                            themeViewModel.showExtraPlacementQuestions();
                            if (!themeViewModel.isEnding()) {
                                showQuestions(fragment);
                            } else {

                                endGame(fragment, true);
                            }
                        }

                    }
                }

            }
        }

        if (!isPlacement) {
            // Completion is true only when lives remain, so running out of lives ends the set as
            // incomplete.
            if (themeViewModel.getCurrentCount() >= themeViewModel.getTotalCount() || themeViewModel.getLivesRemaining() <= 0) {
                startProgressAnimation(mPrgrsLives, 0);
                mPrgrsLives.setVisibility(View.INVISIBLE);
                livesLeft.setVisibility(View.INVISIBLE);
                mPrgrsLives.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.theme_progress_shrink));
                progressBar.setVisibility(View.INVISIBLE);
                progressTextTheme.setVisibility(View.INVISIBLE);
                endGame(fragment, themeViewModel.getLivesRemaining() > 0);
                return true;

            } else {
                if (!themeViewModel.isCorrect) {
                    // Each wrong answer takes one life's share of the bar. With a maximum of 30000
                    // and 3 lives, the bar drops by 10000. This reads the view model's isCorrect
                    // field, not the parameter.
                    startProgressAnimation(mPrgrsLives, mPrgrsLives.getProgress() - mPrgrsLives.getMax() / themeViewModel.getTotalLives());
                    livesLeft.setText(String.valueOf(themeViewModel.getLivesRemaining()));
                }
                showQuestions(fragment);
            }
        }
        return false;
    }

    /**
     * Shows a single-button warning dialog. When talkLess is true, confirming exits the app.
     * Otherwise it stops speech and shows the next question. The confirm listener clears itself
     * first, so a second tap does nothing.
     */
    private void showPopUp(String title, String content, boolean talkLess, Fragment fragment) {

        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(ThemeActivity.this, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.showCancelButton(false);
        sweetAlertDialog.setTitleText(title);
        sweetAlertDialog.setConfirmText("Understood");
        sweetAlertDialog.setConfirmClickListener(sdl -> {
            sweetAlertDialog.setConfirmClickListener(null);
            sdl.dismissWithAnimation();
            if (talkLess) {
                exitApp();
            } else {
                if (ttsManager != null) {
                    ttsManager.stop();
                }
                showQuestions(fragment);
            }
            Constants.playRawFile(R.raw.button7);

        });

        sweetAlertDialog.setContentText(content);
        // After 3 seconds, if speech has not started, the confirm button is enabled and any queued
        // speech is stopped.
        new Handler().postDelayed(() -> {
                    if (!speakingOut) {
                        runOnUiThread(() -> sweetAlertDialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).setEnabled(true));
                        if (ttsManager != null) {
                            ttsManager.stop();
                        }
                    }
                }
                , 3000);
        try {
            sweetAlertDialog.show();
            if (!talkLess) {

                if (ttsManager != null) {
                    // The content is read out at rate 0.8, and the confirm button stays disabled
                    // from the start of speech to its end. Button changes go through runOnUiThread
                    // because the callbacks may arrive off the UI thread.
                    ttsManager.speak(sweetAlertDialog.getContentText(), "female", 0.8f, new TTSManager.MyUtteranceListener() {
                        @Override
                        public void onStartOfSpeech(String utteranceId) {
                            speakingOut = true;
                            runOnUiThread(() -> sweetAlertDialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).setEnabled(false));
                        }

                        @Override
                        public void onEndOfSpeech(String utteranceId) {
                            runOnUiThread(() -> sweetAlertDialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).setEnabled(true));
                        }

                        @Override
                        public void onErrorInSpeech(String utteranceId) {

                        }
                    });
                }

                // Moves on to the long spoken question for the placed level, for example placement
                // "CT" and a level starting "EL" give "CTEL01SPS01V1A3". The partial results are
                // saved and the pending flag is set, so a relaunch goes back into placement.
                themeViewModel.setCurrentQuestionID(placement + storeRetrieveDetails.getPlacedLevel("").substring(0, 2) + "01SPS01V1A3");
                testResult.setTestData(testResultTestDataItemList);
                tinyDB.putObject("placement_object", testResult);
                storeRetrieveDetails.storeBooleanCompletion("placedButLongQuesPending", true);

            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean right(final Fragment fragment, String ansAttempted) {
        return setProgressDetails(true, fragment, ansAttempted);
    }

    /**
     * Sends the user to the home screen and then kills the process, so every in-memory singleton
     * is dropped along with the activity.
     */
    private void exitApp() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public boolean wrong(final Fragment fragment, String ansAttempted) {

        return setProgressDetails(false, fragment, ansAttempted);
    }

    /**
     * Puts question text into quesTxt with styling. A "," separator shows a word list with each
     * word on its own line and translations added. Any other separator treats the text as a
     * sentence, where translated words are bold and every token can be tapped.
     */
    public void setWords(TextView quesTxt, String words, String separator) {
        if (words == null) {
            return;
        }
        // Sentence mode does nothing when the view is hidden or the question type is "T9" or "I1".
        if (!separator.equals(",")) {
            if ((currentFragment instanceof BubbleGameFragment)) {
                if (quesTxt.getVisibility() != TextView.VISIBLE || ((BubbleGameFragment) currentFragment).getQuestionsModel().getQuestionType().equals("T9") || ((BubbleGameFragment) currentFragment).getQuestionsModel().getQuestionType().equals("I1")) {
                    return;
                }
            } else {
                if (quesTxt.getVisibility() != TextView.VISIBLE || QuestionUpdates.questionType.equals("T9") || QuestionUpdates.questionType.equals("I1"))
                    return;
            }
        }
        if (wordsTranslations.size() == 0) {
            wordsTranslations = ApplicationClass.wordsTranslations;
        }
        quesTxt.setTypeface(tf);
        quesTxt.setTextColor(Color.WHITE);
        String name;
        // PLAYERNAME is replaced by the user's first name in both the text and the stored answer,
        // so the answer check uses the same wording.
        if (words.contains("PLAYERNAME")) {
            // split(" ") returns an empty array only when the name is made of spaces alone. Only
            // then is the fixed fallback name used.
            if (storeRetrieveDetails.getUserName().split(" ").length > 0)
                name = storeRetrieveDetails.getUserName().split(" ")[0];
            else
                name = "zensatra";
            words = words.replaceAll("PLAYERNAME", name);

            if (!themeName.equals("bubble"))
                QuestionUpdates.mAnswer = QuestionUpdates.mAnswer.replaceAll("PLAYERNAME", name);
            else
                BubbleGameFragment.mAnswer = BubbleGameFragment.mAnswer.replaceAll("PLAYERNAME", name);


        }
        List<String> Words;
        int incrementer = 1;
        if (separator.equals(",")) {
            // Splits on a comma followed by one whitespace character, so "cat, dog" gives ["cat",
            // "dog"].
            Words = Arrays.asList(words.split("\\s*,\\s"));
            for (String word : Words) {
                if (!storeRetrieveDetails.getLang().equals("en")) {
                    translation = getTranslation(QuestionsModel.removeSpecialChars(word.toUpperCase(Locale.ENGLISH)));
                    // Pattern.quote and Matcher.quoteReplacement make the word and its translation
                    // literal. For example "cat" becomes "cat - gato" on its first occurrence.
                    if (translation != null && !translation.equalsIgnoreCase(""))
                        words = words.replaceFirst(Pattern.quote(word), Matcher.quoteReplacement(word + " - " + translation));
                }


            }
            // Once the translations are added, each ", " becomes a line break, giving one word per
            // line.
            words = words.replaceAll(", ", "\n");
            incrementer = 2;
        } else {
            Words = Arrays.asList(words.split(" "));
        }

        SpannableStringBuilder spannable = new SpannableStringBuilder(words);

        if (!separator.equals(",")) {
            int position = 0;
            for (String token : Words) {
                if (token.length() > 0) {
                    int endPosition = position + token.length();
                    // Tokens must end within the text, the last token included.
                    // Tokens containing an underscore get no span, though the position still
                    // advances past them.
                    if (!token.contains("_") && endPosition <= words.length()) {
                        if (!storeRetrieveDetails.getLang().equals("en"))
                            translation = getTranslation(QuestionsModel.removeSpecialChars(token.toUpperCase(Locale.ENGLISH)));
                        // Translated tokens are saved for the popup and made bold. The dotted
                        // underline is added only when the separator is a single space.
                        if (position < endPosition && (translation != null && !translation.equals(""))) {

                            translatedWords.put(token, translation);

                            if (separator.equals(" ")) {
                                spannable.setSpan(new DottedUnderlineSpan(Color.WHITE, token), position, endPosition,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }

                            spannable.setSpan(new StyleSpan(Typeface.BOLD), position, endPosition,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        // The anonymous span can only capture effectively final locals, so the
                        // loop values are copied first.
                        int finalPosition = position;
                        String finalWords = words;
                        TouchableSpan touchableSpanIndex = new TouchableSpan(position, endPosition, words) {

                            @Override
                            public boolean onTouch(View widget, MotionEvent event) {
                                // On touch-down the token is spoken when the separator is a space,
                                // and any open popup is closed before the translation popup opens
                                // 25 px above the touch point. Every event returns true, so the
                                // span consumes it.
                                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                    String key = finalWords.substring(finalPosition, endPosition);
                                    if (separator.equals(" ")) {
                                        speakOut(key);
                                    }
                                    if (translatedWords.get(key) != null) {
                                        if (pointerPopup != null) {
                                            pointerPopup.dismiss();
                                        }
                                        pointerPopup = create(translatedWords.get(key));
                                        pointerPopup.showAsPointer(widget, (int) event.getX(), -25);
                                    }
                                    return true;
                                }

                                return true;
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                            }
                        };

                        spannable.setSpan(touchableSpanIndex, position, endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    position = position + token.length() + incrementer;
                }
            }
        }
        quesTxt.setText(spannable);
        quesTxt.setTextColor(Color.WHITE);
        quesTxt.setMovementMethod(new TouchMovementMethod());

    }

    /**
     * Returns null when no translations are loaded or the key is missing. Keys are upper-cased and
     * trimmed before lookup.
     */
    private String getTranslation(String key) {
        return wordsTranslations.size() > 0 ? wordsTranslations.get(key.toUpperCase(Locale.ENGLISH).trim()) : null;
    }

    private String getSetID() {
        return themeViewModel.getSetID();
    }

    /**
     * Closes the set. In order, it finalises the view model, awards the super-star badge for a
     * non-placement set with no wrong answers, stores the set result except for reviews, and saves
     * statistics in the background. It then either uploads an assessment placement or passes
     * endGame to the fragment. A fragment that is not a bubble game has to implement
     * Interfaces.FragmentInterface for the cast to work.
     */
    public void endGame(Fragment fragment, boolean completion) {

        themeViewModel.endGame(isPlacement);

        if (!isPlacement && themeViewModel.getWrongCount() == 0) {
            CheckBadges.getInstance().unlockCommonBadges(fragment, "superStarBadge", Constants.getBadgePosition("superStarBadge"), R.raw.super_star_badge_screen);
        }

        if (!quesSource.equalsIgnoreCase("review")) {
            storeRetrieveDetails.storeQnSetCompletion(fragment, getSetID(), completion, themeViewModel.getCoins(), themeName, setStartTime, Constants.getCurrentTime());
        }

        if (completion && quesSource.equalsIgnoreCase("lesson"))
            CourseInfo.getInstance().incReviewIndex(reviewIndexIncrement);

        // The statistic maps are written on a Needle background thread, so the UI is not blocked.
        // Failures are only printed.
        BackgroundThreadExecutor executor = Needle.onBackgroundThread();
        executor.withThreadPoolSize(200);
        executor.execute(() -> {
            try {
                Constants.storeStaticValues(this, themeViewModel.getGrammarMissed(), "grammarMissed");
                Constants.storeStaticValues(this, themeViewModel.getGrammarTotal(), "grammarTotal");
                Constants.storeStaticValues(this, themeViewModel.getGrammarCorrect(), "grammarCorrect");
                Constants.storeStaticValues(this, themeViewModel.getQnTypesAccuracy(), "qnTypesAccuracy");

                Constants.storeStaticValues(this, themeViewModel.getSkillsTotalAttempts(), "skillsTotalAttempts");
                Constants.storeStaticValues(this, themeViewModel.getSkillsTotalCorrect(), "skillsTotalCorrect");
                Constants.storeStaticValues(this, themeViewModel.getSkillsAdaptiveAttempts(), "skillsAdaptiveAttempts");
                Constants.storeStaticValues(this, themeViewModel.getSkillsAdaptiveCorrect(), "skillsAdaptiveCorrect");
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        themeViewModel.storeAccuracyOverTime();

        try {
            findViewById(R.id.uploadedPlacementtext).setVisibility(View.INVISIBLE);
            findViewById(2131366590).setVisibility(View.INVISIBLE);
            findViewById(R.id.king_loser).setVisibility(View.INVISIBLE);
            findViewById(R.id.listenSpell).setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Standard placement on an assessment account uploads straight away, without going back to
        // the fragment.
        if (isPlacement && !company.getCompanyData().getPlacementAlternative() && company.getCompanyData().getIsAssessment()) {
            uploadForNoAlternativePlacement();
        } else {
            if (fragment instanceof BubbleGameFragment) {
                ((BubbleGameFragment) fragment).endGame(completion);
            } else {
                mFragCallback = (Interfaces.FragmentInterface) fragment;
                mFragCallback.endGame(completion);

            }
        }
    }

    /**
     * Shows the next question. During alternative placement, once a level is placed the completion
     * popup is shown first. Its confirm calls this method again, and with popUpShown now true the
     * question follows.
     */
    public void showQuestions(Fragment fragment) {
        if (company.getCompanyData().getPlacementAlternative() && isPlacement && !storeRetrieveDetails.getPlacedLevel("").equals("") && !popUpShown) {
            popUpShown = true;

            showPopUp(getString(R.string.placement_test_completed), getString(R.string.congratulations_placement), false, fragment);
        } else {
            // startTime is read later by setProgressDetails and storePlacementValues as the time
            // the question started.
            startTime = Constants.getCurrentTime();
            if (themeViewModel.getQuestionSet() == null) {
                return;
            }

            if (fragment instanceof BubbleGameFragment) {

                if (quesSource.equalsIgnoreCase("lesson") || quesSource.equalsIgnoreCase("review")) {

                    // An empty question set is logged as "source:setID", for example
                    // "lesson:GEBL03QE", and the fragment still gets the current ID.
                    if (themeViewModel.getQuestionSet().length == 0) {
                        String sourceValue = quesSource + ":" + getSetID();
                        FirebaseCrashlytics.getInstance().log(sourceValue);
                    }
                    ((BubbleGameFragment) fragment).setQuestionId(themeViewModel.getCurrentQuestionID());
                } else if (isDailyQuestion()) {
                    ((BubbleGameFragment) fragment).setQuestionId(dailyQues);
                } else if (quesSource.equalsIgnoreCase("wordsLearnt")) {
                    ((BubbleGameFragment) fragment).setQuestionId("");
                }

            } else {
                questionUpdates.updateQuestions(fragment, themeViewModel.getCurrentQuestionID());
            }
        }

    }

    /**
     * Drives the upload screen inflated by finishedPlacement. With a network and no retry, it
     * posts the answers when no server placement ID exists, or uploads data under that ID.
     * Otherwise it shows the failure state. A retry message is shown once, and after that,
     * accounts that are not assessments skip ahead to SplashScreen.
     */
    public void checkAndUpload(boolean isRetry, String reason, boolean justAudio) {
        ((TextView) findViewById(R.id.Lupload_txt)).setTypeface(tf);
        if (Constants.isNetworkAvailable() && !isRetry) {

            ((ImageView) findViewById(R.id.failure_upload_img)).setImageResource(R.drawable.upload_progress);
            ((TextView) findViewById(R.id.uploadFailed)).setText(getResources().getText(R.string.uploading));

            ((TextView) findViewById(R.id.uploadFailed)).setTextColor(ContextCompat.getColor(ThemeActivity.this, R.color.failure_orange));
            (((TextView) findViewById(R.id.Lupload_txt))).setText(getResources().getText(R.string.please_wait));
            findViewById(R.id.Lretry_text).setVisibility(View.GONE);
            findViewById(R.id.LoadingWheel).setVisibility(View.VISIBLE);
            // Removing the click listener stops a second upload from starting while one is
            // running.
            uploadButton.setOnClickListener(null);
            if (storeRetrieveDetails.getStringCompletion("userPlacementID").equals("")) {
                ServerHelper.getInstance().postCertificatePlacementAnswers(ThemeActivity.this, testResult.getTestData());
            } else {
                ServerHelper.getInstance().uploadPlacementDataToS3(this, storeRetrieveDetails.getStringCompletion("userPlacementID"));
            }

        } else {
            findViewById(R.id.LoadingWheel).setVisibility(View.GONE);
            ((ImageView) findViewById(R.id.failure_upload_img)).setImageResource(R.drawable.failure_upload);

            ((TextView) findViewById(R.id.uploadFailed)).setText(getResources().getText(R.string.failure_upload));
            ((TextView) findViewById(R.id.Lretry_text)).setText(getResources().getText(R.string.retry));

            ((TextView) findViewById(R.id.uploadFailed)).setTextColor(ContextCompat.getColor(ThemeActivity.this, R.color.failed_red));
            findViewById(R.id.Lretry_text).setVisibility(View.VISIBLE);
            if (!isRetry) {

                ToastCompat.makeText(ThemeActivity.this, "No network connectivity", Toast.LENGTH_SHORT).show();
                ((TextView) findViewById(R.id.Lupload_txt)).setText(getResources().getText(R.string.no_network));

                uploadButton.setOnClickListener(view -> {
                    checkAndUpload(false, "", false);
                });
            } else {
                if (justAudio) {
                    // An audio-only failure first sets the pending and justAudio flags so a
                    // relaunch resumes. Reupload then restarts the activity on "PTEL01" with a
                    // stored reAttemptCount of 1.
                    if (storeRetrieveDetails.getIntegerProgress("reAttemptCount", 0) < 1) {
                        (((TextView) findViewById(R.id.Lupload_txt))).setText(getResources().getString(R.string.audio_upload_alart));
                        storeRetrieveDetails.storeBooleanCompletion("placedButLongQuesPending", true);
                        storeRetrieveDetails.storeBooleanCompletion("justAudio", true);
                        ((TextView) (findViewById(R.id.Lretry_text))).setText(getResources().getString(R.string.reupload));

                        uploadButton.setOnClickListener(view -> {

                            Intent intent = new Intent(ThemeActivity.this, ThemeActivity.class);
                            intent.putExtra("set_id", "PTEL01");
                            intent.putExtra("theme", "plane");
                            intent.putExtra("reAttemptCount", 1);
                            storeRetrieveDetails.storeIntegerProgress("reAttemptCount", 1);
                            finish();
                            startActivity(intent);
                        });
                    } else {
                        if (!company.getCompanyData().getIsAssessment()) {
                            ToastCompat.makeText(ApplicationClass.getContext(), "Skipping Placement Audio Upload due to technical errors." +
                                    "Please try uploading again from the settings.", Toast.LENGTH_LONG).show();
                            storeRetrieveDetails.setPlacementIncompleteStatus(false);
                            startActivity(new Intent(ThemeActivity.this, SplashScreen.class));
                            finish();
                        }
                    }

                } else {


                    // The non-audio branch reads reAttemptCount from the intent extra. The retry
                    // button stores the count as 1 and tries the upload again.
                    if (getIntent().getExtras().getInt("reAttemptCount", 0) < 1) {
                        String retryError = getResources().getText(R.string.failed_upload_error).toString() + "\nError cause :" + reason;
                        (((TextView) findViewById(R.id.Lupload_txt))).setText(retryError);
                        uploadButton.setOnClickListener(view -> {
                            storeRetrieveDetails.storeIntegerProgress("reAttemptCount", 1);
                            checkAndUpload(false, "", false);
                        });

                    } else {
                        if (!company.getCompanyData().getIsAssessment()) {
                            ToastCompat.makeText(ApplicationClass.getContext(), "Skipping Placement Audio Upload due to technical errors." +
                                    "Please try uploading again from the settings.", Toast.LENGTH_LONG).show();
                            storeRetrieveDetails.setPlacementIncompleteStatus(false);
                            startActivity(new Intent(ThemeActivity.this, SplashScreen.class));
                            finish();
                        }
                    }
                }
            }
        }

    }

    /**
     * Only changes the status text. The button and the other upload views stay as they are.
     */
    public void showError(String reason) {
        String retryError = "Upload Failed.Trying Again.Please wait..\nError cause :" + reason;
        (((TextView) findViewById(R.id.Lupload_txt))).setText(retryError);
    }

    /**
     * For assessment accounts, it deletes the saved company image, clears the singletons and
     * default preferences, and shows a closing popup whose confirm exits the app. Other accounts
     * either close the overlay or, when the request came from settings, reopen SettingsActivity on
     * the assessment screen.
     */
    public void placementSubmitted() {
        if (company.getCompanyData().getIsAssessment()) {
            try {
                File file = new File(getApplicationInfo().dataDir + "/imgs/corp.png");
                if (file.exists()) {
                    file.delete();
                }
                StoreRetrieveDetails.getInstance().clearInstance();
                ServerHelper.getInstance().clearInstance();
                CompanyClass.getInstance().clearInstance();
                CourseInfo.getInstance().clearInstance();
                CustomCourse.getInstance().clearInstance();
                PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getContext()).edit().clear().apply();
            } catch (Exception e) {
                Timber.e(e);
            }
            showPopUp("Placement Test Uploaded", "Your placement test has been uploaded. We will get back to you shortly", true, null);


        } else {
            if (!getIntent().getExtras().getBoolean("fromSettingsReAttemptRequest", false)) {
                themeLoadingContainer.setVisibility(View.GONE);
            } else {

                Intent intent = new Intent(this, SettingsActivity.class);
                intent.putExtra("goToAssessment", true);
                startActivity(intent);
                finish();


            }

        }
    }

    /**
     * Animates the bar's "progress" property from its current value to the target over 300 ms,
     * slowing towards the end. Values use the 10000 times scale.
     */
    public void startProgressAnimation(ProgressBar progressBar, int to) {
        ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", to);
        animation.setDuration(300);
        animation.setInterpolator(new DecelerateInterpolator());
        try {
            animation.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a square popup, popup_window_width on each side, with one line of bold text sized
     * automatically from 18 to 20 dp in 2 dp steps. Themes other than "bubble" change the text to
     * black on the underline background, and the bubble theme uses a ripple background with a blue
     * pointer.
     */
    public PointerPopupWindow create(String text) {
        PointerPopupWindow window = new PointerPopupWindow(this,
                getResources().getDimensionPixelSize(R.dimen.popup_window_width),
                getResources().getDimensionPixelSize(R.dimen.popup_window_width));

        AppCompatTextView textView = new AppCompatTextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView,
                CircularTextView.convertDptoPixels(getApplicationContext(), 18), CircularTextView.convertDptoPixels(getApplicationContext(), 20), CircularTextView.convertDptoPixels(getApplicationContext(), 2), TypedValue.COMPLEX_UNIT_PX);
        textView.setTextColor(Color.WHITE);
        textView.setTypeface(tf, Typeface.BOLD);

        textView.setPadding(2, textView.getPaddingTop(), 2, textView.getPaddingBottom());
        textView.setMaxLines(1);

        window.setContentView(textView);
        if (!themeName.equals("bubble")) {
            textView.setBackgroundResource(R.drawable.color_underline);
            textView.setTextColor(Color.BLACK);
        } else {
            textView.setBackgroundResource(R.drawable.button_ripple);
            window.setPointerImageRes(ContextCompat.getDrawable(this, R.drawable.blue_pointer));
        }
        return window;

    }

    protected boolean isDailyQuestion() {
        return quesSource.equalsIgnoreCase("daily");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 goes to questionUpdates, and 200 goes to the current fragment only when
        // it is a bubble game. Any other code is ignored.
        if (requestCode == 100) {
            questionUpdates.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 200) {
            if (currentFragment instanceof BubbleGameFragment) {
                currentFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }


    /**
     * Once TTS reports it is ready, the component recorded in whereAmIFrom is re-initialised. That
     * component's instance must have been registered, or the call throws NullPointerException.
     */
    @Override
    public void onSuccess() {
        super.onSuccess();
        switch (whereAmIFrom) {
            case Qupdates:
                questionUpdates.ttsInitialize(true);
                break;
            case BubbleA3:
                bubbleGameA3Instance.ttsInitialize(true);
                break;
            case BubbleOption:
                bubbleGameOptionInstance.ttsInitialize(true);
                break;
            case BubbleFill:
                bubbleFillInstance.ttsInitialize(true);
                break;
        }

    }

    /**
     * Logs the prompt event using the first six characters of the set ID, so "GEBL01QE" gives
     * "GEBL01". It then shows a dialog that cannot be cancelled, offering to take the placement
     * test.
     */
    public void showTakePlacementPopup(Boolean currentlyOnLowerLevel) {
        Constants.triggerEvent("promptedToTakePlacementtest", new HashMap<String, Object>() {{
            put("currentLevel", themeViewModel.setID.substring(0, 6));
            put("doingWell", String.valueOf(currentlyOnLowerLevel));
        }}, true);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        @SuppressLint("InflateParams") View dialogLayout = getLayoutInflater().inflate(R.layout.extend_card_new, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.setView(dialogLayout);
        alertDialog.show();
        TextView levelText = dialogLayout.findViewById(R.id.level_text);
        TextView descriptionText = dialogLayout.findViewById(R.id.description_text);
        TextView takeTestTxt = dialogLayout.findViewById(R.id.take_test_txtplacement);
        TextView cancelTxt = dialogLayout.findViewById(R.id.cancel_txt);

        // The SRC_IN colour filter replaces the button background's colour with the fixed blue and
        // keeps its shape.
        takeTestTxt.getBackground().setColorFilter(Color.parseColor("#323F84"), PorterDuff.Mode.SRC_IN);
        if (currentlyOnLowerLevel) {
            levelText.setText(getResources().getText(R.string.current_level));
            descriptionText.setText(getResources().getText(R.string.are_you_sure_current_level));
        } else {
            levelText.setText(getResources().getText(R.string.next_level));
            descriptionText.setText(getResources().getText(R.string.are_you_sure_next_level));
        }

        // Reuses this intent with set_id "PTEL01" and restarts the activity. onCreate then makes
        // "PTEL01QE", whose "PT" prefix starts placement.
        takeTestTxt.setOnClickListener(view -> {
            getIntent().putExtra("set_id", "PTEL01");
            getIntent().putExtra("theme", "plane");
            finish();
            startActivity(getIntent());
        });

        cancelTxt.setOnClickListener(view -> {
            alertDialog.dismiss();
            alertDialog.cancel();

        });
    }

    /**
     * Registers the component that onSuccess restarts when whereAmIFrom is BubbleA3. The two
     * setters below do the same for BubbleFill and BubbleOption.
     */
    public void setBubbleGameA3Instance(BubbleGameA3 instance) {
        this.bubbleGameA3Instance = instance;
    }

    public void setBubbleFillInstance(BubbleGameFill instance) {
        this.bubbleFillInstance = instance;
    }

    public void setBubbleGameOptionInstance(BubbleGameOptions instance) {
        this.bubbleGameOptionInstance = instance;
    }

    /**
     * Adds one placement answer to the list. The result is stored as "Correct" or "Wrong", a null
     * answer becomes an empty string, and the end time is now.
     */
    private void storePlacementValues(String question, String
            questionID, boolean result, String answerAttempted, String startTime) {
        TestResultRequestTestDataItem testDataItem = new TestResultRequestTestDataItem();
        testDataItem.setQuestionID(questionID);
        testDataItem.setQuestion(question);
        testDataItem.setResult(result ? "Correct" : "Wrong");
        testDataItem.setAnswer(answerAttempted == null ? "" : answerAttempted);
        testDataItem.setTimeStart(startTime);
        testDataItem.setTimeEnd(Constants.getCurrentTime());
        testResultTestDataItemList.add(testDataItem);
    }

    /**
     * Resets the view model count. Placement and words-learnt sessions just close. Others go home,
     * either to the road-map tab with its position, zone and set, or with the tabs shown, and
     * always with hasFailed set.
     */
    public void backPressedOverride() {
        themeViewModel.resetCount();

        if (isPlacement) {
            finish();
        } else if (quesSource.equalsIgnoreCase("wordsLearnt")) {
            finish();
        } else {
            Intent intent = new Intent(this, HomePageActivity.class);
            if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getBoolean("fromRoadMap", false)) {
                intent.putExtra("tabSelected", 1);
                intent.putExtra("fromRoadMapPosition", fromRoadMapPosition);
                intent.putExtra("fromRoadMap", true);
                intent.putExtra("zoneName", getZoneName());
                intent.putExtra("roadMapSetId", roadMapSetId);
            } else {
                intent.putExtra("showTabs", true);
            }
            intent.putExtra("hasFailed", true);
            startActivity(intent);
            finish();
        }
    }
    /**
     * Clears the container before inflating, so repeated retries do not stack copies of the upload
     * screen. The retry button runs this whole method again, without network or with it.
     */
    public void uploadForNoAlternativePlacement() {
        themeLoadingContainer.setVisibility(View.VISIBLE);
        themeLoadingContainer.removeAllViews();
        LayoutInflater inflater =
                (LayoutInflater)getSystemService
                        (Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            inflater.inflate(R.layout.activity_upload, themeLoadingContainer);
        }
       uploadButton = (RelativeLayout) findViewById(R.id.Lupload_btn);
        progressBarTemp = (ProgressBar) findViewById(2131366510);
        progressText = (Custom_ttf) findViewById(R.id.progress_text_cust);
        storeRetrieveDetails.storeBooleanCompletion("uploadCompletionPlacement", false);

       ((TextView) findViewById(R.id.Lupload_txt)).setTypeface(tf);
        if (Constants.isNetworkAvailable()) {
            findViewById(R.id.LoadingWheel).setVisibility(View.VISIBLE);
            ((ImageView) findViewById(R.id.failure_upload_img)).setImageResource(R.drawable.upload_progress);
            ((TextView) findViewById(R.id.uploadFailed)).setText(getResources().getText(R.string.uploading));
            ((TextView) findViewById(R.id.uploadFailed)).setTextColor(ContextCompat.getColor(ThemeActivity.this, R.color.failure_orange));
            (((TextView) findViewById(R.id.Lupload_txt))).setText(getResources().getText(R.string.please_wait));
            findViewById(R.id.Lretry_text).setVisibility(View.GONE);
            findViewById(R.id.LoadingWheel).setVisibility(View.VISIBLE);
            uploadButton.setOnClickListener(null);
            // Once the server has taken the progress, local data is cleared and the closing popup
            // shown; the completion flag is stored after that call. A failed upload keeps the data
            // and offers a retry.
            ServerHelper.getInstance().progressPut().observe(this, uploaded -> {
                findViewById(R.id.LoadingWheel).setVisibility(View.GONE);
                if (uploaded) {
                    clearAppAndShowPopUp();
                    storeRetrieveDetails.storeBooleanCompletion("uploadCompletionPlacement", true);
                } else {
                    ((ImageView) findViewById(R.id.failure_upload_img)).setImageResource(R.drawable.failure_upload);
                    ((TextView) findViewById(R.id.uploadFailed)).setText(getResources().getText(R.string.failure_upload));
                    ((TextView) findViewById(R.id.Lretry_text)).setText(getResources().getText(R.string.retry));
                    (((TextView) findViewById(R.id.Lupload_txt))).setText(getResources().getText(R.string.failUpload));
                    ((TextView) findViewById(R.id.uploadFailed)).setTextColor(ContextCompat.getColor(ThemeActivity.this, R.color.failed_red));
                    findViewById(R.id.Lretry_text).setVisibility(View.VISIBLE);
                    uploadButton.setOnClickListener(view -> uploadForNoAlternativePlacement());
                }
            });
        } else {
            findViewById(R.id.LoadingWheel).setVisibility(View.GONE);
            ((ImageView) findViewById(R.id.failure_upload_img)).setImageResource(R.drawable.failure_upload);
            ((TextView) findViewById(R.id.uploadFailed)).setText(getResources().getText(R.string.failure_upload));
            ((TextView) findViewById(R.id.Lretry_text)).setText(getResources().getText(R.string.retry));
            (((TextView) findViewById(R.id.Lupload_txt))).setText(getResources().getText(R.string.failUpload));
            ((TextView) findViewById(R.id.uploadFailed)).setTextColor(ContextCompat.getColor(ThemeActivity.this, R.color.failed_red));
            findViewById(R.id.Lretry_text).setVisibility(View.VISIBLE);
            uploadButton.setOnClickListener(view -> uploadForNoAlternativePlacement());
        }
    }

    /**
     * Deletes the saved company image, clears the singletons and default shared preferences, and
     * then shows the closing popup. A failure while clearing is logged and the popup still
     * appears.
     */
    public void clearAppAndShowPopUp() {
        try {
            File file = new File(getApplicationInfo().dataDir + "/imgs/corp.png");
            if (file.exists()) {
                file.delete();
            }
            StoreRetrieveDetails.getInstance().clearInstance();
            ServerHelper.getInstance().clearInstance();
            CompanyClass.getInstance().clearInstance();
            CourseInfo.getInstance().clearInstance();
            CustomCourse.getInstance().clearInstance();
            PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getContext()).edit().clear().apply();
        } catch (Exception e) {
            Timber.e(e);
        }

        showPopUp("Placement Test Uploaded", "Your placement test has been uploaded. We will get back to you shortly", true, null);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Runtime permissions exist only from Android M onward. Only the first permission in the
        // request is checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permissions.length > 0 && checkSelfPermission(permissions[0]) != PackageManager.PERMISSION_GRANTED && grantResults.length >= 1) {
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    // After "don't ask again", shouldShowRequestPermissionRationale returns false.
                    // In that case the dialog gets the allow_permission message and the true flag,
                    // and the rationale case gets an empty message and false.
                    if (shouldShowRequestPermissionRationale(permissions[0])) {
                        overLayPermissions.showAlertDialog("", ThemeActivity.this, permissions[0], false);
                    } else {
                        overLayPermissions.showAlertDialog(getResources().getText(R.string.allow_permission).toString(), ThemeActivity.this, permissions[0], true);
                    }
                } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Whether the permission was granted now or already held, the overlay dialog
                    // dismisses itself when closed, as long as the activity is not finishing.
                    overLayPermissions.setOnDismissListener(dialog -> {
                        if (!ThemeActivity.this.isFinishing()) {
                            overLayPermissions.dismiss();
                        }
                    });
                }
            } else {
                overLayPermissions.setOnDismissListener(dialog -> {
                    if (!ThemeActivity.this.isFinishing()) {
                        overLayPermissions.dismiss();
                    }
                });
            }
        }
    }
}

/*
 * Hosts a comprehension exercise: it reads a story and its questions for a set from the local
 * database and moves the screen through a loading state, an intro fragment and the main
 * comprehension fragment. For video or news practice it skips the database read and only marks the
 * practice set in the view model, plus, for deep links, shows the fetch progress bar. Two floating
 * image buttons drive the flow: the begin button shows the story, and the switch button moves
 * between the story and question scenes. The fragments reach this activity through the
 * interaction-listener callbacks, which share the fragment reference and the video, news and
 * speech flags held here.
 */
package com.zensatra.enterprise.comprehension;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragmentActivity;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.comprehension.model.ComprehensionQuestion;
import com.zensatra.enterprise.comprehension.model.ComprehensionQuestionnaire;
import com.zensatra.enterprise.comprehension.model.ComprehensionStory;
import com.zensatra.enterprise.practiceVideo.PracticeQuestionObject;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.supportClasses.DatabaseHelper;
import com.zensatra.enterprise.supportClasses.TTSManager;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IllegalFormatException;
import java.util.Locale;

public class ComprehensionActivity extends BaseFragmentActivity
        implements ComprehensionIntroFragment.FragmentInteractionListener, ComprehensionFragment.FragmentInteractionListener {

    /**
     * Set used when the intent has no "setId" extra; a passed id gets "CM" appended, so "GEBL01"
     * becomes "GEBL01CM".
     */
    String setID = "GEBL01CM";
    /**
     * Both stay false unless the launching intent sets them; together they choose the practice
     * path over the database path in onCreate, onBackPressed and the click handlers.
     */
    Boolean isVideo = false, isNews = false;
    PracticeQuestionObject practiceQuestionObject;
    DatabaseHelper dbHelper;
    /**
     * Read from the "isDeepLinked" extra; when true for video or news, uniqueId is replaced by the
     * intent's own "uniqueId" extra.
     */
    public Boolean isDeepLinked = false;
    /**
     * Built in onCreate as "Practice_Video_<index>_" or "Practice_News_<index>_", e.g.
     * "Practice_Video_12_" for dynamicContentIndex "12".
     */
    public String uniqueId;
    ComprehensionViewModel viewModel;
    TTSManager ttsManager;

    private ImageView mFabBegin, mFabSwitch;
    private ProgressBar fetchLoadProgress;
    private FrameLayout compreLoadingContainer;

    /**
     * Assigned only on the database path in onCreate and cleared in onDestroy, so the FAB click
     * handlers check it for null before use.
     */
    private ComprehensionFragment mComprehensionFragment;

    @Override
    public void onBackPressed() {
        // Back only acts for video or news practice, where it clears the shared practice object
        // and reopens the home page; for an ordinary set the press is consumed with no action,
        // since super is never called.
        if (isVideo || isNews) {
            practiceQuestionObject.clearInstance();

            Intent newIntent = new Intent(ComprehensionActivity.this, HomePageActivity.class);
            if (isVideo) {
                newIntent.putExtra("practiceToOpen", "isCompVideo");
            } else {
                newIntent.putExtra("practiceToOpen", "isNews");
            }
            // Tab index 4 together with "practiceToOpen" tells the home page which practice list
            // to reopen.
            newIntent.putExtra("tabSelected", 4);

            ComprehensionActivity.this.startActivity(newIntent);
            ComprehensionActivity.this.finish();
        }
    }

    @Override
    public void onSuccess() {
        super.onSuccess();
    }

    /*
     * Show the loading progress for a deep-linked video
     */
    private void fetchSingleVideo(String uniqueId) {
        // Only makes the fetch progress bar visible; the id argument is not read here.
        fetchLoadProgress.setVisibility(View.VISIBLE);
    }

    /*
     * Show the loading progress for deep-linked news
     */
    private void fetchSingleNews(String uniqueId) {
        fetchLoadProgress.setVisibility(View.VISIBLE);
    }

    /*
     * Replace Comprehension Load Progress bar with ComprehensionIntro Fragment
     */
    private void replaceCompreFragment() {
        // Swaps the loading container for the fragment container before adding the intro fragment,
        // so the intro becomes visible as soon as it is committed.
        compreLoadingContainer.setVisibility(View.GONE);
        findViewById(R.id.container).setVisibility(View.VISIBLE);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Skips the transaction once the activity is finishing or destroyed, where committing
        // would fail.
        if (!isFinishing() && !isDestroyed()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            Fragment fragment = new ComprehensionIntroFragment();
            Bundle bundle = new Bundle();
            // The intro fragment gets the first six characters of the set id, e.g. "GEBL01CM"
            // gives "GEBL01"; substring needs setID to have at least six characters.
            if (setID != null)
                bundle.putString("original_setId", setID.substring(0, 6));
            fragment.setArguments(bundle);

            transaction.add(R.id.container, fragment);
            // Allows the commit even after state has been saved, accepting that this add may be
            // lost on state restore.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle instance) {
        super.onCreate(instance);

        // Fullscreen is set before setContentView so the layout is inflated without the status
        // bar.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        overridePendingTransition(R.anim.fadein, R.anim.fadein);
        setContentView(R.layout.activity_comprehension);
        Constants.tagScreen("comprehension activity");

        viewModel = new ViewModelProvider(this).get(ComprehensionViewModel.class);
        ttsManager = TTSManager.getInstance(ComprehensionActivity.this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            if (bundle.containsKey("isVideo")) {
                isVideo = bundle.getBoolean("isVideo", false);
            }
            if (bundle.containsKey("isNews")) {
                this.isNews = bundle.getBoolean("isNews", false);
            }
            if (bundle.containsKey("setId")) {
                // bundle.get returns an Object, so string concatenation turns any stored value
                // into text before "CM" is added.
                setID = bundle.get("setId") + "CM";
            }
            if (bundle.containsKey("original_setId")) {
                String originalSetId = (String) bundle.get("original_setId");
            }
        }
        // Like the block above, this line also works when the launching intent carries no extras.
        this.isDeepLinked = getIntent().getBooleanExtra("isDeepLinked", false);
        dbHelper = DatabaseHelper.getInstance();

        fetchLoadProgress = findViewById(R.id.compreFetchLoadProgress);
        fetchLoadProgress.getIndeterminateDrawable().setColorFilter(
                ContextCompat.getColor(getApplicationContext(), R.color.progressbar_stroke),
                PorterDuff.Mode.SRC_IN
        );
        mFabBegin = findViewById(R.id.compreFabBegin);
        compreLoadingContainer = findViewById(R.id.compreLoadingContainer);
        Picasso.get().load(R.drawable.loading_ring).into(mFabBegin);
        mFabSwitch = findViewById(R.id.compreFabSwitch);
        Picasso.get().load(R.drawable.loading_ring).into(mFabSwitch);

        Handler mHandler = new Handler();
        final CoordinatorLayout compActivityParent = findViewById(R.id.cmpActivityParent);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        final int screenHeight = metrics.heightPixels;
        // FAB sizes are taken from the screen height once the parent has been laid out, so the
        // layout params exist when changed.
        compActivityParent.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed first so the resize runs only once; each FAB then becomes a
                        // square of 7% of the screen height, e.g. 1920 px gives 13440 / 100 = 134
                        // px with integer division.
                        compActivityParent.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        // Resizing Begin FAB
                        mFabBegin.getLayoutParams().height = (screenHeight * 7) / 100;
                        mFabBegin.getLayoutParams().width = (screenHeight * 7) / 100;
                        mFabBegin.invalidate();
                        mFabBegin.requestLayout();

                        // Resizing Switch FAB
                        mFabSwitch.getLayoutParams().height = (screenHeight * 7) / 100;
                        mFabSwitch.getLayoutParams().width = (screenHeight * 7) / 100;
                        mFabSwitch.invalidate();
                        mFabSwitch.requestLayout();
                    }
                }
        );

        practiceQuestionObject = PracticeQuestionObject.getInstance(ApplicationClass.getContext());
        if (isVideo || isNews) {

            // getIntent().getExtras() is non-null here, because isVideo or isNews could only be
            // set from a non-null bundle.
            this.uniqueId = "Practice_";
            if (this.isVideo) {
                this.uniqueId += "Video_" + getIntent().getExtras().getString("dynamicContentIndex", "") + "_";
            } else {
                this.uniqueId += "News_" + getIntent().getExtras().getString("dynamicContentIndex", "") + "_";
            }

            // The view model receives the "Practice_" id built above, before any deep-link
            // override of uniqueId below.
            viewModel.setPracticeSet(true, uniqueId);

            if (isDeepLinked) {
                // For deep links the intent's "uniqueId" replaces the built id, and that value is
                // what the fetch method receives.
                this.uniqueId = getIntent().getExtras().getString("uniqueId");
                if (isVideo) {
                    fetchSingleVideo(uniqueId); // If deep link, fetch video or news
                } else {
                    fetchSingleNews(uniqueId);
                }
            }

        } else {

            // Ordinary sets pass the suffixed set id, e.g. "GEBL01CM", with the practice flag
            // false.
            viewModel.setPracticeSet(false, setID);
            Cursor cursor = null;
            try {
                // If this call throws, cursor stays null, no rows are parsed and the fragment gets
                // a story with null title and text and an empty questionnaire.
                cursor = dbHelper.getComprehensionSet(setID);
                if (cursor != null) {
                    cursor.moveToFirst();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Title and text keep the values of the last story row read; a set with no titled row
            // leaves both null.
            String storyTitle = null, text = null;
            ComprehensionQuestion question;
            ComprehensionQuestionnaire questions = new ComprehensionQuestionnaire();

            // Any exception in a row, such as a null title or type, ends parsing; questions read
            // so far are still used.
            try {
                if (cursor != null) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        // A non-empty title marks a story row; any other row is a question, so one
                        // cursor mixes story and question rows.
                        if (!cursor.getString(cursor.getColumnIndex("title")).equals("")) {
                            isSpeech = cursor.getString(cursor.getColumnIndex("type")).equals("Listening");
                            text = cursor.getString(cursor.getColumnIndex("text"));
                            storyTitle = cursor.getString(cursor.getColumnIndex("title"));
                        } else {

                            ArrayList<String> options = new ArrayList<>();

                            String qnText = cursor.getString(cursor.getColumnIndex("question"));
                            String qnType = cursor.getString(cursor.getColumnIndex("qn_type"));

                            // qnType chooses how option columns become the list; whatever ends up
                            // first is taken as the correct answer below.
                            switch (qnType) {
                                case "T1":
                                    options.add(cursor.getString(cursor.getColumnIndex("answer_correct")));
                                    options.add(cursor.getString(cursor.getColumnIndex("answer_wrong1")));
                                    options.add(cursor.getString(cursor.getColumnIndex("answer_wrong2")));
                                    break;
                                // Single-option type: only the correct answer column is used.
                                case "TP1":
                                    options.add(cursor.getString(cursor.getColumnIndex("answer_correct")));
                                    break;
                                // Each of the six answer columns is added only when non-null and
                                // non-empty, in column order, so the list can hold from zero to
                                // six options; if answer_correct is empty the first kept wrong
                                // answer becomes "correct", and an empty list makes options.get(0)
                                // throw and end parsing.
                                case "TC1":
                                    if (cursor.getString(cursor.getColumnIndex("answer_correct"))
                                            != null && !cursor.getString(
                                            cursor.getColumnIndex("answer_correct")).equals("")) {
                                        options.add(cursor.getString(
                                                cursor.getColumnIndex("answer_correct")));
                                    }
                                    if (cursor.getString(
                                            cursor.getColumnIndex("answer_wrong1")) != null
                                            && !cursor.getString(
                                            cursor.getColumnIndex("answer_wrong1")).equals("")) {
                                        options.add(cursor.getString(
                                                cursor.getColumnIndex("answer_wrong1")));
                                    }
                                    if (cursor.getString(
                                            cursor.getColumnIndex("answer_wrong2")) != null
                                            && !cursor.getString(
                                            cursor.getColumnIndex("answer_wrong2")).equals("")) {
                                        options.add(cursor.getString(
                                                cursor.getColumnIndex("answer_wrong2")));
                                    }
                                    if (cursor.getString(
                                            cursor.getColumnIndex("answer_wrong3")) != null
                                            && !cursor.getString(
                                            cursor.getColumnIndex("answer_wrong3")).equals("")) {
                                        options.add(cursor.getString(
                                                cursor.getColumnIndex("answer_wrong3")));
                                    }
                                    if (cursor.getString(
                                            cursor.getColumnIndex("answer_wrong4")) != null
                                            && !cursor.getString(
                                            cursor.getColumnIndex("answer_wrong4")).equals("")) {
                                        options.add(cursor.getString(
                                                cursor.getColumnIndex("answer_wrong4")));
                                    }
                                    if (cursor.getString(
                                            cursor.getColumnIndex("answer_wrong5")) != null
                                            && !cursor.getString(
                                            cursor.getColumnIndex("answer_wrong5")).equals("")) {
                                        options.add(cursor.getString(
                                                cursor.getColumnIndex("answer_wrong5")));
                                    }
                                    break;
                                // Any other type is read as true/false: a column value of "0" maps
                                // to "FALSE" and anything else to "TRUE", e.g. answer_correct "1"
                                // and answer_wrong1 "0" give ["TRUE", "FALSE"]; a null value
                                // throws and ends parsing.
                                default:
                                    options.add(cursor.getString(cursor.getColumnIndex("answer_correct")).equals("0") ? "FALSE" : "TRUE"); // Add correct answer first in the list
                                    options.add(cursor.getString(cursor.getColumnIndex("answer_wrong1")).equals("0") ? "FALSE" : "TRUE"); // Add false option
                                    break;
                            }

                            // Shuffle options
                            String correctAnswer = options.get(0);
                            // The correct answer was read from index 0 before this shuffle, so the
                            // question keeps its text even though its position changes.
                            Collections.shuffle(options);

                            // Add question to questionnaire
                            String qnLabel;
                            try {
                                // The row number i + 1 fills any format specifier in the question
                                // text, counting story rows too: a "%d." text on row index 1
                                // becomes "2."; text whose specifiers don't fit an integer is used
                                // as is.
                                qnLabel = String.format(Locale.getDefault(), qnText, i + 1);
                            } catch (IllegalFormatException fe) {
                                qnLabel = qnText;
                            }
                            question = new ComprehensionQuestion(
                                    qnLabel,
                                    options, correctAnswer, qnType);
                            questions.add(question);
                        }
                        // Advanced for story and question rows alike, so i stays equal to the
                        // cursor position.
                        cursor.moveToNext();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The cursor is closed whether parsing finished or stopped on an exception.
                if (cursor != null) {
                    cursor.close();
                }
            }

            // The main fragment is built now but only shown later, when goToMainFragment replaces
            // the intro with it.
            mComprehensionFragment = ComprehensionFragment.newInstance(
                    new ComprehensionStory(storyTitle, text),
                    questions, setID
            );

            replaceCompreFragment();
        }
    }

    /**
     * A single target value makes the animator run from the current rotation to that absolute
     * angle, so going from -90 to 90 turns the FAB through 180 degrees.
     */
    private void rotateFab(float degrees, View mFab) {
        ObjectAnimator animation = ObjectAnimator.ofFloat(mFab, "rotation", degrees);
        animation.setDuration(400);

        try {
            animation.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides and disarms the begin FAB, then shows the switch FAB and enables its click handler.
     */
    public void fabSwitching() {
        mFabBegin.setVisibility(View.GONE);
        mFabBegin.setOnClickListener(null);

        // Pushes the switch FAB down by 23% of the screen height, e.g. 0.23 × 1920 = 441.6 px.
        mFabSwitch.setTranslationY(
                getResources().getDisplayMetrics().heightPixels * 0.23F);
        mFabSwitch.setVisibility(View.VISIBLE);

        mFabSwitch.requestLayout();
        mFabSwitch.invalidate();

        toggleFab(true);
    }

    /**
     * Runs when the begin FAB slide-up ends; for video or news it first starts the fade that hands
     * over to the switch FAB.
     */
    public void goToMainFragment() {
        mFabSwitch.setVisibility(View.GONE);
        if (isNewsQn() || isVideoQn()) {
            loadSwitchFab();
        }

        // Fade out the switch FAB and show the fragment container
        mFabSwitch.animate().alpha(0).withLayer().setDuration(1000).start();

        findViewById(R.id.container).setVisibility(View.VISIBLE);
        // Replaces the intro fragment with the prebuilt comprehension fragment, allowing the
        // commit after state save as in replaceCompreFragment.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, mComprehensionFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        // Clearing the reference makes any late FAB click skip the fragment calls; speech is
        // stopped before the activity is torn down.
        mComprehensionFragment = null;

        if (ttsManager != null) {
            ttsManager.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onComprehensionFragmentLoad() {
        // Called once the main fragment is loaded; the begin FAB then shows the story on its first
        // click and removes its own listener so a second tap does nothing.
        mFabBegin.setOnClickListener(v -> {
            if (!isVideo && !isNews) {
                Constants.playRawFile(R.raw.swoosh);
            }

            if (mComprehensionFragment != null) {
                v.setOnClickListener(null);
                mComprehensionFragment.showStory();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (ttsManager != null) {
            ttsManager.stop();
        }

        // isVideo is never set to null in this class, so the FABs are removed on each stop.
        if (isVideoQn() != null)
            removeFab();
    }

    /**
     * Zero alpha keeps the switch FAB invisible even if a later call sets it visible again, until
     * loadSwitchFab resets alpha to 1.
     */
    @Override
    public void removeFab() {
        mFabSwitch.setVisibility(View.GONE);
        mFabBegin.setVisibility(View.GONE);
        mFabSwitch.setAlpha(0);
    }

    @Override
    public void showFabBeginUp() {
        // Slides the begin FAB up from one FAB height plus the bottom margin below its resting
        // spot, overshooting slightly before settling.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                0.0f, 0.0f,
                mFabBegin.getHeight() + getResources().getDimensionPixelSize(R.dimen.fab_margin_bottom),
                0f
        );

        translateAnimation.setDuration(600);
        translateAnimation.setFillEnabled(true);
        translateAnimation.setFillAfter(true);
        // Fill before and after keep the FAB at the start offset until the animation runs and at
        // its final spot afterwards.
        translateAnimation.setFillBefore(true);
        translateAnimation.setInterpolator(new OvershootInterpolator());
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Reaching the end position is what moves the screen from the intro to the main
                // fragment.
                goToMainFragment();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        mFabBegin.setVisibility(View.VISIBLE);
        mFabBegin.startAnimation(translateAnimation);
    }

    @Override
    public void toggleFab(boolean enable) {
        // Passing false removes the listener, so clicks are ignored until the switch is enabled
        // again.
        mFabSwitch.setOnClickListener(enable ? mOnClick_fabSwitch : null);
    }

    /**
     * Disables itself first so a fast second tap can't start another scene change while this one
     * runs.
     */
    private final View.OnClickListener mOnClick_fabSwitch = view -> {
        Constants.playRawFile(R.raw.swoosh);

        if (mComprehensionFragment != null) {
            toggleFab(false);

            // Both story scenes lead to the questions with the FAB turned to -90; the question
            // scene returns to the story with info and turns it to 90.
            ComprehensionFragment.SceneType sceneType = mComprehensionFragment.getSceneType();
            if (sceneType == ComprehensionFragment.SceneType.STORY_W_INFO) {
                mComprehensionFragment.showQuestions();
                rotateFab(-90, mFabSwitch);
            } else if (sceneType == ComprehensionFragment.SceneType.QUESTIONS) {
                mComprehensionFragment.showStoryWithInfo();
                rotateFab(90, mFabSwitch);
            } else if (sceneType == ComprehensionFragment.SceneType.STORY) {
                mComprehensionFragment.showQuestions();
                rotateFab(-90, mFabSwitch);
            }

        }
    };

    /**
     * Set in onCreate from the story row's type: true only when it is "Listening".
     */
    Boolean isSpeech = false;

    @Override
    public Boolean isSpeechQn() {
        return isSpeech;
    }

    @Override
    public Boolean isVideoQn() {
        return isVideo;
    }

    @Override
    public Boolean isNewsQn() {
        return isNews;
    }

    @Override
    public void loadSwitchFab() {
        // Fades out the begin FAB after a 250 ms delay; when the fade ends the switch FAB takes
        // over with full alpha and the begin FAB is cleared and hidden.
        Animation myFadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fadeout);
        myFadeOutAnimation.setStartOffset(250);
        myFadeOutAnimation.setFillAfter(true);
        myFadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                fabSwitching();
                mFabSwitch.setAlpha(1.f);
                mFabBegin.setOnClickListener(null);
                mFabBegin.setVisibility(View.GONE);
                mFabBegin.setAlpha(0f);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        mFabBegin.startAnimation(myFadeOutAnimation);
        mFabBegin.requestLayout();
        mFabBegin.invalidate();

    }
}

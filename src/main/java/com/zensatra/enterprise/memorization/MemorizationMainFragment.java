/*
 * Runs a timed fill-in-the-blank quiz. The question set is loaded from the first six characters of
 * the activity's "setId" extra plus "ME". Each question is rendered as a row of word views with an
 * input box for the blank, and a 20-second timer runs once the question has animated in. A correct
 * submit scores through the shared GameViewModel and moves straight to the next question. A wrong
 * submit or a timeout costs a life and shows a review of the right word and its hint before the
 * next question. When lives run out or the set is exhausted, the collected questions and answers
 * are handed to MemorizationEndFragment.
 */
package com.zensatra.enterprise.memorization;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.text.InputType;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.StaticFunctions;
import com.zensatra.enterprise.game.GameModel;
import com.zensatra.enterprise.game.GameViewModel;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.supportClasses.SupportAnimator;
import com.zensatra.enterprise.supportClasses.ViewAnimationUtils;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Quiz state lives in fields that the click listeners, the timer and the animation callbacks all
 * read and write on the UI thread. currentIndex is the cursor shared by questionSet, questionList
 * and answerList. Listeners are detached and reattached around each transition so a stage can only
 * be left once.
 */
public class MemorizationMainFragment extends BaseFragment {
    private TextView correctWord;
    private View rootView;
    private TextView timerSecond;
    private ProgressBar memorizationEnergyProgressView, topProgressMemorization;
    private AppCompatTextView hintText;
    private TextView progressTextMemorization;
    /**
     * Starts at zero and only moves forward, by a pre-increment when the next question is
     * requested after a correct answer or after the review screen.
     */
    private int currentIndex;
    private TextView levelScoreText;
    private ViewGroup questionFlow;
    private RelativeLayout fullQuestionLayout;
    private AppCompatTextView correctWordHint;
    private RelativeLayout memorizationHintImageLayout;
    private LinearLayout correctWrongRevealLayout, memorizationQuestionLayout;
    private ImageView proceedToNextQues, questionRightBoxes;
    private RelativeLayout memorizationReview, timerLayout, memorizationHintTextLayout, memorizationMainPage;
    /**
     * True while the hint text is showing. Submit and next use it to fold the hint away early.
     */
    private boolean hintClicked = false;
    private FrameLayout memorizationProceedLayout, memorizationSubmit;
    /**
     * Points at the input box created for the most recent blank word in loadQuestion. Submit reads
     * its text and the question animation gives it focus.
     */
    private EditText ed;
    private ImageView memorizationHint;
    private Typeface tf;
    /**
     * Number of questions in the loaded set. Reaching it as an index sends loadQuestion down the
     * end-game path.
     */
    private int maxCount;
    /**
     * Appended once per question actually loaded, in order, so entry i always belongs to question
     * i. Both lists are passed to the end screen.
     */
    private ArrayList<String> questionList = new ArrayList<>();
    private ArrayList<String> answerList = new ArrayList<>();
    private TextView memorisationInstructionText;
    private TextView livesLeft;
    private ArrayList<GameModel> questionSet;
    private GameViewModel viewModel;
    private Handler handler;
    private FragmentActivity currentActivity;
    /**
     * Cleared while a result or transition animation runs and set again when it ends. The back-key
     * listener in onResume checks it.
     */
    private boolean backPressedEnabled = true;

    /**
     * Shows the current question's hint for three seconds. The hint icon fades out, the hint text
     * fades in, then disAppearHint is scheduled to reverse the swap.
     */
    private View.OnClickListener click_hint = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            Map<String, Object> parameters = new HashMap<>();
            parameters.put("name", "hint");
            parameters.put("action", "clicked hint");
            parameters.put("parent", "MemorizationMainFragment");
            Constants.tagEvent("button", parameters);

            // Lets submit and next know they must hide the hint text before moving on.
            hintClicked = true;

            // Detaching the listener stops repeated taps while the hint is visible. disAppearHint
            // reattaches it.
            memorizationHint.setOnClickListener(null);

            final ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(memorizationHintImageLayout,
                    "alpha",
                    1f, 0f);
            alphaAnimator.setDuration(500);
            alphaAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    final ObjectAnimator alphaAnimatorImage = ObjectAnimator.ofFloat(memorizationHintTextLayout,
                            "alpha",
                            0f, 1f);
                    alphaAnimatorImage.setDuration(500);

                    // The text is filled in before the layout becomes visible, so it never flashes
                    // the previous hint.
                    hintText.setText(questionSet.get(currentIndex).getHint());

                    memorizationHintTextLayout.setVisibility(View.VISIBLE);
                    memorizationHintImageLayout.setVisibility(View.INVISIBLE);

                    try {
                        alphaAnimatorImage.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            });
            try {
                alphaAnimator.start();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The Handler is created on the UI thread here, so the delayed disAppearHint call also
            // runs on the main thread.
            handler = new Handler();
            handler.postDelayed(() -> disAppearHint(), 3000);

        }
    };

    /**
     * Reverses the hint swap. It fades the text layout out, restores the tap listener, swaps
     * visibility back and fades the hint icon in again.
     */
    private void disAppearHint() {
        // With a single target value the fade starts from the view's current alpha. If the text is
        // still fading in, it fades out from wherever it is.
        final ObjectAnimator alphaAnimatorImage = ObjectAnimator.ofFloat(memorizationHintTextLayout,
                "alpha",
                0f);

        alphaAnimatorImage.setDuration(500);
        alphaAnimatorImage.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                final ObjectAnimator alphaAnimatorText = ObjectAnimator.ofFloat(memorizationHintImageLayout,
                        "alpha",
                        0f, 1f);

                alphaAnimatorText.setDuration(500);

                // The flag and listener are restored only once the text has fully faded, so a new
                // tap cannot start while the old fade is still running.
                hintClicked = false;
                memorizationHint.setOnClickListener(click_hint);

                memorizationHintTextLayout.setVisibility(View.INVISIBLE);
                memorizationHintImageLayout.setVisibility(View.VISIBLE);

                try {
                    alphaAnimatorText.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });
        try {
            alphaAnimatorImage.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Grades the typed answer and hands off to resultAnimation. A correct answer also updates the
     * coin count shown.
     */
    private View.OnClickListener submit_answer = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            Map<String, Object> parameters = new HashMap<>();
            parameters.put("name", "submit");
            parameters.put("parent", "MemorizationMainFragment");
            Constants.tagEvent("button", parameters);

            // Detaching prevents a second submit, for example a double tap or the keyboard Done
            // action, for the same question. loadQuestion reattaches it.
            memorizationSubmit.setOnClickListener(null);

            if (hintClicked)
                disAppearHint();

            // Cancelling the timer keeps onFinish from also calling resultAnimation for a question
            // that was already graded.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            // The comparison lower-cases with the English locale and trims both sides. For
            // example, typed " Apple " matches a stored answer of "apple". Any other difference
            // counts as wrong.
            if (ed.getText() != null && ed.getText().toString().toLowerCase(Locale.ENGLISH).trim().equals(answerList.get(currentIndex).trim().toLowerCase(Locale.ENGLISH))) {
                viewModel.handleCorrectAnswer();
                levelScoreText.setText(String.valueOf(viewModel.getCoins()));
                resultAnimation(true);
                Constants.playRawFile(R.raw.correct_sound);
            } else {
                resultAnimation(false);
                Constants.playRawFile(R.raw.wrong_sound);

                // The device vibrates only when vibEnabled() returns true.
                if (StoreRetrieveDetails.getInstance().vibEnabled()) {
                    Vibrator vibrator = (Vibrator) currentActivity.getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(500);

                }
            }

        }
    };

    /**
     * Leaves the review screen shown after a wrong answer. It clears the old question, fades the
     * review out and then loads the next question.
     */
    private View.OnClickListener next_question = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Map<String, Object> parameters = new HashMap<>();
            parameters.put("name", "next");
            parameters.put("parent", "MemorizationMainFragment");
            Constants.tagEvent("button", parameters);

            // Back handling stays off until the fade finishes, because the index only advances at
            // the end of the fade.
            backPressedEnabled = false;
            // Detached so the arrow can only advance once. resultAnimation reattaches it on the
            // next wrong answer.
            proceedToNextQues.setOnClickListener(null);

            if (hintClicked)
                disAppearHint();


            Constants.playRawFile(R.raw.button_clicked_sound);


            // The old question's views are removed up front. loadQuestion removes them again
            // before building the new row.
            questionFlow.removeAllViews();

            final ObjectAnimator alphaFadeoutAnimator = ObjectAnimator.ofFloat(memorizationReview, "alpha",
                    1f, 0f);

            alphaFadeoutAnimator.setDuration(400);

            alphaFadeoutAnimator.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);

                    // The correct word and its hint fade over 200 ms, inside the 400 ms review
                    // fade, so they are gone before the panel is.
                    final ObjectAnimator alphaChangeAnimator = ObjectAnimator.ofFloat(correctWordHint,
                            "alpha",
                            1f, 0f);

                    alphaChangeAnimator.setDuration(200);
                    alphaChangeAnimator.start();

                    final ObjectAnimator alphaChangeAnimator1 = ObjectAnimator.ofFloat(correctWord,
                            "alpha",
                            1f, 0f);

                    alphaChangeAnimator1.setDuration(200);
                    alphaChangeAnimator1.start();

                    proceedToNextQues.setVisibility(View.INVISIBLE);

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    backPressedEnabled = true;

                    memorizationReview.setVisibility(View.INVISIBLE);

                    // Pre-increment so the next question loads. When the new index equals
                    // maxCount, loadQuestion takes the end-game branch instead.
                    loadQuestion(++currentIndex);

                }
            });

            alphaFadeoutAnimator.start();


        }
    };

    /**
     * A single 20-second timer ticking every second, restarted by start() for each question and
     * cancelled on submit, timeout or destroy.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(20000, 1000) {

        public void onTick(long millisUntilFinished) {
            // Shows minutes and leftover seconds without zero padding. For example, 14500 ms gives
            // 0 minutes and 14 - 0 = 14 seconds, so "0 : 14", and 5000 ms gives "0 : 5".
            timerSecond.setText(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) + " : " + (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

        }

        // Running out of time is handled exactly like a wrong answer, and the submit button is
        // disabled so the late answer cannot be graded.
        public void onFinish() {
            countDownTimer.cancel();
            memorizationSubmit.setOnClickListener(null);
            resultAnimation(false);

        }
    };

    /**
     * Binds the views, loads the question set, sizes the two progress bars and schedules
     * percentage-based positioning before showing the first question.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.game_main_memorization, container, false);

        Constants.tagScreen("Memorisation main fragment");

        // The weak reference is dereferenced at once, so the field holds a direct reference to the
        // activity.
        currentActivity = new WeakReference<>(getActivity()).get();
        // The ViewModel is scoped to the activity, so lives and coins are shared with any other
        // fragment of the same activity.
        viewModel = new ViewModelProvider(currentActivity).get(GameViewModel.class);
        tf = ResourcesCompat.getFont(ApplicationClass.getContext(), R.font.playpensze);
        Typeface tfBold = ResourcesCompat.getFont(ApplicationClass.getContext(), R.font.playpenszebold);

        memorizationProceedLayout = rootView.findViewById(R.id.memorisation_proceed_layout);
        memorizationMainPage = rootView.findViewById(R.id.memorisation_main_page);
        if (!hintClicked)
            memorizationMainPage.setOnClickListener(null);

        memorizationHintImageLayout = rootView.findViewById(R.id.memorisation_hint_image_layout);

        fullQuestionLayout = rootView.findViewById(R.id.full_question_layout);
        memorizationHintTextLayout = rootView.findViewById(R.id.memorisation_hint_text_layout);
        memorizationReview = rootView.findViewById(R.id.memorisation_review);
        timerLayout = rootView.findViewById(R.id.timer_layout);
        memorizationQuestionLayout = rootView.findViewById(R.id.memorisation_question_layout);
        questionRightBoxes = rootView.findViewById(R.id.question_right_boxes);
        proceedToNextQues = rootView.findViewById(R.id.proceed_to_next_ques);
        memorizationHint = rootView.findViewById(R.id.memorisation_hint);
        memorizationHint.setOnClickListener(click_hint);


        correctWordHint = rootView.findViewById(R.id.correct_word_hint);
        memorisationInstructionText = rootView.findViewById(R.id.memorisation_instruction_text);
        correctWordHint.setTypeface(tf);
        memorisationInstructionText.setTypeface(tf);

        hintText = rootView.findViewById(R.id.hint_text);
        hintText.setTypeface(tf);

        questionFlow = rootView.findViewById(R.id.question_flow);

        correctWord = rootView.findViewById(R.id.correct_word);
        memorizationSubmit = rootView.findViewById(R.id.memorisation_submit);
        livesLeft = rootView.findViewById(R.id.memoritation_lives_left);
        // The lives counter starts from whatever the shared ViewModel already holds.
        livesLeft.setText(String.valueOf(viewModel.getLivesRemaining()));

        // Requires a "setId" extra of at least six characters. substring throws otherwise.
        String levelId = currentActivity.getIntent().getStringExtra("setId").substring(0, 6);

        try {
            // The memorization set is keyed by the six-character level id followed by "ME".
            questionSet = GameModel.interviewGameModel(levelId + "ME");
        } catch (Exception e) {
            e.printStackTrace();
        }

        maxCount = questionSet.size();

        correctWord.setTypeface(tfBold);
        correctWrongRevealLayout = rootView.findViewById(R.id.correct_wrong_reveal);
        levelScoreText = rootView.findViewById(R.id.level_score_text_memorization);
        timerSecond = rootView.findViewById(R.id.timer_second);
        memorizationEnergyProgressView = rootView.findViewById(R.id.memorization_energy_progress_view);

        Picasso.get().load(R.drawable.question_boxes_memorization).into(questionRightBoxes);
        Picasso.get().load(R.drawable.next_question_overlay).into(proceedToNextQues);
        Picasso.get().load(R.drawable.hint_memorization).into(memorizationHint);

        // The energy bar uses 10000 units per life so it can be reduced in whole-life steps. For
        // example, 3 lives gives a max of 30000, starting full, and each wrong answer removes
        // 10000.
        memorizationEnergyProgressView.setMax(10000 * viewModel.getTotalLives());
        memorizationEnergyProgressView.setProgress(10000 * viewModel.getTotalLives());
        topProgressMemorization = rootView.findViewById(R.id.top_progress_memorization);
        progressTextMemorization = rootView.findViewById(R.id.progress_text_memorization);

        // 10000 units per question. After question i is graded the bar animates to 10000 * (i +
        // 1).
        topProgressMemorization.setMax(10000 * maxCount);
        // The caret sits above the count as a pointer to the bar. At start this reads "^" over
        // "0/N".
        progressTextMemorization.setText(String.format(Locale.US, "^\n%d/%d", currentIndex, maxCount));

        // Runs once, after the first layout pass, when the page height is known. It places views
        // at fixed fractions of that height. For a 2000 px page, the correct word goes to 500, its
        // hint to 700, the question to 600, the boxes to 1100, and submit and proceed to 1700. The
        // timer row becomes 200 px tall.
        memorizationMainPage.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // gets called after layout has been done but before display.
                        // we can get views size here and remove listener
                        memorizationMainPage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        correctWord.setY((memorizationMainPage.getHeight() * 25) / 100);
                        correctWord.invalidate();
                        correctWord.requestLayout();

                        correctWordHint.setY((memorizationMainPage.getHeight() * 35) / 100);
                        correctWordHint.invalidate();
                        correctWordHint.requestLayout();

                        memorizationProceedLayout.setY((memorizationMainPage.getHeight() * 85) / 100);
                        memorizationProceedLayout.invalidate();
                        memorizationProceedLayout.requestLayout();

                        timerLayout.getLayoutParams().height = (memorizationMainPage.getHeight() * 10) / 100;
                        timerLayout.invalidate();
                        timerLayout.requestLayout();

                        memorizationHintImageLayout.setY((memorizationMainPage.getHeight() * 15) / 100);
                        memorizationHintImageLayout.invalidate();
                        memorizationHintImageLayout.requestLayout();

                        memorizationHintTextLayout.setY((memorizationMainPage.getHeight() * 15) / 100);
                        memorizationHintTextLayout.invalidate();
                        memorizationHintTextLayout.requestLayout();

                        memorizationQuestionLayout.setY((memorizationMainPage.getHeight() * 30) / 100);
                        memorizationQuestionLayout.invalidate();
                        memorizationQuestionLayout.requestLayout();

                        memorizationSubmit.setY((memorizationMainPage.getHeight() * 85) / 100);
                        memorizationSubmit.invalidate();
                        memorizationSubmit.requestLayout();

                        questionRightBoxes.setY((memorizationMainPage.getHeight() * 55) / 100);
                        questionRightBoxes.invalidate();
                        questionRightBoxes.requestLayout();

                    }
                });


        // currentIndex is still zero here, so the first question of the set is shown.
        loadQuestion(currentIndex);

        return rootView;

    }

    /**
     * Cancelling and clearing the timer stops ticks and onFinish after the fragment is gone. The
     * null checks before each start or cancel rely on this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Builds and animates one question. When no lives remain or the index is past the last
     * question, it ends the game instead.
     */
    private void loadQuestion(int questionIndex) {
        questionFlow.removeAllViews();
        // Preset to the value the first tick shows, so the display does not jump when the timer
        // starts.
        timerSecond.setText("0 : 19");
        // Re-enables submit, which was detached when the previous question was graded or timed
        // out.
        memorizationSubmit.setOnClickListener(submit_answer);
        //check for lives and maxCount and show submit view
        if (viewModel.getLivesRemaining() > 0 && questionIndex < maxCount) {

            //load everything including timer
            String quesDescription = questionSet.get(questionIndex).getQuestion();
            String correctAnswer = questionSet.get(questionIndex).getCorrectOption();

            // The processed question is split on single spaces below. Every word containing "_"
            // becomes an input box.
            String updatedQuestionDescription = StaticFunctions.removeAnswerFromQuestion(quesDescription, correctAnswer);

            // The index lookup below reads back the entry just appended. This holds because
            // questions are loaded one at a time in index order.
            questionList.add(updatedQuestionDescription);

            String[] words = questionList.get(questionIndex).split(" ");

            answerList.add(correctAnswer);
            int counter = 0;
            for (String word : words) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                // Each blank gets a transparent, single-line text box with an underscore hint.
                // Other words get a plain white label with a trailing space.
                if (word.contains("_")) {
                    ed = new EditText(currentActivity);
                    // Ids run 0, 1, 2… across all words in the row, in display order.
                    ed.setId(counter++);
                    ed.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentActivity.getResources().getDimension(R.dimen.memorisationDrawerTextSize));
                    ed.setFocusable(true);
                    ed.setClickable(false);
                    ed.setBackgroundColor(Color.parseColor("#00000000"));
                    ed.setHint("______");
                    ed.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    ed.setSingleLine();
                    ed.setInputType(InputType.TYPE_CLASS_TEXT);
                    ed.setTypeface(tf);
                    ed.setText("");
                    ed.setPadding(10, 0, 10, 0);
                    ed.setCursorVisible(true);
                    ed.setTextColor(Color.parseColor("#ffffff"));
                    ed.setHintTextColor(Color.parseColor("#ffffff"));

                    // The keyboard's Done action is routed through the submit button. Once the
                    // answer is graded, the submit listener is detached and this does nothing.
                    ed.setOnEditorActionListener((v, actionId, event) -> {
                        boolean handled = false;
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            memorizationSubmit.performClick();
                            handled = true;
                        }
                        return handled;
                    });
                    // Keyboard requests are best effort. Any exception is printed, and the input
                    // box is still added.
                    try {
                        currentActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        InputMethodManager imm = (InputMethodManager) currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(ed, InputMethodManager.SHOW_IMPLICIT);
                        imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    questionFlow.addView(ed);

                } else {
                    TextView actualQuestion = new TextView(currentActivity);
                    actualQuestion.setText(String.format("%s ", word));
                    actualQuestion.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentActivity.getResources().getDimension(R.dimen.memorisationDrawerTextSize));
                    actualQuestion.setTextColor(Color.WHITE);
                    actualQuestion.setTypeface(tf);
                    actualQuestion.setPadding(10, 0, 10, 0);
                    questionFlow.addView(actualQuestion, lp);
                    actualQuestion.setId(counter++);
                }
            }

            // The entry animations all run for 1000 ms: the hint icon and submit fade in, the
            // instruction and timer slide down 50 px, and the question flips in.
            final ObjectAnimator alphaAnimatorImage = ObjectAnimator.ofFloat(memorizationHintImageLayout,
                    "alpha",
                    0f, 1f);

            alphaAnimatorImage.setDuration(1000);
            memorizationHintImageLayout.setVisibility(View.VISIBLE);
            alphaAnimatorImage.setInterpolator(new OvershootInterpolator());
            alphaAnimatorImage.start();

            //fade in the memorisation submit
            final ObjectAnimator alphaAnimatorSubmit = ObjectAnimator.ofFloat(memorizationSubmit,
                    "alpha",
                    0f, 1f);

            alphaAnimatorSubmit.setDuration(1000);
            memorizationSubmit.setVisibility(View.VISIBLE);
            alphaAnimatorSubmit.setInterpolator(new OvershootInterpolator());
            alphaAnimatorSubmit.start();

            ObjectAnimator traslatingQuestionAnimator = ObjectAnimator.ofFloat(rootView.findViewById(R.id.instruction_text_golden),
                    "translationY",
                    -50f, 0f);
            traslatingQuestionAnimator.setDuration(1000);
            traslatingQuestionAnimator.setInterpolator(new OvershootInterpolator());
            traslatingQuestionAnimator.start();

            timerLayout.setVisibility(View.VISIBLE);
            ObjectAnimator timerAnimator = ObjectAnimator.ofFloat(timerSecond,
                    "translationY",
                    -50f, 0f);
            timerAnimator.setDuration(1000);
            timerAnimator.setInterpolator(new OvershootInterpolator());
            timerAnimator.start();


            // The rotation keyframes swing the question from edge-on at 90 degrees past flat to
            // -15 and 15 degrees before settling flat.
            final ObjectAnimator animator = ObjectAnimator.ofFloat(memorizationQuestionLayout,
                    "rotationX",
                    90f, -15f, 15f, 0f);
            animator.setDuration(1000);


            final ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(memorizationQuestionLayout,
                    "alpha",
                    .25f, .50f, .75f, 1.0f);

            alphaAnimation.setDuration(1000);
            // The timer starts only when the question has fully faded in, so the 20 seconds count
            // from when it is readable. Focus then moves to the blank.
            alphaAnimation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Null after onDestroy, when no timer should run.
                    if (countDownTimer != null)
                        countDownTimer.start();

                    ed.requestFocus();

                }
            });

            try {
                animator.start();
                alphaAnimation.start();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {

            //navigate to results page
            if (countDownTimer != null)
                countDownTimer.cancel();
            topProgressMemorization.animate().alpha(0).setDuration(500).withLayer().start();
            progressTextMemorization.animate().alpha(0).setDuration(500).withLayer().start();
            endGame();
        }

    }

    /**
     * Shared by correct, wrong and timed-out answers. It advances the top progress, charges a life
     * on a failure and reveals a yes or no overlay from the page centre. It then moves on to the
     * next question or to the review screen.
     */
    private void resultAnimation(final boolean animateYes) {

        backPressedEnabled = false;
        //circular reveal animation
        if (currentActivity != null) {

            // Hides the keyboard so the overlay and review are not covered.
            View focusedView = currentActivity.getCurrentFocus();
            if (null != focusedView) {
                InputMethodManager inputManager = (InputMethodManager) currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);

            }

            // Counts the question just graded, so after the first one this reads "1/N".
            progressTextMemorization.setText(String.format(Locale.US, "^\n%d/%d", currentIndex + 1, maxCount));
            // Centres the pointer over the bar's new fill edge. For example, with question 2 of 5
            // graded, a 1000 px bar and an 80 px label: 3/5 * 100 = 60, 60 * 1000 / 100 = 600,
            // minus 40 gives 560.
            float progressTextWidth = ((float) (currentIndex + 1) / maxCount) * 100 * topProgressMemorization.getWidth() / 100 - progressTextMemorization.getWidth() / 2;

            // On the last question the whole label width is subtracted, so the label ends flush
            // with the bar. With the numbers above, 1000 - 80 = 920.
            if (currentIndex + 1 == maxCount)
                progressTextWidth = (((float) (currentIndex + 1) / maxCount) * 100) * topProgressMemorization.getWidth() / 100 - progressTextMemorization.getWidth();

            ObjectAnimator progressTextAnimator = ObjectAnimator.ofFloat(progressTextMemorization, "x", progressTextWidth);
            progressTextAnimator.setDuration(500);
            progressTextAnimator.setInterpolator(new AnticipateOvershootInterpolator(.7f));
            progressTextAnimator.start();

            startProgressAnimation(topProgressMemorization, 10000 * (currentIndex + 1));


            if (animateYes) {
                correctWrongRevealLayout.setBackgroundResource(R.drawable.yes_popup);
            } else {
                // A wrong answer or timeout charges a life in the ViewModel. The energy bar then
                // drops by one life's share, max / totalLives, for example 30000 / 3 = 10000.
                viewModel.handleWrongAnswer();
                livesLeft.setText(String.valueOf(viewModel.getLivesRemaining()));
                startProgressAnimation(memorizationEnergyProgressView, memorizationEnergyProgressView.getProgress() - (memorizationEnergyProgressView.getMax() / viewModel.getTotalLives()));
                correctWrongRevealLayout.setBackgroundResource(R.drawable.no_popup);
            }


            // The reveal circle starts at the page centre. Its end radius is the larger page
            // dimension, enough to cover the whole page from there.
            int x = memorizationMainPage.getWidth() / 2;
            int y = memorizationMainPage.getHeight() / 2;
            int radius = Math.max(memorizationMainPage.getWidth(), memorizationMainPage.getHeight());
            final ObjectAnimator alphaFadeoutSubmit = ObjectAnimator.ofFloat(memorizationSubmit,
                    "alpha",
                    1f, 0f);

            alphaFadeoutSubmit.setDuration(300);
            alphaFadeoutSubmit.start();


            SupportAnimator animator = ViewAnimationUtils.createCircularReveal(correctWrongRevealLayout, x, y, 0.0f, radius);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(800);
            animator.addListener(new SupportAnimator.AnimatorListener() {
                @Override
                public void onAnimationStart() {

                    correctWrongRevealLayout.setVisibility(View.VISIBLE);

                }

                @Override
                public void onAnimationEnd() {

                    // A failure shows the review panel with the correct word and hint, and the
                    // next arrow waits for a tap. Success skips the review and loads the next
                    // question straight away.
                    if (!animateYes) {

                        final ObjectAnimator alphaFadeinAnimator = ObjectAnimator.ofFloat(memorizationReview,
                                "alpha",
                                0f, 1f);
                        alphaFadeinAnimator.setDuration(400);
                        alphaFadeinAnimator.setInterpolator(new OvershootInterpolator(.7f));

                        alphaFadeinAnimator.addListener(new AnimatorListenerAdapter() {

                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);

                                // Submit is disabled again here, so the hidden button cannot grade
                                // the same question while the review is up.
                                memorizationSubmit.setOnClickListener(null);

                                memorizationReview.setVisibility(View.VISIBLE);
                                correctWordHint.setVisibility(View.VISIBLE);
                                correctWord.setVisibility(View.VISIBLE);
                                proceedToNextQues.setVisibility(View.VISIBLE);
                                proceedToNextQues.setOnClickListener(next_question);

                                correctWordHint.setAlpha(1.0f);
                                correctWord.setAlpha(1.0f);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // Back handling returns only when the review is fully shown. The
                                // overlay, hint icon, submit and timer are then removed from
                                // layout until loadQuestion shows them again.
                                backPressedEnabled = true;
                                correctWrongRevealLayout.setVisibility(View.GONE);
                                memorizationHintImageLayout.setVisibility(View.GONE);
                                memorizationSubmit.setVisibility(View.GONE);
                                timerLayout.setVisibility(View.GONE);

                            }
                        });
                        alphaFadeinAnimator.start();

                        // The texts are set right after the fade starts, while the panel is still
                        // nearly transparent.
                        correctWordHint.setText(questionSet.get(currentIndex).getHint());
                        correctWord.setText(answerList.get(currentIndex));

                    } else {

                        // Loads the next question before hiding the overlay, so the new question
                        // is built beneath it. Past the last question, this ends the game.
                        loadQuestion(++currentIndex);
                        correctWrongRevealLayout.setVisibility(View.GONE);

                    }

                }

                @Override
                public void onAnimationCancel() {

                }

                @Override
                public void onAnimationRepeat() {

                }
            });
            animator.start();
        }
    }

    /**
     * Lets the ViewModel apply any bonus, then replaces the content frame with the end screen,
     * passing the question and answer lists in step.
     */
    private void endGame() {
        viewModel.checkBonus();

        Bundle bundle = new Bundle();
        FragmentTransaction transaction = currentActivity.getSupportFragmentManager().beginTransaction();

        Fragment nextFragment = new MemorizationEndFragment();
        bundle.putStringArrayList("questionList", questionList);
        bundle.putStringArrayList("answerList", answerList);
        nextFragment.setArguments(bundle);
        transaction.replace(R.id.content_frame, nextFragment);
        // Allowing state loss lets the swap go through even if the activity has already saved its
        // state, where a plain commit would throw.
        transaction.commitAllowingStateLoss();

    }

    /**
     * Animates from the bar's current progress to the target over 500 ms, slowing at the end.
     * Start failures are printed, not thrown.
     */
    public static void startProgressAnimation(ProgressBar progressBar, int progress) {
        ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", progress);
        animation.setDuration(500);
        animation.setInterpolator(new DecelerateInterpolator());
        try {
            animation.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reports a screen view to the analytics tracker before key handling is set
        // up.
        Tracker t = ((ApplicationClass) currentActivity.getApplication()).getDefaultTracker();
        t.setScreenName("memorization_main");
        t.send(new HitBuilders.ScreenViewBuilder().build());

        if (getView() == null) {
            return;
        }

        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        // Every back-key release is consumed here, so back never leaves this screen through this
        // view. When enabled, the first release only hides the keyboard and disables itself until
        // a transition sets the flag again.
        getView().setOnKeyListener((view, keyCode, event) -> {

            if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode
                    == KeyEvent.KEYCODE_BACK)) {
                if (backPressedEnabled) {
                    backPressedEnabled = false;
                    View focusedView = currentActivity.getCurrentFocus();
                    if (null != focusedView) {
                        InputMethodManager inputManager = (InputMethodManager) currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);

                    }
                }
                return true;
            }
            // All other keys and the back press itself pass through unhandled.
            return false;
        });
    }
}

/*
 * Runs one flash-card quiz round inside FlashCardActivity. It shuffles the question set and gives
 * the player lives equal to 30% of the questions, rounded up. Each question's type code is mapped
 * to a level, and the level picks either the fill-in layout (FCFillQuestion) or the
 * multiple-choice layout (FCOptionsQuestion); both are inflated into the activity's shared
 * question frame. Answers come from option taps, typed text or speech recognition, and all of them
 * pass through checkAnswer and then finishAnimation. finishAnimation flips the card, exitAnimation
 * slides it away, and then loadQuestions shows the next item. When the questions run out or the
 * lives reach zero, endGame hands the score, the lives left and the expected answers to
 * FlashCardEndFragment. The whole flow shares state through fields: questionIndex, questionType,
 * correctAnswer, the answerInProgress guard, and view references that are rebound for every
 * question.
 */
package com.zensatra.enterprise.flashCard;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.RecognitionService;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentActivity;

import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.BaseFragmentActivity;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.CustomProgressDialog;
import com.zensatra.enterprise.commonClasses.DottedUnderlineSpan;
import com.zensatra.enterprise.game.GameModel;
import com.zensatra.enterprise.lesson.QuestionsModel;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.supportClasses.CircularTextView;
import com.zensatra.enterprise.supportClasses.OverlayPermission;
import com.zensatra.enterprise.supportClasses.PointerPopupWindow;
import com.zensatra.enterprise.supportClasses.TTSManager;
import com.zensatra.enterprise.supportClasses.TouchMovementMethod;
import com.zensatra.enterprise.supportClasses.TouchableSpan;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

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

import us.zoom.androidlib.R;

/**
 * Implements TTSManager.InitListener so it can pass itself to TTSManager.getInstance from the
 * "can't hear" handler; onSuccess then replays the current question once audio is ready again.
 */
public class FlashCardGameFragment extends BaseFragment implements TTSManager.InitListener {
    private LinearLayout commonTopFc;
    /**
     * Makes the hearts bar pop in only on the first question's layout pass, not again for every
     * later question.
     */
    private boolean lifeAnimDone = false;
    private TextView questionText;

    /**
     * questionType is the current question's type code, with T2 already rewritten to A8 by
     * loadQuestions. It decides the layout, which views are hidden, how checkAnswer compares, and
     * how the card exits. instructionText must be set before a layout class runs updateQuestions.
     */
    private String questionType, userGender, instructionText;
    /**
     * These view fields are rebound by whichever layout class inflated the current question.
     * Shared listeners and animations read them, so they always point at the views on screen now.
     */
    private LinearLayout fcQuestionLayout, fcLayoutOptionsDown;
    private FrameLayout fcFillAnsLayout, fcTypeAnsLayout, fcOptionLayout1, fcOptionLayout2, fcOptionLayout3, fillBelowParent;
    private RelativeLayout fcMicAnsLayout, fcAVLLayout;
    private LinearLayout fcMicTypeLayout, optionParent1, optionParent2;
    private FrameLayout fcViewAddLayout, fcFillBelowLayout, fcQuestionBg;
    private AppCompatEditText uAns;
    private AppCompatTextView speakIn;

    public FlashCardGameFragment() {
        // Required empty public constructor
    }

    private View rootView;
    private Handler handler;

    /*Arrays for storing Questions and answers*/
    private ArrayList<GameModel> flashCardGameModel;
    /**
     * Filled from ApplicationClass.wordsTranslations the first time setWords runs while it is
     * empty. Keys are uppercased words, and getTranslation looks them up the same way.
     */
    private HashMap<String, String> wordsTranslations = new HashMap<>();
    /**
     * Maps each word exactly as shown in the question text to its translation, so a touch on that
     * word can show the translation in a popup.
     */
    private HashMap<String, String> translatedWords = new HashMap<>();
    /**
     * answerList gets the expected answer of every question that gets loaded and goes to the end
     * screen. questionList holds the shuffled pieces of an A8 question for speaking them one by
     * one.
     */
    private ArrayList<String> answerList = new ArrayList<>(), questionList;
    /**
     * Index into the shuffled flashCardGameModel. Only exitAnimation advances it, by
     * pre-incrementing it before each loadQuestions call.
     */
    private int questionIndex = 0;
    /**
     * Set when the mic input is chosen, so answerSubmitted checks the recognised text instead of
     * the typed field. answerSubmitted clears it after it is used.
     */
    private boolean micType = false;
    /**
     * Counts correct answers. exitAnimation increments it just before loading the next question.
     */
    private int levelScore = 0;
    /**
     * True from the first answer to a question until the next question loads.
     */
    private boolean answerInProgress = false;
    /**
     * questionVar is the raw text of the current question; removeAnswerFromQuestion also collapses
     * its double spaces. mAnswer is the A8 answer after PLAYERNAME is replaced. questionWithdash
     * is the question with the answer replaced by "____", which the A9 speech reads out.
     */
    private String translation, questionVar = "", mAnswer, questionWithdash = "";
    /**
     * The current question's correct option, set in loadQuestions. removeAnswerFromQuestion
     * searches for it and FCOptionsQuestion uses it as the first option.
     */
    private String setId, correctAnswer = "";
    /**
     * Lives start at ceil(size * 0.3): 10 questions give 3 lives, 7 give ceil(2.1) = 3, and 0
     * questions give 0, which sends loadQuestions straight to endGame. Each wrong answer takes one
     * life in finishAnimation, and loadQuestions keeps going only while lives are above zero. The
     * screen dimensions are cached for the heart sizes, the exit slide and the end animation.
     */
    private int mLivesRemaining, screenHeight, screenWidth;
    private FCFillQuestion fcFillQuestion;
    private FCOptionsQuestion fcOptionsQuestion;
    private FragmentActivity activity;
    private SpeechRecognizer speechRecognizer;
    private TextView fcMicAccuracyText, fcSpokenAnswer, unableToHear;
    private ProgressBar fcLeftProgress, fcRightProgress, fcSpeakProgress;
    private ImageView fcMicSubmit, fcTypeSubmit;
    private StoreRetrieveDetails storeRetrieveDetails;
    private AVLoadingIndicatorView leftAVL, rightAVL, avlIndicator;
    private ImageView mLeftIcon, mRightIcon, endPageBgImage, quesBgImage;
    /**
     * 1.0 for the normal-speed speaker (left) and 0.5 for the slow one (right). It is kept so
     * ttsInitialize can replay at the speed chosen last, and the TTS callbacks compare it to
     * decide which icon's progress and indicator to update.
     */
    private float chosenSpeechRate = 1.0f;
    /**
     * Holds the only translation popup. A new touch dismisses the old one before showing another.
     */
    private PointerPopupWindow popupWindow;
    /**
     * Shown while TTS re-initialises after "can't hear". ttsInitialize dismisses it.
     */
    private CustomProgressDialog progressDialog;
    private TTSManager ttsManager;
    private Typeface typeface;

    //**************************************************************************************************************************************************************************
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fc_fragment_activity, container, false);
        Constants.tagScreen(FlashCardGameFragment.class.getSimpleName());
        handler = new Handler();
        // The weak reference is dereferenced at once, so the field holds a normal reference to the
        // host activity. Later code uses this field instead of calling getActivity().
        activity = new WeakReference<FragmentActivity>(getActivity()).get();

        // setId comes only from the fragment arguments and goes to the end screen under the key
        // "setID".
        if (getArguments() != null) {
            setId = getArguments().getString("setId");
        }

        storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        // The cast assumes the host is FlashCardActivity; its questionSet is used when it is
        // already loaded.
        flashCardGameModel = ((FlashCardActivity) activity).questionSet;

        // Get the Question Set
        if (flashCardGameModel == null) {
            // Fallback when the activity holds no set. The id is the intent's "set_id" extra, or a
            // fixed default, with "FL" appended; for example "ABC" becomes "ABCFL". A loading
            // exception is only printed.
            String set_id;
            Bundle bundle = activity.getIntent().getExtras();
            set_id = bundle.getString("set_id", "GEBL03") + "FL";
            try {
                flashCardGameModel = (GameModel.flashCardModel(set_id));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Shuffled once per round, so questionIndex walks the questions in a new order each time.
        Collections.shuffle(flashCardGameModel);
        typeface = ResourcesCompat.getFont(activity, R.font.inter_light);

        ttsManager = TTSManager.getInstance();


        /* Lives: 30% of the questions, rounded up */
        mLivesRemaining = (int) Math.ceil(flashCardGameModel.size() * 0.3);

        /*Screen dimensions*/
        DisplayMetrics displayMetrics = new DisplayMetrics();

        // These pixel sizes feed every percentage-based size in this file, for example the hearts
        // at 4% of the height.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        // These views live in the activity's layout, not in rootView, so they are found through
        // the activity and keep existing across questions.
        fcQuestionBg = activity.findViewById(R.id.fcQuesBg);
        quesBgImage = activity.findViewById(R.id.iv_bg);
        endPageBgImage = activity.findViewById(R.id.iv_bg_live);
        commonTopFc = activity.findViewById(R.id.common_top_fc);
        // startGame posts the first loadQuestions 300 ms later, so the hearts added below are
        // already in commonTopFc by then.
        startGame();
        // Adds one heart per life. On a 2000 px tall screen each heart is 80 px square with 16 px
        // padding and 3 px side margins. The child index equals the life number, and setEmptyHeart
        // relies on that.
        for (int i = 0; i < mLivesRemaining; i++) {
            ImageView imageView = new ImageView(activity);
            final LinearLayout.LayoutParams paramsHeart = new LinearLayout.LayoutParams((int) (4 * screenHeight / 100f), (int) (4 * screenHeight / 100f));
            paramsHeart.setMargins(3, 0, 3, 0);
            imageView.setPadding((int) (0.8f * screenHeight / 100f), (int) (0.8f * screenHeight / 100f), (int) (0.8f * screenHeight / 100f), (int) (0.8f * screenHeight / 100f));
            imageView.setBackgroundResource(R.drawable.score_card_zensatra_background);
            Picasso.get().load(R.drawable.gamelife_filled).into(imageView);
            commonTopFc.addView(imageView, paramsHeart);
        }

        return rootView;

    }

    /**
     * Releases the speech recognizer, if one is still held, before the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
            speechRecognizer = null;
        }
        super.onDestroy();
    }

    /**
     * TTSManager calls this when the re-created instance is ready. ttsInitialize(true) then
     * dismisses the dialog and replays the question.
     */
    @Override
    public void onSuccess() {
        ttsInitialize(true);
    }

    /**
     * Grows the question card from zero to full size on both axes over 300 ms. The first question
     * is loaded after the same 300 ms, so its content is inflated into a card that is already full
     * size.
     */
    private void startGame() {
        fcQuestionBg.setVisibility(View.VISIBLE);
        fcQuestionBg.setScaleX(0);
        fcQuestionBg.animate()
                .scaleX(1)
                .setDuration(300)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .withLayer()
                .start();

        fcQuestionBg.setScaleY(0);
        fcQuestionBg.animate()
                .scaleY(1)
                .setDuration(300)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .withLayer()
                .start();

        // Always starts at index 0 of the shuffled set.
        new Handler().postDelayed(() -> loadQuestions(0), 300);
    }

    /**
     * Called from each layout class's first layout pass. Because of lifeAnimDone, only the first
     * question pops the hearts bar in, after 300 ms, with a 500 ms overshoot.
     */
    private void fcLifeAnimation() {
        if (!lifeAnimDone) {
            lifeAnimDone = true;
            commonTopFc.setVisibility(View.VISIBLE);
            commonTopFc.setScaleX(0);
            commonTopFc.setScaleY(0);
            commonTopFc.animate()
                    .scaleY(1)
                    .setStartDelay(300)
                    .setDuration(500)
                    .withLayer()
                    .setInterpolator(new OvershootInterpolator(0.8f))
                    .start();

            commonTopFc.animate()
                    .scaleX(1)
                    .setStartDelay(300)
                    .setDuration(500)
                    .withLayer()
                    .setInterpolator(new OvershootInterpolator(0.8f))
                    .start();
        }
    }

    /*
     * 	 *********************************************************
     *   **************** FILL IN THE BLANKS *********************
     *   *********************************************************
     * */
    private class FCFillQuestion {

        /**
         * Builds a fill-in question, which loadQuestions uses for A1, A3, A7 and A8. It replaces
         * whatever is in the shared question frame with the fill layout and rebinds the shared
         * view fields to the new views. It wires the submit, back, retry and input-type buttons to
         * the shared listeners and sizes every view as a percentage of the screen once layout has
         * run. Finally, A8 gets its scrambled word list and A1 gets the answer blanked out of its
         * text.
         */
        void updateQuestions() {
            FrameLayout questionFrame = activity.findViewById(R.id.fcQuestionLayout);
            // Removes the previous question's views so only one question layout is ever in the
            // frame.
            questionFrame.removeAllViews();

            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a root attaches the layout and returns the root, so view is the frame
            // itself and every findViewById below searches the new content.
            View view = inflater != null ? inflater.inflate(R.layout.fc_fill_in_blanks, questionFrame) : null;

            // FIND THE VIEWS
            uAns = view.findViewById(R.id.uAns_edit_text);
            fcMicSubmit = view.findViewById(R.id.fcMicAnsCheck);
            fcTypeSubmit = view.findViewById(R.id.fcTypeAnsCheck);
            fcMicTypeLayout = view.findViewById(R.id.fcMicTypeLayout);
            fcViewAddLayout = view.findViewById(R.id.fcViewAddLayout);
            fcAVLLayout = view.findViewById(R.id.fcAVLLayout);
            fcFillAnsLayout = view.findViewById(R.id.fcFillAnsLayout);
            fcMicAnsLayout = view.findViewById(R.id.fcMicAnswerLayout);
            fcTypeAnsLayout = view.findViewById(R.id.fcTypeAnswerLayout);
            fcMicAccuracyText = view.findViewById(R.id.fcMicAnsAccuracy);
            fcSpokenAnswer = view.findViewById(R.id.fcSpokenAnswerTv);
            fcSpokenAnswer.setTypeface(typeface);
            fcLeftProgress = view.findViewById(R.id.fc_left_progress);
            fcRightProgress = view.findViewById(R.id.fc_right_progress);
            unableToHear = view.findViewById(R.id.tv_unable_to_hear);
            // "Unable to hear" rebuilds the TTS engine through cantHearInitializeTTs.
            unableToHear.setOnClickListener(cantHearInitializeTTs);
            avlIndicator = view.findViewById(R.id.speech_avi);
            fcSpeakProgress = view.findViewById(R.id.speak_out_progress);
            fcQuestionBg = (activity).findViewById(R.id.fcQuesBg);

            LinearLayout optionsParentLayout = view.findViewById(R.id.fcLayoutOptions);

            // Must be set before removeAnswerFromQuestion runs for A1, since that method reads and
            // rewrites questionVar.
            questionVar = flashCardGameModel.get(questionIndex).getQuestion();

            fcFillBelowLayout = view.findViewById(R.id.fcFillBelowLayout);
            fillBelowParent = view.findViewById(R.id.fill_layout_below);

            TextView fcFillHint = view.findViewById(R.id.fcFillHintTv);
            TextView fcFillKeyboard = view.findViewById(R.id.fcFillBelowKeyboardIcon);
            ImageView fcFillMic = view.findViewById(R.id.fcFillBelowMicIcon);
            ImageView fcMicRetry = view.findViewById(R.id.fcRetryMic);

            Picasso.get().load(R.drawable.fc_mic).into(fcFillMic);
            // Both submit buttons share answerSubmitted, which uses micType to choose between the
            // spoken text and the typed text.
            fcMicSubmit.setOnClickListener(answerSubmitted);
            fcTypeSubmit.setOnClickListener(answerSubmitted);

            // A1 is answered only by typing, so the hint and the mic are hidden.
            if (questionType.equals("A1")) {
                fcFillHint.setVisibility(View.GONE);
                fcFillMic.setVisibility(View.GONE);
            }

            // Retry stops and destroys any running recognizer, then replays the mic button's
            // click. That click creates a new recognizer or reopens the permission or network
            // path.
            fcMicRetry.setOnClickListener(v -> {
                if (speechRecognizer != null) {
                    speechRecognizer.stopListening();
                    speechRecognizer.cancel();
                    speechRecognizer.destroy();
                }
                fcFillMic.performClick();
            });

            // Main frame Section
            AppCompatTextView instruction = view.findViewById(R.id.instructionTextView);
            fcQuestionLayout = view.findViewById(R.id.questionLayout);

            questionText = view.findViewById(R.id.fcQuestionTextViewInfo);

            StoreRetrieveDetails storeRetrieveDetails = StoreRetrieveDetails.getInstance();
            userGender = storeRetrieveDetails.getUserGender();

            instruction.setText(instructionText);
            instruction.setTypeface(typeface);
            questionText.setTypeface(typeface);
            questionText.setText((flashCardGameModel.get(questionIndex).getQuestion()));
            leftAVL = view.findViewById(R.id.leftAVL);
            rightAVL = view.findViewById(R.id.rightAVL);

            ImageView fcFillTypeBack = view.findViewById(R.id.fcFillTypeBack);
            ImageView fcFillMicBack = view.findViewById(R.id.fcFillMicBack);

            Picasso.get().load(R.drawable.fc_back_arrow).into(fcFillMicBack);
            Picasso.get().load(R.drawable.fc_back_arrow).into(fcFillTypeBack);
            Picasso.get().load(R.drawable.mic_submit_bg).into(fcMicSubmit);
            Picasso.get().load(R.drawable.mic_retry_bg).into(fcMicRetry);
            Picasso.get().load(R.drawable.mic_submit_bg).into(fcTypeSubmit);

            // Going back from the typing panel stops recognition, clears the spoken and accuracy
            // text, shows the mic/keyboard chooser again and hides the keyboard.
            fcFillTypeBack.setOnClickListener(v -> {

                if (speechRecognizer != null) {
                    speechRecognizer.stopListening();
                    speechRecognizer.cancel();
                    speechRecognizer.destroy();
                }

                fcMicAccuracyText.setText("");
                fcSpokenAnswer.setText("");
                fcMicTypeLayout.setVisibility(View.VISIBLE);
                fcAVLLayout.setVisibility(View.INVISIBLE);
                fcFillAnsLayout.setVisibility(View.INVISIBLE);

                Constants.hideKeyboard(activity, v);

            });

            // Going back from the mic panel does the same as the typing back button, but keeps the
            // last spoken text.
            fcFillMicBack.setOnClickListener((View v) -> {
                if (speechRecognizer != null) {
                    speechRecognizer.stopListening();
                    speechRecognizer.cancel();
                    speechRecognizer.destroy();
                }
                fcMicTypeLayout.setVisibility(View.VISIBLE);
                fcAVLLayout.setVisibility(View.INVISIBLE);
                fcFillAnsLayout.setVisibility(View.INVISIBLE);

            });

            // The layout listener below sizes views from these full-screen pixel sizes, not from
            // the parent's size.
            final DisplayMetrics displayMetrics = new DisplayMetrics();
            (activity).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            final int width = displayMetrics.widthPixels;
            final int height = displayMetrics.heightPixels;

            // Runs once, after the new views have been laid out. mLeftIcon and mRightIcon are
            // assigned further down this method, before the listener fires. On a 1080x2000 screen
            // the instruction is 200x972, the question box 800x972 with 60 px padding, the lower
            // panel 660x972, the speaker icons 200 px, and the submit, retry, indicator and
            // progress views 140 px.
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first so later layout passes do not resize and re-animate the views.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    /*
                     * 	Common Layout needs to be Placed uniformly Everywhere
                     * */
                    instruction.getLayoutParams().height = 10 * height / 100;
                    instruction.getLayoutParams().width = 90 * width / 100;
                    instruction.requestLayout();
                    instruction.invalidate();

                    // Layout for Question with Padding so that it would never
                    // disturb the Buttons.
                    fcQuestionLayout.getLayoutParams().height = 40 * height / 100;
                    fcQuestionLayout.getLayoutParams().width = 90 * width / 100;
                    fcQuestionLayout.setPadding(3 * height / 100, 3 * height / 100, 3 * height / 100, 3 * height / 100);
                    fcQuestionLayout.requestLayout();
                    fcQuestionLayout.invalidate();

                    fcFillBelowLayout.getLayoutParams().height = 33 * height / 100;
                    fcFillBelowLayout.getLayoutParams().width = 90 * width / 100;
                    fcFillBelowLayout.requestLayout();
                    fcFillBelowLayout.invalidate();

                    mLeftIcon.getLayoutParams().height = 10 * height / 100;
                    mLeftIcon.getLayoutParams().width = 10 * height / 100;
                    mLeftIcon.requestLayout();
                    mLeftIcon.invalidate();

                    mRightIcon.getLayoutParams().height = 10 * height / 100;
                    mRightIcon.getLayoutParams().width = 10 * height / 100;
                    mRightIcon.requestLayout();
                    mRightIcon.invalidate();


                    fcMicSubmit.getLayoutParams().height = 7 * height / 100;
                    fcMicSubmit.getLayoutParams().width = 7 * height / 100;
                    fcMicSubmit.requestLayout();
                    fcMicSubmit.invalidate();
                    fcTypeSubmit.getLayoutParams().height = 7 * height / 100;
                    fcTypeSubmit.getLayoutParams().width = 7 * height / 100;
                    fcTypeSubmit.requestLayout();
                    fcTypeSubmit.invalidate();

                    fcFillMicBack.getLayoutParams().height = 4 * height / 100;
                    fcFillMicBack.getLayoutParams().width = 4 * height / 100;
                    fcFillMicBack.requestLayout();
                    fcFillMicBack.invalidate();

                    fcFillTypeBack.getLayoutParams().height = 4 * height / 100;
                    fcFillTypeBack.getLayoutParams().width = 4 * height / 100;
                    fcFillTypeBack.requestLayout();
                    fcFillTypeBack.invalidate();

                    fcMicRetry.getLayoutParams().height = 7 * height / 100;
                    fcMicRetry.getLayoutParams().width = 7 * height / 100;
                    fcMicRetry.requestLayout();
                    fcMicRetry.invalidate();

                    questionText.getLayoutParams().height = 18 * height / 100;
                    questionText.requestLayout();
                    questionText.invalidate();

                    rightAVL.getLayoutParams().height = 7 * height / 100;
                    rightAVL.getLayoutParams().width = 7 * height / 100;
                    rightAVL.requestLayout();
                    rightAVL.invalidate();

                    leftAVL.getLayoutParams().height = 7 * height / 100;
                    leftAVL.getLayoutParams().width = 7 * height / 100;
                    leftAVL.requestLayout();
                    leftAVL.invalidate();


                    fcRightProgress.getLayoutParams().height = 7 * height / 100;
                    fcRightProgress.getLayoutParams().width = 7 * height / 100;
                    fcRightProgress.requestLayout();
                    fcRightProgress.invalidate();

                    fcLeftProgress.getLayoutParams().height = 7 * height / 100;
                    fcLeftProgress.getLayoutParams().width = 7 * height / 100;
                    fcLeftProgress.requestLayout();
                    fcLeftProgress.invalidate();


                    // Fades the instruction in and scales the question and answer panels from
                    // zero, matching the 300 ms card animation in startGame.
                    instruction.setVisibility(View.VISIBLE);
                    instruction.setAlpha(0);
                    instruction.animate()
                            .alpha(1)
                            .setDuration(300)
                            .withLayer()
                            .start();

                    fcQuestionLayout.setVisibility(View.VISIBLE);
                    fcQuestionLayout.setScaleX(0);
                    fcQuestionLayout.animate()
                            .scaleX(1)
                            .setDuration(300)
                            .setInterpolator(new AccelerateDecelerateInterpolator())
                            .withLayer()
                            .start();

                    fcQuestionLayout.setScaleY(0);
                    fcQuestionLayout.animate()
                            .scaleY(1)
                            .setDuration(300)
                            .setInterpolator(new AccelerateDecelerateInterpolator())
                            .withLayer()
                            .start();

                    fcFillBelowLayout.setVisibility(View.VISIBLE);
                    fcFillBelowLayout.setScaleX(0);
                    fcFillBelowLayout.animate()
                            .scaleX(1)
                            .setDuration(300)
                            .setInterpolator(new AccelerateDecelerateInterpolator())
                            .withLayer()
                            .start();

                    fcFillBelowLayout.setScaleY(0);
                    fcFillBelowLayout.animate()
                            .scaleY(1)
                            .setDuration(300)
                            .setInterpolator(new AccelerateDecelerateInterpolator())
                            .withLayer()
                            .start();

                    // Starts the hearts pop-in on the first question only.
                    fcLifeAnimation();
                }
            });

            // For these types the player only hears the prompt, so the written question is hidden.
            if (questionType.equals("A3") || questionType.equals("A7") || questionType.equals("A8"))
                questionText.setVisibility(View.GONE);

            // Options Section
            if (questionType.charAt(0) == 'A') { // Audio with options
                // Only types starting with 'A' get speaker icons and mic/keyboard choice buttons;
                // loadQuestions sends only A1, A3, A7 and A8 here. The other branch hides the
                // audio options and the "unable to hear" link.
                optionsParentLayout.setVisibility(View.VISIBLE);
                mLeftIcon = view.findViewById(R.id.fcLeftAudio);
                Picasso.get().load(R.drawable.fc_speaker_dull).into(mLeftIcon);
                mRightIcon = view.findViewById(R.id.fcRightAudio);
                Picasso.get().load(R.drawable.fc_speaker_run).into(mRightIcon);
                speakIn = view.findViewById(R.id.fcSpeakIn);
                speakIn.setTypeface(typeface);
                mLeftIcon.setOnClickListener(onClick_leftIcon);
                mRightIcon.setOnClickListener(onClick_rightIcon);

                // inputTypeClicked reads these tags to tell the mic button from the keyboard
                // button.
                fcFillMic.setTag("mic");
                fcFillKeyboard.setTag("keyboard");

                fcFillMic.setOnClickListener(inputTypeClicked);
                fcFillKeyboard.setOnClickListener(inputTypeClicked);

            } else {
                optionsParentLayout.setVisibility(View.GONE);
                unableToHear.setVisibility(View.GONE);
            }
            /**
             * word manipulation
             * for A8 questions only
             **/
            // create a new list
            if (questionType.equals("A8")) {

// if questionList not empty clear it
                if (questionList != null)
                    questionList.clear();
                questionList = new ArrayList<>(Arrays.asList(flashCardGameModel.get(questionIndex).getQuestion().split("/")));
                if (questionList.size() == 1) {
                    questionList = new ArrayList<>(Arrays.asList(flashCardGameModel.get(questionIndex).getQuestion().split("#")));
                }
                if (questionList.size() == 1) {
                    questionList = new ArrayList<>(Arrays.asList(flashCardGameModel.get(questionIndex).getQuestion().split(" ")));
                }
                // Kept so setWords can substitute PLAYERNAME into the A8 answer too.
                mAnswer = flashCardGameModel.get(questionIndex).getAnswer();
                Collections.shuffle(questionList);

            }
            if (questionType.equals("A1")) {
                // A1 shows the question with the answer replaced by a blank.
                removeAnswerFromQuestion();
            }


            // Enter or the IME "done" action submits through fcTypeSubmit, which runs
            // answerSubmitted. Returning false leaves the event unconsumed.
            uAns.setOnEditorActionListener((v, actionId, event) -> {
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    fcTypeSubmit.performClick(); // Submit the typed answer
                }
                return false;
            });


        }
    }

    /*
     *	**********************************************************
     *  **************** 2,3 OPTION MULTIPLE CHOICE **************
     *  **********************************************************
     * */
    private class FCOptionsQuestion {
        /**
         * Builds a tap-to-answer question, which loadQuestions uses for T1, T5, T9, A6, A9 and
         * A10. T5 and A10 get two yes/no options drawn from the correct and the wrong option. The
         * other types get three options (the correct answer plus two wrong ones) and show the
         * question with the answer blanked. Each option's tag stores whether it is correct, and
         * answerOnClick turns that tag into the result passed to finishAnimation.
         */
        void updateQuestions() {
            FrameLayout questionFrame = activity.findViewById(R.id.fcQuestionLayout);
            // Clears the previous question's views from the shared frame before inflating this
            // layout.
            questionFrame.removeAllViews();

            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater != null ? inflater.inflate(R.layout.fc_sub_three_options, questionFrame) : null;

            // Main frame Section
            AppCompatTextView instruction = view.findViewById(R.id.instructionTextView);
            questionText = view.findViewById(R.id.fcQuestionTextViewInfo);
            questionText.setTypeface(typeface);
            LinearLayout optionsParentLayout = view.findViewById(R.id.fcLayoutOptions);
            LinearLayout fcOptionsBelowLayout = view.findViewById(R.id.fcOptionsBelowLayout);
            leftAVL = view.findViewById(R.id.leftAVL);
            rightAVL = view.findViewById(R.id.rightAVL);
            fcLeftProgress = view.findViewById(R.id.fc_left_progress);
            fcRightProgress = view.findViewById(R.id.fc_right_progress);
            fcQuestionBg = (activity).findViewById(R.id.fcQuesBg);
            fcLayoutOptionsDown = view.findViewById(R.id.fcLayoutOptionsDown);

            optionParent1 = view.findViewById(R.id.option_parent_1);
            optionParent2 = view.findViewById(R.id.option_parent_2);
            fcOptionLayout1 = view.findViewById(R.id.fcOption1Layout);
            fcOptionLayout2 = view.findViewById(R.id.fcOption2Layout);
            fcOptionLayout3 = view.findViewById(R.id.fcOption3Layout);

            TextView option1 = view.findViewById(R.id.fcOption1);
            TextView option2 = view.findViewById(R.id.fcOption2);
            TextView option3 = view.findViewById(R.id.fcOption3);

            option1.setTypeface(typeface);
            option2.setTypeface(typeface);
            option3.setTypeface(typeface);

            mLeftIcon = view.findViewById(R.id.fcLeftAudio);
            Picasso.get().load(R.drawable.fc_speaker_dull).into(mLeftIcon);
            mRightIcon = view.findViewById(R.id.fcRightAudio);
            Picasso.get().load(R.drawable.fc_speaker_run).into(mRightIcon);
            fcQuestionLayout = view.findViewById(R.id.questionLayout);
            unableToHear = view.findViewById(R.id.tv_unable_to_hear);

            final DisplayMetrics displayMetrics = new DisplayMetrics();
            (activity).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            final int width = displayMetrics.widthPixels;
            final int height = displayMetrics.heightPixels;

            instruction.setText(instructionText);
            instruction.setTypeface(typeface);
            // Must be set before removeAnswerFromQuestion runs further down.
            questionVar = flashCardGameModel.get(questionIndex).getQuestion();

            // Only the audio types A6, A9 and A10 show the speaker icons and "unable to hear".
            if (questionType.equals("A6") || questionType.equals("A9") || questionType.equals("A10")) {
                optionsParentLayout.setVisibility(View.VISIBLE);
            } else {
                optionsParentLayout.setVisibility(View.GONE);
                unableToHear.setVisibility(View.GONE);
            }

            // For A9 and A10 the question is only heard, so its text is hidden.
            if (questionType.equals("A9") || questionType.equals("A10")) {
                questionText.setVisibility(View.GONE);
            }

            StoreRetrieveDetails storeRetrieveDetails = StoreRetrieveDetails.getInstance();
            userGender = storeRetrieveDetails.getUserGender();

            unableToHear.setOnClickListener(cantHearInitializeTTs);

            mLeftIcon.setOnClickListener(onClick_leftIcon);
            mRightIcon.setOnClickListener(onClick_rightIcon);

            try {
                // One of these backgrounds is drawn at random for each option card.
                int[] layoutDrawable = new int[]{
                        R.drawable.background_gold_quiz,
                        R.drawable.background_love_game,
                        R.drawable.background_web_game,
                        R.drawable.background_movie_game,
                        R.drawable.background_mobile_game,
                        R.drawable.background_music_quiz,
                        R.drawable.background_sports_quiz,
                        R.drawable.background_food_game,
                        R.drawable.background_travel_game,
                        R.drawable.background_animal_game,
                };

                // Three distinct backgrounds for the three options
                int positionImage, tempPosition, secondPosition;
                // Picks three different backgrounds. The second draw repeats until it differs from
                // the first, and the third until it differs from both. With 10 entries, each
                // redraw has at most a 2-in-10 chance of repeating.
                positionImage = new Random().nextInt(layoutDrawable.length);
                fcOptionLayout1.setBackgroundResource(layoutDrawable[positionImage]);
                do {
                    tempPosition = new Random().nextInt(layoutDrawable.length);
                } while (tempPosition == positionImage);
                fcOptionLayout2.setBackgroundResource(layoutDrawable[tempPosition]);
                secondPosition = tempPosition;
                do {
                    tempPosition = new Random().nextInt(layoutDrawable.length);
                } while (tempPosition == positionImage || tempPosition == secondPosition);
                fcOptionLayout3.setBackgroundResource(layoutDrawable[tempPosition]);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Runs once after layout. On a 1080x2000 screen each option card is 340x453, the
            // question box 760x972 with 60 px padding, the option panel 800x972, the instruction
            // 200x972 and the speaker icons 200 px.
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    /*
                     * 	Common Layout needs to be Placed uniformly Everywhere
                     * */
                    fcOptionLayout1.getLayoutParams().height = 17 * height / 100;
                    fcOptionLayout1.getLayoutParams().width = 42 * width / 100;
                    fcOptionLayout1.requestLayout();
                    fcOptionLayout1.invalidate();

                    fcOptionLayout2.getLayoutParams().height = 17 * height / 100;
                    fcOptionLayout2.getLayoutParams().width = 42 * width / 100;
                    fcOptionLayout2.requestLayout();
                    fcOptionLayout2.invalidate();

                    fcOptionLayout3.getLayoutParams().height = 17 * height / 100;
                    fcOptionLayout3.getLayoutParams().width = 42 * width / 100;
                    fcOptionLayout3.requestLayout();
                    fcOptionLayout3.invalidate();

                    // Layout for Question with Padding so that it would never
                    // disturb the Buttons.
                    fcQuestionLayout.getLayoutParams().height = 38 * height / 100;
                    fcQuestionLayout.getLayoutParams().width = 90 * width / 100;
                    fcQuestionLayout.setPadding(3 * height / 100, 3 * height / 100, 3 * height / 100, 3 * height / 100);
                    fcQuestionLayout.requestLayout();
                    fcQuestionLayout.invalidate();

                    fcOptionsBelowLayout.getLayoutParams().height = 40 * height / 100;
                    fcOptionsBelowLayout.getLayoutParams().width = 90 * width / 100;
                    fcOptionsBelowLayout.requestLayout();
                    fcOptionsBelowLayout.invalidate();

                    instruction.getLayoutParams().height = 10 * height / 100;
                    instruction.getLayoutParams().width = 90 * width / 100;
                    instruction.requestLayout();
                    instruction.invalidate();

                    mLeftIcon.getLayoutParams().height = 10 * height / 100;
                    mLeftIcon.getLayoutParams().width = 10 * height / 100;
                    mLeftIcon.requestLayout();
                    mLeftIcon.invalidate();

                    mRightIcon.getLayoutParams().height = 10 * height / 100;
                    mRightIcon.getLayoutParams().width = 10 * height / 100;
                    mRightIcon.requestLayout();
                    mRightIcon.invalidate();

                    rightAVL.getLayoutParams().height = 7 * height / 100;
                    rightAVL.getLayoutParams().width = 7 * height / 100;
                    rightAVL.requestLayout();
                    rightAVL.invalidate();

                    leftAVL.getLayoutParams().height = 7 * height / 100;
                    leftAVL.getLayoutParams().width = 7 * height / 100;
                    leftAVL.requestLayout();
                    leftAVL.invalidate();

                    questionText.getLayoutParams().height = 18 * height / 100;
                    questionText.requestLayout();
                    questionText.invalidate();

                    fcRightProgress.getLayoutParams().height = 7 * height / 100;
                    fcRightProgress.getLayoutParams().width = 7 * height / 100;
                    fcRightProgress.requestLayout();
                    fcRightProgress.invalidate();

                    fcLeftProgress.getLayoutParams().height = 7 * height / 100;
                    fcLeftProgress.getLayoutParams().width = 7 * height / 100;
                    fcLeftProgress.requestLayout();
                    fcLeftProgress.invalidate();


                    instruction.setVisibility(View.VISIBLE);
                    instruction.setAlpha(0);
                    instruction.animate()
                            .alpha(1)
                            .setDuration(300)
                            .withLayer()
                            .start();

                    // Makes sure the card background is visible before its contents scale in.
                    fcQuestionBg.setVisibility(View.VISIBLE);
                    fcQuestionLayout.setVisibility(View.VISIBLE);
                    fcQuestionLayout.setScaleX(0);
                    fcQuestionLayout.animate()
                            .scaleX(1)
                            .setDuration(300)
                            .setInterpolator(new AccelerateDecelerateInterpolator())
                            .withLayer()
                            .start();

                    fcQuestionLayout.setScaleY(0);
                    fcQuestionLayout.animate()
                            .scaleY(1)
                            .setDuration(300)
                            .setInterpolator(new AccelerateDecelerateInterpolator())
                            .withLayer()
                            .start();

                    fcOptionLayout1.setVisibility(View.VISIBLE);
                    fcOptionLayout1.setScaleX(0);
                    fcOptionLayout1.animate()
                            .scaleX(1)
                            .setDuration(300)
                            .setInterpolator(new AccelerateDecelerateInterpolator())
                            .withLayer()
                            .start();

                    fcOptionLayout1.setScaleY(0);
                    fcOptionLayout1.animate()
                            .scaleY(1)
                            .setDuration(300)
                            .setInterpolator(new AccelerateDecelerateInterpolator())
                            .withLayer()
                            .start();

                    fcOptionLayout2.setVisibility(View.VISIBLE);
                    fcOptionLayout2.setScaleX(0);
                    fcOptionLayout2.animate()
                            .scaleX(1)
                            .setDuration(300)
                            .setInterpolator(new AccelerateDecelerateInterpolator())
                            .withLayer()
                            .start();

                    fcOptionLayout2.setScaleY(0);
                    fcOptionLayout2.animate()
                            .scaleY(1)
                            .setDuration(300)
                            .setInterpolator(new AccelerateDecelerateInterpolator())
                            .withLayer()
                            .start();

                    fcOptionLayout3.setVisibility(View.VISIBLE);
                    fcOptionLayout3.setScaleX(0);
                    fcOptionLayout3.animate()
                            .scaleX(1)
                            .setDuration(300)
                            .setInterpolator(new AccelerateDecelerateInterpolator())
                            .withLayer()
                            .start();

                    fcOptionLayout3.setScaleY(0);
                    fcOptionLayout3.animate()
                            .scaleY(1)
                            .setDuration(300)
                            .setInterpolator(new AccelerateDecelerateInterpolator())
                            .withLayer()
                            .start();

                    fcLifeAnimation();
                }
            });

            // Before the shuffle, answer1 holds the correct value and the others hold wrong ones;
            // the shuffle then mixes their order.
            String answer1, answer2, answer3;

            // T5 and A10 are true/false questions. The full question is shown with touchable
            // words, the lower option row is hidden, and only the correct and wrong options are
            // used.
            if (questionType.equals("T5") || questionType.equals("A10")) {
                setWords(questionText, flashCardGameModel.get(questionIndex).getQuestion(), " ");
                fcLayoutOptionsDown.setVisibility(View.GONE);

                answer1 = flashCardGameModel.get(questionIndex).getCorrectOption();
                answer2 = flashCardGameModel.get(questionIndex).getWrongOption();
                answer3 = null;
            } else {
                // Blanks the answer in the question text first. The correct answer then becomes
                // one of three options, next to two wrong ones.
                removeAnswerFromQuestion();
                answer1 = correctAnswer;
                answer2 = flashCardGameModel.get(questionIndex).getWrongOption();
                answer3 = flashCardGameModel.get(questionIndex).getWrongOption2();
            }

            // add elements to al, including duplicates
            ArrayList<String> answers = new ArrayList<>();
            if (questionType.equals("T5") || questionType.equals("A10")) {
                Collections.addAll(answers, answer1, answer2);
            } else {
                Collections.addAll(answers, answer1, answer2, answer3);
            }

            // Shuffling moves the correct option to a random button.
            Collections.shuffle(answers);
            answer1 = answers.get(0);
            answer2 = answers.get(1);
            if (answers.size() > 2) {
                answer3 = answers.get(2);
            }

            // The raw values are kept, because checkAnswer compares the stored "1"/"0" values and
            // not the displayed Yes/No labels.
            String question1 = answer1;
            String question2 = answer2;
            String question3 = answer3;


            // Shows "1" as Yes and "0" as No. Any other value is shown unchanged.
            if (questionType.equals("T5") || questionType.equals("A10")) {
                switch (answer1) {
                    case "1":
                        answer1 = "Yes";
                        break;
                    case "0":
                        answer1 = "No";
                        break;
                }
                switch (answer2) {
                    case "1":
                        answer2 = "Yes";
                        break;
                    case "0":
                        answer2 = "No";
                        break;
                }
            }


            if (questionType.equals("T5") || questionType.equals("A10")) {
                option1.setText(answer1);
                option2.setText(answer2);

                // Each option's tag holds the Boolean result of checkAnswer, and answerOnClick
                // compares its text with "true".
                option1.setTag(checkAnswer(question1));
                option2.setTag(checkAnswer(question2));

                option1.setOnClickListener(answerOnClick);
                option2.setOnClickListener(answerOnClick);
            } else {
                // Capitalises the first letter, so "apple" becomes "Apple". If any option is empty
                // or null, substring throws and all three options fall back to their raw text.
                try {
                    option1.setText(String.format("%s%s", answer1.substring(0, 1).toUpperCase(Locale.ENGLISH), answer1.substring(1)));
                    option2.setText(String.format("%s%s", answer2.substring(0, 1).toUpperCase(Locale.ENGLISH), answer2.substring(1)));
                    option3.setText(String.format("%s%s", answer3.substring(0, 1).toUpperCase(Locale.ENGLISH), answer3.substring(1)));
                } catch (Exception e) {
                    e.printStackTrace();
                    option1.setText(answer1);
                    option2.setText(answer2);
                    option3.setText(answer3);
                }
                option1.setTag(checkAnswer(question1));
                option2.setTag(checkAnswer(question2));
                option3.setTag(checkAnswer(question3));

                option1.setOnClickListener(answerOnClick);
                option2.setOnClickListener(answerOnClick);
                option3.setOnClickListener(answerOnClick);
            }
        }
    }

    /**
     * With true, the progress dialog is dismissed after 2000 ms and the question is spoken again
     * at chosenSpeechRate. With false, only the shared ttsInitializeSuccess flag is cleared.
     */
    public void ttsInitialize(boolean flag) {
        if (flag) {

            if (handler == null) {
                handler = new Handler();
            }
            handler.postDelayed(() -> {
                if (progressDialog != null) {
                    progressDialog.cancelProgress();
                    progressDialog.dismissProgress();
                }
                speakOutIconAction(chosenSpeechRate);
            }, 2000);
        } else {
            BaseFragmentActivity.ttsInitializeSuccess = false;
        }
    }

    /**
     * Returns false for null. "0" and "1" are true/false values and are compared directly with the
     * correct option. For A8 the text is compared with the question's answer, and for every other
     * type it may match either the correct option or the question text. These last two comparisons
     * pass both sides through QuestionsModel.removeSpecialChars and ignore case.
     */
    public boolean checkAnswer(String answer) {
        if (answer == null) {
            return false;
        }
        if (answer.equals("0") || answer.equals("1")) {
            return answer.equalsIgnoreCase(flashCardGameModel.get(questionIndex).getCorrectOption());
        } else {
            if (questionType.equals("A8")) {
                return QuestionsModel.removeSpecialChars(answer).
                        equalsIgnoreCase(QuestionsModel.removeSpecialChars(flashCardGameModel.get(questionIndex).getAnswer()));
            }
            return QuestionsModel.removeSpecialChars(answer).
                    equalsIgnoreCase(QuestionsModel.removeSpecialChars(flashCardGameModel.get(questionIndex).getCorrectOption())) ||
                    QuestionsModel.removeSpecialChars(answer).
                            equalsIgnoreCase(QuestionsModel.removeSpecialChars(flashCardGameModel.get(questionIndex).getQuestion()));
        }
    }

     /*ON CLICK VIEWS*/

    private View.OnClickListener answerOnClick = v -> {
        boolean ans;
        // The tag was set in FCOptionsQuestion from checkAnswer, so its text is "true" only for
        // the correct option.
        if (v.getTag().toString().equalsIgnoreCase("true")) {
            ans = true;
            finishAnimation(v, ans);
        } else {
            ans = false;
            finishAnimation(v, ans);
        }
    };

    /**
     * Normal-speed playback. The event is logged, both speaker icons are disabled so two plays
     * cannot overlap, and the progress spinner shows until the TTS start callback replaces it with
     * the indicator. The listeners are restored when speech ends.
     */
    private View.OnClickListener onClick_leftIcon = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Map<String, Object> map = new HashMap<>();
            map.put("action", "audio normal click");
            map.put("parent", "FlashCardGameFragment");
            Constants.tagEvent("button", map);
            // 1.0 is also how the TTS callbacks recognise normal speed and update the left icon.
            chosenSpeechRate = 1.0f;

            mLeftIcon.setOnClickListener(null);
            mRightIcon.setOnClickListener(null);
            unableToHear.setVisibility(View.VISIBLE);
            fcLeftProgress.setVisibility(View.VISIBLE);
            leftAVL.setVisibility(View.INVISIBLE);
            mLeftIcon.setImageResource(0);
            speakOutIconAction(chosenSpeechRate);
        }
    };

    /**
     * Slow playback at half rate. Apart from updating the right icon's spinner and image, it
     * matches the left icon handler.
     */
    private View.OnClickListener onClick_rightIcon = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Map<String, Object> map = new HashMap<>();
            map.put("action", "audio slow click");
            map.put("parent", "FlashCardGameFragment");
            Constants.tagEvent("button", map);
            chosenSpeechRate = 0.5f;
            unableToHear.setVisibility(View.VISIBLE);
            mLeftIcon.setOnClickListener(null);
            mRightIcon.setOnClickListener(null);
            fcRightProgress.setVisibility(View.VISIBLE);
            rightAVL.setVisibility(View.INVISIBLE);
            mRightIcon.setImageResource(0);
            speakOutIconAction(chosenSpeechRate);
        }
    };
    /**
     * Submits a fill-in answer. The keyboard is hidden, and the text is checked from the
     * recognised-speech view when the mic was used last or from the typed field otherwise. The
     * result drives the flip of the answer panel.
     */
    private View.OnClickListener answerSubmitted = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Constants.hideKeyboard(activity, view);
            boolean ans;

            if (!micType) {
                ans = checkAnswer(uAns.getText().toString());
            } else {
                // Reset here, so the next submission reads the typed field unless the mic is
                // chosen again.
                micType = false;
                ans = checkAnswer(fcSpokenAnswer.getText().toString());
            }
            // finishAnimation flips the parent of this view, which is the fill-in answer panel.
            finishAnimation(fcViewAddLayout, ans);

        }
    };

    /**
     * Shows the result and starts the card's exit. The answerInProgress guard lets only the first
     * answer to a question count, so a double tap cannot cost two lives; loadQuestions clears it.
     * A wrong answer takes its life here, before any animation, so exitAnimation and setEmptyHeart
     * already see the new count.
     */
    private void finishAnimation(View view, boolean ans) {
        if (answerInProgress) {
            return;
        }
        answerInProgress = true;
        // The tapped view's parent is the panel that flips and slides away.
        final ViewGroup parentLayout = (ViewGroup) view.getParent();

        final ImageView answerImage = new ImageView(activity);

        if (ans) {
            Picasso.get().load(R.drawable.fc_correct).into(answerImage);
        } else {
            Picasso.get().load(R.drawable.fc_incorrect).into(answerImage);
            mLivesRemaining--;
        }
        answerImage.setVisibility(View.INVISIBLE);

        final DisplayMetrics displayMetrics = new DisplayMetrics();
        (activity).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int width = displayMetrics.widthPixels;
        // The result icon is a square 10% of the screen width, centred in the panel; for example
        // 108 px on a 1080 px wide screen.
        parentLayout.addView(answerImage, new FrameLayout.LayoutParams((10 * width) / 100, (10 * width) / 100, Gravity.CENTER));
        // The pivot on the right edge makes the panel swing around that edge as it turns 180
        // degrees.
        parentLayout.setPivotX(parentLayout.getRight());
        parentLayout.setPivotY(parentLayout.getHeight() / 2);


        ObjectAnimator hideLayout = ObjectAnimator.ofFloat(parentLayout, "rotationY", -180f);
        hideLayout.setDuration(300);
        hideLayout.start();

        // Slides the panel left by the full width of its own parent, so it leaves the option area.
        ObjectAnimator slideLayoutRight = ObjectAnimator.ofFloat(parentLayout, "translationX", -((View) parentLayout.getParent()).getWidth());
        slideLayoutRight.setDuration(300);
        int animationTime = 200;
        // After the slide, a wrong answer plays the broken-life sound and shakes the parent's
        // container through 7 degrees each way over 200 ms before exiting. A correct answer plays
        // the success tone and exits at once.
        slideLayoutRight.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!ans) {
                    Constants.playRawFile(R.raw.life_broken);
                    ObjectAnimator shakeOptions = ObjectAnimator.ofFloat(parentLayout.getParent(), "rotation", 0, 7, 0, -7, 0);
                    shakeOptions.setInterpolator(new LinearInterpolator());
                    shakeOptions.setDuration(animationTime);
                    shakeOptions.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            exitAnimation(false);
                        }
                    });
                    shakeOptions.start();
                } else {
                    Constants.playRawFile(R.raw.success_tone);
                    exitAnimation(true);
                }

            }
        });
        slideLayoutRight.start();


        // The result image turns with the panel, so it ends up facing the right way after the
        // flip.
        answerImage.animate()
                .rotationY(180)
                .setDuration(300)
                .withLayer()
                .start();
        // At 150 ms, halfway through the 300 ms flip when the panel is edge-on, the panel switches
        // to the hollow outline, the result image appears and the tapped view is hidden.
        new Handler().postDelayed(() -> {
            parentLayout.setBackgroundResource(R.drawable.question_outline_hollow);
            answerImage.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
        }, 150);
    }

    /**
     * Replaces the first occurrence of correctAnswer in questionVar with "____" and renders the
     * result into questionText with setWords. The changed text is also stored in questionWithdash
     * for speech. It tries three ways in turn: a whole word, a piece of a word split at one of
     * four punctuation marks, and finally a raw substring scan that only accepts a match with no
     * letter on either side.
     */
    private void removeAnswerFromQuestion() {
        // These are regular expressions for split, so the dot and question mark are escaped. The
        // backslash is stripped again when the pieces are joined back together.
        String[] separators = {"\\.", "\\?", ",", "'"};
        //Remove extra spaces
        while (questionVar.contains("  ")) {
            // Collapses runs of spaces so the split below gives no empty words, keeping setWords'
            // offsets aligned. questionWithdash is updated only when a collapse happens.
            questionWithdash = questionVar = questionVar.replace("  ", " ");
        }
        String[] words = questionVar.split(" ");
        /*Check if any word matches the Answer and replace by '_ _ _'
         * if found matched */
        boolean question_updated = false;
        // Whole-word pass: trimmed and ignoring case, with empty words and an empty answer never
        // matching. Only the first match is blanked.
        for (int j = 0; j < words.length; j++) {
            if (!words[j].trim().equalsIgnoreCase("") &&
                    !correctAnswer.trim().equalsIgnoreCase("") &&
                    words[j].trim().equalsIgnoreCase(correctAnswer.trim())) {
                question_updated = true;
                words[j] = "____";
                break;
            }
        }
            /*
             * If still not found perform multiple splits until found. 0: ".", 1: "?", 2: ",", 3: "'" */
        for (int separatorIndex = 0; !question_updated && separatorIndex < 4; separatorIndex++) {
            String new_str = "";
            int i;
            for (i = 0; i < words.length; i++) {
                // The limit of -1 keeps trailing empty pieces, so a separator at the end of a word
                // is restored when the pieces are joined.
                String[] pieces = words[i].split(separators[separatorIndex], -1);

                for (int j = 0; j < pieces.length; j++) {
                    if (pieces[j].equalsIgnoreCase(correctAnswer)) {
                        question_updated = true;
                        pieces[j] = "____";
                        break;
                    }
                }
                if (question_updated) {
                    for (int j = 0; j < pieces.length; j++) {
                        if (j == pieces.length - 1) {
                            new_str += pieces[j];
                        } else {
                            new_str += pieces[j] + separators[separatorIndex].replace("\\", "");
                        }
                    }
                    words[i] = new_str;
                    break;
                }
            }
        }

            /*
             * Repopulate the arrays */
        StringBuilder questionBuilder = new StringBuilder();
        // Rebuilds the question with single spaces. The trailing space is trimmed in the
        // comparison below.
        for (String s : words) {
            questionBuilder.append(s);
            questionBuilder.append(" ");
        }
        // If any pass changed the text, the blanked text is rendered; otherwise the raw substring
        // scan runs.
        if (!(questionBuilder.toString().trim()).equalsIgnoreCase(questionVar.trim())) {
            setWords(questionText, (questionBuilder.toString()).trim(), " ");
            questionWithdash = questionBuilder.toString();

        } else {
            String mAns = correctAnswer.trim();
            for (int i = 0; i < questionVar.length(); i++) {
                // Once the text left is shorter than the answer, no match is possible, so the
                // unchanged question is shown.
                if (i + mAns.length() > questionVar.length()) {
                    setWords(questionText, questionVar, " ");
                    return;
                }
                int startPos = i;
                int lastPos = mAns.length() + i;
                boolean found = true;
                // Compares one character at a time, ignoring case.
                for (int j = 0; j < mAns.length(); j++) {
                    if (!((mAns.toLowerCase(Locale.ENGLISH)).charAt(j) == (questionVar.toLowerCase(Locale.ENGLISH)).charAt(i + j))) {
                        found = false;
                        break;
                    }
                }
                    /*
                 * Check the adjacent characters so that it doesn't conflict with similar words.*/
                if (found) {
                    // Accepts the match only when no letter touches it on either side, so "ice" is
                    // not blanked inside "nice".
                    if ((startPos == 0 || !Character.isLetter(questionVar.charAt(startPos - 1))) &&
                            (lastPos >= questionVar.length() || !Character.isLetter(questionVar.charAt(lastPos)))) {

                        setWords(questionText, questionVar.substring(0, startPos) + "____" +
                                questionVar.substring(lastPos), " ");
                        questionWithdash = questionVar.substring(0, startPos) + "____" +
                                questionVar.substring(lastPos);

                        return;
                    }
                }
            }
            // Reached when no accepted match is found, and at once if questionVar is empty.
            setWords(questionText, questionVar, " ");
        }
    }

    /**
     * Handles a recognition result. The recognizer is released, and the first and best result is
     * shown in fcSpokenAnswer, which answerSubmitted later checks. A result with no lowercase
     * ASCII letter, or no result at all, shows the "not recognised" text in the muted colour. For
     * example "hello" is accepted and "123" is not.
     */
    private void answerMatcher(ArrayList<String> results) {
        try {
            // The recognizer is released after each result, so every mic attempt creates a new
            // one.
            if (speechRecognizer != null) {
                speechRecognizer.cancel();
                speechRecognizer.destroy();
                speechRecognizer = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (results != null && results.size() > 0) {
            String spokenAnswer = results.get(0);
            // matches needs the whole string to match, and ".*[a-z].*" does whenever any lowercase
            // a-z letter appears anywhere in it.
            boolean acceptable = spokenAnswer.matches(".*[a-z].*");

            fcMicTypeLayout.setVisibility(View.INVISIBLE);
            fcAVLLayout.setVisibility(View.INVISIBLE);
            avlIndicator.setVisibility(View.INVISIBLE);
            fcSpeakProgress.setVisibility(View.INVISIBLE);

            avlIndicator.setVisibility(View.INVISIBLE);
            fcSpeakProgress.setVisibility(View.INVISIBLE);

            fcFillAnsLayout.setVisibility(View.VISIBLE);
            fcMicAnsLayout.setVisibility(View.VISIBLE);
            fcTypeAnsLayout.setVisibility(View.INVISIBLE);
            fcMicAccuracyText.setVisibility(View.INVISIBLE);

            if (acceptable) {
                fcSpokenAnswer.setTextColor(ContextCompat.getColor(activity, R.color.cls_white_color));
                fcSpokenAnswer.setText(spokenAnswer);
            } else {
                fcSpokenAnswer.setTextColor(ContextCompat.getColor(activity, R.color.talking_progress_text_color));
                fcSpokenAnswer.setText(R.string.speech_not_recognized);
            }
        } else {
            fcMicTypeLayout.setVisibility(View.INVISIBLE);
            fcAVLLayout.setVisibility(View.INVISIBLE);
            avlIndicator.setVisibility(View.INVISIBLE);
            fcSpeakProgress.setVisibility(View.INVISIBLE);

            avlIndicator.setVisibility(View.INVISIBLE);
            fcSpeakProgress.setVisibility(View.INVISIBLE);

            fcFillAnsLayout.setVisibility(View.VISIBLE);
            fcMicAnsLayout.setVisibility(View.VISIBLE);
            fcTypeAnsLayout.setVisibility(View.INVISIBLE);
            fcMicAccuracyText.setVisibility(View.INVISIBLE);

            fcSpokenAnswer.setTextColor(ContextCompat.getColor(activity, R.color.talking_progress_text_color));
            fcSpokenAnswer.setText(R.string.speech_not_recognized);
        }

    }

    /**
     * Rebuilds text-to-speech when the player cannot hear it. The event is logged, the current TTS
     * instance is cleared and a progress dialog is shown. A new instance is then requested with
     * this fragment as the listener, and onSuccess leads to ttsInitialize, which dismisses the
     * dialog and replays the question.
     */
    private View.OnClickListener cantHearInitializeTTs = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", "can't hear");
            map.put("parent", "QuestionUpdates");
            Constants.tagEvent("button", map);
            ttsManager.clearInstance();
            progressDialog = new CustomProgressDialog(activity);
            progressDialog.setProgressTitle("Please Wait");
            progressDialog.setProgressDescription("Initializing Audio..");
            progressDialog.showProgress();
            ttsManager = TTSManager.getInstance(FlashCardGameFragment.this);
        }
    };

    /**
     * Handles the mic and keyboard choice. For the mic, on API 23 and above without the
     * record-audio permission, it only asks for permission and listening does not start on this
     * tap. With the permission, API 21 and above use the in-app recognizer; older versions use the
     * system speech dialog when online and show a "check internet" message otherwise. The keyboard
     * choice shows the typing panel and forces the soft keyboard open.
     */
    private View.OnClickListener inputTypeClicked = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            speakIn.setText("");

            // The tags were set in FCFillQuestion as "mic" and "keyboard".
            if (view.getTag().toString().equals("mic")) {
                micType = true;
                OverlayPermission overlayPermission = ((FlashCardActivity) activity).overlayPermission;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                        ApplicationClass.getContext().checkSelfPermission(Manifest.permission.RECORD_AUDIO) !=
                                PackageManager.PERMISSION_GRANTED) {
                    overlayPermission.askForPermission(activity, Manifest.permission.RECORD_AUDIO);
                    // Ignores the dismiss callback when the fragment is no longer attached to a
                    // live activity.
                    overlayPermission.setOnDismissListener(dialog -> {
                        if (FlashCardGameFragment.this.getActivity() == null || FlashCardGameFragment.this.getActivity().isFinishing() || isDetached()) {
                            return;
                        }
                        overlayPermission.dismiss();
                    });

                } else {
                    overlayPermission.setOnDismissListener(dialog -> {
                        if (FlashCardGameFragment.this.getActivity() == null || FlashCardGameFragment.this.getActivity().isFinishing() || isDetached()) {
                            return;
                        }
                        overlayPermission.dismiss();
                    });
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        askForOfflineSpeechInput();
                    } else {
                        if (Constants.isNetworkAvailable()) {
                            fcMicTypeLayout.setVisibility(View.INVISIBLE);
                            fcAVLLayout.setVisibility(View.VISIBLE);
                            avlIndicator.setVisibility(View.INVISIBLE);
                            fcSpeakProgress.setVisibility(View.VISIBLE);
                            fcMicAnsLayout.setVisibility(View.VISIBLE);
                            promptSpeechInput();
                        } else {
                            fcMicTypeLayout.setVisibility(View.INVISIBLE);
                            fcAVLLayout.setVisibility(View.INVISIBLE);
                            avlIndicator.setVisibility(View.INVISIBLE);
                            fcSpeakProgress.setVisibility(View.INVISIBLE);
                            avlIndicator.setVisibility(View.INVISIBLE);
                            fcSpeakProgress.setVisibility(View.INVISIBLE);
                            fcFillAnsLayout.setVisibility(View.VISIBLE);
                            fcMicAnsLayout.setVisibility(View.VISIBLE);
                            fcTypeAnsLayout.setVisibility(View.INVISIBLE);
                            fcMicAccuracyText.setVisibility(View.INVISIBLE);
                            speakIn.setVisibility(View.VISIBLE);
                            speakIn.setAlpha(1);
                            speakIn.setTextColor(ContextCompat.getColor(activity, R.color.talking_progress_text_color));
                            speakIn.setText(R.string.check_internet);
                        }
                    }
                }
            } else if (view.getTag().toString().equals("keyboard")) {

                /*Type input Section*/
                micType = false;

                // micType is false, so answerSubmitted checks the typed field.
                fcMicTypeLayout.setVisibility(View.INVISIBLE);
                fcAVLLayout.setVisibility(View.INVISIBLE);
                avlIndicator.setVisibility(View.INVISIBLE);
                fcSpeakProgress.setVisibility(View.INVISIBLE);

                fcFillAnsLayout.setVisibility(View.VISIBLE);
                fcTypeAnsLayout.setVisibility(View.VISIBLE);
                fcMicAnsLayout.setVisibility(View.INVISIBLE);
                try {
                    // Keeps the keyboard visible and resizes the window around it so the typing
                    // panel stays in view.
                    activity.getWindow().
                            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    InputMethodManager imgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imgr != null) {
                        imgr.showSoftInput(uAns, InputMethodManager.SHOW_IMPLICIT);
                        uAns.requestFocus();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    };

    /**
     * Loads the question at the given index. The parameter hides the field of the same name;
     * callers pass 0 or the pre-incremented field, so both hold the same value. A question is
     * built only while the index is inside the set and lives are above zero. Otherwise the frame
     * is hidden and endGame runs, with a win only if lives remain.
     */
    private void loadQuestions(int questionIndex) {
        // Re-arms finishAnimation for the new question.
        answerInProgress = false;
        if (questionIndex < flashCardGameModel.size() && mLivesRemaining > 0) {
            questionType = flashCardGameModel.get(questionIndex).getQuestionType();
            correctAnswer = flashCardGameModel.get(questionIndex).getCorrectOption();
            // T2 is handled exactly like A8.
            if (questionType.equalsIgnoreCase("T2"))
                questionType = "A8";
            // A8 records the full answer text; every other type records its correct option.
            if (questionType.equals("A8")) {
                answerList.add(flashCardGameModel.get(questionIndex).getAnswer());
            } else {
                answerList.add(flashCardGameModel.get(questionIndex).getCorrectOption());
            }
            int level;
            // Turns the type code into a level that picks the instruction text and the layout. An
            // unknown type gets -1, which matches no case below, so no layout is built.
            switch (questionType) {
                case "A1":
                    level = 3;
                    break;
                case "A3":
                    level = 4;
                    break;
                case "A7":
                    level = 5;
                    break;
                case "A6":
                    level = 6;
                    break;
                case "A8":
                    level = 7;
                    break;
                case "A9":
                    level = 8;
                    break;
                case "A10":
                    level = 9;
                    break;
                case "T1":
                    level = 0;
                    break;
                case "T9":
                    level = 2;
                    break;
                case "T5":
                    level = 1;
                    break;
                default:
                    level = -1;
                    break;
            }
            // Levels 0, 1, 2, 6, 8 and 9 use FCOptionsQuestion, and 3, 4, 5 and 7 use
            // FCFillQuestion. instructionText is set first because updateQuestions reads it.
            switch (level) {
                case 1:
                    instructionText = (String) activity.getResources().getText(R.string.answer_true_or_false);
                    fcOptionsQuestion = new FCOptionsQuestion();
                    fcOptionsQuestion.updateQuestions();
                    break;

                case 2:
                    instructionText = (String) activity.getResources().getText(R.string.click_the_correct_word);
                    fcOptionsQuestion = new FCOptionsQuestion();
                    fcOptionsQuestion.updateQuestions();
                    break;

                case 3:
                    instructionText = (String) activity.getResources().getText(R.string.make_the_correct_sentence);
                    fcFillQuestion = new FCFillQuestion();
                    fcFillQuestion.updateQuestions();
                    break;
                case 0:
                    instructionText = (String) activity.getResources().getText(R.string.pick_the_correct_word);
                    fcOptionsQuestion = new FCOptionsQuestion();
                    fcOptionsQuestion.updateQuestions();
                    break;
                case 4:
                case 5:
                    instructionText = (String) activity.getResources().getText(R.string.pronounce_the_word);
                    fcFillQuestion = new FCFillQuestion();
                    fcFillQuestion.updateQuestions();
                    break;

                case 6:
                    instructionText = (String) activity.getResources().getText(R.string.type_the_correct_word);
                    fcOptionsQuestion = new FCOptionsQuestion();
                    fcOptionsQuestion.updateQuestions();
                    break;

                case 7:
                    instructionText = (String) activity.getResources().getText(R.string.arrange_the_dash_in_order);
                    fcFillQuestion = new FCFillQuestion();
                    fcFillQuestion.updateQuestions();
                    break;

                case 8:
                    instructionText = (String) activity.getResources().getText(R.string.complete_the_dash_word);
                    fcOptionsQuestion = new FCOptionsQuestion();
                    fcOptionsQuestion.updateQuestions();
                    break;

                case 9:
                    instructionText = (String) activity.getResources().getText(R.string.listen_what_you_hear);
                    fcOptionsQuestion = new FCOptionsQuestion();
                    fcOptionsQuestion.updateQuestions();
                    break;
            }
        } else {
            activity.findViewById(R.id.fcQuestionLayout).setVisibility(View.INVISIBLE);
            endGame(mLivesRemaining > 0);
        }
    }

    /**
     * Moves the answered card away and then loads the next question. The direction alternates with
     * questionIndex: an even index turns the background -180 degrees and slides it to
     * -screenWidth, while an odd one turns it +180 degrees and slides it back to 0. So the card
     * goes out and comes back on each pair of questions. The content turns 90 degrees and moves
     * half its width in the same direction.
     */
    private void exitAnimation(final boolean correct) {

        // Pivot on the right edge, so the background turns around that edge.
        fcQuestionBg.setPivotX(fcQuestionBg.getRight());
        float finalX;
        if (questionIndex % 2 == 0) {
            finalX = -screenWidth;
            /*
             *	 **************************************************
             *    ***************ROTATING ANIMATION******************
             *   ***************************************************
             * */
            fcQuestionBg.animate()
                    .rotationY(fcQuestionBg.getRotationY() - 180)
                    .setDuration(300)
                    .withLayer()
                    .setInterpolator(new LinearInterpolator())
                    .start();

            fcQuestionLayout.animate()
                    .rotationY(-90)
                    .setDuration(150)
                    .withLayer()
                    .start();

            fcQuestionLayout.setPivotX(fcQuestionLayout.getRight());
            fcQuestionLayout.animate()
                    .translationX(-fcQuestionLayout.getWidth() / 2)
                    .setDuration(150)
                    .withLayer()
                    .setInterpolator(new LinearInterpolator())
                    .start();

        } else {

            finalX = 0;
            /*
             * 	 *****************************************************
             *   ***************ROTATING ANIMATION******************
             * 	 *****************************************************
             * */
            fcQuestionBg.animate()
                    .rotationY(fcQuestionBg.getRotationY() + 180)
                    .setDuration(300)
                    .withLayer()
                    .setInterpolator(new LinearInterpolator())
                    .start();

            fcQuestionLayout.animate()
                    .rotationY(90)
                    .setDuration(150)
                    .withLayer()
                    .start();

            fcQuestionLayout.setPivotX(fcQuestionLayout.getLeft());
            fcQuestionLayout.animate()
                    .translationX(fcQuestionLayout.getWidth() / 2)
                    .setDuration(150)
                    .withLayer()
                    .setInterpolator(new LinearInterpolator())
                    .start();
        }
        // On the last question, or when no lives remain, the background images are swapped 150 ms
        // in, to the end-of-game look.
        if ((questionIndex + 1) >= flashCardGameModel.size() || (mLivesRemaining == 0)) {
            new Handler().postDelayed(() -> {

                quesBgImage.setVisibility(View.GONE);
                endPageBgImage.setVisibility(View.VISIBLE);
            }, 150);
        }
        fcQuestionBg.animate()
                .translationX(finalX)
                .setDuration(300)
                .withLayer()
                .setInterpolator(new LinearInterpolator())
                .start();
        // Fill-in types shrink the lower answer panel away; option types shrink the option rows
        // and fade the instruction. In both cases the end listener loads the next question.
        if ((!questionType.equals("T1") && !questionType.equals("T5") && !questionType.equals("T9")) &&
                (!questionType.equals("A6")) && !(questionType.equals("A9")) && !(questionType.equals("A10"))) {
            // Starts after 200 ms, so the result flip is already under way. Only this scaleY
            // animator has the listener that advances the game.
            ObjectAnimator animation = ObjectAnimator.ofFloat(fillBelowParent, "scaleY", 1f, 0f);
            animation.setDuration(300);
            animation.setStartDelay(200);
            animation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    fillBelowParent.setVisibility(View.INVISIBLE);
                    fcQuestionLayout.setVisibility(View.INVISIBLE);
                    if (correct) {
                        levelScore++;
                        loadQuestions(++questionIndex);
                    } else {
                        // The life was already taken in finishAnimation. With 3 lives, a first
                        // wrong answer leaves 2 and breaks the heart at child index 2, the
                        // rightmost one.
                        setEmptyHeart(mLivesRemaining);
                        loadQuestions(++questionIndex);
                    }
                }
            });
            animation.start();
            // The X scale runs with the Y scale so the panel shrinks evenly.
            ObjectAnimator animation2 = ObjectAnimator.ofFloat(fillBelowParent, "scaleX", 1f, 0f);
            animation2.setDuration(300);
            animation2.setStartDelay(200);
            animation2.start();

        } else {
            // The instruction is looked up in the activity each time, because the current
            // question's layout owns it.
            ObjectAnimator animation_message = ObjectAnimator.ofFloat(activity.findViewById(R.id.instructionTextView), "alpha", 1f, 0f);
            animation_message.setDuration(500);
            animation_message.start();

            ObjectAnimator animation1 = ObjectAnimator.ofFloat(optionParent1, "scaleY", 1f, 0f);
            animation1.setDuration(300);
            // Only this animator, on the first option row, advances the game. The other option
            // animators just run alongside it.
            animation1.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    fcOptionLayout3.setVisibility(View.INVISIBLE);
                    fcOptionLayout2.setVisibility(View.INVISIBLE);
                    fcOptionLayout1.setVisibility(View.INVISIBLE);
                    fcQuestionLayout.setVisibility(View.INVISIBLE);
                    if (correct) {
                        levelScore++;
                        loadQuestions(++questionIndex);
                    } else {
                        setEmptyHeart(mLivesRemaining);
                        // A wrong answer also stops any speech still playing before the next
                        // question.
                        if (ttsManager != null) {
                            ttsManager.stop();
                        }
                        loadQuestions(++questionIndex);
                    }
                }
            });
            animation1.start();

            ObjectAnimator animation1_optionParent1 = ObjectAnimator.ofFloat(optionParent1, "scaleX", 1f, 0f);
            animation1_optionParent1.setDuration(300);
            animation1_optionParent1.start();

            ObjectAnimator animation2 = ObjectAnimator.ofFloat(optionParent2, "scaleY", 1f, 0f);
            animation2.setDuration(300);
            animation2.start();

            ObjectAnimator animation2_optionParent = ObjectAnimator.ofFloat(optionParent2, "scaleX", 1f, 0f);
            animation2_optionParent.setDuration(300);
            animation2_optionParent.start();

            ObjectAnimator animation3_fcLayout = ObjectAnimator.ofFloat(fcLayoutOptionsDown, "scaleY", 1f, 0f);
            animation3_fcLayout.setDuration(300);
            animation3_fcLayout.start();

            ObjectAnimator animation3_fcLayout1 = ObjectAnimator.ofFloat(fcLayoutOptionsDown, "scaleX", 1f, 0f);
            animation3_fcLayout1.setDuration(300);
            animation3_fcLayout1.start();
        }
    }

    /**
     * Ends the round. After 1100 ms the card moves to 20% of the screen height (400 px on a 2000
     * px screen) and stretches to 1.5x height from its top edge. At 1600 ms the end fragment
     * replaces this one, and the hearts bar shrinks away.
     */
    private void endGame(boolean result) {

        ObjectAnimator moveUp = ObjectAnimator.ofFloat(fcQuestionBg, "y", screenHeight * 20 / 100);
        moveUp.setDuration(500);
        moveUp.setStartDelay(1100);
        moveUp.start();

        ObjectAnimator scaleBg = ObjectAnimator.ofFloat(fcQuestionBg, "scaleY", 1.5f);
        scaleBg.setDuration(500);
        scaleBg.setStartDelay(1100);
        scaleBg.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Pivot at the top, so the stretch grows downward.
                fcQuestionBg.setPivotY(fcQuestionBg.getTop());
            }
        });
        scaleBg.start();

        // Reuses this fragment's own arguments, so extras such as "setNo" pass through to the end
        // screen.
        handler.postDelayed(() -> {
            FlashCardEndFragment flashCardEndFragment = new FlashCardEndFragment();
            Bundle bundle = getArguments();
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putBoolean("hasWon", result);
            bundle.putInt("levelScore", levelScore);
            // Negative life counts are sent as 0 bonus.
            bundle.putInt("bonusScore", mLivesRemaining < 0 ? 0 : mLivesRemaining);
            bundle.putString("setID", setId);
            // Reads and writes the same bundle. Bundle.getInt gives 0 when the key is absent.
            bundle.putInt("setNo", bundle.getInt("setNo"));
            bundle.putStringArrayList("answerList", answerList);
            flashCardEndFragment.setArguments(bundle);
            // The transaction is skipped if the activity reference is null, and uses
            // commitAllowingStateLoss so it can still commit after the activity's state has been
            // saved.
            if (activity != null)

                activity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, flashCardEndFragment)
                        .commitAllowingStateLoss();
        }, 1600);

        commonTopFc.animate()
                .scaleY(0f)
                .setDuration(500)
                .withLayer()
                .setInterpolator(new AnticipateInterpolator())
                .start();

        commonTopFc.animate()
                .scaleX(0f)
                .setDuration(500)
                .withLayer()
                .setInterpolator(new AnticipateInterpolator())
                .start();

    }

    /**
     * Breaks the heart at child index heartsLeft, so the hearts break from the right as lives fall
     * from 3 to 2 to 1. At zero or fewer lives, every heart is shown broken.
     */
    private void setEmptyHeart(int heartsLeft) {
        if (heartsLeft <= 0) {
            for (int i = 0; i < commonTopFc.getChildCount(); i++) {
                Picasso.get().load(R.drawable.gamelifebroken).into(((ImageView) commonTopFc.getChildAt(i)));

            }
        } else {
            Picasso.get().load(R.drawable.gamelifebroken).into(((ImageView) commonTopFc.getChildAt((heartsLeft))));
        }
    }

    //    METHODS
    private void promptSpeechInput() {
        // Opens the system speech-recognition screen with free-form language in the device locale.
        // Results go to the activity with request code 100.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, activity.getString(R.string.speak_now));
        try {
            activity.startActivityForResult(intent, 100);
        } catch (ActivityNotFoundException a) {
            a.printStackTrace();
            // When no activity can handle recognition, two fixed app packages are checked in
            // order. If one is installed, its store listing opens through the market scheme, with
            // the web page as fallback; if neither is installed, nothing happens.
            String packageName = "com.google.android.googlequicksearchbox";
            if (!Constants.isAppInstalled("com.google.android.googlequicksearchbox")) {
                if (Constants.isAppInstalled("com.google.android.apps.searchlite")) {
                    packageName = "com.google.android.apps.searchlite";
                } else {
                    packageName = "";
                }
            }
            if (!packageName.equals("")) {
                try {
                    Intent installIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                    activity.startActivity(installIntent);
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
            }
        }
    }


    /**
     * Starts in-app speech recognition, with callbacks in SpeechListener. It needs recognition
     * support and at least one recognition service. Without services it falls back to the system
     * dialog, and without support it shows a toast.
     */
    private void askForOfflineSpeechInput() {
        try {
            if (SpeechRecognizer.isRecognitionAvailable(activity)) {
                List<ResolveInfo> recognitionServices = ApplicationClass.getContext().getPackageManager()
                        .queryIntentServices(new Intent(RecognitionService.SERVICE_INTERFACE), 0);
                if (recognitionServices.size() > 0) {

                    boolean valid_package = false;
                    // With the first package installed, the recognizer is bound to a fixed service
                    // component in it. With only the second, the system default recognizer is
                    // used. With neither, a toast is shown instead of listening.
                    if (Constants.isAppInstalled("com.google.android.googlequicksearchbox")) {
                        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(ApplicationClass.getContext(),
                                ComponentName.unflattenFromString(
                                        "com.google.android.googlequicksearchbox/com.google.android.voicesearch.serviceapi.GoogleRecognitionService"));
                        valid_package = true;
                    } else if (Constants.isAppInstalled("com.google.android.apps.searchlite")) {
                        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(ApplicationClass.getContext());
                        valid_package = true;
                    }

                    if (valid_package) {
                        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                        // Asks for English, free-form, at most 3 candidates. answerMatcher uses
                        // only the first.
                        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, "en");
                        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3);
                        speechRecognizer.setRecognitionListener(new SpeechListener());
                        speechRecognizer.startListening(intent);
                    } else {
                        ToastCompat.makeText(activity, "Package not installed", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    promptSpeechInput();
                }
            } else {
                ToastCompat.makeText(activity, "Speech to text not available", Toast.LENGTH_SHORT).show();
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

//    TTS ICON

    private void speakOut(String word) {

        // Reads the gender fresh on each touch, because ttsManager.speak takes it for voice
        // choice.
        userGender = StoreRetrieveDetails.getInstance().getUserGender();

        // A touched word containing "_" is the blank, so the answer field gets focus and the
        // keyboard opens instead of speech. Other words are spoken at normal rate, except for type
        // T10.
        if (!word.contains("_")) {
            if (!questionType.equals("T10")) {
                if (ttsManager != null) {
                    ttsManager.speak(word, userGender, 1, null);
                }
            }
        } else {
            try {
                uAns.requestFocus();
                InputMethodManager imgr = (InputMethodManager) activity.
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imgr != null) {
                    imgr.showSoftInput(uAns, InputMethodManager.SHOW_IMPLICIT);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void speakOutIconAction(float speechRate) {

        if (questionType.equalsIgnoreCase("A8")) {
            speakOutList(0, speechRate);
        } else if (questionType.equals("A9")) {
            // Cleared first, so an empty value afterwards means removeAnswerFromQuestion found no
            // match on this call.
            questionWithdash = "";
            removeAnswerFromQuestion();
            if (!(questionWithdash).equals("")) {
                speakOutString((questionWithdash).replaceAll("(_)+", "dash"), userGender, speechRate);
            } else {
                speakOutString(flashCardGameModel.get(questionIndex).getQuestion(), userGender, speechRate);
            }
        } else {
            speakOutString(flashCardGameModel.get(questionIndex).getQuestion(), userGender, speechRate);
        }
    }

    /**
     * Speaks questionList[i], and when it finishes calls itself with i + 1, which plays the pieces
     * in order. The TTS callbacks may arrive off the main thread, so UI changes go through
     * runOnUiThread. After the last piece, both speaker listeners are restored and the icon that
     * was used is reset.
     */
    private void speakOutList(int i, final float speechRate) {
        // An index past the end stops the chain. An empty list speaks nothing and leaves the icons
        // disabled.
        if (i < questionList.size()) {
            final int finalI = i;
            if (ttsManager != null) {
                ttsManager.speak(questionList.get(i), userGender, speechRate, new TTSManager.MyUtteranceListener() {
                    @Override
                    public void onStartOfSpeech(String utteranceId) {
                        // At speech start, the spinner for the chosen speed is swapped for the
                        // playing indicator.
                        activity.runOnUiThread(() -> {
                            if (speechRate == 1.0f) {
                                fcLeftProgress.setVisibility(View.INVISIBLE);
                                unableToHear.setVisibility(View.VISIBLE);
                                leftAVL.setVisibility(View.VISIBLE);
                            } else {
                                fcRightProgress.setVisibility(View.INVISIBLE);
                                unableToHear.setVisibility(View.VISIBLE);
                                rightAVL.setVisibility(View.VISIBLE);
                            }

                        });
                    }

                    @Override
                    public void onEndOfSpeech(String utteranceId) {
                        activity.runOnUiThread(() -> {
                            int tempI = finalI + 1;

                            if (tempI >= questionList.size()) {
                                mLeftIcon.setOnClickListener(onClick_leftIcon);
                                mRightIcon.setOnClickListener(onClick_rightIcon);
                                unableToHear.setVisibility(View.GONE);
                                if (speechRate == 1.0f) {
                                    fcLeftProgress.setVisibility(View.INVISIBLE);
                                    leftAVL.setVisibility(View.INVISIBLE);

                                    Picasso.get().load(R.drawable.fc_speaker_dull).into(mLeftIcon);

                                } else {
                                    fcRightProgress.setVisibility(View.INVISIBLE);
                                    rightAVL.setVisibility(View.INVISIBLE);
                                    Picasso.get().load(R.drawable.fc_speaker_run).into(mRightIcon);

                                }
                            } else {
                                speakOutList(tempI, speechRate);
                            }
                        });
                    }

                    // Errors are ignored, so a failed piece ends the chain without restoring the
                    // icons.
                    @Override
                    public void onErrorInSpeech(String utteranceId) {
                    }
                });

            }
        }
    }

    /**
     * Speaks a single string. At start it swaps the spinner for the indicator; at end it restores
     * both icon listeners, hides "unable to hear" and puts back the icon for the chosen speed.
     */
    private void speakOutString(String str, String userGender, final float speechRate) {
        if (ttsManager != null) {
            ttsManager.speak(str, userGender, speechRate, new TTSManager.MyUtteranceListener() {
                @Override
                public void onStartOfSpeech(String utteranceId) {
                    activity.runOnUiThread(() -> {
                        if (speechRate == 1.0f) {
                            fcLeftProgress.setVisibility(View.INVISIBLE);
                            leftAVL.setVisibility(View.VISIBLE);
                            mLeftIcon.setImageResource(0);
                        } else {
                            fcRightProgress.setVisibility(View.INVISIBLE);
                            rightAVL.setVisibility(View.VISIBLE);
                            mRightIcon.setImageResource(0);
                        }
                    });
                }

                @Override
                public void onEndOfSpeech(String utteranceId) {
                    activity.runOnUiThread(() -> {
                        unableToHear.setVisibility(View.GONE);
                        mLeftIcon.setOnClickListener(onClick_leftIcon);
                        mRightIcon.setOnClickListener(onClick_rightIcon);

                        if (speechRate == 1.0f) {
                            fcLeftProgress.setVisibility(View.INVISIBLE);
                            leftAVL.setVisibility(View.INVISIBLE);

                            Picasso.get().load(R.drawable.fc_speaker_dull).into(mLeftIcon);

                        } else {
                            fcRightProgress.setVisibility(View.INVISIBLE);
                            rightAVL.setVisibility(View.INVISIBLE);
                            Picasso.get().load(R.drawable.fc_speaker_run).into(mRightIcon);
                        }

                        // Repeats the restore steps above, giving the same end state.
                        unableToHear.setVisibility(View.GONE);
                        mLeftIcon.setOnClickListener(onClick_leftIcon);
                        mRightIcon.setOnClickListener(onClick_rightIcon);
                        if (speechRate == 1.0f) {
                            fcLeftProgress.setVisibility(View.INVISIBLE);
                            leftAVL.setVisibility(View.INVISIBLE);

                            Picasso.get().load(R.drawable.fc_speaker_dull).into(mLeftIcon);

                        } else {
                            fcRightProgress.setVisibility(View.INVISIBLE);
                            rightAVL.setVisibility(View.INVISIBLE);
                            Picasso.get().load(R.drawable.fc_speaker_run).into(mRightIcon);

                        }
                    });
                }

                @Override
                public void onErrorInSpeech(String utteranceId) {
                }
            });
        }
    }

    /**
     * Renders a string into textView as styled, touchable text. PLAYERNAME is replaced with the
     * first word of the user's name, in the question and in mAnswer. A "," split turns the string
     * into a list with one item per line and adds translations for non-English users, without
     * spans. Any other split makes each word a touchable span: touch speaks it (for " ") and shows
     * its translation, and translated words are bold, with a dotted underline for " ".
     */
    public void setWords(final TextView textView, String string, String splitBy) {

        String question = string;
        String[] splitterList;
        // The number of characters between words used for the offsets: 1 for a space, and 2 for ",
        // " in the list case.
        int gap = 1;

        if (wordsTranslations.size() == 0) {
            wordsTranslations = ApplicationClass.wordsTranslations;
        }

        if (question.contains("PLAYERNAME")) {
            String playerName;
            if (storeRetrieveDetails.getUserName().split(" ").length > 0) {
                playerName = storeRetrieveDetails.getUserName().split(" ")[0];
            } else {
                playerName = "zensatra";
            }
            question = question.replaceAll("PLAYERNAME", playerName);
            if (mAnswer != null) {
                mAnswer = mAnswer.replaceAll("PLAYERNAME", playerName);
            }
        }


        if (splitBy.equals(",")) {
            // The regex splits at a comma followed by exactly one whitespace character, with any
            // whitespace before the comma.
            splitterList = Arrays.asList(question.split("\\s*,\\s")).toArray(new String[0]);
            for (String item : splitterList) {
                if (!storeRetrieveDetails.getLang().equals("en")) {
                    translation = getTranslation(QuestionsModel.removeSpecialChars(item.toUpperCase(Locale.ENGLISH)));
                    if (translation != null && !translation.equalsIgnoreCase("")) {
                        // For non-English users each item becomes "item - translation".
                        // replaceFirst treats the item as a regex.
                        question = question.replaceFirst(item, item + " - " + translation);
                    }
                }
            }
            // Each list item goes on its own line.
            question = question.replaceAll(", ", "\n");
            gap = 2;

        } else {
            splitterList = Arrays.asList(question.split(" ")).toArray(new String[0]);
        }

        SpannableStringBuilder sb = new SpannableStringBuilder(question);

        if (!splitBy.equals(",")) {
            // Make every word touchable; translated words are underlined and bold
            int startIndex = 0;
            // Offsets assume one separator between words. For "I ____ here", "I" covers 0..0,
            // "____" gets no span because it contains "_", and "here" covers 7..10. Empty items do
            // not advance startIndex, which is why removeAnswerFromQuestion collapses double
            // spaces first.
            for (final String item : splitterList) {
                if (item.length() > 0) {
                    final int finalStart = startIndex;
                    final int finalEnd = startIndex + (item.length()) - 1;
                    // Skips blanks and any word whose end would fall past the text.
                    if (finalEnd < question.length() && !item.contains("_")) {
                        if (!storeRetrieveDetails.getLang().equals("en")) {
                            translation = getTranslation(QuestionsModel.removeSpecialChars(item.toUpperCase(Locale.ENGLISH)));
                        }
                        // Only words with a non-empty translation are recorded for popups and
                        // styled bold; with " " they also get the dotted underline.
                        if (finalStart < finalEnd + 1 && translation != null && !translation.equals("")) {
                            translatedWords.put(item, translation);
                            if (splitBy.equals(" ")) {
                                DottedUnderlineSpan doubleSpan = new DottedUnderlineSpan(Color.WHITE, item);
                                sb.setSpan(doubleSpan, finalStart, finalEnd + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            sb.setSpan(new StyleSpan(Typeface.BOLD), finalStart, finalEnd + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        String finalQuestion = question;
                        // Each word's span speaks it and shows its translation on touch down. It
                        // returns true to consume the touch.
                        sb.setSpan(new TouchableSpan(startIndex, finalEnd + 1, question) {
                            @Override
                            public boolean onTouch(View widget, MotionEvent event) {

                                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                    // The word is cut from the same text the offsets were computed
                                    // from, so it matches the translatedWords key.
                                    String word = finalQuestion.substring(finalStart, finalEnd + 1);
                                    if (splitBy.equals(" ")) {
                                        speakOut(word);
                                    }

                                    if (translatedWords.get(word) != null) {
                                        if (popupWindow != null) {
                                            popupWindow.dismiss();
                                        }
                                        popupWindow = create(translatedWords.get(word));
                                        popupWindow.showAsPointer(widget, (int) event.getX(), -25);

                                    }
                                }
                                return true;
                            }

                            // Left empty, so this span changes nothing in how the text is drawn.
                            @Override
                            public void updateDrawState(TextPaint ds) {
                            }
                        }, startIndex, finalEnd + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    startIndex += (item.length() + gap);
                }
            }
        }

        textView.setText(sb);
        textView.setMovementMethod(new TouchMovementMethod());
    }

//    UTILITIES

    public PointerPopupWindow create(String message) {
        // Builds the translation popup: a square of popup_height, with one line of bold white text
        // that auto-sizes between 18 and 20 dp in 2 dp steps.
        PointerPopupWindow popupWindowInside = new PointerPopupWindow(activity,
                getResources().getDimensionPixelSize(R.dimen.popup_height),
                getResources().getDimensionPixelSize(R.dimen.popup_height));

        AppCompatTextView text = new AppCompatTextView(activity);
        text.setGravity(Gravity.CENTER);
        text.setText(message);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(text,
                CircularTextView.convertDptoPixels(ApplicationClass.getContext(), 18.0f),
                CircularTextView.convertDptoPixels(ApplicationClass.getContext(), 20.0f),
                CircularTextView.convertDptoPixels(ApplicationClass.getContext(), 2.0f),
                TypedValue.COMPLEX_UNIT_PX);
        text.setTextColor(ContextCompat.getColor(ApplicationClass.getContext(), R.color.cls_white_color));
        text.setTypeface(typeface, Typeface.BOLD);

        text.setPadding(2, text.getPaddingTop(), 2, text.getPaddingBottom());
        text.setMaxLines(1);
        text.setBackgroundResource(R.drawable.quiz_status_menu_selected_background);

        popupWindowInside.setContentView(text);

        return popupWindowInside;
    }


    /**
     * Looks the word up uppercased and trimmed. Returns null when the map is empty or the word has
     * no entry.
     */
    private String getTranslation(String word) {
        String translation;
        if (wordsTranslations.size() > 0) {
            translation = wordsTranslations.get(word.toUpperCase(Locale.ENGLISH).trim());

        } else {
            translation = null;
        }
        return translation;
    }

    /**
     * Receives the in-app recognizer's callbacks and updates the mic panel as listening starts,
     * stops, fails or returns text.
     */
    private class SpeechListener implements RecognitionListener {

        @Override
        public void onBeginningOfSpeech() {
            fcMicTypeLayout.setVisibility(View.INVISIBLE);
            fcAVLLayout.setVisibility(View.VISIBLE);
            avlIndicator.setVisibility(View.VISIBLE);
            fcSpeakProgress.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onBufferReceived(byte[] bytes) {

        }

        @Override
        public void onEndOfSpeech() {
            // Stops as soon as the speaker pauses, so the results arrive next.
            speechRecognizer.stopListening();
        }

        /**
         * Shows an error as text in the spoken-answer view, which answerSubmitted would check if
         * submitted and which the "A"-type check would reject. The recognizer is then torn down;
         * the retry or mic button creates a new one.
         */
        @Override
        public void onError(int errorCode) {
            String message;
            switch (errorCode) {
                case SpeechRecognizer.ERROR_AUDIO:
                    message = " Error in the audio, try again";
                    break;
                case SpeechRecognizer.ERROR_CLIENT:
                    message = "Error while recording";
                    break;
                case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                    message = "Insufficient permission, please enable settings in settings page";
                    break;
                case SpeechRecognizer.ERROR_NETWORK:
                    message = " Network error, please try again. Check your internet connection";
                    break;
                case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                    message = "Network timeout, Please try again with proper internet";
                    break;
                case SpeechRecognizer.ERROR_NO_MATCH:
                    message = "No matches found. Try again";
                    break;
                case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                    message = "Recognizer busy, please try again";
                    break;
                case SpeechRecognizer.ERROR_SERVER:
                    message = " Server error, Please try again";
                    break;
                case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                    message = "Speech timeout, Please try again.";
                    break;
                default:
                    // Unknown codes show the same "not recognised" text used for unusable results.
                    message = (String) ApplicationClass.getContext().getResources().getText(R.string.speech_not_recognized);
                    break;
            }

            fcAVLLayout.setVisibility(View.INVISIBLE);
            avlIndicator.setVisibility(View.INVISIBLE);
            fcSpeakProgress.setVisibility(View.INVISIBLE);

            fcMicTypeLayout.setVisibility(View.INVISIBLE);
            fcFillAnsLayout.setVisibility(View.VISIBLE);
            fcMicAnsLayout.setVisibility(View.VISIBLE);
            fcTypeAnsLayout.setVisibility(View.INVISIBLE);
            fcMicAccuracyText.setVisibility(View.INVISIBLE);
            fcSpokenAnswer.setVisibility(View.VISIBLE);
            fcSpokenAnswer.setTextColor(ContextCompat.getColor(activity, R.color.talking_progress_text_color));
            fcSpokenAnswer.setText(message);
            if (speechRecognizer != null) {
                speechRecognizer.stopListening();
                speechRecognizer.cancel();
                speechRecognizer.destroy();
            }
        }

        @Override
        public void onEvent(int eventType, Bundle params) {

        }

        /**
         * Listening stops as soon as any partial result arrives.
         */
        @Override
        public void onPartialResults(Bundle bundle) {
            speechRecognizer.stopListening();
        }

        /**
         * Shows the listening indicator and a "speak" prompt in the accent colour, and hides any
         * previous answer.
         */
        @Override
        public void onReadyForSpeech(Bundle params) {
            fcMicTypeLayout.setVisibility(View.INVISIBLE);
            fcAVLLayout.setVisibility(View.VISIBLE);
            avlIndicator.setVisibility(View.VISIBLE);
            fcSpeakProgress.setVisibility(View.INVISIBLE);

            fcMicAnsLayout.setVisibility(View.INVISIBLE);

            speakIn.setTextColor(ContextCompat.getColor(ApplicationClass.getContext(), R.color.audio_component_accent_color));

            speakIn.setText(activity.getResources().getText(R.string.speak));
        }

        @Override
        public void onResults(final Bundle results) {
            // A missing result list shows the "not recognised" state; otherwise answerMatcher
            // handles the list.
            ArrayList<String> spokenResults = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            if (spokenResults != null) {
                answerMatcher(spokenResults);
            } else {
                fcMicTypeLayout.setVisibility(View.INVISIBLE);
                fcAVLLayout.setVisibility(View.INVISIBLE);
                avlIndicator.setVisibility(View.INVISIBLE);
                fcSpeakProgress.setVisibility(View.INVISIBLE);
                fcFillAnsLayout.setVisibility(View.VISIBLE);
                fcMicAnsLayout.setVisibility(View.VISIBLE);
                fcTypeAnsLayout.setVisibility(View.INVISIBLE);
                fcMicAccuracyText.setVisibility(View.INVISIBLE);
                fcSpokenAnswer.setVisibility(View.VISIBLE);
                fcSpokenAnswer.setTextColor(ContextCompat.getColor(activity, R.color.talking_progress_text_color));
                fcSpokenAnswer.setText(R.string.speech_not_recognized);
            }

        }

        @Override
        public void onRmsChanged(float rmsdB) {

        }

    }
}

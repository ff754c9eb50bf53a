/*
 * Builds and runs the answer bubbles for one bubble-shoot question inside the activity's question
 * frame, plus an audio player widget for A6 questions and a help page for when speech cannot be
 * heard. inflateOptions reads the QuestionsModel, shuffles two or three options and posts one
 * runnable per bubble, 200 ms apart, and each runnable tags its bubble with "true/false#option". A
 * tap on a bubble goes through mergeCircles, which reports the choice to the hosting fragment's
 * BubbleShootInterface with onSelect, gathers every bubble at the centre, and then
 * translateToCenter drops them and calls onBubbleFall. For audio questions a layout listener plays
 * an intro animation, the left and right icons speak the question at normal or half rate through
 * TTSManager, and the speech callbacks run the reverse animation. The view lists, the correct
 * flag, tpx and isLeftFirst are shared across these callbacks, so inflateOptions must run before
 * any of them.
 */
package com.zensatra.enterprise.lesson.themes.BubbleShoot;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.BaseFragmentActivity;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.Interfaces;
import com.zensatra.enterprise.commonClasses.StaticFunctions;
import com.zensatra.enterprise.lesson.QuestionsModel;
import com.zensatra.enterprise.lesson.ThemeActivity;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.supportClasses.CircularImageView;
import com.zensatra.enterprise.supportClasses.CircularTextView;
import com.zensatra.enterprise.supportClasses.TTSManager;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Not a view itself: it drives views looked up in the fragment's activity and in the fragment root
 * view passed to the constructor.
 */
public class BubbleGameOptions implements Interfaces.FragmentLifeCycleInterface{


    /**
     * The fragment's activity; the question frame, question text, speaker button and help overlay
     * are all looked up through it, and it is cast to ThemeActivity for setWords.
     */
    private FragmentActivity mActivity;
    /**
     * The fragment given to the constructor, cast to the callback type; it receives onSelect and
     * onBubbleFall and supplies the option bitmaps through getSVGCanvas.
     */
    private Interfaces.BubbleShootInterface mBubbleShootCallback;
    /**
     * Set in mergeCircles when a bubble is tapped and read later, when the fall animation ends, as
     * the argument to onBubbleFall.
     */
    private boolean mIsCorrect;
    /**
     * Empty when the chosen bubble is correct; otherwise holds the text of the chosen wrong
     * option, which is passed to onSelect.
     */
    private String wrongAns = "";
    /**
     * The list_layout inside the inflated options layout; bubbles, labels and speaker icons are
     * added here, and mergeCircles finds bubbles here by their ids 1..MAX_OPTIONS.
     */
    private RelativeLayout parentLayout;
    private FrameLayout questionContainer;
    /**
     * Full display width from getRealMetrics, which counts system bars; used to set the speaker
     * icon's left margin to 5 % of it.
     */
    private int realWidth;
    private boolean isImageQuestion;
    /**
     * After the shuffle, entry k belongs to the bubble whose id is k + 1, so runnables and taps
     * index it with counter - 1.
     */
    private String[] answerOptions;
    private CircularTextView bubbleBottom;
    /**
     * Bubbles that take part in the tap-and-fall sequence; image bubbles come from the layout in
     * id order, text bubbles are appended as their runnables run.
     */
    private ArrayList<ViewGroup> circularViews = new ArrayList<>();
    /**
     * For I1 questions, entry 0 is the question's image tag and entries 1..n belong to the options
     * in the same order as answerOptions.
     */
    private String[] imageTags = null;
    /**
     * Speaker icons drawn beside text bubbles; mergeCircles shrinks and removes them once an
     * answer is picked.
     */
    private ArrayList<CircularImageView> circleViewGroup = new ArrayList<>();
    /**
     * Option labels placed under image bubbles, in the order the runnables add them, so entry id -
     * 1 belongs to bubble id.
     */
    private ArrayList<TextView> imageTexts = new ArrayList<>();
    private String questionType, genders;
    private boolean isAudioQuestion;
    private RelativeLayout audio, circularProgressLayout;
    private View includedLayout;
    private ImageView mMidFullCircle, mLeftHalfCircle, mRightHalfCircle, mMiddleRect, mLeftIcon, mRightIcon;
    /**
     * Horizontal pixel offset for the audio widget, derived from densityDpi; the intro and the
     * left-side animations set it, and the right-side animations read its current value.
     */
    private float tpx;
    private TextView unableToHearRight, unableToHearLeft, questionText;
    private String mAnswer;
    private AVLoadingIndicatorView mVisualizerView;
    private TTSManager ttsManager;
    private Typeface tf, tfBold;
    private Handler handler;
    private View mRootView;
    /**
     * True when the left icon (normal rate) was tapped last; it decides which side expands first
     * and which side the reverse animation closes first.
     */
    private boolean isLeftFirst;
    private QuestionsModel questionModel;


    /**
     * Speaks the tapped speaker icon's tag, which each text bubble's runnable sets to that
     * bubble's visible text; normal rate and no progress listener.
     */
    private View.OnClickListener onClickSpeakOut = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (ttsManager != null)
                ttsManager.speak(v.getTag().toString(), genders, (float) 1.0, null);

        }
    };


    /**
     * Runs when any bubble is tapped: it shows which bubble was chosen, reports it, pulls all
     * bubbles together and hands off to translateToCenter for the drop.
     */
    private View.OnClickListener mergeCircles = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // Removing every bubble's listener first makes a second tap, on the same or another
            // bubble, do nothing while the sequence runs.
            for (ViewGroup circularView : circularViews)
                circularView.setOnClickListener(null);

            for (int i = 0; i < circleViewGroup.size(); i++) {
                // A copy of the loop index, because the listener below runs later and needs a
                // fixed value to remove the right icon.
                int index = i;
                // Each speaker icon shrinks to nothing on both axes over 300 ms; only the X
                // animation carries the listener that removes the icon.
                ObjectAnimator oa1 = ObjectAnimator.ofFloat(circleViewGroup.get(i), "scaleX", 0f);
                oa1.setDuration(300);
                ObjectAnimator oa2 = ObjectAnimator.ofFloat(circleViewGroup.get(i), "scaleY", 0f);
                oa2.setDuration(300);
                oa1.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        parentLayout.removeView(circleViewGroup.get(index));
                    }
                });
                oa1.start();
                oa2.start();
            }


            // The 400 ms delay outlasts the 300 ms shrink, so the icons are gone before the
            // bubbles start to move.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //clickable false
                    for (ViewGroup circularView : circularViews)
                        circularView.setOnClickListener(null);

                    final int clickedId = v.getId();
                    // The tag was set as "true#option" or "false#option" by the bubble's runnable;
                    // flags[0] parses to the correctness and flags[1] is the option text.
                    String[] flags = v.getTag().toString().split("#");
                    boolean isCorrect = Boolean.parseBoolean(flags[0]);
                    // Brings the chosen bubble above the others, so it stays on top when all of
                    // them meet at the centre.
                    v.bringToFront();
                    if (isCorrect) {
                        mIsCorrect = true;
                        wrongAns = "";
                    } else {
                        mIsCorrect = false;
                        // The chosen bubble's text is the wrong answer passed on; image bubbles
                        // give the option text stored in their tag instead.
                        if (v instanceof TextView) {
                            wrongAns = ((TextView) v).getText().toString();
                        } else if (v instanceof CircularImageView) {
                            wrongAns = flags[1];
                        } else if (v instanceof CircularTextView) {
                            wrongAns = ((CircularTextView) v).getCircleText();
                        }
                    }
                    // Reports the chosen id (1..MAX_OPTIONS), whether it is correct, a fixed 1 and
                    // the wrong answer text, before any movement starts.
                    mBubbleShootCallback.onSelect(clickedId, mIsCorrect, 1, wrongAns);
                    Animator animator = null;
                    // Visits every bubble by id, so all of them, not only the chosen one, move to
                    // the middle.
                    for (int index = 1; index <= MAX_OPTIONS; index++) {
                        RelativeLayout pbBubble;
                        CircularTextView tvBubble = null;
                        CircularImageView ivBubble = null;
                        if (isImageQuestion) {
                            imageTexts.get(index - 1).setVisibility(View.GONE);
                            ivBubble = parentLayout.findViewById(index);
                            pbBubble = ivBubble;
                            ivBubble.stopRippleAnimation();
                        } else {
                            tvBubble = parentLayout.findViewById(index);
                            pbBubble = tvBubble;
                            tvBubble.stopRippleAnimation();
                        }

                        AnimatorSet translateSetX = new AnimatorSet();
                        // Targets the centre of parentLayout; for example, a parent 1000 px wide
                        // and a bubble 200 px wide give x = 500 - 100 = 400.
                        ObjectAnimator translateX = ObjectAnimator.ofFloat(pbBubble, "x", (parentLayout.getWidth() / 2) - (pbBubble.getWidth() / 2));
                        ObjectAnimator translateY = ObjectAnimator.ofFloat(pbBubble, "y", (parentLayout.getHeight() / 2) - (pbBubble.getHeight() / 2));
                        translateX.setDuration(500);
                        translateY.setDuration(500);
                        // AnticipateInterpolator with tension 5 first pulls each bubble back away
                        // from the centre and then snaps it in.
                        translateSetX.setInterpolator(new AnticipateInterpolator(5f));
                        translateSetX.playTogether(translateX, translateY);
                        try {
                            translateSetX.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Every set lasts 500 ms and they start together, so the listener is
                        // attached only to the last one started and treats its end as the end of
                        // the gather.
                        animator = translateSetX;
                    }
                    if (animator != null) {
                        animator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);

                                // The drop starts only after the gather has ended, so the two
                                // animations never fight over the same y property.
                                translateToCenter(clickedId);

                                // Both flags are set to true only in inflateOptions, so clearing
                                // them here makes the next question start from plain text bubbles
                                // unless its type sets them again.
                                isAudioQuestion = false;
                                isImageQuestion = false;
                            }
                        });
                    }

                }
            }, 400);
        }
    };


    /**
     * Number of bubbles; static, so every instance shares it. inflateOptions resets it to 3 and
     * lowers it to 2 for T5 questions.
     */
    private static int MAX_OPTIONS = 3;
    /**
     * Bubble base colours, taken in order by bubble id: bubble 1 uses the first, bubble 3 the
     * last, so at most three bubbles get a colour.
     */
    private int[] colors = new int[]{Color.parseColor("#e040fb"), Color.parseColor("#ff4081"), Color.parseColor("#1de9b6")};
    /**
     * Lets the audio intro auto-play the question once; inflateOptions sets it, and a tap on the
     * left icon clears it.
     */
    private boolean playFirst = true;

    /**
     * The fragment must implement BubbleShootInterface; otherwise a new ClassCastException names
     * the fragment, so a wrong host fails at construction and not on the first tap.
     */
    BubbleGameOptions(Fragment fragment, View rootView) {
        mActivity = fragment.getActivity();
        mRootView = rootView;
        try {
            mBubbleShootCallback = (Interfaces.BubbleShootInterface) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString()
                    + " must implement BubbleShootInterface");
        }
    }

    /**
     * Resets per-question state, fills the question frame, decides the option list from the
     * question type, shuffles it and schedules the bubbles; the bubbles appear later, from handler
     * callbacks.
     */
    void inflateOptions(QuestionsModel model) {
        this.questionModel = model;
        MAX_OPTIONS = 3;
        LayoutInflater inflater;
        View v = null;
        RelativeLayout listLayout = null;


        questionContainer = mActivity.findViewById(R.id.frame_question);
        // Clears the previous question's views so each call starts from an empty frame.
        questionContainer.removeAllViews();
        imageTexts.clear();
        playFirst = true;
        inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with questionContainer as root attaches the layout and returns the root, so v
        // is the container and the lookups below search the new layout through it.
        v = inflater.inflate(R.layout.bubble_game_options, questionContainer);
        listLayout = v.findViewById(R.id.list_layout);
        parentLayout = listLayout;


        questionText = mActivity.findViewById(R.id.text_View_question);

        WindowManager w = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        Display d = w.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // Real metrics include system decorations, so realWidth can exceed the width the app
        // window actually uses.
        d.getRealMetrics(metrics);
        realWidth = metrics.widthPixels;


        questionType = this.questionModel.getQuestionType();

        ttsManager = TTSManager.getInstance();


        genders = StoreRetrieveDetails.getInstance().getUserGender();

        // T9 and I1 show the localized question as plain text; every other type goes through
        // setWords, and for T1 and A6 the correct option is first passed with the sentence to
        // removeAnswerFromQuestion.
        if (!questionType.equals("T9") && !questionType.equals("I1")) {

            String questionStringSentence = this.questionModel.getQuestion();

            if (questionType.equals("T1") || questionType.equals("A6")) {
                questionStringSentence = this.questionModel.getQuestion();
                String questionInBold = StaticFunctions.removeAnswerFromQuestion(questionStringSentence, this.questionModel.getCorrectOption());
                ((ThemeActivity) mActivity).setWords(questionText, questionInBold, " ");
            } else {
                ((ThemeActivity) mActivity).setWords(questionText, questionStringSentence, " ");
            }
        } else {
            String translationQuestionSentence = this.questionModel.getQuestionLocal();
            questionText.setText(translationQuestionSentence);

        }
        questionText.setVisibility(View.VISIBLE);


        final ImageView questionSpeak = mActivity.findViewById(R.id.quetionSpeak);
        // The speaker button appears only for T1, I4 and T5 and only when accessibility is on;
        // with accessibility off the button keeps whatever visibility it had before.
        if (questionType.equals("T1") || questionType.equals("I4") || questionType.equals("T5")) {
            if (StoreRetrieveDetails.getInstance().accessibilityEnabled()) {
                questionSpeak.setVisibility(View.VISIBLE);
                questionSpeak.setEnabled(true);

                questionSpeak.setOnClickListener(v12 -> {
                    // The button stays disabled while speech runs, and onEndOfSpeech or
                    // onErrorInSpeech turns it back on.
                    questionSpeak.setEnabled(ttsManager == null);
                    // T5 speaks the raw question from the model, while T1 and I4 speak what is on
                    // screen.
                    if (!questionType.equals("T1") && !questionType.equals("I4")) {
                        if (ttsManager != null)
                            ttsManager.speak(questionModel.getQuestion(), genders, (float) 1.0, new TTSManager.MyUtteranceListener() {
                                @Override
                                public void onStartOfSpeech(String utteranceId) {

                                }

                                @Override
                                public void onEndOfSpeech(String utteranceId) {
                                    questionSpeak.setEnabled(true);
                                }

                                @Override
                                public void onErrorInSpeech(String utteranceId) {
                                    mActivity.runOnUiThread(() -> questionSpeak.setEnabled(true));
                                }
                            });

                    } else {
                        String speak = questionText.getText().toString();
                        speak = speak.replaceAll("(_)+", "dash");
                        if (ttsManager != null) {
                            ttsManager.speak(speak, genders, (float) 1.0, new TTSManager.MyUtteranceListener() {
                                @Override
                                public void onStartOfSpeech(String utteranceId) {

                                }

                                @Override
                                public void onEndOfSpeech(String utteranceId) {
                                    questionSpeak.setEnabled(true);
                                }

                                @Override
                                public void onErrorInSpeech(String utteranceId) {
                                    mActivity.runOnUiThread(() -> questionSpeak.setEnabled(true));
                                }
                            });
                        }
                    }
                });
            }
        } else {
            questionSpeak.setVisibility(View.GONE);
        }

        final ImageView leftImage = mRootView.findViewById(R.id.image_view_left_bubble);
        final ImageView rightImage = mRootView.findViewById(R.id.image_view_right_bubble);

        // Picasso loads fixed drawables into the two side images of the bubble area.
        Picasso.get().load(2131231619).into(leftImage);
        Picasso.get().load(2131232270).into(rightImage);


        // The question text is what the audio icons and ttsInitialize speak aloud; it is assigned
        // again after the options are built with the same value.
        mAnswer = this.questionModel.getQuestion();

        includedLayout = v.findViewById(R.id.included_audio_layout);


        // T5 questions have only two answers; appending the index gives each option a trailing
        // digit that later marks the correct one.
        if (questionType.equals("T5")) {

            MAX_OPTIONS = 2;
            answerOptions = new String[MAX_OPTIONS];
            answerOptions[0] = this.questionModel.getCorrectOption();
            answerOptions[1] = this.questionModel.getWrongOption1();

            // map true/false style answers to "Yes"/"No" followed by their index
            for (int i = 0; i < answerOptions.length; i++) {
                // Locale.ENGLISH keeps the device locale's case rules from changing "true".
                // Options must be non-null. Values other than TRUE/FALSE/0/1 keep their text
                // and also get the index suffix.
                String upperOption = answerOptions[i].toUpperCase(Locale.ENGLISH).trim();
                switch (upperOption) {
                    case "TRUE":
                        answerOptions[i] = "Yes" + i;
                        break;

                    case "FALSE":
                        answerOptions[i] = "No" + i;
                        break;

                    case "0":
                        answerOptions[i] = "No" + i;
                        break;

                    case "1":
                        answerOptions[i] = "Yes" + i;
                        break;
                    default:
                        answerOptions[i] = answerOptions[i] + i;
                        break;
                }
            }
        } else {
            // Every other type has three options, and the correct one is always put at index 0
            // before the shuffle.
            answerOptions = new String[MAX_OPTIONS];
            answerOptions[0] = this.questionModel.getCorrectOption();
            answerOptions[1] = this.questionModel.getWrongOption1();
            answerOptions[2] = this.questionModel.getWrongOption2();
        }

        mAnswer = this.questionModel.getQuestion();


        // I1 switches to image bubbles with tags from the model; A6 wires up the audio widget.
        // Other types get plain text bubbles with speaker icons.
        if (questionType.equals("I1")) {
            isImageQuestion = true;
            imageTags = model.getImageTags();
        } else if (questionType.equals("A6")) {
            isAudioQuestion = true;
            mMidFullCircle = includedLayout.findViewById(R.id.mid_full_circle);
            mLeftHalfCircle = includedLayout.findViewById(R.id.left_half_circle);
            mRightHalfCircle = includedLayout.findViewById(R.id.right_half_circle);
            mMiddleRect = includedLayout.findViewById(R.id.middle_rect);
            unableToHearRight = includedLayout.findViewById(R.id.unable_to_hear_right);
            unableToHearLeft = includedLayout.findViewById(R.id.unable_to_hear_left);
            mLeftIcon = includedLayout.findViewById(R.id.left_icon);
            circularProgressLayout = includedLayout.findViewById(R.id.rl_circular_progress);
            Picasso.get().load(2131230846).into(mLeftIcon);
            mRightIcon = includedLayout.findViewById(R.id.right_icon);
            Picasso.get().load(2131230847).into(mRightIcon);
            mVisualizerView = includedLayout.findViewById(R.id.visualizer_view);
            audio = v.findViewById(R.id.bottom_audio_play_layout);
            audio.setVisibility(View.VISIBLE);
            // Tints each part of the audio widget with the pale bubble colour before it is shown.
            changeToBubbleBG(mMidFullCircle);
            changeToBubbleBG(mLeftHalfCircle);
            changeToBubbleBG(mRightHalfCircle);
            changeToBubbleBG(mMiddleRect);
            // The widget's intro cannot run until its views are measured, so this only hides the
            // parts and waits for a layout pass.
            loadAudioViews();
        }


        String[] tempOptionsArray = new String[(answerOptions != null ? answerOptions.length : 0)];
        String[] tempImageTagsArray = new String[(imageTags != null ? imageTags.length : 0)];
        // Builds the index list 0..n-1 and shuffles it; tempOptionsArray[k] takes the option at
        // the shuffled index, e.g. order [2, 0, 1] gives [wrong2, correct, wrong1].
        ArrayList<Integer> randomNumbersArray = new ArrayList<Integer>();
        for (int index = 0; index < answerOptions.length; index++) {
            randomNumbersArray.add(index);
        }

        Collections.shuffle(randomNumbersArray);
        for (int index = 0; index < randomNumbersArray.size(); index++)
            tempOptionsArray[index] = answerOptions[randomNumbersArray.get(index)];

        // Tags move with their options, shifted by one because entry 0 is the question image; with
        // order [2, 0, 1], tags [q, a, b, c] become [q, c, a, b].
        if (imageTags != null && this.imageTags.length == answerOptions.length + 1) {
            for (int index = 0; index < randomNumbersArray.size(); index++)
                tempImageTagsArray[index + 1] = imageTags[randomNumbersArray.get(index) + 1];
        }

        answerOptions = tempOptionsArray;
        // Puts the question's own tag back at index 0 of the reordered array; when imageTags is
        // null or empty, reading index 0 throws, the catch runs and imageTags is left as it was.
        try {
            String question_tag = imageTags[0];
            imageTags = tempImageTagsArray;
            imageTags[0] = question_tag;
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Image bubbles already exist in the inflated layout; they are placed in circularViews at
        // positions 0 to 2 so position counter - 1 matches the bubble with that counter.
        if (isImageQuestion) {
            CircularImageView ivBubble1 = (CircularImageView) v.findViewById(R.id.iv_bubble1);
            CircularImageView ivBubble2 = (CircularImageView) v.findViewById(R.id.iv_bubble2);
            CircularImageView ivBubble3 = (CircularImageView) v.findViewById(R.id.iv_bubble3);

            circularViews.add(0, ivBubble1);
            circularViews.add(1, ivBubble2);
            circularViews.add(2, ivBubble3);
        }

        // Its y position is the target where the bubbles fall to in translateToCenter.
        bubbleBottom = mRootView.findViewById(R.id.bubbleBottom);

        // Bubbles are posted with delays of (index - 1) × 200 ms, so three bubbles appear at 0,
        // 200 and 400 ms; each callback reads the shuffled arrays set above.
        handler = new Handler();
        for (int index = 1; index <= MAX_OPTIONS; index++) {


            final int counter = index;
            try {
                handler.postDelayed(new Runnable() {

                    // Per-bubble state of this runnable: circularImageView is the speaker icon,
                    // created only for text bubbles, and imageText is the label used only for
                    // image bubbles.
                    CircularImageView circularImageView;

                    TextView imageText = new TextView(mActivity);
                    ViewGroup circularView;

                    @Override
                    public void run() {
                        RelativeLayout.LayoutParams bubbleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);

                        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);

                        RelativeLayout.LayoutParams speakerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);

                        if (isImageQuestion) {
                            try {
                                // Bubble counter uses circularViews[counter - 1] and takes its
                                // picture from imageTags[counter], since tag 0 is the question
                                // image.
                                CircularImageView imageOption = (CircularImageView) circularViews.get(counter - 1);

                                imageOption.setBaseColor(colors[counter - 1]);
                                Bitmap bitmap = null;
                                // Skips the bitmap when there is no tag for this bubble, leaving
                                // the bubble without an image instead of failing.
                                if (counter < imageTags.length)
                                    bitmap = mBubbleShootCallback.getSVGCanvas(imageTags[counter]);
                                if (bitmap != null)
                                    imageOption.setImage(new BitmapDrawable(mActivity.getResources(), bitmap));
                                imageOption.setTag(answerOptions[counter - 1]);
                                circularView = imageOption;

                                imageText.setTextColor(Color.WHITE);
                                imageText.setText(answerOptions[counter - 1]);
                                // The label under an image bubble is invisible, yet still takes
                                // space, when the stored language is English and visible
                                // otherwise.
                                if (StoreRetrieveDetails.getInstance().getLang().equals("en"))
                                    imageText.setVisibility(View.INVISIBLE);
                                else
                                    imageText.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Text questions build a new small circular bubble plus a separate
                            // speaker icon for each option.
                            CircularTextView circOption = new CircularTextView(mActivity, "small");

                            circOption.setBaseColor(colors[counter - 1]);
                            circularImageView = new CircularImageView(mActivity);
                            // T5 options carry a trailing index digit, which is cut off for
                            // display, so "Yes0" shows as "Yes".
                            if (questionType.equals("T5"))
                                circOption.setCircleText(answerOptions[counter - 1].substring(0, answerOptions[counter - 1].length() - 1));
                            else
                                circOption.setCircleText(answerOptions[counter - 1]);

                            circularView = circOption;
                            // The speaker icon's tag is the bubble's shown text, which
                            // onClickSpeakOut reads aloud.
                            circularImageView.setTag(circOption.getCircleText());
                            circularImageView.setImage(ContextCompat.getDrawable(mActivity, 2131232458));
                        }
                        // Ids 1..MAX_OPTIONS let mergeCircles find each bubble with findViewById
                        // and let layout rules refer to earlier bubbles.
                        circularView.setId(counter);
                        if (questionType.equals("T5")) {
                            // The digit after the last character is the option's index before the
                            // shuffle. 0 marks the correct answer because the correct option was
                            // stored at index 0, so the shuffle does not change which bubble is
                            // correct. For example, "No1" parses to 1, which is a wrong answer.
                            // Every T5 option ends in its index digit.
                            boolean isCorrect = Integer.parseInt(answerOptions[counter - 1].substring(answerOptions[counter - 1].length() - 1)) == 0;
                            circularView.setTag(isCorrect + "#" + answerOptions[counter - 1]);
                        } else {
                            // For other types the model decides correctness by comparing the shown
                            // option; the result is stored at the front of the tag.
                            boolean answerCheckValue = questionModel.checkAnswer(answerOptions[counter - 1]);
                            circularView.setTag(answerCheckValue + "#" + answerOptions[counter - 1]);
                        }
                        // Odd bubbles go left below the question unless they are the last, which
                        // is centred; even ones go right. With three bubbles: 1 left, 2 right, 3
                        // centred. With two: 1 left, 2 right.
                        if (counter % 2 == 1) {
                            if (counter < MAX_OPTIONS) {
                                bubbleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                                bubbleParams.addRule(RelativeLayout.BELOW, questionText.getId());
                            } else {
                                bubbleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                                speakerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            }

                        } else {
                            bubbleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            bubbleParams.addRule(RelativeLayout.BELOW, questionText.getId());

                        }
                        speakerParams.addRule(RelativeLayout.ALIGN_LEFT, circularView.getId());
                        speakerParams.addRule(RelativeLayout.ALIGN_BOTTOM, circularView.getId());

                        try {
                            // Left margin is 5 % of the real screen width, e.g. 54 px on a 1080 px
                            // wide display; the bottom margin is half the speaker icon's current
                            // height.
                            speakerParams.setMargins((realWidth * 5) / 100, bubbleParams.topMargin, bubbleParams.getMarginEnd(), (circularImageView.getHeight() / 2));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Only bubble 3 gives a value above 1 here (3 / 2 = 1.5), so it is placed
                        // below bubble 1.
                        if ((((double) counter) / 2) > 1) {

                            bubbleParams.addRule(RelativeLayout.BELOW, counter - 2);

                        }
                        if (isImageQuestion) {
                            circularView.setLayoutParams(bubbleParams);
                            labelParams.addRule(RelativeLayout.ALIGN_START, circularView.getId());
                            labelParams.addRule(RelativeLayout.ALIGN_END, circularView.getId());
                            imageText.setGravity(Gravity.CENTER);
                            labelParams.addRule(RelativeLayout.BELOW, circularView.getId());
                            parentLayout.addView(imageText, labelParams);
                            imageTexts.add(imageText);
                            circularView.setVisibility(View.VISIBLE);
                            ((CircularImageView) circularView).startAnimation();
                        } else {
                            // Audio questions push the first two bubbles down 100 px, and every
                            // bubble re-anchors the audio panel above itself, so the last bubble
                            // added decides where the panel sits.
                            if (isAudioQuestion) {
                                if (counter <= 2) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                                        bubbleParams.setMargins(bubbleParams.getMarginStart(), 100, bubbleParams.getMarginEnd(), 0);
                                    else
                                        bubbleParams.setMargins(bubbleParams.leftMargin, 100, bubbleParams.rightMargin, 0);
                                }

                                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) audio.getLayoutParams();
                                param.addRule(RelativeLayout.ABOVE, circularView.getId());
                                audio.setLayoutParams(param);
                            }
                            circularImageView.startAnimation();
                            parentLayout.addView(circularView, bubbleParams);
                            parentLayout.addView(circularImageView, speakerParams);
                            ((CircularTextView) circularView).startAnimation();


                            // Icons and bubbles are recorded only here, after being added, so
                            // mergeCircles and translateToCenter work on the bubbles that exist at
                            // tap time.
                            circleViewGroup.add(circularImageView);
                            circularViews.add(circularView);
                            circularImageView.setOnClickListener(onClickSpeakOut);
                        }
                        // Every bubble, image or text, answers taps through mergeCircles.
                        circularView.setOnClickListener(mergeCircles);
                    }
                }, ((index - 1) * 200));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Tints an audio widget part with the bubble colour at 20 % opacity, keeping its background's
     * shape.
     */
    private static void changeToBubbleBG(ImageView imageView) {
        int color = Color.parseColor("#e040fb");
        float alpha = (float) 0.2;
        int a = Color.alpha(color);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);

        // The colour is fully opaque, so alpha becomes (int) (0.2 × 255) = 51 while red, green and
        // blue stay as parsed; SRC_IN paints this colour only where the background already draws.
        int correctAnsMask = Color.argb((int) (alpha * a), r, g, b);
        imageView.getBackground().setColorFilter(correctAnsMask, PorterDuff.Mode.SRC_IN);
    }


    /**
     * Set when the learner picks "continue without audio" on the help page, so closing the page
     * afterwards does not restart speech.
     */
    private boolean ttsStopped = false;
    /**
     * The repeating arrow bob on the help page; kept so it can be cancelled when the page closes,
     * since it repeats forever.
     */
    private ObjectAnimator arrowAnimator;

    /**
     * Cancels and forgets the arrow animation; a second call, or one when no page was shown, does
     * nothing.
     */
    private void cancelArrowAnimator() {
        if (arrowAnimator != null) {
            arrowAnimator.cancel();
            arrowAnimator = null;
        }
    }

    /**
     * Runs when speech ends: hides the visualizer, progress ring and "can't hear" labels, shows
     * both icons and closes the bar in the order that mirrors the way it opened.
     */
    private void iconReverseAnimations() {

        mVisualizerView.setVisibility(View.GONE);
        mVisualizerView.setAlpha(0);
        circularProgressLayout.setVisibility(View.GONE);
        circularProgressLayout.setAlpha(0);
        unableToHearLeft.setVisibility(View.GONE);
        unableToHearRight.setVisibility(View.GONE);
        unableToHearLeft.setAlpha(0);
        unableToHearRight.setAlpha(0);
        mLeftIcon.bringToFront();
        mRightIcon.bringToFront();
        mLeftIcon.setVisibility(View.VISIBLE);
        mRightIcon.setVisibility(View.VISIBLE);
        mLeftIcon.setAlpha((float) 1.0);
        mRightIcon.setAlpha((float) 1.0);
        // The side that opened first closes first; the second side's animation starts only when
        // the first ends.
        if (isLeftFirst) {
            leftReverseAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    rightReverseAnimation().setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            // The "can't hear" labels stop taking taps while closing, and the
                            // icons take taps again only after the second closing animation ends.
                            unableToHearRight.setOnClickListener(null);
                            unableToHearLeft.setOnClickListener(null);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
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
     * Opens a full-screen help page when the learner says speech can't be heard, showing one of
     * three states: no speech engine, low volume, or audio disabled.
     */
    private View.OnClickListener cantHearInitializeTTs = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ttsStopped = false;
            // Logs a "button" event named "can't hear" with this class as parent through
            // Constants.tagEvent.
            Map<String, Object> map = new HashMap<>();
            map.put("name", "can't hear");
            map.put("parent", "BubbleGameOptions");
            Constants.tagEvent("button", map);
            tf = ResourcesCompat.getFont(mActivity, R.font.roboto_light);
            tfBold = ResourcesCompat.getFont(mActivity, R.font.roboto_bold);
            ttsManager = TTSManager.getInstance();
            // The help page is inflated into this overlay frame each time; closing it removes the
            // inflated views and hides the frame.
            final FrameLayout frameLayout = mActivity.findViewById(R.id.fl_tts_help_page);
            frameLayout.setVisibility(View.VISIBLE);
            final View tutorialLayout;
            LayoutInflater inflater;
            inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null) {
                tutorialLayout = inflater.inflate(R.layout.tts_help_page, frameLayout);
            } else {
                tutorialLayout = null;
            }

            // Uses the app window's metrics, not real metrics, for all the percentage sizes below.
            DisplayMetrics metrics = new DisplayMetrics();
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            final int SCREEN_HEIGHT = metrics.heightPixels;
            final int SCREEN_WIDTH = metrics.widthPixels;


            final RelativeLayout ttsAudioLayout = tutorialLayout.findViewById(R.id.rl_audio_one);
            final FrameLayout imageLayout = tutorialLayout.findViewById(R.id.audio_layout_2);
            final LinearLayout continueWithoutAudioLayout = tutorialLayout.findViewById(R.id.continue_without_audio_layout);
            final ImageView pinkArrow = tutorialLayout.findViewById(R.id.iv_pink_arrow);
            final ImageView pinkArrowDown = tutorialLayout.findViewById(R.id.iv_pink_arrow_down);
            final ImageView closeTtsPage = tutorialLayout.findViewById(R.id.iv_close_tts_page);
            final ImageView ttsMainImage = tutorialLayout.findViewById(R.id.iv_tts_setup_image);
            final TextView ttsText = tutorialLayout.findViewById(R.id.tv_tts_text);
            final TextView ttsText1 = tutorialLayout.findViewById(R.id.tv_tts_text_1);
            final TextView ttsText2 = tutorialLayout.findViewById(R.id.tv_tts_text_2);
            final TextView goToButton = tutorialLayout.findViewById(R.id.btn_go_to);
            final TextView continueWithoutAudioText = tutorialLayout.findViewById(R.id.tv_continue_without_audio);


            Picasso.get().load(2131232574).into(closeTtsPage);

            // The button's text decides what it does: with the download text it opens the store
            // page of Constants.ttsPackageName, otherwise it starts the platform's
            // install-voice-data action.
            goToButton.setOnClickListener(v1 -> {
                Constants.playRawFile(R.raw.audio_click);
                if (goToButton.getText().toString().equalsIgnoreCase(mActivity.getString(R.string.txt_download))) {
                    try {
                        mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.ttsPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        // When no app handles the market scheme, startActivity throws
                        // ActivityNotFoundException and the store page is opened in a browser
                        // instead.
                        mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + Constants.ttsPackageName)));
                    }
                } else {
                    Intent ttsintent = new Intent();
                    ttsintent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                    mActivity.startActivity(ttsintent);
                }
            });

            // Stops any speech, closes the page and marks speech as stopped so the close button
            // will not reinitialize it.
            continueWithoutAudioText.setOnClickListener(v1 -> {
                Constants.playRawFile(R.raw.audio_click);
                // When there is no manager yet, one is requested with the activity as init
                // listener before stopping speech.
                if (ttsManager == null)
                    ttsManager = TTSManager.getInstance((TTSManager.InitListener) mActivity);
                if (ttsManager != null)
                    ttsManager.stop();
                cancelArrowAnimator();
                frameLayout.removeAllViews();
                frameLayout.setVisibility(View.GONE);
                ttsStopped = true;
            });

            // Closing without choosing "continue without audio" tells ThemeActivity the reset came
            // from this screen and requests a new TTSManager with the activity as init listener.
            closeTtsPage.setOnClickListener(v1 -> {
                Constants.playRawFile(R.raw.audio_click);
                cancelArrowAnimator();
                frameLayout.removeAllViews();
                frameLayout.setVisibility(View.GONE);
                if (!ttsStopped) {
                    ThemeActivity.TTSisReinitializedFrom(ThemeActivity.TTSFrom.BubbleOption);
                    ttsManager = TTSManager.getInstance((TTSManager.InitListener) mActivity);
                }
            });

            // Sizes need the page's measured layout, so they are set on the first layout pass and
            // the listener removes itself to run only once.
            ttsAudioLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ttsAudioLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Sizes are screen percentages: on a 2000 px tall screen the image panel
                    // starts at y = 260 and is 800 px tall, the close button is 60 px square.
                    imageLayout.setY((SCREEN_HEIGHT * 13) / 100);
                    imageLayout.getLayoutParams().height = (SCREEN_HEIGHT * 40) / 100;
                    imageLayout.requestLayout();
                    imageLayout.invalidate();

                    closeTtsPage.getLayoutParams().height = (SCREEN_HEIGHT * 3) / 100;
                    closeTtsPage.getLayoutParams().width = (SCREEN_HEIGHT * 3) / 100;
                    closeTtsPage.requestLayout();
                    closeTtsPage.invalidate();

                    ttsMainImage.getLayoutParams().height = (SCREEN_HEIGHT * 35) / 100;
                    ttsMainImage.getLayoutParams().width = (SCREEN_WIDTH * 85) / 100;
                    ttsMainImage.requestLayout();
                    ttsMainImage.invalidate();

                    continueWithoutAudioLayout.getLayoutParams().height = (SCREEN_HEIGHT * 15) / 100;
                    continueWithoutAudioLayout.requestLayout();
                    continueWithoutAudioLayout.invalidate();

                    ttsText.getLayoutParams().height = (SCREEN_HEIGHT * 18) / 100;
                    ttsText.requestLayout();
                    ttsText.invalidate();

                    goToButton.getLayoutParams().width = (SCREEN_WIDTH * 50) / 100;
                    goToButton.getLayoutParams().height = (SCREEN_HEIGHT * 8) / 100;
                    goToButton.requestLayout();
                    goToButton.invalidate();

                    continueWithoutAudioText.getLayoutParams().width = (SCREEN_WIDTH * 90) / 100;
                    continueWithoutAudioText.getLayoutParams().height = (SCREEN_HEIGHT * 8) / 100;
                    continueWithoutAudioText.requestLayout();
                    continueWithoutAudioText.invalidate();

                    // Checks the speech engine first, then the volume; only when both pass does
                    // the page show the generic audio-disabled state with a settings button.
                    if (Constants.isGoogleTTSNotInstalled()) {
                        pinkArrowDown.setY((SCREEN_HEIGHT * 19) / 100);
                        pinkArrowDown.getLayoutParams().height = (SCREEN_HEIGHT * 7) / 100;
                        pinkArrowDown.getLayoutParams().width = (SCREEN_WIDTH * 7) / 100;
                        pinkArrowDown.requestLayout();
                        pinkArrowDown.invalidate();

                        pinkArrow.setVisibility(View.GONE);

                        pinkArrowDown.setVisibility(View.VISIBLE);
                        Picasso.get().load(2131232575).into(ttsMainImage);
                        Picasso.get().load(2131232577).into(pinkArrowDown);
                        goToButton.setVisibility(View.VISIBLE);
                        goToButton.setText(R.string.txt_download);
                        // The arrow bobs 10 px up and back every 500 ms without end until
                        // cancelArrowAnimator stops it.
                        ObjectAnimator animation = ObjectAnimator.ofFloat(pinkArrowDown, "translationY", pinkArrowDown.getY(), pinkArrowDown.getY() - 10);
                        animation.setDuration(500);
                        animation.setRepeatCount(ObjectAnimator.INFINITE);
                        animation.setRepeatMode(ObjectAnimator.REVERSE);
                        animation.start();
                        arrowAnimator = animation;

                        ttsText.setText(mActivity.getResources().getText(R.string.tts_not_installed));
                        ttsText1.setText(mActivity.getResources().getText(R.string.instruction_download_tts));
                        ttsText2.setText(mActivity.getResources().getText(R.string.this_will_take_you));

                        ttsText.setTypeface(tf);
                        ttsText1.setTypeface(tfBold);
                        ttsText2.setTypeface(tf);

                    } else if (Constants.isLowVolume()) {
                        // Low volume shows an arrow pointing sideways and hides the button, since
                        // the learner only has to raise the volume.
                        pinkArrow.setX((float) ((SCREEN_WIDTH * 4.5) / 100));
                        pinkArrow.setY((float) ((SCREEN_HEIGHT * 11.5) / 100));
                        pinkArrow.getLayoutParams().height = (SCREEN_HEIGHT * 7) / 100;
                        pinkArrow.getLayoutParams().width = (SCREEN_WIDTH * 12) / 100;
                        pinkArrow.requestLayout();
                        pinkArrow.invalidate();

                        pinkArrow.setVisibility(View.VISIBLE);
                        pinkArrowDown.setVisibility(View.GONE);

                        Picasso.get().load(2131232579).into(ttsMainImage);
                        Picasso.get().load(2131232576).into(pinkArrow);

                        goToButton.setVisibility(View.GONE);

                        ObjectAnimator animation = ObjectAnimator.ofFloat(pinkArrow, "translationX", pinkArrow.getX(), pinkArrow.getX() - 10);
                        animation.setDuration(500);
                        animation.setRepeatCount(ObjectAnimator.INFINITE);
                        animation.setRepeatMode(ObjectAnimator.REVERSE);
                        animation.start();
                        arrowAnimator = animation;

                        ttsText.setText(mActivity.getResources().getText(R.string.increase_volume_text));
                        ttsText1.setText(mActivity.getResources().getText(R.string.go_to_settings));

                        ttsText.setTypeface(tf);
                        ttsText1.setTypeface(tfBold);

                    } else {
                        pinkArrow.setX((SCREEN_WIDTH * 6) / 100);
                        pinkArrow.setY((SCREEN_HEIGHT * 23) / 100);
                        pinkArrow.getLayoutParams().height = (SCREEN_HEIGHT * 7) / 100;
                        pinkArrow.getLayoutParams().width = (SCREEN_WIDTH * 12) / 100;
                        pinkArrow.requestLayout();
                        pinkArrow.invalidate();

                        goToButton.setVisibility(View.VISIBLE);
                        goToButton.setText(R.string.settings);
                        pinkArrow.setVisibility(View.VISIBLE);
                        pinkArrowDown.setVisibility(View.GONE);

                        Picasso.get().load(2131232578).into(ttsMainImage);
                        Picasso.get().load(2131232576).into(pinkArrow);

                        ObjectAnimator animation = ObjectAnimator.ofFloat(pinkArrow, "translationX", pinkArrow.getX(), pinkArrow.getX() - 10);
                        animation.setDuration(500);
                        animation.setRepeatCount(ObjectAnimator.INFINITE);
                        animation.setRepeatMode(ObjectAnimator.REVERSE);
                        animation.start();
                        arrowAnimator = animation;

                        ttsText.setText(mActivity.getResources().getText(R.string.your_phone_audio_disabled));
                        ttsText1.setText(mActivity.getResources().getText(R.string.txt_settings));
                        ttsText2.setText(mActivity.getResources().getText(R.string.allow_the_app_over_device));

                        ttsText.setTypeface(tf);
                        ttsText1.setTypeface(tfBold);
                        ttsText2.setTypeface(tf);
                    }

                }
            });
        }
    };

    /**
     * Speech rate of the last audio playback: 1.0 after the left icon, 0.5 after the right;
     * ttsInitialize reuses it.
     */
    private float floatRate = (float) 1.0;

    /**
     * Plays the question at half speed: the right side opens first, then the left, and the left
     * "can't hear" label becomes tappable.
     */
    private View.OnClickListener onClick_rightIcon = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            isLeftFirst = false;
            unableToHearLeft.setVisibility(View.GONE);
            unableToHearRight.setVisibility(View.GONE);
            unableToHearLeft.setAlpha(0);
            unableToHearRight.setAlpha(0);
            mRightIcon.setVisibility(View.VISIBLE);
            mLeftIcon.setVisibility(View.VISIBLE);
            mLeftIcon.setAlpha((float) 1.0);
            mRightIcon.setAlpha((float) 1.0);
            rightAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    unableToHearLeft.bringToFront();
                    unableToHearRight.setVisibility(View.GONE);
                    unableToHearRight.setAlpha(0);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    leftAnimation();
                    mLeftIcon.setVisibility(View.GONE);
                    mLeftIcon.setAlpha(0);
                    unableToHearLeft.setVisibility(View.VISIBLE);
                    unableToHearLeft.setAlpha((float) 1.0);

                    mLeftIcon.setOnClickListener(null);
                    unableToHearLeft.setOnClickListener(cantHearInitializeTTs);

                    mVisualizerView.setVisibility(View.GONE);
                    mVisualizerView.setAlpha(0);
                    circularProgressLayout.setVisibility(View.VISIBLE);

                    // Half rate is stored before speaking so a later ttsInitialize replays at the
                    // same slow speed.
                    floatRate = (float) 0.5;
                    speakOutString(mAnswer, genders, floatRate);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // Both icons ignore taps while the opening animation and speech run; speech end or
            // error restores them.
            mLeftIcon.setOnClickListener(null);
            mRightIcon.setOnClickListener(null);
        }
    };


    /**
     * Plays the question at normal speed: the left side opens first, then the right, and the right
     * "can't hear" label becomes tappable.
     */
    private View.OnClickListener onClick_leftIcon = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            isLeftFirst = true;
            // After the first left tap, later intros do not auto-play the question for this
            // question.
            playFirst = false;
            unableToHearLeft.setVisibility(View.GONE);
            unableToHearRight.setVisibility(View.GONE);
            unableToHearLeft.setAlpha(0);
            unableToHearRight.setAlpha(0);
            mLeftIcon.setVisibility(View.VISIBLE);
            mRightIcon.setVisibility(View.VISIBLE);
            mLeftIcon.setAlpha((float) 1.0);
            mRightIcon.setAlpha((float) 1.0);
            leftAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    unableToHearRight.bringToFront();
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    rightAnimation();
                    mRightIcon.setVisibility(View.GONE);
                    mRightIcon.setAlpha(0);
                    mRightIcon.setOnClickListener(null);
                    unableToHearRight.setVisibility(View.VISIBLE);
                    unableToHearRight.setAlpha((float) 1.0);
                    unableToHearRight.setOnClickListener(cantHearInitializeTTs);

                    // The progress ring shows until speech actually starts, when speakOutString
                    // swaps it for the visualizer.
                    circularProgressLayout.setVisibility(View.VISIBLE);
                    mVisualizerView.setVisibility(View.GONE);
                    mVisualizerView.setAlpha(0);

                    floatRate = (float) 1.0;
                    speakOutString(mAnswer, genders, floatRate);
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
     * Audio widget intro, run on the first layout pass once sizes are known: the full circle pops
     * in, splits into two halves joined by a bar, and then both icons appear.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayout_mMiddleRect = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {

            // Removes itself first so later layout passes do not replay the intro.
            includedLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            // Scales from 0 to full size around the centre over 500 ms; OvershootInterpolator
            // makes it pop past full size before settling.
            ScaleAnimation fadeInMidFull = new ScaleAnimation(0f, 1.0f, 0f, 1.0f,
                    Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
            fadeInMidFull.setDuration(500);
            fadeInMidFull.setInterpolator(new OvershootInterpolator());

            fadeInMidFull.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mLeftHalfCircle.setVisibility(View.VISIBLE);
                    mRightHalfCircle.setVisibility(View.VISIBLE);
                    mMidFullCircle.setVisibility(View.INVISIBLE);

                    // Halves start 0.72 × densityDpi apart from the centre; at 480 dpi that is
                    // 345.6 px, and the slide below moves each back by half, leaving them 172.8 px
                    // out.
                    tpx = 0.72f * mActivity.getResources().getDisplayMetrics().densityDpi;

                    mLeftHalfCircle.setTranslationX(tpx);

                    mRightHalfCircle.setTranslationX(-tpx);


                    // The bar grows sideways from nothing to 0.51 of its width and keeps that
                    // scale after ending.
                    ScaleAnimation fadeInMiddleRect = new ScaleAnimation(0f, 0.51f, 1.0f, 1.0f,
                            Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
                    fadeInMiddleRect.setDuration(500);
                    fadeInMiddleRect.setFillAfter(true);
                    fadeInMiddleRect.setInterpolator(new OvershootInterpolator());

                    fadeInMiddleRect.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            mMiddleRect.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                            tpx = 0.36f * mActivity.getResources().getDisplayMetrics().densityDpi;
                            ScaleAnimation fadeInRightIcon = new ScaleAnimation(0f, 1.0f, 0f, 1.0f,
                                    Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
                            fadeInRightIcon.setDuration(250);
                            fadeInRightIcon.setInterpolator(new OvershootInterpolator());
                            ScaleAnimation fadeInLeftIcon = new ScaleAnimation(0f, 1.0f, 0f, 1.0f,
                                    Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
                            fadeInLeftIcon.setDuration(250);
                            fadeInLeftIcon.setInterpolator(new OvershootInterpolator());

                            mLeftIcon.startAnimation(fadeInLeftIcon);
                            mRightIcon.startAnimation(fadeInRightIcon);
                            mLeftIcon.setVisibility(View.VISIBLE);
                            mRightIcon.setVisibility(View.VISIBLE);

                            mLeftIcon.setOnClickListener(onClick_leftIcon);
                            mRightIcon.setOnClickListener(onClick_rightIcon);
                            // Auto-plays the question at normal rate once the icons are ready, but
                            // only for the first intro of a question.
                            if (playFirst)
                                mLeftIcon.performClick();

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });


                    // Half the earlier offset; this value of tpx is what the left and right
                    // animations use afterwards.
                    tpx = 0.36f * mActivity.getResources().getDisplayMetrics().densityDpi;
                    TranslateAnimation fadeInLeftHalfCircle = new TranslateAnimation(0f, -tpx, 0, 0);
                    fadeInLeftHalfCircle.setDuration(500);
                    fadeInLeftHalfCircle.setFillAfter(true);
                    fadeInLeftHalfCircle.setInterpolator(new OvershootInterpolator());
                    TranslateAnimation fadeInRightHalfCircle = new TranslateAnimation(0f, tpx, 0, 0);
                    fadeInRightHalfCircle.setDuration(500);
                    fadeInRightHalfCircle.setFillAfter(true);
                    fadeInRightHalfCircle.setInterpolator(new OvershootInterpolator());


                    mMiddleRect.startAnimation(fadeInMiddleRect);
                    mLeftHalfCircle.startAnimation(fadeInLeftHalfCircle);
                    mRightHalfCircle.startAnimation(fadeInRightHalfCircle);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            mMidFullCircle.startAnimation(fadeInMidFull);
        }
    };

    /**
     * Closes the left side: the bar narrows, the left icon and half circle slide back in, and the
     * left label hides; the returned animation lets callers chain the next step.
     */
    private Animation leftReverseAnimation() {
        float scaleTo;
        tpx = 0.36f * mActivity.getResources().getDisplayMetrics().densityDpi;
        float pivotPointX;
        if (isLeftFirst) {
            pivotPointX = mMiddleRect.getWidth();
            mMiddleRect.setPivotX(pivotPointX);
            mMiddleRect.setScaleX((float) 1.0);
            // Bar widths combine the view scale with the animation scale: left first gives 1.0 →
            // 0.75, left second gives 0.75 × 0.67 ≈ 0.5, back to the resting width.
            scaleTo = 0.75f;
        } else {
            pivotPointX = mMiddleRect.getWidth() * 0.75f;
            mMiddleRect.setScaleX(0.75f);
            scaleTo = 0.67f;
        }

        // The half circle's translation is reset to tpx, and the -tpx → 0 animation moves it from
        // 0 back out to tpx.
        mLeftHalfCircle.setTranslationX(tpx);
        ScaleAnimation fadeOutMiddleRectLeft = new ScaleAnimation(1.0f, scaleTo, 1.0f, 1.0f,
                pivotPointX, mMiddleRect.getPivotY());
        fadeOutMiddleRectLeft.setDuration(250);
        fadeOutMiddleRectLeft.setFillAfter(true);
        fadeOutMiddleRectLeft.setInterpolator(new OvershootInterpolator());


        TranslateAnimation fadeOutLeftIconLeft = new TranslateAnimation(-tpx, 0, 0, 0);
        fadeOutLeftIconLeft.setDuration(250);
        fadeOutLeftIconLeft.setFillAfter(true);
        fadeOutLeftIconLeft.setInterpolator(new OvershootInterpolator());

        mMiddleRect.startAnimation(fadeOutMiddleRectLeft);
        mLeftIcon.startAnimation(fadeOutLeftIconLeft);
        mLeftHalfCircle.startAnimation(fadeOutLeftIconLeft);

        unableToHearLeft.setVisibility(View.GONE);
        unableToHearLeft.setAlpha(0);

        mLeftIcon.setVisibility(View.VISIBLE);
        mLeftIcon.setClickable(true);
        return fadeOutMiddleRectLeft;
    }

    /**
     * Hides the widget parts so only the full circle shows, then waits for layout to start the
     * intro.
     */
    private void loadAudioViews() {
        mLeftHalfCircle.setVisibility(View.INVISIBLE);
        mRightHalfCircle.setVisibility(View.INVISIBLE);
        mMiddleRect.setVisibility(View.INVISIBLE);
        mLeftIcon.setVisibility(View.INVISIBLE);
        mRightIcon.setVisibility(View.INVISIBLE);

        final ViewTreeObserver viewTreeObserver = mMiddleRect.getViewTreeObserver();

        viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayout_mMiddleRect);
    }

    /**
     * Opens the left side: the bar widens, the left icon and half circle slide out by tpx, and the
     * left label is moved to where the icon ends.
     */
    private Animation leftAnimation() {
        float pivotX;
        float scaleTo;
        float scaleFrom;

        tpx = 0.36f * mActivity.getResources().getDisplayMetrics().densityDpi;
        mMiddleRect.setPivotX(mMiddleRect.getWidth() / 2);
        if (isLeftFirst) {
            // Effective width is the view scale times the animation scale: left first gives 0.5 ×
            // 1 → 0.5 × 1.5, i.e. 0.5 → 0.75. Left second keeps the 0.5 set by rightAnimation and
            // goes 0.75 → 1.0.
            pivotX = mMiddleRect.getWidth() * 0.75f;
            mMiddleRect.setScaleX(0.5f);
            scaleFrom = 1f;
            scaleTo = 1.5f;
        } else {
            pivotX = mMiddleRect.getWidth();
            mMiddleRect.setPivotX(pivotX);
            scaleFrom = 1.5f;
            scaleTo = 2.0f;
        }
        // With translation tpx and an animation from 0 to -tpx, the half circle ends at offset 0,
        // where the icon slides out to.
        mLeftHalfCircle.setTranslationX(tpx);
        ScaleAnimation fadeOutMiddleRectLeft = new ScaleAnimation(scaleFrom, scaleTo, 1.0f, 1.0f,
                pivotX, mMiddleRect.getPivotY());
        fadeOutMiddleRectLeft.setDuration(250);
        fadeOutMiddleRectLeft.setFillAfter(true);
        fadeOutMiddleRectLeft.setInterpolator(new OvershootInterpolator());

        TranslateAnimation fadeOutLeftIconLeft = new TranslateAnimation(0, -tpx, 0, 0);
        fadeOutLeftIconLeft.setDuration(250);
        fadeOutLeftIconLeft.setFillAfter(true);
        fadeOutLeftIconLeft.setInterpolator(new OvershootInterpolator());

        mMiddleRect.startAnimation(fadeOutMiddleRectLeft);
        mLeftIcon.startAnimation(fadeOutLeftIconLeft);
        mLeftIcon.setClickable(false);

        // Places the left label at the icon's final offset, so it appears where the icon was when
        // the icon is hidden.
        unableToHearLeft.setTranslationX(-tpx);

        mLeftHalfCircle.startAnimation(fadeOutLeftIconLeft);
        return fadeOutMiddleRectLeft;
    }

    /**
     * Closes the right side, mirroring leftReverseAnimation with pivots measured from the bar's
     * left edge.
     */
    private Animation rightReverseAnimation() {
        float scaleTo;
        float pivotPointX;
        if (isLeftFirst) {
            pivotPointX = mMiddleRect.getWidth() * 0.25f;
            mMiddleRect.setScaleX(0.75f);
            // Right closing second goes 0.75 → 0.75 × 0.67 ≈ 0.5; right closing first goes 1.0 →
            // 0.75.
            scaleTo = 0.67f;
        } else {
            pivotPointX = 0f;
            mMiddleRect.setPivotX(pivotPointX);
            mMiddleRect.setScaleX((float) 1.0);
            scaleTo = 0.75f;
        }
        mRightHalfCircle.setTranslationX(-tpx);
        ScaleAnimation fadeOutMiddleRectRight = new ScaleAnimation(1.0f, scaleTo, 1.0f, 1.0f,
                pivotPointX, mMiddleRect.getPivotY());
        fadeOutMiddleRectRight.setDuration(250);
        fadeOutMiddleRectRight.setFillAfter(true);
        fadeOutMiddleRectRight.setInterpolator(new OvershootInterpolator());


        TranslateAnimation fadeOutRightIconRight = new TranslateAnimation(tpx, 0, 0, 0);
        fadeOutRightIconRight.setDuration(250);
        fadeOutRightIconRight.setFillAfter(true);
        fadeOutRightIconRight.setInterpolator(new OvershootInterpolator());

        mMiddleRect.startAnimation(fadeOutMiddleRectRight);
        mRightIcon.startAnimation(fadeOutRightIconRight);
        mRightHalfCircle.startAnimation(fadeOutRightIconRight);

        unableToHearRight.setVisibility(View.GONE);
        unableToHearRight.setAlpha(0);

        mRightIcon.setVisibility(View.VISIBLE);
        mRightIcon.setAlpha((float) 1.0);
        mRightIcon.setClickable(true);
        return fadeOutMiddleRectRight;
    }

    /**
     * Opens the right side using the current tpx, which the intro and the left-side animations
     * leave at 0.36 × densityDpi.
     */
    private Animation rightAnimation() {
        float pivotX;
        float scaleTo;
        mMiddleRect.setPivotX(mMiddleRect.getWidth() / 2);
        if (isLeftFirst) {
            pivotX = 0f;
            mMiddleRect.setPivotX(pivotX);
            mMiddleRect.setScaleX(0.75f);
            // Right second goes 0.75 → 0.75 × 1.34 ≈ 1.0; right first goes 0.5 → 0.75, the same
            // widths as the left side reaches.
            scaleTo = 1.34f;
        } else {
            pivotX = mMiddleRect.getWidth() * 0.25f;
            mMiddleRect.setScaleX(0.5f);
            scaleTo = 1.5F;
        }

        mRightHalfCircle.setTranslationX(-tpx);
        ScaleAnimation fadeOutMiddleRectRight = new ScaleAnimation(1.0f, scaleTo, 1.0f, 1.0f,
                pivotX, mMiddleRect.getPivotY());
        fadeOutMiddleRectRight.setDuration(250);
        fadeOutMiddleRectRight.setFillAfter(true);
        fadeOutMiddleRectRight.setInterpolator(new OvershootInterpolator());

        TranslateAnimation fadeOutRightIconRight = new TranslateAnimation(0, tpx, 0, 0);
        fadeOutRightIconRight.setDuration(250);
        fadeOutRightIconRight.setFillAfter(true);
        fadeOutRightIconRight.setInterpolator(new OvershootInterpolator());

        mMiddleRect.startAnimation(fadeOutMiddleRectRight);
        mRightIcon.startAnimation(fadeOutRightIconRight);
        // Moves the right label to where the right icon ends its slide.
        unableToHearRight.setTranslationX(tpx);

        mRightHalfCircle.startAnimation(fadeOutRightIconRight);

        return fadeOutMiddleRectRight;
    }

    /**
     * Does nothing, so speech and running animations are left as they are when the host pauses.
     */
    @Override
    public void onPause() {

    }

    /**
     * Speaks the text through TTSManager when one exists; without one, nothing is spoken and no
     * callback runs, so the icons stay without listeners.
     */
    private void speakOutString(String mAnswer, String genders, float floatRate) {
        if (ttsManager != null)
            ttsManager.speak(mAnswer, genders, floatRate, new TTSManager.MyUtteranceListener() {
                @Override
                public void onStartOfSpeech(String utteranceId) {
                    // Speech callbacks are posted to the UI thread before touching views; the
                    // start swaps the progress ring for the visualizer.
                    mActivity.runOnUiThread(() -> {
                        mVisualizerView.setVisibility(View.VISIBLE);
                        mVisualizerView.setAlpha(1);
                        circularProgressLayout.setVisibility(View.GONE);
                        circularProgressLayout.setAlpha(0);
                    });
                }

                @Override
                public void onEndOfSpeech(String utteranceId) {
                    // Speech end closes the widget, which in turn makes the icons tappable again.
                    mActivity.runOnUiThread(() -> iconReverseAnimations());
                }

                @Override
                public void onErrorInSpeech(String utteranceId) {
                    // The icons take taps again, and "can't hear" stays on to reach the help page.
                    mActivity.runOnUiThread(() -> {
                        mLeftIcon.setOnClickListener(onClick_leftIcon);
                        mRightIcon.setOnClickListener(onClick_rightIcon);
                    });
                }
            });
    }

    /**
     * Drops the bubbles: every bubble but the chosen one is hidden, all move to the y of
     * bubbleBottom with a bounce, and the end of the last one reports the result.
     */
    private void translateToCenter(final int id) {
        Animator translateAnim = null;
        for (ViewGroup vg : circularViews) {

            if (id != vg.getId())
                vg.setVisibility(View.INVISIBLE);

            // Subtracts the tops of parentLayout and questionContainer from bubbleBottom's y,
            // turning it into a y in the space of the bubbles' own parent layout.
            ObjectAnimator moveToCenter = ObjectAnimator.ofFloat(vg, "y", bubbleBottom.getY() - (float) parentLayout.getTop() - (float) questionContainer.getTop());
            moveToCenter.setDuration(1000);

            moveToCenter.setInterpolator(new BounceInterpolator());


            ViewGroup.LayoutParams param1 = vg.getLayoutParams();

            RelativeLayout.LayoutParams param;
            param = (RelativeLayout.LayoutParams) param1;
            vg.setLayoutParams(param);

            try {
                moveToCenter.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            translateAnim = moveToCenter;
        }

        // All moves last 1000 ms and start together, so the last one started marks the drop as
        // done and onBubbleFall gets the stored result.
        if (translateAnim != null) {
            translateAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    mBubbleShootCallback.onBubbleFall(mIsCorrect);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }


    /**
     * On a successful start, replays the current question at the last chosen rate; on failure it
     * only records in BaseFragmentActivity that speech did not start.
     */
    public void ttsInitialize(boolean isTTSInitialized) {
        if (isTTSInitialized) {
            speakOutString(mAnswer, genders, floatRate);
        } else
            BaseFragmentActivity.ttsInitializeSuccess = false;
    }
}

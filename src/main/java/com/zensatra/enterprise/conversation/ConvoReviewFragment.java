/*
 * Replays a finished conversation as a step-by-step review. The host activity passes a
 * dot-separated path of chosen answers and a page count. A background thread loads each step's
 * question, options and feedback from the database, then the UI animates the panel, characters,
 * question and options in before the user pages through the steps. onCreateView parses the path,
 * starts the load thread and binds views; getPages fills the parallel arrays and queues loadUI on
 * the UI thread, which chains startAnimation, scaleChat and the button handlers. The next and
 * previous buttons move the shared state in currentCount, nextCount, clicked and optionCount, and
 * the last page swaps in a listener that opens the end screen.
 */
package com.zensatra.enterprise.conversation;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.supportClasses.CircularTextView;
import com.zensatra.enterprise.supportClasses.DatabaseHelper;
import com.zensatra.enterprise.supportClasses.LoadingFragment;
import com.zensatra.enterprise.supportClasses.SlantingView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.Locale;

import us.zoom.androidlib.R;

public class ConvoReviewFragment extends BaseFragment {

    /**
     * Segments of the conversation path, split on "." with one per reviewed step. Index 0 carries
     * a key prefix before its choice digit, while later segments are read whole as the choice.
     */
    private String[] pathSegments;
    private RelativeLayout questionLayout, playerOne, playerTwo;
    /**
     * Parallel arrays indexed by step, each sized to segmentCount and filled by getPages off the
     * UI thread.
     */
    private String[] qn, opt1, opt2, opt3, comments;
    /**
     * Choice for the step on screen, compared against "1", "2" and "3" to pick the highlighted
     * answer and the review title.
     */
    private String clicked;
    /**
     * currentCount indexes the arrays for the step on screen, and nextCount counts steps advanced
     * and drives button visibility. optionCount drops from 3 to 2 when the third option lookup for
     * the first step throws.
     */
    private int segmentCount, currentCount = 0, nextCount = 0, optionCount = 3;
    private LinearLayout answerLayout;
    private RelativeLayout ansLay1;
    private AppCompatTextView questionText, answer1, answer2, answer3;
    private ImageView nextReviewButton;
    private ImageView prevReviewButton;
    /**
     * Captured once the layout is measured, inside the one-shot listener in loadUI.
     */
    private float ansLayHeight, ansLayTop;
    /**
     * Built when the last option animation ends, and reinstalled by the previous button to undo
     * the swap to onClick_Back on the last page.
     */
    private View.OnClickListener onClick_NextReviewBtn = null;
    private View rootView;
    private DatabaseHelper db;
    private LoadingFragment mLoadFragment;
    private FragmentActivity currentActivity;
    private RelativeLayout reviewLayout;
    private SlantingView reviewDetails, convoSlanting;
    private String convoPath;
    /**
     * Number of pages the review allows, read from the "click_count" argument (0 when absent); the
     * next button switches to the done action when nextCount reaches clickCount - 1.
     */
    private int clickCount;
    private TextView reviewTitle, reviewText;
    /**
     * Host activity cast in onAttach; supplies the character images loaded in onCreateView.
     */
    private ConvoInterface mCallback;

    /**
     * Method to position the review buttons once the layout is drawn and start the animations
     */
    private void loadUI() {
        // Runs on the UI thread only after getPages has filled the data arrays. Button placement
        // waits for a global layout pass because heights are zero before measuring, and the
        // listener removes itself so it fires once. startAnimation is called right away, not from
        // inside the listener.
        mLoadFragment.reverseLoading();
        reviewLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                reviewLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Integer math happens before the float conversion: a 1000 px tall layout puts the
                // next button at 620 px and the previous one at 600 px, and 1001 px still gives
                // 620.
                float nextImgY = (reviewLayout.getHeight() * 62 / 100);
                nextReviewButton.setY(nextImgY);
                nextReviewButton.invalidate();
                nextReviewButton.requestLayout();
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) prevReviewButton.getLayoutParams();
                // A right margin of half the next button's width, measured in the same pass,
                // offsets the previous button from it.
                marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, nextReviewButton.getWidth() / 2, marginLayoutParams.bottomMargin);
                prevReviewButton.setLayoutParams(marginLayoutParams);
                prevReviewButton.setY((reviewLayout.getHeight() * 60 / 100));
                prevReviewButton.invalidate();
                prevReviewButton.requestLayout();
                ansLayTop = answerLayout.getTop();
                ansLayHeight = ansLay1.getHeight();
            }
        });
        startAnimation();
    }

    /**
     * player one animation
     */
    private void playerOneTranslate() {
        // Scales the first character frame up from zero on both axes over 500 ms with linear
        // timing, and marks it visible when the X animation ends.
        TypedValue floatingValue = new TypedValue();
        Resources res = getResources();
        res.getValue(2131427334, floatingValue, true);
        ObjectAnimator playOneTransAnim = ObjectAnimator.ofFloat(playerOne, "scaleY", 0, 1);
        playOneTransAnim.setDuration(500);
        playOneTransAnim.setInterpolator(new LinearInterpolator());
        ObjectAnimator playOneXAnim = ObjectAnimator.ofFloat(playerOne, "scaleX", 0, 1);
        playOneXAnim.setDuration(500);
        playOneXAnim.setInterpolator(new LinearInterpolator());
        playOneXAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                playerOne.setVisibility(View.VISIBLE);
            }
        });
        // Failures from starting the animators are printed and swallowed, so the frame keeps its
        // current scale.
        try {
            playOneXAnim.start();
            playOneTransAnim.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * player two animation
     */
    private void playerTwoTranslate() {
        // Same pop-in for the second character frame, but over 200 ms with the default
        // interpolator and no visibility change.
        ObjectAnimator playTwoXAnim = ObjectAnimator.ofFloat(playerTwo, "scaleX", 0, 1);
        playTwoXAnim.setDuration(200);
        ObjectAnimator playTwoYAnim = ObjectAnimator.ofFloat(playerTwo, "scaleY", 0, 1);
        playTwoYAnim.setDuration(200);
        try {
            playTwoXAnim.start();
            playTwoYAnim.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Method to get data from database based conversation paths
     */
    public void getPages() {
        // Called on the background thread started in onCreateView, with keys built from the path.
        // For "q1.2.3", step 0 reads question "q", options "q1", "q2", "q3" and comment "qb". Step
        // 1 uses prefix "q1", giving "q1a", "q1.1" and "q1b", and step 2 uses "q1.2", giving
        // "q1.2a" and "q1.2.1".
        int j;
        StringBuilder keyPrefix = new StringBuilder();
        // Fresh arrays are allocated on each call, replacing any data loaded before.
        qn = new String[segmentCount];
        opt1 = new String[segmentCount];
        opt2 = new String[segmentCount];
        opt3 = new String[segmentCount];
        comments = new String[segmentCount];
        for (j = 0; j < segmentCount; j++) {
            // The first segment minus its last character is the base key for step 0, so "q1" gives
            // "q".
            qn[0] = (db.getData("" + pathSegments[0].substring(0, pathSegments[0].length() - 1)));
        }
        // Step 0 is loaded on its own because its option keys append the digit with no dot.
        for (j = 0; j < 1; j++) {
            comments[j] = (db.getData(pathSegments[0].substring(0, pathSegments[j].length() - 1) + "b"));
            opt1[j] = (db.getData(pathSegments[0].substring(0, pathSegments[j].length() - 1) + "1"));
            opt2[j] = (db.getData(pathSegments[0].substring(0, pathSegments[j].length() - 1) + "2"));
            // If the third option lookup throws, step 0 keeps a null third option and optionCount
            // becomes 2, which makes scaleChat hide and skip the third answer row.
            try {
                opt3[j] = (db.getData(pathSegments[0].substring(0, pathSegments[j].length() - 1) + "3"));
            } catch (Exception e) {
                e.printStackTrace();
                opt3[j] = null;
                optionCount = 2;
            }
        }
        // With a single segment there are no later steps to load.
        if (segmentCount != 1) {
            for (j = 1; j < segmentCount; j++) {
                // keyPrefix grows by one segment per iteration, joined with "." after the first,
                // so it holds segments 0 through j - 1.
                if (j == 1) {
                    keyPrefix.append(pathSegments[j - 1]);
                } else {
                    keyPrefix.append(".").append(pathSegments[j - 1]);
                }
                qn[j] = (db.getData(keyPrefix + "a"));
                opt1[j] = (db.getData(keyPrefix + ".1"));
                opt2[j] = (db.getData(keyPrefix + ".2"));
                // A failed third option for later steps is only printed; the slot stays null and
                // optionCount keeps the value set by step 0.
                try {
                    opt3[j] = (db.getData(keyPrefix + ".3"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                comments[j] = (db.getData(keyPrefix + "b"));

            }
        }
        // Posting loadUI only after every array is filled means the animations that read the
        // arrays see loaded values. Since this runs off the main thread, the call is queued and
        // runs after onCreateView has returned and bound the views.
        currentActivity.runOnUiThread(this::loadUI);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            mCallback = (ConvoInterface) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement Interfaces.ConvoInterface");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_review_convo_level, container, false);
        Constants.tagScreen("Convo Review");
        //Getting the activity instance
        currentActivity = new WeakReference<>(getActivity()).get();
        new ViewModelProvider(currentActivity).get(ConversationViewModel.class);
        //Getting the conversation path
        Bundle b = getArguments();
        if (b != null) {
            // convo_path is needed by the split a few lines down; click_count falls back to 0 if
            // missing.
            convoPath = b.getString("convo_path");
            clickCount = b.getInt("click_count");
        }
        //parsing conversation path to retrieve from database
        db = DatabaseHelper.getInstance();
        // split takes a regular expression, so the dot is escaped; "q1.2.3" yields three segments.
        pathSegments = new String[convoPath.split("\\.").length];
        pathSegments = convoPath.split("\\.");
        segmentCount = pathSegments.length;
        mLoadFragment = LoadingFragment.newInstance(getFragmentManager(), R.id.container);
        Runnable mPagesRunnable = this::getPages;
        Typeface typeface = ResourcesCompat.getFont(ApplicationClass.getContext(), R.font.casual);
        // The database reads run on their own thread while the view lookups below continue on the
        // UI thread.
        Thread loadThread = new Thread(mPagesRunnable);
        loadThread.start();
        //Downcasting XML view objects
        questionLayout = rootView.findViewById(R.id.conversaionLayout);
        ansLay1 = rootView.findViewById(R.id.ansLay1);
        answerLayout = rootView.findViewById(R.id.answerLayout);
        nextReviewButton = rootView.findViewById(R.id.nextReviewButton);
        prevReviewButton = rootView.findViewById(R.id.prevReviewButton);
        reviewDetails = rootView.findViewById(R.id.reviewDetails);
        // The slanting view is looked up in the activity rather than this fragment's layout;
        // startAnimation hides it.
        convoSlanting = currentActivity.findViewById(R.id.slantingView);
        answer1 = rootView.findViewById(R.id.answer1);
        answer2 = rootView.findViewById(R.id.answer2);
        answer3 = rootView.findViewById(R.id.answer3);
        reviewTitle = rootView.findViewById(R.id.reviewTitle);
        ImageView computerViewImage = rootView.findViewById(R.id.conversationPlayerTwo);
        // Both images come from the host: the character's happy image for player two and the
        // user's character for player one.
        Picasso.get().load(mCallback.getCharacter().getmIdHappy()).into(computerViewImage);
        ImageView userViewImage = rootView.findViewById(R.id.conversationPlayer);
        Picasso.get().load(mCallback.getUserCharacterID()).into(userViewImage);
        reviewLayout = rootView.findViewById(R.id.reviewLayout);
        // The next button starts with the arrow image; the last page swaps in the done icon and
        // the previous button restores this one.
        Picasso.get().load(R.drawable.next_btn_img).into(nextReviewButton);
        //Setting font to the objects in fragment
        answer1.setTypeface(typeface);
        answer2.setTypeface(typeface);
        answer3.setTypeface(typeface);
        questionText = rootView.findViewById(R.id.conversationQuestion);
        questionText.setTypeface(typeface);
        reviewText = rootView.findViewById(R.id.reviewDetailText);
        reviewText.setTypeface(typeface);
        playerOne = rootView.findViewById(R.id.conversationPlayerOneFrame);
        playerTwo = rootView.findViewById(R.id.conversationPlayerTwoFrame);
        //Auto adjusting text view
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(answer1, CircularTextView.convertDptoPixels(currentActivity, 8),
                CircularTextView.convertDptoPixels(currentActivity, 16), CircularTextView.convertDptoPixels(currentActivity, 1), TypedValue.COMPLEX_UNIT_PX);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(answer2, CircularTextView.convertDptoPixels(currentActivity, 8),
                CircularTextView.convertDptoPixels(currentActivity, 16), CircularTextView.convertDptoPixels(currentActivity, 1), TypedValue.COMPLEX_UNIT_PX);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(answer3, CircularTextView.convertDptoPixels(currentActivity, 8),
                CircularTextView.convertDptoPixels(currentActivity, 16), CircularTextView.convertDptoPixels(currentActivity, 1), TypedValue.COMPLEX_UNIT_PX);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(questionText, CircularTextView.convertDptoPixels(currentActivity, 8),
                CircularTextView.convertDptoPixels(currentActivity, 16), CircularTextView.convertDptoPixels(currentActivity, 1), TypedValue.COMPLEX_UNIT_PX);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(reviewText, CircularTextView.convertDptoPixels(currentActivity, 8),
                CircularTextView.convertDptoPixels(currentActivity, 16), CircularTextView.convertDptoPixels(currentActivity, 1), TypedValue.COMPLEX_UNIT_PX);
        //getting the coordinates of the answer layout
        int[] ansLayPos = new int[2];
        answerLayout.getLocationOnScreen(ansLayPos);
        float xSource = ansLayPos[0];
        float ySource = ansLayPos[1];
        //changing key options based on conversation path
        clicked = ("" + pathSegments[currentCount].charAt(pathSegments[currentCount].length() - 1));
        if (clicked.equals("2")) {
            answer2.setBackgroundResource(R.drawable.chosen_background);
            answer3.setBackgroundResource(R.drawable.answer_background);
        } else if ((clicked.equals("3"))) {
            answer3.setBackgroundResource(R.drawable.chosen_background);
            answer2.setBackgroundResource(R.drawable.answer_background);
        }
        // Answer 1 gets its own background whatever the choice.
        answer1.setBackgroundResource(R.drawable.top_off_select);
        return rootView;
    }

    /**
     * Method to  add scale animation on the parts of the chatting view
     */
    public void scaleChat() {
        // Started when the review panel finishes growing. The question bubble grows horizontally
        // from its left-bottom corner after a 1 second delay. When it ends, it sets the question
        // text, pops in player two and starts the option animations.
        questionLayout.setVisibility(View.VISIBLE);
        ScaleAnimation scaleAnim1 = new ScaleAnimation(
                (float) 0.0, (float) 1.0,
                (float) 1.0, (float) 1.0,
                Animation.RELATIVE_TO_SELF, (float) 0.0,
                Animation.RELATIVE_TO_SELF, (float) 1.0
        );
        scaleAnim1.setDuration(1000); // animation duration
        scaleAnim1.setStartOffset(1000);
        scaleAnim1.setInterpolator(new OvershootInterpolator((float) 0.7));
        scaleAnim1.setFillAfter(true);
        scaleAnim1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Player one pops in as the question bubble begins to grow.
                playerOneTranslate();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                questionText.setText(qn[currentCount]);
                playerTwoTranslate();
                // The third answer row is hidden when step 0 has no third option; optionCount is 2
                // in that case, so the loop below never shows it again.
                if (opt3[0] == null) {
                    answerLayout.getChildAt(2).setVisibility(View.GONE);
                }
                // Each option grows from its right edge, staggered by 300 ms: option 0 starts 1000
                // ms after the bubble ends, option 1 at 1300 ms and option 2 at 1600 ms.
                for (int i = 0; i < optionCount; i++) {
                    answerLayout.getChildAt(i).setVisibility(View.VISIBLE);
                    ScaleAnimation scaleAnim = new ScaleAnimation(
                            (float) 0.0, (float) 1.0,
                            (float) 1.0, (float) 1.0,
                            Animation.RELATIVE_TO_SELF, (float) 1.0,
                            Animation.RELATIVE_TO_SELF, (float) 1.0
                    );
                    scaleAnim.setDuration(1000);
                    scaleAnim.setStartOffset(1000 + (i * 300));
                    scaleAnim.setInterpolator(new OvershootInterpolator((float) 0.7));
                    scaleAnim.setFillAfter(true);
                    int finalI = i;
                    scaleAnim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            // Each option's start sets all three texts for the current step, so
                            // the texts are in place before the first row appears.
                            answer1.setText(opt1[currentCount]);
                            answer2.setText(opt2[currentCount]);
                            answer3.setText(opt3[currentCount]);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Only the last option's end sets up the review panel and buttons, so
                            // this block runs once per scaleChat.
                            if (finalI + 1 == optionCount) {
                                // Choice "1" takes the premium_button string as the title, while
                                // "2" and "3" share the good string. All are uppercased with an
                                // English locale, so the result does not depend on the device
                                // language.
                                switch (clicked) {
                                    case "1":
                                        reviewTitle.setText(((String) getResources().getText(R.string.premium_button)).toUpperCase(Locale.ENGLISH));
                                        break;
                                    case "2":
                                        reviewTitle.setText(((String) getResources().getText(R.string.good)).toUpperCase(Locale.ENGLISH));
                                        break;
                                    case "3":
                                        reviewTitle.setText(((String) getResources().getText(R.string.good)).toUpperCase(Locale.ENGLISH));
                                        break;
                                }
                                nextReviewButton.setVisibility(View.VISIBLE);
                                nextReviewButton.setScaleX(0);
                                // The next button pops in on both axes over 600 ms on a hardware
                                // layer.
                                nextReviewButton.animate().scaleX(1).setDuration(600).withLayer().start();
                                nextReviewButton.setScaleY(0);
                                nextReviewButton.animate().scaleY(1).setDuration(600).withLayer().start();
                                reviewText.setText(comments[currentCount]);
                                // Next advances one step. With clickCount 3, the first tap brings
                                // nextCount to 1 and shows both buttons. The second tap brings it
                                // to 2, which equals clickCount - 1, so the icon becomes done and
                                // the next tap opens the end screen.
                                onClick_NextReviewBtn = v1 -> {
                                    Constants.playRawFile(R.raw.click_btn);
                                    // Highlights are reset before the new step applies its own.
                                    answer2.setBackgroundResource(R.drawable.answer_background);
                                    answer3.setBackgroundResource(R.drawable.answer_background);
                                    currentCount++;
                                    nextCount++;
                                    if (nextCount == clickCount - 1) {
                                        nextReviewButton.setVisibility(View.VISIBLE);
                                        Picasso.get().load(R.drawable.ic_done).into(nextReviewButton);
                                        nextReviewButton.setOnClickListener(onClick_Back);
                                        prevReviewButton.setVisibility(View.VISIBLE);
                                    } else if (nextCount > 0 && nextCount < clickCount) {
                                        prevReviewButton.setVisibility(View.VISIBLE);
                                        nextReviewButton.setVisibility(View.VISIBLE);
                                    }
                                    try {
                                        // Keeps the index under clickCount before touching the
                                        // arrays.
                                        if (currentCount < clickCount) {
                                            questionText.setText(qn[currentCount]);
                                            answer1.setText(opt1[currentCount]);
                                            answer2.setText(opt2[currentCount]);
                                            answer3.setText(opt3[currentCount]);
                                            reviewText.setText(comments[currentCount]);
                                            // From step 1 on, the whole segment is the choice
                                            // digit, unlike step 0.
                                            clicked = pathSegments[currentCount];
                                            switch (clicked) {
                                                case "1":
                                                    reviewTitle.setText(((String) getResources().getText(R.string.premium_button)).toUpperCase(Locale.ENGLISH));
                                                    break;
                                                case "2":
                                                    answer2.setBackgroundResource(R.drawable.chosen_background);
                                                    answer3.setBackgroundResource(R.drawable.answer_background);
                                                    reviewTitle.setText(((String) getResources().getText(R.string.good)).toUpperCase(Locale.ENGLISH));
                                                    break;
                                                case "3":
                                                    answer3.setBackgroundResource(R.drawable.chosen_background);
                                                    answer2.setBackgroundResource(R.drawable.answer_background);
                                                    reviewTitle.setText(((String) getResources().getText(R.string.good)).toUpperCase(Locale.ENGLISH));
                                                    break;
                                            }
                                            answer1.setBackgroundResource(R.drawable.top_off_select);
                                        }
                                    } catch (Exception ex) {
                                        // Any failure while showing a step is reported to
                                        // Crashlytics with the path for context, and the screen
                                        // keeps whatever was already set.
                                        FirebaseCrashlytics.getInstance().recordException(ex);
                                        FirebaseCrashlytics.getInstance().log(convoPath);
                                        ex.printStackTrace();
                                    }
                                };
                                nextReviewButton.setOnClickListener(onClick_NextReviewBtn);
                                // With clickCount 1, nextCount is already 0, so the first page
                                // offers the done action straight away.
                                if (nextCount == clickCount - 1) {
                                    Picasso.get().load(R.drawable.ic_done).into(nextReviewButton);
                                    nextReviewButton.setOnClickListener(onClick_Back);
                                }
                                // Previous steps back one. It first restores the next icon and
                                // listener, undoing any switch to onClick_Back made on the last
                                // page.
                                prevReviewButton.setOnClickListener(v -> {
                                    Constants.playRawFile(R.raw.click_btn);
                                    Picasso.get().load(R.drawable.next_btn_img).into(nextReviewButton);
                                    nextReviewButton.setOnClickListener(onClick_NextReviewBtn);
                                    answer2.setBackgroundResource(R.drawable.answer_background);
                                    answer3.setBackgroundResource(R.drawable.answer_background);
                                    currentCount--;
                                    nextCount--;
                                    // nextCount 0 means the first step, so the previous button is
                                    // hidden there.
                                    if (nextCount == 0) {
                                        prevReviewButton.setVisibility(View.INVISIBLE);
                                        nextReviewButton.setVisibility(View.VISIBLE);
                                    } else if (nextCount == clickCount - 1) {
                                        nextReviewButton.setVisibility(View.INVISIBLE);
                                        prevReviewButton.setVisibility(View.VISIBLE);
                                    } else if (nextCount > 0 && nextCount < clickCount) {
                                        prevReviewButton.setVisibility(View.VISIBLE);
                                        nextReviewButton.setVisibility(View.VISIBLE);
                                    }
                                    try {
                                        questionText.setText(qn[currentCount]);
                                        answer1.setText(opt1[currentCount]);
                                        answer2.setText(opt2[currentCount]);
                                        answer3.setText(opt3[currentCount]);
                                        reviewText.setText(comments[currentCount]);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    // Step 0 needs the last character of its segment as the
                                    // choice, while later steps use the whole segment, matching
                                    // the keys built in getPages.
                                    if (currentCount == 0) {
                                        clicked = "" + pathSegments[currentCount].charAt(pathSegments[currentCount].length() - 1);
                                    } else {
                                        clicked = pathSegments[currentCount];
                                    }
                                    switch (clicked) {
                                        case "1":
                                            reviewTitle.setText(((String) getResources().getText(R.string.premium_button)).toUpperCase(Locale.ENGLISH));
                                            break;
                                        case "2":
                                            answer2.setBackgroundResource(R.drawable.chosen_background);
                                            answer3.setBackgroundResource(R.drawable.answer_background);
                                            reviewTitle.setText(((String) getResources().getText(R.string.good)).toUpperCase(Locale.ENGLISH));
                                            break;
                                        case "3":
                                            answer2.setBackgroundResource(R.drawable.answer_background);
                                            answer3.setBackgroundResource(R.drawable.chosen_background);
                                            reviewTitle.setText(((String) getResources().getText(R.string.good)).toUpperCase(Locale.ENGLISH));
                                            break;
                                    }
                                    answer1.setBackgroundResource(R.drawable.top_off_select);
                                });
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    answerLayout.getChildAt(i).startAnimation(scaleAnim);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        questionLayout.startAnimation(scaleAnim1);
    }

    /**
     * Method to  specify animation timing and action for the parts of the chatting view
     */
    public void startAnimation() {
        // Grows the review panel vertically from its bottom center over 1.5 s with a slight
        // overshoot. Its start reveals both character frames and hides the activity's slanting
        // view, and its end hands over to scaleChat.
        final ScaleAnimation scaleAnim = new ScaleAnimation(
                (float) 1.0, (float) 1.0,
                (float) 0.0, (float) 1.0,
                Animation.RELATIVE_TO_SELF, (float) 0.5,
                Animation.RELATIVE_TO_SELF, (float) 1.0
        );
        scaleAnim.setDuration(1500); // animation duration
        scaleAnim.setInterpolator(new OvershootInterpolator((float) 0.6));
        scaleAnim.setFillAfter(true);
        scaleAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                convoSlanting.setVisibility(View.INVISIBLE);
                playerOne.setVisibility(View.VISIBLE);
                playerTwo.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                scaleChat();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        reviewDetails.startAnimation(scaleAnim);
        reviewDetails.setScaleY(1);
    }

    /**
     * Click action to go on to the conversation end screen
     */
    private View.OnClickListener onClick_Back = v -> {
        // Opens the end screen in place of this fragment and adds the change to the back stack so
        // back returns here. It passes on this fragment's own argument bundle with isFromReview
        // set to true, so the path and count travel along. With no arguments, the end screen gets
        // none.
        Constants.playRawFile(R.raw.click_btn);
        Fragment fragment = new ConvoEndFragment();
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putBoolean("isFromReview", true);
        }
        fragment.setArguments(bundle);
        getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.container, fragment).commit();
    };

}

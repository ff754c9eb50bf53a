/*
 * Runs one bubble-shoot question: it inflates an image bubble and three text option bubbles into
 * the activity's question container, shows the question text with the answer blanked, and wires
 * text-to-speech buttons. inflateOptions must run first; it shuffles the options and, once the
 * parent layout has been measured, places the listen buttons, tags each option with whether it is
 * correct, and slides the options in with optionsMove(1). A tap on an option locks all options,
 * records the result, shrinks the listen buttons, slides the options out with optionsMove(0),
 * reports the choice to the fragment, and after 700 ms drops the image bubble. When the bubble
 * lands, onBubbleFall receives the stored result.
 */
package com.zensatra.enterprise.lesson.themes.BubbleShoot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zensatra.enterprise.R;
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
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;

class BubbleGameI4 implements Interfaces.FragmentLifeCycleInterface {

    //Common references
    private FragmentActivity mActivity;
    /**
     * The owning fragment itself; it receives onSelect when an option is tapped and onBubbleFall
     * when the bubble lands, and supplies the bitmap for the image bubble.
     */
    private Interfaces.BubbleShootInterface mBubbleShootCallback;
    private View mRootView;

    //Local vars
    private QuestionsModel questionsModel;
    /**
     * Size of the parent layout. It is read in the global layout callback and stays zero until
     * then, so optionsMove must not run before that callback.
     */
    private float width;
    private float height;
    /**
     * Written by optClick and read later in bubbleFall's landing callback, so the fall reports the
     * answer that was tapped.
     */
    private boolean mIsCorrect;
    /**
     * Voice setting passed to every speak call; it is assigned during inflateOptions, before any
     * speak button can be tapped.
     */
    private String genders;
    private TTSManager ttsManager;
    private int realWidth;
    private Handler handler;
    //Layout views
    private CircularImageView i4;
    /**
     * Holds opt1, opt2 and opt3 in that order, so index i - 1 lines up with options[i - 1] when
     * the circles are filled.
     */
    private ArrayList<CircularTextView> i4Opts = new ArrayList<>(3);

    private CircularTextView opt1;
    private RelativeLayout opt1Layout;
    private CircularImageView listenOpt1;

    private CircularTextView opt2;
    private RelativeLayout opt2Layout;
    private CircularImageView listenOpt2;

    private CircularTextView opt3;
    private RelativeLayout opt3Layout;
    private CircularImageView listenOpt3;

    private RelativeLayout parentLayout;
    private CircularTextView bubbleBottom;
    private FrameLayout questionContainer;
    private TextView questionText;

    /**
     * Only set on a wrong tap; after a correct tap it keeps its earlier value, which is empty for
     * a new instance.
     */
    private String wrongAns = "";

    /**
     * Takes the activity at construction time; the fragment must implement BubbleShootInterface,
     * and a failed cast is rethrown with a message naming the fragment.
     */
    BubbleGameI4(Fragment fragment, View rootView, QuestionsModel model) {
        mActivity = fragment.getActivity();
        this.mRootView = rootView;
        this.questionsModel = model;
        try {
            this.mBubbleShootCallback = (Interfaces.BubbleShootInterface) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString()
                    + " must implement BubbleShootInterface");
        }

    }

    /**
     * Builds the question screen. Layout-dependent work is deferred to a one-shot global layout
     * listener, because view sizes and positions are zero until the first layout pass.
     */
    void inflateOptions() {
        questionContainer = mActivity.findViewById(R.id.question_container);
        // Clears views from any previous question so layouts don't stack in the container.
        questionContainer.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a parent and no attach flag, inflate attaches the layout and returns the container
        // itself, so the following lookups search the whole container.
        View root = inflater.inflate(R.layout.bubble_shoot_i4, questionContainer);
        parentLayout = root.findViewById(R.id.parent);
        // The question is shown with the correct option taken out, leaving the blank the player
        // must fill.
        questionText = mActivity.findViewById(R.id.question);
        ((ThemeActivity) mActivity).setWords(questionText, StaticFunctions.removeAnswerFromQuestion(questionsModel.getQuestion(),
                questionsModel.getCorrectOption()), " ");
        final ImageView des11 = mRootView.findViewById(R.id.des11);
        final ImageView des21 = mRootView.findViewById(R.id.des21);
        WindowManager windowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        final Display defaultDisplay = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Real metrics include system bar areas, so realWidth is the full screen width used for
        // the listen-button margins.
        defaultDisplay.getRealMetrics(displayMetrics);
        realWidth = displayMetrics.widthPixels;

        final ImageView questionSpeak = mActivity.findViewById(R.id.question_speak);
        ttsManager = TTSManager.getInstance();
        // The speak button is only shown and wired when accessibility is enabled; otherwise its
        // visibility is left as the layout sets it.
        if (StoreRetrieveDetails.getInstance().accessibilityEnabled()) {
            questionSpeak.setVisibility(View.VISIBLE);
            questionSpeak.setEnabled(true);
            questionSpeak.setOnClickListener(view -> {
                // Disabled while speaking so repeated taps don't queue speech; the end and error
                // callbacks both turn it back on.
                questionSpeak.setEnabled(false);
                // Runs of underscores, the blank in the question, are read aloud as the word
                // "dash".
                String text = questionText.getText().toString().replaceAll("(_)+", "dash");
                if (ttsManager != null) {
                    ttsManager.speak(text, genders, 1.0f, new TTSManager.MyUtteranceListener() {
                        @Override
                        public void onStartOfSpeech(String id) {

                        }

                        @Override
                        public void onEndOfSpeech(String id) {
                            questionSpeak.setEnabled(true);
                        }

                        @Override
                        public void onErrorInSpeech(String id) {
                            questionSpeak.setEnabled(true);
                        }
                    });
                }
            });
        }
        Picasso.get().load(R.drawable.des11).into(des11);
        Picasso.get().load(R.drawable.des21).into(des21);

        genders = StoreRetrieveDetails.getInstance().getUserGender();
        i4 = root.findViewById(R.id.i_4);
        try {
            // The second image tag names the picture for the bubble. A null bitmap, or any
            // exception such as a tag array shorter than two, falls back to the bundled drawable.
            Bitmap bitmap = mBubbleShootCallback.getSVGCanvas(questionsModel.getImageTags()[1]);
            if (bitmap != null)
                i4.setImage(new BitmapDrawable(mActivity.getResources(), bitmap));
            else
                i4.setImage(R.drawable.i_4);
        } catch (Exception e) {
            i4.setImage(R.drawable.i_4);
        }
        opt1 = root.findViewById(R.id.opt1);
        opt2 = root.findViewById(R.id.opt2);
        opt3 = root.findViewById(R.id.opt3);
        opt1Layout = root.findViewById(R.id.opt1_layout);
        opt2Layout = root.findViewById(R.id.opt2_layout);
        opt3Layout = root.findViewById(R.id.opt3_layout);
        listenOpt1 = root.findViewById(R.id.listen1);
        listenOpt2 = root.findViewById(R.id.listen2);
        listenOpt3 = root.findViewById(R.id.listen3);
        listenOpt1.setImage(ContextCompat.getDrawable(mActivity, R.drawable.ic_speak_white));
        listenOpt2.setImage(ContextCompat.getDrawable(mActivity, R.drawable.ic_speak_white));
        listenOpt3.setImage(ContextCompat.getDrawable(mActivity, R.drawable.ic_speak_white));
        listenOpt1.startAnimation();
        listenOpt2.startAnimation();
        listenOpt3.startAnimation();
        // Each listen button reads the text currently in its own option bubble.
        listenOpt1.setOnClickListener(view -> speakOutString(opt1.getCircleText()));
        listenOpt2.setOnClickListener(view -> speakOutString(opt2.getCircleText()));
        listenOpt3.setOnClickListener(view -> speakOutString(opt3.getCircleText()));
        // Option layouts start invisible; optionsMove(1) fades them in after layout.
        opt1Layout.setAlpha(0);
        opt2Layout.setAlpha(0);
        opt3Layout.setAlpha(0);
        i4Opts.add(opt1);
        i4Opts.add(opt2);
        i4Opts.add(opt3);
        opt1.startAnimation();
        opt2.startAnimation();
        opt3.startAnimation();
        // The correct option starts at index 0, then the list is shuffled and copied back into the
        // final array so the layout callback sees the shuffled order. For example, a shuffle to
        // [wrong2, correct, wrong1] puts the correct answer in opt2.
        final String[] options = {questionsModel.getCorrectOption(), questionsModel.getWrongOption1(), questionsModel.getWrongOption2()};
        final ArrayList<String> shuffledOptions = new ArrayList<>();
        Collections.addAll(shuffledOptions, options);
        Collections.shuffle(shuffledOptions);

        for (int i = 0; i < shuffledOptions.size(); i++) {
            options[i] = shuffledOptions.get(i);
        }

        bubbleBottom = mRootView.findViewById(R.id.bubble_with_question);

        // Runs once: the listener removes itself first, so later layout passes don't reposition
        // views or restart the animations.
        parentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                parentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) listenOpt1.getLayoutParams();
                // Left margin is 5% of the screen width, computed in integers; a 1080 px screen
                // gives 54 px.
                marginLayoutParams.setMargins((5 * realWidth) / 100, 0, 0, 0);
                listenOpt1.setLayoutParams(marginLayoutParams);
                // Puts the listen button over its option's left edge, with its top 1.2 button
                // heights above the option's bottom. An option bottom of 400 with a 50 px button
                // gives y = 340.
                listenOpt1.setY(opt1.getBottom() - (listenOpt1.getHeight() * 1.2f));
                listenOpt1.setX(opt1.getLeft());
                listenOpt1.invalidate();
                listenOpt1.requestLayout();

                marginLayoutParams = (ViewGroup.MarginLayoutParams) listenOpt2.getLayoutParams();
                marginLayoutParams.setMargins((5 * realWidth) / 100, 0, 0, 0);
                listenOpt2.setLayoutParams(marginLayoutParams);
                listenOpt2.setY(opt2.getBottom() - (listenOpt2.getHeight() * 1.2f));
                listenOpt2.setX(opt2.getLeft());
                listenOpt2.invalidate();
                listenOpt2.requestLayout();

                marginLayoutParams = (ViewGroup.MarginLayoutParams) listenOpt3.getLayoutParams();
                marginLayoutParams.setMargins((5 * realWidth) / 100, 0, 0, 0);
                listenOpt3.setLayoutParams(marginLayoutParams);
                listenOpt3.setY(opt3.getBottom() - (listenOpt3.getHeight() * 1.2f));
                listenOpt3.setX(opt3.getLeft());
                listenOpt3.invalidate();
                listenOpt3.requestLayout();

                // Captured here for optionsMove, which spreads the options by fractions of these
                // sizes.
                width = parentLayout.getWidth();
                height = parentLayout.getHeight();
                for (int i = 1; i <= 3; i++) {
                    CircularTextView opt = i4Opts.get(i - 1);
                    // Circles get ids 1 to 3 and a Boolean tag from checkAnswer, which optClick
                    // compares against true.
                    initCircle(opt, options[i - 1], i);
                    opt.setOnClickListener(optClick);
                    opt.setTag(questionsModel.checkAnswer(options[i - 1]));
                }
                i4.startAnimation();
                // Slides the options into place now that width and height are known.
                optionsMove(1);
            }
        });
        // Handler on the thread running inflateOptions; bubbleFall replaces it with a new one.
        handler = new Handler();
    }

    /**
     * start is 1 to show the options and 0 to hide them; both the targets and the fade scale with
     * it. With width 900 and height 700, showing moves opt1 to (-300, 100), opt2 to (1, 140) and
     * opt3 to (300, 100); hiding animates all back to 0.
     */
    private void optionsMove(final int start) {
        ObjectAnimator ao1tox = ObjectAnimator.ofFloat(opt1Layout, "translationX", -width * start / 3);
        ObjectAnimator ao1toy = ObjectAnimator.ofFloat(opt1Layout, "translationY", (height / 7) * start);
        // When showing, alpha jumps to 0 and fades to 1 over 300 ms; when hiding, alpha is set to
        // 1 and no fade runs, so the layouts disappear only when set to GONE.
        opt1Layout.setAlpha(1 - start);
        if (start != 0) {
            opt1Layout.animate().alpha(start).setDuration(300).withLayer().setInterpolator(new OvershootInterpolator()).start();
            // Showing overshoots into place after a 200 ms delay; hiding uses an anticipate curve
            // with no delay, pulling back before returning.
            ao1tox.setInterpolator(new OvershootInterpolator());
            ao1toy.setInterpolator(new OvershootInterpolator());
            ao1toy.setStartDelay(200);
            ao1tox.setStartDelay(200);
        } else {
            ao1tox.setInterpolator(new AnticipateInterpolator());
            ao1toy.setInterpolator(new AnticipateInterpolator());
        }
        ao1tox.setDuration(500);
        ao1toy.setDuration(500);


        // The target here is start itself, not a fraction of width, so opt2 stays about centred
        // horizontally.
        ObjectAnimator ao2tox = ObjectAnimator.ofFloat(opt2Layout, "translationX", start);
        ObjectAnimator ao2toy = ObjectAnimator.ofFloat(opt2Layout, "translationY", (height / 5) * start);
        opt2Layout.setAlpha(1 - start);
        if (start != 0) {
            opt2Layout.animate().alpha(start).setDuration(300).withLayer().setInterpolator(new OvershootInterpolator()).start();
            ao2tox.setInterpolator(new OvershootInterpolator());
            ao2toy.setInterpolator(new OvershootInterpolator());
            ao2tox.setStartDelay(200);
            ao2toy.setStartDelay(200);
        } else {
            ao2tox.setInterpolator(new AnticipateInterpolator());
            ao2toy.setInterpolator(new AnticipateInterpolator());
        }
        ao2tox.setDuration(500);
        ao2toy.setDuration(500);

        ObjectAnimator ao3tox = ObjectAnimator.ofFloat(opt3Layout, "translationX", width * start / 3);
        ObjectAnimator ao3toy = ObjectAnimator.ofFloat(opt3Layout, "translationY", (height / 7) * start);
        opt3Layout.setAlpha(1 - start);
        if (start != 0) {
            opt3Layout.animate().alpha(start).setDuration(300).withLayer().setInterpolator(new OvershootInterpolator()).start();
            ao3tox.setInterpolator(new OvershootInterpolator());
            ao3toy.setInterpolator(new OvershootInterpolator());
            ao3tox.setStartDelay(200);
            ao3toy.setStartDelay(200);
        } else {
            ao3tox.setInterpolator(new AnticipateInterpolator());
            ao3toy.setInterpolator(new AnticipateInterpolator());
        }
        ao3tox.setDuration(500);
        ao3toy.setDuration(500);

        // Only the first animator has a listener. All six share the same duration and delay, so
        // its end stands for the whole group.
        ao1tox.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                opt1Layout.setVisibility(View.VISIBLE);
                opt2Layout.setVisibility(View.VISIBLE);
                opt3Layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // After a hide, the layouts become GONE so they take no space once they are back
                // at their original spot.
                if (start == 0) {
                    opt1Layout.setVisibility(View.GONE);
                    opt2Layout.setVisibility(View.GONE);
                    opt3Layout.setVisibility(View.GONE);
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
            ao1tox.start();
            ao1toy.start();
            ao2tox.start();
            ao2toy.start();
            ao3tox.start();
            ao3toy.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Speaks with no utterance listener, so nothing is told when speech ends.
     */
    private void speakOutString(String circleText) {
        if (ttsManager != null)
            ttsManager.speak(circleText, genders, 1.0f, null);
    }

    private void initCircle(CircularTextView circle, String text, int id) {
        // A trailing space is appended to each option's text before it is drawn.
        circle.setCircleText(text + " ");
        circle.setId(id);
        circle.startAnimation();
    }

    /**
     * Two stages: a 300 ms lift of 10 px, then a 1 s bounce down to the bottom bubble's position.
     * The target y subtracts the tops of parentLayout and questionContainer from bubbleBottom's y;
     * with 1500, 40 and 300 the bubble falls to y = 1160.
     */
    private void bubbleFall(final CircularImageView bubble) {
        ObjectAnimator liftAnimator = ObjectAnimator.ofFloat(bubble, "translationY", -10);
        liftAnimator.setDuration(300);
        liftAnimator.setInterpolator(new DecelerateInterpolator());
        liftAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(bubble, "y",
                        bubbleBottom.getY() - parentLayout.getTop() - questionContainer.getTop());
                objectAnimator.setDuration(1000);
                objectAnimator.setInterpolator(new BounceInterpolator());
                objectAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The result goes to the fragment only after the bubble has landed; speech
                        // is cut off 1200 ms later.
                        mBubbleShootCallback.onBubbleFall(mIsCorrect);
                        handler = new Handler();
                        handler.postDelayed(() -> {
                            if (ttsManager != null) {
                                ttsManager.stop();
                            }
                        }, 1200);
                    }
                });
                try {
                    objectAnimator.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        liftAnimator.start();
    }

    /**
     * Handles a tap on any of the three options; the view's tag tells whether it was the correct
     * one.
     */
    private View.OnClickListener optClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Listeners on all options are cleared first, so a second tap during the animations
            // can't report another answer.
            for (ViewGroup option : i4Opts) {
                option.setOnClickListener(null);
            }
            if (view.getTag().equals(true)) {
                mIsCorrect = true;
            } else {
                mIsCorrect = false;
                wrongAns = ((CircularTextView)view).getCircleText();
            }
            // The listen buttons shrink to nothing over 300 ms. The end of the first one starts
            // the slide-out, so the options leave after the buttons are gone.
            ObjectAnimator ao1tox = ObjectAnimator.ofFloat(listenOpt1, "scaleX", 0);
            ao1tox.setDuration(300);
            ObjectAnimator ao1toy = ObjectAnimator.ofFloat(listenOpt1, "scaleY", 0);
            ao1toy.setDuration(300);

            ObjectAnimator ao2tox = ObjectAnimator.ofFloat(listenOpt2, "scaleX", 0);
            ao2tox.setDuration(300);
            ObjectAnimator ao2toy = ObjectAnimator.ofFloat(listenOpt2, "scaleY", 0);
            ao2toy.setDuration(300);

            ObjectAnimator ao3tox = ObjectAnimator.ofFloat(listenOpt3, "scaleX", 0);
            ao3tox.setDuration(300);
            ObjectAnimator ao3toy = ObjectAnimator.ofFloat(listenOpt3, "scaleY", 0);
            ao3toy.setDuration(300);

            ao1tox.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    optionsMove(0);
                }
            });
            ao1tox.start();
            ao1toy.start();
            ao2tox.start();
            ao2toy.start();
            ao3tox.start();
            ao3toy.start();

            // The choice is reported at once, using the image bubble's id and a fixed 1; the
            // landing is reported later from bubbleFall.
            mBubbleShootCallback.onSelect(i4.getId(), mIsCorrect, 1, wrongAns);
            // The fall starts 700 ms after the tap, after the 300 ms shrink and while the 500 ms
            // slide-out is still running.
            new Handler().postDelayed(() -> bubbleFall(i4), 700);
        }
    };

    /**
     * Nothing is paused here; running animators and posted handler tasks carry on.
     */
    @Override
    public void onPause() {

    }

}

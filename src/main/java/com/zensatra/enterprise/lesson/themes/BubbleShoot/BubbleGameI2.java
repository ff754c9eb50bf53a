/*
 * Runs the typed-answer step of a bubble-shooting lesson question. loadQuestion fills the cartoon
 * container with the question view, shows the question with its answer removed, can read it aloud,
 * and scales in an edit box. Submitting, by button or keyboard, shrinks the box upward into the
 * bubble, shows the typed text in an answer bubble, grades it and reports it to the fragment, then
 * drops that bubble and reports the fall. loadQuestion must run before any submit, since it sets
 * the views and handler the submit path uses. mIsCorrect carries the grade from the submit handler
 * to the fall animation.
 */
package com.zensatra.enterprise.lesson.themes.BubbleShoot;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.Interfaces;
import com.zensatra.enterprise.commonClasses.StaticFunctions;
import com.zensatra.enterprise.lesson.QuestionsModel;
import com.zensatra.enterprise.lesson.ThemeActivity;
import com.zensatra.enterprise.lesson.ThemeViewModel;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.supportClasses.CircularImageView;
import com.zensatra.enterprise.supportClasses.CircularTextView;
import com.zensatra.enterprise.supportClasses.TTSManager;
import com.squareup.picasso.Picasso;

/**This class is the Interaction-II view of the BubbleShoot theme.
 Here user need to type an answer for a question.*/
class BubbleGameI2 implements Interfaces.FragmentLifeCycleInterface {
    private Handler handler;
    private TextView questionText;
    private CircularTextView finalAns, bubbleBottom;
    private CircularImageView circularImageView;
    private String genders;
    private FragmentActivity mActivity;
    /**
     * Set when an answer is submitted and read later, when the fall animation ends, so both
     * callbacks report the same grade.
     */
    private boolean mIsCorrect;
    private QuestionsModel questionsModel;
    /**
     * Scale-in animation for the edit box; its end listener sizes the box and reveals the input.
     */
    private ScaleAnimation editAppear;
    private View mRootView, questionLayout;
    private LinearLayout editLayout;
    private EditText editText;
    private Interfaces.BubbleShootInterface mBubbleShootCallback;
    private final ThemeViewModel themeViewModel;
    private RelativeLayout.LayoutParams editLP;
    private ImageView submit;

    /**
     * The view model comes from the activity's provider, so the isCorrect flag written here is
     * shared with other users of that activity-scoped model.
     */
    BubbleGameI2(final BubbleGameFragment mBubbleGameFrag, final View rootView, final QuestionsModel questions) {
        this.mActivity = mBubbleGameFrag.getActivity();
        mRootView = rootView;
        questionsModel = questions;
        themeViewModel = new ViewModelProvider(mActivity).get(ThemeViewModel.class);
        try {
            // The fragment receives select and fall events and supplies bubble images by tag.
            mBubbleShootCallback = mBubbleGameFrag;
        } catch (ClassCastException e) {
            throw new ClassCastException(mBubbleGameFrag.toString() + " must implement BubbleShootInterface");
        }
    }

    @Override
    public void onPause() {}

    /**
     * Moves the bubble's Y to the bottom bubble's Y minus the container top, e.g. bottom Y 900 and
     * top 200 give a target of 700. The 1000 ms delay plus 1000 ms bounce means onBubbleFall fires
     * about two seconds after the call.
     */
    private void bubbleFall(CircularTextView bubble) {
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(bubble, "Y",
                bubbleBottom.getY() - questionLayout.getTop());
        objectAnimator.setDuration(1000);
        objectAnimator.setStartDelay(1000);
        objectAnimator.setInterpolator(new BounceInterpolator());
        objectAnimator.addListener(new Animator.AnimatorListener() {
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
        try {
            objectAnimator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void loadQuestion() {
        FrameLayout frameLayout = mActivity.findViewById(R.id.container_cartoon);
        // Clears the previous question so the inflated layout is the container's only content.
        frameLayout.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a non-null root, inflate attaches the layout and returns the root, so
        // questionLayout is the container itself, and its getTop() is what bubbleFall subtracts.
        questionLayout = inflater.inflate(R.layout.bubble_question_view_i2, frameLayout);
        submit = questionLayout.findViewById(R.id.bubble_question_mic);
        Picasso.get().load(R.drawable.bubble_submit).into(submit);
        genders = StoreRetrieveDetails.getInstance().getUserGender();
        questionText = mActivity.findViewById(R.id.holo_question_text);
        // The question is shown with the correct option removed, so the answer cannot be read off
        // the prompt.
        questionText.setVisibility(View.VISIBLE);
        ((ThemeActivity) mActivity).setWords(questionText,
                StaticFunctions.removeAnswerFromQuestion(questionsModel.getQuestion(),
                questionsModel.getCorrectOption()), " ");
        editLayout = questionLayout.findViewById(R.id.bubble_edit_layout);
        editText = questionLayout.findViewById(R.id.bubble_question_edit);
        // The input stays hidden until the scale-in animation ends.
        editText.setVisibility(View.GONE);
        final ImageView imageView = mActivity.findViewById(R.id.holo_qus_listen);
        if (StoreRetrieveDetails.getInstance().accessibilityEnabled()) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setEnabled(true);
            imageView.setOnClickListener(view -> {
                // The button stays disabled until speech ends or fails, which stops repeated taps from
                // queueing the question again.
                imageView.setEnabled(false);
                String s = questionText.getText().toString();
                String spokenQuestion = s.replaceAll("(_)+", "dash");
                TTSManager tts = TTSManager.getInstance();
                // Without a speech engine the button is re-enabled at once, so it never stays
                // disabled.
                if (tts != null) { //speak the question out
                    tts.speak(spokenQuestion, genders, 1.0f, new TTSManager.MyUtteranceListener() {
                        @Override
                        public void onStartOfSpeech(String id) {
                        }

                        @Override
                        public void onEndOfSpeech(String id) {
                            imageView.setEnabled(true);
                        }

                        @Override
                        public void onErrorInSpeech(String id) {
                            imageView.setEnabled(true);
                        }
                    });
                } else {
                    imageView.setEnabled(true);
                }
            });
        }
        // A Handler created here posts to this thread's looper, the UI thread, which the delayed
        // view changes need.
        handler = new Handler();
        // Submit appears only together with the input, after the scale-in.
        submit.setVisibility(View.GONE);
        submit.setOnClickListener(submitClick);
        circularImageView = questionLayout.findViewById(R.id.bubble_circular_text);
        circularImageView.startAnimation();
        try {
            // Uses the second image tag; if the array is shorter than two or loading throws, the
            // catch falls back to the plain background.
            Bitmap bitmap = mBubbleShootCallback.getSVGCanvas(questionsModel.getImageTags()[1]);
            if (bitmap != null) {
                circularImageView.setImage(new BitmapDrawable(mActivity.getResources(), bitmap));
            } else
                circularImageView.setImage(R.drawable.background);
        } catch (Exception e) {
            circularImageView.setImage(R.drawable.background);
        }
        bubbleBottom = mRootView.findViewById(R.id.bubble_main_int);
        // Grows the edit box from nothing to full size about its own centre over one second.
        editAppear = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        editAppear.setDuration(1000);
        GradientDrawable g = (GradientDrawable) editLayout.getBackground();
        g.setStroke(3, Color.parseColor("#e040fb"));
        int colorStart = Color.parseColor("#e040fb");
        // The fill is the stroke colour at a fifth of its alpha: 255 * 0.2 gives 51, a faint tint
        // inside a solid border.
        int r1 = (int) (Color.alpha(colorStart) * 0.2);
        r1 = Color.argb(r1, Color.red(colorStart), Color.green(colorStart), Color.blue(colorStart));
        g.setColor(r1);
        editLayout.startAnimation(editAppear);
        // Enter or the Done action both route through the submit button's click, so keyboard and
        // tap share one path. Returning false leaves the editor's default handling in place.
        editText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                submit.performClick();
            }
            return false;
        });
        editAppear.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Once the box has grown, its width becomes half the screen, e.g. 1080 px gives
                // 540 px. If measuring fails, it falls back to wrap content.
                editLP = (RelativeLayout.LayoutParams) editLayout.getLayoutParams();
                try {
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    int deviceWidth = displayMetrics.widthPixels; //These steps are calculating device width
                    editLP.width = 50 * deviceWidth / 100; // width will be set 50% of the device width
                } catch (Exception ex) {
                    ex.printStackTrace();
                    editLP.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                }
                editLayout.setLayoutParams(editLP);
                submit.setVisibility(View.VISIBLE);
                editText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Runs once per submit. It collapses the input, moves it into the bubble, then grades and
     * reports the answer.
     */
    private View.OnClickListener submitClick = view -> {
        submit = questionLayout.findViewById(R.id.bubble_question_mic);
        // The keyboard is hidden first so it does not cover the animation.
        Constants.hideKeyboard(mActivity, submit);
        submit.setVisibility(View.GONE);
        editText.setVisibility(View.GONE);
        editLP = (RelativeLayout.LayoutParams) editLayout.getLayoutParams();
        // The box shrinks to 20 by 20 pixels before it moves, so it travels as a small dot.
        editLP.width = 20;
        editLP.height = 20;
        editLayout.setLayoutParams(editLP);
        circularImageView = questionLayout.findViewById(R.id.bubble_circular_text);
        // Integer halving of the bubble height plus 30, e.g. a height of 301 gives 150 + 30 = 180
        // pixels of upward travel. setFillAfter keeps the box there after the animation.
        float toYDelta = (circularImageView.getHeight() / 2) + 30;
        final TranslateAnimation translateAnimation =
                new TranslateAnimation(0, 0, 0, -toYDelta); // animation for translation of the edit box
        translateAnimation.setDuration(1000);
        translateAnimation.setFillAfter(true);
        editLayout.startAnimation(translateAnimation);
        final ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0f, 1f, 0f, 0.5f, 0.5f);
        scaleAnimation.setStartOffset(500);
        scaleAnimation.setDuration(500);
        scaleAnimation.setFillAfter(true);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the dot reaches the bubble, the box is hidden and its tinted background
                // cleared, so only the answer bubble remains.
                editLayout.setVisibility(View.GONE);
                editLayout.setBackgroundResource(R.color.transparent);
                finalAns = questionLayout.findViewById(R.id.bubble_final_answer);
                finalAns.setVisibility(View.VISIBLE);
                editAppear = new ScaleAnimation(0.33f, 1f, 0.33f, 1f, Animation.RELATIVE_TO_SELF,
                        0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                editAppear.setDuration(500);
                editLayout.setVisibility(View.GONE);
                // The text is read here, after the animation, so it is whatever the field holds
                // once submit is pressed.
                final String answer = editText.getText().toString();
                finalAns.setCircleText(answer);
                finalAns.startAnimation();
                // The answer counts as correct when it matches, or when it is not flagged as
                // wrong, so text that fits neither check is accepted.
                mIsCorrect = questionsModel.checkAnswer(answer) || !questionsModel.checkWrong(answer);
                themeViewModel.isCorrect = mIsCorrect;
                // The answer bubble's id, the grade, the value 1 and the typed text go to the
                // fragment before the bubble falls.
                mBubbleShootCallback.onSelect(finalAns.getId(), mIsCorrect, 1,
                        answer);
                handler = new Handler();
                // After 700 ms the image bubble is hidden and the answer bubble drops, so
                // onBubbleFall arrives about 2.7 seconds after the move ends.
                handler.postDelayed(() -> {
                    circularImageView.setVisibility(View.GONE);
                    bubbleFall(finalAns);
                }, 700);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

        });
    };
}

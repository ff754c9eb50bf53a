/*
 * Provides a swipeable answer-option widget: a text button stacked over a background layer that
 * holds two speaker icons and a divider image. Dragging the text right past a quarter of its width
 * slides it away to show the icons. Tapping an icon reads the text aloud through TTSManager at
 * normal or half speed, with a loading indicator in place of the divider. When speech ends or
 * fails, a shared Handler runnable slides the text back and reports onSwipeDone. Single taps go to
 * the ActionListener and to QuestionUpdates, and a left fling on the background closes it early;
 * timer and mRunnable exist only after a first completed swipe, and the icon, fling and speech-end
 * code all use them.
 */
package com.zensatra.enterprise.supportClasses;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentActivity;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.lesson.QuestionUpdates;
import com.zensatra.enterprise.lesson.ThemeActivity;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Locale;

/**
 * The RevealAnimator methods are implemented as no-ops, so reveal animations leave this view
 * unchanged.
 */
public class OptionAudioButton extends RelativeLayout implements RevealAnimator {
    private Context ctx;
    private AppCompatTextView btnText;

    private ActionListener mActionListener;

    private GestureDetector gestureDetector;

    private FragmentActivity mActivity;

    private TTSManager ttsManager;

    private StoreRetrieveDetails storeRetrieveDetails;

    private AVLoadingIndicatorView visualizer;
    private ImageView line;

    private String gender;

    /**
     * Both are created in MyTouchListener once the slide-out animation finishes, and each later
     * full swipe replaces them with new instances.
     */
    private Runnable mRunnable;
    private Handler timer;


    public OptionAudioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.ctx = context;
        // The context must be a FragmentActivity; it is used for runOnUiThread, and the tap path
        // further casts it to ThemeActivity.
        mActivity = (FragmentActivity) context;

        initialize(attrs);
    }

    public OptionAudioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.ctx = context;
        mActivity = (FragmentActivity) context;

        initialize(attrs);
    }

    private void initialize(AttributeSet attrs) {
        String text = "";
        // These defaults apply when the view is built without XML attributes; the numbers are
        // fixed resource ids used as fallbacks.
        int bgRes = 2131232315;
        int textColor = Color.WHITE;
        int leftImgResId = 2131230846;
        int rightImgResId = 2131230847;
        boolean doAnim = false;

        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.OptionAudioButton, 0, 0);

            // Attributes are read by their index in R.styleable.OptionAudioButton; getString
            // yields null when the text attribute is absent, which the setText call below turns
            // into an empty string.
            text = ta.getString(1);
            textColor = ta.getColor(3, Color.WHITE);
            bgRes = ta.getResourceId(2, 2131232315);
            leftImgResId = ta.getResourceId(5, 2131230846);
            rightImgResId = ta.getResourceId(6, 2131230847);
            doAnim = ta.getBoolean(7, false);

            ta.recycle();
        }

        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        gestureDetector = new GestureDetector(ctx, new SingleTapConfirm());


        btnText = new AppCompatTextView(ctx);
        btnText.setId(R.id.tapBtn2);

        // Text auto-sizes between 16 and 17 dp in 1 dp steps; the values are already converted to
        // pixels, so the unit passed is PX.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(btnText, CircularTextView.convertDptoPixels(ctx, 16),
                CircularTextView.convertDptoPixels(ctx, 17), CircularTextView.convertDptoPixels(ctx, 1), TypedValue.COMPLEX_UNIT_PX);
        btnText.setText(text != null ? text.toUpperCase(Locale.ENGLISH) : "");
        btnText.setMaxLines(1);

        btnText.setTextColor(textColor);
        // A minimum of 10 ems gives the button a base width even for short labels.
        btnText.setMinEms(10);
        btnText.setGravity(Gravity.CENTER);
        btnText.setPadding(CircularTextView.convertDptoPixels(ctx, 10), btnText.getPaddingTop(), CircularTextView.convertDptoPixels(ctx, 10), btnText.getPaddingBottom());
        btnText.setMinimumHeight(Constants.setViewHeight());
        btnText.setTextColor(textColor);

        btnText.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        btnText.setBackgroundResource(bgRes);

        // Aligning all four edges to btnText makes the background exactly the size of the text
        // button and places it directly behind it.
        LayoutParams par = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        par.addRule(RelativeLayout.ALIGN_BOTTOM, btnText.getId());
        par.addRule(RelativeLayout.ALIGN_TOP, btnText.getId());
        par.addRule(RelativeLayout.ALIGN_RIGHT, btnText.getId());
        par.addRule(RelativeLayout.ALIGN_LEFT, btnText.getId());

        ttsManager = TTSManager.getInstance();
        storeRetrieveDetails = StoreRetrieveDetails.getInstance();

        RelativeLayout background = new RelativeLayout(ctx);

        background.setLayoutParams(par);
        background.setBackgroundResource(2131232314);
        line = new ImageView(ctx);
        line.setId(R.id.ff);
        Picasso.get().load(2131231928).into(line);
        LayoutParams lineParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lineParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        ImageView soundl = new ImageView(ctx);
        Picasso.get().load(leftImgResId).into(soundl);
        soundl.setLayoutParams(lineParams);
        LayoutParams left = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The left and right halves sit on either side of the divider image and each centers its
        // own speaker icon.
        left.addRule(RelativeLayout.LEFT_OF, line.getId());

        RelativeLayout leftLay = new RelativeLayout(ctx);
        leftLay.setLayoutParams(left);
        leftLay.addView(soundl);

        LayoutParams lineParams2 = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lineParams2.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        ImageView soundr = new ImageView(ctx);
        Picasso.get().load(rightImgResId).into(soundr);
        soundr.setLayoutParams(lineParams2);

        LayoutParams right = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        right.addRule(RelativeLayout.RIGHT_OF, line.getId());

        RelativeLayout rightLay = new RelativeLayout(ctx);
        rightLay.setLayoutParams(right);
        rightLay.addView(soundr);


        LayoutParams visualParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        visualParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // The indicator's vertical margin comes from a dimension resource looked up through the
        // application context.
        int margin = ApplicationClass.getContext().getResources().getDimensionPixelSize(2131165420);
        visualParams.setMargins(0, margin, 0, margin);
        visualizer = new AVLoadingIndicatorView(ctx);
        visualizer.setVisibility(INVISIBLE);
        // The indicator and the divider share the same centered params, so they occupy one slot
        // and the code swaps them by toggling visibility.
        background.addView(visualizer, visualParams);
        background.addView(line, visualParams);
        background.addView(leftLay);
        background.addView(rightLay);


        // Adding the background first makes btnText draw on top, hiding the icons until the text
        // is slid aside.
        addView(background);
        addView(btnText);

        // Optional shake hint: 20 px right and back at 400 ms per leg, then 15 px at 300 ms, then
        // 10 px at 200 ms, about 1800 ms in total; fillAfter is false, so the text ends at rest.
        if (doAnim) {
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 20, 0, 0);
            translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            translateAnimation.setFillAfter(false);
            translateAnimation.setDuration(400);
            translateAnimation.setRepeatCount(1);
            translateAnimation.setRepeatMode(Animation.REVERSE);
            btnText.startAnimation(translateAnimation);
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    TranslateAnimation translateAnimation = new TranslateAnimation(0, 15, 0, 0);
                    translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                    translateAnimation.setFillAfter(false);
                    translateAnimation.setDuration(300);
                    translateAnimation.setRepeatCount(1);
                    translateAnimation.setRepeatMode(Animation.REVERSE);
                    btnText.startAnimation(translateAnimation);
                    translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            TranslateAnimation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
                            translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                            translateAnimation.setFillAfter(false);
                            translateAnimation.setDuration(200);
                            translateAnimation.setRepeatCount(1);
                            translateAnimation.setRepeatMode(Animation.REVERSE);
                            btnText.startAnimation(translateAnimation);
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

        btnText.setOnTouchListener(new MyTouchListener());

        // The left icon speaks at rate 1.0 and the right icon at 0.5; cancelling the pending
        // runnable keeps the text from sliding back while speech plays, and speech end re-posts
        // it.
        soundl.setOnClickListener(view -> {
            gender = storeRetrieveDetails.getUserGender();
            try {
                line.setVisibility(INVISIBLE);
                visualizer.setVisibility(VISIBLE);
                timer.removeCallbacks(mRunnable);
                speakOutString(btnText.getText().toString(), gender,
                        1.0f);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        soundr.setOnClickListener(view -> {
            gender = storeRetrieveDetails.getUserGender();
            try {
                line.setVisibility(INVISIBLE);
                visualizer.setVisibility(VISIBLE);
                timer.removeCallbacks(mRunnable);
                speakOutString(btnText.getText().toString(), gender,
                        0.5f);

            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Only onSwipeLeft is overridden, so a right fling on the revealed background does
        // nothing.
        background.setOnTouchListener(new OnBackTouchListener(ctx) {
            @Override
            public void onSwipeLeft() {
                visualizer.setVisibility(View.INVISIBLE);
                line.setVisibility(View.VISIBLE);
                timer.removeCallbacks(mRunnable);
                float currentX = btnText.getX();

                // A zero-length animation to the current x replaces any in-progress
                // ViewPropertyAnimator motion on x before the slide-back begins.
                btnText.animate()
                        .x(currentX)
                        .setDuration(0)
                        .start();

                // btnText sits at left 0 with MATCH_PARENT width, so getX() equals its current
                // translationX, and animating translationX to 0 returns it to rest.
                ObjectAnimator slideLeft = ObjectAnimator.ofFloat(btnText, "translationX", btnText.getX(), 0);
                slideLeft.setInterpolator(new AccelerateDecelerateInterpolator());
                slideLeft.setDuration(400);
                slideLeft.start();

                if (mActionListener != null) {
                    mActionListener.onSwipeDone(btnText);
                }
            }

        });

        // Clips the view to its outline on API 21 and up, where setClipToOutline exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setClipToOutline(true);
        }
    }

    /**
     * Does nothing when ttsManager is null. The idle state is restored when speech ends or fails.
     */
    private void speakOutString(final String text, String gender, float speechSpeed) {
        if (ttsManager != null) {

            // The speech callbacks touch views, so each is moved onto the UI thread through
            // mActivity.
            ttsManager.speak(text, gender, speechSpeed, new TTSManager.MyUtteranceListener() {


                @Override
                public void onStartOfSpeech(String utteranceId) {

                }

                @Override
                public void onErrorInSpeech(String utteranceId) {
                    mActivity.runOnUiThread(() -> {
                        visualizer.setVisibility(INVISIBLE);
                        line.setVisibility(VISIBLE);
                        timer.removeCallbacks(mRunnable);
                        // Removing before posting keeps at most one queued copy; posting with no
                        // delay starts the slide-back as soon as speech stops, unlike the 1000 ms
                        // wait after a swipe.
                        timer.post(mRunnable);
                    });
                }

                @Override
                public void onEndOfSpeech(String utteranceId) {

                    mActivity.runOnUiThread(() -> {
                        visualizer.setVisibility(INVISIBLE);
                        line.setVisibility(VISIBLE);
                        timer.removeCallbacks(mRunnable);
                        timer.post(mRunnable);
                    });
                }
            });
        }
    }

    public void setActionListener(ActionListener actionListener) {
        this.mActionListener = actionListener;
    }

    /**
     * The tag is stored on btnText, not on this layout, because MyTouchListener reads it from
     * btnText; it must be set before any tap, since the tap path calls toString() on it.
     */
    @Override

    public void setTag(Object tag) {
        btnText.setTag(tag);
    }

    /**
     * Unlike initialize, this requires non-null text; Locale.ENGLISH keeps the upper-casing
     * independent of the device locale.
     */
    public void setText(String text) {
        btnText.setText(text.toUpperCase(Locale.ENGLISH));
    }

    public void setTextBgRes(int resId) {
        btnText.setBackgroundResource(resId);
    }

    public void setTextColor(int color) {
        btnText.setTextColor(color);
    }

    public void setTypeface(Typeface typeface) {
        btnText.setTypeface(typeface);
    }

    @Override
    public float getRevealRadius() {
        return 0;
    }

    @Override
    public void setRevealRadius(float v) {

    }

    @Override
    public void attachRevealInfo(RevealInfo revealInfo) {

    }

    @Override
    public void onRevealAnimationStart() {

    }

    @Override
    public void onRevealAnimationEnd() {

    }

    @Override
    public void onRevealAnimationCancel() {

    }

    /**
     * Handles both taps and horizontal drags of the text button; dX is the offset between the
     * view's x and the finger's raw x at touch-down, so the grab point stays under the finger
     * while moving.
     */
    private final class MyTouchListener implements View.OnTouchListener {
        float dX;

        @Override
        public boolean onTouch(View view, MotionEvent event) {

            // The detector returns true only when SingleTapConfirm reports a tap-up, so a tap is
            // handled here and ends processing, while down, move and up events of a drag fall
            // through to the switch.
            if (gestureDetector.onTouchEvent(event)) {
                if (mActionListener != null) {
                    mActionListener.onSingleTap(view);
                }

                // A tag of "true" marks the correct option, and that flag is passed on to
                // finishAnim.
                if (view.getTag().toString().equals("true")) {
                    QuestionUpdates.finishAnim(ctx, view, true, 2131232315);
                } else {
                    QuestionUpdates.finishAnim(ctx, view, false, 2131232315);
                }

                gender = StoreRetrieveDetails.getInstance().getUserGender();

                // For question types T5, T9 and A6, or in placement mode, no answer is spoken;
                // otherwise QuestionUpdates.mAnswer is read aloud when the audio guide is enabled.
                if (QuestionUpdates.questionType.equals("T5")
                        || QuestionUpdates.questionType.equals("T9")
                        || QuestionUpdates.questionType.equals("A6")
                        || ((ThemeActivity) mActivity).isPlacement()) {


                } else {

                    if (ttsManager == null)
                        ttsManager = TTSManager.getInstance();

                    if (StoreRetrieveDetails.getInstance().audioGuideEnabled() && ttsManager != null) {
                        ttsManager.speak(QuestionUpdates.mAnswer, gender, 1.0f, null);
                    }
                }

                return true;
            }

            // getWidth() / 4 is integer division before the float conversion; a 350 px view gives
            // a threshold of 87.
            float swipeThreshold = view.getWidth() / 4;

            // x is taken before the switch, so at ACTION_UP it is the position reached by the last
            // move.
            float x = view.getX();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    dX = view.getX() - event.getRawX();
                    float dY = view.getY() - event.getRawY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // Moves only while the new x stays positive, so the text cannot be dragged
                    // left of its rest spot; grabbing at raw x 100 with x 0 gives dX -100, and the
                    // finger at 160 places the view at 60.
                    if ((event.getRawX() + dX) > 0) {
                        view.animate()
                                .x(event.getRawX() + dX)
                                .setDuration(0)
                                .start();
                    }


                    return true;
                case MotionEvent.ACTION_UP:
                    // With a 400 px view the threshold is 100: x 150 slides fully off and reports
                    // onSwipe, x 60 snaps back and reports onSwipeDone, and x exactly 100 or 0
                    // matches neither branch and leaves the view where it is.
                    if (x > swipeThreshold) {
                        if (mActionListener != null) {
                            mActionListener.onSwipe(view);
                        }
                        // Animating to the view's width pushes the text fully off its own area,
                        // revealing the icons beneath.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", view.getX(), view.getWidth());
                        animator.setDuration(200);
                        animator.setInterpolator(new AccelerateDecelerateInterpolator());
                        animator.start();
                        animator.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Created inside the animator callback, so the Handler binds to
                                // the UI thread's looper; the runnable slides the text back and
                                // restores the divider after 1000 ms unless an icon tap cancels it
                                // first.
                                timer = new Handler();
                                mRunnable = () -> {
                                    ObjectAnimator slideLeft = ObjectAnimator.ofFloat(btnText, "translationX", btnText.getX(), 0);
                                    slideLeft.setInterpolator(new AccelerateDecelerateInterpolator());
                                    slideLeft.setDuration(400);
                                    slideLeft.start();

                                    visualizer.setVisibility(View.INVISIBLE);
                                    line.setVisibility(View.VISIBLE);

                                    if (mActionListener != null) {
                                        mActionListener.onSwipeDone(view);
                                    }
                                };

                                timer.postDelayed(mRunnable, 1000);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                            }
                        });

                    } else if (x > 0 && x < swipeThreshold) {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", view.getX(), 0);
                        animator.setDuration(200);
                        animator.setInterpolator(new AccelerateDecelerateInterpolator());
                        animator.start();
                        if (mActionListener != null)
                            mActionListener.onSwipeDone(view);

                    }
                    break;
                default:
                    break;
            }

            // ACTION_UP and any unhandled action reach this point; performClick keeps click and
            // accessibility handling consistent, and returning false leaves the event unconsumed.
            view.performClick();
            return false;
        }
    }

    /**
     * Reporting true only from onSingleTapUp makes the detector signal a tap and nothing else to
     * MyTouchListener.
     */
    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return true;
        }
    }

    /**
     * Detects horizontal flings on the background layer and dispatches them to overridable hooks.
     */
    private class OnBackTouchListener implements OnTouchListener {

        private final GestureDetector gestureDetector;

        OnBackTouchListener(Context context) {
            gestureDetector = new GestureDetector(context, new GestureListener());
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Returning true for the down event lets the detector keep receiving the gesture, so
             * onFling can fire.
             */
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float diffX = e2.getX() - e1.getX();
                float diffY = e2.getY() - e1.getY();
                // A fling counts only when it is mostly horizontal, travels over 100 px and moves
                // faster than 100 px/s; diffX -180, diffY 20 and velocityX -900 give onSwipeLeft.
                if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                    if (diffX > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                    return true;
                }
                return false;
            }
        }

        /**
         * Both hooks are empty by default and are meant to be overridden where the listener is
         * created.
         */
        public void onSwipeLeft() {
        }

        void onSwipeRight() {
        }

    }

    /**
     * Callbacks to the host: onSingleTap on a tap, onSwipe when a drag passes the threshold, and
     * onSwipeDone when the text returns to rest.
     */
    public interface ActionListener {
        void onRevealDone(View view);

        void onSingleTap(View view);

        void onSwipe(View view);

        void onSwipeDone(View view);
    }
}

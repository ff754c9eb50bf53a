/*
 * Runs one jumbled-sentence question in a bubble-shoot lesson. loadBubbles inflates a template
 * into the question container, splits the question into shuffled word chips in ques_layout, and
 * animates the layout in. Tapping a chip (wordClick) places a copy in ans_layout, and tapping a
 * copy (undo) puts the original back. Once every word is placed, the joined answer is checked and
 * finishAnim shrinks the answer area in setImplosion. When that shrink ends, initCircle fires a
 * bubble holding the answer and reports onSelect to the host fragment, and bubbleFall drops the
 * bubble and reports onBubbleFall. loadBubbles must run before any tap, because it sets the
 * layouts, len and screenHeight that the listeners read.
 */
package com.zensatra.enterprise.lesson.themes.BubbleShoot;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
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
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.Interfaces;
import com.zensatra.enterprise.lesson.QuestionsModel;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.supportClasses.CircularTextView;
import com.zensatra.enterprise.supportClasses.TTSManager;
import org.apmem.tools.layouts.FlowLayout;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

class BubbleGameJumbled implements Interfaces.FragmentLifeCycleInterface {
    Context context;
    private Handler handler;
    TextView dragDropHint;
    ImageView greenGun;
    ImageView redGun;
    private Interfaces.BubbleShootInterface mBubbleShootCallback;
    TextView dragDropInstruction;
    ImageView t2InstructionImage;
    private RelativeLayout mainLayout;
    RelativeLayout mainPage;

    private Typeface tfBold;
    private CircularTextView bubbleBottom;
    private ViewGroup ques_layout, ans_layout, ans_parentLayout;
    private FragmentActivity mActivity;
    private View mRootView;
    /**
     * len is the word count of the current question, and ans_layout holding len chips is what
     * completes an answer.
     */
    private int i, len;
    /**
     * screenHeight is the display height in pixels and is the base for every percentage size, e.g.
     * 1920 px gives 6% = 115 px chips.
     */
    private int screenHeight;
    private QuestionsModel questionsModel;
    private FrameLayout questionContainer;
    /**
     * uAns holds the placed words joined by single spaces, with a trailing space, e.g. "The cat
     * sat ".
     */
    private String uAns;
    private boolean mIsCorrect;
    /**
     * submitted is set by finishAnim and gates bubble creation at the end of the implosion.
     */
    private boolean submitted;

    /**
     * Moves a tapped question chip into the answer row; the chip's tag (its index in ques_layout)
     * is copied to the new answer chip so undo can find the original again.
     */
    private View.OnClickListener wordClick = v -> {
        // Removing the listener first stops a second tap from adding a duplicate copy while the
        // chip is still shrinking.
        v.setOnClickListener(null);
        dragDropHint.setVisibility(View.INVISIBLE);
        int[] location = new int[2];

        TextView txt = (TextView) v;
        txt.getLocationOnScreen(location);
        String text = txt.getText().toString();

        String lang = StoreRetrieveDetails.getInstance().getUserGender();

        if (StoreRetrieveDetails.getInstance().accessibilityEnabled()&&TTSManager.getInstance()!=null)
            TTSManager.getInstance().speak(text, lang, 1f, null);
        final LinearLayout ll = new LinearLayout(mActivity);
        ll.setTag(txt.getTag());
        ll.setLayoutParams(new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ll.setGravity(Gravity.CENTER);
        // With a 1920 px screen this gives a 153 px minimum row height, which is a bit taller than
        // the 115 px question chips.
        ll.setMinimumHeight(screenHeight * 8 / 100);
        ll.setBackgroundResource(R.drawable.shape_rounded);
        final TextView tv = new TextView(mActivity);
        tv.setMinHeight(screenHeight * 6 / 100);
        tv.setTextSize(17);
        // The trailing space is cut off again by trim() when uAns is built.
        tv.setText(String.format("%s ", text.trim()));

        tv.setTypeface(tfBold);
        tv.setIncludeFontPadding(false);
        tv.setTextColor(ContextCompat.getColor(mActivity, R.color.White));
        tv.setVisibility(View.VISIBLE);
        tv.setGravity(Gravity.CENTER);
        ll.setOnClickListener(this.undo);
        final LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params1.setMargins(25, 0, 7, 0);
        ImageView img = new ImageView(mActivity);
        Picasso.get().load(R.drawable.ic_x).into(img);
        // The remove icon is a square 2% of screen height, e.g. 38 px on a 1920 px display.
        final LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(screenHeight * 2 / 100, screenHeight * 2 / 100);
        imgParams.setMargins(7, 0, 25, 0);
        ll.addView(tv, params1);
        ll.addView(img, imgParams);

        ans_layout.addView(ll);

        ObjectAnimator shrinkX = ObjectAnimator.ofFloat(v, "scaleX", 1f, 0);
        shrinkX.setDuration(300);
        shrinkX.setInterpolator(new AnticipateInterpolator(0.7f));
        shrinkX.start();
        ObjectAnimator shrinkY = ObjectAnimator.ofFloat(v, "scaleY", 1f, 0);
        shrinkY.setDuration(300);
        shrinkY.setInterpolator(new AnticipateInterpolator(0.7f));
        shrinkY.start();

        ObjectAnimator growX = ObjectAnimator.ofFloat(ll, "scaleX", 0, 1f);
        growX.setDuration(300);
        growX.setInterpolator(new OvershootInterpolator(0.7f));
        growX.start();
        ObjectAnimator growY = ObjectAnimator.ofFloat(ll, "scaleY", 0, 1f);
        growY.setDuration(300);
        growY.setInterpolator(new OvershootInterpolator(0.7f));
        growY.start();

        Handler hand = new Handler();
        // The original chip is hidden only after its 300 ms shrink finishes; if undo has already
        // removed the copy within 350 ms, the copy's parent is no longer ans_layout and the
        // original stays visible.
        hand.postDelayed(() -> {
            if (ll.getParent() != ans_layout)
                return;
            ll.setOnClickListener(this.undo);
            v.setVisibility(View.GONE);
        },350);

        // Capitalises the first letter of whichever chip is currently first in the answer row,
        // e.g. "the" becomes "The", so the built answer starts like a sentence.
        TextView tvx = (TextView) ((LinearLayout) ans_layout.getChildAt(0)).getChildAt(0);
        String str = tvx.getText().toString();
        tvx.setText(String.format("%s", str.substring(0, 1).toUpperCase(Locale.ENGLISH) + str.substring(1)));

        //check if all the positions are filled.
        if (ans_layout.getChildCount() == len) {
            // Disabling the answer row stops undo taps once the answer is being judged.
            Constants.enableDisableViewGroup(ans_layout, false);
            uAns = "";
            for (int i = 0; i < len; i++) {
                LinearLayout temp = (LinearLayout) ans_layout.getChildAt(i);
                uAns = uAns + ((TextView) temp.getChildAt(0)).getText().toString().trim() + " ";
            }
            // The answer counts as correct if checkAnswer accepts it, or, for an adaptive
            // question, if checkAnswerA3 accepts it.
            mIsCorrect = questionsModel.checkAnswer(uAns) || (questionsModel.isAdaptive() && questionsModel.checkAnswerA3(uAns));
            finishAnim();
        }
    };

    /**
     * Reverses wordClick. The tag of the tapped answer chip is the original word's index, which
     * still holds because question chips are only hidden and never removed from ques_layout.
     */
    private View.OnClickListener undo = v -> {
        v.setOnClickListener(null);
        TextView wordView = (TextView) ques_layout.getChildAt((int) v.getTag());

        ObjectAnimator shrinkX = ObjectAnimator.ofFloat(v, "scaleX", 1f, 0);
        shrinkX.setDuration(300);
        shrinkX.setInterpolator(new AnticipateInterpolator(0.7f));
        shrinkX.start();
        ObjectAnimator shrinkY = ObjectAnimator.ofFloat(v, "scaleY", 1f, 0);
        shrinkY.setDuration(300);
        shrinkY.setInterpolator(new AnticipateInterpolator(0.7f));
        shrinkY.start();

        wordView.setBackgroundResource(R.drawable.shape_rounded);
        wordView.setVisibility(View.VISIBLE);
        ObjectAnimator growX = ObjectAnimator.ofFloat(wordView, "scaleX", 0, 1f);
        growX.setDuration(300);
        growX.setInterpolator(new OvershootInterpolator(0.7f));
        growX.start();
        ObjectAnimator growY = ObjectAnimator.ofFloat(wordView, "scaleY", 0, 1f);
        growY.setDuration(300);
        growY.setInterpolator(new OvershootInterpolator(0.7f));
        growY.start();

        wordView.setClickable(true);
        ((ViewGroup) v.getParent()).removeView(v);

        wordView.setOnClickListener(wordClick);
    };

    /**
     * The fragment acts as the callback target and must implement BubbleShootInterface; otherwise
     * construction fails with a ClassCastException naming the fragment.
     */
    BubbleGameJumbled(Fragment fragment, View mRootView, QuestionsModel questionsModel) {
        mActivity = fragment.getActivity();
        this.mRootView = mRootView;
        this.questionsModel = questionsModel;
        try {
            mBubbleShootCallback = (Interfaces.BubbleShootInterface) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString() + " must implement BubbleShootInterface");
        }
    }

    /**
     * Marks the answer as submitted and hides the remaining question chips before the answer area
     * implodes.
     */
    private void finishAnim() {
        submitted = true;
        ques_layout.setVisibility(View.GONE);

        setImplosion();
    }

    /**
     * Drops the bubble so that its bottom edge rests on mainLayout's bottom, after a 1000 ms wait
     * and a 1300 ms bounce. The host is told whether the answer was correct only when the fall
     * ends.
     */
    private void bubbleFall(CircularTextView bubble) {
        android.animation.ObjectAnimator animator = android.animation.ObjectAnimator.ofFloat(bubble, "y",
                mainLayout.getBottom() - bubble.getHeight());
        animator.setDuration(1300);
        animator.setStartDelay(1000);
        animator.setInterpolator(new BounceInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mBubbleShootCallback.onBubbleFall(mIsCorrect);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        // A failure to start is printed and swallowed, and in that case onBubbleFall is never
        // called.
        try {
            animator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
    }

    /**
     * Builds the question UI from scratch each time it is called, clearing any previous template
     * from questionContainer first.
     */
    void loadBubbles() {
        questionContainer = mActivity.findViewById(R.id.questionContainer);
        questionContainer.removeAllViews();

        //Inflate the template view and add it to the Container.
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.template_two, questionContainer);
        mainLayout = mActivity.findViewById(R.id.mainLayoutT2);
        context = mRootView.getContext();

        ResourcesCompat.getFont(mActivity, R.font.muli_regular);
        tfBold = ResourcesCompat.getFont(mActivity, R.font.muli_bold);

        ques_layout = mActivity.findViewById(R.id.ques_layout);
        ans_layout = mActivity.findViewById(R.id.ans_layout);
        TextView tvTitle = mActivity.findViewById(R.id.tvJC);
        tvTitle.setVisibility(View.GONE);
        ans_parentLayout = mActivity.findViewById(R.id.ansParentLayout);

        bubbleBottom = mRootView.findViewById(R.id.bubbleBottom);
        mainPage = mRootView.findViewById(R.id.mainPage);
        redGun = mRootView.findViewById(R.id.redGun);
        greenGun = mRootView.findViewById(R.id.greenGun);
        dragDropHint = mActivity.findViewById(R.id.dragDropHint);

        dragDropInstruction = mActivity.findViewById(R.id.dragDropInstructionTxt);
        t2InstructionImage = mActivity.findViewById(R.id.t2InstructionImage);
        Picasso.get().load(R.drawable.ic_t2_box).into(t2InstructionImage);

        String question = questionsModel.getQuestion();
        ArrayList<String> words = new ArrayList<>(Arrays.asList(question.split("/")));
        if (words.size() == 1)
            words = new ArrayList<>(Arrays.asList(question.split(" ")));
        Collections.shuffle(words);//Shuffle the words.
        DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;

        //inflate Question Textviews
        len = words.size();
        handler = new Handler();
        for (int i = 0; i < len; i++) {
            final TextView text = new TextView(mActivity);
            text.setBackgroundResource(R.drawable.shape_rounded);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The tag is the chip's position in ques_layout, which undo relies on to find the chip
            // again.
            text.setTag(i);
            text.setMinimumHeight(screenHeight * 6 / 100);
            text.setPadding(20, 0, 20, 0);
            text.setText(String.format(" %s ", words.get(i).trim()));
            text.setTextSize(17);
            text.setIncludeFontPadding(false);
            params.gravity = Gravity.CENTER;
            text.setGravity(Gravity.CENTER);
            text.setTypeface(tfBold);
            text.setTextColor(ContextCompat.getColor(mActivity, R.color.White));
            text.setOnClickListener(wordClick);
            params.setMargins(7, 7, 7, 7);
            ques_layout.addView(text, params);
        }

        // once the layout is drawn
        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The listener is removed at once so that the sizing and intro animations run only
                // once.
                mainLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                dragDropHint.getLayoutParams().height = screenHeight * 12 / 100;
                dragDropHint.invalidate();
                dragDropHint.requestLayout();

                t2InstructionImage.getLayoutParams().height = screenHeight * 5 / 100;
                t2InstructionImage.getLayoutParams().width = screenHeight * 5 / 100;
                t2InstructionImage.invalidate();
                t2InstructionImage.requestLayout();

                for (int i = 0; i < len; i++) {
                    try {
                        TextView vw = (TextView) ques_layout.getChildAt(i);
                        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
                        anim.setFillAfter(true);
                        anim.setDuration(700);
                        // Staggers the fade-ins by 200 ms per word, e.g. the fourth chip starts at
                        // 600 ms and finishes at 1300 ms.
                        anim.setStartOffset(i * 200);
                        vw.startAnimation(anim);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ans_parentLayout.setAlpha(0);
                ans_parentLayout.animate().alpha(1).setDuration(500).withLayer().start();

                t2InstructionImage.setVisibility(View.VISIBLE);
                t2InstructionImage.setAlpha(0);
                t2InstructionImage.animate().alpha(1).setDuration(500).withLayer().start();

                dragDropInstruction.setVisibility(View.VISIBLE);
                dragDropInstruction.setAlpha(0);
                dragDropInstruction.animate().alpha(1).setDuration(500).withLayer().start();

                // Moves mainPage down by the difference between the bottom bubble's height and the
                // gun's height; this needs measured heights, which is why it runs inside the
                // layout listener.
                mainPage.animate()
                        .translationY(bubbleBottom.getHeight() - redGun.getHeight())
                        .setDuration(500).withLayer().start();

            }
        });
    }

    /**
     * Slides mainPage back up, styles the circle as a blue bubble showing the answer text, and
     * places it centred just above bubbleBottom. It then reports the shot and schedules the fall.
     */
    private void initCircle(CircularTextView circle, String text) {

        mainPage.animate().translationY(0).setDuration(500).withLayer().start();

        circle.setBaseColor(Color.parseColor("#16aaee"));
        circle.setCircleText(text);
        circle.startAnimation();
        circle.invalidate();

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        circle.setId(i);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The bottom margin equal to bubbleBottom's height makes the new bubble sit directly on
        // top of the bottom bubble.
        params.bottomMargin = bubbleBottom.getHeight();
        mainLayout.addView(circle, params);
        // The fired bubble is disabled so it cannot be tapped while it falls.
        circle.setEnabled(false);

        // Bubble is fired.
        mBubbleShootCallback.onSelect(i, mIsCorrect, 1, uAns);

        handler = new Handler();
        // With the 500 ms delay here, plus bubbleFall's 1000 ms start delay and 1300 ms bounce,
        // the bubble lands about 2.8 s after it is placed.
        handler.postDelayed(() -> bubbleFall(circle), 500);
    }

    /**
     * Shrinks the answer area to nothing on both axes over 300 ms, after a 200 ms delay, and then
     * fires the bubble.
     */
    private void setImplosion() {

        ObjectAnimator shrinkX = ObjectAnimator.ofFloat(ans_parentLayout, "scaleX", 1f, 0);
        shrinkX.setDuration(300);
        shrinkX.setStartDelay(200);
        shrinkX.setInterpolator(new LinearInterpolator());
        ObjectAnimator shrinkY = ObjectAnimator.ofFloat(ans_parentLayout, "scaleY", 1f, 0);
        shrinkY.setDuration(300);
        shrinkY.setStartDelay(200);
        shrinkY.setInterpolator(new LinearInterpolator());
        shrinkX.start();
        // Only the Y animation has a listener; both axes share the same timing, so its end marks
        // the end of the implosion.
        shrinkY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                super.onAnimationEnd(animation);
                // The bubble is created only after finishAnim has marked the answer as submitted.
                if (submitted) {
                    CircularTextView circularTextView = new CircularTextView(context);
                    initCircle(circularTextView, uAns);
                }
            }
        });
        shrinkY.start();
    }
}

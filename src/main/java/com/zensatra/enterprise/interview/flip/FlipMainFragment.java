/*
 * Runs a timed two-choice quiz screen: questions load from a set chosen by the activity's intent,
 * one option is picked and submitted, and the picked card flips to show a colored review panel.
 * loadQuestion, the option and submit listeners, submitAnswer and forwardOnClick form a loop in
 * that order, and each pass ends by calling loadQuestion with the next index. The shared
 * currentIndex, selectedAns, selectedView and answerSubmitted fields carry state between these
 * steps. Scoring and lives live in the activity-scoped GameViewModel, and the run ends by handing
 * the list of shown questions and their correct answers to FlipEndFragment.
 */
package com.zensatra.enterprise.interview.flip;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.game.GameModel;
import com.zensatra.enterprise.game.GameViewModel;
import com.zensatra.enterprise.supportClasses.ExpandableTextLayoutView;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Fragment for the flip quiz; its fields hold view references, the loaded question set, and the
 * per-question selection state that the listeners below read and reset.
 */
public class FlipMainFragment extends BaseFragment {
    private RelativeLayout flipMainPage,flipReviewLayout,flipTimerLayout;
    private LinearLayout flipQuestionLayout,flipOption1Layout,flipOption2Layout, bothOptionsContainer;
    private ImageView flipTopWheel1,flipTopWheel2, flipTopWheel3,submitRipple;
    private ProgressBar flipLife;
    private TextView reviewText, flipLevelScoreText, progressTextFlip,livesLeft,flipTimerSeconds,txt1,txt2;
    private ImageView reviewForward;
    private AppCompatTextView flipQuestionText;
    private TextView  instructionText;
    private FrameLayout flipSubmitLayout;
    private FragmentActivity currentActivity;
    private ExpandableTextLayoutView flipOption1,flipOption2;
    /**
     * The option row the player last tapped; submitAnswer animates this view, and its delayed
     * callbacks check it for null because optionsDeselect can clear it.
     */
    private LinearLayout selectedView=null;
    private ArrayList<GameModel> questionSet;
    /**
     * Each question text shown so far, paired by position with answerList, which holds that
     * question's correct option; both are handed to the end screen.
     */
    private ArrayList<String> questionList = new ArrayList<String>();
    private ArrayList<String> answerList = new ArrayList<String>();
    /**
     * Text of the chosen option, compared by equals against the question's correct option on
     * submit; it is empty while nothing is selected.
     */
    private String selectedAns="";
    private Random random;
    private int currentIndex = 0, maxCount = 0;
    private GameViewModel viewModel;
    private Typeface tfRegular;
    private ScrollView flipLowerLayout;
    private ProgressBar topProgressFlip;
    private String setID;
    /**
     * Set when an answer is submitted so the question-intro animation, if it ends later, does not
     * restart the countdown.
     */
    private boolean answerSubmitted=false;

    /**
     * Leaves the review panel: fades the text and arrow out, collapses the panel, then loads the
     * next question.
     */
    private View.OnClickListener forwardOnClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Map<String, Object> arguments = new HashMap<String, Object>();
            arguments.put("name", "review forward icon");
            arguments.put("parent", "FlipMainFragment");
            Constants.tagEvent("button", arguments);
            // Removed straight away so repeated taps during the 1 s animation cannot advance
            // currentIndex more than once.
            reviewForward.setOnClickListener(null);
            Constants.playRawFile(R.raw.click);
            ObjectAnimator animator=ObjectAnimator.ofFloat(reviewText,"alpha",1f,0f);
            animator.setDuration(500);
            animator.start();
            animator=ObjectAnimator.ofFloat(reviewForward,"alpha",1f,0f);
            animator.setDuration(500);
            animator.start();
            // Starts after the 500 ms fades finish and shrinks the panel vertically to nothing.
            animator=ObjectAnimator.ofFloat(flipReviewLayout,"scaleY",1f,0f);
            animator.setDuration(500);
            animator.setStartDelay(500);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationStart(animation);
                    flipReviewLayout.setVisibility(View.INVISIBLE);
                    reviewText.setVisibility(View.INVISIBLE);
                    reviewForward.setVisibility(View.INVISIBLE);
                    // Scale is restored after the panel is hidden so the next submitAnswer can
                    // grow it again from its own starting values.
                    flipReviewLayout.setScaleY(1f);
                    loadQuestion(++currentIndex);
                }
            });
            animator.start();
        }
    };

    /**
     * Submits the current selection; this listener is only attached after an option has been
     * tapped.
     */
    private View.OnClickListener submitOnClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Map<String, Object> arguments = new HashMap<String, Object>();
            arguments.put("name", "submit");
            arguments.put("parent", "FlipMainFragment");
            Constants.tagEvent("button", arguments);
            // Detached first so a single question can be scored only once.
            flipSubmitLayout.setOnClickListener(null);
            if(selectedAns.equals(questionSet.get(currentIndex).getCorrectOption()))
            {
                submitAnswer(true);
            }
            else
            {
                submitAnswer(false);
            }
        }
    };

    /**
     * Clears the selection when the page or the options scroll area is tapped, putting the screen
     * back into its nothing-chosen state.
     */
    private View.OnClickListener optionsDeselect=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Map<String, Object> arguments = new HashMap<String, Object>();
            arguments.put("name", "optionsDeselected");
            arguments.put("parent", "FlipMainFragment");
            Constants.tagEvent("button", arguments);
            selectedAns="";
            selectedView=null;
            // Hiding the ripple and removing the submit listener together means submit cannot fire
            // without a selection.
            submitRipple.setVisibility(View.INVISIBLE);
            flipSubmitLayout.setOnClickListener(null);
            flipMainPage.setOnClickListener(null);
            flipLowerLayout.setOnClickListener(null);
            for(int i=0;i<bothOptionsContainer.getChildCount();i++)
            {
                bothOptionsContainer.getChildAt(i).setBackgroundResource(R.drawable.wrong_option);
            }
        }
    };

    /**
     * Selects the tapped option row: reads its text from the first child, highlights it, dims the
     * other row and enables submit and deselect.
     */
    private View.OnClickListener optionsOnClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            selectedView=(LinearLayout)v;
            // Each option row is expected to have an ExpandableTextLayoutView as its first child;
            // the answer is that view's text, not an index.
            selectedAns=((ExpandableTextLayoutView)((ViewGroup)v).getChildAt(0)).getLayoutText();
            v.setBackgroundResource(R.drawable.flip_layout_background_selected);
            for(int i=0;i<bothOptionsContainer.getChildCount();i++)
            {
                if(bothOptionsContainer.getChildAt(i)!=v)
                {
                    bothOptionsContainer.getChildAt(i).setBackgroundResource(R.drawable.wrong_option);
                }
            }
            submitRipple.setVisibility(View.VISIBLE);
            flipSubmitLayout.setOnClickListener(submitOnClick);
            flipMainPage.setOnClickListener(optionsDeselect);
            flipLowerLayout.setOnClickListener(optionsDeselect);
        }
    };

    /**
     * 20-second countdown per question, ticking once a second; it is started from loadQuestion's
     * intro animation and cancelled on submit.
     */
    private CountDownTimer countDownTimer=new CountDownTimer(20000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Shows minutes and remaining seconds without zero padding, so 15000 ms remaining
            // becomes "0 : 15" and 5000 ms becomes "0 : 5".
            flipTimerSeconds.setText(String.format(Locale.US,"%d : %d",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)-TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
        }

        // A timeout counts as a wrong answer: it costs a life, advances the progress marker and
        // loads the next question with no review panel.
        @Override
        public void onFinish() {
            Constants.playRawFile(R.raw.wrong);
            countDownTimer.cancel();
            viewModel.handleWrongAnswer();
            livesLeft.setText(String.valueOf(viewModel.getLivesRemaining()));
            // Each life is worth max/totalLives of the bar; with 3 lives the max is 30000, so
            // every miss takes 10000 off.
            startProgressAnimation(flipLife,flipLife.getProgress()-(flipLife.getMax()/viewModel.getTotalLives()));

            progressTextFlip.setText(String.format(Locale.US,"^\n%d/%d",currentIndex+1,maxCount));
            // Places the marker's centre at the fraction of the bar reached: with 5 questions,
            // index 1, a 1000 px bar and an 80 px label, 40% of 1000 is 400, minus 40 gives 360.
            float xPos=(((float)(currentIndex+1)/maxCount)*100)*topProgressFlip.getWidth()/100-(progressTextFlip.getWidth()/2);
            // On the last question the full label width is subtracted instead (1000 − 80 = 920),
            // so the label stays inside the bar's right end.
            if(currentIndex+1==maxCount)
            {
                xPos=(((float)(currentIndex+1)/maxCount)*100)*topProgressFlip.getWidth()/100-(progressTextFlip.getWidth());
            }
            ObjectAnimator animator=ObjectAnimator.ofFloat(progressTextFlip,"x",xPos);
            animator.setDuration(500);
            animator.setInterpolator(new AnticipateOvershootInterpolator(0.7f));
            animator.start();
            // The top bar counts 10000 units per question, matching its max of maxCount*10000.
            startProgressAnimation(topProgressFlip,(currentIndex+1)*10000);

            loadQuestion(++currentIndex);
        }
    };

    /**
     * Animates a progress bar to the given value over 500 ms with deceleration; any exception from
     * starting is caught and printed rather than thrown.
     */
    public static void startProgressAnimation(ProgressBar progressBar, int progressTo) {
        ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", progressTo);
        animation.setDuration(500);
        animation.setInterpolator(new DecelerateInterpolator());
        try {
            animation.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.flip_main_fragment,container,false);
        Constants.tagScreen("flip game main screen");
        currentActivity=new WeakReference<>(getActivity()).get();
        tfRegular=ResourcesCompat.getFont(ApplicationClass.getContext(), R.font.noto_sans_regular);
        // Scoped to the activity, so lives and coins are shared with other fragments of that
        // activity.
        viewModel=new ViewModelProvider(currentActivity).get(GameViewModel.class);
        random=new Random();
        Intent intent=currentActivity.getIntent();
        // Requires a "setId" extra at least six characters long; its first six characters plus
        // "IT" name the question set to load.
        setID=intent.getStringExtra("setId").substring(0,6);
        try {
            questionSet=GameModel.interviewGameModel(setID+"IT");
            int i=0;
            do{
                ++i;
            }while(i<questionSet.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // maxCount fixes the question total for progress text and bar scaling; it is read once and
        // not refreshed.
        maxCount=questionSet.size();
        flipMainPage=(RelativeLayout)v.findViewById(R.id.flip_main_page);
        flipQuestionLayout=(LinearLayout)v.findViewById(R.id.flip_question_container);
        flipLowerLayout=(ScrollView)v.findViewById(R.id.flip_options_container_layout);;
        reviewText=(TextView)v.findViewById(R.id.flip_layout_text_review);
        reviewForward=(ImageView)v.findViewById(R.id.flip_layout_forward_next);
        Picasso.get().load(R.drawable.forward_next_pointer).into(reviewForward);
        flipReviewLayout=(RelativeLayout)v.findViewById(R.id.flip_review_layout);
        flipLife=(ProgressBar)v.findViewById(R.id.level_wise_life);
        // Lives are scaled by 10000 so the progress animation moves smoothly; the bar starts full.
        flipLife.setMax(viewModel.getTotalLives()*10000);
        flipLife.setProgress(viewModel.getTotalLives()*10000);
        flipTimerLayout=(RelativeLayout)v.findViewById(R.id.flip_timer_layout);
        flipSubmitLayout=(FrameLayout)v.findViewById(R.id.flip_submit_layout);
        flipQuestionText=(AppCompatTextView)v.findViewById(R.id.flip_question_text);
        instructionText=(TextView)v.findViewById(R.id.flip_instruction_text);
        instructionText.setTypeface(tfRegular);
        flipOption1=(ExpandableTextLayoutView)v.findViewById(R.id.flip_expandable_option1);
        flipOption2=(ExpandableTextLayoutView)v.findViewById(R.id.flip_expandable_option2);
        flipOption1Layout=(LinearLayout)v.findViewById(R.id.flip_option1_container);
        flipOption2Layout=(LinearLayout)v.findViewById(R.id.flip_option2_container);
        bothOptionsContainer=(LinearLayout)v.findViewById(R.id.options_container);
        txt1=(TextView)v.findViewById(R.id.text_view1);
        txt2=(TextView)v.findViewById(R.id.text_view2);
        livesLeft=(TextView)v.findViewById(R.id.life_text);
        livesLeft.setText(String.valueOf(viewModel.getLivesRemaining()));
        flipTimerSeconds=(TextView)v.findViewById(R.id.flip_timer_seconds);
        flipLevelScoreText=(TextView)v.findViewById(R.id.level_score);
        flipTopWheel1=(ImageView)v.findViewById(R.id.flip_top_design_wheel1);
        flipTopWheel2=(ImageView)v.findViewById(R.id.flip_top_design_wheel2);
        flipTopWheel3=(ImageView)v.findViewById(R.id.flip_top_design_wheel3);
        submitRipple=(ImageView)v.findViewById(R.id.submit_ripple);
        topProgressFlip=(ProgressBar)v.findViewById(R.id.flip_top_progress);
        progressTextFlip=(TextView)v.findViewById(R.id.flip_progress_text);
        topProgressFlip.setMax(maxCount*10000);
        // Shows "0/N" before the first answer; submitAnswer and the timer later write index+1.
        progressTextFlip.setText(String.format(Locale.US,"^\n%d/%d",currentIndex,maxCount));
        flipOption1Layout.setOnClickListener(optionsOnClick);
        flipOption2Layout.setOnClickListener(optionsOnClick);
        // Runs once after the first layout pass, when the page height is known, to place sections
        // as fractions of that height.
        flipMainPage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so later layout passes do not reposition views or restart the
                // timer-slide animation.
                flipMainPage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Integer math multiplies before dividing: a 2000 px page puts the question at y
                // 300 with height 400, options at y 700 with height 1020, and submit at y 1740
                // with height 160.
                flipQuestionLayout.setY(flipMainPage.getHeight()*15/100);
                flipQuestionLayout.getLayoutParams().height=flipMainPage.getHeight()*20/100;
                flipQuestionLayout.invalidate();
                flipQuestionLayout.requestLayout();
                flipLowerLayout.setY(flipMainPage.getHeight()*35/100);
                flipLowerLayout.getLayoutParams().height=flipMainPage.getHeight()*51/100;
                flipLowerLayout.invalidate();
                flipLowerLayout.requestLayout();
                flipSubmitLayout.setY(flipMainPage.getHeight()*87/100);
                flipSubmitLayout.getLayoutParams().height=flipMainPage.getHeight()*8/100;
                flipSubmitLayout.invalidate();
                flipSubmitLayout.requestLayout();
                // The three wheel images sit at 75% of the width around the 20% height line,
                // offset by their own size divided by 1.2.
                flipTopWheel1.setY((flipMainPage.getHeight()*20/100)- (flipTopWheel1.getHeight()/1.2f));
                flipTopWheel1.setX(flipMainPage.getWidth()*75/100);
                flipTopWheel1.invalidate();
                flipTopWheel1.requestLayout();
                flipTopWheel2.setY(flipMainPage.getHeight()*20/100);
                flipTopWheel2.setX(flipMainPage.getWidth()*75/100 - (flipTopWheel2.getWidth()/1.2f));
                flipTopWheel2.invalidate();
                flipTopWheel2.requestLayout();
                flipTopWheel3.setY((flipMainPage.getHeight()*20/100) + (flipTopWheel3.getHeight()/1.2f));
                flipTopWheel3.setX(flipMainPage.getWidth()*75/100);
                flipTopWheel3.invalidate();
                flipTopWheel3.requestLayout();
                reviewText.getLayoutParams().height=flipMainPage.getHeight()*50/100;
                reviewText.invalidate();
                reviewText.requestLayout();
                reviewForward.setY(flipMainPage.getHeight()*75/100);
                reviewForward.invalidate();
                reviewForward.requestLayout();
                // Slides the timer block in from above the page top to its laid-out place, making
                // it visible only when the slide starts.
                ObjectAnimator animator=ObjectAnimator.ofFloat(flipTimerLayout,"translationY",flipMainPage.getTop()-(flipTimerLayout.getHeight()),0f);
                animator.setDuration(1000);
                animator.setInterpolator(new OvershootInterpolator());
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        flipTimerLayout.setVisibility(View.VISIBLE);
                    }
                });
                animator.start();
            }
        });
        // The first question is requested before layout is finished; the layout listener above
        // only repositions views.
        loadQuestion(currentIndex);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(countDownTimer!=null)
        {
            countDownTimer.cancel();
            countDownTimer=null;
        }
    }

    /**
     * Scores the selected option, updates lives or coins, advances the progress marker, flips the
     * chosen card and opens the review panel.
     */
    private void submitAnswer(boolean isCorrect)
    {
        int reviewColor;
        // Set before anything else so a still-running intro animation will not start the
        // countdown.
        answerSubmitted=true;
        if(countDownTimer!=null)countDownTimer.cancel();
        if(isCorrect)
        {
            reviewColor=ContextCompat.getColor(ApplicationClass.getContext(),R.color.greenStatus);
            reviewText.setText(questionSet.get(currentIndex).getCorrectReview());
            flipReviewLayout.setBackgroundColor(reviewColor);
            viewModel.handleCorrectAnswer();
            flipLevelScoreText.setText(String.valueOf(viewModel.getCoins()));
            Constants.playRawFile(R.raw.right);
        }
        else
        {
            reviewColor=ContextCompat.getColor(ApplicationClass.getContext(),R.color.redStatus);
            reviewText.setText(questionSet.get(currentIndex).getWrongReview());
            flipReviewLayout.setBackgroundColor(reviewColor);
            viewModel.handleWrongAnswer();
            livesLeft.setText(String.valueOf(viewModel.getLivesRemaining()));
            startProgressAnimation(flipLife,flipLife.getProgress()-(flipLife.getMax()/viewModel.getTotalLives()));
            Constants.playRawFile(R.raw.wrong);
        }

        // Same marker placement as the timeout path: the centre is aligned to the reached
        // fraction, and on the last question the label's right edge aligns to the bar's end.
        progressTextFlip.setText(String.format(Locale.US,"^\n%d/%d",currentIndex+1,maxCount));
        float xPos=(((float)(currentIndex+1)/maxCount)*100)*topProgressFlip.getWidth()/100-(progressTextFlip.getWidth()/2);
        if(currentIndex+1==maxCount)
        {
            xPos=(((float)(currentIndex+1)/maxCount)*100)*topProgressFlip.getWidth()/100-(progressTextFlip.getWidth());
        }
        ObjectAnimator animator=ObjectAnimator.ofFloat(progressTextFlip,"x",xPos);
        animator.setDuration(500);
        animator.setInterpolator(new AnticipateOvershootInterpolator(0.7f));
        animator.start();
        startProgressAnimation(topProgressFlip,(currentIndex+1)*10000);
        final int finalReviewColor=reviewColor;
        // Flips the selected card 180° over one second; selectedView must be non-null here, which
        // holds because submit is only reachable after a selection.
        animator=ObjectAnimator.ofFloat(selectedView,"rotationX",0f,180f);
        animator.setDuration(1000);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if(selectedView!=null)selectedView.getChildAt(0).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // After 400 ms, roughly mid-flip, the card text is hidden and the card is painted
                // the review color, so the back face shows only color.
                new Handler().postDelayed(() -> {
                    if(selectedView!=null)
                    {
                        selectedView.getChildAt(0).setVisibility(View.INVISIBLE);
                        selectedView.setBackgroundColor(finalReviewColor);
                    }
                },400);
            }
        });
        animator.start();

        final int[] location = new int[2];
        selectedView.getLocationOnScreen(location);
        // The panel grows from the vertical centre of the selected card on screen, making it
        // appear to open out of the flipped card.
        flipReviewLayout.setPivotX(flipMainPage.getWidth()/2);
        flipReviewLayout.setPivotY(location[1]+(selectedView.getMeasuredHeight()/2));
        animator=ObjectAnimator.ofFloat(flipReviewLayout,"scaleX",0.8f,1f);
        animator.setDuration(300);
        // Both scale animations wait 600 ms so the panel emerges as the card flip is ending.
        animator.setStartDelay(600);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                flipReviewLayout.setVisibility(View.VISIBLE);
            }
        });
        animator.start();
        animator=ObjectAnimator.ofFloat(flipReviewLayout,"scaleY",0f,1f);
        animator.setDuration(500);
        animator.setStartDelay(600);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Once the panel is full size, the review text and forward arrow fade in over 500
                // ms.
                ObjectAnimator reviewShow=ObjectAnimator.ofFloat(reviewText,"alpha",0f,1f);
                reviewShow.setDuration(500);
                ObjectAnimator iconShow=ObjectAnimator.ofFloat(reviewForward,"alpha",0f,1f);
                iconShow.setDuration(500);
                iconShow.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Resets the card's rotation and hides the question and both options
                        // behind the panel; the forward arrow becomes tappable only from this
                        // point.
                        if(selectedView!=null)selectedView.setRotationX(0f);
                        flipOption1Layout.setVisibility(View.INVISIBLE);
                        flipOption2Layout.setVisibility(View.INVISIBLE);
                        super.onAnimationStart(animation);
                        reviewForward.setVisibility(View.VISIBLE);
                        reviewText.setVisibility(View.VISIBLE);
                        flipQuestionLayout.setVisibility(View.INVISIBLE);
                        flipQuestionText.setVisibility(View.INVISIBLE);
                        instructionText.setVisibility(View.INVISIBLE);
                        reviewForward.setOnClickListener(forwardOnClick);
                    }
                });
                reviewShow.start();
                iconShow.start();
            }
        });
        animator.start();
    }

    /**
     * Finishes the run: stops the timer, lets the view model check for a bonus, and replaces this
     * fragment with FlipEndFragment carrying the question and answer lists.
     */
    private void endSkills()
    {
        if(countDownTimer!=null)countDownTimer.cancel();
        // Skipped when the fragment has no activity, so no transaction is attempted without a
        // fragment manager.
        if(currentActivity!=null)
        {
            viewModel.checkBonus();
            Bundle data=new Bundle();
            data.putStringArrayList("questionList",questionList);
            data.putStringArrayList("answerList",answerList);
            FragmentTransaction ft=currentActivity.getSupportFragmentManager().beginTransaction();
            Fragment fragment=new FlipEndFragment();
            fragment.setArguments(data);
            ft.replace(R.id.question_answer_container,fragment);
            // Uses commitAllowingStateLoss because this can run from an animation or timer
            // callback after state has been saved.
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Shows the question at index, or ends the run when the index is past the set or no lives
     * remain.
     */
    private void loadQuestion(int index)
    {
        // Resets both option backgrounds and disables submit, so no selection from the previous
        // question carries over.
        for(int i=0;i<bothOptionsContainer.getChildCount();i++)
        {
            bothOptionsContainer.getChildAt(i).setBackgroundResource(R.drawable.wrong_option);
        }
        submitRipple.setVisibility(View.INVISIBLE);
        flipSubmitLayout.setOnClickListener(null);
        // Checked before reading the set, so a timeout or forward tap on the last question goes
        // straight to endSkills.
        if(index>=questionSet.size() || viewModel.getLivesRemaining()<=0)
        {
            endSkills();
        }
        else
        {
            answerSubmitted=false;
            flipQuestionText.setText(questionSet.get(index).getQuestion());
            flipQuestionText.setTypeface(tfRegular);
            flipQuestionLayout.setVisibility(View.VISIBLE);
            // The question swings in from 90° with a small overshoot while fading up; options and
            // instructions fade in over the same second.
            ObjectAnimator animator=ObjectAnimator.ofFloat(flipQuestionText, "rotationX", 90f, -15f, 15f, 0f);
            animator.setDuration(1000);
            ObjectAnimator animator2=ObjectAnimator.ofFloat(flipQuestionText, "alpha", 0.25f, 0.5f, 0.75f, 1f);
            animator2.setDuration(1000);
            ObjectAnimator animator3=ObjectAnimator.ofFloat(flipOption1Layout, "alpha", 0f, 1f);
            animator3.setDuration(1000);
            ObjectAnimator animator4=ObjectAnimator.ofFloat(flipOption2Layout, "alpha", 0f, 1f);
            animator4.setDuration(1000);
            ObjectAnimator animator5=ObjectAnimator.ofFloat(instructionText, "alpha", 0f, 1f);
            animator5.setDuration(1000);
            animator5.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The countdown starts only after the intro, and the display is set to "0 :
                    // 19" right away.
                    flipTimerSeconds.setText(String.format(Locale.US,"%d : %d",0,19));
                    if(countDownTimer!=null && !answerSubmitted)countDownTimer.start();
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    flipQuestionText.setVisibility(View.VISIBLE);
                    instructionText.setVisibility(View.VISIBLE);
                    flipOption1Layout.setVisibility(View.VISIBLE);
                    flipOption2Layout.setVisibility(View.VISIBLE);
                }
            });
            try
            {
                animator.start();
                animator2.start();
                animator3.start();
                animator4.start();
                animator5.start();
            }catch (Exception e)
            {
                e.printStackTrace();
            }
            // Recorded when shown, not when answered, so questions that timed out are still passed
            // to the end screen.
            questionList.add(questionSet.get(index).getQuestion());
            answerList.add(questionSet.get(index).getCorrectOption());
            // Place the correct answer on either side at random
            if(random.nextInt(100)<50)
            {
                // txt1 and txt2 get the same texts as the two options; they are used only to count
                // wrapped lines.
                flipOption1.setLayoutText(questionSet.get(index).getCorrectOption());
                flipOption2.setLayoutText(questionSet.get(index).getWrongOption());
                txt1.setText(questionSet.get(index).getCorrectOption());
                txt2.setText(questionSet.get(index).getWrongOption());
            }
            else
            {
                flipOption1.setLayoutText(questionSet.get(index).getWrongOption());
                flipOption2.setLayoutText(questionSet.get(index).getCorrectOption());
                txt1.setText(questionSet.get(index).getWrongOption());
                txt2.setText(questionSet.get(index).getCorrectOption());
            }
            // Line counts are read in a posted callback because they are only valid after the text
            // has been laid out; more than four lines shows the option's expand icon.
            txt1.post(() -> {
                if (txt1.getLineCount() > 4) {
                    flipOption1.setIconVisibility(View.VISIBLE);
                } else {
                    flipOption1.setIconVisibility(View.GONE);
                }
            });
            txt2.post(() -> {
                if(txt2.getLineCount()>4)
                {
                    flipOption2.setIconVisibility(View.VISIBLE);
                }
                else
                {
                    flipOption2.setIconVisibility(View.GONE);
                }
            });
        }
    }
}

/*
 * Runs a timed fill-in-the-word quiz inside a fragment: questions come from the host
 * HotSeatActivity, are shuffled, and are shown one at a time by re-inflating a body layout, each
 * with a 30-second countdown. A typed answer matching the correct option adds points and slides on
 * to the next question. A wrong answer, a timeout or a tap on the progress bar costs one life and
 * shows a review panel whose button moves on. loadQuestions is the single step that either shows
 * the next question or, once questions or lives run out, replaces this fragment with
 * HotSeatEndFragment carrying the scores. The view fields, timer, handler and question index are
 * shared state that each loadQuestions call refreshes.
 */
package com.zensatra.enterprise.hotSeat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.StaticFunctions;
import com.zensatra.enterprise.game.GameModel;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ArgbEvaluator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

/**
 * View fields are reassigned by every loadQuestions call, so a reference kept across calls points
 * at a detached page rather than the one on screen.
 */
public class HotSeatMainFragment extends BaseFragment {

    private FrameLayout hsQuestionContainerLayout;
    private LinearLayout hsQuestionLayout,hsAnswerLayout;
    private FrameLayout hsProgressLayout;
    private RelativeLayout quesEditLayout;
    private RelativeLayout hsQuesDialogLayout;
    private TextView hsQuesRightWrongText;
    private AppCompatTextView hsQuestionText;
    private EditText hsQuesEditText;
    private ProgressBar quesProgress;
    private ImageView hsQuesSubmit;
    private LinearLayout quesAnswerDisplayLayout;
    private ImageView hsQuesDialogFab;
    private ImageView quesDialogImage,editTickImage;
    private RelativeLayout hsQuesAnsLayout,hsMainPage;
    private TextView quesDialogKeyword;
    private TextView quesDialogExp;
    private LinearLayout topProgressLayout;
    private LinearLayout commonTopHeartLayout;
    /**
     * Host activity, cast to HotSeatActivity in onCreateView to get the question list.
     */
    private FragmentActivity currentActivity;
    private ArrayList<GameModel> hotSeatModel;

    private LinearLayout wrongQuestionIconLayout;
    private View editTextLine;
    View rootView;
    Handler handler;

    /**
     * Index of the current question in hotSeatModel; it is advanced only by the pre-increments
     * that feed loadQuestions.
     */
    int questionIndex=0;
    /**
     * Set in onCreateView and decremented by showDialog; once it reaches 0 the next loadQuestions
     * ends the game.
     */
    private int mLivesRemaining=0;

    /*Time to complete the each question*/
    private  long timeToAnswer=30000;
    /**
     * Countdown for the current question, or null; every path that leaves a question cancels it
     * and sets it to null.
     */
    private CountDownTimer mCountDownTimer;

    /**
     * Grows by 3 per correct answer; wrong answers take nothing away.
     */
    private int scoreAchieved=0;
    private int correctAnswers=0;

    /**
     * Filled by loadQuestions from the display metrics and reused for every size computed from the
     * screen.
     */
    private int screenHeight,screenWidth;

    /**
     * Pops the lives row back in by scaling it from 0 to full size over 500 ms with a slight
     * overshoot. showDialog hides this row and scales it to 0, and loadQuestions posts this 300 ms
     * after each new page so the row reappears.
     */
    private void fcLifeAnimation()
    {
        commonTopHeartLayout.setVisibility(View.VISIBLE);
        commonTopHeartLayout.setScaleX(0.0f);
        commonTopHeartLayout.setScaleY(0.0f);

        commonTopHeartLayout.animate().scaleY(1.0f).setDuration(500).withLayer().setInterpolator(new OvershootInterpolator(0.8f)).start();
        commonTopHeartLayout.animate().scaleX(1.0f).setDuration(500).withLayer().setInterpolator(new OvershootInterpolator(0.8f)).start();
    }


    /**
     * Submit handler for the current question: the correct path scores and advances after a 1 s
     * pause, while the wrong path goes through showDialog, which costs a life.
     */
    private View.OnClickListener answerOnClick=new View.OnClickListener() {
        /**
         * Checks the typed answer: a correct one turns the EditText green, a wrong one shows the answer dialog
         * @param view
         */
        @Override
        public void onClick(View view) {
            // Detaches itself at once so repeated taps during the animations cannot score the same
            // question twice; loadQuestions attaches it again for the next question.
            view.setOnClickListener(null);
            Constants.hideKeyboard(currentActivity,view);

            // Both sides are trimmed and case is ignored, so " Paris" matches "paris"; any other
            // difference, such as an extra inner space, counts as wrong.
            if(hsQuesEditText.getText().toString().trim().equalsIgnoreCase(hotSeatModel.get(questionIndex).getCorrectOption().trim()))
            {

                // The countdown is stopped first so its onFinish cannot open the wrong-answer
                // panel while the success animation runs.
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                    mCountDownTimer = null;
                }
                quesProgress.setOnClickListener(null);

                scoreAchieved+=3;/*3 Points for right answer*/
                // Both totals go to the end screen; with 7 questions and 5 right it receives
                // correctAnswers 5 and a question-page score of 15.
                correctAnswers+=1;
                Constants.playRawFile(R.raw.right);

                // The typed text fades to green here, and the underline fades from orange to green
                // alongside it, both over 500 ms.
                int colorFrom = ContextCompat.getColor(currentActivity,R.color.ques_text_color_type);
                int colorTo = ContextCompat.getColor(currentActivity,R.color.green);
                ValueAnimator textAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
                textAnimator.setDuration(500);// milliseconds
                textAnimator.addUpdateListener(animator -> hsQuesEditText.setTextColor((int) animator.getAnimatedValue()));



                int colorFromForEditText = ContextCompat.getColor(currentActivity,R.color.orangeGradientEndColor);
                int colorToForEditText = ContextCompat.getColor(currentActivity,R.color.green);
                ValueAnimator editTextLineAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), colorFromForEditText, colorToForEditText);
                editTextLineAnimator.setDuration(500);// milliseconds
                editTextLineAnimator.addUpdateListener(animator -> editTextLine.setBackgroundColor((int) animator.getAnimatedValue()));

                editTickImage.setVisibility(View.VISIBLE);

                textAnimator.start();
                editTextLineAnimator.start();

                /*After the Color Animation Completes Translate the Question and Answer Pane accordingly*/
                 handler.postDelayed(() -> {

                     // Runs 1000 ms later, after the 500 ms fades are done. The progress cell at
                     // questionIndex turns green, which works because setProgress builds one cell
                     // per question in order.
                     topProgressLayout.getChildAt(questionIndex).setBackgroundResource(R.drawable.color_gradient_green_light);

                    // The question card slides up by the page height to leave the screen, and the
                    // answer card follows 200 ms later.
                    ObjectAnimator questionAnimator=ObjectAnimator.ofFloat(hsQuestionLayout, "translationY", -hsMainPage.getHeight());
                    questionAnimator.setDuration(500);
                    questionAnimator.setInterpolator(new AnticipateInterpolator(0.7f));
                    questionAnimator.start();

                    ObjectAnimator answerAnimator=ObjectAnimator.ofFloat(hsAnswerLayout, "translationY", -hsMainPage.getHeight());
                    answerAnimator.setDuration(500);
                    answerAnimator.setStartDelay(200);
                    answerAnimator.setInterpolator(new AnticipateInterpolator(0.7f));
                    answerAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // Advancing waits until the answer card is off screen; the
                            // pre-increment updates the field before loadQuestions runs, so the
                            // parameter and the field stay equal.
                            loadQuestions(++questionIndex);
                        }
                    });
                    answerAnimator.start();

                }, 1000);

            }
            else {
                // A wrong answer takes the same path as a timeout.
                showDialog();
            }
        }
    };

    /**
     * Correct option of every question shown, appended in display order whether the player got it
     * right or not; sent to the end screen under "answerList".
     */
    private ArrayList<String> answerList=new ArrayList<>();

    /**
     * Based on the Index Taken Get the Question and Such
     * @param questionIndex
     */

    @SuppressLint("InflateParams")
    final void loadQuestions(int questionIndex)
    {

        // Rebuilds the whole question page on each call: the body container is emptied and the
        // layout inflated afresh, so every view field below is reassigned. The parameter shadows
        // the field of the same name, and callers pass the already incremented field.
        Typeface face = ResourcesCompat.getFont(currentActivity, R.font.gotham_medium);
        Typeface questionTextFace= ResourcesCompat.getFont(currentActivity, R.font.gotham_book);

        FrameLayout container  = rootView.findViewById(R.id.bodyView);
        container.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) currentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView=null;
        if (inflater != null) {
            // Inflating with the container as root attaches the layout and returns the container
            // itself, so the lookups below search inside it.
            contentView = inflater.inflate(R.layout.hot_seat_main_new, container);
        }

        hsMainPage=contentView.findViewById(R.id.hsMainPage);
        TextView headerTitle=contentView.findViewById(R.id.header_text);

        hsQuestionLayout = contentView.findViewById(R.id.questionLayout);
        hsAnswerLayout=contentView.findViewById(R.id.answerLayout);
        wrongQuestionIconLayout=contentView.findViewById(R.id.wrong_question_icon_layout);
        hsQuestionContainerLayout=contentView.findViewById(R.id.hs_question_container_layout);
        hsProgressLayout=contentView.findViewById(R.id.hs_progress_layout);
        hsQuestionText=contentView.findViewById(R.id.question_text);
        hsQuestionText.setTypeface(questionTextFace);
         hsQuesEditText=contentView.findViewById(R.id.edit_ques_clue);
        hsQuesSubmit=contentView.findViewById(R.id.edit_ques_clue_submit);
        quesEditLayout=contentView.findViewById(R.id.rel_edit_ques_clue);

         quesProgress=contentView.findViewById(R.id.edit_ques_progressBar);
         hsQuesDialogFab=contentView.findViewById(R.id.hs_ques_dialog_fab);
         quesAnswerDisplayLayout=contentView.findViewById(R.id.ques_dialog_display_card);
         quesDialogImage=contentView.findViewById(R.id.ques_dialog_image);
         quesDialogKeyword=contentView.findViewById(R.id.ques_dialog_keyword);
        quesDialogExp=contentView.findViewById(R.id.ques_dialog_exp);

        hsQuesAnsLayout=contentView.findViewById(R.id.hs_ques_ans_layout);
        hsQuesDialogLayout=contentView.findViewById(R.id.hs_ques_dialog);
        hsQuesRightWrongText=contentView.findViewById(R.id.hs_quest_rightWrong_category);

        quesDialogKeyword.setTypeface(face);

        headerTitle.setTypeface(face);





        editTickImage=contentView.findViewById(R.id.edit_tick_img);
        editTextLine=contentView.findViewById(R.id.edit_text_line);
        Picasso.get().load(R.drawable.green_tick).into(editTickImage);

        // Focus drives the submit icon: it is shown only while the field has focus, and gaining
        // focus asks for the keyboard with the window resizing around it.
        hsQuesEditText.clearFocus();
        hsQuesEditText.setOnFocusChangeListener((view, hasFocus) -> {
            if(hasFocus)
            {
                currentActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                hsQuesSubmit.setVisibility(View.VISIBLE);
            }
            else {
                hsQuesSubmit.setVisibility(View.GONE);
            }
        });

        // The range of 30000 matches timeToAnswer, so startTimer can feed elapsed milliseconds
        // straight in; changing one without the other makes the bar stop short or fill early.
        quesProgress.setMax(30 * 1000);
        quesProgress.setProgress(0);

        // Tapping the progress bar gives up the question, which is counted the same as a wrong
        // answer.
        quesProgress.setOnClickListener(view -> showDialog());

        Picasso.get().load(R.drawable.hs_question_mark).into(hsQuesDialogFab);
        Picasso.get().load(R.drawable.test_progress).into(hsQuesSubmit);


        // Screen size is cached in fields here. onCreateView sizes the life icons from
        // screenHeight, so this method must run before those icons are built.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        currentActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        // Sizing waits for a layout pass so hsMainPage has a real height for the slide-in; the
        // listener removes itself, so it runs once per inflated page.
        hsMainPage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                hsMainPage.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Sizes are fractions of the screen: on a 1080 x 1920 screen the question card is
                // 1152 px tall and 972 px wide, the answer card 576 px, and the submit icon 134 px
                // square. Integer division truncates, so 1920*7/100 gives 134, not 134.4.
                hsQuestionLayout.getLayoutParams().height=1*(screenHeight*60/100);
                hsQuestionLayout.getLayoutParams().width=(screenWidth*90/100);
                hsQuestionLayout.invalidate();
                hsQuestionLayout.requestLayout();

                hsAnswerLayout.getLayoutParams().height=1*(screenHeight*30/100);
                hsAnswerLayout.getLayoutParams().width=(screenWidth*90/100);
                hsAnswerLayout.invalidate();
                hsAnswerLayout.requestLayout();

                hsQuestionContainerLayout.getLayoutParams().height=1*(screenHeight*30/100);
                hsQuestionContainerLayout.invalidate();
                hsQuestionContainerLayout.requestLayout();

                quesEditLayout.getLayoutParams().height=1*(screenHeight*10/100);
                quesEditLayout.invalidate();
                quesEditLayout.requestLayout();

                hsQuesSubmit.getLayoutParams().height=screenHeight*7/100;
                hsQuesSubmit.getLayoutParams().width=screenHeight*7/100;
                hsQuesSubmit.invalidate();
                hsQuesSubmit.requestLayout();

                editTickImage.getLayoutParams().height=screenHeight*5/100;
                editTickImage.getLayoutParams().width=screenHeight*5/100;
                editTickImage.invalidate();
                editTickImage.requestLayout();

                // This one uses float arithmetic: 1920*5.5/100 is 105.6, cast down to 105.
                hsProgressLayout.getLayoutParams().height=(int)(screenHeight*5.5f/100);
                hsProgressLayout.getLayoutParams().width=screenHeight*20/100;
                hsProgressLayout.invalidate();
                hsProgressLayout.requestLayout();

                // The help button sits at 80% of screen height; the click handler set in
                // showDialog animates it upward from this same y.
                hsQuesDialogFab.setY(screenHeight*80/100);
                hsQuesDialogFab.getLayoutParams().height=screenHeight*10/100;
                hsQuesDialogFab.getLayoutParams().width=screenHeight*10/100;
                hsQuesDialogFab.invalidate();
                hsQuesDialogFab.requestLayout();

                quesAnswerDisplayLayout.getLayoutParams().height=screenHeight*45/100;
                quesAnswerDisplayLayout.getLayoutParams().width=screenWidth*80/100;
                quesAnswerDisplayLayout.invalidate();
                quesAnswerDisplayLayout.requestLayout();

                quesDialogImage.getLayoutParams().height=screenWidth*15/100;
                quesDialogImage.getLayoutParams().width=screenWidth*15/100;
                quesDialogImage.invalidate();
                quesDialogImage.requestLayout();

                // Both cards start one page height below and slide to their layout position, with
                // the answer card 100 ms behind; each becomes visible when its animation starts.
                ObjectAnimator questionAnimator=ObjectAnimator.ofFloat(hsQuestionLayout, "translationY", hsMainPage.getHeight(), 0f);
                questionAnimator.setDuration(500);
                questionAnimator.setInterpolator(new AnticipateInterpolator(0.7f));
                questionAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        hsQuestionLayout.setVisibility(View.VISIBLE);
                    }
                });
                questionAnimator.start();

                ObjectAnimator answerAnimator=ObjectAnimator.ofFloat(hsAnswerLayout, "translationY", hsMainPage.getHeight(), 0f);
                answerAnimator.setDuration(500);
                answerAnimator.setStartDelay(100);
                answerAnimator.setInterpolator(new AnticipateInterpolator(0.7f));
                answerAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        hsAnswerLayout.setVisibility(View.VISIBLE);
                    }
                });
                answerAnimator.start();

            }
        });

         // A new Handler replaces the field on every page; onDestroyView clears pending callbacks
         // on whichever handler the field holds then.
         handler=new Handler();

        handler.postDelayed(this::fcLifeAnimation,300);

        // Resets what the previous question left on screen: the review panel is hidden, the tick
        // hidden, the text colour restored from green and the input panel shown.
        hsQuesDialogLayout.setVisibility(View.INVISIBLE);

        editTickImage.setVisibility(View.GONE);
        hsQuesEditText.setTextColor(ContextCompat.getColor(currentActivity,R.color.ques_text_color_type));

        hsQuesAnsLayout.setVisibility(View.VISIBLE);

        hsQuesEditText.clearFocus();
        // A question is shown only while questions remain and at least one life is left; otherwise
        // the game ends. With 0 questions the lives are 0 as well, so the first call goes straight
        // to the end screen.
        if (questionIndex < hotSeatModel.size() && mLivesRemaining > 0)
        {
            removeAnswerFromQuestion(questionIndex);
            answerList.add(hotSeatModel.get(questionIndex).getCorrectOption());

            hsQuesEditText.setText("");
            // Submit is attached again here because answerOnClick removes itself when tapped.
            hsQuesSubmit.setOnClickListener(answerOnClick);
            startTimer();
        }
        else
        {


            // Ending: stop any countdown, shrink the lives row from full size, then after 200 ms
            // swap in HotSeatEndFragment.
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
                mCountDownTimer = null;
            }

            commonTopHeartLayout.setScaleX(1.0f);
            commonTopHeartLayout.setScaleY(1.0f);

            commonTopHeartLayout.animate().scaleY(0.0f).setDuration(500).withLayer().setInterpolator(new AnticipateInterpolator()).start();
            commonTopHeartLayout.animate().scaleX(0.0f).setDuration(500).withLayer().setInterpolator(new AnticipateInterpolator()).start();
            handler.postDelayed(() -> {

                final Fragment endFragment = new HotSeatEndFragment();
                Bundle args = new Bundle();
                args.putInt("correctAnswers",correctAnswers);
                args.putInt("questionCount",hotSeatModel.size());

                args.putInt("questionPageTotalScore",scoreAchieved);
                // The bonus is the remaining lives, never below 0. A game that ends by losing the
                // last life sends 0, and one that runs out of questions with 1 life left sends 1.
                args.putInt("bonusScore",mLivesRemaining<0?0:mLivesRemaining);

                // Scores from an earlier stage arrive in this fragment's arguments and are
                // forwarded unchanged; without arguments those keys are simply absent from the
                // bundle.
                if(getArguments()!=null)
                {
                    args.putInt("correctWords",getArguments().getInt("correctWords"));
                    args.putInt("keyWordsSize",getArguments().getInt("keyWordsSize"));
                    args.putInt("cluePageTotalScore",getArguments().getInt("cluePageTotalScore"));
                }
                args.putStringArrayList("answerList",answerList);

                endFragment.setArguments(args);

                FragmentTransaction transaction = currentActivity.getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.main_fragment, endFragment);
                // commitAllowingStateLoss lets the swap go ahead even if the activity state was
                // already saved, which the delayed post makes possible.
                transaction.commitAllowingStateLoss();

            }, 200);
        }
    }

    /**
     * Remove The Correct Answer word from the Question
     * @param questionIndex
     */

    private void removeAnswerFromQuestion(int questionIndex) {

        // Passes the question text and its correct option to
        // StaticFunctions.removeAnswerFromQuestion and shows the returned text as the question.
        String source = hotSeatModel.get(questionIndex).getQuestion();
        String word=hotSeatModel.get(questionIndex).getCorrectOption();
        source=StaticFunctions.removeAnswerFromQuestion(source,word);
        hsQuestionText.setText(source);
    }

    /**
     * To Make Life Empty
     * @param currentIndex
     */

    private void setEmptyHeart(int currentIndex)
    {
        // Receives the lives left after a decrement. At 0 or below every icon is grayed; otherwise
        // only the child at that index is. With 3 lives, the first loss grays index 2, the second
        // index 1, and the third grays all.
        if(currentIndex<=0)
        {
            for(int i=0;i<commonTopHeartLayout.getChildCount();i++)
            {
                Picasso.get().load(R.drawable.gray_heart).into((ImageView)commonTopHeartLayout.getChildAt(i));
            }
        }
        else {
            Picasso.get().load(R.drawable.gray_heart).into((ImageView) commonTopHeartLayout.getChildAt(currentIndex));
        }
    }


    /**
     * Adds one progress cell per question to the top progress bar
     */
    private void setProgress() {

        // Cleared first so a second call does not duplicate cells.
        topProgressLayout.removeAllViews();

        for(int k=0; k< hotSeatModel.size(); k++)
        {
            FrameLayout progressCell=new FrameLayout(currentActivity);

            // Equal weight 1 on every cell gives each an equal share of the bar, so with 10
            // questions each cell takes a tenth, less its 3 px margins.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT,1);
            layoutParams.setMargins(3, 3, 3,3);

            // Cells start white; answerOnClick turns a cell green and showDialog turns it orange,
            // both chosen by questionIndex.
            progressCell.setBackgroundResource(R.drawable.color_gradient_white);

            progressCell.setLayoutParams(layoutParams);

            topProgressLayout.addView(progressCell);
        }




    }

    /**
     * Shared failure path for a wrong answer, a timeout and a progress-bar tap: it stops the
     * timer, takes one life, slides the question page out and the review panel in, and then waits
     * for the panel's button to move on.
     */
    private void showDialog()
    {
        Constants.hideKeyboard(ApplicationClass.getContext(),hsQuesEditText);
        // The timer is cancelled before anything else so its onFinish cannot call this a second
        // time for the same question.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        quesProgress.setOnClickListener(null);

        // Unlike the correct path, both cards slide up with no delay between them, and the lives
        // row shrinks at the same time.
        ObjectAnimator questionAnimator=ObjectAnimator.ofFloat(hsQuestionLayout, "translationY", -hsMainPage.getHeight());
        questionAnimator.setDuration(500);
        questionAnimator.setInterpolator(new AnticipateInterpolator(0.7f));
        questionAnimator.start();

        ObjectAnimator scaleXAnimator=ObjectAnimator.ofFloat(commonTopHeartLayout, "scaleX", 1f,0f);
        scaleXAnimator.setDuration(500);
        scaleXAnimator.setInterpolator(new AnticipateInterpolator(0.7f));
        scaleXAnimator.start();

        ObjectAnimator scaleYAnimator=ObjectAnimator.ofFloat(commonTopHeartLayout, "scaleY", 1f,0f);
        scaleYAnimator.setDuration(500);
        scaleYAnimator.setInterpolator(new AnticipateInterpolator(0.7f));
        scaleYAnimator.start();

        ObjectAnimator answerAnimator=ObjectAnimator.ofFloat(hsAnswerLayout, "translationY", -hsMainPage.getHeight());
        answerAnimator.setDuration(500);
        answerAnimator.setInterpolator(new AnticipateInterpolator(0.7f));
        answerAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // Once the answer card is off screen, the page and lives row are hidden and the
                // panel slides up from a distance equal to its own height.
                hsQuesAnsLayout.setVisibility(View.INVISIBLE);
                commonTopHeartLayout.setVisibility(View.INVISIBLE);

                hsQuesDialogLayout.setVisibility(View.VISIBLE);


                ObjectAnimator dialogAnimator=ObjectAnimator.ofFloat(hsQuesDialogLayout, "translationY", hsQuesDialogLayout.getHeight(), 0);
                dialogAnimator.setDuration(600);

                dialogAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        Constants.playRawFile(R.raw.wrong);

                        // Shake: 0 to 15 px in 100 ms, repeated 5 times in reverse, giving 6 runs
                        // and 600 ms of back-and-forth that ends at 0 offset.
                        ObjectAnimator wrongAnswerAnimation = ObjectAnimator.ofFloat(wrongQuestionIconLayout, "translationX", 0, 15);
                        wrongAnswerAnimation.setDuration(100);
                        wrongAnswerAnimation.setRepeatCount(5);
                        wrongAnswerAnimation.setRepeatMode(ValueAnimator.REVERSE);
                        wrongAnswerAnimation.start();
                    }
                });

                dialogAnimator.start();
            }
        });

        answerAnimator.start();

        // The decrement happens before graying, so setEmptyHeart receives the lives left after
        // this loss.
        setEmptyHeart(--mLivesRemaining);

        Picasso.get().load(R.drawable.no_answer).into(quesDialogImage);

        // If the string lookup throws, a fixed English text is shown instead.
        try
        {
            hsQuesRightWrongText.setText(currentActivity.getResources().getText(R.string.wrong_category));
        }catch (Exception e)
        {
            e.printStackTrace();
            hsQuesRightWrongText.setText("Wrong Answer");
        }

        // The review shows the correct option and the question's wrong-answer explanation.
        quesDialogKeyword.setText(hotSeatModel.get(questionIndex).getCorrectOption());
        quesDialogExp.setText(hotSeatModel.get(questionIndex).getWrongReview());

        topProgressLayout.getChildAt(questionIndex).setBackgroundResource(R.drawable.color_gradient_orange_light);


        // The help button moves on: it detaches itself so a double tap advances only once, slides
        // the panel contents up, and moves the button from its 80% position to just above the top
        // of hsMainPage.
        hsQuesDialogFab.setOnClickListener(view -> {
            hsQuesDialogFab.setOnClickListener(null);
            Constants.playRawFile(R.raw.zoom);

            ObjectAnimator imageAnimator=ObjectAnimator.ofFloat(quesDialogImage, "translationY", 0, -hsMainPage.getHeight());
            imageAnimator.setDuration(500);
            imageAnimator.setInterpolator(new AnticipateInterpolator(0.7f));
            imageAnimator.start();

            ObjectAnimator wrongTextAnimator=ObjectAnimator.ofFloat(hsQuesRightWrongText, "translationY", 0, -hsMainPage.getHeight());
            wrongTextAnimator.setDuration(500);
            wrongTextAnimator.setInterpolator(new AnticipateInterpolator(0.7f));
            wrongTextAnimator.start();

            ObjectAnimator dialogDisplayAnimator=ObjectAnimator.ofFloat(quesAnswerDisplayLayout, "translationY", 0, -hsMainPage.getHeight());
            dialogDisplayAnimator.setDuration(500);
            dialogDisplayAnimator.setInterpolator(new AnticipateInterpolator(0.7f));
            dialogDisplayAnimator.start();

            ObjectAnimator btnAnimator= ObjectAnimator.ofFloat(hsQuesDialogFab, "y",screenHeight*80/100,hsMainPage.getTop()-hsQuesDialogFab.getHeight());
            btnAnimator.setDuration(500);

            btnAnimator.setInterpolator(new AnticipateInterpolator(0.7f));

            btnAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The next page loads only when the button's animation ends; loadQuestions
                    // then checks the lives and may end the game instead.
                    loadQuestions(++questionIndex);
                }
            });
            btnAnimator.start();
        });

    }

    /**
     * Timer to Check the progress when User Tries to Enter the Clue
     */

    private void startTimer() {

        if (mCountDownTimer != null) { //Cancel running timer
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }

        // Ticks every 10 ms for 30000 ms and shows elapsed time, so with 12000 ms left the bar
        // reads 18000 of 30000, that is 60%.
        mCountDownTimer = new CountDownTimer(timeToAnswer, 10) {

            @Override
            public void onTick(long millisUntilFinished) {
                quesProgress.setProgress((int) (timeToAnswer-millisUntilFinished));
            }

            // Running out of time counts as a wrong answer and costs a life.
            @Override
            public void onFinish() {
                showDialog();
            }
        };

        mCountDownTimer.start();
    }

    @Override
    public void onDestroyView() {
        // Stops the timer and clears queued callbacks on the current handler, so delayed page
        // changes and the end-screen swap do not run against a destroyed view.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }


    @SuppressLint("InflateParams")
    @Override
    public  View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.hot_seat_clue_main_layout, container, false);

        handler=new Handler();

        Constants.tagScreen("Flash Card Main");
        // The cast to HotSeatActivity below throws if this fragment is hosted by any other
        // activity.
        currentActivity = new WeakReference<>(getActivity()).get();

        // The progress bar belongs to the activity layout, while the lives row belongs to this
        // fragment's root.
        topProgressLayout=currentActivity.findViewById(R.id.progress_header_layout);
        commonTopHeartLayout=rootView.findViewById(R.id.top_heart_layout);


        HotSeatActivity hotSeatActivity=(HotSeatActivity)currentActivity;


        // This is the same list object as the activity's questionSet, so the shuffle below
        // reorders the activity's list too.
        hotSeatModel=hotSeatActivity.questionSet;

        Collections.shuffle(hotSeatModel);/*Shuffle and Display The Questions*/

        // Lives are 30% of the question count rounded up: 7 questions give ceil(2.1) = 3, and 5
        // give ceil(1.5) = 2.
        mLivesRemaining = (int)Math.ceil(hotSeatModel.size()*0.3);


        // Cells must exist before the first question, since both outcome paths recolor the cell at
        // questionIndex.
        setProgress();

        // loadQuestions also sets screenHeight, which the loop below needs; running the loop
        // before this call would size the life icons from 0 and make them 0 px.
        loadQuestions(questionIndex);/*Initial Trigger*/

        handler.postDelayed(this::fcLifeAnimation,300);

        // One icon per life, each a square 4% of screen height with 0.8% padding; setEmptyHeart
        // grays them by child index.
        for(int k=0;k<mLivesRemaining;k++)
        {
            ImageView imageView=new ImageView(currentActivity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)(screenHeight*4f/100),
                    (int)(screenHeight*4f/100));
            params.setMargins(3, 0, 3, 0);

            imageView.setPadding((int)(screenHeight*0.8f/100),(int)(screenHeight*0.8f/100),(int)(screenHeight*0.8f/100),(int)(screenHeight*0.8f/100));
            imageView.setBackgroundResource(R.drawable.list_item_background_zensatra);
            Picasso.get().load(R.drawable.ruby).into(imageView);
            commonTopHeartLayout.addView(imageView,params);
        }
        return rootView;
    }
}

/*
 * Runs one keyword-guessing round inside its host activity, from the intro screen through a clue
 * game to a completion screen. After layout, a circular reveal and staggered animations show the
 * lesson title. The start button is tapped twice: the first tap lists every keyword with its
 * definition, and the second starts the clue page. For each keyword, clues come one at a time on a
 * 10-second countdown while a ball slides down a stick; when time runs out, the ball drops into a
 * cap and the next clue appears. A typed guess, a skip or running out of clues opens a result
 * dialog, and its arrow advances keyWordIndex. After the last keyword, the counts and score pass
 * to HotSeatMainFragment. The shared counters (keyWordIndex, clueIndex, localClueIndex,
 * correctWords, scoreAchieved, ballDropPending) tie these steps together, so their update order
 * matters.
 */
package com.zensatra.enterprise.hotSeat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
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
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.zensatra.enterprise.flashCard.FlashCardExpandableAdapter;
import com.zensatra.enterprise.game.GameModel;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.supportClasses.AnimatedExpandableListView;
import com.zensatra.enterprise.supportClasses.SupportAnimator;
import com.zensatra.enterprise.supportClasses.ViewAnimationUtils;
import com.nineoldandroids.animation.ArgbEvaluator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

/**
 * The host must be a HotSeatActivity, because onCreateView casts to it to read questionSet; the
 * view ids looked up on the activity must also exist in its layout.
 */
public class HotSeatIntroFragment extends BaseFragment {

    /**
     * Host activity captured in onCreateView and used for contexts, window input modes, intent
     * extras, resources and the final fragment transaction.
     */
    FragmentActivity currentActivity;
    /**
     * Running total over correctly guessed keywords, where each adds clueIndexLeft minus the clues
     * revealed before the current one. With five as the base, a guess made on clue 1 adds 5 and
     * one made on clue 4 adds 2.
     */
    int scoreAchieved = 0;
    /**
     * Both of these fields are reassigned by the falling and the sliding animations, so they hold
     * whichever animator was created last, not one fixed animation.
     */
    ObjectAnimator ballTranslate;
    ObjectAnimator ballTranslateY;
    private ImageView hsStraightStick;
    private RelativeLayout hsBallFallingLayout;
    private AppCompatTextView hotSeatLessonName;
    private AnimatedExpandableListView expandableListView;
    private RelativeLayout hotSeatIntroPageLayout;
    private RelativeLayout wordsLayout;
    private FrameLayout hsIntroMainLayout;
    private RelativeLayout themeLayout;
    private HashMap<String, String> listDataDesc;
    ArrayList<String> listDataKeywords;
    private ArrayList<String> colorList;
    private AppCompatTextView hotSeatIntroDesc;
    private AppCompatTextView hotSeatLearningWordsText;
    private ArrayList<GameModel> hotSeatGameModel;
    /**
     * Group position of the last expanded keyword in the list; -1 means none has been expanded
     * yet. The group-expand listener reads it to collapse the old group when another opens.
     */
    private int previousItem = -1;
    RelativeLayout timerLayout;
    private LinearLayout topProgressLayout;
    private Handler handler;
    private ImageView hotSeatBg1, hotSeatBg2;
    TextView rightWrongText, goodJobText, hsClueNum, timerText, completedDetailsText;
    private TextView hsDialogKeyword, hsDialogExp;
    private View editTextLine;
    private TextView guessText;
    LinearLayout answerDisplayLayout;
    private LinearLayout wrongIconLayout;
    private RelativeLayout introLayout;
    ImageView hsEditSubmit, hsBallImage, dialogImage, hsSideStick;
    private ImageView hsDialogFab;
    ImageView ballCap1, ballCap2, ballCap3, ballCap4, ballCap5;
    private ImageView clueLeft, clueRight;
    TextView ballCapText1, ballCapText2, ballCapText3, ballCapText4, ballCapText5;
    RelativeLayout clueDialogLayout;
    private RelativeLayout keyWordsCompletedLayout;
    /**
     * Display size in pixels, filled in onCreateView; most positions and sizes below are set as
     * percentages of these values.
     */
    private int screenHeight, screenWidth;
    private FrameLayout clueBackgroundLayout;
    private ImageView clueLayoutBg;
    private RelativeLayout hsEditLayout;
    private RelativeLayout fullClueEditedLayout;
    private LinearLayout hsSkipLayout;
    private RelativeLayout hotSeatMainBg;
    ImageView hotSeatStartFab;
    LayoutAnimationController animation;
    /**
     * A 10-second countdown that ticks every second; it runs once per revealed clue and restarts
     * through startTimer.
     */
    CountDownTimer mCountDownTimer = new CountDownTimer(10000, 1000) {
        public void onTick(long millisUntilFinished) {
            // Seconds left within the current minute. The timer lasts under a minute, so this is
            // just whole seconds remaining; for example, 7400 ms left shows "7".
            timerText.setText(String.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
        }

        // When a clue's time runs out, the ball drops into the cap for the clue just shown. The
        // end of that animation chain reveals the next clue, so timeouts are what move the clues
        // forward.
        public void onFinish() {
            ballFallingAnimation(clueIndex);
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
        }
    };
    private AppCompatTextView hsClue;
    FrameLayout hsDialogLayout;
    EditText hsEditText;
    /**
     * First tap on the start button. It detaches itself so a second tap cannot replay the exit.
     * The title, description and button then leave with 0, 200 and 400 ms delays, and the keyword
     * list arrives afterwards.
     */
    private View.OnClickListener onclick_show_words_list = v -> {
        hotSeatStartFab.setOnClickListener(null);
        Constants.playRawFile(R.raw.swipe);
        // The target y is the intro layout's top minus the view's own height, which parks each
        // view just above the visible area.
        hotSeatLessonName.animate().y(hotSeatIntroPageLayout.getTop() - hotSeatLessonName.getHeight()).setDuration(500).setInterpolator(new AnticipateInterpolator(0.6f)).withLayer().start();
        hotSeatIntroDesc.animate().y(hotSeatIntroPageLayout.getTop() - hotSeatIntroDesc.getHeight()).setDuration(500).setStartDelay(200).setInterpolator(new AnticipateInterpolator(0.6f)).withLayer().start();
        hotSeatStartFab.animate().y(hotSeatIntroPageLayout.getTop() - hotSeatStartFab.getHeight()).setDuration(500).setStartDelay(400).setInterpolator(new AnticipateInterpolator(0.6f)).withLayer().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                hotSeatStartFab.setVisibility(View.GONE);
            }
        }).start();
        wordsLayout.setVisibility(View.VISIBLE);
        hotSeatLearningWordsText.setVisibility(View.VISIBLE);
        // Places the heading one layout height plus its own height below its resting spot, so the
        // slide to zero brings it up from off screen after the 700 ms delay.
        hotSeatLearningWordsText.setTranslationY(hotSeatIntroPageLayout.getHeight() + hotSeatLearningWordsText.getHeight());
        hotSeatLearningWordsText.animate().translationY(0).setDuration(800).setStartDelay(700).setInterpolator(new AccelerateDecelerateInterpolator()).withLayer().start();
        // Reveals the list after 900 ms, once the heading has begun rising. runLayoutAnimation
        // then makes the rows fall in and brings the start button back with its second role.
        handler.postDelayed(() -> {
            expandableListView.setVisibility(View.VISIBLE);
            expandableListView.setAlpha(0);
            expandableListView.animate().alpha(1).setDuration(800).withLayer().start();
            runLayoutAnimation();
        }, 900);

    };
    /**
     * Second tap on the start button, attached only after the keyword list is showing. It slides
     * the heading, list and button off the top and starts the first keyword's clue page.
     */
    private View.OnClickListener onclick_show_timer = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Constants.playRawFile(R.raw.swipe);
            hotSeatStartFab.setOnClickListener(null);
            ObjectAnimator translateAnimWords = ObjectAnimator.ofFloat(hotSeatLearningWordsText, "y", -hotSeatLearningWordsText.getHeight());
            translateAnimWords.setDuration(400);
            translateAnimWords.start();
            expandableListView.animate().y(-expandableListView.getHeight()).setDuration(400).setInterpolator(new AccelerateDecelerateInterpolator()).withLayer().setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // Starts the button's exit together with the list slide, moving it up by a
                    // full intro layout height.
                    ObjectAnimator translateAnimFab = ObjectAnimator.ofFloat(hotSeatStartFab, "translationY", 0, -hotSeatIntroPageLayout.getHeight());
                    translateAnimFab.setDuration(300);
                    translateAnimFab.setInterpolator(new AnticipateInterpolator(0.7f));
                    translateAnimFab.start();
                }
            }).start();
            // The 500 ms delay lets the 400 ms exit slides finish before cluePageAnimation hides
            // the intro layouts.
            handler.postDelayed(() -> cluePageAnimation(), 500);
        }
    };
    int keyWordIndex = 0;
    int correctWords = 0;
    /**
     * Submit handler for a typed guess. It detaches itself on each press, and the result dialog's
     * arrow handler reattaches it only when the next keyword begins, so one keyword cannot be
     * judged twice.
     */
    View.OnClickListener keyWordSubmitted = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            hsEditSubmit.setOnClickListener(null);
            Constants.playRawFile(R.raw.swipe);
            Constants.hideKeyboard(currentActivity, v);
            // Both sides are trimmed and compared without regard to case, so " Photosynthesis "
            // matches "photosynthesis". An empty entry is judged like any other wrong answer.
            if (hsEditText.getText().toString().trim().equalsIgnoreCase(listDataKeywords.get(keyWordIndex).trim())) {
                correctWords++;
                // clueIndex is the number of clues revealed so far. With clueIndex 3 and a base of
                // 5, this adds 5 - 2 = 3 points.
                scoreAchieved+=(clueIndexLeft - (clueIndex-1));
                Constants.playRawFile(R.raw.correct);
                // Fades the typed text and its underline from their neutral colours to the correct
                // colour over 500 ms.
                int colorFrom = ContextCompat.getColor(currentActivity, R.color.hotSeatAnimLimeGreen);
                int colorTo = ContextCompat.getColor(currentActivity, R.color.correctAnswerColor);
                ValueAnimator textColorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
                textColorAnimator.setDuration(500); // milliseconds
                textColorAnimator.addUpdateListener(animator -> hsEditText.setTextColor((int) animator.getAnimatedValue()));
                int colorFromLine = ContextCompat.getColor(currentActivity, R.color.clueLineColor);
                int colorToLine = ContextCompat.getColor(currentActivity, R.color.correctAnswerColor);
                ValueAnimator lineColorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), colorFromLine, colorToLine);
                lineColorAnimator.setDuration(500); // milliseconds
                lineColorAnimator.addUpdateListener(animator -> editTextLine.setBackgroundColor((int) animator.getAnimatedValue()));
                textColorAnimator.start();
                lineColorAnimator.start();
                // The 600 ms delay lets the 500 ms colour fades finish before the dialog covers
                // the input.
                handler.postDelayed(() -> showDialog(false
                        , true, false), 600);

            } else {
                // For a wrong guess, the same fades run toward the incorrect colour, and the
                // dialog then opens with neither correct nor skipped set, which triggers the
                // shake.
                Constants.playRawFile(R.raw.incorrect);
                int colorFrom = ContextCompat.getColor(currentActivity, R.color.hotSeatAnimLimeGreen);
                int colorTo = ContextCompat.getColor(currentActivity, R.color.incorrectAnswerColor);
                ValueAnimator textColorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
                textColorAnimator.setDuration(500); // milliseconds
                textColorAnimator.addUpdateListener(animator -> hsEditText.setTextColor((int) animator.getAnimatedValue()));
                int colorFromLine = ContextCompat.getColor(currentActivity, R.color.clueLineColor);
                int colorToLine = ContextCompat.getColor(currentActivity, R.color.incorrectAnswerColor);
                ValueAnimator lineColorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), colorFromLine, colorToLine);
                lineColorAnimator.setDuration(500); // milliseconds
                lineColorAnimator.addUpdateListener(animator -> editTextLine.setBackgroundColor((int) animator.getAnimatedValue()));
                textColorAnimator.start();
                lineColorAnimator.start();
                handler.postDelayed(() -> showDialog(false
                        , false, false), 600);

            }
        }
    };
    /**
     * Clues revealed for the current keyword, counted from 1. showClues resets it to 0, and each
     * startTimer call adds one.
     */
    int clueIndex = 0;
    /**
     * Base used for scoring; it matches the five caps shown for clues.
     */
    int clueIndexLeft = 5;
    /**
     * Which revealed clue is on screen while the player browses with the arrows. It stays between
     * 1 and clueIndex and is reset to clueIndex each time a new clue appears.
     */
    private int localClueIndex;
    /**
     * Set when a ball drop starts. showDialog and the next-clue arrow clear it, so a drop that
     * ends after either of them does not reveal another clue.
     */
    private boolean ballDropPending;
    /**
     * Hints for the current keyword, taken from the game model in showClues. It is indexed as clue
     * number minus one.
     */
    ArrayList<String> clueArray = new ArrayList<String>();

    /**
     * Three chained moves: a quick 150 ms drop to 35.5% of the intro layout height, a 600 ms slide
     * toward the cap for this clue, and a 150 ms settle. With layout height 1000, cap width 100
     * and clue 2, the ball goes to y 355, then to (210, 363), then to (220, 376).
     */
    private void ballFallingAnimation(final int clueIndex) {
        ballDropPending = true;
        // The parameter shadows the field and is fixed when the timer finishes, so every step
        // targets the cap for the clue that just timed out.
        ballTranslate = ObjectAnimator.ofFloat(hsBallImage, "y", (hotSeatIntroPageLayout.getHeight() * 35.5f) / 100);
        ballTranslate.setDuration(150);
        ballTranslate.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                super.onAnimationEnd(animation);
                ballTranslate = ObjectAnimator.ofFloat(hsBallImage, "x", clueIndex * ballCap2.getWidth() + 10);
                ballTranslate.setDuration(600);
                ballTranslate.setInterpolator(new AccelerateInterpolator());
                ballTranslate.start();
                ballTranslateY = ObjectAnimator.ofFloat(hsBallImage, "y", ((hotSeatIntroPageLayout.getHeight() * 35.5f) / 100) + (clueIndex * 4));
                ballTranslateY.setDuration(600);
                ballTranslateY.setInterpolator(new AccelerateInterpolator());
                ballTranslateY.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation1) {
                        super.onAnimationEnd(animation1);
                        ObjectAnimator ballTranslate2 = ObjectAnimator.ofFloat(hsBallImage, "x", (clueIndex * ballCap2.getWidth()) + 20);
                        ballTranslate2.setDuration(150);
                        ballTranslate2.setInterpolator(new AccelerateInterpolator());
                        ballTranslate2.start();
                        ObjectAnimator ballTranslateY2 = ObjectAnimator.ofFloat(hsBallImage, "y", ((hotSeatIntroPageLayout.getHeight() * 35.5f) / 100) + (clueIndex * 6) + 9);
                        ballTranslateY2.setDuration(150);
                        ballTranslateY2.setInterpolator(new AccelerateInterpolator());
                        ballTranslateY2.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                                super.onAnimationEnd(animation);
                                // Stops here if the dialog opened or the player already skipped
                                // ahead with the right arrow, because changeClueBallBg would
                                // otherwise run a second time for the same clue.
                                if (!ballDropPending) {
                                    return;
                                }
                                ballDropPending = false;
                                // Returns the ball to the top of the stick, 19% of the intro
                                // layout height, ready for the next slide.
                                hsBallImage.setTranslationX(0);
                                hsBallImage.setTranslationY(hotSeatIntroPageLayout.getHeight() * 19 / 100);
                                changeClueBallBg();
                            }
                        });
                        ballTranslateY2.start();
                    }
                });
                ballTranslateY.start();
            }
        });
        ballTranslate.start();


    }


    /**
     * Slides the ball from the top of the stick to its lower end over the given time. startTimer
     * passes 10000 so the slide lasts as long as the countdown. For a stick 800 px wide and a ball
     * 100 px wide, the ball moves 750 px to the left.
     */
    private void ballSlidingAnimation(long duration) {
        hsBallImage.setTranslationX(0);
        hsBallImage.setTranslationY(hotSeatIntroPageLayout.getHeight() * 19 / 100);
        // The end point is minus the stick width plus half the ball width, which leaves the ball's
        // centre at the stick's far end.
        ballTranslate = ObjectAnimator.ofFloat(hsBallImage, "translationX", -hsSideStick.getWidth() + hsBallImage.getWidth() / 2);
        ballTranslate.setDuration(duration);
        ballTranslate.setInterpolator(new AccelerateInterpolator());
        ballTranslate.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
                super.onAnimationStart(animation);
                hsBallImage.setVisibility(View.VISIBLE);
            }
        });
        ballTranslate.start();
        // Lowers the ball by the stick's vertical offset plus one ball height while it moves
        // sideways, so it follows the slope of the stick.
        ballTranslateY = ObjectAnimator.ofFloat(hsBallImage, "translationY", hsSideStick.getTranslationY() + hsBallImage.getHeight());
        ballTranslateY.setDuration(duration);
        ballTranslateY.setInterpolator(new AccelerateInterpolator());
        ballTranslateY.start();
        // The arrow listeners are attached again on every clue; setting the same lambdas again has
        // no further effect.
        clueLeft.setOnClickListener(v -> goToPreviousClue());
        clueRight.setOnClickListener(v -> goToNextClue());
    }

    /**
     * Runs after the circular reveal. The title and description glide up from the 35% and 45%
     * starting points set in the layout pass to 25% and 33% of screen height, the two banners rise
     * with an overshoot to a 50 px offset, and the start button comes up from two title heights
     * below.
     */
    private void callOtherAnimations() {

        hotSeatLessonName.setVisibility(View.VISIBLE);
        hotSeatLessonName.animate().y(screenHeight * 25 / 100).setDuration(300).setInterpolator(new AccelerateDecelerateInterpolator()).withLayer().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                hotSeatLessonName.setVisibility(View.VISIBLE);
            }
        }).start();
        hotSeatIntroDesc.animate().y(screenHeight * 33 / 100).setDuration(300).setStartDelay(50).setInterpolator(new AccelerateDecelerateInterpolator()).withLayer().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                hotSeatIntroDesc.setVisibility(View.VISIBLE);
            }
        }).start();
        hotSeatBg1.animate().translationY(50).setDuration(300).withLayer().setInterpolator(new OvershootInterpolator(2)).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                hotSeatMainBg.setVisibility(View.VISIBLE);
                hotSeatBg1.setVisibility(View.VISIBLE);
            }
        }).start();
        hotSeatBg2.animate().translationY(50).setDuration(300).withLayer().setStartDelay(50).setInterpolator(new OvershootInterpolator(2)).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                hotSeatBg2.setVisibility(View.VISIBLE);
            }
        }).start();
        hotSeatStartFab.setTranslationY(hotSeatLessonName.getHeight() * 2);
        hotSeatStartFab.animate().translationY(0).setDuration(300).setStartDelay(100).setInterpolator(new AccelerateDecelerateInterpolator()).withLayer().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The first-tap handler is attached only after the button has settled, so taps
                // during the entry animation do nothing.
                hotSeatStartFab.setOnClickListener(onclick_show_words_list);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                hotSeatStartFab.setVisibility(View.VISIBLE);
            }
        }).start();
    }

    /**
     * Marks one cap's label as reached: it swaps in the reached background, pops from 80% to full
     * size in 200 ms, bounces the clue panel 10 px down and back, and turns the text white. The
     * argument must be a TextView because of the cast below; all callers here pass a cap text.
     */
    private void changeBallToWhite(View v) {
        v.setVisibility(View.VISIBLE);
        v.setBackgroundResource(R.drawable.hot_seat_clue_right_bg);
        v.setScaleX(0.8f);
        v.setScaleY(0.8f);
        v.animate().scaleX(1f).setDuration(200).withLayer().start();
        v.animate().scaleY(1f).setDuration(200).withLayer().start();
        clueBackgroundLayout.animate().translationY(10).withLayer().setDuration(100).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                clueBackgroundLayout.animate().translationY(0).withLayer().setDuration(100).start();
            }
        }).start();
        ((TextView) v).setTextColor(ContextCompat.getColor(ApplicationClass.getContext(), R.color.whiteColor));
    }

    /**
     * clueIndex still refers to the clue just finished, so the cap for that clue lights up. Values
     * outside 1 to 5 light nothing, but startTimer still runs and reveals the next clue or ends
     * the keyword.
     */
    private void changeClueBallBg() {
        if (clueIndex == 1) {
            changeBallToWhite(ballCapText1);
            ballCap1.setVisibility(View.VISIBLE);
        } else if (clueIndex == 2) {
            changeBallToWhite(ballCapText2);
            ballCap2.setVisibility(View.VISIBLE);
        } else if (clueIndex == 3) {
            changeBallToWhite(ballCapText3);
            ballCap3.setVisibility(View.VISIBLE);
        } else if (clueIndex == 4) {
            changeBallToWhite(ballCapText4);
            ballCap4.setVisibility(View.VISIBLE);
        } else if (clueIndex == 5) {
            changeBallToWhite(ballCapText5);
            ballCap5.setVisibility(View.VISIBLE);
        }
        startTimer();
    }

    /**
     * Entry point for each keyword's clue page, called after the second start tap and after each
     * result dialog. It stops any running countdown first so an old timer cannot drop the ball on
     * the new page.
     */
    final void cluePageAnimation() {

        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // When keyWordIndex has passed the last keyword, or the list is empty, the completion
        // screen opens instead.
        if (keyWordIndex < listDataKeywords.size()) {
            // Resets the timer panel, which showDialog slid off the top, and hides the ball until
            // the first clue's slide starts it again.
            timerLayout.setY(0);
            hsBallImage.setVisibility(View.INVISIBLE);
            hsStraightStick.setVisibility(View.INVISIBLE);
            timerText.setText("10");
            fullClueEditedLayout.setVisibility(View.VISIBLE);
            topProgressLayout.setVisibility(View.VISIBLE);
            guessText.animate().alpha(1).withLayer().setDuration(900).start();
            topProgressLayout.animate().alpha(1).withLayer().setDuration(900).start();
            // The side stick enters from one stick width to the right, after a 300 ms delay.
            ObjectAnimator translateAnim1 = ObjectAnimator.ofFloat(hsSideStick, "translationX", hsSideStick.getWidth(), 0);
            translateAnim1.setDuration(400);
            translateAnim1.setStartDelay(300);
            translateAnim1.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
                    super.onAnimationStart(animation);
                    hsSideStick.setVisibility(View.VISIBLE);
                }
            });
            translateAnim1.start();
            // The timer text rises from one layout height plus 500 px below, overshooting
            // slightly.
            ObjectAnimator translateAnim2 = ObjectAnimator.ofFloat(timerText, "translationY", hotSeatIntroPageLayout.getHeight() + 500, 0);
            translateAnim2.setDuration(350);
            translateAnim2.setInterpolator(new OvershootInterpolator(0.9f));
            translateAnim2.setStartDelay(200);
            translateAnim2.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
                    super.onAnimationStart(animation);
                    timerText.setVisibility(View.VISIBLE);
                }
            });
            translateAnim2.start();
            ObjectAnimator translateAnim3 = ObjectAnimator.ofFloat(hsStraightStick, "translationY", hsStraightStick.getHeight() * 3, 0);
            translateAnim3.setDuration(350);
            translateAnim3.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
                    super.onAnimationStart(animation);
                    hsStraightStick.setVisibility(View.VISIBLE);
                    // The intro layouts are hidden only once the straight stick starts moving, so
                    // the old screen stays under the incoming parts until then.
                    introLayout.setVisibility(View.GONE);
                    hsIntroMainLayout.setVisibility(View.GONE);
                    timerLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                    super.onAnimationEnd(animation);
                    // Clues start 400 ms after the stick lands. showClues resets the counters and
                    // starts the first countdown, and the clue text and its number fade in at the
                    // same moment.
                    handler.postDelayed(() -> {
                        showClues();
                        hsClue.setVisibility(View.VISIBLE);
                        hsClueNum.setVisibility(View.VISIBLE);
                        ObjectAnimator clueFadeInAnim = ObjectAnimator.ofFloat(hsClue, "alpha", 0, 1);
                        clueFadeInAnim.setDuration(400);
                        clueFadeInAnim.start();
                        ObjectAnimator clueNumAnim = ObjectAnimator.ofFloat(hsClueNum, "alpha", 0, 1);
                        clueNumAnim.setDuration(400);
                        clueNumAnim.start();
                    }, 400);
                    wordsLayout.setVisibility(View.GONE);
                }
            });
            translateAnim3.start();
            // The clue panel rises from 1.5 times its own height below.
            ObjectAnimator translateAnim4 = ObjectAnimator.ofFloat(fullClueEditedLayout, "translationY", (float) (fullClueEditedLayout.getHeight() * 1.5), 0);
            translateAnim4.setDuration(450);
            translateAnim4.start();
        } else {
            showDialog(true, false, false);
        }

    }

    /**
     * Right arrow. When the newest revealed clue is on screen, it skips the rest of the wait: it
     * cancels the countdown and any pending drop, then lights the cap and reveals the next clue at
     * once. Otherwise it steps forward through clues already seen; with clueIndex 3 and clue 1 on
     * screen, it shows clue 2.
     */
    private void goToNextClue() {
        try {
            if (localClueIndex <= clueArray.size()) {
                Constants.playRawFile(R.raw.swipe);
                if (localClueIndex == clueIndex) {
                    ballDropPending = false;
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }
                    changeClueBallBg();
                } else {
                    localClueIndex++;
                    hsClue.setText(clueArray.get(localClueIndex - 1));
                    hsClueNum.setText(String.format(Locale.ENGLISH, "Clue %d", localClueIndex));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Left arrow. It steps back through revealed clues and stops at clue 1. It does not touch the
     * countdown, so time keeps running while the player looks back.
     */
    private void goToPreviousClue() {
        try {
            if (localClueIndex > 1) {
                Constants.playRawFile(R.raw.swipe);
                localClueIndex--;
                hsClue.setText(clueArray.get(localClueIndex - 1));
                hsClueNum.setText(String.format(Locale.ENGLISH, "Clue %d", localClueIndex));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the data behind the intro list and the top progress bar from the game model. Keywords
     * are trimmed; the definition map is keyed by the trimmed keyword, so a repeated keyword keeps
     * the later definition. If the model is missing, the fragment leaves for the home screen.
     */
    private void prepareListData() {
        if (null != hotSeatGameModel) {
            listDataKeywords = new ArrayList<>();
            listDataDesc = new HashMap<>();
            colorList = new ArrayList<>();
            String[] colors = {"4D7EA8", "3D9F48", "BD6597", "3D829F", "533A71", "3D9F8D", "673D9F", "9F3D99", "E44040", "3D829F"};
            try {
                for (GameModel gameModel : hotSeatGameModel) {
                    // nextInt(9) returns 0 to 8, so the colour is picked from the first nine
                    // palette entries, one random choice per keyword.
                    int colorNumber = new Random().nextInt(9);
                    listDataKeywords.add(gameModel.getKeyword().trim());
                    colorList.add(colors[colorNumber]);
                    listDataDesc.put(gameModel.getKeyword().trim(), gameModel.getDefinition());

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Adds one equal-weight cell per keyword with 3 px margins. showDialog later recolours
            // cell keyWordIndex, so cell i always belongs to keyword i.
            for (int i = 0; i < listDataKeywords.size(); i++) {
                FrameLayout progressCell = new FrameLayout(currentActivity);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
                params.setMargins(3, 3, 3, 3);
                progressCell.setBackgroundResource(R.drawable.hotseat_progress_items);
                progressCell.setLayoutParams(params);
                topProgressLayout.addView(progressCell);
            }
        } else {
            // Without model data, a short message is shown and the home screen opens. When the
            // round came from the road map, the zone, position and set id extras are passed back
            // so home can return there, and this activity then finishes.
            ToastCompat.makeText(currentActivity, getString(R.string.hotseat_data_unavailable), Toast.LENGTH_SHORT).show();
            Intent in = new Intent(currentActivity, HomePageActivity.class);
            if (currentActivity.getIntent().getExtras().getBoolean("fromRoadMap", false)) {
                in.putExtra("tabno", 2);
                in.putExtra("fromRoadMap", true);
                in.putExtra("zoneName", currentActivity.getIntent().getExtras().getString("zoneName"));
                in.putExtra("fromRoadMapPosition", currentActivity.getIntent().getExtras().getInt("fromRoadMapPosition"));
                in.putExtra("roadMapSetId", currentActivity.getIntent().getExtras().getString("roadMapSetId", ""));
            }
            startActivity(in);
            currentActivity.finish();
        }
    }

    /**
     * Runs the fall-down row animation on the keyword list. After 400 ms, the start button rises
     * from five title heights below; once it lands, it takes the second-tap handler, and 500 ms
     * later the first keyword expands.
     */
    private void runLayoutAnimation() {
        // The loaded controller is also stored in the animation field.
        final LayoutAnimationController controller = animation =
                AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_animation_fall_down);
        expandableListView.setLayoutAnimation(controller);
        expandableListView.startLayoutAnimation();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hotSeatStartFab.setTranslationY(hotSeatLessonName.getHeight() * 5);
                hotSeatStartFab.animate().translationY(0).setDuration(300).setInterpolator(new DecelerateInterpolator()).withLayer().setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        hotSeatStartFab.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        handler.postDelayed(() -> expandableListView.expandGroupWithAnimation(0), 500);
                        hotSeatStartFab.setOnClickListener(onclick_show_timer);
                    }
                }).start();

            }
        }, 400);

    }

    /**
     * Prepares a new keyword: it zeroes both clue counters, loads this keyword's hints and resets
     * the input colours from the previous result. It then calls startTimer, which raises clueIndex
     * to 1 and shows the first clue.
     */
    private void showClues() {
        clueIndex = 0;
        localClueIndex = 0;
        if (clueArray != null && clueArray.size() > 0) {
            clueArray.clear();
        }
        clueArray = hotSeatGameModel.get(keyWordIndex).gethotSeatHints();
        hsEditText.setTextColor(ContextCompat.getColor(currentActivity, R.color.hotSeatAnimLimeGreen));
        editTextLine.setBackgroundColor(ContextCompat.getColor(currentActivity, R.color.grey));
        startTimer();

    }

    /**
     * Shows the result for the current keyword. isCompleted selects the end-of-round screen;
     * otherwise isCorrect and isSkipped choose the icon, message and progress colour. Every path
     * first stops the countdown and any pending ball drop, so no late timer or animation can
     * reveal a clue behind the dialog.
     */
    private void showDialog(final boolean isCompleted, final boolean isCorrect, final boolean isSkipped) {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        ballDropPending = false;
        Constants.hideKeyboard(ApplicationClass.getContext(), hsEditText);
        // The timer panel leaves through the top: it moves up by its height plus 200 px, adjusted
        // by the intro layout's top.
        ObjectAnimator translateAnimTimer = ObjectAnimator.ofFloat(timerLayout, "translationY", -(timerLayout.getHeight() + 200) + hotSeatIntroPageLayout.getTop());
        translateAnimTimer.setDuration(400);
        translateAnimTimer.start();
        ObjectAnimator translateAnimClue = ObjectAnimator.ofFloat(fullClueEditedLayout, "translationY", -fullClueEditedLayout.getHeight() + hotSeatIntroPageLayout.getTop());
        translateAnimClue.setDuration(400);
        translateAnimClue.setStartDelay(100);
        // Only after the clue panel has left are both panels hidden and the clue text cleared; the
        // dialog then slides up from its own height below.
        translateAnimClue.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                super.onAnimationEnd(animation);
                timerLayout.setVisibility(View.INVISIBLE);
                fullClueEditedLayout.setVisibility(View.INVISIBLE);
                hsClue.setText("");
                hsClueNum.setText("");
                hsDialogLayout.setVisibility(View.VISIBLE);
                ObjectAnimator showDialogObjectAnimator = ObjectAnimator.ofFloat(hsDialogLayout, "translationY", hsDialogLayout.getHeight(), 0);
                showDialogObjectAnimator.setDuration(400);
                showDialogObjectAnimator.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                        super.onAnimationEnd(animation);
                        // A wrong answer, a skip or running out of clues (neither isCorrect nor
                        // isCompleted) ends with a shake of the wrong icon. A skip from the skip
                        // button arrives here as (false, false, true).
                        if (isCorrect || isCompleted) {
                            if (isSkipped && !isCompleted) {
                                Constants.playRawFile(R.raw.incorrect);
                            }
                        } else {
                            // Six 100 ms passes, the first plus five reversed repeats, move the
                            // icon between 0 and 15 px for about 600 ms.
                            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(wrongIconLayout, "translationX", 0, 15);
                            objectAnimator.setDuration(100);
                            objectAnimator.setRepeatCount(5);
                            objectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                            objectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                            objectAnimator.start();
                        }
                    }
                });
                showDialogObjectAnimator.start();

            }
        });
        translateAnimClue.start();
        // End of the round: the completion texts rise from below the layout and the arrow comes in
        // from twice the screen height to 80%.
        if (isCompleted) {
            keyWordsCompletedLayout.setVisibility(View.VISIBLE);
            clueDialogLayout.setVisibility(View.INVISIBLE);
            ObjectAnimator translateAnimGood = ObjectAnimator.ofFloat(goodJobText, "translationY", goodJobText.getHeight() + hotSeatIntroPageLayout.getBottom(), 0);
            translateAnimGood.setDuration(500);
            translateAnimGood.setInterpolator(new AnticipateInterpolator(0.7f));
            translateAnimGood.start();
            ObjectAnimator detailsTextAnim = ObjectAnimator.ofFloat(completedDetailsText, "translationY", completedDetailsText.getHeight() + hotSeatIntroPageLayout.getBottom(), 0);
            detailsTextAnim.setDuration(500);
            detailsTextAnim.setInterpolator(new AnticipateInterpolator(0.7f));
            detailsTextAnim.start();
            ObjectAnimator fabAnim2 = ObjectAnimator.ofFloat(hsDialogFab, "y", screenHeight * 2, screenHeight * 80 / 100);
            fabAnim2.setDuration(500);
            fabAnim2.setInterpolator(new OvershootInterpolator(0.7f));
            fabAnim2.start();
            // The arrow detaches itself so the hand-off runs once. After the exit slides, the
            // dialog is hidden and the main fragment replaces this one with the correct count,
            // keyword count and clue score.
            hsDialogFab.setOnClickListener(view -> {
                hsDialogFab.setOnClickListener(null);
                Constants.playRawFile(R.raw.swipe);
                ObjectAnimator translateAnim1 = ObjectAnimator.ofFloat(goodJobText, "translationY", 0, -hotSeatIntroPageLayout.getHeight());
                translateAnim1.setDuration(500);
                translateAnim1.setInterpolator(new AnticipateInterpolator(0.7f));
                translateAnim1.start();
                ObjectAnimator translateAnim2 = ObjectAnimator.ofFloat(completedDetailsText, "translationY", 0, -hotSeatIntroPageLayout.getHeight());
                translateAnim2.setDuration(500);
                translateAnim2.setInterpolator(new AnticipateInterpolator(0.7f));
                translateAnim2.start();
                ObjectAnimator translateAnim3 = ObjectAnimator.ofFloat(hsDialogFab, "y", screenHeight * 80 / 100, hotSeatIntroPageLayout.getTop() - hsDialogFab.getHeight());
                translateAnim3.setDuration(500);
                translateAnim3.setInterpolator(new AnticipateInterpolator(0.7f));
                translateAnim3.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                        super.onAnimationEnd(animation);
                        clueDialogLayout.setVisibility(View.INVISIBLE);
                        hsDialogLayout.setVisibility(View.INVISIBLE);
                        if (mCountDownTimer != null) {
                            mCountDownTimer.cancel();
                        }
                        Fragment mFragment = new HotSeatMainFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("correctWords", correctWords);
                        bundle.putInt("keyWordsSize", listDataKeywords.size());
                        bundle.putInt("cluePageTotalScore", scoreAchieved);
                        mFragment.setArguments(bundle);
                        FragmentTransaction transaction = currentActivity.getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.hotSeat_container, mFragment);
                        // commitAllowingStateLoss lets the replace go through even after the
                        // activity has saved its state, for example when the animation ends while
                        // the app is in the background.
                        transaction.commitAllowingStateLoss();
                    }
                });
                translateAnim3.start();

            });
        } else {
            // Result for a single keyword: the icon and message pop from zero scale, the answer
            // panel slides up and the arrow rises from just below the screen to 80% of its height.
            clueDialogLayout.setVisibility(View.VISIBLE);
            keyWordsCompletedLayout.setVisibility(View.INVISIBLE);
            keyWordsCompletedLayout.setVisibility(View.INVISIBLE);
            ObjectAnimator scaleAnim1 = ObjectAnimator.ofFloat(dialogImage, "scaleX", 0, 1);
            scaleAnim1.setDuration(350);
            scaleAnim1.setInterpolator(new OvershootInterpolator(0.7f));
            scaleAnim1.start();
            ObjectAnimator scaleAnim2 = ObjectAnimator.ofFloat(dialogImage, "scaleY", 0, 1);
            scaleAnim2.setDuration(350);
            scaleAnim2.setInterpolator(new OvershootInterpolator(0.7f));
            scaleAnim2.start();
            ObjectAnimator scaleAnim3 = ObjectAnimator.ofFloat(rightWrongText, "scaleX", 0, 1);
            scaleAnim3.setDuration(350);
            scaleAnim3.setInterpolator(new OvershootInterpolator(0.7f));
            scaleAnim3.start();
            ObjectAnimator scaleAnim4 = ObjectAnimator.ofFloat(rightWrongText, "scaleY", 0, 1);
            scaleAnim4.setDuration(350);
            scaleAnim4.setInterpolator(new OvershootInterpolator(0.7f));
            scaleAnim4.start();
            ObjectAnimator translateAnim = ObjectAnimator.ofFloat(answerDisplayLayout, "translationY", answerDisplayLayout.getHeight() + hotSeatIntroPageLayout.getBottom(), 0);
            translateAnim.setDuration(350);
            translateAnim.setInterpolator(new OvershootInterpolator(0.7f));
            translateAnim.start();
            ObjectAnimator fabAnim = ObjectAnimator.ofFloat(hsDialogFab, "y", screenHeight + hsDialogFab.getHeight(), screenHeight * 80 / 100);
            fabAnim.setDuration(350);
            fabAnim.setInterpolator(new OvershootInterpolator(0.7f));
            fabAnim.start();
            if (isCorrect) {
                Picasso.get().load(R.drawable.dialog_icon_right).into(dialogImage);
                rightWrongText.setText(currentActivity.getResources().getText(R.string.message_you_are_correct));
                hsDialogKeyword.setText(listDataKeywords.get(keyWordIndex));
                hsDialogExp.setText(hotSeatGameModel.get(keyWordIndex).getDefinition());
                // The cell at keyWordIndex gets the correct style; this relies on prepareListData
                // having added one cell per keyword in the same order.
                topProgressLayout.getChildAt(keyWordIndex).setBackgroundResource(R.drawable.hotseat_progress_right_items);
            } else {
                Picasso.get().load(R.drawable.dialog_icon_wrong).into(dialogImage);

                // A skip and a wrong answer share the icon and progress colour and differ only in
                // the message; both show the keyword and its definition so the player learns the
                // answer.
                if (isSkipped) {
                    rightWrongText.setText(getResources().getText(R.string.skipping_key_word));
                } else {
                    rightWrongText.setText(getResources().getText(R.string.message_you_are_wrong));


                }
                hsDialogKeyword.setText(listDataKeywords.get(keyWordIndex));
                hsDialogExp.setText(hotSeatGameModel.get(keyWordIndex).getDefinition());
                topProgressLayout.getChildAt(keyWordIndex).setBackgroundResource(R.drawable.hotseat_progress_skipped_items);
            }
            // The arrow detaches itself, slides the dialog contents off the top, resets them, and
            // then moves to the next keyword.
            hsDialogFab.setOnClickListener(v -> {
                hsDialogFab.setOnClickListener(null);
                Constants.playRawFile(R.raw.swipe);
                ObjectAnimator translateAnim1 = ObjectAnimator.ofFloat(dialogImage, "translationY", 0, -hotSeatIntroPageLayout.getHeight());
                translateAnim1.setDuration(500);
                translateAnim1.setInterpolator(new AnticipateInterpolator(0.7f));
                translateAnim1.start();
                ObjectAnimator translateAnim2 = ObjectAnimator.ofFloat(rightWrongText, "translationY", 0, -hotSeatIntroPageLayout.getHeight());
                translateAnim2.setDuration(500);
                translateAnim2.setInterpolator(new AnticipateInterpolator(0.7f));
                translateAnim2.start();
                ObjectAnimator translateAnim3 = ObjectAnimator.ofFloat(answerDisplayLayout, "translationY", 0, -hotSeatIntroPageLayout.getHeight());
                translateAnim3.setDuration(500);
                translateAnim3.setInterpolator(new AnticipateInterpolator(0.7f));
                translateAnim3.start();
                ObjectAnimator translateAnim4 = ObjectAnimator.ofFloat(hsDialogFab, "y", screenHeight * 80 / 100, hotSeatIntroPageLayout.getTop() - hsDialogFab.getHeight());
                translateAnim4.setDuration(500);
                translateAnim4.setInterpolator(new AnticipateInterpolator(0.7f));
                translateAnim4.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                        super.onAnimationEnd(animation);
                        // The translations are reset after the exit, so the next dialog's pop-in
                        // starts from the normal place.
                        answerDisplayLayout.setTranslationY(0);
                        dialogImage.setTranslationY(0);
                        rightWrongText.setTranslationY(0);
                        // Returns all five caps and their labels to the unreached look, since
                        // changeBallToWhite changed them during the keyword just finished.
                        ballCapText1.setBackgroundResource(R.drawable.rectangle);
                        ballCapText2.setBackgroundResource(R.drawable.rectangle);
                        ballCapText3.setBackgroundResource(R.drawable.rectangle);
                        ballCapText4.setBackgroundResource(R.drawable.rectangle);
                        ballCapText5.setBackgroundResource(R.drawable.rectangle);
                        ballCapText1.setTextColor(ContextCompat.getColor(ApplicationClass.getContext(), R.color.hs_ball_text));
                        ballCapText2.setTextColor(ContextCompat.getColor(ApplicationClass.getContext(), R.color.hs_ball_text));
                        ballCapText3.setTextColor(ContextCompat.getColor(ApplicationClass.getContext(), R.color.hs_ball_text));
                        ballCapText4.setTextColor(ContextCompat.getColor(ApplicationClass.getContext(), R.color.hs_ball_text));
                        ballCapText5.setTextColor(ContextCompat.getColor(ApplicationClass.getContext(), R.color.hs_ball_text));
                        ballCap1.setVisibility(View.INVISIBLE);
                        ballCap2.setVisibility(View.INVISIBLE);
                        ballCap3.setVisibility(View.INVISIBLE);
                        ballCap4.setVisibility(View.INVISIBLE);
                        ballCap5.setVisibility(View.INVISIBLE);
                        clueDialogLayout.setVisibility(View.INVISIBLE);
                        hsDialogLayout.setVisibility(View.INVISIBLE);
                        timerLayout.setVisibility(View.INVISIBLE);
                        hsSideStick.setVisibility(View.INVISIBLE);
                        timerText.setVisibility(View.INVISIBLE);
                        hsBallImage.setVisibility(View.INVISIBLE);
                        // keyWordIndex is raised before cluePageAnimation so its bounds check sees
                        // the next keyword or opens the completion screen. The submit handler is
                        // reattached here because it detached itself on the last press.
                        keyWordIndex++;
                        hsEditSubmit.setOnClickListener(keyWordSubmitted);
                        hsEditText.setText("");
                        hsEditText.clearFocus();
                        cluePageAnimation();
                    }
                });
                translateAnim4.start();
            });
        }
    }

    /**
     * A circular reveal of the theme colour centred at the bottom middle of the intro layout. The
     * radius is the larger of the width and the height plus 100; for a 1080 x 1800 layout, that is
     * 1900.
     */
    private void startEntryAnimation() {
        int cx = hotSeatIntroPageLayout.getWidth() / 2;
        int cy = hotSeatIntroPageLayout.getHeight();
        int finalRadius = Math.max(hotSeatIntroPageLayout.getWidth(), hotSeatIntroPageLayout.getHeight() + 100);
        themeLayout.setVisibility(View.VISIBLE);
        themeLayout.setBackgroundColor(ContextCompat.getColor(ApplicationClass.getContext(), R.color.hotSeatAnimColor));

        try {
            SupportAnimator animator = ViewAnimationUtils.createCircularReveal(themeLayout, cx, cy, 0, finalRadius);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(450);
            animator.addListener(new SupportAnimator.AnimatorListener() {
                @Override
                public void onAnimationStart() {

                }

                @Override
                public void onAnimationEnd() {
                    // The intro animations start only when the reveal ends. A cancelled reveal
                    // does not start them.
                    callOtherAnimations();
                }

                @Override
                public void onAnimationCancel() {

                }

                @Override
                public void onAnimationRepeat() {

                }
            });
            animator.start();
        } catch (Exception e) {
            e.printStackTrace();
            callOtherAnimations();
        }

    }

    /**
     * Reveals the next clue. It hides the keyboard, raises clueIndex, shows that clue and restarts
     * the 10-second countdown with a matching 10-second ball slide. If there are no more clues,
     * the keyword is scored as wrong. With five hints, the sixth call gives clueIndex 6, which is
     * greater than 5 and opens the dialog.
     */
    private void startTimer() {
        try {
            currentActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            clueIndex++;
            // Viewing jumps to the newly revealed clue, even if the player was looking at an
            // earlier one.
            localClueIndex = clueIndex;
            ballSlidingAnimation(10000);
            if (clueIndex <= clueArray.size()) {
                mCountDownTimer.start();
                hsClue.setText(clueArray.get(clueIndex - 1));
                hsClueNum.setText(String.format(Locale.ENGLISH, "Clue %d", clueIndex));
            } else {
                showDialog(false, false, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Binds views from both the inflated layout and the activity, loads the images, wires the
     * input, skip and list handlers, and builds the list data. Positioning and the entry animation
     * wait for the first layout pass.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.intro_page_hot_seat_layout, container, false);
        Constants.tagScreen("Flash Card Intro");
        // Reads the activity through a WeakReference and keeps the returned object in a field for
        // the fragment's use.
        currentActivity = new WeakReference<>(getActivity()).get();
        handler = new Handler();
        if (getArguments() != null) {
            getArguments().getString("set_id");
        }
        // The keyword data comes from the host activity, not from the arguments; the set id read
        // just above is not stored.
        hotSeatGameModel = ((HotSeatActivity) currentActivity).questionSet;
        Typeface clueTypeface = ResourcesCompat.getFont(currentActivity, R.font.muli_extra_bold);
        Typeface muliSemiBold = ResourcesCompat.getFont(currentActivity, R.font.muli_semi_bold);
        // These views belong to the activity's layout, not this fragment's, so their ids must
        // exist in the host.
        hotSeatMainBg = currentActivity.findViewById(R.id.hotSeat_main_layout);
        hotSeatStartFab = v.findViewById(R.id.hot_seat_start_fab);
        clueBackgroundLayout = v.findViewById(R.id.clue_background_layout);
        clueLayoutBg = v.findViewById(R.id.clue_layout_bg);
        Picasso.get().load(R.drawable.plus).into(hotSeatStartFab);
        hotSeatLessonName = v.findViewById(R.id.hot_seat_lesson_word);
        expandableListView = v.findViewById(R.id.hot_seat_expandable_list);
        hotSeatIntroDesc = v.findViewById(R.id.hot_seat_desc);
        hotSeatLearningWordsText = v.findViewById(R.id.hot_seat_learn_words);
        hotSeatIntroPageLayout = v.findViewById(R.id.hot_seat_intro_page_layout);
        hsIntroMainLayout = v.findViewById(R.id.hs_intro_page_main_layout);
        timerLayout = v.findViewById(R.id.hs_timerLayout);
        introLayout = v.findViewById(R.id.hot_seat_intro_layout);
        themeLayout = currentActivity.findViewById(R.id.hot_seat_layout);
        wordsLayout = v.findViewById(R.id.hs_words_layout);
        guessText = v.findViewById(R.id.textViewGuess);
        fullClueEditedLayout = v.findViewById(R.id.hs_clue_editedLayout);
        hotSeatBg1 = currentActivity.findViewById(R.id.hot_seat_intro_bg1);
        hotSeatBg2 = currentActivity.findViewById(R.id.hot_seat_intro_bg2);
        ballCap1 = v.findViewById(R.id.hs_cap1);
        ballCap2 = v.findViewById(R.id.hs_cap2);
        ballCap3 = v.findViewById(R.id.hs_cap3);
        ballCap4 = v.findViewById(R.id.hs_cap4);
        ballCap5 = v.findViewById(R.id.hs_cap5);
        clueLeft = v.findViewById(R.id.hs_clue_leftBtn);
        clueRight = v.findViewById(R.id.hs_clue_rightBtn);
        ballCapText1 = v.findViewById(R.id.hs_cap_text1);
        ballCapText2 = v.findViewById(R.id.hs_cap_text2);
        ballCapText3 = v.findViewById(R.id.hs_cap_text3);
        ballCapText4 = v.findViewById(R.id.hs_cap_text4);
        ballCapText5 = v.findViewById(R.id.hs_cap_text5);
        timerText = v.findViewById(R.id.textView_timer);
        hsSideStick = v.findViewById(R.id.hs_stick4);
        hsStraightStick = v.findViewById(R.id.hs_stick3);
        hsBallImage = v.findViewById(R.id.hs_ball);
        hsDialogFab = v.findViewById(R.id.hs_fab);
        ImageView hsBg = v.findViewById(R.id.hot_seat_bg);
        hsEditLayout = v.findViewById(R.id.hs_removableEditText);
        hsSkipLayout = v.findViewById(R.id.hs_skipLayout);
        hsBallFallingLayout = v.findViewById(R.id.hs_cap_layout);
        wrongIconLayout = v.findViewById(R.id.hs_wrongLayout);

        // The host's intent must carry extras, since getExtras() is dereferenced directly;
        // "Lesson" is used when there is no lesson name.
        String mLessonName = currentActivity.getIntent().getExtras().getString("lessonName", "Lesson");
        topProgressLayout = currentActivity.findViewById(R.id.progress_layout);
        rightWrongText = v.findViewById(R.id.hs_dialog_text_rightWrong);
        hsDialogKeyword = v.findViewById(R.id.hs_dialog_key_word);
        hsDialogExp = v.findViewById(R.id.hs_dialog_explanation);
        dialogImage = v.findViewById(R.id.hs_dialog_image);
        editTextLine = v.findViewById(R.id.hs_disputeDivider);
        hsDialogLayout = v.findViewById(R.id.hs_dialog_layout);
        answerDisplayLayout = v.findViewById(R.id.hs_page3_parent_layout);
        clueDialogLayout = v.findViewById(R.id.hs_clue_dialog_layout);
        keyWordsCompletedLayout = v.findViewById(R.id.hs_page_completed);
        goodJobText = v.findViewById(R.id.hs_completed_text_goodjob);
        completedDetailsText = v.findViewById(R.id.hs_completed_details_text);
        hsClueNum = v.findViewById(R.id.hs_clue_number);
        hsClue = v.findViewById(R.id.hs_clue_text);
        hsEditSubmit = v.findViewById(R.id.hs_submit);
        hsEditText = v.findViewById(R.id.hs_editText);

        hsClue.setTypeface(clueTypeface);
        hotSeatIntroDesc.setTypeface(muliSemiBold);
        timerText.setTypeface(muliSemiBold);

        hsEditText.clearFocus();
        // While the guess field has focus, the soft keyboard is requested and the window resizes
        // around it, and the submit key is visible; losing focus hides the key.
        hsEditText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                currentActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                hsEditSubmit.setVisibility(View.VISIBLE);
            } else {
                hsEditSubmit.setVisibility(View.GONE);
            }
        });


        Picasso.get().load(R.drawable.anim_bg).into(hsBg);
        Picasso.get().load(R.drawable.banner_background).into(hotSeatBg1);
        Picasso.get().load(R.drawable.banner_background2).into(hotSeatBg2);
        Picasso.get().load(R.drawable.pendulum1).into(hsBallImage);
        Picasso.get().load(R.drawable.pendulum2).into(hsSideStick);
        Picasso.get().load(R.drawable.pendulum4).into(hsStraightStick);
        Picasso.get().load(R.drawable.arrow).into(hsDialogFab);
        Picasso.get().load(R.drawable.wordz_return_key).into(hsEditSubmit);
        Picasso.get().load(R.drawable.wordz_clue_unread_bg).into(ballCap1);
        Picasso.get().load(R.drawable.wordz_clue_unread_bg).into(ballCap2);
        Picasso.get().load(R.drawable.wordz_clue_unread_bg).into(ballCap3);
        Picasso.get().load(R.drawable.wordz_clue_unread_bg).into(ballCap4);
        Picasso.get().load(R.drawable.wordz_clue_unread_bg).into(ballCap5);
        Picasso.get().load(R.drawable.ic_action_previous_item).into(clueLeft);
        Picasso.get().load(R.drawable.ic_action_next_item).into(clueRight);

        DisplayMetrics metrics = new DisplayMetrics();
        currentActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        // The skip button goes straight to the result dialog as a skip, which cancels the timer
        // and pending drop there.
        hsSkipLayout.setOnClickListener(view -> {
            showDialog(false, false, true);
        });
        hsEditSubmit.setOnClickListener(keyWordSubmitted);
        StoreRetrieveDetails appSharedPref = StoreRetrieveDetails.getInstance();
        // The greeting uses the profile's first name, or the stored "userName" when that is null.
        // Only the first space-separated word is used, with its first letter upper-cased.
        String playerName = appSharedPref.userModelComplete.getFirstName();
        if (null == playerName)
            playerName = appSharedPref.getStringUserDetails("userName", "");
        String playerNameFirstName = playerName.split(" ")[0];
        // An empty name, or one starting with a space, gives an empty first word, so the generic
        // greeting is used and substring is never called on an empty string.
        if (playerNameFirstName.equalsIgnoreCase("")) {
            goodJobText.setText(String.format("Good Job! %s", "zensatra user"));
        } else {
            String playerNameCapitalised = playerNameFirstName.substring(0, 1).toUpperCase() + playerNameFirstName.substring(1);
            goodJobText.setText(String.format("Good Job! %s", playerNameCapitalised));
        }
        hotSeatLessonName.setTypeface(clueTypeface);
        hotSeatLearningWordsText.setTypeface(clueTypeface);
        guessText.setTypeface(clueTypeface);
        hsDialogKeyword.setTypeface(clueTypeface);
        goodJobText.setTypeface(clueTypeface);
        hotSeatLessonName.setText(mLessonName);
        expandableListView.setGroupIndicator(null);
        expandableListView.setChildIndicator(null);
        expandableListView.setDivider(null);
        prepareListData();
        // Keeps at most one keyword expanded: when a different group opens, the previous one is
        // collapsed with animation, and its row background is reset after 450 ms.
        expandableListView.setOnGroupExpandListener(groupPosition -> {

            if (groupPosition != previousItem)
                // Collapse the expanded group
                try {
                    if (expandableListView.isGroupExpanded(previousItem)) {
                        // The row view is found from the flat position minus the first visible
                        // position; it is null when that row is scrolled off screen, and then only
                        // the collapse happens.
                        ViewGroup prevListItem = (ViewGroup) expandableListView.getChildAt(expandableListView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(previousItem)) - expandableListView.getFirstVisiblePosition());
                        if (prevListItem != null) {
                            ViewGroup prevTextLayoutV = (ViewGroup) prevListItem.getChildAt(0);
                            handler.postDelayed(() -> prevTextLayoutV.setBackgroundResource(R.drawable.flashcard_unselected_bground), 450);
                        }
                        expandableListView.collapseGroupWithAnimation(previousItem);
                    }
                } catch (Exception e) {
                    // Any failure while collapsing is logged and the new group stays open;
                    // previousItem is still updated.
                    Timber.e(e);
                }
            previousItem = groupPosition;
        });
        // Row taps from the adapter toggle that group. Expanding marks the row selected at once;
        // collapsing restores the unselected background 450 ms later.
        FlashCardExpandableAdapter mFlashCardExpandableAdapter = new FlashCardExpandableAdapter(currentActivity, colorList, listDataKeywords, listDataDesc, (v1, groupPosition) -> {

            ViewGroup oldListItem = (ViewGroup) v1;
            ViewGroup textLayoutV = (ViewGroup) oldListItem.getChildAt(0);
            if (expandableListView.isGroupExpanded(groupPosition)) {
                expandableListView.collapseGroupWithAnimation(groupPosition);
                handler.postDelayed(() -> textLayoutV.setBackgroundResource(R.drawable.flashcard_unselected_bground), 450);
            } else {
                expandableListView.expandGroupWithAnimation(groupPosition);
                textLayoutV.setBackgroundResource(R.drawable.flashcard_selected_bground);
            }
        });
        expandableListView.setAdapter(mFlashCardExpandableAdapter);
        // Sizing waits for the first layout pass because some values read measured heights. The
        // listener removes itself first so the block runs only once.
        hotSeatIntroPageLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                hotSeatIntroPageLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The title height and the description and arrow sizes are fractions of screen
                // height; on a 2000 px screen, each arrow is a 200 px square.
                hotSeatLessonName.setY(screenHeight * 25 / 100);
                hotSeatLessonName.getLayoutParams().height = screenHeight * 8 / 100;
                hotSeatLessonName.invalidate();
                hotSeatLessonName.requestLayout();

                wordsLayout.getLayoutParams().height = screenHeight * 85 / 100;
                wordsLayout.invalidate();
                wordsLayout.requestLayout();
                hotSeatIntroDesc.setY(screenHeight * 33 / 100);
                hotSeatIntroDesc.getLayoutParams().height = screenHeight * 20 / 100;
                hotSeatIntroDesc.invalidate();
                hotSeatIntroDesc.requestLayout();

                hsDialogFab.setY(screenHeight * 80 / 100);
                hsDialogFab.getLayoutParams().height = screenHeight * 10 / 100;
                hsDialogFab.getLayoutParams().width = screenHeight * 10 / 100;
                hsDialogFab.invalidate();
                hsDialogFab.requestLayout();

                hotSeatStartFab.getLayoutParams().height = screenHeight * 10 / 100;
                hotSeatStartFab.getLayoutParams().width = screenHeight * 10 / 100;
                hotSeatStartFab.invalidate();
                hotSeatStartFab.requestLayout();


                // The answer panel takes half the screen height and 80% of its width, and the
                // dialog icon is a square 15% of the screen width.
                answerDisplayLayout.getLayoutParams().height = screenHeight * 50 / 100;
                answerDisplayLayout.getLayoutParams().width = screenWidth * 80 / 100;
                answerDisplayLayout.invalidate();
                answerDisplayLayout.requestLayout();
                dialogImage.getLayoutParams().height = screenWidth * 15 / 100;
                dialogImage.getLayoutParams().width = screenWidth * 15 / 100;
                dialogImage.invalidate();
                dialogImage.requestLayout();
                hsEditSubmit.getLayoutParams().height = screenHeight * 7 / 100;
                hsEditSubmit.getLayoutParams().width = screenHeight * 7 / 100;
                hsEditSubmit.invalidate();
                hsEditSubmit.requestLayout();
                hsEditLayout.getLayoutParams().height = screenHeight * 10 / 100;
                hsEditLayout.invalidate();
                hsEditLayout.requestLayout();


                hsSkipLayout.setY(screenHeight * 74 / 100);
                hsSkipLayout.getLayoutParams().height = screenHeight * 10 / 100;
                hsSkipLayout.invalidate();
                hsSkipLayout.requestLayout();

                // The cap area sits at 40% of screen height and is 26% tall; on a 2000 px screen,
                // that is y 800 with height 520.
                hsBallFallingLayout.setY(screenHeight * 40 / 100);
                hsBallFallingLayout.getLayoutParams().height = screenHeight * 26 / 100;
                hsBallFallingLayout.invalidate();
                hsBallFallingLayout.requestLayout();

                timerLayout.getLayoutParams().height = screenHeight * 70 / 100;
                timerLayout.invalidate();
                timerLayout.requestLayout();
                // The ball and the side stick both start at 19% of screen height, so the ball
                // begins at the top of the stick.
                hsBallImage.setY(screenHeight * 19 / 100);
                hsBallImage.invalidate();
                hsBallImage.requestLayout();

                clueLayoutBg.setY(screenHeight * 46 / 100);
                clueLayoutBg.getLayoutParams().height = screenHeight * 28 / 100;
                clueLayoutBg.invalidate();
                clueLayoutBg.requestLayout();
                // The clue number, clue text and the two arrows are set between 53% and 57.5% of
                // screen height, over the clue background at 46%.
                clueLeft.setY((float) (screenHeight * 55.5 / 100));
                clueLeft.invalidate();
                clueLeft.requestLayout();
                hsClueNum.setY(screenHeight * 53 / 100);
                hsClueNum.invalidate();
                hsClueNum.requestLayout();
                hsClue.setY((float) (screenHeight * 57.5 / 100));
                hsClue.invalidate();
                hsClue.requestLayout();
                clueRight.setY(screenHeight * 57 / 100);
                clueRight.invalidate();
                clueRight.requestLayout();


                hsSideStick.setY(screenHeight * 19 / 100);
                hsSideStick.getLayoutParams().width = screenWidth * 80 / 100;
                hsSideStick.invalidate();
                hsSideStick.requestLayout();


                // The banners are pushed down by their own heights, and the title and description
                // are moved lower, to 35% and 45%. These are the starting points that
                // callOtherAnimations animates from.
                hotSeatBg1.setTranslationY(hotSeatBg1.getHeight());
                hotSeatBg2.setTranslationY(hotSeatBg2.getHeight());
                hotSeatLessonName.setY(screenHeight * 35 / 100);
                hotSeatLessonName.invalidate();
                hotSeatLessonName.requestLayout();
                hotSeatIntroDesc.setY(screenHeight * 45 / 100);
                hotSeatIntroDesc.invalidate();
                hotSeatIntroDesc.requestLayout();

                // The entry animation starts last because the reveal's centre and radius come from
                // the laid-out intro size.
                startEntryAnimation();
            }
        });
        return v;
    }


    /**
     * Cancelling the countdown stops a pending onFinish from starting the ball drop after the
     * views are gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

}

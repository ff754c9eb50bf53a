/*
 * Runs one round of a word-shuffle game inside its host activity: up to six keywords are read from
 * the database, and for each one the player rebuilds the word by tapping letters shown on twelve
 * circles set around a ring. onCreateView loads the words and posts Maincircle, which starts a
 * chain in which smallCircle creates a circle and ArcAnimation swings it to its slot and starts
 * the next circle. The ends of the arcs call fillQuestion, which lays out the blanks and then
 * calls TextFill to put letters in the circles. Each tap goes through TextSelect until no blanks
 * remain; then resultAnimation scores the word and splashBubbles either moves on through
 * clearAnswer and emptyQuestion or, when lives or words run out, hands over to optionGoBack and
 * ArcAnimationBack, which pull the circles back before endRevealAnimation passes the lists to
 * ShuffleEnderFragment. Most state lives in fields shared by these callbacks, so they rely on this
 * order of calls.
 */
package com.zensatra.enterprise.game.shuffleGame;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.game.GameModel;
import com.zensatra.enterprise.game.GameViewModel;
import io.codetail.animation.arcanimator.ArcAnimator;
import io.codetail.animation.arcanimator.Side;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.supportClasses.DatabaseHelper;
import com.zensatra.enterprise.supportClasses.RevealFrameLayout;
import com.zensatra.enterprise.supportClasses.RippleBackground;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixdador.model.model.ProgressRequestModelGameQuestionsItem;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import us.zoom.androidlib.R;

public class ShuffleGameFragment extends BaseFragment {
    Vibrator vibrator;
    /**
     * Host activity; this fragment reads and writes its questionIds, correctQIds,
     * progressRequestModelGameQuestionsItems, vocabTopic and isRetry fields.
     */
    ShuffleActivity activity;
    private ProgressBar topProgressShuffle;
    private TextView progressTextShuffle;
    StoreRetrieveDetails storeRetrieveDetails;
    /**
     * Length of correctedWord including spaces, used as the loop bound when blanks are built; it
     * keeps its initial 9 only while no word has been loaded, and in that case it sizes
     * emptyIndexes in onCreateView.
     */
    private int wordLength = 9;
    /**
     * Target word of the current question, taken from correctedWordList by wordUpdate; the blanks,
     * the hint text and the correctness check all use it.
     */
    private String correctedWord;
    /**
     * Upper-case shuffled pool made of the word's distinct characters plus random fillers,
     * produced by wordUpdate and read by TextFill.
     */
    private String correctWord;
    /**
     * Question text shown in answerText, taken from localLangList at the same index as
     * correctedWord.
     */
    private String localWord;

    LinearLayout questionBackground;
    /**
     * Set by TextFill to a fifteenth of mainCircleLayout's width and used as every letter's
     * padding once its settle animation ends.
     */
    private int radius;

    private RelativeLayout mainLayout;

    private TextView text;
    private TextView initText;
    private TextView answerText;
    private TextView hintText;

    private ImageView wire;

    /**
     * Never changed in this class, so the closing sequence always starts from the first circle.
     */
    int countGo = 0;

    /**
     * Progress record for the question on screen; fillQuestion replaces it on each call, and
     * resultAnimation stamps the result and end time and hands it to the activity.
     */
    ProgressRequestModelGameQuestionsItem item;

    /**
     * Number of distinct words loaded, which is the number of questions; the round ends when
     * questionsAttempted reaches it.
     */
    int maxCount;
    /**
     * Count of finished questions; it also indexes correctedWordList and localLangList for the
     * next word, which is why resultAnimation looks up the model at questionsAttempted - 1.
     */
    int questionsAttempted = 0;
    /**
     * Circle and ripple colours; the code indexes this array with a value modulo 3.
     */
    private int colorList[];

    ArrayList<GameModel> gameModels;

    LinearLayout questionText;
    /**
     * Number of letter circles, set to 12 in onCreateView; it bounds the circle chain, the letter
     * loops and the size of the letter pool.
     */
    private int maxCircle;
    /**
     * Child index in questionText of the blank that the next tapped letter fills.
     */
    private int wordIndex = 0;

    private RelativeLayout mainCircleLayout;

    /**
     * Circles in creation order; index i holds letter i and ripple i, and the closing sequence
     * walks the list from 0.
     */
    ArrayList<MyView> circles = new ArrayList<>();

    /**
     * Negated target x of each circle's slot, appended by ArcAnimation and never cleared; ypos
     * holds the matching y values.
     */
    private ArrayList<Float> xpos = new ArrayList<>();
    private ArrayList<Float> ypos = new ArrayList<>();

    private View rootView;

    private MyView circleview2;
    private double smallX, smallY;
    /**
     * First circle number that Maincircle passes to smallCircle.
     */
    private int count;
    /**
     * Radius of the ring on which the circles land, set by Maincircle from mainCircleLayout's
     * width.
     */
    private float dottedCircleRadius;
    private float centerX, centerY;
    private int color;

    /**
     * Letter views inside the circles, in the same order as circles and rippleBackgrounds.
     */
    private ArrayList<TextView> letters = new ArrayList<TextView>();

    /**
     * Blanks still to fill: it starts as the word's length without whitespace, fillQuestion
     * subtracts one for each hyphen and dot, TextSelect lowers it per filled blank, and a tap on a
     * filled blank raises it again.
     */
    private int spacesLeft;

    /**
     * Number of circles created so far; smallCircle increments it before the arc's listener reads
     * it, so the first circle goes to slot 1.
     */
    private int circleIndex;
    /**
     * Circle number passed to the next smallCircle call; each ArcAnimation increments it, so
     * circles are created one after another until it passes maxCircle.
     */
    private int circleCount;
    private RelativeLayout centreCircleLayout;

    private ImageView bulb;

    private RelativeLayout wireLayout;
    private RelativeLayout energyLayout;

    private ArrayList<String> sets;
    private ArrayList<RippleBackground> rippleBackgrounds = new ArrayList<>();

    /**
     * Indexes of blanks not yet filled, appended in onCreateView, optionGoBack and clearAnswer and
     * removed one at a time in TextSelect.
     */
    private ArrayList<Integer> emptyIndexes = new ArrayList<>();

    /**
     * Set when the hint is used and never reset in this class, so from then on glowAnim leaves the
     * bulb's clickability to the hint's own animation.
     */
    private boolean fromHint = false;

    /**
     * Distinct keywords of the loaded models, one per question; localLangList holds the matching
     * question texts at the same indexes.
     */
    private ArrayList<String> correctedWordList = new ArrayList<>();
    private ArrayList<String> localLangList = new ArrayList<>();
    private ArrayList<String> correctWordList = new ArrayList<>();
    /**
     * The words the player built and the matching "word - question" pairs, one entry per answered
     * question; both go to ShuffleEnderFragment.
     */
    private ArrayList<String> yourWordList = new ArrayList<>();

    /**
     * Set by the hint and cleared in resultAnimation once the view model has been told that a hint
     * was used for this answer.
     */
    boolean bulbClicked = false;
    private boolean clickedHint = false;
    /**
     * True from a hint tap until bulbComingUpAnimation runs; it tells the hint animation to lift
     * the bulb away and tells fillQuestion to bring it back down for the next question.
     */
    private boolean bulbHintClicked = false;
    private RelativeLayout wireMainLayout;
    /**
     * Five glow marks placed around the bulb in onCreateView and animated outward by glowAnim.
     */
    private View view1, view2, view3, view4, view5;
    TextView livesLeft;
    ProgressBar progressLives;
    /**
     * Taken from the activity's layout rather than this fragment's, and hidden as soon as the
     * circles start.
     */
    private LinearLayout introLayout;

    GameViewModel viewModel;

    /**
     * Shows the hint: the bulb is locked, the flags read by resultAnimation and fillQuestion are
     * set, answerText slides out to the right while hintText slides in from the left, and after a
     * pause the two swap back.
     */
    private View.OnClickListener hintClicked = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", "hint");
            map.put("parent", "ShuffleGameFragment");
            Constants.tagEvent("button", map);

            clickedHint = true;
            // Taps stay blocked until answerText has slid back, whose end listener makes the bulb
            // clickable again.
            bulb.setClickable(false);
            bulbClicked = true;
            bulbHintClicked = true;
            fromHint = true;
            glowAnim();
            hintText.setVisibility(View.INVISIBLE);

            // Both slides take one second and use the current layout width: the answer goes from 0
            // to +width, the hint from -width to 0.
            ObjectAnimator horizontalAnim = ObjectAnimator.ofFloat(answerText, "translationX", 0, mainLayout.getWidth());
            horizontalAnim.setDuration(1000);
            ObjectAnimator hintAnimation = ObjectAnimator.ofFloat(hintText, "translationX", -mainLayout.getWidth(), 0);
            hintAnimation.setDuration(1000);
            hintAnimation.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The hint is kept invisible for the first 100 ms of its slide and then shown.
                    hintText.setVisibility(View.INVISIBLE);
                    new Handler().postDelayed(() -> hintText.setVisibility(View.VISIBLE), 100);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // bulbComingUpAnimation clears this flag, so the bulb is lifted only if it has
                    // not come back down since the tap.
                    if(bulbHintClicked){
                        bulbGoBack();
                    }else {
                        wireMainLayout.setVisibility(View.VISIBLE);
                    }
                    // The hint stays in view about 1.5 s after it arrives; then it slides left
                    // past mainLayout's left edge by one and a half of its widths while the answer
                    // slides back, starting 70 ms later.
                    ObjectAnimator answerAnim = ObjectAnimator.ofFloat(answerText, "translationX", mainLayout.getWidth(), 0);
                    answerAnim.setDuration(1000);
                    answerAnim.setStartDelay(1570);

                    ObjectAnimator hintAnim = ObjectAnimator.ofFloat(hintText, "translationX", 0, mainLayout.getLeft() - hintText.getWidth() * 1.5f);
                    hintAnim.setDuration(1000);
                    hintAnim.setStartDelay(1500);
                    answerAnim.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter(){
                        @Override
                        public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                            super.onAnimationEnd(animation);
                            // Runs once the answer is back: the hint is hidden and the bulb
                            // accepts taps again.
                            hintText.setVisibility(View.INVISIBLE);
                            bulb.setClickable(true);

                        }
                    });
                    try {

                        answerAnim.start();
                        hintAnim.start();
                    }catch (Exception e){
                        e.printStackTrace();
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
                horizontalAnim.start();
                hintAnimation.start();
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    };
    ArrayList<String> wrongWordsList = new ArrayList<>();


    /**
     * Sizes the ring and starts the circle chain. Example: a 600 px wide layout gives 300 - 40 - 5
     * = 255, then 255 × 0.95 = 242.25 px.
     */
    private void Maincircle() {
        dottedCircleRadius = ((mainCircleLayout.getWidth() / 2f) - (mainCircleLayout.getWidth() / 15f) - 5);

        dottedCircleRadius = dottedCircleRadius * 0.95f;

        smallCircle(count);
    }

    /**
     * Swings one circle from the centre to its slot on the ring and drives the rest of the intro:
     * the start of each arc creates the next circle through smallCircle, and each end calls
     * fillQuestion with the next slot number, which lays out the word only when that number equals
     * maxCircle.
     */
    private void ArcAnimation(int finalCounting, MyView view) {
        try {
            int final1 = finalCounting + 1;

            // returnXY gives x, y and the arc side, in that order.
            ArrayList list = returnXY(finalCounting);
            // Incremented before smallCircle reads it, so the arc of circle n starts circle n + 1.
            circleCount++;
            Side side = (Side) list.get(2);
            float x = (float) list.get(0);
            float y = (float) list.get(1);
            // Stored negated; LeftTextAnimation adds centerX and centerY back to get the letter's
            // pivot.
            xpos.add(-x);
            ypos.add(-y);
            // Degree of the arc: 30 for the first circle and 60 for the rest.
            float smallYcount = final1 == 1 ? 30 : 60;
            ArcAnimator arcAnimator = ArcAnimator.createArcAnimator(view, x, y, smallYcount, side);
            arcAnimator.setDuration(450);
            if (final1 > 1) {
                arcAnimator.setInterpolator(new LinearInterpolator());
            }
            // Staggers the arcs by 10 ms per slot, so slot 5 waits 50 ms.
            arcAnimator.setStartDelay(((final1 - 1) * 10));
            arcAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    smallCircle(circleCount);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    fillQuestion(final1, view);
                    // initText is sized to the word row's height plus 20 px each time an arc ends.
                    initText.setHeight(questionText.getHeight() + 20);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });

            try {
                arcAnimator.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Swings a circle back to the centre of mainCircleLayout and chains the closing sequence: the
     * start of each arc shrinks the next circle through optionGoBack, and once the last circle has
     * started, endRevealAnimation runs 100 ms later.
     */
    private void ArcAnimationBack(int finalCountBack, MyView view) {

        centerX = mainCircleLayout.getWidth() / 2f;
        centerY = mainCircleLayout.getHeight() / 2f;

        float x = 0, y = 0;

        Side side;
        // Slot numbers here run one lower than in returnXY, so finalCountBack 0 matches returnXY's
        // slot 1, and each slot gets the same arc side it had on the way out.
        smallX = dottedCircleRadius / 2;
        smallY = dottedCircleRadius / 2;
        // Slots sit 30 degrees apart on the dotted circle, starting just right of the top
        if (finalCountBack == 0) {
            x = (float) (centerX + smallX);
            y = (float) (centerY - Math.sqrt(3) * smallY);

            side = Side.LEFT;

        } else if (finalCountBack == 1) {
            x = (float) (centerX + Math.sqrt(3) * smallX);
            y = (float) (centerY - smallY);


            side = Side.LEFT;
        } else if (finalCountBack == 2) {
            x = centerX + dottedCircleRadius;
            y = centerY;

            side = Side.LEFT;
        } else if (finalCountBack == 3) {
            x = (float) (centerX + Math.sqrt(3) * smallX);
            y = (float) (centerY + smallY);

            side = Side.RIGHT;
        } else if (finalCountBack == 4) {
            x = (float) (centerX + smallX);
            y = (float) (centerY + Math.sqrt(3) * smallY);

            side = Side.RIGHT;
        } else if (finalCountBack == 5) {
            x = centerX;
            y = centerY + dottedCircleRadius;


            side = Side.RIGHT;
        } else if (finalCountBack == 6) {
            x = (float) (centerX - smallX);
            y = (float) (centerY + Math.sqrt(3) * smallY);


            side = Side.RIGHT;

        } else if (finalCountBack == 7) {
            x = (float) (centerX - Math.sqrt(3) * smallX);
            y = (float) (centerY + smallY);


            side = Side.RIGHT;
        } else if (finalCountBack == 8) {
            x = centerX - dottedCircleRadius;
            y = centerY;


            side = Side.RIGHT;

        } else if (finalCountBack == 9) {
            x = (float) (centerX - Math.sqrt(3) * smallX);
            y = (float) (centerY - smallY);


            side = Side.LEFT;

        } else if (finalCountBack == 10) {
            x = (float) (centerX - smallX);
            y = (float) (centerY - Math.sqrt(3) * smallY);

            side = Side.LEFT;

        } else {
            x = centerX;
            y = centerY - dottedCircleRadius;

            side = Side.LEFT;

        }
        final int finalCountBack1 = finalCountBack + 1;
        float smallYcount = finalCountBack1 == 1 ? 30 : 60;
        // The arc ends at the layout centre and uses the side chosen for the slot; each takes 300
        // ms and is staggered by 10 ms per slot.
        ArcAnimator arcAnimator = ArcAnimator.createArcAnimator(view, centerX, centerY, smallYcount, side);
        arcAnimator.setDuration(300);
        arcAnimator.setInterpolator(new LinearInterpolator());
        arcAnimator.setStartDelay((finalCountBack1 - 1) * 10);
        arcAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Circles 1 to maxCircle - 1 are shrunk in turn; when finalCountBack1 reaches
                // maxCircle every circle has started back and the hand-off to the end screen
                // follows.
                if (finalCountBack1 < maxCircle) {
                    optionGoBack(finalCountBack1, circles.get(finalCountBack1));
                } else {
                    new Handler().postDelayed(() -> {
                        endRevealAnimation();
                    }, 100);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        arcAnimator.start();

    }

    /**
     * Settles one letter after it appears: it fades in over 200 ms, swings from -35 to 10 degrees
     * in 500 ms, then overshoots back to 0 from 450 ms, turning about a pivot moved to the slot's
     * offset from the centre. When the swing ends it restores the padding of all letters, shows
     * the word row and calls bulbAnimation.
     */
    private void LeftTextAnimation(float xposition, float yposition, View view) {
        // xposition is the negated slot x, so a slot at x 400 with centerX 300 moves the pivot to
        // -100.
        float backXpos = xposition + centerX;
        float backYPos = yposition + centerY;

        ObjectAnimator scaleDown = ObjectAnimator.ofFloat(
                view, "rotation", -35, 10);
        scaleDown.setInterpolator(new DecelerateInterpolator());

        scaleDown.setDuration(500);

        ObjectAnimator animX2 = ObjectAnimator.ofFloat(view, "rotation", 10, 0);
        animX2.setInterpolator(new OvershootInterpolator(8));
        animX2.setStartDelay(450);
        animX2.setDuration(500);

        // Animators given a single value run from the current pivot to the target, with the
        // default duration.
        ObjectAnimator animX4 = ObjectAnimator.ofFloat(view, "pivotX", backXpos);

        ObjectAnimator animX5 = ObjectAnimator.ofFloat(view, "pivotY", backYPos);


        view.setAlpha(0);
        view.animate().alpha(1).withLayer().setDuration(200).start();


        animX2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs once for each letter that finishes, so the padding and bulbAnimation are
                // applied again for every letter.
                for (int i = 0; i < maxCircle; i++) {
                    letters.get(i).setPadding(radius, radius, radius, radius);
                }


                questionText.setVisibility(View.VISIBLE);
                bulbAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        try {

            scaleDown.start();
            animX2.start();
            animX4.start();
            animX5.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Rounds dp to pixels: 16 dp at density 2.0 gives 32.5, truncated to 32; at density 1.5 it
     * gives 24.
     */
    final int convertDptoPixels(float dp) {

        Resources r = activity.getResources();
        return (int) (dp * r.getDisplayMetrics().density + 0.5f);

    }

    /**
     * On the first question the energy bar drops in from above mainLayout over one second and the
     * bulb follows; later questions only make the bar visible, since fillQuestion handles the bulb
     * then.
     */
    private void bulbAnimation() {
        if (questionsAttempted == 0) {
            energyLayout.setVisibility(View.VISIBLE);
            ObjectAnimator energyAnimation = ObjectAnimator.ofFloat(energyLayout, "translationY", -(mainLayout.getTop() + energyLayout.getHeight()), 0);
            energyAnimation.setDuration(1000);
            energyAnimation.setInterpolator(new LinearInterpolator());

            try {
                energyAnimation.start();
                bulbComingUpAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            energyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Drops the bulb and wire from just above mainLayout to their place over one second after a
     * 200 ms delay, then glows; clearing bulbHintClicked marks the bulb as back down.
     */
    private void bulbComingUpAnimation() {
        bulbHintClicked = false;
        ObjectAnimator bulbAnimation = ObjectAnimator.ofFloat(wireMainLayout, "translationY", -(mainLayout.getTop() + wireLayout.getHeight()), 0);
        bulbAnimation.setDuration(1000);
        bulbAnimation.setStartDelay(200);

        bulbAnimation.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                super.onAnimationEnd(animation);
                glowAnim();
            }

            @Override
            public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
                super.onAnimationStart(animation);
                wireMainLayout.setVisibility(View.VISIBLE);


            }
        });

        try {
            bulbAnimation.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lifts the bulb out by the same distance that bulbComingUpAnimation brings it in.
     */
    private void bulbGoBack() {
        ObjectAnimator bulbAnimation = ObjectAnimator.ofFloat(wireMainLayout, "translationY", 0, -(mainLayout.getTop() + wireLayout.getHeight()));
        bulbAnimation.setDuration(1000);
        bulbAnimation.start();
    }

    /**
     * Bounces the bulb 15 px down and back, with the return repeated in reverse four times from
     * 350 ms, while the five glow marks fade from full to none over 500 ms and drift 50 px
     * outward: left, down-left, down, down-right and right. The end of view5's drift is what arms
     * the bulb.
     */
    private void glowAnim() {
        ObjectAnimator anim = ObjectAnimator.ofFloat(wireMainLayout, "translationY", 0, 15);
        anim.setDuration(300);
        anim.setInterpolator(new LinearInterpolator());

        ObjectAnimator anim2 = ObjectAnimator.ofFloat(wireMainLayout, "translationY", 15, 0);
        anim2.setInterpolator(new AccelerateInterpolator());
        anim2.setDuration(150);
        anim2.setStartDelay(350);
        anim2.setRepeatMode(ValueAnimator.REVERSE);
        anim2.setRepeatCount(4);
        try {

            anim2.start();
            anim.start();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reset to opaque first so a repeated glow starts again from full.
        view1.setAlpha(1);
        view2.setAlpha(1);
        view3.setAlpha(1);
        view4.setAlpha(1);
        view5.setAlpha(1);
        view1.animate().alpha(0).withLayer().setDuration(500).start();
        view2.animate().alpha(0).withLayer().setDuration(500).start();
        view3.animate().alpha(0).withLayer().setDuration(500).start();
        view4.animate().alpha(0).withLayer().setDuration(500).start();
        view5.animate().alpha(0).withLayer().setDuration(500).start();

        ObjectAnimator viewOneAnim = ObjectAnimator.ofFloat(view1, "translationX", 0, -50);
        viewOneAnim.setDuration(500);

        ObjectAnimator viewTwoAnim = ObjectAnimator.ofFloat(view2, "translationX", 0, -50);
        viewTwoAnim.setDuration(500);
        ObjectAnimator viewTwoAnim2 = ObjectAnimator.ofFloat(view2, "translationY", 0, 50);
        viewTwoAnim2.setDuration(500);

        ObjectAnimator viewThreeAnim = ObjectAnimator.ofFloat(view3, "translationY", 0, 50);
        viewThreeAnim.setDuration(500);

        ObjectAnimator viewFourAnim = ObjectAnimator.ofFloat(view4, "translationX", 0, 50);
        viewFourAnim.setDuration(500);
        ObjectAnimator viewFourAnim2 = ObjectAnimator.ofFloat(view4, "translationY", 0, 50);
        viewFourAnim2.setDuration(500);

        ObjectAnimator viewFiveAnim = ObjectAnimator.ofFloat(view5, "translationX", 0, 50);
        viewFiveAnim.setDuration(500);

        viewFiveAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.VISIBLE);
                view4.setVisibility(View.VISIBLE);
                view5.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Before the first hint the bulb becomes tappable here; after it, hintClicked's
                // own animation restores clickability.
                if (!fromHint) {
                    bulb.setClickable(true);
                    bulb.setOnClickListener(hintClicked);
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
            viewOneAnim.start();
            viewTwoAnim.start();
            viewTwoAnim2.start();
            viewThreeAnim.start();
            viewFourAnim.start();
            viewFourAnim2.start();
            viewFiveAnim.start();
        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    /**
     * Clears the word row and the circle contents and fades out the bar, bulb, answer and hint;
     * then the given circle shrinks to 30 % about the same pivot smallCircle grew it from, and the
     * start of that shrink sends the circle back along its arc.
     */
    final void optionGoBack(int finalCountBack, MyView view) {

        questionBackground.setVisibility(View.INVISIBLE);
        questionText.removeAllViewsInLayout();
        questionText.invalidate();
        // Same reset as clearAnswer but without loading a new word, since this path only runs once
        // the round is over.
        wordLength = correctedWord.length();
        spacesLeft = removeWhiteSpaces(correctedWord).length();
        wordIndex = 0;

        for (int i = 0; i < spacesLeft; i++) {
            emptyIndexes.add(i);
        }

        for (int i = 0; i < circles.size(); i++) {

            circles.get(i).removeAllViewsInLayout();

            circles.get(i).invalidate();
        }


        letters.clear();
        rippleBackgrounds.clear();

        energyLayout.setAlpha(1);
        energyLayout.animate().alpha(0).withLayer().setDuration(500).start();

        wireMainLayout.setAlpha(1);
        wireMainLayout.animate().alpha(0).withLayer().setDuration(500).start();

        answerText.setAlpha(1);
        answerText.animate().alpha(0).withLayer().setDuration(500).start();
        hintText.setAlpha(1);
        hintText.animate().alpha(0).withLayer().setDuration(500).setListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                super.onAnimationEnd(animation);
                // After the 500 ms fade these views leave the layout entirely.
                energyLayout.setVisibility(View.GONE);
                wireMainLayout.setVisibility(View.GONE);
                answerText.setVisibility(View.GONE);
                hintText.setVisibility(View.GONE);
            }
        }).start();

        ObjectAnimator animX3 = ObjectAnimator.ofFloat(view, "scaleX", 1, .3f);
        ObjectAnimator animY3 = ObjectAnimator.ofFloat(view, "scaleY", 1, .3f);
        animX3.setDuration(600);
        animY3.setDuration(600);
        view.setPivotX(mainCircleLayout.getWidth() / 2);
        view.setPivotY(mainCircleLayout.getHeight() / 1.5f);
        animX3.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                ArcAnimationBack(finalCountBack, view);

            }
        });
        animX3.start();
        animY3.start();


    }

    /**
     * Ends the round: shows the next-question view centred two thirds down the circle area, lets
     * the view model check for a bonus, and replaces the container with ShuffleEnderFragment,
     * passing the built words, the expected pairs and the wrong keywords.
     */
    private void endRevealAnimation() {
        circles.clear();
        centreCircleLayout.setVisibility(View.INVISIBLE);
        rootView.findViewById(R.id.nextQuestion).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.nextQuestion).setY(mainCircleLayout.getHeight() / 1.5f - rootView.findViewById(R.id.nextQuestion).getHeight() / 2f);
        viewModel.checkBonus();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("words_list", yourWordList);
        bundle.putStringArrayList("correct_list", correctWordList);
        bundle.putStringArrayList("wrong_words", wrongWordsList);
        Fragment fragment = new ShuffleEnderFragment();
        // Zero lives means the round was lost; otherwise the remaining lives are passed as well.
        if(viewModel.getLivesRemaining() == 0){
            bundle.putString("Answer","wrong");
            bundle.putBoolean("clickedHint", clickedHint);
            fragment.setArguments(bundle);
        }else
        {
            bundle.putString("Answer","correct");
            bundle.putInt("livesRemaining",viewModel.getLivesRemaining());
            bundle.putBoolean("clickedHint", clickedHint);
            fragment.setArguments(bundle);
        }
        // commitAllowingStateLoss lets the swap happen even after the activity has saved its
        // state, at the cost of the change not surviving a state restore.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();

    }

    /**
     * One letter slot in the word row: centred text with a 35 × 5 px grey underline below it.
     */
    public class BlankView extends RelativeLayout {
        TextView textView;
        Context ctx;
        View view;

        public BlankView(Context context) {
            super(context);
            ctx = context;
            textView = new TextView(ctx);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_normal));
            // An explicit id is needed so that the underline's BELOW rule can refer to the text.
            textView.setId(2131365571);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            addView(textView, params);

            LayoutParams params1 = new RelativeLayout.LayoutParams(35, 5);

            view = new View(ctx);
            params1.addRule(RelativeLayout.BELOW, textView.getId());
            view.setLayoutParams(params1);
            view.setBackgroundColor(Color.parseColor("#B3B3B3"));
            addView(view);

        }

        /**
         * Sets the letter shown in this blank
         */
        public void setTextAnswer(CharSequence txt) {

            try {
                textView.setText(txt);
                TextPaint textPaint = new TextPaint();
                textPaint.setAntiAlias(true);
                textPaint.setTextSize(20);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The width changes wait for the next layout pass; the listener removes itself, so it
            // runs once per call.
            textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();

                    // Text and underline both get 16 dp, so every blank has the same width
                    // whatever letter it holds.
                    layoutParams.width = convertDptoPixels(16);

                    view.setLayoutParams(layoutParams);

                    RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) textView.getLayoutParams();

                    layoutParams1.width = convertDptoPixels(16);

                    textView.setLayoutParams(layoutParams1);

                }
            });
        }


    }

    /**
     * Clears the previous question off screen: the word row and initText slide left by half their
     * width while answerText slides right by a quarter of the layout, all fading over 1.5 s. When
     * initText's slide ends, fillQuestion builds the next word, which clearAnswer has already
     * loaded.
     */
    private void emptyQuestion(MyView view) {

        questionText.setAlpha(1);
        questionText.animate().alpha(0).withLayer().setDuration(1500).start();
        answerText.setAlpha(1);
        answerText.animate().alpha(0).withLayer().setDuration(1500).start();
        initText.setAlpha(1);
        initText.animate().alpha(0).withLayer().setDuration(1500).start();

        ObjectAnimator wordAnim = ObjectAnimator.ofFloat(questionText, "translationX", 0, mainLayout.getLeft() - questionText.getWidth() / 2f);
        wordAnim.setDuration(1000);
        ObjectAnimator answerAnim = ObjectAnimator.ofFloat(answerText, "translationX", 0, mainLayout.getWidth() / 4f);
        answerAnim.setDuration(1000);
        ObjectAnimator initAnim = ObjectAnimator.ofFloat(initText, "translationX", 0, mainLayout.getLeft() - initText.getWidth() / 2f);
        initAnim.setDuration(1000);

        initAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                fillQuestion(maxCircle, view);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


        try {
            wordAnim.start();
            initAnim.start();
            answerAnim.start();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Starts the progress record for the question, brings the bulb back on later questions and,
     * when finalCounting equals maxCircle, builds the word row and slides it in before TextFill
     * fills the circles.
     */
    private void fillQuestion(int finalCounting, MyView view) {
        item = new ProgressRequestModelGameQuestionsItem();
        item.setStartTime(Constants.getCurrentTime());
        // modelForWord maps the current question to its model, and its QID is joined to the
        // session name to form the entity id.
        item.setIdEntity(StoreRetrieveDetails.getInstance().getCurrentSessionNameForIDEntity() + "_" + modelForWord(questionsAttempted).getQId());
        item.setName(modelForWord(questionsAttempted).getQId());
        // On later questions the bulb is animated down only if a hint lifted it; otherwise it is
        // just shown.
        if (questionsAttempted > 0 && bulbHintClicked) {
            bulbComingUpAnimation();
        } else if (questionsAttempted > 0) {
            wireMainLayout.setVisibility(View.VISIBLE);
        }

        // The word is only laid out once the last circle has reached its place
        if (finalCounting == maxCircle) {
            int leftMargin = 2;
            for (int i = 0; i < wordLength; i++) {
                if (!Character.isWhitespace(correctedWord.charAt(i))) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(leftMargin, 2, 2, 2);
                    TextView symbolText = new TextView(activity);
                    // Hyphens and dots are shown as fixed symbols rather than blanks, so
                    // spacesLeft drops by one for each. Example: "tea-cup" starts with 7 and
                    // leaves 6 blanks.
                    if (correctedWord.charAt(i) == '-') {
                        symbolText.setText("-");
                        symbolText.setTextSize(30);
                        questionText.addView(symbolText, params);
                        spacesLeft--;
                    } else if (correctedWord.charAt(i) == '.') {
                        symbolText.setText(".");
                        symbolText.setTextSize(25);
                        symbolText.setGravity(Gravity.BOTTOM);
                        questionText.addView(symbolText, params);
                        spacesLeft--;
                    } else {
                        // Every other non-space character becomes an empty blank.
                        BlankView blankView = new BlankView(activity);
                        questionText.addView(blankView, params);
                        blankView.setTextAnswer("");
                    }
                    leftMargin = 2;
                } else {
                    // A space between words widens the gap before the next letter
                    leftMargin = 20;
                }
            }

            questionText.setVisibility(View.VISIBLE);
            initText.setVisibility(View.VISIBLE);
            answerText.setVisibility(View.VISIBLE);
            hintText.setText(correctedWord);
            answerText.setText(localWord);

            ObjectAnimator wordAnim = ObjectAnimator.ofFloat(questionText, "translationX", mainLayout.getLeft() - questionText.getWidth() / 2f, 0);
            wordAnim.setDuration(1000);
            questionText.setAlpha(0);
            questionText.animate().alpha(1).withLayer().setDuration(1500).start();
            answerText.setAlpha(0);
            answerText.animate().alpha(1).withLayer().setDuration(1500).start();
            initText.setAlpha(0);
            initText.animate().alpha(1).withLayer().setDuration(1500).start();

            ObjectAnimator answerAnim = ObjectAnimator.ofFloat(answerText, "translationX", mainLayout.getWidth() / 4f, 0);
            answerAnim.setDuration(1000);
            // initText slides in from two of its widths left of mainLayout over 1.5 s; TextFill
            // waits for the end of that slide, so the letters appear after the row.
            ObjectAnimator initAnim = ObjectAnimator.ofFloat(initText, "translationX", mainLayout.getLeft() - initText.getWidth() * 2, 0, 0);
            initAnim.setDuration(1500);
            initAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    TextFill(view);
                }
            });

            try {
                wordAnim.start();
                answerAnim.start();
                initAnim.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Prepares the next question after an answer that does not end the round: it resets the scale
     * of the result box and word row, empties the row and the circles, loads the next word through
     * wordUpdate and recounts the blanks.
     */
    private void clearAnswer() {

        // Animators given a single value bring the scale back to 1 from wherever the shrink left
        // it.
        ObjectAnimator lpXL = ObjectAnimator.ofFloat(questionBackground, "scaleX", 1);

        ObjectAnimator lpYL = ObjectAnimator.ofFloat(questionBackground, "scaleY", 1);
        ObjectAnimator lpX = ObjectAnimator.ofFloat(questionText, "scaleX", 1);

        ObjectAnimator lpY = ObjectAnimator.ofFloat(questionText, "scaleY", 1);
        try {
            lpXL.start();
            lpYL.start();
            lpX.start();
            lpY.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

        questionBackground.setVisibility(View.INVISIBLE);

        questionText.removeAllViewsInLayout();
        questionText.invalidate();
        // wordUpdate reads questionsAttempted, which TextSelect has already incremented, so it
        // loads the next word.
        wordUpdate();
        wordLength = correctedWord.length();
        spacesLeft = removeWhiteSpaces(correctedWord).length();
        wordIndex = 0;

        for (int i = 0; i < spacesLeft; i++) {
            emptyIndexes.add(i);
        }

        for (int i = 0; i < circles.size(); i++) {
            circles.get(i).removeAllViewsInLayout();
            circles.get(i).invalidate();
        }


        letters.clear();
        rippleBackgrounds.clear();
    }

    /**
     * Joins the characters in list order.
     */
    private String getStringRepresentation(ArrayList<Character> list) {
        StringBuilder builder = new StringBuilder(list.size());
        for (Character ch : list) {
            builder.append(ch);
        }
        return builder.toString();
    }

    /**
     * Moves wordIndex to the first child of the word row whose text is empty; hyphen and dot views
     * are never empty, so they are skipped. If no child is empty, wordIndex keeps its value.
     */
    private void findIndex() {
        for (int i = 0; i < questionText.getChildCount(); i++) {
            TextView qwertyText;
            if (questionText.getChildAt(i) instanceof BlankView) {
                BlankView child = (BlankView) questionText.getChildAt(i);
                qwertyText = child.textView;
            } else {
                qwertyText = (TextView) questionText.getChildAt(i);
            }
            if (qwertyText.getText().toString().equals("")) {
                wordIndex = i;
                break;
            }


        }

    }

    /**
     * Handles a touch on letter index: the letter's text goes into the blank at wordIndex with a
     * 500 ms fade, the circle's ripple plays, and the blank is made tappable so it can be cleared.
     * Then either the next empty blank is found or, when none is left, the word is scored, the
     * progress bar advances and resultAnimation runs.
     */
    private void TextSelect(int index, final MyView view1) {

        if (spacesLeft > 0) {
            // wordIndex must point at a BlankView for this cast; fillQuestion starts it at 0 and
            // findIndex only moves it to empty children, which symbols never are.
            BlankView child = (BlankView) questionText.getChildAt(wordIndex);
            child.setTextAnswer(letters.get(index).getText().toString());
            child.textView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            AlphaAnimation anim = new AlphaAnimation(0.2f, 1.0f);
            child.textView.setAnimation(anim);
            anim.setDuration(500);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    child.textView.setLayerType(View.LAYER_TYPE_NONE, null);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            anim.start();
            finishAnim(rippleBackgrounds.get(index));
            for (int i = 0; i < emptyIndexes.size(); i++) {
                // The stored Integer is unboxed against the int, so values are compared.
                if (emptyIndexes.get(i) == wordIndex) {
                    emptyIndexes.remove(i);
                    break;
                }
            }
            spacesLeft--;
            goBack();
            if (spacesLeft > 0) {
                findIndex();
            } else if (spacesLeft == 0) {
                boolean isCorrect = isWordCorrect();

                questionsAttempted = questionsAttempted + 1;

                // Locale.US keeps the digits ASCII; the label reads as a caret, a line break, then
                // for example 3/6.
                progressTextShuffle.setText(String.format(Locale.US, "^\n%d/%d", questionsAttempted, maxCount));
                // Example: 3 of 6 answered on a 600 px bar with a 40 px label gives 0.5 × 600 - 20
                // = 280, centring the label on the fill edge; at 6 of 6 the full label width is
                // taken off, giving 560, so the label stays inside the bar.
                float translationxProgress = ((float) questionsAttempted / (float) maxCount * 100f) * topProgressShuffle.getWidth() / 100f - (progressTextShuffle.getWidth() / 2f);
                if(questionsAttempted == maxCount)
                    translationxProgress = ((float) questionsAttempted / (float) maxCount * 100f) * topProgressShuffle.getWidth() / 100f - (progressTextShuffle.getWidth());
                ObjectAnimator progressTextAnim = ObjectAnimator.ofFloat(progressTextShuffle, "x", translationxProgress);
                progressTextAnim.setDuration(500);
                progressTextAnim.setInterpolator(new AnticipateOvershootInterpolator(0.7F));
                progressTextAnim.start();
                // The bar's max is maxCount × 10000, so each question adds one 10000 step.
                startProgressAnimation(topProgressShuffle, questionsAttempted * 10000);
                resultAnimation(isCorrect, view1);

            }
        }

    }

    /**
     * Throws 20 bubbles of the result colour from the word row: each starts at the row's screen
     * position and moves to a random point within the row's width and a band around it, fading in
     * and out with delays staggered by 1 ms. The fade-out end of the last bubble moves the game on
     * to the next word unless the round is over.
     */
    final void splashBubbles(String colour, MyView v) {

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) questionText.getLayoutParams();
        int mostLeft = questionText.getLeft();
        int mostRight = questionText.getRight() - 30;

        int xandy[] = new int[2];

        questionText.getLocationOnScreen(xandy);

        int x = xandy[0];
        int y = xandy[1];

        for (int i = 0; i < 20; i++) {
            Random r = new Random();

            ImageView imageView = new ImageView(activity);
            imageView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            imageView.setVisibility(View.INVISIBLE);
            drawCircle(imageView, colour);
            mainCircleLayout.addView(imageView);

            // Example: with y 900, row height 60 and bottom margin 20, mostTop is 720 and the
            // bubble's y is picked from 720 to 1000.
            int mostTop = y - questionText.getHeight() - layoutParams.bottomMargin - 100;
            imageView.setY(y - (questionText.getHeight() / 3));
            imageView.setX(x);


            // Math.abs keeps the bound positive; with mostLeft 40 and mostRight 570, nextInt(531)
            // + 40 gives a value from 40 to 570.
            int randomY = r.nextInt(Math.abs((y + 100) - mostTop + 1)) + mostTop;
            int randomX = r.nextInt(Math.abs(mostRight - mostLeft + 1)) + mostLeft;

            ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(imageView, "y", randomY);
            objectAnimatorY.setDuration(800);
            ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(imageView, "x", randomX);
            objectAnimatorX.setDuration(800);

            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(imageView, "alpha", 0.0f, 1.0f);
            fadeIn.setDuration(400);

            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(imageView, "alpha", 1.0f, 0.0f);
            fadeOut.setDuration(400);
            // Fade-out starts at 400 + i ms, so the twentieth bubble's 419 ms is unique and is
            // used below to pick it out.
            fadeOut.setStartDelay(i + 400);
            objectAnimatorY.setStartDelay(200);
            objectAnimatorX.setStartDelay(200);

            fadeIn.setStartDelay(i + 200);

            try {


                fadeOut.start();
                fadeIn.start();
                objectAnimatorY.start();
                objectAnimatorX.start();

            } catch (Exception e) {
                e.printStackTrace();
            }
            imageView.setVisibility(View.VISIBLE);
            final ImageView v1 = imageView;
            fadeOut.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    v1.setLayerType(View.LAYER_TYPE_NONE, null);
                    // Only the last bubble (start delay 419) moves the game on
                    if (animation.getStartDelay() - 400 != 19)
                        return;

                    // When the lives are gone or every word is answered, resultAnimation has
                    // already started the closing sequence.
                    if (viewModel.getLivesRemaining() == 0 || questionsAttempted == maxCount) {
                        return;
                    }


                    clearAnswer();
                    emptyQuestion(v);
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
     * Scores a finished word after the row's next layout pass, so the result box can be sized to
     * the filled row. It records the question id and progress item on the activity and updates the
     * sound, lives and view-model state. It then pops a coloured box behind the word and starts
     * splashBubbles; if the round continues, the box and row shrink away, otherwise optionGoBack
     * starts the closing sequence.
     */
    private void resultAnimation(final boolean isCorrect, final MyView view) {

        questionText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                questionText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                String color;
                // Ids are kept as a quoted, comma-separated list: an id is added without a leading
                // comma, as 'q1', only while both the list and the stored attempted-questions
                // value are empty; later ids add ,'q2'.
                if (activity.questionIds.equals("") && StoreRetrieveDetails.getInstance().getStringCompletion("games_questions_attempted").equals(""))
                    activity.questionIds = activity.questionIds + ("'" + modelForWord(questionsAttempted - 1).getQId() + "'");
                else activity.questionIds = activity.questionIds + (",'" + modelForWord(questionsAttempted - 1).getQId() + "'");

                // Both must exist; the item is stamped with its result and end time before it is
                // queued.
                if (item != null && activity.progressRequestModelGameQuestionsItems != null) {
                    item.setIscomplete(isCorrect);
                    item.setEndTime(Constants.getCurrentTime());
                    activity.progressRequestModelGameQuestionsItems.add(item);
                }

                if (isCorrect) {
                    activity.correctQIds.add(modelForWord(questionsAttempted - 1).getQId());

                    Constants.playRawFile(R.raw.correct_sound);
                    viewModel.handleGameAnswer(true);
                    color = "#8BC34A";
                } else {
                    Constants.playRawFile(R.raw.incorrect_sound);
                    wrongWordsList.add(modelForWord(questionsAttempted - 1).getKeyword());

                    // The device vibrates only when vibEnabled() returns true.
                    if (storeRetrieveDetails.vibEnabled()){
                        vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                        if (vibrator != null){
                            vibrator.vibrate(500);
                        }
                    }

                    // Each miss takes max / totalLives off the bar using integer division: a max
                    // of 100 with 3 lives takes 33 each time.
                    progressLives.setProgress(progressLives.getProgress() - (progressLives.getMax() / viewModel.getTotalLives()));
                    viewModel.handleGameAnswer(false);
                    livesLeft.setText(String.valueOf(viewModel.getLivesRemaining()));
                    color = "#f44336";
                }

                // The view model is told once per answer that a hint was used.
                if(bulbClicked){
                    viewModel.setHintClicked();
                    bulbClicked = false;
                }


                // The background must be a GradientDrawable for this cast; its colour is green for
                // a right answer and red for a wrong one.
                GradientDrawable drawable = (GradientDrawable) questionBackground.getBackground();
                drawable.setColor(Color.parseColor(color));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) questionBackground.getLayoutParams();

                // The box gets the row's width and height plus 10 dp each.
                layoutParams.width = questionText.getWidth() + convertDptoPixels(10);
                layoutParams.height = questionText.getHeight() + convertDptoPixels(10);
                questionBackground.setLayoutParams(layoutParams);

                String finalColor = color;
                questionBackground.animate().alpha(1).withLayer().setDuration(500).setListener(new android.animation.AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(android.animation.Animator animation) {
                        super.onAnimationStart(animation);
                        questionBackground.setVisibility(View.VISIBLE);
                        ObjectAnimator lpXL = ObjectAnimator.ofFloat(questionBackground, "scaleX", 0, 1.1f, 1.0f);

                        ObjectAnimator lpYL = ObjectAnimator.ofFloat(questionBackground, "scaleY", 0, 1.1f, 1.0f);

                        lpXL.setInterpolator(new LinearInterpolator());
                        lpYL.setInterpolator(new LinearInterpolator());
                        lpXL.setDuration(800);
                        lpYL.setDuration(800);
                        lpXL.setInterpolator(new LinearInterpolator());
                        lpYL.setInterpolator(new LinearInterpolator());
                        lpYL.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);

                                splashBubbles(finalColor, view);
                                // questionsAttempted has already been incremented, so a value
                                // equal to maxCount means the last word was just scored.
                                if (viewModel.getLivesRemaining() > 0 && questionsAttempted < maxCount) {
                                    ObjectAnimator originalXL = ObjectAnimator.ofFloat(questionBackground, "scaleX", 1, 1.1f, 0f);
                                    ObjectAnimator originalYL = ObjectAnimator.ofFloat(questionBackground, "scaleY", 1, 1.1f, 0f);
                                    ObjectAnimator originalX = ObjectAnimator.ofFloat(questionText, "scaleX", 1, 1.1f, 0f);

                                    ObjectAnimator originalY = ObjectAnimator.ofFloat(questionText, "scaleY", 1, 1.1f, 0f);
                                    originalXL.setDuration(800);
                                    originalYL.setDuration(800);
                                    originalX.setDuration(800);
                                    originalY.setDuration(800);

                                    originalXL.setInterpolator(new LinearInterpolator());

                                    originalYL.setInterpolator(new LinearInterpolator());
                                    originalX.setInterpolator(new LinearInterpolator());
                                    originalY.setInterpolator(new LinearInterpolator());
                                    try {
                                        originalXL.start();
                                        originalYL.start();
                                        originalX.start();
                                        originalY.start();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    optionGoBack(countGo, circles.get(0));
                                }

                            }
                        });

                        try {
                            lpXL.start();
                            lpYL.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                }).start();
            }
        });

    }

    /**
     * Plays the ripple on the tapped letter's circle.
     */
    private void finishAnim(RippleBackground rippleBackground) {
        rippleBackground.startRippleAnimation();
    }

    // Target point and arc side for the given slot on the dotted circle, 30 degrees apart
    private ArrayList returnXY(final int finalCounting) {
        Side side;
        float x, y;
        ArrayList arrayList = new ArrayList();
        centerX = mainCircleLayout.getWidth() / 2f;
        centerY = mainCircleLayout.getHeight() / 2f;

        // Half the radius is the sine of 30 degrees and √3 times it gives the cosine part, so with
        // radius 200 and centre (300, 300), slot 1 is at (400, about 126.8), slot 3 at (500, 300)
        // and slot 6 at (300, 500).
        smallX = dottedCircleRadius / 2;

        smallY = dottedCircleRadius / 2;
        if (finalCounting == 1) {
            x = (float) (centerX + smallX);
            y = (float) (centerY - Math.sqrt(3) * smallY);

            // Slots 1 to 3 and 10 to 12 arc on the LEFT side; slots 4 to 9 arc on the RIGHT.
            side = Side.LEFT;
        } else if (finalCounting == 2) {
            x = (float) (centerX + Math.sqrt(3) * smallX);
            y = (float) (centerY - smallY);

            side = Side.LEFT;
        } else if (finalCounting == 3) {
            x = centerX + dottedCircleRadius;
            y = centerY;
            side = Side.LEFT;
        } else if (finalCounting == 4) {
            x = (float) (centerX + Math.sqrt(3) * smallX);
            y = (float) (centerY + smallY);

            side = Side.RIGHT;
        } else if (finalCounting == 5) {
            x = (float) (centerX + smallX);
            y = (float) (centerY + Math.sqrt(3) * smallY);


            side = Side.RIGHT;
        } else if (finalCounting == 6) {
            x = centerX;
            y = centerY + dottedCircleRadius;

            side = Side.RIGHT;
        } else if (finalCounting == 7) {
            x = (float) (centerX - smallX);
            y = (float) (centerY + Math.sqrt(3) * smallY);

            side = Side.RIGHT;
        } else if (finalCounting == 8) {
            x = (float) (centerX - Math.sqrt(3) * smallX);
            y = (float) (centerY + smallY);

            side = Side.RIGHT;
        } else if (finalCounting == 9) {
            x = centerX - dottedCircleRadius;
            y = centerY;
            side = Side.RIGHT;
        } else if (finalCounting == 10) {
            x = (float) (centerX - Math.sqrt(3) * smallX);
            y = (float) (centerY - smallY);
            side = Side.LEFT;
        } else if (finalCounting == 11) {
            x = (float) (centerX - smallX);
            y = (float) (centerY - Math.sqrt(3) * smallY);


            side = Side.LEFT;
        } else {
            // Any other value, slot 12 included, maps to the top of the ring.
            x = centerX;
            y = centerY - dottedCircleRadius;
            side = Side.LEFT;
        }
        // Returned untyped: entries 0 and 1 are boxed Floats and entry 2 is the Side, which
        // ArcAnimation casts back.
        arrayList.add(x);
        arrayList.add(y);
        arrayList.add(side);
        return arrayList;
    }

    /**
     * Turns spaces, hyphens and question marks into char 0, shuffles by swapping positions with
     * random ones, and upper-cases with the English locale so that the result does not depend on
     * the device's locale.
     */
    private String shuffleWord(String text) {
        char[] characters = text.toCharArray();
        for (int i = 0; i < characters.length; i++) {

            if (characters[i] == ' ') {
                characters[i] = 0;
            } else if (characters[i] == '-') {
                characters[i] = 0;
            } else if (characters[i] == '?') {
                characters[i] = 0;
            }
        }

        // Texts of length 0 or 1 skip this loop, so nextInt never gets a zero bound.
        for (int i = 0; i < characters.length - 1; i++) {
            int random = new Random().nextInt(characters.length - 1);
            char temp = characters[i];
            characters[i] = characters[random];
            characters[random] = temp;
        }

        String output = new String(characters);
        return output.toUpperCase(Locale.ENGLISH);
    }

    /**
     * Overlay that draws one shape chosen by type, placed from mainCircleLayout's or mainLayout's
     * size rather than its own; smallCircle adds type 3 circles at MATCH_PARENT size so those
     * coordinates line up.
     */
    public class MyView extends RevealFrameLayout {

        float radius;
        int color;
        int type;
        Paint paint;
        DashPathEffect dashPathEffect;

        public MyView(Context context, float radius, int color, int type) {
            super(context);

            // ViewGroups skip onDraw by default; this turns it back on.
            setWillNotDraw(false);
            this.radius = radius;
            this.color = color;
            this.type = type;
            paint = new Paint();
            // Dashes are 20 px drawn and 30 px gap, starting 10 px into the pattern.
            dashPathEffect = new DashPathEffect(new float[]{20, 30}, 10);

        }


        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);


            if (type == 1) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setPathEffect(dashPathEffect);
                paint.setStrokeWidth(2);
                paint.setColor(color);
                paint.setAntiAlias(true);
                canvas.drawCircle((mainCircleLayout.getWidth() / 2), mainCircleLayout.getHeight() / 2, radius, paint);
            } else if (type == 2) {
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setColor(Color.parseColor("#fffff1"));

                paint.setStrokeWidth(5);

                paint.setAntiAlias(true);
                canvas.drawCircle((mainCircleLayout.getWidth() / 2), mainCircleLayout.getHeight() / 1.5f, radius, paint);
            } else if (type == 3) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(color);
                paint.setStrokeWidth(4);
                // Type 3 draws a ring 1.25 times the given radius at two thirds of the height: a
                // 40 px radius gives a 50 px ring.
                canvas.drawCircle((mainCircleLayout.getWidth() / 2), mainCircleLayout.getHeight() / 1.5f, radius * 1.25f, paint);

            } else if (type == 4) {
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setColor(color);
                paint.setStrokeWidth(5);
                paint.setColor(color);
                paint.setAntiAlias(true);
                canvas.drawLine((mainLayout.getWidth() / 1.5f), 0, (mainLayout.getWidth() / 1.5f), mainLayout.getHeight() / 4, paint);
            } else if (type == 5) {
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setColor(Color.parseColor("#fffff1"));

                paint.setStrokeWidth(8);
                paint.setColor(Color.parseColor("#00fffff1"));
                paint.setAntiAlias(true);
                canvas.drawCircle((mainLayout.getWidth() / 2), mainLayout.getWidth() / 1.5f, radius, paint);
            }
        }
    }

    /**
     * Creates circle finalCounting3 at the centre while that number is at most maxCircle, grows it
     * from 30 % to full size over 600 ms about (width/2, height/1.5), and starts its arc when the
     * growth begins. Values above maxCircle end the chain.
     */
    private void smallCircle(final int finalCounting3) {
        introLayout.setVisibility(View.INVISIBLE);
        if (finalCounting3 <= maxCircle) {
            centreCircleLayout.setVisibility(View.VISIBLE);
            float radius;
            radius = (mainCircleLayout.getWidth() / 15);
            // Colours cycle through the first three entries: circle 1 gets index 1 and circle 3
            // gets index 0.
            color = colorList[(finalCounting3 % 3)];
            circleview2 = new MyView(activity, radius, color, 3);
            circleview2.setTag(circleIndex);
            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            centreCircleLayout.addView(circleview2, params1);
            circles.add(circleview2);

            ObjectAnimator animX3 = ObjectAnimator.ofFloat(circleview2, "scaleX", 0.3f, 1.0f);
            ObjectAnimator animY3 = ObjectAnimator.ofFloat(circleview2, "scaleY", 0.3f, 1.0f);
            animX3.setDuration(600);
            animY3.setDuration(600);
            circleview2.setPivotX(mainCircleLayout.getWidth() / 2);
            circleview2.setPivotY(mainCircleLayout.getHeight() / 1.5f);
            centreCircleLayout.setScaleX(1.0f);
            centreCircleLayout.setScaleY(1.0f);
            // Incremented before the listener reads it, so the first circle's arc targets slot 1.
            circleIndex++;

            animX3.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    ArcAnimation(circleIndex, circleview2);
                }
            });

            try {
                animX3.start();
                animY3.start();
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Removes every run of whitespace, so "ice cream" counts 8 letters.
     */
    private String removeWhiteSpaces(String text) {
        return text.replaceAll("\\s+", "");
    }

    /**
     * Returns the first model whose keyword is the word at the given index of correctedWordList.
     */
    private GameModel modelForWord(int index) {
        // Keywords in correctedWordList are distinct, but models can share a keyword; the first
        // match in gameModels wins.
        String keyword = correctedWordList.get(index);
        for (GameModel gameModel : gameModels) {
            if (gameModel.getKeyword().equals(keyword))
                return gameModel;
        }
        // If no model has the keyword, the model at the same index is used instead.
        return gameModels.get(index);
    }

    /**
     * Loads the question at questionsAttempted and builds the letter pool: the word's distinct
     * characters in first-seen order, padded with random lower-case letters until the list has
     * maxCircle + 1 entries, then shuffled and upper-cased by shuffleWord. Example: "apple" gives
     * a, p, l, e plus nine fillers, 13 in all.
     */
    private void wordUpdate() {
        localWord = localLangList.get(questionsAttempted);
        correctedWord = correctedWordList.get(questionsAttempted);
        ArrayList wordList = new ArrayList<Character>();
        char[] charSet = correctedWord.toCharArray();
        for (char c : charSet) {
            wordList.add(c);
        }
        ArrayList list = new ArrayList<Character>(new LinkedHashSet<Character>(wordList));
        wordLength = correctedWord.length();
        Random random = new Random();
        // A word with more than maxCircle distinct characters skips the padding loop and keeps all
        // of them.
        int counting = 0;
        // Pad with random letters; duplicates are allowed after 20 tries
        while (list.size() <= maxCircle) {

            // nextInt(26) + 65 spans 'A' to 'Z', which is lowered to 'a' to 'z'.
            char ch = Character.toLowerCase((char) ((random.nextInt(26)) + 65));
            if (!list.contains(ch) || counting > 20) {
                list.add(ch);
            }
            counting++;
        }

        correctWord = getStringRepresentation(list);
        correctWord = shuffleWord(correctWord);

    }

    /**
     * Lets a filled blank be tapped to clear it again
     **/
    private void goBack() {
        // True once any blank has been filled, since spacesLeft starts at most at wordLength; the
        // listener stays on the blank, so it can be cleared any number of times.
        if (spacesLeft < wordLength) {
            questionText.getChildAt(wordIndex).setOnClickListener((view) -> {
                BlankView child = (BlankView) view;
                child.textView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                AlphaAnimation anim = new AlphaAnimation(0.2f, 1.0f);
                child.textView.setAnimation(anim);
                anim.setDuration(300);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        child.textView.setLayerType(View.LAYER_TYPE_NONE, null);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                anim.start();
                // Clearing raises spacesLeft, and findIndex moves wordIndex to the first empty
                // blank, which is the cleared one if it lies before the previous target.
                child.setTextAnswer("");
                spacesLeft++;

                emptyIndexes.add(wordIndex);
                findIndex();
            });
        }


    }

    /**
     * Check if word is correct
     */
    private boolean isWordCorrect() {
        // Joins the text of every child, symbols included, so blanks around a hyphen build a word
        // such as "ICE-CREAM".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < questionText.getChildCount(); i++) {
            TextView textView;
            if (questionText.getChildAt(i) instanceof BlankView) {
                BlankView childs = (BlankView) questionText.getChildAt(i);
                textView = childs.textView;
            } else {
                textView = (TextView) questionText.getChildAt(i);
            }
            builder.append(textView.getText().toString());
        }

        yourWordList.add(builder.toString());
        correctWordList.add(correctedWord + " - " + localWord);
        // Both sides are passed through getOnlyStrings and compared ignoring case, so "ICE-CREAM"
        // and "ice cream" both reduce to the same letters and match.
        return getOnlyStrings(builder.toString()).equalsIgnoreCase(getOnlyStrings(correctedWord));
    }

    /**
     * Keeps only letters, digits and apostrophes
     */
    private static String getOnlyStrings(String s) {
        // The class covers ASCII only, so accented letters are dropped too; the spaces it keeps
        // are removed by the second replace.
        Pattern pattern = Pattern.compile("[^a-z A-Z'0-9]");
        Matcher matcher = pattern.matcher(s);
        return matcher.replaceAll("").replaceAll("\\s+", "");
    }

    /**
     * Get Extras
     */
    private void getExtras() {
        // sets stays null when the intent has no extras; onCreateView passes it to the database
        // query either way.
        Bundle bundle = activity.getIntent().getExtras();
        if (bundle != null) {
            sets = bundle.getStringArrayList("setIDList");
        }
    }

    /**
     * Draws one bubble into a 50 × 50 bitmap: a circle of random radius 4 to 10 px with a 5 px
     * stroke at the centre, so it reaches at most 12.5 px from the centre and fits.
     */
    public void drawCircle(ImageView imageView, String bubblesColor) {

        int minRadius = 4;
        int maxRadius = 10;
        Random random = new Random();
        int radius = random.nextInt(maxRadius - minRadius + 1) + minRadius;

        Bitmap bitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(5);
        paint.setColor(Color.parseColor(bubblesColor));
        canvas.drawCircle(25, 25, radius, paint);
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Puts one letter of the pool in each circle with a ripple behind it, then settles all letters
     * and wires each one to TextSelect.
     */
    private void TextFill(final MyView view) {

        // The char 0 entries that shuffleWord made from spaces, hyphens and question marks are
        // stripped here. substring(i, i + 1) needs at least circles.size() letters, so any shortfall
        // left after stripping is topped up with random letters.
        StringBuilder pool = new StringBuilder(getOnlyStrings(correctWord));
        Random poolRandom = new Random();
        while (pool.length() < circles.size()) {
            pool.append((char) ('A' + poolRandom.nextInt(26)));
        }
        String shuffledLetters = pool.toString();
        try {

            // A new list replaces the old one; clearAnswer has already emptied the circles of
            // their letters.
            letters = new ArrayList<>();
            for (int i = 0; i < circles.size(); i++) {

                text = new TextView(activity);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                radius = mainCircleLayout.getWidth() / 15;
                // Letters and ripples are centred in the circle and pushed down by a sixth of the
                // layout height.
                layoutParams.topMargin = mainCircleLayout.getHeight() / 6;
                circles.get(i).addView(text, layoutParams);
                text.setText(shuffledLetters.substring(i, i + 1));
                letters.add(text);

                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_normal));

                RippleBackground rippleBackground = new RippleBackground(activity, null);

                FrameLayout.LayoutParams paramsRipple = new FrameLayout.LayoutParams(mainCircleLayout.getWidth() / 5, mainCircleLayout.getWidth() / 5, Gravity.CENTER);
                // Uses index (i + 1) % 3, the same one smallCircle used for circle number i + 1,
                // so each ripple matches its ring's colour.
                rippleBackground.createRipple(colorList[((i + 1) % 3)], 1, 500, mainCircleLayout.getWidth() / 10, false, 1);
                paramsRipple.topMargin = mainCircleLayout.getHeight() / 6;
                circles.get(i).addView(rippleBackground, paramsRipple);
                rippleBackgrounds.add(rippleBackground);

                // True only on the last pass; then each letter is settled using its slot's stored
                // offset, and because xpos only grows, later questions reuse its first entries.
                if (letters.size() == circles.size()) {
                    for (int k = 0; k < maxCircle; k++) {
                        letters.get(k).setPadding(0, 0, 0, 0);
                    }

                    for (int k = 0; k < maxCircle; k++) {
                        LeftTextAnimation(xpos.get(k), ypos.get(k), letters.get(k));
                    }

                }

            }


            for (int i = 0; i < circles.size(); i++) {
                final int inner = i;
                // TextSelect runs for each touch event the letter receives; returning false leaves
                // the event unconsumed.
                letters.get(i).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        TextSelect(inner, view);
                        return false;

                    }
                });


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads up to six words and sets up every view. Maincircle reads mainCircleLayout's width,
     * which is zero before the first layout, so it is posted 200 ms later.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_shuffle_game, container, false);

        Constants.tagScreen("Shuffle Game main page");

        activity = new WeakReference<>((ShuffleActivity) getActivity()).get();

        getExtras();

        DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
        viewModel = new ViewModelProvider(activity).get(GameViewModel.class);
        // When vocabTopic is set it names the game through the view model; otherwise the first set
        // id is used, falling back to the view model's current set.
        Cursor cursor = databaseHelper.getShuffleWords(sets,activity.vocabTopic, activity.isRetry);

        if (activity.vocabTopic != null && !activity.vocabTopic.equals(""))
            viewModel.setGameName("shuffle", null, activity.vocabTopic);
        else
            viewModel.setGameName("shuffle", sets != null && !sets.isEmpty() ? sets.get(0) : viewModel.getCurrentSetID(), null);
        storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        gameModels = new ArrayList<>();

        if (cursor != null) {
            try {
                // Rows are read from the last one backwards, stopping at six models.
                cursor.moveToLast();
                while (!cursor.isBeforeFirst() && gameModels.size() < 6) {
                    GameModel gameModel = new GameModel();
                    gameModel.setQuestion(cursor.getString(cursor.getColumnIndex(storeRetrieveDetails.getLangDB())));
                    String setID = cursor.getString(cursor.getColumnIndex("setId")).trim();
                    gameModel.setQId(cursor.getString(cursor.getColumnIndex("QID")));
                    gameModel.setSetId(setID);
                    gameModel.setKeyword(cursor.getString(cursor.getColumnIndex("keyword")).trim());
                    gameModels.add(gameModel);
                    cursor.moveToPrevious();
                }

            } finally {
                try {
                    // An empty result is logged to crash reporting with the set or topic that was
                    // used.
                    if(gameModels.isEmpty()) FirebaseCrashlytics.getInstance().log("sets/vocabTopic: " + (sets != null && !sets.isEmpty() ? sets.get(0) : activity.vocabTopic));
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // GameModel must be Comparable for this reverse sort.
        Collections.sort(gameModels, Collections.reverseOrder());

        // Duplicate keywords are skipped and the list stops at six words, so keywords and question
        // texts stay aligned by index.
        for (GameModel gameModel : gameModels) {
            if (correctedWordList.contains(gameModel.getKeyword()))
                continue;
            correctedWordList.add(gameModel.getKeyword());
            localLangList.add(gameModel.getQuestion());
            if (correctedWordList.size() > 5) {
                break;
            }
        }

        // With no words, spacesLeft, maxCount and the progress counts are all zero.
        if (correctedWordList.size() > 0) {
            spacesLeft = removeWhiteSpaces(correctedWordList.get(0)).length();
        } else
            spacesLeft = 0;


        maxCount = correctedWordList.size();
        maxCircle = 12;
        // With no words, wordUpdate is skipped and correctedWord stays null.
        if (!localLangList.isEmpty()) {
            wordUpdate();
        } else {
            FirebaseCrashlytics.getInstance().log("CorrectedWordList: " + correctedWordList.size());
        }
        for (int i = 0; i < (wordLength); i++) {
            emptyIndexes.add(i);
        }

        colorList = new int[]{Color.parseColor("#03a9f4"), Color.parseColor("#f39c12"), Color.parseColor("#00e676"), Color.parseColor("#ff3c54")};
        count = 1;

        circleCount = 1;
        circleIndex = 0;
        color = 1;

        wire = rootView.findViewById(R.id.wire);
        ImageView buldExtra = rootView.findViewById(R.id.buldExtra);
        energyLayout = rootView.findViewById(R.id.energyLayout);
        questionBackground = rootView.findViewById(R.id.questionBackground);

        bulb = rootView.findViewById(R.id.bulb);
        Picasso.get().load(R.drawable.bulb_one).into(bulb);
        Picasso.get().load(R.drawable.wire).into(wire);
        Picasso.get().load(R.drawable.energy).into(buldExtra);
        mainCircleLayout = rootView.findViewById(R.id.mainCircleLayout);
        centreCircleLayout = rootView.findViewById(R.id.centreCircleLayout);
        wireLayout = rootView.findViewById(R.id.wireLayout);
        mainLayout = rootView.findViewById(R.id.mainLayout);


        wireMainLayout = (RelativeLayout) rootView.findViewById(R.id.wireMainLayout);
        introLayout = activity.findViewById(R.id.introLayout);
        questionText = (LinearLayout) rootView.findViewById(R.id.questionText);
        livesLeft = rootView.findViewById(R.id.livesLeft);
        livesLeft.setText(String.valueOf(viewModel.getLivesRemaining()));

        hintText = (TextView) rootView.findViewById(R.id.hintText);
        hintText.setText(correctedWord);
        answerText = (TextView) rootView.findViewById(R.id.answerText);
        answerText.setText(localWord);
        initText = (TextView) rootView.findViewById(R.id.initText);

        view1 = rootView.findViewById(R.id.view1);
        view2 = rootView.findViewById(R.id.view2);
        view3 = rootView.findViewById(R.id.view3);
        view4 = rootView.findViewById(R.id.view4);
        view5 = rootView.findViewById(R.id.view5);

        progressLives = rootView.findViewById(R.id.progressLives);

        centreCircleLayout.setVisibility(View.INVISIBLE);

        topProgressShuffle = rootView.findViewById(R.id.topProgressShuffle);
        progressTextShuffle = (TextView) rootView.findViewById(R.id.progressTextShuffle);
        progressTextShuffle.setText(String.format(Locale.US, "^\n%d/%d", questionsAttempted, maxCount));
        // The progress max is 10000 per question, which TextSelect steps through one question at a
        // time.
        topProgressShuffle.setMax(maxCount * 10000);

        // Place the glow lines around the bulb once its size is known
        bulb.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bulb.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view1.getLayoutParams();

                // view1 sits left of the bulb at half its height below the wire, view2 and view4
                // at the lower corners, view3 below the centre and view5 to the right, matching
                // the directions in which glowAnim drifts them.
                marginLayoutParams.setMargins(wireMainLayout.getLeft() - view1.getWidth() , wire.getHeight() + bulb.getHeight() / 2, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
                view1.setLayoutParams(marginLayoutParams);

                ViewGroup.MarginLayoutParams marginLayoutParams1 = (ViewGroup.MarginLayoutParams) view2.getLayoutParams();

                marginLayoutParams1.setMargins(wireMainLayout.getLeft() - view2.getWidth() / 2, wire.getHeight() + bulb.getHeight(), marginLayoutParams1.rightMargin, marginLayoutParams1.bottomMargin);
                view2.setLayoutParams(marginLayoutParams1);

                ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) view3.getLayoutParams();

                marginLayoutParams2.setMargins(wireMainLayout.getLeft() + bulb.getWidth() / 2 - view3.getWidth() / 2, (int)(wire.getHeight() + bulb.getHeight() + view3.getHeight() * 0.25), marginLayoutParams2.rightMargin, marginLayoutParams2.bottomMargin);
                view3.setLayoutParams(marginLayoutParams2);

                ViewGroup.MarginLayoutParams marginLayoutParams3 = (ViewGroup.MarginLayoutParams) view4.getLayoutParams();

                marginLayoutParams3.setMargins(wireMainLayout.getRight() - view4.getWidth() / 2, wire.getHeight() + bulb.getHeight(), marginLayoutParams3.rightMargin, marginLayoutParams3.bottomMargin);
                view4.setLayoutParams(marginLayoutParams3);

                ViewGroup.MarginLayoutParams marginLayoutParams4 = (ViewGroup.MarginLayoutParams) view5.getLayoutParams();

                marginLayoutParams4.setMargins((int)(wireMainLayout.getRight() + view5.getWidth() * 0.16), wire.getHeight() + bulb.getHeight() / 2, marginLayoutParams4.rightMargin, marginLayoutParams4.bottomMargin);
                view5.setLayoutParams(marginLayoutParams4);

            }
        });
        new Handler().postDelayed(() -> Maincircle(), 200);

        return rootView;
    }
    @Override
    public void onResume() {
        // Reports a screen view to the application's default analytics tracker on every resume.
        Tracker tracker = ((ApplicationClass) activity.getApplication()).getDefaultTracker();
        tracker.setScreenName("shuffle game");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        super.onResume();

    }
    /**
     * Animates the bar's progress from its current value to the target over 300 ms, slowing as it
     * ends.
     */
    public void startProgressAnimation(ProgressBar progressBar, int progress) {
        ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", progress);
        animation.setDuration(300);
        animation.setInterpolator(new DecelerateInterpolator());
        try {
            animation.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

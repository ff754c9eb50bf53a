/*
 * Plays the swipe game's intro animation on a card that lives in the host activity's layout, then
 * reports back through a listener. The steps form a chain in which each one's end callback starts
 * the next. The card grows in while rotating, shrinks to a thin bar, and sweeps across the letter
 * row while the letters slide in. It then turns into an animated circle that arcs onto the tick
 * view, and waits for a tick tap that fades the instructions and drops the letters. Letter widths
 * are measured once after layout and kept in fields, and the later translation steps read them.
 * The card, tick and cross are found in the activity rather than in this fragment's view, so they
 * must be present in the activity's layout when onCreateView runs.
 */
package com.zensatra.enterprise.game.swipeGame;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Picasso;

import io.codetail.animation.arcanimator.ArcAnimator;
import io.codetail.animation.arcanimator.Side;

import java.util.HashMap;
import java.util.Map;

public class IntroSwipeGame extends BaseFragment {
    /**
     * rectangle, rectTick and rectCross come from the activity's layout, while rectCircleHidden
     * comes from this fragment's own view.
     */
    private ImageView rectangle, rectTick, rectCross, rectCircleHidden;
    private TextView sWord, wWord, iWord, pWord, eWord,instructionText;
    private LinearLayout textSwipe;
    /**
     * All values are pixel widths that stay zero until the global layout listener in onCreateView
     * fills them in.
     */
    private float textWidth, sValue, wValue, iValue, pValue, eValue, halfTextWidth;
    private FrameLayout introPage;
    /**
     * Created in onCreateView and then filled and started by startRectAnimation, so that order
     * must hold.
     */
    private AnimationSet animationSet;
    private ArcAnimator arcAnimator;
    /**
     * Notified once, when the last letter finishes dropping; it may be null, in which case nobody
     * is notified.
     */
    private SwipeActivity.IntroFragmentListener mIntroFragmentListener;

    /**
     * Arguments are attached only when a bundle is given; with null the fragment has no arguments.
     */
    public static IntroSwipeGame newInstance(Bundle bundle) {

        IntroSwipeGame introSwipeGame = new IntroSwipeGame();

        if (null != bundle)
            introSwipeGame.setArguments(bundle);

        return introSwipeGame;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.frag_word_game_intro, container, false);

        // Records the screen name through the shared Constants helper whenever the view is
        // created.
        Constants.tagScreen("Swipe Intro");

        // getting all the reference
        rectangle = getActivity().findViewById(R.id.swipe_card);
        // Hidden circle image that stands in for the card once the card has been expanded and
        // faded in scaleBackToRect.
        rectCircleHidden = rootView.findViewById(R.id.circle_rect);

        Picasso.get().load(R.drawable.ic_rect_circle).into(rectCircleHidden);

        instructionText = rootView.findViewById(R.id.instructions);
        // Built from a static field on SwipeActivity; for example the value "noun" gives "Select
        // the nouns".
        instructionText.setText("Select the "+ SwipeActivity.verbOrNoun+"s");

        introPage = rootView.findViewById(R.id.intro_page);
        textSwipe = rootView.findViewById(R.id.text_swipe);
        rectTick = getActivity().findViewById(R.id.swipe_card_tick);
        rectCross = getActivity().findViewById(R.id.swipe_card_cross);

        ImageView shadow = rootView.findViewById(R.id.shadow_image);
        Picasso.get().load(R.drawable.ic_rect_shadow).into(shadow);

        sWord = rootView.findViewById(R.id.word_s);
        wWord = rootView.findViewById(R.id.word_w);
        iWord = rootView.findViewById(R.id.word_i);
        pWord = rootView.findViewById(R.id.word_p);
        eWord = rootView.findViewById(R.id.word_e);

        // Widths are only known after layout, so they are read in this callback rather than
        // directly in onCreateView.
        textSwipe.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself before measuring, so the widths are taken only once;
                // before Jelly Bean the removal method had the older name.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    textSwipe.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    textSwipe.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                // getWidth returns an int, so the halving is integer division before widening to
                // float; a 45 px letter gives 22.0.
                sValue = (sWord.getWidth() / 2);
                wValue = (wWord.getWidth() / 2);
                iValue = (iWord.getWidth() / 2);
                pValue = (pWord.getWidth() / 2);
                eValue = (eWord.getWidth() / 2);

                // Widths of 40, 50, 20, 40 and 40 px give a textWidth of 190 and a halfTextWidth
                // of 95.
                textWidth = (sWord.getWidth() + wWord.getWidth() + iWord.getWidth() + pWord.getWidth() + eWord.getWidth());
                halfTextWidth = textWidth / 2;

            }
        });

        // initializing animation set which will show the animation of swipe card
        animationSet = new AnimationSet(true);

        // starting the animation of the card
        startRectAnimation();

        return rootView;
    }

    // starting the first animation, in this animation the card scales up while rotating
    private void startRectAnimation() {

        // Grows the card from nothing to full size around its centre, in parallel with a half-turn
        // rotation.
        ScaleAnimation cardScale = new ScaleAnimation(0.0f, 1f,
                0.0f, 1f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        // applying rotation to card
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 180.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        // setting the interpolator for the animation
        cardScale.setInterpolator(new DecelerateInterpolator(1f));

        // defining the duration for the animation
        // which in this case will be 420 ms
        animationSet.setDuration(420);
        // Keeps the final frame on screen so the card does not snap back to its layout state
        // before the next step starts.
        animationSet.setFillAfter(true);

        rotateAnimation.setInterpolator(new DecelerateInterpolator(1f));
        // adding animation to the animation set
        animationSet.addAnimation(cardScale);
        animationSet.addAnimation(rotateAnimation);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The first step hands control to the next one from here, and every later step is
                // started the same way.
                scaleToSmallAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Starts the whole chain; the translation steps that follow assume the layout listener has
        // already run by the time they read textWidth.
        rectangle.startAnimation(animationSet);


    }

    // animate the swipe card to a small card with width scale 0.08f and height scale 1.0f
    private void scaleToSmallAnimation() {
        // Squeezes the width to 8 percent and leaves the height unchanged, turning the card into a
        // thin vertical bar.
        ScaleAnimation scaleAnimation =
                new ScaleAnimation(1.0f, 0.08f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300);

        scaleAnimation.setFillAfter(true);

        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Recolours the bar once it is thin, just before it starts sweeping.
                rectangle.setBackgroundColor(Color.parseColor("#00fffa"));
                translateSmallRect();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        rectangle.startAnimation(scaleAnimation);
    }

    // translate card through the text
    private void translateSmallRect() {
        // Starting a new animation replaces the old one and its filled end state, so the squeeze
        // is set as a real view property to keep the bar thin.
        rectangle.setScaleX(0.08f);
        // Moves the bar right by a quarter of the text width, for example 47.5 px when textWidth
        // is 190.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, (textWidth / 4), 0, 0);
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(300);
        translateAnimation.setInterpolator(new DecelerateInterpolator(1f));


        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                translateBackSmallRect();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rectangle.startAnimation(translateAnimation);
    }

    // translate card through the text
    private void translateBackSmallRect() {
        // Sets the previous end offset as the real translation first, because the new animation's
        // movement is relative to that; T/4 minus 3T/4 ends at minus T/2, for example minus 95 px.
        rectangle.setTranslationX(textWidth / 4);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, -((textWidth / 4) * 3), 0, 0);
        translateAnimation.setFillAfter(true);
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnimation.setDuration(300);

        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                translateAgainSmallRect();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rectangle.startAnimation(translateAnimation);
    }

    private void translateAgainSmallRect() {
        // Sets the translation to minus T/2, where the previous sweep ended; the move of 5T/4 then
        // ends at 3T/4, for example from minus 95 to 142.5 px.
        rectangle.setTranslationX(-(textWidth / 4) * 2);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, (textWidth + (textWidth / 4)), 0, 0);
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(1000);
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The letter animation is started together with this long sweep, so the letters
                // appear while the bar passes over them.
                wordAnimation();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                scaleBackToRect();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rectangle.startAnimation(translateAnimation);
    }

    private void scaleBackToRect() {

        // This works out to T/2 plus the width of eWord; with the example widths it is minus 95
        // plus 190 plus 40, which is 135 px.
        rectangle.setTranslationX(-halfTextWidth + wWord.getWidth() + sWord.getWidth() + iWord.getWidth() + pWord.getWidth() + (eWord.getWidth() * 2));

        // Restores the full width before the scale animation, which itself starts from a width
        // scale of zero.
        rectangle.setScaleX(1f);
        // The X scale goes from 0 to 0.5 and the Y scale from 1 to 0.5, pivoting at 40 percent
        // across and 8 percent down.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 0.5f, 1f, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.4f, Animation.RELATIVE_TO_SELF, 0.08f);

        scaleAnimation.setDuration(500);
        scaleAnimation.setInterpolator(new DecelerateInterpolator());
        scaleAnimation.setFillAfter(true);

        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The alpha byte is zero, so the card's background becomes fully transparent while
                // it scales.
                rectangle.setBackgroundColor(Color.parseColor("#00FFFFFF"));
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The card is hidden and the circle image shown, and the rest of the chain
                // animates the circle instead.
                rectangle.setAlpha(0.0f);
                rectCircleHidden.setVisibility(View.VISIBLE);
                rectArcRotateAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        rectangle.startAnimation(scaleAnimation);

    }

    private void rectArcRotateAnimation() {

        rectCircleHidden.setImageResource(R.drawable.rect_circle);

        // Copies the card's position and pivot so the circle appears exactly where the card ended.
        rectCircleHidden.setX(rectangle.getX());
        rectCircleHidden.setY(rectangle.getY());

        rectCircleHidden.setPivotX(rectangle.getPivotX());
        rectCircleHidden.setPivotY(rectangle.getPivotY());

        // The cast only works if rect_circle is a frame-animation drawable; any other drawable
        // type throws ClassCastException.
        AnimationDrawable drawable = (AnimationDrawable) rectCircleHidden.getDrawable();
        drawable.start();

        // Spins the circle one full turn over the same 600 ms as the arc, so the spin and the arc
        // finish together.
        ObjectAnimator rotationAcion = ObjectAnimator.ofFloat(rectCircleHidden, "rotation", 360);
        rotationAcion.setDuration(600);
        // Any failure to start is only printed, and the arc animation below still runs.
        try {
            rotationAcion.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Moves the circle along a 270-degree arc on the right side, from its spot to the tick
        // view's position.
        arcAnimator = ArcAnimator.createArcAnimator(rectCircleHidden, rectTick, 270, Side.RIGHT);
        arcAnimator.setDuration(600);
        arcAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        arcAnimator.addListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(com.nineoldandroids.animation.Animator animator) {

            }

            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {

                // The tick and cross only become visible once the circle has landed.
                rectTick.setVisibility(View.VISIBLE);
                rectCross.setVisibility(View.VISIBLE);

                instructionText.setVisibility(View.VISIBLE);
                instructionText.setAlpha(0f);
                instructionText.animate()
                        .alpha(1f)
                        .setDuration(600)
                        .withLayer()
                        .start();

                rectCircleHidden.setVisibility(View.GONE);
                rectCircleHidden.setAlpha(0f);
                // The click listener is only attached here, so the tick can first be tapped after
                // the arc has finished.
                Picasso.get().load(R.drawable.ic_tick).into(rectTick);

                rectTick.setOnClickListener(view -> {

                    // Logs which control was tapped and from which screen, then plays the tick
                    // sound.
                    Map<String, Object> map=new HashMap<String, Object>();
                    map.put("name","start icon");
                    map.put("parent","IntroSwipeGame");
                    Constants.tagEvent("button",map);
                    Constants.playRawFile( R.raw.tick_sound);

                    rectCircleHidden.setVisibility(View.INVISIBLE);
                    rectCircleHidden.setAlpha(0f);
                    rectTick.setImageDrawable(null);

                    // The cross slides left and the tick slides right, each by its own current
                    // width, so the two part from each other.
                    ObjectAnimator cross = ObjectAnimator.ofFloat(rectCross, "translationX", -rectCross.getWidth());
                    cross.setDuration(500);

                    ObjectAnimator tick = ObjectAnimator.ofFloat(rectTick, "translationX", rectTick.getWidth());
                    tick.setDuration(500);

                    try {
                        cross.start();
                        tick.start();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }


                    // The letters start dropping while the tick and cross are still sliding apart.
                    lettersAlphaTranslateDown();

                });
            }

            @Override
            public void onAnimationCancel(com.nineoldandroids.animation.Animator animator) {

            }

            @Override
            public void onAnimationRepeat(com.nineoldandroids.animation.Animator animator) {

            }
        });

        try {
            arcAnimator.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Slides each letter left by half of sWord's width and fades it to full opacity, staggering
     * the starts by 100 ms per letter, so the first starts at 100 ms and the fifth at 500 ms.
     */
    private void wordAnimation() {

        for (int i = 0; i < textSwipe.getChildCount(); i++) {
            View v = textSwipe.getChildAt(i);

            TranslateAnimation wordTranslateAnimation = new TranslateAnimation(0, -(sWord.getWidth() / 2), 0, 0);
            wordTranslateAnimation.setDuration(400);
            wordTranslateAnimation.setStartOffset((i + 1) * 100);
            wordTranslateAnimation.setFillAfter(true);
            v.startAnimation(wordTranslateAnimation);

            v.animate()
                    .alpha(1f)
                    .withLayer()
                    .setDuration(400)
                    .setStartDelay((i + 1) * 100)
                    .start();


        }
        // The row is made visible only after every letter's animation has been scheduled.
        textSwipe.setVisibility(View.VISIBLE);

    }

    private void lettersAlphaTranslateDown() {

        // Turns off the tick's clickability so that further taps do nothing while the exit runs.
        rectTick.setClickable(false);

        rectangle.setVisibility(View.INVISIBLE);
        // Fades the instructions out and removes them from layout only when the fade has ended.
        instructionText.animate()
                .alpha(0f)
                .setDuration(600)
                .withLayer()
                .setListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        instructionText.setVisibility(View.GONE);

                    }
                })
                .start();


        for (int i = 0; i < textSwipe.getChildCount(); i++) {
            View child = textSwipe.getChildAt(i);

            AnimationSet set = new AnimationSet(true);
            // Each letter drops by twice its own height while fading out, using the same 100 ms
            // stagger as it entered with.
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, child.getHeight() * 2);
            set.setDuration(400);
            set.setStartOffset((i + 1) * 100);
            set.setFillAfter(true);
            set.addAnimation(translateAnimation);

            child.animate()
                    .alpha(0f)
                    .withLayer()
                    .setDuration(400)
                    .setStartDelay((i + 1) * 100)
                    .start();

            // Only the last letter gets a listener; it has the largest offset and the same
            // duration as the others, so it finishes last, at 900 ms with five letters.
            if (i + 1 == textSwipe.getChildCount()) {
                set.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Swaps in the final icons, including a non-clickable tick image, before
                        // handing control back.
                        Picasso.get().load(R.drawable.ic_cross).into(rectCross);
                        Picasso.get().load(R.drawable.ic_tick_non_clickabale).into(rectTick);

                        // The null check lets the chain end quietly when no listener was set.
                        if (mIntroFragmentListener != null)
                            mIntroFragmentListener.onFinished();

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }

            child.startAnimation(set);

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends an analytics screen view each time the fragment resumes; this requires the
        // application object to be an ApplicationClass.
        ApplicationClass application = (ApplicationClass) getActivity().getApplication();
        Tracker mTracker = application.getDefaultTracker();
        mTracker.setScreenName("Swipe intro");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }


    /**
     * Must be called before the letters finish dropping, or the end of the intro is never
     * reported.
     */
    public void setIntroFragmentListener(SwipeActivity.IntroFragmentListener introFragmentListener) {
        mIntroFragmentListener = introFragmentListener;
    }

}

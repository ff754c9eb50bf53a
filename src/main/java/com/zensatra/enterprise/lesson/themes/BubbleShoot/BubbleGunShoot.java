/*
 * Animates a two-gun bubble shooter on a lesson screen. loadGuns inflates the gun layout, spins
 * and scales both guns in, then sets them swinging until an answer is chosen. pointGuns stops the
 * swing, aims both guns at the centre of the current bubbleBottom view, and records the clicked id
 * and a starting Y offset for the bubbles. shootGuns must follow pointGuns, because it makes the
 * clicked view the target. A correct answer fires five green bubbles, and a wrong one fires five
 * red bubbles with a sound and optional vibration; each bubble hits the target, pushes and rotates
 * it, flies off screen, and the fragment's onBubbleShoot then gets true for green or false for
 * red.
 */
package com.zensatra.enterprise.lesson.themes.BubbleShoot;

import android.content.Context;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

class BubbleGunShoot {

    private FragmentActivity mActivity;
    private BubbleGameFragment mFragment;
    private View mRootView;
    /**
     * Holds the last green bubble made in bubbleShoot, the same view the layout listener is
     * attached to, so the listener removes itself from the right observer.
     */
    private ImageView greenTinyBubbles;
    private ImageView redTinyBubbles;
    /**
     * Rebuilt on each shot with five new bubbles; a bubble's index in the list sets its start
     * delay, its hit X and how far it pushes bubbleBottom.
     */
    private ArrayList<ImageView> greenBubbleList = new ArrayList<>();
    private ArrayList<ImageView> redBubbleList = new ArrayList<>();
    private ImageView greenGun;
    private ImageView redGun;
    /**
     * Target the bubbles fly at; first found by its layout id, then replaced in shootGuns by the
     * view the user clicked.
     */
    private RelativeLayout bubbleBottom;
    /**
     * Looked up in the activity rather than the root view; its top is added to the target's Y when
     * bubbles are aimed.
     */
    private FrameLayout questionContainer;
    /**
     * Endless swinging animations, kept so pointGuns can cancel them.
     */
    private RotateAnimation greenGunOptionPointing, redGunOptionPointing;
    /**
     * Set in pointGuns from the aim angle and applied as each bubble's translationY, so bubbles
     * start offset along the gun's aimed slope.
     */
    private float bubbleStartY;
    /**
     * Id of the chosen option, stored by pointGuns and looked up in shootGuns.
     */
    private int mClickedId;
    private RelativeLayout mainPage;

    /**
     * Reads the activity from the fragment at once, so if the fragment is not attached yet
     * mActivity is null and loadGuns returns early.
     */
    BubbleGunShoot(BubbleGameFragment fragment, View rootView) {
        this.mFragment = fragment;
        this.mActivity = mFragment.getActivity();
        this.mRootView = rootView;
    }

    /**
     * Creates five 14×14 red bubbles at the red gun's left edge, half the gun's height below its
     * top. All five share one LayoutParams, so they start stacked at the same spot, and
     * redBubbleMove starts once they are laid out.
     */
    private void WrongBubbleShoot() {
        RelativeLayout.LayoutParams vp = new RelativeLayout.LayoutParams(14, 14);
        vp.addRule(RelativeLayout.ALIGN_LEFT, R.id.redGun);
        vp.addRule(RelativeLayout.ALIGN_TOP, R.id.redGun);
        int yMargin = redGun.getHeight() / 2;
        vp.setMargins(0, yMargin, 0, 0);
        redBubbleList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            redTinyBubbles = new ImageView(mActivity);
            redTinyBubbles.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.bubble_1));
            mainPage.addView(redTinyBubbles, vp);
            redBubbleList.add(redTinyBubbles);
        }
        // The move step reads view positions, so it waits for the last added bubble's layout pass;
        // the listener removes itself so it runs only once.
        redBubbleList.get(redBubbleList.size() - 1).getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // redTinyBubbles still points at the last bubble created, which is the
                        // view the listener was added to.
                        redTinyBubbles.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        redBubbleMove();
                    }
                });

    }

    /**
     * Green counterpart of WrongBubbleShoot: five bubbles aligned to the green gun's right and end
     * edges, moved by greenBubbleMove once laid out.
     */
    private void bubbleShoot() {
        RelativeLayout.LayoutParams vp = new RelativeLayout.LayoutParams(14, 14);
        vp.addRule(RelativeLayout.ALIGN_RIGHT, R.id.greenGun);
        vp.addRule(RelativeLayout.ALIGN_TOP, R.id.greenGun);
        vp.addRule(RelativeLayout.ALIGN_END, R.id.greenGun);
        int yMargin = greenGun.getHeight() / 2;
        vp.setMargins(0, yMargin, 0, 0);
        greenBubbleList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            greenTinyBubbles = new ImageView(mActivity);
            greenTinyBubbles.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.bubblegreen));
            mainPage.addView(greenTinyBubbles, vp);
            greenBubbleList.add(greenTinyBubbles);
        }
        greenBubbleList.get(greenBubbleList.size() - 1).getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        greenTinyBubbles.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        greenBubbleMove();
                    }
                });
    }

    /**
     * Flies each green bubble to the target and then off screen, and after each hit pushes the
     * target one step further right while rotating it. Bubble i starts 150·i ms late, reaches the
     * target 300 ms later, and the target moves during the next 300 ms.
     */
    private void greenBubbleMove() {
        // Falls back to the layout's bubbleBottom when the clicked id in shootGuns found no view.
        if (bubbleBottom == null)
            bubbleBottom = mRootView.findViewById(R.id.bubbleBottom);
        try {
            // Splits the distance from the target's X to the right edge of mainPage into five
            // equal steps, one per bubble; a width of 1000 and a target X of 400 give xInc 120.
            float xInc = (mainPage.getWidth() - bubbleBottom.getX()) / 5.0f;
            ObjectAnimator animateBubbleBottom = null;
            for (ImageView v : greenBubbleList) {
                v.setTranslationY(bubbleStartY);    // initial y position
                int bubbleIndex = greenBubbleList.indexOf(v);
                float currentx = v.getX();
                float currenty = v.getY();
                // The hit point starts 9.5% into the target's width and moves one step right per
                // bubble, matching where the pushed target will be: with X 400, width 100 and xInc
                // 120, bubble 2 aims at 400 + 9.5 + 240 = 649.5.
                float finalx = bubbleBottom.getX() + (bubbleBottom.getWidth() * 0.095f) + bubbleIndex * xInc;
                // getY() is relative to the view's parent, and the top of questionContainer is
                // added to it; X gets no such offset.
                float finaly = bubbleBottom.getY() + questionContainer.getTop() + bubbleBottom.getHeight() / 2;
                // Degrees per step are xInc over three target widths, times 360; with xInc 120 and
                // width 100 that is 120 / 300 × 360 = 144°.
                float rotInc = xInc / (6 * bubbleBottom.getWidth() / 2) * 360;
                AnimatorSet set = new AnimatorSet();
                ObjectAnimator animt1, animt2, animt3, animt4;
                animt1 = ObjectAnimator.ofFloat(v, "X", finalx);
                animt1.setInterpolator(new LinearInterpolator());
                animt1.setDuration(300);

                animt2 = ObjectAnimator.ofFloat(v, "Y", finaly);
                animt2.setInterpolator(new LinearInterpolator());
                animt2.setDuration(300);

                animt3 = ObjectAnimator.ofFloat(v, "X", -mainPage.getWidth());
                animt3.setInterpolator(new LinearInterpolator());
                animt3.setDuration(300);

                // The exit Y takes the slope of the incoming path, rise over run from the start to
                // the hit point, multiplies it by finalx and adds the hit Y, so a bubble that
                // arrived level also leaves level.
                float nfinaly = (((finaly - currenty) / (finalx - currentx)) * finalx) + finaly;
                animt4 = ObjectAnimator.ofFloat(v, "Y", nfinaly);
                animt4.setInterpolator(new LinearInterpolator());
                animt4.setDuration(300);
                // bubbleBottom.getX() is read here, before any delayed set runs, so each push aims
                // at an absolute position: the original X plus (index + 1) steps, for example 400
                // + 120 × 3 = 760 for bubble 2.
                animateBubbleBottom = ObjectAnimator.ofFloat(bubbleBottom, "X", bubbleBottom.getX() + xInc * (bubbleIndex + 1));
                animateBubbleBottom.setInterpolator(new LinearInterpolator());
                animateBubbleBottom.setDuration(300);

                // Rotation is absolute as well and grows by rotInc per bubble, so the target keeps
                // turning as it is pushed.
                ObjectAnimator animationbubbleBottomRotate = ObjectAnimator.ofFloat(bubbleBottom, "rotation",
                        rotInc * (bubbleIndex + 1));
                animationbubbleBottomRotate.setInterpolator(new LinearInterpolator());
                animationbubbleBottomRotate.setDuration(300);
                // Set order: the bubble flies to the hit point; after that, its exit and the
                // target's move and rotation run in parallel.
                set.play(animt1).with(animt2); //1-2
                set.play(animt3).after(animt2); //2-3
                set.play(animateBubbleBottom).after(animt2);
                set.play(animateBubbleBottom).with(animationbubbleBottomRotate);
                set.play(animt3).with(animt4);
                // Staggers the bubbles 150 ms apart; each view appears once in the list, so
                // indexOf equals bubbleIndex.
                set.setStartDelay(greenBubbleList.indexOf(v) * 150);
                // Raises the target and both guns above the newly added bubbles, so the bubbles
                // are drawn behind them.
                bubbleBottom.bringToFront();
                greenGun.bringToFront();
                redGun.bringToFront();
                // A failing start drops only that bubble, and the loop goes on with the rest.
                try {
                    set.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Only the last bubble's push gets the listener; it has the longest delay, so its end
            // comes after all the others and reports a correct answer.
            if (animateBubbleBottom != null) {
                animateBubbleBottom.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mFragment.onBubbleShoot(true);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }
                });
            }
        } catch (Exception e) {
            // A failure anywhere in the setup still reports the shot, so the fragment can move on.
            e.printStackTrace();
            mFragment.onBubbleShoot(true);
        }
    }

    /**
     * Swings both guns back and forth without end: green from 0 to −90° about a point a quarter
     * across its width, and red from 0 to 90° about a point three quarters across, starting half a
     * second later, with each leg lasting 1 s.
     */
    private void gunPointingOptions() {
        greenGunOptionPointing = new RotateAnimation(0, -90, Animation.RELATIVE_TO_SELF, 0.25f, Animation.RELATIVE_TO_SELF,
                0.5f);
        greenGunOptionPointing.setDuration(1000);
        greenGunOptionPointing.setRepeatCount(Animation.INFINITE);
        greenGunOptionPointing.setRepeatMode(Animation.REVERSE);
        greenGun.startAnimation(greenGunOptionPointing);

        redGunOptionPointing = new RotateAnimation(0, 90, Animation.RELATIVE_TO_SELF, 0.75f, Animation.RELATIVE_TO_SELF, 0.5f);
        redGunOptionPointing.setDuration(1000);
        redGunOptionPointing.setStartOffset(500);
        redGunOptionPointing.setRepeatCount(Animation.INFINITE);
        redGunOptionPointing.setRepeatMode(Animation.REVERSE);
        redGun.startAnimation(redGunOptionPointing);
    }

    /**
     * Mirror of greenBubbleMove: red bubbles hit the target from its right side and step left per
     * bubble, push it left with negative rotation, leave past mainPage's right edge, and report
     * false.
     */
    private void redBubbleMove() {
        if (bubbleBottom == null)
            bubbleBottom = mRootView.findViewById(R.id.bubbleBottom);
        try {
            float xInc = (mainPage.getWidth() - bubbleBottom.getX()) / 5.0f;
            ObjectAnimator animateBubbleBottom = null;
            for (ImageView v : redBubbleList) {
                v.setTranslationY(bubbleStartY);    // initial y position
                int bubbleIndex = redBubbleList.indexOf(v);

                float currentx = v.getX();
                float currenty = v.getY();

                // The hit point starts 90.5% into the target's width and moves one step left per
                // bubble; with X 400, width 100 and xInc 120, bubble 1 aims at 400 + 90.5 − 120 =
                // 370.5.
                float finalx = bubbleBottom.getX() + bubbleBottom.getWidth() * 0.905f - bubbleIndex * xInc;
                float finaly = bubbleBottom.getY() + bubbleBottom.getHeight() / 2 + questionContainer.getTop();

                // The exit Y takes the incoming slope, with the run measured from the hit point
                // back to the start, multiplies it by the distance from the hit point to
                // mainPage's right edge, and adds the hit Y.
                float off = mainPage.getWidth() - finalx;
                float nfinaly = (((finaly - currenty) / (currentx - finalx)) * off) + finaly;
                float rInc = xInc / (6 * bubbleBottom.getWidth() / 2) * 360;

                AnimatorSet set = new AnimatorSet();
                ObjectAnimator animt1, animt2, animt3, animt4;
                animt1 = ObjectAnimator.ofFloat(v, "X", finalx);
                animt1.setInterpolator(new LinearInterpolator());
                animt1.setDuration(300);

                animt2 = ObjectAnimator.ofFloat(v, "Y", finaly);
                animt2.setInterpolator(new LinearInterpolator());
                animt2.setDuration(300);

                // The exit leg ends at mainPage's right edge and sets no interpolator, so it uses
                // the animator's default instead of linear.
                animt3 = ObjectAnimator.ofFloat(v, "X", mainPage.getWidth());
                animt3.setDuration(300);

                animt4 = ObjectAnimator.ofFloat(v, "Y", nfinaly);
                animt4.setInterpolator(new LinearInterpolator());
                animt4.setDuration(300);


                // Moves the target left by (index + 1) steps from its X as read before any set
                // runs.
                animateBubbleBottom = ObjectAnimator.ofFloat(bubbleBottom, "X", bubbleBottom.getX() - xInc * (bubbleIndex + 1));
                animateBubbleBottom.setInterpolator(new LinearInterpolator());
                animateBubbleBottom.setDuration(300);

                ObjectAnimator animationbubbleBottomRotate = ObjectAnimator.ofFloat(bubbleBottom, "rotation",
                        -rInc * (bubbleIndex + 1));
                animationbubbleBottomRotate.setInterpolator(new LinearInterpolator());
                animationbubbleBottomRotate.setDuration(300);

                set.play(animt1).with(animt2); //1-2
                set.play(animt3).after(animt2); //2-3
                set.play(animateBubbleBottom).after(animt2);
                set.play(animateBubbleBottom).with(animationbubbleBottomRotate);
                set.play(animt3).with(animt4);
                set.setStartDelay(redBubbleList.indexOf(v) * 150);
                bubbleBottom.bringToFront();
                greenGun.bringToFront();
                redGun.bringToFront();
                try {
                    set.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (animateBubbleBottom != null) {
                animateBubbleBottom.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mFragment.onBubbleShoot(false);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            mFragment.onBubbleShoot(false);
        }
    }

    /**
     * Must run before pointGuns and shootGuns, because it looks up the guns, mainPage, the target
     * and questionContainer that they use.
     */
    void loadGuns() {
        FrameLayout gunsContainer = mRootView.findViewById(R.id.gunsContainer);
        if (mActivity == null)
            return;
        questionContainer = mActivity.findViewById(R.id.tapToContinue);
        // Clears views left by any earlier call before inflating the gun layout into the
        // container.
        gunsContainer.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.fragment_gamegun_pointing, gunsContainer);

        redGun = mRootView.findViewById(R.id.redGun);
        greenGun = mRootView.findViewById(R.id.greenGun);
        mainPage = mRootView.findViewById(R.id.mainFrame);

        bubbleBottom = mRootView.findViewById(R.id.bubbleBottom);

        Picasso.get().load(R.drawable.green).into(greenGun);
        Picasso.get().load(R.drawable.redbubble).into(redGun);

        greenGun.setVisibility(View.VISIBLE);
        redGun.setVisibility(View.VISIBLE);

        // The green gun spins a full turn about a point a quarter across its width while growing
        // from nothing, over 1 s.
        AnimationSet greenGunAnimation = new AnimationSet(true);
        RotateAnimation grotation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.25f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        grotation.setDuration(1000);
        ScaleAnimation sgScaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        sgScaleAnimation.setDuration(1000);
        greenGunAnimation.addAnimation(grotation);
        greenGunAnimation.addAnimation(sgScaleAnimation);
        greenGun.startAnimation(greenGunAnimation);

        // The red gun spins the opposite way about a point three quarters across its width,
        // starting 200 ms later.
        AnimationSet redGunAnimation = new AnimationSet(true);
        RotateAnimation rrotation = new RotateAnimation(360, 0, Animation.RELATIVE_TO_SELF, 0.75f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rrotation.setDuration(1000);
        ScaleAnimation srgScaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        srgScaleAnimation.setDuration(1000);
        redGunAnimation.addAnimation(rrotation);
        redGunAnimation.addAnimation(srgScaleAnimation);
        redGunAnimation.setStartOffset(200);

        redGun.startAnimation(redGunAnimation);
        // The red intro starts later and ends last, so its end is where both guns begin swinging.
        redGunAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                gunPointingOptions();
            }
        });
    }

    /**
     * Stops the idle swing and turns both guns toward the centre of the current target; the green
     * angle comes from the vertical and horizontal distances from the green gun to that centre,
     * and red uses the mirror angle.
     */
    void pointGuns(int clickedId) {
        if (greenGunOptionPointing != null) {
            greenGunOptionPointing.cancel();
        }
        if (redGunOptionPointing != null) {
            redGunOptionPointing.cancel();
        }
        mClickedId = clickedId;
        float vx = bubbleBottom.getX() + bubbleBottom.getWidth() / 2;
        float vy = bubbleBottom.getY() + bubbleBottom.getHeight() / 2;
        float gunCenter = greenGun.getX() + greenGun.getWidth() / 2;
        float midBot = vy - greenGun.getY();
        float value = (midBot / (vx - gunCenter));
        // Because m1 is zero, the formula reduces to atan(value): a target centre 200 px right of
        // the gun centre and 100 px below the gun's top gives value 0.5, about 26.6° for green and
        // −26.6° for red.
        float m1 = 0f;
        double c = Math.atan((m1 + value) / (1 + (value * m1)));
        float greenAngle = (float) Math.toDegrees(c);
        float redAngle = -greenAngle;
        // The tan of that angle is value again, so this is value times 70% of the gun's width: 0.5
        // × 0.7 × 100 = 35 px for a 100 px gun.
        bubbleStartY = (float) (Math.tan(Math.toRadians(greenAngle)) * (greenGun.getWidth() * 0.7f));
        // RotateAnimation(rotateFrom,R1, pivotXType, pivotXValue, pivotYType,
        // pivotYValue)
        RotateAnimation grotation = new RotateAnimation(0, greenAngle, Animation.RELATIVE_TO_SELF, 0.25f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        grotation.setDuration(1500);
        // Fill-after keeps the gun drawn at the aimed angle once the rotation ends.
        grotation.setFillAfter(true);
        grotation.setInterpolator(new DecelerateInterpolator());
        greenGun.startAnimation(grotation);
        RotateAnimation rrotation = new RotateAnimation(0, redAngle, Animation.RELATIVE_TO_SELF, 0.75f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rrotation.setDuration(1500);
        rrotation.setInterpolator(new DecelerateInterpolator());
        rrotation.setFillAfter(true);
        redGun.startAnimation(rrotation);
    }

    /**
     * Must follow pointGuns, which sets mClickedId; the clicked view becomes the target the
     * bubbles fly at and push.
     */
    void shootGuns(boolean isCorrect) {
        bubbleBottom = mActivity.findViewById(mClickedId);
        if (isCorrect) {
            Constants.playRawFile(R.raw.right);
            bubbleShoot();
        } else {
            Constants.playRawFile(R.raw.wronganswer);
            // The vibration runs only when vibEnabled() returns true.
            if (StoreRetrieveDetails.getInstance().vibEnabled()) {
                Vibrator v = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
                if (v != null)
                    v.vibrate(500);
            }
            WrongBubbleShoot();
        }
    }
}

/*
 * Shows the intro screen for the flip exercise. Once the root page has been laid out, views are
 * placed at fractions of its height and width, then the title, icon and text blocks scale or fade
 * in, and six wheel images start spinning once the icon finishes. The proceed button works in two
 * steps driven by clickCount. The first tap slides the description out and the guide text in, and
 * the next tap plays a press effect and swaps in FlipMainFragment. The wheel rotations repeat
 * forever, so they are kept in a list and cancelled in onDestroyView.
 */
package com.zensatra.enterprise.interview.flip;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.supportClasses.TouchMovementMethod;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlipIntroFragment extends BaseFragment {
    private LinearLayout flipDescLayout;
    private LinearLayout flipTimeLiveLayout;
    private FrameLayout flipProceedLayout;
    private ImageView flipIntroIcon;
    private TextView flipTitleText;
    private View flipviewLineOne, flipviewLineTwo;
    private RelativeLayout flipIntroPage;
    private ImageView flipTopWheel1, flipTopWheel2, flipTopWheel3, flipBottomWheel1, flipBottomWheel2, flipBottomWheel3;
    private TextView flipGuideScreenText;
    private TextView flipProceedButton;
    /**
     * Chooses what a proceed tap does: 0 runs the guide slide step, anything else starts the
     * exercise. It is set to 1 up front when there is no guide text, so the first tap goes
     * straight to the start step.
     */
    private int clickCount = 0;
    /**
     * Holds only the infinite wheel rotations, because the fade and scale animators end by
     * themselves and need no cancelling.
     */
    private final List<ObjectAnimator> wheelAnimators = new ArrayList<>();

    public FlipIntroFragment() {

    }

    /**
     * Spins one wheel by the given degrees every 2000 ms, repeating without end. Since only an end
     * value is given, each cycle runs from the wheel's current rotation to that value and then
     * restarts. A positive value turns clockwise and a negative one counter-clockwise, so
     * alternating signs makes neighbouring wheels turn against each other.
     */
    private void rotateWheels(ImageView wheel, int degree) {
        ObjectAnimator rotate = ObjectAnimator.ofFloat(wheel, "rotation", degree);
        rotate.setDuration(2000);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(Animation.INFINITE);
        wheelAnimators.add(rotate);

        // Centres the pivot using the wheel's measured size. This is only meaningful because the
        // method runs after layout, from the icon animation that onGlobalLayout starts.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(wheel, "pivotX", wheel.getWidth() / 2.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(wheel, "pivotY", wheel.getHeight() / 2.0f);

        rotate.start();
        animatorX.start();
        animatorY.start();
    }

    /**
     * Plays the entrance: title and icon scale from 0 to 1 over 1000 ms, while the description and
     * time/live blocks fade in over 2000 ms. The proceed layout fades in from 700 ms to 1700 ms.
     * When the icon's vertical scale ends at about 1000 ms, the six wheels start rotating.
     */
    private void startAnimation() {
        final ObjectAnimator animatorDescFadeIn = ObjectAnimator.ofFloat(flipDescLayout, "alpha", 0.0f, 1.0f);
        animatorDescFadeIn.setDuration(2000);

        final ObjectAnimator animatorTimeliveFadeIn = ObjectAnimator.ofFloat(flipTimeLiveLayout, "alpha", 0.0f, 1.0f);
        animatorTimeliveFadeIn.setDuration(2000);

        final ObjectAnimator animatorTitleScaleX = ObjectAnimator.ofFloat(flipTitleText, "scaleX", 0.0f, 1.0f);
        animatorTitleScaleX.setDuration(1000);

        final ObjectAnimator animatorTitleScaleY = ObjectAnimator.ofFloat(flipTitleText, "scaleY", 0.0f, 1.0f);
        animatorTitleScaleY.setDuration(1000);

        final ObjectAnimator animatorIconScaleX = ObjectAnimator.ofFloat(flipIntroIcon, "scaleX", 0.0f, 1.0f);
        animatorIconScaleX.setDuration(1000);

        final ObjectAnimator animatorFadeIn = ObjectAnimator.ofFloat(flipProceedLayout, "alpha", 0.0f, 1.0f);
        animatorFadeIn.setDuration(1000);
        animatorFadeIn.setStartDelay(700);
        animatorFadeIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Visibility is switched only when the delayed fade actually begins, with alpha
                // starting at 0. If the layout was hidden before, it stays hidden through the 700
                // ms delay instead of showing at full opacity.
                flipProceedLayout.setVisibility(View.VISIBLE);
            }
        });

        final ObjectAnimator animatorIconScaleY = ObjectAnimator.ofFloat(flipIntroIcon, "scaleY", 0.0f, 1.0f);
        animatorIconScaleY.setDuration(1000);
        animatorIconScaleY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Top and bottom wheels alternate direction, so each wheel turns the opposite way
                // from the one listed before it.
                rotateWheels(flipTopWheel1, 180);
                rotateWheels(flipTopWheel2, -180);
                rotateWheels(flipTopWheel3, 180);
                rotateWheels(flipBottomWheel1, -180);
                rotateWheels(flipBottomWheel2, 180);
                rotateWheels(flipBottomWheel3, -180);
            }
        });
        try {
            animatorFadeIn.start();
            animatorIconScaleY.start();
            animatorIconScaleX.start();
            animatorTitleScaleY.start();
            animatorTitleScaleX.start();
            animatorDescFadeIn.start();
            animatorTimeliveFadeIn.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_flip_intro_page, container, false);
        Constants.tagScreen("flip intro page");
        // The activity is held in a local variable so the second-step click handler can reach its
        // fragment manager later.
        final FragmentActivity currentActivity = new WeakReference<>(getActivity()).get();
        flipDescLayout = (LinearLayout) rootView.findViewById(R.id.flipDescLayout);
        flipTimeLiveLayout = (LinearLayout) rootView.findViewById(R.id.flipTimeLiveLayout);
        flipProceedLayout = (FrameLayout) rootView.findViewById(R.id.flipProceed);
        flipIntroIcon = (ImageView) rootView.findViewById(R.id.introFlipIcon);
        Picasso.get().load(R.drawable.flip_intro_icon).into(flipIntroIcon);
        flipTitleText = (TextView) rootView.findViewById(R.id.flipTitle);
        flipviewLineOne = rootView.findViewById(R.id.view_line1);
        flipviewLineTwo = rootView.findViewById(R.id.view_line2);
        AppCompatTextView spacerTV = (AppCompatTextView) rootView.findViewById(R.id.flipSpacerTextView);
        flipIntroPage = (RelativeLayout) rootView.findViewById(R.id.flipIntroPage);
        flipTopWheel1 = (ImageView) rootView.findViewById(R.id.flipTopCardWheel1);
        flipTopWheel2 = (ImageView) rootView.findViewById(R.id.flipTopCardWheel2);
        flipTopWheel3 = (ImageView) rootView.findViewById(R.id.flipTopCardWheel3);
        flipBottomWheel1 = (ImageView) rootView.findViewById(R.id.flipBottomCardWheel1);
        flipBottomWheel2 = (ImageView) rootView.findViewById(R.id.flipBottomCardWheel2);
        flipBottomWheel3 = (ImageView) rootView.findViewById(R.id.flipBottomCardWheel3);
        flipGuideScreenText = (TextView) rootView.findViewById(R.id.flipGuideScreenText);
        flipProceedButton = (TextView) rootView.findViewById(R.id.flipProceed_text);
        flipGuideScreenText.setMovementMethod(new TouchMovementMethod());
        // One semibold font is applied to both the guide text and the spacer so their lines match.
        Typeface typeface = ResourcesCompat.getFont(getActivity(), R.font.montserrat_semibold);
        flipGuideScreenText.setTypeface(typeface);
        spacerTV.setTypeface(typeface);
        try {
            // A missing value, an empty string or the literal text "null" means there is no guide
            // step. clickCount becomes 1, the guide text is never shown and the first tap starts
            // the exercise. A lookup failure is handled the same way.
            String text = Constants.guideMap.get("flip");
            if (text == null || text.equalsIgnoreCase("") || text.equalsIgnoreCase("null")) {
                clickCount = 1;
            } else {
                flipGuideScreenText.setText(text);
                flipProceedButton.setText(getResources().getText(R.string.proceed));
            }
        } catch (Exception e) {
            e.printStackTrace();
            clickCount = 1;
        }
        // Positions and sizes views relative to the page once it has been laid out, then starts the intro animation.
        flipIntroPage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first, because the setY and requestLayout calls below
                // trigger more layout passes. Without this, every pass would reposition the views
                // and restart the whole entrance animation.
                flipIntroPage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Y offsets are percentages of the page height. For example, with a 2000 px page
                // the title sits at 2000*18/100 = 360 px.
                flipTitleText.setY(((float)flipIntroPage.getHeight()* 18)/100);
                flipTitleText.invalidate();
                flipTitleText.requestLayout();

                // The top three wheels cluster around 20% of the height and 75% of the width.
                // Wheel 1 sits above that point and wheel 3 below it, each offset by a wheel
                // height divided by 1.2, and wheel 2 sits to its left. With a 2000 px page and 120
                // px wheels, wheel 1 is at y = 400 - 100 = 300 and wheel 3 at 400 + 100 = 500.
                flipTopWheel1.setY(((float)flipIntroPage.getHeight()*20)/100-flipTopWheel1.getHeight()/1.2f);
                flipTopWheel1.setX(((float)flipIntroPage.getWidth()*75)/100);
                flipTopWheel1.invalidate();
                flipTopWheel1.requestLayout();

                flipTopWheel2.setY(((float)flipIntroPage.getHeight()*20)/100);
                flipTopWheel2.setX(((float)flipIntroPage.getWidth()*75)/100-flipTopWheel2.getWidth()/1.2f);
                flipTopWheel2.invalidate();
                flipTopWheel2.requestLayout();

                flipTopWheel3.setY(((float)flipIntroPage.getHeight()* 20)/100+ flipTopWheel2.getHeight()/1.2f);
                flipTopWheel3.setX(((float)flipIntroPage.getWidth()* 75)/100);
                flipTopWheel3.invalidate();
                flipTopWheel3.requestLayout();

                // The bottom cluster mirrors the top one around 70% of the height and 10% of the
                // width. Here wheel 2 is pushed right by its width divided by 1.5 rather than
                // left.
                flipBottomWheel1.setY(((float)flipIntroPage.getHeight()*70)/100-flipBottomWheel1.getHeight()/1.2f);
                flipBottomWheel1.setX(((float)flipIntroPage.getWidth()*10)/100);
                flipBottomWheel1.invalidate();
                flipBottomWheel1.requestLayout();

                flipBottomWheel2.setY(((float)flipIntroPage.getHeight()*70)/100);
                flipBottomWheel2.setX(((float)flipIntroPage.getWidth()*10)/100+flipBottomWheel2.getWidth()/1.5f);
                flipBottomWheel2.invalidate();
                flipBottomWheel2.requestLayout();

                flipBottomWheel3.setY(((float)flipIntroPage.getHeight()*70)/100+flipBottomWheel2.getHeight()/1.2f);
                flipBottomWheel3.setX(((float)flipIntroPage.getWidth()*10)/100);
                flipBottomWheel3.invalidate();
                flipBottomWheel3.requestLayout();

                flipIntroIcon.setY(((float)flipIntroPage.getHeight()*28)/100);
                flipIntroIcon.invalidate();
                flipIntroIcon.requestLayout();

                flipDescLayout.setY(((float) flipIntroPage.getHeight()*60)/100);
                // Layout-param sizes use integer arithmetic, so they truncate. A 2005 px page
                // gives 2005*11/100 = 220 px.
                rootView.findViewById(R.id.flipSpacerTextView).getLayoutParams().height = (flipIntroPage.getHeight()*11)/100;
                flipDescLayout.invalidate();
                flipDescLayout.requestLayout();

                // The guide text occupies 62% to 86% of the height, overlapping the description at
                // 60%. The first proceed tap slides the description away before the guide text
                // moves in.
                flipGuideScreenText.setY(((float)flipIntroPage.getHeight()*62)/100);
                flipGuideScreenText.getLayoutParams().height = (flipIntroPage.getHeight()*24)/100;
                flipGuideScreenText.invalidate();
                flipGuideScreenText.requestLayout();

                flipTimeLiveLayout.setY(((float) flipIntroPage.getHeight()*75)/100);
                flipTimeLiveLayout.invalidate();
                flipTimeLiveLayout.requestLayout();
                // Each divider line is one third of the page width, truncated by integer division.
                flipviewLineOne.getLayoutParams().width = flipIntroPage.getWidth()/3;
                flipviewLineTwo.getLayoutParams().width = flipIntroPage.getWidth()/3;

                flipProceedLayout.setY(((float)flipIntroPage.getHeight()*87)/100);
                flipProceedLayout.getLayoutParams().height = (flipIntroPage.getHeight()*8)/100;
                flipProceedLayout.invalidate();
                flipProceedLayout.requestLayout();

                // The entrance starts only after positioning, so the views scale and fade in at
                // their final places.
                startAnimation();
            }
        });
        flipProceedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // First step: shows the guide text. This branch runs only when guide text was
                // found and has not yet been shown.
                if (clickCount == 0) {
                    // The button is disabled for the 1000 ms slide so a second tap cannot start
                    // the exercise mid-animation. The end listener enables it again.
                    flipProceedLayout.setEnabled(false);
                    // The target translation is the page's left edge minus the view's width. With
                    // the page at x = 0, a block starting at x = 0 ends exactly one width off the
                    // left edge.
                    flipTimeLiveLayout.animate().translationX(flipIntroPage.getLeft() - flipTimeLiveLayout.getWidth()).setDuration(1000).withLayer().start();
                    flipDescLayout.animate().translationX(flipIntroPage.getLeft() - flipDescLayout.getWidth()).setDuration(1000).withLayer().start();
                    // The guide text is first placed off to the right of the page and then slides
                    // back to translation 0. This uses the framework listener type because
                    // ViewPropertyAnimator does not accept the nineoldandroids one used elsewhere.
                    flipGuideScreenText.setTranslationX(flipIntroPage.getRight() + flipGuideScreenText.getWidth());
                    flipGuideScreenText.setVisibility(View.VISIBLE);
                    flipGuideScreenText.animate().translationX(0).setDuration(1000).withLayer().setListener(new android.animation.AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(android.animation.Animator animation) {
                            super.onAnimationEnd(animation);
                            flipProceedLayout.setEnabled(true);
                            // Moving clickCount off 0 sends the next tap to the start branch, and
                            // the button label changes to match.
                            clickCount++;
                            flipProceedButton.setText(getResources().getText(R.string.start));
                        }
                    }).start();
                } else {
                    // Second step: logs the start tap, plays a sound and a press effect, then
                    // replaces the flip container with the main fragment.
                    Map<String,Object> parametersMap1 = new HashMap<>();
                    parametersMap1.put("name","start");
                    parametersMap1.put("parent","FlipIntroIFragment");
                    Constants.tagEvent("button",parametersMap1);
                    // The click listener is dropped at once so repeated taps cannot queue several
                    // fragment replacements.
                    v.setOnClickListener(null);
                    Constants.playRawFile(R.raw.button_sound);
                    // The press effect shrinks the layout to 0.9 over 100 ms. The grow-back
                    // animators wait 100 ms and then return it to 1, so the whole effect takes
                    // about 200 ms.
                    ObjectAnimator animatorXScale = ObjectAnimator.ofFloat(flipProceedLayout, "scaleX", 1f, 0.9f);
                    animatorXScale.setInterpolator(new AccelerateInterpolator());
                    animatorXScale.setDuration(100);
                    ObjectAnimator animatorYScale = ObjectAnimator.ofFloat(flipProceedLayout, "scaleY", 1f, 0.9f);
                    animatorYScale.setInterpolator(new AccelerateInterpolator());
                    animatorYScale.setDuration(100);
                    ObjectAnimator animatorXScaleBn = ObjectAnimator.ofFloat(flipProceedLayout, "scaleX", 0.9f, 1f);
                    animatorXScaleBn.setStartDelay(100);
                    animatorXScaleBn.setDuration(100);
                    ObjectAnimator animatorYScaleBn = ObjectAnimator.ofFloat(flipProceedLayout, "scaleY", 0.9f, 1f);
                    animatorYScaleBn.setStartDelay(100);
                    animatorYScaleBn.setDuration(100);
                    // The replacement is attached only to the last animator to finish, so the
                    // press effect completes before the screen changes.
                    animatorYScaleBn.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            FragmentManager fragmentManager = currentActivity.getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.flip_container, new FlipMainFragment());
                            // This runs from an animation callback that may fire after the
                            // activity has saved its state. A plain commit would throw in that
                            // case, while this call lets the transaction go through.
                            fragmentTransaction.commitAllowingStateLoss();
                        }
                    });
                    try {
                        animatorXScale.start();
                        animatorYScale.start();
                        animatorXScaleBn.start();
                        animatorYScaleBn.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The infinite rotations never end by themselves. They are cancelled here so they stop
        // driving wheel views once this fragment's view is destroyed, and the list is cleared so a
        // new view starts with an empty list.
        for (ObjectAnimator animator : wheelAnimators) {
            animator.cancel();
        }
        wheelAnimators.clear();
        super.onDestroyView();
    }
}

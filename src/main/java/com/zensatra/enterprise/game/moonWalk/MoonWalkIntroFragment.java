/*
 * Plays the game's intro as a chain of animations, each started from the previous one's listener.
 * After the first layout, a circular reveal opens from the top centre while the moon slides down.
 * Then the text fades in child by child, the subtitle appears, and the next arrow grows. Tapping
 * the arrow fades the text out, lowers the moon, slides the rod in, and replaces the container
 * content with MoonWalkGameFragment. Animations come from two libraries: nineoldandroids
 * ObjectAnimator and the platform ViewPropertyAnimator, each with its own listener types.
 */
package com.zensatra.enterprise.game.moonWalk;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.supportClasses.RevealFrameLayout;
import com.zensatra.enterprise.supportClasses.SupportAnimator;
import com.zensatra.enterprise.supportClasses.ViewAnimationUtils;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Picasso;

import us.zoom.androidlib.R;

public class MoonWalkIntroFragment extends Fragment {

    private RevealFrameLayout revealFrameLayout;
    ImageView nextArrow;
    View rod;
    private RelativeLayout revealParent;
    LinearLayout textMoonLight;
    TextView subTitle;
    ImageView moon;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_intro_moon_walk, container, false);

        revealFrameLayout = view.findViewById(R.id.reveal_moonwalk);
        revealParent = view.findViewById(R.id.reveal_moonwalk_parent);
        nextArrow = view.findViewById(R.id.next_arrow);
        LinearLayout textLayout=view.findViewById(R.id.tv_quest_moon_walk);
        rod = view.findViewById(R.id.rod_light);
        textMoonLight = view.findViewById(R.id.tv_quest_moon_walk_main);
        subTitle = view.findViewById(R.id.tv_direction_moonwalk);
        textMoonLight = view.findViewById(R.id.tv_quest_moon_walk_main);
        moon = view.findViewById(R.id.img_moon_walk_loading);
        // The moon starts fully transparent and only becomes visible when its slide animation
        // starts.
        moon.setAlpha(0f);
        Picasso.get().load(R.drawable.ic_arrow_right).into(nextArrow);
        Picasso.get().load(R.drawable.moon_full).into(moon);

        // Sizes are read only after layout; before that, getWidth and getHeight return 0.
        revealFrameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first, so the intro runs once even if later layouts fire the observer
                // again.
                revealFrameLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The reveal's centre is the top middle and its end radius is the larger side. For
                // a 1080×1920 layout, cx is 540, cy is 0 and finalRadius is 1920.
                int cx = revealFrameLayout.getWidth() / 2;
                int cy = 0;
                int finalRadius = Math.max(revealFrameLayout.getWidth(), revealFrameLayout.getHeight());
                // Uses integer division before the float conversion. With a layout height of 1920
                // and a moon height of 400, the moon moves from −440 to −200, dropping 240 px
                // while staying half its height above its laid-out place.
                ObjectAnimator animator = ObjectAnimator.ofFloat(moon, "translationY", ((-revealFrameLayout.getHeight() / 8) - (moon.getHeight() / 2)), -moon.getHeight() / 2);
                animator.setDuration(1000);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);

                        moon.setAlpha(1f);
                    }
                });
                SupportAnimator animator_2 =
                        ViewAnimationUtils.createCircularReveal(revealParent, cx, cy, 0, finalRadius);
                animator_2.setDuration(1000);
                animator_2.addListener(new SupportAnimator.AnimatorListener() {
                    @Override
                    public void onAnimationStart() {

                    }

                    @Override
                    public void onAnimationEnd() {

                        // textLayout is the local captured from onCreateView; its fade runs
                        // alongside textTranslate's staggered child fades.
                        ObjectAnimator animatorText = ObjectAnimator.ofFloat(textLayout, "alpha", 0f, 1f);
                        animatorText.setDuration(500);
                        animatorText.start();
                        textTranslate();
                    }

                    @Override
                    public void onAnimationCancel() {


                    }

                    @Override
                    public void onAnimationRepeat() {


                    }
                });
                animator_2.start();
                animator.start();

            }
        });


        return view;
    }


    private void textTranslate() {

        // Each child of textMoonLight fades in over 1000 ms, starting 100 ms after the one before
        // (100, 200, 300 ms…).
        for (int k = 0; k < textMoonLight.getChildCount(); k++) {
            View view = textMoonLight.getChildAt(k);
            view.setVisibility(View.VISIBLE);
            view.setAlpha(0f);
            ViewPropertyAnimator propertyAnimator = view.animate()
                    .alpha(1f)
                    .withLayer()
                    .setDuration(1000);
            propertyAnimator.setStartDelay(100 * (k + 1))
                    .start();

        }
        // The arrow is shrunk to zero so it can grow in once the subtitle starts.
        nextArrow.setScaleY(0f);
        nextArrow.setScaleX(0f);
        textMoonLight.setVisibility(View.VISIBLE);
        subTitle.setAlpha(0f);
        // The subtitle fades only to 0.6 opacity after a 1000 ms delay. Its start listener makes
        // it visible and starts the arrow's growth.
        subTitle.animate()
                .alpha(0.6f)
                .withLayer()
                .setDuration(400)
                .setStartDelay(1000)
                .setListener(new android.animation.AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(android.animation.Animator animation) {
                        super.onAnimationStart(animation);
                        subTitle.setVisibility(View.VISIBLE);
                        nextArrow.animate()
                                .scaleX(1f)
                                .scaleY(1f)
                                .setDuration(500).
                                setListener(new android.animation.AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationStart(android.animation.Animator animation) {
                                        super.onAnimationStart(animation);
                                        nextArrow.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onAnimationEnd(android.animation.Animator animation) {
                                        super.onAnimationEnd(animation);
                                        // The click listener is attached only after the arrow has
                                        // fully grown, so earlier taps do nothing.
                                        nextArrow.setOnClickListener(v -> {
                                            // Clearing the listener first makes the exit sequence
                                            // run only once, even on repeated taps.
                                            nextArrow.setOnClickListener(null);
                                            Constants.playRawFile(R.raw.moonwalk_begin);
                                            nextArrow.animate().scaleY(0f).scaleX(0f).setDuration(500);
                                            ObjectAnimator textOut = ObjectAnimator.ofFloat(textMoonLight, "alpha", 1f, 0f);
                                            // Starts from the subtitle's current alpha, normally
                                            // 0.6, to avoid a jump if its fade-in is still
                                            // running.
                                            ObjectAnimator subTitleOut = ObjectAnimator.ofFloat(subTitle, "alpha", subTitle.getAlpha(), 0f);
                                            textOut.setDuration(400);
                                            subTitleOut.setDuration(400);
                                            // Brings the moon from half its height above its
                                            // laid-out place down to zero offset. The rod slide
                                            // waits for this to end.
                                            ObjectAnimator moonAnimator = ObjectAnimator.ofFloat(moon, "translationY", -moon.getHeight() / 2, 0);
                                            moonAnimator.setDuration(800);
                                            moonAnimator.addListener(new AnimatorListenerAdapter() {
                                                @Override
                                                public void onAnimationEnd(Animator animation) {
                                                    super.onAnimationEnd(animation);
                                                    // The rod slides in from one full width to the left,
                                                    // slowing as it arrives.
                                                    ObjectAnimator rodAnimator = ObjectAnimator.ofFloat(rod, "translationX", -rod.getWidth(), 0);
                                                    rodAnimator.setDuration(800);
                                                    rodAnimator.setInterpolator(new DecelerateInterpolator());
                                                    rodAnimator.addListener(new AnimatorListenerAdapter() {
                                                        @Override
                                                        public void onAnimationEnd(Animator animation) {
                                                            super.onAnimationEnd(animation);
                                                            androidx.fragment.app.FragmentTransaction tx = null;
                                                            // The fragment may be detached by the time the
                                                            // chained animations end. In that case there is no
                                                            // activity and the swap is skipped.
                                                            if (getActivity() != null) {
                                                                tx = getActivity().getSupportFragmentManager().beginTransaction();
                                                            }
                                                            if (tx != null) {
                                                                tx.replace(R.id.container, new MoonWalkGameFragment());
                                                                // Allowing state loss keeps the commit from throwing
                                                                // if the activity has already saved its state while
                                                                // the animation ran.
                                                                tx.commitAllowingStateLoss();
                                                            }
                                                        }

                                                        @Override
                                                        public void onAnimationStart(Animator animation) {
                                                            super.onAnimationStart(animation);
                                                            // The rod is made fully opaque as its slide begins.
                                                            rod.setAlpha(1f);
                                                        }
                                                    });
                                                    rodAnimator.start();
                                                }
                                            });
                                            moonAnimator.start();
                                            subTitleOut.start();
                                            textOut.start();


                                        });
                                    }
                                })
                                .start();
                    }
                })
                .start();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}

/*
 * Shows a flash-card set as a paged row of cards, lets the user move forward only after the
 * current card is flipped, then opens the game screen. onCreateView loads the question list from
 * the hosting activity, or builds it through GameModel when the activity holds none. Once the
 * first layout pass has run, it sizes the views relative to screen height and plays an entry
 * animation. Card taps reported by the adapter flip the card, widen the allowed swipe direction
 * and reveal the arrow buttons. Page changes and arrow clicks check the current card's explanation
 * state to decide whether moving right is allowed. Reaching the last card shows the proceed
 * button, whose click runs an exit animation and replaces this fragment.
 */
package com.zensatra.enterprise.flashCard;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.game.GameModel;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import us.zoom.androidlib.R;

public class FlashCardThemeMainFragment extends BaseFragment {
    private CustomViewPager viewPager;
    /**
     * Display size in pixels, read in onCreateView; width is the start offset of the slide-in, and
     * height drives the view sizes set in the layout listener.
     */
    private int width = 0, height = 0;
    private ArrayList<String> keyWords;
    private ArrayList<String> colorList;
    private ImageView flashCardProceedFab, tapInstructionImage;
    private RelativeLayout fcArrowLayout;
    private String setId;
    private FragmentActivity currentActivity;
    private TextView openText;
    private LinearLayout clickText;
    /**
     * Keeps the arrow-row fade-in to the first tap on card 0 for as long as this fragment instance
     * lives.
     */
    private boolean arrowShown = false;

    /**
     * Shrinks the pager, arrow row and proceed button to zero scale and fades the prompt text, all
     * started together with the same 300 ms duration; only the proceed button's Y animation
     * carries the end listener, so the fragment swap runs once, after all of them finish.
     */
    private void callGamePage() {
        openText.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        ObjectAnimator animator = ObjectAnimator.ofFloat(openText, "alpha", 1, 0);
        animator.setDuration(300);
        animator.start();

        ObjectAnimator viewAnimX = ObjectAnimator.ofFloat(viewPager, "scaleX", 1, 0);
        viewAnimX.setDuration(300);
        viewAnimX.start();

        ObjectAnimator viewAnimY = ObjectAnimator.ofFloat(viewPager, "scaleY", 1, 0);
        viewAnimY.setDuration(300);
        viewAnimY.start();

        ObjectAnimator arrowAnimX = ObjectAnimator.ofFloat(fcArrowLayout, "scaleX", 1, 0);
        arrowAnimX.setDuration(300);
        arrowAnimX.start();

        ObjectAnimator arrowAnimY = ObjectAnimator.ofFloat(fcArrowLayout, "scaleY", 1, 0);
        arrowAnimY.setDuration(300);
        arrowAnimY.start();

        ObjectAnimator animatorX = ObjectAnimator.ofFloat(flashCardProceedFab, "scaleX", 1, 0);
        animatorX.setDuration(300);
        animatorX.start();

        ObjectAnimator animatorY = ObjectAnimator.ofFloat(flashCardProceedFab, "scaleY", 1, 0);
        animatorY.setDuration(300);
        animatorY.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                super.onAnimationEnd(animation);
                openText.setLayerType(View.LAYER_TYPE_NONE, null);
                fcArrowLayout.setVisibility(View.GONE);

                try {
                    Fragment fragment = new FlashCardGameFragment();
                    // The fragment's own argument bundle is passed on, so the game fragment
                    // receives the same keys plus setId and setNo; when there were no arguments it
                    // receives null.
                    Bundle bundle = getArguments();
                    if (bundle != null) {
                        bundle.putString("setId", setId);
                        bundle.putInt("setNo", getArguments().getInt("setNo"));
                    }
                    fragment.setArguments(bundle);
                    // commitAllowingStateLoss lets the swap go through even if the animation ends
                    // after the activity has saved its state.
                    getHostFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        animatorY.start();
    }

    /**
     * Treats the child at the current item index as a FrameLayout whose first child is the
     * FCFlipView and asks whether its explanation is showing; any failure, such as a missing child
     * or a different view type, returns true, which leaves forward movement unlocked.
     */
    private boolean isExplanationShown() {
        try {
            FrameLayout layout = (FrameLayout) viewPager.getChildAt(viewPager.getCurrentItem());
            FCFlipView flipView = (FCFlipView) layout.getChildAt(0);
            return flipView.isExplanationShown();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Slides the pager in from the right edge, with translationX going from the full screen width
     * to 0 over 400 ms. A 200 ms wobble of ±7 degrees starts after 300 ms, so it plays over the
     * end of the slide. The prompt text fades in once the slide ends.
     */
    private void startEntryAnimation() {
        viewPager.setVisibility(View.VISIBLE);
        ObjectAnimator rotation = ObjectAnimator.ofFloat(viewPager, "rotation", 0, 7, 0, -7, 0);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setDuration(200);
        rotation.setStartDelay(300);
        rotation.start();

        ObjectAnimator translateAnim = ObjectAnimator.ofFloat(viewPager, "translationX", width, 0);
        translateAnim.setDuration(400);
        translateAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnim.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                super.onAnimationEnd(animation);
                openText.setVisibility(View.VISIBLE);
                openText.setAlpha(0);
                openText.animate().alpha(1).setDuration(500).withLayer().start();
            }
        });
        translateAnim.start();
    }

    /**
     * Falls back to the activity's support manager when getFragmentManager returns null, but only
     * while the fragment is added and an activity was captured; otherwise the result can be null.
     */
    public FragmentManager getHostFragmentManager() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null && isAdded() && currentActivity != null) {
            fragmentManager = currentActivity.getSupportFragmentManager();
        }
        return fragmentManager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.theme_flash_card_view_pager, container, false);
        currentActivity = new WeakReference<FragmentActivity>(getActivity()).get();
        if (getArguments() != null) {
            // Read under the key set_id; callGamePage passes it on under setId.
            setId = getArguments().getString("set_id");
        }
        // Prefers the question list already held by the hosting activity; the cast requires the
        // host to be a FlashCardActivity.
        ArrayList qsList = ((FlashCardActivity) currentActivity).questionSet;
        if (qsList == null) {
            // With no cached list, the id comes from the launching intent, with a fixed default
            // when the extra is absent, plus the suffix FL. If the model lookup throws, qsList
            // stays null and reaches the adapter that way.
            String setId = currentActivity.getIntent().getExtras().getString("set_id", "GEBL03") + "FL";
            try {
                qsList = GameModel.flashCardModel(setId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        fcArrowLayout = (RelativeLayout) rootView.findViewById(R.id.fc_arrow_layout);
        final ImageView leftImage = (ImageView) rootView.findViewById(R.id.left_ic);
        final ImageView rightImage = (ImageView) rootView.findViewById(R.id.right_ic);
        openText = (TextView) rootView.findViewById(R.id.open_word);
        clickText = (LinearLayout) rootView.findViewById(R.id.flash_card_click_ll);
        tapInstructionImage = (ImageView) rootView.findViewById(R.id.tap_instruction_image);
        flashCardProceedFab = (ImageView) rootView.findViewById(R.id.flash_card_proceed_fab);
        Picasso.get().load(R.drawable.fc_proceed).into(flashCardProceedFab);
        Picasso.get().load(R.drawable.fc_left_arrow).into(leftImage);
        Picasso.get().load(R.drawable.fc_right_arrow).into(rightImage);
        Picasso.get().load(R.drawable.fp_tap_instruction).into(tapInstructionImage);
        if (getArguments() != null) {
            keyWords = getArguments().getStringArrayList("keyWords");
            colorList = getArguments().getStringArrayList("colorList");
        }
        viewPager = (CustomViewPager) rootView.findViewById(R.id.pager);
        // Starts in the restricted left mode; a tap on the current card switches it to all.
        viewPager.setAllowedSwipeDirection(SwipeDirection.left);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        currentActivity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        width = displaymetrics.widthPixels;
        height = displaymetrics.heightPixels;
        // The proceed button starts collapsed and is scaled up to 1 only when the last card is
        // tapped.
        flashCardProceedFab.setScaleX(0);
        flashCardProceedFab.setScaleY(0);
        // Runs once after the first layout, then unregisters itself. Sizes are percentages of
        // screen height: on a 2000 px tall screen the pager gets 1100 px, and each arrow and the
        // proceed button get 200 x 200 px, after which the entry animation begins.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                viewPager.getLayoutParams().height = (height * 55) / 100;
                viewPager.invalidate();
                viewPager.requestLayout();
                leftImage.getLayoutParams().height = (int) (((float) height * 10) / 100);
                leftImage.getLayoutParams().width = (int) (((float) height * 10) / 100);
                leftImage.invalidate();
                leftImage.requestLayout();
                rightImage.getLayoutParams().height = (int) (((float) height * 10) / 100);
                rightImage.getLayoutParams().width = (int) (((float) height * 10) / 100);
                rightImage.invalidate();
                rightImage.requestLayout();
                flashCardProceedFab.getLayoutParams().height = (int) (((float) height * 10) / 100);
                flashCardProceedFab.getLayoutParams().width = (int) (((float) height * 10) / 100);
                flashCardProceedFab.invalidate();
                flashCardProceedFab.requestLayout();
                startEntryAnimation();
            }
        });

        // The adapter reports the tapped card view and its position; reports for any position
        // other than the current item are ignored.
        FCViewPagerAdapter viewPagerAdapter = new FCViewPagerAdapter(getContext(), keyWords, qsList, colorList, (view, pos) -> {
            if (pos == viewPager.getCurrentItem()) {
                viewPager.setAllowedSwipeDirection(SwipeDirection.all);
                clickText.setVisibility(View.INVISIBLE);
                // The arrow row fades in on the first tap of card 0, and the left arrow is then
                // shown disabled because card 0 has no predecessor.
                if (pos == 0 && !arrowShown) {
                    arrowShown = true;
                    fcArrowLayout.setVisibility(View.VISIBLE);
                    fcArrowLayout.setAlpha(0);
                    fcArrowLayout.animate().alpha(1).setDuration(500).withLayer().setListener(new android.animation.AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(android.animation.Animator animation) {
                            super.onAnimationEnd(animation);
                            leftImage.setVisibility(View.VISIBLE);
                            rightImage.setVisibility(View.VISIBLE);
                            leftImage.setEnabled(false);
                            leftImage.setAlpha(0.5f);
                        }
                    }).start();
                }
                // Each accepted tap flips the card and re-enables the right arrow. On the last
                // position the arrow is disabled again and the proceed button grows in with a
                // slight overshoot. Its click listener is set again on every such tap, replacing
                // the previous one.
                view.flipAnimateView();
                rightImage.setEnabled(true);
                rightImage.setAlpha(1f);
                if (pos == keyWords.size() - 1) {
                    rightImage.setEnabled(false);
                    rightImage.setAlpha(0.5f);
                    flashCardProceedFab.setVisibility(View.VISIBLE);
                    flashCardProceedFab.animate().scaleY(1).setDuration(500).setInterpolator(new OvershootInterpolator(0.7f)).withLayer().start();
                    flashCardProceedFab.animate().scaleX(1).setDuration(500).setInterpolator(new OvershootInterpolator(0.7f)).withLayer().start();
                    flashCardProceedFab.setOnClickListener(view1 -> {
                        Constants.playRawFile(R.raw.main_click);
                        callGamePage();
                    });
                }
            }
        });
        try {
            viewPager.setAdapter(viewPagerAdapter);
            // An offscreen limit equal to the card count keeps every page view attached, so
            // isExplanationShown can read the current card. If keyWords is null, the exception is
            // caught and the pager is left without these settings.
            viewPager.setOffscreenPageLimit(keyWords.size());
            // Negative margin lets the neighbouring cards peek in at the sides
            viewPager.setPageMargin((int) ((ApplicationClass.getContext().getResources().getDisplayMetrics().widthPixels * -0.28)));
            viewPager.setPageTransformer(false, (view, position) -> {
                // Scale shrinks with distance from the centre: position 0 gives 0.8, and a
                // neighbour at ±1 gives 0.8 - 0.3 = 0.5.
                float normalizedposition = position * 0.3f;
                view.setScaleX(0.8f - Math.abs(normalizedposition));
                view.setScaleY(0.8f - Math.abs(normalizedposition));
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Right-arrow state and swipe direction follow whether the newly current card has
                // been flipped; the edge checks that come after it then override this for the
                // first and last positions.
                if (isExplanationShown()) {
                    rightImage.setAlpha(1f);
                    rightImage.setEnabled(true);
                    viewPager.setAllowedSwipeDirection(SwipeDirection.all);
                } else {
                    rightImage.setAlpha(0.5f);
                    viewPager.setAllowedSwipeDirection(SwipeDirection.left);
                }
                if (position == keyWords.size() - 1) {
                    rightImage.setEnabled(false);
                    rightImage.setAlpha(0.5f);
                }
                if (position == 0) {
                    leftImage.setEnabled(false);
                    leftImage.setAlpha(0.5f);
                } else {
                    leftImage.setEnabled(true);
                    leftImage.setAlpha(1f);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        leftImage.setOnClickListener(view -> {
            Constants.playRawFile(R.raw.main_click);
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        });
        // Moving forward requires the current card's explanation to be showing; otherwise the tap
        // hint appears for 3 seconds.
        rightImage.setOnClickListener(view -> {
            Constants.playRawFile(R.raw.main_click);
            if (isExplanationShown()) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            } else {
                clickText.setVisibility(View.VISIBLE);
                new Handler().postDelayed(() -> clickText.setVisibility(View.INVISIBLE), 3000);
            }
        });
        return rootView;
    }
}

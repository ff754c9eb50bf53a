/*
 * Shows an animated intro page for the memorization flow and then replaces itself with
 * MemorizationMainFragment. onCreateView inflates the layout, falling back to a layout without the
 * scrolling background if inflation throws. It then binds the views and uses the guide text to
 * decide whether proceeding takes one tap or two. A one-shot global layout listener places views
 * at fractions of the measured page height and starts the entrance animations. The proceed click
 * listener either slides in the guide text or plays a press effect and swaps fragments, and
 * onResume sends an analytics screen view.
 */
package com.zensatra.enterprise.memorization;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.lesson.themes.BuildingBlock.VScrollingImageView;
import com.zensatra.enterprise.supportClasses.TouchMovementMethod;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Picasso;

import timber.log.Timber;

public class MemorizationIntroFragment extends BaseFragment {
    private RelativeLayout memorizationIntroPage;
    private LinearLayout memTimeLiveLayout;
    private FrameLayout memorizationProceedLayout;
    private AppCompatTextView memorizationDescText;
    private LinearLayout memorizationDescLayout;
    private TextView memProceedButton;
    private ImageView memorizationIntroIcon;
    private TextView memorizationTitleText;
    private View viewLineOne,viewLineTwo;
    private View rootView;
    private VScrollingImageView memorizationScrollView;
    private Typeface tfRegular;
    /**
     * Set when the main layout fails to inflate; memorizationScrollView is then never assigned, so
     * each use of it below is guarded by this flag.
     */
    private boolean noScrollingImageView = false;
    /**
     * Guide text read from Constants.guideMap under the key "mem"; it is shown only if it holds
     * real content.
     */
    private String memGuideScreen = "";
    private TextView memGuideScreenText;
    /**
     * Proceed tap state: 0 means the next tap reveals the guide text, and any other value means
     * the next tap navigates. It starts at 1 when there is no guide, so the first tap navigates at
     * once.
     */
    private int clickCount = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If the full layout throws while inflating, the low-device layout is used instead, and
        // only that layout's static background image is loaded below.
        try {
            rootView = inflater.inflate(R.layout.fragment_memorization_intro, container, false);
        } catch (Exception e) {
            rootView = inflater.inflate(R.layout.fragment_memorization_intro_lowdevice, container, false);
            noScrollingImageView = true;
            Timber.e(e);
        }
        memorizationDescLayout = rootView.findViewById(R.id.memorization_desc_text_layout);
        memTimeLiveLayout = rootView.findViewById(R.id.mem_time_live_layout);
        memorizationProceedLayout = rootView.findViewById(R.id.memorization_proceed);
        memorizationIntroIcon = rootView.findViewById(R.id.memorization_intro_icon);
        // Picasso loads the drawable asynchronously, so the icon may be empty for a moment before
        // the scale-in animation runs.
        Picasso.get()
                .load(R.drawable.mem_intro_image)
                .into(memorizationIntroIcon);
        memorizationTitleText = rootView.findViewById(R.id.memorization_title_text);
        viewLineOne = rootView.findViewById(R.id.memorization_line_one);
        viewLineTwo = rootView.findViewById(R.id.memorization_line_two);
        memorizationDescText = rootView.findViewById(R.id.memorization_desc_text);
        memProceedButton = rootView.findViewById(R.id.memorization_proceed_text);
        // Only the full layout has the scrolling image; the fallback gets a static background
        // loaded into memorization_bg_image instead.
        if (!noScrollingImageView) {
            memorizationScrollView = rootView.findViewById(R.id.memorization_intro_scrolling_image);
        } else {
            ImageView memorizationBGImage = rootView.findViewById(R.id.memorization_bg_image);
            Picasso.get()
                    .load(R.drawable.app_bg_without_clouds)
                    .into(memorizationBGImage);
        }
        memorizationIntroPage = rootView.findViewById(R.id.memorization_intro_page);
        tfRegular = ResourcesCompat.getFont(getActivity(),R.font.opensans_regular);
        Constants.tagScreen("Memorization intro fragment");
        memorizationDescText.setTypeface(tfRegular);
        memGuideScreenText = rootView.findViewById(R.id.mem_guide_screen_text);
        memGuideScreenText.setTypeface(tfRegular);
        //make links clickable
        memGuideScreenText.setMovementMethod(new TouchMovementMethod());
        try {
            memGuideScreen = Constants.guideMap.get("mem");
            // Null, empty and the literal text "null" all count as no guide. Only a real guide
            // sets the text and switches the button label to click_proceed; otherwise the label
            // stays as laid out and one tap is enough.
            if (memGuideScreen != null && !memGuideScreen.equalsIgnoreCase("") && !memGuideScreen.equalsIgnoreCase("null")) {
                memGuideScreenText.setText(memGuideScreen);
                memProceedButton.setText(getResources().getText(R.string.click_proceed));
            } else {
                clickCount = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            clickCount = 1;
        }

        // Holds the background still until the icon finishes scaling in; it is restarted in
        // imageYAnim's end listener.
        if (!noScrollingImageView) {
            memorizationScrollView.stop();
        }
        // The page height is 0 until the first layout pass, so all positioning waits for the
        // global layout callback.
        memorizationIntroPage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first, because the requestLayout calls below trigger more layout passes
                // that would otherwise rerun this callback and restart the animations.
                memorizationIntroPage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Everything is placed by page-height percentage. For a 2000 px page: title at
                // 300, icon at 500, description at 1100, guide text at 1200 with height 500, time
                // layout at 1560 and proceed at 1800.
                memorizationTitleText.setY((memorizationIntroPage.getHeight() * 15) / 100);
                memorizationTitleText.invalidate();
                memorizationTitleText.requestLayout();
                memorizationIntroIcon.setY((memorizationIntroPage.getHeight() * 25) / 100);
                memorizationIntroIcon.invalidate();
                memorizationIntroIcon.requestLayout();
                memorizationDescLayout.setY((memorizationIntroPage.getHeight() * 55) / 100);
                // Sets the description text's height to 11% of the page (220 px for 2000). Only
                // the params object is changed; it takes effect in the layout pass requested
                // below.
                ViewGroup.LayoutParams params_text = rootView.findViewById(R.id.memorization_desc_text).getLayoutParams();
                params_text.height = (memorizationIntroPage.getHeight() * 11) / 100;
                memorizationDescLayout.invalidate();
                memorizationDescLayout.requestLayout();
                memGuideScreenText.setY((memorizationIntroPage.getHeight() * 60) / 100);
                ViewGroup.LayoutParams params = memGuideScreenText.getLayoutParams();
                params.height = (memorizationIntroPage.getHeight() * 25) / 100;
                memGuideScreenText.invalidate();
                memGuideScreenText.requestLayout();
                memTimeLiveLayout.setY((memorizationIntroPage.getHeight() * 78) / 100);
                memTimeLiveLayout.invalidate();
                memTimeLiveLayout.requestLayout();
                // Both divider lines become a third of the page width, for example 360 px on a
                // 1080 px page.
                viewLineOne.getLayoutParams().width = memorizationIntroPage.getWidth()/3;
                viewLineTwo.getLayoutParams().width = memorizationIntroPage.getWidth()/3;
                memorizationProceedLayout.setY((memorizationIntroPage.getHeight() * 90) / 100);
                memorizationProceedLayout.invalidate();
                memorizationProceedLayout.requestLayout();
                // All six entrance animators start back to back with 1000 ms durations, so the
                // fades and scale-ups run together rather than in sequence.
                ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(memorizationDescLayout, "alpha", 0f, 1f);
                fadeAnim.setDuration(1000);
                try {
                    fadeAnim.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ObjectAnimator fadeAnim2 = ObjectAnimator.ofFloat(memTimeLiveLayout, "alpha", 0f, 1f);
                fadeAnim2.setDuration(1000);
                try {
                    fadeAnim2.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ObjectAnimator textXAnim = ObjectAnimator.ofFloat(memorizationTitleText, "scaleX", 0f, 1f);
                textXAnim.setDuration(1000);
                try {
                    textXAnim.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ObjectAnimator textYAnim = ObjectAnimator.ofFloat(memorizationTitleText, "scaleY", 0f, 1f);
                textYAnim.setDuration(1000);
                try {
                    textYAnim.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ObjectAnimator imageXAnim = ObjectAnimator.ofFloat(memorizationIntroIcon, "scaleX", 0f, 1f);
                imageXAnim.setDuration(1000);
                try {
                    imageXAnim.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ObjectAnimator imageYAnim = ObjectAnimator.ofFloat(memorizationIntroIcon, "scaleY", 0f, 1f);
                imageYAnim.setDuration(1000);
                // The background scroll starts only once the icon's vertical scale-in has ended.
                imageYAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (!noScrollingImageView) {
                            memorizationScrollView.start();
                        }
                    }
                });
                try {
                    imageYAnim.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The proceed area is made visible here and faded in from alpha 0 over the same
                // 1000 ms.
                memorizationProceedLayout.setVisibility(View.VISIBLE);
                ObjectAnimator moveIt = ObjectAnimator.ofFloat(memorizationProceedLayout, "alpha", 0f, 1f);
                moveIt.setDuration(1000);
                moveIt.start();
            }
        });
        memorizationProceedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (clickCount == 0) {
                    // Disabled so that taps during the one-second slide are ignored; it is
                    // re-enabled, and clickCount advanced, only when the guide slide-in ends.
                    memorizationProceedLayout.setEnabled(false);
                    // A translation of page left minus own width moves the view one full width
                    // leftwards. With left 0 and width 400 the target is -400, just off the left
                    // edge.
                    memTimeLiveLayout.animate()
                            .translationX(memorizationIntroPage.getLeft() - memTimeLiveLayout.getWidth())
                            .setDuration(1000)
                            .withLayer()
                            .start();

                    memorizationDescLayout.animate()
                            .translationX(memorizationIntroPage.getLeft() - memorizationDescLayout.getWidth())
                            .setDuration(1000)
                            .withLayer()
                            .start();
                    // Starts the guide text off the right side before it is shown. With right 1080
                    // and width 900 it begins at 1980 and then slides to 0.
                    memGuideScreenText.setTranslationX(memorizationIntroPage.getRight() + memGuideScreenText.getWidth());
                    memGuideScreenText.setVisibility(View.VISIBLE);
                    // Uses the framework ViewPropertyAnimator, whose listener must be the
                    // android.animation type rather than the nineoldandroids one used elsewhere.
                    memGuideScreenText.animate()
                            .translationX(0)
                            .setDuration(1000).withLayer()
                            .setListener(new android.animation.AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(android.animation.Animator animation) {
                                    super.onAnimationEnd(animation);
                                    memorizationProceedLayout.setEnabled(true);
                                    // Moves clickCount from 0 to 1, so the next tap takes the
                                    // navigation branch.
                                    clickCount++;
                                    memProceedButton.setText(getResources().getText(R.string.proceed));
                                }
                            })
                            .start();
                } else {
                    Constants.tagScreen("memorization proceed button");
                    // The listener is cleared before the animations start, so further taps cannot
                    // begin a second transition.
                    v.setOnClickListener(null);
                    Constants.playRawFile(R.raw.tap);

                    // Press effect: the view shrinks to 0.9 over 100 ms, then grows back. The
                    // scale-up animators are delayed 100 ms so they begin as the scale-downs
                    // finish.
                    ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(memorizationProceedLayout, "scaleX", 1f, 0.9f);
                    scaleDownX.setInterpolator(new AccelerateInterpolator());
                    scaleDownX.setDuration(100);
                    ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(memorizationProceedLayout, "scaleY", 1f, 0.9f);
                    scaleDownY.setInterpolator(new AccelerateInterpolator());
                    scaleDownY.setDuration(100);
                    ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(memorizationProceedLayout, "scaleX", 0.9f, 1f);
                    scaleUpX.setStartDelay(100);
                    scaleUpX.setDuration(100);
                    ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(memorizationProceedLayout, "scaleY", 0.9f, 1f);
                    scaleUpY.setStartDelay(100);
                    scaleUpY.setDuration(100);

                    // Navigation waits for the last scale-up to end, about 200 ms after the tap.
                    scaleUpY.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(2131365427, new MemorizationMainFragment());
                            // commitAllowingStateLoss lets the commit go ahead even after the
                            // activity has saved its state; the transaction may then be lost if
                            // that state is restored.
                            fragmentTransaction.commitAllowingStateLoss();
                        }
                    });


                    try {
                        scaleDownX.start();
                        scaleDownY.start();
                        scaleUpX.start();
                        scaleUpY.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tracker comes from ApplicationClass. The screen name is set before each hit, and a
        // screen view is sent on every resume, so returning to this page logs it again.
        Tracker mTracker = ((ApplicationClass) getActivity().getApplication()).getDefaultTracker();
        mTracker.setScreenName("memorization_intro");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}

/*
 * Builds an animated intro screen. After the first layout pass it places the title, description,
 * time/live row and start button at fixed fractions of the page height, then fades and scales them
 * in. When the icon's scale-in ends, a ripple starts, and 700 ms later the start button fades in.
 * Tapping the start button plays a short press animation and then swaps in
 * InterviewSpeakingMainFragment. The handler field ties the delayed fade to onDestroyView, which
 * cancels it and stops the ripple.
 */
package com.zensatra.enterprise.interview.interviewSpeaking;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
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
import androidx.fragment.app.FragmentTransaction;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.skyfishjy.library.RippleBackground;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

/**
 * Views are looked up once in onCreateView and then shared by the layout callback, the click
 * handler and onDestroyView.
 */
public class InterviewSpeakingIntroFragment extends BaseFragment {

    /**
     * Started after the icon scales in, and stopped both on the start click and in onDestroyView.
     */
    private RippleBackground rippleBackground;
    private ImageView interviewSpeakingIntroIcon;
    private LinearLayout interviewSpeakingDescLayout;
    private LinearLayout interviewSpeakingTimeLiveLayout;
    /**
     * The start button: it is the click target and the view that is faded in after the 700 ms
     * delay.
     */
    private FrameLayout interviewSpeakStartLayout;
    private RelativeLayout interviewSpeakingIntroPage;
    private TextView interViewSpeakTitleText;
    private AppCompatTextView interviewSpeakingDescText;
    private Typeface tfRegular;
    private View viewLineOne;
    private View viewLineTwo;
    /**
     * Created only when the icon animation ends, so it stays null if the view is destroyed before
     * then; onDestroyView checks for that.
     */
    private Handler handler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_interview_speaking_intro, container, false);
        Constants.tagScreen("interview speaking intro fragment");
        rippleBackground = view.findViewById(R.id.content);
        interviewSpeakingDescLayout = view.findViewById(R.id.interviewSpeakingDescLayout);
        interviewSpeakingTimeLiveLayout = view.findViewById(R.id.interviewSpeakingTimeLiveLayout);
        viewLineOne = view.findViewById(R.id.viewLineOne);
        viewLineTwo = view.findViewById(R.id.viewLineTwo);
        StoreRetrieveDetails.getInstance();
        interviewSpeakingIntroIcon = view.findViewById(R.id.interviewSpeakingIntroIcon);
        Picasso.get().load(R.drawable.speaking_main_page_icon_colored).into(interviewSpeakingIntroIcon);
        interViewSpeakTitleText = view.findViewById(R.id.interViewSpeakTitleText);
        interviewSpeakStartLayout = view.findViewById(R.id.interviewSpeakStartLayout);
        interviewSpeakingIntroPage = view.findViewById(R.id.interviewSpeakingIntroPage);
        interviewSpeakingDescText = view.findViewById(R.id.interviewSpeakingDescText);
        // getFont needs a context, so this relies on the fragment being attached to an activity
        // while onCreateView runs.
        tfRegular = ResourcesCompat.getFont(getActivity(), R.font.lato_font);
        interviewSpeakingDescText.setTypeface(tfRegular);
        // The positions depend on the page's measured size, which is known only after layout, so
        // all placement and animation waits for the first global layout.
        interviewSpeakingIntroPage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this block run once; without it, every later
                // layout pass would place the views again and restart every animation.
                interviewSpeakingIntroPage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Offsets are integer percentages of the page height. For a 1000 px page the title
                // lands at y=200, the description at 650, the time/live row at 800 and the start
                // button at 900.
                interViewSpeakTitleText.setY(interviewSpeakingIntroPage.getHeight() * 20 / 100);
                interViewSpeakTitleText.invalidate();
                interViewSpeakTitleText.requestLayout();
                interviewSpeakingDescLayout.setY(interviewSpeakingIntroPage.getHeight() * 65 / 100);
                interviewSpeakingDescLayout.invalidate();
                interviewSpeakingDescLayout.requestLayout();
                interviewSpeakingTimeLiveLayout.setY(interviewSpeakingIntroPage.getHeight() * 80 / 100);
                interviewSpeakingTimeLiveLayout.invalidate();
                interviewSpeakingTimeLiveLayout.requestLayout();
                // Both divider lines get a third of the page width, for example 360 px on a 1080
                // px wide page.
                viewLineOne.getLayoutParams().width = interviewSpeakingIntroPage.getWidth() / 3;
                viewLineTwo.getLayoutParams().width = interviewSpeakingIntroPage.getWidth() / 3;
                interviewSpeakStartLayout.setY(interviewSpeakingIntroPage.getHeight() * 90 / 100);
                interviewSpeakStartLayout.invalidate();
                interviewSpeakStartLayout.requestLayout();
                // The animators below are all started in this one callback, so the 1.5 s fades and
                // the 1 s scale-ins run together. The variable is reused, so only the last
                // animator carries the end listener.
                ObjectAnimator objectAnimator
                        = ObjectAnimator.ofFloat(interviewSpeakingDescText, "alpha", 0.0f, 1.0f);
                objectAnimator.setDuration(1500);
                try {
                    objectAnimator.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                objectAnimator
                        = ObjectAnimator.ofFloat(interviewSpeakingTimeLiveLayout, "alpha", 0.0f, 1.0f);
                objectAnimator.setDuration(1500);
                try {
                    objectAnimator.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                objectAnimator
                        = ObjectAnimator.ofFloat(viewLineOne, "alpha", 0.0f, 1.0f);
                objectAnimator.setDuration(1500);
                objectAnimator.start();
                objectAnimator
                        = ObjectAnimator.ofFloat(viewLineTwo, "alpha", 0.0f, 1.0f);
                objectAnimator.setDuration(1500);
                objectAnimator.start();
                // Scaling from 0 to 1 grows the title out of its pivot, which by default is the
                // view's centre.
                objectAnimator = ObjectAnimator.ofFloat(interViewSpeakTitleText, "scaleX", 0, 1);
                objectAnimator.setDuration(1000);
                try {
                    objectAnimator.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                objectAnimator = ObjectAnimator.ofFloat(interViewSpeakTitleText, "scaleY", 0, 1);
                objectAnimator.setDuration(1000);
                try {
                    objectAnimator.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                objectAnimator = ObjectAnimator.ofFloat(interviewSpeakingIntroIcon, "scaleX", 0, 1);
                objectAnimator.setDuration(1000);
                try {
                    objectAnimator.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This icon scaleY animator must stay the one holding the listener, because its
                // end drives the ripple and the delayed reveal of the start button.
                objectAnimator = ObjectAnimator.ofFloat(interviewSpeakingIntroIcon, "scaleY", 0, 1);
                objectAnimator.setDuration(1000);
                objectAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The animation can end after the fragment's view is gone; returning here
                        // keeps the ripple and a new handler from being started for a destroyed
                        // view.
                        if (getView() == null) {
                            return;
                        }
                        rippleBackground.startRippleAnimation();
                        handler = new Handler();
                        // After 700 ms the start button is made visible and fades in over 1 s;
                        // onDestroyView removes this post if the view is destroyed first.
                        handler.postDelayed(() -> {
                            ObjectAnimator objectAnimator
                                    = ObjectAnimator.ofFloat(interviewSpeakStartLayout, "alpha", 0.0f, 1.0f);
                            objectAnimator.setDuration(1000);
                            interviewSpeakStartLayout.setVisibility(View.VISIBLE);
                            try {
                                objectAnimator.start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }, 700);
                    }
                });
                try {
                    objectAnimator.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Each tap passes the button name and the parent screen to Constants.tagEvent, plays the
        // click sound, and then runs a 200 ms press effect before navigating.
        interviewSpeakStartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> params = new HashMap<>();
                params.put("name", "start");
                params.put("parent", "InterviewSpeakingIntroFragment");
                Constants.tagEvent("button", params);
                Constants.playRawFile(R.raw.click_sound);
                // In the press effect, animators 1 and 2 shrink the scale from 1 to 0.9 over the
                // first 100 ms. Animators 3 and 4 are delayed by 100 ms and restore it to 1 over
                // the next 100 ms.
                ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(interviewSpeakStartLayout, "scaleX", 1, 0.9f);
                objectAnimator1.setInterpolator(new AccelerateInterpolator());
                objectAnimator1.setDuration(100);
                ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(interviewSpeakStartLayout, "scaleY", 1, 0.9f);
                objectAnimator2.setInterpolator(new AccelerateInterpolator());
                objectAnimator2.setDuration(100);
                ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(interviewSpeakStartLayout, "scaleX", 0.9f, 1);
                objectAnimator3.setStartDelay(100);
                objectAnimator3.setDuration(100);
                ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(interviewSpeakStartLayout, "scaleY", 0.9f, 1);
                objectAnimator4.setStartDelay(100);
                objectAnimator4.setDuration(100);
                // Only the last restoring animator triggers navigation, so the screen changes
                // after the whole 200 ms effect has played.
                objectAnimator4.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The fragment may have been detached by the time the animation ends, and
                        // without an activity there is no fragment manager to use.
                        if (getActivity() != null) {
                            rippleBackground.stopRippleAnimation();
                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.interviewSpeakingIntroInnerPageParent, new InterviewSpeakingMainFragment());
                            // commitAllowingStateLoss lets the replace go through even after the
                            // activity has saved its state, where a plain commit would throw.
                            transaction.commitAllowingStateLoss();
                        }
                    }
                });
                try {
                    objectAnimator1.start();
                    objectAnimator2.start();
                    objectAnimator3.start();
                    objectAnimator4.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            // Passing null removes every pending callback and message of this handler, including
            // the delayed fade of the start button.
            handler.removeCallbacksAndMessages(null);
        }
        // The ripple is stopped here as well, because the start click that also stops it may never
        // have happened.
        rippleBackground.stopRippleAnimation();
    }

}

/*
 * Ends the interview speaking flow. On view creation it inflates the end page, reads the road-map
 * extras and records the game completion through StoreRetrieveDetails. After the first layout pass
 * it places each view at a fraction of the page height and starts timed entry animations. The
 * submit button slides every element off screen and fades the layout. It then opens
 * HomePageActivity with hasFailed false and finishes the host activity.
 */
package com.zensatra.enterprise.interview.interviewSpeaking;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

public class InterviewSpeakingEndFragment extends BaseFragment {
    private RelativeLayout interviewSpeakingEndPage;
    private ImageView submitEndButton, endPageIcon;
    private RobotoMediumTextView textCongrats;
    private AppCompatTextView textCompleted, textTeacher;
    private RelativeLayout intSpeakingEndMainLayout;
    /**
     * These three fields are read from the activity intent in onCreateView and reused when submit
     * opens the home screen. getInt defaults to 0 and both strings default to "".
     */
    private int fromRoadMapPosition;
    private String zoneName, roadMapSetId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_interview_speaking_end_page, container, false);
        Constants.tagScreen("interview speaking end fragment");
        interviewSpeakingEndPage = rootView.findViewById(R.id.interviewSpeakingEndPage);
        textCongrats = rootView.findViewById(R.id.textCongrats);
        textCompleted = rootView.findViewById(R.id.textCompleted);
        textTeacher = rootView.findViewById(R.id.textTeacher);
        intSpeakingEndMainLayout = rootView.findViewById(R.id.intSpeakingEndMainLayout);
        // The rowdy_firm font is applied only to the two headline texts; textCongrats keeps its
        // own typeface.
        Typeface typeFace = ResourcesCompat.getFont(getActivity(), R.font.rowdy_firm);
        textCompleted.setTypeface(typeFace);
        textTeacher.setTypeface(typeFace);
        fromRoadMapPosition = getActivity().getIntent().getExtras().getInt("fromRoadMapPosition");
        zoneName = getActivity().getIntent().getExtras().getString("zoneName", "");
        roadMapSetId = getActivity().getIntent().getExtras().getString("roadMapSetId", "");
        endPageIcon = rootView.findViewById(R.id.endPageIcon);
        Picasso.get().load(R.drawable.int_speak_end).into(endPageIcon);
        submitEndButton = rootView.findViewById(R.id.submitEndButton);
        Picasso.get().load(R.drawable.game_end_submit_icon).into(submitEndButton);

        // Sending data here
        String startTime = getActivity().getIntent().getExtras().getString("startTime");
        // The completion key is the setId extra with "RE" appended, e.g. "S12" becomes "S12RE".
        // The start time comes from the intent and the end time is taken now.
        String setId = getActivity().getIntent().getExtras().getString("setId");
        StoreRetrieveDetails
                .getInstance()
                .storeGameCompletion(this, setId + "RE", true, null, "Talkback", 0, startTime, Constants.getCurrentTime());

        // View heights are 0 until layout, so positioning waits for the first global layout. The
        // listener removes itself first, so later layout passes cannot reposition the views or
        // restart the animations.
        interviewSpeakingEndPage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                interviewSpeakingEndPage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Positions are percentages of the page height, multiplied before dividing to keep
                // integer precision. For a height of 1000: button at 850, icon at 200, congrats at
                // 400, teacher at 550.
                submitEndButton.setY(interviewSpeakingEndPage.getHeight() * 85 / 100);
                submitEndButton.invalidate();
                submitEndButton.requestLayout();
                endPageIcon.setY(interviewSpeakingEndPage.getHeight() * 20 / 100);
                endPageIcon.invalidate();
                endPageIcon.requestLayout();

                textCongrats.setY(interviewSpeakingEndPage.getHeight() * 40 / 100);
                textCongrats.invalidate();
                textCongrats.requestLayout();

                textTeacher.setY(interviewSpeakingEndPage.getHeight() * 55 / 100);
                textTeacher.invalidate();
                textTeacher.requestLayout();

                // This places textCompleted directly above textTeacher using the teacher's
                // measured height. With a height of 1000 and a teacher 60 px tall, it lands at
                // 490.
                textCompleted.setY((interviewSpeakingEndPage.getHeight() * 55 / 100) - textTeacher.getHeight());
                textCompleted.invalidate();
                textCompleted.requestLayout();

                // The flip runs from 90 to 25, -25 and 0 degrees, so the text swings past flat
                // before settling. Each view is made visible in onAnimationStart, so it appears
                // only when its delayed animation begins.
                ObjectAnimator oa = ObjectAnimator.ofFloat(textTeacher, "rotationX", 90f, 25f, -25f, 0f);
                oa.setDuration(1000);
                // Start delays set the order: textCompleted at 1000 ms, textTeacher at 1300 ms,
                // then the submit button fades in at 1700 ms.
                oa.setStartDelay(1300);
                oa.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        textTeacher.setVisibility(View.VISIBLE);
                    }
                });
                oa.start();

                ObjectAnimator oa2 = ObjectAnimator.ofFloat(textCompleted, "rotationX", 90f, 55f, -25f, 0f);
                oa2.setDuration(1000);
                oa2.setStartDelay(1000);
                oa2.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        textCompleted.setVisibility(View.VISIBLE);
                    }
                });
                oa2.start();

                ObjectAnimator oa3 = ObjectAnimator.ofFloat(submitEndButton, "alpha",  0f, 1f);
                oa3.setDuration(1000);
                oa3.setStartDelay(1700);
                oa3.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        submitEndButton.setVisibility(View.VISIBLE);
                    }
                });
                oa3.start();

                // The icon scales from 0 to full size with no delay, so it opens the sequence. Its
                // Y animator's start listener also shows the congratulation text.
                ObjectAnimator oaEndXscale = ObjectAnimator.ofFloat(endPageIcon, "scaleX", 0, 1f);
                oaEndXscale.setDuration(1000);

                ObjectAnimator oaEndYscale = ObjectAnimator.ofFloat(endPageIcon, "scaleY", 0, 1f);
                oaEndYscale.setDuration(1000);
                oaEndYscale.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationEnd(animation);
                        endPageIcon.setVisibility(View.VISIBLE);
                        textCongrats.setVisibility(View.VISIBLE);
                        textCongrats.setText(getResources().getText(R.string.greatAngle));
                        // textCongrats is reset to zero scale just before growing, so it pops to
                        // full size over 700 ms. The overshoot interpolator makes it briefly pass
                        // full size before settling.
                        textCongrats.setScaleX(0f);
                        textCongrats.setScaleY(0f);
                        textCongrats.animate().scaleX(1f)
                                .setDuration(700)
                                .setInterpolator(new OvershootInterpolator())
                                .withLayer()
                                .start();
                        textCongrats.animate().scaleY(1f)
                                .setDuration(700)
                                .setInterpolator(new OvershootInterpolator())
                                .withLayer()
                                .start();
                    }
                });
                // If starting the icon animators throws, the trace is printed and the remaining
                // setup is unaffected.
                try {
                    oaEndXscale.start();
                    oaEndYscale.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        submitEndButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled on the first tap, so repeated taps cannot start a second exit sequence
                // or open HomePageActivity twice.
                submitEndButton.setEnabled(false);
                Map<String, Object> eventDetails = new HashMap<>();
                eventDetails.put("name", "submit icon");
                eventDetails.put("parent", "InterviewSpeakingEndFragment");
                Constants.tagEvent("button", eventDetails);
                // The upper elements animate their translationY toward the page top minus their
                // own height. The lower elements go toward the page bottom plus their own height,
                // moving everything off screen.
                ObjectAnimator confettiAnimY = ObjectAnimator.ofFloat(endPageIcon, "translationY", interviewSpeakingEndPage.getTop() - endPageIcon.getHeight());
                confettiAnimY.setDuration(1000);
                confettiAnimY.start();


                ObjectAnimator textXLAnim = ObjectAnimator.ofFloat(textCongrats, "translationY", interviewSpeakingEndPage.getTop() - textCongrats.getHeight());
                textXLAnim.setDuration(1000);
                textXLAnim.start();

                ObjectAnimator textXRAnim = ObjectAnimator.ofFloat(textCompleted, "translationY", interviewSpeakingEndPage.getBottom() + textCompleted.getHeight());
                textXRAnim.setDuration(1000);
                textXRAnim.start();


                ObjectAnimator textXCAnim = ObjectAnimator.ofFloat(textTeacher, "translationY", interviewSpeakingEndPage.getBottom() + textTeacher.getHeight());
                textXCAnim.setDuration(1000);
                textXCAnim.start();

                // All five slide animators last 1000 ms and start together, but only this one has
                // a listener. Its end marks the end of the slide, which triggers the 300 ms fade
                // of the main layout.
                ObjectAnimator submitButtonAnimator = ObjectAnimator.ofFloat(submitEndButton, "translationY", interviewSpeakingEndPage.getBottom() + submitEndButton.getHeight());
                submitButtonAnimator.setDuration(1000);
                submitButtonAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        ObjectAnimator alpha2 = ObjectAnimator.ofFloat(intSpeakingEndMainLayout, "alpha", 1f, 0f);
                        alpha2.setDuration(300);
                        alpha2.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                Intent i = new Intent(getActivity(), HomePageActivity.class);
                                // Road-map launches get tabSelected 1 with the position, zone name
                                // and set id stored at creation; other launches get tab 0 with
                                // showTabs.
                                if (getActivity().getIntent().getExtras().getBoolean("fromRoadMap", false)) {
                                    i.putExtra("tabSelected", 1);
                                    i.putExtra("fromRoadMapPosition", fromRoadMapPosition);
                                    i.putExtra("zoneName", zoneName);
                                    i.putExtra("roadMapSetId", roadMapSetId);
                                    i.putExtra("fromRoadMap", true);
                                } else {
                                    i.putExtra("tabSelected", 0);
                                    i.putExtra("showTabs", true);
                                }
                                // false reports a completed attempt, the opposite of the
                                // activity's back-press path.
                                i.putExtra("hasFailed", false);
                                startActivity(i);
                                // The host activity is finished, so back from the home screen does
                                // not return to this end page.
                                getActivity().finish();
                            }
                        });
                        alpha2.start();
                    }
                });
                submitButtonAnimator.start();

            }
        });

        return rootView;
    }
}

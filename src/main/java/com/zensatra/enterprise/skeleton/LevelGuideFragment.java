/*
 * Shows the guide card for the current set on the home page and hands off to the daily lessons
 * screen. onCreateView inflates the card, takes the coach-mark overlay, scroll view, bottom bar
 * and arrow views from the host activity's layout, and defers sizing and text to a one-shot global
 * layout listener. Once the card is sized and filled from the activity's current set info,
 * startEntryAnim either starts the first-run coach marks, which nextButtonClick steps through
 * using the shared count, or asks StoreRetrieveDetails to play the guide. After the card fades in,
 * its button swaps DailyLessonsFragment into the video container while the home page slides out.
 */
package com.zensatra.enterprise.skeleton;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.bottomBar.BottomBar;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.corporate.CompanyClass;
import com.zensatra.enterprise.course.CourseInfo;
import com.zensatra.enterprise.course.content.Set;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

public class LevelGuideFragment extends BaseFragment {
    private RelativeLayout homePageOverlay;
    private RelativeLayout setGuideScreen;
    private TextView topOverlayText;
    private TextView bottomOverlayText;
    private TextView buttonOverlay;
    /**
     * Screen height in pixels from the display metrics, read in onCreateView and used for every
     * percentage-based size in the layout listener.
     */
    private int height;
    private FragmentActivity activity;
    private StoreRetrieveDetails storeRetrieveDetails;
    private Typeface tf;
    /**
     * Set shown when the fragment has no arguments or the argument bundle lacks "set_id".
     */
    private String setId = "GEBL01";
    /**
     * True once the coach marks have been completed before, from the "overlay_homepage" flag;
     * startEntryAnim then skips straight to guide playback.
     */
    private boolean overlay;
    private RelativeLayout setGuideLayout;
    private LinearLayout setGuideTitleLayout;
    private ImageView setGuideLessonIcon;
    private TextView setGuideLevelNumber;
    private TextView setGuideLessonTitle;
    private TextView setGuideText;
    private RelativeLayout guideScreenMainLayout;
    private SharedPreferences prefs;
    TextView submitGuideButton;
    FrameLayout videoContainer;
    CoordinatorLayout homePageLayout;
    private CompanyClass companyClass;
    /**
     * Number of overlay taps so far; nextButtonClick picks the step from it, and startEntryAnim
     * only opens the overlay while it is still 0.
     */
    private int count = 0;
    /**
     * Set when the overlay is opened so a second startEntryAnim call cannot restart the coach
     * marks.
     */
    private boolean showingOverlay = false;
    /**
     * Screen width in pixels; besides sizing, it is the distance the home page and video container
     * travel in the slide animations.
     */
    int width;
    /**
     * Arrows that point at the bottom bar items; exactly one is made visible per coach-mark step,
     * the fifth only when live classes are enabled.
     */
    private FrameLayout bottomArrow1;
    private FrameLayout bottomArrow2;
    private FrameLayout bottomArrow3;
    private FrameLayout bottomArrow4;
    private FrameLayout bottomArrow5;

    /**
     * Advances the coach marks one step per tap. With live classes enabled, taps 1 to 4 show
     * arrows 2, 3, 4 and 5 with texts second, fourth, third and fifth, and tap 5 finishes. Without
     * them, taps 1 to 3 show arrows 2, 3 and 4 with texts second, third and fifth, and tap 4
     * finishes.
     */
    private View.OnClickListener nextButtonClick = new View.OnClickListener() {
        @SuppressLint("ResourceType")
        @Override
        public void onClick(View v) {
            try {
                // When the host is not HomePageActivity the tap does nothing and count does not
                // move.
                if (getActivity() != null && getActivity() instanceof HomePageActivity) {
                    Constants.playRawFile(R.raw.button_swipe2);

                    count++;
                    if (count == 1) {
                        topOverlayText.setVisibility(View.GONE);
                        bottomOverlayText.setText(getResources().getText(R.string.overlay_text_second));
                        bottomOverlayText.setVisibility(View.VISIBLE);
                        bottomArrow2.setVisibility(View.VISIBLE);
                        bottomArrow1.setVisibility(View.INVISIBLE);
                        bottomArrow3.setVisibility(View.INVISIBLE);
                        bottomArrow4.setVisibility(View.INVISIBLE);
                        // The fifth arrow is only touched when live classes are enabled; otherwise
                        // it keeps the visibility set in onCreateView.
                        if (companyClass.hasLiveClassEnabled()) {
                            bottomArrow5.setVisibility(View.INVISIBLE);
                        }
                    } else if (count == 2) {
                        topOverlayText.setVisibility(View.GONE);

                        if (companyClass.hasLiveClassEnabled()) {
                            bottomOverlayText.setText(getResources().getText(R.string.overlay_text_fourth));
                        } else {
                            bottomOverlayText.setText(getResources().getText(R.string.overlay_text_third));
                        }

                        bottomOverlayText.setVisibility(View.VISIBLE);
                        bottomArrow3.setVisibility(View.VISIBLE);
                        bottomArrow1.setVisibility(View.INVISIBLE);
                        bottomArrow2.setVisibility(View.INVISIBLE);
                        bottomArrow4.setVisibility(View.INVISIBLE);
                        if (companyClass.hasLiveClassEnabled()) {
                            bottomArrow5.setVisibility(View.INVISIBLE);
                        }
                    } else if (count == 3) {
                        topOverlayText.setVisibility(View.GONE);

                        if (companyClass.hasLiveClassEnabled()) {
                            bottomOverlayText.setText(getResources().getText(R.string.overlay_text_third));
                        } else {
                            bottomOverlayText.setText(getResources().getText(R.string.overlay_text_fifth));
                        }

                        bottomOverlayText.setVisibility(View.VISIBLE);
                        if (companyClass.hasLiveClassEnabled()) {
                            bottomArrow5.setVisibility(View.INVISIBLE);
                        }
                        bottomArrow4.setVisibility(View.VISIBLE);
                        bottomArrow1.setVisibility(View.INVISIBLE);
                        bottomArrow2.setVisibility(View.INVISIBLE);
                        bottomArrow3.setVisibility(View.INVISIBLE);
                    } else if (count == 4 && companyClass.hasLiveClassEnabled()) {
                        topOverlayText.setVisibility(View.GONE);

                        bottomOverlayText.setText(getResources().getText(R.string.overlay_text_fifth));

                        bottomOverlayText.setVisibility(View.VISIBLE);
                        bottomArrow5.setVisibility(View.VISIBLE);
                        bottomArrow4.setVisibility(View.INVISIBLE);
                        bottomArrow1.setVisibility(View.INVISIBLE);
                        bottomArrow2.setVisibility(View.INVISIBLE);
                        bottomArrow3.setVisibility(View.INVISIBLE);
                    } else {
                        // Detaching the listener stops further taps from re-entering this branch
                        // and replaying the guide.
                        buttonOverlay.setOnClickListener(null);
                        homePageOverlay.setVisibility(View.GONE);

                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("overlay_homepage", true);
                        // commit writes synchronously, so the flag is stored before playback
                        // starts and the overlay is not offered again.
                        editor.commit();
                        // requireNonNull throws when the activity was started without extras; the
                        // catch below swallows it, leaving the overlay hidden and the flag saved
                        // but no guide played. A true "showTabs" extra suppresses playback.
                        if (!Objects.requireNonNull(activity.getIntent().getExtras()).getBoolean("showTabs", false)) {
                            storeRetrieveDetails.playGuide(setId, LevelGuideFragment.this);
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_level_guide_fagment, container, false);
        Constants.tagScreen("Level Guide Fragment");
        // Preferences come from the application context under "userShown", so the overlay flag is
        // shared by every screen reading that file.
        prefs = ApplicationClass.getContext().getSharedPreferences("userShown", Context.MODE_PRIVATE);
        // The weak reference is dereferenced at once, so the field ends up holding an ordinary
        // reference to the activity.
        activity = new WeakReference<>(getActivity()).get();
        storeRetrieveDetails = StoreRetrieveDetails.getInstance();

        companyClass = CompanyClass.getInstance();
        tf = ResourcesCompat.getFont(activity, R.font.roboto);
        Typeface tfBold = ResourcesCompat.getFont(activity, R.font.roboto_bold);

        Bundle bundle = getArguments();

        if (bundle != null) {

            // Falls back to the same default set when the key is absent.
            setId = bundle.getString("set_id", "GEBL01");

        }
        overlay = prefs.getBoolean("overlay_homepage", false);

        // These overlay views live in the activity's layout, not the fragment's; if the host
        // layout lacks one, findViewById returns null and the setTypeface calls below throw.
        homePageOverlay = activity.findViewById(R.id.homePageOverlay);
        topOverlayText = activity.findViewById(R.id.topOverlayText);
        bottomOverlayText = activity.findViewById(R.id.bottomOverlayText);
        buttonOverlay = activity.findViewById(R.id.buttonOverlay);

        buttonOverlay.setTypeface(tfBold);
        bottomOverlayText.setTypeface(tf);
        setGuideTitleLayout = view.findViewById(R.id.setTitleLayout);
        setGuideLayout = view.findViewById(R.id.entryRelLayout);
        setGuideLessonIcon = view.findViewById(R.id.setGuideIcon);
        setGuideLessonTitle = view.findViewById(R.id.setGuideLessonName);
        submitGuideButton = view.findViewById(R.id.setGuideButton);
        setGuideScreen = view.findViewById(R.id.setGuideScreen);
        setGuideText = view.findViewById(R.id.setGuideDetails);
        setGuideLevelNumber = view.findViewById(R.id.setGuideLevelNumber);
        guideScreenMainLayout = view.findViewById(R.id.guideScreenMainLayout);
        // The host scroll view has nested scrolling turned off and is reset to the top so the card
        // appears with the home page unscrolled. The touch listener returns false, so the scroll
        // view still handles each touch itself.
        NestedScrollView nestedScrollView = activity.findViewById(R.id.nestedScrollView);
        ViewCompat.setNestedScrollingEnabled(nestedScrollView, false);
        nestedScrollView.setOnTouchListener((v, event) -> false);
        nestedScrollView.stopNestedScroll();
        nestedScrollView.scrollTo(0, 0);


        homePageLayout = activity.findViewById(R.id.homepageMainLayout);
        videoContainer = activity.findViewById(R.id.videoContainer);

        // The bottom bar is put back at its resting position and made clickable again, in case an
        // earlier screen moved or disabled it.
        BottomBar bottomBar = activity.findViewById(R.id.bottomBar);
        bottomBar.setTranslationY(0f);
        bottomBar.enableClicks();

        bottomArrow1 = activity.findViewById(R.id.bottomArrow1);
        bottomArrow2 = activity.findViewById(R.id.bottomArrow2);
        bottomArrow3 = activity.findViewById(R.id.bottomArrow3);
        bottomArrow4 = activity.findViewById(R.id.bottomArrow4);
        bottomArrow5 = activity.findViewById(R.id.bottomArrow5);
        ImageView bottomOverlayPlayArrow1 = activity.findViewById(R.id.bottomPlayArrow1);
        ImageView bottomOverlayPlayArrow2 = activity.findViewById(R.id.bottomPlayArrow2);
        ImageView bottomOverlayPlayArrow3 = activity.findViewById(R.id.bottomPlayArrow3);
        ImageView bottomOverlayPlayArrow4 = activity.findViewById(R.id.bottomPlayArrow4);
        ImageView bottomOverlayPlayArrow5 = activity.findViewById(R.id.bottomPlayArrow5);
        Picasso.get().load(R.drawable.down).into(bottomOverlayPlayArrow1);
        Picasso.get().load(R.drawable.down).into(bottomOverlayPlayArrow2);
        Picasso.get().load(R.drawable.down).into(bottomOverlayPlayArrow3);
        Picasso.get().load(R.drawable.down).into(bottomOverlayPlayArrow4);
        Picasso.get().load(R.drawable.down).into(bottomOverlayPlayArrow5);


        // When the company needs a resume or interview, the fifth arrow starts hidden.
        if (companyClass.getCompanyData().getIsResumeNeeded() || companyClass.getCompanyData().getIsInterviewNeeded()) {
            bottomArrow5.setVisibility(View.INVISIBLE);
        }

        // Swallow taps so they don't reach the views below the overlay
        homePageOverlay.setOnClickListener((view1) -> {

        });

        Picasso.get()
                .load(R.drawable.audio_icon_off)
                .into(setGuideLessonIcon);
        // Read once here and captured by the layout listener; the cast throws ClassCastException
        // if the host is any other activity.
        Set currentSetInfo =
                ((HomePageActivity) activity)
                        .setViewModel.getCurrentSetInfo();

        // Pixel size of the whole display, not of this fragment's view.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
         height = displayMetrics.heightPixels;
         width = displayMetrics.widthPixels;
        setGuideScreen.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first because the setLayoutParams calls below
                // trigger another layout pass; without this the sizing and startEntryAnim would
                // run again on every pass.
                setGuideScreen.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                ViewGroup.MarginLayoutParams submitGuideButtonLayoutParams = (ViewGroup.MarginLayoutParams) submitGuideButton.getLayoutParams();
                // A negative top margin of 4% of screen height pulls the button up over the card.
                // For a 1080 x 2000 screen: top margin -80, height 160, width 648.
                submitGuideButtonLayoutParams.setMargins(submitGuideButtonLayoutParams.leftMargin, -(height * 4) / 100,
                        submitGuideButtonLayoutParams.rightMargin, submitGuideButtonLayoutParams.bottomMargin);
                submitGuideButtonLayoutParams.height = (int) (height * 8.0f / 100.0f);
                submitGuideButtonLayoutParams.width = (int) (width * 60.0f / 100.0f);
                submitGuideButton.setLayoutParams(submitGuideButtonLayoutParams);
                submitGuideButton.invalidate();
                submitGuideButton.requestLayout();

                // The lesson icon is a square 8% of screen height on each side, 160 px for a 2000
                // px screen.
                setGuideLessonIcon.getLayoutParams().width = (height * 8) / 100;
                setGuideLessonIcon.getLayoutParams().height = (height * 8) / 100;
                setGuideLessonIcon.invalidate();
                setGuideLessonIcon.requestLayout();


                ViewGroup.MarginLayoutParams guideScreenMainLayoutLayoutParams = (ViewGroup.MarginLayoutParams) guideScreenMainLayout.getLayoutParams();
                // The main card gets a 4% top margin and is 40% of screen height by 90% of width:
                // 80, 800 and 972 px for a 1080 x 2000 screen.
                guideScreenMainLayoutLayoutParams.setMargins(guideScreenMainLayoutLayoutParams.leftMargin, (height * 4) / 100,
                        guideScreenMainLayoutLayoutParams.rightMargin, guideScreenMainLayoutLayoutParams.bottomMargin);
                guideScreenMainLayoutLayoutParams.height = (int) (height * 40.0f / 100.0f);
                guideScreenMainLayoutLayoutParams.width = (int) (width * 90.0f / 100.0f);
                guideScreenMainLayout.setLayoutParams(guideScreenMainLayoutLayoutParams);
                guideScreenMainLayout.requestLayout();
                guideScreenMainLayout.invalidate();


                ViewGroup.MarginLayoutParams titleLayoutParams = (ViewGroup.MarginLayoutParams) setGuideTitleLayout.getLayoutParams();
                // Title sits 5% of screen height below the top, 100 px for a 2000 px screen.
                titleLayoutParams.setMargins(titleLayoutParams.leftMargin, (height * 5) / 100,
                        titleLayoutParams.rightMargin, titleLayoutParams.bottomMargin);
                setGuideTitleLayout.setLayoutParams(titleLayoutParams);
                setGuideTitleLayout.requestLayout();
                setGuideTitleLayout.invalidate();

                if (currentSetInfo != null) {
                    String guideDesc = currentSetInfo.getGuideDesc();
                    // An empty description, or the literal text "null" in any case, falls back to
                    // a template text chosen from the first activity of the set.
                    if (guideDesc == null || guideDesc.equalsIgnoreCase("") || guideDesc.equalsIgnoreCase("null")) {
                        List<String> activityList = currentSetInfo.getActivityList();
                        // activityList.get(0) needs a non-empty list. Review wins first, then
                        // substring checks run in the order schedule, email, upload, so an
                        // activity named "email_schedule" gets the schedule text.
                        if (activityList.get(0).equalsIgnoreCase("review") || CourseInfo.getInstance().isReviewLevel(setId)) {
                            setGuideText.setText(getResources().getText(R.string.weekly_guide_body_review));
                        } else {
                            if (activityList.get(0).contains("schedule")) {
                                setGuideText.setText(getResources().getText(R.string.weekly_guide_body_schedule));
                            } else if (activityList.get(0).contains("email")) {
                                setGuideText.setText(getResources().getText(R.string.weekly_guide_body_email));
                            } else if (activityList.get(0).contains("upload")) {
                                setGuideText.setText(getResources().getText(R.string.weekly_guide_body_upload));
                            } else {
                                setGuideText.setText(getResources().getText(R.string.weekly_guide_body_default));
                            }
                        }
                    } else {
                        setGuideText.setText(guideDesc);
                    }

                    // The level number shown is the set's index from CourseInfo, formatted after
                    // the localized level label.
                    String lessonLevel = String.valueOf(CourseInfo.getInstance().getSetIDIndex(setId));
                    setGuideLevelNumber.setText(String.format("%s %s", getResources().getText(R.string.guide_level_text), lessonLevel));

                    // Review levels always get the fixed review title instead of the set's own
                    // guide title.
                    if (CourseInfo.getInstance().isReviewLevel(setId))
                        setGuideLessonTitle.setText(getResources().getText(R.string.review_title));
                    else
                        setGuideLessonTitle.setText(currentSetInfo.getGuideTitle());

                    // The entry animation, and with it the button wiring, only happens when set
                    // info exists; in the null case the card stays as inflated and the button
                    // never gets a click listener.
                    startEntryAnim();

                } else {
                    FirebaseCrashlytics.getInstance().log("currentSetInfo is null " + setId);
                }

            }
        });

        // Applied again after the listener is registered, leaving the scroll view and bottom bar
        // in the same state as set above.
        ViewCompat.setNestedScrollingEnabled(nestedScrollView, false);
        nestedScrollView.setOnTouchListener((v, event) -> false);

        bottomBar.enableClicks();
        bottomBar.setTranslationY(0f);
        return view;
    }


    /**
     * Starts the coach-mark overlay on first run or plays the guide otherwise, then fades the card
     * in. The lesson button only gets its listener once the fade ends, so it cannot be tapped
     * during the 1500 ms fade.
     */
    private void startEntryAnim() {
        try {
            // All conditions must hold: overlay not already open, no tap yet, completion flag not
            // stored, and host is HomePageActivity.
            if (!showingOverlay && count == 0 && !overlay && getActivity() != null && getActivity() instanceof HomePageActivity) {
                showingOverlay = true;
                buttonOverlay.setOnClickListener(nextButtonClick);
                bottomOverlayText.setTypeface(tf);
                bottomOverlayText.setText(getResources().getText(R.string.overlay_text_first));
                homePageOverlay.setVisibility(View.VISIBLE);
                bottomArrow1.setVisibility(View.VISIBLE);
                buttonOverlay.setVisibility(View.VISIBLE);
            } else {
                // A true "showTabs" extra suppresses playback; missing extras throw and are caught
                // below, and the fade after the try still runs.
                if (!Objects.requireNonNull(activity.getIntent().getExtras()).getBoolean("showTabs", false)) {
                    storeRetrieveDetails.playGuide(setId, LevelGuideFragment.this);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Starting from fully transparent makes the fade visible even if the layout gives the card
        // full opacity.
        setGuideLayout.setAlpha(0);

        // withLayer renders the fade through a hardware layer for its duration.
        setGuideLayout.animate().alpha(1).withLayer().setDuration(1500).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    // Disabling the button blocks double taps; it is only re-enabled when the home
                    // page slide finishes, so a failure before that leaves it disabled.
                    submitGuideButton.setOnClickListener(v -> {
                        submitGuideButton.setEnabled(false);
                        try {

                            // An IllegalStateException from stopping the player is caught so
                            // navigation still proceeds.
                            storeRetrieveDetails.stopMediaPlayer(LevelGuideFragment.this);

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }

                        Constants.playRawFile(R.raw.button_swipe2);

                        Fragment fragment = new DailyLessonsFragment();

                        Bundle bundle = new Bundle();
                        bundle.putString("set_id", setId);
                        bundle.putBoolean("fromRoadMap", false);
                        fragment.setArguments(bundle);

                        if (activity.getSupportFragmentManager() != null) {
                            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                            // Replaces whatever occupies the video container with the lessons
                            // screen; commitAllowingStateLoss avoids an exception if the activity
                            // has already saved its state.
                            transaction.replace(R.id.videoContainer, fragment, "dailyLessonsFragment");
                            transaction.commitAllowingStateLoss();
                        }

                        // Press feedback shrinks the button to 90% and back over 300 ms; only the
                        // X animation is listened to, so the slide waits for it to finish.
                        ObjectAnimator scaleXUp = ObjectAnimator.ofFloat(v, "scaleX", 1.0f, 0.9f, 1.0f);
                        ObjectAnimator scaleYUp = ObjectAnimator.ofFloat(v, "scaleY", 1.0f, 0.9f, 1.0f);

                        scaleXUp.setDuration(300);
                        scaleYUp.setDuration(300);

                        scaleXUp.start();

                        // The listener is added after start but still gets the end callback, since
                        // the animation ends on a later frame.
                        scaleXUp.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // Translation is reset to 0 so the spring always starts on screen,
                                // then moves the home page one screen width to the left (-1080 on
                                // a 1080 px screen) with stiffness 100 and damping ratio 0.9.
                                homePageLayout.setTranslationX(0);
                                SpringAnimation homePageAnim = new SpringAnimation(homePageLayout, DynamicAnimation.TRANSLATION_X);
                                SpringForce springForce = new SpringForce();
                                springForce.setFinalPosition(-width);
                                springForce.setStiffness(100.0f);
                                springForce.setDampingRatio(0.90f);
                                homePageAnim.setSpring(springForce);

                                // Runs on normal end or cancellation; hiding the home page keeps
                                // it from being drawn or tapped behind the lessons screen.
                                homePageAnim.addEndListener((animation1, canceled, value, velocity) -> {
                                    homePageLayout.setVisibility(View.INVISIBLE);
                                    submitGuideButton.setEnabled(true);
                                });
                                homePageAnim.start();

                                // The container starts one screen width to the right and springs
                                // to 0 with the same force as the home page, so both panels move
                                // side by side.
                                videoContainer.setVisibility(View.VISIBLE);
                                videoContainer.setTranslationX(width);
                                SpringAnimation videoContainerAnim = new SpringAnimation(videoContainer, DynamicAnimation.TRANSLATION_X);
                                SpringForce videoSpringForce = new SpringForce();
                                videoSpringForce.setFinalPosition(0);
                                videoSpringForce.setStiffness(100.0f);
                                videoSpringForce.setDampingRatio(0.90f);
                                videoContainerAnim.setSpring(videoSpringForce);
                                videoContainerAnim.start();


                            }
                        });


                        // The Y animation runs alongside X; nothing waits on its end.
                        scaleYUp.start();
                    });
                }
            }).start();
    }

}

/*
 * Runs a course-choice screen: a pager of free and premium course lists, plus a description page
 * for one career that holds an embedded YouTube video, the price or progress, and an action
 * button. setCourseData fills that page from a Career, records the tapped y position in
 * clickPoint, and grows the page out of that point. When the card's slide ends, initializeYouTube
 * either attaches a player listener or reloads the existing player. The back-key listener set in
 * onResume reads the shared flags descriptionShown, isVideoPlaying and backPressEnabled. It either
 * pauses the video, closes the page through resetAnimations, or runs exitAnimation and then routes
 * to another activity chosen by the argument flags and the host type. Purchases go through
 * goToPayment, and onQuestionsGet turns a question-set response into a start of
 * CertificateActivity.
 */
package com.zensatra.enterprise.course;

import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.certificates.Applicant;
import com.zensatra.enterprise.certificates.checks.CertificateActivity;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.CustomProgressDialog;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.databinding.FragmentCareerSelectionBinding;
import com.zensatra.enterprise.lesson.ThemeActivity;
import com.zensatra.enterprise.mainPackage.SplashScreen;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.payment.CoursePaymentActivity;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.skeleton.base.view.BaseAppFragment;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ixdador.model.model.Questions;
import com.nineoldandroids.animation.ObjectAnimator;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.squareup.picasso.Picasso;

import org.jetbrains.annotations.NotNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

/**
 * Typed on the generated binding for fragment_career_selection and on CareerViewModel. getLayoutId
 * and getViewModel hand those to the base class, and onViewCreated reads every view through
 * getViewDataBinding.
 */
public class CareerSelectionFragment extends BaseAppFragment<FragmentCareerSelectionBinding, CareerViewModel> {

    /**
     * Progress dialog shown when the end-test confirm button is pressed. It stays null until then,
     * which is why onQuestionsGet checks for null before cancelling and dismissing it on both
     * success and failure.
     */
    public CustomProgressDialog dialoguePopUp;
    /**
     * Created in onViewCreated. The back handler and resetAnimations use it to look up the
     * fragment on the current page, so both need onViewCreated to have run.
     */
    private PagerAdapter adapter;
    /**
     * Display size in pixels, read once in onViewCreated. Every size and animation target below is
     * a percentage of these; for example, a 2000 px height gives the blue background 920 px and
     * the video block 720 px.
     */
    private int screenWidth, screenHeight;
    /**
     * Read from the arguments; when true, the back exit restarts the host activity on tab 0 before
     * any other route is tried.
     */
    private boolean fromSettings = false;
    /**
     * Read from the arguments; it only changes which extras goToPayment puts on the new payment
     * intent.
     */
    private boolean isFromJobReadyAct = false;
    /**
     * Read from the arguments. It hides the tab bar, cuts the pager to one page, and sends the
     * back exit to tab 2.
     */
    private boolean isFromPremiumTab = false;
    /**
     * True when the host is SplashScreen or ThemeActivity, or when no career is stored. It puts
     * the free list on page 0 and the premium list on page 1; otherwise the order is reversed.
     */
    private boolean isFirstTime = false;
    /**
     * Guards the back key while animations run. Each handled press clears it; it is set again when
     * the press only pauses the video, or when resetAnimations' description-card animation ends.
     * The exit path leaves it false because the screen is being left.
     */
    private boolean backPressEnabled = true;
    /**
     * Mirrors the player state: true only in PLAYING and false in every other state. A back press
     * uses it to choose between pausing and closing the description.
     */
    private boolean isVideoPlaying = false;
    /**
     * True from setCourseData until the back press that starts resetAnimations. While true, back
     * works on the description page rather than leaving the screen.
     */
    private boolean descriptionShown = false;
    /**
     * Host activity, assigned in both onAttach overloads and again in onViewCreated. All
     * navigation and the YouTube view lookup go through it.
     */
    private FragmentActivity currentActivity;
    private ImageView blueBg, premiumPageTick;
    private ImageView bullet1, bullet2, bullet3, bullet4;
    private ImageView courseDescImage1, courseDescImage2, courseDescImage3, courseDescImage4;
    private LinearLayout selectBuyLayout, premiumPriceLayout, premiumTabsLayout, premiumProgressLayout, courseTextLayout;
    private StoreRetrieveDetails storeRetrieveDetails;
    /**
     * Career last passed to setCourseData; getVideoID and the button listeners read it, so
     * setCourseData must have run before them.
     */
    private Career career;
    private RelativeLayout careerSelectionPage, premiumCourseDescriptionPage, courseDetailsLayout, videoLayout, descCommonLayout;
    private TextView chooseCourseText, priceText, premiumPageDesc1, premiumPageDesc2, premiumPageDesc3, premiumPageDesc4, premiumTrustedCompany, premiumTrustedText,
            originalPriceText, buySelectCourse, finalTestText, courseDescText1, courseDescText2, courseDescText3, courseDescText4, premiumCourseName, premiumCompletionProgressText,
            firstTabText, secondTabText;
    private ProgressBar premiumCourseProgress;
    private View whiteView, progressUnderLine, whiteViewLayout;
    /**
     * Singleton that supplies bought state, set ID lists and completed counts for the description
     * page.
     */
    private CourseInfo courseInfo;
    private FrameLayout videoYouTubeLayout, courseBottomLayout;
    private ViewPager careerViewPager;
    /**
     * The endPoints array from setCourseData. Index 1 is the y the card grows from on entry and
     * shrinks back to in resetAnimations.
     */
    private int[] clickPoint;
    /**
     * Created once with this fragment. The adapter returns these same instances, so the fragment
     * it reports for the current page is the live one and can be cast and called.
     */
    private PremiumCoursesFragment premiumCoursesFragment = new PremiumCoursesFragment();
    private FreeCoursesFragment freeCoursesFragment = new FreeCoursesFragment();
    /**
     * Assigned only inside getViewModel. setCourseData reads prices from it, so getViewModel must
     * have run before any course is shown.
     */
    private CareerViewModel viewModel;
    /**
     * Injected factory that getViewModel hands to ViewModelProvider.
     */
    @Inject
    ViewModelFactory viewModelFactory;
    /**
     * Layer over the video. It fades out and is set GONE when playback starts, and it is shown and
     * faded back in on pause or end.
     */
    private LinearLayout courseVideoOverLay;
    /**
     * The player view found in initializeYouTube. videoView is the player object handed over in
     * onReady, and it stays null until that callback fires.
     */
    private YouTubePlayerView youTubePlayerView;
    private YouTubePlayer videoView;
    /**
     * Dismissed and cancelled in goToPayment when it is not null.
     */
    private AlertDialog builder;

    /**
     * Set to true in onReady and back to false in onError. It makes initializeYouTube choose
     * between registering the listener and reloading the ready player.
     */
    boolean youtubeInitialized = false;

    /**
     * Maps the selected career's code to a YouTube video ID; "RE", "HO" and "BP" each have their
     * own ID and any other code gets the default. It reads the career field, so it throws if
     * setCourseData has not run.
     */
    private String getVideoID(){
        switch (career.getCareerCode()) {
            case ("RE"):
                return "HI6o-DuxaKw";

            case ("HO"):
                return "WDc61NQwMkE";

            case ("BP"):
                return "gFTAHNTrD7Y";

            default:
                return "JkalUYqvYlg";
        }
    }

    /**
     * Logs the purchase tap with the course name and closes builder if it exists. It then opens
     * CoursePaymentActivity carrying the career under the "Course" extra.
     */
    private void goToPayment(Career passedCareer) {
        Constants.triggerEvent("Buy Now", new HashMap<String, Object>() {{
            put("pressed", passedCareer.getCourseName());
        }}, true);
        if (builder != null) {
            builder.dismiss();
            builder.cancel();
        }
        // When already inside the payment screen, it finishes and restarts that activity with the
        // same intent. The "Course" extra is replaced, so the restarted screen shows the newly
        // chosen career.
        if (currentActivity instanceof CoursePaymentActivity) {
            currentActivity.finish();
            // The intent object stays readable after finish(), so the extra can still be added and
            // the intent relaunched.
            currentActivity.getIntent().putExtra("Course", passedCareer);
            startActivity(currentActivity.getIntent());
        } else {
            Intent intent = new Intent(currentActivity, CoursePaymentActivity.class);
            intent.putExtra("Course", passedCareer);
            // Coming from the job-ready flow, the intent carries the source activity and the
            // premium-tab flag; otherwise it only carries the congrats flag.
            if (isFromJobReadyAct) {
                intent.putExtra("fromActivity", "JobReady");
                intent.putExtra("isFromPremiumTab", isFromPremiumTab);
            } else {
                intent.putExtra("isFromCongrats", true);
            }
            startActivity(intent);
            // Finishes the host after startActivity, so the payment screen replaces this one on
            // the back stack.
            currentActivity.finish();
        }
    }

    /**
     * Called when the description card's slide ends in setCourseData. It looks the player view up
     * in the host activity and hides the fullscreen, YouTube and menu buttons on every call. Only
     * the first call, or the first after an error, registers the lifecycle observer and the
     * listener, and playback then begins in onReady. Later calls reload and play straight through
     * the stored player.
     */
    private void initializeYouTube(){
        youTubePlayerView=  currentActivity.findViewById(R.id.courseYoutubePlayerView);
        youTubePlayerView.getPlayerUiController().showFullscreenButton(false);
        youTubePlayerView.enterFullScreen();
        youTubePlayerView.getPlayerUiController().showYouTubeButton(false);
        youTubePlayerView.getPlayerUiController().showMenuButton(false);


        // After an onError the flag is false again, so the next call takes this branch once more.
        if (!youtubeInitialized){
            // Registers the player view with the fragment's lifecycle, so the view follows the
            // fragment's lifecycle events.
            getLifecycle().addObserver(youTubePlayerView);
            youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onError(@NonNull com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer, @NonNull com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError playerError) {
                    super.onError(youTubePlayer, playerError);
                    // Shows the error enum's name as a long toast and clears the flag, so the next
                    // initializeYouTube goes back through setup.
                    String error =  playerError.toString();
                    ToastCompat.makeText(ApplicationClass.getContext(), error, Toast.LENGTH_LONG).show();
                    youtubeInitialized = false;
                }

                @Override
                public void onReady(@NonNull com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer) {
                    super.onReady(youTubePlayer);
                    // Stores the player so later calls and the back handler can reach it. It loads
                    // this career's video starting at second 0.
                    youtubeInitialized = true;
                    videoView = youTubePlayer;
                    videoView.loadVideo(getVideoID(),0);
                    // Analytics event marking that the video started.
                    Map<String, Object> testparams = new HashMap<>();
                    testparams.put("name", "Job ready");
                    testparams.put("status", "started");
                    Constants.tagEvent("Video", testparams);
                    // Fades the overlay out over 500 ms and sets it GONE at the end. Alpha 0 alone
                    // would leave the overlay in place over the player.
                    courseVideoOverLay.animate().alpha(0.0f).setDuration(500).withLayer().setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(android.animation.Animator animation) {
                            super.onAnimationEnd(animation);
                            courseVideoOverLay.setVisibility(View.GONE);
                        }
                    }).start();
                }

                @Override
                public void onStateChange(@NonNull com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState state) {
                    super.onStateChange(youTubePlayer, state);
                    // Drives isVideoPlaying and the overlay from the player state. The back
                    // handler depends on this mapping.
                    switch (state){
                        case PLAYING:
                            isVideoPlaying = true;
                            // Starts a fade only when the overlay is fully opaque. If onReady's
                            // fade is already under way, its alpha is below 1 and this branch is
                            // skipped.
                            if (courseVideoOverLay.getAlpha() == 1f) {
                                courseVideoOverLay.animate().alpha(0.0f).setDuration(500).withLayer().setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(android.animation.Animator animation) {
                                        super.onAnimationEnd(animation);
                                        courseVideoOverLay.setVisibility(View.GONE);
                                    }
                                }).start();
                            }
                            break;
                        // On ENDED it logs the end event and brings the overlay back. The overlay
                        // must become VISIBLE when the fade starts, because the earlier fade left
                        // it GONE.
                        case ENDED:
                            isVideoPlaying = false;
                            Map<String, Object> testparams = new HashMap<>();
                            testparams.put("name", "Job ready");
                            testparams.put("status", "ended");
                            Constants.tagEvent("Video", testparams);
                            courseVideoOverLay.animate().alpha(1f).setDuration(500).withLayer().setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationStart(android.animation.Animator animation) {
                                    super.onAnimationStart(animation);
                                    courseVideoOverLay.setVisibility(View.VISIBLE);
                                }
                            }).start();
                            break;
                        // Pausing restores the overlay the same way as ENDED, but sends no
                        // analytics event.
                        case PAUSED:
                            isVideoPlaying = false;
                            courseVideoOverLay.animate().alpha(1f).setDuration(500).withLayer().setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationStart(android.animation.Animator animation) {
                                    super.onAnimationStart(animation);
                                    courseVideoOverLay.setVisibility(View.VISIBLE);
                                }
                            }).start();
                            break;
                        // States such as buffering or cued count as not playing, so a back press
                        // in those states closes the page instead of pausing.
                        default:

                            isVideoPlaying = false;

                    }
                }

                @Override
                public void onVideoDuration(@NotNull com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer, float duration) {
                    super.onVideoDuration(youTubePlayer, duration);
                    Timber.tag("VideoDuration").w(String.valueOf(duration));
                }
            });


        } else{
            // Reuses the player from onReady and restarts the current career's video from second
            // 0.
            videoView.loadVideo(getVideoID(),0);
            videoView.play();

        }

    }

    /**
     * Reverses setCourseData's entry. The video block shrinks to zero scale around its bottom
     * centre and fades out with the button. The video and bottom layout move to either side of the
     * tapped y, and the description card slides back down to that y in 400 ms. When the card's
     * animation ends, the pages are hidden, the premium list is restored and back presses are
     * allowed again.
     */
    private void resetAnimations() {

        // Pivot at the horizontal centre and at 36% of the screen height, the video block's height
        // from onViewCreated. For a 2000 px screen the pivot y is 720, so the block collapses
        // toward its bottom edge.
        videoLayout.setPivotX(videoLayout.getWidth() / 2);
        videoLayout.setPivotY(screenHeight * 36 / 100);
        ObjectAnimator objectAnimatorScaleY = ObjectAnimator.ofFloat(videoLayout, "scaleY", 1, 0);
        objectAnimatorScaleY.setDuration(500);
        objectAnimatorScaleY.start();
        ObjectAnimator objectAnimatorScaleX = ObjectAnimator.ofFloat(videoLayout, "scaleX", 1, 0);
        objectAnimatorScaleX.setDuration(500);
        objectAnimatorScaleX.start();
        ObjectAnimator objectAnimatorButtonAlpha = ObjectAnimator.ofFloat(selectBuyLayout, "alpha", 1, 0);
        objectAnimatorButtonAlpha.setDuration(300);
        objectAnimatorButtonAlpha.start();
        ObjectAnimator objectAnimatorVideoAlpha = ObjectAnimator.ofFloat(videoLayout, "alpha", 1, 0);
        objectAnimatorVideoAlpha.setDuration(300);
        objectAnimatorVideoAlpha.start();
        // Moves the video block so its bottom meets the tapped point; for a tap at y 900 with a
        // 720 px block, the target y is 180.
        ObjectAnimator objectAnimatorVideoTrans = ObjectAnimator.ofFloat(videoLayout, "y", clickPoint[1] - videoLayout.getHeight());
        objectAnimatorVideoTrans.setDuration(300);
        objectAnimatorVideoTrans.start();
        // Moves the bottom layout to the tapped y plus its own height, just below the tap.
        ObjectAnimator objectAnimatorCourseBottom = ObjectAnimator.ofFloat(courseBottomLayout, "y", clickPoint[1] + (courseBottomLayout.getHeight()));
        objectAnimatorCourseBottom.setDuration(300);
        objectAnimatorCourseBottom.start();

        // Cleanup hangs on this card animation's end; the scale animations run for 500 ms and may
        // still be finishing then.
        ObjectAnimator objectAnimatorDescriptionPage = ObjectAnimator.ofFloat(courseDetailsLayout, "y", clickPoint[1]);
        objectAnimatorDescriptionPage.setDuration(400);
        objectAnimatorDescriptionPage.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                super.onAnimationEnd(animation);
                // INVISIBLE rather than GONE, so the page and the video block keep their layout
                // for the next setCourseData.
                premiumCourseDescriptionPage.setVisibility(View.INVISIBLE);

                videoLayout.setVisibility(View.INVISIBLE);
                // The adapter returns the stored fragment instances, so this cast reaches the
                // premium list on screen and restores its animation and clickability.
                Fragment baseFragment = adapter.getItem(careerViewPager.getCurrentItem());
                if (baseFragment instanceof PremiumCoursesFragment) {
                    ((PremiumCoursesFragment) baseFragment).resetAnimation();
                    ((PremiumCoursesFragment) baseFragment).setClickable(true);
                }
                // The only place the close path lets back presses through again.
                backPressEnabled = true;
            }
        });
        objectAnimatorDescriptionPage.start();
    }

    /**
     * Selects page 1 when isFirstTime is set and page 0 otherwise. In both tab orders from
     * PagerAdapter, this always lands on the premium list.
     */
    void changePage() {
        if (isFirstTime)
            careerViewPager.setCurrentItem(1);
        else
            careerViewPager.setCurrentItem(0);

    }

    /**
     * Fades the blue background and slides the title and tab bar off to the right by one screen
     * width. The 0.8 anticipate interpolator first pulls them slightly left. Callers wait 300 or
     * 500 ms after this before leaving the activity.
     */
    void exitAnimation() {

        ObjectAnimator objectAnimatorAlpha2 = ObjectAnimator.ofFloat(blueBg, "alpha", 1, 0);
        objectAnimatorAlpha2.setDuration(300);
        objectAnimatorAlpha2.start();

        ObjectAnimator objectAnimatorAlpha3 = ObjectAnimator.ofFloat(chooseCourseText, "alpha", 1, 0);
        objectAnimatorAlpha3.setDuration(300);
        objectAnimatorAlpha3.start();

        ObjectAnimator objectAnimatorTransX2 = ObjectAnimator.ofFloat(chooseCourseText, "translationX", screenWidth);
        objectAnimatorTransX2.setDuration(250);
        objectAnimatorTransX2.setInterpolator(new AnticipateInterpolator((float) 0.8));
        objectAnimatorTransX2.start();

        ObjectAnimator objectAnimatorAlpha6 = ObjectAnimator.ofFloat(premiumTabsLayout, "alpha", 1, 0);
        objectAnimatorAlpha6.setDuration(300);
        objectAnimatorAlpha6.start();

        ObjectAnimator objectAnimatorTransX5 = ObjectAnimator.ofFloat(premiumTabsLayout, "translationX", screenWidth);
        objectAnimatorTransX5.setDuration(250);
        objectAnimatorTransX5.setInterpolator(new AnticipateInterpolator((float) 0.8));
        objectAnimatorTransX5.start();

    }

    /**
     * Stores the host only when it is a FragmentActivity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentActivity) {
            currentActivity = (FragmentActivity) context;
        }
    }

    /**
     * Handles a question-set response. A success status stores the question set and test ID in the
     * Applicant singleton and sets the test type to 1 when the stored type is above 0. It then
     * closes the progress dialog and replaces the host with CertificateActivity. A null response,
     * a failed status or an error body only shows a toast, with the server message when one is
     * present, and closes the dialog.
     */
    public void onQuestionsGet(Questions questions) {


        if (questions != null && Constants.isSuccessResponse(questions.getStatus())) {

            if (StoreRetrieveDetails.getInstance().getTestType() > 0) {
                Applicant.getApplicant().setTestType(1);
            }
            Applicant.getApplicant().setQuestionSetItems(questions.getData().getQuestionSet());
            Applicant.getApplicant().setCertificateID(questions.getData().getTestId());
            if(dialoguePopUp!= null) {
                dialoguePopUp.cancel();
                dialoguePopUp.dismiss();
            }
            Intent intent = new Intent(currentActivity, CertificateActivity.class);
            startActivity(intent);
            currentActivity.finish();
        } else {
            // A null response or a missing error object gets the generic retry message.
            if (questions != null && questions.getError() != null) {
                ToastCompat.makeText(ApplicationClass.getContext(), this.getString(R.string.failed_to_getTest) + " : " + questions.getError().getMessage(), Toast.LENGTH_LONG).show();
            } else {
                ToastCompat.makeText(ApplicationClass.getContext(), this.getString(R.string.failed_to_getTest_try_again), Toast.LENGTH_LONG).show();
            }
            if(dialoguePopUp!= null) {
                dialoguePopUp.cancel();
                dialoguePopUp.dismiss();
            }
        }
    }

    /**
     * Sends an analytics screen view on every resume, then installs the back-key handler on the
     * root view. The root is made focusable in touch mode and given focus so that it receives key
     * events at all.
     */
    @Override
    public void onResume() {
        super.onResume();

        Tracker t =  ((ApplicationClass) currentActivity.getApplication()).getDefaultTracker();
        t.setScreenName("premium Course Tab");
        t.send(new HitBuilders.ScreenViewBuilder().build());

        // There is no view before creation or after destruction, so the handler is skipped.
        if (getView() == null) {
            return;
        }

        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) ->
        {
            // Acts only on the back key's ACTION_UP. Every other key and action returns false and
            // passes through.
            if (event.getAction() != KeyEvent.ACTION_UP || keyCode != KeyEvent.KEYCODE_BACK){
                return false;
            }else {

                // While the guard is closed the press is still consumed, because the handler
                // returns true, so repeated presses during an animation do nothing.
                if (backPressEnabled) {

                    backPressEnabled = false;
                    // There are three outcomes: a playing video is paused, an open description is
                    // closed, and otherwise the screen is left.
                    if (descriptionShown) {

                        // videoView is null until the player's onReady, so the page is closed
                        // directly in that case.
                        if (videoView != null) {
                            try {
                                if (isVideoPlaying) {

                                    videoView.pause();
                                    isVideoPlaying = false;
                                    // Pausing is immediate, so the guard reopens at once; the next
                                    // back press then closes the description.
                                    backPressEnabled = true;

                                } else {
                                    resetAnimations();
                                    descriptionShown = false;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            resetAnimations();
                            descriptionShown = false;
                        }
                    } else {

                        // Starts the exit animation here and on the current list fragment, and
                        // routes after 300 ms, matching the fade length in exitAnimation.
                        exitAnimation();
                        Fragment baseFragment = adapter.getItem(careerViewPager.getCurrentItem());
                        if (baseFragment instanceof PremiumCoursesFragment) {
                            ((PremiumCoursesFragment) baseFragment).fragmentExit();
                        } else if (baseFragment instanceof FreeCoursesFragment) {
                            ((FreeCoursesFragment) baseFragment).fragmentExit();
                        }


                        new Handler().postDelayed(() -> {
                            // From settings, it restarts the host with its own intent reset to tab
                            // 0 with tabs hidden, using the hold_up transition in both directions.
                            if (fromSettings) {
                                try {
                                    if (currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                                        currentActivity.finish();
                                        currentActivity.overridePendingTransition(R.anim.hold_up, R.anim.hold_up);
                                        currentActivity.getIntent().putExtra("fromRoadMap", false);
                                        currentActivity.getIntent().putExtra("showTabs", false);
                                        currentActivity.getIntent().putExtra("tabSelected", 0);
                                        startActivity(currentActivity.getIntent());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (isFromPremiumTab) {
                                try {
                                    if (currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                                        Intent intent = null;
                                        if (currentActivity instanceof CoursePaymentActivity) {
                                            intent = new Intent(currentActivity, HomePageActivity.class);
                                        } else {
                                            intent = currentActivity.getIntent();
                                        }
                                        intent.putExtra("tabSelected", 2);
                                        currentActivity.finish();
                                        currentActivity.overridePendingTransition(R.anim.bottom_in, R.anim.buttom_out);
                                        startActivity(intent);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // A HomePageActivity host is restarted on tab 0 with the road-map
                                // and tab flags cleared, as in the settings route.
                                if (currentActivity instanceof HomePageActivity) {
                                    try {
                                        if (currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                                            currentActivity.finish();
                                            currentActivity.overridePendingTransition(R.anim.hold_up, R.anim.hold_up);
                                            currentActivity.getIntent().putExtra("fromRoadMap", false);
                                            currentActivity.getIntent().putExtra("showTabs", false);
                                            currentActivity.getIntent().putExtra("tabSelected", 0);
                                            startActivity(currentActivity.getIntent());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                } else if ((currentActivity instanceof SplashScreen || currentActivity instanceof ThemeActivity) && storeRetrieveDetails.getCurrentCareerWithNoDefault().equalsIgnoreCase("")) {
                                    // First launch without a chosen career: just close
                                    try {
                                        if (currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                                            currentActivity.finish();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // Any other host opens HomePageActivity. When no career is
                                    // stored yet, it first stores "GE" so the home screen has one.
                                    try {
                                        if (currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                                            Intent intent = new Intent(currentActivity, HomePageActivity.class);
                                            if (storeRetrieveDetails.getCurrentCareerWithNoDefault().equalsIgnoreCase(""))
                                                storeRetrieveDetails.setCareer("GE");
                                            startActivity(intent);
                                            currentActivity.finish();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }, 300);

                    }
                }
                // Every back ACTION_UP is consumed here, whichever branch ran.
                return true;
            }
        });
    }

    /**
     * Caches the views from the binding and reads the arguments. It decides the tab order, sizes
     * views once after the first layout pass, and wires the pager to its tabs.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Overwrites the value stored in onAttach with the fragment's current activity.
        currentActivity = new WeakReference<>(getActivity()).get();
        Constants.tagScreen("Career Selection");
        storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        courseInfo = CourseInfo.getInstance();

        // Pixel size of the default display; every percentage size in this fragment is based on
        // it.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        currentActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        careerViewPager = getViewDataBinding().careerViewPager;
        firstTabText = getViewDataBinding().firstTabText;
        secondTabText = getViewDataBinding().secondTabText;
        careerSelectionPage = getViewDataBinding().careerSelectionPage;
        chooseCourseText = getViewDataBinding().chooseCourseText;
        premiumTabsLayout = getViewDataBinding().premiumFreeBtnLayout;
        blueBg = getViewDataBinding().blueBg;
        premiumCourseDescriptionPage = getViewDataBinding().premiumCourseDescriptionPage;

        // Missing keys read as false, so with no arguments every route uses its default.
        if (getArguments() != null) {
            isFromJobReadyAct = getArguments().getBoolean("isFromJobReadyAct");
            fromSettings = getArguments().getBoolean("fromSettings");
            isFromPremiumTab = getArguments().getBoolean("isFromPremiumTab");
        }

        // Premium goes first only for a host other than SplashScreen or ThemeActivity with a
        // stored career. The labels here must match PagerAdapter.getItem, which uses the same
        // isFirstTime flag.
        if (!(currentActivity instanceof SplashScreen) && !(currentActivity instanceof ThemeActivity) && !storeRetrieveDetails.getCurrentCareerWithNoDefault().equals("")) {
            firstTabText.setText(getResources().getText(R.string.premium_text));
            secondTabText.setText(getResources().getText(R.string.free_text));
            isFirstTime = false;
        } else {
            firstTabText.setText(getResources().getText(R.string.free_text));
            secondTabText.setText(getResources().getText(R.string.premium_text));
            isFirstTime = true;
        }
        priceText = getViewDataBinding().finalCoursePrice;
        originalPriceText = getViewDataBinding().originalCoursePrice;
        premiumPageTick = getViewDataBinding().premiumPageTick;
        premiumCourseName = getViewDataBinding().premiumCourseName;
        premiumTrustedCompany = getViewDataBinding().premiumTrustedCompany;
        premiumTrustedText = getViewDataBinding().premiumTrustedText;
        premiumPageDesc1 = getViewDataBinding().premiumPageDesc1;
        premiumPageDesc2 = getViewDataBinding().premiumPageDesc2;
        premiumPageDesc3 = getViewDataBinding().premiumPageDesc3;
        premiumPageDesc4 = getViewDataBinding().premiumPageDesc4;
        selectBuyLayout = getViewDataBinding().selectBuyLayout;
        buySelectCourse = getViewDataBinding().buySelectCourse;
        finalTestText = getViewDataBinding().finalTestText;
        whiteView = getViewDataBinding().whiteView;
        premiumCourseDescriptionPage = getViewDataBinding().premiumCourseDescriptionPage;
        videoLayout = getViewDataBinding().videoCourseLayout;
        courseDetailsLayout = getViewDataBinding().courseDetailsLayout;
        descCommonLayout = getViewDataBinding().descCommonLayout;
        videoYouTubeLayout = getViewDataBinding().courseYoutubeLayout;
        premiumCourseProgress = getViewDataBinding().premiumCourseProgress;
        premiumCompletionProgressText = getViewDataBinding().premiumCompletionProgressText;
        premiumProgressLayout = getViewDataBinding().premiumProgressLayout;
        progressUnderLine = getViewDataBinding().progressUnderline;
        premiumPriceLayout = getViewDataBinding().premiumPriceLayout;
        whiteViewLayout = getViewDataBinding().whiteViewLayout;
        courseBottomLayout = getViewDataBinding().courseBottomLayout;
        bullet1 = getViewDataBinding().descBullet1;
        bullet2 = getViewDataBinding().descBullet2;
        bullet3 = getViewDataBinding().descBullet3;
        bullet4 = getViewDataBinding().descBullet4;
        courseDescImage1 = getViewDataBinding().courseDescImage1;
        courseDescImage2 = getViewDataBinding().courseDescImage2;
        courseDescImage3 = getViewDataBinding().courseDescImage3;
        courseDescImage4 = getViewDataBinding().courseDescImage4;
        courseDescText1 = getViewDataBinding().premiumCourseDescription1;
        courseDescText2 = getViewDataBinding().premiumCourseDescription2;
        courseDescText3 = getViewDataBinding().premiumCourseDescription3;
        courseDescText4 = getViewDataBinding().premiumCourseDescription4;
        courseVideoOverLay = getViewDataBinding().courseVideoOverlay;
        courseTextLayout = getViewDataBinding().courseTextLayout;


        // Tints the button and bullet backgrounds with SRC_IN, which keeps each drawable's shape
        // and replaces its colour.
        buySelectCourse.getBackground().setColorFilter(Color.parseColor("#26AAEF"), PorterDuff.Mode.SRC_IN);
        bullet1.getBackground().setColorFilter(Color.parseColor("#673D9F"), PorterDuff.Mode.SRC_IN);
        bullet2.getBackground().setColorFilter(Color.parseColor("#673D9F"), PorterDuff.Mode.SRC_IN);
        bullet3.getBackground().setColorFilter(Color.parseColor("#673D9F"), PorterDuff.Mode.SRC_IN);
        bullet4.getBackground().setColorFilter(Color.parseColor("#673D9F"), PorterDuff.Mode.SRC_IN);

        // A one-shot layout listener that removes itself first, so the percentage sizes are
        // applied once after the first layout. For a 2000 x 1080 screen it gives tabs 120 x 702,
        // title 200, blue background 920, video block 720, player frame 560, course text width 972
        // and button 160.
        careerSelectionPage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                careerSelectionPage.getViewTreeObserver().removeOnGlobalLayoutListener(this);


                // With only one page in the pager there is nothing to switch, so the tab bar is
                // hidden.
                if (isFromPremiumTab) {
                    premiumTabsLayout.setVisibility(View.GONE);
                } else {
                    premiumTabsLayout.setVisibility(View.VISIBLE);
                    // Float division before truncation; for example, 1920 * 6 / 100f = 115.2,
                    // giving 115 px.
                    premiumTabsLayout.getLayoutParams().height = (int) ((screenHeight * 6) / (float) 100);
                    premiumTabsLayout.getLayoutParams().width = (int) ((screenWidth * 65) / (float) 100);
                    premiumTabsLayout.invalidate();
                    premiumTabsLayout.requestLayout();
                }

                chooseCourseText.getLayoutParams().height = (int) ((screenHeight * 10) / (float) 100);
                chooseCourseText.invalidate();
                chooseCourseText.requestLayout();

                blueBg.getLayoutParams().height = (int) ((screenHeight * 46) / (float) 100);
                blueBg.invalidate();
                blueBg.requestLayout();

                videoLayout.getLayoutParams().height = (int) ((screenHeight * 36) / (float) 100);
                videoLayout.requestLayout();
                videoLayout.invalidate();

                videoYouTubeLayout.getLayoutParams().height = (int) ((screenHeight * 28) / (float) 100);
                videoYouTubeLayout.requestLayout();
                videoYouTubeLayout.invalidate();

                courseTextLayout.getLayoutParams().width = (int) ((screenWidth * 90) / (float) 100);
                courseTextLayout.requestLayout();
                courseTextLayout.invalidate();

                // Width also comes from screenHeight, so the image stays square; 7% of 2000 gives
                // 140 x 140.
                courseDescImage1.getLayoutParams().height = (int) ((screenHeight * 7) / (float) 100);
                courseDescImage1.getLayoutParams().width = (int) ((screenHeight * 7) / (float) 100);
                courseDescImage1.requestLayout();
                courseDescImage1.invalidate();

                selectBuyLayout.getLayoutParams().height = (int) ((screenHeight * 8) / (float) 100);
                selectBuyLayout.requestLayout();
                selectBuyLayout.invalidate();

                courseDescImage2.getLayoutParams().height = (int) ((screenHeight * 7) / (float) 100);
                courseDescImage2.getLayoutParams().width = (int) ((screenHeight * 7) / (float) 100);
                courseDescImage2.requestLayout();
                courseDescImage2.invalidate();

                courseDescImage3.getLayoutParams().height = (int) ((screenHeight * 7) / (float) 100);
                courseDescImage3.getLayoutParams().width = (int) ((screenHeight * 7) / (float) 100);
                courseDescImage3.requestLayout();
                courseDescImage3.invalidate();

                courseDescImage4.getLayoutParams().height = (int) ((screenHeight * 7) / (float) 100);
                courseDescImage4.getLayoutParams().width = (int) ((screenHeight * 7) / (float) 100);
                courseDescImage4.requestLayout();
                courseDescImage4.invalidate();

                premiumPageTick.getLayoutParams().height = (int) ((screenHeight * 3) / (float) 100);
                premiumPageTick.getLayoutParams().width = (int) ((screenHeight * 3) / (float) 100);
                premiumPageTick.requestLayout();
                premiumPageTick.invalidate();

                // 1.5% of height: 2000 gives 30 px, and 1920 gives 28.8, truncated to 28.
                premiumCourseProgress.getLayoutParams().height = (int) ((screenHeight * 1.5f) / 100.0f);
                premiumCourseProgress.invalidate();
                premiumCourseProgress.requestLayout();

                bullet1.getLayoutParams().height = (int) ((screenHeight * 1.5f) / 100.0f);
                bullet1.getLayoutParams().width = (int) ((screenHeight * 1.5f) / 100.0f);
                bullet1.invalidate();
                bullet1.requestLayout();

                bullet2.getLayoutParams().height = (int) ((screenHeight * 1.5f) / 100.0f);
                bullet2.getLayoutParams().width = (int) ((screenHeight * 1.5f) / 100.0f);
                bullet2.invalidate();
                bullet2.requestLayout();

                bullet3.getLayoutParams().height = (int) ((screenHeight * 1.5f) / 100.0f);
                bullet3.getLayoutParams().width = (int) ((screenHeight * 1.5f) / 100.0f);
                bullet3.invalidate();
                bullet3.requestLayout();

                bullet4.getLayoutParams().height = (int) ((screenHeight * 1.5f) / 100.0f);
                bullet4.getLayoutParams().width = (int) ((screenHeight * 1.5f) / 100.0f);
                bullet4.invalidate();
                bullet4.requestLayout();


            }
        });

        // The adapter is built on the activity's fragment manager. An offscreen limit of 2 keeps
        // both lists alive, so the stored instances stay attached while the user switches tabs.
        adapter = new PagerAdapter(currentActivity.getSupportFragmentManager());
        careerViewPager.setAdapter(adapter);
        careerViewPager.setOffscreenPageLimit(2);

        // Tab clicks select fixed indexes, and their labels were set to match getItem's order for
        // the current isFirstTime.
        firstTabText.setOnClickListener(v -> careerViewPager.setCurrentItem(0));

        secondTabText.setOnClickListener(v -> careerViewPager.setCurrentItem(1));

        careerViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        firstTabText.setTextColor(ContextCompat.getColor(ApplicationClass.getContext(), R.color.white));
                        firstTabText.setBackgroundResource(R.drawable.course_tab_selected_left);
                        secondTabText.setTextColor(ContextCompat.getColor(ApplicationClass.getContext(), R.color.admin_theme_color1));
                        secondTabText.setBackgroundResource(R.drawable.course_tab_unselected_right);
                        break;

                    case 1:
                        firstTabText.setTextColor(ContextCompat.getColor(ApplicationClass.getContext(), R.color.admin_theme_color1));
                        firstTabText.setBackgroundResource(R.drawable.course_tab_unselected_left);
                        secondTabText.setTextColor(ContextCompat.getColor(ApplicationClass.getContext(), R.color.white));
                        secondTabText.setBackgroundResource(R.drawable.course_tab_selected_right);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Opens the description page for selectedCareer. endPoints[1] is the y coordinate of the tapped item:
     * the card animates up from it here and back down to it in resetAnimations, so the array needs
     * at least two elements. Setting descriptionShown makes the next back press close this page
     * instead of leaving the screen. The button's click listener is replaced on every call.
     */
    public void setCourseData(Career selectedCareer, int[] endPoints) {
        // Analytics event recording which course was opened.
        Constants.triggerEvent("CourseSelectionPage", new HashMap<String, Object>() {{
            put("pressed", selectedCareer.getCourseName());
        }}, true);
        career = selectedCareer;

        // Set before the animations start, so a back press during entry already closes the page.
        descriptionShown = true;
        clickPoint = endPoints;
        premiumCourseDescriptionPage.setVisibility(View.VISIBLE);
        premiumCourseName.setText(career.getIntroID());
        premiumPageDesc1.setText(career.getDescriptionID1());
        premiumPageDesc2.setText(career.getDescriptionID2());
        premiumPageDesc3.setText(career.getDescriptionID3());
        // Both prices come from the view model, keyed by course ID. OR-ing the strike-through flag
        // keeps the view's existing paint flags.
        priceText.setText(viewModel.getFinalDisplayPriceForCareer(career.getCourseID()));
        originalPriceText.setPaintFlags(originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        originalPriceText.setText(viewModel.getOriginalDisplayPriceForCareer(career.getCourseID()));
        // For "EM" the fourth description line is not set here.
        if (!career.getCareerCode().equalsIgnoreCase("EM"))
            premiumPageDesc4.setText(career.getDescriptionID4());
        // The trusted line is shown only for "RE" and "HO" and hidden for every other code.
        if (career.getCareerCode().equalsIgnoreCase("RE") || career.getCareerCode().equalsIgnoreCase("HO")) {
            premiumTrustedText.setVisibility(View.VISIBLE);
        } else {
            premiumTrustedText.setVisibility(View.GONE);
        }
        premiumTrustedCompany.setText(getResources().getText(career.getSubHeadingID()));
        // The career's description resources fill the four detail rows, so the array needs at
        // least four entries or indexing throws.
        int[] courseDesc = career.getDescriptionContent();
        courseDescText1.setText(courseDesc[0]);
        courseDescText2.setText(courseDesc[1]);
        courseDescText3.setText(courseDesc[2]);
        courseDescText4.setText(courseDesc[3]);

        // Positions the card after the next layout pass, since it needs measured views. On a 2000
        // x 1080 screen this means y 680, a minimum height of 240, a width of 972 and a white area
        // 300 tall.
        careerSelectionPage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                careerSelectionPage.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                courseDetailsLayout.setY(screenHeight * 34 / 100);
                courseDetailsLayout.setMinimumHeight((int) ((screenHeight * 12) / (float) 100));
                courseDetailsLayout.getLayoutParams().width = (int) ((screenWidth * 90) / (float) 100);
                courseDetailsLayout.requestLayout();
                courseDetailsLayout.invalidate();

                whiteViewLayout.getLayoutParams().height = (int) ((screenHeight * 15) / (float) 100);
                whiteViewLayout.requestLayout();
                whiteViewLayout.invalidate();


            }
        });

        // Picasso loads the tick and the four detail images from drawables; "IN", "EM" and every
        // other code each get a fixed set of images.
        Picasso.get().load(R.drawable.check_button_circle).into(premiumPageTick);

        if (career.getCareerCode().equalsIgnoreCase("IN")) {
            Picasso.get().load(R.drawable.course_description_image2).into(courseDescImage1);
            Picasso.get().load(R.drawable.course_description_image1).into(courseDescImage2);
            Picasso.get().load(R.drawable.course_description_image5).into(courseDescImage3);
            Picasso.get().load(R.drawable.course_description_image3).into(courseDescImage4);
        } else if (career.getCareerCode().equalsIgnoreCase("EM")) {
            Picasso.get().load(R.drawable.course_description_image7).into(courseDescImage1);
            Picasso.get().load(R.drawable.course_description_image4).into(courseDescImage2);
            Picasso.get().load(R.drawable.course_description_image6).into(courseDescImage3);
            Picasso.get().load(R.drawable.course_description_image9).into(courseDescImage4);
        } else {
            Picasso.get().load(R.drawable.course_description_image8).into(courseDescImage1);
            Picasso.get().load(R.drawable.course_description_image10).into(courseDescImage2);
            Picasso.get().load(R.drawable.course_description_image5).into(courseDescImage3);
            Picasso.get().load(R.drawable.course_description_image1).into(courseDescImage4);
        }

        // There are three states: bought and currently selected (continue plus final test), bought
        // but not selected (select), and not bought (buy with prices).
        if (courseInfo.isCourseBought(career.getCourseName())) {

            premiumPriceLayout.setVisibility(View.GONE);
            premiumPageTick.setVisibility(View.VISIBLE);
            premiumProgressLayout.setVisibility(View.VISIBLE);
            progressUnderLine.setVisibility(View.VISIBLE);
            // The progress bar's maximum is the number of set IDs for this career and its progress
            // is how many are completed. With 10 sets and 4 done, it shows 4/10 completed.
            ArrayList<String> setIDList = courseInfo.getSetIDList(career.getCareerCode());
            int completedCount = courseInfo.getCompletedCount(setIDList);
            premiumCourseProgress.setMax(setIDList.size());
            premiumCourseProgress.setProgress(completedCount);
            premiumCompletionProgressText.setText(String.format(Locale.ENGLISH, "%d/%d completed", completedCount, setIDList.size()));

            if (storeRetrieveDetails.getCurrentCareer().equalsIgnoreCase(career.getCareerCode())) {
                buySelectCourse.setText(getResources().getText(R.string.continuelearningText));
                finalTestText.setVisibility(View.VISIBLE);
                whiteView.setVisibility(View.VISIBLE);


                // Continue plays the click sound, runs exitAnimation and after 500 ms returns to
                // the home screen on tab 0. A HomePageActivity host restarts with its own intent,
                // and any other host starts a new one.
                buySelectCourse.setOnClickListener(view -> {
                    Constants.playRawFile(R.raw.click_sound);
                    exitAnimation();
                    new Handler().postDelayed(() -> {

                        Intent intent = new Intent(currentActivity, HomePageActivity.class);
                        intent.putExtra("tabSelected", 0);
                        if (currentActivity instanceof HomePageActivity) {
                            currentActivity.finish();
                            currentActivity.overridePendingTransition(R.anim.hold_up, R.anim.hold_up);
                            currentActivity.getIntent().putExtra("fromRoadMap", false);
                            currentActivity.getIntent().putExtra("showTabs", false);
                            currentActivity.getIntent().putExtra("tabSelected", 0);
                            startActivity(currentActivity.getIntent());
                        } else {
                            startActivity(intent);
                            currentActivity.finish();
                        }
                    }, 500);
                });
                // The final test needs a network connection and is offered only while the stored
                // end-test count is below 1; otherwise a toast says the test was already taken.
                finalTestText.setOnClickListener(v -> {
                    if (Constants.isNetworkAvailable()) {
                        if (storeRetrieveDetails.getEndTestCountUser() < 1) {
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                            sweetAlertDialog.setCustomImage(R.drawable.clock_with_action);
                            sweetAlertDialog.setCancelable(false);
                            sweetAlertDialog.showCancelButton(true);
                            sweetAlertDialog.setTitleText((String) getResources().getText(R.string.forts_summarytest));
                            sweetAlertDialog.setContentText((String) getResources().getText(R.string.finish_course_test));
                            sweetAlertDialog.setConfirmText((String) getResources().getText(R.string.startTest));
                            sweetAlertDialog.setCancelText((String) getResources().getText(R.string.laterText));
                            sweetAlertDialog.setCancelClickListener(dialog -> {
                                Constants.playRawFile(R.raw.click_sound);
                                dialog.dismissWithAnimation();
                            });
                            // Confirm shows the progress dialog and asks ServerHelper for the
                            // end-assessment questions for the stored career, using
                            // "ADAPTIVETEST". The dialog stays open until onQuestionsGet closes
                            // it.
                            sweetAlertDialog.setConfirmClickListener(dialog -> {
                                dialoguePopUp = new CustomProgressDialog(currentActivity);
                                dialoguePopUp.setProgressTitle(getString(R.string.wait_please));
                                dialoguePopUp.setProgressDescription(getString(R.string.preparing_your_test_please_wait));
                                dialoguePopUp.show();
                                Constants.playRawFile(R.raw.click_sound);
                                dialog.dismissWithAnimation();
                                // Inside this lambda, this is the fragment itself, passed as the
                                // request's second argument.
                                ServerHelper.getInstance().getEndAssessmentQuestions(null, this, storeRetrieveDetails.getCurrentCareer(), "ADAPTIVETEST");
                            });
                            // Any exception from showing the dialog is only printed, and the tap
                            // then does nothing further.
                            try {
                                sweetAlertDialog.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.congrats_already_give_test), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        ToastCompat.makeText(ApplicationClass.getContext(), getResources().getText(R.string.no_internet_connection), Toast.LENGTH_LONG).show();
                    }


                });
            } else {
                buySelectCourse.setText(getResources().getText(R.string.select_course));
                finalTestText.setVisibility(View.GONE);
                whiteView.setVisibility(View.GONE);

                // Selecting a bought course stores its code as the current career and refreshes
                // remote config before the same exit-to-home as continue. Because the code is
                // stored first, the home screen opens on the new career.
                buySelectCourse.setOnClickListener(view -> {
                    Constants.playRawFile(R.raw.click_sound);
                    storeRetrieveDetails.setCareer(career.getCareerCode());
                    Constants.getRemoteConfigData(currentActivity);
                    Map<String, Object> testparams = new HashMap<>();
                    testparams.put("name", "BuyNow");
                    testparams.put("parent", "Premium Course");
                    Constants.tagEvent("button", testparams);

                    exitAnimation();

                    new Handler().postDelayed(() -> {
                        Intent intent = new Intent(currentActivity, HomePageActivity.class);
                        intent.putExtra("tabSelected", 0);
                        if (currentActivity instanceof HomePageActivity) {
                            currentActivity.finish();
                            currentActivity.overridePendingTransition(R.anim.hold_up, R.anim.hold_up);
                            currentActivity.getIntent().putExtra("fromRoadMap", false);
                            currentActivity.getIntent().putExtra("showTabs", false);
                            currentActivity.getIntent().putExtra("tabSelected", 0);
                            startActivity(currentActivity.getIntent());
                        } else {
                            startActivity(intent);
                            currentActivity.finish();
                        }
                    }, 500);

                });
            }


        } else {
            premiumProgressLayout.setVisibility(View.GONE);
            progressUnderLine.setVisibility(View.GONE);
            premiumPriceLayout.setVisibility(View.VISIBLE);
            premiumPageTick.setVisibility(View.GONE);
            buySelectCourse.setText(getResources().getText(R.string.buy_course));
            finalTestText.setVisibility(View.GONE);
            whiteView.setVisibility(View.GONE);

            // Buying needs a network connection. The button is disabled first, so a second tap
            // during the 500 ms delay cannot start another payment.
            buySelectCourse.setOnClickListener(view -> {
                if (Constants.isNetworkAvailable()) {
                    buySelectCourse.setEnabled(false);
                    exitAnimation();
                    new Handler().postDelayed(() -> {
                        goToPayment(career);
                    }, 500);

                } else {
                    ToastCompat.makeText(getContext(), getString(R.string.no_internet_connection_message), Toast.LENGTH_LONG).show();
                }
            });


        }

        // Grows the video block from zero scale around its bottom-centre pivot over 300 ms. It
        // becomes visible when the scale starts, since resetAnimations left it INVISIBLE.
        videoLayout.setPivotX(videoLayout.getWidth() / 2);
        videoLayout.setPivotY(screenHeight * 36 / 100);
        ObjectAnimator objectAnimatorScaleY = ObjectAnimator.ofFloat(videoLayout, "scaleY", 0, 1);
        objectAnimatorScaleY.setDuration(300);
        objectAnimatorScaleY.start();
        ObjectAnimator objectAnimatorScaleX = ObjectAnimator.ofFloat(videoLayout, "scaleX", 0, 1);
        objectAnimatorScaleX.setDuration(300);
        objectAnimatorScaleX.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
                super.onAnimationStart(animation);
                videoLayout.setVisibility(View.VISIBLE);
            }
        });
        objectAnimatorScaleX.start();
        ObjectAnimator objectAnimatorButtonAlpha = ObjectAnimator.ofFloat(videoLayout, "alpha", 0, 1);
        objectAnimatorButtonAlpha.setDuration(200);
        objectAnimatorButtonAlpha.start();
        ObjectAnimator objectAnimatorBt1tnAlpha = ObjectAnimator.ofFloat(selectBuyLayout, "alpha", 0, 1);
        objectAnimatorBt1tnAlpha.setDuration(300);
        objectAnimatorBt1tnAlpha.start();
        // On a 2000 px screen with a tap at y 1200, the bottom layout moves from 1200 to 720 and
        // the video from 200 to 0.
        ObjectAnimator objectAnimatorCourseBottom = ObjectAnimator.ofFloat(courseBottomLayout, "y", clickPoint[1], screenHeight * 36 / 100);
        objectAnimatorCourseBottom.setDuration(300);
        objectAnimatorCourseBottom.start();

        ObjectAnimator objectAnimatorVideoTrans = ObjectAnimator.ofFloat(videoLayout, "y", (clickPoint[1] - (screenHeight / 2)), 0);
        objectAnimatorVideoTrans.setDuration(200);
        objectAnimatorVideoTrans.start();

        ObjectAnimator objectAnimatorDescriptionPageAlpha = ObjectAnimator.ofFloat(premiumCourseDescriptionPage, "alpha", 0, 1);
        objectAnimatorDescriptionPageAlpha.setDuration(100);
        objectAnimatorDescriptionPageAlpha.start();
        // The card slides from the tap to 34% of the height (1200 to 680 in that example) over 700
        // ms. The overshoot of 2 carries it past its target before it settles.
        ObjectAnimator objectAnimatorDescriptionPage = ObjectAnimator.ofFloat(courseDetailsLayout, "y", clickPoint[1], screenHeight * 34 / 100);
        objectAnimatorDescriptionPage.setDuration(700);
        objectAnimatorDescriptionPage.setInterpolator(new OvershootInterpolator(2));
        objectAnimatorDescriptionPage.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                super.onAnimationEnd(animation);
                initializeYouTube();

            }
        });
        objectAnimatorDescriptionPage.start();
    }

    /**
     * Slides the title and tab bar back in from the right and fades them in over 300 ms. The
     * anticipate interpolator first moves them slightly further right. The blue background that
     * exitAnimation faded is not restored here.
     */
    public void startEntryAnimation() {

        ObjectAnimator objectAnimatorAlpha3 = ObjectAnimator.ofFloat(chooseCourseText, "alpha", 0, 1);
        objectAnimatorAlpha3.setDuration(300);
        objectAnimatorAlpha3.start();

        ObjectAnimator objectAnimatorTransX2 = ObjectAnimator.ofFloat(chooseCourseText, "translationX", screenWidth, 0);
        objectAnimatorTransX2.setDuration(300);
        objectAnimatorTransX2.setInterpolator(new AnticipateInterpolator((float) 0.8));
        objectAnimatorTransX2.start();

        ObjectAnimator objectAnimatorAlpha6 = ObjectAnimator.ofFloat(premiumTabsLayout, "alpha", 0, 1);
        objectAnimatorAlpha6.setDuration(300);
        objectAnimatorAlpha6.start();

        ObjectAnimator objectAnimatorTransX5 = ObjectAnimator.ofFloat(premiumTabsLayout, "translationX", screenWidth, 0);
        objectAnimatorTransX5.setDuration(300);
        objectAnimatorTransX5.setInterpolator(new AnticipateInterpolator((float) 0.8));
        objectAnimatorTransX5.start();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_career_selection;
    }

    /**
     * Gets the view model scoped to this fragment through the injected factory and caches it in
     * viewModel, which setCourseData later reads for prices.
     */
    @Override
    public CareerViewModel getViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(CareerViewModel.class);
        return viewModel;
    }

    /**
     * Deprecated overload; below Android M it also stores the host, casting without a type check.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            currentActivity = (FragmentActivity) context;
        }
    }

    /**
     * Returns one page when isFromPremiumTab is set and two otherwise. getItem hands back the
     * stored list fragments, so with one page it shows the premium list unless isFirstTime puts
     * the free list first.
     */
    private class PagerAdapter extends FragmentPagerAdapter {

        PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            if (isFromPremiumTab) {
                return 1;
            } else {
                return 2;
            }
        }

        @Override
        public Fragment getItem(int position) {

            switch (position) {
                case 0:
                    return isFirstTime ? freeCoursesFragment : premiumCoursesFragment;


                case 1:
                    return isFirstTime ? premiumCoursesFragment : freeCoursesFragment;


                default:
                    // getCount is at most 2, so the pager does not request this position.
                    return null;
            }
        }
    }
}

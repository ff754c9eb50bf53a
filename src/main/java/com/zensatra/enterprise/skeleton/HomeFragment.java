/*
 * Builds the home screen from stored user data, the view model and a realtime database node. On
 * view creation it fills in the greeting, the skill hint, the current-lesson progress card and the
 * games row, and sizes two views from the screen metrics. When online, it also listens for
 * certificate counts and observes LiveData for live classes, enrolled courses and banners. Each
 * observer rebuilds only its own section, clearing its containers first so that repeated emissions
 * do not stack children. Clicks either open another activity (often finishing the host) or swap a
 * fragment into a host container. The viewModel field comes from getViewModel, and onDestroyView
 * removes the certificate listener.
 */
package com.zensatra.enterprise.skeleton;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.certificates.CertificateNewActivity;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.course.CourseDetailsFragment;
import com.zensatra.enterprise.course.CourseInfo;
import com.zensatra.enterprise.databinding.FragmentHomeBinding;
import com.zensatra.enterprise.game.AllGamesActivity;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.base.view.BaseAppFragment;
import com.zensatra.enterprise.skeleton.pojo.Course;
import com.zensatra.enterprise.skeleton.pojo.CourseHistory;
import com.zensatra.enterprise.skeleton.pojo.CoursePricing;
import com.zensatra.enterprise.skeleton.pojo.Price;
import com.zensatra.enterprise.skeleton.pojo.TalkHomeDetails;
import com.zensatra.enterprise.skeleton.pojo.UpcomingSchedule;
import com.zensatra.enterprise.skeleton.pojo.advertisement.Advertisement;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;
import com.zensatra.enterprise.skeleton.talk.view.ZensatraTalkActivity;
import com.zensatra.enterprise.skeleton.talk.view.MyClassesActivity;
import com.zensatra.enterprise.skeleton.talk.view.ScheduledLiveClassFragment;
import com.zensatra.enterprise.skeleton.talk.view.ShowIELTSChooseCoursePopup;
import com.zensatra.enterprise.skeleton.talk.viewmodel.HomeViewModel;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

public class
HomeFragment extends BaseAppFragment<FragmentHomeBinding, HomeViewModel> {
    /**
     * Injected factory used by getViewModel. It must be injected before getViewModel is called,
     * because the ViewModelProvider is built from it.
     */
    @Inject
    ViewModelFactory viewModelFactory;

    /**
     * Host activity as a plain field. Later code casts it to HomePageActivity, so hosting this
     * fragment in any other activity makes those casts throw ClassCastException.
     */
    private FragmentActivity currentActivity;
    private StoreRetrieveDetails storeRetrieveDetails;
    private HomeViewModel viewModel;
    /**
     * Latest TalkHomeDetails emission, assigned inside the getTalkDetails observer.
     */
    private TalkHomeDetails homeDetails;
    /**
     * Injected date helper, used only by getBannerContent to compute how much sale time each
     * banner has left.
     */
    @Inject
    DateUtils dateUtils;
    /**
     * Database node and listener are stored as a pair so onDestroyView can unregister exactly the
     * listener that getCertificateDetails added.
     */
    private DatabaseReference certificatesRef;
    private ValueEventListener certificatesListener;

    @Override
    public HomeViewModel getViewModel() {
        // Assigns the viewModel field as a side effect. onViewCreated and every helper read that
        // field rather than calling this method, so it must have run before them or they hit a
        // null reference.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(HomeViewModel.class);
        return viewModel;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The listener callbacks write to the view binding, so removing the listener before the
        // view is torn down stops late snapshots from touching a destroyed layout. Nulling the
        // listener makes a second call skip the removal.
        if (certificatesRef != null && certificatesListener != null) {
            certificatesRef.removeEventListener(certificatesListener);
            certificatesListener = null;
        }
        super.onDestroyView();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // The WeakReference is dereferenced immediately, so currentActivity ends up holding an
        // ordinary strong reference to the activity.
        currentActivity = new WeakReference<>(getActivity()).get();

        storeRetrieveDetails = StoreRetrieveDetails.getInstance();


        StoreRetrieveDetails storeRetrieveDetails = StoreRetrieveDetails.getInstance();

        // Static drawables for the flag, the coin icons, the certificate badge, video thumbnails,
        // play buttons and the progress background are all loaded through Picasso into their bound
        // views.
        Picasso.get().load(R.drawable.img_spain_flag).into(getViewDataBinding().ivFlag);
        Picasso.get().load(R.drawable.ic_earn_coins).into(getViewDataBinding().ivEarnCoin);
        Picasso.get().load(R.drawable.ic_earn_coins).into(getViewDataBinding().ivMoonwalkCoin);
        Picasso.get().load(R.drawable.ic_earn_coins).into(getViewDataBinding().ivPillarCoin);
        Picasso.get().load(R.drawable.ic_earn_coins).into(getViewDataBinding().ivSpellingCoin);
        Picasso.get().load(R.drawable.ic_earn_coins).into(getViewDataBinding().ivSwipeCoin);
        Picasso.get().load(R.drawable.ic_earn_coins).into(getViewDataBinding().ivShuffleCoin);
        Picasso.get().load(R.drawable.certificate).into(getViewDataBinding().ivCertificateIcon);
        Picasso.get().load(R.drawable.ic_video_black_small).into(getViewDataBinding().thumbnailView1);
        Picasso.get().load(R.drawable.ic_video_black_small).into(getViewDataBinding().thumbnailView2);
        Picasso.get().load(R.drawable.ic_video_black_small).into(getViewDataBinding().thumbnailView3);

        Picasso.get().load(R.drawable.ic_play_circle_course).into(getViewDataBinding().ivPlayVideo1);
        Picasso.get().load(R.drawable.ic_play_circle_course).into(getViewDataBinding().ivPlayVideo2);
        Picasso.get().load(R.drawable.ic_play_circle_course).into(getViewDataBinding().ivPlayVideo3);
        Picasso.get().load(R.drawable.bg_current_lesson).into(getViewDataBinding().ivProgressBg);

        // The first name comes from the full user model. When it is null, the code falls back to
        // the stored string details, whose default is the empty string.
        String userName = storeRetrieveDetails.getUserModelComplete().getFirstName();
        if (userName == null) {
            userName = storeRetrieveDetails.getStringUserDetails("userName,", "");
        }
        getViewDataBinding().tvPlayerName.setText(userName);
        // Each skill percentage is truncated to int by the cast, so 69.9 becomes 69 and still
        // counts as below the 70 threshold used below.
        int readingDataPercentage = (int) viewModel.getSkillData(currentActivity, "Reading").getPercentage();
        int writingDataPercentage = (int) viewModel.getSkillData(currentActivity, "Writing").getPercentage();
        int listeningDataPercentage = (int) viewModel.getSkillData(currentActivity, "Listening").getPercentage();
        int speakingDataPercentage = (int) viewModel.getSkillData(currentActivity, "Speaking").getPercentage();

        // The hint text is picked in priority order. If all four skills are 0, the evaluation
        // prompt is shown. Otherwise speaking below 70 gives the speaking-skill message. Otherwise
        // a wallet balance above 50 gives the demo-library message, and anything else gives the
        // newer speaking message. The wallet check guards both the LiveData and its value against
        // null.
        if (readingDataPercentage == 0 && writingDataPercentage == 0 && listeningDataPercentage == 0 && speakingDataPercentage == 0) {
            getViewDataBinding().tvImproveSkill.setText(getResources().getText(R.string.show_evaluation));
        } else {
            if (speakingDataPercentage < 70)
                getViewDataBinding().tvImproveSkill.setText(getResources().getText(R.string.improve_speaking_skills));
            else if (viewModel.getWalletBalance() != null && viewModel.getWalletBalance().getValue() != null && viewModel.getWalletBalance().getValue() > 50) {
                getViewDataBinding().tvImproveSkill.setText(getResources().getText(R.string.demo_library_show_message));
            } else {
                getViewDataBinding().tvImproveSkill.setText(getResources().getText(R.string.improve_speaking_skills_new));
            }
        }


        // Runs before the network check at 177 because getCertificateDetails does its own check
        // and hides the certificate layout when offline.
        getCertificateDetails();

        clickOnButtonAllCourses();
        // Products are requested only while Constants.productsLoaded is false. Talk details and
        // banners are requested on every online view creation, so their observers must tolerate
        // being rebuilt.
        if (Constants.isNetworkAvailable()) {
            if (!Constants.productsLoaded)
                viewModel.getProductsList();
            getTalkDetails();
            getBannerContent();
        }
        // The screen metrics below use raw pixel sizes. The percentages are multiplied before
        // dividing so integer math keeps precision.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        currentActivity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;

        // For a 2000 px tall screen, the progress background is 50*2000/100 = 1000 px high with a
        // top margin of 11*2000/100 = 220 px. The other margins are kept from the fresh params.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 50 * height / 100);
        params.setMargins(params.leftMargin, 11 * height / 100, params.rightMargin, params.bottomMargin);
        getViewDataBinding().ivProgressBg.setLayoutParams(params);

        ViewGroup.LayoutParams layoutParams = getViewDataBinding().llHomeProgress.getLayoutParams();
        // On a 2000 by 1080 screen, the progress block becomes 540 px high and 810 px wide.
        layoutParams.height = 27 * height / 100;
        layoutParams.width = 75 * width / 100;
        getViewDataBinding().llHomeProgress.setLayoutParams(layoutParams);

        // A set_id argument containing "locked" switches the card to the course-completed state.
        // The all-lessons button then moves the host's bottom bar to tab 1, and the current-set
        // branch below is skipped.
        if (getArguments() != null && getArguments().getString("set_id") != null && getArguments().getString("set_id").contains("locked")) {
            getViewDataBinding().llCurrentLesson.setVisibility(View.GONE);
            getViewDataBinding().continueLearningText.setVisibility(View.GONE);
            getViewDataBinding().llCourseCompleted.setVisibility(View.VISIBLE);
            Picasso.get().load(R.drawable.ic_cat_and_boy_completed_1).into(getViewDataBinding().ivCourseCompleted);
            getViewDataBinding().tvAllLessonsButton.setOnClickListener(v -> ((HomePageActivity) currentActivity).getViewDataBinding().bottomBar.setDefaultTabPosition(1));
        } else {
            // A null current set leaves the lesson card with its layout defaults.
            com.zensatra.enterprise.course.content.Set currentSet = viewModel.getCurrentSetInfo();
            if (currentSet != null) {
                // The set's activities are a '#'-separated string, so the total count is the
                // number of pieces. For example, "a#b#c" gives 3.
                int completedActivityCount = viewModel.getCompletedSetCount(currentSet.getActivities(), currentSet.getId());
                String[] activityList = currentSet.getActivities().split("#");
                int totalActivityCount = activityList.length;
                getViewDataBinding().setCurrentSetInfo(currentSet);
                // With no activity completed and not in review, the button reads next-lesson, the
                // progress row is hidden and the set's guide description is shown. Review level
                // also gets the next-lesson label, but falls through to show progress.
                if (completedActivityCount < 1 && !viewModel.isReviewLevel()) {
                    getViewDataBinding().tvContinueButton.setText(getResources().getText(R.string.next_lesson));
                    getViewDataBinding().llProgressLayout.setVisibility(View.GONE);
                    getViewDataBinding().tvNextLessonTitle.setText(currentSet.getGuideDesc());
                } else {
                    if (viewModel.isReviewLevel()) {
                        getViewDataBinding().tvContinueButton.setText(getResources().getText(R.string.next_lesson));
                    }
                    getViewDataBinding().tvNext.setVisibility(View.VISIBLE);
                    // The next title is the activity at index completedActivityCount. With "a#b#c"
                    // and 1 completed, it is the name for "b". Once every activity is done, the
                    // title instead comes from the set that CourseInfo reports as next, and the
                    // flag switches to the alternate image.
                    if (completedActivityCount < totalActivityCount) {
                        getViewDataBinding().tvNextLessonTitle.setText(viewModel.getActivityName(currentSet.getActivities().split("#")[completedActivityCount], getContext()));
                    } else {
                        com.zensatra.enterprise.course.content.Set newSet = viewModel.getSetInfoWithSetId(CourseInfo.getInstance().getNextSetID(currentSet.getId()));
                        getViewDataBinding().tvNextLessonTitle.setText(newSet.getTitle());
                        Picasso.get().load(R.drawable.img_spain_flag_1).fit().into(getViewDataBinding().ivFlag);
                    }
                    getViewDataBinding().llProgressLayout.setVisibility(View.VISIBLE);
                    // The bar's max is the activity total and its progress is the completed count.
                    // For 3 activities with 2 completed, it shows 2 of 3.
                    getViewDataBinding().pbProgessBar.setMax(totalActivityCount);
                    getViewDataBinding().pbProgessBar.setProgress(completedActivityCount);
                    // Dot markers depend on the total. With 1 activity both dots are hidden, and
                    // with 2 only the second is hidden. One completed marks dot one as done, and
                    // two completed marks dots one and two. Counts above 2 change neither dot's
                    // drawable.
                    if (totalActivityCount == 1) {
                        getViewDataBinding().flProgressDot1.setVisibility(View.GONE);
                        getViewDataBinding().flProgressDot2.setVisibility(View.GONE);
                    } else if (totalActivityCount >= 2) {
                        if (totalActivityCount == 2) {
                            getViewDataBinding().flProgressDot2.setVisibility(View.GONE);
                        }
                        if (completedActivityCount == 1) {
                            getViewDataBinding().ivProgressDot1.setBackgroundResource(R.drawable.progress_item_left_done);
                        } else if (completedActivityCount == 2) {
                            getViewDataBinding().ivProgressDot1.setBackgroundResource(R.drawable.progress_item_left_done);
                            getViewDataBinding().ivProgressDot2.setBackgroundResource(R.drawable.progress_middle_item_done);
                        }
                    }

                }
            }
        }

        // Continue opens DailyLessonsFragment for the stored current set ID, with fromRoadMap
        // false, in the library container. commitAllowingStateLoss lets the swap happen even after
        // the host's state is saved, at the cost of losing it on restore.
        getViewDataBinding().llContinueButton.setOnClickListener(view1 -> {
                    Fragment fragment = new DailyLessonsFragment();
                    Bundle bundle = new Bundle();
                    String userSetID = StoreRetrieveDetails.getInstance().getCurrentSetID();
                    bundle.putString("set_id", userSetID);
                    bundle.putBoolean("fromRoadMap", false);
                    fragment.setArguments(bundle);

                    currentActivity.getSupportFragmentManager();
                    FragmentTransaction ft = currentActivity.getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.fragment_container_library, fragment, "dailyLessonsFragment");
                    ft.commitAllowingStateLoss();
                    DisplayMetrics displaymetrics1 = new DisplayMetrics();
                    currentActivity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics1);
                    int screenWidth = displaymetrics1.widthPixels;
                    // The video container is made visible and shifted one screen width to the
                    // right before the spring starts, so it enters from off-screen.
                    Constants.playRawFile(R.raw.intro_sound);
                    ((HomePageActivity) currentActivity).getViewDataBinding().videoContainer.setVisibility(View.VISIBLE);
                    ((HomePageActivity) currentActivity).getViewDataBinding().videoContainer.setTranslationX(screenWidth);

                    // Slide the lesson container in from the right edge
                    SpringAnimation containerAnim = new SpringAnimation(((HomePageActivity) currentActivity).getViewDataBinding().videoContainer, DynamicAnimation.TRANSLATION_X);
                    // The spring animates TRANSLATION_X back to 0. Stiffness 100 gives a slow pull
                    // and damping 0.9 is just under critical, so the container settles with barely
                    // any overshoot.
                    final SpringForce springForce = new SpringForce();
                    springForce.setFinalPosition(0);
                    springForce.setStiffness(100.0f);
                    springForce.setDampingRatio(0.9f);
                    containerAnim.setSpring(springForce);
                    containerAnim.start();
                }

        );

        // The shuffle game tile is shown and made clickable only when the stored language is not
        // "en" (case-insensitive). The other four tiles are always wired.
        if (!StoreRetrieveDetails.getInstance().getLang().equalsIgnoreCase("en")) {
            getViewDataBinding().llShuffleGame.setVisibility(View.VISIBLE);
            getViewDataBinding().llShuffleGame.setOnClickListener(gameOnClick);
        }
        getViewDataBinding().llPillarGame.setOnClickListener(gameOnClick);
        getViewDataBinding().llMoonwalkGame.setOnClickListener(gameOnClick);
        getViewDataBinding().llSpellingGame.setOnClickListener(gameOnClick);
        getViewDataBinding().llSwipeGame.setOnClickListener(gameOnClick);
        // All-games opens AllGamesActivity without an openGame extra and finishes the host,
        // whereas gameOnClick names a specific game.
        getViewDataBinding().tvAllGames.setOnClickListener(view1 -> {
            Intent intent = new Intent(currentActivity, AllGamesActivity.class);
            intent.putExtra("fromHomePage", true);
            startActivity(intent);
            currentActivity.finish();
        });
    }

    private void clickOnButtonAllCourses() {

        // The click sound plays before the network check. When offline, a toast via ToastCompat is
        // shown instead and the host stays open.
        getViewDataBinding().btnAllCourses.setOnClickListener(view -> {
            Constants.playRawFile(R.raw.intro_sound);
            if (Constants.isNetworkAvailable()) {
                currentActivity.startActivity(ZensatraTalkActivity.newIntent(currentActivity));
                currentActivity.finish();
            } else {
                ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sorts the passed list in place with the Advertisement.oder comparator, then adds one
     * AppContentFragment per banner, each in its own child transaction. Priority 1 goes to the
     * high-priority container and any other value to the low one. An exception stops the loop, so
     * banners after the failing one are not added.
     */
    private void displayAppContentInfo(List<Advertisement> advertisements) {
        try {
            Collections.sort(advertisements, Advertisement.oder);

            FragmentTransaction ft;
            Fragment fragment;
            for (Advertisement advertisement : advertisements) {

                ft = getChildFragmentManager().beginTransaction();
                fragment = AppContentFragment.newInstance(advertisement);
                if (advertisement.getPriority() == 1) {
                    ft.add(getViewDataBinding().llHighPriorityContents.getId(), fragment);
                } else {
                    ft.add(getViewDataBinding().llLowPriorityContents.getId(), fragment);
                }
                ft.commit();
            }

        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private void displayTalkSchedules(List<UpcomingSchedule> upcomingClasses) {
        // The badge starts at the full number of upcoming classes. The ETA observer below may
        // lower it once the first class is shown separately. The plural resource is chosen by that
        // same size.
        getViewDataBinding().upcomingClassesLayout.setVisibility(View.VISIBLE);
        getViewDataBinding().tvUpcomingClassesCount.setText(String.valueOf(upcomingClasses.size()));
        getViewDataBinding().tvUpcomingClasses.setText(getResources().getQuantityString(R.plurals.upcoming_classes, upcomingClasses.size()));
        // Both containers are cleared because this runs again for every talk-details emission.
        // Without clearing, children would pile up.
        if (getViewDataBinding().llUpcomingClassContainer.getChildCount() != 0)
            getViewDataBinding().llUpcomingClassContainer.removeAllViews();
        if (getViewDataBinding().llScheduledClassContainer.getChildCount() != 0)
            getViewDataBinding().llScheduledClassContainer.removeAllViews();
        FragmentTransaction ft;
        Fragment fragment;
        // A single transaction is created per call and captured by the ETA observer. Only the
        // first schedule gets a ScheduledLiveClassFragment.
        ft = getChildFragmentManager().beginTransaction();
        if (upcomingClasses.get(0) != null && upcomingClasses.get(0).getSession() != null) {
            // -1 means not waiting. The waiting number is used only when the status is "waiting",
            // ignoring case, and both the status and the number are non-null.
            int waitingNumber = -1;
            try {
                if (upcomingClasses.get(0).getStatus() != null && upcomingClasses.get(0).getWaitingNumber() != null) {
                    if (upcomingClasses.get(0).getStatus().equalsIgnoreCase("waiting")) {
                        waitingNumber = upcomingClasses.get(0).getWaitingNumber();
                    }
                }
            } catch (Exception e) {
                Timber.e(e);
            }
            fragment = ScheduledLiveClassFragment.newInstance(upcomingClasses.get(0).getSession(), waitingNumber);
            // Show the next class once it starts within ten minutes
            viewModel.getETA(upcomingClasses.get(0).getSession()).observe(getViewLifecycleOwner(), eta -> {
                // An ETA from 0 to 600 shows the scheduled container. A negative ETA does nothing.
                // A value above 600 leaves visibility unchanged, and only a null ETA hides a
                // visible container.
                if (eta != null && eta <= 600) {

                    if (eta >= 0) {
                        getViewDataBinding().llScheduledClassContainer.setVisibility(View.VISIBLE);
                        getViewDataBinding().llHomeTalkAd.setVisibility(View.VISIBLE);
                        // After the first commit the transaction is no longer empty, so later ETA
                        // emissions skip re-adding the fragment. Committing the same transaction
                        // twice would throw.
                        if (ft.isEmpty()) {
                            ft.add(getViewDataBinding().llScheduledClassContainer.getId(), fragment);
                            ft.commitAllowingStateLoss();
                        }
                        // The first class now has its own card, so the badge counts the rest. For
                        // example, 3 upcoming shows 2, and 1 upcoming hides the upcoming layout
                        // entirely.
                        if (upcomingClasses.size() - 1 > 0) {
                            getViewDataBinding().tvUpcomingClassesCount.setText(String.valueOf(upcomingClasses.size() - 1));
                        } else {
                            getViewDataBinding().upcomingClassesLayout.setVisibility(View.GONE);
                        }

                    }
                } else {
                    if (eta == null && getViewDataBinding().llScheduledClassContainer.getVisibility() == View.VISIBLE)
                        getViewDataBinding().llScheduledClassContainer.setVisibility(View.GONE);
                }
            });
        }
        // Opens the classes list without finishing the host, unlike most other buttons on this
        // screen.
        getViewDataBinding().tvAllClasses.setOnClickListener(view -> {
                    Constants.playRawFile(R.raw.intro_sound);
                    startActivity(MyClassesActivity.newIntent(ApplicationClass.getContext()));
                }
        );
    }

    /**
     * Adds a persistent value listener, so every later change to the node re-runs the certificate
     * UI logic. Each view creation adds a fresh listener, and onDestroyView removes it. When
     * offline, the certificate section is hidden and no listener is added.
     */
    private void getCertificateDetails() {
        if (Constants.isNetworkAvailable()) {
            try {
                certificatesRef = FirebaseDatabase.getInstance().getReferenceFromUrl("https://certificates-db.example/certificates");
                certificatesListener = certificatesRef.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        try {
                            if (dataSnapshot.getValue() != null) {
                                // The counts are parsed from the string form of each child. A
                                // missing child becomes "null" and parseInt throws; the catch then
                                // prints the trace and the rest of the UI update for that snapshot
                                // is skipped. paidUnlimited is cast directly to Boolean.
                                storeRetrieveDetails.setCertificatesRemaining(Integer.parseInt(String.valueOf(dataSnapshot.child("free").getValue())));
                                storeRetrieveDetails.setCertificatesPaidRemaining(Integer.parseInt(String.valueOf(dataSnapshot.child("paid").getValue())));
                                storeRetrieveDetails.setIsCertificateUnlimited((Boolean) dataSnapshot.child("paidUnlimited").getValue());
                            } else {
                                // When the node has no value, only the free count is reset to 0.
                                // The paid count and the unlimited flag keep whatever was stored
                                // before.
                                storeRetrieveDetails.setCertificatesRemaining(0);
                            }
                            if (storeRetrieveDetails.getCertificatesRemaining() > 0) {
                                // With free certificates left and none claimed yet, the price
                                // block shows a free offer. The text is "Rs500\nFREE", which is 10
                                // characters. The red span covers 6 to 10, which is "FREE", and
                                // the strike-through covers 0 to 5, which is "Rs500".
                                if (!storeRetrieveDetails.getBooleanCompletion("free_certificate_bought")) {
                                    String view_to_set = "Rs" + 500 + "\nFREE";
                                    Spannable spannable = new SpannableString(view_to_set);
                                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.red));
                                    spannable.setSpan(foregroundColorSpan, (spannable.length() - 4), 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
                                    spannable.setSpan(STRIKE_THROUGH_SPAN, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    getViewDataBinding().tvCertificatePrice.setText(spannable);
                                    getViewDataBinding().rlCertificateLayout.setVisibility(View.VISIBLE);
                                    getViewDataBinding().tvGetNow.setOnClickListener(view -> {
                                                Constants.playRawFile(R.raw.intro_sound);
                                                Intent intent = new Intent(currentActivity, CertificateNewActivity.class);
                                                startActivity(intent);
                                                currentActivity.finish();
                                            }
                                    );
                                } else if (storeRetrieveDetails.getCertificatesPaidRemaining() == 0 && !storeRetrieveDetails.isCertificateUnlimited() || storeRetrieveDetails.getBooleanCompletion("certificate_new_paid")) {
                                    if (storeRetrieveDetails.getBooleanCompletion("certificate_new_paid")) {
                                        getViewDataBinding().tvGetNow.setVisibility(View.VISIBLE);
                                        getViewDataBinding().rlCertificateLayout.setVisibility(View.VISIBLE);
                                        getViewDataBinding().tvGetNow.setText(R.string.claim_now);
                                        getViewDataBinding().tvGetNow.setOnClickListener(view -> {
                                                    Constants.playRawFile(R.raw.intro_sound);
                                                    Intent intent = new Intent(currentActivity, CertificateNewActivity.class);
                                                    startActivity(intent);
                                                    currentActivity.finish();
                                                }
                                        );
                                    } else
                                        getViewDataBinding().rlCertificateLayout.setVisibility(View.GONE);
                                } else {
                                    // The cost is divided by 100 with integer division. For a cost
                                    // of 29900, the text is "Rs500\nRs299", 11 characters long.
                                    // The green span starts at 11-2-3 = 6 and covers "Rs299",
                                    // while the strike-through covers "Rs500".
                                    String view_to_set = "Rs" + 500 + "\nRs" + storeRetrieveDetails.getCertificateCost() / 100;
                                    Spannable spannable = new SpannableString(view_to_set);
                                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.green_1));
                                    spannable.setSpan(foregroundColorSpan, (spannable.length() - 2 - String.valueOf(storeRetrieveDetails.getCertificateCost() / 100).length()), view_to_set.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
                                    spannable.setSpan(STRIKE_THROUGH_SPAN, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    getViewDataBinding().tvCertificatePrice.setText(spannable);
                                    getViewDataBinding().rlCertificateLayout.setVisibility(View.VISIBLE);
                                    getViewDataBinding().tvGetNow.setOnClickListener(view -> {
                                                Constants.playRawFile(R.raw.intro_sound);
                                                Intent intent = new Intent(currentActivity, CertificateNewActivity.class);
                                                startActivity(intent);
                                                currentActivity.finish();
                                            }
                                    );
                                }
                            } else {
                                // Reached when no free certificates remain. It applies the same
                                // paid, claim and hide rules as the branch for an already-claimed
                                // free certificate.
                                if (storeRetrieveDetails.getCertificatesPaidRemaining() == 0 && !storeRetrieveDetails.isCertificateUnlimited() || storeRetrieveDetails.getBooleanCompletion("certificate_new_paid")) {
                                    if (storeRetrieveDetails.getBooleanCompletion("certificate_new_paid")) {
                                        getViewDataBinding().tvGetNow.setVisibility(View.VISIBLE);
                                        getViewDataBinding().rlCertificateLayout.setVisibility(View.VISIBLE);
                                        getViewDataBinding().tvGetNow.setText(R.string.claim_now);
                                        getViewDataBinding().tvGetNow.setOnClickListener(view -> {
                                                    Constants.playRawFile(R.raw.intro_sound);
                                                    Intent intent = new Intent(currentActivity, CertificateNewActivity.class);
                                                    startActivity(intent);
                                                    currentActivity.finish();
                                                }
                                        );
                                    } else
                                        getViewDataBinding().rlCertificateLayout.setVisibility(View.GONE);
                                } else {
                                    String view_to_set = "Rs" + 500 + "\nRs" + storeRetrieveDetails.getCertificateCost() / 100;
                                    Spannable spannable = new SpannableString(view_to_set);
                                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.green_1));
                                    spannable.setSpan(foregroundColorSpan, (spannable.length() - 2 - String.valueOf(storeRetrieveDetails.getCertificateCost() / 100).length()), view_to_set.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
                                    spannable.setSpan(STRIKE_THROUGH_SPAN, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    getViewDataBinding().tvCertificatePrice.setText(spannable);
                                    getViewDataBinding().rlCertificateLayout.setVisibility(View.VISIBLE);
                                    getViewDataBinding().tvGetNow.setOnClickListener(view -> {
                                                Constants.playRawFile(R.raw.intro_sound);
                                                Intent intent = new Intent(currentActivity, CertificateNewActivity.class);
                                                startActivity(intent);
                                                currentActivity.finish();
                                            }
                                    );
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                    }
                });
            } catch (Exception e) {
                Timber.e(e);
            }
        } else {
            getViewDataBinding().rlCertificateLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Observes the banner list and removes expired entries in place through the iterator. Calling
     * remove on the list directly while looping would throw ConcurrentModificationException.
     */
    private void getBannerContent() {
        viewModel.getAppBanner().observe(getViewLifecycleOwner(), advertisementList -> {
            if (advertisementList != null && advertisementList.size() > 0) {
                // Drop banners whose sale has already ended
                Iterator<Advertisement> iterator = advertisementList.iterator();
                while (iterator.hasNext()) {
                    Advertisement advertisement = iterator.next();
                    try {
                        // The sale end time is read as a UTC timestamp in the given pattern. A
                        // result of zero or less drops the banner. If any link in the contents,
                        // button and end-time chain fails, the exception is printed and that
                        // banner is kept.
                        long timeLeft = dateUtils.getETA(advertisement.getContents().getButton().getSaleEndTime(), "GMT", "yyyy-MM-dd'T'HH:mm:ss'Z'", 1000);
                        if (timeLeft <= 0) iterator.remove();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Filtering can empty the list, in which case nothing is added and the containers
                // stay as they were.
                if (advertisementList.size() > 0) {
                    displayAppContentInfo(advertisementList);
                }
            }
        });
    }

    /**
     * Shared by the game tiles. Each tile's tag string names the game passed as openGame, so every
     * view wired to this listener needs a tag or toString throws. The host is finished after
     * launch.
     */
    private View.OnClickListener gameOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(currentActivity, AllGamesActivity.class);
            intent.putExtra("openGame", v.getTag().toString());
            intent.putExtra("fromHomePage", true);
            currentActivity.startActivity(intent);
            currentActivity.finish();
        }
    };

    private void getTalkDetails() {
        try {

            // Every non-null emission rebuilds the talk section: schedules, course cards, the
            // popular slot and the advertisement header. Any exception raised while registering is
            // printed.
            viewModel.getTalkHomepageDetails().observe(getViewLifecycleOwner(), homeDetails -> {
                if (homeDetails != null) {
                    getViewDataBinding().llHomeTalkAd.setVisibility(View.VISIBLE);
                    getViewDataBinding().llNewUserLayout.setVisibility(View.VISIBLE);
                    this.homeDetails = homeDetails;
                    if (homeDetails.getUpcomingSchedules() != null && homeDetails.getUpcomingSchedules().size() > 0) {
                        displayTalkSchedules(homeDetails.getUpcomingSchedules());
                    }
                    // The pager is cleared before cards are re-added, so a repeated emission does
                    // not duplicate courses.
                    if (getViewDataBinding().llCoursesPager.getChildCount() != 0)
                        getViewDataBinding().llCoursesPager.removeAllViews();
                    LinkedHashMap<String, ArrayList<Course>> courses = new LinkedHashMap<>();
                    ArrayList<Course> newCourseList = new ArrayList<>();
                    if (homeDetails.getEnrolledCourses() != null) {
                        if (homeDetails.getEnrolledCourses().getCourseHistory() != null) {
                            for (CourseHistory courseHistory : homeDetails.getEnrolledCourses().getCourseHistory()) {
                                // For each course the user has history in, its student level is
                                // stored under "<courseId>_level". The course whose age group is
                                // "default" (case-insensitive) also becomes the stored talk level,
                                // user course and default course ID. If several match, the last
                                // one wins.
                                storeRetrieveDetails.storeStringUserDetails(courseHistory.getCourse().getId() + "_level", courseHistory.getStudentLevel());
                                Course currentCourse = courseHistory.getCourse();
                                if (currentCourse.getProperties() != null && currentCourse.getProperties().getAgeGroup() != null && currentCourse.getProperties().getAgeGroup().equalsIgnoreCase("default")) {
                                    storeRetrieveDetails.storeStringUserDetails("talkLevel", courseHistory.getStudentLevel());
                                    storeRetrieveDetails.setUserCourse(currentCourse);
                                    storeRetrieveDetails.storeStringUserDetails("default_course_id", String.valueOf(currentCourse.getId()));
                                }
                                CoursePricing coursePricing = currentCourse.getPricing();
                                // The view model's final price replaces any price from the server.
                                // A course without pricing gets a new CoursePricing holding only
                                // that price, so later display code finds it through getPricing.
                                Price price = viewModel.getFinalPrice(String.valueOf(currentCourse.getId()));
                                if (coursePricing != null) {
                                    coursePricing.setPrice(price);
                                } else {
                                    coursePricing = new CoursePricing(null, null, price);
                                    currentCourse.setPricing(coursePricing);
                                }
                                newCourseList.add(courseHistory.getCourse());
                            }
                        }

                        if (homeDetails.getEnrolledCourses().getCourses() != null) {
                            for (Course course : homeDetails.getEnrolledCourses().getCourses()) {
                                CoursePricing coursePricing = course.getPricing();
                                Price price = viewModel.getFinalPrice(String.valueOf(course.getId()));
                                if (coursePricing != null) {
                                    coursePricing.setPrice(price);
                                } else {
                                    coursePricing = new CoursePricing(null, null, price);
                                    course.setPricing(coursePricing);
                                }
                            }
                            // Plain enrolled courses are repriced the same way and appended after
                            // history courses. The whole list is then sorted with Course's natural
                            // ordering.
                            newCourseList.addAll(homeDetails.getEnrolledCourses().getCourses());
                        }
                        Collections.sort(newCourseList);
                    }

                    // Group courses by tag, keeping their sorted order
                    for (Course course : newCourseList) {
                        try {
                            // A repeated tag is removed and put back, which moves it to the end of
                            // the LinkedHashMap order. Groups therefore follow the position of
                            // their last course. For example, sorted A(tag X), B(Y), C(X) yields Y
                            // then X. A course with null properties throws, is logged and is
                            // skipped.
                            if (courses.containsKey(course.getProperties().getTag())) {
                                ArrayList<Course> courseList = courses.get(course.getProperties().getTag());
                                if (courseList != null) {
                                    courseList.add(course);
                                    courses.remove(course.getProperties().getTag());
                                    courses.put(course.getProperties().getTag(), courseList);
                                }
                            } else {
                                ArrayList<Course> courseList = new ArrayList<>();
                                courseList.add(course);
                                courses.put(course.getProperties().getTag(), courseList);
                            }
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                    }
                    for (String key : courses.keySet()) {
                        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        if (inflater != null) {
                            ArrayList<Course> courseList = courses.get(key);
                            DisplayMetrics displaymetrics = new DisplayMetrics();
                            currentActivity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

                            View view = inflater.inflate(R.layout.layout_home_talk_courses, null);
                            LinearLayout cardLayout = (LinearLayout) view.findViewById(R.id.courseCardView);
                            TextView tvPriceValue = (TextView) view.findViewById(R.id.tv_price_value);
                            TextView tvPriceStrike = (TextView) view.findViewById(R.id.tv_offer_price);
                            tvPriceValue.setVisibility(View.VISIBLE);
                            // Each group's card takes its pricing, image and popular flag from its
                            // first course. With a discount above 0, the original price is shown
                            // struck through beside the discounted price. Otherwise per-day coins
                            // are shown if present, and if neither exists the price view is made
                            // invisible.
                            CoursePricing coursePricing = courseList.get(0).getPricing();
                            if (coursePricing != null) {
                                if (coursePricing.getPrice() != null) {
                                    if (coursePricing.getPrice().getDiscount() > 0.0f) {
                                        tvPriceStrike.setVisibility(View.VISIBLE);
                                        String priceNoDiscount = coursePricing.getPrice().originalDisplayPrice();
                                        tvPriceStrike.setPaintFlags(tvPriceStrike.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                        tvPriceStrike.setText(priceNoDiscount);
                                    } else {
                                        tvPriceStrike.setVisibility(View.GONE);
                                    }
                                    tvPriceValue.setText(coursePricing.getPrice().discountedDisplayPrice());
                                } else if (coursePricing.getPerDayCoins() != null) {
                                    tvPriceValue.setText(String.format(Locale.ENGLISH, "From %s coins/day", coursePricing.getPerDayCoins()));
                                } else {
                                    tvPriceValue.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                tvPriceValue.setVisibility(View.INVISIBLE);
                            }
                            TextView tvCourseName = (TextView) view.findViewById(R.id.tv_course_name);
                            // A group of several courses is labelled with the shared tag, and a
                            // single course with its own name.
                            if (courseList.size() > 1) {
                                tvCourseName.setText(courseList.get(0).getProperties().getTag());
                            } else {
                                tvCourseName.setText(courseList.get(0).getName());
                            }
                            ImageView ivCourseImage = (ImageView) view.findViewById(R.id.iv_course_image);
                            Picasso.get().load(courseList.get(0).getProperties().getCourseImage()).into(ivCourseImage);
                            // Several courses open the choose-course popup. One course opens
                            // CourseDetailsFragment in the talk container, which is made visible
                            // first. The sound plays after either path, even if it threw.
                            cardLayout.setOnClickListener(v -> {
                                try {
                                    if (courseList.size() > 1) {
                                        Dialog dialog = new ShowIELTSChooseCoursePopup(currentActivity, courseList, true);
                                        dialog.setCanceledOnTouchOutside(true);
                                        dialog.show();
                                    } else if (newCourseList.size() > 0) {
                                        FragmentManager fragmentManager = currentActivity.getSupportFragmentManager();
                                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                        Fragment fragment = CourseDetailsFragment.newInstance(courseList.get(0));
                                        currentActivity.findViewById(R.id.fragment_container_talk).setVisibility(View.VISIBLE);
                                        fragmentTransaction.replace(R.id.fragment_container_talk, fragment);
                                        fragmentTransaction.commitAllowingStateLoss();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Constants.playRawFile(R.raw.intro_sound);
                            });

                            Display display = currentActivity.getWindowManager().getDefaultDisplay();
                            Point size = new Point();
                            display.getSize(size);
                            // Cards are sized to about 42.5 percent of the display width. For
                            // example, 1080 / 2.35 truncates to 459 px. The margins are raw
                            // pixels.
                            int setLayoutWidth = (int) (size.x / 2.35);
                            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(setLayoutWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                            cardParams.setMargins(15, 10, 15, 10);
                            // A group whose first course is popular fills the single popular slot
                            // instead of being added to the pager. If several groups are popular,
                            // the last one processed overwrites the slot's text, image and click
                            // action.
                            if (courseList.get(0).getProperties() != null && courseList.get(0).getProperties().getPopular()) {
                                getViewDataBinding().popularTopCourseLayout.setVisibility(View.VISIBLE);
                                getViewDataBinding().popularTopCourseLayout.setOnClickListener(v -> {
                                    try {
                                        if (courseList.size() > 1) {
                                            Dialog dialog = new ShowIELTSChooseCoursePopup(currentActivity, courseList, true);
                                            dialog.setCanceledOnTouchOutside(true);
                                            dialog.show();
                                        } else if (newCourseList.size() > 0) {
                                            FragmentManager fragmentManager = currentActivity.getSupportFragmentManager();
                                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                            Fragment fragment = CourseDetailsFragment.newInstance(courseList.get(0));
                                            currentActivity.findViewById(R.id.fragment_container_talk).setVisibility(View.VISIBLE);
                                            fragmentTransaction.replace(R.id.fragment_container_talk, fragment);
                                            fragmentTransaction.commitAllowingStateLoss();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                });
                                getViewDataBinding().tvCourseNamePopular.setText(courseList.get(0).getName());
                                Picasso.get().load(courseList.get(0).getProperties().getCourseWideImage()).into(getViewDataBinding().courseImagePopular);

                                if (coursePricing != null) {
                                    if (coursePricing.getPrice() != null) {
                                        // The price is read again through the course rather than
                                        // the local coursePricing, which is the same object.
                                        // requireNonNull throws if either step is null, and the
                                        // enclosing observer does not catch that.
                                        getViewDataBinding().tvPriceValuePopular.setText(Objects.requireNonNull(Objects.requireNonNull(courseList.get(0).getPricing()).getPrice()).discountedDisplayPrice());
                                    } else if (coursePricing.getPerDayCoins() != null) {
                                        getViewDataBinding().tvPriceValuePopular.setText(String.format(Locale.ENGLISH, "From %s coins/day", coursePricing.getPerDayCoins()));
                                    } else {
                                        getViewDataBinding().tvPriceValuePopular.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    getViewDataBinding().tvPriceValuePopular.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                getViewDataBinding().llCoursesPager.addView(view, cardParams);
                            }
                        }
                    }

                    // Path numbers 2 and 4 count as global, and the advertisement query is asked
                    // for the non-global variant, hence the negation.
                    boolean isLocationGlobal = homeDetails.getPathNumber() == 2 || homeDetails.getPathNumber() == 4;
                    viewModel.getAdvertisement(!isLocationGlobal).observe(getViewLifecycleOwner(), advertisement -> {
                        if (advertisement != null) {
                            getViewDataBinding().tvAdHeaderText.setText(advertisement.getContents().getHeader().getHeaderText());
                            // Only the first post-header entry is shown.
                            getViewDataBinding().tvAdPostHeader.setText(advertisement.getContents().getHeader().getPostHeader().get(0));
                            getViewDataBinding().llHomeTalkAd.setVisibility(View.VISIBLE);
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

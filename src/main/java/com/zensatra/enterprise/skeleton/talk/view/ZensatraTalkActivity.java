/*
 * Home screen of the talk section. onCreate reads the launch extras and any deep-link URI, then
 * asks the view model for the user's course view. When a usable course view arrives, the screen
 * either redirects (to mobile verification or a deep-link target) or builds itself from fragments:
 * up to two upcoming class cards, slot-booking panels, an advertisement and one course card per
 * course tag, followed by a feedback prompt for a previous session. The courseview field is
 * assigned in that callback before the display methods read it. The StoreRetrieveDetails singleton
 * receives the course view, the schedules and the per-course levels. Back always opens
 * HomePageActivity and finishes this screen.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.SessionRating;
import com.zensatra.enterprise.course.CourseDetailsFragment;
import com.zensatra.enterprise.databinding.ActivityZensatraTalkBinding;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.skeleton.SlidingMenuNewFragment;
import com.zensatra.enterprise.skeleton.base.view.BaseActivity;
import com.zensatra.enterprise.skeleton.pojo.Course;
import com.zensatra.enterprise.skeleton.pojo.CourseHistory;
import com.zensatra.enterprise.skeleton.pojo.EnrolledCourses;
import com.zensatra.enterprise.skeleton.pojo.Schedule;
import com.zensatra.enterprise.skeleton.pojo.UpcomingSchedule;
import com.zensatra.enterprise.skeleton.talk.viewmodel.ZensatraTalkViewModel;
import com.zensatra.enterprise.supportClasses.OverlayPermission;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

public class ZensatraTalkActivity extends BaseActivity<ActivityZensatraTalkBinding, ZensatraTalkViewModel> implements HasAndroidInjector {

    /**
     * Used by getViewModel to build the activity-scoped ZensatraTalkViewModel.
     */
    @Inject
    ViewModelFactory viewModelFactory;
    /**
     * Handed out through androidInjector() so that child fragments can be injected from this
     * activity.
     */
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;


    /**
     * Tag for the Timber log written when schedules arrive.
     */
    public final String TAG = ZensatraTalkActivity.class.getSimpleName();
    /**
     * Null until the course-view LiveData emits a value with history or courses.
     * computeDisplayElements dereferences it unchecked, so it runs only after that assignment.
     */
    private EnrolledCourses courseview;
    private StoreRetrieveDetails storeRetrieveDetails;
    public boolean menuOpened;
    /**
     * Replaced by a new instance on each tap of the menu icon.
     */
    private SlidingMenuNewFragment sFragment;
    /**
     * Created only when a non-empty schedule list arrives. onRequestPermissionsResult calls it
     * directly, so a permission result is expected only after that has happened.
     */
    private OverlayPermission overlayPermission;
    /**
     * Intent extra keys shared by the newIntent factories and onCreate.
     */
    private static String FROM_MOBILE_VERIFICATION = "from_mobile_verification";
    private boolean isFromMobileVerification = false;
    private static String DEEP_LINK = "sale_deeplink";
    private static String DEEP_LINKED_COURSE = "deep_linked_course";
    private static String DEEP_LINKED_COURSE_ID = "deep_linked_course_id";
    public static boolean USER_OPTED_OUT_OF_SESSION = false;
    /**
     * Deep-link target state. onCreate fills it from the URI or the extras, and the course-view
     * callback consumes it. course may stay null while courseId is set; it is then resolved by id
     * later.
     */
    private String deepLink = null;
    private String courseId = null;
    private Course course = null;
    /**
     * Assigned only in getViewModel. getCourseView dereferences it right after super.onCreate, so
     * it must be set by then.
     */
    ZensatraTalkViewModel viewModel;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, ZensatraTalkActivity.class);
    }

    /**
     * The flag makes the course-view callback redirect to MobileVerificationActivity if the phone
     * is still unverified.
     */
    public static Intent newIntent(Context context, boolean isFromMobileVerification) {
        Intent intent = new Intent(context, ZensatraTalkActivity.class);
        intent.putExtra(FROM_MOBILE_VERIFICATION, isFromMobileVerification);
        return intent;
    }

    /**
     * Carries only the action string and a course id; the course object is looked up from the id
     * once the course view has loaded.
     */
    public static Intent newIntent(Context context, String deepLink, String courseId) {
        Intent intent = new Intent(context, ZensatraTalkActivity.class);
        intent.putExtra(DEEP_LINK, deepLink);
        intent.putExtra(DEEP_LINKED_COURSE_ID, courseId);
        return intent;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zensatra_talk;
    }

    @Override
    public ZensatraTalkViewModel getViewModel() {
        // Returns the existing ViewModel for this activity if there is one, otherwise builds it
        // with the injected factory. It also caches the result in the field used by the other
        // methods.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ZensatraTalkViewModel.class);
        return viewModel;
    }

    @Override
    public void onBackPressed() {
        // Back does not return to the previous screen: it starts HomePageActivity and finishes
        // this one. The network-error paths below call this as their exit.
        startActivity(new Intent(ZensatraTalkActivity.this, HomePageActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseCrashlytics.getInstance().log("Talk Activity");
        // Without extras the flag keeps its false default.
        if (getIntent().getExtras() != null) {
            isFromMobileVerification = getIntent().getBooleanExtra(FROM_MOBILE_VERIFICATION, false);
        }
        // For a URI launch, the last path segment is the action and the first segment is the
        // course id. For example, path /42/choose_plan gives action choose_plan and looks up
        // course "42". A single segment serves as both.
        if (isDeepLink() && getIntent().getData() != null && !getIntent().getData().getPathSegments().isEmpty()) {
            deepLink = getIntent().getData().getLastPathSegment();
            course = Constants.getCourseById(getIntent().getData().getPathSegments().get(0));
        }
        // An explicit DEEP_LINK extra overrides anything taken from the URI. The parcelable course
        // may be absent, leaving courseId to be resolved later.
        if (getIntent().getStringExtra(DEEP_LINK) != null) {
            deepLink = getIntent().getStringExtra(DEEP_LINK);
            course = getIntent().getParcelableExtra(DEEP_LINKED_COURSE);
            courseId = getIntent().getStringExtra(DEEP_LINKED_COURSE_ID);
        }
        // Only starts the asynchronous load, so the remaining setup below runs before any data
        // arrives.
        getCourseView();
        storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        Picasso.get().load(R.drawable.ic_menu).into(getViewDataBinding().ivMenu);
        Picasso.get().load(R.drawable.ic_notification).into(getViewDataBinding().ivNotification);
        initializeSideMenu();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // checkSelfPermission and shouldShowRequestPermissionRationale exist only from API 23, so
        // older devices skip this handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only the first requested permission is examined. If it is still not granted, the
            // user sees a dialog; if it is granted, or nothing was requested, only a dismiss
            // listener is attached.
            if (permissions.length > 0 && permissions[0] != null && checkSelfPermission(permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                if (grantResults.length >= 1) {
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        // If the platform says a rationale should be shown, the dialog gets an
                        // empty message and false. Otherwise it gets the R.string.permission text
                        // and true.
                        if (shouldShowRequestPermissionRationale(permissions[0])) {
                            overlayPermission.showAlertDialog("", ZensatraTalkActivity.this, permissions[0], false);
                        } else {
                            overlayPermission.showAlertDialog(getResources().getText(R.string.permission).toString(), ZensatraTalkActivity.this, permissions[0], true);
                        }
                    } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // The dismiss is skipped while the activity is finishing, so no dialog
                        // operation runs on a closing screen.
                        overlayPermission.setOnDismissListener(dialog -> {
                            if (!isFinishing()) {
                                overlayPermission.dismiss();
                            }
                        });
                    }
                }
            } else {
                overlayPermission.setOnDismissListener(dialog -> {
                    if (!isFinishing()) {
                        overlayPermission.dismiss();
                    }
                });
            }
        }
    }

    /**
     * Rebuilds the schedule area in one transaction. Old child views are cleared, then a
     * ScheduledLiveClassFragment is added for each of the first two schedules that have a non-null
     * session. Entries without a session are skipped and not counted.
     */
    private void addSchedules(List<UpcomingSchedule> upcomingSchedules) {
        if (getViewDataBinding().scheduleContainer.getChildCount() != 0) {
            getViewDataBinding().scheduleContainer.removeAllViews();
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        int count = 0;
        for (UpcomingSchedule schedule : upcomingSchedules) {
            if (schedule.getSession() != null) {
                if (count < 2) {
                    // -1 marks "not waiting". The real number is used only when the status is
                    // "waiting", compared ignoring case, and a number is present.
                    int waitingNumber = -1;
                    // A failure while reading the status or waiting number is logged, and the card
                    // is still added with -1.
                    try {
                        if (schedule.getStatus() != null && schedule.getWaitingNumber() != null) {
                            if (schedule.getStatus().equalsIgnoreCase("waiting")) {
                                waitingNumber = schedule.getWaitingNumber();
                            }
                        }
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                    Fragment fragment = ScheduledLiveClassFragment.newInstance(schedule.getSession(), waitingNumber);
                    fragmentTransaction.add(getViewDataBinding().scheduleContainer.getId(), fragment);
                    ++count;
                } else {
                    break;
                }
            }
        }
        // The extra-classes count uses the whole list size, including entries skipped for a
        // missing session. For example, 5 schedules give a count of 3 with the plural label, and 3
        // schedules give 1 with the singular label. The button is never hidden here, so it stays
        // visible from an earlier, larger list.
        if (upcomingSchedules.size() > 2) {
            getViewDataBinding().btnMoreClasses.setVisibility(View.VISIBLE);
            getViewDataBinding().btnMoreClasses.setOnClickListener(v -> {
                Constants.playRawFile(R.raw.click);
                startActivity(MyClassesActivity.newIntent(getApplicationContext()));
            });
            int moreClassesCount = upcomingSchedules.size() - 2;
            getViewDataBinding().btnMoreClasses.setText(String.format(Locale.ENGLISH, "%d %s", moreClassesCount, moreClassesCount > 1 ? " MORE CLASSES" : " MORE CLASS"));
        }
        fragmentTransaction.commit();
    }

    /**
     * Only checked when online. Each non-null previous session emitted opens the rating popup.
     */
    private void checkSessionToRate() {
        if (Constants.isNetworkAvailable()) {
            viewModel.getPreviousSessionDetails().observe(this, previousSession -> {
                if (previousSession != null) {
                    showFeedbackPopup(previousSession);
                }
            });
        }
    }

    /**
     * Refreshes the advertisement and the course cards from courseview. The merged course list
     * built first is not passed on to either call.
     */
    private void computeDisplayElements() {
        List<Course> myCoursesPlaylists = courseview.getCourses();
        if (myCoursesPlaylists == null) {
            myCoursesPlaylists = new ArrayList<>();
        }
        if (courseview.getCourseHistory() != null) {
            for (CourseHistory courseHistory : courseview.getCourseHistory()) {
                myCoursesPlaylists.add(courseHistory.getCourse());
            }
        }
        getAdvertisement();
        showCourses();
    }

    private void displaySchedule(List<UpcomingSchedule> upcomingSchedules) {
        Timber.tag(TAG).i("Upcoming schedules fetched");
        addSchedules(upcomingSchedules);
    }

    /**
     * The advertisement is shown unless some history course has path number 2 or higher. For
     * example, history paths 1 and 3 hide it, while path 1 alone shows it. replace keeps repeated
     * calls from stacking copies.
     */
    private void getAdvertisement() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = AdvertisementFragment.newInstance();
        boolean show = true;
        if (courseview != null && courseview.getCourseHistory() != null) {
            for (CourseHistory courseHistory : courseview.getCourseHistory()) {
                if (courseHistory.getCourse() != null && courseHistory.getCourse().getProperties() != null && courseHistory.getCourse().getProperties().getPathNumber() >= 2) {
                    show = false;
                    break;
                }
            }
        }
        if (show) {
            fragmentTransaction.replace(getViewDataBinding().advertisementContainer.getId(), fragment);
            fragmentTransaction.commit();
        }
    }

    /**
     * True when the stored phone number is null or empty, or the verified flag is null or false.
     */
    private boolean needsMobileVerification() {
        String phoneNumber = storeRetrieveDetails.getUserModelComplete().getPhoneNumber();
        return phoneNumber == null || phoneNumber.equals("") || storeRetrieveDetails.getUserModelComplete().getPhoneVerified() == null || !storeRetrieveDetails.getUserModelComplete().getPhoneVerified();
    }

    /**
     * Loads the course view and decides what the screen does with it. When offline, it shows the
     * no-network layout instead; its Retry hides that layout and calls this method again.
     */
    private void getCourseView() {
        if (Constants.isNetworkAvailable()) {
            getViewDataBinding().talkHomeProgress.setVisibility(View.VISIBLE);
            // The observer may run on every emission. A value counts as usable only when it is
            // non-null and has course history or courses.
            viewModel.getCourseView().observe(this, courseViewItem -> {
                if (courseViewItem != null && (courseViewItem.getCourseHistory() != null || courseViewItem.getCourses() != null)) {
                    // Assigned first because the display methods called later in this callback
                    // read the field.
                    this.courseview = courseViewItem;
                    // Schedules are requested before any redirect decision, so they load and are
                    // stored even when this screen then leaves.
                    getUpcomingSchedule();
                    storeRetrieveDetails.setCourseView(this.courseview);
                    // The launch flag alone is not enough to redirect; the stored user must also
                    // still lack a verified phone.
                    if (isFromMobileVerification && needsMobileVerification()) {
                        startActivity(new Intent(ZensatraTalkActivity.this, MobileVerificationActivity.class));
                        finish();
                    } else {
                        getViewDataBinding().talkHomeProgress.setVisibility(View.INVISIBLE);
                        // Every deep link needs a verified phone. Otherwise the user is sent to
                        // MobileVerificationActivity and this screen closes.
                        if (deepLink != null && !deepLink.equals("")) {
                            String phone = StoreRetrieveDetails.getInstance().getUserModelComplete().getPhoneNumber();
                            if (phone != null && !phone.equals("") && StoreRetrieveDetails.getInstance().getUserModelComplete().getPhoneVerified() != null && StoreRetrieveDetails.getInstance().getUserModelComplete().getPhoneVerified()) {
                                if (course == null && courseId != null) {
                                    course = Constants.getCourseById(courseId);
                                }
                                // choose_plan, choose_batch and the payment links require a known
                                // course whose pricing state is not HIDDEN. choose_plan,
                                // view_curriculum and choose_batch open the target screen but
                                // leave this one open without showing or building its content.
                                if ((deepLink.equalsIgnoreCase("choose_plan") && course != null && !course.getProperties().getPricingState().equals("HIDDEN"))) {
                                    startActivity(PremiumPlanPurchaseActivity.newIntent(ZensatraTalkActivity.this, course));
                                } else if (deepLink.equalsIgnoreCase("view_curriculum")) {
                                    startActivity(MyProgressActivity.newIntent(ZensatraTalkActivity.this));
                                } else if ((deepLink.equalsIgnoreCase("choose_batch") && course != null && !course.getProperties().getPricingState().equals("HIDDEN"))) {
                                    startActivity(CoursePurchaseActivity.newIntent(ZensatraTalkActivity.this, course));
                                } else if ((deepLink.contains("payment") || deepLink.contains("start_date")) && deepLink.split("/").length > 1 && course != null && !course.getProperties().getPricingState().equals("HIDDEN")) {
                                    if (course.isBatchType()) {
                                        startActivity(CoursePurchaseActivity.newIntent(ZensatraTalkActivity.this, course, deepLink.split("/")[0], deepLink.split("/")[1]));
                                        finish();
                                    } else {
                                        startActivity(PremiumPlanPurchaseActivity.newIntent(ZensatraTalkActivity.this, course, deepLink.split("/")[0], deepLink.split("/")[1]));
                                        finish();
                                    }
                                } else if (deepLink.contains("book_slots") && course != null) {
                                    // The flag passed is true while the course's first class is
                                    // not yet completed.
                                    startActivity(SessionSlotsSelectionActivity.newIntent(ZensatraTalkActivity.this, !course.getProperties().isFirstClassCompleted(), course));
                                    finish();
                                } else if ((deepLink.equalsIgnoreCase("course_details") || deepLink.equalsIgnoreCase("course_detail")) && course != null) {
                                    FragmentManager fragmentManager = getSupportFragmentManager();
                                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                    Fragment fragment = CourseDetailsFragment.newInstance(course);
                                    getViewDataBinding().videoContainer.setVisibility(View.VISIBLE);
                                    fragmentTransaction.replace(getViewDataBinding().videoContainer.getId(), fragment);
                                    fragmentTransaction.commitAllowingStateLoss();
                                    getViewDataBinding().svTalkContent.setVisibility(View.VISIBLE);
                                    computeDisplayElements();
                                } else {
                                    getViewDataBinding().svTalkContent.setVisibility(View.VISIBLE);
                                    computeDisplayElements();
                                }
                            } else {
                                startActivity(new Intent(ZensatraTalkActivity.this, MobileVerificationActivity.class));
                                finish();
                            }
                        } else {
                            getViewDataBinding().svTalkContent.setVisibility(View.VISIBLE);
                            computeDisplayElements();
                        }
                        // Runs after every deep-link outcome, including those that already started
                        // another screen or finished. Only the verification redirect above skips
                        // it.
                        checkSessionToRate();
                    }
                } else {
                    // An unusable result while offline shows a toast and exits to the home page.
                    // While online, it shows an error layout whose Continue does the same.
                    if (!Constants.isNetworkAvailable()) {
                        ToastCompat.makeText(ZensatraTalkActivity.this, "Please check your network", Toast.LENGTH_SHORT).show();
                        onBackPressed();
                    } else {
                        Timber.w("No data fetched");
                        getViewDataBinding().talkHomeProgress.setVisibility(View.INVISIBLE);
                        getViewDataBinding().llErrorLayout.setVisibility(View.VISIBLE);
                        Picasso.get().load(R.drawable.ic_error).into(getViewDataBinding().ivError);
                        getViewDataBinding().tvContinue.setOnClickListener(view -> onBackPressed());
                    }
                }
            });
        } else {
            getViewDataBinding().llLayoutNoNetwork.setVisibility(View.VISIBLE);
            getViewDataBinding().tvRetry.setOnClickListener(v -> {
                Constants.playRawFile(R.raw.click);
                getViewDataBinding().llLayoutNoNetwork.setVisibility(View.GONE);
                getCourseView();
            });
        }
    }

    /**
     * Batch-type courses get no booking panel. Otherwise each call adds another
     * ClassesScheduleFragment, so several qualifying courses stack in bookingContainer until
     * showCourses clears it.
     */
    private void getUpcomingBookings(Course course) {
        if (!course.isBatchType()) {
            getViewDataBinding().llSlotBookingPending.setVisibility(View.VISIBLE);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment fragment = ClassesScheduleFragment.newInstance(course);
            fragmentTransaction.add(getViewDataBinding().bookingContainer.getId(), fragment);
            fragmentTransaction.commit();
        }
    }

    private void getUpcomingSchedule() {
        // requireNonNull fails fast if the view model returns no LiveData. Null or empty emissions
        // change nothing, so earlier schedule cards stay on screen.
        Objects.requireNonNull(viewModel.getUpComingSchedules()).observe(this, upcomingSchedules -> {
            if (upcomingSchedules != null && upcomingSchedules.size() > 0) {
                // A new permission helper is created on each non-empty emission. It asks for
                // RECORD_AUDIO on API 23 and above when that permission is not granted.
                overlayPermission = OverlayPermission.newInstance();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ApplicationClass.getContext().checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        overlayPermission.askForPermission(this, Manifest.permission.RECORD_AUDIO);
                        overlayPermission.setOnDismissListener(dialog -> overlayPermission.dismiss());
                    }
                }
                displaySchedule(upcomingSchedules);
                StoreRetrieveDetails.getInstance().setUpcomingSchedules(upcomingSchedules);
            }
        });
    }

    /**
     * Rebuilds the course cards and booking panels from courseview. Fragments are removed with
     * commitNow first, so they are gone before the new ones are added. Leftover child views are
     * then cleared.
     */
    private void showCourses() {
        removeFragmentsIn(getViewDataBinding().llCoursesContainer.getId());
        removeFragmentsIn(getViewDataBinding().bookingContainer.getId());
        if (getViewDataBinding().llCoursesContainer.getChildCount() != 0) {
            getViewDataBinding().llCoursesContainer.removeAllViews();
        }
        if (getViewDataBinding().bookingContainer.getChildCount() != 0) {
            getViewDataBinding().bookingContainer.removeAllViews();
        }
        final LinkedHashMap<String, ArrayList<Course>> coursePlaylistMap = new LinkedHashMap<>();
        final ArrayList<Course> courses = new ArrayList<>();
        if (courseview != null) {
            if (courseview.getCourseHistory() != null) {
                for (CourseHistory courseHistory : courseview.getCourseHistory()) {
                    // Each history course's level is stored under its id plus "_level". A course
                    // whose age group is "default" also becomes the stored talk level, user course
                    // and default course id. If several qualify, the last one wins.
                    storeRetrieveDetails.storeStringUserDetails(courseHistory.getCourse().getId() + "_level", courseHistory.getStudentLevel());
                    if (courseHistory.getCourse().getProperties().getAgeGroup() != null && courseHistory.getCourse().getProperties().getAgeGroup().equalsIgnoreCase("default")) {
                        storeRetrieveDetails.storeStringUserDetails("talkLevel", courseHistory.getStudentLevel());
                        storeRetrieveDetails.setUserCourse(courseHistory.getCourse());
                        storeRetrieveDetails.storeStringUserDetails("default_course_id", String.valueOf(courseHistory.getCourse().getId()));
                    }
                    // By operator precedence, this means path 2 of any type, or path 3 when not
                    // batch type. A booking panel is then added only for day-type courses or
                    // courses with remaining above 0. For example, path 3, not batch, not day
                    // type, remaining 0 gets no panel.
                    if ((courseHistory.getCourse().getProperties().getPathNumber() == 2 ||
                            courseHistory.getCourse().getProperties().getPathNumber() == 3 && !courseHistory.getCourse().isBatchType())) {
                        if (courseHistory.getCourse().isDayType() || (courseHistory.getCourse().getProperties().getRemaining() != null && courseHistory.getCourse().getProperties().getRemaining() > 0)) {
                            getUpcomingBookings(courseHistory.getCourse());
                        }
                    }
                }
            }
            if (courseview.getCourses() != null) {
                courses.addAll(courseview.getCourses());
            }
        }
        // Courses are sorted by their natural order and then grouped by tag. Removing and
        // re-putting an existing tag moves it to the end of the LinkedHashMap, so tags end up
        // ordered by the position of their last course. For example, sorted A(x), B(y), C(x) gives
        // y then x.
        Collections.sort(courses);
        for (Course course1 : courses) {
            try {
                if (coursePlaylistMap.containsKey(course1.getProperties().getTag())) {
                    final ArrayList<Course> courseArrayList = coursePlaylistMap.get(course1.getProperties().getTag());
                    if (courseArrayList != null) {
                        courseArrayList.add(course1);
                        coursePlaylistMap.remove(course1.getProperties().getTag());
                        coursePlaylistMap.put(course1.getProperties().getTag(), courseArrayList);
                    }
                } else {
                    final ArrayList<Course> courseArrayList = new ArrayList<>();
                    courseArrayList.add(course1);
                    coursePlaylistMap.put(course1.getProperties().getTag(), courseArrayList);
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        }
        // The map goes to the shared view model, and each card fragment receives only its tag.
        viewModel.setCourseMap(coursePlaylistMap);
        // The heading appears only with two or more tags and is never hidden here.
        if (coursePlaylistMap.size() > 1) {
            getViewDataBinding().tvChooseCourse.setVisibility(View.VISIBLE);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        for (String courseTag : coursePlaylistMap.keySet()) {
            Fragment fragment = TalkCourseFragment.newInstance(courseTag);
            fragmentTransaction.add(getViewDataBinding().llCoursesContainer.getId(), fragment);
        }
        fragmentTransaction.commit();
    }

    /**
     * A fragment added to a container reports that container's id from getId(), which is how the
     * matches are found. commitNow applies the removal synchronously, before the caller queues its
     * additions.
     */
    private void removeFragmentsIn(int containerId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.getId() == containerId) {
                fragmentTransaction.remove(fragment);
            }
        }
        fragmentTransaction.commitNow();
    }

    /**
     * Shows the rating screen for the given session in the video container, replacing whatever was
     * there, such as course details. The transaction is added to the back stack under
     * "RatingPage".
     */
    private void showFeedbackPopup(Schedule schedule) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("session", schedule);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.addToBackStack("RatingPage");
        getViewDataBinding().videoContainer.setVisibility(View.VISIBLE);
        fragmentTransaction.replace(R.id.video_container, SessionRating.newInstance(bundle));
        // A true emission hides the container and thanks the user. Each call of this method
        // registers another observer on the same feedback LiveData.
        viewModel.getFeedbackSent().observe(this, feedbackSent -> {
            if (feedbackSent) {
                getViewDataBinding().videoContainer.setVisibility(View.GONE);
                Toast.makeText(ZensatraTalkActivity.this, "Thank you for the feedback!", Toast.LENGTH_SHORT).show();
            }
        });
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void initializeSideMenu() {
        // Each tap creates a fresh menu fragment and replaces the menu container's content,
        // playing the show-left enter animation.
        getViewDataBinding().ivMenu.setOnClickListener(view -> {
            Constants.playRawFile(R.raw.click);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            sFragment = new SlidingMenuNewFragment();
            fragmentTransaction.setCustomAnimations(R.anim.anim_show_left, R.anim.anim_complete_hide);
            fragmentTransaction.replace(getViewDataBinding().menuContainer.getId(), sFragment);
            fragmentTransaction.commit();
        });
    }
}

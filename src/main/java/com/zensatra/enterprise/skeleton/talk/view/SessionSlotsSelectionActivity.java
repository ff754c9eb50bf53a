/*
 * Lets a user pick session time slots for a course and book them. onCreate gathers the course,
 * plan and first-session flag from intent extras, with lookups by course id or the view model as
 * fallbacks. Featured courses go straight to getSessionTopics; other courses first resolve the
 * user's subscriptions in setUI. Fetched pages collect in schedulesFetched and pass through
 * showSlots, which builds plan-type tabs when needed, to displaySlots, which adds one fragment per
 * day. Selected slots, bookings and the waitlist count live in the view model, while fields such
 * as currentPlanUUID, currentPlanType, selectedPlanType and pageNum are shared by every callback,
 * so each holds whatever the last callback wrote.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.databinding.ActivitySessionSlotSelectionBinding;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.menuPackage.OneOnOnePolicyFragment;
import com.zensatra.enterprise.skeleton.base.view.BaseActivity;
import com.zensatra.enterprise.skeleton.pojo.Booking;
import com.zensatra.enterprise.skeleton.pojo.Course;
import com.zensatra.enterprise.skeleton.pojo.Schedule;
import com.zensatra.enterprise.skeleton.pojo.ScheduleList;
import com.zensatra.enterprise.skeleton.pojo.SlotsResponseData;
import com.zensatra.enterprise.skeleton.pojo.Subscription;
import com.zensatra.enterprise.skeleton.pojo.advertisement.Advertisement;
import com.zensatra.enterprise.skeleton.pojo.subscription.ActiveSubscriptions;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;
import com.zensatra.enterprise.skeleton.talk.viewmodel.SessionSlotSelectionViewModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

/**
 * Implements HasAndroidInjector so dagger.android can inject the fragments this activity hosts,
 * through the DispatchingAndroidInjector returned by androidInjector().
 */
public class SessionSlotsSelectionActivity extends BaseActivity<ActivitySessionSlotSelectionBinding, SessionSlotSelectionViewModel>
    implements HasAndroidInjector {
    /**
     * Used as the Timber tag when getSessionTopics finds no course.
     */
    private static final String TAG = SessionSlotsSelectionActivity.class.getSimpleName();
    /**
     * Passed to ViewModelProvider in getViewModel to construct the activity-scoped
     * SessionSlotSelectionViewModel.
     */
    @Inject
    ViewModelFactory viewModelFactory;
    @Inject
    SessionTimeSlotSelectionAdapter adapter;
    /**
     * Converts GMT timestamps from the server into display strings, both for "Ends on" plan
     * descriptions and for grouping slots by day in displaySlots.
     */
    @Inject
    DateUtils dateUtils;
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;
    /**
     * onCreate calls this right after super.onCreate returns, so it must already be assigned
     * through getViewModel by then.
     */
    private SessionSlotSelectionViewModel viewModel;
    /**
     * Filled from the "courseObject" extra, from a lookup by courseId, or from the view model.
     * Many later steps read its properties directly.
     */
    private Course currentCourse = null;
    private String courseId = null;
    /**
     * True when the caller passes "isFeaturedCourse" or when the course's properties mark it as a
     * webinar. Featured courses skip all subscription handling.
     */
    private boolean isFeaturedCourse = false;
    private StoreRetrieveDetails storeRetrieveDetails;
    /**
     * Picks the intro-schedule endpoint in getSessionTopics, hides the skip layout, defaults
     * currentPlanType and is sent with each booking request.
     */
    public boolean isFirstSession = false;
    /**
     * Set in showConfirmation from the matching active subscription and handed to the confirmation
     * dialog.
     */
    private String planName = "";
    /**
     * UUID of the plan slots are fetched and booked against. It stays empty until a plan is
     * resolved, and bookSlots clears it for group classes.
     */
    private String currentPlanUUID = "";
    /**
     * Plan type of the user's subscription, compared by substring in the tab click handler to
     * block higher tiers. A first session starts from the course default or "bronze".
     */
    private String currentPlanType = "";
    /**
     * Plan-type tab the user last opened successfully. It stays empty until the first tab pass in
     * showSlots, which seeds it from currentPlanType.
     */
    private String selectedPlanType = "";
    /**
     * Optional "planObject" extra. When present, setUI takes the plan UUID and type from it
     * instead of from the user's subscriptions.
     */
    private Subscription planObject = null;
    /**
     * Active and then upcoming subscriptions whose plan belongs to currentCourse, rebuilt each
     * time the user-plans LiveData emits.
     */
    List<ActiveSubscriptions> activeSubscriptions = new ArrayList<>();
    /**
     * Page index for schedule requests. It starts at 1 and the load-more button increments it.
     */
    private int pageNum = 1;
    /**
     * Each fetched page is appended here, so showSlots receives every slot loaded so far, not only
     * the newest page.
     */
    List<Schedule> schedulesFetched = new ArrayList<>();
    /**
     * Slots per plan type keyed by the type name. A LinkedHashMap keeps tab order. It is rebuilt
     * in showSlots and then given to the view model.
     */
    LinkedHashMap<String, List<Schedule>> slotsByType = new LinkedHashMap<>();
    /**
     * Plan-type descriptions, one per tab. It stays null until getPlanTypes emits, and showSlots
     * builds tabs only when it holds more than one entry.
     */
    private List<Advertisement> planTypes;

    /**
     * Carries no course, so onCreate falls back to the view model's current course for
     * non-featured flows.
     */
    public static Intent newIntent(Context context, boolean isFirstSession) {
        Intent intent = new Intent(context, SessionSlotsSelectionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFirstSession", isFirstSession);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * The course travels as a Parcelable under "courseObject". onCreate derives courseId and the
     * featured flag from it.
     */
    public static Intent newIntent(Context context, boolean isFirstSession, Course courseObject) {
        Intent intent = new Intent(context, SessionSlotsSelectionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFirstSession", isFirstSession);
        bundle.putParcelable("courseObject", courseObject);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Looks up the course by id and stores only the Parcelable, not the id. If the lookup yields
     * null, onCreate proceeds as if no course had been given.
     */
    public static Intent newIntent(Context context, boolean isFirstSession, String courseId) {
        Course courseObject = com.zensatra.enterprise.commonClasses.Constants.getCourseById(courseId);
        Intent intent = new Intent(context, SessionSlotsSelectionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFirstSession", isFirstSession);
        bundle.putParcelable("courseObject", courseObject);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Method to set the Main Activity Layout
     *
     * @return Layout ID of the activity
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_session_slot_selection;
    }

    /**
     * Local Variable of View Model
     *
     * @return viewmodel
     */
    @Override
    public SessionSlotSelectionViewModel getViewModel() {
        // ViewModelProvider hands back the same instance for this activity while it lives, so the
        // field and the provider agree.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(SessionSlotSelectionViewModel.class);
        return viewModel;
    }

    /**
     * Local Variable Assignment
     *
     * @return Variable Id in XML file
     */
    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records the screen in Crashlytics logs and in the app's screen tagging before any setup
        // that could fail.
        FirebaseCrashlytics.getInstance().log("Session Slots Selection Page");
        Constants.tagScreen("Session Slots Selection Page");
        storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        // Each extra is optional and read only when its key exists, so defaults in the fields
        // above apply otherwise.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("planObject")) {
                planObject = (Subscription) getIntent().getExtras().getSerializable("planObject");
            }
            if (getIntent().getExtras().containsKey("isFeaturedCourse")) {
                isFeaturedCourse = getIntent().getExtras().getBoolean("isFeaturedCourse");
            }
            if (getIntent().getExtras().containsKey("deeplink")) {
                String deeplink = getIntent().getExtras().getString("deeplink");
            }
            if (getIntent().getExtras().containsKey("courseId")) {
                courseId = getIntent().getExtras().getString("courseId");
            }
            if (getIntent().getExtras().containsKey("courseObject")) {
                currentCourse = getIntent().getExtras().getParcelable("courseObject");
            }
            // Runs only when the caller did not mark the course featured. A null webinar flag
            // counts as false. courseId is filled from the course only when no "courseId" extra
            // came in.
            if (!isFeaturedCourse && currentCourse != null) {
                isFeaturedCourse = currentCourse.getProperties().isWebinar() != null && currentCourse.getProperties().isWebinar();
                if (courseId == null) courseId = String.valueOf(currentCourse.getId());
            }
            viewModel.setFeaturedCourse(isFeaturedCourse);
        }
        // Covers callers that pass only "courseId". An empty id is treated like a missing one and
        // skips the lookup.
        if (currentCourse == null && courseId != null && !courseId.equalsIgnoreCase("")) {
            currentCourse = Constants.getCourseByIdFromAllCourses(courseId);
        }
        // An explicit "isFirstSession" extra wins. Otherwise, unless the course skips its intro,
        // the session is a first one while the first class is incomplete, e.g. skipIntro false and
        // firstClassCompleted false gives true.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("isFirstSession")) {
            isFirstSession = getIntent().getExtras().getBoolean("isFirstSession");
        } else if(!currentCourse.getProperties().getSkipIntro()) {
            isFirstSession = !currentCourse.getProperties().isFirstClassCompleted();
        }
        // A first session uses the course's default plan type, or "bronze" when there is none. Tab
        // selection in showSlots later starts from this value.
        if (isFirstSession) {
            currentPlanType = currentCourse.getProperties().getDefaultPlanType() != null ? currentCourse.getProperties().getDefaultPlanType() : "bronze";
        }
        // Non-featured courses resolve subscriptions before fetching slots. When the course has
        // plan types, setUI waits for them so showSlots can build tabs, and it runs again on each
        // emission of that LiveData.
        if (!isFeaturedCourse) {
            if (currentCourse == null) {
                viewModel.setCurrentCourse();
                currentCourse = viewModel.getCurrentCourse().getValue();
            } else {
                viewModel.setCurrentCourse(currentCourse);
            }
            if (currentCourse != null && currentCourse.getProperties().getHasPlanTypes()) {
                viewModel.getPlanTypes(String.valueOf(currentCourse.getId())).observe(this, planTypes -> {
                    this.planTypes = planTypes;
                    setUI();
                });
            } else setUI();
        } else {
            // Featured courses need no plan, so slots are requested straight away with an empty
            // plan UUID.
            getSessionTopics();
        }
        getViewDataBinding().layoutSlotSelectionTitle.tvTitle.setText(2131821943);
        Picasso.get().load(2131232564).into(getViewDataBinding().layoutSlotSelectionTitle.ivBackButton);
        Picasso.get().load(2131230910).into(getViewDataBinding().ivSkipArrow);
        getViewDataBinding().layoutSlotSelectionTitle.flBackButton.setOnClickListener(view -> onBackPressed());
        getViewDataBinding().llSkipLayout.setOnClickListener(view -> onBackPressed());
        getViewDataBinding().ivWlArrow.setImageDrawable(ContextCompat.getDrawable(com.zensatra.enterprise.commonClasses.ApplicationClass.getContext(), 2131231749));
        // The visibility of the explanation text is the toggle state, and the arrow image is
        // swapped with it.
        getViewDataBinding().ivWlArrow.setOnClickListener(view -> {
            if (getViewDataBinding().tvWaitListExp.getVisibility() == View.VISIBLE) {
                getViewDataBinding().ivWlArrow.setImageDrawable(ContextCompat.getDrawable(com.zensatra.enterprise.commonClasses.ApplicationClass.getContext(), 2131231749));
                getViewDataBinding().tvWaitListExp.setVisibility(View.GONE);
            } else {
                getViewDataBinding().ivWlArrow.setImageDrawable(ContextCompat.getDrawable(com.zensatra.enterprise.commonClasses.ApplicationClass.getContext(), 2131231750));
                getViewDataBinding().tvWaitListExp.setVisibility(View.VISIBLE);
            }
        });
        // Back, skip and Continue all route through onBackPressed.
        getViewDataBinding().flContinue.setOnClickListener(view -> onBackPressed());
        // Skipping is not offered for an intro session or a featured course.
        if (isFirstSession || isFeaturedCourse) {
            getViewDataBinding().rlSkipLayout.setVisibility(View.GONE);
        }
        // Clears the shared selection state before observing it, so the observer attached next
        // starts from a null selection and keeps the continue bar invisible.
        viewModel.setSelectedSlots(null);
        viewModel.setBookings(null);
        viewModel.setWaitListCount(0);
        observeSlotSelection();
        // Booking takes two taps when alternative slots are listed. The first tap shows them and
        // swaps in a listener whose tap hides them and books. requireNonNull throws if nothing was
        // ever selected.
        getViewDataBinding().flButtonBook.setOnClickListener(view -> {
            com.zensatra.enterprise.commonClasses.Constants.playRawFile(2131755018);
            if (getViewDataBinding().llAlternativeSlotsLayout.getChildCount() > 0) {
                getViewDataBinding().rlAlternativeLayout.setVisibility(View.VISIBLE);
                getViewDataBinding().flButtonBook.setOnClickListener(view1 -> {
                    getViewDataBinding().rlAlternativeLayout.setVisibility(View.GONE);
                    proceedBooking(Objects.requireNonNull(viewModel.getSlotsSelected().getValue()));
                });
            } else {
                proceedBooking(Objects.requireNonNull(viewModel.getSlotsSelected().getValue()));
            }
        });
        // The one-on-one policy entry appears only for courses whose type is "sessions", compared
        // case-insensitively.
        if (currentCourse != null && currentCourse.getProperties().getType().equalsIgnoreCase("sessions")) {
            getViewDataBinding().clOneOnOnePolicy.setVisibility(View.VISIBLE);
        } else {
            getViewDataBinding().clOneOnOnePolicy.setVisibility(View.GONE);
        }
        // The policy fragment replaces whatever is in the shared container.
        // commitAllowingStateLoss lets the commit go through even after state has been saved.
        getViewDataBinding().clOneOnOnePolicy.setOnClickListener(view -> {
            getViewDataBinding().flContainerLayout.setVisibility(View.VISIBLE);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            OneOnOnePolicyFragment fragment = new OneOnOnePolicyFragment();
            ft.replace(getViewDataBinding().flContainerLayout.getId(), fragment);
            ft.commitAllowingStateLoss();
        });
    }

    /**
     * Observes the user's plans and picks the plan to fetch slots for. A given planObject comes
     * first, then any subscriptions matching this course, and with none of these an error screen
     * is shown. When subscriptions match, slots are fetched straight away, and in the multi-plan
     * case again once the user taps a plan.
     */
    private void setUI() {
        viewModel.getUserPlans().observe(this, userPlan -> {
            // Passes when the user has at least one active or upcoming subscription for any
            // course. Matching against this course happens below.
            if (userPlan != null && ((userPlan.getActiveSubscriptions() != null && userPlan.getActiveSubscriptions().size() > 0) || (userPlan.getUpcomingSubscriptions() != null && userPlan.getUpcomingSubscriptions().size() > 0))) {
                // Stores the active list globally so showConfirmation can later find the plan name
                // for this course.
                storeRetrieveDetails.setActiveSubscriptions(userPlan.getActiveSubscriptions());
                // Cleared before refilling so that repeated emissions of the LiveData do not
                // duplicate entries.
                activeSubscriptions.clear();
                if (storeRetrieveDetails.getActiveSubscriptions() != null && storeRetrieveDetails.getActiveSubscriptions().size() > 0) {
                    for (ActiveSubscriptions activeSubscription : storeRetrieveDetails.getActiveSubscriptions()) {
                        // Compares string forms so that a numeric course id and a string course
                        // field match, e.g. 42 and "42".
                        if (activeSubscription.getSubscriptionPlan() != null && activeSubscription.getSubscriptionPlan().getCourse() != null && currentCourse != null && String.valueOf(activeSubscription.getSubscriptionPlan().getCourse()).equals(String.valueOf(currentCourse.getId())))
                            activeSubscriptions.add(activeSubscription);
                    }
                }
                // Upcoming subscriptions are appended after the active ones, so index 0 is an
                // active subscription whenever one matches.
                if (userPlan.getUpcomingSubscriptions() != null && userPlan.getUpcomingSubscriptions().size() > 0) {
                    for (ActiveSubscriptions upcomingSubscription : userPlan.getUpcomingSubscriptions()) {
                        if (upcomingSubscription.getSubscriptionPlan() != null && upcomingSubscription.getSubscriptionPlan().getCourse() != null && currentCourse != null && String.valueOf(upcomingSubscription.getSubscriptionPlan().getCourse()).equals(String.valueOf(currentCourse.getId())))
                            activeSubscriptions.add(upcomingSubscription);
                    }
                }
                if (planObject != null) {
                    currentPlanUUID = planObject.getUuid();
                    currentPlanType = planObject.getPlanType();
                    // For "sessions" courses the chosen plan is shown with the end date of the
                    // first matching subscription. The try blocks log and continue when that list
                    // is empty or the date cannot be converted.
                    if (currentCourse != null && currentCourse.getProperties().getType().equalsIgnoreCase("sessions")) {
                        getViewDataBinding().rlChooseSubscription.setVisibility(View.VISIBLE);
                        getViewDataBinding().tvChooseSubscription.setVisibility(View.GONE);
                        getViewDataBinding().tvPlanSelected.setText(planObject.getPlanName());
                        try {
                            getViewDataBinding().tvPlanSelectedDesc.setText(String.format("Ends on %s", dateUtils.getDisplayDateTime(activeSubscriptions.get(0).getEndTime(), "GMT", "yyyy-MM-dd", "dd MMM", null)));
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                        try {
                            // When the first matching plan has validity 1 and the user has no
                            // upcoming schedules, the load-more button is hidden.
                            if (activeSubscriptions.get(0).getSubscriptionPlan() != null && Objects.requireNonNull(activeSubscriptions.get(0).getSubscriptionPlan()).getValidity() == 1) {
                                if (storeRetrieveDetails.getUpcomingSchedules() == null || (storeRetrieveDetails.getUpcomingSchedules() != null && Objects.requireNonNull(storeRetrieveDetails.getUpcomingSchedules().getValue()).size() == 0)) {
                                    getViewDataBinding().tvLoadMore.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                        getViewDataBinding().ivArrowChoosePlan.setVisibility(View.GONE);
                    } else {
                        // Courses of other types hide the whole plan-selection area but still
                        // fetch slots.
                        getViewDataBinding().tvChooseSubscription.setVisibility(View.GONE);
                        getViewDataBinding().rlChooseSubscription.setVisibility(View.GONE);
                        getViewDataBinding().svSelectPlan.setVisibility(View.GONE);
                    }
                    getSessionTopics();
                } else if (activeSubscriptions != null && activeSubscriptions.size() > 0) {
                    // A picker appears only for "sessions" courses with more than one matching
                    // subscription. Otherwise the first match is applied directly.
                    if (currentCourse != null && currentCourse.getProperties().getType().equalsIgnoreCase("sessions") && activeSubscriptions.size() > 1) {
                        addActivePlans(activeSubscriptions);
                    } else {
                        getViewDataBinding().rlChooseSubscription.setVisibility(View.VISIBLE);
                        getViewDataBinding().tvChooseSubscription.setVisibility(View.GONE);
                        currentPlanUUID = activeSubscriptions.get(0).getUuid();
                        currentPlanType = Objects.requireNonNull(activeSubscriptions.get(0).getSubscriptionPlan()).getProperties().getPlanType();
                        try {
                            if (activeSubscriptions.get(0).getSubscriptionPlan() != null && Objects.requireNonNull(activeSubscriptions.get(0).getSubscriptionPlan()).getValidity() == 1) {
                                if (storeRetrieveDetails.getUpcomingSchedules() == null || (storeRetrieveDetails.getUpcomingSchedules() != null && Objects.requireNonNull(storeRetrieveDetails.getUpcomingSchedules().getValue()).size() == 0)) {
                                    getViewDataBinding().tvLoadMore.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                        if (activeSubscriptions.get(0).getSubscriptionPlan() != null)
                            getViewDataBinding().tvPlanSelected.setText(Objects.requireNonNull(activeSubscriptions.get(0).getSubscriptionPlan()).getName());
                        // With linked accounts the text lists who shares the plan, e.g. A, B and C
                        // give "Shared with A, B and 1 others". Without them it shows the end date
                        // as "dd MMM" and stays empty if conversion fails.
                        String description = "";
                        if (activeSubscriptions.get(0).getLinkedAccounts() != null && Objects.requireNonNull(activeSubscriptions.get(0).getLinkedAccounts()).size() > 0) {
                            if (Objects.requireNonNull(activeSubscriptions.get(0).getLinkedAccounts()).size() > 1) {
                                if (Objects.requireNonNull(activeSubscriptions.get(0).getLinkedAccounts()).size() == 2) {
                                    description = String.format(Locale.ENGLISH, "Shared with %s and %s", Objects.requireNonNull(activeSubscriptions.get(0).getLinkedAccounts()).get(0), Objects.requireNonNull(activeSubscriptions.get(0).getLinkedAccounts()).get(1));
                                } else {
                                    description = String.format(Locale.ENGLISH, "Shared with %s, %s and %d others", activeSubscriptions.get(0).getLinkedAccounts().get(0), activeSubscriptions.get(0).getLinkedAccounts().get(1), Objects.requireNonNull(activeSubscriptions.get(0).getLinkedAccounts()).size() - 2);
                                }
                            } else {
                                description = String.format(Locale.ENGLISH, "Shared with %s", Objects.requireNonNull(activeSubscriptions.get(0).getLinkedAccounts()).get(0));
                            }
                        } else {
                            try {
                                description = String.format("Ends on %s", dateUtils.getDisplayDateTime(activeSubscriptions.get(0).getEndTime(), "GMT", "yyyy-MM-dd", "dd MMM", null));
                            } catch (Exception e) {
                                Timber.e(e);
                            }
                        }
                        getViewDataBinding().tvPlanSelectedDesc.setText(description);
                        getViewDataBinding().ivArrowChoosePlan.setVisibility(View.GONE);
                    }
                    // Runs after either branch above, so slots are fetched right away. When the
                    // course has plan types, the fetch waits for them so the tabs can be built.
                    if (currentCourse != null && currentCourse.getProperties().getHasPlanTypes()) {
                        viewModel.getPlanTypes(String.valueOf(currentCourse.getId())).observe(this, planTypes -> {
                            this.planTypes = planTypes;
                            getSessionTopics();
                        });
                    } else getSessionTopics();
                } else {
                    // Reached when the user has subscriptions but none for this course. This
                    // screen matches the branch below, and Continue leaves the screen.
                    getViewDataBinding().clOneOnOnePolicy.setVisibility(View.GONE);
                    getViewDataBinding().rlChooseSubscription.setVisibility(View.GONE);
                    getViewDataBinding().tvChooseSubscription.setVisibility(View.GONE);
                    getViewDataBinding().svSelectPlan.setVisibility(View.GONE);
                    getViewDataBinding().rlSkipLayout.setVisibility(View.GONE);
                    Picasso.get().load(2131232547).into(getViewDataBinding().ivError);
                    getViewDataBinding().tvNoSlotsText.setText("You don't have an active Plan.");
                    getViewDataBinding().llErrorLayout.setVisibility(View.VISIBLE);
                    getViewDataBinding().flContinue.setOnClickListener(v -> onBackPressed());
                }
            } else {
                // Reached when the plans response is null or lists no active or upcoming
                // subscriptions.
                getViewDataBinding().clOneOnOnePolicy.setVisibility(View.GONE);
                getViewDataBinding().rlChooseSubscription.setVisibility(View.GONE);
                getViewDataBinding().tvChooseSubscription.setVisibility(View.GONE);
                getViewDataBinding().svSelectPlan.setVisibility(View.GONE);
                getViewDataBinding().rlSkipLayout.setVisibility(View.GONE);
                Picasso.get().load(2131232547).into(getViewDataBinding().ivError);
                getViewDataBinding().tvNoSlotsText.setText("You don't have an active Plan.");
                getViewDataBinding().llErrorLayout.setVisibility(View.VISIBLE);
                getViewDataBinding().flContinue.setOnClickListener(v -> onBackPressed());
            }
        });
    }

    /**
     * Rebuilds the plan picker with one row per subscription, clearing old rows first so reopening
     * it does not stack them. The row whose UUID matches currentPlanUUID, ignoring case, gets the
     * selected arrow image. Tapping a row stores its UUID, hides the picker, copies its name and
     * description to the summary row and fetches slots again.
     */
    private void addActivePlans(List<ActiveSubscriptions> activeSubscriptions) {
        getViewDataBinding().svSelectPlan.setVisibility(View.VISIBLE);
        if (getViewDataBinding().llPlansAddLayout.getChildCount() > 0) getViewDataBinding().llPlansAddLayout.removeAllViews();
        if (currentCourse != null) {
            getViewDataBinding().tvCourseNameText.setText(currentCourse.getName());
        } else {
            getViewDataBinding().tvCourseNameText.setVisibility(View.GONE);
        }
        for (int i = 0; i < activeSubscriptions.size(); i++) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                View vi = inflater.inflate(2131558760, null);
                RelativeLayout rlMainLayout = vi.findViewById(R.id.rlMainLayout);
                ImageView ivArrowChoose = vi.findViewById(R.id.ivArrowChoose);
                TextView tvPlanSelected = vi.findViewById(R.id.tvPlanSelected);
                TextView tvPlanDesc = vi.findViewById(R.id.tvPlanDesc);
                ImageView ivPlanSelected = vi.findViewById(R.id.ivPlanSelected);
                // requireNonNull throws here if a subscription has no UUID.
                if (Objects.requireNonNull(activeSubscriptions.get(i).getUuid()).equalsIgnoreCase(currentPlanUUID)) {
                    ivArrowChoose.setBackgroundResource(0);
                    Picasso.get().load(2131232674).into(ivArrowChoose);
                } else {
                    ivArrowChoose.setBackgroundResource(2131232584);
                    ivArrowChoose.setImageResource(0);
                }
                tvPlanSelected.setText(Objects.requireNonNull(activeSubscriptions.get(i).getSubscriptionPlan()).getName());
                // Lambdas may capture only effectively final locals, so the index and the
                // description are copied into final variables for the click handler.
                int finalI = i;
                String description = "";
                // Builds the description the same way setUI does for a single plan: shared-with
                // names when linked accounts exist, otherwise the end date.
                if (activeSubscriptions.get(i).getLinkedAccounts() != null && Objects.requireNonNull(activeSubscriptions.get(i).getLinkedAccounts()).size() > 0) {
                    if (activeSubscriptions.get(i).getLinkedAccounts().size() > 1) {
                        if (activeSubscriptions.get(i).getLinkedAccounts().size() == 2) {
                            description = String.format(Locale.ENGLISH, "Shared with %s and %s", activeSubscriptions.get(i).getLinkedAccounts().get(0), activeSubscriptions.get(i).getLinkedAccounts().get(1));
                        } else {
                            description = String.format(Locale.ENGLISH, "Shared with %s, %s and %d others", activeSubscriptions.get(i).getLinkedAccounts().get(0), activeSubscriptions.get(i).getLinkedAccounts().get(1), activeSubscriptions.get(i).getLinkedAccounts().size() - 2);
                        }
                    } else {
                        description = String.format(Locale.ENGLISH, "Shared with %s", activeSubscriptions.get(i).getLinkedAccounts().get(0));
                    }
                } else {
                    try {
                        description = String.format("Ends on %s", dateUtils.getDisplayDateTime(activeSubscriptions.get(i).getEndTime(), "GMT", "yyyy-MM-dd", "dd MMM", null));
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }
                tvPlanDesc.setText(description);
                String finalDescription = description;
                rlMainLayout.setOnClickListener(view -> {
                    currentPlanUUID = activeSubscriptions.get(finalI).getUuid();
                    currentPlanType = Objects.requireNonNull(activeSubscriptions.get(0).getSubscriptionPlan()).getProperties().getPlanType();
                    // INVISIBLE, not GONE, so the picker area keeps its space while hidden.
                    getViewDataBinding().svSelectPlan.setVisibility(View.INVISIBLE);
                    if (activeSubscriptions.get(finalI).getSubscriptionPlan() != null)
                        getViewDataBinding().tvPlanSelected.setText(Objects.requireNonNull(activeSubscriptions.get(finalI).getSubscriptionPlan()).getName());
                    getViewDataBinding().tvPlanSelectedDesc.setText(finalDescription);
                    getViewDataBinding().rlChooseSubscription.setVisibility(View.VISIBLE);
                    getViewDataBinding().tvChooseSubscription.setVisibility(View.VISIBLE);
                    getSessionTopics();
                });
                getViewDataBinding().llPlansAddLayout.addView(vi);
            }
        }
        // Tapping the arrow rebuilds the picker from the same list. The listener is set again on
        // every rebuild.
        getViewDataBinding().ivArrowChoosePlan.setOnClickListener(view -> addActivePlans(activeSubscriptions));
    }

    private void observeSlotSelection() {
        // Updates the count, the singular or plural button text and the waitlist line each time
        // the selection changes. A null selection hides the continue bar but keeps its space.
        viewModel.getSlotsSelected().observe(this, slots -> {
            if (slots != null) {
                getViewDataBinding().tvSlotsBooked.setText(getResources().getQuantityString(2131689488, slots.size(), slots.size()));
                // The button text changes only when more than one slot is selected. One or zero
                // slots use the same text.
                if (slots.size() > 1) {
                    getViewDataBinding().buttonBookClass.setText(getResources().getText(2131820725));
                } else {
                    getViewDataBinding().buttonBookClass.setText(getResources().getText(2131820729));
                }
                // The waitlist line is shown only for a positive count, e.g. 2 gives "(2 in
                // Waiting List)".
                viewModel.getWaitListCount().observe(this, waitListCount -> {
                    if (waitListCount != null && waitListCount > 0) {
                        getViewDataBinding().llWaitList.setVisibility(View.VISIBLE);
                        getViewDataBinding().tvWaitListCount.setText(String.format(Locale.ENGLISH, "(%d in Waiting List)", waitListCount));
                    } else {
                        getViewDataBinding().llWaitList.setVisibility(View.GONE);
                    }
                });
                // Animates the bar in only when it is not already visible, so adding a second slot
                // does not replay the slide. An empty list removes the bar entirely.
                if (slots.size() > 0 && getViewDataBinding().llContinueLayout.getVisibility() != View.VISIBLE) {
                    showContinueButton();
                } else if (slots.size() <= 0) {
                    getViewDataBinding().llContinueLayout.setVisibility(View.GONE);
                }
            } else {
                getViewDataBinding().llContinueLayout.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Method to animate the layout to appear
     */
    private void showContinueButton() {
        // The bar starts pushed down by its own height and slides up to 0 over 700 ms with an
        // overshoot. If it has not been laid out yet, its height is 0 and it simply appears.
        getViewDataBinding().llContinueLayout.setVisibility(View.VISIBLE);
        getViewDataBinding().llContinueLayout.setTranslationY(getViewDataBinding().llContinueLayout.getHeight());
        getViewDataBinding().llContinueLayout.animate().translationY(0)
            .setDuration(700)
            .setInterpolator(new OvershootInterpolator())
            .withLayer()
            .start();
    }

    /**
     * An empty selection does nothing. Without a network a toast is shown and no request is made.
     */
    private void proceedBooking(List<String> slotsSelected) {
        if (slotsSelected.size() > 0) {
            if (com.zensatra.enterprise.commonClasses.Constants.isNetworkAvailable()) {
                bookSlots(slotsSelected);
            } else {
                ToastCompat.makeText(this, getResources().getText(2131821583), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void bookSlots(final List<String> slots) {
        if (currentCourse != null) {
            // Group classes book without a plan UUID. The field itself is cleared, so it stays
            // empty for later requests from this screen.
            if (currentCourse.getClassType() != null && currentCourse.getClassType().equalsIgnoreCase("group")) {
                currentPlanUUID = "";
            }
        }
        // A non-null result shows the confirmation and stores the bookings. A null result clears
        // the bookings and shows a failure toast.
        viewModel.bookSelectedSlotsInBulk(slots, isFirstSession, currentPlanUUID).observe(this, bookings -> {
            if (bookings != null) {
                showConfirmation(bookings);
                viewModel.setBookings(bookings);
            } else {
                viewModel.setBookings(null);
                ToastCompat.makeText(this, getResources().getText(2131820723), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Finds the plan name for the confirmation dialog, where the last matching subscription wins.
     * It then waits for the upcoming sessions and shows the dialog for the first one, or with a
     * null schedule when that list is empty.
     */
    private void showConfirmation(List<Booking> bookings) {
        List<ActiveSubscriptions> activeSubscriptions = StoreRetrieveDetails.getInstance().getActiveSubscriptions();
        if (activeSubscriptions != null && activeSubscriptions.size() > 0 && !isFeaturedCourse) {
            for (ActiveSubscriptions activeSubscription : activeSubscriptions) {
                // requireNonNull throws when any stored subscription lacks a plan. The catch below
                // covers only the observer, so here the throw escapes.
                if (String.valueOf(currentCourse.getId()).equals(String.valueOf(Objects.requireNonNull(activeSubscription.getSubscriptionPlan()).getCourse()))) {
                    planName = activeSubscription.getSubscriptionPlan().getName();
                }
            }
        }
        viewModel.getUpcomingSessions().observe(this, scheduleResponseDataList -> {
            Schedule schedule = null;
            try {
                if (scheduleResponseDataList != null && scheduleResponseDataList.size() > 0) {
                    schedule = scheduleResponseDataList.get(0).getSession();
                    viewModel.addSchedule(schedule);
                }
                SlotConfirmationDialogFragment fragment = SlotConfirmationDialogFragment.newInstance(schedule, planName);
                // The dialog is committed only while the activity is alive, but the analytics
                // event below is sent either way.
                if (!isDestroyed() && !isFinishing()) {
                    getViewDataBinding().flContainerLayout.setVisibility(View.VISIBLE);
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.replace(getViewDataBinding().flContainerLayout.getId(), fragment);
                    ft.commitAllowingStateLoss();
                }
                // Reports how many bookings were made along with the button label "continue".
                Constants.triggerEvent("slots_booked", new HashMap<String, Object>() {
                    {
                        put("button_pressed", "continue");
                        put("number", bookings.size());
                    }
                }, false);
            } catch (Exception e) {
                Timber.e(e);
            }
        });
    }

    /**
     * Method to get Slots Information from the server
     */
    private void getSessionTopics() {
        // The spinner stays visible until showSlots hides it or the course check below fails.
        // Offline, the no-network overlay is shown instead.
        getViewDataBinding().flLoadingProgress.setVisibility(View.VISIBLE);
        if (com.zensatra.enterprise.commonClasses.Constants.isNetworkAvailable()) {
            if (currentCourse != null) {
                if (isFirstSession) {
                    viewModel.getScheduleForIntroSession(String.valueOf(currentCourse.getId()), pageNum).observe(this, this::slotResponseAction);
                } else {
                    // A course schedule is requested with the plan UUID only for non-group
                    // classes. A null class type also sends "", as does a group class, so plans
                    // never filter group schedules.
                    String planUuid = "";
                    if (currentCourse.getClassType() != null && !currentCourse.getClassType().equalsIgnoreCase("group"))
                        planUuid = currentPlanUUID;
                    viewModel.getScheduleForCourse(String.valueOf(currentCourse.getId()), pageNum, planUuid).observe(this, this::slotResponseAction);
                }
            } else {
                getViewDataBinding().flLoadingProgress.setVisibility(View.GONE);
                ToastCompat.makeText(this, "Invalid session or course", Toast.LENGTH_SHORT).show();
                onBackPressed();
                Timber.tag(TAG).e("Session or course is null");
            }
        } else {
            showNoNetworkScreen();
        }
    }

    /**
     * Handles one page of slots. A next link other than "none" reveals load more, whose listener
     * removes itself and hides the button before incrementing pageNum, so a second tap cannot
     * request the same page twice.
     */
    private void slotResponseAction(SlotsResponseData slotsResponseData) {
        if (slotsResponseData != null) {
            if (slotsResponseData.getLink() != null && slotsResponseData.getLink().getNext() != null && !slotsResponseData.getLink().getNext().equalsIgnoreCase("none")) {
                getViewDataBinding().tvLoadMore.setVisibility(View.VISIBLE);
                getViewDataBinding().tvLoadMore.setOnClickListener(view -> {
                    getViewDataBinding().tvLoadMore.setOnClickListener(null);
                    getViewDataBinding().tvLoadMore.setVisibility(View.GONE);
                    pageNum++;
                    getSessionTopics();
                });
            } else {
                getViewDataBinding().tvLoadMore.setVisibility(View.GONE);
            }
            // Appends, then redraws from the full list. For example, pages of 20 and 15 slots give
            // showSlots 35 entries.
            schedulesFetched.addAll(slotsResponseData.getData());
            showSlots(schedulesFetched);
        } else {
            if (pageNum == 0) {
                getViewDataBinding().pbPlanProgress.setVisibility(View.GONE);
                getViewDataBinding().llErrorLayout.setVisibility(View.VISIBLE);
                getViewDataBinding().llSlotsLayoutParent.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the spinner, then shows slots either as plan-type tabs, when the course has plan types
     * and more than one is known, or as a flat list. An empty list shows the error screen.
     */
    private void showSlots(List<Schedule> data) {
        getViewDataBinding().flLoadingProgress.setVisibility(View.GONE);
        if (data != null && data.size() > 0) {
            if (currentCourse.getProperties().getHasPlanTypes() && planTypes != null && planTypes.size() > 1) {
                getViewDataBinding().llPlanTypes.setVisibility(View.VISIBLE);
                if (getViewDataBinding().llPlanTypes.getChildCount() > 0) {
                    getViewDataBinding().llPlanTypes.removeAllViews();
                }
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int height = displayMetrics.heightPixels;
                int width = displayMetrics.widthPixels;
                slotsByType.clear();
                for (int i = 0; i < planTypes.size(); i++) {
                    Advertisement advertisement = planTypes.get(i);
                    if (com.zensatra.enterprise.commonClasses.ApplicationClass.getContext() != null) {
                        LayoutInflater inflater = (LayoutInflater) com.zensatra.enterprise.commonClasses.ApplicationClass.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        if (inflater != null) {
                            View vi = inflater.inflate(2131558786, null);
                            // Splits 90% of the screen width evenly between tabs, each 10% of the
                            // screen height tall. With 1080 px width and 3 types, each tab is
                            // 1080*90/100/3 = 324 px wide. Multiplying before dividing keeps the
                            // integer result exact.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width * 90 / 100 / planTypes.size(), height * 10 / 100);
                            LinearLayout llLayout = vi.findViewById(R.id.llLayout);
                            TextView tvTitle = vi.findViewById(R.id.tvTitle);
                            TextView tvDescription = vi.findViewById(R.id.tvDescription);
                            ImageView ivClassIcon = vi.findViewById(R.id.ivClassIcon);
                            // Capitalises only the first letter, e.g. "gold" becomes "Gold".
                            tvTitle.setText(advertisement.getContents().getType().substring(0, 1).toUpperCase() + advertisement.getContents().getType().substring(1));
                            tvDescription.setText(advertisement.getContents().getDescription().getItems().get(0));
                            // The background depends on position, first, last or middle, and
                            // changeBackgroundForType uses the same positions when it restyles
                            // tabs.
                            if (i == 0) {
                                llLayout.setBackgroundResource(2131231629);
                            } else if (i == (planTypes.size() - 1)) {
                                llLayout.setBackgroundResource(2131231635);
                            } else {
                                llLayout.setBackgroundResource(2131231639);
                            }
                            // The icon is picked by substring of the type name,
                            // case-insensitively. Any type without "gold" or "silver" gets the
                            // default icon.
                            if (advertisement.getContents().getType().toLowerCase().contains("gold")) {
                                Picasso.get().load(2131231589).into(ivClassIcon);
                            } else if (advertisement.getContents().getType().toLowerCase().contains("silver")) {
                                Picasso.get().load(2131232435).into(ivClassIcon);
                            } else {
                                Picasso.get().load(2131230922).into(ivClassIcon);
                            }
                            // A slot belongs to this tab when its plan type equals the tab's type,
                            // ignoring case. Slots without a plan type appear in no tab.
                            List<Schedule> scheduleList = new ArrayList<>();
                            for (Schedule schedule : data) {
                                if (schedule.getPlanType() != null && schedule.getPlanType().equalsIgnoreCase(advertisement.getContents().getType())) {
                                    scheduleList.add(schedule);
                                }
                            }
                            slotsByType.put(advertisement.getContents().getType(), scheduleList);
                            // Clears the selection, then disables every tab while it runs and
                            // re-enables them on each path. A gold tab needs a gold plan and a
                            // silver tab is refused to bronze plans, e.g. with "silver" the gold
                            // tab toasts while silver and bronze open.
                            vi.setOnClickListener(v -> {
                                viewModel.setSelectedSlots(null);
                                viewModel.setBookings(null);
                                viewModel.setWaitListCount(0);
                                getViewDataBinding().llAlternativeSlotsLayout.removeAllViews();
                                for (int j = 0; j < getViewDataBinding().llPlanTypes.getChildCount(); j++) {
                                    getViewDataBinding().llPlanTypes.getChildAt(j).setEnabled(false);
                                }
                                if (advertisement.getContents().getType().toLowerCase().contains("gold") && !currentPlanType.toLowerCase().contains("gold")) {
                                    getViewDataBinding().llErrorLayout.setVisibility(View.GONE);
                                    Toast.makeText(this, "You are subscribed to the " + currentPlanType + " plan. Please contact your organisation about other plans", Toast.LENGTH_SHORT).show();
                                    for (int j = 0; j < getViewDataBinding().llPlanTypes.getChildCount(); j++) {
                                        getViewDataBinding().llPlanTypes.getChildAt(j).setEnabled(true);
                                    }
                                } else if (advertisement.getContents().getType().toLowerCase().contains("silver") && currentPlanType.toLowerCase().contains("bronze")) {
                                    getViewDataBinding().llErrorLayout.setVisibility(View.GONE);
                                    Toast.makeText(this, "You are subscribed to the " + currentPlanType + " plan. Please contact your organisation about other plans", Toast.LENGTH_SHORT).show();
                                    for (int j = 0; j < getViewDataBinding().llPlanTypes.getChildCount(); j++) {
                                        getViewDataBinding().llPlanTypes.getChildAt(j).setEnabled(true);
                                    }
                                } else {
                                    // A permitted tab with slots becomes the remembered tab and is
                                    // shown. One without slots is still highlighted but shows the
                                    // empty error with a toast.
                                    if (scheduleList.size() > 0) {
                                        selectedPlanType = advertisement.getContents().getType();
                                        getViewDataBinding().llErrorLayout.setVisibility(View.GONE);
                                        changeBackgroundForType(v);
                                        displaySlots(scheduleList);
                                        for (int j = 0; j < getViewDataBinding().llPlanTypes.getChildCount(); j++) {
                                            getViewDataBinding().llPlanTypes.getChildAt(j).setEnabled(true);
                                        }
                                    } else {
                                        for (int j = 0; j < getViewDataBinding().llPlanTypes.getChildCount(); j++) {
                                            getViewDataBinding().llPlanTypes.getChildAt(j).setEnabled(true);
                                        }
                                        changeBackgroundForType(v);
                                        getViewDataBinding().llSlotsLayoutParent.setVisibility(View.GONE);
                                        getViewDataBinding().llErrorLayout.setVisibility(View.VISIBLE);
                                        Toast.makeText(this, "No slots available", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                            getViewDataBinding().llPlanTypes.addView(vi, params);
                            // The first pass seeds the remembered tab from currentPlanType. The
                            // matching tab is then clicked in code, so a new page reopens it. If
                            // no type matches, no slots show until the user taps a tab.
                            if(selectedPlanType.equalsIgnoreCase("")) selectedPlanType = currentPlanType;
                            if (selectedPlanType.equalsIgnoreCase(advertisement.getContents().getType()))
                                vi.performClick();
                        }
                    }
                }
                // Handed over once every tab has been built, so the view model gets all types at
                // once.
                viewModel.setSlotsByType(slotsByType);
            } else displaySlots(data);
        } else {
            // No slots at all hides the plan controls and skip option and shows the error image.
            getViewDataBinding().rlChooseSubscription.setVisibility(View.GONE);
            getViewDataBinding().tvChooseSubscription.setVisibility(View.GONE);
            getViewDataBinding().svSelectPlan.setVisibility(View.GONE);
            getViewDataBinding().rlSkipLayout.setVisibility(View.GONE);
            Picasso.get().load(2131232547).into(getViewDataBinding().ivError);
            getViewDataBinding().llErrorLayout.setVisibility(View.VISIBLE);
            getViewDataBinding().llSlotsLayoutParent.setVisibility(View.GONE);
        }
    }

    /**
     * Restyles every tab so only v looks selected, with backgrounds picked by position as in
     * showSlots. It depends on the tab layout's structure, where child 0 holds the title at index
     * 1 and child 1 is the description. A different layout makes these casts throw.
     */
    private void changeBackgroundForType(View v) {
        for (int j = 0; j < getViewDataBinding().llPlanTypes.getChildCount(); j++) {
            ViewGroup childAt = (ViewGroup) getViewDataBinding().llPlanTypes.getChildAt(j);
            TextView tvTitle = (TextView) ((ViewGroup) childAt.getChildAt(0)).getChildAt(1);
            TextView tvDescription = (TextView) childAt.getChildAt(1);
            if (j == 0) {
                if (getViewDataBinding().llPlanTypes.getChildAt(j) == v) {
                    tvTitle.setTextColor(ContextCompat.getColor(com.zensatra.enterprise.commonClasses.ApplicationClass.getContext(), 2131100111));
                    tvDescription.setTextColor(ContextCompat.getColor(com.zensatra.enterprise.commonClasses.ApplicationClass.getContext(), 2131100111));
                    getViewDataBinding().llPlanTypes.getChildAt(j).setBackgroundResource(2131231836);
                } else {
                    tvTitle.setTextColor(ContextCompat.getColor(com.zensatra.enterprise.commonClasses.ApplicationClass.getContext(), 2131099808));
                    tvDescription.setTextColor(ContextCompat.getColor(com.zensatra.enterprise.commonClasses.ApplicationClass.getContext(), 2131099921));
                    getViewDataBinding().llPlanTypes.getChildAt(j).setBackgroundResource(2131231629);
                }
            } else if (j == (planTypes.size() - 1)) {
                if (getViewDataBinding().llPlanTypes.getChildAt(j) == v) {
                    tvTitle.setTextColor(ContextCompat.getColor(com.zensatra.enterprise.commonClasses.ApplicationClass.getContext(), 2131100111));
                    tvDescription.setTextColor(ContextCompat.getColor(com.zensatra.enterprise.commonClasses.ApplicationClass.getContext(), 2131100111));
                    getViewDataBinding().llPlanTypes.getChildAt(j).setBackgroundResource(2131231838);
                } else {
                    tvTitle.setTextColor(ContextCompat.getColor(com.zensatra.enterprise.commonClasses.ApplicationClass.getContext(), 2131099808));
                    tvDescription.setTextColor(ContextCompat.getColor(com.zensatra.enterprise.commonClasses.ApplicationClass.getContext(), 2131099921));
                    getViewDataBinding().llPlanTypes.getChildAt(j).setBackgroundResource(2131231635);
                }
            } else {
                if (getViewDataBinding().llPlanTypes.getChildAt(j) == v) {
                    tvTitle.setTextColor(ContextCompat.getColor(com.zensatra.enterprise.commonClasses.ApplicationClass.getContext(), 2131100111));
                    tvDescription.setTextColor(ContextCompat.getColor(com.zensatra.enterprise.commonClasses.ApplicationClass.getContext(), 2131100111));
                    getViewDataBinding().llPlanTypes.getChildAt(j).setBackgroundResource(2131231843);
                } else {
                    tvTitle.setTextColor(ContextCompat.getColor(com.zensatra.enterprise.commonClasses.ApplicationClass.getContext(), 2131099808));
                    tvDescription.setTextColor(ContextCompat.getColor(com.zensatra.enterprise.commonClasses.ApplicationClass.getContext(), 2131099921));
                    getViewDataBinding().llPlanTypes.getChildAt(j).setBackgroundResource(2131231639);
                }
            }
        }
    }

    /**
     * Method to show a card for every day that has slots
     *
     * @param data Slots list
     */
    private void displaySlots(List<Schedule> data) {
        // Groups slots into one card per local day and adds a SlotSelectionItemFragment for each
        // card in a single transaction into the slots container.
        getViewDataBinding().llSlotsLayoutParent.setVisibility(View.VISIBLE);
        if (getViewDataBinding().llSlotsLayout.getChildCount() > 0) getViewDataBinding().llSlotsLayout.removeAllViews();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        LinkedHashMap<Date, ScheduleList> fragmentDataMap = new LinkedHashMap<>();
        for (Schedule s : data) {
            try {
                // Converts the GMT start time to a local "dd MMM" string and parses it back, so
                // keys carry only day and month, and two slots on the same local day share a key.
                String sessionStartDateInLocal = dateUtils.getDisplayDateTime(s.getStartTime(), "GMT", "yyyy-MM-dd'T'HH:mm:ss'Z'", "dd MMM", null);
                SimpleDateFormat format = new SimpleDateFormat("dd MMM", Locale.US);
                Date sessionDate = format.parse(sessionStartDateInLocal);
                // Collections.singletonList cannot be modified, so a new list is built to append
                // to. Removing and re-putting the key moves that day to the end of the map's
                // order.
                if (fragmentDataMap.containsKey(sessionDate)) {
                    ScheduleList sl = fragmentDataMap.get(sessionDate);
                    List<Schedule> scheduleList = sl.getSchedule();
                    if (scheduleList == null) {
                        scheduleList = new ArrayList<>();
                    }
                    List<Schedule> tempList = new ArrayList<>(scheduleList);
                    tempList.add(s);
                    sl.setSchedule(tempList);
                    fragmentDataMap.remove(sessionDate);
                    fragmentDataMap.put(sessionDate, sl);
                } else {
                    // A new day's card title comes from its first slot's lesson name, or "" when
                    // that slot has no resources or lesson.
                    if (s.getResources() != null && !s.getResources().isEmpty() && s.getResources().get(0) != null && s.getResources().get(0).getLesson() != null) {
                        fragmentDataMap.put(sessionDate, new ScheduleList(s.getStartTime(), s.getResources().get(0).getLesson().getName(), Collections.singletonList(s)));
                    } else {
                        fragmentDataMap.put(sessionDate, new ScheduleList(s.getStartTime(), "", Collections.singletonList(s)));
                    }
                }
            } catch (ParseException e) {
                // A slot whose date cannot be parsed is left out of every card.
                e.printStackTrace();
            }
        }
        for (ScheduleList s : fragmentDataMap.values()) {
            SlotSelectionItemFragment fragment = SlotSelectionItemFragment.newInstance(s);
            ft.add(getViewDataBinding().llSlotsLayout.getId(), fragment);
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // Every back, skip and Continue path ends here. It opens ZensatraTalkActivity and finishes
        // this screen.
        super.onBackPressed();
        // finish() makes sure this screen closes after the talk screen starts, whatever super did
        // with the back press.
        startActivity(ZensatraTalkActivity.newIntent(this));
        finish();
    }

    private void showNoNetworkScreen() {
        getViewDataBinding().flLayoutNoNetwork.setVisibility(View.VISIBLE);
        getViewDataBinding().tvTitleNoNetwork.setText(getText(2131821943));
        Picasso.get().load(2131232564).into(getViewDataBinding().ivBackButtonNoNetwork);
        // Retry reruns getSessionTopics with the same pageNum, which checks the network again.
        getViewDataBinding().tvRetry.setOnClickListener(v -> getSessionTopics());
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Returns the injected dispatcher that dagger.android uses for fragments hosted here.
        return androidInjector;
    }
}

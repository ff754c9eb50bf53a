/*
 * Shows a user's subscriptions for the courses in their course history and the plans they can
 * still buy. When the view model delivers user-plan data, a single course opens its plan screen
 * directly, several courses show a list whose clicks open that course, and missing data shows the
 * no-plans screen. The plan screen separates the course's active and upcoming subscriptions and,
 * for a bookable course, loads batch or premium plans into the weekday list. The selection field
 * records which screen is up, so the back button and back key can return from a plan screen to the
 * course list before leaving the activity.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.databinding.FragmentMyPlanBinding;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.base.view.BaseAppFragment;
import com.zensatra.enterprise.skeleton.pojo.Course;
import com.zensatra.enterprise.skeleton.pojo.CourseHistory;
import com.zensatra.enterprise.skeleton.pojo.PremiumPlan;
import com.zensatra.enterprise.skeleton.pojo.UserPlan;
import com.zensatra.enterprise.skeleton.pojo.subscription.ActiveSubscriptions;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;
import com.zensatra.enterprise.skeleton.talk.viewmodel.MyPlanViewModel;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Relies on the host being a MyPlanActivity, since it casts getActivity() to reach that activity's
 * title bar and container.
 */
public class MyPlanFragment extends BaseAppFragment<FragmentMyPlanBinding, MyPlanViewModel> {
    public static final String TAG = MyPlanFragment.class.getSimpleName();

    @Inject
    ViewModelFactory viewModelFactory;

    /**
     * Assigned only in getViewModel(); every call into the view model here reads this field, so it
     * is null until getViewModel has run.
     */
    private MyPlanViewModel viewModel;
    /**
     * Host activity, filled in onActivityCreated; used to finish the host after a purchase screen
     * starts and to forward back presses.
     */
    private FragmentActivity activity;
    /**
     * Read from StoreRetrieveDetails each time user plans arrive; its size decides whether back
     * returns to the course list (more than one course) or leaves.
     */
    private List<CourseHistory> courseHistory;
    private CourseHistory currentCourse;
    @Inject
    DateUtils dateUtils;
    @Inject
    PremiumPlansAdapter plansAdapterWeekdays;
    @Inject
    PremiumPlansAdapter plansAdapterWeekEnds;
    @Inject
    BatchPlanAdapter batchAdapter;
    @Inject
    UpcomingPlansAdapter upcomingPlansAdapter;

    @Inject
    PlanCourseAdapter planCourseAdapter;

    @Inject
    ResourceCourseAdapter courseAdapter;

    @Inject
    ActivePlansAdapter activePlansAdapter;


    /**
     * Starts as NONE, so a back press before any data arrives is forwarded to the activity.
     */
    private Selection selection = Selection.NONE;

    /**
     * With at least one weekday plan, refreshes the weekday adapter and fades the section in over
     * 1000 ms only the first time it becomes visible; later calls while it is visible just update
     * the list. With none, it hides the section, the buy-more text and the other-plans list.
     */
    private void displayPremiumPlans(List<PremiumPlan> weekdayPlans, List<PremiumPlan> weekendPlans) {

        if(weekdayPlans.size() > 0) {
            plansAdapterWeekdays.updateList(weekdayPlans);
            if(getViewDataBinding().rlPremiumPlansWeekdays.getVisibility() != View.VISIBLE){
                getViewDataBinding().rlPremiumPlansWeekdays.setVisibility(View.VISIBLE);
                getViewDataBinding().tvBuyMore.setVisibility(View.VISIBLE);
                getViewDataBinding().rlPremiumPlansWeekdays.setAlpha(0.0f);
                getViewDataBinding().rlPremiumPlansWeekdays.animate()
                        .alpha(1.0f)
                        .setDuration(1000)
                        .withLayer()
                        .start();
            }
        }else{
            getViewDataBinding().tvBuyMore.setVisibility(View.GONE);
            getViewDataBinding().rlPremiumPlansWeekdays.setVisibility(View.GONE);
            getViewDataBinding().rlOtherPlansList.setVisibility(View.GONE);

        }

    }

    /**
     * Attaches an empty arguments bundle; the fragment reads no arguments.
     */
    public static MyPlanFragment newInstance() {
        MyPlanFragment fragment = new MyPlanFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * From PLAN_LIST or NO_PLANS with more than one course in history, back returns to the course
     * list and stays in the fragment; e.g. with two courses and a plan open, one press shows the
     * list again. In every other case, back goes to the activity.
     */
    private void onBackPressed(){
        if((selection == Selection.NO_PLANS || selection == Selection.PLAN_LIST)
        && courseHistory != null && courseHistory.size() > 1) {
            getViewDataBinding().llNoPlansAtAll.setVisibility(View.GONE);
            getViewDataBinding().llWholePlansLayout.setVisibility(View.GONE);
            getViewDataBinding().llCoursesLayout.setVisibility(View.VISIBLE);
            getViewDataBinding().rlOtherPlansList.setVisibility(View.GONE);
            selection = Selection.COURSE_LIST;
        }
        else{
            // Skips forwarding when the activity is already finishing or destroyed.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                activity.onBackPressed();
            }
        }
    }

    /**
     * Matches subscriptions to the course by comparing each subscription's course string with the
     * course name, ignoring case. No match in either list shows the no-plans screen; otherwise the
     * plan layout shows, with upcoming and active sections toggled separately. A null course does
     * nothing, and userPlan must not be null.
     */
    private void setActivePlanTexts(Course course,UserPlan userPlan) {
        if (course != null) {

            List<ActiveSubscriptions> activeSubscriptions = new ArrayList<>();
            List<ActiveSubscriptions> upcomingSubscriptions = new ArrayList<>();
            for(ActiveSubscriptions subscriptions : userPlan.getUpcomingSubscriptions()){
                if(subscriptions.getCourse().equalsIgnoreCase(String.valueOf(course.getName())))
                    upcomingSubscriptions.add(subscriptions);
            }

            for(ActiveSubscriptions subscriptions : userPlan.getActiveSubscriptions()){
                if(subscriptions.getCourse().equalsIgnoreCase(String.valueOf(course.getName()))) {
                    // Requests an ETA from the view model for each matching active subscription
                    // before it goes to the adapter.
                    viewModel.getSubscriptionEta(subscriptions);
                    activeSubscriptions.add(subscriptions);
                }
            }
            if (activeSubscriptions.size() == 0 && upcomingSubscriptions.size() == 0 ) {
                showNoPlansLayout();

            } else {

                selection = Selection.PLAN_LIST;

                if(upcomingSubscriptions.size() > 0){
                    getViewDataBinding().tvUpcomingPlanTitle.setVisibility(View.VISIBLE);
                    getViewDataBinding().rvUpcomingPlans.setVisibility(View.VISIBLE);
                    upcomingPlansAdapter.updateList(upcomingSubscriptions);
                }else {
                    getViewDataBinding().tvUpcomingPlanTitle.setVisibility(View.GONE);
                    getViewDataBinding().rvUpcomingPlans.setVisibility(View.GONE);
                }
                if(activeSubscriptions.size() > 0) {
                    getViewDataBinding().llActivePlan.setVisibility(View.VISIBLE);
                    activePlansAdapter.updateList(activeSubscriptions);
                    getViewDataBinding().clNoPlansLayout.setVisibility(View.GONE);
                }
                else {
                    // Only upcoming subscriptions exist here, so the no-plans image and layout
                    // appear alongside the upcoming list.
                    getViewDataBinding().llActivePlan.setVisibility(View.GONE);
                    Picasso.get()
                            .load(2131232531)
                            .into(getViewDataBinding().ivNoPlans);
                    getViewDataBinding().clNoPlansLayout.setVisibility(View.VISIBLE);
                }
                getViewDataBinding().llCoursesLayout.setVisibility(View.GONE);
                getViewDataBinding().llWholePlansLayout.setVisibility(View.VISIBLE);
            }

            // Runs after either branch above, so a bookable course loads plans to buy even when
            // the user has no subscriptions for it.
            if (course.getProperties().getCanBook()){
                getViewDataBinding().rlOtherPlansList.setVisibility(View.GONE);
                if(course.isBatchType())
                    setUpBatchList(course);
                else
                    setUpPlansList(course);
            }
        }
    }

    /**
     * Batch plans reuse the weekday RecyclerView by swapping its adapter for the batch adapter and
     * hiding the weekend section. The observer is bound to the view lifecycle, and null data is
     * ignored.
     */
    private void setUpBatchList(Course course) {
        viewModel.getBatchPlans(course).observe(getViewLifecycleOwner(), batchPlans -> {
            if (batchPlans != null) {
                if(batchPlans.size() > 0) {
                    batchAdapter.updateList(batchPlans);
                    getViewDataBinding().rvPremiumPlansWeekdays.setLayoutManager(new LinearLayoutManager(getActivity()));
                    getViewDataBinding().rvPremiumPlansWeekdays.setAdapter(batchAdapter);
                    getViewDataBinding().rlPremiumPlansWeekends.setVisibility(View.GONE);
                    getViewDataBinding().tvBuyMore.setVisibility(View.VISIBLE);
                    getViewDataBinding().rlOtherPlansList.setVisibility(View.GONE);

                    // Opens the purchase screen for this course and the clicked batch, then
                    // finishes the host so back does not return here.
                    batchAdapter.setOnItemClickListener((model, position) -> {
                        startActivity(CoursePurchaseActivity.newIntent(getActivity(),course, model));
                        activity.finish();
                    });
                }
                else{
                    getViewDataBinding().rlOtherPlansList.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Splits fetched plans by isWeekEndPlan and passes both lists to displayPremiumPlans; null
     * data only logs an error. This observer is bound to the activity rather than the view
     * lifecycle, unlike the batch list.
     */
    private void setUpPlansList(Course course) {

        viewModel.getPremiumPlans(String.valueOf(course.getId())).observe(getActivity(), premiumPlans -> {
            if (premiumPlans != null) {
                List<PremiumPlan> weekdayPlans = new ArrayList<>();
                List<PremiumPlan> weekendPlans = new ArrayList<>();
                for (PremiumPlan model : premiumPlans) {
                    if (model.isWeekEndPlan()) {
                        weekendPlans.add(model);
                    } else {
                        weekdayPlans.add(model);
                    }
                }
                displayPremiumPlans(weekdayPlans, weekendPlans);
            } else {
                Timber.tag(TAG).e("No plans fetched");
            }
        });

        // Layout managers and adapters are attached immediately; the lists fill in later when the
        // observer calls updateList.
        getViewDataBinding().rvPremiumPlansWeekdays.setLayoutManager(new LinearLayoutManager(getActivity()));
        getViewDataBinding().rvPremiumPlansWeekends.setLayoutManager(new LinearLayoutManager(getActivity()));

        getViewDataBinding().rvPremiumPlansWeekdays.setAdapter(plansAdapterWeekdays);
        getViewDataBinding().rvPremiumPlansWeekends.setAdapter(plansAdapterWeekEnds);

                // Both handlers look up the course from the plan's own course id through Constants
                // rather than using the course argument, then finish the host.
                plansAdapterWeekdays.setOnItemClickListener((plan, position) -> {
                    startActivity(PremiumPlanPurchaseActivity.newIntent(getActivity(), Constants.getCourseById(String.valueOf(plan.getCourse())), plan));
                    activity.finish();
                });

                plansAdapterWeekEnds.setOnItemClickListener((plan, position) -> {
                    startActivity(PremiumPlanPurchaseActivity.newIntent(getActivity(), Constants.getCourseById(String.valueOf(plan.getCourse())), plan));
                    activity.finish();
                });
    }

    /**
     * Switches to the standalone no-plans screen, hides the course list and plan layout, and makes
     * the activity's container visible.
     */
    private void showNoPlansLayout() {

        selection = Selection.NO_PLANS;
        getViewDataBinding().llNoPlansAtAll.setVisibility(View.VISIBLE);
        Picasso.get()
                .load(2131232531)
                .into(getViewDataBinding().ivNoPlansAtAll);
        getViewDataBinding().llCoursesLayout.setVisibility(View.GONE);
        getViewDataBinding().llWholePlansLayout.setVisibility(View.GONE);
        ((MyPlanActivity)getActivity()).getViewDataBinding().llMyPlanContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Sets up the lists and the back button, then observes user plans. Exactly one history entry
     * opens its plans directly. Any other non-null history, including an empty one, shows the
     * course list, so an empty history shows an empty list. Null user plans or null history show
     * the no-plans screen.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The WeakReference is dereferenced at once, so the field ends up holding an ordinary
        // strong reference.
        activity = new WeakReference<>(getActivity()).get();
        // Nested scrolling is turned off so these lists scroll with the enclosing layout instead
        // of on their own.
        getViewDataBinding().rvPremiumPlansWeekdays.setNestedScrollingEnabled(false);
        getViewDataBinding().rvPremiumPlansWeekends.setNestedScrollingEnabled(false);
        getViewDataBinding().rvUpcomingPlans.setNestedScrollingEnabled(false);
        getViewDataBinding().rvCourses.setNestedScrollingEnabled(false);
        getViewDataBinding().rvCourses.setLayoutManager(new LinearLayoutManager(getActivity()));
        getViewDataBinding().rvCourses.setAdapter(courseAdapter);

        getViewDataBinding().rvActivePlans.setNestedScrollingEnabled(false);
        getViewDataBinding().rvActivePlans.setLayoutManager(new LinearLayoutManager(getActivity()));
        getViewDataBinding().rvActivePlans.setAdapter(activePlansAdapter);

        ((MyPlanActivity)getActivity()).getViewDataBinding().layoutMyPlanTitle.flBackButton.setOnClickListener(view -> {
            // Plays a raw sound resource before handling back, the same as a course click does.
            Constants.playRawFile(2131755018);
            onBackPressed();
        });



        viewModel.getUserPlans().observe(getViewLifecycleOwner(), userPlan -> {
            if (userPlan != null) {
                courseHistory = StoreRetrieveDetails.getInstance().getCourseView().getCourseHistory();
                if (courseHistory != null) {
                    if (courseHistory.size() == 1) {
                        currentCourse = courseHistory.get(0);
                        setActivePlanTexts(currentCourse.getCourse(),userPlan);
                    } else {
                        selection = Selection.COURSE_LIST;
                        getViewDataBinding().llCoursesLayout.setVisibility(View.VISIBLE);
                        courseAdapter.makeCountInvisible(true);
                        courseAdapter.updateList(courseHistory);
                        courseAdapter.setOnItemClickListener((currentCourse,position) -> {
                            Constants.playRawFile(2131755018);
                            // The lambda parameter shadows the field, so this. is needed to store
                            // the clicked course.
                            this.currentCourse = currentCourse;
                            setActivePlanTexts(currentCourse.getCourse(),userPlan);
                        });
                    }

                } else {
                    showNoPlansLayout();
                }
            } else {
                showNoPlansLayout();
            }
        });
    }


    /**
     * Makes the root view focusable and focused so it receives key events, then handles the back
     * key on ACTION_UP only, so each press runs onBackPressed once and is consumed.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (getView() == null) return;

        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((view, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                onBackPressed();
                return true;
            }
            return false;
        });
    }

    /**
     * onViewCreated runs before onActivityCreated, so the upcoming list has its adapter before the
     * user-plan observer can fill it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);



        getViewDataBinding().rvUpcomingPlans.setLayoutManager(new LinearLayoutManager(getContext()));
        getViewDataBinding().rvUpcomingPlans.setAdapter(upcomingPlansAdapter);
    }

    /**
     * Builds or reuses the fragment-scoped view model through the injected factory and caches it
     * in viewModel; ViewModelProvider returns the same instance on later calls for this fragment.
     */
    @Override
    public MyPlanViewModel getViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(MyPlanViewModel.class);
        return viewModel;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_plan;
    }

    /**
     * Set by the user-plan observer, setActivePlanTexts, showNoPlansLayout and onBackPressed, and
     * read only by onBackPressed.
     */
    private enum Selection {
        NONE, COURSE_LIST, PLAN_LIST, NO_PLANS
    }
}

/*
 * Shows the user's upcoming classes once the view exists: it observes the view model's upcoming
 * sessions, hides the progress bar, and then either adds one child fragment per session or shows
 * the empty-class block. The first list entry goes into the next-schedule container and the rest
 * go into the upcoming container, all in one child transaction. A non-empty list is also stored in
 * the shared StoreRetrieveDetails holder. A second observer on that holder switches to the empty
 * state if the stored list later becomes null or empty. The injected viewModelFactory must be set
 * before getViewModel runs.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.databinding.FragmentUpcomingClassesBinding;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.base.view.BaseAppFragment;
import com.zensatra.enterprise.skeleton.pojo.UpcomingSchedule;
import com.zensatra.enterprise.skeleton.talk.viewmodel.MyClassesViewModel;
import com.squareup.picasso.Picasso;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class UpComingClassesFragment extends BaseAppFragment<FragmentUpcomingClassesBinding, MyClassesViewModel> implements HasAndroidInjector {

    @Inject
    DispatchingAndroidInjector<Object> androidInjector;
    @Inject
    ViewModelFactory viewModelFactory;
    /**
     * Assigned only in getViewModel; getUpcomingSessions dereferences it, so getViewModel must
     * have been called before onViewCreated reaches that method.
     */
    private MyClassesViewModel viewModel;

    /**
     * Add schedule class to upcoming classes
     *
     * @param upcomingScheduleArrayList upcoming schedule list
     */
    private void addSchedules(List<UpcomingSchedule> upcomingScheduleArrayList) {
        // One transaction collects every schedule fragment and is committed once at the end.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        for (UpcomingSchedule upcomingSchedule : upcomingScheduleArrayList) {
            // Entries without a session get no fragment but still count toward the list size used
            // for the headers below.
            if (upcomingSchedule.getSession() == null) continue;
            int position = -1;        //-1 means scheduled, any other number means waiting
            // Only a status equal to "waiting" in any letter case with a non-null number gives a
            // waiting position. For example, status "WAITING" with number 3 gives 3, while status
            // "scheduled" keeps -1. Any exception is logged and leaves -1.
            try {
                if(upcomingSchedule.getStatus() != null && upcomingSchedule.getWaitingNumber() != null &&
                        upcomingSchedule.getStatus().equalsIgnoreCase("waiting")){
                    position = upcomingSchedule.getWaitingNumber();
                }
            }catch (Exception e){
                Timber.e(e);
            }
            ScheduledLiveClassFragment scheduledLiveClassFragment = ScheduledLiveClassFragment.newInstance(upcomingSchedule.getSession(), position);
            // indexOf compares with equals, so only the entry at the list's first position lands
            // in the next-schedule container.
            if (upcomingScheduleArrayList.indexOf(upcomingSchedule) == 0) {       // This is the immediate upcoming class
                fragmentTransaction.add(getViewDataBinding().llContainerNextSchedule.getId(), scheduledLiveClassFragment);
            } else {
                fragmentTransaction.add(getViewDataBinding().llContainerUpcomingSchedule.getId(), scheduledLiveClassFragment);
            }
        }
        // A list of one entry shows only the next-class label, and two or more also show the
        // upcoming label.
        if (upcomingScheduleArrayList.size() > 0) {
            //One or more upcoming classes
            getViewDataBinding().tvNextClass.setVisibility(View.VISIBLE);
            if(upcomingScheduleArrayList.size() > 1){
                getViewDataBinding().tvUpcomingClasses.setVisibility(View.VISIBLE);
            }else {
                getViewDataBinding().tvUpcomingClasses.setVisibility(View.GONE);
            }
        }
        // commit schedules the transaction rather than running it at once, so the child fragments
        // appear on a later frame.
        fragmentTransaction.commit();
    }

    /**
     * get upcoming sessions
     */
    private void getUpcomingSessions() {
        // Bound to the view lifecycle, so the observer stops when the view is destroyed. Each
        // emission reveals the scroll view whatever the result.
        viewModel.getUpcomingSessions().observe(getViewLifecycleOwner(), upcomingScheduleArrayList -> {
            getViewDataBinding().pbLoadingProgress.setVisibility(View.GONE);
            getViewDataBinding().svUpcomingClass.setVisibility(View.VISIBLE);
            if (upcomingScheduleArrayList != null && upcomingScheduleArrayList.size() > 0) {
                addSchedules(upcomingScheduleArrayList);
                StoreRetrieveDetails.getInstance().setUpcomingSchedules(upcomingScheduleArrayList);
                // Dropping this owner's earlier observers first keeps repeated emissions from
                // stacking one holder observer per emission.
                StoreRetrieveDetails.getInstance().getUpcomingSchedules().removeObservers(getViewLifecycleOwner());
                StoreRetrieveDetails.getInstance().getUpcomingSchedules().observe(getViewLifecycleOwner(), upcomingSchedules -> {
                    if (upcomingSchedules == null || upcomingSchedules.size() <= 0) {
                        // Same empty state as the else branch below. Fragments already added by
                        // addSchedules are not removed here.
                        Picasso.get().load(2131232041).into(getViewDataBinding().ivNoClass);
                        getViewDataBinding().llNoClass.setVisibility(View.VISIBLE);
                        getViewDataBinding().tvUpcomingClasses.setVisibility(View.GONE);
                        getViewDataBinding().tvNextClass.setVisibility(View.GONE);
                    }
                });
            } else {
                Picasso.get().load(2131232041).into(getViewDataBinding().ivNoClass);
                getViewDataBinding().llNoClass.setVisibility(View.VISIBLE);
                getViewDataBinding().tvUpcomingClasses.setVisibility(View.GONE);
                getViewDataBinding().tvNextClass.setVisibility(View.GONE);
            }
        });
    }

    public static UpComingClassesFragment newInstance() {
        UpComingClassesFragment fragment = new UpComingClassesFragment();
        // The arguments bundle is empty; nothing is read from it.
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public dagger.android.AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observation starts here because getViewLifecycleOwner is only valid once the view has
        // been created.
        getUpcomingSessions();
    }

    @Override
    public MyClassesViewModel getViewModel() {
        // A provider scoped to this fragment returns the same view model instance on repeated
        // calls while the fragment's store lives.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(MyClassesViewModel.class);
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_upcoming_classes;
    }
}

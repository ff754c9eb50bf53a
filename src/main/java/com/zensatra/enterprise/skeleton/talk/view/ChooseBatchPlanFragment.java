/*
 * Lets the user pick one batch plan for the selected course from three lists (weekdays, weekends,
 * all days) and passes the choice to ProductPurchaseViewModel. onViewCreated calls fetchBatch,
 * which wires the adapters and observes the selected course; each newly seen course triggers a
 * batch-plan load that is split by week schedule into the three adapters. A tap in any list runs
 * itemClicked, which fills in the course stats and, if seats remain, marks the item and records
 * selectedBatch and selectedDates through showContinueButton. The continue button then copies both
 * into the view model and advances to the next fragment index, or shows a toast when offline.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.databinding.FragmentChooseIeltsBatchBinding;
import com.zensatra.enterprise.skeleton.base.view.BaseAppFragment;
import com.zensatra.enterprise.skeleton.pojo.BatchPlan;
import com.zensatra.enterprise.skeleton.pojo.Course;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;
import com.zensatra.enterprise.skeleton.talk.viewmodel.ProductPurchaseViewModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

public class ChooseBatchPlanFragment extends BaseAppFragment<FragmentChooseIeltsBatchBinding, ProductPurchaseViewModel> {

    /**
     * Assigned only inside getViewModel, so every method that reads it relies on getViewModel
     * having run first.
     */
    private ProductPurchaseViewModel viewModel;

    /**
     * The batch and its formatted start date last chosen through showContinueButton; the continue
     * button pushes both into the view model.
     */
    private BatchPlan selectedBatch;
    private String selectedDates;
    /**
     * The last course whose plans were requested, kept so a repeated emission of the same course
     * id does not reload the lists.
     */
    private Course thisCourse;

    @Inject
    DateUtils dateUtils;

    @Inject
    ViewModelFactory viewModelFactory;

    /**
     * Three separate adapters, one per schedule group; the click listeners use them together so
     * only one item across all three stays selected.
     */
    @Inject
    BatchPlanAdapter batchAdapterWeekDays, batchAdapterWeekEnds, batchAdapterAllDays;

    /**
     * Takes no arguments; the course comes from the view model's selected-course data instead of
     * the fragment's arguments.
     */
    public static ChooseBatchPlanFragment newInstance() {
        ChooseBatchPlanFragment fragment = new ChooseBatchPlanFragment();

        return fragment;
    }

    @Override
    public ProductPurchaseViewModel getViewModel() {
        // Scoped to this fragment, so repeated calls return the same ViewModel instance while the
        // fragment lives.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ProductPurchaseViewModel.class);
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_choose_ielts_batch;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Leaves a breadcrumb in crash reports and tags the screen before any view work that could
        // fail.
        FirebaseCrashlytics.getInstance().log("choose batch Plan Listing page");
        Constants.tagScreen("batch Plan Listing page");

        Picasso.get().load(R.drawable.ic_arrow_back).into(getViewDataBinding().layoutPlanTitle.ivBackButton);

        // The list views are set up and the course observer is registered here, before the click
        // listeners below are attached.
        fetchBatch();



        // Nested scrolling is turned off on all three lists so they move with the page instead of
        // scrolling on their own.
        getViewDataBinding().ieltsBatchListWeekDays.setNestedScrollingEnabled(false);
        getViewDataBinding().ieltsBatchListWeekEnd.setNestedScrollingEnabled(false);
        getViewDataBinding().ieltsBatchListAllDays.setNestedScrollingEnabled(false);
        getViewDataBinding().layoutPlanTitle.tvTitle.setText(R.string.ielts_text);
        // Back starts a new ZensatraTalkActivity and finishes this activity instead of popping a
        // back stack.
        getViewDataBinding().layoutPlanTitle.ivBackButton.setOnClickListener(view1 -> {
            startActivity(ZensatraTalkActivity.newIntent(getActivity()));
            Objects.requireNonNull(getActivity()).finish();
        });

        // The continue button only becomes visible in showContinueButton, after a batch with free
        // seats has been chosen.
        getViewDataBinding().llContinueButton.setOnClickListener(view1 -> {

            Constants.playRawFile(R.raw.conform_audio_mp3);

            // The network is checked again on tap because it may have dropped since the batches
            // were loaded.
            if (Constants.isNetworkAvailable()) {
                viewModel.setSelectedDates(selectedDates);
                viewModel.setSelectedBatch(selectedBatch);
                // Dates and batch must be set before the index moves, since the next fragment
                // reads them from the shared view model.
                viewModel.setNextFragmentIndex();
            } else {
                ToastCompat
                        .makeText(ApplicationClass.getContext(),
                                getResources().getString(R.string.no_network_msg),
                                Toast.LENGTH_SHORT)
                        .show();
            }
        });
    }

    /**
     * Online, it wires the lists, shows the progress bar and waits for the course; offline, it
     * shows the no-network layout, whose retry hides that layout and calls this method again.
     */
    private void fetchBatch() {
        if (Constants.isNetworkAvailable()) {

            initializeBatchViews();

            getViewDataBinding().pbBatchProgress.setVisibility(View.VISIBLE);
            getViewDataBinding().rlBatchPage.setVisibility(View.GONE);

            // The progress bar stays visible until getBatchPlans receives its first result.
            checkBatchPlans();
            getViewDataBinding().rlBatchCourseLayout.setVisibility(View.VISIBLE);
        } else {
            getViewDataBinding().rlBatchCourseLayout.setVisibility(View.GONE);
            getViewDataBinding().flLayoutNoNetwork.setVisibility(View.VISIBLE);
            getViewDataBinding().tvTitleNoNetwork.setText(getText(R.string.ielts_text));
            Picasso.get().load(R.drawable.ic_arrow_back).into(getViewDataBinding().ivBackButtonNoNetwork);
            getViewDataBinding().ivBackButtonNoNetwork.setOnClickListener(view1 -> {
                startActivity(ZensatraTalkActivity.newIntent(getActivity()));
                getActivity().finish();
            });
            getViewDataBinding().tvRetry.setOnClickListener(view -> {
                getViewDataBinding().flLayoutNoNetwork.setVisibility(View.GONE);
                fetchBatch();
            });
        }
    }

    /**
     * Loads plans only for a non-null course whose id differs from thisCourse, so re-delivery of
     * the same course (for example after a retry registers another observer) does nothing.
     */
    private void checkBatchPlans() {
        viewModel.getSelectedCourse().observe(getViewLifecycleOwner(), course -> {
            if (course != null && (thisCourse == null || thisCourse.getId() != course.getId())) {
                getViewDataBinding().llNoBatches.setVisibility(View.GONE);
                getViewDataBinding().rlBatchPage.setVisibility(View.VISIBLE);
                getViewDataBinding().tvCourseName.setText(course.getName());
                getBatchPlans(course);
                // Set after the load is requested, so a failure inside getBatchPlans would leave
                // the previous course recorded.
                thisCourse = course;
            }
        });
    }


    /**
     * The progress bar is hidden on every result; a null or empty list shows the no-batches image
     * instead of the lists.
     */
    private void getBatchPlans(Course course) {
        viewModel.getBatchPlans(course)
                .observe(getViewLifecycleOwner(),
                        batchPlans -> {
                            getViewDataBinding().pbBatchProgress.setVisibility(View.GONE);
                            if (batchPlans != null) {
                                List<BatchPlan> weekDayBatches = new ArrayList<>();
                                List<BatchPlan> weekEndBatches = new ArrayList<>();
                                List<BatchPlan> allDaysBatch = new ArrayList<>();
                                if (batchPlans.size() > 0) {
                                    for (BatchPlan batchPlan : batchPlans) {
                                        // "weekdays" and "weekends" match the whole value ignoring
                                        // case, while "all_days" is a case-sensitive substring
                                        // test; for example "WeekEnds" goes to weekends,
                                        // "all_days_evening" to all days, and "ALL_DAYS" or any
                                        // other value is dropped.
                                        if (batchPlan.getWeekSchedule().equalsIgnoreCase("weekdays")) {
                                            weekDayBatches.add(batchPlan);
                                        } else if (batchPlan.getWeekSchedule().equalsIgnoreCase("weekends")) {
                                            weekEndBatches.add(batchPlan);
                                        } else if (batchPlan.getWeekSchedule().contains("all_days")) {
                                            allDaysBatch.add(batchPlan);
                                        }
                                    }
                                    displayList(weekDayBatches, weekEndBatches, allDaysBatch);
                                } else {
                                    getViewDataBinding().rlBatchPage.setVisibility(View.GONE);
                                    getViewDataBinding().llNoBatches.setVisibility(View.VISIBLE);
                                    Picasso.get().load(R.drawable.no_batch)
                                            .into(getViewDataBinding().ivNoBatch);
                                }
                            } else {
                                getViewDataBinding().rlBatchPage.setVisibility(View.GONE);
                                getViewDataBinding().llNoBatches.setVisibility(View.VISIBLE);
                                Picasso.get().load(R.drawable.no_batch)
                                        .into(getViewDataBinding().ivNoBatch);
                            }
                        });
    }

    /**
     * Only non-empty groups get their header and list made visible and their adapter filled; an
     * empty group keeps whatever visibility its views already had.
     */
    private void displayList(List<BatchPlan> weekDayBatches, List<BatchPlan> weekEndBatches, List<BatchPlan> allDaysBatch) {
        if (weekDayBatches != null && weekDayBatches.size() > 0) {
            getViewDataBinding().tvWeekDays.setVisibility(View.VISIBLE);
            getViewDataBinding().ieltsBatchListWeekDays.setVisibility(View.VISIBLE);
            batchAdapterWeekDays.updateList(weekDayBatches);
        }

        if (weekEndBatches != null && weekEndBatches.size() > 0) {
            getViewDataBinding().tvWeekEnds.setVisibility(View.VISIBLE);
            getViewDataBinding().ieltsBatchListWeekEnd.setVisibility(View.VISIBLE);
            batchAdapterWeekEnds.updateList(weekEndBatches);
        }

        if (allDaysBatch != null && allDaysBatch.size() > 0) {
            getViewDataBinding().tvAllDays.setVisibility(View.VISIBLE);
            getViewDataBinding().ieltsBatchListAllDays.setVisibility(View.VISIBLE);
            batchAdapterAllDays.updateList(allDaysBatch);
        }
    }

    private void initializeBatchViews() {
        // Each list needs its own LinearLayoutManager, since one layout manager cannot be attached
        // to two RecyclerViews.
        getViewDataBinding().ieltsBatchListWeekDays.setLayoutManager(new LinearLayoutManager(getContext()));
        getViewDataBinding().ieltsBatchListWeekEnd.setLayoutManager(new LinearLayoutManager(getContext()));
        getViewDataBinding().ieltsBatchListAllDays.setLayoutManager(new LinearLayoutManager(getContext()));

        getViewDataBinding().ieltsBatchListWeekDays.setAdapter(batchAdapterWeekDays);
        getViewDataBinding().ieltsBatchListWeekEnd.setAdapter(batchAdapterWeekEnds);
        getViewDataBinding().ieltsBatchListAllDays.setAdapter(batchAdapterAllDays);

        // Each listener selects in its own adapter through itemClicked and then clears the other
        // two, skipping adapters with no items.
        batchAdapterWeekDays.setOnItemClickListener((batch, index) -> {
            itemClicked(batchAdapterWeekDays, index, batch);
            if (batchAdapterWeekEnds != null && batchAdapterWeekEnds.getItemCount() > 0) {
                batchAdapterWeekEnds.deselectAll();
            }
            if (batchAdapterAllDays != null && batchAdapterAllDays.getItemCount() > 0) {
                batchAdapterAllDays.deselectAll();
            }
        });

        batchAdapterWeekEnds.setOnItemClickListener((batch, index) -> {
            itemClicked(batchAdapterWeekEnds, index, batch);
            if (batchAdapterWeekDays != null && batchAdapterWeekDays.getItemCount() > 0) {
                batchAdapterWeekDays.deselectAll();
            }
            if (batchAdapterAllDays != null && batchAdapterAllDays.getItemCount() > 0) {
                batchAdapterAllDays.deselectAll();
            }
        });

        batchAdapterAllDays.setOnItemClickListener((batch, index) -> {
            itemClicked(batchAdapterAllDays, index, batch);
            if (batchAdapterWeekDays != null && batchAdapterWeekDays.getItemCount() > 0) {
                batchAdapterWeekDays.deselectAll();
            }

            if (batchAdapterWeekEnds != null && batchAdapterWeekEnds.getItemCount() > 0) {
                batchAdapterWeekEnds.deselectAll();
            }
        });


    }

    /**
     * When a selected course exists, shows days, hours and topics from its lesson count; for
     * example a lesson count of 5 and a class duration of 2 give "5 DAYS", "10 HOURS" and "5
     * TOPICS", while 1 and 1 give the singular "1 DAY", "1 HOUR", "1 TOPIC".
     */
    private void itemClicked(BatchPlanAdapter batchPlanAdapter, int index, BatchPlan batch) {

        if(viewModel.getSelectedCourse().getValue() != null){
            try {
                // The stats layout is made visible before the values are computed, so if the
                // lookup throws it stays shown with its earlier text and the error is only logged.
                getViewDataBinding().daysHrsTopicLayout.setVisibility(View.VISIBLE);
              int numberOfDays = Constants.getCourseHistoryById(String.valueOf(viewModel.getSelectedCourse().getValue().getId())).getLessonCount();
              // Locale.ENGLISH keeps the digits and wording fixed regardless of the device
              // language.
              getViewDataBinding().tvCourseDays.setText(String.format(Locale.ENGLISH,(numberOfDays>1)?"%d DAYS":"%d DAY",numberOfDays));
              getViewDataBinding().tvCourseHrs.setText(String.format(Locale.ENGLISH,((batch.getClassDuration()*numberOfDays)>1)?"%d HOURS":"%d HOUR",batch.getClassDuration()*numberOfDays));
              getViewDataBinding().tvCourseTopics.setText(String.format(Locale.ENGLISH,(numberOfDays>1)?"%d TOPICS":"%d TOPIC",numberOfDays));
            } catch (Exception ex) {
                Timber.e(ex);
            }

        }
        

        // Only a batch with at least one remaining seat can be selected; a full one just shows a
        // toast and changes no selection state here.
        if (batch.getRemainingSeats()>0) {
            batchPlanAdapter.setSelectedIndex(index);
            showContinueButton(batchPlanAdapter, index);
        }else{
            Toast.makeText(getActivity(), "Seats full", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Makes the continue button visible and records the chosen batch and its start date for the
     * continue handler.
     */
    private void showContinueButton(BatchPlanAdapter adapter, int position) {
        getViewDataBinding().llContinueButton.setVisibility(View.VISIBLE);

        try {
            selectedBatch = adapter.getItemForPosition(position);
            // The start time is handed to dateUtils with the GMT zone and the "yyyy-MM-dd" and "dd
            // MMM" patterns; if anything here throws, selectedDates becomes an empty string so the
            // summary line shows blank.
            selectedDates = String.format("%s", dateUtils.getDisplayDateTime(selectedBatch.getStartTime(), "GMT", "yyyy-MM-dd", "dd MMM", null));
        } catch (Exception e) {
            e.printStackTrace();
            selectedDates = "";
        }

        // The batch is pushed to the view model at once, in addition to being pushed again when
        // continue is tapped.
        viewModel.setSelectedBatch(adapter.getItemForPosition(position));

        getViewDataBinding().tvSelectedPlan.setText(selectedDates);

    }
}

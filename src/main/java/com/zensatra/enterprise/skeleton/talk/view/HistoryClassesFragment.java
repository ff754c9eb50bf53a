/*
 * Lists a student's past classes page by page. onViewCreated attaches the injected adapter to the
 * RecyclerView and observes the first page from MyClassesViewModel. Each non-empty page goes
 * through addSchedules, which fills display dates on every schedule and appends them to the
 * adapter. When the response has a next link, addSchedules also shows a "more" control, and a
 * click on it fetches that link and passes the result back into addSchedules. viewModel is
 * assigned only in getViewModel, so that must run before onViewCreated uses it.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.databinding.FragmentHistoryClassesBinding;
import com.zensatra.enterprise.skeleton.base.view.BaseAppFragment;
import com.zensatra.enterprise.skeleton.pojo.Schedule;
import com.zensatra.enterprise.skeleton.pojo.StudentHistoryData;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;
import com.zensatra.enterprise.skeleton.talk.viewmodel.MyClassesViewModel;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

public class HistoryClassesFragment extends BaseAppFragment<FragmentHistoryClassesBinding, MyClassesViewModel> {
    public static final String TAG = HistoryClassesFragment.class.getSimpleName();


    @Inject
    ViewModelFactory viewModelFactory;
    @Inject
    DateUtils dateUtils;
    @Inject
    HistoryClassesAdapter classesAdapter;
    private MyClassesViewModel viewModel;


    /**
     * The arguments bundle is empty; nothing is read back from it.
     */
    public static HistoryClassesFragment newInstance() {
        HistoryClassesFragment fragment = new HistoryClassesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewDataBinding().rvClassesHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        getViewDataBinding().rvClassesHistory.setAdapter(classesAdapter);
        // Nested scrolling is handled by the outer scroll view and turned off on the list, so the
        // list scrolls as part of the page.
        ViewCompat.setNestedScrollingEnabled(getViewDataBinding().svHistory, true);
        ViewCompat.setNestedScrollingEnabled(getViewDataBinding().rvClassesHistory, false);
        // A null link requests the first page; later pages pass the next link from the previous
        // response.
        viewModel.getSessionHistory(null).observe(getViewLifecycleOwner(), new Observer<StudentHistoryData>() {
            @Override
            public void onChanged(StudentHistoryData studentHistoryData) {
                // The loading indicator is hidden for every result, including null or empty,
                // before the list or the empty state is chosen.
                getViewDataBinding().pbLoadingProgress.setVisibility(View.GONE);
                getViewDataBinding().svHistory.setVisibility(View.VISIBLE);
                if (studentHistoryData != null && studentHistoryData.getSchedules() != null && studentHistoryData.getSchedules().size() > 0) {
                    addSchedules(studentHistoryData);

                } else {
                    // A null response, a missing schedule list or an empty one all show the
                    // no-class placeholder.
                    Picasso.get().load(R.drawable.ic_no_class).into(getViewDataBinding().ivNoClass);
                    getViewDataBinding().llNoClass.setVisibility(View.VISIBLE);
                }
            }
        });


    }

    /**
     * Precondition: getSchedules() is non-null, which both callers check before calling.
     * getLinks() is dereferenced below without a check.
     */
    final void addSchedules(StudentHistoryData studentHistoryData) {
        List<Schedule> sessionList = studentHistoryData.getSchedules();
        if (sessionList.size() > 0) {
            Schedule schedule;
            for (Iterator<Schedule> iterator = sessionList.iterator(); iterator.hasNext(); ) {
                schedule = iterator.next();
                try {
                    // All six values read the start or end text with the same UTC pattern. "dd"
                    // gives a two-digit day and "MMM" an abbreviated month name. "h:mm a" gives a
                    // 12-hour time with an AM/PM marker, and the last two setters both receive
                    // that same time text.
                    schedule.setStartDate(dateUtils.getDateFromString(schedule.getStartTime(), "yyyy-MM-dd'T'HH:mm:ss'Z'", "GMT"));
                    schedule.setEndDate(dateUtils.getDateFromString(schedule.getEndTime(), "yyyy-MM-dd'T'HH:mm:ss'Z'", "GMT"));
                    schedule.setStartDayOfMonth(dateUtils.getDisplayDateTime(schedule.getStartTime(), "GMT", "yyyy-MM-dd'T'HH:mm:ss'Z'", "dd", null));
                    schedule.setStartMonth(dateUtils.getDisplayDateTime(schedule.getStartTime(), "GMT", "yyyy-MM-dd'T'HH:mm:ss'Z'", "MMM", null));
                    schedule.setStartDateOfMonth(dateUtils.getDisplayDateTime(schedule.getStartTime(), "GMT", "yyyy-MM-dd'T'HH:mm:ss'Z'", "h:mm a", null));
                    schedule.setStartTimeOfDay(dateUtils.getDisplayDateTime(schedule.getStartTime(), "GMT", "yyyy-MM-dd'T'HH:mm:ss'Z'", "h:mm a", null));

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // Appended, so pages accumulate in the adapter rather than replacing each other.
            classesAdapter.updateList(sessionList);

            // Set again on each page; the adapter keeps one listener, so the latest replaces the
            // earlier one. A click opens ResourcesActivity only when the first resource's lesson
            // has library entries, matching the adapter's visibility rule. Otherwise it shows a
            // toast and logs an error.
            classesAdapter.setOnItemClickListener(((item, position) -> {
                if (item != null && item.getResources()!=null && item.getResources().size()>0 && item.getResources().get(0).getLesson() != null && item.getResources().get(0).getLesson().getLibrary() != null && item.getResources().get(0).getLesson().getLibrary().size() > 0) {
                    startActivity(ResourcesActivity.newIntent(getContext(), item, MyClassesActivity.class.getSimpleName()));
                } else {
                    ToastCompat.makeText(getContext(), "No resources available", Toast.LENGTH_SHORT).show();
                    Timber.tag(TAG).e("Invalid resource or lesson");

                }
            }));
            // Shows the more control in its idle state: text visible, and the spinner INVISIBLE so
            // it keeps its space.
            if (studentHistoryData.getLinks().getNext() != null) {
                getViewDataBinding().flMoreLayout.setVisibility(View.VISIBLE);
                getViewDataBinding().tvMore.setVisibility(View.VISIBLE);
                getViewDataBinding().pbMore.setVisibility(View.INVISIBLE);
                getViewDataBinding().flMoreLayout.setOnClickListener(v -> {
                    // Turning clicks off during the request keeps repeated taps from starting
                    // several fetches of the same page.
                    v.setClickable(false);
                    getViewDataBinding().tvMore.setVisibility(View.INVISIBLE);
                    getViewDataBinding().pbMore.setVisibility(View.VISIBLE);
                    // Each click observes a new LiveData for the next link captured from this
                    // page's response.
                    viewModel.getSessionHistory(studentHistoryData.getLinks().getNext()).observe(getViewLifecycleOwner(), new Observer<StudentHistoryData>() {
                        @Override
                        public void onChanged(StudentHistoryData studentHistoryData) {
                            if (studentHistoryData != null && studentHistoryData.getSchedules() != null && studentHistoryData.getSchedules().size() > 0) {
                                // On success the control is hidden. addSchedules shows it again,
                                // with a new click handler, when the new page has its own next
                                // link.
                                getViewDataBinding().flMoreLayout.setVisibility(View.GONE);
                                addSchedules(studentHistoryData);

                            } else {
                                // An empty or null next page restores the idle state and turns
                                // clicks back on, so the user can retry.
                                getViewDataBinding().pbMore.setVisibility(View.INVISIBLE);
                                getViewDataBinding().tvMore.setVisibility(View.VISIBLE);
                                getViewDataBinding().flMoreLayout.setClickable(true);
                            }
                        }
                    });

                });
            } else {
                // No next link means the last page has been loaded.
                getViewDataBinding().flMoreLayout.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public MyClassesViewModel getViewModel() {
        // Scoped to this fragment, so the same ViewModel instance survives configuration changes.
        // The result is also stored for onViewCreated and addSchedules.
        viewModel = new ViewModelProvider((this), viewModelFactory).get(MyClassesViewModel.class);
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history_classes;
    }
}

/*
 * Shows one booked live class, counts down to its start and joins its video meeting. onViewCreated
 * reads the schedule and wait-list number that newInstance stored, binds the card and, unless the
 * user is wait-listed, starts watchEta. watchEta observes the seconds left from the view model:
 * above ten minutes it re-arms itself through etaHandler, within ten minutes it shows an mm:ss
 * countdown, within five it prefetches the meeting details, and at zero it shows the join button
 * and joins. thisSchedule, isSessionPreparing and retryCount are shared by getSessionToJoin and
 * proceedToSession, which call each other until a meeting ID arrives or the retries run out.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.databinding.FragmentScheduledLiveClassBinding;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.base.view.BaseAppFragment;
import com.zensatra.enterprise.skeleton.pojo.Schedule;
import com.zensatra.enterprise.skeleton.pojo.UpcomingSchedule;
import com.zensatra.enterprise.skeleton.talk.viewmodel.ScheduledLiveClassViewModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

public class ScheduledLiveClassFragment extends BaseAppFragment<FragmentScheduledLiveClassBinding, ScheduledLiveClassViewModel> {
    public static final String TAG = ScheduledLiveClassFragment.class.getSimpleName();

    /**
     * Filled in by ScheduledLiveClassFragment_MembersInjector, which is why the field is
     * package-private.
     */
    @Inject
    ViewModelFactory viewModelFactory;
    /**
     * Set only by getViewModel; every other method here reads it, so getViewModel must have run
     * first.
     */
    private ScheduledLiveClassViewModel viewModel;

    /**
     * The class being shown; replaced by the fresh schedule each time getSessionToJoin gets one,
     * so later reads see its meeting ID and passcode.
     */
    private Schedule thisSchedule;
    /**
     * Counts joins attempted after a fetch; capped at three, then reset to zero with an error
     * toast.
     */
    int retryCount = 0;
    /**
     * Wait-list position from the arguments; above zero the countdown and auto-join never start.
     */
    private int waitingNumber = 0;
    /**
     * True while a session fetch is in flight; proceedToSession refuses to join and watchEta skips
     * a second prefetch while it is set.
     */
    private boolean isSessionPreparing = false;

    /**
     * Created on first use by delayEta; onDestroyView removes its pending runnable so no ETA check
     * runs after the view is gone.
     */
    private Handler etaHandler;
    private Runnable etaRunnable;

    /**
     * Hands the schedule to the view model, then binds it to the card; if the view model reports
     * an unparseable date the error is logged and the card is left unbound.
     */
    private void addSchedule(Schedule schedule) {
        try {
            viewModel.addSchedule(schedule);
            getViewDataBinding().setModel(schedule);
        } catch (ParseException e) {
            Timber.tag(TAG).e("Unexpected date format!");
        }

    }

    /**
     * Cancels the booking with the given ID and observes the result: success hides the card and
     * drops the matching entry from the shared upcoming list, a failure shows the server's
     * message, and a null result shows a generic toast.
     */
    private void cancelBooking(String UUID) {
        viewModel.cancelBooking(UUID).observe(getViewLifecycleOwner(), cancellationResponse -> {
            if (cancellationResponse != null) {
                if (cancellationResponse.isSuccess()) {
                    getViewDataBinding().clSchedule.setVisibility(View.GONE);
                    // The shared list is edited in place and then written back with
                    // setUpcomingSchedules, even when it was null.
                    List<UpcomingSchedule> mCurrentSchedules = StoreRetrieveDetails.getInstance().getUpcomingSchedules().getValue();
                    if (mCurrentSchedules != null) {
                        for (UpcomingSchedule schedule : mCurrentSchedules) {
                            if (schedule.getUuid() != null) {
                                if (schedule.getSession().getUuid().equals(UUID)) {
                                    // Breaking right after the removal keeps the loop from
                                    // stepping its iterator over the changed list; only the first
                                    // match is removed.
                                    mCurrentSchedules.remove(schedule);
                                    break;
                                }
                            }
                        }
                    }
                    StoreRetrieveDetails.getInstance().setUpcomingSchedules(mCurrentSchedules);

                } else {
                    ToastCompat.makeText(getContext(), cancellationResponse.getError().getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else {
                ToastCompat.makeText(getContext(), "Could not cancel", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Schedules another watchEta call after delay milliseconds on a handler that is created once
     * and reused.
     */
    private void delayEta(long delay) {
        if (etaHandler == null)
            etaHandler = new Handler();

        etaRunnable = () -> watchEta();
        etaHandler.postDelayed(etaRunnable, delay);

    }

    /**
     * Fetches fresh meeting details for thisSchedule, stores them in the view model and in
     * thisSchedule, and joins when isProceed is true. If each fetch still lacks a meeting ID,
     * proceedToSession calls back here, so retryCount goes 1, 2, 3 over three joins and the fourth
     * fetch resets it to 0 and shows the failure toast.
     */
    private void getSessionToJoin(boolean isProceed) {
        isSessionPreparing = true;
        Timber.tag(ScheduledLiveClassFragment.class.getSimpleName()).w("getSessionToJoin called");
        viewModel.getSession(thisSchedule).observe(getViewLifecycleOwner(), schedule -> {
            // A null schedule means the fetch failed; the flag is still cleared so a later tap on
            // join can try again.
            if (schedule != null) {
                viewModel.updateSchedule(thisSchedule, schedule);
                thisSchedule = schedule;
                isSessionPreparing = false;
                if (isProceed)
                    if (retryCount < 3) {
                        retryCount++;
                        Timber.tag(ScheduledLiveClassFragment.class.getSimpleName()).w("getSessionToJoin()");
                        proceedToSession();
                    } else {
                        retryCount = 0;
                        Timber.tag(TAG).e("Retry limit reached to get session!");
                        ToastCompat.makeText(getContext(), "Failed to get session ID", Toast.LENGTH_SHORT).show();
                    }

            } else {
                ToastCompat.makeText(getContext(), "Invalid Session ID", Toast.LENGTH_SHORT).show();
                Timber.tag(TAG).e("Error joining session, invalid or null meeting ID");
                isSessionPreparing = false;
            }
        });

    }

    /**
     * Stores the schedule and wait-list position under the keys onViewCreated reads back; the two
     * must stay in step.
     */
    public static ScheduledLiveClassFragment newInstance(Schedule thisSchedule, int waitingNumber) {
        Bundle argument = new Bundle();
        argument.putParcelable("schedule", thisSchedule);
        argument.putInt("waitListStatus", waitingNumber);

        ScheduledLiveClassFragment fragment = new ScheduledLiveClassFragment();
        fragment.setArguments(argument);
        return fragment;
    }

    /**
     * Joins when thisSchedule already has a meeting ID, otherwise fetches one and returns here
     * through getSessionToJoin(true). Needs at least one resource with a lesson, whose name
     * becomes the meeting title.
     */
    private void proceedToSession() {
        // A fetch is still running, so thisSchedule may not yet hold the meeting ID.
        if (isSessionPreparing) {
            ToastCompat.makeText(getContext(), "Preparing session, please wait...", Toast.LENGTH_SHORT).show();
            return;
        }
        if (thisSchedule.getZoomId() != null && !thisSchedule.getZoomId().isEmpty()) {
            startActivity(VideoSessionActivity.newIntent(getContext(), thisSchedule.getZoomId(),
                    thisSchedule.getZoomPasscode(),thisSchedule.getResources().get(0).getLesson().getName(),
                    thisSchedule.getUuid()
            ));

        } else {
            getSessionToJoin(true);
        }
    }

    /**
     * Reacts to the seconds left until the class starts; a negative value changes nothing.
     */
    private void watchEta() {
        viewModel.getETA(thisSchedule).observe(getViewLifecycleOwner(), eta -> {

            if (eta > 0) {
                // Within ten minutes the card turns orange, the cancel menu is hidden, the user's
                // opt-out flag is cleared and the countdown replaces the date.
                if (eta <= 600) {
                    if (ZensatraTalkActivity.USER_OPTED_OUT_OF_SESSION) {
                        ZensatraTalkActivity.USER_OPTED_OUT_OF_SESSION = false;
                    }
                    getViewDataBinding().viewOptions.setVisibility(View.GONE);

                    getViewDataBinding().clSchedule.setBackground(getResources().getDrawable(R.drawable.ll_live_session_orange));
                    getViewDataBinding().tvClassTitle.setTextColor(getResources().getColor(R.color.colorCloudWhite));
                    getViewDataBinding().tvClassCourse.setTextColor(getResources().getColor(R.color.colorBlueDark));
                    getViewDataBinding().tvTimeOfTheDay.setTextColor(getResources().getColor(R.color.colorCloudWhite));


                    getViewDataBinding().tvStartingIn.setVisibility(View.VISIBLE);
                    getViewDataBinding().tvTimeOfTheDay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_timer, 0, 0, 0);

                    // Prefixing 0 and keeping the last two characters pads to two digits: eta 545
                    // gives 9 and 5, so "09" and "05" and the text "09:05"; eta 600 gives "010"
                    // and "00", shown as "10:00".
                    String minutes = "0" + (int) (eta / 60);
                    String seconds = "0" + (int) (eta % 60);
                    getViewDataBinding().tvDayOfTheMonth.setText(String.format(Locale.ENGLISH, "%s:%s", minutes.substring(minutes.length() - 2), seconds.substring(seconds.length() - 2)));
                    getViewDataBinding().tvMonth.setText("mins");

                    // From five minutes out the meeting details are fetched without joining,
                    // unless a fetch is running or the ID is already known.
                    if (eta <= 300) {
                        if (isSessionPreparing)
                            return;
                        if (thisSchedule.getZoomId() == null || thisSchedule.getZoomId().isEmpty())
                            getSessionToJoin(false);
                    }
                } else {
                    // check again when ten minutes remain
                    long delay = 1000 * (eta - 600);
                    // eta is in seconds and postDelayed takes milliseconds: eta 900 waits 300000
                    // ms and wakes with 600 seconds left, entering the countdown branch.
                    delayEta(delay);
                }
            } else if (eta == 0) {

                // At zero the countdown gives way to the join button and the class joins
                // automatically unless the user opted out.
                getViewDataBinding().clSchedule.setBackground(getResources().getDrawable(R.drawable.ll_live_session_orange));
                getViewDataBinding().tvClassTitle.setTextColor(getResources().getColor(R.color.colorCloudWhite));
                getViewDataBinding().tvTimeOfTheDay.setTextColor(getResources().getColor(R.color.colorCloudWhite));
                getViewDataBinding().tvClassCourse.setTextColor(getResources().getColor(R.color.colorBlueDark));

                getViewDataBinding().viewOptions.setVisibility(View.GONE);
                getViewDataBinding().tvTimeOfTheDay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_timer, 0, 0, 0);

                getViewDataBinding().viewLine.setVisibility(View.GONE);
                getViewDataBinding().tvStartingIn.setVisibility(View.GONE);
                getViewDataBinding().btnJoin.setVisibility(View.VISIBLE);

                // With a meeting ID already known, joining goes straight to proceedToSession.
                if (thisSchedule.getZoomId() != null && !thisSchedule.getZoomId().isEmpty()) {
                    Timber.tag(ScheduledLiveClassFragment.class.getSimpleName()).w("proceedToSession()");
                    if (!ZensatraTalkActivity.USER_OPTED_OUT_OF_SESSION)
                        proceedToSession();

                } else {
                    // There is no zoom id yet, so it is fetched and then joined unless the user
                    // has opted out, subject to the retry cap.
                    getSessionToJoin(!ZensatraTalkActivity.USER_OPTED_OUT_OF_SESSION);
                }
            }


        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (etaHandler != null)
            etaHandler.removeCallbacks(etaRunnable);

        super.onDestroyView();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FirebaseCrashlytics.getInstance().log("Scheduled Live Classes Page");

        // Requires the arguments set by newInstance; a fragment built without them has none to
        // read.
        thisSchedule = getArguments().getParcelable("schedule");
        waitingNumber = getArguments().getInt("waitListStatus");

        addSchedule(thisSchedule);

        Picasso.get().load(R.drawable.ic_baseline_more_options_24).into(getViewDataBinding().viewOptions);
        // The options button opens the cancel menu, so it is shown only for cancellable bookings.
        if (!thisSchedule.isCancellable()) {
            getViewDataBinding().viewOptions.setVisibility(View.GONE);
        }

        getViewDataBinding().viewOptions.setOnClickListener(v -> {
            PopupMenu popupMenu = new PopupMenu(getContext(), getViewDataBinding().viewOptions);
            MenuInflater inflater = popupMenu.getMenuInflater();
            inflater.inflate(R.menu.cancel_class, popupMenu.getMenu());
            // Every menu item triggers cancellation; the network check only decides between
            // sending it and a no-connection toast.
            popupMenu.setOnMenuItemClickListener(item -> {
                if (Constants.isNetworkAvailable()) {
                    cancelBooking(thisSchedule.getUuid());
                } else {
                    ToastCompat.makeText(getContext(), getResources().getText(R.string.no_internet_connection), Toast.LENGTH_SHORT)
                            .show();
                }

                return true;
            });
            popupMenu.show();
        });
        // A tap on join goes through the same preparing guard as the automatic join.
        getViewDataBinding().btnJoin.setOnClickListener(v -> proceedToSession());
        // A wait-listed booking shows its position, e.g. "Waiting list (2)", and never starts
        // watchEta, so it is never auto-joined.
        if (waitingNumber > 0) {
            getViewDataBinding().tvWaitListStatus.setVisibility(View.VISIBLE);
            getViewDataBinding().tvWaitListStatus.setText(String.format(Locale.ENGLISH, "Waiting list (%d)", waitingNumber));
        } else {
            getViewDataBinding().tvWaitListStatus.setVisibility(View.GONE);
            watchEta();
        }

        // The title is the first resource's lesson topics, or empty with no resources;
        // requireNonNull makes a missing lesson throw.
        if (thisSchedule.getResources() != null && !thisSchedule.getResources().isEmpty())
            getViewDataBinding().tvClassTitle.setText(Objects.requireNonNull(thisSchedule.getResources().get(0).getLesson()).getTopics());
        else
            getViewDataBinding().tvClassTitle.setText("");

    }

    /**
     * Builds the view model through the injected factory, scoped to this fragment so repeated
     * calls return the same instance, and keeps it in viewModel.
     */
    @Override
    public ScheduledLiveClassViewModel getViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ScheduledLiveClassViewModel.class);
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scheduled_live_class;
    }

}

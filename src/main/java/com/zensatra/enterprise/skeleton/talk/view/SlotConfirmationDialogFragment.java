/*
 * Shows the outcome of a slot booking. It reads the schedule and plan name from its arguments and
 * the bookings from SessionSlotSelectionViewModel. A conflict flag in the arguments shows a fixed
 * "same batch" message. Otherwise each booking becomes a row marked success or failed, and the
 * count of successes sets the header, the icon, the analytics events and whether retry is offered.
 * Continue and cancel both lead to callContinue, which picks the next screen from a stored flag,
 * the plan name and the host activity type. Injection happens in onCreate, and initializeDialog
 * relies on the viewModel field, which only getViewModel assigns.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.databinding.DialogSlotConfirmationBinding;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.base.view.BaseAppFragment;
import com.zensatra.enterprise.skeleton.pojo.Booking;
import com.zensatra.enterprise.skeleton.pojo.Schedule;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;
import com.zensatra.enterprise.skeleton.talk.viewmodel.ProductPurchaseViewModel;
import com.zensatra.enterprise.skeleton.talk.viewmodel.SessionSlotSelectionViewModel;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class SlotConfirmationDialogFragment extends BaseAppFragment<DialogSlotConfirmationBinding, SessionSlotSelectionViewModel> {

    /**
     * Filled by AndroidSupportInjection in onCreate.
     */
    @Inject
    ViewModelFactory viewModelFactory;
    @Inject
    DateUtils dateUtils;
    /**
     * Assigned only when getViewModel runs.
     */
    SessionSlotSelectionViewModel viewModel;
    private String planName;
    /**
     * Read from the "isConflict" argument, which newInstance never puts, so it stays false for
     * fragments built there.
     */
    private boolean isBatchConflicting;
    private Schedule thisSchedule;
    /**
     * Counts bookings without an error, starting at zero for each fragment instance.
     */
    private int successCount = 0;

    /**
     * Stores the schedule under "schedule" and the plan name under "planName"; initializeDialog
     * reads both back.
     */
    public static SlotConfirmationDialogFragment newInstance(Schedule schedule, String planName) {
        Bundle args = new Bundle();
        args.putParcelable("schedule", schedule);
        args.putString("planName", planName);
        SlotConfirmationDialogFragment fragment = new SlotConfirmationDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects after super.onCreate so the fields are set before onViewCreated uses dateUtils.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeDialog();

    }

    private void callContinue() {
        // The video page is shown only if the "learn_more_video_shown" flag is false, the plan
        // name contains "Free" (case-sensitive) and the fragment is attached. Otherwise the host
        // type decides: slot selection restarts the task at ZensatraTalkActivity, course purchase
        // switches to its confirmation page, and any other host gets nothing.
        if (!StoreRetrieveDetails.getInstance().getBooleanProgress("learn_more_video_shown") && planName != null && planName.contains("Free") && getActivity() != null) {
            getActivity().findViewById(R.id.fl_holder_once_for_all).setVisibility(View.VISIBLE);
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fl_holder_once_for_all, SlotsBookedVideoShowingFragment.newInstance());
            fragmentTransaction.commitAllowingStateLoss();
        } else if (getActivity() instanceof SessionSlotsSelectionActivity) {
            Intent intent = ZensatraTalkActivity.newIntent(getActivity());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            getActivity().finish();
        } else if (getActivity() instanceof CoursePurchaseActivity) {
            ((CoursePurchaseActivity) getActivity()).getViewModel().setFragmentIndex(ProductPurchaseViewModel.Page.FRAGMENT_CONFIRMATION);
        }
    }

    private void initializeDialog() {
        // Without arguments, the schedule and plan name stay null and there is no conflict.
        if (getArguments() != null) {
            thisSchedule = getArguments().getParcelable("schedule");
            planName = getArguments().getString("planName");
            isBatchConflicting = getArguments().getBoolean("isConflict", false);
        }


        // In the conflict layout the booked list, the icon and the success block are hidden, and
        // only the failure block with its cancel action is shown.
        if (isBatchConflicting) {
            getViewDataBinding().tvPopupSlotsSuccessful.setText(getResources().getString(R.string.same_batch_date_time_selected));
            getViewDataBinding().tvSlotDescription.setText(getResources().getString(R.string.class_already_added));
            getViewDataBinding().tvFailedDesc.setText(getResources().getString(R.string.class_in_same_batch));
            getViewDataBinding().llSlotsBooked.setVisibility(View.GONE);
            getViewDataBinding().ivFreeTrialLogo.setVisibility(View.GONE);
            getViewDataBinding().llBookedSuccess.setVisibility(View.GONE);
            getViewDataBinding().llSlotsFailed.setVisibility(View.VISIBLE);
            getViewDataBinding().tvCancelText.setOnClickListener(v1 -> {
                Constants.playRawFile(R.raw.multi_click);
                callContinue();
            });
        } else if (viewModel.getBookings() != null) {
            List<Booking> bookings = viewModel.getBookings();

            for (int i = 0; i < bookings.size(); i++) {
                Booking booking = bookings.get(i);
                // If the fragment is detached, rows are skipped, so none add to successCount.
                if (getActivity() == null)
                    continue;
                LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View v = null;
                if (layoutInflater != null) {

                    v = layoutInflater.inflate(R.layout.layout_slot_booked_history_item, null);

                    TextView tvSlotBookedDateTime = v.findViewById(R.id.tv_slot_booked_time_date);
                    TextView tvSlotBookedStatus = v.findViewById(R.id.tv_slot_booking_status);
                    TextView tvIsInWaitingList = v.findViewById(R.id.tv_is_in_waiting_list);
                    View vSlotSeparator = v.findViewById(R.id.v_slot_separator);
                    // Converts the GMT timestamp in yyyy-MM-dd'T'HH:mm:ss'Z' form into "h:mm a,
                    // MMM dd". A parse failure is logged and leaves the text empty.
                    if (booking.getStartTime() != null) {
                        String dateTime = "";
                        try {
                            dateTime = dateUtils.getDisplayDateTime(booking.getStartTime(),
                                    "GMT",
                                    "yyyy-MM-dd'T'HH:mm:ss'Z'",
                                    "h:mm a, MMM dd", null);
                        } catch (Exception ex) {
                            Timber.e(ex);
                        }
                        tvSlotBookedDateTime.setText(dateTime);
                    }
                    // A non-empty error marks the row failed in red. A null or empty error counts
                    // as a success and is shown in green.
                    if (booking.getError() != null && !booking.getError().equalsIgnoreCase("")) {
                        tvSlotBookedStatus.setText(getResources().getText(R.string.failed));
                        tvSlotBookedStatus.setTextColor(Color.parseColor("#F86D70"));
                    } else {
                        successCount++;
                        tvSlotBookedStatus.setText(getResources().getText(R.string.success));
                        tvSlotBookedStatus.setTextColor(Color.parseColor("#21D554"));
                    }
                    // A positive waiting number shows "Waiting List (n)". Locale.ENGLISH keeps the
                    // digits ASCII whatever the device locale.
                    if (booking.getWaitingNumber() != null && booking.getWaitingNumber() > 0) {
                        tvIsInWaitingList.setVisibility(View.VISIBLE);
                        tvIsInWaitingList.setText(String.format(Locale.ENGLISH, "Waiting List (%d)", booking.getWaitingNumber()));
                    } else {
                        tvIsInWaitingList.setVisibility(View.GONE);
                    }
                    // Hides the separator under the last row only.
                    if (i == bookings.size() - 1) {
                        vSlotSeparator.setVisibility(View.GONE);
                    }
                    getViewDataBinding().llSlotsBooked.addView(v);
                }

            }

            // For example, with 3 bookings and 2 successes the icon is hidden and the header uses
            // the plural form for 2. With 3 of 3 the confirmed icon is shown.
            if (successCount > 0) {
                if (successCount == bookings.size()) {
                    getViewDataBinding().ivFreeTrialLogo.setVisibility(View.VISIBLE);
                    getViewDataBinding().ivFreeTrialLogo.setImageDrawable(ContextCompat.getDrawable(ApplicationClass.getContext(), R.drawable.ic_slot_confirmed));

                } else {
                    getViewDataBinding().ivFreeTrialLogo.setVisibility(View.GONE);
                }
                // successCount both picks the plural form and fills the number in the string.
                getViewDataBinding().tvPopupSlotsSuccessful.setText(getResources().getQuantityString(R.plurals.slots_successfully_booked, successCount, successCount));
                String scheduleTime = "";
                if (thisSchedule != null) {
                    try {
                        scheduleTime = dateUtils.getDisplayDateTime(thisSchedule.getStartTime(),
                                "GMT",
                                "yyyy-MM-dd'T'HH:mm:ss'Z'",
                                "h:mm a, MMM dd", null);
                    } catch (Exception ex) {
                        Timber.e(ex);
                    }
                    getViewDataBinding().tvTimeDate.setText(scheduleTime);
                }
                // Copied into an effectively final local so the anonymous map initializer can
                // capture it.
                String finalScheduleTime = scheduleTime;
                Constants.triggerEvent("SessionBooked", new ArrayMap<String, Object>() {
                    {
                        put("count", String.valueOf(successCount));
                        put("timeSlot", finalScheduleTime);
                    }
                }, false);

                // sending event to facebook
                Constants.triggerStandardFBEvent("Schedule",(double) successCount,null);

            } else {
                // Zero successes, which includes an empty booking list, shows the failure block
                // with both cancel and retry.
                getViewDataBinding().tvPopupSlotsSuccessful.setText(getResources().getText(R.string.all_slots_could_not_booked));
                getViewDataBinding().ivFreeTrialLogo.setVisibility(View.GONE);
                getViewDataBinding().llBookedSuccess.setVisibility(View.GONE);
                getViewDataBinding().llSlotsFailed.setVisibility(View.VISIBLE);
                getViewDataBinding().tvCancelText.setOnClickListener(v1 -> {
                    Constants.playRawFile(R.raw.multi_click);
                    callContinue();
                });
                getViewDataBinding().llSlotsBookingFailed.setVisibility(View.VISIBLE);
                getViewDataBinding().tvRetrySlot.setOnClickListener(v1 -> {
                    // From slot selection, retry finishes and relaunches the same intent. From any
                    // other host it logs a click event and opens slot selection for the current
                    // course id with the flag set to false.
                    if (getActivity() instanceof SessionSlotsSelectionActivity) {
                        getActivity().finish();
                        startActivity(getActivity().getIntent());
                    } else {
                        Constants.triggerEvent("book_class_click", new ArrayMap<String, Object>() {
                            {
                                put("course_id", String.valueOf(viewModel.getCurrentCourse().getValue().getId()));
                                put("from", "Confirmation Dialog Try Again");
                            }
                        }, false);
                        startActivity(
                                SessionSlotsSelectionActivity.newIntent(getActivity(), false, String.valueOf(viewModel.getCurrentCourse().getValue().getId()))
                        );
                        if (getActivity() != null) getActivity().finish();
                    }
                });
            }
            // Continue is wired whenever bookings exist, whether or not any booking succeeded.
            getViewDataBinding().tvContinue.setOnClickListener(v1 -> {
                Constants.playRawFile(R.raw.multi_click);
                callContinue();
            });
        }

    }

    @Override
    public SessionSlotSelectionViewModel getViewModel() {
        // Gets the view model scoped to this fragment through the injected factory and caches it
        // in the field.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(SessionSlotSelectionViewModel.class);
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_slot_confirmation;
    }
}

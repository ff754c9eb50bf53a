/*
 * Shows the name of one course and how many days or lessons remain, taking the course from the
 * fragment arguments or, if none was passed, from the view model's purchased course. Tapping
 * anywhere on the screen sends a phone-verified user to SessionSlotsSelectionActivity with the
 * course and closes this activity; otherwise the user is sent to mobile verification instead.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.databinding.FragmentClassesScheduleBinding;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.base.view.BaseAppFragment;
import com.zensatra.enterprise.skeleton.pojo.Course;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;
import com.zensatra.enterprise.skeleton.talk.viewmodel.ZensatraTalkViewModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import javax.inject.Inject;

public class ClassesScheduleFragment extends BaseAppFragment<FragmentClassesScheduleBinding, ZensatraTalkViewModel> {

    private ZensatraTalkViewModel viewModel;

    /**
     * Set only from the "course" argument written by newInstance; it is what the root click passes
     * to the slot-selection screen.
     */
    private Course course;
    @Inject
    DateUtils dateUtils;

    @Inject
    ViewModelFactory viewModelFactory;

    /**
     * Stores the course as a parcelable under the "course" key, which onViewCreated reads back.
     */
    public static ClassesScheduleFragment newInstance(Course course) {
        ClassesScheduleFragment fragment = new ClassesScheduleFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("course", course);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ZensatraTalkViewModel getViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ZensatraTalkViewModel.class);
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classes_schedule;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FirebaseCrashlytics.getInstance().log("Classes Schedule Page");

        if (getArguments() != null && getArguments().getParcelable("course") != null) {
            course = getArguments().getParcelable("course");
        }

        // Must run after the argument is read, because it chooses between the passed course and
        // observing the purchased course.
        getCourse();

        // The whole root view acts as one button.
        getViewDataBinding().getRoot().setOnClickListener(view1 -> {

            if (isPhoneNumberVerified()) {
                startActivity(
                        SessionSlotsSelectionActivity
                                .newIntent(getContext(), false, course)
                );
                getActivity().finish();
            }
        });

    }

    private void getCourse() {
        if (course != null) {
            getCourseSchedule(course);
        } else {
            // Used only when no course was passed; null emissions are ignored and each non-null
            // one redraws the name and count.
            viewModel.getPurchasedCourse().observe(getViewLifecycleOwner(), aPurchasedCourse -> {
                if (aPurchasedCourse != null) {
                    getCourseSchedule(aPurchasedCourse);
                }
            });
        }
    }

    private void getCourseSchedule(Course course) {
        getViewDataBinding().tvCourseName.setText(course.getName());
        // A null remaining count hides the label with INVISIBLE, which keeps its space in the
        // layout.
        if(course.getProperties().getRemaining() != null){
            getViewDataBinding().tvSlotsPending.setVisibility(View.VISIBLE);

            // Day-type courses read "completed" at zero and a days plural otherwise; other courses
            // always use the lessons plural, even at zero. For example a remaining count of 3 on a
            // day-type course picks the days plural for quantity 3 and also formats 3 into the
            // text.
            if (course.isDayType()) {
                if (course.getProperties().getRemaining() == 0) {
                    getViewDataBinding().tvSlotsPending.setText(R.string.course_completed);
                } else {
                    getViewDataBinding().tvSlotsPending.setText(getResources().getQuantityString(R.plurals.remaining_days_plural_with_value, course.getProperties().getRemaining(), course.getProperties().getRemaining()));
                }
            } else {
                getViewDataBinding().tvSlotsPending.setText(getResources().getQuantityString(R.plurals.remaining_lessons_plural_with_value, course.getProperties().getRemaining(), course.getProperties().getRemaining()));
            }


        }else{
            getViewDataBinding().tvSlotsPending.setVisibility(View.INVISIBLE);
        }


    }

    /**
     * Returns false when the phone number is empty or not marked verified, and in that case has
     * already started MobileVerificationActivity and finished this activity, so callers must not
     * navigate again.
     */
    private boolean isPhoneNumberVerified() {
        String phoneNumber = StoreRetrieveDetails.getInstance().getUserModelComplete().getPhoneNumber();

        if (phoneNumber == null || TextUtils.isEmpty(phoneNumber)
                || StoreRetrieveDetails.getInstance().getUserModelComplete().getPhoneVerified() == null
                || !StoreRetrieveDetails.getInstance().getUserModelComplete().getPhoneVerified()) {

            startActivity(new Intent(getActivity(), MobileVerificationActivity.class));
            getActivity().finish();

            return false;
        }
        return true;
    }
}

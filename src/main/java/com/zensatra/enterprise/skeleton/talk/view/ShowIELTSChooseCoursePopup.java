/*
 * Shows a full-width dialog anchored to the bottom of the screen, with one tappable row for each
 * supplied course. A tap waits 300 ms, cancels the dialog, and then routes the user. When
 * showCourseDetails is set, a CourseDetailsFragment for that course replaces the contents of a
 * holder container on the host activity. Otherwise the course's properties and the stored user's
 * phone status choose between slot selection, course purchase, premium plan purchase and mobile
 * verification. onCreate builds one set of window layout params, uses it for every row and applies
 * it to the window at the end.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.zensatra.enterprise.course.CourseDetailsFragment;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.skeleton.pojo.Course;

import java.util.ArrayList;

import us.zoom.androidlib.R;

public class ShowIELTSChooseCoursePopup extends Dialog {
    /**
     * Host activity, used to start the next screen, to finish itself afterwards, and to reach its
     * fragment manager and holder views.
     */
    public FragmentActivity activity;
    /**
     * Posts the delayed tap handling, so every row tap runs 300 ms later through this handler.
     */
    private Handler handler = new Handler();
    private ArrayList<Course> courses;
    /**
     * True sends a tap to the in-place details fragment; false sends it to the property-based
     * navigation.
     */
    private boolean showCourseDetails;

    public ShowIELTSChooseCoursePopup(FragmentActivity activity
            , ArrayList<Course> courses,
            boolean showCourseDetails) {
        super(activity, R.style.AppTheme);
        this.activity = activity;
        this.courses = courses;
        this.showCourseDetails = showCourseDetails;
    }

    /**
     * Finishes the host after starting verification, so Back does not lead to it.
     */
    private void callMobileLoginPage() {
        activity.startActivity(new Intent(activity, MobileVerificationActivity.class));
        activity.finish();
    }

    /**
     * The flag passed is the negation of isFirstClassCompleted, so a course whose first class is
     * not done yields true.
     */
    private void callSlotsPage(Course course) {
        activity.startActivity(SessionSlotsSelectionActivity.newIntent(getContext(), !course.getProperties().isFirstClassCompleted(), course));
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_ielts_course);
        // Copies the current window attributes before overriding size, gravity and animation, so
        // other attributes keep their values.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.DialogAnimation;
        LinearLayout rootLl = findViewById(R.id.ll_list_courses);
        // An empty list adds no rows, and the dialog shows only its base layout.
        for (int i = 0; i < courses.size(); i++) {
            Course course = courses.get(i);
            // The inflater is fetched for each row, and a null inflater skips that row silently.
            LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = null;
            if (layoutInflater != null) {
                // Inflated without a parent, so the row takes its size from the params passed to
                // addView below.
                v = layoutInflater.inflate(R.layout.layout_course_list_item, null);
                LinearLayout llMain = v.findViewById(R.id.ll_main);
                TextView tvCourseName = v.findViewById(R.id.tv_course_name);
                TextView tvCourseDescrip = v.findViewById(R.id.tv_course_description);
                ImageView imgCourse = (ImageView) v.findViewById(R.id.img_course);
                tvCourseName.setText(course.getName());
                tvCourseDescrip.setText(course.getDescription());
                // The action runs 300 ms after the tap, and cancel() comes first so the dialog is
                // gone before any fragment or activity change.
                llMain.setOnClickListener(v1 -> handler.postDelayed(() -> {
                    cancel();
                    if (showCourseDetails) {
                        // HomePageActivity uses fl_holder, and any other host is expected to have
                        // fl_holder_mob. The container is made visible before the replace.
                        // commitAllowingStateLoss lets the commit go ahead even after state has
                        // been saved.
                        if (activity instanceof HomePageActivity) {
                            FragmentTransaction fragmentTransaction = (activity).getSupportFragmentManager().beginTransaction();
                            CourseDetailsFragment courseDetailsFragment = CourseDetailsFragment.newInstance(course);
                            activity.findViewById(R.id.fl_holder).setVisibility(View.VISIBLE);
                            fragmentTransaction.replace(R.id.fl_holder, courseDetailsFragment);
                            fragmentTransaction.commitAllowingStateLoss();
                        } else {
                            FragmentTransaction fragmentTransaction = (activity).getSupportFragmentManager().beginTransaction();
                            CourseDetailsFragment courseDetailsFragment = CourseDetailsFragment.newInstance(course);
                            activity.findViewById(R.id.fl_holder_mob).setVisibility(View.VISIBLE);
                            fragmentTransaction.replace(R.id.fl_holder_mob, courseDetailsFragment);
                            fragmentTransaction.commitAllowingStateLoss();
                        }
                    } else {
                        boolean isBatchType = course.isBatchType();
                        // A course whose intro is done or skipped goes through the pricing checks;
                        // otherwise the user's phone must be verified first.
                        if (course.getProperties().isFirstClassCompleted() || course.getProperties().getSkipIntro()) {
                            // A pricing state of "HIDDEN" skips purchase entirely and goes
                            // straight to slot selection.
                            if (course.getProperties().getPricingState().equals("HIDDEN")) {
                                callSlotsPage(course);
                            } else {
                                // Batch courses open CoursePurchaseActivity and leave the host
                                // running. Path number 2 goes to slot selection, and anything else
                                // goes to premium plan purchase; both of those finish the host.
                                if (isBatchType) {
                                    activity.startActivity(CoursePurchaseActivity.newIntent(activity, course));
                                } else if (course.getProperties().getPathNumber() == 2) {
                                    // Here the flag is true only when the intro was skipped
                                    // without the first class being completed.
                                    activity.startActivity(SessionSlotsSelectionActivity.newIntent(getContext(), !course.getProperties().isFirstClassCompleted(), course));
                                    activity.finish();
                                } else {
                                    activity.startActivity(PremiumPlanPurchaseActivity.newIntent(activity, course));
                                    activity.finish();
                                }
                            }
                        } else {
                            // Slot selection needs a non-null, non-empty phone number and a
                            // verification flag that is Boolean true. A null flag counts as
                            // unverified.
                            String phoneNumber = StoreRetrieveDetails.getInstance().getUserModelComplete().getPhoneNumber();
                            if (phoneNumber != null && !phoneNumber.equals("") && StoreRetrieveDetails.getInstance().getUserModelComplete().getPhoneVerified() != null && StoreRetrieveDetails.getInstance().getUserModelComplete().getPhoneVerified()) {
                                callSlotsPage(course);
                            } else {
                                callMobileLoginPage();
                            }
                        }
                    }
                }, 300));
                rootLl.addView(v, lp);
            }

        }
        // The attributes reach the window only here, after all rows have been added.
        getWindow().setAttributes(lp);

    }
}

/*
 * Holds non-null references to the class schedule screen's booking button, its root layout, the
 * course name text and the pending-slots text; a subclass supplies them, and this class binds no
 * data.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentClassesScheduleBinding extends ViewDataBinding {
    @NonNull
    public final com.zensatra.enterprise.supportClasses.RobotoMediumTextView btnBookNow;
    @NonNull
    public final LinearLayout llClassSchedule;
    @NonNull
    public final com.zensatra.enterprise.supportClasses.RobotoMediumTextView tvCourseName;
    @NonNull
    public final com.zensatra.enterprise.supportClasses.RobotoRegularTextView tvSlotsPending;
    /**
     * Arguments are stored exactly as passed; the subclass passes a local field count of 0 because
     * nothing here is observed.
     */
    protected FragmentClassesScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             com.zensatra.enterprise.supportClasses.RobotoMediumTextView btnBookNow, LinearLayout llClassSchedule,
                                             com.zensatra.enterprise.supportClasses.RobotoMediumTextView tvCourseName,
                                             com.zensatra.enterprise.supportClasses.RobotoRegularTextView tvSlotsPending
                                             ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBookNow = btnBookNow;
        this.llClassSchedule = llClassSchedule;
        this.tvCourseName = tvCourseName;
        this.tvSlotsPending = tvSlotsPending;
    }
}

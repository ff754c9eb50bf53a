/*
 * Holds typed, non-null references to every view of the IELTS batch-choosing screen, plus the
 * included title binding and the batch plan bound into it. A concrete subclass finds the views and
 * passes them into the constructor in the order of its parameter list. That subclass also writes
 * mPremiumPlan into the views; this class only stores references. Because the fields are public
 * and final, fragment code reads views straight from here instead of looking them up by id.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.skeleton.pojo.BatchPlan;
import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;

/**
 * Abstract so that a subclass supplies the view lookup and the binding pass; fragment code can
 * depend on this type alone.
 */
public abstract class FragmentChooseIeltsBatchBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout daysHrsTopicLayout;
    @NonNull
    public final FrameLayout flLayoutNoNetwork;
    /**
     * The batch lists are split across three RecyclerViews for all days, week days and weekends,
     * each with its own heading text view further down.
     */
    @NonNull
    public final RecyclerView ieltsBatchListAllDays;
    @NonNull
    public final RecyclerView ieltsBatchListWeekDays;
    @NonNull
    public final RecyclerView ieltsBatchListWeekEnd;
    @NonNull
    public final ImageView ivBackButtonNoNetwork;
    @NonNull
    public final ImageView ivNoBatch;
    /**
     * This is the binding object of an included layout, not a plain view: it keeps its own views
     * and dirty state, and the constructor ties it to this binding.
     */
    @NonNull
    public final LayoutTitleBinding layoutPlanTitle;
    @NonNull
    public final RelativeLayout layoutProgressTitleNoNetwork;
    @NonNull
    public final LinearLayout llContinueButton;
    @NonNull
    public final LinearLayout llLayoutNoNetwork;
    @NonNull
    public final LinearLayout llNoBatches;
    @NonNull
    public final ProgressBar pbBatchProgress;
    @NonNull
    public final LinearLayout rlBatchCourseLayout;
    @NonNull
    public final RelativeLayout rlBatchPage;
    @NonNull
    public final RobotoMediumTextView tvAllDays;
    @NonNull
    public final RobotoMediumTextView tvCourseDays;
    @NonNull
    public final RobotoMediumTextView tvCourseHrs;
    @NonNull
    public final RobotoMediumTextView tvCourseName;
    @NonNull
    public final RobotoMediumTextView tvCourseTopics;
    @NonNull
    public final RobotoMediumTextView tvRetry;
    @NonNull
    public final RobotoMediumTextView tvSelectedPlan;
    @NonNull
    public final RobotoMediumTextView tvTitleNoNetwork;
    @NonNull
    public final RobotoMediumTextView tvWeekDays;
    @NonNull
    public final RobotoMediumTextView tvWeekEnds;
    /**
     * The plan whose name ends up in tvCourseName; it may be null, in which case that view gets
     * null text.
     */
    @Bindable
    protected BatchPlan mPremiumPlan;
    /**
     * _localFieldCount tells the base class how many observed slots to track; the subclass passes
     * 1, the one slot used by the included title binding. Arguments are stored without any checks,
     * so the caller must pass every view in exactly this order.
     */
    protected FragmentChooseIeltsBatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              LinearLayout daysHrsTopicLayout, FrameLayout flLayoutNoNetwork, RecyclerView ieltsBatchListAllDays,
                                              RecyclerView ieltsBatchListWeekDays, RecyclerView ieltsBatchListWeekEnd, ImageView ivBackButtonNoNetwork,
                                              ImageView ivNoBatch, LayoutTitleBinding layoutPlanTitle, RelativeLayout layoutProgressTitleNoNetwork,
                                              LinearLayout llContinueButton, LinearLayout llLayoutNoNetwork, LinearLayout llNoBatches, ProgressBar pbBatchProgress,
                                              LinearLayout rlBatchCourseLayout, RelativeLayout rlBatchPage, RobotoMediumTextView tvAllDays,
                                              RobotoMediumTextView tvCourseDays, RobotoMediumTextView tvCourseHrs, RobotoMediumTextView tvCourseName,
                                              RobotoMediumTextView tvCourseTopics, RobotoMediumTextView tvRetry, RobotoMediumTextView tvSelectedPlan,
                                              RobotoMediumTextView tvTitleNoNetwork, RobotoMediumTextView tvWeekDays, RobotoMediumTextView tvWeekEnds) {
        super(_bindingComponent, _root, _localFieldCount);
        this.daysHrsTopicLayout = daysHrsTopicLayout;
        this.flLayoutNoNetwork = flLayoutNoNetwork;
        this.ieltsBatchListAllDays = ieltsBatchListAllDays;
        this.ieltsBatchListWeekDays = ieltsBatchListWeekDays;
        this.ieltsBatchListWeekEnd = ieltsBatchListWeekEnd;
        this.ivBackButtonNoNetwork = ivBackButtonNoNetwork;
        this.ivNoBatch = ivNoBatch;
        this.layoutPlanTitle = layoutPlanTitle;
        // Marks the included binding as contained in this one, so its rebind requests go through
        // this binding instead of being scheduled on their own. It must come after the assignment
        // because it takes that field.
        setContainedBinding(this.layoutPlanTitle);
        this.layoutProgressTitleNoNetwork = layoutProgressTitleNoNetwork;
        this.llContinueButton = llContinueButton;
        this.llLayoutNoNetwork = llLayoutNoNetwork;
        this.llNoBatches = llNoBatches;
        this.pbBatchProgress = pbBatchProgress;
        this.rlBatchCourseLayout = rlBatchCourseLayout;
        this.rlBatchPage = rlBatchPage;
        this.tvAllDays = tvAllDays;
        this.tvCourseDays = tvCourseDays;
        this.tvCourseHrs = tvCourseHrs;
        this.tvCourseName = tvCourseName;
        this.tvCourseTopics = tvCourseTopics;
        this.tvRetry = tvRetry;
        this.tvSelectedPlan = tvSelectedPlan;
        this.tvTitleNoNetwork = tvTitleNoNetwork;
        this.tvWeekDays = tvWeekDays;
        this.tvWeekEnds = tvWeekEnds;
    }

}

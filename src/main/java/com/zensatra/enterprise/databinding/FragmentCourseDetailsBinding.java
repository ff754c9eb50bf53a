/*
 * Declares the course details screen's binding: non-null references to its views, the included
 * title binding, and a bindable Course whose setter is left to a subclass. The constructor only
 * stores what it is given and ties the included title binding to this one. Any change to the view
 * set must therefore be made both in the parameter list and in every subclass call that passes
 * views in that order. No data reaches a view here; that happens only through setCourse in a
 * subclass.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.skeleton.pojo.Course;
import com.zensatra.enterprise.supportClasses.AnimatedExpandableListView;
import com.zensatra.enterprise.supportClasses.RobotoBoldTextView;
import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;
import com.zensatra.enterprise.supportClasses.RobotoRegularTextView;

/**
 * Abstract because the way a Course reaches the views lives in setCourse, which each subclass must
 * supply.
 */
public abstract class FragmentCourseDetailsBinding extends ViewDataBinding {
    @NonNull
    public final com.zensatra.enterprise.supportClasses.RobotoBoldTextView bottomPercentOff;
    @NonNull
    public final RobotoMediumTextView courseDetailDeciderButton;
    @NonNull
    public final RelativeLayout courseDetailFullLayout;
    @NonNull
    public final FrameLayout courseDetailVideoYoutubeLayout;
    @NonNull
    public final RobotoMediumTextView courseDuration;
    @NonNull
    public final FrameLayout flPriceLayout;
    @NonNull
    public final HorizontalScrollView hvTeachers;
    @NonNull
    public final ImageView ivCoinImage;
    @NonNull
    public final ImageView ivCourseDetails;
    @NonNull
    public final ImageView ivDuration;
    @NonNull
    public final ImageView ivEnrolled;
    @NonNull
    public final ImageView ivIdeal;
    @NonNull
    public final ImageView ivImageVideo;
    @NonNull
    public final ImageView ivUsesCoins;
    /**
     * This is an included layout's binding rather than a view: it has its own views and pending
     * state. The constructor registers it so that its rebinds run through this binding.
     */
    @NonNull
    public final LayoutTitleBinding layoutCourseDetailsTitle;
    @NonNull
    public final LinearLayout llButtonLayout;
    @NonNull
    public final LinearLayout llDetailsLayout;
    @NonNull
    public final LinearLayout llEnrolledLayout;
    @NonNull
    public final LinearLayout llPendingLayout;
    @NonNull
    public final LinearLayout llPriceLayout;
    /**
     * The ll prefix is not a reliable type hint: llPricingRs is a RelativeLayout, while
     * flPriceLayout is a FrameLayout and llPriceLayout a LinearLayout.
     */
    @NonNull
    public final RelativeLayout llPricingRs;
    @NonNull
    public final LinearLayout llScrollTeachers;
    @NonNull
    public final LinearLayout llUpcomingClassLayout;
    @NonNull
    public final LinearLayout llUsesCoinsLayout;
    /**
     * This is the app's own expandable list class; nothing in this class sets an adapter or group
     * state on it.
     */
    @NonNull
    public final AnimatedExpandableListView lvExpandableCurriculum;
    @NonNull
    public final RelativeLayout rlDuration;
    @NonNull
    public final RelativeLayout rlIdealFor;
    @NonNull
    public final RelativeLayout rlPricingCoins;
    /**
     * space is a text view like the other RobotoMediumTextView fields, so any text call that works
     * on them also works on it.
     */
    @NonNull
    public final RobotoMediumTextView space;
    @NonNull
    public final ScrollView svCourseDetailsScroll;
    @NonNull
    public final RobotoBoldTextView tvActualPrice;
    @NonNull
    public final RobotoMediumTextView tvBookPending;
    @NonNull
    public final RobotoMediumTextView tvBuyOffer;
    @NonNull
    public final RobotoRegularTextView tvCoinDiscount;
    @NonNull
    public final RobotoMediumTextView tvCurriculumTitle;
    @NonNull
    public final RobotoBoldTextView tvDiscount;
    @NonNull
    public final RobotoBoldTextView tvOldPrice;
    @NonNull
    public final RobotoMediumTextView tvOurTeachers;
    @NonNull
    public final RobotoRegularTextView tvPayWithCoins;
    @NonNull
    public final RobotoBoldTextView tvPendingNo;
    @NonNull
    public final RobotoBoldTextView tvPricePostValue;
    @NonNull
    public final RobotoBoldTextView tvPriceValue;
    @NonNull
    public final RobotoMediumTextView tvRemaining;
    @NonNull
    public final RobotoMediumTextView tvUpcomingClasses;
    @NonNull
    public final RobotoBoldTextView tvUpcomingNo;
    @NonNull
    public final RobotoMediumTextView tvViewProgress;
    @NonNull
    public final RobotoMediumTextView tvViewUpcoming;
    /**
     * These three fields are plain Views with no widget subtype, so code using them can rely only
     * on View methods.
     */
    @NonNull
    public final View viewLine;
    @NonNull
    public final View viewLine1;
    @NonNull
    public final View viewLine2;
    /**
     * The Course shown by this screen; it is marked Bindable so a subclass can report its changes
     * through notifyPropertyChanged. It is changed only through setCourse.
     */
    @Bindable
    protected Course mCourse;
    /**
     * Each argument is stored in the field of the same name. Many parameters share a type, such as
     * RobotoBoldTextView, RobotoMediumTextView and LinearLayout, so swapping two of them in a
     * subclass call still compiles but wires the wrong view. Nothing is checked for null, so the
     * caller must pass every view.
     */
    protected FragmentCourseDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.zensatra.enterprise.supportClasses.RobotoBoldTextView bottomPercentOff, RobotoMediumTextView courseDetailDeciderButton, RelativeLayout courseDetailFullLayout, FrameLayout courseDetailVideoYoutubeLayout, RobotoMediumTextView courseDuration, FrameLayout flPriceLayout, HorizontalScrollView hvTeachers, ImageView ivCoinImage, ImageView ivCourseDetails, ImageView ivDuration, ImageView ivEnrolled, ImageView ivIdeal, ImageView ivImageVideo, ImageView ivUsesCoins, LayoutTitleBinding layoutCourseDetailsTitle, LinearLayout llButtonLayout, LinearLayout llDetailsLayout, LinearLayout llEnrolledLayout, LinearLayout llPendingLayout, LinearLayout llPriceLayout, RelativeLayout llPricingRs, LinearLayout llScrollTeachers, LinearLayout llUpcomingClassLayout, LinearLayout llUsesCoinsLayout, AnimatedExpandableListView lvExpandableCurriculum, RelativeLayout rlDuration, RelativeLayout rlIdealFor, RelativeLayout rlPricingCoins, RobotoMediumTextView space, ScrollView svCourseDetailsScroll, RobotoBoldTextView tvActualPrice, RobotoMediumTextView tvBookPending, RobotoMediumTextView tvBuyOffer, RobotoRegularTextView tvCoinDiscount, RobotoMediumTextView tvCurriculumTitle, RobotoBoldTextView tvDiscount, RobotoBoldTextView tvOldPrice, RobotoMediumTextView tvOurTeachers, RobotoRegularTextView tvPayWithCoins, RobotoBoldTextView tvPendingNo, RobotoBoldTextView tvPricePostValue, RobotoBoldTextView tvPriceValue, RobotoMediumTextView tvRemaining, RobotoMediumTextView tvUpcomingClasses, RobotoBoldTextView tvUpcomingNo, RobotoMediumTextView tvViewProgress, RobotoMediumTextView tvViewUpcoming, View viewLine, View viewLine1, View viewLine2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomPercentOff = bottomPercentOff;
        this.courseDetailDeciderButton = courseDetailDeciderButton;
        this.courseDetailFullLayout = courseDetailFullLayout;
        this.courseDetailVideoYoutubeLayout = courseDetailVideoYoutubeLayout;
        this.courseDuration = courseDuration;
        this.flPriceLayout = flPriceLayout;
        this.hvTeachers = hvTeachers;
        this.ivCoinImage = ivCoinImage;
        this.ivCourseDetails = ivCourseDetails;
        this.ivDuration = ivDuration;
        this.ivEnrolled = ivEnrolled;
        this.ivIdeal = ivIdeal;
        this.ivImageVideo = ivImageVideo;
        this.ivUsesCoins = ivUsesCoins;
        this.layoutCourseDetailsTitle = layoutCourseDetailsTitle;
        // Comes right after the assignment because it takes that field. It marks the title binding
        // as contained, so its rebind requests go through this binding instead of being scheduled
        // on their own.
        setContainedBinding(this.layoutCourseDetailsTitle);
        this.llButtonLayout = llButtonLayout;
        this.llDetailsLayout = llDetailsLayout;
        this.llEnrolledLayout = llEnrolledLayout;
        this.llPendingLayout = llPendingLayout;
        this.llPriceLayout = llPriceLayout;
        this.llPricingRs = llPricingRs;
        this.llScrollTeachers = llScrollTeachers;
        this.llUpcomingClassLayout = llUpcomingClassLayout;
        this.llUsesCoinsLayout = llUsesCoinsLayout;
        this.lvExpandableCurriculum = lvExpandableCurriculum;
        this.rlDuration = rlDuration;
        this.rlIdealFor = rlIdealFor;
        this.rlPricingCoins = rlPricingCoins;
        this.space = space;
        this.svCourseDetailsScroll = svCourseDetailsScroll;
        this.tvActualPrice = tvActualPrice;
        this.tvBookPending = tvBookPending;
        this.tvBuyOffer = tvBuyOffer;
        this.tvCoinDiscount = tvCoinDiscount;
        this.tvCurriculumTitle = tvCurriculumTitle;
        this.tvDiscount = tvDiscount;
        this.tvOldPrice = tvOldPrice;
        this.tvOurTeachers = tvOurTeachers;
        this.tvPayWithCoins = tvPayWithCoins;
        this.tvPendingNo = tvPendingNo;
        this.tvPricePostValue = tvPricePostValue;
        this.tvPriceValue = tvPriceValue;
        this.tvRemaining = tvRemaining;
        this.tvUpcomingClasses = tvUpcomingClasses;
        this.tvUpcomingNo = tvUpcomingNo;
        this.tvViewProgress = tvViewProgress;
        this.tvViewUpcoming = tvViewUpcoming;
        this.viewLine = viewLine;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
    }
    /**
     * Each subclass must implement this; the parameter is marked Nullable, so an implementation
     * has to handle a null course.
     */
    public abstract void setCourse(@Nullable Course Course);
}

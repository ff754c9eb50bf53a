/*
 * Gives typed access to the views of the scheduled live class layout and declares three bindable
 * variables: a Lesson, a Resource and a Schedule. The static inflate methods inflate
 * R.layout.fragment_scheduled_live_class and return the result typed as this class, so callers get
 * the views without looking them up. A subclass supplies the views through the protected
 * constructor. Of the three variables, only the Schedule has a setter declared here, and the
 * subclass implements it.
 */
package com.zensatra.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.skeleton.pojo.Lesson;
import com.zensatra.enterprise.skeleton.pojo.Resource;
import com.zensatra.enterprise.skeleton.pojo.Schedule;
import com.zensatra.enterprise.supportClasses.RobotoBoldTextView;
import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;
import com.zensatra.enterprise.supportClasses.RobotoRegularTextView;

public abstract class FragmentScheduledLiveClassBinding extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView btnJoin;

  @NonNull
  public final ConstraintLayout clSchedule;

  @NonNull
  public final LinearLayout deductedLayout;

  @NonNull
  public final ImageView ivArrowResources;

  @NonNull
  public final ImageView ivCompletionStatus;

  @NonNull
  public final RobotoBoldTextView rateClass;

  @NonNull
  public final RobotoBoldTextView ratingInfo;

  @NonNull
  public final RobotoMediumTextView submitReasonButton;

  @NonNull
  public final RobotoRegularTextView tvClassCourse;

  @NonNull
  public final RobotoMediumTextView tvClassTitle;

  @NonNull
  public final RobotoRegularTextView tvCompletionStatus;

  @NonNull
  public final RobotoMediumTextView tvDayOfTheMonth;

  @NonNull
  public final RobotoMediumTextView tvDaysDeducted;

  @NonNull
  public final RobotoMediumTextView tvMonth;

  @NonNull
  public final RobotoMediumTextView tvResources;

  @NonNull
  public final RobotoMediumTextView tvStartingIn;

  @NonNull
  public final RobotoRegularTextView tvTimeOfTheDay;

  @NonNull
  public final RobotoMediumTextView tvWaitListStatus;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineGrey;

  @NonNull
  public final ImageView viewOptions;

  @Bindable
  protected Lesson mLesson;

  @Bindable
  protected Resource mResourceObject;

  /**
   * Holds the Schedule passed to setModel.
   */
  @Bindable
  protected Schedule mModel;

  /**
   * Arguments bind by position, and several neighbours share a type, so swapping a pair of text
   * views or plain Views still compiles but puts them in the wrong fields.
   */
  protected FragmentScheduledLiveClassBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoMediumTextView btnJoin, ConstraintLayout clSchedule,
      LinearLayout deductedLayout, ImageView ivArrowResources, ImageView ivCompletionStatus,
      RobotoBoldTextView rateClass, RobotoBoldTextView ratingInfo,
      RobotoMediumTextView submitReasonButton, RobotoRegularTextView tvClassCourse,
      RobotoMediumTextView tvClassTitle, RobotoRegularTextView tvCompletionStatus,
      RobotoMediumTextView tvDayOfTheMonth, RobotoMediumTextView tvDaysDeducted,
      RobotoMediumTextView tvMonth, RobotoMediumTextView tvResources,
      RobotoMediumTextView tvStartingIn, RobotoRegularTextView tvTimeOfTheDay,
      RobotoMediumTextView tvWaitListStatus, View viewBg, View viewLine, View viewLineGrey,
      ImageView viewOptions) {
    // Passes the root and local field count to ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnJoin = btnJoin;
    this.clSchedule = clSchedule;
    this.deductedLayout = deductedLayout;
    this.ivArrowResources = ivArrowResources;
    this.ivCompletionStatus = ivCompletionStatus;
    this.rateClass = rateClass;
    this.ratingInfo = ratingInfo;
    this.submitReasonButton = submitReasonButton;
    this.tvClassCourse = tvClassCourse;
    this.tvClassTitle = tvClassTitle;
    this.tvCompletionStatus = tvCompletionStatus;
    this.tvDayOfTheMonth = tvDayOfTheMonth;
    this.tvDaysDeducted = tvDaysDeducted;
    this.tvMonth = tvMonth;
    this.tvResources = tvResources;
    this.tvStartingIn = tvStartingIn;
    this.tvTimeOfTheDay = tvTimeOfTheDay;
    this.tvWaitListStatus = tvWaitListStatus;
    this.viewBg = viewBg;
    this.viewLine = viewLine;
    this.viewLineGrey = viewLineGrey;
    this.viewOptions = viewOptions;
  }

  /**
   * Takes a nullable Schedule; the subclass decides what setting it updates.
   */
  public abstract void setModel(@Nullable Schedule model);

  /**
   * Convenience form that uses DataBindingUtil's default component and delegates to the
   * four-argument overload.
   */
  @NonNull
  public static FragmentScheduledLiveClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes the component as a plain Object. attachToRoot behaves as with
   * LayoutInflater: when it is true and root is non-null, the inflated view is added to root, and
   * root also supplies the layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentScheduledLiveClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScheduledLiveClassBinding>inflateInternal(inflater, R.layout.fragment_scheduled_live_class, root, attachToRoot, component);
  }
}

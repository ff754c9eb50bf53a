/*
 * Exposes the views of a course plan layout, one LinearLayout and six Roboto text views, as public
 * final fields, with no bindable variable. The static inflate methods are the way to create this
 * binding. The three-argument form fetches the default component and delegates to the
 * four-argument form. That form inflates the layout resource through
 * ViewDataBinding.inflateInternal and returns the binding created for the inflated tree, typed as
 * this class.
 */
package com.zensatra.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.supportClasses.RobotoBoldTextView;
import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;
import com.zensatra.enterprise.supportClasses.RobotoRegularTextView;

public abstract class CoursePlanLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llActivePlan;

  @NonNull
  public final RobotoBoldTextView tvDays;

  @NonNull
  public final RobotoRegularTextView tvExpiring;

  @NonNull
  public final RobotoMediumTextView tvMorePlanButton;

  @NonNull
  public final RobotoMediumTextView tvPlanDescription;

  @NonNull
  public final RobotoMediumTextView tvPlanName;

  @NonNull
  public final RobotoBoldTextView tvPlanRemainingTime;

  protected CoursePlanLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llActivePlan, RobotoBoldTextView tvDays, RobotoRegularTextView tvExpiring,
      RobotoMediumTextView tvMorePlanButton, RobotoMediumTextView tvPlanDescription,
      RobotoMediumTextView tvPlanName, RobotoBoldTextView tvPlanRemainingTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llActivePlan = llActivePlan;
    this.tvDays = tvDays;
    this.tvExpiring = tvExpiring;
    this.tvMorePlanButton = tvMorePlanButton;
    this.tvPlanDescription = tvPlanDescription;
    this.tvPlanName = tvPlanName;
    this.tvPlanRemainingTime = tvPlanRemainingTime;
  }

  @NonNull
  public static CoursePlanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() supplies the component, which is null unless one has
    // been set globally through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoursePlanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resource id selects the layout to inflate. root and attachToRoot reach the inflater with
    // their usual LayoutInflater meaning, and the component is handed to the binding that gets
    // created.
    return ViewDataBinding.<CoursePlanLayoutBinding>inflateInternal(inflater, 2131558537, root, attachToRoot, component);
  }
}

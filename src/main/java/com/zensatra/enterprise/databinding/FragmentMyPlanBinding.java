/*
 * Holds a typed, final reference to each view of the plan-listing layout, plus one bindable
 * ActiveSubscriptions variable, so screen code can reach every view without looking it up by id. A
 * concrete subclass finds the views in the inflated tree and hands them to the protected
 * constructor, which stores each one once the base ViewDataBinding is set up. The views fall into
 * a courses block, an active-plan block, empty-state blocks and weekday and weekend premium lists,
 * with five RecyclerViews in total.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.skeleton.pojo.subscription.ActiveSubscriptions;
import com.zensatra.enterprise.supportClasses.RobotoBoldTextView;
import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;

public abstract class FragmentMyPlanBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clNoPlansLayout;

  @NonNull
  public final ImageView ivNoPlans;

  @NonNull
  public final ImageView ivNoPlansAtAll;

  @NonNull
  public final LinearLayout llActivePlan;

  @NonNull
  public final LinearLayout llCoursesLayout;

  @NonNull
  public final LinearLayout llMyPlanLayout;

  @NonNull
  public final LinearLayout llNoPlansAtAll;

  @NonNull
  public final LinearLayout llWholePlansLayout;

  @NonNull
  public final RelativeLayout rlOtherPlansList;

  @NonNull
  public final RelativeLayout rlPremiumPlansWeekdays;

  @NonNull
  public final RelativeLayout rlPremiumPlansWeekends;

  @NonNull
  public final RecyclerView rvActivePlans;

  @NonNull
  public final RecyclerView rvCourses;

  @NonNull
  public final RecyclerView rvPremiumPlansWeekdays;

  @NonNull
  public final RecyclerView rvPremiumPlansWeekends;

  @NonNull
  public final RecyclerView rvUpcomingPlans;

  @NonNull
  public final RobotoMediumTextView tvBuyMore;

  @NonNull
  public final RobotoBoldTextView tvNoActivePlans;

  @NonNull
  public final RobotoBoldTextView tvOops;

  @NonNull
  public final RobotoMediumTextView tvUpcomingPlanTitle;

  @NonNull
  public final RobotoMediumTextView tvWeekdays;

  @NonNull
  public final RobotoMediumTextView tvWeekends;

  /**
   * Holds the variable the layout can bind against; the concrete subclass sets it through
   * setActiveSubscription or through setVariable with id 1, and nothing shown reads it back.
   */
  @Bindable
  protected ActiveSubscriptions mActiveSubscription;

  /**
   * Views arrive already resolved and cast, in this fixed parameter order; a subclass that passes
   * them in a different order would wire fields to the wrong views.
   */
  protected FragmentMyPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clNoPlansLayout, ImageView ivNoPlans, ImageView ivNoPlansAtAll,
      LinearLayout llActivePlan, LinearLayout llCoursesLayout, LinearLayout llMyPlanLayout,
      LinearLayout llNoPlansAtAll, LinearLayout llWholePlansLayout,
      RelativeLayout rlOtherPlansList, RelativeLayout rlPremiumPlansWeekdays,
      RelativeLayout rlPremiumPlansWeekends, RecyclerView rvActivePlans, RecyclerView rvCourses,
      RecyclerView rvPremiumPlansWeekdays, RecyclerView rvPremiumPlansWeekends,
      RecyclerView rvUpcomingPlans, RobotoMediumTextView tvBuyMore,
      RobotoBoldTextView tvNoActivePlans, RobotoBoldTextView tvOops,
      RobotoMediumTextView tvUpcomingPlanTitle, RobotoMediumTextView tvWeekdays,
      RobotoMediumTextView tvWeekends) {
    // The base constructor must run before the fields are assigned; _localFieldCount tells
    // ViewDataBinding how many observed child objects to track, and the concrete subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clNoPlansLayout = clNoPlansLayout;
    this.ivNoPlans = ivNoPlans;
    this.ivNoPlansAtAll = ivNoPlansAtAll;
    this.llActivePlan = llActivePlan;
    this.llCoursesLayout = llCoursesLayout;
    this.llMyPlanLayout = llMyPlanLayout;
    this.llNoPlansAtAll = llNoPlansAtAll;
    this.llWholePlansLayout = llWholePlansLayout;
    this.rlOtherPlansList = rlOtherPlansList;
    this.rlPremiumPlansWeekdays = rlPremiumPlansWeekdays;
    this.rlPremiumPlansWeekends = rlPremiumPlansWeekends;
    this.rvActivePlans = rvActivePlans;
    this.rvCourses = rvCourses;
    this.rvPremiumPlansWeekdays = rvPremiumPlansWeekdays;
    this.rvPremiumPlansWeekends = rvPremiumPlansWeekends;
    this.rvUpcomingPlans = rvUpcomingPlans;
    this.tvBuyMore = tvBuyMore;
    this.tvNoActivePlans = tvNoActivePlans;
    this.tvOops = tvOops;
    this.tvUpcomingPlanTitle = tvUpcomingPlanTitle;
    this.tvWeekdays = tvWeekdays;
    this.tvWeekends = tvWeekends;
  }
}

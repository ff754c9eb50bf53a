/*
 * Holds final references to a plan details screen: the plan name, cost, description and dates, a
 * topics list, a continue button, an error block, a no-network block with a retry text, and an
 * included title layout. The protected constructor stores each view and registers the included
 * title binding as a child. The abstract setPremiumPlan is the one way a PremiumPlan comes in; the
 * implementing subclass stores the plan in the bindable field.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.skeleton.pojo.PremiumPlan;
import com.zensatra.enterprise.supportClasses.RobotoBoldTextView;
import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;
import com.zensatra.enterprise.supportClasses.RobotoRegularTextView;

public abstract class FragmentPremiumPlanDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonContinue;

  @NonNull
  public final FrameLayout flLayoutNoNetwork;

  @NonNull
  public final ImageView ivBackButtonNoNetwork;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivPlanDetailsCoinImage;

  @NonNull
  public final LinearLayout ivPlanDetailsUnlimited;

  /**
   * The binding of the included title layout, not a plain view; it is registered as a child in the
   * constructor.
   */
  @NonNull
  public final LayoutTitleBinding layoutDetailsTitle;

  @NonNull
  public final RelativeLayout layoutProgressTitleNoNetwork;

  @NonNull
  public final LinearLayout llErrorLayout;

  @NonNull
  public final LinearLayout llLayoutNoNetwork;

  @NonNull
  public final LinearLayout llPricingLayout;

  @NonNull
  public final RecyclerView rvPlanTopics;

  @NonNull
  public final RobotoMediumTextView tvContinue;

  @NonNull
  public final RobotoRegularTextView tvDescription;

  @NonNull
  public final RobotoBoldTextView tvPlanCost;

  @NonNull
  public final RobotoMediumTextView tvPlanName;

  @NonNull
  public final RobotoMediumTextView tvPlanSelected;

  @NonNull
  public final RobotoMediumTextView tvPlanSelectedDates;

  @NonNull
  public final RobotoMediumTextView tvRetry;

  @NonNull
  public final RobotoMediumTextView tvStartPlanTopicsTitle;

  @NonNull
  public final RobotoMediumTextView tvTitleNoNetwork;

  @Bindable
  protected PremiumPlan mPremiumPlan;

  /**
   * Parameter order must match the subclass's casts, because several parameters share types such
   * as RobotoMediumTextView and a swap would not be caught.
   */
  protected FragmentPremiumPlanDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout buttonContinue, FrameLayout flLayoutNoNetwork,
      ImageView ivBackButtonNoNetwork, ImageView ivError, ImageView ivPlanDetailsCoinImage,
      LinearLayout ivPlanDetailsUnlimited, LayoutTitleBinding layoutDetailsTitle,
      RelativeLayout layoutProgressTitleNoNetwork, LinearLayout llErrorLayout,
      LinearLayout llLayoutNoNetwork, LinearLayout llPricingLayout, RecyclerView rvPlanTopics,
      RobotoMediumTextView tvContinue, RobotoRegularTextView tvDescription,
      RobotoBoldTextView tvPlanCost, RobotoMediumTextView tvPlanName,
      RobotoMediumTextView tvPlanSelected, RobotoMediumTextView tvPlanSelectedDates,
      RobotoMediumTextView tvRetry, RobotoMediumTextView tvStartPlanTopicsTitle,
      RobotoMediumTextView tvTitleNoNetwork) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinue = buttonContinue;
    this.flLayoutNoNetwork = flLayoutNoNetwork;
    this.ivBackButtonNoNetwork = ivBackButtonNoNetwork;
    this.ivError = ivError;
    this.ivPlanDetailsCoinImage = ivPlanDetailsCoinImage;
    this.ivPlanDetailsUnlimited = ivPlanDetailsUnlimited;
    this.layoutDetailsTitle = layoutDetailsTitle;
    // Registers the included title binding with this one, so the title's rebind requests are
    // routed through this binding and not handled on their own.
    setContainedBinding(this.layoutDetailsTitle);
    this.layoutProgressTitleNoNetwork = layoutProgressTitleNoNetwork;
    this.llErrorLayout = llErrorLayout;
    this.llLayoutNoNetwork = llLayoutNoNetwork;
    this.llPricingLayout = llPricingLayout;
    this.rvPlanTopics = rvPlanTopics;
    this.tvContinue = tvContinue;
    this.tvDescription = tvDescription;
    this.tvPlanCost = tvPlanCost;
    this.tvPlanName = tvPlanName;
    this.tvPlanSelected = tvPlanSelected;
    this.tvPlanSelectedDates = tvPlanSelectedDates;
    this.tvRetry = tvRetry;
    this.tvStartPlanTopicsTitle = tvStartPlanTopicsTitle;
    this.tvTitleNoNetwork = tvTitleNoNetwork;
  }

  /**
   * Subclasses decide how the plan is stored and when views are refreshed; null is allowed by the
   * annotation.
   */
  public abstract void setPremiumPlan(@Nullable PremiumPlan premiumPlan);
}

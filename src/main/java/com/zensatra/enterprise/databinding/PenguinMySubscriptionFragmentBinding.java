/*
 * Declares typed references to the my-subscription fragment views: an app bar, a collapsing
 * toolbar, checkout and extend-plan containers, several text views, a divider and an included
 * title layout. A subclass resolves each view from the inflated tree and passes it to the
 * constructor in a fixed order, and the fields are then read directly. The title's binding is
 * registered as a child, so its changes reach this binding.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.supportClasses.RobotoBoldTextView;
import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Every field is final and marked non-null, so the subclass must supply a resolved view for each
 * constructor argument. A missing one would surface as a null in a field that callers treat as
 * always present.
 */
public abstract class PenguinMySubscriptionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout flCheckoutLayout;

  @NonNull
  public final FrameLayout flExtendPlanLayout;

  @NonNull
  public final LayoutTitleBinding layoutPenguinSubscriptionTitle;

  @NonNull
  public final LinearLayout llCheckoutLayout;

  @NonNull
  public final LinearLayout llUpcomingSubscriptions;

  @NonNull
  public final RobotoMediumTextView tvCheckoutCount;

  @NonNull
  public final RobotoMediumTextView tvCheckoutDate;

  @NonNull
  public final RobotoBoldTextView tvCheckoutLeft;

  @NonNull
  public final RobotoBoldTextView tvPlanType;

  @NonNull
  public final RobotoMediumTextView tvUpcomingSubscription;

  @NonNull
  public final View viewLine;

  /**
   * _localFieldCount is the number of observable slots the base class tracks. The subclass passes
   * 1, which is the slot taken by the included title binding.
   */
  protected PenguinMySubscriptionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar,
      LinearLayout flCheckoutLayout, FrameLayout flExtendPlanLayout,
      LayoutTitleBinding layoutPenguinSubscriptionTitle, LinearLayout llCheckoutLayout,
      LinearLayout llUpcomingSubscriptions, RobotoMediumTextView tvCheckoutCount,
      RobotoMediumTextView tvCheckoutDate, RobotoBoldTextView tvCheckoutLeft,
      RobotoBoldTextView tvPlanType, RobotoMediumTextView tvUpcomingSubscription, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.flCheckoutLayout = flCheckoutLayout;
    this.flExtendPlanLayout = flExtendPlanLayout;
    this.layoutPenguinSubscriptionTitle = layoutPenguinSubscriptionTitle;
    // Registers the included binding as a child right after it is stored. This lets the base class
    // report the child's changes and cascade rebinds to it.
    setContainedBinding(this.layoutPenguinSubscriptionTitle);
    this.llCheckoutLayout = llCheckoutLayout;
    this.llUpcomingSubscriptions = llUpcomingSubscriptions;
    this.tvCheckoutCount = tvCheckoutCount;
    this.tvCheckoutDate = tvCheckoutDate;
    this.tvCheckoutLeft = tvCheckoutLeft;
    this.tvPlanType = tvPlanType;
    this.tvUpcomingSubscription = tvUpcomingSubscription;
    this.viewLine = viewLine;
  }
}

/*
 * Holds final, typed references to nineteen views of one layout plus the binding of its included
 * title layout. A subclass locates the views and passes them to the protected constructor, which
 * assigns each field once and registers the title binding as contained. The declared types, not
 * the names, tell what each view is; for example, rlGetAccess is a ConstraintLayout, and tvGst
 * uses its own text view class. The class holds no binding logic; rebinding and change tracking
 * are left to a subclass.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.supportClasses.Custom_semiBold_ttf;
import com.zensatra.enterprise.supportClasses.RobotoBoldTextView;
import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;
import com.zensatra.enterprise.supportClasses.RobotoRegularTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FragmentPenguinSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RobotoBoldTextView choosePlan;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout flBottomLayout;

  @NonNull
  public final RobotoMediumTextView labelAccessToAllBooks;

  @NonNull
  public final RobotoRegularTextView labelAccessToAllBooksDesc;

  @NonNull
  public final RobotoMediumTextView labelSwapBookAnytime;

  @NonNull
  public final RobotoBoldTextView labelWhatWillYouGet;

  /**
   * A binding object for an included layout, not a view; it has its own pending state, which the
   * subclass consults.
   */
  @NonNull
  public final LayoutTitleBinding layoutPenguinSubscriptionTitle;

  @NonNull
  public final LinearLayout llSavings;

  @NonNull
  public final RelativeLayout rlBottomLayout;

  @NonNull
  public final ConstraintLayout rlGetAccess;

  @NonNull
  public final RecyclerView rvPlans;

  @NonNull
  public final RobotoMediumTextView textViewSubscribe;

  @NonNull
  public final Custom_semiBold_ttf tvGst;

  @NonNull
  public final RobotoRegularTextView tvMonthSubscription;

  @NonNull
  public final RobotoMediumTextView tvSavings;

  @NonNull
  public final RobotoBoldTextView tvSavingsDate;

  @NonNull
  public final RobotoBoldTextView tvSubscriptionPrice;

  @NonNull
  public final View viewLine;

  /**
   * Twenty view and binding arguments follow in field order. _localFieldCount goes unchanged to
   * ViewDataBinding, which sizes its table of observed local fields with it.
   */
  protected FragmentPenguinSubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, RobotoBoldTextView choosePlan,
      CollapsingToolbarLayout collapsingToolbar, FrameLayout flBottomLayout,
      RobotoMediumTextView labelAccessToAllBooks,
      RobotoRegularTextView labelAccessToAllBooksDesc,
      RobotoMediumTextView labelSwapBookAnytime, RobotoBoldTextView labelWhatWillYouGet,
      LayoutTitleBinding layoutPenguinSubscriptionTitle, LinearLayout llSavings,
      RelativeLayout rlBottomLayout, ConstraintLayout rlGetAccess, RecyclerView rvPlans,
      RobotoMediumTextView textViewSubscribe, Custom_semiBold_ttf tvGst,
      RobotoRegularTextView tvMonthSubscription, RobotoMediumTextView tvSavings,
      RobotoBoldTextView tvSavingsDate, RobotoBoldTextView tvSubscriptionPrice, View viewLine) {
    // Must come first in the constructor, as Java requires, before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.choosePlan = choosePlan;
    this.collapsingToolbar = collapsingToolbar;
    this.flBottomLayout = flBottomLayout;
    this.labelAccessToAllBooks = labelAccessToAllBooks;
    this.labelAccessToAllBooksDesc = labelAccessToAllBooksDesc;
    this.labelSwapBookAnytime = labelSwapBookAnytime;
    this.labelWhatWillYouGet = labelWhatWillYouGet;
    this.layoutPenguinSubscriptionTitle = layoutPenguinSubscriptionTitle;
    // Registers this binding as the container of the title binding so that the two rebind
    // together. It reads the field, so it has to follow the assignment on the line above.
    setContainedBinding(this.layoutPenguinSubscriptionTitle);
    this.llSavings = llSavings;
    this.rlBottomLayout = rlBottomLayout;
    this.rlGetAccess = rlGetAccess;
    this.rvPlans = rvPlans;
    this.textViewSubscribe = textViewSubscribe;
    this.tvGst = tvGst;
    this.tvMonthSubscription = tvMonthSubscription;
    this.tvSavings = tvSavings;
    this.tvSavingsDate = tvSavingsDate;
    this.tvSubscriptionPrice = tvSubscriptionPrice;
    this.viewLine = viewLine;
  }
}

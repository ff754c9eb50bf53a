/*
 * Holds final, typed references to a layout's views, including a RecyclerView and several styled
 * text views, plus the binding of an included title layout. A subclass finds each view and hands
 * it to the protected constructor, which assigns every field once and then registers the title
 * binding as contained. The class has no binding logic; rebinding and change tracking come from
 * the subclass.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.supportClasses.RobotoBoldTextView;
import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;
import com.zensatra.enterprise.supportClasses.RobotoRegularTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FragmentPenguinPackDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clAboveLayout;

  @NonNull
  public final ConstraintLayout clBelowLayout;

  @NonNull
  public final ConstraintLayout clSubscribe;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout flBottomLayout;

  /**
   * An included layout's binding rather than a view; the subclass forwards invalidation, lifecycle
   * owner and execution to it.
   */
  @NonNull
  public final LayoutTitleBinding layoutPenguinClubTitle;

  @NonNull
  public final RecyclerView rvBook;

  @NonNull
  public final RobotoBoldTextView textViewActualPrice;

  @NonNull
  public final RobotoBoldTextView textViewFinalPrice;

  @NonNull
  public final RobotoMediumTextView textViewSubscribe;

  @NonNull
  public final RobotoRegularTextView textViewSubscriptionType;

  @NonNull
  public final RobotoBoldTextView txtViewPenguinTitle;

  @NonNull
  public final View viewLine;

  /**
   * Parameters arrive in field order. _localFieldCount goes directly to ViewDataBinding to size
   * its observed-field table, and the subclass passes 1.
   */
  protected FragmentPenguinPackDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ConstraintLayout clAboveLayout,
      ConstraintLayout clBelowLayout, ConstraintLayout clSubscribe,
      CollapsingToolbarLayout collapsingToolbar, FrameLayout flBottomLayout,
      LayoutTitleBinding layoutPenguinClubTitle, RecyclerView rvBook,
      RobotoBoldTextView textViewActualPrice, RobotoBoldTextView textViewFinalPrice,
      RobotoMediumTextView textViewSubscribe, RobotoRegularTextView textViewSubscriptionType,
      RobotoBoldTextView txtViewPenguinTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.clAboveLayout = clAboveLayout;
    this.clBelowLayout = clBelowLayout;
    this.clSubscribe = clSubscribe;
    this.collapsingToolbar = collapsingToolbar;
    this.flBottomLayout = flBottomLayout;
    this.layoutPenguinClubTitle = layoutPenguinClubTitle;
    // Makes this binding the container of the title binding so they rebind together; it must
    // follow the assignment because it reads the field.
    setContainedBinding(this.layoutPenguinClubTitle);
    this.rvBook = rvBook;
    this.textViewActualPrice = textViewActualPrice;
    this.textViewFinalPrice = textViewFinalPrice;
    this.textViewSubscribe = textViewSubscribe;
    this.textViewSubscriptionType = textViewSubscriptionType;
    this.txtViewPenguinTitle = txtViewPenguinTitle;
    this.viewLine = viewLine;
  }
}

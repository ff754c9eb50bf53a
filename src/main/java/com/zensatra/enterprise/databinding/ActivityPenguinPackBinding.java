/*
 * Holds typed references to the views of one screen layout as public final fields, so callers
 * reach each widget directly instead of searching the view tree. A subclass finds the views in the
 * inflated layout and passes them, in a fixed order, to the protected constructor. The constructor
 * stores each argument in the field of the same name and hands the root view, binding component
 * and local field count to ViewDataBinding. One field, layoutPenguinClubTitle, is a binding for an
 * included layout rather than a plain view. It is registered as a contained binding, so its rebind
 * requests go through this binding.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.supportClasses.RobotoBoldTextView;
import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;
import com.zensatra.enterprise.supportClasses.RobotoRegularTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Because the class is abstract, every instance is a subclass whose constructor supplies all the
 * views.
 */
public abstract class ActivityPenguinPackBinding extends ViewDataBinding {
  /**
   * ActivityPenguinPackBindingImpl fills this from slot 3 of its bindings array, which is the
   * lowest slot reached through an sViewsWithIds key; slots 0 to 2 hold the root view, the toolbar
   * and the included title binding.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clAboveLayout;

  @NonNull
  public final ConstraintLayout clAfterBuyLayout;

  @NonNull
  public final ConstraintLayout clBeforeBuyLayout;

  @NonNull
  public final ConstraintLayout clBelowLayout;

  @NonNull
  public final ConstraintLayout clExtend;

  @NonNull
  public final ConstraintLayout clExtraLayout;

  @NonNull
  public final ConstraintLayout clSubscribe;

  /**
   * This view comes from slot 1, which has no sViewsWithIds key and which sIncludes names as the
   * parent of the include; the subclass sets its tag back to null after capturing it.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout containerPenguin;

  @NonNull
  public final FrameLayout flBelowLayout;

  @NonNull
  public final FrameLayout flBottomLayout;

  @NonNull
  public final ImageView imgViewAfterBuyBg;

  @NonNull
  public final ImageView imgViewPenguin;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RobotoMediumTextView labelMyCurrentBook;

  /**
   * This is a nested binding, not a View. The subclass takes it from slot 2, the slot sIncludes
   * gives to the include, and passes invalidation, pending-work checks and the lifecycle owner on
   * to it.
   */
  @NonNull
  public final LayoutTitleBinding layoutPenguinClubTitle;

  @NonNull
  public final RelativeLayout myBooksLayout;

  @NonNull
  public final RelativeLayout mySubscriptionLayout;

  @NonNull
  public final ProgressBar pbReadingProgress;

  /**
   * This is one of three RecyclerViews (slots 37, 39 and 41). Nothing here attaches an adapter or
   * a layout manager, and a RecyclerView without a layout manager lays out no items.
   */
  @NonNull
  public final RecyclerView rvAvailableBooks;

  @NonNull
  public final RecyclerView rvGenresBooks;

  @NonNull
  public final RecyclerView rvLevels;

  @NonNull
  public final RobotoBoldTextView textViewActualPrice;

  @NonNull
  public final RobotoMediumTextView textViewContinue;

  @NonNull
  public final RobotoBoldTextView textViewExpiringDays;

  @NonNull
  public final RobotoRegularTextView textViewExpiringLabel;

  @NonNull
  public final RobotoMediumTextView textViewExtend;

  @NonNull
  public final RobotoBoldTextView textViewFinalPrice;

  /**
   * This field, textViewPracticeBook and textViewReadBook are typed as AppCompatTextView. The
   * subclass casts slots 10, 11 and 9 to that type, so the views in the layout must be that class
   * or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView textViewHearBook;

  @NonNull
  public final RobotoMediumTextView textViewMyCurrentBookTitle;

  @NonNull
  public final RobotoMediumTextView textViewPenguinDesc;

  @NonNull
  public final AppCompatTextView textViewPracticeBook;

  @NonNull
  public final AppCompatTextView textViewReadBook;

  @NonNull
  public final RobotoMediumTextView textViewSubscribe;

  @NonNull
  public final RobotoRegularTextView textViewSubscriptionType;

  @NonNull
  public final RobotoMediumTextView tvMyBooks;

  @NonNull
  public final RobotoMediumTextView tvMyBooksCount;

  @NonNull
  public final RobotoMediumTextView tvMySubscription;

  @NonNull
  public final RobotoBoldTextView txtGenreTitle;

  @NonNull
  public final RobotoBoldTextView txtLevelTitle;

  @NonNull
  public final RobotoBoldTextView txtViewPenguinTitle;

  /**
   * The views are taken by position, and many parameters share a type; seven ConstraintLayouts
   * come in a row, for example. Swapping two of them still compiles but binds the wrong view, so
   * any change to this order has to be matched in the subclass's super call.
   */
  protected ActivityPenguinPackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConstraintLayout clAboveLayout, ConstraintLayout clAfterBuyLayout,
      ConstraintLayout clBeforeBuyLayout, ConstraintLayout clBelowLayout,
      ConstraintLayout clExtend, ConstraintLayout clExtraLayout, ConstraintLayout clSubscribe,
      CollapsingToolbarLayout collapsingToolbar, FrameLayout containerPenguin,
      FrameLayout flBelowLayout, FrameLayout flBottomLayout, ImageView imgViewAfterBuyBg,
      ImageView imgViewPenguin, ImageView ivArrow, RobotoMediumTextView labelMyCurrentBook,
      LayoutTitleBinding layoutPenguinClubTitle, RelativeLayout myBooksLayout,
      RelativeLayout mySubscriptionLayout, ProgressBar pbReadingProgress,
      RecyclerView rvAvailableBooks, RecyclerView rvGenresBooks, RecyclerView rvLevels,
      RobotoBoldTextView textViewActualPrice, RobotoMediumTextView textViewContinue,
      RobotoBoldTextView textViewExpiringDays, RobotoRegularTextView textViewExpiringLabel,
      RobotoMediumTextView textViewExtend, RobotoBoldTextView textViewFinalPrice,
      AppCompatTextView textViewHearBook, RobotoMediumTextView textViewMyCurrentBookTitle,
      RobotoMediumTextView textViewPenguinDesc, AppCompatTextView textViewPracticeBook,
      AppCompatTextView textViewReadBook, RobotoMediumTextView textViewSubscribe,
      RobotoRegularTextView textViewSubscriptionType, RobotoMediumTextView tvMyBooks,
      RobotoMediumTextView tvMyBooksCount, RobotoMediumTextView tvMySubscription,
      RobotoBoldTextView txtGenreTitle, RobotoBoldTextView txtLevelTitle,
      RobotoBoldTextView txtViewPenguinTitle) {
    // The subclass passes 1 for the local field count; that one observed field is the included
    // title binding, handled as localFieldId 0 in onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.clAboveLayout = clAboveLayout;
    this.clAfterBuyLayout = clAfterBuyLayout;
    this.clBeforeBuyLayout = clBeforeBuyLayout;
    this.clBelowLayout = clBelowLayout;
    this.clExtend = clExtend;
    this.clExtraLayout = clExtraLayout;
    this.clSubscribe = clSubscribe;
    this.collapsingToolbar = collapsingToolbar;
    this.containerPenguin = containerPenguin;
    this.flBelowLayout = flBelowLayout;
    this.flBottomLayout = flBottomLayout;
    this.imgViewAfterBuyBg = imgViewAfterBuyBg;
    this.imgViewPenguin = imgViewPenguin;
    this.ivArrow = ivArrow;
    this.labelMyCurrentBook = labelMyCurrentBook;
    this.layoutPenguinClubTitle = layoutPenguinClubTitle;
    // This call must follow the assignment above, because it reads the field. It makes this
    // binding the container of the included one, so rebind requests from the title binding are
    // routed through this binding.
    setContainedBinding(this.layoutPenguinClubTitle);
    this.myBooksLayout = myBooksLayout;
    this.mySubscriptionLayout = mySubscriptionLayout;
    this.pbReadingProgress = pbReadingProgress;
    this.rvAvailableBooks = rvAvailableBooks;
    this.rvGenresBooks = rvGenresBooks;
    this.rvLevels = rvLevels;
    this.textViewActualPrice = textViewActualPrice;
    this.textViewContinue = textViewContinue;
    this.textViewExpiringDays = textViewExpiringDays;
    this.textViewExpiringLabel = textViewExpiringLabel;
    this.textViewExtend = textViewExtend;
    this.textViewFinalPrice = textViewFinalPrice;
    this.textViewHearBook = textViewHearBook;
    this.textViewMyCurrentBookTitle = textViewMyCurrentBookTitle;
    this.textViewPenguinDesc = textViewPenguinDesc;
    this.textViewPracticeBook = textViewPracticeBook;
    this.textViewReadBook = textViewReadBook;
    this.textViewSubscribe = textViewSubscribe;
    this.textViewSubscriptionType = textViewSubscriptionType;
    this.tvMyBooks = tvMyBooks;
    this.tvMyBooksCount = tvMyBooksCount;
    this.tvMySubscription = tvMySubscription;
    this.txtGenreTitle = txtGenreTitle;
    this.txtLevelTitle = txtLevelTitle;
    this.txtViewPenguinTitle = txtViewPenguinTitle;
  }
}

/*
 * Holds typed references to the views of a screen made of a collapsing app bar, scrollable
 * sections, loading and no-network overlays, and an included title layout. The single protected
 * constructor receives every view already found and cast by
 * ActivitySessionSlotSelectionBindingImpl. It passes the component, root and observed-field count
 * to ViewDataBinding and then stores each reference once. No refresh logic lives here; the
 * subclass supplies the view lookup and the dirty-flag cycle.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.supportClasses.Custom_semiBold_ttf;
import com.zensatra.enterprise.supportClasses.RobotoBoldTextView;
import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;
import com.zensatra.enterprise.supportClasses.RobotoRegularTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ActivitySessionSlotSelectionBinding extends ViewDataBinding {
  /**
   * Filled from slot 52 of the subclass's 60-slot array. Like every field here it is final and
   * assigned only in the constructor, so a view cannot be swapped after inflation.
   */
  @NonNull
  public final RobotoMediumTextView buttonBookClass;

  /**
   * clOneOnOnePolicy is the only ConstraintLayout field and comes from slot 12.
   */
  @NonNull
  public final ConstraintLayout clOneOnOnePolicy;

  /**
   * Slot 1, the view that contains the included layout_title, which is why the subclass clears its
   * tag after construction.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Slots 3 and 4 hold this field and detailsAppBarLayout, the first two views found through the
   * id table.
   */
  @NonNull
  public final CoordinatorLayout courseDetailFullLayout;

  @NonNull
  public final AppBarLayout detailsAppBarLayout;

  /**
   * The seven FrameLayout fields take slots 51, 54, 55, 31, 33, 56 and 58 in declaration order.
   * Because they share one type, swapping two constructor arguments would still compile but bind
   * the wrong views.
   */
  @NonNull
  public final FrameLayout flButtonBook;

  @NonNull
  public final FrameLayout flContainerLayout;

  @NonNull
  public final FrameLayout flContainerVideo;

  @NonNull
  public final FrameLayout flContinue;

  @NonNull
  public final FrameLayout flLayoutNoNetwork;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final FrameLayout flLoadingProgress;

  /**
   * The five ImageView fields come from slots 19, 35, 29, 11 and 48 in declaration order.
   */
  @NonNull
  public final ImageView ivArrowChoosePlan;

  @NonNull
  public final ImageView ivBackButtonNoNetwork;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivSkipArrow;

  @NonNull
  public final ImageView ivWlArrow;

  /**
   * The included title layout's binding from slot 2. It is a binding rather than a view, so the
   * constructor also registers it as a contained binding.
   */
  @NonNull
  public final LayoutTitleBinding layoutSlotSelectionTitle;

  @NonNull
  public final RelativeLayout layoutTitleNoNetwork;

  /**
   * The thirteen LinearLayout fields, from llAlternativeSlotsLayout to ongoingClassContainer, are
   * cast in the same declared order. For example, llSkipLayout is slot 9 and ongoingClassContainer
   * is slot 20.
   */
  @NonNull
  public final LinearLayout llAlternativeSlotsLayout;

  @NonNull
  public final LinearLayout llChooseSunscription;

  @NonNull
  public final LinearLayout llContinueLayout;

  @NonNull
  public final LinearLayout llErrorLayout;

  @NonNull
  public final LinearLayout llLayoutNoNetwork;

  @NonNull
  public final LinearLayout llPlanTypes;

  @NonNull
  public final LinearLayout llPlansAddLayout;

  @NonNull
  public final LinearLayout llSkipLayout;

  @NonNull
  public final LinearLayout llSlotsLayout;

  @NonNull
  public final LinearLayout llSlotsLayoutParent;

  @NonNull
  public final LinearLayout llSlotsPriceLayout;

  @NonNull
  public final LinearLayout llWaitList;

  @NonNull
  public final LinearLayout ongoingClassContainer;

  /**
   * pbPlanProgress is slot 57, and pbSlotSelection is slot 59, the last slot of the 60-slot array.
   */
  @NonNull
  public final ProgressBar pbPlanProgress;

  @NonNull
  public final ProgressBar pbSlotSelection;

  /**
   * rlAlternativeLayout, rlChooseSubscription, rlSkipLayout and slotsContainer take slots 42, 15,
   * 8 and 6.
   */
  @NonNull
  public final RelativeLayout rlAlternativeLayout;

  @NonNull
  public final RelativeLayout rlChooseSubscription;

  @NonNull
  public final RelativeLayout rlSkipLayout;

  @NonNull
  public final RelativeLayout slotsContainer;

  /**
   * A NestedScrollView from slot 5, while svSelectPlan is a plain ScrollView from slot 39. Each
   * field type must match the inflated view, or the cast in the subclass throws
   * ClassCastException.
   */
  @NonNull
  public final NestedScrollView svBuyWithFriends;

  @NonNull
  public final ScrollView svSelectPlan;

  @NonNull
  public final RobotoMediumTextView textViewOneOnOnePolicy;

  @NonNull
  public final RobotoRegularTextView tvChooseSubscription;

  @NonNull
  public final RobotoMediumTextView tvContinue;

  /**
   * tvCourseNameText (slot 40) and tvSlotsPriceButton (slot 49) are the only RobotoBoldTextView
   * fields.
   */
  @NonNull
  public final RobotoBoldTextView tvCourseNameText;

  /**
   * The only field of type Custom_semiBold_ttf; it comes from slot 50.
   */
  @NonNull
  public final Custom_semiBold_ttf tvGst;

  @NonNull
  public final RobotoRegularTextView tvLoadMore;

  @NonNull
  public final RobotoRegularTextView tvNoSlotsText;

  @NonNull
  public final RobotoMediumTextView tvPlanSelected;

  @NonNull
  public final RobotoRegularTextView tvPlanSelectedDesc;

  @NonNull
  public final RobotoMediumTextView tvPricecourseName;

  @NonNull
  public final RobotoMediumTextView tvRetry;

  @NonNull
  public final RobotoMediumTextView tvSkipText;

  @NonNull
  public final RobotoRegularTextView tvSlotDesc;

  @NonNull
  public final RobotoMediumTextView tvSlotPrice;

  @NonNull
  public final RobotoMediumTextView tvSlotsBooked;

  @NonNull
  public final RobotoBoldTextView tvSlotsPriceButton;

  @NonNull
  public final RobotoMediumTextView tvTitleNoNetwork;

  @NonNull
  public final RobotoMediumTextView tvWaitListCount;

  @NonNull
  public final RobotoRegularTextView tvWaitListExp;

  /**
   * Parameters follow the field declaration order, and the subclass supplies them positionally, so
   * inserting or moving a field means changing both this list and the subclass's casts.
   */
  protected ActivitySessionSlotSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoMediumTextView buttonBookClass,
      ConstraintLayout clOneOnOnePolicy, CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout courseDetailFullLayout, AppBarLayout detailsAppBarLayout,
      FrameLayout flButtonBook, FrameLayout flContainerLayout, FrameLayout flContainerVideo,
      FrameLayout flContinue, FrameLayout flLayoutNoNetwork, FrameLayout flLoading,
      FrameLayout flLoadingProgress, ImageView ivArrowChoosePlan, ImageView ivBackButtonNoNetwork,
      ImageView ivError, ImageView ivSkipArrow, ImageView ivWlArrow,
      LayoutTitleBinding layoutSlotSelectionTitle, RelativeLayout layoutTitleNoNetwork,
      LinearLayout llAlternativeSlotsLayout, LinearLayout llChooseSunscription,
      LinearLayout llContinueLayout, LinearLayout llErrorLayout, LinearLayout llLayoutNoNetwork,
      LinearLayout llPlanTypes, LinearLayout llPlansAddLayout, LinearLayout llSkipLayout,
      LinearLayout llSlotsLayout, LinearLayout llSlotsLayoutParent, LinearLayout llSlotsPriceLayout,
      LinearLayout llWaitList, LinearLayout ongoingClassContainer, ProgressBar pbPlanProgress,
      ProgressBar pbSlotSelection, RelativeLayout rlAlternativeLayout,
      RelativeLayout rlChooseSubscription, RelativeLayout rlSkipLayout,
      RelativeLayout slotsContainer, NestedScrollView svBuyWithFriends, ScrollView svSelectPlan,
      RobotoMediumTextView textViewOneOnOnePolicy, RobotoRegularTextView tvChooseSubscription,
      RobotoMediumTextView tvContinue, RobotoBoldTextView tvCourseNameText,
      Custom_semiBold_ttf tvGst, RobotoRegularTextView tvLoadMore,
      RobotoRegularTextView tvNoSlotsText, RobotoMediumTextView tvPlanSelected,
      RobotoRegularTextView tvPlanSelectedDesc, RobotoMediumTextView tvPricecourseName,
      RobotoMediumTextView tvRetry, RobotoMediumTextView tvSkipText, RobotoRegularTextView tvSlotDesc,
      RobotoMediumTextView tvSlotPrice, RobotoMediumTextView tvSlotsBooked,
      RobotoBoldTextView tvSlotsPriceButton, RobotoMediumTextView tvTitleNoNetwork,
      RobotoMediumTextView tvWaitListCount, RobotoRegularTextView tvWaitListExp) {
    // _localFieldCount sizes the table of observed fields in ViewDataBinding; the subclass passes
    // 1, for the included title layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBookClass = buttonBookClass;
    this.clOneOnOnePolicy = clOneOnOnePolicy;
    this.collapsingToolbar = collapsingToolbar;
    this.courseDetailFullLayout = courseDetailFullLayout;
    this.detailsAppBarLayout = detailsAppBarLayout;
    this.flButtonBook = flButtonBook;
    this.flContainerLayout = flContainerLayout;
    this.flContainerVideo = flContainerVideo;
    this.flContinue = flContinue;
    this.flLayoutNoNetwork = flLayoutNoNetwork;
    this.flLoading = flLoading;
    this.flLoadingProgress = flLoadingProgress;
    this.ivArrowChoosePlan = ivArrowChoosePlan;
    this.ivBackButtonNoNetwork = ivBackButtonNoNetwork;
    this.ivError = ivError;
    this.ivSkipArrow = ivSkipArrow;
    this.ivWlArrow = ivWlArrow;
    this.layoutSlotSelectionTitle = layoutSlotSelectionTitle;
    // Links the included binding to this one so its rebind requests reach this binding. It must
    // come after the field assignment, because it reads the field.
    setContainedBinding(this.layoutSlotSelectionTitle);
    this.layoutTitleNoNetwork = layoutTitleNoNetwork;
    this.llAlternativeSlotsLayout = llAlternativeSlotsLayout;
    this.llChooseSunscription = llChooseSunscription;
    this.llContinueLayout = llContinueLayout;
    this.llErrorLayout = llErrorLayout;
    this.llLayoutNoNetwork = llLayoutNoNetwork;
    this.llPlanTypes = llPlanTypes;
    this.llPlansAddLayout = llPlansAddLayout;
    this.llSkipLayout = llSkipLayout;
    this.llSlotsLayout = llSlotsLayout;
    this.llSlotsLayoutParent = llSlotsLayoutParent;
    this.llSlotsPriceLayout = llSlotsPriceLayout;
    this.llWaitList = llWaitList;
    this.ongoingClassContainer = ongoingClassContainer;
    this.pbPlanProgress = pbPlanProgress;
    this.pbSlotSelection = pbSlotSelection;
    this.rlAlternativeLayout = rlAlternativeLayout;
    this.rlChooseSubscription = rlChooseSubscription;
    this.rlSkipLayout = rlSkipLayout;
    this.slotsContainer = slotsContainer;
    this.svBuyWithFriends = svBuyWithFriends;
    this.svSelectPlan = svSelectPlan;
    this.textViewOneOnOnePolicy = textViewOneOnOnePolicy;
    this.tvChooseSubscription = tvChooseSubscription;
    this.tvContinue = tvContinue;
    this.tvCourseNameText = tvCourseNameText;
    this.tvGst = tvGst;
    this.tvLoadMore = tvLoadMore;
    this.tvNoSlotsText = tvNoSlotsText;
    this.tvPlanSelected = tvPlanSelected;
    this.tvPlanSelectedDesc = tvPlanSelectedDesc;
    this.tvPricecourseName = tvPricecourseName;
    this.tvRetry = tvRetry;
    this.tvSkipText = tvSkipText;
    this.tvSlotDesc = tvSlotDesc;
    this.tvSlotPrice = tvSlotPrice;
    this.tvSlotsBooked = tvSlotsBooked;
    this.tvSlotsPriceButton = tvSlotsPriceButton;
    this.tvTitleNoNetwork = tvTitleNoNetwork;
    this.tvWaitListCount = tvWaitListCount;
    // Last assignment, from slot 53; after this the subclass clears tags and schedules the first
    // bind.
    this.tvWaitListExp = tvWaitListExp;
  }
}

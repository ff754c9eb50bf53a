/*
 * Declares typed references to the referral-program fragment views: an image, an included title
 * layout, a container, two text views and a RecyclerView. A subclass passes each resolved view to
 * the constructor in parameter order. The included title binding is registered as a child so its
 * changes reach this binding.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;
import com.zensatra.enterprise.supportClasses.RobotoRegularTextView;

public abstract class ReferralProgramFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivInviteEarn;

  @NonNull
  public final LayoutTitleBinding layoutReferralProgramTitle;

  @NonNull
  public final LinearLayout llBluePart;

  @NonNull
  public final RobotoMediumTextView rewardPurchasingPlans;

  @NonNull
  public final RecyclerView rvRewardsList;

  @NonNull
  public final RobotoRegularTextView tvInviteDesc;

  /**
   * _localFieldCount sets how many observable slots the base class tracks. The included title
   * needs one of them.
   */
  protected ReferralProgramFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivInviteEarn, LayoutTitleBinding layoutReferralProgramTitle,
      LinearLayout llBluePart, RobotoMediumTextView rewardPurchasingPlans,
      RecyclerView rvRewardsList, RobotoRegularTextView tvInviteDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInviteEarn = ivInviteEarn;
    this.layoutReferralProgramTitle = layoutReferralProgramTitle;
    // Registered right after assignment, so that the child binding's invalidation and rebinds flow
    // through this binding.
    setContainedBinding(this.layoutReferralProgramTitle);
    this.llBluePart = llBluePart;
    this.rewardPurchasingPlans = rewardPurchasingPlans;
    this.rvRewardsList = rvRewardsList;
    this.tvInviteDesc = tvInviteDesc;
  }
}

package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of my_rewards_fragment.xml that the code reaches.
 */
public abstract class MyRewardsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout friendUsedLayout;

  @NonNull
  public final ImageView ivCongratsReward;

  @NonNull
  public final ImageView ivSadReward;

  @NonNull
  public final LayoutTitleBinding layoutRewardPageTitle;

  @NonNull
  public final TextView noOfRewards;

  @NonNull
  public final LinearLayout rewardedLayout;

  @NonNull
  public final RecyclerView rvFriendsCodeUsingList;

  @NonNull
  public final RecyclerView rvFriendsRewardsList;

  @NonNull
  public final TextView tvDaysRewarded;

  protected MyRewardsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout friendUsedLayout, ImageView ivCongratsReward, ImageView ivSadReward, LayoutTitleBinding layoutRewardPageTitle, TextView noOfRewards, LinearLayout rewardedLayout, RecyclerView rvFriendsCodeUsingList, RecyclerView rvFriendsRewardsList, TextView tvDaysRewarded) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friendUsedLayout = friendUsedLayout;
    this.ivCongratsReward = ivCongratsReward;
    this.ivSadReward = ivSadReward;
    this.layoutRewardPageTitle = layoutRewardPageTitle;
    setContainedBinding(this.layoutRewardPageTitle);
    this.noOfRewards = noOfRewards;
    this.rewardedLayout = rewardedLayout;
    this.rvFriendsCodeUsingList = rvFriendsCodeUsingList;
    this.rvFriendsRewardsList = rvFriendsRewardsList;
    this.tvDaysRewarded = tvDaysRewarded;
  }
}

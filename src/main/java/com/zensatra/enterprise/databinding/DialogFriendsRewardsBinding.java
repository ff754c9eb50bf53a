package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of dialog_friends_rewards.xml that the code reaches.
 */
public abstract class DialogFriendsRewardsBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView friendsName;

  @NonNull
  public final ImageView ivCongratsFriends;

  @NonNull
  public final ImageView ivFriendsStarReward;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView tvDaysRewarded;

  protected DialogFriendsRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dateText, TextView friendsName, ImageView ivCongratsFriends, ImageView ivFriendsStarReward, TextView productName, TextView tvDaysRewarded) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.friendsName = friendsName;
    this.ivCongratsFriends = ivCongratsFriends;
    this.ivFriendsStarReward = ivFriendsStarReward;
    this.productName = productName;
    this.tvDaysRewarded = tvDaysRewarded;
  }
}

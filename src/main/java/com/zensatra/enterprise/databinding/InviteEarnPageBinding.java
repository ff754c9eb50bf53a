package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of invite_earn_page.xml that the code reaches.
 */
public abstract class InviteEarnPageBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnInviteFriends;

  @NonNull
  public final TextView fetchedReferralCode;

  @NonNull
  public final ImageView ivCopyRewardsCode;

  @NonNull
  public final ImageView ivInviteEarn;

  @NonNull
  public final ImageView ivRewardsArrow;

  @NonNull
  public final LayoutTitleBinding layoutInviteEarnTitle;

  @NonNull
  public final TextView learnMoreLink;

  @NonNull
  public final FrameLayout llReferralProgramContainer;

  @NonNull
  public final LinearLayout llRewards;

  @NonNull
  public final TextView noInstalledText;

  @NonNull
  public final TextView tvDaysRewarded;

  @NonNull
  public final TextView tvInviteDesc;

  protected InviteEarnPageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnInviteFriends, TextView fetchedReferralCode, ImageView ivCopyRewardsCode, ImageView ivInviteEarn, ImageView ivRewardsArrow, LayoutTitleBinding layoutInviteEarnTitle, TextView learnMoreLink, FrameLayout llReferralProgramContainer, LinearLayout llRewards, TextView noInstalledText, TextView tvDaysRewarded, TextView tvInviteDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInviteFriends = btnInviteFriends;
    this.fetchedReferralCode = fetchedReferralCode;
    this.ivCopyRewardsCode = ivCopyRewardsCode;
    this.ivInviteEarn = ivInviteEarn;
    this.ivRewardsArrow = ivRewardsArrow;
    this.layoutInviteEarnTitle = layoutInviteEarnTitle;
    setContainedBinding(this.layoutInviteEarnTitle);
    this.learnMoreLink = learnMoreLink;
    this.llReferralProgramContainer = llReferralProgramContainer;
    this.llRewards = llRewards;
    this.noInstalledText = noInstalledText;
    this.tvDaysRewarded = tvDaysRewarded;
    this.tvInviteDesc = tvInviteDesc;
  }
}

package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Holds the views of slot_booked_video_explanation_page.xml that the code reaches.
 */
public abstract class SlotBookedVideoExplanationPageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout advertisementPagerContainer;

  @NonNull
  public final FrameLayout flSkip;

  @NonNull
  public final LinearLayout llHelpVideo;

  @NonNull
  public final LinearLayout llJoinVideo;

  @NonNull
  public final LinearLayout llLearnVideo;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ProgressBar talkSliderProgressFour;

  @NonNull
  public final ProgressBar talkSliderProgressOne;

  @NonNull
  public final ProgressBar talkSliderProgressThree;

  @NonNull
  public final ProgressBar talkSliderProgressTwo;

  protected SlotBookedVideoExplanationPageBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout advertisementPagerContainer, FrameLayout flSkip, LinearLayout llHelpVideo, LinearLayout llJoinVideo, LinearLayout llLearnVideo, ViewPager pager, ProgressBar talkSliderProgressFour, ProgressBar talkSliderProgressOne, ProgressBar talkSliderProgressThree, ProgressBar talkSliderProgressTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advertisementPagerContainer = advertisementPagerContainer;
    this.flSkip = flSkip;
    this.llHelpVideo = llHelpVideo;
    this.llJoinVideo = llJoinVideo;
    this.llLearnVideo = llLearnVideo;
    this.pager = pager;
    this.talkSliderProgressFour = talkSliderProgressFour;
    this.talkSliderProgressOne = talkSliderProgressOne;
    this.talkSliderProgressThree = talkSliderProgressThree;
    this.talkSliderProgressTwo = talkSliderProgressTwo;
  }
}

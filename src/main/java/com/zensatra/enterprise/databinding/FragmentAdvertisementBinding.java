package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zensatra.enterprise.skeleton.pojo.advertisement.Advertisement;

/**
 * Holds the views of the advertisement slider: the pager, its five progress strips and the list
 * beside it. The constructor takes them in the order FragmentAdvertisementBindingImpl passes them.
 */
public abstract class FragmentAdvertisementBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout advertisementPagerContainer;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout rlListParent;

  @NonNull
  public final RecyclerView rvFeatures;

  @NonNull
  public final LinearLayout sliderProgressLayout;

  @NonNull
  public final ProgressBar talkSliderProgressFive;

  @NonNull
  public final ProgressBar talkSliderProgressFour;

  @NonNull
  public final ProgressBar talkSliderProgressOne;

  @NonNull
  public final ProgressBar talkSliderProgressThree;

  @NonNull
  public final ProgressBar talkSliderProgressTwo;

  @Bindable
  protected Advertisement mModel;

  protected FragmentAdvertisementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout advertisementPagerContainer, ViewPager pager, RelativeLayout rlListParent,
      RecyclerView rvFeatures, LinearLayout sliderProgressLayout,
      ProgressBar talkSliderProgressFive, ProgressBar talkSliderProgressFour,
      ProgressBar talkSliderProgressOne, ProgressBar talkSliderProgressThree,
      ProgressBar talkSliderProgressTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advertisementPagerContainer = advertisementPagerContainer;
    this.pager = pager;
    this.rlListParent = rlListParent;
    this.rvFeatures = rvFeatures;
    this.sliderProgressLayout = sliderProgressLayout;
    this.talkSliderProgressFive = talkSliderProgressFive;
    this.talkSliderProgressFour = talkSliderProgressFour;
    this.talkSliderProgressOne = talkSliderProgressOne;
    this.talkSliderProgressThree = talkSliderProgressThree;
    this.talkSliderProgressTwo = talkSliderProgressTwo;
  }

  public abstract void setModel(@Nullable Advertisement model);
}

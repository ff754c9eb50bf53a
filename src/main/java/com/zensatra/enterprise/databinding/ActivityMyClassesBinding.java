package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Holds the views of activity_my_classes.xml that the code reaches.
 */
public abstract class ActivityMyClassesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBannerTitle;

  @NonNull
  public final LinearLayout llLayoutNoNetwork;

  @NonNull
  public final LayoutTitleBinding titleLayout;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvUpcoming;

  @NonNull
  public final ViewPager vpMyClasses;

  protected ActivityMyClassesBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llBannerTitle, LinearLayout llLayoutNoNetwork, LayoutTitleBinding titleLayout, TextView tvHistory, TextView tvRetry, TextView tvUpcoming, ViewPager vpMyClasses) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBannerTitle = llBannerTitle;
    this.llLayoutNoNetwork = llLayoutNoNetwork;
    this.titleLayout = titleLayout;
    setContainedBinding(this.titleLayout);
    this.tvHistory = tvHistory;
    this.tvRetry = tvRetry;
    this.tvUpcoming = tvUpcoming;
    this.vpMyClasses = vpMyClasses;
  }
}

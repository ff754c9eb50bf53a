package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_my_plan.xml that the code reaches.
 */
public abstract class ActivityMyPlanBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBinding layoutMyPlanTitle;

  @NonNull
  public final LinearLayout llLayoutNoNetwork;

  @NonNull
  public final LinearLayout llMyPlanContainer;

  @NonNull
  public final ScrollView svMyPlan;

  @NonNull
  public final TextView tvRetry;

  protected ActivityMyPlanBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutTitleBinding layoutMyPlanTitle, LinearLayout llLayoutNoNetwork, LinearLayout llMyPlanContainer, ScrollView svMyPlan, TextView tvRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMyPlanTitle = layoutMyPlanTitle;
    setContainedBinding(this.layoutMyPlanTitle);
    this.llLayoutNoNetwork = llLayoutNoNetwork;
    this.llMyPlanContainer = llMyPlanContainer;
    this.svMyPlan = svMyPlan;
    this.tvRetry = tvRetry;
  }
}

/*
 * Holds a frame container and a progress bar from one layout; a subclass passes them to the
 * protected constructor, which stores each in its same-named field.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPremiumPlanPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout llContainer;

  @NonNull
  public final ProgressBar planPurchaseProgress;

  protected ActivityPremiumPlanPurchaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout llContainer, ProgressBar planPurchaseProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.planPurchaseProgress = planPurchaseProgress;
  }
}

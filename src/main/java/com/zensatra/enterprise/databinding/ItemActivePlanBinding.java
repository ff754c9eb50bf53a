package com.zensatra.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.skeleton.pojo.subscription.ActiveSubscriptions;

/**
 * Holds the views of item_active_plan.xml that the code reaches, and the variables the code sets on it.
 */
public abstract class ItemActivePlanBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvExpiring;

  @NonNull
  public final TextView tvPlanDescription;

  @NonNull
  public final TextView tvPlanRemainingTime;

  @Bindable
  protected ActiveSubscriptions mActiveSubscription;

  protected ItemActivePlanBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDays, TextView tvExpiring, TextView tvPlanDescription, TextView tvPlanRemainingTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDays = tvDays;
    this.tvExpiring = tvExpiring;
    this.tvPlanDescription = tvPlanDescription;
    this.tvPlanRemainingTime = tvPlanRemainingTime;
  }

  public abstract void setActiveSubscription(@Nullable ActiveSubscriptions activeSubscription);

  @NonNull
  public static ItemActivePlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivePlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActivePlanBinding>inflateInternal(inflater, R.layout.item_active_plan, root, attachToRoot, component);
  }
}

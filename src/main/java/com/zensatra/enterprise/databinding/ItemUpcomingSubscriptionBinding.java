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
 * Holds the views of item_upcoming_subscription.xml that the code reaches, and the variables the code sets on it.
 */
public abstract class ItemUpcomingSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPlanDescription;

  @Bindable
  protected ActiveSubscriptions mActiveSubscription;

  protected ItemUpcomingSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvPlanDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPlanDescription = tvPlanDescription;
  }

  public abstract void setActiveSubscription(@Nullable ActiveSubscriptions activeSubscription);

  @NonNull
  public static ItemUpcomingSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUpcomingSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUpcomingSubscriptionBinding>inflateInternal(inflater, R.layout.item_upcoming_subscription, root, attachToRoot, component);
  }
}

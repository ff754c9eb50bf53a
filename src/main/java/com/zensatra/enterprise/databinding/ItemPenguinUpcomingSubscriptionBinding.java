package com.zensatra.enterprise.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of item_penguin_upcoming_subscription.xml that the code reaches.
 */
public abstract class ItemPenguinUpcomingSubscriptionBinding extends ViewDataBinding {
  protected ItemPenguinUpcomingSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

/*
 * Gives typed access to the payment screen's two frame containers. A subclass supplies both views
 * through the protected constructor, which stores them in final non-null fields.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPaymentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flContainerHandler;

  protected ActivityPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, FrameLayout flContainerHandler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.flContainerHandler = flContainerHandler;
  }
}

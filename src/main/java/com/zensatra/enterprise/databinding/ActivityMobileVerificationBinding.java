package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_mobile_verification.xml that the code reaches.
 */
public abstract class ActivityMobileVerificationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flSignInContainer;

  protected ActivityMobileVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flSignInContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flSignInContainer = flSignInContainer;
  }
}

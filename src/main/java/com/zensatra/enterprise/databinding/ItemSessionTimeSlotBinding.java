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

/**
 * Holds the views of item_session_time_slot.xml that the code reaches, and the variables the code sets on it.
 */
public abstract class ItemSessionTimeSlotBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSlotTime;

  @NonNull
  public final View viewBackground;

  @Bindable
  protected String mTime;

  protected ItemSessionTimeSlotBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvSlotTime, View viewBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSlotTime = tvSlotTime;
    this.viewBackground = viewBackground;
  }

  public abstract void setTime(@Nullable String time);

  @NonNull
  public static ItemSessionTimeSlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSessionTimeSlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSessionTimeSlotBinding>inflateInternal(inflater, R.layout.item_session_time_slot, root, attachToRoot, component);
  }
}

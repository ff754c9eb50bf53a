package com.zensatra.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.skeleton.pojo.ScheduleList;

/**
 * Holds the views of item_session_slots.xml that the code reaches, and the variables the code sets on it.
 */
public abstract class ItemSessionSlotsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout flSlotLayout;

  @NonNull
  public final TextView tvSessionTime;

  @Bindable
  protected ScheduleList mScheduleList;

  protected ItemSessionSlotsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout flSlotLayout, TextView tvSessionTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flSlotLayout = flSlotLayout;
    this.tvSessionTime = tvSessionTime;
  }

  public abstract void setScheduleList(@Nullable ScheduleList scheduleList);

  @NonNull
  public static ItemSessionSlotsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSessionSlotsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSessionSlotsBinding>inflateInternal(inflater, R.layout.item_session_slots, root, attachToRoot, component);
  }
}

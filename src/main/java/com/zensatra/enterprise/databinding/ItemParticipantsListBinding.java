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
 * Holds the views of item_participants_list.xml that the code reaches, and the variables the code sets on it.
 */
public abstract class ItemParticipantsListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFirstChar;

  @Bindable
  protected String mName;

  protected ItemParticipantsListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvFirstChar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFirstChar = tvFirstChar;
  }

  public abstract void setName(@Nullable String name);

  @NonNull
  public static ItemParticipantsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParticipantsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemParticipantsListBinding>inflateInternal(inflater, R.layout.item_participants_list, root, attachToRoot, component);
  }
}

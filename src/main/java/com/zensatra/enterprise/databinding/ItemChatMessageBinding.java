package com.zensatra.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import us.zoom.sdk.InMeetingChatMessage;

import com.zensatra.enterprise.R;

/**
 * Holds the views of item_chat_message.xml that the code reaches, and the variables the code sets on it.
 */
public abstract class ItemChatMessageBinding extends ViewDataBinding {
  @Bindable
  protected InMeetingChatMessage mModel;

  @Bindable
  protected String mDisplayTime;

  protected ItemChatMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable InMeetingChatMessage model);

  public abstract void setDisplayTime(@Nullable String displayTime);

  @NonNull
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatMessageBinding>inflateInternal(inflater, R.layout.item_chat_message, root, attachToRoot, component);
  }
}

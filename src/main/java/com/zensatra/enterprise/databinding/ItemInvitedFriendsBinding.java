package com.zensatra.enterprise.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of item_invited_friends.xml that the code reaches.
 */
public abstract class ItemInvitedFriendsBinding extends ViewDataBinding {
  protected ItemInvitedFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

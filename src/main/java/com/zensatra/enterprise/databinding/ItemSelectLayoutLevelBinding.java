package com.zensatra.enterprise.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of item_select_layout_level.xml that the code reaches.
 */
public abstract class ItemSelectLayoutLevelBinding extends ViewDataBinding {
  protected ItemSelectLayoutLevelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

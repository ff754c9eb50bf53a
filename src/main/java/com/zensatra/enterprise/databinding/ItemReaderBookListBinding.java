package com.zensatra.enterprise.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of item_reader_book_list.xml that the code reaches.
 */
public abstract class ItemReaderBookListBinding extends ViewDataBinding {
  protected ItemReaderBookListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

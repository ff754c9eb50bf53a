package com.zensatra.enterprise.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of item_penguin_my_books.xml that the code reaches.
 */
public abstract class ItemPenguinMyBooksBinding extends ViewDataBinding {
  protected ItemPenguinMyBooksBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

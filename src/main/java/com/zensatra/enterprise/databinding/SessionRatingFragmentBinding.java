package com.zensatra.enterprise.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of session_rating_fragment.xml that the code reaches.
 */
public abstract class SessionRatingFragmentBinding extends ViewDataBinding {
  protected SessionRatingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

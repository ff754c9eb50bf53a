package com.zensatra.enterprise.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of show_courses_layout.xml that the code reaches.
 */
public abstract class ShowCoursesLayoutBinding extends ViewDataBinding {
  protected ShowCoursesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

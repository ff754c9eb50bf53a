package com.zensatra.enterprise.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of dialog_choose_ielts_course.xml that the code reaches.
 */
public abstract class DialogChooseIeltsCourseBinding extends ViewDataBinding {
  protected DialogChooseIeltsCourseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

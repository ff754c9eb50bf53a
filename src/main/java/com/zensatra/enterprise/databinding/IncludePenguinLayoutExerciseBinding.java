package com.zensatra.enterprise.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of include_penguin_layout_exercise.xml that the code reaches.
 */
public abstract class IncludePenguinLayoutExerciseBinding extends ViewDataBinding {
  protected IncludePenguinLayoutExerciseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

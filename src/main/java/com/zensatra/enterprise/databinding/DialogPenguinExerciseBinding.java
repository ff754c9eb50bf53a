/*
 * Exposes one text view and three bindings of the same included exercise layout, one each for
 * before, during and after reading. The constructor stores each included binding and registers it
 * with setContainedBinding, which ties the child to this binding as its container so their rebinds
 * run together.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;

public abstract class DialogPenguinExerciseBinding extends ViewDataBinding {
  @NonNull
  public final IncludePenguinLayoutExerciseBinding includeLayoutAfterReading;

  @NonNull
  public final IncludePenguinLayoutExerciseBinding includeLayoutBeforeReading;

  @NonNull
  public final IncludePenguinLayoutExerciseBinding includeLayoutDuringReading;

  @NonNull
  public final RobotoMediumTextView textViewExercise;

  /**
   * The included bindings arrive in the order after, before, during. The subclass must pass its
   * slots in exactly this order, or two reading stages swap silently, since all three share one
   * type.
   */
  protected DialogPenguinExerciseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludePenguinLayoutExerciseBinding includeLayoutAfterReading,
      IncludePenguinLayoutExerciseBinding includeLayoutBeforeReading,
      IncludePenguinLayoutExerciseBinding includeLayoutDuringReading,
      RobotoMediumTextView textViewExercise) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeLayoutAfterReading = includeLayoutAfterReading;
    setContainedBinding(this.includeLayoutAfterReading);
    this.includeLayoutBeforeReading = includeLayoutBeforeReading;
    setContainedBinding(this.includeLayoutBeforeReading);
    this.includeLayoutDuringReading = includeLayoutDuringReading;
    setContainedBinding(this.includeLayoutDuringReading);
    this.textViewExercise = textViewExercise;
  }
}

/*
 * Exposes eight public, final, typed view references that a subclass hands in, so callers use the
 * views without searching the tree; the constructor forwards the component, root and field count
 * to ViewDataBinding and then stores each view.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;

public abstract class FragmentUpcomingClassesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNoClass;

  @NonNull
  public final LinearLayout llContainerNextSchedule;

  @NonNull
  public final LinearLayout llContainerUpcomingSchedule;

  @NonNull
  public final LinearLayout llNoClass;

  @NonNull
  public final ProgressBar pbLoadingProgress;

  @NonNull
  public final ScrollView svUpcomingClass;

  @NonNull
  public final RobotoMediumTextView tvNextClass;

  @NonNull
  public final RobotoMediumTextView tvUpcomingClasses;

  /**
   * Parameter order must match the positional super call in FragmentUpcomingClassesBindingImpl,
   * which passes 0 as the observable field count.
   */
  protected FragmentUpcomingClassesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivNoClass, LinearLayout llContainerNextSchedule,
      LinearLayout llContainerUpcomingSchedule, LinearLayout llNoClass, ProgressBar pbLoadingProgress,
      ScrollView svUpcomingClass, RobotoMediumTextView tvNextClass,
      RobotoMediumTextView tvUpcomingClasses) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNoClass = ivNoClass;
    this.llContainerNextSchedule = llContainerNextSchedule;
    this.llContainerUpcomingSchedule = llContainerUpcomingSchedule;
    this.llNoClass = llNoClass;
    this.pbLoadingProgress = pbLoadingProgress;
    this.svUpcomingClass = svUpcomingClass;
    this.tvNextClass = tvNextClass;
    this.tvUpcomingClasses = tvUpcomingClasses;
  }
}

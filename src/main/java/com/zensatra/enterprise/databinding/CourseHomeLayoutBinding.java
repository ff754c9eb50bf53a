/*
 * Exposes the three non-root views of a course home layout, a LinearLayout and two
 * RobotoMediumTextView instances, as public final fields. The protected constructor receives them
 * positionally from a subclass and stores them. The class holds no bindable variable.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;

public abstract class CourseHomeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCourseHomeLayout;

  @NonNull
  public final RobotoMediumTextView tvCourseButton;

  @NonNull
  public final RobotoMediumTextView tvCourseHomeTitle;

  protected CourseHomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCourseHomeLayout, RobotoMediumTextView tvCourseButton,
      RobotoMediumTextView tvCourseHomeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCourseHomeLayout = llCourseHomeLayout;
    this.tvCourseButton = tvCourseButton;
    this.tvCourseHomeTitle = tvCourseHomeTitle;
  }
}

package com.zensatra.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.skeleton.pojo.CourseHistory;

/**
 * Holds the views of course_progress_layout.xml that the code reaches, and the variables the code sets on it.
 */
public abstract class CourseProgressLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbUserProgress;

  @NonNull
  public final TextView tvLevelsCompleted;

  @Bindable
  protected CourseHistory mCourseHistory;

  protected CourseProgressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar pbUserProgress, TextView tvLevelsCompleted) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbUserProgress = pbUserProgress;
    this.tvLevelsCompleted = tvLevelsCompleted;
  }

  public abstract void setCourseHistory(@Nullable CourseHistory courseHistory);

  @NonNull
  public static CourseProgressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseProgressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CourseProgressLayoutBinding>inflateInternal(inflater, R.layout.course_progress_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CourseProgressLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseProgressLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CourseProgressLayoutBinding)bind(component, view, R.layout.course_progress_layout);
  }
}

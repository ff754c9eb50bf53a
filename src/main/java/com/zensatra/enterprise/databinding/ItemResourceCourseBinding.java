package com.zensatra.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.skeleton.pojo.CourseHistory;

/**
 * Holds the views of item_resource_course.xml that the code reaches, and the variables the code sets on it.
 */
public abstract class ItemResourceCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvResourcesCount;

  @Bindable
  protected CourseHistory mCourseObject;

  protected ItemResourceCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivArrowRight, TextView tvCourseName, TextView tvResourcesCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrowRight = ivArrowRight;
    this.tvCourseName = tvCourseName;
    this.tvResourcesCount = tvResourcesCount;
  }

  public abstract void setCourseObject(@Nullable CourseHistory course_object);

  @NonNull
  public static ItemResourceCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemResourceCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemResourceCourseBinding>inflateInternal(inflater, R.layout.item_resource_course, root, attachToRoot, component);
  }
}

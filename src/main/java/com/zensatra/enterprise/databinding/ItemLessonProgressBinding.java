package com.zensatra.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.skeleton.pojo.LessonProgress;

/**
 * Holds the views of item_lesson_progress.xml that the code reaches, and the variables the code sets on it.
 */
public abstract class ItemLessonProgressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTopicStatus;

  @NonNull
  public final LinearLayout llTopicStatus;

  @NonNull
  public final TextView tvTopicDescription;

  @NonNull
  public final TextView tvTopicStatus;

  @Bindable
  protected LessonProgress mLessonProgress;

  protected ItemLessonProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivTopicStatus, LinearLayout llTopicStatus, TextView tvTopicDescription, TextView tvTopicStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTopicStatus = ivTopicStatus;
    this.llTopicStatus = llTopicStatus;
    this.tvTopicDescription = tvTopicDescription;
    this.tvTopicStatus = tvTopicStatus;
  }

  public abstract void setLessonProgress(@Nullable LessonProgress lessonProgress);

  @NonNull
  public static ItemLessonProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLessonProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLessonProgressBinding>inflateInternal(inflater, R.layout.item_lesson_progress, root, attachToRoot, component);
  }
}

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
import com.zensatra.enterprise.skeleton.pojo.SessionTopic;

/**
 * Holds the views of item_plan_topic.xml that the code reaches, and the variables the code sets on it.
 */
public abstract class ItemPlanTopicBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clItemPlanTopic;

  @NonNull
  public final ImageView ivPlanStatus;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvPlanStartDate;

  @NonNull
  public final TextView tvPlanStartMonth;

  @NonNull
  public final TextView tvPlanTopic;

  @NonNull
  public final TextView tvPlanTopicCompletion;

  @Bindable
  protected SessionTopic mModel;

  protected ItemPlanTopicBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout clItemPlanTopic, ImageView ivPlanStatus, TextView tvMonth, TextView tvPlanStartDate, TextView tvPlanStartMonth, TextView tvPlanTopic, TextView tvPlanTopicCompletion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemPlanTopic = clItemPlanTopic;
    this.ivPlanStatus = ivPlanStatus;
    this.tvMonth = tvMonth;
    this.tvPlanStartDate = tvPlanStartDate;
    this.tvPlanStartMonth = tvPlanStartMonth;
    this.tvPlanTopic = tvPlanTopic;
    this.tvPlanTopicCompletion = tvPlanTopicCompletion;
  }

  public abstract void setModel(@Nullable SessionTopic model);

  @NonNull
  public static ItemPlanTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlanTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlanTopicBinding>inflateInternal(inflater, R.layout.item_plan_topic, root, attachToRoot, component);
  }
}

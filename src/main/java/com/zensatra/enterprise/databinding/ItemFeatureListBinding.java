package com.zensatra.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.skeleton.pojo.advertisement.Feature;

/**
 * Holds the views of item_feature_list.xml that the code reaches, and the variables the code sets on it.
 */
public abstract class ItemFeatureListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFeatureList;

  @Bindable
  protected Feature mModel;

  protected ItemFeatureListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivFeatureList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFeatureList = ivFeatureList;
  }

  public abstract void setModel(@Nullable Feature model);

  @NonNull
  public static ItemFeatureListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeatureListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFeatureListBinding>inflateInternal(inflater, R.layout.item_feature_list, root, attachToRoot, component);
  }
}

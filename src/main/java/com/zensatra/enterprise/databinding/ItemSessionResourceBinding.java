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
import com.zensatra.enterprise.skeleton.pojo.SessionResource;

/**
 * Holds the views of item_session_resource.xml that the code reaches, and the variables the code sets on it.
 */
public abstract class ItemSessionResourceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final LinearLayout rlResource;

  @NonNull
  public final TextView tvCourse;

  @Bindable
  protected SessionResource mModel;

  protected ItemSessionResourceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivThumbnail, LinearLayout llTitleLayout, LinearLayout rlResource, TextView tvCourse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumbnail = ivThumbnail;
    this.llTitleLayout = llTitleLayout;
    this.rlResource = rlResource;
    this.tvCourse = tvCourse;
  }

  public abstract void setModel(@Nullable SessionResource model);

  @NonNull
  public static ItemSessionResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSessionResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSessionResourceBinding>inflateInternal(inflater, R.layout.item_session_resource, root, attachToRoot, component);
  }
}

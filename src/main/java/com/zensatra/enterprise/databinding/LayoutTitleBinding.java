package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout_title.xml that the code reaches.
 */
public abstract class LayoutTitleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBackButton;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final TextView tvTitle;

  protected LayoutTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flBackButton, ImageView ivBackButton, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBackButton = flBackButton;
    this.ivBackButton = ivBackButton;
    this.tvTitle = tvTitle;
  }
}

/*
 * Holds a single ViewPager reference and a bindable VideoSessionViewModel slot. Subclasses store
 * the model through setViewmodel and handle refreshing.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zensatra.enterprise.skeleton.talk.viewmodel.VideoSessionViewModel;

public abstract class ActivityVideoSessionBinding extends ViewDataBinding {
  @Bindable
  protected VideoSessionViewModel mViewmodel;

  @NonNull
  public final ViewPager vpVideoElements;

  protected ActivityVideoSessionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager vpVideoElements) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vpVideoElements = vpVideoElements;
  }

  public abstract void setViewmodel(@Nullable VideoSessionViewModel viewmodel);
}

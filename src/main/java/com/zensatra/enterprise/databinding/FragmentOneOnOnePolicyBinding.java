/*
 * Gives typed access to the views of the one-on-one policy layout: a collapsing toolbar inside an
 * app bar, a scroll view, a main image, four point images and one point text. The title area is an
 * included layout exposed as its own LayoutTitleBinding. Static inflate methods create the binding
 * from a LayoutInflater, and the constructor stores the resolved views and registers the nested
 * title binding with this one.
 */
package com.zensatra.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.supportClasses.RobotoRegularTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FragmentOneOnOnePolicyBinding extends ViewDataBinding {
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout courseDetailFullLayout;

  @NonNull
  public final AppBarLayout detailsAppBarLayout;

  @NonNull
  public final ImageView ivMainImage;

  @NonNull
  public final ImageView ivPoint1Image;

  @NonNull
  public final ImageView ivPoint2Image;

  @NonNull
  public final ImageView ivPoint3Image;

  @NonNull
  public final ImageView ivPoint4Image;

  /**
   * Binding for the included title layout, not a plain view; it has its own dirty state, which
   * this binding forwards to and checks.
   */
  @NonNull
  public final LayoutTitleBinding layoutOneOnOneTitle;

  @NonNull
  public final NestedScrollView svNoShowScroll;

  @NonNull
  public final RobotoRegularTextView tvPoint3Text;

  protected FragmentOneOnOnePolicyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout courseDetailFullLayout, AppBarLayout detailsAppBarLayout,
      ImageView ivMainImage, ImageView ivPoint1Image, ImageView ivPoint2Image,
      ImageView ivPoint3Image, ImageView ivPoint4Image, LayoutTitleBinding layoutOneOnOneTitle,
      NestedScrollView svNoShowScroll, RobotoRegularTextView tvPoint3Text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsingToolbar = collapsingToolbar;
    this.courseDetailFullLayout = courseDetailFullLayout;
    this.detailsAppBarLayout = detailsAppBarLayout;
    this.ivMainImage = ivMainImage;
    this.ivPoint1Image = ivPoint1Image;
    this.ivPoint2Image = ivPoint2Image;
    this.ivPoint3Image = ivPoint3Image;
    this.ivPoint4Image = ivPoint4Image;
    this.layoutOneOnOneTitle = layoutOneOnOneTitle;
    // Registers the title binding as a child, so rebinds and lifecycle changes on this binding can
    // reach it.
    setContainedBinding(this.layoutOneOnOneTitle);
    this.svNoShowScroll = svNoShowScroll;
    this.tvPoint3Text = tvPoint3Text;
  }

  @NonNull
  public static FragmentOneOnOnePolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever DataBindingComponent is set as the process-wide default, so callers need not
    // pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOneOnOnePolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_one_on_one_policy and casts the result; with attachToRoot true
    // the new view is added to root, and with false root only provides layout parameters.
    return (FragmentOneOnOnePolicyBinding)ViewDataBinding.<FragmentOneOnOnePolicyBinding>inflateInternal(inflater, R.layout.fragment_one_on_one_policy, root, attachToRoot, component);
  }
}

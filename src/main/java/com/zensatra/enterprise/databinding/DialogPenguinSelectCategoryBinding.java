/*
 * Holds typed references to a dialog layout's root LinearLayout, a RecyclerView, two styled text
 * views and two FrameLayouts. The constructor assigns each one once, and the fields never change
 * afterwards.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.supportClasses.RobotoBoldTextView;
import com.zensatra.enterprise.supportClasses.RobotoRegularTextView;

public abstract class DialogPenguinSelectCategoryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flApply;

  @NonNull
  public final FrameLayout flCancel;

  @NonNull
  public final LinearLayout llSelectOption;

  @NonNull
  public final RecyclerView rvCategoryLevels;

  @NonNull
  public final RobotoRegularTextView tvClearAll;

  @NonNull
  public final RobotoBoldTextView tvTitleSelected;

  /**
   * The subclass passes the root view itself as llSelectOption, so this field and the binding's
   * root are the same object.
   */
  protected DialogPenguinSelectCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flApply, FrameLayout flCancel, LinearLayout llSelectOption,
      RecyclerView rvCategoryLevels, RobotoRegularTextView tvClearAll,
      RobotoBoldTextView tvTitleSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flApply = flApply;
    this.flCancel = flCancel;
    this.llSelectOption = llSelectOption;
    this.rvCategoryLevels = rvCategoryLevels;
    this.tvClearAll = tvClearAll;
    this.tvTitleSelected = tvTitleSelected;
  }
}

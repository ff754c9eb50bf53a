/*
 * Supplies the two views of ActivityPremiumPlanPurchaseBinding from an inflated layout.
 * mapBindings fills a three-slot array with the root view in slot 0 and slots 1 and 2 reached
 * through the two sViewsWithIds entries. The private constructor then casts slots 1 and 2 into the
 * superclass fields.
 */
package com.zensatra.enterprise.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityPremiumPlanPurchaseBindingImpl extends ActivityPremiumPlanPurchaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The layout has no includes, so mapBindings receives null here.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131365147, 1);
    sViewsWithIds.put(2131366324, 2);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityPremiumPlanPurchaseBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityPremiumPlanPurchaseBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      // The local field count is 0, so nothing is observed, and onFieldChange returns false in
      // every case.
      super(bindingComponent, root, 0
      , (FrameLayout) bindings[1]
      , (ProgressBar) bindings[2]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Flag 0 (0x1L) is the only flag. Setting it just schedules an executeBindings call that clears
   * it and touches no view.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Returns true for any id and stores nothing, so the result cannot show whether an id was
   * recognised.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

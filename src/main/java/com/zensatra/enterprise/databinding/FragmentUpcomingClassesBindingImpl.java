/*
 * Builds FragmentUpcomingClassesBinding from an inflated root: mapBindings fills nine slots,
 * taking the root FrameLayout from slot 0 by its tag and the eight exposed views from slots 1 to 8
 * by id. No data is bound; the dirty flag only records whether a rebind pass is pending, and
 * executeBindings clears it.
 */
package com.zensatra.enterprise.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;

public class FragmentUpcomingClassesBindingImpl extends FragmentUpcomingClassesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131367334, 1);
    sViewsWithIds.put(2131367989, 2);
    sViewsWithIds.put(2131365148, 3);
    sViewsWithIds.put(2131368125, 4);
    sViewsWithIds.put(2131365150, 5);
    sViewsWithIds.put(2131365196, 6);
    sViewsWithIds.put(2131364766, 7);
    sViewsWithIds.put(2131366244, 8);
  }

  /**
   * The root FrameLayout is kept privately here because the superclass declares no field for it.
   */
  @NonNull
  private final FrameLayout mboundView0;
  private long mDirtyFlags = -1L;

  public FragmentUpcomingClassesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentUpcomingClassesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot indices are listed in the superclass parameter order, so slot 7 becomes ivNoClass and
    // slot 1 becomes svUpcomingClass.
    super(bindingComponent, root, 0, (ImageView) bindings[7], (LinearLayout) bindings[3],
        (LinearLayout) bindings[5], (LinearLayout) bindings[6], (ProgressBar) bindings[8],
        (ScrollView) bindings[1], (RobotoMediumTextView) bindings[2],
        (RobotoMediumTextView) bindings[4]);
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the root's binding tag after mapping.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets the single pending bit before requesting the pass, so hasPendingBindings stays true
      // until executeBindings runs.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // nothing is bound; only the pending state is cleared
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}

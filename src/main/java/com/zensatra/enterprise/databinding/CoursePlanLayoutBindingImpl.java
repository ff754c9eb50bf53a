/*
 * Builds the course plan binding from an inflated tree mapped into eight slots. Slot 0 is the root
 * LinearLayout, and slots 1 to 7 are the views listed in sViewsWithIds, passed to the base class
 * in its parameter order. The layout declares no variables and observes no fields. Its rebind
 * cycle therefore only sets bit 0x1 in invalidateAll and clears it in executeBindings, with
 * hasPendingBindings reporting whether it is still set.
 */
package com.zensatra.enterprise.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CoursePlanLayoutBindingImpl extends CoursePlanLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each entry maps a view id to its slot in the bindings array; the root, in slot 0, has no
    // entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131365129, 1);
    sViewsWithIds.put(2131368020, 2);
    sViewsWithIds.put(2131368019, 3);
    sViewsWithIds.put(2131368023, 4);
    sViewsWithIds.put(2131367945, 5);
    sViewsWithIds.put(2131367928, 6);
    sViewsWithIds.put(2131367979, 7);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public CoursePlanLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private CoursePlanLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields are observed. Each slot is cast to its parameter's type, so a slot holding
    // a different view class fails at construction with ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (com.zensatra.enterprise.supportClasses.RobotoBoldTextView) bindings[6]
        , (com.zensatra.enterprise.supportClasses.RobotoRegularTextView) bindings[5]
        , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[7]
        , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[3]
        , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[2]
        , (com.zensatra.enterprise.supportClasses.RobotoBoldTextView) bindings[4]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the single flag, so setting it means a full rebind.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Every id is reported as set, though nothing is stored, because this class has no variable
      // field.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions exist, so the pass only clears the flag and hasPendingBindings then returns
      // false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): null
    flag mapping end*/
}

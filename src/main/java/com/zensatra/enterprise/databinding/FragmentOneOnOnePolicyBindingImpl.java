/*
 * Concrete binding for the one-on-one policy layout, which nests a title binding through an
 * include. Static tables give mapBindings the include's position and the slot for each view id;
 * the private constructor then casts the filled 12-entry array into the base fields. Dirty state
 * lives in mDirtyFlags under a lock on this, and invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on the nested title binding, so the two stay
 * in step.
 */
package com.zensatra.enterprise.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.supportClasses.RobotoRegularTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class FragmentOneOnOnePolicyBindingImpl extends FragmentOneOnOnePolicyBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized 12 to match the array that mapBindings fills.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    // The include sits inside the view at slot 1, the collapsing toolbar, and its binding is
    // stored at slot 2 using R.layout.layout_title.
    sIncludes.setIncludes(1, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {R.layout.layout_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.course_detail_full_layout, 3);
    sViewsWithIds.put(R.id.details_app_bar_layout, 4);
    sViewsWithIds.put(R.id.sv_no_show_scroll, 5);
    sViewsWithIds.put(R.id.iv_main_image, 6);
    sViewsWithIds.put(R.id.iv_point_1_image, 7);
    sViewsWithIds.put(R.id.iv_point_2_image, 8);
    sViewsWithIds.put(R.id.iv_point_3_image, 9);
    sViewsWithIds.put(R.id.tv_point_3_text, 10);
    sViewsWithIds.put(R.id.iv_point_4_image, 11);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  private long mDirtyFlags = -1;

  public FragmentOneOnOnePolicyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A 12-entry array: root in slot 0, the toolbar in slot 1, the title binding in slot 2 and the
    // mapped views in slots 3 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FragmentOneOnOnePolicyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 1 as the local field count because the title binding is observed as local field 0,
    // which routes its changes to onFieldChange.
    super(bindingComponent, root, 1, (CollapsingToolbarLayout) bindings[1], (CoordinatorLayout) bindings[3], (AppBarLayout) bindings[4], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[11], (LayoutTitleBinding) bindings[2], (NestedScrollView) bindings[5], (RobotoRegularTextView) bindings[10]);
    this.collapsingToolbar.setTag(null);
    // Slot 0 holds the root RelativeLayout, kept in its own field because the base class has no
    // field for it.
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full rebind; bit 0x1 is reserved for changes coming from the title
        // binding.
        mDirtyFlags = 0x2L;
    }
    // Invalidates the nested binding as well, so both refresh on the next pass.
    layoutOneOnOneTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Also reports pending work when only the nested title binding is dirty.
    if (layoutOneOnOneTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, yet this returns true for every id, including ones that do
    // not exist.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the nested title binding observes the same lifecycle as this one.
    layoutOneOnOneTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the title binding; any other id is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutOneOnOneTitle((LayoutTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutOneOnOneTitle(LayoutTitleBinding LayoutOneOnOneTitle, int fieldId) {
    switch (fieldId) {
      // Only field id 0 sets bit 0x1 and asks for a rebind; other field ids from the title binding
      // are ignored.
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the nested binding's pending work after this binding's flags have been cleared.
    executeBindingsOn(layoutOneOnOneTitle);
  }
}

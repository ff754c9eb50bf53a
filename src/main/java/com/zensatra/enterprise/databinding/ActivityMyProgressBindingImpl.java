/*
 * Builds the progress screen binding from an inflated view tree and uses a dirty-flag word to
 * track whether a binding pass is due. The public constructor calls mapBindings with the static
 * include and id tables to gather 25 slots. The private constructor then casts each slot into the
 * parent's fields, and invalidateAll marks everything dirty and requests a rebind. Changes
 * reported by the included title binding set a flag through onFieldChange, and executeBindings
 * clears the flags and rebinds only that included binding. Lifecycle owner and pending-binding
 * checks are also forwarded to the included binding.
 */
package com.zensatra.enterprise.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.BR;
import com.zensatra.enterprise.R;

public class ActivityMyProgressBindingImpl extends ActivityMyProgressBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // 25 is the total slot count. The view in slot 1 contains one include, the title layout, and
    // its binding is placed in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(25);
    sIncludes.setIncludes(1, 
        new String[] {"layout_title"},
        new int[] {2},
        new int[] {R.layout.layout_title});
    sViewsWithIds = new SparseIntArray();
    // Each key is used as a view id and each value is the slot mapBindings fills with that view,
    // covering slots 3 to 24. Slots 0, 1 and 2 are the root, the tagged toolbar and the include.
    // Example: the first entry puts its view in bindings[3], which the private constructor casts
    // to the ProgressBar stored as userProgressBar.
    sViewsWithIds.put(2131368673, 3);
    sViewsWithIds.put(2131362068, 4);
    sViewsWithIds.put(2131367330, 5);
    sViewsWithIds.put(2131365201, 6);
    sViewsWithIds.put(2131364770, 7);
    sViewsWithIds.put(2131365181, 8);
    sViewsWithIds.put(2131364771, 9);
    sViewsWithIds.put(2131368060, 10);
    sViewsWithIds.put(2131366798, 11);
    sViewsWithIds.put(2131365192, 12);
    sViewsWithIds.put(2131367918, 13);
    sViewsWithIds.put(2131368130, 14);
    sViewsWithIds.put(2131367969, 15);
    sViewsWithIds.put(2131366253, 16);
    sViewsWithIds.put(2131364711, 17);
    sViewsWithIds.put(2131364710, 18);
    sViewsWithIds.put(2131366797, 19);
    sViewsWithIds.put(2131366889, 20);
    sViewsWithIds.put(2131368816, 21);
    sViewsWithIds.put(2131367925, 22);
    sViewsWithIds.put(2131366528, 23);
    sViewsWithIds.put(2131366882, 24);
  }

  @NonNull
  private final CoordinatorLayout mboundView0;

  /**
   * Starts at -1L with every bit set, so hasPendingBindings reports true before the first pass.
   * Bit 0x1 marks a title change and 0x4 a full invalidation.
   */
  private long mDirtyFlags = -1L;

  public ActivityMyProgressBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root once and returns the slot array the private constructor indexes. 25
    // is the same slot count the include table was built with.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private ActivityMyProgressBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the count of observed local fields, index 0 being the title binding handled in
    // onFieldChange. Each cast index must agree with the slot tables above, or the cast fails
    // during construction.
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.AppBarLayout) bindings[4]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[9]
        , (com.zensatra.enterprise.databinding.LayoutTitleBinding) bindings[2]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.ProgressBar) bindings[16]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.RelativeLayout) bindings[19]
        , (android.widget.RelativeLayout) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[24]
        , (androidx.recyclerview.widget.RecyclerView) bindings[20]
        , (androidx.core.widget.NestedScrollView) bindings[5]
        , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[13]
        , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[22]
        , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[15]
        , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[10]
        , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[14]
        , (android.widget.ProgressBar) bindings[3]
        , (android.view.View) bindings[21]
        );
    // Clears the tag that let mapBindings find these views, so they no longer carry a binding
    // marker.
    this.collapsingToolbar.setTag(null);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can later be recovered from the view.
    setRootTag(root);
    // Runs only after every field is assigned: marks all dirty and schedules the first binding
    // pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs the flags. The included binding is invalidated too, so both
        // rebind in the same pass.
        mDirtyFlags = 0x4L;
    }
    layoutProgressTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Own flags are read under the same lock that writes them. Only when they are clear does
        // the answer depend on the title binding.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (layoutProgressTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 18 is recognised; any other id returns false, telling the caller nothing
    // was stored.
    if (18 == variableId) {
        setUserProgressResponse((com.zensatra.enterprise.skeleton.pojo.UserProgressResponse) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setUserProgressResponse(@Nullable com.zensatra.enterprise.skeleton.pojo.UserProgressResponse UserProgressResponse) {
    // Only stores the reference; no dirty bit is set and no rebind is requested here.
    this.mUserProgressResponse = UserProgressResponse;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeLayoutProgressTitle((com.zensatra.enterprise.databinding.LayoutTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutProgressTitle(LayoutTitleBinding LayoutProgressTitle, int fieldId) {
    // Only a BR._all change sets bit 0x1 and returns true, signalling that a rebind is needed.
    // Other field ids return false and leave the flags untouched.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so the included title binding observes with the same owner as this one.
    layoutProgressTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the work, so a change that arrives during the pass sets them
      // again instead of being lost.
      mDirtyFlags = 0;
    }
    // No view of this layout is written from the stored response here; the pass only runs the
    // included title binding.
    executeBindingsOn(layoutProgressTitle);
  }
}

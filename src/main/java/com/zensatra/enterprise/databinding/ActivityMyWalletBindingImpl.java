/*
 * Builds the wallet screen binding from an inflated view tree and tracks with a dirty-flag word
 * whether a binding pass is due. The public constructor has mapBindings fill 21 slots from the
 * static include and id tables, and the private constructor casts them into the parent's fields.
 * invalidateAll then marks everything dirty. A change reported by the included title binding sets
 * a flag through onFieldChange, and executeBindings clears the flags and runs only that included
 * binding. Lifecycle owner and pending-binding checks are forwarded to the title binding as well.
 */
package com.zensatra.enterprise.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.BR;
import com.zensatra.enterprise.R;

public class ActivityMyWalletBindingImpl extends ActivityMyWalletBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // 21 slots in all. The root in slot 0 contains one include, the title layout, whose binding
    // lands in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(21);
    sIncludes.setIncludes(0, 
        new String[] {"layout_title"},
        new int[] {1},
        new int[] {R.layout.layout_title});
    sViewsWithIds = new SparseIntArray();
    // Each R.id key names a view and each value is the slot mapBindings fills with it, covering
    // slots 2 to 20. Example: R.id.llBluePart maps to 2, so that view lands in bindings[2] and the
    // private constructor stores it as llBluePart.
    sViewsWithIds.put(R.id.llBluePart, 2);
    sViewsWithIds.put(R.id.ivWalletCoins, 3);
    sViewsWithIds.put(R.id.tvBalanceTitle, 4);
    sViewsWithIds.put(R.id.tvWalletAmount, 5);
    sViewsWithIds.put(R.id.btnAddCoins, 6);
    sViewsWithIds.put(R.id.tvTransactionHistory, 7);
    sViewsWithIds.put(R.id.swipe_refresh_layout, 8);
    sViewsWithIds.put(R.id.rvTransactionList, 9);
    sViewsWithIds.put(R.id.llNoTransaction, 10);
    sViewsWithIds.put(R.id.ivNoTransaction, 11);
    sViewsWithIds.put(R.id.tvWalletEmpty, 12);
    sViewsWithIds.put(R.id.tvWalletEmptyDesc, 13);
    sViewsWithIds.put(R.id.btnAddCoinsAgain, 14);
    sViewsWithIds.put(R.id.llNoConnection, 15);
    sViewsWithIds.put(R.id.ivNoConnection, 16);
    sViewsWithIds.put(R.id.tvNoConnection, 17);
    sViewsWithIds.put(R.id.tvNoConnectionDesc, 18);
    sViewsWithIds.put(R.id.btnRetryAgain, 19);
    sViewsWithIds.put(R.id.llAddCoinsContainer, 20);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * -1L sets every bit, so a pass is pending from the start. 0x1 marks a title change and 0x2 a
   * full invalidation.
   */
  private long mDirtyFlags = -1L;

  public ActivityMyWalletBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private ActivityMyWalletBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 observed local field, the title binding at index 0. Every cast index must match the tables
    // above or the cast fails during construction.
    super(bindingComponent, root, 1
        , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[6]
        , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[14]
        , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[19]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[3]
        , (com.zensatra.enterprise.databinding.LayoutTitleBinding) bindings[1]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
        , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[4]
        , (com.zensatra.enterprise.supportClasses.RobotoBoldTextView) bindings[17]
        , (com.zensatra.enterprise.supportClasses.RobotoRegularTextView) bindings[18]
        , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[7]
        , (com.zensatra.enterprise.supportClasses.RobotoBoldTextView) bindings[5]
        , (com.zensatra.enterprise.supportClasses.RobotoBoldTextView) bindings[12]
        , (com.zensatra.enterprise.supportClasses.RobotoRegularTextView) bindings[13]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the tag mapBindings used to find the root, so the view no longer carries a binding
    // marker.
    this.mboundView0.setTag(null);
    // Stores this binding on root so it can be recovered from the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets 0x2 outright and also invalidates the title binding, so both rebind on the next
        // pass.
        mDirtyFlags = 0x2L;
    }
    layoutWalletTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Checks own flags under the lock first, then defers to the title binding.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (layoutWalletTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id without storing anything; this binding holds no variables.
    return true;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeLayoutWalletTitle((com.zensatra.enterprise.databinding.LayoutTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutWalletTitle(LayoutTitleBinding LayoutWalletTitle, int fieldId) {
    // Only BR._all from the title binding sets 0x1 and returns true; other field ids return false
    // and change nothing.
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
    // Propagates the owner so the title binding observes with the same owner as this one.
    layoutWalletTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Cleared before the work, so a change during the pass marks the binding dirty again.
      mDirtyFlags = 0;
    }
    // None of this layout's own views are written; only the title binding runs.
    executeBindingsOn(layoutWalletTitle);
  }
}

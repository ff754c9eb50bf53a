/*
 * Builds the my-subscription fragment binding from an inflated view tree. Fourteen slots are
 * filled by mapBindings: the root RelativeLayout at 0, the collapsing toolbar at 1, the included
 * title binding at 2, and views looked up by id at 3 to 13. These entries are cast and passed to
 * PenguinMySubscriptionFragmentBinding in its parameter order. After construction, invalidateAll,
 * onFieldChange and executeBindings share the lock-guarded mDirtyFlags, and each of them also
 * forwards to the included title binding.
 */
package com.zensatra.enterprise.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.zensatra.enterprise.BR;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.supportClasses.RobotoBoldTextView;
import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class PenguinMySubscriptionFragmentBindingImpl extends PenguinMySubscriptionFragmentBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new IncludedLayouts(14);
    // The view in slot 1 hosts a layout_title include, and the binding for that include goes into
    // slot 2.
    sIncludes.setIncludes(1, new String[] {"layout_title"}, new int[] {2}, new int[] {R.layout.layout_title});
    sViewsWithIds = new SparseIntArray();
    // Id-to-slot pairs for the eleven views that are found by id. For example, flCheckoutLayout
    // lands in slot 6 and flExtendPlanLayout in slot 13.
    sViewsWithIds.put(R.id.appBarLayout, 3);
    sViewsWithIds.put(R.id.llCheckoutLayout, 4);
    sViewsWithIds.put(R.id.tvCheckoutLeft, 5);
    sViewsWithIds.put(R.id.flCheckoutLayout, 6);
    sViewsWithIds.put(R.id.tvPlanType, 7);
    sViewsWithIds.put(R.id.tvCheckoutCount, 8);
    sViewsWithIds.put(R.id.tvCheckoutDate, 9);
    sViewsWithIds.put(R.id.tvUpcomingSubscription, 10);
    sViewsWithIds.put(R.id.llUpcomingSubscriptions, 11);
    sViewsWithIds.put(R.id.viewLine, 12);
    sViewsWithIds.put(R.id.flExtendPlanLayout, 13);
  }

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  public PenguinMySubscriptionFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A count of 14 matches the highest slot index, 13, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private PenguinMySubscriptionFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The casts must line up with the slot table: for example, tvCheckoutLeft is slot 5 and
    // tvPlanType is slot 7. A mismatched index would fail with a ClassCastException or bind the
    // wrong view.
    super(bindingComponent, root, 1, (AppBarLayout) bindings[3], (CollapsingToolbarLayout) bindings[1], (LinearLayout) bindings[6], (FrameLayout) bindings[13], (LayoutTitleBinding) bindings[2], (LinearLayout) bindings[4], (LinearLayout) bindings[11], (RobotoMediumTextView) bindings[8], (RobotoMediumTextView) bindings[9], (RobotoBoldTextView) bindings[5], (RobotoBoldTextView) bindings[7], (RobotoMediumTextView) bindings[10], (View) bindings[12]);
    this.collapsingToolbar.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets bit 1 and requests a rebind, so the first frame after construction runs
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 1 (0x2) is set here. Bit 0 is left for changes reported by the included title.
        mDirtyFlags = 0x2L;
    }
    layoutPenguinSubscriptionTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Checked outside the lock, so a child that is busy with its own bindings does not hold this
    // instance's lock.
    if (layoutPenguinSubscriptionTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The title receives the same lifecycle owner as this binding, so both observe the same
    // lifecycle.
    layoutPenguinSubscriptionTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutPenguinSubscriptionTitle((LayoutTitleBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeLayoutPenguinSubscriptionTitle(LayoutTitleBinding LayoutPenguinSubscriptionTitle,
      int fieldId) {
    switch (fieldId) {
      // Only a whole-binding change (BR._all) is recorded. Any other field id returns false and
      // leaves the flags unchanged.
      case BR._all: {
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
        // Reset to 0 before the child runs, so a change reported while it rebinds sets bit 0 again
        // and keeps hasPendingBindings true.
        mDirtyFlags = 0;
    }
    executeBindingsOn(layoutPenguinSubscriptionTitle);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layoutPenguinSubscriptionTitle
      flag 1 (0x2L): null
  flag mapping end*/
}

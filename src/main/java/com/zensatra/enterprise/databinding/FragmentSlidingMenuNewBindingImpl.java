/*
 * Builds FragmentSlidingMenuNewBinding from an inflated root and binds no data. The public
 * constructor has mapBindings fill 41 slots: slot 0, the root, is found through its tag and slots
 * 1 to 40 through the id map. The private constructor passes them to the superclass in its
 * parameter order. invalidateAll and executeBindings keep only a pending-or-not flag, so a rebind
 * pass just clears it.
 */
package com.zensatra.enterprise.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.supportClasses.RobotoBoldTextView;
import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;
import com.zensatra.enterprise.supportClasses.RobotoRegularTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public class FragmentSlidingMenuNewBindingImpl extends FragmentSlidingMenuNewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps id keys to slots 1 to 40 of the bindings array; slot 0 is not listed because the root
    // is found by its tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362994, 1);
    sViewsWithIds.put(2131364797, 2);
    sViewsWithIds.put(2131368131, 3);
    sViewsWithIds.put(2131367961, 4);
    sViewsWithIds.put(2131367985, 5);
    sViewsWithIds.put(2131365263, 6);
    sViewsWithIds.put(2131368122, 7);
    sViewsWithIds.put(2131367970, 8);
    sViewsWithIds.put(2131367967, 9);
    sViewsWithIds.put(2131365184, 10);
    sViewsWithIds.put(2131367971, 11);
    sViewsWithIds.put(2131365228, 12);
    sViewsWithIds.put(2131364798, 13);
    sViewsWithIds.put(2131368047, 14);
    sViewsWithIds.put(2131368810, 15);
    sViewsWithIds.put(2131365188, 16);
    sViewsWithIds.put(2131364762, 17);
    sViewsWithIds.put(2131367983, 18);
    sViewsWithIds.put(2131368811, 19);
    sViewsWithIds.put(2131365189, 20);
    sViewsWithIds.put(2131364763, 21);
    sViewsWithIds.put(2131367984, 22);
    sViewsWithIds.put(2131368812, 23);
    sViewsWithIds.put(2131365233, 24);
    sViewsWithIds.put(2131364805, 25);
    sViewsWithIds.put(2131368057, 26);
    sViewsWithIds.put(2131365204, 27);
    sViewsWithIds.put(2131365179, 28);
    sViewsWithIds.put(2131364751, 29);
    sViewsWithIds.put(2131367966, 30);
    sViewsWithIds.put(2131365042, 31);
    sViewsWithIds.put(2131365257, 32);
    sViewsWithIds.put(2131364820, 33);
    sViewsWithIds.put(2131368102, 34);
    sViewsWithIds.put(2131365242, 35);
    sViewsWithIds.put(2131364811, 36);
    sViewsWithIds.put(2131368077, 37);
    sViewsWithIds.put(2131365132, 38);
    sViewsWithIds.put(2131364703, 39);
    sViewsWithIds.put(2131367865, 40);
  }

  /**
   * Starts with all bits set; the constructor's invalidateAll reduces it to the single bit 0x1.
   */
  private long mDirtyFlags = -1L;

  public FragmentSlidingMenuNewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 41 is the array length, one more than the highest slot, 40.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
  }

  private FragmentSlidingMenuNewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from the superclass parameter order, so each argument is picked by index;
    // for example slot 1 becomes clProfileLayout and slot 0 becomes flBackgroundMenu.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (FrameLayout) bindings[0],
        (ImageView) bindings[39], (ImageView) bindings[29], (ImageView) bindings[17],
        (ImageView) bindings[21], (CircularImageView) bindings[2], (ImageView) bindings[13],
        (ImageView) bindings[25], (ImageView) bindings[36], (ImageView) bindings[33],
        (View) bindings[31], (LinearLayout) bindings[38], (LinearLayout) bindings[28],
        (LinearLayout) bindings[10], (LinearLayout) bindings[16], (LinearLayout) bindings[20],
        (LinearLayout) bindings[27], (LinearLayout) bindings[12], (LinearLayout) bindings[24],
        (LinearLayout) bindings[35], (LinearLayout) bindings[32],
        (LinearLayout) bindings[6], (RobotoRegularTextView) bindings[40],
        (RobotoMediumTextView) bindings[4], (RobotoRegularTextView) bindings[30],
        (RobotoMediumTextView) bindings[9], (RobotoRegularTextView) bindings[8],
        (RobotoMediumTextView) bindings[11], (RobotoRegularTextView) bindings[18],
        (RobotoRegularTextView) bindings[22], (RobotoRegularTextView) bindings[5],
        (RobotoRegularTextView) bindings[14], (RobotoRegularTextView) bindings[26],
        (RobotoRegularTextView) bindings[37], (RobotoRegularTextView) bindings[34],
        (RobotoMediumTextView) bindings[7], (RobotoBoldTextView) bindings[3], (View) bindings[15],
        (View) bindings[19], (View) bindings[23]);
    // Only the root FrameLayout carries a binding tag, which is cleared once mapping is done.
    this.flBackgroundMenu.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Marks one pending pass before requestRebind schedules executeBindings.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports true from construction until the first executeBindings clears the flag, and again
    // after each invalidateAll.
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
    // The constructor registered no observable fields (count 0), so no change is ever treated as
    // relevant.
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

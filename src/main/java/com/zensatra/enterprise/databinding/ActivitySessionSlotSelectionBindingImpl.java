/*
 * Fills the ActivitySessionSlotSelectionBinding fields from a 60-slot array built by mapBindings.
 * Slot 0 is the root and slot 1 is the collapsing toolbar. Slot 2 is the included title binding,
 * and slots 3 to 59 are views matched by id. The private constructor casts every slot and passes
 * them positionally to the parent. One long of dirty flags, guarded by the object's lock, records
 * a full refresh (0x2) or a title-layout change (0x1). executeBindings clears the flags and
 * rebinds only the included title layout, since setVariable keeps nothing.
 */
package com.zensatra.enterprise.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySessionSlotSelectionBindingImpl extends ActivitySessionSlotSelectionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots: 0 is the root, 1 the collapsing toolbar, 2 the title include, and 3 to 59 come from
    // sViewsWithIds.
    sIncludes = new ViewDataBinding.IncludedLayouts(60);
    // The include sits inside the view at slot 1 and its binding goes to slot 2, so
    // collapsingToolbar, not the root, hosts layoutSlotSelectionTitle.
    sIncludes.setIncludes(1,
      new String[] {"layout_title"},
          new int[] {2},
          new int[] {com.zensatra.enterprise.R.layout.layout_title});
    // Maps each view id to its slot. Each id must exist in the inflated layout, otherwise its slot
    // stays null when the constructor casts it.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363253, 3);
    sViewsWithIds.put(2131363394, 4);
    sViewsWithIds.put(2131367325, 5);
    sViewsWithIds.put(2131367164, 6);
    sViewsWithIds.put(2131368085, 7);
    sViewsWithIds.put(2131366810, 8);
    sViewsWithIds.put(2131365245, 9);
    sViewsWithIds.put(2131368079, 10);
    sViewsWithIds.put(2131364813, 11);
    sViewsWithIds.put(2131362991, 12);
    sViewsWithIds.put(2131367557, 13);
    sViewsWithIds.put(2131367893, 14);
    sViewsWithIds.put(2131366785, 15);
    sViewsWithIds.put(2131365143, 16);
    sViewsWithIds.put(2131368024, 17);
    sViewsWithIds.put(2131368026, 18);
    sViewsWithIds.put(2131364705, 19);
    sViewsWithIds.put(2131365701, 20);
    sViewsWithIds.put(2131365253, 21);
    sViewsWithIds.put(2131368046, 22);
    sViewsWithIds.put(2131368088, 23);
    sViewsWithIds.put(2131365217, 24);
    sViewsWithIds.put(2131365252, 25);
    sViewsWithIds.put(2131365251, 26);
    sViewsWithIds.put(2131367972, 27);
    sViewsWithIds.put(2131365170, 28);
    sViewsWithIds.put(2131364737, 29);
    sViewsWithIds.put(2131367995, 30);
    sViewsWithIds.put(2131363862, 31);
    sViewsWithIds.put(2131367903, 32);
    sViewsWithIds.put(2131363869, 33);
    sViewsWithIds.put(2131364964, 34);
    sViewsWithIds.put(2131364709, 35);
    sViewsWithIds.put(2131368115, 36);
    sViewsWithIds.put(2131365181, 37);
    sViewsWithIds.put(2131368060, 38);
    sViewsWithIds.put(2131367332, 39);
    sViewsWithIds.put(2131367921, 40);
    sViewsWithIds.put(2131365218, 41);
    sViewsWithIds.put(2131366776, 42);
    sViewsWithIds.put(2131365131, 43);
    sViewsWithIds.put(2131365153, 44);
    sViewsWithIds.put(2131368092, 45);
    sViewsWithIds.put(2131365271, 46);
    sViewsWithIds.put(2131368141, 47);
    sViewsWithIds.put(2131364834, 48);
    sViewsWithIds.put(2131368094, 49);
    sViewsWithIds.put(2131367959, 50);
    sViewsWithIds.put(2131363852, 51);
    sViewsWithIds.put(2131362702, 52);
    sViewsWithIds.put(2131368142, 53);
    sViewsWithIds.put(2131363860, 54);
    sViewsWithIds.put(2131363861, 55);
    sViewsWithIds.put(2131363870, 56);
    sViewsWithIds.put(2131366247, 57);
    sViewsWithIds.put(2131363871, 58);
    sViewsWithIds.put(2131366252, 59);
  }

  /**
   * -1L sets every bit, so the binding counts as pending from creation; the constructor's
   * invalidateAll then narrows this to 0x2.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final RelativeLayout mboundView0;

  public ActivitySessionSlotSelectionBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // This 60 must equal the size given to sIncludes, since both describe the same slot array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
  }

  private ActivitySessionSlotSelectionBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 registers one observed local field, id 0, which onFieldChange maps to
    // layoutSlotSelectionTitle. The argument order must match the parent's parameters exactly,
    // because many neighbouring arguments share a type.
    super(bindingComponent, root, 1,
        (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[52],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[12],
        (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1],
        (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3],
        (com.google.android.material.appbar.AppBarLayout) bindings[4],
        (android.widget.FrameLayout) bindings[51],
        (android.widget.FrameLayout) bindings[54],
        (android.widget.FrameLayout) bindings[55],
        (android.widget.FrameLayout) bindings[31],
        (android.widget.FrameLayout) bindings[33],
        (android.widget.FrameLayout) bindings[56],
        (android.widget.FrameLayout) bindings[58],
        (android.widget.ImageView) bindings[19],
        (android.widget.ImageView) bindings[35],
        (android.widget.ImageView) bindings[29],
        (android.widget.ImageView) bindings[11],
        (android.widget.ImageView) bindings[48],
        (com.zensatra.enterprise.databinding.LayoutTitleBinding) bindings[2],
        (android.widget.RelativeLayout) bindings[34],
        (android.widget.LinearLayout) bindings[43],
        (android.widget.LinearLayout) bindings[16],
        (android.widget.LinearLayout) bindings[44],
        (android.widget.LinearLayout) bindings[28],
        (android.widget.LinearLayout) bindings[37],
        (android.widget.LinearLayout) bindings[24],
        (android.widget.LinearLayout) bindings[41],
        (android.widget.LinearLayout) bindings[9],
        (android.widget.LinearLayout) bindings[26],
        (android.widget.LinearLayout) bindings[25],
        (android.widget.LinearLayout) bindings[21],
        (android.widget.LinearLayout) bindings[46],
        (android.widget.LinearLayout) bindings[20],
        (android.widget.ProgressBar) bindings[57],
        (android.widget.ProgressBar) bindings[59],
        (android.widget.RelativeLayout) bindings[42],
        (android.widget.RelativeLayout) bindings[15],
        (android.widget.RelativeLayout) bindings[8],
        (android.widget.RelativeLayout) bindings[6],
        (androidx.core.widget.NestedScrollView) bindings[5],
        (android.widget.ScrollView) bindings[39],
        (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[13],
        (com.zensatra.enterprise.supportClasses.RobotoRegularTextView) bindings[14],
        (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[32],
        (com.zensatra.enterprise.supportClasses.RobotoBoldTextView) bindings[40],
        (com.zensatra.enterprise.supportClasses.Custom_semiBold_ttf) bindings[50],
        (com.zensatra.enterprise.supportClasses.RobotoRegularTextView) bindings[27],
        (com.zensatra.enterprise.supportClasses.RobotoRegularTextView) bindings[30],
        (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[17],
        (com.zensatra.enterprise.supportClasses.RobotoRegularTextView) bindings[18],
        (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[22],
        (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[38],
        (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[10],
        (com.zensatra.enterprise.supportClasses.RobotoRegularTextView) bindings[7],
        (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[23],
        (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[45],
        (com.zensatra.enterprise.supportClasses.RobotoBoldTextView) bindings[49],
        (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[36],
        (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[47],
        (com.zensatra.enterprise.supportClasses.RobotoRegularTextView) bindings[53]
        );
    // Slot 1 is not in sViewsWithIds, so its view was found by its tag; that tag is cleared here
    // along with the root's.
    this.collapsingToolbar.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so the binding can later be looked up from the view.
    setRootTag(root);
    // Marks everything dirty and schedules the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Resets to just the full-refresh bit 0x2 and drops a pending 0x1, because the include is
        // invalidated directly on the next line.
        mDirtyFlags = 0x2L;
    }
    layoutSlotSelectionTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The included layout keeps its own flags, so its pending work also makes this binding
    // pending.
    if (layoutSlotSelectionTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variableId is reported as accepted, and the value is not stored anywhere.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only local field 0, the title binding, is observed; other ids return false.
        return onChangeLayoutSlotSelectionTitle((com.zensatra.enterprise.databinding.LayoutTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutSlotSelectionTitle(
      com.zensatra.enterprise.databinding.LayoutTitleBinding LayoutSlotSelectionTitle, int fieldId) {
    // fieldId 0 means the whole object changed. For example, flags of 0 become 0x1 and
    // hasPendingBindings turns true; other property ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Cleared under the lock before binding runs, so a change that arrives mid-pass sets a
        // fresh bit and triggers another pass.
        mDirtyFlags = 0;
    }
    // Runs the included title binding's pending work as part of this pass.
    executeBindingsOn(layoutSlotSelectionTitle);
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the included title layout so it observes the same lifecycle.
    layoutSlotSelectionTitle.setLifecycleOwner(lifecycleOwner);
  }
}

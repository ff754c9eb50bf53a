/*
 * Concrete binding for the plan-listing layout. A static table maps view ids to slots in a
 * 22-entry array, mapBindings fills that array from the inflated tree, and the private constructor
 * casts each slot into the matching base-class field. Methods share the mDirtyFlags bitmask,
 * always read and written while synchronized on this: invalidateAll sets a bit and requests a
 * rebind, hasPendingBindings reports any nonzero value, and executeBindings clears it without
 * writing to any view.
 */
package com.zensatra.enterprise.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.skeleton.pojo.subscription.ActiveSubscriptions;
import com.zensatra.enterprise.supportClasses.RobotoBoldTextView;
import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;

public class FragmentMyPlanBindingImpl extends FragmentMyPlanBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Keys are resource ids and values are array slots; slot 0 is left out because mapBindings
    // places the root view there.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_courses_layout, 1);
    sViewsWithIds.put(R.id.rv_courses, 2);
    sViewsWithIds.put(R.id.ll_whole_plans_layout, 3);
    sViewsWithIds.put(R.id.ll_active_plan, 4);
    sViewsWithIds.put(R.id.rv_active_plans, 5);
    sViewsWithIds.put(R.id.cl_no_plans_layout, 6);
    sViewsWithIds.put(R.id.iv_no_plans, 7);
    sViewsWithIds.put(R.id.tv_upcoming_plan_title, 8);
    sViewsWithIds.put(R.id.rv_upcoming_plans, 9);
    sViewsWithIds.put(R.id.ll_no_plans_at_all, 10);
    sViewsWithIds.put(R.id.iv_no_plans_at_all, 11);
    sViewsWithIds.put(R.id.tv_oops, 12);
    sViewsWithIds.put(R.id.tv_no_active_plans, 13);
    sViewsWithIds.put(R.id.rl_other_plans_list, 14);
    sViewsWithIds.put(R.id.tv_buy_more, 15);
    sViewsWithIds.put(R.id.rl_premium_plans_weekdays, 16);
    sViewsWithIds.put(R.id.tv_weekdays, 17);
    sViewsWithIds.put(R.id.rv_premium_plans_weekdays, 18);
    sViewsWithIds.put(R.id.rl_premium_plans_weekends, 19);
    sViewsWithIds.put(R.id.tv_weekends, 20);
    sViewsWithIds.put(R.id.rv_premium_plans_weekends, 21);
  }

  /**
   * Starts at -1, so every bit counts as dirty until the constructor's invalidateAll call
   * overwrites it with 0x2.
   */
  private long mDirtyFlags = -1;

  public FragmentMyPlanBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Passes 22 as the array size, one slot for the root plus the 21 mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private FragmentMyPlanBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0, the root, becomes llMyPlanLayout; the other slots follow the id table, so
    // bindings[6] is the no-plans ConstraintLayout and bindings[21] is the weekend RecyclerView.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[6], (ImageView) bindings[7], (ImageView) bindings[11], (LinearLayout) bindings[4], (LinearLayout) bindings[1], (LinearLayout) bindings[0], (LinearLayout) bindings[10], (LinearLayout) bindings[3], (RelativeLayout) bindings[14], (RelativeLayout) bindings[16], (RelativeLayout) bindings[19], (RecyclerView) bindings[5], (RecyclerView) bindings[2], (RecyclerView) bindings[18], (RecyclerView) bindings[21], (RecyclerView) bindings[9], (RobotoMediumTextView) bindings[15], (RobotoBoldTextView) bindings[13], (RobotoBoldTextView) bindings[12], (RobotoMediumTextView) bindings[8], (RobotoMediumTextView) bindings[17], (RobotoMediumTextView) bindings[20]);
    // Clears the root's layout tag so the tag is not read again as a binding marker; setRootTag
    // then links the root view to this binding.
    this.llMyPlanLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags instead of OR-ing into them, so any earlier bits are replaced by
        // this single bit.
        mDirtyFlags = 0x2L;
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
    // Variable id 1 is the only one accepted; any other id leaves the field unchanged and returns
    // false, letting callers know the variable is not part of this layout.
    if (1 == variableId) {
      setActiveSubscription((ActiveSubscriptions) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setActiveSubscription(@Nullable ActiveSubscriptions ActiveSubscription) {
    // Only stores the value; no dirty bit is set and no rebind is requested here.
    this.mActiveSubscription = ActiveSubscription;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a change notification never marks this binding
    // dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags under the lock makes hasPendingBindings return false until the next
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }
}

/*
 * Fills the class schedule screen's four view references from the inflated hierarchy and does no
 * data binding. There are no variables and no observed fields, and the binding pass only clears
 * the dirty flag. mapBindings finds the views once, with the root in slot 0 and the three mapped
 * ids in slots 1 to 3.
 */
package com.zensatra.enterprise.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentClassesScheduleBindingImpl extends FragmentClassesScheduleBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zensatra.enterprise.R.id.tvCourseName, 1);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.tvSlotsPending, 2);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.btnBookNow, 3);
    }
    private long mDirtyFlags = -1L;
    public FragmentClassesScheduleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentClassesScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observed slots, so onFieldChange has nothing to track.
        super(bindingComponent, root, 0
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[3]
            , (LinearLayout) bindings[0]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[1]
            , (com.zensatra.enterprise.supportClasses.RobotoRegularTextView) bindings[2]
            );
        // The root is llClassSchedule in slot 0; clearing its binding tag leaves it with a null
        // tag.
        this.llClassSchedule.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used; its sole effect is to make hasPendingBindings return
                // true until the next pass.
                mDirtyFlags = 0x1;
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
        // There is nothing to write, so the pass only resets the flags, and hasPendingBindings
        // then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

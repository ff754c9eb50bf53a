/*
 * Maps a six-slot view array from the inflated root into the parent's fields. The root
 * LinearLayout in slot 0 serves directly as llSelectOption, so no separate root field is kept.
 * With no variables or observed fields, invalidation sets bit 0x1 and a rebind only clears it.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensatra.enterprise.R;

public class DialogPenguinSelectCategoryBindingImpl extends DialogPenguinSelectCategoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Five ids take slots 1 to 5, and slot 0 is kept for the root, which gives the 6 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitleSelected, 1);
        sViewsWithIds.put(R.id.tvClearAll, 2);
        sViewsWithIds.put(R.id.rvCategoryLevels, 3);
        sViewsWithIds.put(R.id.flCancel, 4);
        sViewsWithIds.put(R.id.flApply, 5);
    }

    public DialogPenguinSelectCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogPenguinSelectCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, tvClearAll is registered at slot 2, so bindings[2] is cast to
        // RobotoRegularTextView and becomes the fifth view argument.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.zensatra.enterprise.supportClasses.RobotoRegularTextView) bindings[2]
            , (com.zensatra.enterprise.supportClasses.RobotoBoldTextView) bindings[1]
            );
        // The root's tag is cleared through this field because llSelectOption is the root view.
        this.llSelectOption.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No variable is stored; any id and value return true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

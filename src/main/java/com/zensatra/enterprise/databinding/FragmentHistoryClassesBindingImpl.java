/*
 * Fills the ten-field view holder from an inflated 11-slot view array and binds no data. It still
 * keeps the dirty-flag cycle: construction and invalidateAll set bit 0x1, hasPendingBindings
 * reports it, and executeBindings only clears it under the instance lock.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentHistoryClassesBindingImpl extends FragmentHistoryClassesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 10 are located by view id. Slot 0, the root, is found through its binding tag
        // and has no field in the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131365196, 1);
        sViewsWithIds.put(2131364766, 2);
        sViewsWithIds.put(2131367328, 3);
        sViewsWithIds.put(2131366792, 4);
        sViewsWithIds.put(2131365183, 5);
        sViewsWithIds.put(2131366862, 6);
        sViewsWithIds.put(2131363873, 7);
        sViewsWithIds.put(2131367978, 8);
        sViewsWithIds.put(2131366245, 9);
        sViewsWithIds.put(2131366244, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Nothing is observed (the local field count is 0), so no change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    public FragmentHistoryClassesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryClassesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ScrollView) bindings[3]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // setRootTag links this binding to the root. invalidateAll then sets the only flag, so one
        // pass that writes nothing is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

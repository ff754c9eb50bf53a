/*
 * Binds the advertisement fragment's layout. The constructor has mapBindings collect eleven views
 * into a slot array, passes ten of them to the superclass in its parameter order and keeps the
 * root ConstraintLayout itself. One dirty-flag word, guarded by this object's lock, tracks pending
 * work: invalidateAll sets it and requests a rebind, and executeBindings only clears it, so no
 * view is written from data.
 */
package com.zensatra.enterprise.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentAdvertisementBindingImpl extends FragmentAdvertisementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each key maps to a slot from 1 to 10 of the array mapBindings returns; slot 0 is not
        // listed because it holds the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362026, 1);
        sViewsWithIds.put(2131365883, 2);
        sViewsWithIds.put(2131367163, 3);
        sViewsWithIds.put(2131367420, 4);
        sViewsWithIds.put(2131367422, 5);
        sViewsWithIds.put(2131367421, 6);
        sViewsWithIds.put(2131367419, 7);
        sViewsWithIds.put(2131367418, 8);
        sViewsWithIds.put(2131366797, 9);
        sViewsWithIds.put(2131366875, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAdvertisementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 sizes the slot array: the root plus the ten mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAdvertisementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 registers no observable fields. The casts follow the superclass
        // constructor's parameter order, not slot order, so slot 8 comes before slot 4 among the
        // progress bars.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // The field initializer has already set every bit of mDirtyFlags; this call narrows it to
        // 0x2 and schedules a rebind, so hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted; any other id changes nothing and returns false.
        if (11 == variableId) {
            setModel((com.zensatra.enterprise.skeleton.pojo.advertisement.Advertisement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.zensatra.enterprise.skeleton.pojo.advertisement.Advertisement Model) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no change is ever reported and every id falls through
        // to false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole batch, which leaves hasPendingBindings false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

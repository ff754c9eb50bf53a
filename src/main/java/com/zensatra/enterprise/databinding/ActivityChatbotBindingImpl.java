/*
 * Builds the concrete chatbot binding. The public constructor has mapBindings walk the view tree
 * into a six-slot array, and the private one casts those slots into the parent's fields. The
 * dirty-flag methods then follow the ViewDataBinding rebind cycle. No variables or observable
 * fields are bound, so each rebind only clears the flag.
 */
package com.zensatra.enterprise.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.R;

public class ActivityChatbotBindingImpl extends ActivityChatbotBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots 1 to 5 of the bindings array; the root takes slot 0 without an entry
     * here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Nonzero means a rebind is pending; it starts dirty and is reset to 1 by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityChatbotBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityChatbotBindingImpl(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        // Slots are read in parameter order, not slot order: constraintContent comes from slot 4
        // and constraintHeader from slot 1, as registered in the static block.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[4], (View) bindings[1],
            (ImageView) bindings[2], (ImageView) bindings[3], (RecyclerView) bindings[5]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapBindings has read it; setRootTag then stores this
        // binding on the root instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.constraint_header, 1);
        sViewsWithIds.put(R.id.imgView_back, 2);
        sViewsWithIds.put(R.id.imgView_logo, 3);
        sViewsWithIds.put(R.id.constraint_content, 4);
        sViewsWithIds.put(R.id.rvBot, 5);
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to write to the views, executing only marks the binding clean, so
            // hasPendingBindings reports false afterwards.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Finds the thirteen identified views of the swap-book dialog in an inflated ConstraintLayout and
 * passes them to the parent. A static id-to-slot table drives mapBindings, which returns a
 * fourteen-slot array with the root in slot 0. The private constructor casts each slot to its
 * parent argument. There are no variables or observed fields, so the dirty flags track only one
 * refresh bit, which invalidateAll sets and executeBindings clears.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensatra.enterprise.R;

public class DialogPenguinSwapBookBindingImpl extends DialogPenguinSwapBookBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no include tags, so the included-layout table is null.
        sIncludes = null;
        // Each id needs a unique slot from 1 to 13. Adding a view means raising the 14 passed to
        // mapBindings and adding a matching parent argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.labelSwapBook, 1);
        sViewsWithIds.put(R.id.labelSwapBookDesc, 2);
        sViewsWithIds.put(R.id.labelCurrentBook, 3);
        sViewsWithIds.put(R.id.clCurrentBookProgress, 4);
        sViewsWithIds.put(R.id.textViewBookTitle, 5);
        sViewsWithIds.put(R.id.textViewBookAuthor, 6);
        sViewsWithIds.put(R.id.pbReadingProgress, 7);
        sViewsWithIds.put(R.id.labelSwapBookWith, 8);
        sViewsWithIds.put(R.id.clSwapBook, 9);
        sViewsWithIds.put(R.id.imageViewSwapBook, 10);
        sViewsWithIds.put(R.id.textViewSwapBookTitle, 11);
        sViewsWithIds.put(R.id.textViewSwapBookAuthor, 12);
        sViewsWithIds.put(R.id.textViewConfirmSwapping, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogPenguinSwapBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogPenguinSwapBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0. For example, labelSwapBook sits in slot 1, so bindings[1] is
        // cast to RobotoBoldTextView and becomes the fifth view argument.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[3]
            , (com.zensatra.enterprise.supportClasses.RobotoBoldTextView) bindings[1]
            , (com.zensatra.enterprise.supportClasses.RobotoRegularTextView) bindings[2]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[8]
            , (android.widget.ProgressBar) bindings[7]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[6]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[5]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[13]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[12]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag read during mapping. setRootTag then attaches this binding to the root so
        // it can be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with bit 0x1 set, so hasPendingBindings is true until the first rebind.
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
     * No variable is stored; every call returns true.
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

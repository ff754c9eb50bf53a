/*
 * Finds the fourteen identified views of the checkout dialog in an inflated root and hands them to
 * the abstract parent. A static table maps each view id to a slot index. mapBindings uses it to
 * fill a fifteen-slot array, with the root LinearLayout in slot 0, and the private constructor
 * casts each slot into the matching parent argument. There are no variables or observed fields, so
 * invalidateAll only marks bit 0x1 and asks for a rebind, and executeBindings only clears the
 * flags.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensatra.enterprise.R;

public class DialogPenguinCheckoutBindingImpl extends DialogPenguinCheckoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no include tags, so no included-layout table is needed.
        sIncludes = null;
        // Slot numbers must be unique and below the 15 passed to mapBindings, because slot 0 is
        // kept for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvSlotDescription, 1);
        sViewsWithIds.put(R.id.llCheckoutLayout, 2);
        sViewsWithIds.put(R.id.textViewNoOfSwapLeft, 3);
        sViewsWithIds.put(R.id.flCheckoutLayout, 4);
        sViewsWithIds.put(R.id.flGetMore, 5);
        sViewsWithIds.put(R.id.llBookDetailLayout, 6);
        sViewsWithIds.put(R.id.llProgressLayout, 7);
        sViewsWithIds.put(R.id.textCurrentBookTitle, 8);
        sViewsWithIds.put(R.id.pbCurrentBookProgress, 9);
        sViewsWithIds.put(R.id.llBookSwapLayout, 10);
        sViewsWithIds.put(R.id.ivSwapBook, 11);
        sViewsWithIds.put(R.id.textSwapBookTitle, 12);
        sViewsWithIds.put(R.id.textSwapBookAuthor, 13);
        sViewsWithIds.put(R.id.flSubmitCheckout, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogPenguinCheckoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 is the slot count: fourteen id-mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogPenguinCheckoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, which matches the empty switch in onFieldChange. For
        // example, flSubmitCheckout is registered at slot 14, so bindings[14] is cast to
        // FrameLayout and becomes the third view argument.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[9]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[8]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[13]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[12]
            , (com.zensatra.enterprise.supportClasses.RobotoBoldTextView) bindings[3]
            , (com.zensatra.enterprise.supportClasses.RobotoRegularTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag that was read during mapping. setRootTag then stores this binding on the
        // root so it can be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single bit so that hasPendingBindings reports true until the first rebind runs.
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
     * No variable is stored, and the method returns true for any id and value.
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

    /**
     * No expressions are bound, so a rebind only resets mDirtyFlags to 0, after which
     * hasPendingBindings returns false.
     */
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

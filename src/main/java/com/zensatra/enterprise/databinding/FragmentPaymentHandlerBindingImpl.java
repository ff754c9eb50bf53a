/*
 * Maps the payment-handling layout into seventeen slots and casts them into the parent's fields.
 * The root FrameLayout is kept in a private field of its own. With no variables or observed
 * fields, the binding lifecycle reduces to one dirty bit that invalidation sets and
 * executeBindings clears.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.androidlib.R;

public class FragmentPaymentHandlerBindingImpl extends FragmentPaymentHandlerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 16 are each used once; slot 0 is the root, which is read separately into
        // rootLayout rather than passed to the parent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131366238, 1);
        sViewsWithIds.put(2131363631, 2);
        sViewsWithIds.put(2131365047, 3);
        sViewsWithIds.put(2131363590, 4);
        sViewsWithIds.put(2131364589, 5);
        sViewsWithIds.put(2131363578, 6);
        sViewsWithIds.put(2131364591, 7);
        sViewsWithIds.put(2131366285, 8);
        sViewsWithIds.put(2131367780, 9);
        sViewsWithIds.put(2131366354, 10);
        sViewsWithIds.put(2131366358, 11);
        sViewsWithIds.put(2131364597, 12);
        sViewsWithIds.put(2131366370, 13);
        sViewsWithIds.put(2131367288, 14);
        // Unlike the other entries, this id comes from the imported R class rather than a literal,
        // so it resolves to whatever that class defines for container; slot 15 becomes the public
        // container field.
        sViewsWithIds.put(R.id.container, 15);
        sViewsWithIds.put(2131366234, 16);
    }

    /**
     * Root FrameLayout from slot 0, held only here because the parent declares no field for it.
     */
    private final android.widget.FrameLayout rootLayout;
    private long mDirtyFlags = -1L;

    public FragmentPaymentHandlerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                             @NonNull View root) {
        // 17 is the slot count: the highest index used below, 16, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentPaymentHandlerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                              View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order: for example, slot 15
        // feeds container as the first view, and slot 16 feeds paymentLoginContainer as the ninth.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[15]
                , (android.widget.EditText) bindings[6]
                , (android.widget.LinearLayout) bindings[4]
                , (com.zensatra.enterprise.supportClasses.Custom_ttf) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (com.zensatra.enterprise.supportClasses.Custom_ttf) bindings[12]
                , (android.view.View) bindings[3]
                , (android.widget.FrameLayout) bindings[16]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.EditText) bindings[8]
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.EditText) bindings[13]
                , (com.zensatra.enterprise.supportClasses.Custom_semiBold_ttf) bindings[14]
                , (android.widget.Button) bindings[9]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's inflation tag before setRootTag attaches this binding to the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the first pass pending only after every field is set.
        invalidateAll();
    }

    /**
     * Overwrites the flags with the single pending bit, then requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id and keeps nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the pending bit; no view is updated here.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

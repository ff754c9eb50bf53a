/*
 * Builds the concrete talk-screen binding. mapBindings walks the root's tree into 22 slots keyed
 * by the id table in the static block, the private constructor casts each slot into the parent's
 * typed fields, and the dirty-flag methods run the ViewDataBinding rebind cycle. No variables or
 * observables are bound, so executeBindings only marks the binding clean.
 */
package com.zensatra.enterprise.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;

public class ActivityZensatraTalkBindingImpl extends ActivityZensatraTalkBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Each raw integer key is a view id paired with a slot from 1 to 21. The DrawerLayout root
     * fills slot 0 without an entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Nonzero means a rebind is pending; it starts dirty, and the constructor's invalidateAll sets
     * it to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityZensatraTalkBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivityZensatraTalkBindingImpl(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        // Arguments follow parameter order, not slot order. For example, advertisementContainer
        // comes from slot 5, bookingContainer from slot 9 and dlMenuLayout from slot 0, so no
        // separate root field is needed.
        super(bindingComponent, root, 0, (LinearLayout) bindings[5], (LinearLayout) bindings[9],
            (RobotoMediumTextView) bindings[7], (FrameLayout) bindings[14], (DrawerLayout) bindings[0],
            (ImageView) bindings[18], (ImageView) bindings[4], (ImageView) bindings[2],
            (ImageView) bindings[3], (LinearLayout) bindings[11], (LinearLayout) bindings[17],
            (LinearLayout) bindings[15], (LinearLayout) bindings[8], (FrameLayout) bindings[20],
            (LinearLayout) bindings[6], (ScrollView) bindings[1], (ProgressBar) bindings[13],
            (RobotoMediumTextView) bindings[10], (RobotoMediumTextView) bindings[12],
            (RobotoMediumTextView) bindings[19], (RobotoMediumTextView) bindings[16],
            (FrameLayout) bindings[21]);
        // dlMenuLayout is the root, so clearing its tag here plays the part
        // mboundView0.setTag(null) plays in the chatbot binding before setRootTag stores this
        // binding on it.
        this.dlMenuLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(2131367333, 1);
        sViewsWithIds.put(2131364756, 2);
        sViewsWithIds.put(2131364774, 3);
        sViewsWithIds.put(2131364753, 4);
        sViewsWithIds.put(2131362025, 5);
        sViewsWithIds.put(2131366910, 6);
        sViewsWithIds.put(2131362658, 7);
        sViewsWithIds.put(2131365246, 8);
        sViewsWithIds.put(2131362304, 9);
        sViewsWithIds.put(2131367891, 10);
        sViewsWithIds.put(2131365158, 11);
        sViewsWithIds.put(2131367892, 12);
        sViewsWithIds.put(2131367414, 13);
        sViewsWithIds.put(2131363176, 14);
        sViewsWithIds.put(2131365181, 15);
        sViewsWithIds.put(2131368060, 16);
        sViewsWithIds.put(2131365170, 17);
        sViewsWithIds.put(2131364737, 18);
        sViewsWithIds.put(2131367903, 19);
        sViewsWithIds.put(2131365446, 20);
        sViewsWithIds.put(2131368709, 21);
    }

    /**
     * Marks one dirty bit under the lock and then asks the base class to schedule a rebind, which
     * ends in executeBindings clearing the flag.
     */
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
        // With a local field count of 0, no observable is registered, so this method has no change
        // to report and always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

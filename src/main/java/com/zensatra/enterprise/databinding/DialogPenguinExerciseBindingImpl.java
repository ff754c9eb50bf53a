/*
 * Builds the exercise dialog binding from an inflated ConstraintLayout whose three include tags
 * reuse one layout. mapBindings fills a five-slot array: slot 0 is the root, slots 1 to 3 hold the
 * child bindings and slot 4 holds the text view. This binding observes the three children as local
 * fields. A whole-object change in a child sets that child's dirty bit, and one rebind pass clears
 * every bit and then rebinds each child. Invalidation, pending checks and the lifecycle owner are
 * all passed down to the children.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensatra.enterprise.BR;
import com.zensatra.enterprise.R;

public class DialogPenguinExerciseBindingImpl extends DialogPenguinExerciseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five is the total slot count. setIncludes on slot 0 records that the root holds three
        // includes of one layout, which go into slots 1, 2 and 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_penguin_layout_exercise", "include_penguin_layout_exercise", "include_penguin_layout_exercise"},
            new int[] {1, 2, 3},
            new int[] {R.layout.include_penguin_layout_exercise,
                R.layout.include_penguin_layout_exercise,
                R.layout.include_penguin_layout_exercise});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textViewExercise, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogPenguinExerciseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogPenguinExerciseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, one for each observed child binding. Slot 1 becomes
        // before-reading, slot 2 during-reading and slot 3 after-reading, placed to fit the
        // parent's after, before, during argument order.
        super(bindingComponent, root, 3
            , (com.zensatra.enterprise.databinding.IncludePenguinLayoutExerciseBinding) bindings[3]
            , (com.zensatra.enterprise.databinding.IncludePenguinLayoutExerciseBinding) bindings[1]
            , (com.zensatra.enterprise.databinding.IncludePenguinLayoutExerciseBinding) bindings[2]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns true if this binding's own flags are set or if any child still has work. Children
     * are checked in the order before, during, after, and the first one with work ends the check.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeLayoutBeforeReading.hasPendingBindings()) {
            return true;
        }
        if (includeLayoutDuringReading.hasPendingBindings()) {
            return true;
        }
        if (includeLayoutAfterReading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets only bit 0x8, the bit tied to no child. It then invalidates each child so every part
     * rebinds, and schedules one rebind.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        includeLayoutBeforeReading.invalidateAll();
        includeLayoutDuringReading.invalidateAll();
        includeLayoutAfterReading.invalidateAll();
        requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Gives the three children the same owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeLayoutBeforeReading.setLifecycleOwner(lifecycleOwner);
        includeLayoutDuringReading.setLifecycleOwner(lifecycleOwner);
        includeLayoutAfterReading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLayoutAfterReading((com.zensatra.enterprise.databinding.IncludePenguinLayoutExerciseBinding) object, fieldId);
            case 1 :
                return onChangeIncludeLayoutBeforeReading((com.zensatra.enterprise.databinding.IncludePenguinLayoutExerciseBinding) object, fieldId);
            case 2 :
                return onChangeIncludeLayoutDuringReading((com.zensatra.enterprise.databinding.IncludePenguinLayoutExerciseBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, which reports a change to the whole child, sets bit 0x1 and returns true. A
     * change to a single field of the child returns false and leaves the flags alone.
     */
    private boolean onChangeIncludeLayoutAfterReading(com.zensatra.enterprise.databinding.IncludePenguinLayoutExerciseBinding IncludeLayoutAfterReading, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule as for the after-reading child, using bit 0x2.
     */
    private boolean onChangeIncludeLayoutBeforeReading(com.zensatra.enterprise.databinding.IncludePenguinLayoutExerciseBinding IncludeLayoutBeforeReading, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule again, using bit 0x4. With all three child bits set plus 0x8, the flags read 0xF.
     */
    private boolean onChangeIncludeLayoutDuringReading(com.zensatra.enterprise.databinding.IncludePenguinLayoutExerciseBinding IncludeLayoutDuringReading, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The flags are cleared under the lock before the children rebind. A change raised while a
     * child rebinds therefore sets a fresh bit and is not lost.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeLayoutBeforeReading);
        executeBindingsOn(includeLayoutDuringReading);
        executeBindingsOn(includeLayoutAfterReading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLayoutAfterReading
        flag 1 (0x2L): includeLayoutBeforeReading
        flag 2 (0x4L): includeLayoutDuringReading
        flag 3 (0x8L): null
    flag mapping end*/
}

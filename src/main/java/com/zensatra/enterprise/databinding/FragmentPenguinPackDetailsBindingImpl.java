/*
 * Builds the holder's fields from a 15-slot array that mapBindings fills using two static tables,
 * then keeps the included title binding in step. Slot 0 is the root, slot 1 the toolbar that hosts
 * the include, slot 2 the title binding, and slots 3 to 14 views found by id. State lives in one
 * flag word: invalidateAll sets it, the change callback adds bits, and executeBindings clears it,
 * each under the instance lock, before the work is passed on to the title binding.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensatra.enterprise.BR;

@SuppressWarnings("unchecked")
public class FragmentPenguinPackDetailsBindingImpl extends FragmentPenguinPackDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 slots in total; the include entry puts the layout_title binding at slot 2, inside the
        // view at slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {com.zensatra.enterprise.R.layout.layout_title});
        // Views found by id go to slots 3 to 14; a missing entry leaves its slot null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zensatra.enterprise.R.id.app_bar_layout, 3);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.clAboveLayout, 4);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.txtViewPenguinTitle, 5);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.clBelowLayout, 6);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.rvBook, 7);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.viewLine, 8);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.flBottomLayout, 9);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.clSubscribe, 10);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.textViewSubscribe, 11);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.textViewSubscriptionType, 12);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.textViewFinalPrice, 13);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.textViewActualPrice, 14);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Every bit starts set, so hasPendingBindings is true until the first executeBindings;
     * afterwards only 0x1 and 0x2 are used.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPenguinPackDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes the same size, 15, that sIncludes was built with.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentPenguinPackDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order; for example, bindings[14] is the first
        // RoboBoldTextView argument and bindings[5] the last. The 1 is the number of observed
        // local fields.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            , (com.zensatra.enterprise.databinding.LayoutTitleBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.zensatra.enterprise.supportClasses.RobotoBoldTextView) bindings[14]
            , (com.zensatra.enterprise.supportClasses.RobotoBoldTextView) bindings[13]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[11]
            , (com.zensatra.enterprise.supportClasses.RobotoRegularTextView) bindings[12]
            , (com.zensatra.enterprise.supportClasses.RobotoBoldTextView) bindings[5]
            , (android.view.View) bindings[8]
            );
        
        
        // Resets tags only on the two tag-located views, the toolbar and the root.
        this.collapsingToolbar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Placed after the field assignments because it invalidates the title binding through its
        // field.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2, invalidates the title binding too, and then only schedules a
     * rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        layoutPenguinClubTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutPenguinClubTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variables are kept; the arguments go unused and the result is true for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Keeps the title binding on the same lifecycle owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutPenguinClubTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Handles only local field 0, the title binding; other ids return false, so no rebind is
     * requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutPenguinClubTitle((com.zensatra.enterprise.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A BR._all notice sets bit 0 and returns true (0x2 becomes 0x3); other field ids leave the
     * flags as they are and return false.
     */
    private boolean onChangeLayoutPenguinClubTitle(com.zensatra.enterprise.databinding.LayoutTitleBinding LayoutPenguinClubTitle, int fieldId) {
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the title binding runs, so changes made during the pass are kept for
            // the next one.
            mDirtyFlags = 0;
        }
        // executeBindingsOn(obj) for reused required and non-null variables (without null-checks)
        executeBindingsOn(layoutPenguinClubTitle);
    }
}
/* flag mapping
    flag 0 (0x1L): LayoutPenguinClubTitle
    flag 1 (0x2L): null
    flag mapping end*/

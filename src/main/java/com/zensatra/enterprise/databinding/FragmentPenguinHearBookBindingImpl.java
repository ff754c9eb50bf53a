/*
 * Fills the abstract holder's fields from the inflated tree and forwards binding work to the
 * included title layout. mapBindings uses the two static tables to build a 15-slot array: slot 0
 * is the root, slot 1 the toolbar hosting the include, slot 2 the title binding, and slots 3 to 14
 * views found by id. After construction, invalidateAll, onChangeLayoutPenguinHearTitle and
 * executeBindings cooperate through one flag word guarded by the instance lock.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensatra.enterprise.BR;

@SuppressWarnings("unchecked")
public class FragmentPenguinHearBookBindingImpl extends FragmentPenguinHearBookBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 15 must match the array size given to mapBindings; the include under slot 1 puts its
        // binding in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {com.zensatra.enterprise.R.layout.layout_title});
        // Slots 3 to 14 are views found by id; an id missing here leaves its slot null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zensatra.enterprise.R.id.app_bar_layout, 3);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.rvHearBook, 4);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.viewLine, 5);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.flBottomLayout, 6);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.clSubscribe, 7);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.imgViewPlay, 8);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.imgViewPause, 9);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.flAvl, 10);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.imgViewSound, 11);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.aviIndicator, 12);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.textViewContinuePlaying, 13);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.textViewChapterName, 14);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starts with all bits set; after that only 0x1 (title binding changed) and 0x2 (full
     * invalidation) are ever written.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPenguinHearBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 15 covers slots 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentPenguinHearBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, so slots are taken out of sequence;
        // for example, bindings[12] feeds aviIndicator, the second argument. The 1 counts the
        // single observed local field.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (com.zensatra.enterprise.databinding.LayoutTitleBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[14]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[13]
            , (android.view.View) bindings[5]
            );
        
        
        // Only the tag-located views, the toolbar and the root, have their tags reset.
        this.collapsingToolbar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Runs last so that the title binding field is already set when it is invalidated.
        invalidateAll();
    }

    /**
     * Sets the flags to 0x2, discarding any 0x1, cascades the invalidation into the title binding,
     * then schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        layoutPenguinHearTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Pending while either this binding's flags are non-zero or the title binding has work left.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutPenguinHearTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Keeps no variables, so the arguments are ignored and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Forwards the owner so that the included layout follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutPenguinHearTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the title binding, and any other id returns false. A true result makes the
     * base class request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutPenguinHearTitle((com.zensatra.enterprise.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks bit 0; for example, 0x2 becomes 0x3. Other field ids return false without
     * touching the flags.
     */
    private boolean onChangeLayoutPenguinHearTitle(com.zensatra.enterprise.databinding.LayoutTitleBinding LayoutPenguinHearTitle, int fieldId) {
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
            // Clearing first means a change during the pass sets fresh bits instead of being wiped
            // out afterwards.
            mDirtyFlags = 0;
        }
        // executeBindingsOn(obj) for reused required and non-null variables (without null-checks)
        executeBindingsOn(layoutPenguinHearTitle);
    }
}
/* flag mapping
    flag 0 (0x1L): LayoutPenguinHearTitle
    flag 1 (0x2L): null
    flag mapping end*/

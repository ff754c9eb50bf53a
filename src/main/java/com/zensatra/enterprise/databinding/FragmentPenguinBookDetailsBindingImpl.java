/*
 * Binds an inflated view tree to typed fields and keeps the included title layout's binding in
 * step with this one. Two static tables tell mapBindings where each view lands in a 30-slot array:
 * the title binding goes to slot 2 inside the toolbar at slot 1, and views found by id go to slots
 * 3 to 29. The private constructor casts those slots into the parent's fields, clears the tags
 * used for lookup and calls invalidateAll. One flag word holds the dirty state; invalidateAll, the
 * change callback and executeBindings each touch it under the instance lock.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensatra.enterprise.BR;

@SuppressWarnings("unchecked")
public class FragmentPenguinBookDetailsBindingImpl extends FragmentPenguinBookDetailsBinding  {

    /**
     * Says that the view at slot 1 holds a layout_title instance whose binding fills slot 2; the
     * 30 must equal the array size passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(1, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {com.zensatra.enterprise.R.layout.layout_title});
        // Views located by id rather than by tag; a view whose id is left out of this table leaves
        // its slot null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zensatra.enterprise.R.id.app_bar_layout, 3);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.clAboutPenguin, 4);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.imgViewBook, 5);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.textViewHeadDescription, 6);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.textViewDescription, 7);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.textViewSeeMore, 8);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.clEssentialInfo, 9);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.textView14, 10);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.textViewTitle, 11);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.textView16, 12);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.textViewAuthor, 13);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.clNameWithProfile, 14);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.consigning8, 15);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.constraintLayout9, 16);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.imageViewDown, 17);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.textViewMore, 18);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.textViewPageLabel, 19);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.textViewPageNum, 20);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.textView18, 21);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.viewLine, 22);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.flBottomLayout, 23);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.clSubscribe, 24);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.textViewSubscribe, 25);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.textViewSubscriptionType, 26);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.textViewFinalPrice, 27);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.textViewActualPrice, 28);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.imageViewmore, 29);
    }
    /**
     * Root of the tree, slot 0; here it is used only to clear its tag.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Bit 0 (0x1) is a change reported by the title binding and bit 1 (0x2) is a full
     * invalidation; all bits start set, so the binding counts as pending until the first
     * executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPenguinBookDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentPenguinBookDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is the title binding at local field
        // id 0. Arguments follow the parent's parameter order, not slot order: bindings[17] is the
        // second ConstraintLayout argument, after bindings[4].
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.ImageView) bindings[5]
            , (com.zensatra.enterprise.databinding.LayoutTitleBinding) bindings[2]
            , (com.zensatra.enterprise.supportClasses.RobotoBoldTextView) bindings[28]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[7]
            , (com.zensatra.enterprise.supportClasses.RobotoRegularTextView) bindings[21]
            , (com.zensatra.enterprise.supportClasses.RobotoBoldTextView) bindings[20]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[8]
            , (com.zensatra.enterprise.supportClasses.RobotoRegularTextView) bindings[19]
            , (com.zensatra.enterprise.supportClasses.RobotoBoldTextView) bindings[18]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[6]
            , (com.zensatra.enterprise.supportClasses.RobotoRegularTextView) bindings[14]
            , (com.zensatra.enterprise.supportClasses.RobotoBoldTextView) bindings[27]
            , (com.zensatra.enterprise.supportClasses.RobotoRegularTextView) bindings[12]
            , (com.zensatra.enterprise.supportClasses.RobotoRegularTextView) bindings[10]
            , (com.zensatra.enterprise.supportClasses.RobotoRegularTextView) bindings[16]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[25]
            , (com.zensatra.enterprise.supportClasses.RobotoRegularTextView) bindings[26]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[29]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[22]
            );
        
        
        // The toolbar and the root are the two views found by tag rather than by id, so only their
        // tags are reset.
        this.collapsingToolbar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        this.setRootTag(root);
        // Must come after the fields are set, because invalidateAll reaches into the title
        // binding.
        invalidateAll();
    }

    /**
     * Replaces any earlier bits with bit 1 and invalidates the title binding as well, so both
     * rebuild on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        layoutPenguinClubTitle.invalidateAll();
        // Only schedules executeBindings; it does not bind here.
        requestRebind();
    }

    /**
     * Reports pending work from either source. Right after executeBindings sets the flags to 0,
     * the answer depends only on the title binding.
     */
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
     * Stores nothing and checks neither argument; the result is true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the title binding observes the same lifecycle.
        layoutPenguinClubTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field id 0, the title binding, is handled; any other id yields false, which asks
     * for no rebind.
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
     * Only a BR._all notice counts: it sets bit 0 and returns true, so a rebind follows. Example:
     * flags 0x2 after invalidateAll become 0x3. Any other field id leaves the flags unchanged.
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
            // The flags are cleared before the title binding runs, so a change that arrives during
            // the pass sets new bits and triggers another rebind.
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

/*
 * Connects the premium plan listing layout to its views. A static table maps 40 view ids to slots
 * 3 to 42 of a 43-entry array, and the title layout included under slot 1 goes to slot 2. The
 * constructor then passes the slots to the base class by position. No variables or expressions are
 * bound, so mDirtyFlags keeps only two bits, an included-title change and invalidate-all, under
 * synchronized(this). executeBindings clears those bits and runs the title binding's pending work.
 * Invalidation, pending checks and the lifecycle owner are all forwarded to the included title
 * binding.
 */
package com.zensatra.enterprise.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentPremiumPlanListingBindingImpl extends FragmentPremiumPlanListingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 43 must equal the slot count passed to mapBindings; the title layout found under slot 1
        // is bound into slot 2, which the constructor casts to LayoutTitleBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(43);
        sIncludes.setIncludes(1,
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {com.zensatra.enterprise.R.layout.layout_title});
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 42 are each resolved by one view id; slots 0 and 1 have no entry and are the
        // two views whose tags the constructor clears.
        sViewsWithIds.put(2131363874, 3);
        sViewsWithIds.put(2131365272, 4);
        sViewsWithIds.put(2131368146, 5);
        sViewsWithIds.put(2131364725, 6);
        sViewsWithIds.put(2131365172, 7);
        sViewsWithIds.put(2131365241, 8);
        sViewsWithIds.put(2131368114, 9);
        sViewsWithIds.put(2131368068, 10);
        sViewsWithIds.put(2131366325, 11);
        sViewsWithIds.put(2131366319, 12);
        sViewsWithIds.put(2131366320, 13);
        sViewsWithIds.put(2131365173, 14);
        sViewsWithIds.put(2131364816, 15);
        sViewsWithIds.put(2131366879, 16);
        sViewsWithIds.put(2131365168, 17);
        sViewsWithIds.put(2131364719, 18);
        sViewsWithIds.put(2131367944, 19);
        sViewsWithIds.put(2131366803, 20);
        sViewsWithIds.put(2131368151, 21);
        sViewsWithIds.put(2131366880, 22);
        sViewsWithIds.put(2131366804, 23);
        sViewsWithIds.put(2131368152, 24);
        sViewsWithIds.put(2131366881, 25);
        sViewsWithIds.put(2131365146, 26);
        sViewsWithIds.put(2131364779, 27);
        sViewsWithIds.put(2131367898, 28);
        sViewsWithIds.put(2131365197, 29);
        sViewsWithIds.put(2131364780, 30);
        sViewsWithIds.put(2131365151, 31);
        sViewsWithIds.put(2131368071, 32);
        sViewsWithIds.put(2131368022, 33);
        sViewsWithIds.put(2131364796, 34);
        sViewsWithIds.put(2131368016, 35);
        // The ids for slots 36 to 41 are the same ids the details binding maps to its slots 17 to
        // 22, and both cast them to the same view types.
        sViewsWithIds.put(2131363869, 36);
        sViewsWithIds.put(2131364954, 37);
        sViewsWithIds.put(2131364709, 38);
        sViewsWithIds.put(2131368115, 39);
        sViewsWithIds.put(2131365181, 40);
        sViewsWithIds.put(2131368060, 41);
        sViewsWithIds.put(2131366247, 42);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2, and only
     * hasPendingBindings reads it, because executeBindings clears it unread.
     */
    private long mDirtyFlags = -1L;

    public FragmentPremiumPlanListingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private FragmentPremiumPlanListingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the title binding seen as localFieldId 0; the
        // casts follow the base constructor's parameter order, so slot numbers here and field
        // order there must change together.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[36]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[15]
            , (com.zensatra.enterprise.databinding.LayoutTitleBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[42]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[12]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[13]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (com.zensatra.enterprise.supportClasses.RobotoRegularTextView) bindings[28]
            , (com.zensatra.enterprise.supportClasses.RobotoRegularTextView) bindings[19]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[35]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[33]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[41]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[10]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[32]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[9]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[39]
            , (com.zensatra.enterprise.supportClasses.RobotoBoldTextView) bindings[5]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[21]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[24]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, which runs the title binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending title bit; either way a pass only runs the
                // title binding.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so its views rebind when executeBindingsOn runs it.
        layoutPlanTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if either local bit is set, otherwise whatever the title binding still has
            // queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutPlanTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title binding; any other id returns false.
                return onChangeLayoutPlanTitle((com.zensatra.enterprise.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutPlanTitle(com.zensatra.enterprise.databinding.LayoutTitleBinding LayoutPlanTitle, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and counts as handled; the bit keeps
        // hasPendingBindings true until the next pass clears it.
        if (fieldId == com.zensatra.enterprise.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout observes the same lifecycle as the outer binding.
        layoutPlanTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound in this layout, so the flags are cleared without being read,
        // and the only work in a pass is the title binding's.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the title binding's pending work on every pass, whichever bit triggered it.
        executeBindingsOn(layoutPlanTitle);
    }
    /* flag mapping
        flag 0 (0x1L): layoutPlanTitle
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}

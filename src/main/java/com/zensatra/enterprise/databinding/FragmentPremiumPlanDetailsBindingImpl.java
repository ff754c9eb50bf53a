/*
 * Fills a premium plan details screen: a static table places views into a 23-slot bindings array,
 * the constructor hands them to the base binding, and executeBindings writes the plan's name and
 * description into three text views. Pending work is kept as three bits in mDirtyFlags (included
 * title changed, plan set, invalidate all), and those bits are read and written only under
 * synchronized(this). setPremiumPlan, invalidateAll and title change callbacks set bits and
 * request a rebind. executeBindings takes a copy of the bits, clears them, and then writes the
 * views. The included title binding is invalidated, polled, given the lifecycle owner and executed
 * together with this one.
 */
package com.zensatra.enterprise.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentPremiumPlanDetailsBindingImpl extends FragmentPremiumPlanDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The count of 23 must equal the slot count passed to mapBindings; the include entry binds
        // the title layout found under slot 1 into slot 5, which the constructor later casts to
        // LayoutTitleBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1, 
            new String[] {"layout_title"},
            new int[] {5},
            new int[] {com.zensatra.enterprise.R.layout.layout_title});
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 22 are each resolved by one view id; slots 0 to 4 have no entry here, and
        // slot 5 comes from the include table above.
        sViewsWithIds.put(2131364786, 6);
        sViewsWithIds.put(2131365226, 7);
        sViewsWithIds.put(2131368014, 8);
        sViewsWithIds.put(2131364785, 9);
        sViewsWithIds.put(2131368095, 10);
        sViewsWithIds.put(2131366878, 11);
        sViewsWithIds.put(2131365170, 12);
        sViewsWithIds.put(2131364737, 13);
        sViewsWithIds.put(2131367903, 14);
        sViewsWithIds.put(2131362703, 15);
        sViewsWithIds.put(2131368025, 16);
        sViewsWithIds.put(2131363869, 17);
        sViewsWithIds.put(2131364954, 18);
        sViewsWithIds.put(2131364709, 19);
        sViewsWithIds.put(2131368115, 20);
        sViewsWithIds.put(2131365181, 21);
        sViewsWithIds.put(2131368060, 22);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x4 before any
     * pass runs, and any nonzero value makes hasPendingBindings report true.
     */
    private long mDirtyFlags = -1L;

    public FragmentPremiumPlanDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentPremiumPlanDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, the single title binding that
        // onFieldChange sees as localFieldId 0; the casts must follow the base constructor's
        // parameter order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (com.zensatra.enterprise.databinding.LayoutTitleBinding) bindings[5]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[14]
            , (com.zensatra.enterprise.supportClasses.RobotoRegularTextView) bindings[3]
            , (com.zensatra.enterprise.supportClasses.RobotoBoldTextView) bindings[8]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[2]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[4]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[16]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[22]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[10]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[20]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvDescription.setTag(null);
        this.tvPlanName.setTag(null);
        this.tvPlanSelected.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the text views get the current
        // plan, or null text if none is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, drops any other pending bit; 0x4 alone passes the 0x6
                // test in executeBindings, so all three text views are rewritten.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so its own views rebind when executeBindingsOn runs it.
        layoutDetailsTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutDetailsTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the one variable id this binding accepts, the same id setPremiumPlan notifies; any
        // other id returns false, and a value that is not a PremiumPlan fails the cast.
        if (13 == variableId) {
            setPremiumPlan((com.zensatra.enterprise.skeleton.pojo.PremiumPlan) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPremiumPlan(@Nullable com.zensatra.enterprise.skeleton.pojo.PremiumPlan PremiumPlan) {
        // The field is stored before bit 0x2 is set under the lock, so a pass that sees the bit
        // reads this plan.
        this.mPremiumPlan = PremiumPlan;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutDetailsTitle((com.zensatra.enterprise.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutDetailsTitle(com.zensatra.enterprise.databinding.LayoutTitleBinding LayoutDetailsTitle, int fieldId) {
        // Only a whole-object change (BR._all) of the title binding sets bit 0x1 and counts as
        // handled; that bit lies outside the 0x6 mask, so it rewrites no text here.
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
        layoutDetailsTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock; a change that arrives while views are being written sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String premiumPlanName = null;
        // Read once into a local so the whole pass uses one plan object.
        com.zensatra.enterprise.skeleton.pojo.PremiumPlan premiumPlan = mPremiumPlan;
        java.lang.String premiumPlanDescription = null;

        // Mask 0x6 joins plan bit 0x2 and invalidate-all bit 0x4: after setPremiumPlan the flags
        // are 0x2, 0x2 & 0x6 = 2 and the text is rewritten, while a title-only change gives 0x1 &
        // 0x6 = 0 and skips it.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null plan leaves both strings null, so the text views are given null text.
                if (premiumPlan != null) {
                    // read premiumPlan.name
                    premiumPlanName = premiumPlan.getName();
                    // read premiumPlan.description
                    premiumPlanDescription = premiumPlan.getDescription();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, premiumPlanDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlanName, premiumPlanName);
            // The plan name is shown in two views, tvPlanName and tvPlanSelected.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlanSelected, premiumPlanName);
        }
        // Runs the title binding's own pending work on every pass, whatever the local flags were.
        executeBindingsOn(layoutDetailsTitle);
    }
    /* flag mapping
        flag 0 (0x1L): layoutDetailsTitle
        flag 1 (0x2L): premiumPlan
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}

/*
 * Fills the IELTS batch screen's view references from the inflated hierarchy and keeps
 * tvCourseName in step with the bound plan's name. All work runs through a bit mask of dirty
 * flags. Setters and change callbacks set bits and requestRebind schedules a pass; executeBindings
 * then snapshots and clears the mask and writes only the views whose bits are set. Bit 0x1 marks a
 * change in the included title binding, 0x2 a new plan and 0x8 a full invalidation. The included
 * title binding is invalidated, checked for pending work and given the lifecycle owner together
 * with this one, so the two stay in step.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FragmentChooseIeltsBatchBindingImpl extends FragmentChooseIeltsBatchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The 27 slots match the count passed to mapBindings. The entry records that the view in
        // slot 1 hosts the include "layout_title", whose binding is placed in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(1, new String[]{"layout_title"}, new int[]{3}, new int[]{com.zensatra.enterprise.R.layout.layout_title});
        // Maps view ids to slots 4 through 26 so mapBindings can place views that carry an id but
        // no binding tag. Slots 0 to 2 are not in this map and are found through their binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zensatra.enterprise.R.id.rlBatchPage, 4);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.rlBatchCourseLayout, 5);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.daysHrsTopicLayout, 6);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.tvCourseDays, 7);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.tvCourseHrs, 8);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.tvCourseTopics, 9);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.tvWeekDays, 10);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.ieltsBatchListWeekDays, 11);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.tvWeekEnds, 12);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.ieltsBatchListWeekEnd, 13);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.tvAllDays, 14);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.ieltsBatchListAllDays, 15);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.llNoBatches, 16);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.ivNoBatch, 17);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.llContinueButton, 18);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.tvSelectedPlan, 19);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.flLayoutNoNetwork, 20);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.layoutProgressTitleNoNetwork, 21);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.ivBackButtonNoNetwork, 22);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.tvTitleNoNetwork, 23);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.llLayoutNoNetwork, 24);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.tvRetry, 25);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.pbBatchProgress, 26);
    }

    /**
     * The root (slot 0) and the include host (slot 1) have no public field, so they are kept here.
     */
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Starts with every bit set; the constructor then narrows it to 0x8 through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public FragmentChooseIeltsBatchBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the root once and returns the 27-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private FragmentChooseIeltsBatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // The 1 is the local field count: a single observed slot, index 0, which is the included
        // title binding handled in onFieldChange. Each cast reads a fixed slot, so these slot
        // numbers must agree with sIncludes and sViewsWithIds.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.FrameLayout) bindings[20]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[17]
                , (com.zensatra.enterprise.databinding.LayoutTitleBinding) bindings[3]
                , (android.widget.RelativeLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.ProgressBar) bindings[26]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[4]
                , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[14]
                , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[7]
                , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[8]
                , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[2]
                , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[9]
                , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[25]
                , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[19]
                , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[23]
                , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[10]
                , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[12]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The binding tags are only needed by mapBindings; clearing them leaves these views with a
        // null tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvCourseName.setTag(null);
        // Tags the root with this binding so that DataBindingUtil.getBinding can later find it
        // from the view.
        setRootTag(root);
        // Schedules the first pass, so tvCourseName is written even if no plan is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: any earlier bits are replaced by 0x8. Because 0x8
            // falls inside the 0xa mask that executeBindings tests, a full pass always rewrites
            // tvCourseName.
            mDirtyFlags = 8;
        }
        // The included binding is invalidated first, so the same pass refreshes it through
        // executeBindingsOn.
        layoutPlanTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title binding counts as pending here even when this
        // binding's own flags are zero.
        if (layoutPlanTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Id 13 is the same id that setPremiumPlan passes to notifyPropertyChanged. Unknown ids
        // fall through to false, which lets the caller detect a variable this layout does not
        // declare.
        if (13 == variableId) {
            setPremiumPlan((com.zensatra.enterprise.skeleton.pojo.BatchPlan) variable);
        } else if (20 == variableId) {
            setViewmodel((com.zensatra.enterprise.skeleton.talk.viewmodel.ProductPurchaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPremiumPlan(@Nullable com.zensatra.enterprise.skeleton.pojo.BatchPlan PremiumPlan) {
        // The field is written before the flag is set, so a pass started by the flag reads the new
        // plan.
        this.mPremiumPlan = PremiumPlan;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear about the plan change before the rebind is scheduled.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setViewmodel(@Nullable com.zensatra.enterprise.skeleton.talk.viewmodel.ProductPurchaseViewModel Viewmodel) {
        // not used, ignore
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included layout follows the same lifecycle.
        layoutPlanTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included title binding; any other id is ignored.
                return onChangeLayoutPlanTitle((com.zensatra.enterprise.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutPlanTitle(com.zensatra.enterprise.databinding.LayoutTitleBinding LayoutPlanTitle, int fieldId) {
        // Only field id 0 from the included binding sets bit 0x1. Returning true makes the base
        // class request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the same lock the setters use. A change that
        // arrives during the pass therefore sets a fresh bit and leads to another pass instead of
        // being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String premiumPlanName = null;
        com.zensatra.enterprise.skeleton.pojo.BatchPlan premiumPlan = mPremiumPlan;

        // 0xa is 0x2 | 0x8, so this runs for a new plan or a full invalidation. For example, a
        // title change alone leaves the flags at 0x1; 0x1 & 0xa is 0, so the name is neither read
        // nor rewritten.
        if ((dirtyFlags & 0xaL) != 0) {
                // With a null plan the name stays null, and the text view is given null text.
                if (premiumPlan != null) {
                    // read premiumPlan.name
                    premiumPlanName = premiumPlan.getName();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseName, premiumPlanName);
        }
        // Runs after this binding's own views, so the included title binding does its pending work
        // in the same pass.
        executeBindingsOn(layoutPlanTitle);
    }
}

/*
 * Builds the payment screen's binding from an inflated view tree. One pass of mapBindings fills a
 * 39-slot array from two static tables, and the private constructor casts each slot into the
 * parent's fields by index. Dirty state is one long bitmask guarded by synchronized(this): bit 0
 * marks the title binding as changed, bit 1 the coins binding, and invalidateAll writes 0x10.
 * invalidateAll and the nested bindings' change callbacks set bits; executeBindings clears the
 * mask and then runs the two nested bindings. No view of this layout is written from the plan or
 * the view model, since neither setter sets a dirty bit.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPremiumPlanPaymentBindingImpl extends FragmentPremiumPlanPaymentBinding {

    /**
     * Records, for each parent slot, which layouts are included there and which slots their
     * bindings take.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity of 39 equals the slot count given to mapBindings, so slots run from 0 to
        // 38.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(39);
        // The root ConstraintLayout in slot 0 includes layout_title, whose binding is placed in
        // slot 2 and becomes layoutPaymentTitle.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {com.zensatra.enterprise.R.layout.layout_title});
        // Slot 1, coinsInfoLayout, includes layout_my_coins, whose binding goes to slot 3 as
        // userCoinsLayout.
        sIncludes.setIncludes(1, 
            new String[] {"layout_my_coins"},
            new int[] {3},
            new int[] {com.zensatra.enterprise.R.layout.layout_my_coins});
        // Maps each view id to its slot and covers slots 4 to 38. Slots 0 and 1 have no entry here
        // and the constructor clears their tags, while slots 2 and 3 come from the includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zensatra.enterprise.R.id.scrollPaymentLayout, 4);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.lvPlanPaymentUnlimited, 5);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.tvSelectedPlan, 6);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.tvPlanName, 7);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.llPricing, 8);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.tvPriceOld, 9);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.llPricingLayout, 10);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.tvPlanCost, 11);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.ivPlanDetailsCoinImage, 12);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.tvDescription, 13);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.viewLine, 14);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.tvNoDaysSelected, 15);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.tvDaysSelected, 16);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.llPayWithCoins, 17);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.rlPayWithCoins, 18);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.ivCoinCheckBox, 19);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.tvWalletBalance, 20);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.llCoinPrice, 21);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.totalCoinsDiscountAvailable, 22);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.ivCoinPrice, 23);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.totalCashDiscountAvailable, 24);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.tvCoinDiscount, 25);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.rlAmountToPay, 26);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.tvAmountToPay, 27);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.llNeedPayment, 28);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.tvCostDifference, 29);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.tvCoinsToBuy, 30);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.tvCoinsCost, 31);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.buttonPurchase, 32);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.llButtonPrice, 33);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.tvButtonCoins, 34);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.ivImageCoins, 35);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.tvButtonPrice, 36);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.tvButtonContinue, 37);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.planPurchaseProgress, 38);
    }

    public FragmentPremiumPlanPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the filled array, which the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FragmentPremiumPlanPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one for each nested binding, matching localFieldId 0 and
        // 1 in onFieldChange. Each index must agree with the tables: for example, sViewsWithIds
        // maps tvPlanName to 7, and bindings[7] is passed in the tvPlanName position.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[12]
            , (com.zensatra.enterprise.databinding.LayoutTitleBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[38]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ScrollView) bindings[4]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[24]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[22]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[27]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[34]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[37]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[36]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[25]
            , (com.zensatra.enterprise.supportClasses.RobotoBoldTextView) bindings[31]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[30]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[29]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[16]
            , (com.zensatra.enterprise.supportClasses.RobotoRegularTextView) bindings[13]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[15]
            , (com.zensatra.enterprise.supportClasses.RobotoBoldTextView) bindings[11]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[7]
            , (com.zensatra.enterprise.supportClasses.RobotoBoldTextView) bindings[9]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[6]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[20]
            , (com.zensatra.enterprise.databinding.LayoutMyCoinsBinding) bindings[3]
            , (android.view.View) bindings[14]
            );
        // Slots 0 and 1 were not located by id; their tags are cleared once the views are held in
        // fields.
        this.clPurchaseContent.setTag(null);
        this.coinsInfoLayout.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask rather than OR-ing into it. The field starts as all ones,
                // but this call from the constructor replaces it with 0x10, and because
                // executeBindings reads no bit, any nonzero value only keeps a rebind pending.
                mDirtyFlags = 0x10L;
        }
        // The nested bindings are invalidated as well, so they rebind alongside this one.
        layoutPaymentTitle.invalidateAll();
        userCoinsLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this mask is nonzero or when either nested binding reports pending work;
     * the nested checks run outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutPaymentTitle.hasPendingBindings()) {
            return true;
        }
        if (userCoinsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 13 and 20 dispatch to the plan and view-model setters. Any other id returns false,
        // so the caller learns this layout has no such variable.
        boolean variableSet = true;
        if (13 == variableId) {
            setPremiumPlan((com.zensatra.enterprise.skeleton.pojo.PremiumPlan) variable);
        }
        else if (20 == variableId) {
            setViewmodel((com.zensatra.enterprise.skeleton.talk.viewmodel.ProductPurchaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPremiumPlan(@Nullable com.zensatra.enterprise.skeleton.pojo.PremiumPlan PremiumPlan) {
        // Only stores the plan: no dirty bit is set and no rebind is requested.
        this.mPremiumPlan = PremiumPlan;
    }

    /**
     * Accepts the view model so that id 20 is recognised, but keeps nothing from it.
     */
    public void setViewmodel(@Nullable com.zensatra.enterprise.skeleton.talk.viewmodel.ProductPurchaseViewModel Viewmodel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the title binding and 1 is the coins binding, as in the flag mapping.
        // Returning true tells the base class the change needs a rebind; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutPaymentTitle((com.zensatra.enterprise.databinding.LayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeUserCoinsLayout((com.zensatra.enterprise.databinding.LayoutMyCoinsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutPaymentTitle(LayoutTitleBinding LayoutPaymentTitle, int fieldId) {
        // Only field id 0 counts as a change of the nested binding and sets bit 0 (0x1); any other
        // field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserCoinsLayout(LayoutMyCoinsBinding UserCoinsLayout, int fieldId) {
        // Applies the same rule to the coins binding, setting bit 1 (0x2).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the owner to both nested bindings too, so any lifecycle-aware observation in them
        // follows the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutPaymentTitle.setLifecycleOwner(lifecycleOwner);
        userCoinsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // The mask is cleared under the lock before the nested bindings run. A change reported
        // while they execute therefore sets bits again and leaves a rebind pending instead of
        // being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the pending bindings of each nested binding in turn; this method writes to no view
        // of its own.
        executeBindingsOn(layoutPaymentTitle);
        executeBindingsOn(userCoinsLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutPaymentTitle
        flag 1 (0x2L): userCoinsLayout
    flag mapping end*/
}

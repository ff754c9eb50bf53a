/*
 * Declares typed handles for the premium plan listing layout. Each public final field holds one
 * view, except layoutPlanTitle, which holds the binding of the included title layout. All fields
 * are assigned once in the protected constructor. The concrete subclass looks the views up in a
 * 43-slot bindings array and passes them by position, so the parameter order here and the cast
 * order there must agree. No layout variables are declared, so there is no setter, and the only
 * observed object is the nested title binding.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.supportClasses.RobotoBoldTextView;
import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;
import com.zensatra.enterprise.supportClasses.RobotoRegularTextView;

/**
 * Abstract; instances come from the subclass, which supplies the mapped views.
 */
public abstract class FragmentPremiumPlanListingBinding extends ViewDataBinding {
    /**
     * Together with layoutProgressTitleNoNetwork, ivBackButtonNoNetwork, tvTitleNoNetwork,
     * llLayoutNoNetwork and tvRetry, this is filled from slots 36 to 41, whose ids and view types
     * match the group the details binding maps at its slots 17 to 22.
     */
    @NonNull
    public final FrameLayout flLayoutNoNetwork;
    @NonNull
    public final FrameLayout flPlanPage;
    @NonNull
    public final ImageView ivBackButtonNoNetwork;
    @NonNull
    public final ImageView ivClock;
    @NonNull
    public final ImageView ivCoinsInWallet;
    @NonNull
    public final ImageView ivPayWithCoin;
    @NonNull
    public final ImageView ivPayment;
    @NonNull
    public final ImageView ivPriceCoin;
    @NonNull
    public final ImageView ivSubscriptionBanner;
    /**
     * Unlike the other fields this is a binding, not a View; its root view comes from
     * layoutPlanTitle.getRoot(), and its updates run through the outer binding.
     */
    @NonNull
    public final LayoutTitleBinding layoutPlanTitle;
    @NonNull
    public final RelativeLayout layoutProgressTitleNoNetwork;
    @NonNull
    public final LinearLayout llCoinUpto;
    @NonNull
    public final LinearLayout llContinueButton;
    @NonNull
    public final LinearLayout llEndTimeLayout;
    @NonNull
    public final LinearLayout llFeatures;
    @NonNull
    public final LinearLayout llFlashSaleLayout;
    @NonNull
    public final LinearLayout llLayoutNoNetwork;
    @NonNull
    public final RelativeLayout llNoCoinsLayout;
    @NonNull
    public final LinearLayout llSelectedCourse;
    @NonNull
    public final LinearLayout llWalletBalance;
    @NonNull
    public final ProgressBar pbPlanProgress;
    @NonNull
    public final RobotoMediumTextView planBannerSubtitle1;
    @NonNull
    public final RobotoMediumTextView planBannerSubtitle2;
    @NonNull
    public final RobotoMediumTextView planTitleText;
    @NonNull
    public final RelativeLayout rlPremiumPlansWeekdays;
    @NonNull
    public final RelativeLayout rlPremiumPlansWeekends;
    /**
     * The three lists get no adapter or items from this binding, since the subclass binds no
     * expressions; the caller has to set them up.
     */
    @NonNull
    public final RecyclerView rvPremiumPlansSale;
    @NonNull
    public final RecyclerView rvPremiumPlansWeekdays;
    @NonNull
    public final RecyclerView rvPremiumPlansWeekends;
    @NonNull
    public final RobotoRegularTextView tvCoinDiscount;
    @NonNull
    public final RobotoRegularTextView tvEndTime;
    @NonNull
    public final RobotoMediumTextView tvPlanAmount;
    @NonNull
    public final RobotoMediumTextView tvPlanPriceButton;
    @NonNull
    public final RobotoMediumTextView tvRetry;
    @NonNull
    public final RobotoMediumTextView tvSelectedCourse;
    @NonNull
    public final RobotoMediumTextView tvSelectedPlan;
    @NonNull
    public final RobotoMediumTextView tvTitleCourse;
    @NonNull
    public final RobotoMediumTextView tvTitleNoNetwork;
    @NonNull
    public final RobotoBoldTextView tvWalletBalance;
    @NonNull
    public final RobotoMediumTextView tvWeekdays;
    @NonNull
    public final RobotoMediumTextView tvWeekends;

    /**
     * Parameters follow the field declaration order one for one; _localFieldCount is the number of
     * objects the base class observes, and the subclass passes 1 for the title binding.
     */
    protected FragmentPremiumPlanListingBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FrameLayout flLayoutNoNetwork, FrameLayout flPlanPage,
        ImageView ivBackButtonNoNetwork, ImageView ivClock, ImageView ivCoinsInWallet,
        ImageView ivPayWithCoin, ImageView ivPayment, ImageView ivPriceCoin,
        ImageView ivSubscriptionBanner, LayoutTitleBinding layoutPlanTitle,
        RelativeLayout layoutProgressTitleNoNetwork, LinearLayout llCoinUpto,
        LinearLayout llContinueButton, LinearLayout llEndTimeLayout, LinearLayout llFeatures,
        LinearLayout llFlashSaleLayout, LinearLayout llLayoutNoNetwork,
        RelativeLayout llNoCoinsLayout, LinearLayout llSelectedCourse, LinearLayout llWalletBalance,
        ProgressBar pbPlanProgress, RobotoMediumTextView planBannerSubtitle1,
        RobotoMediumTextView planBannerSubtitle2, RobotoMediumTextView planTitleText,
        RelativeLayout rlPremiumPlansWeekdays, RelativeLayout rlPremiumPlansWeekends,
        RecyclerView rvPremiumPlansSale, RecyclerView rvPremiumPlansWeekdays,
        RecyclerView rvPremiumPlansWeekends, RobotoRegularTextView tvCoinDiscount,
        RobotoRegularTextView tvEndTime, RobotoMediumTextView tvPlanAmount,
        RobotoMediumTextView tvPlanPriceButton, RobotoMediumTextView tvRetry,
        RobotoMediumTextView tvSelectedCourse, RobotoMediumTextView tvSelectedPlan,
        RobotoMediumTextView tvTitleCourse, RobotoMediumTextView tvTitleNoNetwork,
        RobotoBoldTextView tvWalletBalance, RobotoMediumTextView tvWeekdays,
        RobotoMediumTextView tvWeekends) {
        // Java requires this call first; the base class keeps the component, the root and the
        // observed field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.flLayoutNoNetwork = flLayoutNoNetwork;
        this.flPlanPage = flPlanPage;
        this.ivBackButtonNoNetwork = ivBackButtonNoNetwork;
        this.ivClock = ivClock;
        this.ivCoinsInWallet = ivCoinsInWallet;
        this.ivPayWithCoin = ivPayWithCoin;
        this.ivPayment = ivPayment;
        this.ivPriceCoin = ivPriceCoin;
        this.ivSubscriptionBanner = ivSubscriptionBanner;
        this.layoutPlanTitle = layoutPlanTitle;
        // Registers the title binding as contained, so a rebind it requests is routed to this
        // outer binding instead of running alone.
        setContainedBinding(this.layoutPlanTitle);
        this.layoutProgressTitleNoNetwork = layoutProgressTitleNoNetwork;
        this.llCoinUpto = llCoinUpto;
        this.llContinueButton = llContinueButton;
        this.llEndTimeLayout = llEndTimeLayout;
        this.llFeatures = llFeatures;
        this.llFlashSaleLayout = llFlashSaleLayout;
        this.llLayoutNoNetwork = llLayoutNoNetwork;
        this.llNoCoinsLayout = llNoCoinsLayout;
        this.llSelectedCourse = llSelectedCourse;
        this.llWalletBalance = llWalletBalance;
        this.pbPlanProgress = pbPlanProgress;
        this.planBannerSubtitle1 = planBannerSubtitle1;
        this.planBannerSubtitle2 = planBannerSubtitle2;
        this.planTitleText = planTitleText;
        this.rlPremiumPlansWeekdays = rlPremiumPlansWeekdays;
        this.rlPremiumPlansWeekends = rlPremiumPlansWeekends;
        this.rvPremiumPlansSale = rvPremiumPlansSale;
        this.rvPremiumPlansWeekdays = rvPremiumPlansWeekdays;
        this.rvPremiumPlansWeekends = rvPremiumPlansWeekends;
        this.tvCoinDiscount = tvCoinDiscount;
        this.tvEndTime = tvEndTime;
        this.tvPlanAmount = tvPlanAmount;
        this.tvPlanPriceButton = tvPlanPriceButton;
        this.tvRetry = tvRetry;
        this.tvSelectedCourse = tvSelectedCourse;
        this.tvSelectedPlan = tvSelectedPlan;
        this.tvTitleCourse = tvTitleCourse;
        this.tvTitleNoNetwork = tvTitleNoNetwork;
        this.tvWalletBalance = tvWalletBalance;
        this.tvWeekdays = tvWeekdays;
        this.tvWeekends = tvWeekends;
    }
}

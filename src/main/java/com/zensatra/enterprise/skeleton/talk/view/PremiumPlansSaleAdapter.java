/*
 * Shows sale plans in a list, one row per plan with its name, price, discount and coin totals.
 * updateList replaces the list and redraws. onBindViewHolder takes the plan at the position, gets
 * a PriceDisplay of ready strings from setPriceValues and shows or hides the price, coin and
 * savings views from it. It then passes the plan, the listener and the position to the holder.
 * This adapter keeps no selected row.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.databinding.ItemPlanSaleBinding;
import com.zensatra.enterprise.skeleton.pojo.PremiumPlan;
import com.zensatra.enterprise.skeleton.pojo.Price;
import com.zensatra.enterprise.skeleton.talk.model.PriceDisplay;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class PremiumPlansSaleAdapter extends RecyclerView.Adapter<PremiumPlanSaleViewHolder> {

    private List<PremiumPlan> plans = new ArrayList<>();
    private ClickListener<PremiumPlan> clickListener;
    private ItemPlanSaleBinding itemBinding;

    @Inject
    public PremiumPlansSaleAdapter() {
    }

    /**
     * Gives null rather than throwing when position is past the end of the list.
     */
    private PremiumPlan getItemForPosition(int position) {
        return position < plans.size() ? plans.get(position) : null;
    }

    /**
     * Computes the strings for one plan. Cash plans read a Price object, and coin plans read the
     * plan's amount and a discount that is a coin count. Example for coins: amount 200 and
     * discount 50 give finalCoins 150 and (50 / 200f) * 100 = 25 percent.
     */
    private PriceDisplay setPriceValues(PremiumPlan plan) {
        String discountPercentage, ogPriceString, finalPriceString, totalCoinsPrice = "";
        int discountPercent;
        boolean usesCoins = plan.usesCoins();
        if (!usesCoins) {
            Price price = plan.getPrice();
            discountPercent = (int) price.getDiscount();
            if (plan.isBrokenDown()) {
                totalCoinsPrice = String.format(Locale.ENGLISH, (String) ApplicationClass.getContext().getResources()
                        .getText(R.string.general_total_price), price.discountedDisplayPrice());
                finalPriceString = plan.finalPriceForProductWithBreakdown();
            } else finalPriceString = price.discountedDisplayPrice();
            // With no discount the original price is an empty string. Otherwise broken-down plans
            // take the plan's broken-down original and others take the price's original display
            // string.
            ogPriceString = discountPercent > 0 ? plan.isBrokenDown() ? plan.originalPriceForProductWithBreakDown() : price.originalDisplayPrice() : "";
            discountPercentage = String.format(Locale.ENGLISH, (String) ApplicationClass.getContext().getResources()
                    .getText(R.string.premium_plan_discount_text), discountPercent);
        } else {
            int amount = plan.getAmount();
            discountPercent = plan.getDiscount();
            int finalCoins = amount - discountPercent;
            Float originalPriceAmount = plan.brokenDownPriceDetails((float) amount);
            Float finalPriceAmount = plan.brokenDownPriceDetails((float) (amount - discountPercent));
            ogPriceString = String.valueOf(originalPriceAmount);
            finalPriceString = String.valueOf(finalPriceAmount);
            totalCoinsPrice = String.format(Locale.ENGLISH, (String) ApplicationClass.getContext().getResources()
                    .getText(R.string.total_coins_premium_plan), finalCoins);
            // The float division keeps fractions until the final cast, so 15 of 40 coins gives
            // 37.5, shown as 37. Amount 0 with discount 0 gives NaN, which casts to 0.
            discountPercentage = String.format(Locale.ENGLISH, (String) ApplicationClass.getContext().getResources()
                    .getText(R.string.premium_plan_discount_text), (int) ((discountPercent / (float) amount) * 100));
        }
        return new PriceDisplay(ogPriceString, finalPriceString, totalCoinsPrice, discountPercentage, usesCoins, discountPercent);
    }

    @Override
    public PremiumPlanSaleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        itemBinding = ItemPlanSaleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PremiumPlanSaleViewHolder(itemBinding);
    }

    @Override
    public int getItemViewType(int position) {
        // The position serves as the view type, so RecyclerView reuses a holder only for the same
        // position.
        return position;
    }

    @Override
    public int getItemCount() {

        return plans.size();
    }

    public void setOnItemClickListener(ClickListener<PremiumPlan> clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Copies the items into the adapter's own list and redraws every row.
     */
    public void updateList(List<PremiumPlan> newlist) {
        plans.clear();
        plans.addAll(newlist);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull PremiumPlanSaleViewHolder holder, int position) {
        PremiumPlan plan = getItemForPosition(position);
        // Gets the binding tied to this holder's root view. The field only refers to the last
        // inflated row.
        ItemPlanSaleBinding itemBinding = DataBindingUtil.getBinding(holder.itemView);
        if (plan != null) {
            itemBinding.tvPlanValidity.setText(plan.getName());
            PriceDisplay priceDisplay = setPriceValues(plan);
            itemBinding.tvPriceAfterDiscount.setText(priceDisplay.getFinalPrice());
            itemBinding.tvPriceBreakdownType.setText(plans.get(position).breakDownType());
            if (priceDisplay.usesCoins()) {
                // Only a positive coin amount shows the coin images and the total. Zero or less is
                // labelled free, with those views hidden.
                if (plan.getAmount() > 0) {
                    itemBinding.ivPlanCoinImage.setVisibility(View.VISIBLE);
                    itemBinding.tvPriceBreakdownType.setVisibility(View.VISIBLE);
                    itemBinding.tvFinalTotalCoins.setVisibility(View.VISIBLE);
                    Picasso.get().load(R.drawable.plan_coin).into(itemBinding.ivPlanCoinImage);
                    Picasso.get().load(R.drawable.plan_coin).into(itemBinding.ivTotalCoinImage);
                } else {
                    itemBinding.ivPlanCoinImage.setVisibility(View.GONE);
                    itemBinding.tvPriceBreakdownType.setVisibility(View.GONE);
                    itemBinding.tvPriceAfterDiscount.setText(R.string.free0);
                    itemBinding.ivTotalCoinImage.setVisibility(View.GONE);
                    itemBinding.tvFinalTotalCoins.setVisibility(View.GONE);
                }
            } else {
                itemBinding.ivPlanCoinImage.setVisibility(View.GONE);
                if (!plans.get(position).isBrokenDown())
                    itemBinding.tvPriceBreakdownType.setVisibility(View.GONE);
            }
            // Discounted plans strike through the original price. Otherwise the original price is
            // removed and the savings text is made INVISIBLE, so it keeps its space.
            if (priceDisplay.getDiscount() > 0) {
                itemBinding.tvPlanPrice.setPaintFlags(itemBinding.tvPlanPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                itemBinding.tvPlanPrice.setText(priceDisplay.getOriginalPrice());
                itemBinding.tvSavings.setText(priceDisplay.getSavings());
            } else {
                itemBinding.tvPlanPrice.setVisibility(View.GONE);
                itemBinding.tvSavings.setVisibility(View.INVISIBLE);
            }

            // The total is written only when its view is visible. Any exception is printed, so the
            // holder binding below still runs.
            try {
                if (itemBinding.tvFinalTotalCoins.getVisibility() == View.VISIBLE)
                    itemBinding.tvFinalTotalCoins.setText(priceDisplay.getTotalPrice());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Also runs when plan is null, handing null to the base holder.
        holder.bind(plan, clickListener, position);
    }


}

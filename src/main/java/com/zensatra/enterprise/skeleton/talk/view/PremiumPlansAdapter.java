/*
 * Lists premium plans as cards with price, discount and coin details and one highlighted choice.
 * updateList replaces the list and redraws. onBindViewHolder takes the plan at the position, gets
 * a PriceDisplay of ready strings from setPriceValues and shows or hides views from it.
 * setSelectedIndex stores the chosen row, and each bind tells the holder to look selected only
 * when its position matches, then hands it the click listener.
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
import com.zensatra.enterprise.databinding.ItemPremiumPlanBinding;
import com.zensatra.enterprise.skeleton.pojo.PremiumPlan;
import com.zensatra.enterprise.skeleton.pojo.Price;
import com.zensatra.enterprise.skeleton.talk.model.PriceDisplay;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class PremiumPlansAdapter extends RecyclerView.Adapter<PremiumPlanViewHolder> {

    private List<PremiumPlan> plans = new ArrayList<>();
    private ClickListener<PremiumPlan> clickListener;
    ItemPremiumPlanBinding itemBinding;
    /**
     * Position of the highlighted plan. The value -1 matches no row, so nothing is selected until
     * setSelectedIndex is called.
     */
    private int indexSelected = -1;

    @Inject
    public PremiumPlansAdapter() {
    }

    /**
     * Returns null instead of throwing when position is past the end of the list.
     */
    private PremiumPlan getItemForPosition(int position) {
        return position < plans.size() ? plans.get(position) : null;
    }

    /**
     * Builds the display strings for one plan from two models. Cash plans read a Price object.
     * Coin plans read the plan's own amount and discount, where the discount is a coin count that
     * is turned into a percentage for the savings text.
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
            // The original price is shown only when there is a discount. Broken-down plans use the
            // plan's broken-down original and others use the price's original display string. With
            // no discount it is an empty string.
            ogPriceString = discountPercent > 0 ? plan.isBrokenDown() ? plan.originalPriceForProductWithBreakDown() : price.originalDisplayPrice() : "";
            discountPercentage = String.format(Locale.ENGLISH, (String) ApplicationClass.getContext().getResources()
                    .getText(R.string.premium_plan_discount_text), discountPercent);
        } else {
            int amount = plan.getAmount();
            discountPercent = plan.getDiscount();
            // Example: amount 100 and discount 20 give finalCoins 80, and the percentage below is
            // (20 / 100f) * 100 = 20.
            int finalCoins = amount - discountPercent;
            Float originalPriceAmount = plan.brokenDownPriceDetails((float) amount);
            Float finalPriceAmount = plan.brokenDownPriceDetails((float) (amount - discountPercent));
            ogPriceString = String.valueOf(originalPriceAmount);
            finalPriceString = String.valueOf(finalPriceAmount);
            totalCoinsPrice = String.format(Locale.ENGLISH, (String) ApplicationClass.getContext().getResources()
                    .getText(R.string.total_coins_premium_plan), finalCoins);
            // The float division keeps fractions until the cast, so 15 of 40 coins gives 37.5,
            // shown as 37. With amount 0 and discount 0 the division is NaN, which the int cast
            // turns into 0.
            discountPercentage = String.format(Locale.ENGLISH, (String) ApplicationClass.getContext().getResources()
                    .getText(R.string.premium_plan_discount_text), (int) ((discountPercent / (float) amount) * 100));
        }
        return new PriceDisplay(ogPriceString, finalPriceString, totalCoinsPrice, discountPercentage, usesCoins, discountPercent);
    }

    @Override
    public PremiumPlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        itemBinding = ItemPremiumPlanBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PremiumPlanViewHolder(itemBinding);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // holder only for the same position.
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
     * Redraws every row so the old selection loses its highlight and the new one gains it.
     */
    void setSelectedIndex(int index) {
        indexSelected = index;
        notifyDataSetChanged();
    }

    public void updateList(List<PremiumPlan> newlist) {
        plans.clear();
        plans.addAll(newlist);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull PremiumPlanViewHolder holder, int position) {
        PremiumPlan plan = getItemForPosition(position);
        // Reads the binding attached to this holder's root view. The field only refers to the last
        // inflated row.
        ItemPremiumPlanBinding itemBinding = DataBindingUtil.getBinding(holder.itemView);
        if(plan != null) {
            PriceDisplay priceDisplay = setPriceValues(plan);
            itemBinding.tvPriceAfterDiscount.setText(priceDisplay.getFinalPrice());
            itemBinding.tvPriceBreakdownType.setText(plans.get(position).breakDownType());
            if (priceDisplay.usesCoins()) {
                // A coin plan with amount 0 is shown as free. The coin images, breakdown type and
                // totals are hidden, and the final price text is replaced by the free0 string.
                if (plan.getAmount() != 0) {
                    itemBinding.ivPlanCoinImage.setVisibility(View.VISIBLE);
                    itemBinding.tvPriceBreakdownType.setVisibility(View.VISIBLE);
                    itemBinding.llTotalCoin.setVisibility(View.VISIBLE);
                    Picasso.get().load(R.drawable.plan_coin).into(itemBinding.ivPlanCoinImage);
                    itemBinding.ivTotalCoinImage.setVisibility(View.VISIBLE);
                    Picasso.get().load(R.drawable.plan_coin).into(itemBinding.ivTotalCoinImage);
                } else {
                    itemBinding.ivPlanCoinImage.setVisibility(View.GONE);
                    itemBinding.tvPriceBreakdownType.setVisibility(View.GONE);
                    itemBinding.tvPriceAfterDiscount.setText(R.string.free0);
                    itemBinding.llTotalCoin.setVisibility(View.GONE);
                    itemBinding.ivTotalCoinImage.setVisibility(View.GONE);
                    itemBinding.tvFinalTotalCoins.setVisibility(View.GONE);
                }
            } else {
                itemBinding.ivPlanCoinImage.setVisibility(View.GONE);
                // Cash plans that are not broken down hide the breakdown type and make the total
                // row INVISIBLE, which keeps its space. The total coin image is made INVISIBLE for
                // every cash plan.
                if(!plans.get(position).isBrokenDown()) {
                    itemBinding.tvPriceBreakdownType.setVisibility(View.GONE);
                    itemBinding.llTotalCoin.setVisibility(View.INVISIBLE);
                }
                itemBinding.ivTotalCoinImage.setVisibility(View.INVISIBLE);
            }
            // With a discount, the original price is struck through and the savings are shown.
            // Otherwise both views are removed with GONE.
            if (priceDisplay.getDiscount() > 0) {
                itemBinding.tvPlanPrice.setPaintFlags(itemBinding.tvPlanPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                itemBinding.tvPlanPrice.setText(priceDisplay.getOriginalPrice());
                if (itemBinding.tvFinalTotalCoins.getVisibility() == View.VISIBLE)
                    itemBinding.tvFinalTotalCoins.setText(priceDisplay.getTotalPrice());
                itemBinding.tvSavings.setText(priceDisplay.getSavings());
            } else {
                itemBinding.tvPlanPrice.setVisibility(View.GONE);
                if (itemBinding.tvFinalTotalCoins.getVisibility() == View.VISIBLE)
                    itemBinding.tvFinalTotalCoins.setText(priceDisplay.getTotalPrice());
                itemBinding.tvSavings.setVisibility(View.GONE);
            }

            // Sets the total text whatever its visibility. Any exception is printed and skipped,
            // so the popular badge, the selection and the listener are still applied.
            try {
                itemBinding.tvFinalTotalCoins.setText(priceDisplay.getTotalPrice());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (plan.isPopular()) {
                holder.makePlanPopular();
            }
        }
        holder.changeBackground(position == indexSelected);
        holder.bind(plan, clickListener, position);
    }


}

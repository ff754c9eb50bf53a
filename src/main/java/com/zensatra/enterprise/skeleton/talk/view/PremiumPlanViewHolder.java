/*
 * Row holder for a premium plan card. It keeps the item binding so the adapter can switch the
 * selected look and show the popular badge, and it binds the plan into the layout's model
 * variable.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.view.View;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.databinding.ItemPremiumPlanBinding;
import com.zensatra.enterprise.skeleton.base.model.BaseViewHolder;
import com.zensatra.enterprise.skeleton.pojo.PremiumPlan;
import com.squareup.picasso.Picasso;

public class PremiumPlanViewHolder extends BaseViewHolder<ItemPremiumPlanBinding , PremiumPlan> {
    private ItemPremiumPlanBinding itemBinding;

    public PremiumPlanViewHolder(ItemPremiumPlanBinding itemView) {
        super(itemView.getRoot() , itemView);
        itemBinding = itemView;
    }

    /**
     * Selected: clears the radio background so only the check icon loaded by Picasso shows, and
     * uses the blue card. Unselected: restores the unselected radio drawable, removes the image
     * and uses the plain card.
     */
    public void changeBackground(boolean selected) {
        if (selected) {
            itemBinding.ivRadioButton.setBackgroundResource(0);
            Picasso.get().load(R.drawable.ic_baseline_check_circle_24).into(itemBinding.ivRadioButton);
            itemBinding.rlPlanLayout.setBackgroundResource(R.drawable.card_rounded_rect_blue);
        } else {
            itemBinding.ivRadioButton.setBackgroundResource(R.drawable.ic_radiobutton_unselected);
            itemBinding.ivRadioButton.setImageResource(0);
            itemBinding.rlPlanLayout.setBackgroundResource(R.drawable.card_rounded_rect);
        }
    }

    public void makePlanPopular() {
        itemBinding.tvMostPopular.setVisibility(View.VISIBLE);
        itemBinding.view.setVisibility(View.VISIBLE);
    }

    @Override
    public void bindModel(PremiumPlan plan) {
        itemBinding.setModel(plan);
    }

}

/*
 * Wraps an inflated sale-plan item binding as a row holder, handing its root view and binding to
 * the base holder; the sale adapter fills its views.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import com.zensatra.enterprise.databinding.ItemPlanSaleBinding;
import com.zensatra.enterprise.skeleton.base.model.BaseViewHolder;
import com.zensatra.enterprise.skeleton.pojo.PremiumPlan;

public class PremiumPlanSaleViewHolder extends BaseViewHolder<ItemPlanSaleBinding , PremiumPlan> {

    public PremiumPlanSaleViewHolder(ItemPlanSaleBinding itemView) {
        super(itemView.getRoot() , itemView);
    }

    @Override
    public void bindModel(PremiumPlan plan) {

    }

}

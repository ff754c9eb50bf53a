/*
 * Holds one upcoming-subscription row binding. bindModel hands the subscription to the layout's
 * data-binding variable. The package-private getItemBinding lets the adapter set views such as the
 * plan description directly.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import com.zensatra.enterprise.databinding.ItemUpcomingSubscriptionBinding;
import com.zensatra.enterprise.skeleton.base.model.BaseViewHolder;
import com.zensatra.enterprise.skeleton.pojo.subscription.ActiveSubscriptions;

public class UpcomingPlanViewHolder extends BaseViewHolder<ItemUpcomingSubscriptionBinding, ActiveSubscriptions> {

    private ItemUpcomingSubscriptionBinding itemBinding;

    public UpcomingPlanViewHolder(ItemUpcomingSubscriptionBinding binding) {
        super(binding.getRoot(), binding);
        this.itemBinding = binding;
    }

    @Override
    public void bindModel(ActiveSubscriptions activeSubscription) {
        itemBinding.setActiveSubscription(activeSubscription);
    }

    ItemUpcomingSubscriptionBinding getItemBinding() {
        return itemBinding;
    }
}

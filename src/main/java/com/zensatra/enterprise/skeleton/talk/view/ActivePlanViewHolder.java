/*
 * A RecyclerView view holder for one active subscription row. It keeps the row's data binding and
 * hands the subscription to the layout through that binding.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import com.zensatra.enterprise.databinding.ItemActivePlanBinding;
import com.zensatra.enterprise.skeleton.base.model.BaseViewHolder;
import com.zensatra.enterprise.skeleton.pojo.subscription.ActiveSubscriptions;

public class ActivePlanViewHolder extends BaseViewHolder<ItemActivePlanBinding, ActiveSubscriptions> {
  private ItemActivePlanBinding itemBinding;
  public ActivePlanViewHolder(ItemActivePlanBinding itemBinding) {
      super(itemBinding.getRoot(), itemBinding);
    this.itemBinding = itemBinding;
  }

  @Override
  public void bindModel(ActiveSubscriptions activeSubscriptions) {
    itemBinding.setActiveSubscription(activeSubscriptions);
  }
}

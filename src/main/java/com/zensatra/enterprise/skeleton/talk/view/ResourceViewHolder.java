/*
 * Row holder for a session resource. It exposes its binding publicly for direct view access and
 * binds the resource into the layout's model variable.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import com.zensatra.enterprise.databinding.ItemSessionResourceBinding;
import com.zensatra.enterprise.skeleton.base.model.BaseViewHolder;
import com.zensatra.enterprise.skeleton.pojo.SessionResource;

public class ResourceViewHolder extends BaseViewHolder<ItemSessionResourceBinding , SessionResource> {

    public ItemSessionResourceBinding itemBinding;
    public ResourceViewHolder(ItemSessionResourceBinding itemView) {
        super(itemView.getRoot() , itemView);
        itemBinding = itemView;
    }

    @Override
    public void bindModel(SessionResource item) {
        itemBinding.setModel(item);
    }

}

/*
 * View holder for one slot row that sets the ScheduleList as the binding's variable.
 * bindTimeSlotGridAdapter is called by SessionTimeSlotSelectionAdapter after bind, with the row's
 * cached SessionTimeSlotsAdapter and the click listener.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import com.zensatra.enterprise.databinding.ItemSessionSlotsBinding;
import com.zensatra.enterprise.skeleton.base.model.BaseViewHolder;
import com.zensatra.enterprise.skeleton.pojo.Schedule;
import com.zensatra.enterprise.skeleton.pojo.ScheduleList;

public class SessionTimeSlotSelectionViewHolder extends BaseViewHolder<ItemSessionSlotsBinding, ScheduleList> {
    private ItemSessionSlotsBinding itemBinding;

    public SessionTimeSlotSelectionViewHolder(ItemSessionSlotsBinding itemBinding) {
        super(itemBinding.getRoot(), itemBinding);
        this.itemBinding = itemBinding;
    }

    @Override
    public void bindModel(ScheduleList schedule){

        itemBinding.setScheduleList(schedule);

    }
    public void bindTimeSlotGridAdapter(SessionTimeSlotsAdapter slotsAdapter, ClickListener<Schedule> clickListener){
    }

}

/*
 * List-item holder that reuses the scheduled-class card binding and sets a Schedule as its model,
 * the same variable ScheduledLiveClassFragment binds in addSchedule.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import androidx.annotation.NonNull;

import com.zensatra.enterprise.databinding.FragmentScheduledLiveClassBinding;
import com.zensatra.enterprise.skeleton.base.model.BaseViewHolder;
import com.zensatra.enterprise.skeleton.pojo.Schedule;

public class SessionViewHolder extends BaseViewHolder<FragmentScheduledLiveClassBinding, Schedule> {
    public FragmentScheduledLiveClassBinding itemBinding;

    public SessionViewHolder(@NonNull FragmentScheduledLiveClassBinding itemBinding) {
        super(itemBinding.getRoot(), itemBinding);
        this.itemBinding = itemBinding;
    }

    @Override
    public void bindModel(Schedule model) {
        itemBinding.setModel(model);
    }
}

/*
 * Binds one row per ScheduleList, writing each slot's local start time into the matching child of
 * the row's flow layout and tagging that child with the slot's UUID. A SessionTimeSlotsAdapter is
 * created the first time a holder is bound and cached by holder, so a recycled holder keeps the
 * same inner adapter. The holder then receives the row model, that adapter and the click listener.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.databinding.ItemSessionSlotsBinding;
import com.zensatra.enterprise.skeleton.pojo.Schedule;
import com.zensatra.enterprise.skeleton.pojo.ScheduleList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class SessionTimeSlotSelectionAdapter extends RecyclerView.Adapter<SessionTimeSlotSelectionViewHolder> {

    private List<ScheduleList> scheduleList;
    private ClickListener<Schedule> clickListener;
    /**
     * Keyed by view holder; grows by one entry per distinct holder and entries are never removed.
     */
    private HashMap<RecyclerView.ViewHolder, SessionTimeSlotsAdapter> timeSlotSelectionAdapterMap;
    /**
     * Holds only the binding most recently inflated by onCreateViewHolder.
     */
    ItemSessionSlotsBinding itemBinding;

    @Inject
    public SessionTimeSlotSelectionAdapter() {
        this.scheduleList = new ArrayList<>();
        this.timeSlotSelectionAdapterMap = new HashMap<>(0);
    }



    private ScheduleList getItemForPosition (int pos){
        return pos < scheduleList.size() ? scheduleList.get(pos) : null;
    }

    @Override
    public int getItemCount() {
        return  scheduleList.size();
    }


    @Override
    public void onBindViewHolder(@NonNull SessionTimeSlotSelectionViewHolder holder, int position) {

        ScheduleList thisItem = getItemForPosition(position);
        if (!timeSlotSelectionAdapterMap.containsKey(holder)) {
            timeSlotSelectionAdapterMap.put(holder, new SessionTimeSlotsAdapter());
        }

        List<Schedule> slots = thisItem.getSchedule();
        ItemSessionSlotsBinding holderBinding = DataBindingUtil.getBinding(holder.itemView);

        // The flow layout needs at least as many TextView children as there are slots; a missing
        // child is null and the cast or setText fails.
        for (int i = 0; i < slots.size(); i++) {
            ((TextView) holderBinding.flSlotLayout.getChildAt(i)).setText(Constants.getLocaleTime(slots.get(i).getStartTime().replace("T", " ").replace("Z","")));
            holderBinding.flSlotLayout.getChildAt(i).setTag(slots.get(i).getUuid());
        }
        holder.bind(thisItem, null, position);
        holder.bindTimeSlotGridAdapter(timeSlotSelectionAdapterMap.get(holder), clickListener);

    }

    @NonNull
    @Override
    public SessionTimeSlotSelectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        itemBinding = ItemSessionSlotsBinding.inflate(layoutInflater, parent, false);
        return new SessionTimeSlotSelectionViewHolder(itemBinding);
    }
}

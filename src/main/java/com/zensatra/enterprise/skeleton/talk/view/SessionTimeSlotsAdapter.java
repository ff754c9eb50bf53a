/*
 * ListView-style adapter over a list of schedules that shows each one's local start time as a
 * tappable slot. Each tap reports the slot to the click listener and then toggles its selected
 * look. Clicks do nothing, not even the toggle, while no listener is set.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.databinding.ItemSessionTimeSlotBinding;
import com.zensatra.enterprise.skeleton.pojo.Schedule;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SessionTimeSlotsAdapter extends BaseAdapter {


    private List<Schedule> timeSlots;
    private ClickListener<Schedule> clickListener;

    @Inject
    public SessionTimeSlotsAdapter() {
        this.timeSlots = new ArrayList<>(0);
    }


    @Override
    public int getCount() {
        return timeSlots.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new binding is inflated on every call, so the returned view is always freshly built.
        ItemSessionTimeSlotBinding binding = ItemSessionTimeSlotBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // As in the row adapter, T becomes a space and Z is dropped before getLocaleTime formats
        // the start time.
        binding.setTime(Constants.getLocaleTime(getItem(position).getStartTime().replace("T", " ").replace("Z","")));
        binding.getRoot().setOnClickListener(v -> {
            if(clickListener != null) {
                clickListener.onClick(getItem(position), position);
                changeBackground(binding);
            }
        });
        return binding.getRoot();
    }

    // toggles the selected look of a slot
    private void changeBackground(ItemSessionTimeSlotBinding binding) {

        // A visible background means selected: tapping it hides the background and turns the text
        // grey, tapping an unselected slot shows it and turns the text white.
        if(binding.viewBackground.getVisibility() == View.VISIBLE) {
            binding.viewBackground.setVisibility(View.GONE);
            binding.tvSlotTime.setTextColor(ContextCompat.getColor(ApplicationClass.getContext(), R.color.colorGreyDark));
        } else {
            binding.viewBackground.setVisibility(View.VISIBLE);
            binding.tvSlotTime.setTextColor(ContextCompat.getColor(ApplicationClass.getContext(),R.color.colorCloudWhite));

        }
    }

    @Override
    public Schedule getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return timeSlots.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so IDs shift when the list changes.
        return position;
    }
}

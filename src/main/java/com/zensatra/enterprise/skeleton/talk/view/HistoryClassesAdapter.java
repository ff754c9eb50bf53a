/*
 * Shows a growing list of past Schedule sessions in a RecyclerView. The fragment appends each
 * fetched page through updateList. onBindViewHolder sets which resource-related views are visible,
 * based on the first resource's lesson. SessionViewHolder then binds the rest and receives the
 * listener stored by setOnItemClickListener. Rows bound before a listener is set get whatever
 * value the field held at bind time.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.databinding.FragmentScheduledLiveClassBinding;
import com.zensatra.enterprise.skeleton.pojo.Schedule;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HistoryClassesAdapter extends RecyclerView.Adapter<SessionViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 until the first page arrives.
     */
    private List<Schedule> sessions = new ArrayList<>(0);
    private ClickListener<Schedule> clickListener;
    /**
     * Holds the binding of the holder bound most recently; every bind overwrites it.
     */
    private FragmentScheduledLiveClassBinding itemBinding;

    @Inject
    public HistoryClassesAdapter() {

    }

    /**
     * Returns null instead of throwing when the position is past the end, and onBindViewHolder
     * handles that like a schedule without resources.
     */
    private Schedule getItemForPosition(int position) {
        if (position < sessions.size()) {
            return sessions.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return sessions.size();
    }

    public void setOnItemClickListener(ClickListener<Schedule> clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Appends instead of replacing, so loading page two after page one shows both pages in order.
     * Passing the same list twice shows each item twice. notifyDataSetChanged rebinds every
     * visible row.
     */
    public void updateList(List<Schedule> sessionList) {
        sessions.addAll(sessionList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SessionViewHolder holder, int position) {
        Schedule schedule = getItemForPosition(position);
        itemBinding = holder.itemBinding;
        // The completion status text and icon are shown on every history row, whatever the data.
        itemBinding.tvCompletionStatus.setVisibility(View.VISIBLE);
        itemBinding.ivCompletionStatus.setVisibility(View.VISIBLE);
        // Only the first resource is examined; any further resources never change the row.
        if (schedule != null && schedule.getResources() != null && !schedule.getResources().isEmpty()) {
            if (schedule.getResources().get(0).getLesson() != null) {
                itemBinding.tvClassTitle.setText(schedule.getResources().get(0).getLesson().getTopics());
            }
            // The resources label, rating info and divider appear only when the first lesson has
            // at least one library entry. The arrow stays hidden in both branches.
            if (schedule.getResources().get(0).getLesson() != null && schedule.getResources().get(0).getLesson().getLibrary() != null && schedule.getResources().get(0).getLesson().getLibrary().size() > 0) {
                itemBinding.tvResources.setVisibility(View.VISIBLE);
                itemBinding.ivArrowResources.setVisibility(View.GONE);
                itemBinding.ratingInfo.setVisibility(View.VISIBLE);
                itemBinding.viewLineGrey.setVisibility(View.VISIBLE);
            } else {
                itemBinding.tvResources.setVisibility(View.GONE);
                itemBinding.ratingInfo.setVisibility(View.GONE);
                itemBinding.ivArrowResources.setVisibility(View.GONE);
                itemBinding.viewLineGrey.setVisibility(View.GONE);
            }
        } else {
            itemBinding.tvResources.setVisibility(View.GONE);
            itemBinding.ratingInfo.setVisibility(View.GONE);
            itemBinding.ivArrowResources.setVisibility(View.GONE);
            itemBinding.viewLineGrey.setVisibility(View.GONE);

        }
        holder.bind(schedule, clickListener, position);
    }

    @Override
    public SessionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FragmentScheduledLiveClassBinding binding = FragmentScheduledLiveClassBinding.inflate((LayoutInflater.from(parent.getContext())), parent, false);
        return new SessionViewHolder(binding);
    }
}

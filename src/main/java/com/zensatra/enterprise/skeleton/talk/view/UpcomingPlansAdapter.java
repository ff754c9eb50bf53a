/*
 * A RecyclerView adapter for upcoming subscription plans, backed by an internal list that
 * updateList replaces as a whole. Each bind formats the plan's start and end dates into the
 * description through the injected DateUtils, then passes the subscription, click listener and
 * position to the holder's bind.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.databinding.ItemUpcomingSubscriptionBinding;
import com.zensatra.enterprise.skeleton.pojo.subscription.ActiveSubscriptions;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UpcomingPlansAdapter extends RecyclerView.Adapter<UpcomingPlanViewHolder> {

    @Inject
    public UpcomingPlansAdapter() {
    }

    private List<ActiveSubscriptions> plans = new ArrayList<>();
    private ClickListener<ActiveSubscriptions> clickListener;
    @Inject
    DateUtils dateUtils;
    /**
     * Overwritten on every inflate, so it only ever refers to the most recently created row.
     * Binding reads views through holder.getItemBinding instead.
     */
    ItemUpcomingSubscriptionBinding itemBinding;


    @Override
    public UpcomingPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row view itself.
        itemBinding = ItemUpcomingSubscriptionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new UpcomingPlanViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(UpcomingPlanViewHolder holder, int position) {
        ActiveSubscriptions upcomingSubscriptions = getItemForPosition(position);
        try {
            // Dates are read as yyyy-MM-dd in GMT and shown like "05 Mar - 12 Apr"; on a parse
            // error the description is cleared.
            holder.getItemBinding().tvPlanDescription.setText(String.format("%s - %s",
                    dateUtils.getDisplayDateTime(upcomingSubscriptions.getStartTime(), "GMT", "yyyy-MM-dd", "dd MMM", null),
                    dateUtils.getDisplayDateTime(upcomingSubscriptions.getEndTime(), "GMT", "yyyy-MM-dd", "dd MMM", null)));
        } catch (ParseException e) {
            holder.getItemBinding().tvPlanDescription.setText("");
            e.printStackTrace();
        }
        holder.bind(upcomingSubscriptions, clickListener, position);
    }


    private ActiveSubscriptions getItemForPosition(int position) {
        // Returns null for a position past the end of the list instead of throwing.
        return position < plans.size() ? plans.get(position) : null;
    }


    @Override
    public int getItemCount() {
        return plans.size();
    }

    /**
     * The list is cleared before copying, so a null argument throws from addAll and leaves the
     * adapter empty. notifyDataSetChanged then rebinds every visible row.
     */
    public void updateList(List<ActiveSubscriptions> upcomingSubscriptionsList) {
        plans.clear();
        plans.addAll(upcomingSubscriptionsList);
        notifyDataSetChanged();
    }
}

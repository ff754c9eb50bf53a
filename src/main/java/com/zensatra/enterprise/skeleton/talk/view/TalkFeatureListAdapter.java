/*
 * Feeds a RecyclerView with Feature rows: updateList replaces the whole backing list and redraws
 * everything, onCreateViewHolder inflates an ItemFeatureListBinding for each row holder, and
 * onBindViewHolder passes the feature at each position to FeatureListViewHolder.bind with null as
 * its second argument.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.databinding.ItemFeatureListBinding;
import com.zensatra.enterprise.skeleton.pojo.advertisement.Feature;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TalkFeatureListAdapter extends RecyclerView.Adapter<FeatureListViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 until the first update.
     */
    private List<Feature> features = new ArrayList<>();

    @Inject
    public TalkFeatureListAdapter() {

    }

    /**
     * Returns null for a position past the end of the list rather than throwing.
     */
    private Feature getItemForPosition(int position) {
        return position < features.size() ? features.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return features.size();
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not seen; a null argument makes addAll throw.
     */
    public void updateList(List<Feature> featureList) {
        features.clear();
        features.addAll(featureList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull FeatureListViewHolder holder, int position) {
        holder.bind(getItemForPosition(position), null, position);
    }



    @NonNull
    @Override
    public FeatureListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFeatureListBinding binding = ItemFeatureListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FeatureListViewHolder(binding);
    }

}

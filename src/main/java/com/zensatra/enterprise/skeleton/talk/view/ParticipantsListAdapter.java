/*
 * Lists participant names, one row per string, with each row bound by ParticipantsListViewHolder
 * and given a randomly picked rounded background.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.databinding.ItemParticipantsListBinding;

import java.util.ArrayList;

import javax.inject.Inject;

public class ParticipantsListAdapter extends RecyclerView.Adapter<ParticipantsListViewHolder> {

    private ArrayList<String> names = new ArrayList<>();

    @Inject
    public ParticipantsListAdapter() {

    }

    @Override
    public int getItemCount() {
        return this.names.size();
    }

    /**
     * Returns null for a position past the end instead of throwing.
     */
    public String getItemForPosition(int position) {
        return position < names.size() ? this.names.get(position) : null;
    }

    /**
     * Copies the given names into the adapter's own list, so later changes to the caller's list do
     * not show until updateList runs again. Every row is then redrawn.
     */
    public void updateList(ArrayList<String> names) {
        this.names.clear();
        this.names.addAll(names);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ParticipantsListViewHolder holder, int position) {
        holder.bind(getItemForPosition(position), null, position);
        // The background is picked again on every bind, so a row can change colour when it is
        // rebound.
        holder.setBackground();
    }

    @NonNull
    @Override
    public ParticipantsListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemParticipantsListBinding binding = ItemParticipantsListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ParticipantsListViewHolder(binding);
    }
}

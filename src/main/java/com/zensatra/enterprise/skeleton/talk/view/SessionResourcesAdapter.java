/*
 * Lists a session's resources grouped by topic, showing a topic header with the course name only
 * on the first item of each run of equal topics. Each bind compares the item's topic with the
 * previous item's, case-insensitively, picks a thumbnail from the resource subtype and hands the
 * item and the stored click listener to the view holder. updateList appends to the current list
 * and redraws everything.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.databinding.ItemSessionResourceBinding;
import com.zensatra.enterprise.skeleton.pojo.SessionResource;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SessionResourcesAdapter extends RecyclerView.Adapter<ResourceViewHolder> {

    private List<SessionResource> sessionResource;
    private ClickListener<SessionResource> clickListener;
    private String localTopic;
    @Inject
    public SessionResourcesAdapter() {
        this.sessionResource = new ArrayList<>(0);
        localTopic = "";
    }

    /**
     * Returns null for a position past the end instead of throwing.
     */
    private SessionResource getItemForPosition (int pos){
        return pos < sessionResource.size() ? sessionResource.get(pos) : null;
    }

    @Override
    public int getItemCount() {
        return sessionResource.size();
    }

    public void setOnItemClickListener(ClickListener<SessionResource> clickListener){
        this.clickListener = clickListener;
    }

    /**
     * Appends rather than replaces, so calling it twice with the same list shows every resource
     * twice.
     */
    public void updateList(List<SessionResource> resources){
        sessionResource.addAll(resources);
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull ResourceViewHolder holder, int position) {
        SessionResource thisItem = getItemForPosition(position);
        // Only the previous item's topic matters: topics "Verbs", "verbs", "Nouns" give a header
        // at 0, none at 1 and one at 2.
        if(position > 0){
            localTopic = getItemForPosition(position-1).getTopic();

        }
        else
            localTopic = "";

        // show the topic header only for the first item of each topic
        if(!localTopic.equalsIgnoreCase(thisItem.getTopic())){

            localTopic = thisItem.getTopic();

            holder.itemBinding.llTitleLayout.setVisibility(View.VISIBLE);
            holder.itemBinding.tvCourse.setVisibility(View.VISIBLE);
            holder.itemBinding.tvCourse.setText(thisItem.getCourse());

            holder.itemBinding.rlResource.setVisibility(View.VISIBLE);
        }
        else{
            holder.itemBinding.llTitleLayout.setVisibility(View.GONE);
            holder.itemBinding.tvCourse.setVisibility(View.GONE);

            holder.itemBinding.rlResource.setVisibility(View.VISIBLE);
        }

        // Only the subtype "lesson_video", in any case, gets the video thumbnail; every other
        // subtype gets the tray icon.
        if(thisItem.getResourceSubType().equalsIgnoreCase("lesson_video")){
            Picasso.get().load(R.drawable.video_thumbnail_nocaption).into(holder.itemBinding.ivThumbnail);
        }else{
            Picasso.get().load(R.drawable.ic_english_tray).into(holder.itemBinding.ivThumbnail);
        }

        // The listener is passed as stored, so it is null if setOnItemClickListener was never
        // called.
        holder.bind(thisItem, clickListener, position);


    }

    @NonNull
    @Override
    public ResourceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemSessionResourceBinding binding = ItemSessionResourceBinding.inflate(layoutInflater, parent, false);
        return new ResourceViewHolder(binding);
    }
}

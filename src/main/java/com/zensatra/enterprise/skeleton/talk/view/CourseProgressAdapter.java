/*
 * RecyclerView adapter for CourseHistory rows, each with a progress bar and an "attended/count
 * Topics" label. updateList replaces the backing list and redraws every row. onBindViewHolder
 * fills the progress views through the binding of the holder being bound, then passes the model
 * and the shared click listener to the holder.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.databinding.CourseProgressLayoutBinding;
import com.zensatra.enterprise.skeleton.pojo.CourseHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class CourseProgressAdapter extends RecyclerView.Adapter<CourseProgressViewHolder> {

    /**
     * The adapter owns this list. updateList copies elements into it, so later changes to the
     * caller's list are not seen.
     */
    private List<CourseHistory> courseProgress = new ArrayList<>();
    /**
     * Holds only the binding of the row inflated most recently.
     */
    private CourseProgressLayoutBinding itemBinding;
    private ClickListener<CourseHistory> clickListener;

    @Inject // Make Dagger create new instances
    public CourseProgressAdapter() {
    }

    /**
     * Returns null for a position at or past the end of the list.
     */
    private CourseHistory getItemForPosition(int position) {
        if (position < courseProgress.size()) {
            return courseProgress.get(position);
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return courseProgress.size();
    }

    public void setOnItemClickListener(ClickListener<CourseHistory> clickListener) {
        this.clickListener = clickListener;
    }
    /**
     * Clears and refills the list, then redraws every row; a null list would make addAll throw.
     */
    public void updateList(List<CourseHistory> newList) {
        this.courseProgress.clear();
        this.courseProgress.addAll(newList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CourseProgressViewHolder holder, int position) {
        CourseHistory model = getItemForPosition(position);
        // Use the binding of the holder being bound, not the last inflated one
        CourseProgressLayoutBinding holderBinding = CourseProgressLayoutBinding.bind(holder.itemView);
        // The max is set before the progress, so the progress is checked against the new count.
        // For 3 attended of 10 the bar sits at 3/10 and the label reads "3/10 Topics".
        holderBinding.pbUserProgress.setMax(model.getLessonCount());
        holderBinding.pbUserProgress.setProgress(model.getLessonAttended());
        holderBinding.tvLevelsCompleted.setText(String.format(Locale.ENGLISH, "%d/%d Topics", model.getLessonAttended(), model.getLessonCount()));
        holder.bind(model, clickListener, position);
    }

    @Override
    public CourseProgressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemBinding = CourseProgressLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CourseProgressViewHolder(itemBinding);
    }
}

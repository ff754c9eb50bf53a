/*
 * Shows a list of LessonProgress entries. Each updateList call replaces the whole contents, and
 * each row is drawn by LessonProgressViewHolder, which also receives the current click listener.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.databinding.ItemLessonProgressBinding;
import com.zensatra.enterprise.skeleton.pojo.LessonProgress;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LessonProgressAdapter extends RecyclerView.Adapter<LessonProgressViewHolder> {
    private List<LessonProgress> lessonProgresses = new ArrayList<>();
    private ClickListener<LessonProgress> clickListener;
    /**
     * Keeps the binding inflated most recently in onCreateViewHolder; each new holder overwrites
     * it.
     */
    private ItemLessonProgressBinding itemBinding;

    @Inject
    public LessonProgressAdapter() {

    }

    /**
     * Out-of-range positions yield null, and the holder draws a null item with its status row
     * hidden.
     */
    private LessonProgress getItemForPosition(int position) {
        if (position < lessonProgresses.size()) {
            return lessonProgresses.get(position);

        }
        return null;
    }

    @Override
    public int getItemCount() {
        return lessonProgresses.size();
    }

    /**
     * Clears first, so a second call shows only the new list. notifyDataSetChanged then rebinds
     * all rows.
     */
    public void updateList(List<LessonProgress> lessonProgressesList){
        lessonProgresses.clear();
        lessonProgresses.addAll(lessonProgressesList);
        notifyDataSetChanged();

    }

    @Override
    public void onBindViewHolder(LessonProgressViewHolder holder, int position) {
        LessonProgress item = getItemForPosition(position);
        holder.bind(item, clickListener, position);
    }

    @Override
    public LessonProgressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemBinding = ItemLessonProgressBinding
                .inflate((LayoutInflater.from(parent.getContext())), parent, false);
        return new LessonProgressViewHolder(itemBinding);

    }
}

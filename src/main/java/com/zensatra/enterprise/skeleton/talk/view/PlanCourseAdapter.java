/*
 * RecyclerView adapter for course plan rows backed by planProgress, inflating each row from
 * CoursePlanLayoutBinding.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.databinding.CoursePlanLayoutBinding;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PlanCourseAdapter extends RecyclerView.Adapter<PlanCourseViewHolder> {

    /**
     * Holds only the binding inflated most recently; each onCreateViewHolder call overwrites it.
     */
    private CoursePlanLayoutBinding itemBinding;
    /**
     * The item count follows this list, which starts empty.
     */
    private List<PlanProgress> planProgress = new ArrayList<>();

    @Inject
    public PlanCourseAdapter() {

    }

    @Override
    public int getItemCount() {
        return planProgress.size();
    }

    @NonNull
    @Override
    public PlanCourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        itemBinding = CoursePlanLayoutBinding.inflate(LayoutInflater.from
                (parent.getContext()), parent, false);
        return new PlanCourseViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull PlanCourseViewHolder holder, int position) {

    }
}

/*
 * Row holder for a PlanProgress item; it passes the inflated binding and its root view to
 * BaseViewHolder.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import androidx.annotation.NonNull;

import com.zensatra.enterprise.databinding.CoursePlanLayoutBinding;
import com.zensatra.enterprise.skeleton.base.model.BaseViewHolder;

public class PlanCourseViewHolder extends BaseViewHolder<CoursePlanLayoutBinding, PlanProgress> {

    public PlanCourseViewHolder(@NonNull CoursePlanLayoutBinding itemBinding) {
        super(itemBinding.getRoot(), itemBinding);
    }

    @Override
    public void bindModel(PlanProgress model) {

    }
}

/*
 * Holds one course-progress row's data binding. bindModel hands the CourseHistory to the binding's
 * courseHistory variable so the layout's expressions can render it.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import com.zensatra.enterprise.databinding.CourseProgressLayoutBinding;
import com.zensatra.enterprise.skeleton.base.model.BaseViewHolder;
import com.zensatra.enterprise.skeleton.pojo.CourseHistory;

class CourseProgressViewHolder extends BaseViewHolder<CourseProgressLayoutBinding, CourseHistory> {

    private CourseProgressLayoutBinding itemBinding;

    public CourseProgressViewHolder(CourseProgressLayoutBinding itemBinding) {
        super(itemBinding.getRoot(),itemBinding);
        this.itemBinding = itemBinding;
    }
    @Override
    public void bindModel(CourseHistory model) {
        itemBinding.setCourseHistory(model);
    }
}

/*
 * Draws one lesson's progress row. The status string picks a label, caption and icon, a missing or
 * unknown status hides the status row, and the model is then passed to the layout's data binding.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.view.View;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.databinding.ItemLessonProgressBinding;
import com.zensatra.enterprise.skeleton.base.model.BaseViewHolder;
import com.zensatra.enterprise.skeleton.pojo.LessonProgress;
import com.squareup.picasso.Picasso;

public class LessonProgressViewHolder extends BaseViewHolder<ItemLessonProgressBinding, LessonProgress> {
    private ItemLessonProgressBinding itemBinding;

    public LessonProgressViewHolder(ItemLessonProgressBinding itemBinding) {
        super(itemBinding.getRoot(), itemBinding);
        this.itemBinding = itemBinding;
    }

    @Override
    public void bindModel(LessonProgress lessonProgress) {
        // A null progress or null status falls through to the final else branch.
        if (lessonProgress != null && lessonProgress.getStatus() != null) {
            itemBinding.llTopicStatus.setVisibility(View.VISIBLE);
            // The comparisons ignore case, so "Completed" and "COMPLETED" both match.
            if (lessonProgress.getStatus().equalsIgnoreCase("completed")) {
                itemBinding.tvTopicStatus.setText(R.string.completed);
                itemBinding.tvTopicDescription.setText("Completed on");
                Picasso.get().load(R.drawable.ic_student_completed).into(itemBinding.ivTopicStatus);
            }  else {
                // Every status other than completed gets the "Next on" caption, even one whose row
                // ends up hidden below.
                itemBinding.tvTopicDescription.setText(("Next on"));
                if (lessonProgress.getStatus().equalsIgnoreCase("missed")) {
                    itemBinding.tvTopicStatus.setText(R.string.missed);
                    Picasso.get().load(R.drawable.ic_student_missed).into(itemBinding.ivTopicStatus);
                } else if (lessonProgress.getStatus().equalsIgnoreCase("scheduled")) {
                    itemBinding.tvTopicStatus.setText(R.string.scheduled);
                    Picasso.get().load(R.drawable.ic_student_scheduled).into(itemBinding.ivTopicStatus);
                } else if (lessonProgress.getStatus().equalsIgnoreCase("ongoing")) {
                    itemBinding.tvTopicStatus.setText(R.string.ongoing);
                    Picasso.get().load(R.drawable.ic_student_ongoing).into(itemBinding.ivTopicStatus);
                } else {
                    // Any other status, an empty string for example, hides the status row. The
                    // caption set above stays in place.
                    itemBinding.llTopicStatus.setVisibility(View.GONE);
                }
            }
        }else{
            itemBinding.tvTopicDescription.setText(("Next on"));
            itemBinding.llTopicStatus.setVisibility(View.GONE);}
        // Runs on every path, including a null item, so the layout's bound fields always reflect
        // the current item.
        itemBinding.setLessonProgress(lessonProgress);


    }

}

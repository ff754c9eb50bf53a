/*
 * Binds one session topic to a plan row and offers setters a caller uses to style it: a background
 * with matching text colours, a month header, the start date, a completion badge and a selected
 * look. Text colours are white on completed rows and black or grey otherwise, resolved through the
 * application context. Because rows are recycled, each styling call overwrites what an earlier
 * item set, so every part needs setting or clearing on each bind.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.databinding.ItemPlanTopicBinding;
import com.zensatra.enterprise.skeleton.base.model.BaseViewHolder;
import com.zensatra.enterprise.skeleton.pojo.SessionTopic;
import com.squareup.picasso.Picasso;

public class PlanTopicViewHolder extends BaseViewHolder<ItemPlanTopicBinding, SessionTopic> {

    private ItemPlanTopicBinding itemBinding;

    public PlanTopicViewHolder(@NonNull ItemPlanTopicBinding itemBinding) {
        super(itemBinding.getRoot(), itemBinding);
        this.itemBinding = itemBinding;
    }

    @Override
    public void bindModel(SessionTopic model) {
        itemBinding.setModel(model);
    }

    /**
     * bgId is a drawable resource id applied to the whole row. isCompleted only picks text
     * colours: white for all four text views, or else black for date and topic with grey for month
     * and completion text.
     */
    public void setBackground(int bgId, boolean isCompleted) {
        itemBinding.clItemPlanTopic.setBackgroundResource(bgId);
        if (isCompleted) {
            itemBinding.tvPlanStartDate.setTextColor(ContextCompat.getColor(ApplicationClass.getContext(), R.color.white));
            itemBinding.tvPlanStartMonth.setTextColor(ContextCompat.getColor(ApplicationClass.getContext(), R.color.white));
            itemBinding.tvPlanTopic.setTextColor(ContextCompat.getColor(ApplicationClass.getContext(), R.color.white));
            itemBinding.tvPlanTopicCompletion.setTextColor(ContextCompat.getColor(ApplicationClass.getContext(), R.color.white));
        } else {
            itemBinding.tvPlanStartDate.setTextColor(ContextCompat.getColor(ApplicationClass.getContext(), R.color.black));
            itemBinding.tvPlanStartMonth.setTextColor(ContextCompat.getColor(ApplicationClass.getContext(), R.color.grey));
            itemBinding.tvPlanTopic.setTextColor(ContextCompat.getColor(ApplicationClass.getContext(), R.color.black));
            itemBinding.tvPlanTopicCompletion.setTextColor(ContextCompat.getColor(ApplicationClass.getContext(), R.color.grey));
        }
    }

    /**
     * GONE removes the month header from the layout, so rows without it leave no gap.
     */
    public void makeTextVisible(boolean isVisible) {
        itemBinding.tvMonth.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setDate(String value) {
        itemBinding.tvPlanStartDate.setText(value);
    }

    /**
     * Writes the month header tvMonth, not tvPlanStartMonth, whose colour setBackground sets.
     */
    public void setMonth(String value) {
        itemBinding.tvMonth.setText(value);
    }

    public void setCompletedStatus(String date) {
        itemBinding.ivPlanStatus.setVisibility(View.VISIBLE);
        Picasso.get().load(R.drawable.ic_completion_status).into(itemBinding.ivPlanStatus);
        itemBinding.tvPlanTopicCompletion.setVisibility(View.VISIBLE);
        // The date string is inserted as given after Completed on, with no parsing or formatting.
        itemBinding.tvPlanTopicCompletion.setText(String.format("Completed on %s", date));
    }

    /**
     * Hides what setCompletedStatus shows, so a recycled row of a completed topic does not keep it.
     */
    public void clearCompletedStatus() {
        itemBinding.ivPlanStatus.setVisibility(View.GONE);
        itemBinding.tvPlanTopicCompletion.setVisibility(View.GONE);
    }

    /**
     * Replaces both the background and the start-month colour that setBackground sets, so it only
     * takes effect when called after it on the same bind.
     */
    public void changeBackgroundForSelected() {
        itemBinding.clItemPlanTopic.setBackgroundResource(R.drawable.bg_rounded_selected);
        itemBinding.tvPlanStartMonth.setTextColor(Color.parseColor("#AEB5D8"));
    }

}

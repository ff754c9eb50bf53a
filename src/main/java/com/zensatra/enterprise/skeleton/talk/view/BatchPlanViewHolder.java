/*
 * Applies selection and seat-availability styling to one batch row through its binding. The
 * adapter calls changeBackground on every bind and then at most one of setNoSeatsBg or
 * almostNoSeatsBg, while the row's text content is filled in by the adapter.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import androidx.core.content.ContextCompat;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.databinding.ItemChooseBatchBinding;
import com.zensatra.enterprise.skeleton.base.model.BaseViewHolder;
import com.zensatra.enterprise.skeleton.pojo.BatchPlan;
import com.squareup.picasso.Picasso;

public class BatchPlanViewHolder extends BaseViewHolder<ItemChooseBatchBinding, BatchPlan> {
    /**
     * The same binding the base class receives, kept here with its concrete type for direct view
     * access.
     */
    private ItemChooseBatchBinding itemBinding;

    public BatchPlanViewHolder(ItemChooseBatchBinding binding) {
        super(binding.getRoot(), binding);
        this.itemBinding = binding;
    }

    @Override
    public void bindModel(BatchPlan model) {
    }

    /**
     * Selected rows clear the background and load the tick image; unselected rows put the empty
     * tick in the background and clear the image with 0, so one drawable shows at a time.
     */
    public void changeBackground(boolean isChecked) {
            if (isChecked) {
                itemBinding.ivBatchRadioButton.setBackgroundResource(0);
                Picasso.get().load(R.drawable.ic_tick).into(itemBinding.ivBatchRadioButton);
                itemBinding.itemBatchLayout.setBackgroundResource(R.drawable.batch_item_selected_background);
            } else {
                itemBinding.ivBatchRadioButton.setBackgroundResource(R.drawable.ic_empty_tick);
                itemBinding.ivBatchRadioButton.setImageResource(0);
                itemBinding.itemBatchLayout.setBackgroundResource(R.drawable.batch_item_background);
            }

    }

    /**
     * Changes only the label and radio background; the date and timing text colours are left as
     * they are.
     */
    public void almostNoSeatsBg() {
        itemBinding.ivBatchRadioButton.setBackgroundResource(R.drawable.ic_empty_tick);
        itemBinding.ieltsBatchStatus.setTextColor(ContextCompat.getColor(ApplicationClass.getContext(), R.color.green_));
        itemBinding.ieltsBatchStatus.setText("ALMOST FULL");
        itemBinding.ieltsBatchStatus.setBackgroundResource(R.drawable.label_green_background);
    }

    /**
     * Greys the date and timing text and marks the label FULL; no other method in this class sets
     * those text colours.
     */
    public void setNoSeatsBg() {
        itemBinding.ivBatchRadioButton.setBackgroundResource(R.drawable.ic_empty_tick);
        itemBinding.checkboxBatch.setTextColor(ContextCompat.getColor(ApplicationClass.getContext(), R.color.grey_22));
        itemBinding.ieltsBatchTiming.setTextColor(ContextCompat.getColor(ApplicationClass.getContext(), R.color.grey_22));
        itemBinding.ieltsBatchStatus.setTextColor(ContextCompat.getColor(ApplicationClass.getContext(), R.color.grey_5));
        itemBinding.ieltsBatchStatus.setText("FULL");
        itemBinding.ieltsBatchStatus.setBackgroundResource(R.drawable.label_background);
    }
}

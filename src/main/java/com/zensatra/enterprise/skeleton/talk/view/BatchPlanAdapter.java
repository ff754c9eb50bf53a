/*
 * Shows batch plans in a RecyclerView, one card per plan with its start date, its daily session
 * times, a class count and a seat-availability label, and highlights one selected row. The plan
 * list and the selected index are kept here, and updateList, setSelectedIndex and deselectAll each
 * change that state and then redraw every row. onBindViewHolder formats the text through the
 * injected date helper and hands selection and seat styling to BatchPlanViewHolder. dateUtils is
 * set by field injection, so it must be in place before the first row is bound.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.databinding.ItemChooseBatchBinding;
import com.zensatra.enterprise.skeleton.pojo.BatchPlan;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class BatchPlanAdapter extends RecyclerView.Adapter<BatchPlanViewHolder> {
    /**
     * The adapter's own list: updateList copies the caller's items into it instead of keeping the
     * caller's list.
     */
    private List<BatchPlan> plans = new ArrayList<>();
    private ClickListener<BatchPlan> clickListener;

    /**
     * Filled by field injection after construction; onBindViewHolder dereferences it, so binding
     * before injection throws.
     */
    @Inject
    DateUtils dateUtils;

    @Inject
    BatchPlanAdapter() {
    }

    private ItemChooseBatchBinding itemChooseBatchBinding;

    /**
     * Every position gets its own view type, so RecyclerView only reuses a holder for the same
     * position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Position of the highlighted row, or -1 for none; it is a position, not a plan, so updateList
     * does not move or reset it.
     */
    private int indexSelected = -1;

    public void deselectAll(){
        indexSelected = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.plans.size();
    }

    /**
     * Returns null instead of throwing for a position past the end; a negative position still
     * throws from List.get.
     */
    public BatchPlan getItemForPosition(int position) {
        return position < this.plans.size() ? this.plans.get(position) : null;
    }

    public void setOnItemClickListener(ClickListener<BatchPlan> clickListener) {
        this.clickListener = clickListener;
    }

    public void setSelectedIndex(int position) {
        indexSelected = position;
        notifyDataSetChanged();
    }

    public void updateList(List<BatchPlan> list) {
        this.plans.clear();
        this.plans.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BatchPlanViewHolder holder, int position) {

        BatchPlan batchPlan = getItemForPosition(position);
        ItemChooseBatchBinding itemChooseBatchBinding = DataBindingUtil.getBinding(holder.itemView);
        try {
            // The start date is parsed as year-month-day in GMT and shown as day plus short month
            // name, so the year is dropped.
            itemChooseBatchBinding.checkboxBatch.setText(String.format("%s",
                    dateUtils.getDisplayDateTime(batchPlan.getStartTime(), "GMT", "yyyy-MM-dd", "dd MMM", null)));

            try {

                // Cleared first because the loop below builds the text by appending to whatever
                // the view already shows.
                itemChooseBatchBinding.ieltsBatchTiming.setText("");
                for (int i = 0; i < batchPlan.getSessionsPerDay().size(); i++) {
                    String text = itemChooseBatchBinding.ieltsBatchTiming.getText().toString();
                    // The first range uses "start - end " and each later one adds ", start - end",
                    // so two sessions read "9:00 AM - 10:00 AM , 6:00 PM - 7:00 PM".
                    itemChooseBatchBinding.ieltsBatchTiming.setText(String.format(i == 0 ? "%s%s - %s " : "%s, %s - %s", text,
                            dateUtils.getDisplayDateTime(batchPlan.getSessionsPerDay().get(i).getStartTime(), "GMT", "yyyy-MM-dd'T'HH:mm:ss'Z'", "h:mm a", null),
                            dateUtils.getDisplayDateTime(batchPlan.getSessionsPerDay().get(i).getEndTime(), "GMT", "yyyy-MM-dd'T'HH:mm:ss'Z'", "h:mm a", null)));
                }

            } catch (Exception exception) {
                // Any failure in the timing loop, including a null session list, is only logged,
                // so the class count and seat label below are still set.
                exception.printStackTrace();
            }

            // The class count shows only for two or more sessions; one session, none or a null
            // list hides it.
            if (batchPlan.getSessionsPerDay() != null && batchPlan.getSessionsPerDay().size() > 1) {
                // Locale.ENGLISH keeps the number in the resource's format pattern in ASCII digits
                // whatever the device locale.
                itemChooseBatchBinding.ieltsBatchClassNumber.setText(String.format(Locale.ENGLISH,
                        (String) ApplicationClass.getContext().getResources().getText(R.string.iel_number_classes),
                        batchPlan.getSessionsPerDay().size()));
                itemChooseBatchBinding.ieltsBatchClassNumber.setVisibility(View.VISIBLE);
            } else {
                itemChooseBatchBinding.ieltsBatchClassNumber.setVisibility(View.GONE);
            }
        } catch (ParseException e) {
            // A ParseException from the start date skips the timing and class count, but the
            // selection and seat styling below still run.
            e.printStackTrace();
        }

        // Runs before the seat checks, so setNoSeatsBg and almostNoSeatsBg can replace the
        // radio-button background it sets here.
        holder.changeBackground(position == indexSelected);
        // Seat thresholds: zero or fewer gives FULL, 1 to 4 gives ALMOST FULL, 5 or more hides the
        // label; for example, 3 remaining seats takes the middle branch.
        if (batchPlan.getRemainingSeats() <= 0) {
            itemChooseBatchBinding.ieltsBatchStatus.setVisibility(android.view.View.VISIBLE);
            Picasso.get().load(R.drawable.ic_calendar).into(itemChooseBatchBinding.clockImg);
            holder.setNoSeatsBg();
        } else if (batchPlan.getRemainingSeats() <= 4) {
            itemChooseBatchBinding.ieltsBatchStatus.setVisibility(android.view.View.VISIBLE);
            Picasso.get().load(R.drawable.deadline).into(itemChooseBatchBinding.clockImg);
            holder.almostNoSeatsBg();
        } else {
            Picasso.get().load(R.drawable.deadline).into(itemChooseBatchBinding.clockImg);
            itemChooseBatchBinding.ieltsBatchStatus.setVisibility(android.view.View.GONE);
        }
        // The listener may still be null if setOnItemClickListener was never called.
        holder.bind(batchPlan, this.clickListener, position);
    }

    @Override
    public BatchPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
     // The field holds only the most recently inflated binding; each holder keeps its own.
     itemChooseBatchBinding = ItemChooseBatchBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new BatchPlanViewHolder(itemChooseBatchBinding);
    }
}

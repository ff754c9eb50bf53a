/*
 * A RecyclerView adapter that lists active subscriptions. updateList() replaces the rows.
 * onCreateViewHolder() inflates each row and records the default "expiring" label text.
 * onBindViewHolder() fills the plan's date range and the days-remaining labels, using the injected
 * DateUtils, which must be injected before the first bind.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.databinding.ItemActivePlanBinding;
import com.zensatra.enterprise.skeleton.pojo.subscription.ActiveSubscriptions;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ActivePlansAdapter extends RecyclerView.Adapter<ActivePlanViewHolder> {
  private ClickListener<ActiveSubscriptions> clickListener;
  private List<ActiveSubscriptions> plans = new ArrayList<>();
  private ItemActivePlanBinding itemBinding;
  /**
   * Taken from the inflated layout's default label text. Binding writes it back so a recycled row
   * that showed "Expiring" gets its normal label again.
   */
  private CharSequence expiringText;
  @Inject
  DateUtils dateUtils;

  @Inject
  public ActivePlansAdapter() {
  }

  /**
   * Returns null for a position at or beyond the list size instead of throwing.
   */
  private ActiveSubscriptions getItemForPosition(int position) {
    return position < plans.size()?plans.get(position):null;
  }

  @Override
  public int getItemCount() {
    return plans.size();
  }

  /**
   * Copies the elements into the adapter's own list, so later changes to the caller's list do not
   * show up until the next call. notifyDataSetChanged() then rebinds every row.
   */
  public void updateList(List<ActiveSubscriptions> activeSubscriptions) {
    plans.clear();
    plans.addAll(activeSubscriptions);
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(ActivePlanViewHolder activePlanViewHolder, int i) {
    ActiveSubscriptions activeSubscriptions = getItemForPosition(i);
    ItemActivePlanBinding itemBinding = DataBindingUtil.getBinding(activePlanViewHolder.itemView);
    try {
      // Start and end are parsed as yyyy-MM-dd in GMT and shown as "dd MMM" in the device zone,
      // joined with " - ". If either one fails to parse, the stack trace is printed and the
      // description is left as it was.
      itemBinding.tvPlanDescription.setText(String.format("%s - %s", dateUtils.getDisplayDateTime(activeSubscriptions.getStartTime(), "GMT","yyyy-MM-dd", "dd MMM", null), dateUtils.getDisplayDateTime(activeSubscriptions.getEndTime(), "GMT", "yyyy-MM-dd","dd MMM", null)));
    } catch (ParseException e) {
      e.printStackTrace();
    }
    // A null value, or one containing "NA", skips every days label. Any other value must be an
    // integer string, since Integer.parseInt throws NumberFormatException on anything else.
    if(activeSubscriptions.getDaysRemaining() != null && !activeSubscriptions.getDaysRemaining().contains("NA")){
      itemBinding.tvExpiring.setText(expiringText);
      itemBinding.tvPlanRemainingTime.setVisibility(View.VISIBLE);
      // Zero days shows "Today"/"Expiring" and hides the remaining-time view, 1 uses the singular
      // string, and any other number, negatives included, uses the plural.
      if(Integer.parseInt(activeSubscriptions.getDaysRemaining()) == 0){
        itemBinding.tvDays.setText("Today");
        itemBinding.tvExpiring.setText("Expiring");
        itemBinding.tvPlanRemainingTime.setVisibility(View.GONE);
      }else if(Integer.parseInt(activeSubscriptions.getDaysRemaining()) == 1){
        itemBinding.tvDays.setText(ApplicationClass.getContext().getResources().getText(R.string.string_day));
      }else{
        itemBinding.tvDays.setText(ApplicationClass.getContext().getResources().getText(R.string.string_days));
      }
    }
    activePlanViewHolder.bind(activeSubscriptions, clickListener, i);
  }

  @NonNull
  @Override
  public ActivePlanViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    // Keeps the most recently inflated binding in the field. expiringText is captured here, so it
    // is set before any row is bound.
    itemBinding = ItemActivePlanBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
    expiringText = itemBinding.tvExpiring.getText();
    return new ActivePlanViewHolder(itemBinding);

  }
}

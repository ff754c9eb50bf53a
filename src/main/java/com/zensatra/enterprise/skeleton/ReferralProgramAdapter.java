/*
 * Binds a list of RewardData to rows that show the plan name and a pluralized count of free days.
 * Even rows get the card drawable and odd rows get the background the row layout had when it was
 * inflated.
 */
package com.zensatra.enterprise.skeleton;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;

import java.util.ArrayList;

public class ReferralProgramAdapter extends RecyclerView.Adapter<ReferralProgramAdapter.MyViewHolder> {

    /**
     * Held by reference; changes to the caller's list appear only after the adapter is notified.
     */
    private ArrayList<RewardData> rewardList;

    public ReferralProgramAdapter(ArrayList<RewardData> rewardList) {
        this.rewardList = rewardList;
    }

    @Override
    public int getItemCount() {
        return rewardList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        RewardData data = rewardList.get(position);
        holder.rewardPackageText.setText(data.getPlanName());
        // The count is passed twice: the first picks the plural form and the second fills the
        // format argument, e.g. 1 or 7 days.
        holder.rewardFreeDays.setText(ApplicationClass.getContext().getResources().getQuantityString(R.plurals.rewards_free_days,
                data.getExtraDays(), data.getExtraDays()));
        // Positions 0, 2, 4… get the card; odd rows restore the saved default, because a recycled
        // holder may still carry the card from an earlier binding.
        if (position % 2 == 0) {
            holder.planItemLayout.setBackgroundResource(R.drawable.card);
        } else {
            holder.planItemLayout.setBackground(holder.defaultBackground);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_referral_program, parent, false);
        return new MyViewHolder(itemView);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout planItemLayout;
        TextView rewardFreeDays;
        TextView rewardPackageText;
        Drawable defaultBackground;

        MyViewHolder(View itemView) {
            super(itemView);
            planItemLayout = itemView.findViewById(R.id.planItemLayout);
            // Captured before any binding changes it, so that odd rows can restore the layout's
            // original background.
            defaultBackground = planItemLayout.getBackground();
            rewardFreeDays = itemView.findViewById(R.id.payoutFrequencyTxtView);
            rewardPackageText = itemView.findViewById(R.id.payoutPackageTxtView);
        }
    }
}

/*
 * Binds a list of RewardsNameList entries to RecyclerView rows built from friends_invite_item. For
 * each row it hides the not-installed block, shows a separator except below the last row, and
 * rewrites the entry's creation date as day, short month name and year. It also fills in the name
 * and free-days text. A row with a usable name gets a click listener that plays a sound and opens
 * a FriendsRewardsDialog through the host activity's fragment manager, passing that row's values.
 * A row without a usable name has its text and listener cleared.
 */
package com.zensatra.enterprise.skeleton;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.Constants;

import java.util.ArrayList;

public class FriendsCodeIUsedAdapter extends RecyclerView.Adapter<FriendsCodeIUsedAdapter.MyViewHolder> {
    /**
     * Working values for the row being bound. They are overwritten on every bind, so a click
     * listener must not read them later.
     */
    private String dateTextNew;
    /**
     * The click handlers cast this to FragmentActivity, so the adapter must be built with an
     * activity of that kind.
     */
    private Context context;
    /**
     * The caller's list is stored, not copied, so the row count and row contents follow that list.
     */
    private ArrayList<RewardsNameList> listDataListItems;
    private String monthText;

     /**
      * Looks up a row's views once, when the row is inflated, so that binds reuse them.
      */
     class MyViewHolder extends RecyclerView.ViewHolder {
        TextView firstName;
        LinearLayout friendsInstallLay, friendsRewardedLay;
        TextView rewardFreeDays;

        View viewRewardLine;

         MyViewHolder(@NonNull View view) {
            super(view);
            viewRewardLine = view.findViewById(R.id.view_reward_line);
            rewardFreeDays = view.findViewById(R.id.tv_reward_free_days);
            firstName = view.findViewById(R.id.tv_name);
            friendsInstallLay = view.findViewById(R.id.ll_friend_not_installed);
            friendsRewardedLay = view.findViewById(R.id.ll_friends_rewarded);
        }
    }

    public FriendsCodeIUsedAdapter(ArrayList<RewardsNameList> listData, Context context) {
        listDataListItems = listData;
        this.context = context;
    }

    @NonNull
    public FriendsCodeIUsedAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent to get its layout params, but not attached,
        // because RecyclerView attaches rows itself.
        return new FriendsCodeIUsedAdapter.MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.friends_invite_item, parent, false));
    }

    public void onBindViewHolder(@NonNull FriendsCodeIUsedAdapter.MyViewHolder holder, int position) {
        RewardsNameList rewardedUser = listDataListItems.get(position);
        // The not-installed block is hidden on every row, whatever the entry holds.
        holder.friendsInstallLay.setVisibility(View.GONE);
        // no separator line below the last item
        if (listDataListItems.size() == 1 || position == listDataListItems.size() - 1) {
            // INVISIBLE rather than GONE keeps the line's space, so the last row stays the same
            // height as the others.
            holder.viewRewardLine.setVisibility(View.INVISIBLE);
        } else {
            holder.viewRewardLine.setVisibility(View.VISIBLE);
        }
        // The code below expects text shaped DD?MM?YYYY, with the day at 0–1, the month at 3–4 and
        // the year at 6–9. For example, month digits 03 give "DD Mar YYYY".
        String convertedDate = Constants.convertDate(rewardedUser.getCreatedAt());
        // This runs before the length check, so the converted text must have at least two
        // characters.
        dateTextNew = convertedDate.substring(0, 2);
        if (convertedDate.length() >= 10) {
            switch (convertedDate.substring(3, 5)) {
                case "01":
                    monthText = "Jan";
                    break;
                case "02":
                    monthText = "Feb";
                    break;
                case "03":
                    monthText = "Mar";
                    break;
                case "04":
                    monthText = "Apr";
                    break;
                case "05":
                    monthText = "May";
                    break;
                case "06":
                    monthText = "Jun";
                    break;
                case "07":
                    monthText = "Jul";
                    break;
                case "08":
                    monthText = "Aug";
                    break;
                case "09":
                    monthText = "Sep";
                    break;
                case "10":
                    monthText = "Oct";
                    break;
                case "11":
                    monthText = "Nov";
                    break;
                case "12":
                    monthText = "Dec";
                    break;
            }
            dateTextNew += " " + monthText + " " + convertedDate.substring(6, 10);
        } else {
            dateTextNew = "";
        }
        // The value is copied into a final local because the listeners run later, after binds of
        // other rows have overwritten the dateTextNew field.
        final String rowDateText = dateTextNew;
        // A referrer name takes priority, but only when days is non-zero. The name must be
        // non-empty, since its first character is upper-cased.
        if (rewardedUser.getDays() != 0 && rewardedUser.getReferredByName() != null) {
            holder.rewardFreeDays.setText(rewardedUser.getDays() + " Days Free");
            holder.firstName.setText(String.format("%s%s", new Object[]{rewardedUser.getReferredByName().substring(0, 1).toUpperCase(), rewardedUser.getReferredByName().substring(1)}));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Constants.playRawFile(R.raw.choose);
                    FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
                    FriendsRewardsDialog friendsRewardsDialog = FriendsRewardsDialog.newInstance();
                    friendsRewardsDialog.setCancelable(true);
                    friendsRewardsDialog.setName(rewardedUser.getReferredByName());
                    friendsRewardsDialog.setdays(String.valueOf(rewardedUser.getDays()));
                    friendsRewardsDialog.setDate(rowDateText);
                    friendsRewardsDialog.setProductName(rewardedUser.getProduct());
                    friendsRewardsDialog.show(fragmentManager, "friendsReferralMUsing");
                }
            });
        } else if (rewardedUser.getReferredByName() == null && rewardedUser.getFirstName() != null) {
            holder.rewardFreeDays.setText("");
            holder.firstName.setText(String.format("%s%s", new Object[]{rewardedUser.getFirstName().substring(0, 1).toUpperCase(), rewardedUser.getFirstName().substring(1)}));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Constants.playRawFile(R.raw.choose);
                    FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
                    FriendsRewardsDialog friendsRewardsDialog = FriendsRewardsDialog.newInstance();
                    friendsRewardsDialog.setCancelable(true);
                    friendsRewardsDialog.setName(rewardedUser.getFirstName());
                    friendsRewardsDialog.setdays(String.valueOf(rewardedUser.getDays()));
                    friendsRewardsDialog.setDate(rowDateText);
                    friendsRewardsDialog.setProductName(rewardedUser.getProduct());
                    friendsRewardsDialog.show(fragmentManager, "friendsReferralMUsing");
                }
            });
        } else {
            // Rows are recycled, so without this reset a row would keep the text and click
            // listener of the entry it last showed.
            holder.rewardFreeDays.setText("");
            holder.firstName.setText("");
            holder.itemView.setOnClickListener(null);
        }
    }

    public int getItemCount() {
        return this.listDataListItems.size();
    }
}

/*
 * Binds a list of RewardsNameList entries to rewards_friends_row rows, formats each entry's
 * creation date as day, short month name and year, and draws a separator under every row but the
 * last. Rows with a nonzero day count and a nonempty first name show "N Days Free" and the
 * capitalised name. Clicking such a row plays a click sound and opens FriendsRewardsDialog with
 * that row's name, days, formatted date and product. The constructor keeps the caller's list and
 * context as given, and the context must be a FragmentActivity because the click handler casts it
 * to reach the fragment manager.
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

public class RewardsFriendsAdapter extends RecyclerView.Adapter<RewardsFriendsAdapter.MyViewHolder> {

    private ArrayList<RewardsNameList> listDataListItems;
    private Context context;
    /**
     * Both fields are shared by every bind rather than scoped to one row; if the month digits
     * match no case, monthText keeps whatever an earlier bind left in it (null before any match).
     */
    private String monthText, dateTextNew;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rewards_friends_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {

        return listDataListItems.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        final RewardsNameList nameListInfo = listDataListItems.get(position);

        // The install layout is hidden on every bind, so it never shows in this list.
        holder.friendsInstallLay.setVisibility(View.GONE);

        // The separator is made INVISIBLE rather than GONE under the only or last row, so the row
        // keeps the same height as the others.
        if (listDataListItems.size() == 1) {
            holder.viewRewardLine.setVisibility(View.INVISIBLE);
        } else if (position == listDataListItems.size() - 1) {
            holder.viewRewardLine.setVisibility(View.INVISIBLE);
        } else {
            holder.viewRewardLine.setVisibility(View.VISIBLE);


        }

        // Date Times Format
        String dateText = Constants.convertDate(nameListInfo.getCreatedAt());
        // Takes the first two characters as the day; a converted string shorter than two
        // characters would throw here, before the length check below.
        dateTextNew = dateText.substring(0, 2);

        // Positions 0–2, 3–5 and 6–10 are read as day, month and year, e.g. "05-03-2023" gives
        // "05", "03" and "2023", and so "05 Mar 2023"; anything shorter than 10 characters gives
        // an empty date.
        if (dateText.length() >= 10) {

            String monthTextNew = dateText.substring(3, 5);


            switch (monthTextNew) {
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

            dateTextNew = dateTextNew + " " + monthText + " " + dateText.substring(6, 10);
        } else {
            dateTextNew = "";
        }


        // A row needs a nonzero day count and a name to get reward text and a click action.
        // Otherwise the name and reward text are cleared and the click action is removed.
        if (nameListInfo.getDays() != 0 && nameListInfo.getFirstName() != null && !nameListInfo.getFirstName().isEmpty()) {

            // The day count is guaranteed nonzero here, e.g. 7 gives "7 Days Free".
            holder.rewardFreeDays.setText(nameListInfo.getDays() + " Days Free");
            // Upper-cases only the first letter and keeps the rest, so "anna" becomes "Anna"; the
            // check above guarantees at least one character.
            holder.firstName.setText(String.format("%s%s", nameListInfo.getFirstName().substring(0, 1).toUpperCase(), nameListInfo.getFirstName().substring(1)));

            // Copied into a local because dateTextNew is a field that later binds overwrite; the
            // listener must capture this row's date, not the last one bound.
            final String rowDate = dateTextNew;
            holder.itemView.setOnClickListener(view -> {

                Constants.playRawFile(R.raw.button_click_1);

                // Throws ClassCastException if the adapter was built with a context that is not a
                // FragmentActivity.
                FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
                FriendsRewardsDialog friendsRewardsDialog = FriendsRewardsDialog.newInstance();
                friendsRewardsDialog.setCancelable(true);
                friendsRewardsDialog.setName(nameListInfo.getFirstName());
                friendsRewardsDialog.setdays(String.valueOf(nameListInfo.getDays()));
                friendsRewardsDialog.setDate(rowDate);
                friendsRewardsDialog.setProductName(nameListInfo.getProduct());
                friendsRewardsDialog.show(fm, "friendsRewards");
            });

        } else {
            holder.firstName.setText("");
            holder.rewardFreeDays.setText("");
            // Clearing the listener stops a recycled holder from keeping a previous row's dialog
            // action.
            holder.itemView.setOnClickListener(null);
        }


    }

    public RewardsFriendsAdapter(ArrayList<RewardsNameList> rewardsNameList, Context context) {

        this.listDataListItems = rewardsNameList;
        this.context = context;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        View viewRewardLine;
        TextView rewardFreeDays, firstName;
        LinearLayout friendsInstallLay, friendsRewardedLay;

        /**
         * Looks up the row's views once per holder so that onBindViewHolder only sets their
         * values.
         */
        MyViewHolder(View view) {
            super(view);

            viewRewardLine = view.findViewById(R.id.view_reward_line);
            rewardFreeDays = view.findViewById(R.id.rewardFreeDays);
            firstName = view.findViewById(R.id.first_name);
            friendsInstallLay = view.findViewById(R.id.friends_install_lay);
            friendsRewardedLay = view.findViewById(R.id.friends_rewarded_lay);

        }
    }

}

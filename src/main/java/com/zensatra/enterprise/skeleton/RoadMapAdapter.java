/*
 * Renders each course Set as a road-map dial row with its title, optional keywords, set index and
 * a dial background chosen from how many of its activities are complete. getCompletedSetCount
 * counts completions through CourseInfo, or through a stored progress flag for single-activity
 * sets. onBindViewHolder then takes a "game" activity out of the totals for non-review sets and
 * hands both counts to setItemImageResources. That method picks the fully completed, current-set
 * or other-set images. Row sizes are recomputed from the device width on every bind, and
 * maxPosition, fixed at construction, decides which non-current sets get a gold star.
 */
package com.zensatra.enterprise.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.course.CourseInfo;
import com.zensatra.enterprise.course.content.Set;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

class RoadMapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private FragmentActivity mContext;
    private ArrayList<Set> detailsList;
    private StoreRetrieveDetails storeRetrieveDetails;
    /**
     * A 1-based set position; sets at or below it get the gold star in setItemImageResources.
     */
    private int maxPosition;

    RoadMapAdapter(FragmentActivity context, ArrayList<Set> detailsList, int maxPosition) {

        this.detailsList = detailsList;
        this.mContext = context;
        this.storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        this.maxPosition = maxPosition;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.road_map_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return detailsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        MyViewHolder holder = (MyViewHolder) viewHolder;

        final Set set = detailsList.get(i);

        holder.level.setText(set.getTitle());

        if (set.getKeywords() != null && !set.getKeywords().equals("")) {
            holder.levelKeywords.setText(set.getKeywords());
            holder.levelKeywords.setVisibility(View.VISIBLE);

        } else {

            holder.levelKeywords.setVisibility(View.GONE);
        }


        // Device width, e.g. 1080 px, gives a 270 px details height and a 216 by 216 px dial.
        int deviceWidth = mContext.getResources().getDisplayMetrics().widthPixels; // DEVICE WIDTH

        // DIAL DETAILS LAYOUT
        ViewGroup.LayoutParams params = holder.dialDetailsLayout.getLayoutParams();
        params.height = deviceWidth * 25 / 100;


        // LEVEL LAYOUT
        params = holder.dialLayout.getLayoutParams();
        params.height = deviceWidth * 20 / 100;
        params.width = deviceWidth * 20 / 100;
        // The params object was changed in place, so requestLayout is what makes the new size take
        // effect.
        holder.dialLayout.invalidate();
        holder.dialLayout.requestLayout();

        // Visibilities are reset on each bind because holders are recycled; the lock image is
        // always hidden by this adapter.
        holder.score.setVisibility(View.VISIBLE);
        holder.level.setVisibility(View.VISIBLE);
        holder.lockedImage.setVisibility(View.GONE);


        int setIdIndex = CourseInfo.getInstance().getSetIDIndex(set.getId());
        // The badge text is the set's index from CourseInfo, not a completion score.
        holder.score.setText(String.valueOf(setIdIndex));

        List<String> activityIDs = set.getActivityList();
        // At most 3, because only the first three activities are checked.
        int completedActivityIDCount = getCompletedSetCount(activityIDs, set.getId());

        int totalActivityCount = activityIDs.size();
        boolean isReviewLevel = CourseInfo.getInstance().isReviewLevel(set.getId());
        // A "game" activity is left out of the total for non-review sets. E.g. [lesson, quiz,
        // game] with all three complete gives a total of 2 and a count of 3 − 1 = 2, so the set
        // shows as fully complete. A game at index 3 or later was never counted, so nothing is
        // subtracted.
        if (!isReviewLevel && activityIDs.contains("game")) {
            totalActivityCount = totalActivityCount - 1;
            if (activityIDs.indexOf("game") < 3 && completedActivityIDCount > 0
                    && CourseInfo.getInstance().isActivityComplete(set.getId(), "game")) {
                completedActivityIDCount = completedActivityIDCount - 1;
            }
        }
        setItemImageResources(holder, set.getId(), totalActivityCount, completedActivityIDCount);

    }

    private class MyViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView level;
        TextView score, levelKeywords, textScore;
        LinearLayout dialLayout;
        RelativeLayout dialDetailsLayout, fullRoadMapLayout;
        ImageView lockedImage;

        MyViewHolder(View view) {
            super(view);

            score = view.findViewById(R.id.score);
            textScore = view.findViewById(R.id.textScore);
            lockedImage = view.findViewById(R.id.lockedImage);

            Picasso.get().load(R.drawable.ic_lock_d8d8d8_24dp).into(lockedImage);

            level = view.findViewById(R.id.level);
            levelKeywords = view.findViewById(R.id.levelKeywords);
            dialLayout = view.findViewById(R.id.dialLayout);
            dialDetailsLayout = view.findViewById(R.id.dialDetailsLayout);
            fullRoadMapLayout = view.findViewById(R.id.fullRoadMapLayout);
        }

    }


    /**
     * Returns how many of the set's activities are complete, from 0 to 3.
     */
    private int getCompletedSetCount(List<String> activityList, String setID) {

        int completedSetCount = 0;

        // A single non-lesson activity uses the stored per-set boolean instead of per-activity
        // completion; an empty list throws on get(0) because the size check passes.
        if (activityList.size() <= 1 && !activityList.get(0).equalsIgnoreCase("lesson")) {
            if (storeRetrieveDetails.getBooleanProgress(setID)) {
                completedSetCount++;
            }
        } else {
            // Caps the loop at three activities, matching the dial images below, which only cover
            // counts up to 3.
            int minSize = Math.min(activityList.size(), 3);
            for (int i = 0; i < minSize; i++) {
                String activityID = activityList.get(i);

                if (CourseInfo.getInstance().isActivityComplete(setID, activityID)) {
                    completedSetCount++;
                }
            }
        }
        return completedSetCount;
    }

    /**
     * It will set image based upon Set data
     *
     * @param holder               -> viewholder of road map
     * @param setID         -> id of the set
     * @param totalActivityCount    -> total activity count of the set
     * @param completedActivityCount -> completed activity count of the set
     */
    private void setItemImageResources(@NonNull MyViewHolder holder, String setID, int totalActivityCount, int completedActivityCount) {
        // Equal counts mean fully complete. A total outside 1–3 sets no dial background here, so
        // the view keeps whatever it had before.
        if (totalActivityCount == completedActivityCount) {
            holder.score.setBackgroundResource(R.drawable.ic_circle_star_gold);

            switch (totalActivityCount) {
                case 1:
                    holder.dialLayout.setBackgroundResource(R.drawable.ic_c1_gold);
                    break;
                case 2:
                    holder.dialLayout.setBackgroundResource(R.drawable.ic_c2_gold);
                    break;
                case 3:
                    holder.dialLayout.setBackgroundResource(R.drawable.ic_c3_gold);
                    break;
            }
        } else if (storeRetrieveDetails.getCurrentSetID().equals(setID)) {
            // This is the circles what is in progress
            holder.score.setBackgroundResource(R.drawable.ic_circle_star_white);

            // Current set: one done of two uses the two-part image, otherwise the three-part one.
            // Two done uses c2. Zero done, or any other count, falls to the else and uses the base
            // image for the total.
            if (completedActivityCount == 1) {
                if (totalActivityCount == 2) {
                    holder.dialLayout.setBackgroundResource(R.drawable.ic_current_b1_white_with_circle);
                } else {
                    holder.dialLayout.setBackgroundResource(R.drawable.ic_current_c1_white_with_circle);
                }

            } else if (completedActivityCount == 2) {

                holder.dialLayout.setBackgroundResource(R.drawable.ic_current_c2_white_with_circle);

            } else {
                if (totalActivityCount == 1) {
                    holder.dialLayout.setBackgroundResource(R.drawable.ic_current_b1_gold_circle);
                } else if (totalActivityCount == 2) {
                    holder.dialLayout.setBackgroundResource(R.drawable.ic_b2_gold);
                } else {
                    holder.dialLayout.setBackgroundResource(R.drawable.ic_b3_gold);
                }
            }

        } else {
            // This is the circles what is pending / completed but not in progress

            int setPosition = CourseInfo.getInstance().getSetIDIndex(setID) + 1;
            // E.g. set index 4 gives position 5, which is gold when maxPosition is 5 or more and
            // the grey level star otherwise.
            if (setPosition <= maxPosition) {
                holder.score.setBackgroundResource(R.drawable.ic_circle_star_gold);
            } else {
                holder.score.setBackgroundResource(R.drawable.ic_circle_lv3);
            }

            // Same count-to-image mapping as the current-set branch, but with the images used for
            // sets that are not current.
            if (completedActivityCount == 1) {
                if (totalActivityCount == 2) {
                    holder.dialLayout.setBackgroundResource(R.drawable.ic_b1_gold_with_color);
                } else {
                    holder.dialLayout.setBackgroundResource(R.drawable.ic_c1_gold_with_color);
                }

            } else if (completedActivityCount == 2) {
                holder.dialLayout.setBackgroundResource(R.drawable.ic_c2_gold_with_color);
            } else {
                if (totalActivityCount == 1) {
                    holder.dialLayout.setBackgroundResource(R.drawable.ic_b1_gold);
                } else if (totalActivityCount == 2) {
                    holder.dialLayout.setBackgroundResource(R.drawable.ic_b2_gold);
                } else {
                    holder.dialLayout.setBackgroundResource(R.drawable.ic_b3_gold);
                }
            }
        }


    }

}

/*
 * Shows one badge row per ZoneItem with its 1-based number, a completed/total level count, and
 * styling chosen by zone status: 0 for in progress, 1 for completed, and a grey default for any
 * other value. Each holder records the layout's own visibilities, backgrounds and text colours
 * when it is created. Every bind restores those before applying status styling, so a recycled row
 * never keeps another zone's look. Sizes come from the screen's height and width on every bind. A
 * tap reports the zone name to ZoneAdapterListener, together with whether the status is -1.
 */
package com.zensatra.enterprise.skeleton;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Locale;

class RoadMapZoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private FragmentActivity mContext;
    private ArrayList<ZoneItem> zoneList;
    /**
     * Receives badge taps; it must be non-null because the click handler calls it without a check.
     */
    private ZoneAdapterListener adapterListener;

    RoadMapZoneAdapter(FragmentActivity context, ArrayList<ZoneItem> zoneItems, ZoneAdapterListener zoneAdapterListener) {

        zoneList = zoneItems;
        adapterListener = zoneAdapterListener;
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_badge_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return zoneList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewholder, int i) {
        MyViewHolder holder = (MyViewHolder) viewholder;
        ZoneItem zoneItem = zoneList.get(i);

        // Locale.ENGLISH keeps the digits Western regardless of device locale, e.g. "3/10".
        holder.badgeLevelInfo.setText(String.format(Locale.ENGLISH, "%d/%d", zoneItem.getCompletedLevels(), zoneItem.getNumOfLevels()));

        holder.badgeNum.setText(String.valueOf(i + 1));
        // The zoneProgress view is hidden on the first row only.
        if (i == 0) {
            holder.zoneProgress.setVisibility(View.GONE);
        } else {
            holder.zoneProgress.setVisibility(View.VISIBLE);
        }

        // Restore the row's layout defaults before the status styling below.
        holder.badgeCurrentLevel.setVisibility(holder.defaultCurrentLevelVisibility);
        // Each default is applied first, so a status branch only has to override what differs.
        holder.badgeCurrentLevelLine.setVisibility(holder.defaultCurrentLevelLineVisibility);
        holder.badgeLayout.setBackground(holder.defaultBadgeBackground);
        holder.badgeNum.setTextColor(holder.defaultBadgeNumColors);
        holder.badgeLevelText.setTextColor(holder.defaultLevelTextColors);
        holder.badgeLevelInfo.setTextColor(holder.defaultLevelInfoColors);
        // A fresh drawable is built from the saved constant state rather than reusing one
        // instance, because setBackgroundColor below can recolour an existing ColorDrawable
        // background in place and so change the saved default.
        holder.zoneProgress.setBackground(holder.defaultProgressBackground == null
                ? null : holder.defaultProgressBackground.newDrawable());

        // Set Status related values
        if (zoneItem.getZoneStatus() == 0 || zoneItem.getZoneStatus() == 1) {
            // zone is in progress or completed
            if (zoneItem.getZoneStatus() == 0) {
                holder.badgeCurrentLevel.setVisibility(View.VISIBLE);
                holder.badgeCurrentLevelLine.setVisibility(View.VISIBLE);
                // Only the in-progress status shows the current-level marker and its line, and
                // uses the dark background with white and in-progress colours.
                holder.badgeLayout.setBackgroundResource(R.drawable.layout_badge_default_bg_new_dark);
                Picasso.get().load(R.drawable.ic_badge_in_progress_big).into(holder.badgeImage);
                holder.badgeNum.setTextColor(ContextCompat.getColor(mContext, R.color.white_100));
                holder.badgeLevelText.setTextColor(ContextCompat.getColor(mContext, R.color.ROAD_MAP_IN_PROGRESS));
                holder.badgeLevelInfo.setTextColor(ContextCompat.getColor(mContext, R.color.ROAD_MAP_IN_PROGRESS));

                Picasso.get().load(R.drawable.course_nav_forward_arrow).into(holder.badgeArrow);
            } else {
                // zone is completed
                Picasso.get().load(R.drawable.ic_badge_complete_big).into(holder.badgeImage);
                Picasso.get().load(R.drawable.course_nav_forward_arrow).into(holder.badgeArrow);
            }

            // The progress view turns white for both in-progress and completed zones, and keeps
            // its restored default otherwise.
            holder.zoneProgress.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white_100));
        } else {
            // Set default image for rest of zone
            Picasso.get().load(R.drawable.ic_badge_info_grey_big).into(holder.badgeImage);
            Picasso.get().load(R.drawable.badge_grey_with_arrow).into(holder.badgeArrow);
        }

        // Set Layout height and width for Zone
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Screen size drives everything below, e.g. 2000 by 1080 px gives a 60 px arrow, a 120 px
        // image, a minimum row height of 200 px and a row width of 972 px.
        mContext.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        ViewGroup.LayoutParams params = holder.badgeArrow.getLayoutParams();
        params.height = 3 * height / 100;
        params.width = 3 * height / 100;

        holder.badgeArrow.invalidate();
        holder.badgeArrow.requestLayout();

        params = holder.badgeImage.getLayoutParams();
        params.height = 6 * height / 100;
        params.width = 6 * height / 100;

        holder.badgeImage.invalidate();
        holder.badgeImage.requestLayout();

        holder.badgeLayout.setMinimumHeight(10 * height / 100);
        params = holder.badgeLayout.getLayoutParams();
        params.width = 90 * width / 100;

        holder.badgeLayout.invalidate();
        holder.badgeLayout.requestLayout();


        ViewGroup.MarginLayoutParams progressParams = (ViewGroup.MarginLayoutParams)
                holder.zoneProgress.getLayoutParams();
        // Only the left margin changes, to 10% of width (108 px for 1080); the other margins are
        // kept.
        progressParams.setMargins(10 * width / 100,
                progressParams.topMargin,
                progressParams.rightMargin,
                progressParams.bottomMargin
        );
        // With a height of 2000 px the progress view becomes 100 px tall and 20 px wide.
        progressParams.height = 5 * height / 100;
        progressParams.width = height / 100;
        holder.zoneProgress.setLayoutParams(progressParams);
        holder.zoneProgress.invalidate();
        holder.zoneProgress.requestLayout();

        holder.badgeLayout.setOnClickListener(view -> {
            // The flag is true only for status -1; other statuses outside 0 and 1 are styled grey
            // but reported as accessible.
            adapterListener.onZoneSelected(zoneItem.getZoneName(), zoneItem.getZoneStatus() == -1);
        });

    }

    private class MyViewHolder extends RecyclerView.ViewHolder {

        TextView badgeCurrentLevel, badgeNum, badgeLevelInfo, badgeLevelText;
        LinearLayout badgeLayout;
        ImageView badgeImage, badgeArrow;
        View badgeCurrentLevelLine, zoneProgress;
        /**
         * These fields hold the layout's initial state so that each bind can restore it before
         * styling.
         */
        int defaultCurrentLevelVisibility, defaultCurrentLevelLineVisibility;
        Drawable defaultBadgeBackground;
        Drawable.ConstantState defaultProgressBackground;
        ColorStateList defaultBadgeNumColors, defaultLevelTextColors, defaultLevelInfoColors;

        MyViewHolder(View view) {
            super(view);

            badgeNum = view.findViewById(R.id.badgeNum);
            badgeLevelInfo = view.findViewById(R.id.badgeLevelInfo);
            badgeArrow = view.findViewById(R.id.badgeArrow);
            badgeCurrentLevel = view.findViewById(R.id.badgeCurrentLevel);
            badgeCurrentLevelLine = view.findViewById(R.id.badgeCurrentLevelLine);
            badgeImage = view.findViewById(R.id.badgeImage);
            badgeLayout = view.findViewById(R.id.badgeLayout);
            badgeLevelText = view.findViewById(R.id.badgeLevelText);
            zoneProgress = view.findViewById(R.id.zoneProgress);

            defaultCurrentLevelVisibility = badgeCurrentLevel.getVisibility();
            defaultCurrentLevelLineVisibility = badgeCurrentLevelLine.getVisibility();
            defaultBadgeBackground = badgeLayout.getBackground();
            // Saved as a ConstantState, not as a Drawable, so that each bind can create a separate
            // copy; it is null when the layout gives no background.
            defaultProgressBackground = zoneProgress.getBackground() == null
                    ? null : zoneProgress.getBackground().getConstantState();
            defaultBadgeNumColors = badgeNum.getTextColors();
            defaultLevelTextColors = badgeLevelText.getTextColors();
            defaultLevelInfoColors = badgeLevelInfo.getTextColors();

        }
    }

    /**
     * Callback for badge taps, taking the zone's name and whether it was marked inaccessible.
     */
    public interface ZoneAdapterListener {
        void onZoneSelected(String zoneName, boolean isNotAccessible);
    }

}

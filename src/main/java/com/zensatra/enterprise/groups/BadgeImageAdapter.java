/*
 * Shows one square image per badge key in an AbsListView. getView matches each key, ignoring case,
 * against Constants.totalBadgePref and loads the image at the same index of
 * Constants.totalBadgeImages through Picasso.
 */
package com.zensatra.enterprise.groups;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zensatra.enterprise.commonClasses.Constants;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class BadgeImageAdapter extends BaseAdapter{

    private Context context;
    private GroupsBaseActivity activity;
    /**
     * Held by reference, not copied, so getCount and getItem follow any later change the caller
     * makes to this list.
     */
    private ArrayList<String> badges;
    public BadgeImageAdapter(Context context, GroupsBaseActivity activity, ArrayList<String> badges){
        this.context = context;
        this.activity = activity;
        this.badges = badges;
    }

    public int getCount() {
        return badges.size();
    }


    public Object getItem(int position) {
        return badges.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;

        if (convertView == null) {
            imageView = new ImageView(context);
            int width = context.getResources().getDisplayMetrics().widthPixels;
            // Each cell is a square a quarter of the screen width, e.g. 1080 px gives 270×270 px.
            // It is sized only when a new view is made, so recycled views keep their size.
            imageView.setLayoutParams(new AbsListView.LayoutParams(width/4, width/4));
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setPadding(8, 8, 8, 8);
        }

        // Show the image belonging to the badge key, if it is a known badge
        Picasso.get().cancelRequest(imageView);
        // After the pending Picasso request is cancelled, the old drawable is cleared so a
        // recycled cell never shows the previous badge; a key that matches nothing leaves the cell
        // blank.
        imageView.setImageDrawable(null);
        // The two Constants arrays are parallel, so index i of the key array selects index i of
        // the image array; the first match wins.
        for(int i = 0; i<Constants.totalBadgePref.length; i++){
            if(Constants.totalBadgePref[i].equalsIgnoreCase(badges.get(position))){
                Picasso.get().load(Constants.totalBadgeImages[i]).into(imageView);
                break;
            }
        }

        return imageView;
    }

}

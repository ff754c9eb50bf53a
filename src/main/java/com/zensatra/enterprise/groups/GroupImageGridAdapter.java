/*
 * Supplies a grid with one square ImageView per entry of the images array. Each cell is sized from
 * the screen width, and Picasso fills it with a drawable chosen by position.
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

public class GroupImageGridAdapter extends BaseAdapter {
    private Context context;
    private final int[] images;

    public GroupImageGridAdapter(Context context, int[] images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns the int at that position, boxed as an Integer.
        return images[i];
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ImageView imageView;
        // A recycled view is reused as it is, since it already has its size, scale type and
        // padding from creation.
        if (view == null) {
            imageView = new ImageView(context);
            // Multiplies before dividing so integer math keeps the fraction: on a 1080 px wide
            // screen this gives 8640 / 30 = 288 px, whereas computing 8 / 30 first would give 0.
            int width = 8 * context.getResources().getDisplayMetrics().widthPixels / 30;
            imageView.setLayoutParams(new AbsListView.LayoutParams(width, width));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Padding is in raw pixels, not dp.
            imageView.setPadding(10, 10, 10, 10);
        } else {
            imageView = (ImageView) view;
        }
        Picasso.get().load(Constants.groupImages[i]).into(imageView);

        return imageView;

    }
}

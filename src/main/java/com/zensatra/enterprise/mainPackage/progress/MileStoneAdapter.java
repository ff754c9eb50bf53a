package com.zensatra.enterprise.mainPackage.progress;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.squareup.picasso.Picasso;

/**
 * Carousel adapter for the milestone badges: one image per entry of logos, which already holds the
 * locked or unlocked image of each badge.
 */
public class MileStoneAdapter extends BaseAdapter {
    private final FragmentActivity mContext;
    private final int[] logos;

    public MileStoneAdapter(FragmentActivity context, int[] logos) {
        this.mContext = context;
        this.logos = logos;
    }

    @Override
    public int getCount() {
        return logos.length;
    }

    @Override
    public Object getItem(int position) {
        return logos[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView instanceof ImageView) {
            imageView = (ImageView) convertView;
        } else {
            imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setAdjustViewBounds(true);
        }
        Picasso.get().load(logos[position]).into(imageView);
        return imageView;
    }
}

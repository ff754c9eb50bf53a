/*
 * Supplies ViewPager pages, one for each ImageModel, each showing that model's drawable and the
 * title at the same index in namesArray. The page at position 4 hides its title and shows a "view
 * more" text whose taps go to the optional listener. Pages are created in instantiateItem and
 * removed in destroyItem, and state saving does nothing.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.zensatra.enterprise.R;

import java.util.ArrayList;

public class SlidingImageAdapter extends PagerAdapter {


    private LayoutInflater inflater;
    private ArrayList<ImageModel> imageModelArrayList;
    /**
     * Indexed by page position, so it needs at least getCount() entries.
     */
    private String[] namesArray;
    /**
     * Left null by the public constructor, and then view-more taps do nothing.
     */
    private MyAdapterListener onClickListener;

    public SlidingImageAdapter(Context context, ArrayList<ImageModel> imageModelArrayList, String[] namesArray) {
        this.imageModelArrayList = imageModelArrayList;
        inflater = LayoutInflater.from(context);
        this.namesArray = namesArray;
    }

    SlidingImageAdapter(Context context, ArrayList<ImageModel> imageModelArrayList, String[] namesArray, MyAdapterListener onClickListener) {
        this.imageModelArrayList = imageModelArrayList;
        this.namesArray = namesArray;
        this.onClickListener = onClickListener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public int getCount() {
        // The page count comes only from the image list, not from namesArray.
        return imageModelArrayList.size();
    }


    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        // Not attached on inflation; the page is added to the container explicitly at index 0
        // below.
        View imageLayout = inflater.inflate(R.layout.adpt_image_slider, view, false);

        final ImageView imageView = imageLayout
                .findViewById(R.id.img_slide);

        imageView.setImageResource(imageModelArrayList.get(position).getImage_drawable());
        TextView tvName = imageLayout.findViewById(R.id.tv_title);
        TextView tvViewMore = imageLayout.findViewById(R.id.tv_view_more);
        tvName.setText(namesArray[position]);
        // Only position 4 gets the view-more control, and its position is captured in the
        // listener.
        if (position == 4) {
            tvName.setVisibility(View.GONE);
            tvViewMore.setVisibility(View.VISIBLE);
            tvViewMore.setOnClickListener(v -> {
                if (onClickListener != null) {
                    onClickListener.viewMoreOnClick(v, position, tvViewMore);
                }
            });
        } else {
            tvViewMore.setVisibility(View.GONE);
        }
        view.addView(imageLayout, 0);

        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so a page matches its key by
        // equality.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * Returning null saves nothing, and restoreState ignores whatever it receives.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    /**
     * Receives the tapped view, its page position and the view-more TextView.
     */
    interface MyAdapterListener {
        void viewMoreOnClick(View v, int position, TextView tvViewMore);
    }

}

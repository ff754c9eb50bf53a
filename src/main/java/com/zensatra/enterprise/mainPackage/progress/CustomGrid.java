/*
 * Builds grid cells from progress_build_sections_grid_item, with an autosized label and either a
 * Picasso-loaded image or a loading indicator, chosen by position.
 */
package com.zensatra.enterprise.mainPackage.progress;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.supportClasses.CircularTextView;
import com.zensatra.enterprise.supportClasses.CustomAVLoading;
import com.squareup.picasso.Picasso;

/**
 * Grid adapter that pairs each label in labels with the image resource at the same index in imageIds.
 * The item count follows labels, so imageIds needs an entry for every position below 5.
 */
public class CustomGrid extends BaseAdapter {
    private Context mContext;
    private final String[] labels;
    private final int[] imageIds;

    public CustomGrid(Context c, String[] labels, int[] imageIds) {
        mContext = c;
        this.imageIds = imageIds;
        this.labels = labels;
    }

    @Override
    public int getCount() {
        return labels.length;
    }

    @Override
    public Object getItem(int position) {
        // Items are not backed by objects: getItem returns null and every id is 0.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            // Inflates with a null parent when no recycled view is given, so the root layout
            // parameters from the XML are not applied.
            convertView = inflater.inflate(R.layout.progress_build_sections_grid_item, null);
        }
        CustomAVLoading avi = convertView.findViewById(R.id.item_loader);
        ImageView imageView = convertView.findViewById(R.id.item_image);
        TextView textView = convertView.findViewById(R.id.item_text);

        // Positions 0 to 4 load their image from the resource in imageIds. Position 5 and later
        // show the loader, and the image is made INVISIBLE so it still keeps its space.
        if (position < 5) {
            // Both visibilities are set on every call, because a recycled cell may still be in the
            // other state.
            imageView.setVisibility(View.VISIBLE);
            avi.setVisibility(View.GONE);
            Picasso.get().load(imageIds[position]).into(imageView);
        } else {
            avi.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.INVISIBLE);
        }

        //auto resizing text views
        textView.setTypeface(ResourcesCompat.getFont(ApplicationClass.getContext(), R.font.quicksand_regular));
        // The label autosizes between 12 and 16 dp in 1 dp steps, and the values are converted to
        // pixels first, so the unit is COMPLEX_UNIT_PX.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                textView,
                CircularTextView.convertDptoPixels(mContext, 12),
                CircularTextView.convertDptoPixels(mContext, 16),
                CircularTextView.convertDptoPixels(mContext, 1),
                TypedValue.COMPLEX_UNIT_PX);

        textView.setText(labels[position]);

        return convertView;
    }

}

/*
 * Binds one Feature into a list row: it treats the icon text as the name of a drawable resource in
 * the app package, shows that drawable through Picasso with a fixed fallback, and then hands the
 * Feature to the layout's data binding.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.databinding.ItemFeatureListBinding;
import com.zensatra.enterprise.skeleton.base.model.BaseViewHolder;
import com.zensatra.enterprise.skeleton.pojo.advertisement.Feature;
import com.squareup.picasso.Picasso;

public class FeatureListViewHolder extends BaseViewHolder<ItemFeatureListBinding, Feature> {
    private ItemFeatureListBinding itemBinding;

    public FeatureListViewHolder(ItemFeatureListBinding itemBinding) {
        super(itemBinding.getRoot(), itemBinding);

        this.itemBinding = itemBinding;
    }


    @Override
    public void bindModel(Feature feature) {
        // A null icon name, or one equal to "", skips the resource lookup and goes to the else
        // branch.
        if (feature.getFeatureIcon() != null && !feature.getFeatureIcon().equalsIgnoreCase("")) {
            // Icon is given by drawable resource name
            int resID = ApplicationClass.getContext().getResources().getIdentifier(feature.getFeatureIcon(), "drawable", ApplicationClass.getContext().getPackageName());
            // getIdentifier returns 0 when no drawable has that name, so an unknown name falls
            // back to the pencil drawable instead of loading resource 0.
            Picasso.get()
                    .load(resID != 0 ? resID : R.drawable.ic_pencil_bug_callapse_white)
                    .into(itemBinding.ivFeatureList);
        } else {
            // Cancelling first stops a request started for an earlier Feature bound to this
            // recycled view from finishing later and overwriting the cleared image.
            Picasso.get().cancelRequest(itemBinding.ivFeatureList);
            itemBinding.ivFeatureList.setImageDrawable(null);
            itemBinding.ivFeatureList.setBackgroundResource(R.drawable.ic_pencil_bug_callapse_white);

        }
        itemBinding.setModel(feature);
    }

}
